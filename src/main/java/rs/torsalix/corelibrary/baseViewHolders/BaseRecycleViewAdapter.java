package rs.torsalix.corelibrary.baseViewHolders;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.Init;
import rs.torsalix.corelibrary.dal.DalCore;
import rs.torsalix.corelibrary.entity.IEntity;

/**
 * Base RecyclerView adapter with filtering, checkable items and undoable deletion.
 *
 * @param <T> should be inherited from {@link IEntity}
 */
public abstract class BaseRecycleViewAdapter<T extends IEntity> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> implements Filterable, IBaseRecycleViewHolderListener<T> {
    protected final IRecycleViewListener<T> listener;
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final DalCore<T> dalBase;
    private final boolean checkable;
    /**
     * Kept by reference, so removals and restores change the caller's list. It may hold a filtered
     * subset.
     */
    protected List<T> entityList;
    /**
     * Full source that filters read from; a copy, so filtering never loses items.
     */
    protected List<T> mOriginalList;
    protected RecyclerView recyclerView;
    /**
     * Undo window in milliseconds, e.g. 5000 = 5 s; it replaces LENGTH_LONG on the snackbar.
     */
    private int mUndoDurationMils=5000;

    /**
     *  Constructor for the RecycleViewAdapter
     * @param context Activity reference
     * @param listener listener for this {@link BaseRecyclerViewHolder} for element selection
     * @param entityList Initial list of entities which needs to be shown in the RecycleView
     * @param dalBase DataAccess object which will be used for deleting
     * @param checkable True if you need to check the entity with {@link ICheckable}
     */
    protected BaseRecycleViewAdapter(Context context, IRecycleViewListener<T> listener, List<T> entityList,  DalCore<T> dalBase,boolean checkable) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.entityList = entityList;
        this.mOriginalList =new ArrayList<>(entityList);
        this.dalBase = dalBase;
        this.checkable = checkable;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Used as the snackbar anchor and for scrolling. It is null until attached, so
        // removeItemWithUndoSnackBar needs an attached adapter.
        this.recyclerView = recyclerView;
    }

    /**
     * @param holder viewHolder to bind
     * @param position position
     * @param partialChangePayloads what to notify
     */
    @CallSuper
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder<T> holder, int position, @NonNull List<Object> partialChangePayloads) {
        super.onBindViewHolder(holder, position, partialChangePayloads);
        // Holders are reused across positions, so the entity and the click target are set on every
        // bind.
        final T item = getItem(position);
        holder.setMyEntity(item);
        holder.setOnClickListener(item, this);
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    /**
     * Filtering abstract implementation.
     * Implement your single method for filtering with:<br>
     * {@link #doFilter(List, String)}
     */
    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, @NonNull FilterResults results) {
                // After an empty constraint this is mOriginalList itself, so later removals also
                // change the filter source.
                entityList = (List<T>) results.values;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> filteredResults;
                if (constraint.length() == 0) {
                    filteredResults = mOriginalList;
                } else {
                    // The constraint is lowercased first, e.g. "Abc" becomes "abc", so doFilter
                    // should compare against lowercased fields.
                    filteredResults = doFilter(mOriginalList, constraint.toString().toLowerCase());
                }

                FilterResults results = new FilterResults();
                results.values = filteredResults;

                return results;
            }
        };
    }

    /**
     * Implement this method for custom filtering the single element for each element in the list
     * @param sourceList original source list of entities
     * @param filterString string to use in filter that will be set from search box or menu item
     * @return list of Entities
     */
    public abstract List<T> doFilter(List<T> sourceList, String filterString);

    @Override
    public void onHolderItemClick(T entity, BaseRecyclerViewHolder<T> holder) {
        // When checkable, the click first makes this the only selected item, then the listener is
        // told.
        if (checkable) {
            setClicked(entity);
        }

        if (this.listener != null) {
            this.listener.onItemClick(entity, holder);
        }
    }

    /**
     * If you need o update list of items in the underlying source, and mOriginalList to apply filter on that list then you should use this method, so that mORiginalList will be regenerated
     * @param list new list of values
     */
    public void updateSource(List<T> list) {
        // Both lists are replaced and nothing is notified, so callers must refresh the view
        // themselves.
        this.entityList = list;
        this.mOriginalList = new ArrayList<> (list);
    }


    /**
     *  You should use this method if you are providing restore functionality, which will be implemented on delete with snackbar.
     *  If the undo action is not used, the entity is deleted from the database when the snackbar is dismissed.
     *
     * @param position of removal
     */
    public void removeItemWithUndoSnackBar(int position) {
        // Captured before removal so that undo and the delayed delete can still use it.
        final T deletedModel = getItem(position);
        // The row leaves the list at once; the database delete waits until the snackbar closes.
        removeItem(position);
        Snackbar snackbar =
                Snackbar.make(
                        recyclerView, Init.TXT_DATA_DELETED_SUCCESSFULLY, Snackbar.LENGTH_LONG);
        snackbar.setAction(
                Init.TXT_UNDO.toUpperCase(),
                view ->
                        restoreItem(deletedModel,position));
        snackbar.addCallback(
                new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        // Any dismissal except the undo action, such as a timeout, a swipe or a
                        // newer snackbar, commits the delete.
                        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                            // Without a DAO the row only leaves the list, and nothing is logged.
                            if (dalBase != null) {
                                {
                                    try {
                                        dalBase.deleteData(deletedModel.getId(), null);
                                        if (listener != null) {
                                            listener.deletedFromDb(deletedModel,position);
                                        }
                                    } catch (Exception e) {
                                        // On failure the row stays out of the list and
                                        // deletedFromDb is not called.
                                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Logged whether or not the delete threw.
                                Log.d(Init.TAG, "DELETED: " + deletedModel);
                            }
                        }
                    }
                });
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.setDuration(mUndoDurationMils);
        snackbar.show();
    }
    /**
     * Returns element from list at position
     * @param position the position in the list
     * @return instance of the element in the list un spec position
     */
    public T getItem(int position) {
        // Negative positions, such as -1 from RecyclerView.NO_POSITION, return null; positions
        // past the end throw.
        if (position >= 0) {
            return entityList.get(position);
        }
        return null;
    }

    /**
     *  If you are checking entities than you should user this method for access
     * @return Selected Item or null if non is selected
     */
    public T getCheckedItem() {
        // Every item must implement ICheckable. Returns the first selected item.
        int i = 0;
        int count = entityList.size();
        for (i = 0; i < count; i++) {
            T item = entityList.get(i);
            ICheckable icheck =  (ICheckable) item;
            if (icheck.isSelected()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Set the item selected status
     * @param entity instance of selected element
     * @param scrollTo scroll to the element after selection
     * @param animated animate scrolling
     */
    public void setSelected(T entity, boolean scrollTo, boolean animated) {
        // Items equal to entity are selected and all others cleared; rows refresh only when
        // setSelected reports a change. If entity is absent, scrolling goes to position 0.
        int count = entityList.size();
        int pos = 0;
        for (int i = 0; i < count; i++) {
            T newItem = entityList.get(i);
            ICheckable newICheckable=(ICheckable)newItem;
            if (newItem.equals(entity)) {
                if(newICheckable.setSelected(true))
                notifyItemChanged(i);
                pos = i;
            } else {
                if(newICheckable.setSelected(false))
                notifyItemChanged(i);
            }
        }
        if (scrollTo && recyclerView != null) {
            if (animated) {
                recyclerView.smoothScrollToPosition(pos);
            } else {
                recyclerView.scrollToPosition(pos);
            }
        }
    }

    /**
     * Notify change from some entity in the list
     * @param entity instance of single entity in the list
     */
    public void notifyItemChanged(T entity) {
        // Matches by equals; an entity not in entityList gives -1.
        int pos = entityList.indexOf(entity);
        notifyItemChanged(pos);
    }


    private void removeItem(int position) {
        T removed = entityList.remove(position);
        if (mOriginalList != entityList) {
            mOriginalList.remove(removed);
        }
        notifyItemRemoved(position);
        // Rebinds the rows after the gap so that position-based state stays current.
        notifyItemRangeChanged(position, entityList.size());
        if (listener != null) {
            listener.removedFromList(position);
        }
    }

    private void restoreItem(T deletedModel, int position) {
        // Reinserts at the old index, which must still be within the list's size.
        entityList.add(position, deletedModel);
        if (mOriginalList != entityList) {
            int next = position + 1 < entityList.size() ? mOriginalList.indexOf(entityList.get(position + 1)) : -1;
            if (next >= 0) {
                mOriginalList.add(next, deletedModel);
            } else {
                mOriginalList.add(deletedModel);
            }
        }
        notifyItemInserted(position);
        if (listener != null) {
            listener.restoredToList(deletedModel, position);
        }
    }

    /**
     * Same single-selection rule as setSelected, without scrolling.
     */
    private void setClicked(T entity) {
        int i = 0;
        int count = entityList.size();
        for (i = 0; i < count; i++) {
            T currentItem = entityList.get(i);
            ICheckable currentCheckableItem=(ICheckable)currentItem;
            if (currentItem.equals(entity)) {
                if(currentCheckableItem.setSelected(true))
                    notifyItemChanged(i);
            } else {
                if(currentCheckableItem.setSelected(false))
                    notifyItemChanged(i);
            }
        }
    }

    public void setUndoDurationMils(int undoDurationMils) {
        // Takes effect from the next removal.
        mUndoDurationMils = undoDurationMils;
    }
}
