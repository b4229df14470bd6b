/*
 * Predicate over one int, answering accept with true or false.
 */
package app.callback;

public interface IntFilter {
    boolean accept(int target);
}
