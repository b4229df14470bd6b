/*
 * Holds a named record with an id, an integer score and a creation string, plus schools nested in
 * three levels: the record, then batch groups, then single schools with a regular count. The
 * schools are held twice, as the school_info string and as the school_List list of SchoolInfoBean,
 * and nothing here converts one into the other, so each must be set separately.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class VolunteerBean implements Serializable {

    public String id;
    public String name;
    public int score;
    public String created_at;
    public String school_info;
    public List<SchoolInfoBean> school_List;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getSchool_info() {
        return school_info;
    }

    public List<SchoolInfoBean> getSchool_List() {
        return school_List;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setSchool_info(String school_info) {
        this.school_info = school_info;
    }

    public void setSchool_List(List<SchoolInfoBean> school_List) {
        this.school_List = school_List;
    }

    /**
     * Nested classes implement Serializable too, because serializing a VolunteerBean with a filled
     * school_List writes every element. schools_count is stored apart from schools and never
     * recomputed, so adding to the list leaves it unchanged.
     */
    public static class SchoolInfoBean implements Serializable {

        public String batch;
        public int schools_count;
        public List<SchoolsBean> schools;

        public String getBatch() {
            return batch;
        }

        public int getSchools_count() {
            return schools_count;
        }

        public List<SchoolsBean> getSchools() {
            return schools;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setSchools_count(int schools_count) {
            this.schools_count = schools_count;
        }

        public void setSchools(List<SchoolsBean> schools) {
            this.schools = schools;
        }

        public static class SchoolsBean implements Serializable {

            public String school;
            /**
             * Defaults to 0 when never set, which reads the same as an explicit zero.
             */
            public int regular_count;

            public String getSchool() {
                return school;
            }

            public int getRegular_count() {
                return regular_count;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setRegular_count(int regular_count) {
                this.regular_count = regular_count;
            }
        }
    }
}
