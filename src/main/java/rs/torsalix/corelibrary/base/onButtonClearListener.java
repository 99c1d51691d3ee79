/*
 * Callback with a single no-argument method invoked when a button is pressed.
 */
package rs.torsalix.corelibrary.base;

public interface onButtonClearListener {
    public void onPressButton();
}
