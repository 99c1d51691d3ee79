/*
 * Holds the form state for one call as plain fields: sender (S), pickup (Pu) and recipient (R)
 * contact blocks with name, street, town name and id, contact, email and default flag, plus
 * payment, buy-out, value, content, mass, SMS and note fields. Contact blocks move in and out as
 * CallContactEntity objects: loadDefaultSenderAndPickUp and loadRecipient copy an entity's trimmed
 * values into the fields, and getCallContactData builds a trimmed entity from one block.
 * Validation rules for all three blocks and for the content are registered once, in the static
 * initializer, against this class through addValidationRule. clear resets the state for reuse, and
 * convertToLatin passes this instance and a freshly constructed one to ReflectionHelper.
 */
package viewModel;

import android.content.Context;

import entities.CallContactEntity;

import java.util.Date;
import java.util.UUID;

import rs.torsalix.corelibrary.utils.ReflectionHelper;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

import validationRules.RequiredStringField;
import validationRules.ValidateEmail;
import validationRules.ValidatePhone;
import validationRules.ValidatePropertyValueAndId;
import validationRules.ValidateShipmentContent;
import validationRules.ValidateStreetNumber;

public class CallViewModel extends CoreViewModel {

    private String Code = "";
    private int CallID = 0;
    /**
     * Replaced by a random UUID string in the constructor, so it is empty only after clear() or an
     * explicit setCallGuid("").
     */
    private String CallGuid = "";
    private int CallStatus = 0;

    /**
     * The three Guid fields are not touched by clear(), and their custom setters skip empty input,
     * so a stored guid survives a reset and is replaced only by a non-empty setter argument or by
     * the two load methods, which assign whatever trimmed guid the entity has, even an empty one.
     */
    private String SGuid = "";
    private String SName = "";
    private String SStreetName = "";
    private String SStreetNumber = "";
    private int STownID = 0;
    private String STown = "";
    private String SAddress2 = "";
    private String SCName = "";
    private String SCPhone = "";
    private String SEmail = "";
    /**
     * Boxed Boolean; neither load method sets the three Default flags, so they change only through
     * their setters and clear().
     */
    private Boolean SDefault = false;

    private String PuGuid = "";
    private String PuName = "";
    private String PuStreetName = "";
    private String PuStreetNumber = "";
    private int PuTownID = 0;
    private String PuTown = "";
    private String PuAddress2 = "";
    private String PuCName = "";
    private String PuCPhone = "";
    private String PuEmail = "";
    private Boolean PuDefault = false;

    private String RGuid = "";
    private String RName = "";
    private String RStreetName = "";
    private String RStreetNumber = "";
    private int RTownID = 0;
    private String RTown = "";
    private String RAddress2 = "";
    private String RCName = "";
    private String RCPhone = "";
    private String REmail = "";
    private Boolean RDefault = false;

    /**
     * Both start at 1, and clear() restores 1 rather than 0, so a fresh and a cleared instance
     * agree.
     */
    private int PaymentType = 1;
    private int PaymentBy = 1;

    private long BuyOut = 0;
    private String BuyOutAccount = "";
    private long Value = 0;

    private String Content = "";
    private int ContentId = 0;
    private boolean ContentEnabled = false;

    private int Mass = 0;
    private int ReturnDoc = 0;

    private String SmsSender = "";
    private String SmsReceiver = "";
    private String Note = "";

    /**
     * No initializer, so both are null until set and clear() returns them to null; callers of the
     * getters must allow for null.
     */
    private Date ActivateAt;
    private Date InsertTime;
    private String ReferenceID = "";

    /**
     * Without an initializer this starts at 0, the same value clear() writes.
     */
    private int SelfDelivery;

    public void setSGuid(String SGuid) {
        // An empty string is ignored so a blank value cannot wipe a known guid; a null argument
        // throws NullPointerException at isEmpty.
        if(!SGuid.isEmpty())
            this.SGuid = SGuid;
    }

    /**
     * Same rule as setSGuid: empty input keeps the current pickup guid, null throws.
     */
    public void setPuGuid(String PuGuid) {
        if(!PuGuid.isEmpty())
            this.PuGuid = PuGuid;
    }

    /**
     * Same rule as setSGuid: empty input keeps the current recipient guid, null throws.
     */
    public void setRGuid(String RGuid) {
        if(!RGuid.isEmpty())
            this.RGuid = RGuid;
    }

    public CallViewModel(Context context) {
        super(context);
        // Each instance gets its own UUID, including the copy made in convertToLatin, so that copy
        // never starts with this instance's CallGuid.
        this.CallGuid = UUID.randomUUID().toString();
    }



    /**
     * Writes the field defaults back, with two differences from a new instance: SGuid, PuGuid and
     * RGuid keep their values, and CallGuid becomes "" instead of a new UUID, so a cleared
     * instance has no call guid until setCallGuid is called.
     */
    @Override
    public void clear(Object eventId) {
        Code = "";
        CallID = 0;
        CallGuid = "";
        CallStatus = 0;

        SName = "";
        SStreetName = "";
        SStreetNumber = "";
        STownID = 0;
        STown = "";
        SAddress2 = "";
        SCName = "";
        SCPhone = "";
        SEmail = "";
        SDefault = false;

        PuName = "";
        PuStreetName = "";
        PuStreetNumber = "";
        PuTownID = 0;
        PuTown = "";
        PuAddress2 = "";
        PuCName = "";
        PuCPhone = "";
        PuEmail = "";
        PuDefault = false;

        RName = "";
        RStreetName = "";
        RStreetNumber = "";
        RTownID = 0;
        RTown = "";
        RAddress2 = "";
        RCName = "";
        RCPhone = "";
        REmail = "";
        RDefault = false;

        PaymentBy = 1;
        PaymentType = 1;

        BuyOut = 0;
        BuyOutAccount = "";
        Value = 0;

        Content = "";
        ContentId = 0;
        ContentEnabled = false;

        Mass = 0;
        ReturnDoc = 0;

        SmsSender = "";
        SmsReceiver = "";
        Note = "";

        ActivateAt = null;
        InsertTime = null;
        ReferenceID = "";
        SelfDelivery = 0;
    }

    /**
     * type is matched case-sensitively against the three literals; any other string leaves
     * newContact null and null is returned, while a null type throws NullPointerException from the
     * String switch. Every string is trimmed on the way out, so a street number stored as "  12a "
     * reaches the entity as "12a"; a null string field would throw at trim.
     */
    public CallContactEntity getCallContactData(String type){
        CallContactEntity newContact = null;

        switch (type){
            case "SENDER":

                newContact = new CallContactEntity("SENDER");

                newContact.setGuID(SGuid.trim());
                newContact.setName(SName.trim());
                newContact.setStreetName(SStreetName.trim());
                newContact.setStreetNumber(SStreetNumber.trim());

                newContact.setTown(STown.trim());

                newContact.setTownID(STownID);
                newContact.setAddress2(SAddress2.trim());
                newContact.setCName(SCName.trim());
                newContact.setCPhone(SCPhone.trim());
                newContact.setEmail(SEmail.trim());
                newContact.setDefault(SDefault);
                // Only the SENDER entity carries the call-level BuyOutAccount; the PICKUP and
                // RECIPIENT branches never set one.
                newContact.setBuyOutAccount(BuyOutAccount.trim());

                break;

            case "PICKUP":

                newContact = new CallContactEntity("PICKUP");

                newContact.setGuID(PuGuid.trim());
                newContact.setName(PuName.trim());
                newContact.setStreetName(PuStreetName.trim());
                newContact.setStreetNumber(PuStreetNumber.trim());

                newContact.setTown(PuTown.trim());

                newContact.setTownID(PuTownID);
                newContact.setAddress2(PuAddress2.trim());
                newContact.setCName(PuCName.trim());
                newContact.setCPhone(PuCPhone.trim());
                newContact.setEmail(PuEmail.trim());
                newContact.setDefault(PuDefault);

                break;

            case "RECIPIENT":

                newContact = new CallContactEntity("RECIPIENT");

                newContact.setGuID(RGuid.trim());
                newContact.setName(RName.trim());
                newContact.setStreetName(RStreetName.trim());
                newContact.setStreetNumber(RStreetNumber.trim());

                newContact.setTown(RTown.trim());

                newContact.setTownID(RTownID);
                newContact.setAddress2(RAddress2.trim());
                newContact.setCName(RCName.trim());
                newContact.setCPhone(RCPhone.trim());
                newContact.setEmail(REmail.trim());
                newContact.setDefault(RDefault);

                break;
        }

        return newContact;
    }

    public void loadDefaultSenderAndPickUp(CallContactEntity contactEntity){
        // The whole copy runs only while SName is empty, so a sender already entered or loaded is
        // kept. Because only SName is tested, the pickup block is overwritten whenever the copy
        // runs, even if it was already filled. Each getter's result is trimmed, so a null from the
        // entity throws NullPointerException.
        if(SName.isEmpty()){
            SGuid = contactEntity.getGuID().trim();
            SName = contactEntity.getName().trim();
            SStreetName = contactEntity.getStreetName().trim();
            SStreetNumber = contactEntity.getStreetNumber().trim();

            STown = contactEntity.getTown().trim();
            STownID = contactEntity.getTownID();
            SAddress2 = contactEntity.getAddress2().trim();
            SCName = contactEntity.getCName().trim();
            SCPhone = contactEntity.getCPhone().trim();
            SEmail = contactEntity.getEmail().trim();
            // The entity's buy-out account is copied into the call-level field, not a sender
            // field; getCallContactData puts it back only on the SENDER entity.
            BuyOutAccount = contactEntity.getBuyOutAccount().trim();

            // Pickup receives the same contact as the sender, so both blocks start identical and
            // can be edited apart afterwards.
            PuGuid = contactEntity.getGuID().trim();
            PuName = contactEntity.getName().trim();
            PuStreetName = contactEntity.getStreetName().trim();
            PuStreetNumber = contactEntity.getStreetNumber().trim();

            PuTown = contactEntity.getTown().trim();
            PuTownID = contactEntity.getTownID();
            PuAddress2 = contactEntity.getAddress2().trim();
            PuCName = contactEntity.getCName().trim();
            PuCPhone = contactEntity.getCPhone().trim();
            PuEmail = contactEntity.getEmail().trim();
        }
    }

    /**
     * Unlike the sender load there is no emptiness check: every call overwrites the recipient
     * block, including its guid, though RDefault is left as it was. Null getter results throw at
     * trim.
     */
    public void loadRecipient(CallContactEntity contactEntity){
        RGuid = contactEntity.getGuID().trim();
        RName = contactEntity.getName().trim();
        RStreetName = contactEntity.getStreetName().trim();
        RStreetNumber = contactEntity.getStreetNumber().trim();

        RTown = contactEntity.getTown().trim();
        RTownID = contactEntity.getTownID();
        RAddress2 = contactEntity.getAddress2().trim();
        RCName = contactEntity.getCName().trim();
        RCPhone = contactEntity.getCPhone().trim();
        REmail = contactEntity.getEmail().trim();
    }

    /**
     * The target is built through the public constructor, so it has its own random CallGuid before
     * it is passed with this instance to ReflectionHelper.convertToLatin; the new instance is
     * returned and this one is not replaced.
     */
    public CallViewModel convertToLatin(Context context) {
        CallViewModel callLatin = new CallViewModel(context);
        ReflectionHelper.convertToLatin(this, callLatin);
        return callLatin;
    }

    public Date getActivateAt() {
        return ActivateAt;
    }

    public long getBuyOut() {
        return BuyOut;
    }

    public String getBuyOutAccount() {
        return BuyOutAccount;
    }

    public String getCallGuid() {
        return CallGuid;
    }

    public int getCallID() {
        return CallID;
    }

    public int getCallStatus() {
        return CallStatus;
    }

    public String getCode() {
        return Code;
    }

    public String getContent() {
        return Content;
    }

    public int getContentId() {
        return ContentId;
    }

    public Date getInsertTime() {
        return InsertTime;
    }

    public int getMass() {
        return Mass;
    }

    public String getNote() {
        return Note;
    }

    public int getPaymentBy() {
        return PaymentBy;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public String getPuAddress2() {
        return PuAddress2;
    }

    public String getPuCName() {
        return PuCName;
    }

    public String getPuCPhone() {
        return PuCPhone;
    }

    public Boolean getPuDefault() {
        return PuDefault;
    }

    public String getPuEmail() {
        return PuEmail;
    }

    public String getPuGuid() {
        return PuGuid;
    }

    public String getPuName() {
        return PuName;
    }

    public String getPuStreetName() {
        return PuStreetName;
    }

    public String getPuStreetNumber() {
        return PuStreetNumber;
    }

    public String getPuTown() {
        return PuTown;
    }

    public int getPuTownID() {
        return PuTownID;
    }

    public String getRAddress2() {
        return RAddress2;
    }

    public String getRCName() {
        return RCName;
    }

    public String getRCPhone() {
        return RCPhone;
    }

    public Boolean getRDefault() {
        return RDefault;
    }

    public String getREmail() {
        return REmail;
    }

    public String getRGuid() {
        return RGuid;
    }

    public String getRName() {
        return RName;
    }

    public String getRStreetName() {
        return RStreetName;
    }

    public String getRStreetNumber() {
        return RStreetNumber;
    }

    public String getRTown() {
        return RTown;
    }

    public int getRTownID() {
        return RTownID;
    }

    public String getReferenceID() {
        return ReferenceID;
    }

    public int getReturnDoc() {
        return ReturnDoc;
    }

    public String getSAddress2() {
        return SAddress2;
    }

    public String getSCName() {
        return SCName;
    }

    public String getSCPhone() {
        return SCPhone;
    }

    public Boolean getSDefault() {
        return SDefault;
    }

    public String getSEmail() {
        return SEmail;
    }

    public String getSGuid() {
        return SGuid;
    }

    public String getSName() {
        return SName;
    }

    public String getSStreetName() {
        return SStreetName;
    }

    public String getSStreetNumber() {
        return SStreetNumber;
    }

    public String getSTown() {
        return STown;
    }

    public int getSTownID() {
        return STownID;
    }

    public int getSelfDelivery() {
        return SelfDelivery;
    }

    public String getSmsReceiver() {
        return SmsReceiver;
    }

    public String getSmsSender() {
        return SmsSender;
    }

    public long getValue() {
        return Value;
    }

    public boolean isContentEnabled() {
        return ContentEnabled;
    }

    public void setActivateAt(Date activateAt) {
        ActivateAt = activateAt;
    }

    public void setBuyOut(long buyOut) {
        BuyOut = buyOut;
    }

    public void setBuyOutAccount(String buyOutAccount) {
        BuyOutAccount = buyOutAccount;
    }

    public void setCallGuid(String callGuid) {
        CallGuid = callGuid;
    }

    public void setCallID(int callID) {
        CallID = callID;
    }

    public void setCallStatus(int callStatus) {
        CallStatus = callStatus;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setContentEnabled(boolean contentEnabled) {
        ContentEnabled = contentEnabled;
    }

    public void setContentId(int contentId) {
        ContentId = contentId;
    }

    public void setInsertTime(Date insertTime) {
        InsertTime = insertTime;
    }

    public void setMass(int mass) {
        Mass = mass;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setPaymentBy(int paymentBy) {
        PaymentBy = paymentBy;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public void setPuAddress2(String puAddress2) {
        PuAddress2 = puAddress2;
    }

    public void setPuCName(String puCName) {
        PuCName = puCName;
    }

    public void setPuCPhone(String puCPhone) {
        PuCPhone = puCPhone;
    }

    public void setPuDefault(Boolean puDefault) {
        PuDefault = puDefault;
    }

    public void setPuEmail(String puEmail) {
        PuEmail = puEmail;
    }

    public void setPuName(String puName) {
        PuName = puName;
    }

    public void setPuStreetName(String puStreetName) {
        PuStreetName = puStreetName;
    }

    public void setPuStreetNumber(String puStreetNumber) {
        PuStreetNumber = puStreetNumber;
    }

    public void setPuTown(String puTown) {
        PuTown = puTown;
    }

    public void setPuTownID(int puTownID) {
        PuTownID = puTownID;
    }

    public void setRAddress2(String RAddress2) {
        this.RAddress2 = RAddress2;
    }

    public void setRCName(String RCName) {
        this.RCName = RCName;
    }

    public void setRCPhone(String RCPhone) {
        this.RCPhone = RCPhone;
    }

    public void setRDefault(Boolean RDefault) {
        this.RDefault = RDefault;
    }

    public void setREmail(String REmail) {
        this.REmail = REmail;
    }

    public void setRName(String RName) {
        this.RName = RName;
    }

    public void setRStreetName(String RStreetName) {
        this.RStreetName = RStreetName;
    }

    public void setRStreetNumber(String RStreetNumber) {
        this.RStreetNumber = RStreetNumber;
    }

    public void setRTown(String RTown) {
        this.RTown = RTown;
    }

    public void setRTownID(int RTownID) {
        this.RTownID = RTownID;
    }

    public void setReferenceID(String referenceID) {
        ReferenceID = referenceID;
    }

    public void setReturnDoc(int returnDoc) {
        ReturnDoc = returnDoc;
    }

    public void setSAddress2(String SAddress2) {
        this.SAddress2 = SAddress2;
    }

    public void setSCName(String SCName) {
        this.SCName = SCName;
    }

    public void setSCPhone(String SCPhone) {
        this.SCPhone = SCPhone;
    }

    public void setSDefault(Boolean SDefault) {
        this.SDefault = SDefault;
    }

    public void setSEmail(String SEmail) {
        this.SEmail = SEmail;
    }

    public void setSName(String SName) {
        this.SName = SName;
    }

    public void setSStreetName(String SStreetName) {
        this.SStreetName = SStreetName;
    }

    public void setSStreetNumber(String SStreetNumber) {
        this.SStreetNumber = SStreetNumber;
    }

    public void setSTown(String STown) {
        this.STown = STown;
    }

    public void setSTownID(int STownID) {
        this.STownID = STownID;
    }

    public void setSelfDelivery(int selfDelivery) {
        SelfDelivery = selfDelivery;
    }

    public void setSmsReceiver(String smsReceiver) {
        SmsReceiver = smsReceiver;
    }

    public void setSmsSender(String smsSender) {
        SmsSender = smsSender;
    }

    public void setValue(long value) {
        Value = value;
    }

    static {
        // Runs once, when the class is initialized, and keys every rule to CallViewModel.class.
        // Rules refer to properties only by these strings, so renaming a field without updating
        // its string leaves the rule naming a property that no longer exists. The sender, pickup
        // and recipient groups are identical apart from their prefixes.
        addValidationRule(CallViewModel.class, new RequiredStringField("SName", R.string.txt_name_and_lastname, 50));
        addValidationRule(CallViewModel.class, new RequiredStringField("SStreetName", R.string.txt_street_name, 44));
        addValidationRule(CallViewModel.class, new ValidateStreetNumber("SStreetNumber", R.string.txt_house_number, 5));
        // Town is checked through two properties together, the display name and its numeric id, so
        // loading a town name without its id (or the reverse) is seen by the same rule.
        addValidationRule(CallViewModel.class, new ValidatePropertyValueAndId("STown", "STownID", R.string.txt_town, 50));
        // Phone rules pass true as their last argument while the email rules below pass false; the
        // two rule types take different settings here.
        addValidationRule(CallViewModel.class, new ValidatePhone("SCPhone", R.string.txt_contact_phone, 20, true));
        addValidationRule(CallViewModel.class, new ValidateEmail("SEmail", R.string.txt_email, 50, false));

        addValidationRule(CallViewModel.class, new RequiredStringField("PuName", R.string.txt_name_and_lastname, 50));
        addValidationRule(CallViewModel.class, new RequiredStringField("PuStreetName", R.string.txt_street_name, 44));
        addValidationRule(CallViewModel.class, new ValidateStreetNumber("PuStreetNumber", R.string.txt_house_number, 5));
        addValidationRule(CallViewModel.class, new ValidatePropertyValueAndId("PuTown", "PuTownID", R.string.txt_town, 50));
        addValidationRule(CallViewModel.class, new ValidatePhone("PuCPhone", R.string.txt_contact_phone, 20, true));
        addValidationRule(CallViewModel.class, new ValidateEmail("PuEmail", R.string.txt_email, 50, false));

        addValidationRule(CallViewModel.class, new RequiredStringField("RName", R.string.txt_name_and_lastname, 50));
        addValidationRule(CallViewModel.class, new RequiredStringField("RStreetName", R.string.txt_street_name, 44));
        addValidationRule(CallViewModel.class, new ValidateStreetNumber("RStreetNumber", R.string.txt_house_number, 5));
        addValidationRule(CallViewModel.class, new ValidatePropertyValueAndId("RTown", "RTownID", R.string.txt_town, 50));
        addValidationRule(CallViewModel.class, new ValidatePhone("RCPhone", R.string.txt_contact_phone, 20, true));
        addValidationRule(CallViewModel.class, new ValidateEmail("REmail", R.string.txt_email, 50, false));

        // Content is the only non-contact rule and, like the town rules, ties a text property to
        // an id property (ContentId).
        ValidateShipmentContent validateShipmentContent = new ValidateShipmentContent("Content", "ContentId", "", R.string.txt_content, 50);
        addValidationRule(CallViewModel.class, validateShipmentContent);
    }

}
