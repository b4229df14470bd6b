/*
 * Callback that receives an old and a new int value in one call.
 */
package app.callback;

public interface IntPairListener {
    void onRangeChanged(int oldV, int newV);
}
