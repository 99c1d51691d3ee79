/*
 * Shows the saved recipient contacts in a searchable list and lets the user add, edit, delete or
 * call one of them. The list is read through DalCallContact into a ContactsAdapter, and it is
 * rebuilt whenever a child screen reports success. Tapping a row checks it, which swaps the add
 * button for a bottom bar of actions on that contact. showSelection switches between these two
 * states, and the search box, the launchers and the bar all call it. The search field narrows the
 * list by name prefix through the adapter's filter.
 */
package rs.torsalix.userapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;

import dal.DalCallContact;

import entities.CallContactEntity;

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
import rs.torsalix.userapp.base.BaseActivity;

public class MyRecipientsActivity extends BaseActivity implements IRecycleViewListener<CallContactEntity>, NavigationBarView.OnItemSelectedListener {

    private DalCallContact dbDalCallContact;
    private BottomNavigationView mBottomNavigationView;
    private FloatingActionButton mFloatingActionButtonAddNew;
    private DexRecycleView mRecyclerViewContact;
    private SearchView searchView;
    private ContactsAdapter mAdapter;


    /**
     * Adapter position of the last clicked row, or -1 before any click. The launcher callbacks and
     * the delete action use it to refresh or remove the checked row.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Result handler for the add and edit screens. RESULT_OK reloads the whole list from the
     * database so new or changed rows appear, and this replaces the adapter, which clears any
     * active filter. Any other result unchecks the checked contact, hides the action bar and
     * redraws only its row.
     */
    private final ActivityResultLauncher<Intent> contactActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadData();
                } else {
                    CallContactEntity callContactEntity = mAdapter.getCheckedItem();
                    if (callContactEntity != null) {
                        callContactEntity.setSelected(false);
                        showSelection(false);
                        mAdapter.notifyItemChanged(selectedPosition);
                    }
                }
            });
    /**
     * Result handler for the call screen. RESULT_OK closes this activity as well. Any other result
     * restores the unselected list state the same way as the contact launcher does.
     */
    private final ActivityResultLauncher<Intent> callActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    finish();
                } else {
                    CallContactEntity callContactEntity = mAdapter.getCheckedItem();
                    if (callContactEntity != null) {
                        callContactEntity.setSelected(false);
                        showSelection(false);
                        mAdapter.notifyItemChanged(selectedPosition);
                    }
                }
            });

    @Override
    public void initPermissions() {

    }


    @Override
    public void initViews() {
        // The layout is set before the localization is loaded and before any findViewById call,
        // because the lookups below need the inflated views.
        setContentView(R.layout.activity_my_recipients);
        LanguageHelper.loadLocalization(this);


        mToolbar = findViewById(R.id.act_my_recipients_toolbar);
        setSupportActionBar(mToolbar);

        mRecyclerViewContact = findViewById(R.id.act_my_recipients_recycle_view_contacts);
        mBottomNavigationView = findViewById(R.id.act_my_recipients_bottom_nav_view);
        // The action bar starts hidden because no contact is checked yet. showSelection(true)
        // reveals it.
        mBottomNavigationView.setVisibility(View.GONE);
        mFloatingActionButtonAddNew = findViewById(R.id.act_my_recipients_floating_button_add);
    }

    @Override
    public void initObjects() {
        dbDalCallContact = new DalCallContact(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(R.string.txt_my_contacts);
        }
    }

    @Override
    public void initListeners() {
        // The views are read here, so initViews must already have run, or these listeners would be
        // set on null references.
        mBottomNavigationView.setOnItemSelectedListener(this);

        mFloatingActionButtonAddNew.setOnClickListener(v -> {
            Intent addIntent = new Intent(MyRecipientsActivity.this, ContactActivity.class);
            // Mode 2: add a new contact
            addIntent.putExtra("Mode", 2);
            contactActivityLauncher.launch(addIntent);
        });
    }

    @Override
    public void initDataFromDB() {
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        // The search item expands its SearchView in place. The call still falls through to the
        // superclass.
        if (id == R.id.menu_search_item_search) {
            SearchView s = (SearchView) item.getActionView();
            if (s != null) {
                s.onActionViewExpanded();
            }

        } else if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search_item_search);
        searchView = (SearchView) item.getActionView();
        if (searchView != null) {

            // Turns the search field's text, cursor and underline white and sets its hint, because
            // the field sits on the toolbar.
            AutoCompleteTextView search_text = searchView.findViewById(com.google.android.material.R.id.search_src_text);
            search_text.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            // setTextCursorDrawable exists only from API 29, so older devices keep the default
            // cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                search_text.setTextCursorDrawable(getDrawable(R.drawable.r_color_cursor_white));
            }
            search_text.setBackground(getDrawable(R.drawable.single_line_white));
            search_text.setHint(getString(R.string.txt_search));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling.
                    // Filtering already happens on each keystroke.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every change in the text re-filters the adapter and drops the selection, so
                    // the action bar never refers to a row that the filter has hidden.
                    mAdapter.getFilter().filter(newText);
                    showSelection(false);
                    return true;
                }
            });}
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(CallContactEntity item, BaseRecyclerViewHolder<CallContactEntity> viewHolder) {
        selectedPosition = viewHolder.getBindingAdapterPosition();
        // The bar follows the item's selected flag as it stands after the click. A checked row
        // shows the actions, and an unchecked row hides them.
        showSelection(item.isSelected());
    }

    @Override
    public void deletedFromDb(CallContactEntity item, int position) {

    }

    /**
     * Called when a swipe-delete is undone. The restored contact comes back unchecked and without
     * the action bar.
     */
    @Override
    public void restoredToList(CallContactEntity Item, int position) {
        Item.setSelected(false);
        showSelection(false);
    }

    @Override
    public void removedFromList(int position) {
    }

    /**
     * Runs the bottom-bar action on the checked contact. Edit opens ContactActivity in mode 3 with
     * the contact's Id. Delete removes the row at selectedPosition behind an undo snackbar. Send
     * again opens CallActivity with the Id. Whatever the action, the contact is then unchecked and
     * the bar is hidden. Returning false when nothing is checked leaves the menu item unhandled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        CallContactEntity selected = mAdapter.getCheckedItem();

        if (selected != null) {
            int id = item.getItemId();
            if (id == R.id.menu_bottom_my_recipients_edit) {
                Intent editIntent = new Intent(MyRecipientsActivity.this, ContactActivity.class);
                // Mode 3: edit an existing contact
                editIntent.putExtra("Mode", 3);
                editIntent.putExtra("Id", selected.getId());
                contactActivityLauncher.launch(editIntent);
            } else if (id == R.id.menu_bottom_my_recipients_delete) {
                mAdapter.removeItemWithUndoSnackBar(selectedPosition);
            } else if (id == R.id.menu_bottom_my_recipients_send_again) {
                Intent callIntent = new Intent(MyRecipientsActivity.this, CallActivity.class);
                callIntent.putExtra("Id", selected.getId());
                callActivityLauncher.launch(callIntent);
            }
            mAdapter.setSelected(selected, false, false);
            showSelection(false);
            return true;
        }
        return false;
    }


    private void loadData() {
        try {
            // Loads only rows whose Type is RECIPIENT, ordered by Name. The where fragment is
            // passed as raw text.
            List<CallContactEntity> mData = dbDalCallContact.getAllData(" Type = 'RECIPIENT'", "Name", null);
            Log.d("rs.torsalix.userapp", "initDataFromDB: " + mData.size());

            // A new adapter is built on each load instead of updating the old one, so the list and
            // its filter state always start fresh from the query result. The last argument is a
            // color resource id, not a color value.
            mAdapter = new ContactsAdapter(
                    this,
                    this,
                    mData,
                    dbDalCallContact,
                    R.color.colorLightGray);

            mRecyclerViewContact.setAdapter(mAdapter);
        } catch (Exception e) {
            // Any failure while reading or binding is shown to the user as an error dialog with
            // the exception message. The list then keeps its previous adapter.
            DialogBoxHelper.showDialog(this, "", e.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    /**
     * With a selection, the add button is hidden and swipe-delete is turned off, so a swipe cannot
     * act on the list while row actions are offered. Without one, the bar goes away and
     * swipe-delete returns. The add button comes back only while the search view is collapsed, so
     * it stays hidden during a search.
     */
    private void showSelection(boolean show) {
        if (show) {
            mFloatingActionButtonAddNew.hide();
            mBottomNavigationView.setVisibility(View.VISIBLE);
            mRecyclerViewContact.setUseSwipeDelete(false);
        } else {
            mBottomNavigationView.setVisibility(View.GONE);
            mRecyclerViewContact.setUseSwipeDelete(true);
            if (searchView.isIconified()) {
                mFloatingActionButtonAddNew.show();
            }
        }
    }


    /**
     * Binds contacts to rows and filters them by name. The checked state is drawn as a background
     * color.
     */
    public static class ContactsAdapter extends BaseRecycleViewAdapter<CallContactEntity> {
        /**
         * Color resource id for checked rows. It is resolved to an actual color on each bind.
         */
        private final int selectedColor;


        protected ContactsAdapter(Context context, IRecycleViewListener<CallContactEntity> viewListener, List<CallContactEntity> dataset, DalCore<CallContactEntity> dal, int selectedColor) {
            super(context, viewListener, dataset, dal, true);
            this.selectedColor = selectedColor;
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder<CallContactEntity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_detail_vertical_checkbox, parent, false);
            return new ContactViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseRecyclerViewHolder<CallContactEntity> holder, int position) {
            CallContactEntity item = getItem(position);
            final ContactViewHolder myHolder = (ContactViewHolder) holder;

            if (item != null) {
                myHolder.textViewMain.setText(item.getName());
                // Builds an address line such as "Main 12, Springfield" from street name, number
                // and town. Null parts are printed as the text "null".
                String mDetails = String.format("%s %s, %s", item.getStreetName(), item.getStreetNumber(), item.getTown());
                myHolder.textViewDetails.setText(mDetails);

                // Checked rows get selectedColor and all other rows are transparent. Both branches
                // must set the color, because recycled holders keep the background of the row they
                // showed before.
                int color = item.isSelected() ? selectedColor : R.color.colorTransparent;
                myHolder.backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, color));

            }

        }

        /**
         * Keeps the contacts whose name starts with the filter text, ignoring case and keeping the
         * source order. For example, "mar" keeps "Marko" but not "Amar". An empty filter keeps
         * every contact with a name. Contacts with a null name are always left out.
         */
        @Override
        public List<CallContactEntity> doFilter(List<CallContactEntity> allData, String filterValue) {
            List<CallContactEntity> tempList = new ArrayList<>();
            // The lowercasing uses the default locale, on both the filter text and each name.
            String searchString = filterValue.toLowerCase();

            for (int i = 0; i < allData.size(); i++) {
                CallContactEntity item = allData.get(i);
                String name = item.getName();
                if (name == null) continue;
                boolean found = name.toLowerCase().startsWith(searchString);

                if (found) {
                    tempList.add(item);
                }
            }

            return tempList;
        }

    }

    /**
     * Holds the row views so that binding does not repeat the lookups.
     */
    private static class ContactViewHolder extends BaseRecyclerViewHolder<CallContactEntity> {
        private final ConstraintLayout backgroundLayout;
        private final TextView textViewMain;
        private final TextView textViewDetails;

        public ContactViewHolder(View view) {
            super(view);
            backgroundLayout = view.findViewById(R.id.list_details_vertical_checkbox_main_layout);
            textViewMain = view.findViewById(R.id.list_details_vertical_checkbox_text_main);
            textViewDetails = view.findViewById(R.id.list_details_vertical_checkbox_text_details);
            // The row layout's checkbox image is hidden, because selection here is shown only by
            // the row background.
            ImageView imageView = view.findViewById(R.id.list_details_vertical_checkbox_checkbox);
            imageView.setVisibility(View.GONE);

        }
    }

}
