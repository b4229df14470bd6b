/*
 * Shows each string of the list given at construction as a text label in its own row. Implementing
 * LoadMoreModule lets the base adapter attach its load-more support to this list.
 */
package xix.exact.pigeon.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SubjectLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public SubjectLabelAdapter(@Nullable List<String> data) {
        super(2131493287, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The string is shown as-is, with no trimming or formatting.
        helper.setText(2131297418,item);
        TextView textView = helper.getView(2131297418);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
    }
}
