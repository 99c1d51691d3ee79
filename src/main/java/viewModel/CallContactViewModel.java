/*
 * Edits a single contact, whose Type is RECIPIENT, SENDER or PICKUP, for a call, and copies it to
 * and from the matching group of fields on a CallViewModel. Validation rules for name, street,
 * house number, town, phone, e-mail and buy-out account are registered once per class, under the
 * same property names that the setters notify and the error getters read. The buy-out account is
 * stored as three bound segments, and a private helper joins them back into one dash-separated
 * value. Type must be set before saveToCall, and loadFromCall sets it first, because both choose
 * their field group by it. Mode and Type also decide which controls the bindable visibility and
 * permission getters allow.
 */
package viewModel;

import android.content.Context;

import androidx.databinding.Bindable;

import entities.CallContactEntity;

import java.util.UUID;

import rs.torsalix.corelibrary.entity.IEntity;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.BR;
import rs.torsalix.userapp.R;

import validationRules.RequiredStringField;
import validationRules.ValidateCheckingAccount;
import validationRules.ValidateEmail;
import validationRules.ValidatePhone;
import validationRules.ValidatePropertyValueAndId;
import validationRules.ValidateStreetNumber;

public class CallContactViewModel extends CoreViewModel {

    /**
     * Set to a fresh random UUID in the constructor and never emptied afterwards, because setGuID
     * ignores empty values.
     */
    private String GuID;
    private String Name;
    private String StreetName;
    private String StreetNumber;
    private int TownID;
    private String Town;
    private String Address2;
    private String CName;
    private String CPhone;
    private String Email;
    private String BuyOutAccount;
    private String BuyOutAccount_1;
    private String BuyOutAccount_2;
    private String BuyOutAccount_3;
    /**
     * Boxed Boolean, copied as-is to and from the call's default flags.
     */
    private Boolean IsDefault;
    private String Type;
    private int Status;
    private int Mode;

    static {
        // The numeric argument of each rule is passed through as given, and each property name
        // must match the string in the related notifyPropertyChanged and getError calls.
        CoreViewModel.addValidationRule(CallContactViewModel.class, new RequiredStringField("Name", R.string.txt_name_and_lastname, 50));
        CoreViewModel.addValidationRule(CallContactViewModel.class, new RequiredStringField("StreetName", R.string.txt_street_name, 44));
        CoreViewModel.addValidationRule(CallContactViewModel.class, new ValidateStreetNumber("StreetNumber", R.string.txt_house_number, 5));

        // Town and TownID are checked together by one rule, which is why setTown resets TownID
        // whenever the town text is cleared.
        CoreViewModel.addValidationRule(CallContactViewModel.class, new ValidatePropertyValueAndId("Town","TownID", R.string.txt_town, 50));
        CoreViewModel.addValidationRule(CallContactViewModel.class, new ValidatePhone("CPhone", R.string.txt_contact_phone, 20,true));
        CoreViewModel.addValidationRule(CallContactViewModel.class, new ValidateEmail("Email", R.string.txt_email, 50, false));
        CoreViewModel.addValidationRule(CallContactViewModel.class, new ValidateCheckingAccount("BuyOutAccount", R.string.txt_buyout_account_number, 20, false));
    }

    public CallContactViewModel(Context context) {
        super(context);

        Name = "";
        StreetName  = "";
        StreetNumber  = "";
        TownID  = 0;
        Town = "";
        Address2  = "";
        CName = "";
        CPhone  = "";
        Email  = "";
        BuyOutAccount  = "";
        BuyOutAccount_1 = "";
        BuyOutAccount_2 = "";
        BuyOutAccount_3 = "";
        IsDefault = false;
        Type  = "";
        Status  = 0;
        Mode = 0;
        GuID = UUID.randomUUID().toString();
    }

    /**
     * setGuID("") leaves GuID unchanged, so a cleared contact keeps its identifier.
     * setBuyOutAccount("") clears all three segments and the joined value. Type and Mode are not
     * reset.
     */
    public void clear(Object id) {
        setGuID("");
        setName("");
        setStreetName("");
        setStreetNumber("");
        setTownID(0);
        setTown("");
        setAddress2("");
        setCName("");
        setCPhone("");
        setEmail("");
        setDefault(false);
        setDefault(false);
        setBuyOutAccount("");
        setStatus(0);
    }

    public void loadFromEntity(IEntity entity) {
        // The base load fills the fields, and then the buy-out account is passed through
        // setBuyOutAccount so the three segment fields are split again from it. The cast throws
        // ClassCastException for any entity that is not a CallContactEntity.
        super.loadFromEntity(entity);
        setBuyOutAccount(((CallContactEntity)entity).getBuyOutAccount());
    }

    public void saveToCall(CallViewModel vm) {
        // String switches compare case-sensitively, so a Type that differs from these three exact
        // values, including the empty default, copies nothing.
        switch(getType()) {
            case "RECIPIENT":
                vm.setRGuid(getGuID().trim());
                vm.setRName(getName().trim());
                vm.setRStreetName(getStreetName().trim());
                vm.setRStreetNumber(getStreetNumber().trim());
                vm.setRTown(getTown().trim());
                vm.setRTownID(getTownID());
                vm.setRAddress2(getAddress2().trim());
                vm.setRCName(getCName().trim());
                vm.setRCPhone(getCPhone().trim());
                vm.setREmail(getEmail().trim());
                vm.setRDefault(getDefault());
                break;
            case "SENDER":
                vm.setSGuid(getGuID().trim());
                vm.setSName(getName().trim());
                vm.setSStreetName(getStreetName().trim());
                vm.setSStreetNumber(getStreetNumber().trim());
                vm.setSTown(getTown().trim());
                vm.setSTownID(getTownID());
                vm.setSAddress2(getAddress2().trim());
                vm.setSCName(getCName().trim());
                vm.setSCPhone(getCPhone().trim());
                vm.setSEmail(getEmail().trim());
                // Only the sender group carries a buy-out account; recipient and pickup contacts
                // leave the call's account untouched.
                vm.setBuyOutAccount(getBuyOutAccount().trim());
                vm.setSDefault(getDefault());
                break;
            case "PICKUP":
                vm.setPuGuid(getGuID().trim());
                vm.setPuName(getName().trim());
                vm.setPuStreetName(getStreetName().trim());
                vm.setPuStreetNumber(getStreetNumber().trim());
                vm.setPuTown(getTown().trim());
                vm.setPuTownID(getTownID());
                vm.setPuAddress2(getAddress2().trim());
                vm.setPuCName(getCName().trim());
                vm.setPuCPhone(getCPhone().trim());
                vm.setPuEmail(getEmail().trim());
                vm.setPuDefault(getDefault());
                break;
        }
    }

    public void loadFromCall(CallViewModel vm, String type) {
        // Type is set first because the switch below reads it. Every string read from the call
        // must be non-null, since each one is trimmed.
        setType(type);
        switch(getType()) {
            case "RECIPIENT":
                // If the call holds an empty GUID, setGuID keeps this contact's existing GuID, for
                // example the random UUID from the constructor.
                setGuID(vm.getRGuid().trim());
                setName(vm.getRName().trim());
                setStreetName(vm.getRStreetName().trim());
                setStreetNumber(vm.getRStreetNumber().trim());
                // setTown must run before setTownID: for an empty town it sets TownID to 0, and
                // the following call then restores the call's own town ID.
                setTown(vm.getRTown().trim());
                setTownID(vm.getRTownID());
                setAddress2(vm.getRAddress2().trim());
                setCName(vm.getRCName().trim());
                setCPhone(vm.getRCPhone().trim());
                setEmail(vm.getREmail().trim());
                setDefault(vm.getRDefault());
                break;
            case "SENDER":
                setGuID(vm.getSGuid().trim());
                setName(vm.getSName().trim());
                setStreetName(vm.getSStreetName().trim());
                setStreetNumber(vm.getSStreetNumber().trim());
                setTown(vm.getSTown().trim());
                setTownID(vm.getSTownID());
                setAddress2(vm.getSAddress2().trim());
                setCName(vm.getSCName().trim());
                setCPhone(vm.getSCPhone().trim());
                setEmail(vm.getSEmail().trim());
                setBuyOutAccount(vm.getBuyOutAccount().trim());
                setDefault(vm.getSDefault());
                break;
            case "PICKUP":
                setGuID(vm.getPuGuid().trim());
                setName(vm.getPuName().trim());
                setStreetName(vm.getPuStreetName().trim());
                setStreetNumber(vm.getPuStreetNumber().trim());
                setTown(vm.getPuTown().trim());
                setTownID(vm.getPuTownID());
                setAddress2(vm.getPuAddress2().trim());
                setCName(vm.getPuCName().trim());
                setCPhone(vm.getPuCPhone().trim());
                setEmail(vm.getPuEmail().trim());
                setDefault(vm.getPuDefault());
                break;
        }
    }

    @Bindable
    public String getAddress2() {
        return Address2;
    }
    @Bindable
    public String getBuyOutAccount() {
        return BuyOutAccount;
    }
    @Bindable
    public String getCName() {
        return CName;
    }
    @Bindable
    public String getCPhone() {
        return CPhone;
    }

    public Boolean getDefault() {
        return IsDefault;
    }
    @Bindable
    public String getEmail() {
        return Email;
    }
    @Bindable
    public String getErrorName() {
        return getError("Name");
    }
    @Bindable
    public String getErrorStreetName() { return  getError("StreetName");}
    @Bindable
    public String getErrorStreetNumber() {return  getError("StreetNumber");}
    @Bindable
    public String getErrorTown() {return  getError("Town");}
    @Bindable
    public String getErrorCPhone() {return  getError("CPhone");}
    @Bindable
    public String getErrorEmail() {return  getError("Email");}
    @Bindable
    public String getErrorBuyOutAccount() {return  getError("BuyOutAccount");}

    public String getGuID() {
        return GuID;
    }
    public int getMode() {
        return Mode;
    }
    @Bindable
    public String getName() {
        return Name;
    }
    public int getStatus() {
        return Status;
    }
    @Bindable
    public String getStreetName() {
        return StreetName;
    }
    @Bindable
    public String getStreetNumber() {
        return StreetNumber;
    }
    @Bindable
    public String getTown() {
        return Town;
    }
    public int getTownID() {
        return TownID;
    }
    public String getType() {
        return Type;
    }
    @Bindable
    public String getBuyOutAccount_1() {
        return  BuyOutAccount_1;
    }
    @Bindable
    public String getBuyOutAccount_2() {
        return  BuyOutAccount_2;
    }
    @Bindable
    public String getBuyOutAccount_3() {
        return  BuyOutAccount_3;
    }

    public void setAddress2(String value) {
        Address2 = value;
        notifyPropertyChanged("Address2", BR.address2);
    }
    public void setBuyOutAccount(String value) {
        // A value that does not split into exactly three parts resets all segments to empty. For
        // example, "160-123-45" fills the three segments, but "12345" gives one part and
        // "160-123-" gives two, because split drops the trailing empty string.
        String[] parts = value.split("-");
        if (parts.length != 3) {
            parts = new String[] {"", "", ""};
        }

        // Each segment setter rebuilds and notifies the joined value, so with "160-123-45" it
        // passes through the states "160-<old>-<old>" and "160-123-<old>" before reaching
        // "160-123-45".
        setBuyOutAccount_1(parts[0]);
        setBuyOutAccount_2(parts[1]);
        setBuyOutAccount_3(parts[2]);
    }
    public void setCName(String value) {
        CName = value;
        notifyPropertyChanged("CName", BR.cName);
    }
    public void setCPhone(String value) {
        CPhone = value;
        notifyPropertyChanged("CPhone", BR.cPhone);
        notifyPropertyChanged(BR.errorCPhone);
    }
    public void setDefault(Boolean value) {
        IsDefault = value;
    }
    public void setEmail(String value) {
        Email = value;
        notifyPropertyChanged("Email", BR.email);
        notifyPropertyChanged(BR.errorEmail);
    }
    public void setGuID(String value) {
        // Empty input is ignored, so GuID is never blanked.
        if (!value.isEmpty()) {
            GuID = value;
        }
    }
    public void setMode(int value) {
         Mode = value;
    }
    public void setName(String value) {
        Name = value;
        notifyPropertyChanged("Name", BR.name);
        notifyPropertyChanged(BR.errorName);
    }
    public void setStatus(int value) {
        Status = value;
    }
    public void setStreetName(String value) {
        StreetName = value;
        notifyPropertyChanged("StreetName", BR.streetName);
        notifyPropertyChanged(BR.errorStreetName);
    }
    public void setStreetNumber(String value) {
        StreetNumber = value;
        notifyPropertyChanged("StreetNumber", BR.streetNumber);
        notifyPropertyChanged(BR.errorStreetNumber);
    }
    public void setTown(String value) {
        Town = value;
        notifyPropertyChanged("Town", BR.town);
        notifyPropertyChanged(BR.errorTown);
        // The town ID is only reset here, never looked up; any other new name keeps the old TownID
        // until setTownID is called.
        if (value.isEmpty()) {
            setTownID(0);
        }
    }
    public void setTownID(int value) {
        TownID = value;
    }
    public void setType(String value) {
        Type = value;
    }

    public void setBuyOutAccount_1(String value) {
        BuyOutAccount_1 = value;
        notifyPropertyChangeBuyOutAccount();
        notifyPropertyChanged("BuyOutAccount_1", BR.buyOutAccount_1);
    }
    public void setBuyOutAccount_2(String value) {
        BuyOutAccount_2 = value;
        notifyPropertyChangeBuyOutAccount();
        notifyPropertyChanged("BuyOutAccount_2", BR.buyOutAccount_2);
    }
    public void setBuyOutAccount_3(String value) {
        BuyOutAccount_3 = value;
        notifyPropertyChangeBuyOutAccount();
        notifyPropertyChanged("BuyOutAccount_3", BR.buyOutAccount_3);
    }

    private void notifyPropertyChangeBuyOutAccount() {
        // All three segments empty would join to "--", which is turned into an empty string so the
        // optional account is not seen as a filled value.
        BuyOutAccount = String.format("%s-%s-%s", BuyOutAccount_1, BuyOutAccount_2, BuyOutAccount_3);
        if (BuyOutAccount.equals("--"))
            BuyOutAccount = "";
        notifyPropertyChanged("BuyOutAccount", BR.buyOutAccount);
        notifyPropertyChanged(BR.errorBuyOutAccount);
    }

    // modes in which the contact is being edited
    public boolean isContactEditMode() {
        // The constructor's default Mode 0 is not one of these.
        return (getMode() == 3) || (getMode() == 2) || (getMode() == 4);
    }

    @Bindable
    public boolean isSaveVisible() {
        // Even in an edit mode, saving stays hidden for the one contact whose GuID equals this
        // fixed identifier; the comparison ignores case.
        return isContactEditMode() && (!getGuID().equalsIgnoreCase("6b41d98f-decc-4790-b950-2850acf7c84b"));
    }

    @Bindable
    public boolean isCanChangePhone() {
        // A sender's phone can be changed only while it is still empty; for other types it can
        // always be changed. Unlike the switches above, these type checks ignore case.
        return !getType().equalsIgnoreCase("SENDER") || getCPhone().isEmpty();
    }

    @Bindable
    public boolean isCanChangeEmail() {
        return !getType().equalsIgnoreCase("SENDER") || getEmail().isEmpty();
    }

    @Bindable
    public boolean isBuyOutAccountVisible() {
        // This matches saveToCall and loadFromCall, which move the buy-out account only for the
        // sender.
        return getType().equalsIgnoreCase("SENDER");
    }
}
