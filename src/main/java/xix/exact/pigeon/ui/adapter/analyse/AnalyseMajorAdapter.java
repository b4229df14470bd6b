/*
 * Builds a two-level tree list. Major groups render through MajorProvider across the full row
 * width, and subject entries render through SubjectProvider, which gets the selection listener and
 * the way value. getItemType maps each node's class to the item type that picks its provider.
 */
package xix.exact.pigeon.ui.adapter.analyse;

import com.chad.library.adapter.base.BaseNodeAdapter;

import java.util.List;

import app.callback.IntSelectListener;
import n.a.a.i.major.MajorProvider;
import n.a.a.i.major.SubjectProvider;

import xix.exact.pigeon.bean.AllMajorBean;
import xix.exact.pigeon.bean.SubjectBean;

public class AnalyseMajorAdapter extends BaseNodeAdapter {
    public AnalyseMajorAdapter(IntSelectListener intSelectListener,int way) {
        addFullSpanNodeProvider(new MajorProvider());
        addNodeProvider(new SubjectProvider(intSelectListener,way));
    }

    @Override
    public int getItemType(List<? extends com.chad.library.adapter.base.entity.node.BaseNode> data, int position) {
        com.chad.library.adapter.base.entity.node.BaseNode node = data.get(position);
        // Group nodes return 1 and subjects 2; these numbers must equal the item types the two
        // providers declare, because the base adapter picks a node's provider by its item type.
        if (node instanceof AllMajorBean.DataBean.ListBean.ListsBeanX) return 1;
        else if (node instanceof SubjectBean)return 2;
        else return -1;
    }
}
