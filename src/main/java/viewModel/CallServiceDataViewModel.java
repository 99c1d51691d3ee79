/*
 * Holds the editable form state of a call request as bindable properties: payment side, buy-out
 * amount and account, SMS confirmation, mass, content, note and reference. It converts that state
 * to and from a CallViewModel. loadFromCall fills the form and scales the call's integer amounts
 * down, while saveToCall writes it back and scales them up. The static block registers validation
 * rules under property-name strings. Setters notify by the same names plus a BR id, and also
 * notify the matching error property so bound error text is re-read. The buy-out account is edited
 * as three parts and kept in sync with a combined dash-separated string.
 */
package viewModel;

import android.content.Context;

import androidx.databinding.Bindable;

import java.math.BigDecimal;
import java.math.RoundingMode;

import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.BR;
import rs.torsalix.userapp.R;

import validationRules.RequiredDecimalField;
import validationRules.RequiredDecimalFieldWithFlag;
import validationRules.ValidateCheckingAccount;
import validationRules.ValidateMobilePhoneWithFlag;
import validationRules.ValidateShipmentContent;

public class CallServiceDataViewModel extends CoreViewModel {


    //region Variables

    private String ReferenceID;

    /**
     * These two flags are meant as a pair; loadFromCall sets exactly one of them, but the setters
     * themselves do not enforce that.
     */
    private boolean PaymentByPickUp = true;
    private boolean PaymentByRecipient = false;

    private boolean BuyOut = false;
    /**
     * Held in currency units; the call stores it in hundredths (see getBuyOutForCallViewModel and
     * loadFromCall).
     */
    private BigDecimal BuyOutValue = BigDecimal.ZERO;

    /**
     * Derived field, rebuilt by setBuyOutAccount from the three parts below on every part change;
     * it is "" when all parts are empty.
     */
    private String SenderBuyOutAccount = "";
    private String BuyOutAccount_1 = "";
    private String BuyOutAccount_2 = "";
    private String BuyOutAccount_3 = "";

    private boolean SmsConfirm = false;
    private String SMSPhoneNumber = "";

    /**
     * Held with one decimal in form units; the call stores the value multiplied by 1000.
     */
    private BigDecimal Mass = BigDecimal.ZERO;
    private String Content = "";
    private int ContentId = 0;
    private Boolean ContentEnable = false;

    private String Note = "";

    //endregion

    //region Create

    static {

        // The property names passed to these rules are the same strings used with getError and
        // notifyPropertyChanged, so renaming a property means changing every occurrence together.
        ValidateShipmentContent validateShipmentContent = new ValidateShipmentContent("Content", "ContentId", "ContentEnable", R.string.txt_content, 50);
        addValidationRule(CallServiceDataViewModel.class, validateShipmentContent);

        RequiredDecimalField requiredMass = new RequiredDecimalField("Mass", R.string.txt_mass, BigDecimal.valueOf(0.1), BigDecimal.valueOf(1000.0), 1);
        addValidationRule(CallServiceDataViewModel.class, requiredMass);

        // Registered with the BuyOut flag name alongside the value name; the account rule below is
        // tied to the same flag.
        RequiredDecimalFieldWithFlag validateBuyOutValue = new RequiredDecimalFieldWithFlag("BuyOutValue", "BuyOut", R.string.txt_ransom_shipment, BigDecimal.valueOf(0.01), BigDecimal.valueOf(1E06), 2);
        addValidationRule(CallServiceDataViewModel.class, validateBuyOutValue);

        ValidateCheckingAccount validateCheckingAccount = new ValidateCheckingAccount("SenderBuyOutAccount", "BuyOut", R.string.txt_buyout_account_number, 20);
        addValidationRule(CallServiceDataViewModel.class, validateCheckingAccount);

        ValidateMobilePhoneWithFlag validateSMSPhoneNumber = new ValidateMobilePhoneWithFlag("SMSPhoneNumber", "SmsConfirm", R.string.txt_mobile_phone, 20);
        addValidationRule(CallServiceDataViewModel.class, validateSMSPhoneNumber);

    }

    public CallServiceDataViewModel(Context context) {
        super(context);
    }

    @Override
    public void clear(Object object) {
        // Restores the field defaults but leaves ReferenceID untouched; setBuyOut(false) already
        // zeroes BuyOutValue, and setSenderBuyOutAccount("") clears all three account parts
        // because the empty string splits into one item.
        setPaymentByPickUp(true);
        setPaymentByRecipient(false);
        setBuyOut(false);
        setBuyOutValue(BigDecimal.ZERO);
        setSenderBuyOutAccount("");

        setSmsConfirm(false);
        setSMSPhoneNumber("");

        setMass(BigDecimal.ZERO);
        setContent("");

        setContentId(0);
        setContentEnable(false);
        setNote("");
    }

    /**
     * Trims every string it copies, so ReferenceID must be non-null first, via loadFromCall or
     * setReferenceID, since it starts as null.
     */
    public void saveToCall(CallViewModel call) {
        // 1 = paid by sender at pick-up, 2 = paid by recipient
        if (isPaymentByPickUp()) {
            call.setPaymentBy(1);
        } else {
            call.setPaymentBy(2);
        }

        call.setBuyOut(getBuyOutForCallViewModel());
        // Yields "" when buy-out is off, so a stale account is never written.
        call.setBuyOutAccount(getBuyOutAccountForCallViewModel().trim());

        // An empty SMS sender is how the call records "no SMS"; loadFromCall reads it back the
        // same way.
        if (isSmsConfirm()) {
            call.setSmsSender(getSMSPhoneNumber().trim());
        } else {
            call.setSmsSender("");
        }

        // A form mass of 2.5 is written as 2500.
        call.setMass(getMassForCallViewModel());
        call.setContentId(getContentId());
        call.setContentEnabled(getContentEnable());
        call.setContent(getContent().trim());
        call.setNote(getNote().trim());
        call.setReferenceID(getReferenceID().trim());
    }

    public void loadFromCall(CallViewModel call) {

        // Both flags are cleared before one is set; any paymentBy other than 1 is treated as
        // recipient.
        setPaymentByPickUp(false);
        setPaymentByRecipient(false);
        if (call.getPaymentBy() == 1) {
            setPaymentByPickUp(true);
        } else {
            setPaymentByRecipient(true);
        }

        // setBuyOut always resets BuyOutValue to zero, so the value is set only after
        // setBuyOut(true); reversing the order would lose it. For example, a buy-out of 12345
        // becomes 123.45.
        setBuyOut(false);
        setSenderBuyOutAccount("");
        setBuyOutValue(BigDecimal.ZERO);
        if (call.getBuyOut() > 0) {
            setBuyOut(true);
            setSenderBuyOutAccount(call.getBuyOutAccount().trim());
            setBuyOutValue(new BigDecimal(call.getBuyOut()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_EVEN));
        }

        // SmsConfirm follows whether the stored sender is non-empty, so getSmsSender must not
        // return null here.
        setSmsConfirm(!call.getSmsSender().isEmpty());
        setSMSPhoneNumber("");
        if (isSmsConfirm()) {
            setSMSPhoneNumber(call.getSmsSender().trim());
        }

        // Divides by 1000 to one decimal with HALF_EVEN; 2500 gives 2.5 and 1250 gives 1.2 rather
        // than 1.3.
        setMass(new BigDecimal(call.getMass()).divide(BigDecimal.valueOf(1000), 1, RoundingMode.HALF_EVEN));
        setContentId(call.getContentId());
        setContentEnable(call.isContentEnabled());
        setContent(call.getContent().trim());
        setNote(call.getNote().trim());
        setReferenceID(call.getReferenceID().trim());
    }

    public int getMassForCallViewModel() {
        // intValue drops any fraction left after scaling, so 1.23456 becomes 1234.56 and then
        // 1234.
        return getMass().multiply(BigDecimal.valueOf(1000)).intValue();
    }

    public int getBuyOutForCallViewModel() {

        if (isBuyOut()) {
            // Scales to hundredths and truncates: 123.45 gives 12345, and 0.005 gives 0.
            return getBuyOutValue().multiply(BigDecimal.valueOf(100)).intValue();
        }

        return 0;
    }

    public String getBuyOutAccountForCallViewModel() {

        if (isBuyOut()) {
            return getSenderBuyOutAccount();
        }

        return "";
    }

    /**
     * Integer form of SmsConfirm: 1 when set, 0 otherwise.
     */
    public int getSMSInfoForCallViewModel() {
        if (isSmsConfirm()) {
            return 1;
        }

        return 0;
    }

    public String getSMSNumberForCallViewModel() {
        if (isSmsConfirm()) {
            return getSMSPhoneNumber();
        }

        return "";
    }

    //endregion

    //region Payment BY

    @Bindable
    public boolean isPaymentByPickUp() {
        return PaymentByPickUp;
    }

    public void setPaymentByPickUp(boolean PaymentByPickUp) {
        this.PaymentByPickUp = PaymentByPickUp;
        notifyPropertyChanged("PaymentByPickUp", BR.paymentByPickUp);
    }

    @Bindable
    public boolean isPaymentByRecipient() {
        return PaymentByRecipient;
    }

    public void setPaymentByRecipient(boolean PaymentByRecipient) {
        this.PaymentByRecipient = PaymentByRecipient;
        notifyPropertyChanged("PaymentByRecipient", BR.paymentByRecipient);
    }

    //endregion

    //region Buy Out

    @Bindable
    public boolean isBuyOut() {
        return BuyOut;
    }

    /**
     * Zeroes BuyOutValue on every call, including when turning buy-out on, so callers must set the
     * value afterwards.
     */
    public void setBuyOut(boolean buyOut) {
        BuyOut = buyOut;
        setBuyOutValue(BigDecimal.ZERO);
        notifyPropertyChanged("BuyOut", BR.buyOut);
    }

    //endregion

    //region Buy Out Value

    @Bindable
    public BigDecimal getBuyOutValue() {
        return BuyOutValue;
    }

    @Bindable
    public String getErrorBuyOutValue() {
        return this.getError("BuyOutValue");
    }

    public void setBuyOutValue(BigDecimal buyOutValue) {
        BuyOutValue = buyOutValue;
        notifyPropertyChanged("BuyOutValue", BR.buyOutValue);
        // The error property is notified too, so the bound error text re-reads getError after each
        // change.
        notifyPropertyChanged(BR.errorBuyOutValue);
    }

    //endregion

    //region Buy Out Account

    @Bindable
    public String getErrorSenderBuyOutAccount() {
        return this.getError("SenderBuyOutAccount");
    }

    @Bindable
    public String getSenderBuyOutAccount() {
        return SenderBuyOutAccount;
    }

    @Bindable
    public String getBuyOutAccount_1() {
        return BuyOutAccount_1;
    }

    public void setBuyOutAccount_1(String buyOutAccount_1) {
        BuyOutAccount_1 = buyOutAccount_1;
        setBuyOutAccount();
        notifyPropertyChanged("BuyOutAccount_1", BR.buyOutAccount_1);
    }

    @Bindable
    public String getBuyOutAccount_2() {
        return BuyOutAccount_2;
    }

    public void setBuyOutAccount_2(String buyOutAccount_2) {
        BuyOutAccount_2 = buyOutAccount_2;
        setBuyOutAccount();
        notifyPropertyChanged("BuyOutAccount_2", BR.buyOutAccount_2);
    }

    @Bindable
    public String getBuyOutAccount_3() {
        return BuyOutAccount_3;
    }

    public void setBuyOutAccount_3(String buyOutAccount_3) {
        BuyOutAccount_3 = buyOutAccount_3;
        setBuyOutAccount();
        notifyPropertyChanged("BuyOutAccount_3", BR.buyOutAccount_3);
    }

    /**
     * Splits on "-" and accepts only exactly three parts; anything else clears all three.
     * "160-123-45" fills the parts, while "160-123-" splits into two items because String.split
     * drops trailing empty strings, so it is cleared. Each part setter rebuilds the combined
     * string, so it is final only after the third call.
     */
    public void setSenderBuyOutAccount(String senderAccount) {

        String[] items = senderAccount.split("-");
        if (items.length != 3) {
            items = new String[]{"", "", ""};
        }

        setBuyOutAccount_1(items[0]);
        setBuyOutAccount_2(items[1]);
        setBuyOutAccount_3(items[2]);
    }

    private void setBuyOutAccount() {
        SenderBuyOutAccount = String.format("%s-%s-%s", BuyOutAccount_1, BuyOutAccount_2, BuyOutAccount_3);
        // Three empty parts format to "--", which is stored as "" instead.
        if (SenderBuyOutAccount.equals("--")) {
            SenderBuyOutAccount = "";
        }

        notifyPropertyChanged("SenderBuyOutAccount", BR.senderBuyOutAccount);
        notifyPropertyChanged(BR.errorSenderBuyOutAccount);
    }

    //endregion

    //region SMS notification

    @Bindable
    public boolean isSmsConfirm() {
        return SmsConfirm;
    }

    public void setSmsConfirm(boolean smsConfirm) {
        SmsConfirm = smsConfirm;
        notifyPropertyChanged("SmsConfirm", BR.smsConfirm);
    }

    @Bindable
    public String getErrorSMSPhoneNumber() {
        return this.getError("SMSPhoneNumber");
    }

    @Bindable
    public String getSMSPhoneNumber() {
        return SMSPhoneNumber;
    }

    public void setSMSPhoneNumber(String SMSPhoneNumber) {
        this.SMSPhoneNumber = SMSPhoneNumber;
        notifyPropertyChanged("SMSPhoneNumber", BR.sMSPhoneNumber);
        notifyPropertyChanged(BR.errorSMSPhoneNumber);
    }

    //endregion

    //region Mass

    @Bindable
    public String getErrorMass() {
        return this.getError("Mass");
    }

    @Bindable
    public BigDecimal getMass() {
        return Mass;
    }

    public void setMass(BigDecimal mass) {
        Mass = mass;
        notifyPropertyChanged("Mass", BR.mass);
        notifyPropertyChanged(BR.errorMass);
    }

    //endregion

    //region Content

    @Bindable
    public String getErrorContent() {
        return this.getError("Content");
    }

    @Bindable
    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
        notifyPropertyChanged("Content", BR.content);
        notifyPropertyChanged(BR.errorContent);

        // Emptying the content also clears ContentEnable and ContentId, so no stale id stays
        // paired with blank text.
        if (content.isEmpty()) {
            setContentEnable(false);
            setContentId(0);
        }
    }

    //endregion

    //region ContentId

    public int getContentId() {
        return ContentId;
    }

    public void setContentId(int contentId) {
        ContentId = contentId;
    }

    //endregion

    //region ContentEnable

    public Boolean getContentEnable() {
        return ContentEnable;
    }

    /**
     * Boxed Boolean, passed as-is to the call's setContentEnabled in saveToCall.
     */
    public void setContentEnable(Boolean contentEnable) {
        ContentEnable = contentEnable;
    }

    //endregion

    //region Note

    @Bindable
    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
        notifyPropertyChanged("Note", BR.note);
    }

    //endregion

    //region ReferenceID

    @Bindable
    public String getReferenceID() {
        return ReferenceID;
    }

    /**
     * Besides loadFromCall, this is the only place ReferenceID gets a value.
     */
    public void setReferenceID(String referenceID) {
        ReferenceID = referenceID;
        notifyPropertyChanged("ReferenceID", BR.referenceID);
    }

    //endregion
}
