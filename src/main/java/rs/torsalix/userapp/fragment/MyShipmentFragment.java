/*
 * Shows a list of shipment trace entities as cards in a recycler view, with an inner adapter
 * binding each entity to a holder of card views. The list and a display type travel through the
 * fragment arguments: newInstance packs them, onCreate unpacks them, and onCreateView builds the
 * adapter over that list. Card clicks and menu actions reach the fragment through the
 * IRecycleViewListener callbacks. The fragment clears the new flag in the database where needed
 * and forwards each event to the host through IMyShipmentFragment. The list's scroll position is
 * saved on pause and restored on resume.
 */
package rs.torsalix.userapp.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dal.DalShipmentTrace;

import entities.ShipmentTraceEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.baseViewHolders.BaseRecycleViewAdapter;
import rs.torsalix.corelibrary.baseViewHolders.BaseRecyclerViewHolder;
import rs.torsalix.corelibrary.baseViewHolders.IRecycleViewListener;
import rs.torsalix.corelibrary.controls.DexRecycleView;
import rs.torsalix.corelibrary.dal.DalCore;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseFragment;

/**
 * The fragment itself is the listener handed to the adapter, and the adapter also casts that
 * listener to Fragment, so the two roles must stay on the same object.
 */
public class MyShipmentFragment extends BaseFragment implements IRecycleViewListener<ShipmentTraceEntity> {

    /**
     * The context this fragment attaches to must implement this interface, because onAttach casts
     * to it without a check.
     */
    public interface IMyShipmentFragment {
        /**
         * isToggle is false when a click cleared the new flag and true when the base adapter
         * reports a deletion from the database.
         */
        void onItemChanged(int position, boolean isToggle);

        void onSearchCode(String code, int position);

        void onItemRemoved();

        void onItemRestored();
    }

    /**
     * Argument keys shared by newInstance and onCreate; changing one side alone makes onCreate
     * read nothing.
     */
    private static final String DATA = "DataList";
    private static final String ENUM_SHIPMENT_TRACE_TYPE = "Type";

    private List<ShipmentTraceEntity> mShipmentTraceTrackTraceEntityList;
    /**
     * Display type read from the arguments, 1 when missing; only type 1 adds the direction prefix
     * to the card name.
     */
    private int mEnumShipmentTraceType;
    private DalShipmentTrace dbDalShipmentTrace;

    private DexRecycleView recyclerView;
    private ShipmentInfoDataAdapter mAdapter;
    private IMyShipmentFragment iMyShipmentFragment;

    /**
     * Layout manager state captured in onPause; it is null until the first pause and is handed to
     * onResume as it is.
     */
    private Parcelable recyclerState;


    /**
     * The list goes in as a Serializable, which is why the parameter is an ArrayList and not a
     * List.
     */
    public static MyShipmentFragment newInstance(ArrayList<ShipmentTraceEntity> shipmentTraceTrackTraceEntityList, int enumShipmentTraceType) {
        MyShipmentFragment fragment = new MyShipmentFragment();
        Bundle args = new Bundle();
        args.putSerializable(DATA, shipmentTraceTrackTraceEntityList);
        args.putInt(ENUM_SHIPMENT_TRACE_TYPE, enumShipmentTraceType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The system recreates fragments through this empty constructor, so all state must come from
     * the arguments.
     */
    public MyShipmentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are filled only when arguments exist, which newInstance always sets.
        if (getArguments() != null) {
            mShipmentTraceTrackTraceEntityList = (ArrayList<ShipmentTraceEntity>) getArguments().getSerializable(DATA);
            mEnumShipmentTraceType = getArguments().getInt(ENUM_SHIPMENT_TRACE_TYPE, 1);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host does not implement
        // IMyShipmentFragment.
        iMyShipmentFragment = (IMyShipmentFragment) context;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view may not exist yet, so both the recycler view and its layout manager are checked
        // before saving.
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerState = recyclerView.getLayoutManager().onSaveInstanceState(); // save RecyclerView state
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Localization is loaded before inflating so the layout and the card strings resolve in
        // the chosen language.
        LanguageHelper.loadLocalization(requireContext());
        // Order matters: initViews must set recyclerView before initObjects attaches the adapter
        // to it.
        View view = initViews(inflater, container);
        initObjects();
        initListeners();
        initDataFromDB();
        return view;
    }

    @Override
    public View initViews(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_my_shipment, container, false);

        recyclerView = view.findViewById(R.id.frg_my_shipments_listview);

        return view;
    }

    @Override
    public void initObjects() {
        Context context = requireContext();

        dbDalShipmentTrace = new DalShipmentTrace(context);

        List<ShipmentTraceEntity> entityList = mShipmentTraceTrackTraceEntityList;

        // Logs every entity, one line each, under the app package tag.
        for (ShipmentTraceEntity entity : entityList) {
            Log.d("rs.torsalix.userapp", entity.toString());
        }

        // The adapter gets the same list reference read from the arguments, plus the data access
        // object it uses for database work.
        mAdapter = new ShipmentInfoDataAdapter(requireContext(), this, entityList, dbDalShipmentTrace, mEnumShipmentTraceType);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initDataFromDB() {

    }

    @Override
    public void onItemClick(ShipmentTraceEntity entity, BaseRecyclerViewHolder<ShipmentTraceEntity> holder) {

        // The position is read from the holder at click time, so it reflects any removals since
        // the card was bound.
        int indexIntoList = holder.getBindingAdapterPosition();

        // A new item is marked read first: the flag is cleared, saved, reported to the host with
        // isToggle false, and the card is rebound so the new badge hides.
        if (entity.isNew()) {
            try {
                entity.setNew(false);
                dbDalShipmentTrace.updateData(entity, null);
                iMyShipmentFragment.onItemChanged(indexIntoList, false);

                mAdapter.notifyItemChanged(indexIntoList);

            } catch (Exception ex) {
                // A failed update only shows the exception message as a toast; the click then goes
                // on to the status check below.
                DialogBoxHelper.showToastLong(requireContext(), ex.getMessage());
            }
        }

        // This check runs after the new-flag handling, so an item with status -1 or -2 is still
        // marked read but gets an info dialog instead of a code search.
        if (entity.getStatus() == -1 || entity.getStatus() == -2) {
            DialogBoxHelper.showDialog(requireContext(),
                    getString(R.string.txt_info),
                    getString(R.string.msg_error_shipment_deleted),
                    DialogBoxSeverity.INFO, DialogBoxButtons.OK, null);
        } else {
            iMyShipmentFragment.onSearchCode(entity.getCode(), indexIntoList);
        }


    }

    /**
     * Replaces the adapter with a new one over the given list; it needs onCreateView to have run,
     * since recyclerView and dbDalShipmentTrace are set there.
     */
    public void reLoadData(List<ShipmentTraceEntity> entityList) {

        mAdapter = new ShipmentInfoDataAdapter(requireContext(), this, entityList, dbDalShipmentTrace, mEnumShipmentTraceType);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void removedFromList(int indexIntoList) {
        iMyShipmentFragment.onItemRemoved();
    }

    @Override
    public void restoredToList(ShipmentTraceEntity entity, int indexIntoList) {
        iMyShipmentFragment.onItemRestored();
    }

    @Override
    public void deletedFromDb(ShipmentTraceEntity entity, int indexIntoList) {
        iMyShipmentFragment.onItemChanged(indexIntoList, true);
    }

    /**
     * Adds card binding on top of the shared base adapter; filtering is not used by this screen.
     */
    private static class ShipmentInfoDataAdapter extends BaseRecycleViewAdapter<ShipmentTraceEntity> {

        /**
         * The listener cast to Fragment; its child fragment manager hosts the note dialog.
         */
        private final Fragment myFragment;
        private final int enumShipmentTraceType;

        public ShipmentInfoDataAdapter(Context context, IRecycleViewListener<ShipmentTraceEntity> listener,
                                       List<ShipmentTraceEntity> entityList, DalCore<ShipmentTraceEntity> core, int enumShipmentTraceType) {
            super(context, listener, entityList, core, false);
            this.enumShipmentTraceType = enumShipmentTraceType;
            // Sets the base class list field to the exact list passed in, so getItem reads from
            // it.
            this.entityList = entityList;
            myFragment = (Fragment) listener;
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder<ShipmentTraceEntity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_card_view_shipment_info, parent, false);
            return new ShipmentInfoHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseHolder, int position) {

            Context context = baseHolder.itemView.getContext();

            // A null item leaves the recycled card with whatever it showed before.
            ShipmentTraceEntity entity = getItem(position);
            if (entity == null) {
                return;
            }

            ShipmentInfoHolder shipmentInfoHolder = (ShipmentInfoHolder) baseHolder;

            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // between new and read items.
            shipmentInfoHolder.imageNew.setVisibility(entity.isNew() ? View.VISIBLE : View.INVISIBLE);

            String name;
            // For type 1 the name gets a prefix from the entity type: type 2 uses txt_for, any
            // other uses txt_from, giving for example the txt_from text, a space, then the name.
            if (enumShipmentTraceType == 1) {
                name = (entity.getType() == 2 ? context.getString(R.string.txt_for) : context.getString(R.string.txt_from)) + " " + entity.getName();
            } else {
                name = entity.getName();
            }
            shipmentInfoHolder.name.setText(name);

            // Shown as "address, town"; a null part prints as the text null through String.format.
            shipmentInfoHolder.address.setText(String.format("%s, %s", entity.getAddress(), entity.getTown()));
            shipmentInfoHolder.customNote.setText(entity.getCustomNote());

            shipmentInfoHolder.code.setText(entity.getCode());
            shipmentInfoHolder.dispenserTime.setText(entity.getDispenserTime());
            shipmentInfoHolder.status_line_1.setText(entity.getStatusLine1());
            shipmentInfoHolder.status_line_2.setText(entity.getStatusLine2());

            // Both dispenser views toggle together, GONE when not a dispenser, so a recycled card
            // never keeps the clock.
            if (entity.isDispenser()) {
                shipmentInfoHolder.dispenserClock.setVisibility(View.VISIBLE);
                shipmentInfoHolder.dispenserTime.setVisibility(View.VISIBLE);
            } else {
                shipmentInfoHolder.dispenserClock.setVisibility(View.GONE);
                shipmentInfoHolder.dispenserTime.setVisibility(View.GONE);
            }

            // The click listener is replaced on every bind; the note action uses the entity
            // captured here, while delete and details look the item up again by the current
            // position.
            shipmentInfoHolder.menuDots.setOnClickListener(view -> {
                PopupMenu popupMenu = new PopupMenu(context, shipmentInfoHolder.menuDots);
                popupMenu.inflate(R.menu.menu_my_shipment_item);

                popupMenu.setOnMenuItemClickListener(item -> {
                    // Position at menu click time, so a card that moved since binding still acts
                    // on the right item.
                    int position1 = shipmentInfoHolder.getBindingAdapterPosition();

                    int itemId = item.getItemId();
                    if (itemId == R.id.menu_my_shipment_item_delete) {
                        // Removal and undo are handled by the base adapter, which reports back
                        // through removedFromList, restoredToList or deletedFromDb.
                        removeItemWithUndoSnackBar(position1);

                    } else if (itemId == R.id.menu_my_shipment_item_note) {
                        if (myFragment != null) {
                            DalShipmentTrace dbDalShipmentTrace = new DalShipmentTrace(context);
                            FragmentManager fm = myFragment.getChildFragmentManager();
                            // The note dialog gets its own data access object and the holder, so
                            // it can save the note and refresh this card.
                            CreateNoteDialogFragment<ShipmentTraceEntity> alertDialog = new CreateNoteDialogFragment<>(entity, baseHolder, dbDalShipmentTrace);
                            alertDialog.show(fm, CreateNoteDialogFragment.TAG);
                        }
                    } else if (itemId == R.id.menu_my_shipment_item_details) {
                        ShipmentTraceEntity entity1 = getItem(position1);
                        if (listener != null) {
                            listener.onItemClick(entity1, shipmentInfoHolder);
                        }
                    }
                    // Returning true marks every menu item as handled, including ids not matched
                    // above.
                    return true;
                });
                popupMenu.show();
            });

            // Type 2 cards get the gray background, white text and the bottom-up progress drawing
            // in addProgressIndicator.
            boolean returnColor = entity.getType() == 2;

            addProgressIndicator(context, shipmentInfoHolder.progressImage, shipmentInfoHolder.lineImage, entity.getStatusPoint(), returnColor);

            if (returnColor) {
                shipmentInfoHolder.cardView.setCardBackgroundColor(context.getColor(R.color.colorGray));
                SetTextColor(shipmentInfoHolder.mainLayout, R.color.colorWhite);
            } else {
                shipmentInfoHolder.cardView.setCardBackgroundColor(context.getColor(R.color.colorLightGray));
                SetTextColor(shipmentInfoHolder.mainLayout, R.color.colorDarkGray);
            }

            int status = entity.getStatus();
            // The filter is cleared first because only some branches below set one, and a recycled
            // holder would otherwise keep an old tint.
            shipmentInfoHolder.imageStatus.clearColorFilter();
            // Branch order matters, since -100 is also below zero. Examples: -100 gets the time
            // icon, -5 the cancel icon, 7 a bitmap from the entity or a tinted help icon when none
            // exists, 1004 the time icon, and 1002 a white-tinted cancel icon.
            if (status == -100) {
                shipmentInfoHolder.imageStatus.setImageResource(R.drawable.ic_time_red);
            } else if (status < 0) {
                shipmentInfoHolder.imageStatus.setImageResource(R.drawable.ic_cancel_red);
            } else if (status < 1000) {
                // A null bitmap falls back to the help icon tinted with the accent color.
                Bitmap bitmap = ShipmentTraceEntity.getStatusImage(context, entity.getStatus());
                if (bitmap != null) {
                    shipmentInfoHolder.imageStatus.setImageBitmap(bitmap);
                } else {
                    shipmentInfoHolder.imageStatus.setImageResource(R.drawable.ic_mnd_help_support);
                    shipmentInfoHolder.imageStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                }
            } else {
                // Statuses from 1000 up are read by their offset from 1000; only offset 4 gets the
                // time icon.
                if (status - 1000 == 4) {
                    shipmentInfoHolder.imageStatus.setImageResource(R.drawable.ic_time_red);
                } else {
                    shipmentInfoHolder.imageStatus.setImageResource(R.drawable.ic_cancel_red);
                    shipmentInfoHolder.imageStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                }
            }
        }

        /* niz recurzije kako bi se obradili svi textView unutar datog viewGroup-a
         */
        private void SetTextColor(ViewGroup viewGroup, int res) {
            // Walks the tree depth first, recursing into every nested ViewGroup, so each TextView
            // at any depth gets the color, including subclasses such as Button.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof ViewGroup) {
                    SetTextColor((ViewGroup) view, res);
                } else if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    // Uses the adapter's context field from the base class, not the context passed
                    // to onBindViewHolder.
                    tv.setTextColor(context.getColor(res));
                }
            }
        }

        /**
         * Draws four dots and three segments between them from statusPoint; the lists must hold
         * four and three views in layout order, as the holder builds them.
         */
        private void addProgressIndicator(Context context, List<ImageView> progressImage, List<ImageView> lineImage, Integer statusPoint, boolean returnColor) {

            // A missing statusPoint is drawn as 0, with no dot highlighted.
            if (statusPoint == null) {
                statusPoint = 0;
            }

            // Every segment starts as a line and gets a color on each call, so a recycled card
            // does not keep the previous state.
            for (ImageView line : lineImage) {
                line.setImageResource(R.drawable.ic_vertical_line);
            }

            // Return cards fill from the bottom up: statusPoint 2 arrows the last segment, 3 the
            // last two, and any value other than 0 to 3 arrows all three.
            if (returnColor) {
                if (statusPoint == 0 || statusPoint == 1) {

                    lineImage.get(0).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                    lineImage.get(1).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                    lineImage.get(2).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                } else if (statusPoint == 2) {
                    lineImage.get(0).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                    lineImage.get(1).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));

                    lineImage.get(2).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(2).setImageResource(R.drawable.ic_arrow_up);
                } else if (statusPoint == 3) {
                    lineImage.get(0).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));

                    lineImage.get(1).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(1).setImageResource(R.drawable.ic_arrow_up);
                    lineImage.get(2).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(2).setImageResource(R.drawable.ic_arrow_up);
                } else {
                    lineImage.get(0).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(0).setImageResource(R.drawable.ic_arrow_up);
                    lineImage.get(1).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(1).setImageResource(R.drawable.ic_arrow_up);
                    lineImage.get(2).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(2).setImageResource(R.drawable.ic_arrow_up);
                }

                // Dots before index stay small and secondary, the dot at index is the large white
                // one, and later dots are small white. For statusPoint 3, index is 1: dot 0 is
                // secondary, dot 1 large white, dots 2 and 3 small white. For statusPoint 0, index
                // is 4 and every dot stays secondary.
                Integer index = 4 - statusPoint;
                for (int i = progressImage.size() - 1; i >= 0; i--) {
                    ImageView imageView = progressImage.get(i);
                    if (i < index) {
                        imageView.setImageResource(R.drawable.ic_circle_small);
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondary));
                    } else {
                        imageView.setImageResource(i == index ? R.drawable.ic_circle : R.drawable.ic_circle_small);
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    }
                }

            } else {
                // Normal cards fill from the top down: statusPoint 2 arrows the first segment, 3
                // the first two, and any value other than 0 to 3 arrows all three.
                if (statusPoint == 0 || statusPoint == 1) {
                    lineImage.get(0).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                    lineImage.get(1).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                    lineImage.get(2).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                } else if (statusPoint == 2) {
                    lineImage.get(0).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(0).setImageResource(R.drawable.ic_arrow_down);

                    lineImage.get(1).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));

                    lineImage.get(2).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                } else if (statusPoint == 3) {
                    lineImage.get(0).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(0).setImageResource(R.drawable.ic_arrow_down);

                    lineImage.get(1).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(1).setImageResource(R.drawable.ic_arrow_down);

                    lineImage.get(2).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                } else {
                    lineImage.get(0).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(0).setImageResource(R.drawable.ic_arrow_down);
                    lineImage.get(1).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(1).setImageResource(R.drawable.ic_arrow_down);
                    lineImage.get(2).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    lineImage.get(2).setImageResource(R.drawable.ic_arrow_down);
                }

                // The first statusPoint dots are white, and the last of them is large. For
                // statusPoint 2, dot 0 is small white, dot 1 large white, and dots 2 and 3 small
                // secondary; for 0, every dot is secondary.
                for (int i = 0; i < progressImage.size(); i++) {
                    ImageView imageView = progressImage.get(i);
                    if (i < statusPoint) {
                        imageView.setImageResource(i == statusPoint - 1 ? R.drawable.ic_circle : R.drawable.ic_circle_small);
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));
                    } else {
                        imageView.setImageResource(R.drawable.ic_circle_small);
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondary));
                    }
                }
            }
        }


        @Override
        public List<ShipmentTraceEntity> doFilter(List<ShipmentTraceEntity> entityList, String query) {
            return null;
        }
    }

    /**
     * Looks up each view once per inflated card, so binding only sets values.
     */
    private static class ShipmentInfoHolder extends BaseRecyclerViewHolder<ShipmentTraceEntity> {

        CardView cardView;
        ConstraintLayout mainLayout;
        TextView name;
        TextView dispenserTime;
        TextView customNote;
        TextView address;
        TextView code;
        ConstraintLayout statusImageLayout;
        TextView status_line_1;
        TextView status_line_2;
        ImageView menuDots;
        ImageView imageNew;
        ImageView imageStatus;
        ImageView dispenserClock;
        List<ImageView> progressImage;
        List<ImageView> lineImage;

        public ShipmentInfoHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.list_card_view_shipment_info_card_view);
            mainLayout = itemView.findViewById(R.id.list_card_view_shipment_info_main_layout);
            code = itemView.findViewById(R.id.list_card_view_shipment_info_text_view_code);
            imageNew = itemView.findViewById(R.id.list_card_view_shipment_info_image_new);

            name = itemView.findViewById(R.id.card_view_shipment_text_view_name);
            customNote = itemView.findViewById(R.id.list_card_view_shipment_info_text_view_note);

            address = itemView.findViewById(R.id.list_card_view_shipment_info_text_view_address);

            statusImageLayout = itemView.findViewById(R.id.list_card_view_shipment_info_layout_status);

            dispenserTime = itemView.findViewById(R.id.list_card_view_shipment_info_text_view_dispenser_time_left);
            menuDots = itemView.findViewById(R.id.list_card_view_shipment_info_image_menu);
            status_line_1 = itemView.findViewById(R.id.list_card_view_shipment_info_text_view_status_line_1);
            status_line_2 = itemView.findViewById(R.id.list_card_view_shipment_info_text_view_status_line_2);

            imageStatus = itemView.findViewById(R.id.list_card_view_shipment_info_image_status);
            dispenserClock = itemView.findViewById(R.id.list_card_view_shipment_info_image_dispenser_time);

            // List order is the order addProgressIndicator indexes by: dots id1 to id4 from the
            // top, then segments ld1 to ld3 between them.
            progressImage = new ArrayList<>();
            progressImage.add(itemView.findViewById(R.id.list_card_view_shipment_info_id1));
            progressImage.add(itemView.findViewById(R.id.list_card_view_shipment_info_id2));
            progressImage.add(itemView.findViewById(R.id.list_card_view_shipment_info_id3));
            progressImage.add(itemView.findViewById(R.id.list_card_view_shipment_info_id4));
            lineImage = new ArrayList<>();
            lineImage.add(itemView.findViewById(R.id.list_card_view_shipment_info_ld1));
            lineImage.add(itemView.findViewById(R.id.list_card_view_shipment_info_ld2));
            lineImage.add(itemView.findViewById(R.id.list_card_view_shipment_info_ld3));
        }
    }
}
