/*
 * Lets the user enter a new delivery address, search streets and towns from local data, fill
 * fields from GPS or the phone book, and send the change to the web API. The shared view model
 * holds the form, and data binding shows it, so every path that changes the model then redraws the
 * binding. Street and town suggestions come from two filtering adapters that share the selected
 * town ID field: street search is limited by it, and town search is limited by the street text. A
 * save runs validation, builds a request with the default user's ID and the intent's code, and
 * sends it. The web API's answer comes back through onWebApiTaskFinish, which sets the result and
 * closes the screen on success.
 */
package rs.torsalix.userapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import asyncTasks.GpsLocationTask;

import dal.DalStreet;
import dal.DalTown;
import dal.DalUserAccount;

import entities.FoundAddressEntity;
import entities.FoundStreetEntity;
import entities.FoundTownEntity;
import entities.UserAccountEntity;

import enums.TaskCodes;

import helper.DialogBoxHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.base.IAsyncTaskWithResult;
import rs.torsalix.corelibrary.controls.DexAutoCompleteEditText;
import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.enums.ResultCode;
import rs.torsalix.corelibrary.utils.PermissionHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.databinding.ActivityChangeAddressBinding;

import viewModel.CallContactViewModel;

import webApiModels.ChangeDeliveryAddressRequest;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

/**
 * Implements both callback interfaces so that the GPS task and the web API calls can report back
 * to this same activity instance.
 */
public class ChangeAddressActivity extends BaseActivity implements IAsyncTaskWithResult, IWebApiResult {

    private ActivityChangeAddressBinding mBinding;
    /**
     * Form state shared by the binding, the save handler, the GPS and phone book callbacks, and
     * the clear action.
     */
    private CallContactViewModel mCallContactViewModel;
    private DexAutoCompleteEditText mAutoCompleteTown;
    private TownAdapter mTownAdapter;
    private DexAutoCompleteEditText mAutoCompleteAddress;
    private StreetAdapter mStreetAdapter;

    private SafeButton mButtonSave;
    private SafeButton mButtonCancel;
    /**
     * Town chosen from the town list, or 0 when none is chosen. The street filter passes it to the
     * street search, and selecting, clearing or filtering towns resets it.
     */
    private int mTownID = 0;
    /**
     * Code passed to the change request. It is read from the launching intent's "Code" extra and
     * is null if that extra is absent.
     */
    private String mCode = "";

    // newActivityLauncher START
    private final ActivityResultLauncher<Intent> phoneBookActivityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

                // Only a RESULT_OK return that carries a non-null serialized
                // "CallContactViewModel" extra changes the form. A cancel or an empty result
                // leaves it as it was.
                if (result.getResultCode() == RESULT_OK) {
                    Intent intentResult = result.getData();

                    if (intentResult != null) {
                        CallContactViewModel callContactViewModel = (CallContactViewModel) intentResult.getSerializableExtra("CallContactViewModel");

                        if (callContactViewModel != null) {
                            setViewModelFromPhoneBook(callContactViewModel);
                        }
                    }
                }
            });
    // newActivityLauncher END
    @Override
    protected void onCreate(Bundle savedInstance) {
        // Only delegates; the screen is set up through the init methods that this class overrides.
        super.onCreate(savedInstance);
    }
    @Override
    public void initViews() {
        // Inflates the layout and keeps the generated binding, which later methods use for views
        // and for redrawing the model.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_address);
        mButtonSave = mBinding.actChangeAddressButtonSave;
        mButtonCancel = mBinding.actChangeAddressButtonCancel;
        // The toolbar becomes the support action bar. Its up arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        mToolbar = findViewById(R.id.act_change_address_toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);

            actionBar.setTitle(getString(R.string.txt_new_delivery_address));
        }

    }
    @Override
    public void initObjects() {
        // The model gets this activity as its argument, and mCode is read once here and reused for
        // every save.
        mCallContactViewModel = new CallContactViewModel(this);
        mCode = getIntent().getStringExtra("Code");
    }
    @Override
    public void initPermissions() {

    }
    @Override
    public void initListeners() {
        //Listener za dugme OK
        mButtonSave.setOnSafeClickListener(view -> {
            // Validation runs on each tap before anything is sent. Any error text stops the save
            // and is shown in an error dialog instead.
            mCallContactViewModel.validateRules("");

            String errMsg = mCallContactViewModel.getErrors();

            if (!errMsg.isEmpty()) {
                //desila se validacija greske, prikazem je korisniku
                DialogBoxHelper.showDialog(ChangeAddressActivity.this, "", errMsg, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
                return;
            }

            try {
                //Prepravi podatke iz tabele i podatke iz ekrana da bi poslao u API
                DalUserAccount dalUserAccount = new DalUserAccount(ChangeAddressActivity.this);
                // The request is built from the stored default user's ID together with the form,
                // so a failure in reading that account reaches the catch below.
                UserAccountEntity userAccountEntity = dalUserAccount.getDefaultUser();

                //Spoji ime i broj ulice
                String streetName = mCallContactViewModel.getStreetName() + " " + mCallContactViewModel.getStreetNumber();

                //Napuni objekat ChangeDeliveryAddressRequest
                ChangeDeliveryAddressRequest request = new ChangeDeliveryAddressRequest(userAccountEntity.getUserID(),
                        mCode,
                        streetName,
                        mCallContactViewModel.getAddress2(),
                        mCallContactViewModel.getTownID());
                //Posalji upit za promenu adrese u API-ju
                WepApiCalls wepApiCalls = new WepApiCalls(ChangeAddressActivity.this, ChangeAddressActivity.this);
                // Sends the request; its outcome arrives later in onWebApiTaskFinish, not here.
                wepApiCalls.webApiChangeAddressRequest(request);
            }catch (Exception ex){
                //Desila se greska, prikazem je korisniku
                DialogBoxHelper.showDialog(ChangeAddressActivity.this, "", ex.getMessage(),DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            }
        });

        // Closing with RESULT_CANCELED tells the caller that the address did not change.
        mButtonCancel.setOnSafeClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        // The street field is set up first, but its text watcher only reaches mTownAdapter when
        // text changes, and the next call creates that adapter.
        initAutoCompleteAddress();
        initAutoCompleteTown();

    }
    @Override
    public void initDataFromDB() {
        // Needs initListeners to have run first, because clearAll uses both adapters and the town
        // field, which are created there.
        clearAll();

        mBinding.setCallContactViewModel(mCallContactViewModel);
        // Validation runs once before any input, so the model's error state matches the cleared
        // form from the start.
        mCallContactViewModel.validateRules("");
        mBinding.invalidateAll();
    }
    /**
     * Inflate the menu; this adds items to the action bar if it is present.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call_contact_activity, menu);
        return true;
    }
    /**
     * OptionsItem selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu action goes to its own helper, and every item still passes to the superclass
        // afterward.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_call_contact_clear_all) {
            clearAll();
        } else if (id == R.id.menu_call_contact_find_location) {
            getLocationTask();
        } else if (id == R.id.menu_call_contact_import_phonebook) {
            loadPhoneBook();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Obrisi sve podatke sa ekrana
     */
    private void clearAll() {
        // Resetting the town ID and emptying both adapters stops earlier choices from limiting new
        // searches. The town field is unlocked again because a town choice disables it.
        mTownID = 0;
        mStreetAdapter.clear();
        mTownAdapter.clear();
        mAutoCompleteTown.setEnabled(true);

        mCallContactViewModel.clear("NONE");

        //Prazno polje, jer mora da postoji da promena ne bi prosla na required field
        mCallContactViewModel.setName("Name");
        // The name and phone placeholders are not part of the change request, which carries only
        // the user ID, code, street, second address line and town ID.
        mCallContactViewModel.setCPhone("011-111-111");

        mBinding.invalidateAll();
        // Focus goes to the street field, since a town can also be found from the chosen street.
        DialogBoxHelper.displaySoftKeyboard(ChangeAddressActivity.this, mAutoCompleteAddress, false);
        mAutoCompleteAddress.requestFocus();
    }
    /**
     * @param taskRequest taskRequest
     * @param resultCode resultCode (0 - success)
     * @param resultDescription resultDescription
     * @param data data
     */
    @Override
    public void onAsyncTaskFinish(int taskRequest, int resultCode, String resultDescription, Intent data) {
        // Any nonzero result code is an error, whatever the task. Only a successful GPS task is
        // then read, from its "FoundAddressEntity" extra.
        if (resultCode != 0) {
            DialogBoxHelper.showDialog(ChangeAddressActivity.this,
                    "",
                    resultDescription,
                    DialogBoxSeverity.ERROR,
                    DialogBoxButtons.OK,
                    null);
        } else if (taskRequest == TaskCodes.GPS_LOCATION_TASK) {
            //p4 - GPS
            if (data != null) {
                FoundAddressEntity addressEntity = (FoundAddressEntity) data.getSerializableExtra("FoundAddressEntity");

                if (addressEntity != null) {
                    setAddress(addressEntity);
                }
            }
        }
    }
    /**
     * @param taskRequest taskRequest
     * @param results rezultat
     */
    @Override
    public void onWebApiTaskFinish(int taskRequest, Intent results) {
        // A missing "Result" extra defaults to false, so it is treated as a failure and the
        // response message is shown.
        boolean bIsResultOkay = results.getBooleanExtra("Result", false);

        if (!bIsResultOkay) {
            //Doslo je do greske i prikazujem korisniku da desila se greska
            DialogBoxHelper.showDialog(ChangeAddressActivity.this,
                    "",
                    results.getStringExtra("ResponseMessage"),DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        } else {
            //Obavestavam korisnika da je uspesno izvrsena promena adrese
            DialogBoxHelper.showDialog(ChangeAddressActivity.this,
                    "",
                    getString(R.string.msg_address_change_successfully), DialogBoxSeverity.INFO, DialogBoxButtons.OK,
                    (dialog, which) -> { setResult(RESULT_OK); finish(); });
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // fine location
            case PermissionHelper.ACCESS_FINE_LOCATION:
                // After a grant, the action that asked for the permission runs again. A denial, or
                // an empty result array from an interrupted request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocationTask();
                }
                break;
            // read contacts
            case PermissionHelper.READ_CONTACTS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPhoneBook();
                }
                break;
        }
    }
    /**
     * Pokreni asinhroni task za dobavljanje lokacije telefona
     */
    private void getLocationTask() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // If GPS is off, no location is requested. The user may open the system location settings
        // and then has to choose the menu action again.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogBoxHelper.showDialog(ChangeAddressActivity.this,
                    "",
                    getString(R.string.msg_gps_turn_on),
                    DialogBoxSeverity.WARNING,
                    DialogBoxButtons.YES_NO,
                    (dialog, which) -> {
                        if (which == ResultCode.RESULT_YES) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
        } else {
            // With the permission granted, the task runs with a weak reference to this activity
            // and reports to onAsyncTaskFinish. Otherwise a request is made, and
            // onRequestPermissionsResult calls this method again after a grant.
            if (mPermissionHelper.ACCESS_FINE_LOCATION_GRANTED()) {
                WeakReference<Context> mWeakContext = new WeakReference<>(this);
                GpsLocationTask mGpsLocationTask = new GpsLocationTask(mWeakContext, this);
                mGpsLocationTask.execute();
            } else mPermissionHelper.Request_ACCESS_FINE_LOCATION(ChangeAddressActivity.this);
        }
    }
    /**
     * Instanciraj novi intent 'PhoneBook'
     */
    private void loadPhoneBook() {
        // Without contacts permission a request is made instead, and onRequestPermissionsResult
        // calls this method again after a grant.
        if (mPermissionHelper.ACCESS_READ_CONTACTS_GRANTED()) {
            Intent intent = new Intent(ChangeAddressActivity.this, PhoneBookActivity.class);
            // Launching through the launcher registered at construction sends the picked contact
            // to setViewModelFromPhoneBook.
            this.phoneBookActivityLauncher.launch(intent);
        } else {
            mPermissionHelper.Request_READ_CONTACTS(ChangeAddressActivity.this);
        }
    }
    /**
     * Postavi podatke u ModelView i BindingAdapter
     * Podaci koje je korisnik isao u telefonskom imeniku
     * @param o CallContactViewModel
     */
    public void setViewModelFromPhoneBook(CallContactViewModel o) {
        // The contact's name, company name, phone and email always replace the current values,
        // even when they are empty.
        mCallContactViewModel.setName(o.getName());
        mCallContactViewModel.setCName(o.getCName());
        mCallContactViewModel.setCPhone(o.getCPhone());
        mCallContactViewModel.setEmail(o.getEmail());

        // Address parts are copied only when present, so a contact without a town or street keeps
        // what is already on the form. The mTownID field is not changed here, so street search
        // keeps its earlier town limit.
        if (o.getTownID() > 0) mCallContactViewModel.setTownID(o.getTownID());
        if (!o.getTown().isEmpty()) mCallContactViewModel.setTown(o.getTown());
        if (!o.getStreetName().isEmpty()) mCallContactViewModel.setStreetName(o.getStreetName());
        if (!o.getStreetNumber().isEmpty())
            mCallContactViewModel.setStreetNumber(o.getStreetNumber());

        // The town field is locked whenever the form now has a town, whether that town came from
        // the contact or was already there.
        if (!mCallContactViewModel.getTown().isEmpty()) mAutoCompleteTown.setEnabled(false);

        mBinding.invalidateAll();
    }
    /**
     * Postavi podatke u ModelView i BindingAdapter
     * Adresa koju je korisnik isao pretragom GPS lokacije
     * @param o FoundAddressEntity
     */
    public void setAddress(FoundAddressEntity o) {
        // All four address parts are replaced, even with empty values, and the town field is
        // locked only when a town name was found.
        mCallContactViewModel.setTown(o.getTownName());
        mCallContactViewModel.setTownID(o.getTownID());
        mCallContactViewModel.setStreetName(o.getStreetName());
        mCallContactViewModel.setStreetNumber(o.getStreetNumber());

        if (!o.getTownName().isEmpty()) mAutoCompleteTown.setEnabled(false);

        // A full redraw is needed because the model setters are called directly and not through
        // the views.
        mBinding.invalidateAll();
    }
    /**
     * Inicijalizuj autocomplete za adresu
     *  - Setuj interfejs OnItemClickListener
     *  - Instanciraj i setuj adapter
     *  - Setuj ostale atribute
     */
    private void initAutoCompleteAddress() {
        mAutoCompleteAddress = mBinding.actChangeAddressEditTextAddress;

        mAutoCompleteAddress.setOnItemClickListener((adapterView, view1, position, id) -> {
            // getItem returns null for a position past the current list, for example after the
            // list was replaced during a new search, and that case shows the not-found toast.
            FoundStreetEntity streetListEntity = mStreetAdapter.getItem(position);

            if (streetListEntity != null) {
                mAutoCompleteAddress.setText(streetListEntity.getStreetName());
                // Picking a street reloads the town suggestions for that street and the current
                // town text, then moves focus to the house number.
                mTownAdapter.setTownsForStreet();
                mBinding.actChangeAddressEditTextHouseNumber.requestFocus();
            } else {
                DialogBoxHelper.showToastLong(ChangeAddressActivity.this, getString(R.string.msg_data_not_found));
            }
        });

        // The adapter starts with an empty list and only fills through its filter.
        List<FoundStreetEntity> streetListEntityList = new ArrayList<>();
        mStreetAdapter = new StreetAdapter(ChangeAddressActivity.this, R.layout.list_detail_horizontal, streetListEntityList);
        mAutoCompleteAddress.setThreshold(1);
        mAutoCompleteAddress.setAdapter(mStreetAdapter);

        mAutoCompleteAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s1 = charSequence.toString();

                // Text that contains the entity class name is never used as a search query.
                if (s1.length() >= mAutoCompleteAddress.getThreshold() && !s1.contains("entities.FoundStreetEntity")) {
                    mStreetAdapter.getFilter().filter(charSequence);
                }

                // Clearing the street while no town is chosen also clears the town suggestions,
                // which came from the street.
                if (s1.isEmpty() && mTownID == 0) {
                    mTownAdapter.clearList();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
    }
    /**
     * Inicijalizuj autocomplete za opstinu
     *  - setuj OnItemClickListener
     *  - instanciraj i setuj adapter
     *  - setuj ostale atribute
     */
    private void initAutoCompleteTown() {
        mAutoCompleteTown = mBinding.actChangeAddressEditTextTown;

        mAutoCompleteTown.setOnItemClickListener((adapterView, view12, position, id) -> {
            // A chosen town sets both mTownID and the model's town ID, so that street search and
            // the saved request use the same town.
            FoundTownEntity townListEntity = mTownAdapter.getItem(position);

            if (townListEntity != null) {
                mTownID = townListEntity.getTownId();
                mCallContactViewModel.setTownID(mTownID);
                mAutoCompleteTown.setText(townListEntity.getTownName());

                // If the chosen town's name is empty the street suggestions are dropped. Otherwise
                // the town is locked and focus moves to the street, or to the second address line
                // when a street is already entered.
                if (mAutoCompleteTown.getText().toString().isEmpty()) {
                    mStreetAdapter.clear();
                } else {
                    mAutoCompleteTown.setEnabled(false);

                    if (mAutoCompleteAddress.getText().toString().isEmpty()) {
                        mBinding.actChangeAddressEditTextAddress.requestFocus();
                    } else {
                        mBinding.actChangeAddressEditTextAddress2.requestFocus();
                    }
                }
            } else {
                // Resetting to no town and unlocking the field lets the user search again.
                mTownID = 0;
                mCallContactViewModel.setTownID(0);
                mAutoCompleteTown.setText("");
                mAutoCompleteTown.setEnabled(true);

                DialogBoxHelper.showToastLong(ChangeAddressActivity.this, getString(R.string.msg_data_not_found));
            }
        });

        List<FoundTownEntity> townListEntityList = new ArrayList<>();
        mTownAdapter = new TownAdapter(ChangeAddressActivity.this, R.layout.list_call_contact_autocomplete, townListEntityList);
        // Town suggestions use threshold 0, unlike the street threshold of 1.
        mAutoCompleteTown.setThreshold(0);
        mAutoCompleteTown.setAdapter(mTownAdapter);

        mAutoCompleteTown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s1 = charSequence.toString();

                // A town query is also limited by the current street text, which performFiltering
                // reads itself.
                if (!s1.contains("entities.FoundTownEntity")) {
                    if (s1.length() >= mAutoCompleteTown.getThreshold()) {
                        mTownAdapter.getFilter().filter(charSequence);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
    }
    /**
     * AutoComplete list street item holder
     */
    private static class AutoCompleteListHolder {
        /**
         * One holder class serves both adapters. backgroundColor is filled only for town rows, so
         * street rows never touch it.
         */
        TextView mainText;
        TextView detailText;
        LinearLayout backgroundColor;
    }
    /**
     * AutoComplete Street adapter
     */
    private class StreetAdapter extends ArrayAdapter<FoundStreetEntity> {
        /**
         * Both adapters keep their own list field and override getCount and getItem to use it,
         * because their filters replace that list, not the one given to the superclass.
         */
        private final int mLayoutResourceId;
        private final DalStreet dbDalStreet;
        private List<FoundStreetEntity> mStreets;

        private StreetAdapter(@NonNull Context context, int resource, @NonNull List<FoundStreetEntity> objects) {
            super(context, resource, objects);
            this.mStreets = objects;
            mLayoutResourceId = resource;
            this.dbDalStreet = new DalStreet(context);
        }
        @Override
        public int getCount() {
            return mStreets.size();
        }

        @Override
        public FoundStreetEntity getItem(int position) {
            // A position outside the list gives null, not an exception, and callers check for it.
            if(position < mStreets.size()) return mStreets.get(position);
            else return null;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            AutoCompleteListHolder holder;

            // Rows are recycled: a new row is inflated and tagged with its holder only once, and
            // later calls reuse the tag.
            if (row == null) {
                LayoutInflater inflater = getLayoutInflater();
                row = inflater.inflate(mLayoutResourceId, parent, false);

                holder = new AutoCompleteListHolder();
                holder.mainText = row.findViewById(R.id.list_details_horizontal_text_main);
                holder.detailText = row.findViewById(R.id.list_details_horizontal_text_details);

                row.setTag(holder);
            }else {
                holder = (AutoCompleteListHolder) row.getTag();
            }
            //Dohvati iz liste
            FoundStreetEntity listEntity = getItem(position);

            if(listEntity != null) {
                holder.mainText.setText(listEntity.getStreetName());
                // The street's count appears in parentheses, so a count of 3 shows as "(3)".
                holder.detailText.setText(String.format("(%s)", listEntity.getNumCount()));
            }
            return row;
        }
        @NonNull
        @Override
        public Filter getFilter() {
            // Android runs performFiltering on a worker thread and publishResults on the main
            // thread. Because of that, the database search happens off the UI and the list is
            // swapped in only on the main thread.
            return new Filter() {
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    ArrayList<FoundStreetEntity> streetListEntities = (ArrayList<FoundStreetEntity>) filterResults.values;

                    // Null results empty the list in place, and any other results replace the list
                    // reference before the view is refreshed.
                    if (streetListEntities == null) {
                        mStreets.clear();
                    }else {
                        mStreets = streetListEntities;
                    }
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    List<FoundStreetEntity> filteredList;

                    // A null query gives no results. An empty query returns the current list, so
                    // what is shown stays the same. Other text searches the database by street
                    // name within mTownID, where 0 means no town is chosen.
                    if(charSequence == null) {
                        filteredList = new ArrayList<>();
                    }else {
                        if(charSequence.toString().isEmpty()) {
                            filteredList = mStreets;
                        }else {
                            String streetName = charSequence.toString();
                            filteredList = dbDalStreet.searchStreets(streetName, mTownID);
                        }
                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                    return filterResults;
                }
            };
        }
    }
    /**
     * AutoComplete Town adapter
     */
    private class TownAdapter extends ArrayAdapter<FoundTownEntity> {
        /**
         * Filled by the town filter and by setTownsForStreet. clearList empties it.
         */
        private List<FoundTownEntity> mTowns;
        private final int mLayoutResourceId;
        private final DalTown dbDalTown;

        private TownAdapter(@NonNull Context context, int resource, @NonNull List<FoundTownEntity> objects) {
            super(context, resource, objects);

            this.mTowns = objects;
            this.mLayoutResourceId = resource;
            this.dbDalTown = new DalTown(context);
        }
        @Override
        public int getCount() {
            return mTowns.size();
        }
        @Override
        public FoundTownEntity getItem(int position) {
            // Unlike the street adapter, this method has no bounds check, so the position must be
            // valid for the current list.
            return mTowns.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The item ID is the town entity's own ID, not its position.
            return mTowns.get(position).getId();
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            AutoCompleteListHolder holder;

            if (row == null) {
                LayoutInflater inflater = getLayoutInflater();
                row = inflater.inflate(mLayoutResourceId, parent, false);
                holder = new AutoCompleteListHolder();
                holder.mainText = row.findViewById(R.id.list_call_contact_autocomplete_text_view_status_value);
                holder.detailText = row.findViewById(R.id.list_call_contact_autocomplete_text_view_2);
                holder.backgroundColor = row.findViewById(R.id.list_call_contact_autocomplete_linear_layout);

                row.setTag(holder);
            }else {
                holder = (AutoCompleteListHolder) row.getTag();
            }
            //Dohvati iz liste
            FoundTownEntity townListEntity = getItem(position);

            if(townListEntity != null) {
                // Each row shows the town with its city in parentheses, "TownName (CityName)", and
                // the delivery days below it.
                holder.mainText.setText(String.format("%s (%s)", townListEntity.getTownName(), townListEntity.getCityName()));
                holder.detailText.setText(townListEntity.getDeliveryDays());

                // Both branches set the color because recycled rows keep the color of the town
                // they last showed. Without the white branch a recommended town's green would stay
                // on other towns.
                if(townListEntity.isRecommended()) {
                    holder.backgroundColor.setBackgroundColor(ContextCompat.getColor(row.getContext(), R.color.colorLightGreen));

                } else {
                    holder.backgroundColor.setBackgroundColor(ContextCompat.getColor(row.getContext(), R.color.colorWhite));
                }
            }
            return row;
        }
        private void setTownsForStreet() {
            // Both texts are read straight from the fields, so the result reflects what is typed
            // now, including a street just placed by the item click.
            String townName = mAutoCompleteTown.getText().toString();
            String streetName = mAutoCompleteAddress.getText().toString();

            mTowns = dbDalTown.queryTownsByStreetName(townName, streetName);
            notifyDataSetChanged();
        }
        /**
         * Resets the selected town as well as the list, so the next street search is no longer
         * limited to a town.
         */
        private void clearList() {
            mTownID = 0;
            mTowns.clear();
            notifyDataSetChanged();
        }
        @NonNull
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    ArrayList<FoundTownEntity> townListEntities = (ArrayList<FoundTownEntity>) filterResults.values;

                    // A null query also clears the selected town.
                    if (charSequence == null) {
                        mTownID = 0;
                    }

                    if (townListEntities == null) {
                        mTowns.clear();
                    }else {
                        mTowns = townListEntities;
                    }
                    notifyDataSetChanged();
                }
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    List<FoundTownEntity> filteredList;
                    // The street text is read on the filter thread when each query runs, so town
                    // results always follow the street entered at that moment.
                    String streetName = mAutoCompleteAddress.getText().toString();

                    // A null query lists towns for the street alone, or nothing when no street is
                    // entered. An empty query returns the current list unchanged. Other text is
                    // matched together with the street text.
                    if(charSequence == null) {

                        if(streetName.isEmpty()) {
                            filteredList = new ArrayList<>();
                        }else {
                            filteredList =  dbDalTown.queryTownsByStreetName("", streetName);
                        }

                    }else {
                        if(charSequence.toString().isEmpty()) {
                            filteredList = mTowns;
                        }else {
                            String townName = charSequence.toString();
                            filteredList = dbDalTown.queryTownsByStreetName(townName, streetName);
                        }
                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                    return filterResults;
                }
            };
        }
    }
}
