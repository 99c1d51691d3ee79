/*
 * Shows the result of one shipment lookup. A view model passed in through the fragment arguments
 * is bound to the layout, its status list fills a collapsible history list, and its flags decide
 * which of the dispenser, change-address and reject sections appear. Taps on dispenser or address
 * start another activity through a shared result launcher, and an OK result from either closes the
 * host activity. Confirming a reject sends a cancel request through WepApiCalls; the reply comes
 * back to onWebApiTaskFinish and, on success, also closes the host activity. The centre phone and
 * name texts open the dialer or a navigation chooser.
 */
package rs.torsalix.userapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import dal.DalUserAccount;

import entities.UserAccountEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.util.List;
import java.util.Locale;

import rs.torsalix.corelibrary.baseViewHolders.BaseRecycleViewAdapter;
import rs.torsalix.corelibrary.baseViewHolders.BaseRecyclerViewHolder;
import rs.torsalix.corelibrary.baseViewHolders.IRecycleViewListener;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.corelibrary.dal.DalCore;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.utils.ValidationHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.activity.BrowseDispenserActivity;
import rs.torsalix.userapp.activity.ChangeAddressActivity;
import rs.torsalix.userapp.base.BaseFragment;
import rs.torsalix.userapp.databinding.FragmentTrackAndTraceResultBinding;

import viewModel.ShipmentStatusViewModel;

import webApiModels.ChangeDeliveryCancelRequest;
import webApiModels.TraceStatus;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class TrackAndTraceResultFragment extends BaseFragment implements IWebApiResult{
    /**
     * Bundle key shared by newInstance, which writes the view model, and onCreate, which reads it
     * back.
     */
    private static final String SHIPMENT_STATUS_VIEW_MODEL = "ShipmentStatusViewModel";

    private FragmentTrackAndTraceResultBinding mBinding;
    private ShipmentStatusViewModel mShipmentStatusViewModel;

    private RecyclerView mRecyclerViewHistoryList;
    private TextView mTextViewNavigation, mTextViewCall;
    private ImageView arrowImageTrackHistory, arrowImageReject;

    private ConstraintLayout mLayoutTrackTraceHistory, mLayoutDispenser, mLayoutAddress, mLayoutReject, mLayoutRejectOptions;

    private SafeButton mButtonReject;
    private ScrollView mScrollView;

    /**
     * Building the fragment through this factory puts the view model into the arguments, which the
     * framework keeps and restores when it recreates the fragment, so onCreate can read it again;
     * a fragment built any other way has no model, and initObjects needs one.
     */
    public static Fragment newInstance(ShipmentStatusViewModel shipmentStatusViewModel) {
        Fragment fragment = new TrackAndTraceResultFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(SHIPMENT_STATUS_VIEW_MODEL, shipmentStatusViewModel);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // The cast needs the stored object to be a ShipmentStatusViewModel; with no arguments
            // the field stays null.
            mShipmentStatusViewModel = (ShipmentStatusViewModel) bundle.getSerializable(SHIPMENT_STATUS_VIEW_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LanguageHelper.loadLocalization(requireContext());

        // The order matters: initViews assigns every view field the listener and setup steps use,
        // and initObjects and initDataFromDB both read the model set in onCreate.
        View view = initViews(inflater, container);
        initListeners();
        initObjects();
        initDataFromDB();

        return view;
    }

    @Override
    public View initViews(LayoutInflater inflater, ViewGroup container) {
        // Data binding
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_and_trace_result, container, false);

        mLayoutTrackTraceHistory = mBinding.frgTrackAndTraceResultLayoutStatusHistory;
        mLayoutDispenser = mBinding.frgTrackAndTraceResultLayoutDispenser;
        mLayoutAddress = mBinding.frgTrackAndTraceResultLayoutAddress;
        mLayoutReject = mBinding.frgTrackAndTraceResultLayoutReject;

        mRecyclerViewHistoryList = mBinding.frgTrackAndTraceListViewHistoryList;
        // History list and reject options start collapsed, and their section listeners toggle from
        // that state, so the first tap on either section opens it.
        mRecyclerViewHistoryList.setVisibility(View.GONE);
        arrowImageTrackHistory = mBinding.frgTrackAndTraceResultStatusHistoryImageViewArrow;
        arrowImageReject = mBinding.frgTrackAndTraceResultRejectImageViewArrow;

        mTextViewCall = mBinding.frgTrackAndTraceResultTextViewCentreNumber;
        mTextViewNavigation = mBinding.frgTrackAndTraceResultTextViewCentreName;

        mLayoutRejectOptions = mBinding.frgTrackAndTraceResultLayoutRejectConfirm;
        mLayoutRejectOptions.setVisibility(View.GONE);
        mButtonReject = mBinding.frgTrackAndTraceResultRejectButtonConfirm;

        mScrollView = mBinding.frgTrackAndTraceResultScrollview;
        return mBinding.getRoot();
    }

    @Override
    public void initObjects() {
        // The history section is always shown; each other section appears only when its flag is
        // above zero, so a getCanReject() of 0 or any negative value hides the reject section with
        // GONE, taking no layout space.
        setButtonControl(true, mLayoutTrackTraceHistory);

        setButtonControl(mShipmentStatusViewModel.getCanDispenser() > 0, mLayoutDispenser);
        setButtonControl(mShipmentStatusViewModel.getCanChangeAddress() > 0, mLayoutAddress);
        setButtonControl(mShipmentStatusViewModel.getCanReject() > 0, mLayoutReject);

        // OR-ing the underline flag keeps any paint flags already set, marking both centre texts
        // as tappable.
        mTextViewCall.setPaintFlags(mTextViewCall.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTextViewNavigation.setPaintFlags(mTextViewNavigation.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initListeners() {
        // Each tap flips the list between GONE and VISIBLE and keeps the arrow icon and the
        // section's colours in step with that state.
        mLayoutTrackTraceHistory.setOnClickListener(view -> {
            if(mRecyclerViewHistoryList.getVisibility() == View.VISIBLE) {
                mRecyclerViewHistoryList.setVisibility(View.GONE);
                arrowImageTrackHistory.setImageResource(R.drawable.ic_arrow_down);
                setButtonClick(false, mLayoutTrackTraceHistory);
            }
            else {
                mRecyclerViewHistoryList.setVisibility(View.VISIBLE);
                arrowImageTrackHistory.setImageResource(R.drawable.ic_arrow_up);
                setButtonClick(true, mLayoutTrackTraceHistory);
            }
        });

        // Both launches go through the shared launcher, so either activity returning RESULT_OK
        // closes this screen's host activity too.
        mLayoutDispenser.setOnClickListener(view -> {
            Intent browseDispenserIntent = new Intent(requireActivity(), BrowseDispenserActivity.class);
            browseDispenserIntent.putExtra("Code", mShipmentStatusViewModel.getShipmentCode());
            activityResultLauncher.launch(browseDispenserIntent);
        });

        mLayoutAddress.setOnClickListener(view -> {
            Intent changeAddressIntent = new Intent(requireActivity(), ChangeAddressActivity.class);
            changeAddressIntent.putExtra("Code", mShipmentStatusViewModel.getShipmentCode());
            activityResultLauncher.launch(changeAddressIntent);
        });

        mLayoutReject.setOnClickListener(view -> {
            if(mLayoutRejectOptions.getVisibility() == View.VISIBLE) {
                mLayoutRejectOptions.setVisibility(View.GONE);
                arrowImageReject.setImageResource(R.drawable.ic_arrow_down);
                setButtonClick(false, mLayoutReject);
            }
            else {
                mLayoutRejectOptions.setVisibility(View.VISIBLE);
                arrowImageReject.setImageResource(R.drawable.ic_arrow_up);
                setButtonClick(true, mLayoutReject);

                mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN)); // Scroll to display new visible control
            }
        });

        mButtonReject.setOnSafeClickListener(view -> {

            Context context = requireContext();

            // The first checked radio button in this order supplies its label text as the reason;
            // with none checked the reason is empty text and the request is still sent.
            String rejectReason = mBinding.frgTrackAndTraceResultRadioButtonReject.isChecked() ? mBinding.frgTrackAndTraceResultRadioButtonReject.getText().toString() :
                    mBinding.frgTrackAndTraceResultRadioButtonTooLate.isChecked() ? mBinding.frgTrackAndTraceResultRadioButtonTooLate.getText().toString() :
                            mBinding.frgTrackAndTraceResultRadioButtonIncorrectAddress.isChecked() ? mBinding.frgTrackAndTraceResultRadioButtonIncorrectAddress.getText().toString() :
                                    mBinding.frgTrackAndTraceResultRadioButtonNotAtAddress.isChecked() ? mBinding.frgTrackAndTraceResultRadioButtonNotAtAddress.getText().toString() : "";

            try {
                // Get user
                DalUserAccount dalUserAccount = new DalUserAccount(context);
                // The cancel request goes out for the account DalUserAccount returns as the
                // default user; any exception from the lookup or the call setup is shown in an
                // error dialog instead of escaping the click.
                UserAccountEntity userAccountEntity = dalUserAccount.getDefaultUser();

                ChangeDeliveryCancelRequest tracAndTraceChangeCancelReport = new ChangeDeliveryCancelRequest(userAccountEntity.getUserID(), mShipmentStatusViewModel.getShipmentCode(), rejectReason);
                WepApiCalls wepApiCalls = new WepApiCalls(context, this);
                // This fragment is passed as the callback, so the reply arrives later through
                // onWebApiTaskFinish.
                wepApiCalls.webApiChangeDeliveryCancel(tracAndTraceChangeCancelReport);
            } catch (Exception e) {
                e.printStackTrace();
                DialogBoxHelper.showDialog(context, "", e.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            }
        });

        // The dialer opens only when ValidationHelper accepts the number; otherwise the tap does
        // nothing.
        mTextViewCall.setOnClickListener(view -> prepareCall(mShipmentStatusViewModel.getCentrePhone()));

        mTextViewNavigation.setOnClickListener(view -> {
            LatLng latLng = new LatLng(mShipmentStatusViewModel.getCentreLatitude(), mShipmentStatusViewModel.getCentreLongitude());
            navigate(mShipmentStatusViewModel.getCentreName(), latLng);
        });
    }

    @Override
    public void initDataFromDB() {
        try {
            // invalidateAll makes the binding re-evaluate all its expressions against the model
            // just set, rather than waiting for the next frame.
            mBinding.setModel(mShipmentStatusViewModel);
            mBinding.invalidateAll();

            List<TraceStatus> trackTraceStatusHistoryList = mShipmentStatusViewModel.getStatuses();
            // The history adapter is given neither an item listener nor a DalCore, and shows the
            // statuses in the order the model returns them.
            TrackTraceHistoryRecycleAdapter trackTraceHistoryRecycleAdapter = new TrackTraceHistoryRecycleAdapter(requireContext(), null, trackTraceStatusHistoryList, null);
            mRecyclerViewHistoryList.setAdapter(trackTraceHistoryRecycleAdapter);

        } catch (Exception e) {
            e.printStackTrace();
            DialogBoxHelper.showDialog(requireContext(), "", e.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    @Override
    public void onWebApiTaskFinish(int webAction, Intent data) {
        // A reply that arrives after the user left the screen, or the system recreated it, has no
        // screen to show on.
        if (!isAdded())
            return;
        Context context = requireContext();

        // A missing Result extra counts as failure, so the error dialog shows whatever
        // ResponseMessage holds.
        boolean result = data.getBooleanExtra("Result", false);
        if (!result) {
            String errorMsg = data.getStringExtra("ResponseMessage");
            DialogBoxHelper.showDialog(context, "", errorMsg, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
        else {
            String successMessage = getString(R.string.msg_delivery_reject_successfully);
            DialogBoxHelper.showToastLong(context, successMessage);
            // Finishing the host activity after a successful reject closes this screen together
            // with the search screen beneath it in the same activity.
            requireActivity().finish();
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer, so the user still places the call and no call
     * permission is needed.
     */
    private void prepareCall(String phoneNumber) {
        if (ValidationHelper.validatePhone(phoneNumber)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + phoneNumber)));
        }
    }

    private void navigate(String locationName, LatLng latLng) {
        // Navigation is skipped when either coordinate is exactly 0, so a centre at latitude 44.8
        // and longitude 0 opens nothing.
        if (latLng.latitude != 0 && latLng.longitude != 0) {
            String strUri = "http://maps.google.com/maps?daddr=%f,%f (%s)";
            // Locale.ENGLISH keeps a dot as decimal separator whatever the device language; %f
            // prints six decimals, so 44.8125 appears as 44.812500, followed by the location name
            // in parentheses.
            strUri = String.format(Locale.ENGLISH, strUri, latLng.latitude, latLng.longitude, locationName);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
            // The intent is restricted to a single maps package and wrapped in a chooser titled
            // from msg_choose_nav; startActivity runs only when the package manager resolves the
            // chooser.
            intent.setPackage("com.google.android.apps.maps");
            Intent chooser = Intent.createChooser(intent, getString(R.string.msg_choose_nav));
            if (chooser.resolveActivity(requireActivity().getPackageManager()) != null) startActivity(chooser);
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires; only RESULT_OK
     * closes the host activity, while a cancel leaves this screen open.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    requireActivity().finish();
                }
            });

    /////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////--- For show/hide ConstrainLayout Button  ---////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    private void setButtonControl(boolean active, ViewGroup container) {
        // GONE rather than INVISIBLE, so a hidden section takes no space and the sections below
        // move up.
        container.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////--- For switch colors by click ConstrainLayout   ---/////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    private void setButtonClick(boolean active, ViewGroup container) {
        // Only direct children are recoloured: images get a colour filter and text views a text
        // colour, accent when active and dark gray when not; views nested in further groups keep
        // their colours.
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);

            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(ContextCompat.getColor(container.getContext(), active ? R.color.colorAccent : R.color.colorDarkGray));
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(ContextCompat.getColor(container.getContext(), active ? R.color.colorAccent : R.color.colorDarkGray));
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////--- TRACK & TRACE HISTORY ADAPTER/VIEW HOLDER ---/////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    private static class TrackTraceHistoryRecycleAdapter extends BaseRecycleViewAdapter<TraceStatus> {

        protected TrackTraceHistoryRecycleAdapter(Context context, IRecycleViewListener<TraceStatus> listener, List<TraceStatus> items,
                                                    DalCore<TraceStatus> dalCore) {
            super(context, listener, items, dalCore, false);
        }

        @Override
        public BaseRecyclerViewHolder<TraceStatus> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_track_trace_result_status_history, parent, false);
            return new TrackTraceHistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            // Get data item
            TraceStatus trackTraceHistoryItem = getItem(position);
            TrackTraceHistoryViewHolder viewHolder = (TrackTraceHistoryViewHolder) holder;

            // A null item leaves the recycled row showing its previous text, since nothing clears
            // it here.
            if (trackTraceHistoryItem != null) {
                viewHolder.StatusValue.setText(trackTraceHistoryItem.getStatusValue());
                viewHolder.StatusTime.setText(trackTraceHistoryItem.getStatusTime());
            }
        }

        @Override
        public List<TraceStatus> doFilter(List<TraceStatus> allData, String query) {
            return null;
        }
    }

    private static class TrackTraceHistoryViewHolder extends BaseRecyclerViewHolder<TraceStatus> {

        /**
         * Looked up once in the constructor, so binding a row does no view searches.
         */
        TextView StatusValue, StatusTime;

        public TrackTraceHistoryViewHolder(View view) {
            super(view);

            StatusValue = view.findViewById(R.id.list_track_trace_result_text_view_status_value);
            StatusTime = view.findViewById(R.id.list_track_trace_result_text_view_status_time);
        }
    }
}
