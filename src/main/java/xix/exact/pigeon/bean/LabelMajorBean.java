/*
 * Pairs a major's name with a selection flag. The name is fixed after construction, while
 * setSelect changes the flag in place.
 */
package xix.exact.pigeon.bean;

/** A selectable major label. */
public class LabelMajorBean {
    public String name;
    public boolean select;

    public LabelMajorBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
