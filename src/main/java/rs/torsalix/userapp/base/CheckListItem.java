/*
 * Holds one checklist row: main and detail text, a checked flag and the entity the row stands for,
 * whose id is copied into the row.
 */
package rs.torsalix.userapp.base;

import java.io.Serializable;

import rs.torsalix.corelibrary.entity.IEntity;

public class CheckListItem implements Serializable {


    private String mDetails = "";
    private int mID = 0;
    private String mMainText = "";
    private Boolean mChecked = false;
    private IEntity iEntity;


    public CheckListItem(String mainText, String details, boolean isChecked, IEntity iEntity) {
        mMainText = mainText;
        mDetails = details;
        mChecked = isChecked;
        this.iEntity = iEntity;
        // iEntity must not be null; the id is read once here and doesn't follow later changes to
        // the entity.
        mID = iEntity.getId();
    }


    public String getDetails() {
        return mDetails;
    }

    public int getID() {
        return mID;
    }

    public IEntity getIEntity() {
        return iEntity;
    }

    public String getMainText() {
        return mMainText;
    }

    public Boolean isChecked() {
        return mChecked;
    }
    public void setChecked(Boolean state) {
        this.mChecked = state;
    }


}
