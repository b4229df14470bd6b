/*
 * Holds one parsed major-details response. Descriptive facts are strings, collection_status is an
 * int, and lists cover courses, positions, employment by industry and by area, salary by province
 * and similar majors. The nested classes are small label-and-number or id-and-name pairs, read
 * only through getters. Any list is null when its field is absent from the JSON.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** Details of one major. */
public class MajorDetailsBean {
    public String name;
    public String degree;
    public String salary;
    public String school_system;
    public String type;
    public String level_code3;
    /**
     * An int, so a missing field parses as 0.
     */
    public int collection_status;
    public String describe;
    public String major_type;
    public List<String> offerCourse;
    public List<String> position;
    public List<IndustryBean> industry;
    public List<AreaBean> area;
    public List<ProvinceSalary> province_salary;
    public List<SimilarMajorListBean> similar_major_list;

    public String getName() {
        return name;
    }

    public String getDegree() {
        return degree;
    }

    public String getSalary() {
        return salary;
    }

    public String getSchool_system() {
        return school_system;
    }

    public String getType() {
        return type;
    }

    public String getLevel_code3() {
        return level_code3;
    }

    public int getCollection_status() {
        return collection_status;
    }

    public String getDescribe() {
        return describe;
    }

    public String getMajor_type() {
        return major_type;
    }

    public List<String> getOfferCourse() {
        return offerCourse;
    }

    public List<String> getPosition() {
        return position;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    public List<ProvinceSalary> getProvince_salary() {
        return province_salary;
    }

    public List<SimilarMajorListBean> getSimilar_major_list() {
        return similar_major_list;
    }

    public static class IndustryBean {
        public String employment_industry;
        /**
         * Parsed as int, so a fractional JSON value such as 12.5 fails Gson parsing with a syntax
         * error instead of being rounded.
         */
        public int employment_industry_proportion;

        public String getEmployment_industry() {
            return employment_industry;
        }

        public int getEmployment_industry_proportion() {
            return employment_industry_proportion;
        }
    }

    public static class AreaBean {
        public String employment_area;
        /**
         * A float, unlike the industry proportion, so fractional shares such as 12.5 are kept.
         */
        public float employment_area_proportion;

        public String getEmployment_area() {
            return employment_area;
        }

        public float getEmployment_area_proportion() {
            return employment_area_proportion;
        }
    }

    /** Salary in one province (ssmc: province name). */
    public static class ProvinceSalary {
        public String ssmc;
        /**
         * A float here, while the top-level salary field is a string.
         */
        public float salary;

        public String getSsmc() {
            return ssmc;
        }

        public float getSalary() {
            return salary;
        }
    }

    public static class SimilarMajorListBean {
        /**
         * The id is a string, not a number.
         */
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
