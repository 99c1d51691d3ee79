/*
 * Holds one call record as a flat set of fields, filled from a CallViewModel through reflection or
 * through plain setters. Three parallel address blocks, prefixed S, Pu and R, each carry a name, a
 * street name and number, a town id and name, a second address line, a contact name and phone, and
 * an email. Payment, amount, content, mass, note and SMS fields follow them. convertToLatin
 * returns a new transliterated copy made by the same reflection helper, so callers must use the
 * returned object.
 */
package entities;

import java.util.Date;

import rs.torsalix.corelibrary.entity.IEntity;
import rs.torsalix.corelibrary.utils.ReflectionHelper;

import viewModel.CallViewModel;

/**
 * Unlike CallContactEntity, it carries no Gson annotations and does not implement Serializable.
 */
public class CallEntity implements IEntity {

    /**
     * Local identifier exposed through IEntity; it is 0 until setId is called.
     */
    private int Id = 0;
    private String Code = "";
    /**
     * The numeric call id and status both start at 0; nothing in this class limits their ranges.
     */
    private int CallID = 0;
    private int CallStatus = 0;
    /**
     * String identifier of the call, empty by default; unlike in CallContactEntity, nothing here
     * generates one.
     */
    private String CallGuid = "";
    /**
     * Block prefixed S. All its text fields start empty, so unset values read back as "" rather
     * than null unless a setter is given null.
     */
    private String SName = "";
    private String SStreetName = "";
    private String SStreetNumber = "";
    /**
     * In each block the town is held twice, as an int id and as a display name; the two are set
     * independently and nothing here keeps them consistent.
     */
    private int STownID = 0;
    private String STown = "";
    private String SAddress2 = "";
    private String SCName = "";
    private String SCPhone = "";
    private String SEmail = "";
    /**
     * Block prefixed Pu, with the same shape and defaults as the S block.
     */
    private String PuName = "";
    private String PuStreetName = "";
    private String PuStreetNumber = "";
    private int PuTownID = 0;
    private String PuTown = "";
    private String PuAddress2 = "";
    private String PuCName = "";
    private String PuCPhone = "";
    private String PuEmail = "";
    /**
     * Block prefixed R, with the same shape and defaults as the S block.
     */
    private String RName = "";
    private String RStreetName = "";
    private String RStreetNumber = "";
    private int RTownID = 0;
    private String RTown = "";
    private String RAddress2 = "";
    private String RCName = "";
    private String RCPhone = "";
    private String REmail = "";
    /**
     * PaymentType and PaymentBy both default to 1, the only fields here with a non-zero default;
     * their codes are not defined in this class.
     */
    private int PaymentType = 1;
    private int PaymentBy = 1;
    /**
     * BuyOut and Value are long, unlike the int fields, so amounts beyond the int range fit
     * without overflow.
     */
    private long BuyOut = 0;
    private String BuyOutAccount = "";
    private long Value = 0;
    private String Content = "";
    /**
     * An int defaulting to 0; this class fixes no unit for it.
     */
    private int Mass = 0;
    /**
     * An int rather than a boolean, defaulting to 0.
     */
    private int ReturnDoc = 0;
    /**
     * Both SMS strings start empty and are stored without any format check.
     */
    private String SmsSender = "";
    private String SmsReceiver = "";
    /**
     * Both dates are null on a new instance and stay null until set; the getters return them as
     * they are, so callers must handle null.
     */
    private Date InsertTime;
    private String Note = "";
    private Date ActivateAt;

    /**
     * Delegates to ReflectionHelper.MapCopy with the view model first and this entity second, the
     * same pattern used by CallContactEntity.
     */
    public void loadFromViewModel(CallViewModel c) {
        ReflectionHelper.MapCopy(c, this);
    }

    /**
     * Starts from a blank CallEntity carrying the defaults above, so PaymentType and PaymentBy are
     * already 1 in the target before ReflectionHelper.convertToLatin runs; the new object is
     * returned, not this one.
     */
    public CallEntity convertToLatin() {
        CallEntity w = new CallEntity();

        ReflectionHelper.convertToLatin(this, w);
        return w;
    }

    public Date getActivateAt() {
        return ActivateAt;
    }

    /**
     * Returns the amount as stored, with no scaling or formatting.
     */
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
    @Override
    public int getId() {
        return Id;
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

    /**
     * Returns the raw code, which is 1 unless it has been set.
     */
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

    public String getPuEmail() {
        return PuEmail;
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

    public String getREmail() {
        return REmail;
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

    /**
     * Returns the raw int as stored.
     */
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

    public String getSEmail() {
        return SEmail;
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

    public String getSmsReceiver() {
        return SmsReceiver;
    }

    public String getSmsSender() {
        return SmsSender;
    }

    public long getValue() {
        return Value;
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date object show through
     * getActivateAt.
     */
    public void setActivateAt(Date activateAt) {
        ActivateAt = activateAt;
    }

    /**
     * Accepts any long, including negatives; nothing is validated.
     */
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

    @Override
    public void setId(int id) {
        Id = id;
    }

    /**
     * Keeps the caller's Date reference, as setActivateAt does.
     */
    public void setInsertTime(Date insertTime) {
        InsertTime = insertTime;
    }

    public void setMass(int mass) {
        Mass = mass;
    }

    public void setNote(String note) {
        Note = note;
    }

    /**
     * Replaces the default of 1 with any int, without checks.
     */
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

    /**
     * Changes only the id; STown keeps its old name unless setSTown is also called.
     */
    public void setSTownID(int STownID) {
        this.STownID = STownID;
    }

    public void setSmsReceiver(String smsReceiver) {
        SmsReceiver = smsReceiver;
    }

    public void setSmsSender(String smsSender) {
        SmsSender = smsSender;
    }

    /**
     * Accepts any long, as setBuyOut does.
     */
    public void setValue(long value) {
        Value = value;
    }
}
