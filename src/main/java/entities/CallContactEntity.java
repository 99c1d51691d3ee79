/*
 * Holds one address-and-contact record that can be ticked in a checkable list and read or written
 * as JSON through Gson annotations. Values come from a CallContactViewModel through reflection,
 * from the type-setting constructor, which also mints a random UUID, or from loadDemoUser, which
 * fills a fixed sample record stamped with DemoGuid. convertToLatin builds a transliterated copy
 * through the same reflection helper. The selection flag sits in memory beside the data fields and
 * is toggled through the ICheckable methods.
 */
package entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import converters.DateConverter;
import converters.PhoneConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import rs.torsalix.corelibrary.baseViewHolders.ICheckable;
import rs.torsalix.corelibrary.entity.IEntity;
import rs.torsalix.corelibrary.utils.ReflectionHelper;

import viewModel.CallContactViewModel;

public class CallContactEntity implements Serializable, IEntity, ICheckable {

    /**
     * loadDemoUser assigns this value, so the sample record always carries this GuID.
     */
    public final static String DemoGuid = "6b41d98f-decc-4790-b950-2850acf7c84b";
    /**
     * Read from the JSON key "Id" but left out when writing, when Gson is set to honour Expose
     * annotations.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private int Id;
    /**
     * Read and written under the JSON key "WaypointId"; it stays empty until the type constructor,
     * loadDemoUser or setGuID fills it.
     */
    @Expose
    @SerializedName("WaypointId")
    private String GuID = "";
    @Expose
    @SerializedName("Name")
    private String Name = "";
    @Expose
    @SerializedName("StreetName")
    private String StreetName = "";
    @Expose
    @SerializedName("StreetNumber")
    private String StreetNumber = "";
    @Expose
    @SerializedName("TownID")
    private int TownID = 0;
    /**
     * Has Expose but no SerializedName, so Gson maps it under its own field name "Town"; like the
     * other serialize = false fields, it is read but not written.
     */
    @Expose(serialize = false)
    private String Town = "";
    @Expose
    @SerializedName("Address2")
    private String Address2 = "";
    @Expose
    @SerializedName("ContactName")
    private String CName = "";
    @Expose
    @SerializedName("ContactPhone")
    private String CPhone = "";
    @Expose
    @SerializedName("EMail")
    private String Email = "";
    /**
     * This field and the ones after it down to isChecked are only read from JSON, never written,
     * under Gson's Expose handling.
     */
    @Expose(serialize = false)
    private String BuyOutAccount = "";
    @Expose(serialize = false)
    private String Type = "";
    /**
     * Boxed, so setDefault(null) is accepted and getDefault then returns null; unboxing that into
     * a boolean throws NullPointerException.
     */
    @Expose(serialize = false)
    private Boolean IsDefault = false;
    /**
     * Null on a new instance; only setInsertTime and loadDemoUser give it a value.
     */
    @Expose(serialize = false)
    private Date InsertTime;
    @Expose(serialize = false)
    private int Status = 0;
    /**
     * In-memory selection state for the checkable list; excluded from JSON output.
     */
    @Expose(serialize = false)
    private boolean isChecked;


    /**
     * Leaves GuID and the text fields as empty strings, the ints at 0, IsDefault false and
     * InsertTime null; convertToLatin uses it to get a blank target.
     */
    public CallContactEntity() {

    }

    /**
     * Gives each entity built this way its own random UUID string as GuID, so two calls never
     * share an identifier.
     */
    public CallContactEntity(String type) {
        setType(type);
        setGuID(UUID.randomUUID().toString());
    }

    /**
     * Delegates to ReflectionHelper.MapCopy with the view model first and this entity second;
     * nothing is returned, so any result shows up in this entity's fields.
     */
    public void loadFromViewModel(CallContactViewModel c) {
        ReflectionHelper.MapCopy(c, this);
    }

    /**
     * Builds a blank entity and passes this instance and it to ReflectionHelper.convertToLatin,
     * then returns the new instance rather than this one, so callers must use the returned value.
     */
    public CallContactEntity convertToLatin() {
        CallContactEntity w = new CallContactEntity();

        ReflectionHelper.convertToLatin(this, w);
        return w;
    }


    /**
     * Overwrites every field except Id and isChecked with a fixed sample sender record: DemoGuid,
     * Type "SENDER", IsDefault true and Status 0, with InsertTime taken from
     * DateConverter.getLocalDateTime at call time.
     */
    public void loadDemoUser() {
        this.GuID = DemoGuid;
        this.Name = "Sample Account";
        this.StreetName = "Sample Street";
        this.StreetNumber = "1";
        this.TownID = 791075;
        this.Town = "Beograd (Palilula)";
        this.Address2 = "";
        this.CName = "Sample Account";
        // Stored in whatever form PhoneConverter.ToBtpFormat returns, not as the raw digits.
        this.CPhone = PhoneConverter.ToBtpFormat("060000000");
        this.Email = "sample@mail.example";
        this.BuyOutAccount = "";
        this.Type = "SENDER";
        this.IsDefault = true;
        this.Status = 0;
        this.InsertTime = DateConverter.getLocalDateTime();
    }

    public String getAddress2() {
        return Address2;
    }

    public String getBuyOutAccount() {
        return BuyOutAccount;
    }

    public String getCName() {
        return CName;
    }

    public String getCPhone() {
        return CPhone;
    }

    public Boolean getDefault() {
        return IsDefault;
    }

    public String getEmail() {
        return Email;
    }

    public String getGuID() {
        return GuID;
    }

    @Override
    public int getId() {
        return Id;
    }

    public Date getInsertTime() {
        return InsertTime;
    }

    public String getName() {
        return Name;
    }

    public int getStatus() {
        return Status;
    }

    public String getStreetName() {
        return StreetName;
    }

    public String getStreetNumber() {
        return StreetNumber;
    }

    public String getTown() {
        return Town;
    }

    public int getTownID() {
        return TownID;
    }

    public String getType() {
        return Type;
    }
    /**
     * Reports the in-memory selection flag for the ICheckable contract.
     */
    @Override
    public boolean isSelected() {
        return this.isChecked;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public void setBuyOutAccount(String buyOutAccount) {
        BuyOutAccount = buyOutAccount;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public void setCPhone(String CPhone) {
        this.CPhone = CPhone;
    }

    public void setDefault(Boolean aDefault) {
        IsDefault = aDefault;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGuID(String guID) {
        GuID = guID;
    }

    @Override
    public void setId(int id) {
        Id = id;
    }

    public void setInsertTime(Date insertTime) {
        InsertTime = insertTime;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns whether the state actually changed: calling it with true on an unselected item
     * returns true, and calling it again with true returns false while the flag stays true.
     */
    @Override
    public boolean setSelected(boolean isChecked) {
        boolean wasChanged = this.isChecked != isChecked;
        this.isChecked = isChecked;
        return wasChanged;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        StreetNumber = streetNumber;
    }

    public void setTown(String town) {
        Town = town;
    }

    public void setTownID(int townID) {
        TownID = townID;
    }

    /**
     * Stored as given; the type constructor and loadDemoUser also write this field.
     */
    public void setType(String type) {
        Type = type;
    }

}
