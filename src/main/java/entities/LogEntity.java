/*
 * Holds a log record of an id, a time and a note; none of them is mapped for JSON, and Time and
 * Note stay null until their setters run.
 */
package entities;

import java.util.Date;

import rs.torsalix.corelibrary.entity.IEntity;

public class LogEntity implements IEntity {

    private int Id;

    @Override
    public int getId() { return Id; }

    public void setId(int id) { Id = id; }

    private Date Time;

    public Date getTime() { return Time; }

    public void setTime(Date time) { Time = time; }

    private String Note;

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }
}
