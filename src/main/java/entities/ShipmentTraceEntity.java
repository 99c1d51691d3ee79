/*
 * Tracks one shipment by code, holding recipient details, a custom note and the latest status
 * pulled from a server. updateFromPullData copies a PullData record in, marks the entry new and
 * stamps the local update time. It then calls calculateStatusPoint, which reduces the raw status
 * and update time to a small StatusPoint value. The text getters replace empty values with a
 * single space, and getStatusImage loads a per-status picture from the app's files directory.
 */
package entities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import converters.DateConverter;

import java.io.IOException;
import java.util.Date;

import rs.torsalix.corelibrary.entity.IEntity;
import rs.torsalix.corelibrary.utils.FileUtils;

import webApiModels.PullData;

public class ShipmentTraceEntity implements IEntity, ICustomNote<ShipmentTraceEntity> {

    public ShipmentTraceEntity(){}

    private int     Id = 0;
    private int     CallID = 0;
    private String  Code = "";
    private String  Name = "";
    private String  Address = "";
    private String  Town = "";
    private String  CustomNote = "";

    /**
     * Starts at -100, outside every range calculateStatusPoint matches, so an entry that is never
     * updated scores 0.
     */
    private int     Status = -100;
    private Date    UpdateTime;
    private int     Type = 0;
    private boolean IsNew = false;
    /**
     * Null until setStatusPoint or calculateStatusPoint runs, hence the boxed Integer.
     */
    private Integer StatusPoint = null;
    private String  StatusLine1 = "";
    private String  StatusLine2 = "";
    private String DispenserTime = "";
    private Date    InsertTime;

    public String getCode() {
        // Returns a single space for a missing code without changing the field. The getters below
        // instead store the space back into their field, so toString then shows it.
        if (Code == null || Code.isEmpty()) return " ";
        return Code;
    }
    public String getName() {
        if (Name == null || Name.isEmpty()) Name = " ";
        return Name;
    }
    public String getTown() {
        if (Town == null || Town.isEmpty()) Town = " ";
        return Town;
    }
    public String getCustomNote() {
        if (CustomNote == null || CustomNote.isEmpty()) CustomNote = " ";
        return CustomNote;
    }
    public String getAddress() {
        if (Address == null || Address.isEmpty()) Address = " ";
        return Address;
    }
    public int getStatus() { return Status; }

    // Trimmed to at most 16 characters
    public String getDispenserTime() {
        if (DispenserTime == null) return "";
        return DispenserTime.length() > 16 ? DispenserTime.substring(0, 16) : DispenserTime;
    }

    public boolean isDispenser() {
        // Needs both status 830 and a non-empty DispenserTime; either alone is not enough.
        return getStatus() == 830 && DispenserTime != null && !DispenserTime.isEmpty();
    }

    public void setStatusPoint(int value) { StatusPoint = value; }

    public void calculateStatusPoint(){
        // Mapping: -1 or -2 give 3; 0 gives 1; 3 gives 2, or 3 once
        // DateConverter.isTimeToChangeStatus reports it for UpdateTime; 1 or 20 give 4. Any other
        // value from 0 to 1000, such as 830, gives 3, and everything else, including the default
        // -100, gives 0.
        int status = Status;

        if (status == -1 || status == -2) {
            StatusPoint = 3;
        }
        else if (status >= 0 && status <= 1000) {
            if (status == 0) {
                StatusPoint = 1;
            }
            else if (status == 3) {
                StatusPoint  = 2;
                if (DateConverter.isTimeToChangeStatus(UpdateTime)){
                    StatusPoint = 3;
                }
            }
            else if (status == 1 || status == 20) {
                StatusPoint = 4;
            }
            else {
                StatusPoint = 3;
            }
        }
        else {
            StatusPoint = 0;
        }
    }


    /**
     * Static, so it works without an entity; callers pass the status value.
     */
    public static Bitmap getStatusImage(Context context, int value){
        Bitmap image = null;
        try {
            // Negative values skip the lookup and return null.
            if (value >= 0) {
                final String callImageName = String.format("delivery_status_%s.png", value);
                // Reads a file named from the value, for example 830 gives delivery_status_830.png
                // in the DeliveryStatus folder. BitmapFactory returns null when the file is absent
                // or cannot be decoded, and thrown errors are only logged, so callers must handle
                // a null bitmap.
                image = BitmapFactory.decodeFile(FileUtils.getAppFilesDir(context, "/DeliveryStatus/").getPath() + "/" + callImageName);
            }
        } catch (RuntimeException | IOException e) {
            Log.e("rs.torsalix.userapp", "ShipmentTraceEntity.getDeliveryStatusImage: "+e.getMessage());
        }
        return image;
    }

    public void updateFromPullData(PullData pullData){
        // A positive call id, or an entry already of type 2, keeps the entry at type 2 and copies
        // only the call id, leaving name, address and town as they are; otherwise the recipient
        // details are copied and the type becomes 3.
        if (pullData.getCallId() > 0 || getType() == 2){
            setCallID   (pullData.getCallId());
            setType(2);
        }
        else {
            setName(pullData.getRecipient());
            setAddress(pullData.getAddress());
            setTown(pullData.getTown());
            setType(3);
        }
        setNew (true);
        setCode (pullData.getCode());
        setStatus (pullData.getStatus());
        setStatusLine1 (pullData.getStatusLine1());
        setStatusLine2 (pullData.getStatusLine2());
        // The third status line from the pull is kept as the dispenser time.
        setDispenserTime(pullData.getStatusLine3());
        setUpdateTime (DateConverter.getLocalDateTime());

        // Must run last because it reads the Status and UpdateTime set just above.
        calculateStatusPoint();
    }

    @Override
    public String toString() {
        return "ShipmentTraceEntity{" +
                " Id =" + Id +
                ", CallID=" + CallID +
                ", Code='" + Code + '\'' +
                ", Name='" + Name + '\'' +
                ", Address='" + Address + '\'' +
                ", Town='" + Town + '\'' +
                ", Status=" + Status +
                ", CustomNote='" + CustomNote + '\'' +
                ", Type=" + Type +
                ", IsNew=" + IsNew +
                ", StatusPoint=" + StatusPoint +
                ", StatusLine1='" + StatusLine1 + '\'' +
                ", StatusLine2='" + StatusLine2 + '\'' +
                ", DispenserTime=" + DispenserTime +
                ", InsertTime=" + InsertTime +
                '}';
    }

    //region Set / Get
    @Override
    public ShipmentTraceEntity getEntity(){
        return this;
    }
    @Override
    public int getId() { return Id; }
    @Override
    public void setId(int value) { Id = value;  }
    public int getCallID() {
        return CallID;
    }
    public void setCallID(int callID) {
        CallID = callID;
    }
    public void setCode(String code) {
        Code = code;
    }
    public void setName(String name) {
        Name = name;
    }
    public void setAddress(String address) {
        Address = address;
    }
    public void setStatus(int status) {
        Status = status;
    }
    @Override
    public void setCustomNote(String customNote) {
        CustomNote = customNote;
    }
    public int getType() {
        return Type;
    }
    public void setType(int type) {
        Type = type;
    }
    public boolean isNew() {
        return IsNew;
    }
    public void setNew(boolean aNew) {
        IsNew = aNew;
    }
    public String getStatusLine1() {
        return StatusLine1;
    }
    public void setStatusLine1(String statusLine1) {
        StatusLine1 = statusLine1;
    }
    public String getStatusLine2() {
        return StatusLine2;
    }
    public void setStatusLine2(String statusLine2) {
        StatusLine2 = statusLine2;
    }
    public void setDispenserTime(String dispenserTime) {
        DispenserTime = dispenserTime;
    }
    public Date getUpdateTime() {
        return UpdateTime;
    }
    public void setUpdateTime(Date updateTime) {
        UpdateTime = updateTime;
    }
    public Date getInsertTime() { return InsertTime;  }
    public void setInsertTime(Date value) {
        InsertTime = value;
    }
    public Integer getStatusPoint() {
        return StatusPoint;
    }
    public void setTown(String town) { Town = town; }
    //endregion
}
