/*
 * Holds a phone contact with separate home, work and mobile details, every string defaulting to
 * empty. Derived getters collapse each pair into one value: the home entry comes first and the
 * work one is the fallback, while for the phone, mobile comes ahead of home and work. Each getter
 * checks for both null and empty, and returns empty when nothing is set. getStreetName and
 * getStreetNumber both cut an address at its last space through splitAddress, and getAddress joins
 * their results with the town into one line.
 */
package entities;

import rs.torsalix.corelibrary.entity.IEntity;

public class PhoneContactEntity implements IEntity {

    private int Id = 0;

    @Override
    public int getId() {
        return Id;
    }

    @Override
    public void setId(int id) {
        Id = id;
    }

    private String displayName = "";
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private String nickName = "";
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String homePhone = "";
    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    private String mobilePhone = "";
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    private String workPhone = "";
    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    private String photoPath = "";
    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    private String homeEmail = "";
    public String getHomeEmail() {
        return homeEmail;
    }

    public void setHomeEmail(String homeEmail) {
        this.homeEmail = homeEmail;
    }

    private String workEmail = "";
    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    private String companyName = "";
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    private String title = "";
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String homeAddress = "";
    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    private String workAddress = "";
    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    private String homeTown = "";
    public String getHomeTown() {
        return homeTown;
    }

    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    private String workTown = "";
    public String getWorkTown() {
        return workTown;
    }

    public void setWorkTown(String workTown) {
        this.workTown = workTown;
    }

    private String homePostalCode = "";
    public String getHomePostalCode() {
        return homePostalCode;
    }

    public void setHomePostalCode(String homePostalCode) {
        this.homePostalCode = homePostalCode;
    }

    private String workPostalCode = "";
    public String getWorkPostalCode() {
        return workPostalCode;
    }

    public void setWorkPostalCode(String workPostalCode) {
        this.workPostalCode = workPostalCode;
    }

    /**
     * Home town wins whenever it is non-empty; the work town is used only as the fallback.
     */
    public String getTown(){
        if (homeTown != null && !homeTown.isEmpty()) return homeTown;
        if (workTown != null && !workTown.isEmpty()) return workTown;
        return "";
    }

    /**
     * Because splitAddress always returns two elements, a non-empty home address always supplies
     * the name, and the work address is read only when the home one is null or empty.
     */
    public String getStreetName(){
        if (homeAddress != null && !homeAddress.isEmpty()) {
            String splitAddress[] = splitAddress(homeAddress);
            if (splitAddress.length > 0) {
                return splitAddress[0];
            }
        }

        if (workAddress != null && !workAddress.isEmpty()) {
            String splitAddress[] = splitAddress(workAddress);
            if (splitAddress.length > 0) {
                return splitAddress[0];
            }
        }

        return "";
    }

    /**
     * The number is the text after the last space, trimmed, so "Oak Street 12" gives "12". A home
     * address with no space gives "" here and does not fall through to the work address.
     */
    public String getStreetNumber(){
        if (homeAddress != null && !homeAddress.isEmpty()) {
            String splitAddress[] = splitAddress(homeAddress);
            if (splitAddress.length > 1) {
                return splitAddress[1].trim();
            }
        }

        if (workAddress != null && !workAddress.isEmpty()) {
            String splitAddress[] = splitAddress(workAddress);
            if (splitAddress.length > 1) {
                return splitAddress[1].trim();
            }
        }

        return "";
    }

    /**
     * Postal code, home first, then work.
     */
    public String getPttNo(){
        if (homePostalCode != null && !homePostalCode.isEmpty()) return homePostalCode;
        if (workPostalCode != null && !workPostalCode.isEmpty()) return workPostalCode;
        return "";
    }

    public String getEmail(){
        if (homeEmail != null && !homeEmail.isEmpty()) return homeEmail;
        if (workEmail != null && !workEmail.isEmpty()) return workEmail;
        return "";
    }

    /**
     * Mobile is preferred, then home, then work.
     */
    public String getPhone(){
        if (mobilePhone != null && !mobilePhone.isEmpty()) return mobilePhone;
        if (homePhone != null && !homePhone.isEmpty()) return homePhone;
        if (workPhone != null && !workPhone.isEmpty()) return workPhone;
        return "";
    }

    /**
     * Example: name "Oak Street", number "12" and town "Riverside" give "Oak Street 12,
     * Riverside". With no street parts the trim leaves "" and the result is just "Riverside"; with
     * no town, nothing is appended.
     */
    public String getAddress(){
        String returnValue = String.format("%s %s",
                getStreetName(),
                getStreetNumber()).trim();

        if (! getTown().isEmpty()) {
            // The separator is added only when there is a street part, so the result never starts
            // with a comma.
            if (! returnValue.isEmpty()) returnValue += ", ";
            returnValue += getTown();
        }

        return returnValue;
    }

    /**
     * Splits at the last space only, so multi-word street names stay whole; the second part keeps
     * its leading space and callers trim it. With no space, the whole text is the name and the
     * number is "". A null address would throw here, which is why both callers check for null
     * first.
     */
    private static String[] splitAddress(String address) {
        String[] returnValue = new String[2];
        int index = address.lastIndexOf(" ");
        if (index >= 0) {
            returnValue[0] = address.substring(0, index);
            returnValue[1] = address.substring(index);
        }
        else {
            returnValue[0] = address;
            returnValue[1] = "";
        }
        return returnValue;
    }
}
