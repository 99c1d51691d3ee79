/*
 * Runs the home screen: a navigation drawer and a bottom bar open other screens, and some of those
 * screens need account checks first. A looping image slider shows the PNG files from the app's
 * HomePage folder. The slider's page list has a mirror page at each end. Page-change callbacks
 * track the adapter position, keep the dot indicator in step, and jump off a mirror page once
 * scrolling settles. A Handler moves the slider forward every ten seconds while the activity is
 * resumed. Badges for new shipments and for disabled notifications are redrawn on each resume and
 * whenever the pull-notification broadcast arrives, and back needs two presses within four seconds
 * to exit.
 */
package rs.torsalix.userapp.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;

import dal.DalShipmentTrace;
import dal.DalUserAccount;

import entities.ShipmentTraceEntity;
import entities.UserAccountEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import receivers.UserPresentReceiver;

import rs.torsalix.corelibrary.controls.SafeImageView;
import rs.torsalix.corelibrary.utils.FileUtils;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.fragment.HomePageFragment;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        ViewPager.OnPageChangeListener, NavigationBarView.OnItemSelectedListener {

    // ms
    private static final int SLIDE_TIMEOUT_MILLS = 10_000;
    /**
     * This is the window after a first back press during which a second press finishes the
     * activity.
     */
    private static final int EXIT_TIMEOUT_MILLS = 4_000;

    private Handler mAutoSlideHandler;
    private Runnable mAutoSliderRunnable = null;
    private Handler mAppExitHandler;
    private Runnable mAppExitRunnable = null;
    /**
     * This is true from a first back press until either the second press or the delayed reset
     * posted with EXIT_TIMEOUT_MILLS.
     */
    private boolean mExit = false;

    /**
     * This is the adapter position counting the mirror pages: 1 is the first real image, and 0 and
     * getCount()-1 are the mirrors.
     */
    private int mCurrentFragmentPosition;
    private HomePageFragmentAdapter mAdapterViewPager;

    private DrawerLayout mDrawerMenu;
    private NavigationView mNavigationView;
    private BottomNavigationView mBottomNavigationView;
    private ViewPager mSlideViewPager;
    private LinearLayout mDotsLayout;
    /**
     * There is one dot per real image, and dot i matches adapter position i+1.
     */
    private TextView[] mSliderDots;
    private ImageView settingsItem;
    private TextView myShipmentsItem;

    private DalShipmentTrace dbDalShipmentTraceTrace;
    /**
     * It is registered in onResume and unregistered in onPause or stop, so broadcasts only refresh
     * badges while the activity is resumed.
     */
    private BroadcastReceiver mUpdateUIReceiver;
    private UserPresentReceiver mReceiverSCREENON;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // This receiver lives from onCreate to onDestroy, unlike mUpdateUIReceiver, which only
        // lives while the activity is resumed.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        mReceiverSCREENON = new UserPresentReceiver();
        // From Android 13 the overload with an export flag is used; older releases get the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(mReceiverSCREENON, intentFilter, RECEIVER_EXPORTED);
        else {
            registerReceiver(mReceiverSCREENON, intentFilter);
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_main);

        LanguageHelper.loadLocalization(this);

        mToolbar = findViewById(R.id.act_main_toolbar);
        setSupportActionBar(mToolbar);
        mDrawerMenu = findViewById(R.id.act_main_drawer_navigation);
        mNavigationView = findViewById(R.id.act_main_nav_view);
        mBottomNavigationView = findViewById(R.id.act_main_drawer_bottom_nav_view);
        mSlideViewPager = findViewById(R.id.act_main_drawer_viewpager);
        mDotsLayout = findViewById(R.id.act_main_drawer_dots_layout);

        // These drawer action views are the settings icon and the shipment counter that
        // createBadges updates later. They can only be found after setContentView has inflated the
        // drawer.
        settingsItem = (ImageView) MenuItemCompat.getActionView(mNavigationView.getMenu().findItem(R.id.menu_drawer_settings));
        myShipmentsItem = (TextView) MenuItemCompat.getActionView(mNavigationView.getMenu().findItem(R.id.menu_drawer_my_shipments));
    }

    @Override
    public void initObjects() {
        // It is created before the try, so the back callback can still post to it if slider setup
        // throws.
        mAppExitHandler = new Handler();
        try {
            // The toggle ties the toolbar's drawer icon to the drawer, and syncState makes the
            // icon match the drawer's current state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerMenu, R.string.txt_none, R.string.txt_none);
            mDrawerMenu.addDrawerListener(toggle);
            toggle.setDrawerIndicatorEnabled(true);
            toggle.syncState();

            // It is kept for the activity's lifetime because createBadges queries it on every
            // resume and every broadcast.
            dbDalShipmentTraceTrace = new DalShipmentTrace(this);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(R.layout.actionbar_default);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayUseLogoEnabled(false);
            }

            File imagesDir = FileUtils.getAppFilesDir(this, "/HomePage");
            List<File> files = new ArrayList<>();
            // Taking only files with .png extension
            File[] filtered = imagesDir.listFiles(pathname -> pathname.getName().endsWith(".png"));
            // listFiles returns null when the folder can't be listed; files then stays empty and
            // no dots or pages are built.
            if (filtered != null) {
                files = Arrays.asList(filtered);
                // Sorting by path fixes the slide order, because listFiles returns files in no set
                // order.
                Collections.sort(files);
            }


            int imagesCount = files.size();
            mSliderDots = new TextView[imagesCount];
            for (int i = 0; i < mSliderDots.length; i++) {
                mSliderDots[i] = new TextView(this);
                mSliderDots[i].setText(Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY));
                mSliderDots[i].setTextSize(35);
                mSliderDots[i].setTextColor(ContextCompat.getColor(this, R.color.colorGray));
                mDotsLayout.addView(mSliderDots[i]);
            }

            // One extra page on each side so the slider can wrap around
            List<HomePageFragment> fragments = new ArrayList<>();
            // With 3 images this builds 5 pages showing images 3,1,2,3,1 through
            // getImageByPosition; with no images the loop never runs and the pager gets an empty
            // list.
            for (int i = 0; imagesCount > 0 && i < imagesCount + 2; i++) {
                fragments.add(HomePageFragment.newInstance(getImageByPosition(files, i)));
            }

            mAdapterViewPager = new HomePageFragmentAdapter(getSupportFragmentManager(), fragments);
            mSlideViewPager.setAdapter(mAdapterViewPager);
            mSlideViewPager.setPageTransformer(true, new DepthPageTransformer());
            // Starts on the first real image rather than on the leading mirror page.
            mCurrentFragmentPosition = 1;
            mSlideViewPager.setCurrentItem(mCurrentFragmentPosition, false);
            // Skipped when there are no images, since there would be no dot to mark.
            if (imagesCount > 0) {
                setSliderCurrentDotIndicator(mCurrentFragmentPosition);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            DialogBoxHelper.showToastLong(this, ex.getMessage());
        }
    }

    @Override
    public void initListeners() {
        mNavigationView.setNavigationItemSelectedListener(this);
        mSlideViewPager.addOnPageChangeListener(this);
        mBottomNavigationView.setOnItemSelectedListener(this);

        // The header holds social profile icons. Each opens its page with ACTION_VIEW and shows a
        // toast if starting the activity throws.
        View navigationHeader = mNavigationView.getHeaderView(0);
        SafeImageView imgInstagram = navigationHeader.findViewById(R.id.header_drw_main_image_view_instagram);
        imgInstagram.setOnSafeClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplecourier/")));
            } catch (Exception ex) {
                ex.printStackTrace();
                DialogBoxHelper.showToastLong(this, ex.getMessage());
            }
        });

        SafeImageView imgFacebook = navigationHeader.findViewById(R.id.header_drw_main_image_view_facebook);
        imgFacebook.setOnSafeClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplecourier")));
            } catch (Exception ex) {
                ex.printStackTrace();
                DialogBoxHelper.showToastLong(this, ex.getMessage());
            }
        });

        SafeImageView imgLinkedin = navigationHeader.findViewById(R.id.header_drw_main_image_view_linkedin);
        imgLinkedin.setOnSafeClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/examplecourier/")));
            } catch (Exception ex) {
                ex.printStackTrace();
                DialogBoxHelper.showToastLong(this, ex.getMessage());
            }
        });
    }

    @Override
    public void initPermissions() {

    }

    @Override
    public void initDataFromDB() {

    }

    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // An open drawer takes the back press without arming the exit.
            if (mDrawerMenu.isDrawerOpen(GravityCompat.START)) {
                mDrawerMenu.closeDrawers();
            } else {
                if (mExit) {
                    MainActivity.super.finish();
                } else {
                    mExit = true;
                    DialogBoxHelper.showToastLong(MainActivity.this, getString(R.string.msg_press_again_for_app_exit));

                    // The reset clears the flag after EXIT_TIMEOUT_MILLS, so two presses more than
                    // 4 s apart each only show the toast again.
                    mAppExitRunnable = () -> mExit = false;

                    mAppExitHandler.postDelayed(mAppExitRunnable, EXIT_TIMEOUT_MILLS);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // stop also cancels the pending exit reset, which onPause leaves alone.
        stop();
        if (mReceiverSCREENON != null) {
            unregisterReceiver(mReceiverSCREENON);
            mReceiverSCREENON = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removing the slider callback here, and making a new one in onResume, stops it from
        // ticking while the activity is paused.
        if (mAutoSliderRunnable != null) {
            mAutoSlideHandler.removeCallbacks(mAutoSliderRunnable);
            mAutoSliderRunnable = null;
        }

        if (mUpdateUIReceiver != null) {
            unregisterReceiver(mUpdateUIReceiver);
            mUpdateUIReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        LanguageHelper.loadLocalization(this);

        super.onResume();

        // Redraws the badges on each resume, then starts a fresh slider timer.
        createBadges(this);
        startAutoSlider();

        mUpdateUIReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("rs.torsalix.userapp", "MainActivity. PullNotificationTask on broadcast receive: Update UI!");

                createBadges(context);
            }
        };
        // Only broadcasts with this action redraw the badges.
        IntentFilter intentFilter = new IntentFilter("rs.torsalix.userapp.pullnotificationtask");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(mUpdateUIReceiver, intentFilter, RECEIVER_EXPORTED);
        else {
            registerReceiver(mUpdateUIReceiver, intentFilter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any options item, including the home button, toggles the drawer before the base class
        // handles it.
        if (mDrawerMenu.isDrawerOpen(GravityCompat.START)) {
            mDrawerMenu.closeDrawer(GravityCompat.START);
        } else {
            mDrawerMenu.openDrawer(GravityCompat.START);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_drawer_my_account) {
            // Passing null opens registration without a result callback, so the account screen
            // does not open afterwards by itself.
            if (isUserRegistered(null)) {
                Intent intent = new Intent(this, ContactActivity.class);
                intent.putExtra("Mode", 4);
                startActivity(intent);
            }
        } else if ((item.getItemId() == R.id.menu_drawer_location) || (item.getItemId() == R.id.menu_bottom_nav_location)) {
            startActivity(new Intent(this, LocationsActivity.class));
        } else if ((item.getItemId() == R.id.menu_drawer_track_trace) || (item.getItemId() == R.id.menu_bottom_nav_track_trace)) {
            if (isUserSignUp()) {
                startActivity(new Intent(this, TrackTraceActivity.class));
            }
        } else if ((item.getItemId() == R.id.menu_drawer_send_package) || (item.getItemId() == R.id.menu_bottom_nav_send_package)) {
            // With a launcher, a RESULT_OK from registration opens CallActivity through
            // newCallLauncher, which continues the action the user picked.
            if (isUserRegistered(newCallLauncher)) {
                startActivity(new Intent(this, CallActivity.class));
            }
        } else if ((item.getItemId() == R.id.menu_bottom_nav_calculator) || (item.getItemId() == R.id.menu_drawer_calculator)) {
            if (isUserSignUp()) {
                startActivity(new Intent(this, PriceCalculationActivity.class));
            }
        } else if (item.getItemId() == R.id.menu_drawer_my_contacts) {
            if (isUserRegistered(myContactsLauncher)) {
                startActivity(new Intent(this, MyRecipientsActivity.class));
            }
        } else if (item.getItemId() == R.id.menu_drawer_web_site) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.courier.example/")));
        } else if ((item.getItemId() == R.id.menu_bottom_nav_my_shipments) || (item.getItemId() == R.id.menu_drawer_my_shipments)) {
            if (isUserSignUp()) {
                startActivity(new Intent(this, MyShipmentsActivity.class));
            }
        } else if (item.getItemId() == R.id.menu_drawer_help_n_support) {
            try{
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.courier.example/en/customer-service")));
            } catch (Exception ex) {
                ex.printStackTrace();
                DialogBoxHelper.showToastLong(this, ex.getMessage());
            }
        } else if (item.getItemId() == R.id.menu_drawer_settings) {
            Intent intent = new Intent(this, AppSettingsActivity.class);
            settingsLauncher.launch(intent);
        }
        // The drawer closes for every item, including blocked ones and ones that opened another
        // screen.
        mDrawerMenu.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Returns true only when the default user is both verified and registered. Otherwise it opens
     * UserRegistrationActivity with RegistrationRequired set and returns false. It uses
     * resultLauncher when one is given, so that launcher's callback can continue to the requested
     * screen. Any exception is shown as a toast and also returns false. Try-with-resources closes
     * the account data object on every path.
     */
    private boolean isUserRegistered(ActivityResultLauncher<Intent> resultLauncher) {
        try(DalUserAccount dbDalUserAccount = new DalUserAccount(this)) {
            UserAccountEntity userAccountEntity = dbDalUserAccount.getDefaultUser();
            if (!userAccountEntity.isUserVerified() || !userAccountEntity.isUserRegistered()) {
                Intent intent = new Intent(this, UserRegistrationActivity.class);
                intent.putExtra("RegistrationRequired", true);

                if(resultLauncher != null) {
                    resultLauncher.launch(intent);
                }else{
                    startActivity(intent);
                }
                return false;
            }

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogBoxHelper.showToastLong(this, ex.getMessage());
        }

        return false;
    }

    /**
     * This needs only the sign-up flag. On failure it opens registration with SignUpRequired and
     * no result callback, so the user must pick the item again afterwards; exceptions are shown as
     * a toast and return false.
     */
    private boolean isUserSignUp() {
        try(DalUserAccount dbDalUserAccount = new DalUserAccount(this)) {
            UserAccountEntity userAccountEntity = dbDalUserAccount.getDefaultUser();
            if (!userAccountEntity.isUserSignUp()) {
                Intent intent = new Intent(this, UserRegistrationActivity.class);
                intent.putExtra("SignUpRequired", true);
                startActivity(intent);
                return false;
            }

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogBoxHelper.showToastLong(this, ex.getMessage());
        }

        return false;
    }

    /**
     * Finishes the send-package flow only when registration returns RESULT_OK; any other result
     * leaves the user on this screen.
     */
    private final ActivityResultLauncher<Intent> newCallLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startActivity(new Intent(MainActivity.this, CallActivity.class));
        }
    });

    private final ActivityResultLauncher<Intent> myContactsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startActivity(new Intent(MainActivity.this, MyRecipientsActivity.class));
        }
    });

    /**
     * When settings returns RESULT_OK, this activity is finished; any other result leaves it open.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        }
    });

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores the adapter position, mirrors included, for onPageScrollStateChanged to read once
        // scrolling stops.
        mCurrentFragmentPosition = position;
        setSliderCurrentDotIndicator(position);

        // Re-posting the callback gives a manual swipe a full SLIDE_TIMEOUT_MILLS before the next
        // automatic step. This happens only while the slider is running.
        if (mAutoSliderRunnable != null) {
            mAutoSlideHandler.removeCallbacks(mAutoSliderRunnable);
            mAutoSlideHandler.postDelayed(mAutoSliderRunnable, SLIDE_TIMEOUT_MILLS);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int CalcPosition = mCurrentFragmentPosition;
        if (state == ViewPager.SCROLL_STATE_IDLE) {

            // Jump from the wrap-around pages to their real counterparts
            if (mCurrentFragmentPosition == 0) {
                // With 5 pages (3 images), landing on 0 jumps to 3 and landing on 4 jumps to 1.
                // Both pairs show the same image, and the jump has no animation, so it can't be
                // seen.
                CalcPosition = mAdapterViewPager.getCount() - 2;
            } else if (mCurrentFragmentPosition == (mAdapterViewPager.getCount() - 1)) {
                CalcPosition = 1;
            }

            if (CalcPosition != mCurrentFragmentPosition) {
                Log.d("rs.torsalix.userapp", "onPageScrollStateChanged. CalcPosition:" + CalcPosition);
                // This call fires onPageSelected again, which updates mCurrentFragmentPosition and
                // the dots for the real page.
                mSlideViewPager.setCurrentItem(CalcPosition, false);
            }
        }
    }

    /**
     * Pages left of centre move normally, while the page right of centre stays pinned, fading and
     * shrinking with distance. During a forward swipe the outgoing page therefore slides off over
     * the page underneath it.
     */
    private static class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -5) { // [-Infinity,-5)
                // This page is way off-screen to the Left.
                view.setAlpha(0f);

            } else if (position <= 0) { // [-5,0]
                // Use the default slide transition when
                // moving to the left page
                view.setAlpha(1f);
                view.setTranslationX(0f);
                view.setScaleX(1f);
                view.setScaleY(1f);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the Right.
                view.setAlpha(0f);
            }
        }
    }

    /**
     * Serves the prebuilt fragment list by index, with the two mirror pages included in the count.
     */
    private static class HomePageFragmentAdapter extends FragmentPagerAdapter {
        List<HomePageFragment> fragmentList;

        private HomePageFragmentAdapter(@NonNull FragmentManager fm, List<HomePageFragment> list) {
            super(fm);
            this.fragmentList = list;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int pos) {
            return fragmentList.get(pos);
        }
    }

    /**
     * This is shared teardown for onDestroy. Each step checks for null, so running it after
     * onPause has already cleared the slider and receiver does nothing twice.
     */
    private void stop() {
        if (mAutoSliderRunnable != null) {
            mAutoSlideHandler.removeCallbacks(mAutoSliderRunnable);
            mAutoSliderRunnable = null;
        }

        if (mAppExitRunnable != null) {
            mAppExitHandler.removeCallbacks(mAppExitRunnable);
            mAppExitRunnable = null;
        }

        if (mUpdateUIReceiver != null) {
            unregisterReceiver(mUpdateUIReceiver);
            mUpdateUIReceiver = null;
        }
    }

    /**
     * The settings icon shows a separate drawable while app notifications are disabled. The
     * new-shipment count drives both the bottom-bar badge and the drawer counter.
     */
    private void createBadges(Context context) {
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            boolean isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
            if (!isNotificationEnabled) {
                settingsItem.setForegroundGravity(Gravity.CENTER_VERTICAL);
                settingsItem.setImageResource(R.drawable.ic_notify_one);
            } else {
                settingsItem.setImageResource(R.drawable.round_rectangle);
            }
            List<ShipmentTraceEntity> data = dbDalShipmentTraceTrace.getAllData("", "InsertTime DESC", null);
            // Reads every trace row and counts only those flagged as new.
            int newShipmentsCount = (int) data.stream().filter(ShipmentTraceEntity::isNew).count();

            if (newShipmentsCount > 0) {
                BadgeDrawable badge = mBottomNavigationView.getOrCreateBadge(R.id.menu_bottom_nav_my_shipments);
                badge.setNumber(newShipmentsCount);

                myShipmentsItem.setGravity(Gravity.CENTER_VERTICAL);
                myShipmentsItem.setTypeface(myShipmentsItem.getTypeface(), Typeface.BOLD);
                myShipmentsItem.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                myShipmentsItem.setText(String.valueOf(newShipmentsCount));
            } else {
                // A count of zero removes the badge and blanks the counter rather than showing 0.
                mBottomNavigationView.removeBadge(R.id.menu_bottom_nav_my_shipments);
                myShipmentsItem.setText("");
            }
        } catch (Exception ex) {
            // Any exception while building badges becomes a short toast, so a failed refresh does
            // not end the broadcast callback with an error.
            DialogBoxHelper.showToastShort(context, ex.getMessage());
        }
    }

    /**
     * Maps an adapter position to a file and wraps the mirror pages. For 3 files, position 0 gives
     * index 2, position 4 gives index 0 and position 2 gives index 1.
     */
    private Bitmap getImageByPosition(List<File> files, int position) {
        File file;
        Log.d("rs.torsalix.userapp", "getImageByPosition: " + position);
        if (position == 0) {
            file = files.get(files.size() - 1);
        } else if (position == (files.size() + 1)) {
            file = files.get(0);
        } else {
            file = files.get(position - 1);
        }
        Log.d("rs.torsalix.userapp", "Image position: " + position + ". File: " + file.getName());
        // BitmapFactory.decodeFile returns null when the file can't be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    private void startAutoSlider() {
        // A new Handler is made on each resume. The runnable re-posts itself, so each run keeps
        // one pending callback until onPause or stop removes it.
        mAutoSlideHandler = new Handler();

        mAutoSliderRunnable = () -> {
            // Steps one page forward. On reaching the trailing mirror page it restarts at 1, so
            // neither mirror page is reached by auto-sliding.
            int nextPosition = mCurrentFragmentPosition + 1;
            if (nextPosition >= mAdapterViewPager.getCount() - 1) {
                nextPosition = 1;
            }

            mSlideViewPager.setCurrentItem(nextPosition, false);
            mAutoSlideHandler.postDelayed(mAutoSliderRunnable, SLIDE_TIMEOUT_MILLS);

        };

        mAutoSlideHandler.postDelayed(mAutoSliderRunnable, SLIDE_TIMEOUT_MILLS);
    }

    /**
     * Converts an adapter position to a dot index and wraps the mirrors: position 0 gives the last
     * dot, and position count-1 gives dot 0. All dots are reset to gray, then one is given the
     * accent colour.
     */
    private void setSliderCurrentDotIndicator(int position) {
        int targetPosition = position - 1;
        if (targetPosition < 0) {
            targetPosition = mSliderDots.length - 1;
        } else if (targetPosition > mSliderDots.length - 1) {
            targetPosition = 0;
        }

        for (TextView dot : mSliderDots) {
            dot.setTextColor(ContextCompat.getColor(this, R.color.colorGray));
        }

        mSliderDots[targetPosition].setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }
}
