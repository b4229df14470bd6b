/*
 * Declares start and exit calls, neither taking arguments.
 */
package app.callback;

public interface Stoppable {
    void start();

    void exit();
}
