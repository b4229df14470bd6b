/*
 * Holds a school-level option: a boxed Long id, a name and a select flag. The no-argument
 * constructor leaves id and name null. The three-argument constructor fills every field.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.Objects;

/** A school-level filter option, also stored as a chosen filter; id is the level's id. Equal by id and name. */
public class SchoolLevelBean implements Serializable {
    public Long id;
    public String name;
    public boolean select;

    public SchoolLevelBean(Long id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public SchoolLevelBean() {
    }

    /**
     * The select flag is left out of equals and hashCode, so toggling it never changes equality or
     * the hash bucket. For example, (1, "A", true) equals (1, "A", false). Objects.equals makes
     * two null ids equal. The getClass check keeps subclasses unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SchoolLevelBean.class != o.getClass()) return false;
        SchoolLevelBean that = (SchoolLevelBean) o;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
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
