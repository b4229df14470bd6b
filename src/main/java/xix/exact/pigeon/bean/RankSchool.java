/*
 * Carries one school-list response: six lists of filter options plus schoolList, the schools
 * themselves. AttribNatureBean and DegreeLevelBean pair an int id and a name with a select flag,
 * so the chosen filters can be marked on the parsed objects. SchoolListBean adds check and add
 * flags that have getters only.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** School list with its filter options. */
public class RankSchool {
    public List<CityListBean> cityList;
    public List<SchoolLevelBean> schoolLevel;
    public List<DegreeLevelBean> degreeLevel;
    public List<SchoolAgencyBean> schoolAgency;
    public List<SchoolTypeListBean> schoolTypeList;
    public List<AttribNatureBean> attribNature;
    public List<SchoolListBean> schoolList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public List<SchoolLevelBean> getSchoolLevel() {
        return schoolLevel;
    }

    public List<DegreeLevelBean> getDegreeLevel() {
        return degreeLevel;
    }

    public List<SchoolAgencyBean> getSchoolAgency() {
        return schoolAgency;
    }

    public List<SchoolTypeListBean> getSchoolTypeList() {
        return schoolTypeList;
    }

    public List<AttribNatureBean> getAttribNature() {
        return attribNature;
    }

    public List<SchoolListBean> getSchoolList() {
        return schoolList;
    }

    public static class AttribNatureBean {
        public int id;
        public String name;
        /**
         * select has a setter and parses as false when absent, so no option starts chosen.
         */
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

    public static class DegreeLevelBean {
        public int id;
        public String name;
        /**
         * Same rule as AttribNatureBean: it starts false and changes only through setSelect.
         */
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

    public static class SchoolListBean {
        public String id;
        public String name;
        public String name_cn;
        public String school;
        public String school_name;
        public String image;
        /**
         * tag and summary_label are string lists, null when missing from the JSON.
         */
        public List<String> tag;
        public List<String> summary_label;
        /**
         * The enrolment proportion is kept as text, so parse it before any numeric use.
         */
        public String enrollProportion;
        /**
         * check and add have no setters, so only parsing or a direct field write changes them.
         */
        public boolean check;
        public boolean add;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getName_cn() {
            return name_cn;
        }

        public String getSchool() {
            return school;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getImage() {
            return image;
        }

        public List<String> getTag() {
            return tag;
        }

        public List<String> getSummary_label() {
            return summary_label;
        }

        public String getEnrollProportion() {
            return enrollProportion;
        }

        public boolean isCheck() {
            return check;
        }

        public boolean isAdd() {
            return add;
        }
    }
}
