/*
 * Collapsible tree node for the BaseRecyclerViewAdapterHelper node adapter, carrying a major name
 * as its title, a count, and the child nodes it holds when expanded.
 */
package xix.exact.pigeon.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class FirstAnalyseNode extends BaseExpandNode {
    public List<BaseNode> childNode;
    public String major_name;
    public int count;

    public FirstAnalyseNode(List<BaseNode> childNode, String major_name, int count) {
        this.childNode = childNode;
        this.major_name = major_name;
        this.count = count;
        // Every new node starts collapsed, so its children stay hidden until it is expanded.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return major_name;
    }
}
