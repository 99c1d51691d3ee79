/*
 * Holds a user account and derives sign-up, verification and registration states from an ordered
 * status code plus required fields. The checks compare Status against EnumUserStatus with >= and
 * <, so a higher status implies every lower stage. The checks also demand that the matching
 * identifying field is non-empty.
 */
package entities;

import java.util.Date;

import enums.EnumUserStatus;

import rs.torsalix.corelibrary.entity.IEntity;

public class UserAccountEntity implements IEntity {
    private int Id = 0;
    private String UserID = "";
    private String Name = "";
    private String RequestID = "";
    private String AndroidID = "";
    private String GoogleAccount = "";
    private String Phone = "";
    /**
     * Stores an EnumUserStatus value. The state checks below assume those constants rise in the
     * order of the account's progress.
     */
    private int Status = 0;
    /**
     * Has no default value, so getInsertTime returns null until setInsertTime is called.
     */
    private Date InsertTime;

    /**
     * Needs Status of at least SIGN_UP (3) and a non-null, non-empty UserID. For example, Status 6
     * with UserID "" still gives false.
     */
    public boolean isUserSignUp() {
        return Status >= EnumUserStatus.SIGN_UP && UserID != null && !UserID.isEmpty();
    }

    /**
     * Needs Status of at least VERIFIED (4) and a non-empty Phone. A REGISTERED (5) account with
     * an empty phone therefore reports false.
     */
    public boolean isUserVerified() {
        return Status >= EnumUserStatus.VERIFIED && Phone != null && !Phone.isEmpty();
    }

    public boolean isUserRegistered() {
        return Status >= EnumUserStatus.REGISTERED && UserID != null && !UserID.isEmpty();
    }

    /**
     * True only while Status is below SKIP_VERIFICATION (2), which covers NONE, INIT_OK and any
     * negative value. SIGN_UP and every later status stop the prompt.
     */
    public boolean askUserForVerification() {
        return Status < EnumUserStatus.SKIP_VERIFICATION;
    }

    public String getAndroidID() {
        return AndroidID;
    }

    public String getGoogleAccount() {
        return GoogleAccount;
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

    public String getPhone() {
        return Phone;
    }

    public String getRequestID() {
        return RequestID;
    }

    public int getStatus() {
        return Status;
    }

    public String getUserID() {
        return UserID;
    }

    public void setAndroidID(String androidID) {
        AndroidID = androidID;
    }

    public void setGoogleAccount(String googleAccount) {
        GoogleAccount = googleAccount;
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

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setRequestID(String requestID) {
        RequestID = requestID;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
