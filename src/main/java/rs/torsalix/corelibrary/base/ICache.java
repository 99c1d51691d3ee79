/*
 * Contract for an object that saves its state and loads it back; loading may throw
 * ClassNotFoundException.
 */
package rs.torsalix.corelibrary.base;

public interface ICache {
    void save();
    void load() throws ClassNotFoundException;
}
