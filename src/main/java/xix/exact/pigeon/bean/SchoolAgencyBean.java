/*
 * Holds an agency option's numeric id and name, plus a select flag. The flag is the only field
 * with a setter, so it can be toggled in place.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;

/** A school agency filter option. */
public class SchoolAgencyBean implements Serializable {
    public int id;
    public String name;
    public boolean select;

    public int getId() {
        return id;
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
