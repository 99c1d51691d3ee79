/*
 * Serializable entity contract exposing a readable and settable int id.
 */
package rs.torsalix.corelibrary.entity;

import java.io.Serializable;

public interface IEntity extends Serializable {
    public int getId();
    public void setId(int ID);
}
