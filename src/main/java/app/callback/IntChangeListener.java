/*
 * Callback that receives one int value through notifyItem.
 */
package app.callback;

public interface IntChangeListener {
    void notifyItem(int target);
}
