/*
 * Collects the shipment service options for a call. The options live in one serializable view
 * model that arrives in the arguments and is bound to a data-binding layout. A content field
 * offers auto-complete over a fixed list of shipment contents sorted by text; a nested
 * ArrayAdapter and its prefix Filter narrow the rows shown as the user types. Picking a suggestion
 * writes its text, flag and index into the view model, and the buyout and SMS checkboxes show
 * their panels and prefill from a default sender contact loaded from the database. The host
 * activity is told through IDialogResult when the user sends, and reads the data back through
 * saveToCall and getErrors.
 */
package rs.torsalix.userapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import dal.DalCallContact;

import entities.CallContactEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.corelibrary.utils.IDialogResult;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.activity.ICallActivity;
import rs.torsalix.userapp.base.BaseFragment;
import rs.torsalix.userapp.databinding.FragmentCallServicesBinding;

import viewModel.CallServiceDataViewModel;
import viewModel.CallViewModel;

public class CallServicesFragment extends BaseFragment implements ICallActivity
{
    /**
     * Bundle key under which newInstance stores the view model and onCreate reads it back.
     */
    private static final String CALL_SERVICE_DATA = "CallServiceData";

    private FragmentCallServicesBinding mBinding;

    /**
     * Host activity, cast in onAttach; the send button reports to it.
     */
    private IDialogResult mIDialogResult;

    /**
     * Shared with the layout binding: each listener writes into it and then calls invalidateAll so
     * the bound views redraw from it.
     */
    private CallServiceDataViewModel mCallServiceData;
    /**
     * Default sender contact from the database; it stays null when loading fails, and the
     * checkboxes then show their panels without prefilling.
     */
    private CallContactEntity mSender;

    private DexAutoCompleteEditText mContentEditText;
    private ContentDataAdapter mContentAdapter;


    public CallServicesFragment()
    {
        // Required empty public constructor
    }

    /**
     * The view model goes through the argument bundle, so it is there again when the system
     * recreates the fragment with the empty constructor.
     */
    public static CallServicesFragment newInstance(CallServiceDataViewModel item)
    {
        CallServicesFragment fragment = new CallServicesFragment();
        // Add all arguments
        Bundle args = new Bundle();
        args.putSerializable(CALL_SERVICE_DATA, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // Left null when there are no arguments, yet initListeners and initDataFromDB read it,
            // so the fragment must be created through newInstance with a non-null item.
            mCallServiceData = (CallServiceDataViewModel) getArguments().getSerializable(CALL_SERVICE_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Load Translate resource (strings) on this fragment
        LanguageHelper.loadLocalization(requireContext());

        // Inflate the layout for an this fragment
        View view = initViews(inflater, container);
        // The order matters: initViews sets mContentEditText, initObjects gives it its adapter,
        // and initDataFromDB binds the view model only after the listeners have read its flags.
        initObjects();
        initListeners();
        initDataFromDB();

        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host must implement IDialogResult; otherwise this cast throws ClassCastException
        // when the fragment attaches.
        mIDialogResult = (IDialogResult) context;
    }

    @Override
    public View initViews(LayoutInflater inflater, ViewGroup container)
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_call_services, container, false);

        mContentEditText = mBinding.frgCallServicesDataEditTextContent;
        // Suggestions begin after the first typed character.
        mContentEditText.setThreshold(1);

        return mBinding.getRoot();
    }

    @Override
    public void initListeners()
    {
        Context context = requireContext();

        mBinding.frgCallServicesDataEditButtonSendPreCall.setOnClickListener(v ->
        {
            DialogBoxHelper.displaySoftKeyboard(context, mBinding.frgCallServicesDataEditButtonSendPreCall, false);

            // Result code 0 is the only value this fragment sends to the host.
            mIDialogResult.onDialogResult(context, 0);
        });

        mContentEditText.setOnItemClickListener((parent, view, position, id) ->
        {
            // The position indexes the filtered list mContentList, so getItem returns the row as
            // shown now rather than its place in the full list.
            ShipmentContent item = mContentAdapter.getItem(position);

            if (item != null)
            {
                mCallServiceData.setContent(item.getText());
                mCallServiceData.setContentEnable(item.isEnabled());
                mCallServiceData.setContentId(item.getIndex());

                // Only entries built with enabled true lock the field, so their text can no longer
                // be edited; index 10, for example, is built with false, so after picking it the
                // field stays editable with the text filled in.
                if (item.isEnabled())
                {
                    mContentEditText.setEnabled(false);
                }

            }
            else
            {
                // Clears the content and unlocks the field so the user can type again.
                mCallServiceData.setContent("");
                mContentEditText.setEnabled(true);
                DialogBoxHelper.showToastLong(context, getString(R.string.msg_data_not_found));
            }

            // Redraws all bound views from the view model, including the content text just set.
            mBinding.invalidateAll();

        });

        mContentEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each edit reruns the prefix filter; the shown list changes later, when the
                // filter publishes its results.
                mContentAdapter.getFilter().filter(s);
            }
        });

        CheckBox mCheckboxBuyout = mBinding.frgCallServicesDataCheckboxBuyout;
        LinearLayout mLinearLayoutBuyout = mBinding.frgCallServicesDataLinearLayoutBuyout;

        mCheckboxBuyout.setOnClickListener(v ->
        {
            // The panel follows the state the box has after the click.
            mLinearLayoutBuyout.setVisibility(mCheckboxBuyout.isChecked() ? View.VISIBLE : View.GONE);

            if (mCheckboxBuyout.isChecked())
            {
                // Set Sender contact Buyout account
                if (mSender != null)
                {
                    // Prefills the buyout account only when a sender was loaded; otherwise the
                    // field keeps its current value.
                    mCallServiceData.setSenderBuyOutAccount(mSender.getBuyOutAccount());
                    mBinding.invalidateAll();
                }
                mBinding.frgCallServicesDataEditTextBuyoutValue.requestFocus();
            }
            else
            {
                // Clear buyout account
                mCallServiceData.setSenderBuyOutAccount("");
                mBinding.invalidateAll();
            }
        });
        // Sets the starting panel visibility from the view model, so a buyout already chosen shows
        // its panel before any click.
        mLinearLayoutBuyout.setVisibility(mCallServiceData.isBuyOut() ? View.VISIBLE : View.GONE);

        CheckBox mCheckboxSms = mBinding.frgCallServicesDataCheckboxSms;
        LinearLayout mLinearLayoutSms = mBinding.frgCallServicesDataLinearLayoutSms;

        mCheckboxSms.setOnClickListener(v ->
        {
            mLinearLayoutSms.setVisibility(mCheckboxSms.isChecked() ? View.VISIBLE : View.GONE);

            if (mCheckboxSms.isChecked())
            {
                // Set Sender contact SMS phone
                if (mSender != null)
                {
                    // Same pattern as the buyout box, using the sender's phone.
                    mCallServiceData.setSMSPhoneNumber(mSender.getCPhone());
                    mBinding.invalidateAll();
                }
                mBinding.frgCallServicesDataEditTextSms.requestFocus();
            }
            else
            {
                // Clear SMS phone
                mCallServiceData.setSMSPhoneNumber("");
                mBinding.invalidateAll();
            }
        });
        // The starting SMS panel visibility follows the view model's SMS flag.
        mLinearLayoutSms.setVisibility(mCallServiceData.isSmsConfirm() ? View.VISIBLE : View.GONE);


        mBinding.frgCallServicesDataContactEditTextAccount1.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Whenever the first part holds exactly three characters after an edit, focus
                // moves to the second part.
                if (s.toString().length() == 3)
                {
                    mBinding.frgCallServicesDataContactEditTextAccount2.requestFocus();
                }
            }
        });

        mBinding.frgCallServicesDataContactEditTextAccount2.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Likewise, the second part hands focus to the third once it holds thirteen
                // characters.
                if (s.toString().length() == 13)
                {
                    mBinding.frgCallServicesDataContactEditTextAccount3.requestFocus();
                }
            }
        });


    }

    @Override
    public void initObjects()
    {
        Context context = requireContext();

        // Initialize adapter for auto-complete and set it
        List<ShipmentContent> contents = initContentList();
        // The adapter keeps the sorted list as its full source and a copy of it as the shown list.
        mContentAdapter = new ContentDataAdapter(context, R.layout.list_simple_horizontsal_image, contents);
        mContentEditText.setAdapter(mContentAdapter);
    }

    @Override
    public void initDataFromDB()
    {
        try
        {
            // Load Sender data for this user
            DalCallContact dal = new DalCallContact(requireContext());
            // A failure here is logged and leaves mSender null rather than stopping the screen.
            mSender = dal.getDefaultEntity("SENDER");
        }
        catch (Exception ex)
        {
            Log.e("rs.torsalix.userapp", "initDataFromDB: " + ex.getMessage());
            mSender = null;
        }
        finally
        {
            // Runs on success and on failure alike, so the layout is always bound; validateRules
            // with an empty string shows the first errors before any input.
            mBinding.setCallServiceData(mCallServiceData);

            // Display first errors
            mCallServiceData.validateRules("");
        }
    }

    @Override
    public void saveToCall(CallViewModel call)
    {
        // Copies this screen's fields into the shared call object.
        mCallServiceData.saveToCall(call);
    }

    @Override
    public String getErrors()
    {
        return mCallServiceData.getErrors();
    }


    // Build shipment content list with values
    private List<ShipmentContent> initContentList()
    {
        // Indexes 1 to 21 are fixed ids stored as contentId; they stay with their entries after
        // the list is re-sorted by its translated text.
        List<ShipmentContent> fList = new ArrayList<>();

        fList.add(new ShipmentContent(1, getString(R.string.txt_content_textile), true));
        fList.add(new ShipmentContent(2, getString(R.string.txt_content_auto_part), true));
        fList.add(new ShipmentContent(3, getString(R.string.txt_content_technique), true));
        fList.add(new ShipmentContent(4, getString(R.string.txt_content_documents), true));
        fList.add(new ShipmentContent(5, getString(R.string.txt_content_baby_accessories), true));
        fList.add(new ShipmentContent(6, getString(R.string.txt_content_cosmetics), true));
        fList.add(new ShipmentContent(7, getString(R.string.txt_content_shoes), true));
        fList.add(new ShipmentContent(8, getString(R.string.txt_content_advertisements), true));
        fList.add(new ShipmentContent(9, getString(R.string.txt_content_books), true));

        // Indexes 10, 13 and 16 to 21 are built with enabled false, eight entries in all; picking
        // one of them leaves the content field editable.
        fList.add(new ShipmentContent(10, getString(R.string.txt_content_food), false));

        fList.add(new ShipmentContent(11, getString(R.string.txt_content_sports_equipment), true));
        fList.add(new ShipmentContent(12, getString(R.string.txt_content_plastic_fantastic), true));

        fList.add(new ShipmentContent(13, getString(R.string.txt_content_liquid), false));

        fList.add(new ShipmentContent(14, getString(R.string.txt_content_metal_goods), true));
        fList.add(new ShipmentContent(15, getString(R.string.txt_content_tool), true));

        fList.add(new ShipmentContent(16, getString(R.string.txt_content_values), false));
        fList.add(new ShipmentContent(17, getString(R.string.txt_content_animals), false));
        fList.add(new ShipmentContent(18, getString(R.string.txt_content_psychoactive), false));
        fList.add(new ShipmentContent(19, getString(R.string.txt_content_radioactive), false));
        fList.add(new ShipmentContent(20, getString(R.string.txt_content_weapons), false));

        fList.add(new ShipmentContent(21, getString(R.string.txt_content_flammable), false));


        // Return sorted list
        return ShipmentContent.sort(fList);
    }


    /**
     * Keeps two lists: mAllContentList is the fixed source that filtering reads, and mContentList
     * holds the rows shown now. getCount, getItem and getView use mContentList in place of the
     * base adapter's own list.
     */
    private static class ContentDataAdapter extends ArrayAdapter<ShipmentContent>
    {
        private final Context mContext;
        private final int mLayoutResourceId;

        private List<ShipmentContent> mContentList;
        private final List<ShipmentContent> mAllContentList;


        private ContentDataAdapter(Context context, int layoutResourceId, List<ShipmentContent> content)
        {
            super(context, layoutResourceId, content);

            // Starts with all entries shown; each published filter result replaces this list as a
            // whole.
            mContentList = new ArrayList<>(content);
            mAllContentList = content;
            mContext = context;
            mLayoutResourceId = layoutResourceId;
        }

        @Override
        public int getCount()
        {
            return mContentList.size();
        }

        @Override
        public ShipmentContent getItem(int position)
        {
            return mContentList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View row = convertView;
            ShipmentContentHolder holder = null;

            // A row is inflated only when no recycled view is given, and its holder is kept as the
            // tag so reused rows skip findViewById.
            if (row == null)
            {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                row = inflater.inflate(mLayoutResourceId, parent, false);

                holder = new ShipmentContentHolder();
                holder.mainText = row.findViewById(R.id.list_shipment_content_text_view);
                holder.statusImage = row.findViewById(R.id.list_shipment_content_image_view);

                row.setTag(holder);
            }

            ShipmentContent item = getItem(position);
            if (item != null)
            {
                // Reads the holder back from the tag, which covers both new and recycled rows.
                holder = (ShipmentContentHolder) row.getTag();
                holder.mainText.setText(item.getText());

                // The status image is shown for every item.
                holder.statusImage.setVisibility(View.VISIBLE);
            }

            return row;
        }


        @Override
        public Filter getFilter()
        {
            // Android runs performFiltering on a worker thread and publishResults on the main
            // thread, so the shown list is swapped on the main thread just before
            // notifyDataSetChanged.
            return new Filter()
            {
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results)
                {
                    mContentList = (List<ShipmentContent>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint)
                {
                    final FilterResults results = new FilterResults(); // Holds the results of a filtering operation in values
                    final List<ShipmentContent> FilteredArrList = new ArrayList<>();

                    // Null or empty text shows the full source list itself, not a copy.
                    if (constraint == null || constraint.length() == 0)
                    {
                        // No filter implemented we return all the list
                        results.count = mAllContentList.size();
                        results.values = mAllContentList;
                    }
                    else
                    {
                        // We perform filtering operation
                        final String contentPattern = constraint.toString().toLowerCase();

                        // Keeps entries whose text starts with the typed text, ignoring case;
                        // typing "bo" or "Bo" keeps a text such as "Books" but not "Notebooks".
                        for (int i = 0; i < mAllContentList.size(); i++)
                        {
                            ShipmentContent record = mAllContentList.get(i);
                            if (record.getText().toLowerCase().startsWith(contentPattern.toString()))
                            {
                                FilteredArrList.add(record);
                            }
                        }

                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
                    }

                    return results;
                }
            };
        }

    }

    /**
     * Caches the two child views of a row, so getView looks them up once per inflated row.
     */
    private static class ShipmentContentHolder
    {
        TextView mainText;
        ImageView statusImage;
    }


    /**
     * Immutable entry holding a fixed id, its display text and a flag that the item click copies
     * into the view model.
     */
    private static class ShipmentContent
    {
        private final int Index;
        private final String Text;
        private final boolean Enabled;

        public ShipmentContent(int index, String text, boolean enabled)
        {
            Index = index;
            Text = text;
            Enabled = enabled;
        }

        /**
         * Sorts by text through a separate list of names. Collections.sort orders the names by
         * UTF-16 code units, so upper case comes before lower case. Each name is then matched back
         * to the first entry whose text equals it ignoring case, so each entry is kept exactly
         * once when all texts differ ignoring case.
         */
        public static List<ShipmentContent> sort(List<ShipmentContent> source)
        {
            // Sort content text values
            List<String> names = new ArrayList<>();
            for (ShipmentContent content : source)
            {
                names.add(content.getText());
            }
            Collections.sort(names);

            List<ShipmentContent> sorted = new ArrayList<>();
            for (String name : names)
            {
                for (ShipmentContent content : source)
                {
                    // The break adds one entry per name.
                    if (content.getText().equalsIgnoreCase(name))
                    {
                        sorted.add(content);
                        break;
                    }
                }
            }

            return sorted;
        }

        public int getIndex()
        {
            return Index;
        }

        public String getText()
        {
            return Text;
        }

        public boolean isEnabled()
        {
            return Enabled;
        }
    }

}
