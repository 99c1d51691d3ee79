/*
 * Holds the name, phone, email and verification code a user enters for data-bound form views, plus
 * an agreement flag that starts true. Validation rules are registered by name for the name, phone
 * and code fields; email has none. Each validated setter refreshes both the value and its error
 * text, which is looked up by the same string key used in the rule.
 */
package viewModel;

import android.content.Context;

import androidx.databinding.Bindable;

import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.BR;
import rs.torsalix.userapp.R;

import validationRules.RequiredStringField;
import validationRules.ValidateMobilePhoneWithFlag;

public class UserVerificationViewModel extends CoreViewModel {

    private String Name = "";
    private String Phone = "";
    private String Email = "";
    private String Code = "";
    private boolean Agreed;

    public UserVerificationViewModel(Context context) {
        super(context);

        Agreed = true;
    }

    static {
        addValidationRule(UserVerificationViewModel.class, new RequiredStringField("Name", R.string.txt_name_and_lastname, 50));
        addValidationRule(UserVerificationViewModel.class, new ValidateMobilePhoneWithFlag("Phone", "", R.string.txt_mobile_phone, 20));
        addValidationRule(UserVerificationViewModel.class, new RequiredStringField("Code", R.string.txt_code, 12));
    }

    @Bindable
    public String getErrorName() {
        return getError("Name");
    }

    public void setName(String name) {
        Name = name;
        notifyPropertyChanged("Name", BR.name);
        notifyPropertyChanged(BR.errorName);
    }

    @Bindable
    public String getErrorPhone() {
        return getError("Phone");
    }

    public void setPhone(String phone) {
        Phone = phone;
        notifyPropertyChanged("Phone", BR.phone);
        notifyPropertyChanged(BR.errorPhone);
    }


    @Bindable
    public String getErrorCode() {
        return getError("Code");
    }

    public void setCode(String code) {
        Code = code;
        notifyPropertyChanged("Code", BR.code);
        notifyPropertyChanged(BR.errorCode);
    }

    /**
     * Notifies only by BR id, without the property name the other setters pass, and no rule covers
     * this flag.
     */
    public void setAgreed(boolean agreed) {
        Agreed = agreed;
        notifyPropertyChanged(BR.agreed);
    }


    @Bindable
    public boolean isAgreed() {
        return Agreed;
    }


    /**
     * Assigns the fields directly, so no change notifications fire; Agreed is not reset.
     */
    @Override
    public void clear(Object o) {
        Name = "";
        Phone = "";
        Email = "";
        Code = "";
    }

    @Bindable
    public String getCode() {
        return Code;
    }

    @Bindable
    public String getName() {
        return Name;
    }

    @Bindable
    public String getPhone() {
        return Phone;
    }

    @Bindable
    public String getEmail() {
        return Email;
    }

    /**
     * Raises no notification and has no validation rule, unlike the other text setters.
     */
    public void setEmail(String email) {
        Email = email;
    }
}
