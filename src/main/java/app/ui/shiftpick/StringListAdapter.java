/*
 * Adapter that shows plain strings, one per row, in the popup row layout; setItems swaps the list
 * and notifies observers at once.
 */
package app.ui.shiftpick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import xix.exact.pigeon.R;

public class StringListAdapter extends BaseAdapter {

    public Context context;
    public List<String> items;

    public StringListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for any.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? 0 : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_left_item, null);
        if (view != null) {
            TextView text = view.findViewById(R.id.title);
            // An empty list writes an empty title; with a null list getCount is 0, so rows are not
            // requested.
            text.setText(items.isEmpty() ? "" : items.get(position));
        }
        return view;
    }


}
