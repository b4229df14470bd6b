/*
 * Describes one major within a classification tree: its id, name and parent_id, an InfoBean with
 * degree, school_system, type, description, three level code and name pairs and offered courses,
 * and two lists of employment entries, one by city and one by industry. Every nested type is
 * static and Serializable, and each is a plain holder whose getters and setters pass the public
 * fields through unchanged.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class MajorClassifyBean implements Serializable{
    /**
     * A String, while parent_id is an int, so matching a child to its parent needs a conversion:
     * "12" must be parsed before comparing it with 12.
     */
    public String id;
    public InfoBean info;
    public String major_name;
    /**
     * Defaults to 0 when unset.
     */
    public int parent_id;
    public List<EmpCityBean> emp_city;
    public List<EmpIndustryBean> emp_industry;

    public List<EmpCityBean> getEmp_city() {
        return emp_city;
    }

    public List<EmpIndustryBean> getEmp_industry() {
        return emp_industry;
    }

    public String getId() {
        return id;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getMajor_name() {
        return major_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setEmp_city(List<EmpCityBean> emp_city) {
        this.emp_city = emp_city;
    }

    public void setEmp_industry(List<EmpIndustryBean> emp_industry) {
        this.emp_industry = emp_industry;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }


    public static class InfoBean implements Serializable{
        /**
         * Typed as Object, so it holds whatever value was assigned, and callers must check its
         * runtime type before casting.
         */
        public Object similar_major;
        public String degree;
        public String school_system;
        public String type;
        public String describe;
        /**
         * The level fields come in three code and name pairs numbered 1 to 3. Nothing here ties a
         * code to its name, so setting one leaves its partner unchanged.
         */
        public String level_code1;
        public String level_name1;
        public String level_name3;
        public String level_code3;
        public String level_name2;
        public String level_code2;
        public String id;
        /**
         * List of course entries; null when unset.
         */
        public List<OfferCourseBean> offerCourse;

        public String getDegree() {
            return degree;
        }

        public String getDescribe() {
            return describe;
        }

        public String getId() {
            return id;
        }

        public String getLevel_code1() {
            return level_code1;
        }

        public String getLevel_code2() {
            return level_code2;
        }

        public String getLevel_code3() {
            return level_code3;
        }

        public String getLevel_name1() {
            return level_name1;
        }

        public String getLevel_name2() {
            return level_name2;
        }

        public String getLevel_name3() {
            return level_name3;
        }

        public List<OfferCourseBean> getOfferCourse() {
            return offerCourse;
        }

        public String getSchool_system() {
            return school_system;
        }

        public Object getSimilar_major() {
            return similar_major;
        }

        public String getType() {
            return type;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel_code1(String level_code1) {
            this.level_code1 = level_code1;
        }

        public void setLevel_code2(String level_code2) {
            this.level_code2 = level_code2;
        }

        public void setLevel_code3(String level_code3) {
            this.level_code3 = level_code3;
        }

        public void setLevel_name1(String level_name1) {
            this.level_name1 = level_name1;
        }

        public void setLevel_name2(String level_name2) {
            this.level_name2 = level_name2;
        }

        public void setLevel_name3(String level_name3) {
            this.level_name3 = level_name3;
        }

        public void setOfferCourse(List<OfferCourseBean> offerCourse) {
            this.offerCourse = offerCourse;
        }

        public void setSchool_system(String school_system) {
            this.school_system = school_system;
        }

        public void setSimilar_major(Object similar_major) {
            this.similar_major = similar_major;
        }

        public void setType(String type) {
            this.type = type;
        }


        /**
         * Nested inside InfoBean, so outside code names it
         * MajorClassifyBean.InfoBean.OfferCourseBean; it holds only a course name.
         */
        public static class OfferCourseBean implements Serializable{
            public String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Has the same two fields as EmpIndustryBean but is a separate type, so a list of one cannot
     * be assigned to a field of the other.
     */
    public static class EmpCityBean implements Serializable {

        /**
         * Kept as a String, so any share it holds must be parsed before arithmetic.
         */
        public String scale;
        public String name;

        public String getName() {
            return name;
        }

        public String getScale() {
            return scale;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }
    }

    /**
     * Mirrors EmpCityBean field for field; a change to one does not carry over to the other.
     */
    public static class EmpIndustryBean implements Serializable {

        public String scale;
        public String name;

        public String getName() {
            return name;
        }

        public String getScale() {
            return scale;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }
    }
}
