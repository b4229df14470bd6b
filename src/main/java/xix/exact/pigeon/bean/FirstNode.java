package xix.exact.pigeon.bean;

import g.c.a.a.a.e.d.a;
import g.c.a.a.a.e.d.b;

import java.util.List;

/**
 * getChildNode hands back the constructor's list itself, and getTitle returns the question text as
 * given.
 */
public class FirstNode extends a {
    public List<b> childNode;
    public String question;
    public FirstNode(List<b> childNode, String question) {
        this.childNode = childNode;
        this.question = question;
        setExpanded(false);
    }

    @Override
    public List<b> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return question;
    }

}
