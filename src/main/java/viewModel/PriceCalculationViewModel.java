/*
 * Backs a price-calculation form through Android data binding: each setter stores its value and
 * notifies the binding id for that value and, where a rule is registered, the id of its error
 * text, which the getError getters read back. The shipment type is picked by index into a static
 * two-entry list built at class initialization; mass and the two optional amounts are BigDecimal,
 * each amount paired with a boolean flag. The ...ForPC getters turn the inputs into ints, mass
 * times 1000, amounts times 100 and flags as 1 or 0. Validation rules for mass and the two flagged
 * amounts are registered in the static initializer.
 */
package viewModel;

import android.content.Context;

import androidx.databinding.Bindable;

import enums.DlTypeID;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

import src.ApplicationInstance;

import validationRules.RequiredDecimalField;
import validationRules.RequiredDecimalFieldWithFlag;

public class PriceCalculationViewModel extends CoreViewModel {

    /**
     * Shared by every instance and filled once in the static initializer; index 0 holds id 2 and
     * index 1 holds id 1, so list order, not id, decides what an index means.
     */
    private static final List<SpinnerIntModel> mShipmentTypes;

    /**
     * The default index 0 selects the first list entry, shipment type id 2.
     */
    private int ShipmentTypeIndex = 0;
    private BigDecimal Mass = BigDecimal.ZERO;
    private boolean BuyOut = false;
    private BigDecimal BuyOutAmount = BigDecimal.ZERO;
    private boolean Value = false;
    private BigDecimal ValueAmount = BigDecimal.ZERO;
    private boolean RetDoc = false;
    private boolean SmsConfirm = false;

    // Data binding property ids
    private static final int BR_ShipmentTypeIndex          = 80;
    private static final int BR_ErrorShipmentTypeIndex     = 45;

    private static final int BR_BuyOut                     = 8;
    private static final int BR_RetDoc           = 65;
    private static final int BR_SmsConfirm                 = 82;

    private static final int BR_Value                   = 87;
    private static final int BR_ValueAmount             = 88;
    private static final int BR_ErrorValueAmount        = 50;

    private static final int BR_BuyOutAmount               = 14;
    private static final int BR_ErrorBuyOutAmount          = 30;

    private static final int BR_Mass                   = 52;
    private static final int BR_ErrorMass              = 37;



    public PriceCalculationViewModel(Context context) {
        super(context);

    }

    /**
     * Resets every field through its setter, so bound views and errors are refreshed.
     */
    @Override
    public void clear(Object eventId) {
        setShipmentTypeIndex(0);
        setMass(BigDecimal.ZERO);
        setBuyOut(false);
        setBuyOutAmount(BigDecimal.ZERO);
        setValue(false);
        setValueAmount(BigDecimal.ZERO);
        setRetDoc(false);
        setSmsConfirm(false);
    }

    @Bindable
    public String getErrorShipmentTypeIndex() {
        return getError("ShipmentTypeIndex");
    }

    @Bindable
    public int getShipmentTypeIndex(){
        return ShipmentTypeIndex;
    }

    /**
     * No range check here; an index outside 0..1 is stored and only fails later, with
     * IndexOutOfBoundsException, when getShipmentType reads the list.
     */
    public void setShipmentTypeIndex(int shipmentTypeIx){
        this.ShipmentTypeIndex = shipmentTypeIx;
        notifyPropertyChanged("ShipmentTypeIndex", BR_ShipmentTypeIndex);
        notifyPropertyChanged(BR_ErrorShipmentTypeIndex);
    }

    public int getShipmentType(){
        return mShipmentTypes.get(ShipmentTypeIndex).getId();
    }

    @Bindable
    public List<SpinnerIntModel> getShipmentTypes() {
        return mShipmentTypes;
    }

    @Bindable
    public String getErrorMass() {
        return getError("Mass");
    }

    @Bindable
    public BigDecimal getMass(){
        return Mass;
    }

    /**
     * intValue drops the fraction, e.g. 1.2345 becomes 1234.5 and then 1234. The mass rule's upper
     * figure 1000.0 gives 1,000,000, well inside int range.
     */
    public int getMassForPC(){
        return Mass.multiply(BigDecimal.valueOf(1000)).intValue();
    }

    public void setMass(BigDecimal value) {
        this.Mass = value;
        notifyPropertyChanged("Mass", BR_Mass);
        notifyPropertyChanged(BR_ErrorMass);
    }

    @Bindable
    public boolean isBuyOut() {
        return BuyOut;
    }

    /**
     * Only the flag's own id is notified, with its property name; the amount and its error keep
     * their values until setBuyOutAmount is called.
     */
    public void setBuyOut(boolean buyOut){
        this.BuyOut = buyOut;
        notifyPropertyChanged("BuyOut", BR_BuyOut);
    }

    @Bindable
    public String getErrorBuyOutAmount() {
        return getError("BuyOutAmount");
    }

    public void setBuyOutAmount(BigDecimal value){
        this.BuyOutAmount = value;
        notifyPropertyChanged("BuyOutAmount", BR_BuyOutAmount);

        notifyPropertyChanged(BR_ErrorBuyOutAmount);
    }

    @Bindable
    public BigDecimal getBuyOutAmount() {
        return BuyOutAmount;
    }

    /**
     * Truncates after scaling by 100: 12.345 becomes 1234.5 and then 1234. The rule's upper figure
     * 1E06 gives 100,000,000, within int range.
     */
    public int getBuyOutForPC(){
        return BuyOutAmount.multiply(BigDecimal.valueOf(100)).intValue();
    }

    @Bindable
    public boolean isValue() {
        return Value;
    }

    public void setValue(boolean value){
        this.Value = value;
        notifyPropertyChanged("Value", BR_Value);
    }

    @Bindable
    public String getErrorValueAmount() {
        return getError("ValueAmount");
    }

    @Bindable
    public BigDecimal getValueAmount() {
        return ValueAmount;
    }

    public void setValueAmount(BigDecimal value){
        this.ValueAmount = value;
        notifyPropertyChanged("ValueAmount", BR_ValueAmount);
        notifyPropertyChanged(BR_ErrorValueAmount);
    }

    /**
     * Same scaling as getBuyOutForPC: 250.5 becomes 25050.
     */
    public int getValueForPC(){
        return this.ValueAmount.multiply(BigDecimal.valueOf(100)).intValue();
    }

    @Bindable
    public boolean isRetDoc() {
        return RetDoc;
    }

    /**
     * Uses the id-only notify overload with no property name; RetDoc has no registered validation
     * rule.
     */
    public void setRetDoc(boolean value){
        this.RetDoc = value;
        notifyPropertyChanged(BR_RetDoc);
    }

    public int getRetDocForPC(){
        return (this.RetDoc?1:0);
    }

    @Bindable
    public boolean isSmsConfirm() {
        return SmsConfirm;
    }

    public void setSmsConfirm(boolean value){
        this.SmsConfirm = value;
        notifyPropertyChanged(BR_SmsConfirm);
    }

    public int getSMSForPC(){
        return (this.SmsConfirm?1:0);
    }

    static{

        // The context is read once, at class initialization, and the shipment type names are
        // computed from it then; later instances reuse those names rather than recomputing them.
        Context context= ApplicationInstance.getContext();
        mShipmentTypes = new ArrayList<>();

        mShipmentTypes.add(new SpinnerIntModel(2, DlTypeID.GetName(2, context)));
        mShipmentTypes.add(new SpinnerIntModel(1, DlTypeID.GetName(1, context)));

        // Registers the mass rule against this class by property name; it is given 0.1 and 1000.0
        // and the text resource used for the mass label.
        addValidationRule(PriceCalculationViewModel.class, new RequiredDecimalField("Mass", R.string.txt_mass, BigDecimal.valueOf(0.1), BigDecimal.valueOf(1000.0), 1));

        // Each flagged rule names both the amount property and its boolean flag property
        // ("BuyOut", "Value"), so the amount is checked together with its checkbox; renaming
        // either property requires updating these strings.
        addValidationRule(PriceCalculationViewModel.class, new RequiredDecimalFieldWithFlag("BuyOutAmount","BuyOut",R.string.txt_ransom_shipment, BigDecimal.valueOf(0.01),BigDecimal.valueOf(1E06),2));
        addValidationRule(PriceCalculationViewModel.class, new RequiredDecimalFieldWithFlag("ValueAmount","Value",R.string.txt_value_of_shipment, BigDecimal.valueOf(0.01),BigDecimal.valueOf(1E06),2));
    }



}
