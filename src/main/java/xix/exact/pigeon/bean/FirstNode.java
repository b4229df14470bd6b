/*
 * Collapsible tree node whose title is a question string and whose children come from the list
 * handed to the constructor; each new node starts collapsed.
 */
package xix.exact.pigeon.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class FirstNode extends BaseExpandNode {
    public List<BaseNode> childNode;
    public String question;
    public FirstNode(List<BaseNode> childNode, String question) {
        this.childNode = childNode;
        this.question = question;
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return question;
    }

}
