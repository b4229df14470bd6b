package app.ui.nodetree;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SecondNode;

public class SecondNodeProvider extends g.c.a.a.a.i.a {

    @Override
    public int f() {
        return 2;
    }

    @Override
    public void a(BaseViewHolder helper, g.c.a.a.a.e.d.b item) {
        SecondNode entity = (SecondNode) item;
        // Only the node's title is shown, in the answer view.
        helper.setText(R.id.answer, entity.getTitle());
    }

    @Override
    public int g() {
        return R.layout.item_node_second;
    }


}
