/*
 * List adapter that shows the name of each shift line in the popup-list row layout. The list is
 * held by reference, and getCount reports 0 until setItems supplies one.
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
import xix.exact.pigeon.bean.SchoolDetailBean;

public class ShiftLineAdapter extends BaseAdapter {

    public Context context;
    public List<SchoolDetailBean.ShiftLineBean> items;

    public ShiftLineAdapter(Context context) {
        this.context = context;
    }

    /**
     * Unlike the nested and string adapters, this setter does not call notifyDataSetChanged, so
     * callers must do so for an attached list to redraw.
     */
    public void setItems(List<SchoolDetailBean.ShiftLineBean> items ) {
        this.items = items;
    }

    @Override
    public int getCount() {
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
            text.setText(items.get(position).getName());
        }
        return view;
    }


}
