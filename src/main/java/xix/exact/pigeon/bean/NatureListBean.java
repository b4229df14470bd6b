/*
 * Serves as a selectable filter option and as a stored copy of a chosen filter. equals and
 * hashCode use only name and value, so copies from either source match in collections.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.Objects;

/** A school-nature filter option, also stored as a chosen filter; equal by name and value. */
public class NatureListBean implements Serializable {
    public Long id;
    public String name;
    public String value;
    public boolean select;

    public NatureListBean(Long id, String name, String value, boolean select) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.select = select;
    }

    public NatureListBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // NatureListBean.
        if (o == null || NatureListBean.class != o.getClass()) return false;
        NatureListBean that = (NatureListBean) o;
        // id and select are ignored, so (5, "Public", "1", true) equals (null, "Public", "1",
        // false); changing name or value while the object sits in a HashSet breaks later lookups.
        return Objects.equals(name, that.name) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping hash sets and maps consistent.
        return Objects.hash(name, value);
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
