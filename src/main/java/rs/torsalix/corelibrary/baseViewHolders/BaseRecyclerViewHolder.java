/*
 * ViewHolder that remembers the entity it currently shows and wires its row view's click to an
 * IBaseRecycleViewHolderListener, passing that entity and this holder back.
 */
package rs.torsalix.corelibrary.baseViewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import rs.torsalix.corelibrary.entity.IEntity;

public class BaseRecyclerViewHolder<T extends IEntity> extends RecyclerView.ViewHolder {
    private T myEntity;
    private boolean enableClick;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Replaces any earlier click listener on the row, so rebinding a recycled holder points the
     * click at the newly bound entity.
     */
    public void setOnClickListener(T entity, IBaseRecycleViewHolderListener<T> listener) {
        itemView.setOnClickListener(v -> listener.onHolderItemClick(entity, this));
    }

    public T getMyEntity() {
        return myEntity;
    }

    public void setMyEntity(T myEntity) {
        this.myEntity = myEntity;
    }
}
