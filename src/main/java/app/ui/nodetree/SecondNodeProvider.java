/*
 * Binds second-level rows (view type 2) of the node tree, writing the child node's title into
 * R.id.answer; these rows have no click handling of their own.
 */
package app.ui.nodetree;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SecondNode;

public class SecondNodeProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        SecondNode entity = (SecondNode) item;
        helper.setText(R.id.answer, entity.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_second;
    }


}
