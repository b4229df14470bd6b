/*
 * Reports a click on a child view with its ViewHolder and position.
 */
package n.a.a.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ChildViewClickListener {
    void onChildViewClick(RecyclerView.ViewHolder holder, int position, View view);
}
