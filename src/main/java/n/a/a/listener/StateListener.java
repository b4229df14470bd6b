/*
 * Notified when something is shown, hidden or reset to its start.
 */
package n.a.a.listener;

public interface StateListener {
    void onShow();
    void onHide();
    void onReset();
}
