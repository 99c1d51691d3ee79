/*
 * Extends RecyclerView with optional swipe-left-to-delete, switched by the UseSwipeDelete XML
 * attribute or by setUseSwipeDelete. The first enable builds an ItemTouchHelper callback that
 * draws a gradient strip and a bin icon behind the row being swiped. On a completed left swipe,
 * the callback asks the row's BaseRecycleViewAdapter to remove the item with an undo snackbar.
 * Later toggles reuse the same callback and only change its allowed swipe directions.
 */
package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.baseViewHolders.BaseRecycleViewAdapter;

public class DexRecycleView extends RecyclerView
{
    //region Fields
    private boolean mUseSwipeDelete;
    /**
     * Created on the first enable and kept afterwards; disabling swipe never detaches it.
     */
    private ItemTouchHelper itemTouchHelper;
    private ItemTouchHelper.SimpleCallback simpleCallback;
    //endregion Fields

    //region Constructor
    public DexRecycleView(@NonNull Context context) {
        // The code-only constructor skips Init, so swipe delete stays off until
        // setUseSwipeDelete(true) is called.
        super(context);
    }


    public DexRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Init(attrs);
    }

    public DexRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Init(attrs);
    }
    //endregion Constructor

    //region Setters & Getters
    public boolean isUseSwipeDelete() {
        return this.mUseSwipeDelete;
    }

    public void setUseSwipeDelete(boolean value) {
        this.mUseSwipeDelete = value;

        if (this.mUseSwipeDelete) {
            // On the first enable, the callback is built with LEFT as its default swipe direction
            // and then attached; on later enables only its direction is reset to LEFT.
            if (this.itemTouchHelper == null) {
                this.initSwipeDelete();
                this.itemTouchHelper = new ItemTouchHelper(this.simpleCallback);
                this.itemTouchHelper.attachToRecyclerView(this);
            } else
                this.simpleCallback.setDefaultSwipeDirs(ItemTouchHelper.LEFT);
        } else {
            // Setting the swipe directions to 0 stops rows from swiping while the helper stays
            // attached; before any enable there is nothing to change.
            if (this.simpleCallback != null)
                this.simpleCallback.setDefaultSwipeDirs(0);
        }
    }
    //endregion Setters & Getters

    //region Init
    private void initSwipeDelete() {
        Context context = this.getContext();

        this.simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            final Paint paint = new Paint();

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // The drag directions are 0 and onMove returns false, so rows cannot be reordered.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                if (i == ItemTouchHelper.LEFT) {
                    // The row's adapter must be a BaseRecycleViewAdapter, since the cast throws
                    // for any other type; that adapter performs the removal and offers the undo.
                    int index = viewHolder.getBindingAdapterPosition();
                    BaseRecycleViewAdapter adapter = (BaseRecycleViewAdapter)viewHolder.getBindingAdapter();
                    if (adapter != null)
                        adapter.removeItemWithUndoSnackBar(index);
                }
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;

                // dX is negative while swiping left, so the rectangle spans the revealed strip
                // from right+dX to the right edge.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // This is the row's height, and the icon padding is a third of it. Example: a
                    // 90 px tall row gives padding 30, so the icon is drawn 30 by 30 from right-60
                    // to right-30 and from top+30 to bottom-30.
                    float width = (float)itemView.getBottom() - itemView.getTop();
                    float padding = width / 3;

                    RectF backgroundRect = new RectF(
                            itemView.getRight() + dX,
                            itemView.getTop(),
                            itemView.getRight(),
                            itemView.getBottom()
                    );

                    // The gradient runs from white at the strip's bottom-left corner to the
                    // material error color at its top-right corner.
                    Shader shader = new LinearGradient(
                            itemView.getRight() + dX,
                            itemView.getBottom(),
                            itemView.getRight(),
                            itemView.getTop(),
                            ContextCompat.getColor(context, R.color.colorWhite),
                            ContextCompat.getColor(context, com.google.android.material.R.color.design_default_color_error),
                            Shader.TileMode.REPEAT
                    );

                    this.paint.setShader(shader);
                    c.drawRect(backgroundRect, this.paint);

                    Bitmap deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_delete_bin_white);
                    c.drawBitmap(
                            deleteIcon,
                            null,
                            new RectF(itemView.getRight() - 2 * padding, itemView.getTop() + padding, itemView.getRight() - padding, itemView.getBottom() - padding),
                            this.paint
                    );
                }

                // Lets the default behavior move the row by dX; without this call the row would
                // not follow the finger.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
    }
    //endregion Init

    private void Init(AttributeSet attrs) {
        // Reads the attribute, which is false when absent, and passes it through the setter so the
        // helper is built when it is true; the TypedArray is recycled afterwards.
        TypedArray themedAttributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.DexRecycleView);
        this.setUseSwipeDelete(themedAttributes.getBoolean(R.styleable.DexRecycleView_UseSwipeDelete, false));
        themedAttributes.recycle();
    }
}
