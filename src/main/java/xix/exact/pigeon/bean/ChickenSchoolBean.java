/*
 * Groups schools under one province: province_name names the group and list holds its schools,
 * each with a school id and a school name as strings. select is the only mutable field, set
 * through setSelect to mark whether this province is the chosen one.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** A province with its schools. */
public class ChickenSchoolBean {
    public String province_name;
    public boolean select;
    public List<ListBean> list;

    public String getProvince_name() {
        return province_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String school_id;
        public String school_name;

        public String getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }
    }
}
