/*
 * Runs a contact form for a call, with name, town and street fields that suggest matches from the
 * local database, plus optional account fields. The view model arrives serialized in the fragment
 * arguments and gets its mode in onCreate; onCreateView then loads the localization, inflates the
 * binding, wires listeners, sets up the account fields and binds the view model, in that order.
 * Three inner ArrayAdapters each keep their own list and replace it from a Filter that queries a
 * data-access object. The town and street suggestions depend on each other through the shared
 * mTownID field and by reading each other's text. The hosting activity receives the view model on
 * save and can push data back in through clearAll, setViewModelFromPhoneBook and setAddress.
 */
package rs.torsalix.userapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import dal.DalCallContact;
import dal.DalStreet;
import dal.DalTown;

import entities.CallContactEntity;
import entities.FoundAddressEntity;
import entities.FoundStreetEntity;
import entities.FoundTownEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.activity.ICallActivity;
import rs.torsalix.userapp.base.BaseFragment;
import rs.torsalix.userapp.databinding.FragmentContactBinding;

import viewModel.CallContactViewModel;
import viewModel.CallViewModel;

public class CallContactFragment extends BaseFragment implements ICallActivity {

  /**
   * Argument keys shared by newInstance, which writes them, and by onCreate and the name-selection
   * handler, which read them.
   */
  private static final String CALL_CONTACT_VIEW_MODEL = "CallContactViewModel";
  private static final String MODE = "Mode";

  private FragmentContactBinding mBinding;

  private CallContactViewModel mCallContactViewModel;
  private ICallContactFragment mICallContactFragment;

  private DexAutoCompleteEditText mAutoCompleteAddress;
  private DexAutoCompleteEditText mAutoCompleteTown;
  private DexAutoCompleteEditText mAutoCompleteName;

  private NameDataAdapter mNameDataAdapter;
  private TownAdapter mTownAdapter;
  private StreetAdapter mStreetAdapter;

  /**
   * Id of the town picked from the town suggestions, with 0 meaning none. Street searches are
   * limited by it, and clearAll, TownAdapter.clearList and a town filter run with a null
   * constraint all reset it to 0.
   */
  private int mTownID = 0;

  /**
   * The view model is stored with putSerializable, so it has to be Serializable. initObjects and
   * initDataFromDB use it without a null check, so a fragment built here needs a non-null view
   * model.
   */
  public static Fragment newInstance( CallContactViewModel callContactViewModel, int mode) {
    Fragment fragment = new CallContactFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(CALL_CONTACT_VIEW_MODEL, callContactViewModel);
    bundle.putInt(MODE, mode);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = this.getArguments();

    if(null != bundle) {
      int mode = bundle.getInt(MODE);
      // The mode is applied after the view model is deserialized, and onCreate runs before
      // onCreateView, so the bound view model already has its mode.
      mCallContactViewModel = (CallContactViewModel) bundle.getSerializable(CALL_CONTACT_VIEW_MODEL);

      if(null != mCallContactViewModel) {
        mCallContactViewModel.setMode(mode);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    LanguageHelper.loadLocalization(requireContext());

    // initViews must come first because it assigns mBinding, which every later init step
    // dereferences. initListeners must also run before any call to clearAll, because it creates
    // the three adapters.
    View view = initViews(inflater, container);

    initListeners();

    initObjects();

    initDataFromDB();

    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the host context does not implement
    // ICallContactFragment.
    mICallContactFragment = (ICallContactFragment) context;
    // Attach Tells that your Activity has implemented the interface
  }

  @Override
  public View initViews(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // attachToRoot is false because the fragment framework adds the returned root view to the
    // container itself.
    mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_contact, viewGroup, false);

    return mBinding.getRoot();
  }

  @Override
  public void initListeners() {

    initAutoCompleteAddress();

    initAutoCompleteTown();

    initAutoCompleteName();

    mBinding.frgContactButtonSave.setOnSafeClickListener(v -> {
      if(null != mICallContactFragment) {
        // Passes whatever view model the field holds at click time, which may be a fresh one
        // created by picking a name.
        mICallContactFragment.onSaveButtonClick(mCallContactViewModel);
      }
    });
  }

  @Override
  public void initObjects() {

    // The account watchers are attached only when the buy-out account fields are visible.
    // Otherwise the three account fields get no auto-advance.
    if(mCallContactViewModel.isBuyOutAccountVisible()) {

      mBinding.frgContactEditTextAccount1.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          // Auto-advance: once the first account part holds exactly 3 characters, for example
          // after typing the third digit, focus jumps to the second part. The second part moves on
          // to the third at 13 characters.
          if (s.toString().length() == 3) {
            mBinding.frgContactEditTextAccount2.requestFocus();
          }
        }
      });

      mBinding.frgContactEditTextAccount2.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (s.toString().length() == 13) {
            mBinding.frgContactEditTextAccount3.requestFocus();
          }
        }
      });
    }
  }

  @Override
  public void initDataFromDB() {
    try {
      mBinding.setCallContactViewModel(mCallContactViewModel);

      // Runs with an empty argument right after binding. Any exception from binding or validation
      // is shown as a long toast instead of escaping view creation.
      mCallContactViewModel.validateRules("");
    }
    catch (Exception ex) {
      DialogBoxHelper.showToastLong(requireContext(), ex.getMessage());
    }
  }

  /**
   * Resets the form to its empty state. Each adapter needs two steps: its own list field is
   * replaced because getCount and getItem read only that field, and ArrayAdapter.clear empties the
   * base list and notifies the view.
   */
  public void clearAll(Context context) {

    mTownID = 0;

    mNameDataAdapter.mPreCallEntityData = new ArrayList<>();
    mNameDataAdapter.clear();
    mStreetAdapter.mStreets = new ArrayList<>();
    mStreetAdapter.clear();
    mTownAdapter.mTowns = new ArrayList<>();
    mTownAdapter.clear();

    // The town field is unlocked here because picking a town, a name or an address locks it.
    mAutoCompleteTown.setEnabled(true);

    mCallContactViewModel.clear(null);
    mBinding.invalidateAll();

    DialogBoxHelper.displaySoftKeyboard(context, mAutoCompleteName, false);

    mAutoCompleteName.requestFocus();
  }

  @Override
  public void saveToCall(CallViewModel callViewModel) {
    mCallContactViewModel.saveToCall(callViewModel);
  }

  @Override
  public String getErrors() {
    return mCallContactViewModel.getErrors();
  }

  /**
   * Name, contact name, phone and email are always copied. The town id is copied only when it is
   * positive, and town, street and number only when non-empty, so blanks from the phone book keep
   * the current values. For example, an incoming town of "" leaves the existing town in place.
   * getTown and the street getters must not return null because isEmpty is called on them.
   */
  public void setViewModelFromPhoneBook(CallContactViewModel callContactViewModel) {

    mCallContactViewModel.setName(callContactViewModel.getName());
    mCallContactViewModel.setCName(callContactViewModel.getCName());
    mCallContactViewModel.setCPhone(callContactViewModel.getCPhone());
    mCallContactViewModel.setEmail(callContactViewModel.getEmail());

    if(callContactViewModel.getTownID() > 0) {
      mCallContactViewModel.setTownID(callContactViewModel.getTownID());
    }

    if(!callContactViewModel.getTown().isEmpty()) {
      mCallContactViewModel.setTown(callContactViewModel.getTown());
    }

    if(!callContactViewModel.getStreetName().isEmpty()) {
      mCallContactViewModel.setStreetName(callContactViewModel.getStreetName());
    }

    if(!callContactViewModel.getStreetNumber().isEmpty()) {
      mCallContactViewModel.setStreetNumber(callContactViewModel.getStreetNumber());
    }

    mCallContactViewModel.validateRules("");

    // The town is checked after merging, so a town already in the form also locks the field.
    if(!mCallContactViewModel.getTown().isEmpty()) {
      mAutoCompleteTown.setEnabled(false);
    }

    mBinding.invalidateAll();
  }

  /**
   * Unlike setViewModelFromPhoneBook, this overwrites all four address values unconditionally,
   * including empty ones. The town field is locked only when the found address has a town name.
   */
  public void setAddress(FoundAddressEntity entity) {

    mCallContactViewModel.setTown(entity.getTownName());
    mCallContactViewModel.setTownID(entity.getTownID());
    mCallContactViewModel.setStreetName(entity.getStreetName());
    mCallContactViewModel.setStreetNumber(entity.getStreetNumber());

    if(!entity.getTownName().isEmpty()) {
      mAutoCompleteTown.setEnabled(false);
    }

    mBinding.invalidateAll();
  }

  /** *******************************************************************************************************************
   * AUTOCOMPLETE ADDRESS
   */
  private void initAutoCompleteAddress() {

    Context context = requireContext();

    mAutoCompleteAddress = mBinding.frgContactEditTextAddress;

    mAutoCompleteAddress.setOnItemClickListener((parent, view, position, id) -> {

      // StreetAdapter.getItem returns null for a position past its list, which sends control to
      // the not-found toast.
      FoundStreetEntity foundStreet = mStreetAdapter.getItem(position);

      if(null != foundStreet) {

        String streetName = foundStreet.getStreetName();
        // Replacing the text with the plain street name triggers the text watcher again, so the
        // street list is filtered by that name.
        mAutoCompleteAddress.setText(streetName);

        // Reloads the town suggestions from the current town text and the chosen street name, so
        // only towns with that street are offered.
        mTownAdapter.setTownsForStreet();

        mBinding.frgContactEditTextHouseNumber.requestFocus();
      }
      else {
        DialogBoxHelper.showToastLong(context, getString(R.string.msg_data_not_found));
      }
    });

    List<FoundStreetEntity> customerAddressStreetEntityList = new ArrayList<>();
    mStreetAdapter = new StreetAdapter(context, R.layout.list_detail_horizontal, customerAddressStreetEntityList);

    mAutoCompleteAddress.setThreshold(1);
    mAutoCompleteAddress.setAdapter(mStreetAdapter);

    mAutoCompleteAddress.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        String text = s.toString();

        // Filtering is skipped when the text contains the entity's qualified class name, which is
        // what Object.toString output would put in the field on selection.
        if (text.length() >= mAutoCompleteAddress.getThreshold() && !text.contains("entities.FoundStreetEntity")) {
          mStreetAdapter.getFilter().filter(s);
        }

        // Clearing the street while no town has been picked also empties the town suggestions.
        if(text.isEmpty() && (mTownID == 0)) {
          mTownAdapter.clearList();
        }
      }

      @Override
      public void afterTextChanged(Editable s) { }
    });
  }

  /** *******************************************************************************************************************
   * AUTOCOMPLETE TOWN
   */
  private void initAutoCompleteTown() {

    Context context = requireContext();

    mAutoCompleteTown = mBinding.frgContactEditTextTown;

    mAutoCompleteTown.setOnItemClickListener((parent, view, position, id) -> {

      FoundTownEntity selectedTown = mTownAdapter.getItem(position);

      if(null != selectedTown) {

        int townID = selectedTown.getTownId();

        // The id is kept both in the field, which drives street searches, and in the view model,
        // which gets saved.
        mTownID = townID;

        mCallContactViewModel.setTownID(townID);
        mAutoCompleteTown.setText(selectedTown.getTownName());

        // After setText, an empty town name clears the street suggestions. Otherwise the town is
        // locked and focus moves to the street field, or to the second address field when a street
        // is already typed.
        if(mAutoCompleteTown.getText().toString().isEmpty()) {
          mStreetAdapter.clear();
        }
        else {
          mAutoCompleteTown.setEnabled(false);

          if(mAutoCompleteAddress.getText().toString().isEmpty()) {
            mBinding.frgContactEditTextAddress.requestFocus();
          }
          else {
            mBinding.frgContactEditTextAddress2.requestFocus();
          }
        }
      }
      else {

        // Falls back to the no-town state: the id is 0 in both places and the field is cleared and
        // editable again.
        mTownID = 0;
        mCallContactViewModel.setTownID(0);
        mAutoCompleteTown.setText("");
        mAutoCompleteTown.setEnabled(true);

        DialogBoxHelper.showToastLong(context, getString(R.string.msg_data_not_found));
      }
    });

    List<FoundTownEntity> textList = new ArrayList<>();
    mTownAdapter = new TownAdapter(context, R.layout.list_call_contact_autocomplete, textList);
    // AutoCompleteTextView raises a threshold below 1 to 1, so the length check below effectively
    // needs at least one character.
    mAutoCompleteTown.setThreshold(0);
    mAutoCompleteTown.setAdapter(mTownAdapter);

    mAutoCompleteTown.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, final int start, int before, int count) {

        String text = s.toString();

        // Text that contains the entity class name is ignored so that no town query runs on it.
        if(text.contains("entities.FoundTownEntity")) {
          return;
        }

        if (text.length() >= mAutoCompleteTown.getThreshold()) {
          mTownAdapter.getFilter().filter(s);
        }
      }

      @Override
      public void afterTextChanged(Editable s) { }
    });
  }

  /** *******************************************************************************************************************
   * AUTOCOMPLETE NAME
   */
  private void initAutoCompleteName() {

    Context context = requireContext();

    mAutoCompleteName = mBinding.frgContactEdittextName;

    mAutoCompleteName.setOnItemClickListener((parent, view, position, id) -> {

      CallContactEntity callContactEntity = mNameDataAdapter.getItem(position);

      // Only a stored contact with a positive id is loaded. Any other item clears the view model
      // and shows the not-found toast.
      if(null != callContactEntity && callContactEntity.getId() > 0) {

        // A fresh view model replaces the old one, so the mode has to be reapplied from the
        // arguments and the binding pointed at the new object. From here on, save, getErrors and
        // saveToCall use the new instance.
        mCallContactViewModel = new CallContactViewModel(context);

        Bundle arguments = getArguments();
        if(null != arguments) {
          mCallContactViewModel.setMode(arguments.getInt(MODE));
        }

        mCallContactViewModel.loadFromEntity(callContactEntity);

        mBinding.setCallContactViewModel(mCallContactViewModel);

        mCallContactViewModel.validateRules("");

        mBinding.invalidateAll();

        // The loaded contact carries its own address, so the town field is locked, as in
        // setAddress.
        mAutoCompleteTown.setEnabled(false);

        // Hide keyboard
        DialogBoxHelper.displaySoftKeyboard(context, mAutoCompleteName, false);

        mBinding.frgContactEditTextEmail.requestFocus();

        // Scroll to bottom
        mBinding.frgContactScrollView.smoothScrollTo(0, mBinding.frgContactScrollView.getBottom());
      }
      else {
        DialogBoxHelper.showToastLong(context, getString(R.string.msg_data_not_found));

        mCallContactViewModel.clear(null);
      }
    });

    List<CallContactEntity> textList = new ArrayList<>();
    mNameDataAdapter = new NameDataAdapter(context, R.layout.list_call_contact_autocomplete, textList);
    mAutoCompleteName.setThreshold(1);
    mAutoCompleteName.setAdapter(mNameDataAdapter);

    mAutoCompleteName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, final int start, int before, int count) {

        String text = s.toString();

        // The name filter follows the same rule as the street filter: at least one character, and
        // no entity class-name text.
        if (text.length() >= mAutoCompleteName.getThreshold() && !text.contains("entities.CallContactEntity")) {
          mNameDataAdapter.getFilter().filter(s);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  /** *******************************************************************************************************************
   * TOWN ADAPTER
   */
  private class TownAdapter extends ArrayAdapter<FoundTownEntity> {

    private final Context mContext;
    private final int mLayoutResourceId;
    private final DalTown dbDalTown;

    /**
     * The displayed list. Filter results and setTownsForStreet replace it wholesale, and getCount,
     * getItem and getItemId read only this field, not the ArrayAdapter's base list.
     */
    private List<FoundTownEntity> mTowns;

    private TownAdapter(Context context, int resource, List<FoundTownEntity> items) {
      super(context, resource, items);

      mTowns = items;
      mContext = context;
      mLayoutResourceId = resource;

      dbDalTown = new DalTown(mContext);
    }

    @Override
    public int getCount() {
      return mTowns.size();
    }

    @Override
    public FoundTownEntity getItem(int position) {
      return mTowns.get(position);
    }

    @Override
    public long getItemId(int position) {
      return mTowns.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

      AutoCompleteListHolder autoCompleteListHolder;

      // View-holder pattern: the row is inflated and its text views looked up once, then reused
      // through the view tag.
      if (view == null) {

        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        view = layoutInflater.inflate(mLayoutResourceId, parent, false);
        autoCompleteListHolder = new AutoCompleteListHolder();

        autoCompleteListHolder.mainText = view.findViewById(R.id.list_call_contact_autocomplete_text_view_status_value);
        autoCompleteListHolder.detailText = view.findViewById(R.id.list_call_contact_autocomplete_text_view_2);
        autoCompleteListHolder.backgroundColor = view.findViewById(R.id.list_call_contact_autocomplete_linear_layout);

        view.setTag(autoCompleteListHolder);
      }
      else {
        autoCompleteListHolder = (AutoCompleteListHolder) view.getTag();
      }

      FoundTownEntity foundTown = getItem(position);

      if(null != foundTown) {

        // Main line shows the town with its city in parentheses, for example town "A" in city "B"
        // gives "A (B)". The detail line shows the delivery days.
        autoCompleteListHolder.mainText.setText(String.format("%s (%s)", foundTown.getTownName(), foundTown.getCityName()));
        autoCompleteListHolder.detailText.setText(foundTown.getDeliveryDays());

        // Both branches set a color because recycled rows would otherwise keep the previous row's
        // green.
        if (foundTown.isRecommended()){
          autoCompleteListHolder.backgroundColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLightGreen));
        }
        else {
          autoCompleteListHolder.backgroundColor.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhite));
        }
      }

      return view;
    }

    private void setTownsForStreet() {

      String selectedTown = mAutoCompleteTown.getText().toString();
      String selectedStreet = mAutoCompleteAddress.getText().toString();

      // Queries with the current town text as well as the street, so a partly typed town narrows
      // the result.
      mTowns = dbDalTown.queryTownsByStreetName(selectedTown, selectedStreet);

      this.notifyDataSetChanged();
    }

    private void clearList() {

      // Emptying the suggestions also forgets any chosen town, so street searches are no longer
      // limited.
      mTownID = 0;

      mTowns.clear();
      this.notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
      // performFiltering runs off the UI thread, and publishResults then swaps the list and
      // notifies on the UI thread.
      return new Filter() {

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

          @SuppressWarnings("unchecked")
          List<FoundTownEntity> towns = (ArrayList<FoundTownEntity>) results.values;

          // A null constraint means the filter was cleared, so the chosen town id is reset as
          // well.
          if (constraint == null) {
            mTownID = 0;
          }

          if (towns == null) {
            mTowns.clear();
          }
          else {
            mTowns = towns;
          }

          notifyDataSetChanged();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

          FilterResults filterResults = new FilterResults();

          List<FoundTownEntity> foundTownAdapters;

          String street = mAutoCompleteAddress.getText().toString();

          // Three cases. A null constraint gives towns for the typed street, or an empty list when
          // there is no street. An empty constraint keeps the current list object. Any other text
          // gives towns matching it within the typed street.
          if(null == constraint) {

            if(street.isEmpty()) {
              foundTownAdapters = new ArrayList<>();
            }
            else {
              foundTownAdapters = dbDalTown.queryTownsByStreetName("", street);
            }
          }
          else if(constraint.toString().isEmpty()) {
            foundTownAdapters = mTowns;
          }
          else {

            String text = constraint.toString();
            foundTownAdapters = dbDalTown.queryTownsByStreetName(text, street);
          }

          filterResults.values = foundTownAdapters;
          filterResults.count = foundTownAdapters.size();

          return filterResults;
        }
      };
    }
  }

  /** *******************************************************************************************************************
   * CALL CONTACT ADAPTER
   */
  private class NameDataAdapter extends ArrayAdapter<CallContactEntity> {

    private final Context mContext;
    private final int mLayoutResourceId;
    private final DalCallContact dbDalCallContact;

    /**
     * Same rule as mTowns: this field, not the base list, is what getCount and getItem read.
     */
    private List<CallContactEntity> mPreCallEntityData;

    private NameDataAdapter(Context context, int resource, List<CallContactEntity> items) {

      super(context, resource, items);

      mPreCallEntityData = items;
      mContext = context;
      mLayoutResourceId = resource;

      dbDalCallContact = new DalCallContact(context);
    }

    @Override
    public int getCount() {
      return mPreCallEntityData.size();
    }

    @Override
    public CallContactEntity getItem(int position) {
      return mPreCallEntityData.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

      AutoCompleteListHolder holder;

      if (view == null) {

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        view = inflater.inflate(mLayoutResourceId, parent, false);
        holder = new AutoCompleteListHolder();

        holder.mainText = view.findViewById(R.id.list_call_contact_autocomplete_text_view_status_value);
        holder.detailText = view.findViewById(R.id.list_call_contact_autocomplete_text_view_2);

        view.setTag(holder);
      }
      else {
        holder = (AutoCompleteListHolder) view.getTag();
      }

      // A throwaway view model per row formats the entity. The detail line is street, number and
      // town, for example "Main 5, Town".
      CallContactViewModel vm = new CallContactViewModel(mContext);
      vm.loadFromEntity(getItem(position));

      holder.mainText.setText(vm.getName());
      holder.detailText.setText(String.format("%s %s, %s", vm.getStreetName(), vm.getStreetNumber(), vm.getTown()));

      return view;
    }

    @Override
    public Filter getFilter() {
      return new Filter() {

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

          @SuppressWarnings("unchecked")
          ArrayList<CallContactEntity> preCallEntityData = (ArrayList<CallContactEntity>) results.values;

          if (preCallEntityData == null) {
            mPreCallEntityData.clear();
          }
          else {
            mPreCallEntityData = preCallEntityData;
          }

          notifyDataSetChanged();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

          FilterResults filterResults = new FilterResults();

          List<CallContactEntity> entityList;

          // A null constraint gives no contacts, and an empty one keeps the current list.
          if(null == constraint) {
            entityList = new ArrayList<>();
          }
          else if(constraint.toString().isEmpty()) {
            entityList = mPreCallEntityData;
          }
          else {

            // Escape quotes so the typed text stays inside the SQL literal
            String text = constraint.toString().replace("'", "''");
            try {
              // Matches names by prefix within the current view model's type. For example, typing
              // "Mar" gives the condition Name LIKE 'Mar%'. A failing query gives an empty list
              // instead of an error.
              entityList = dbDalCallContact.getAllData("Name LIKE '" + text + "%' AND Type = '" + mCallContactViewModel.getType() + "'", "", null);
            }
            catch (Exception ex) {
              ex.printStackTrace();
              entityList = new ArrayList<>();
            }
          }

          filterResults.values = entityList;
          filterResults.count = entityList.size();

          return filterResults;
        }
      };
    }
  }

  /** *******************************************************************************************************************
   * STREET ADAPTER
   */
  private class StreetAdapter extends ArrayAdapter<FoundStreetEntity> {

    private final int mLayoutResourceId;
    private final DalStreet dbDalStreet;

    /**
     * Displayed street list, read by getCount and getItem and replaced by the filter.
     */
    private List<FoundStreetEntity> mStreets;

    private StreetAdapter(Context context, int resource, List<FoundStreetEntity> items) {

      super(context, resource, items);

      mStreets = items;
      mLayoutResourceId = resource;

      dbDalStreet = new DalStreet(context);
    }

    @Override
    public int getCount() {
      return mStreets.size();
    }

    @Override
    public FoundStreetEntity getItem(int position) {

      // Returns null instead of throwing for a position past the list, which the street click
      // handler checks for.
      if(position < mStreets.size()) {
        return mStreets.get(position);
      }

      return null;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

      AutoCompleteListHolder holder;

      if (view == null) {

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        view = inflater.inflate(mLayoutResourceId, parent, false);
        holder = new AutoCompleteListHolder();

        holder.mainText = view.findViewById(R.id.list_details_horizontal_text_main);
        holder.detailText = view.findViewById(R.id.list_details_horizontal_text_details);

        view.setTag(holder);
      }
      else {
        holder = (AutoCompleteListHolder) view.getTag();
      }

      FoundStreetEntity foundStreetEntity = getItem(position);

      if(null != foundStreetEntity) {

        holder.mainText.setText(foundStreetEntity.getStreetName());
        // Shows the number count in parentheses, for example 12 gives "(12)".
        holder.detailText.setText(String.format("(%s)", foundStreetEntity.getNumCount()));
      }

      return view;
    }

    @Override
    public Filter getFilter() {
      return new Filter() {

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

          @SuppressWarnings("unchecked")
          ArrayList<FoundStreetEntity> preCustomerAddressStreetEntityData = (ArrayList<FoundStreetEntity>) results.values;

          if (preCustomerAddressStreetEntityData == null) {
            mStreets.clear();
          }
          else {
            mStreets = preCustomerAddressStreetEntityData;
          }

          notifyDataSetChanged();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

          FilterResults filterResults = new FilterResults();

          List<FoundStreetEntity> customerAddressStreetEntityList;

          if(null == constraint) {
            customerAddressStreetEntityList = new ArrayList<>();
          }
          else if (constraint.toString().isEmpty()) {
            customerAddressStreetEntityList = mStreets;
          }
          else {

            String text = constraint.toString();
            // Searches streets by the typed text within the chosen town. mTownID is 0 when no town
            // is picked.
            customerAddressStreetEntityList = dbDalStreet.searchStreets(text, mTownID);
          }

          filterResults.values = customerAddressStreetEntityList;
          filterResults.count = customerAddressStreetEntityList.size();

          return filterResults;
        }
      };
    }
  }

  /**
   * Callback the host activity implements. It receives the current view model when Save is
   * pressed.
   */
  public interface ICallContactFragment {
    void onSaveButtonClick(CallContactViewModel callContactViewModel);
  }

  /**
   * Row holder kept in the view tag. backgroundColor is set only by TownAdapter and stays null in
   * street and name rows.
   */
  private static class AutoCompleteListHolder {

    TextView mainText;
    TextView detailText;
    LinearLayout backgroundColor;
  }
}
