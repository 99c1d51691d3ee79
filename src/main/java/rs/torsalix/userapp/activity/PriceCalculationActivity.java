/*
 * Collects shipment details through a data-bound PriceCalculationViewModel, sends them as a
 * PriceRequest for the default user's account, and shows the returned price in two forms.
 * initViews must run before initObjects and initListeners, because the listeners use the views
 * that initViews binds and the view model that initObjects creates. A Calculate tap first checks
 * the view model's errors, and only an empty error string leads to the request. The reply comes
 * back through onWebApiTaskFinish, which either fills the two price text views or shows the
 * server's message.
 */
package rs.torsalix.userapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import converters.DecimalConverter;

import dal.DalUserAccount;

import entities.UserAccountEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.databinding.ActivityPriceCalculationBinding;

import viewModel.PriceCalculationViewModel;

import webApiModels.PriceRequest;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class PriceCalculationActivity extends BaseActivity implements IWebApiResult
{
    private ActivityPriceCalculationBinding mBinding;
    private  PriceCalculationViewModel mCalculationViewModel;

    private SafeButton btnSave;
    private Spinner mSpinnerTerminalModel;
    private ScrollView mScrollView;
    /**
     * Each checkbox gates the edit text tied to it: while unchecked, the field is disabled and its
     * amount in the view model is forced to zero.
     */
    private CheckBox mCheckBoxValue, mCheckBoxBuyout;
    private EditText mEditTextValue, mEditTextBuyOut;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews()
    {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_price_calculation);
        LanguageHelper.loadLocalization(this);

        btnSave = mBinding.actPriceCalculationButtonCalculate;
        mSpinnerTerminalModel = mBinding.actPriceCalculationSpinnerShType;
        mScrollView = mBinding.actPriceCalculationScrollview;
        mCheckBoxValue = mBinding.actPriceCalculationCheckboxValue;
        mCheckBoxBuyout = mBinding.actPriceCalculationCheckboxBuyout;
        mEditTextValue = mBinding.actPriceCalculationEditTextValue;
        mEditTextBuyOut = mBinding.actPriceCalculationEditTextBuyout;
        mToolbar = mBinding.actPriceCalculationToolbar;
        setSupportActionBar(mToolbar);

        // Matches each field's enabled state to its checkbox's starting state, because the click
        // listeners only react to later changes.
        mEditTextValue.setEnabled(mCheckBoxValue.isChecked());
        mEditTextBuyOut.setEnabled(mCheckBoxBuyout.isChecked());
    }

    @Override
    public void initObjects()
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(R.string.txt_price_calculator);
        }

        // The view model starts with mass zero and is validated once with an empty argument before
        // it is bound; invalidateAll then refreshes every bound view from it.
        mCalculationViewModel = new PriceCalculationViewModel(this);
        mCalculationViewModel.setMass(BigDecimal.ZERO);
        mBinding.setPrice(mCalculationViewModel);
        mCalculationViewModel.validateRules("");
        mBinding.invalidateAll();
    }

    @Override
    public void initDataFromDB()
    {
    }

    @Override
    public void initListeners()
    {
        btnSave.setOnSafeClickListener(v -> {

            String errors = mCalculationViewModel.getErrors();
            // An empty error string is the only path to calculatePrice; otherwise the collected
            // messages appear in one error dialog and no request is sent.
            if (errors.isEmpty())
            {
                calculatePrice();

            }
            else
            {
                DialogBoxHelper.showDialog(this, "", errors, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            }
        });

        mCheckBoxValue.setOnClickListener(v -> {
            // Unchecking zeros the amount and refreshes the binding so the field shows zero
            // instead of a stale value; checking again only re-enables the field, which keeps zero
            // until the user types.
            if(!mCheckBoxValue.isChecked()){
                mCalculationViewModel.setValueAmount(BigDecimal.ZERO);
                mBinding.invalidateAll();
            }
            mEditTextValue.setEnabled(mCheckBoxValue.isChecked());
        });

        mCheckBoxBuyout.setOnClickListener(v ->{
            // Same rule as for the value amount, applied to the buyout amount.
            if(!mCheckBoxBuyout.isChecked()){
                mCalculationViewModel.setBuyOutAmount(BigDecimal.ZERO);
                mBinding.invalidateAll();
            }
            mEditTextBuyOut.setEnabled(mCheckBoxBuyout.isChecked());
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow closes this screen; the item is still passed to the base
        // implementation afterwards.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void initPermissions()
    {

    }

    /**
     * Builds the request from the default user's ID and the view model's request getters, in the
     * order the PriceRequest constructor takes them, and hands it to WepApiCalls with this
     * activity as the result listener. Any exception, for example from loading the default user,
     * is shown in an error dialog with its message and nothing is sent.
     */
    private void calculatePrice(){
        try
        {
            UserAccountEntity user = new DalUserAccount(this).getDefaultUser();
            PriceRequest priceRequest = new PriceRequest(user.getUserID(), mCalculationViewModel.getShipmentType(), mCalculationViewModel.getRetDocForPC(), mCalculationViewModel.getMassForPC(),
                    mCalculationViewModel.getValueForPC(), mCalculationViewModel.getBuyOutForPC(), mCalculationViewModel.getSMSForPC());
            new WepApiCalls(this, this).webApiGetPrice(priceRequest);
        }
        catch (Exception ex)
        {
            DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    @Override
    public void onWebApiTaskFinish(int taskCode, Intent data) {

        // taskCode is not checked, so every result delivered here is treated as a price reply.
        boolean result = data.getBooleanExtra("Result", false);
        if (result)
        {
            // Price arrives as an integer in hundredths. For example, 12000 gives 120.00 for the
            // first figure, and 12000 divided by 120.00 (1.20 scaled by 100) gives 100.00 for the
            // second. Likewise 1000 gives 10.00 and 8.33, using HALF_EVEN rounding to two places.
            // A missing extra falls back to 0 and shows 0.00 in both views.
            int priceIntPDV = data.getIntExtra("Price", 0);
            BigDecimal priceInPDV = new BigDecimal(priceIntPDV).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_EVEN);
            BigDecimal priceInPDVTemp = new BigDecimal("1.20");
            priceInPDVTemp = priceInPDVTemp.multiply(BigDecimal.valueOf(100));
            BigDecimal priceWithoutPDV = new BigDecimal(priceIntPDV).divide(priceInPDVTemp, 2, RoundingMode.HALF_EVEN);
            mBinding.actPriceCalculationTextViewPriceWithPdv.setText(DecimalConverter.ToString(2, priceInPDV));
            mBinding.actPriceCalculationTextViewPrice.setText(DecimalConverter.ToString(2, priceWithoutPDV));
            // Posting the scroll defers it until the new text has been laid out, so FOCUS_DOWN
            // reaches the price views at the bottom.
            mScrollView.post(()-> mScrollView.fullScroll(ScrollView.FOCUS_DOWN));
        }
        else
        {
            // When Result is false or missing, the server's ResponseMessage is shown as an error
            // and the price views keep their previous text.
            DialogBoxHelper.showDialog(this, "", data.getStringExtra("ResponseMessage"), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }
}
