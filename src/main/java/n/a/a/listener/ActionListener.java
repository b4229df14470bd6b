/*
 * Callback without arguments, invoked when some action should run.
 */
package n.a.a.listener;

public interface ActionListener {
    void onAction();
}
