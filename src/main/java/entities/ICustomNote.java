/*
 * Pairs an editable custom note string with the entity it belongs to.
 */
package entities;

import rs.torsalix.corelibrary.entity.IEntity;

public interface ICustomNote<T extends IEntity> {

    String getCustomNote();
    void setCustomNote(String customNote);
    T getEntity();
}
