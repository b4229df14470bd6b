/*
 * Reports a click on the item at position, with its view.
 */
package n.a.a.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view);
}
