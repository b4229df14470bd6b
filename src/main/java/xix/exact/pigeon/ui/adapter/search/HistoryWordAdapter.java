/*
 * Renders recent search words as chips in a list whose items may be any of three bean types. Each
 * convert call checks the item's runtime class, reads its text with getTv() and sets it on the
 * same text view. When the list uses a FlexboxLayoutManager, each chip's flex grow is set so chips
 * stretch to share the leftover width of their line. Items of any other type leave the row
 * untouched, so a recycled holder keeps whatever it showed last.
 */
package xix.exact.pigeon.ui.adapter.search;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import xix.exact.pigeon.bean.SearchHistoryBean;
import xix.exact.pigeon.bean.SearchMajorHistoryBean;
import xix.exact.pigeon.bean.SearchSchoolResultBean;

public class HistoryWordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public HistoryWordAdapter(@Nullable List<Object> data) {
        super(2131493070, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The three branches differ only in their cast, so another history bean type needs its own
        // branch here or its rows show nothing new.
        if(item instanceof SearchHistoryBean){
            SearchHistoryBean bean =(SearchHistoryBean) item;
            TextView textView =helper.getView(2131297577);
            textView.setText(bean.getTv());
            // The instanceof check avoids a cast failure under other layout managers, whose params
            // have no setFlexGrow. An equal grow of 0.5 on every chip makes the chips on one line
            // share the spare space evenly.
            if (textView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                ((FlexboxLayoutManager.LayoutParams) textView.getLayoutParams()).setFlexGrow(0.5f);
            }
        }else if(item instanceof SearchSchoolResultBean) {
            SearchSchoolResultBean bean = (SearchSchoolResultBean) item;
            TextView textView = helper.getView(2131297577);
            textView.setText(bean.getTv());
            if (textView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                ((FlexboxLayoutManager.LayoutParams) textView.getLayoutParams()).setFlexGrow(0.5f);
            }
        }else if(item instanceof SearchMajorHistoryBean){
            SearchMajorHistoryBean bean =(SearchMajorHistoryBean) item;
            TextView textView =helper.getView(2131297577);
            textView.setText(bean.getTv());
            if (textView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                ((FlexboxLayoutManager.LayoutParams) textView.getLayoutParams()).setFlexGrow(0.5f);
            }
        }
    }
}
