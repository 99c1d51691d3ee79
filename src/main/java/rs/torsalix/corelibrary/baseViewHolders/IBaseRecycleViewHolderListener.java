/*
 * Callback through which a holder reports a row click with its entity and itself.
 */
package rs.torsalix.corelibrary.baseViewHolders;

import rs.torsalix.corelibrary.entity.IEntity;

public interface IBaseRecycleViewHolderListener<T extends IEntity> {
    void onHolderItemClick(T entity, BaseRecyclerViewHolder<T> holder);
}
