/*
 * Declares start and exit calls with no arguments, the same shape as Stoppable but a separate
 * type.
 */
package app.callback;

public interface Terminable {
    void start();

    void exit();
}
