package rs.torsalix.corelibrary.baseViewHolders;

/**
 * This interface should be implemented by class that mark item as selected in recycler view or some other looted View
 */
public interface ICheckable {
    /**
     * This method return true if item is selected
     * @return is selected
     */
    boolean isSelected();

    /**
     * This method sets the selection state of the entity
     * @param val value
     * @return true if the selection state changed
     */
    boolean setSelected(boolean val);

    /**
     * This method will check two entities that are same
     * @param obj entity to compare
     * @return true if copy;
     */
    @Override
    boolean equals(Object obj);
}
