/*
 * Callback that receives one int value through onSelect.
 */
package app.callback;

public interface IntSelectListener {
    void onSelect(int target);
}
