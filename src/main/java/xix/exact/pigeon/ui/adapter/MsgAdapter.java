/*
 * Binds MsgBean rows and registers the delete and link views as child-click targets. Taps on those
 * two views reach the adapter's item-child click listener instead of the row click.
 */
package xix.exact.pigeon.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.MsgBean;

/** Message rows: title, "查看" when the message has a link, and delete. */
public class MsgAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {
    public MsgAdapter(@Nullable List<MsgBean> data) {
        super(R.layout.msg_item, data);
        addChildClickViewIds(R.id.tv_delete, R.id.tv_link);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MsgBean item) {
        // A link counts only when it is non-empty and not "#"; null, "" and "#" all hide tv_link.
        boolean hasLink = !TextUtils.isEmpty(item.getLink_url()) && !"#".equals(item.getLink_url());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setGone(R.id.tv_link, !hasLink);
    }
}
