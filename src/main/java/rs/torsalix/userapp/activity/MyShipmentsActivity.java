/*
 * Shows the user's stored shipment traces in three tabs (all, type 2, type 3) read from the local
 * database. Each tab carries a badge with the count of entries still marked new, and a single
 * shipment code can be looked up through the web API. initObjects sets the database name and
 * version before DalShipmentTrace is built, and initDataFromDB then loads every row once to build
 * the pager adapter and the first badges. After that, tab selection, onResume, a broadcast
 * receiver and the fragment callbacks reload only the visible tab through reLoadFragment. A
 * tracking search goes out through WepApiCalls, and its result returns in onWebApiTaskFinish,
 * which opens TrackTraceActivity.
 */
package rs.torsalix.userapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import dal.DataBase;
import dal.DalShipmentTrace;
import dal.DalUserAccount;

import entities.ShipmentTraceEntity;
import entities.UserAccountEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import rs.torsalix.corelibrary.controls.DexViewPager;
import rs.torsalix.corelibrary.dal.DalCore;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.utils.ValidationHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.fragment.MyShipmentFragment;

import viewModel.ShipmentStatusViewModel;

import webApiModels.TrackRequest;
import webApiModels.TrackResponse;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

/**
 * Serves as the callback target both for the tab fragments
 * (MyShipmentFragment.IMyShipmentFragment) and for the web API calls (IWebApiResult).
 */
public class MyShipmentsActivity extends BaseActivity implements MyShipmentFragment.IMyShipmentFragment, IWebApiResult {

    private DalShipmentTrace dbDalShipmentTrace;
    private TabLayout mTabLayout;
    private DexViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    /**
     * Registered in onResume and unregistered in onPause, so broadcast-driven list and badge
     * refreshes happen only while the screen is in the foreground; null means no receiver is
     * registered.
     */
    private BroadcastReceiver mUpdateUIReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_tab_base);
        LanguageHelper.loadLocalization(this);
        mViewPager = findViewById(R.id.act_tab_base_view_pager);
        mTabLayout = findViewById(R.id.act_tab_base_tab_layout);
        mToolbar = findViewById(R.id.act_tab_base_toolbar);
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initObjects() {
        // Sets the shared database name and version on DalCore before the DAL object below is
        // created.
        DalCore.setDbName(DataBase.DB_NAME);
        DalCore.setDBVersion(DataBase.DB_VERSION);
        dbDalShipmentTrace = new DalShipmentTrace(this);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(R.string.txt_my_shipments);
        }
    }

    @Override
    public void initListeners() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swipe is off between onItemRemoved and the next onItemRestored or onItemChanged;
                // a tab selected in that window does not reload its fragment.
                if(mViewPager.isEnableSwipe()) {
                    int selectedTabIndex = tab.getPosition();
                    reLoadFragment(selectedTabIndex);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initDataFromDB() {
        try {
            // Argument 1 means no Type filter, so the adapter gets every row and derives the two
            // filtered tabs from it in getItem.
            List<ShipmentTraceEntity> allData = loadData(1);
            mTabPagerAdapter = new TabPagerAdapter(this, allData, getSupportFragmentManager());
            mViewPager.setAdapter(mTabPagerAdapter);
            // The tabs are created from the adapter here, with titles from getPageTitle, so badges
            // can only be set after this call.
            mTabLayout.setupWithViewPager(mViewPager);
            setTabBadgeCount(allData);
        } catch (Exception ex) {
            // Any failure while building the pager shows the error and closes the activity when OK
            // is pressed.
            DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, ((dialog, which) -> finish()));
        }
    }

    @Override
    public void initPermissions() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_shipments, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_search_item_search) {
            clearAll();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemChanged(int count, boolean status) {
        mViewPager.setEnableSwipe(true);
        tabEnable(true);
        loadBadges();
    }

    @Override
    public void onItemRemoved() {
        // Locks both swiping and tab taps so the visible fragment stays on screen until
        // onItemRestored or onItemChanged unlocks them.
        mViewPager.setEnableSwipe(false);
        tabEnable(false);
    }

    @Override
    public void onItemRestored() {
        mViewPager.setEnableSwipe(true);
        tabEnable(true);
    }

    @Override
    public void onSearchCode(String code, int selectedTab) {
        // selectedTab is not used; the code is validated and looked up the same way from any tab.
        search(code);
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if onPause has not already done so; onPause nulls the field, which
        // prevents a second unregister.
        if (mUpdateUIReceiver != null) {
            unregisterReceiver(mUpdateUIReceiver);
            mUpdateUIReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the field after unregistering lets onDestroy and the next onResume see that no
        // receiver is registered.
        if (mUpdateUIReceiver != null) {
            unregisterReceiver(mUpdateUIReceiver);
            mUpdateUIReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selected tab is read here. Later broadcasts reload the tab selected when they arrive.
        int tabPosition = mTabLayout.getSelectedTabPosition();
        reLoadFragment(tabPosition);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("rs.torsalix.userapp.pullnotificationtask");
        mUpdateUIReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("rs.torsalix.userapp", "MyShipmentsActivity. PullNotificationTask on broadcast receive: Update UI!");
                reLoadFragment(mTabLayout.getSelectedTabPosition());
                loadBadges();
            }
        };
        // On API 33 and later the exported flag is passed explicitly; earlier versions use the
        // overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mUpdateUIReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mUpdateUIReceiver, intentFilter);
        }
    }

    @Override
    public void onWebApiTaskFinish(int actionId, Intent data) {
        // Success is reported through the Result extra, and on failure the ResponseMessage extra
        // is shown instead; a null TrackResponse on success shows nothing.
        if (data.getBooleanExtra("Result", false)) {
            try {
                TrackResponse response = (TrackResponse) data.getSerializableExtra("TrackResponse");
                if (response != null) {
                    ShipmentStatusViewModel shipmentStatusViewModel = new ShipmentStatusViewModel(this, response);
                    Intent intent = new Intent(this, TrackTraceActivity.class);
                    intent.putExtra("ShipmentStatusViewModel", shipmentStatusViewModel);
                    startActivity(intent);
                }
            } catch (Exception ex) {
                DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            }
        } else {
            DialogBoxHelper.showDialog(this, "", data.getStringExtra("ResponseMessage"), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    //region PRIVATE METHODS
    // Blocks or allows touches on the tab views
    private void tabEnable(boolean enable) {
        // Child 0 of the TabLayout is the strip that holds one view per tab, so each tab view is
        // reached through it.
        LinearLayout tabStrip = ((LinearLayout) mTabLayout.getChildAt(0));
        if(!enable) {
            for(int i = 0; i < tabStrip.getChildCount(); i++) {
                // Returning true consumes each touch, so taps on a tab do nothing.
                tabStrip.getChildAt(i).setOnTouchListener((v, event) -> {
                    return true;
                });
            }
        } else {
            for(int i = 0; i < tabStrip.getChildCount(); i++) {
                // Returning false passes touches on to the tab's normal click handling.
                tabStrip.getChildAt(i).setOnTouchListener((v, event) -> {
                    return false;
                });
            }
        }
    }

    /**
     * tabNumber 1 loads all rows; any other value becomes a Type filter, so 2 gives the where
     * clause "Type = 2". Rows come newest first by InsertTime. If the query throws, the method
     * shows a toast and returns null, so every caller checks for null.
     */
    private List<ShipmentTraceEntity> loadData(int tabNumber) {
        try {
            List<ShipmentTraceEntity> data;
            if (tabNumber == 1) {
                data = dbDalShipmentTrace.getAllData("", "InsertTime DESC", null);
            } else {
                data = dbDalShipmentTrace.getAllData("Type = " + tabNumber, "InsertTime DESC", null);
            }
            return data;
        } catch (Exception ex) {
            DialogBoxHelper.showToastLong(this, ex.getMessage());
        }
        return null;
    }

    private void reLoadFragment(int selectedTabIndex) {
        // Null when the fragment for this position has not been created yet, in which case nothing
        // is reloaded.
        MyShipmentFragment fragment = (MyShipmentFragment) mTabPagerAdapter.getFragment(selectedTabIndex);
        if (fragment != null) {
            List<ShipmentTraceEntity> data;
            // Maps the tab index to the loadData argument: 0 to 1 (all rows), 1 to 2, and any
            // other index to 3.
            if (selectedTabIndex == 0) {
                data = loadData(1);
            } else if (selectedTabIndex == 1) {
                data = loadData(2);
            } else {
                data = loadData(3);
            }
            if (data != null) {
                fragment.reLoadData(data);
            }
        }
    }

    /**
     * Always reloads all rows, since the counts for every tab's badge come from the full list.
     */
    private void loadBadges() {
        try {
            List<ShipmentTraceEntity> data = loadData(1);
            if (data != null) {
                setTabBadgeCount(data);
            }
        } catch (Exception ex) {
            DialogBoxHelper.showToastLong(this, ex.getMessage());
        }
    }

    private void setTabBadgeCount(List<ShipmentTraceEntity> data) {
        // Counts only entries still marked new, and tab 0 shows their sum. Example: two new type 2
        // rows and one new type 3 row give badges 3, 2 and 1. A count of 0 removes that tab's
        // badge instead of showing zero.
        int fromMeCount = (int) data.stream().filter(x -> x.getType() == 2 && x.isNew()).count();
        int forMeCount = (int) data.stream().filter(x -> x.getType() == 3 && x.isNew()).count();
        int allCount = fromMeCount + forMeCount;
        TabLayout.Tab allTab = mTabLayout.getTabAt(0);
        if (allTab != null) {
            if (allCount > 0) {
                allTab.getOrCreateBadge().setNumber(allCount);
            } else {
                allTab.removeBadge();
            }
        }
        TabLayout.Tab fromMeTab = mTabLayout.getTabAt(1);
        if (fromMeTab != null) {
            if (fromMeCount > 0) {
                fromMeTab.getOrCreateBadge().setNumber(fromMeCount);
            } else {
                fromMeTab.removeBadge();
            }
        }
        TabLayout.Tab forMeTab = mTabLayout.getTabAt(2);
        if (forMeTab != null) {
            if (forMeCount > 0) {
                forMeTab.getOrCreateBadge().setNumber(forMeCount);
            } else {
                forMeTab.removeBadge();
            }
        }
    }

    private void search(String currentSearchValue) {
        // Blank or whitespace-only input such as "  " gets the info dialog; otherwise the
        // upper-cased code must pass validateBarCode before any network call is made.
        currentSearchValue = currentSearchValue.toUpperCase();
        if (currentSearchValue.trim().isEmpty()) {
            DialogBoxHelper.showDialog(this, getString(R.string.txt_info), getString(R.string.msg_error_no_shipment_code), DialogBoxSeverity.INFO, DialogBoxButtons.OK, null);
            return;
        }
        if (!ValidationHelper.validateBarCode(currentSearchValue)) {
            DialogBoxHelper.showDialog(this, "", getString(R.string.msg_barcode_parcel_error), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            return;
        }
        performSearch(this, currentSearchValue);
    }

    private void performSearch(Context activity, String currentS) {
        try {
            DalUserAccount dalUserAccount = new DalUserAccount(this);
            // The track request is made for the default user account stored in the local database.
            UserAccountEntity defaultUser = dalUserAccount.getDefaultUser();
            TrackRequest request = new TrackRequest(defaultUser.getUserID(), currentS);
            // This activity is passed as the IWebApiResult, so the response comes back through
            // onWebApiTaskFinish.
            WepApiCalls calls = new WepApiCalls(activity, this);
            boolean shouldCancelPullNotificationTask = false;
            calls.webApiGetTrackNTrace(request, shouldCancelPullNotificationTask);
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogBoxHelper.showDialog(activity, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    private void clearAll() {
        // Every row is loaded so that entries on all tabs are cleared, not only those on the
        // visible tab.
        List<ShipmentTraceEntity> data = loadData(1);
        if (data != null) {
            data.forEach((item) -> {
                try {
                    // Only rows still marked new are written; a failing update is printed and the
                    // loop goes on with the next row.
                    if (item.isNew()) {
                        item.setNew(false);
                        dbDalShipmentTrace.updateData(item, null);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            // Each item was already set to not new in memory, so the badges recomputed from this
            // list all drop to zero without another query.
            setTabBadgeCount(data);
            reLoadFragment(mTabLayout.getSelectedTabPosition());
        }
    }
    //endregion

    //region TAB PAGER ADAPTER
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * The title order fixes the tab order: 0 all, 1 from me, 2 for me; getCount returns 3 to
         * match.
         */
        private static final int[] TAB_TITLES = new int[]{R.string.txt_all, R.string.txt_from_me, R.string.txt_for_me};
        private final Context context;
        /**
         * One slot per tab, starting as null and filled when a fragment is created or restored, so
         * reLoadFragment can reach it.
         */
        private final List<Fragment> fragments;
        /**
         * The full list from initDataFromDB; tabs 1 and 2 filter it by type when their fragment is
         * first created.
         */
        private final List<ShipmentTraceEntity> shipmentTraceEntityList;

        public TabPagerAdapter(Context context, List<ShipmentTraceEntity> shipmentTraceEntityList, FragmentManager fm) {
            // Only the visible page's fragment is resumed; the others go no further than started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.context = context;
            this.shipmentTraceEntityList = shipmentTraceEntityList;
            this.fragments = new ArrayList<>(Collections.nCopies(TAB_TITLES.length, (Fragment) null));
        }

        /**
         * Returns null for a position whose fragment has not been instantiated yet.
         * reLoadFragment then skips the reload.
         */
        public Fragment getFragment(final int position) {
            return position > fragments.size() - 1 ? null : fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns a fragment the FragmentManager already holds and calls
            // getItem only when there is none, so recording it here keeps each slot correct after
            // the activity is recreated.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            MyShipmentFragment myShipmentFragment, existingFragment;
            if (position == 0) {
                // Tab 0 gets a copy of the whole list, and the other tabs get new lists filtered
                // to Type 2 or 3; the second argument matches the loadData tab number.
                myShipmentFragment = MyShipmentFragment.newInstance(new ArrayList<>(shipmentTraceEntityList), 1);
                existingFragment = myShipmentFragment;
            } else {
                if (position == 1) {
                    myShipmentFragment = MyShipmentFragment.newInstance(shipmentTraceEntityList.stream().filter(st -> st.getType() == 2).collect(Collectors.toCollection(ArrayList::new)), 2);
                } else {
                    myShipmentFragment = MyShipmentFragment.newInstance(shipmentTraceEntityList.stream().filter(st -> st.getType() == 3).collect(Collectors.toCollection(ArrayList::new)), 3);

                }
                existingFragment = myShipmentFragment;
            }
            fragments.set(position, myShipmentFragment);
            return existingFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be 0 to 2, or the array access throws.
            return context.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
    //endregion
}
