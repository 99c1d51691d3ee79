package rs.torsalix.corelibrary.base;

import android.view.View;

/**
 * Interface for managing clicks safely
 *
 * @see View.OnClickListener
 */
public interface onSafeClickListener {
    /**
     * Receives the clicked view, like View.OnClickListener.onClick.
     */
    void onSafeClick(View view);
}
