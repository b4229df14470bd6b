/*
 * Wraps any object as either a header or an item of a sectioned list. isHeader() returns the flag
 * given to the constructor or to setHeader, and tag is an extra int that defaults to 0.
 */
package xix.exact.pigeon.bean;

public class TeacherSection extends com.chad.library.adapter.base.entity.JSectionEntity {
    public boolean isHeader;
    /**
     * object has the type Object, so callers must cast it back to the type they stored, and a
     * wrong cast throws a ClassCastException.
     */
    public Object object;
    public int tag;

    public TeacherSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public int getTag() {
        return tag;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
