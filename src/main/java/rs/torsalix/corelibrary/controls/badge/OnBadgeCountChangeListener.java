/*
 * A callback that receives a badge count as an int.
 */
package rs.torsalix.corelibrary.controls.badge;

public interface OnBadgeCountChangeListener
{
    void onCountChange(int count);
}
