package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class DexExpandedListView extends ListView {
    private int old_count = 0;

    public DexExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Resizes the list to fit all rows whenever the item count changes
    @Override
    protected void onDraw(Canvas canvas) {
        // All rows are assumed to be as tall as the first visible child. Example: 5 rows of 60 px
        // with 2 px dividers give 5 × 62 − 2 = 308. The new height applies on the next layout
        // pass. An empty list, or one with no laid out child yet, wraps its content.
        if (getCount() != old_count) {
            old_count = getCount();
            ViewGroup.LayoutParams params = getLayoutParams();
            if (old_count > 0 && getChildAt(0) != null) {
                params.height = getCount() * (getChildAt(0).getHeight() + getDividerHeight()) - getDividerHeight();
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                old_count = 0;
            }
            setLayoutParams(params);
        }

        super.onDraw(canvas);
    }
}
