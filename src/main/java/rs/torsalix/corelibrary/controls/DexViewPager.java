/*
 * Wraps ViewPager so that swipe paging can be switched off through the EnableSwipe attribute or
 * setEnableSwipe.
 */
package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import rs.torsalix.corelibrary.R;

public class DexViewPager extends ViewPager {
    //region Fields
    private boolean enableSwipe = true;
    //endregion Fields

    //region Constructors
    public DexViewPager(Context context) {
        // Swipe stays enabled when the pager is created from code.
        super(context);
    }
    public DexViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        this.Init(attrs);
    }
    //endregion Constructors

    //region Overrides
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swipe is disabled, super is not called and false is returned, so the pager neither
        // takes touches from its pages nor scrolls on its own; the pages still receive their
        // touches.
        return this.enableSwipe && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.enableSwipe && super.onTouchEvent(event);
    }
    //endregion Overrides

    //region Private
    private void Init(AttributeSet attrs) {
        TypedArray themedAttributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.DexViewPager);
        // Defaults to true when the attribute is absent.
        this.setEnableSwipe(themedAttributes.getBoolean(R.styleable.DexViewPager_EnableSwipe, true));
        themedAttributes.recycle();
    }
    //endregion Private

    //region Setter & Getters
    public boolean isEnableSwipe() {
        return enableSwipe;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }
    //endregion Setter & Getters
}
