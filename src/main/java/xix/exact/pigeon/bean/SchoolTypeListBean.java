/*
 * Holds a school-type option with a boxed Long id, a name and a select flag. It has the same
 * constructors and accessors as the level option, but compares differently.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.Objects;

/** A school-type filter option, also stored as a chosen filter; equal by name (the stored row id is not compared). */
public class SchoolTypeListBean implements Serializable {
    public Long id;
    public String name;
    public boolean select;

    public SchoolTypeListBean(Long id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public SchoolTypeListBean() {
    }

    /**
     * Only name decides equality. For example, (5, "X", true) equals (null, "X", false). A list or
     * set therefore holds at most one entry per name whatever ids they carry, and hashCode below
     * hashes name alone to match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SchoolTypeListBean.class != o.getClass()) return false;
        SchoolTypeListBean that = (SchoolTypeListBean) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
