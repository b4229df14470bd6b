package xix.exact.pigeon.bean;

import g.c.a.a.a.e.d.a;
import g.c.a.a.a.e.d.b;

import java.util.List;

/**
 * getChildNode returns the list given to the constructor, not a copy, and a null list passes
 * through. count is stored as given and never checked.
 */
public class FirstAnalyseNode extends a {
    public List<b> childNode;
    public String major_name;
    public int count;

    public FirstAnalyseNode(List<b> childNode, String major_name, int count) {
        this.childNode = childNode;
        this.major_name = major_name;
        this.count = count;
        setExpanded(false);
    }

    @Override
    public List<b> getChildNode() {
        return childNode;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return major_name;
    }
}
