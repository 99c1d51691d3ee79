/*
 * Lets the user look up a shipment by its code and revisit earlier lookups. A typed code is
 * upper-cased and validated, then performSearch sends it with the default user's ID through
 * WepApiCalls; tapping a history row sends that row's stored code the same way. The reply lands in
 * onWebApiTaskFinish, which on success clears the field and swaps in TrackAndTraceResultFragment
 * built from the returned data, on the back stack. The history list is rebuilt from
 * DalSearchHistory on every resume, newest first, and each row offers delete with undo and a note
 * editor.
 */
package rs.torsalix.userapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import dal.DalSearchHistory;
import dal.DalUserAccount;

import entities.SearchHistoryEntity;
import entities.UserAccountEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.util.List;

import rs.torsalix.corelibrary.baseViewHolders.BaseRecycleViewAdapter;
import rs.torsalix.corelibrary.baseViewHolders.BaseRecyclerViewHolder;
import rs.torsalix.corelibrary.baseViewHolders.IRecycleViewListener;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.utils.ValidationHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseFragment;

import viewModel.ShipmentStatusViewModel;

import webApiModels.TrackRequest;
import webApiModels.TrackResponse;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class TrackAndTraceSearchFragment extends BaseFragment implements IRecycleViewListener<SearchHistoryEntity>, IWebApiResult {

    private EditText mEditTextSearch;
    private RecyclerView mTrackRecyclerView;

    /**
     * The arguments bundle is empty; this fragment takes no input.
     */
    public static TrackAndTraceSearchFragment newInstance() {
        TrackAndTraceSearchFragment fragment = new TrackAndTraceSearchFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LanguageHelper.loadLocalization(getActivity());

        // initViews must run before initListeners, which attaches to the search field it assigns.
        View view = initViews(inflater, container);
        initListeners();
        initObjects();
        initDataFromDB();

        return view;
    }

    @Override
    public View initViews(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_track_and_trace_search, container, false);

        mTrackRecyclerView = view.findViewById(R.id.frg_search_track_trace_list_view);
        mEditTextSearch = view.findViewById(R.id.frg_search_track_trace_edit_text_search);

        return view;
    }

    @Override
    public void initObjects() { }

    @Override
    public void initListeners() {
        mEditTextSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // IME_MASK_ACTION isolates the action bits, so any named keyboard action, such as
            // IME_ACTION_SEARCH with value 3, runs a search, while 0 falls through and returns
            // false.
            if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                search();
                return true;
            }
            return false;
        });

        mEditTextSearch.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Enter arrives as a down and an up event; acting only on ACTION_UP runs the search
            // once per press, and returning true stops the field handling Enter itself.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    search();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void initDataFromDB() { }

    @Override
    public void onItemClick(SearchHistoryEntity entity, BaseRecyclerViewHolder<SearchHistoryEntity> holder) {
        // A saved code is sent as stored, without the barcode validation that search applies to
        // typed input.
        performSearch(requireContext(), entity.getCode());
    }

    /**
     * These list callbacks are left empty, so removals and restores in the history list do nothing
     * in this fragment.
     */
    @Override
    public void removedFromList(int position) { }

    @Override
    public void deletedFromDb(SearchHistoryEntity entity, int position) { }

    @Override
    public void restoredToList(SearchHistoryEntity entity, int position) { }

    @Override
    public void onResume() {
        super.onResume();

        Context context = requireContext();

        try {

            // Get data
            DalSearchHistory dalSearchHistory = new DalSearchHistory(context);
            // Rows are ordered by InsertTime descending, newest lookup first; reading here rather
            // than in initDataFromDB rebuilds the list each time the screen comes back into view,
            // including after returning from a result.
            List<SearchHistoryEntity> trackSearchList = dalSearchHistory.getAllData("", "InsertTime DESC", null);

            // Prepare adapter for RecyclerView
            TrackTraceRecycleAdapter trackTraceRecycleAdapter = new TrackTraceRecycleAdapter(context, this, trackSearchList, dalSearchHistory);
            mTrackRecyclerView.setAdapter(trackTraceRecycleAdapter);

        } catch (Exception e) {
            e.printStackTrace();
            DialogBoxHelper.showDialog(context, "", e.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    @Override
    public void onWebApiTaskFinish(int webAction, Intent data) {
        // A reply that arrives after the user left the screen, or the system recreated it, has no
        // screen to show on.
        if (!isAdded())
            return;
        Context context = requireContext();

        // A missing Result extra counts as failure, and the error dialog shows whatever
        // ResponseMessage holds.
        boolean result = data.getBooleanExtra("Result", false);

        if (!result) {
            String errorMsg = data.getStringExtra("ResponseMessage");
            DialogBoxHelper.showDialog(context, "", errorMsg, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
        else {
            try {
                // Reset search field
                mEditTextSearch.getText().clear();

                // A null TrackResponse ends handling with no navigation and no message, although
                // the field has already been cleared.
                TrackResponse trackResponse = (TrackResponse) data.getSerializableExtra("TrackResponse");

                if (trackResponse != null) {
                    Fragment fragment = TrackAndTraceResultFragment.newInstance(new ShipmentStatusViewModel(requireContext(), trackResponse));
                    FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.act_track_trace_fragment_container, fragment);
                    // With the replace on the back stack, pressing back restores this fragment:
                    // its view is created again and onResume reloads the history.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
                DialogBoxHelper.showDialog(context, "", e.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            }
        }
    }

    private void search() {

        Context context = requireContext();

        // Clear previous search error
        mEditTextSearch.setError(null);

        // Upper-casing first means input such as ab12 is validated and sent as AB12; an invalid
        // code only marks the field with an error and no request is made.
        String code = mEditTextSearch.getText().toString().toUpperCase();
        DialogBoxHelper.displaySoftKeyboard(context, mEditTextSearch, false);

        if (!ValidationHelper.validateBarCode(code)) mEditTextSearch.setError(getString(R.string.msg_barcode_parcel_error));
        else performSearch(context, code);
    }

    private void performSearch(Context context, String code) {
        try {
            // Get user
            DalUserAccount dalUserAccount = new DalUserAccount(context);
            // The request carries the ID of the account DalUserAccount returns as default; any
            // exception from the lookup or the call setup is shown in an error dialog.
            UserAccountEntity userAccountEntity = dalUserAccount.getDefaultUser();

            TrackRequest tracAndTraceRequest = new TrackRequest(userAccountEntity.getUserID(), code);
            WepApiCalls wepApiCalls = new WepApiCalls(context, this);
            // This fragment is the callback, so the answer comes back through onWebApiTaskFinish.
            wepApiCalls.webApiGetTrackNTrace(tracAndTraceRequest, true);

        } catch (Exception e) {
            e.printStackTrace();
            DialogBoxHelper.showDialog(context, "", e.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////-----   TRACK and TRACE ADAPTER/VIEW HOLDER ---//////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    //Adapter needs a reference to the fragment to show the note dialog
    private static class TrackTraceRecycleAdapter extends BaseRecycleViewAdapter<SearchHistoryEntity> {

        private final Fragment myFragment;

        public TrackTraceRecycleAdapter(Context context, IRecycleViewListener<SearchHistoryEntity> listener,
                                        List<SearchHistoryEntity> items, DalSearchHistory dalSearchHistory) {
            super(context, listener, items, dalSearchHistory, false);
            // The listener must be a Fragment; any other implementation makes this cast throw a
            // ClassCastException.
            myFragment = (Fragment) listener;
        }

        @Override
        public TrackTraceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_track_trace_search, parent, false);
            return new TrackTraceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            // Get data item
            SearchHistoryEntity trackTraceSearchItem = getItem(position);
            TrackTraceViewHolder viewHolder = (TrackTraceViewHolder) holder;

            // A null item leaves the recycled row with its old text and click handlers.
            if (trackTraceSearchItem != null) {
                viewHolder.name.setText(trackTraceSearchItem.getName());
                viewHolder.note.setText(trackTraceSearchItem.getCustomNote());
                viewHolder.code.setText(trackTraceSearchItem.getCode());
                viewHolder.status.setText(trackTraceSearchItem.getStatusText());

                // Click for delete search item
                viewHolder.deleteImage.setOnClickListener(
                        view -> removeItemWithUndoSnackBar(holder.getBindingAdapterPosition()));

                // The delete icon reads the holder's position at click time, because earlier
                // removals can shift it from the bound position; the edit icon opens the note
                // dialog through the fragment's child fragment manager, with the row's item, its
                // holder and a new DalSearchHistory.
                viewHolder.editImage.setOnClickListener(view -> {
                    DalSearchHistory dalSearchHistory = new DalSearchHistory(context);
                    new CreateNoteDialogFragment<>(trackTraceSearchItem, holder, dalSearchHistory).show(myFragment.getChildFragmentManager(), CreateNoteDialogFragment.TAG);
                });
            }
        }

        @Override
        public List<SearchHistoryEntity> doFilter(List<SearchHistoryEntity> allData, String query) {
            return null;
        }
    }

    private static class TrackTraceViewHolder extends BaseRecyclerViewHolder<SearchHistoryEntity> {

        ImageView deleteImage, editImage;
        TextView name, note, code, status;

        /**
         * The row's views are looked up once here and reused on every rebind.
         */
        private TrackTraceViewHolder(View view) {
            super(view);

            deleteImage = view.findViewById(R.id.list_track_trace_image_view_delete);
            editImage = view.findViewById(R.id.list_track_trace_image_view_edit);
            name = view.findViewById(R.id.list_track_trace_text_view_name);
            note = view.findViewById(R.id.list_track_trace_text_view_custom_note);
            code = view.findViewById(R.id.list_track_trace_text_view_code);
            status = view.findViewById(R.id.list_track_trace_text_view_status);
        }
    }
}
