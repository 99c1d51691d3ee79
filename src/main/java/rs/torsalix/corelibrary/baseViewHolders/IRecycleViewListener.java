/*
 * Callbacks for item clicks, removal from the list, restoring to the list and deletion from the
 * database.
 */
package rs.torsalix.corelibrary.baseViewHolders;

import rs.torsalix.corelibrary.entity.IEntity;

public interface IRecycleViewListener<T extends IEntity> {

    void onItemClick(T item, BaseRecyclerViewHolder<T> view);

    void deletedFromDb(T entity, int position);

    void restoredToList(T entity, int position);

    void removedFromList(int position);
}
