/*
 * An image view that makes itself its own click listener and passes a click on to an
 * onSafeClickListener only when at least one second has gone by since the last accepted click.
 * Faster taps are logged and dropped. Each constructor registers the view as its own listener, and
 * setOnSafeClickListener supplies the callback.
 */
package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import rs.torsalix.corelibrary.Init;
import rs.torsalix.corelibrary.base.onSafeClickListener;

/**
* "Zastitni krug" tako da se ne okine event poput double click-a
* i ne napravi gresku ako korisnik pritisne 2 puta za redom okide event
*/

public class SafeImageView
    extends AppCompatImageView
    implements View.OnClickListener
{
    /**
     * Starts at 0, so the first click passes once elapsedRealtime has reached 1000 ms.
     */
    private long lastTimeClicked = 0;
    private static final long DEFAULT_INTERVAL = 1000L;
    private onSafeClickListener listener;

    public SafeImageView(Context context)
    {
        super(context);
        this.setOnClickListener(this);
    }

    public SafeImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setOnClickListener(this);
    }

    public SafeImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Rejected taps leave the timestamp alone, so the window counts from the last accepted
        // click. For example, with an accepted click at 5000 ms, a tap at 5600 gives 600 < 1000
        // and is dropped, while a tap at 6000 passes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < DEFAULT_INTERVAL)
        {
            Log.e(Init.TAG, "SafeImageView.setOnClickListener: SAFE SHIELD ACTIVATED!");
            return;
        }

        // The click is stamped even when no listener is set, so it still starts a new window.
        lastTimeClicked = SystemClock.elapsedRealtime();

        if (listener != null)
            listener.onSafeClick(v);
    }

    public void setOnSafeClickListener(onSafeClickListener listener)
    {
        this.listener = listener;
    }
}
