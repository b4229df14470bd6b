/*
 * Holds an integer type code, a multi flag and a list of groups, where each group carries two name
 * strings, a count and a list of RankSchoolBean.ListBean entries. Every accessor only reads or
 * assigns its field, and the fields are public too, so direct writes and setter calls have the
 * same effect.
 */
package xix.exact.pigeon.bean;

import java.util.List;

public class UnRankHeaderBean {
    public int education_type;
    public boolean multi;
    public List<ListBeanX> list;

    public int getEducation_type() {
        return education_type;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setEducation_type(int education_type) {
        this.education_type = education_type;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    /**
     * Nothing ties count to the size of list, since each is set on its own, so a fresh group reads
     * count 0 and list null.
     */
    public static class ListBeanX {
        public String name_a;
        public String name_b;
        public int count;
        public List<RankSchoolBean.ListBean> list;

        public int getCount() {
            return count;
        }

        public List<RankSchoolBean.ListBean> getList() {
            return list;
        }

        public String getName_a() {
            return name_a;
        }

        public String getName_b() {
            return name_b;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<RankSchoolBean.ListBean> list) {
            this.list = list;
        }

        public void setName_a(String name_a) {
            this.name_a = name_a;
        }

        public void setName_b(String name_b) {
            this.name_b = name_b;
        }


    }
}
