/*
 * A tree node that carries only a title. getChildNode returns null, so the node has no children
 * and ends its branch.
 */
package xix.exact.pigeon.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** A leaf of the question tree. */
public class SecondNode extends BaseNode {
    public String title;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getTitle() {
        return title;
    }
}
