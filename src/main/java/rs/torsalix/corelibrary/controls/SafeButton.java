/*
 * Provides a button that forwards clicks to an onSafeClickListener but drops any click arriving
 * within 1000 ms of the last accepted one, logging each dropped click.
 */
package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import rs.torsalix.corelibrary.Init;
import rs.torsalix.corelibrary.base.onSafeClickListener;

public class SafeButton extends AppCompatButton implements View.OnClickListener {
    //region Fields
    private onSafeClickListener listener;
    private static final long DEFAULT_INTERVAL = 1000L;
    /**
     * Starts at 0, and elapsedRealtime counts from boot, so the first click normally passes.
     */
    private long lastTimeClicked = 0L;
    //endregion Fields

    //region Constructor
    public SafeButton(Context context) {
        super(context);
        // The button is its own OnClickListener. Calling setOnClickListener elsewhere replaces it
        // and skips the interval check, so callers use setOnSafeClickListener instead.
        this.setOnClickListener(this);
    }

    public SafeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
    }

    public SafeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnClickListener(this);
    }
    //endregion Constructor

    //region Base
    @Override
    public void onClick(View view) {
        // Dropped clicks do not reset the timer. Example: after a click accepted at time t, a
        // click at t+400 ms is dropped and one at t+1200 ms passes.
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < DEFAULT_INTERVAL) {
            Log.e(Init.TAG, "SafeButton.setOnClickListener: SAFE SHIELD ACTIVATED!");
            return;
        }

        this.lastTimeClicked = SystemClock.elapsedRealtime();

        if (this.listener != null)
            this.listener.onSafeClick(view);
    }
    //endregion Base

    //region Public
    public void setOnSafeClickListener(onSafeClickListener listener) {
        this.listener = listener;
    }
    //endregion Public
}
