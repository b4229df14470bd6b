/*
 * Callback that receives a current and an old int, with current first, which is the reverse of
 * IntPairListener's old-then-new order.
 */
package app.callback;

public interface PairSizeListener {
    void onSizeChanged(int current, int old);
}
