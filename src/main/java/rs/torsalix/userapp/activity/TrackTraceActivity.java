/*
 * Hosts track-and-trace in a single fragment container. If the starting intent carries a
 * ShipmentStatusViewModel under the key "ShipmentStatusViewModel", TrackAndTraceResultFragment is
 * shown for it; otherwise TrackAndTraceSearchFragment is shown. initObjects must read the extra
 * before initDataFromDB chooses the fragment.
 */
package rs.torsalix.userapp.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.fragment.TrackAndTraceResultFragment;
import rs.torsalix.userapp.fragment.TrackAndTraceSearchFragment;

import viewModel.ShipmentStatusViewModel;

public class TrackTraceActivity extends BaseActivity
{
    private ShipmentStatusViewModel mShipmentStatusViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews()
    {
        setContentView(R.layout.activity_track_trace);
        LanguageHelper.loadLocalization(this);

        mToolbar = findViewById(R.id.act_track_trace_toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(getString(R.string.txt_track_and_trace));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow closes the screen, and the item still reaches the base implementation.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initObjects()
    {
        // Stays null when the intent has no such extra, which selects the search fragment later.
        mShipmentStatusViewModel = (ShipmentStatusViewModel) getIntent().getSerializableExtra("ShipmentStatusViewModel");
    }

    @Override
    public void initDataFromDB()
    {
        try
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // When a fragment is already in the container, such as one the fragment manager
            // restored after recreation, nothing new is added, so a second fragment is not stacked
            // on top.
            if (fragmentManager.findFragmentById(R.id.act_track_trace_fragment_container) != null)
                return;
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Fragment fragment = mShipmentStatusViewModel == null
                    ? TrackAndTraceSearchFragment.newInstance()
                    : TrackAndTraceResultFragment.newInstance(mShipmentStatusViewModel);


            transaction.add(R.id.act_track_trace_fragment_container, fragment);
            transaction.commit();
        }
        catch (Exception ex)
        {
            // Any failure while adding the fragment is shown as a long toast and the screen
            // closes.
            DialogBoxHelper.showToastLong(this, ex.getMessage());
            finish();
        }
    }

    @Override
    public void initPermissions()
    {
    }

    @Override
    public void initListeners()
    {
    }
}
