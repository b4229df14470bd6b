/*
 * Describes a filter choice made of a condition string, a selected flag and an optional Long id.
 * Equality and hashing look only at the condition, so sets and maps treat two beans with the same
 * condition as one, whatever their id or select.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.Objects;

public class ExcludeFilterBean implements Serializable {
    public static final long serialVersionUID = 3801548168623721380L;

    public Long id;
    public String condition;
    public boolean select;

    public ExcludeFilterBean() {
    }

    public ExcludeFilterBean(String condition, boolean select) {

        this.condition = condition;
        this.select = select;
    }

    public ExcludeFilterBean(Long id, String condition, boolean select) {
        this.id = id;
        this.condition = condition;
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain ExcludeFilterBean.
        if (o == null || ExcludeFilterBean.class != o.getClass()) return false;
        ExcludeFilterBean that = (ExcludeFilterBean) o;
        return Objects.equals(condition, that.condition);
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals. With a null condition, Objects.hash returns 31, and two
        // beans with null conditions count as equal.
        return Objects.hash(condition);
    }

    public String getCondition() {
        return this.condition;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getSelect() {
        return this.select;
    }

    /**
     * Returns the same flag as getSelect, so either accessor name reads it.
     */
    public boolean isSelect() {
        return this.select;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
