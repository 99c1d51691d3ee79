/*
 * Lets the user pick a device phone contact and returns it to the calling activity as a
 * CallContactViewModel. initDataFromDB starts PhoneBookLoadAsyncTask, whose result arrives in
 * onAsyncTaskFinish. There the contact list is put into a PhoneBookAdapter on the RecyclerView,
 * and any failure closes the screen. Typing in the toolbar search view filters the list by name
 * prefix through the adapter. Tapping a row matches the contact's address through
 * FoundAddressEntity.findAddress, sets the result with RESULT_OK and finishes.
 */
package rs.torsalix.userapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asyncTasks.PhoneBookLoadAsyncTask;

import entities.FoundAddressEntity;
import entities.PhoneContactEntity;

import enums.TaskCodes;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.base.IAsyncTaskWithResult;
import rs.torsalix.corelibrary.baseViewHolders.BaseRecycleViewAdapter;
import rs.torsalix.corelibrary.baseViewHolders.BaseRecyclerViewHolder;
import rs.torsalix.corelibrary.baseViewHolders.IRecycleViewListener;
import rs.torsalix.corelibrary.dal.DalCore;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;

import viewModel.CallContactViewModel;

public class PhoneBookActivity extends BaseActivity implements IAsyncTaskWithResult, IRecycleViewListener<PhoneContactEntity> {

    private RecyclerView lstContacts;
    private PhoneBookAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_phone_book);
        LanguageHelper.loadLocalization(this);
        mToolbar = findViewById(R.id.act_phone_book_toolbar);
        setSupportActionBar(mToolbar);
        lstContacts = findViewById(R.id.act_phone_book_recycle_view_contacts);
    }


    @Override
    public void initObjects() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(R.string.txt_phonebook);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initPermissions() {
    }

    @Override
    public void initDataFromDB() {
        // A weak reference lets the activity be garbage collected even while the task is still
        // running.
        WeakReference<Context> weakReferenceContext = new WeakReference<>(this);
        new PhoneBookLoadAsyncTask(weakReferenceContext, this).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than search, including the home arrow, closes the screen; returning true
        // reports every item as handled.
        if (item.getItemId() == R.id.menu_search_item_search) {
            SearchView searchView = (SearchView) item.getActionView();
            if (searchView != null) {
                searchView.onActionViewExpanded();
            }
        } else {
            finish();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search_item_search).getActionView();
        if (searchView != null) {
            // The text field inside SearchView is looked up by the material library's id so its
            // text, cursor and underline can be restyled in white.
            AutoCompleteTextView searchAutoCompleteTextView = searchView.findViewById(com.google.android.material.R.id.search_src_text);
            searchAutoCompleteTextView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            // setTextCursorDrawable exists only from API 29, so older versions keep the default
            // cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                searchAutoCompleteTextView.setTextCursorDrawable(getDrawable(R.drawable.r_color_cursor_white));
            }
            searchAutoCompleteTextView.setBackground(getDrawable(R.drawable.single_line_white));
            searchAutoCompleteTextView.setHint(getString(R.string.txt_search));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling, since
                    // filtering already runs on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The adapter exists only after the contacts have been loaded
                    if (mAdapter != null) {
                        mAdapter.getFilter().filter(newText);
                    }
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    private CallContactViewModel convertToViewModel(PhoneContactEntity value) {
        // A null contact yields an empty model. Name, phone and email are copied whenever a
        // contact is given. The address fields are filled only when findAddress returns a match
        // for the town, street name, pttNo and street number.
        CallContactViewModel model = new CallContactViewModel(this);
        if (value != null) {
            String townName = value.getTown();
            String streetName = value.getStreetName();
            String pttNo = value.getPttNo();
            String streetNumber = value.getStreetNumber();
            FoundAddressEntity foundAddressEntity = FoundAddressEntity.findAddress(townName, streetName, pttNo, streetNumber, this);
            model.setName(value.getDisplayName());
            model.setCPhone(value.getPhone());
            model.setCName(value.getDisplayName());
            model.setEmail(value.getEmail());
            if (foundAddressEntity != null) {
                model.setTown(foundAddressEntity.getTownName());
                model.setTownID(foundAddressEntity.getTownID());
                model.setStreetName(foundAddressEntity.getStreetName());
                model.setStreetNumber(foundAddressEntity.getStreetNumber());
            }
        }
        return model;
    }

    @Override
    public void onAsyncTaskFinish(int requestId, int resultCode, String message, Intent data) {
        // Success needs result code 0, the phone book request id and a non-null intent; the
        // contacts arrive in the PersonList extra.
        if (resultCode == 0 && requestId == TaskCodes.PHONE_BOOK_IMPORT && data != null) {
            ArrayList<PhoneContactEntity> phoneContacts = (ArrayList<PhoneContactEntity>) data.getSerializableExtra("PersonList");
            mAdapter = new PhoneBookAdapter(this, this, phoneContacts, null);
            lstContacts.setAdapter(mAdapter);
        } else {
            // An empty message falls back to the generic init error text, and in both cases the
            // screen closes.
            if (message.isEmpty()) {
                DialogBoxHelper.showToastLong(this, getString(R.string.msg_error_activity_init));
            } else {
                DialogBoxHelper.showToastLong(this, message);
            }
            finish();
        }
    }

    @Override
    public void onItemClick(PhoneContactEntity value, BaseRecyclerViewHolder<PhoneContactEntity> holder) {
        // The chosen contact goes back to the caller in the CallContactViewModel extra, and this
        // screen closes.
        CallContactViewModel model = convertToViewModel(value);
        Intent data = new Intent();
        data.putExtra("CallContactViewModel", model);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void removedFromList(int position) {
    }

    @Override
    public void deletedFromDb(PhoneContactEntity value, int position) {
    }

    @Override
    public void restoredToList(PhoneContactEntity value, int position) {
    }

    public static class PhoneBookAdapter extends BaseRecycleViewAdapter<PhoneContactEntity> {

        private PhoneBookAdapter(Context ctx, IRecycleViewListener<PhoneContactEntity> listener, List<PhoneContactEntity> list, DalCore<PhoneContactEntity> dbDal) {
            super(ctx, listener, list, dbDal, false);
        }

        @Override
        public BaseRecyclerViewHolder<PhoneContactEntity> onCreateViewHolder(ViewGroup parent, final int viewType) {
            // Each row is inflated from list_phone_book, and PhoneBookViewHolder keeps references
            // to its child views.
            View listEntity = inflater.inflate(R.layout.list_phone_book, parent, false);
            return new PhoneBookViewHolder(listEntity);
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            PhoneBookViewHolder mHolder = (PhoneBookViewHolder) holder;
            PhoneContactEntity entity = getItem(position);
            if (entity != null) {
                mHolder.contactName.setText(entity.getDisplayName());
                mHolder.phoneNumber.setText(entity.getPhone());
                mHolder.address.setText(entity.getAddress());
                mHolder.email.setText(entity.getEmail());
                // Shows the contact's photo file when it exists on disk, otherwise the default
                // user icon; the file is decoded at full size on every bind.
                File f = new File(entity.getPhotoPath());
                if (f.exists()) {
                    Bitmap selectedBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    mHolder.contactImage.setImageBitmap(selectedBitmap);
                } else {
                    mHolder.contactImage.setImageResource(R.mipmap.ic_user);
                }
            }
        }

        @Override
        public List<PhoneContactEntity> doFilter(List<PhoneContactEntity> valueList, String text) {
            List<PhoneContactEntity> filterList = new ArrayList<>();
            for (int i = 0; i < valueList.size(); i++) {
                text = text.toLowerCase();
                final PhoneContactEntity entity = valueList.get(i);
                if (entity.getDisplayName() != null && entity.getDisplayName().toLowerCase().startsWith(text)) {
                    filterList.add(entity);
                }
            }
            return filterList;
        }


    }

    private static class PhoneBookViewHolder extends BaseRecyclerViewHolder<PhoneContactEntity> {
        TextView contactName, phoneNumber, address, email;
        ImageView contactImage;

        public PhoneBookViewHolder(View itemView) {
            super(itemView);
            contactImage = itemView.findViewById(R.id.list_phone_book_image_view_photo);
            contactName = itemView.findViewById(R.id.list_phone_book_text_view_name);
            phoneNumber = itemView.findViewById(R.id.list_phone_book_text_view_phone);
            address = itemView.findViewById(R.id.list_phone_book_text_view_address);
            email = itemView.findViewById(R.id.list_phone_book_text_view_email);
        }
    }
}
