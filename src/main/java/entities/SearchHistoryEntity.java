/*
 * Holds one search-history record (a code, name, status with text, insert time and custom note)
 * and exposes itself through ICustomNote so that note-handling code can read and write the note
 * generically.
 */
package entities;

import java.util.Date;

import rs.torsalix.corelibrary.entity.IEntity;

public class SearchHistoryEntity implements IEntity, ICustomNote<SearchHistoryEntity>{

    private int Id = 0;
    private String Code = "";
    private String Name = "";
    private int Status = 0;
    private String StatusText = "";
    private Date InsertTime;
    private String CustomNote = "";

    @Override
    public SearchHistoryEntity getEntity(){
        return this;
    }
    @Override
    public int getId() { return Id; }
    @Override
    public void setId(int id) { Id = id; }
    public String getCode() { return Code; }
    public void setCode(String code) { Code = code; }
    public String getName() { return Name; }
    public void setName(String name) { Name = name; }
    public int getStatus() { return Status; }
    public void setStatus(int status) { Status = status; }
    public String getStatusText() { return StatusText; }
    public void setStatusText(String statusText) { StatusText = statusText; }
    public Date getInsertTime() { return InsertTime; }
    public void setInsertTime(Date insertTime) { InsertTime = insertTime; }

    @Override
    public String getCustomNote() {
        // A null note is replaced by "" and stored, so reads stay non-null until setCustomNote
        // passes null again.
        return CustomNote == null ? CustomNote = "" : CustomNote;
    }

    @Override
    public void setCustomNote(String value) {
        this.CustomNote = value;
    }

}
