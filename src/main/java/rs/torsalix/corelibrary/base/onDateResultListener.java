/*
 * Callback that receives a date result as a java.util.Date.
 */
package rs.torsalix.corelibrary.base;

import java.util.Date;

public interface onDateResultListener {
    void onDateResult(Date calendar);
}
