/*
 * Reports a click on a child view of the item at position.
 */
package n.a.a.listener;

import android.view.View;

public interface ItemChildClickListener {
    void onItemChildClick(int position, View view);
}
