/*
 * Describes one major and lets it act as a node in the adapter library's node tree through
 * BaseNode. It carries codes, names, popularity, salary, a selection flag, and the names of its
 * parent and grandparent majors. Equality and hashing use only id, major_name, parent_id and tag,
 * so select, index and the other fields can change without affecting set membership. getChildNode
 * returns null, so the node reports no children.
 */
package xix.exact.pigeon.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SubjectBean extends BaseNode implements Serializable {
    public Long id;

    public int index;
    public int parent_id;
    public String major_name;
    public String tag;
    public String level_code;
    public String degree;
    public int popular_value;
    public int salary;
    public String length;
    public boolean select;

    public String major_id;

    /**
     * The fixed serialVersionUID keeps the stream ID stable when fields change. Changing this
     * value makes data serialized earlier fail to deserialize with an InvalidClassException.
     */
    public static final long serialVersionUID = 6829966211664477924L;

    //父专业是谁？
    public String parentMajorName;
    //祖专业是谁？
    public String grandfatherMajorName;

    /**
     * The arguments are positional and many of them are Strings, so swapping two of them still
     * compiles. Note that major_name comes before parent_id here, which differs from the field
     * declaration order.
     */
    public SubjectBean(Long id, int index, String major_name, int parent_id,
                       String tag, String level_code, String degree,
                       int popular_value, int salary, String length,
                       boolean select, String major_id,
                       String parentMajorName, String grandfatherMajorName) {
        this.id = id;
        this.index = index;
        this.major_name = major_name;
        this.parent_id = parent_id;
        this.tag = tag;
        this.level_code = level_code;
        this.degree = degree;
        this.popular_value = popular_value;
        this.salary = salary;
        this.length = length;
        this.select = select;
        this.major_id = major_id;
        this.parentMajorName = parentMajorName;
        this.grandfatherMajorName = grandfatherMajorName;
    }

    public SubjectBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SubjectBean.class != o.getClass()) return false;
        SubjectBean that = (SubjectBean) o;
        // parent_id is compared with ==, and the other three fields use Objects.equals, so a null
        // matches a null. For example, two beans with id null, the same name, parent_id 3 and the
        // same tag are equal.
        return parent_id == that.parent_id &&
                Objects.equals(id, that.id) &&
                Objects.equals(major_name, that.major_name) &&
                Objects.equals(tag, that.tag);
    }

    public String getDegree() {
        return this.degree;
    }

    public String getGrandfatherMajorName() {
        return this.grandfatherMajorName;
    }

    public Long getId() {
        return this.id;
    }

    public int getIndex() {
        return this.index;
    }

    public String getLength() {
        return this.length;
    }

    public String getLevel_code() {
        return this.level_code;
    }

    public String getMajor_id() {
        return this.major_id;
    }

    public String getMajor_name() {
        return this.major_name;
    }

    public String getParentMajorName() {
        return this.parentMajorName;
    }

    public int getParent_id() {
        return this.parent_id;
    }

    public int getPopular_value() {
        return this.popular_value;
    }

    public int getSalary() {
        return this.salary;
    }

    /**
     * getSelect and isSelect both return the same select field.
     */
    public boolean getSelect() {
        return this.select;
    }

    public String getTag() {
        return this.tag;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal beans share a hash. Changing
        // any of these four while the bean is in a HashSet or is a HashMap key makes it impossible
        // to find.
        return Objects.hash(id, major_name, parent_id, tag);
    }

    public boolean isSelect() {
        return select;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setGrandfatherMajorName(String grandfatherMajorName) {
        this.grandfatherMajorName = grandfatherMajorName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLevel_code(String level_code) {
        this.level_code = level_code;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public void setParentMajorName(String parentMajorName) {
        this.parentMajorName = parentMajorName;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setPopular_value(int popular_value) {
        this.popular_value = popular_value;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null rather than an empty list, so any code that walks the children must handle
        // null.
        return null;
    }
}
