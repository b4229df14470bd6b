/*
 * Holds a school's detail record in two parts: an InfoBean with the school profile, and a list of
 * ListBean rows, each carrying one year's score data for a subject type and batch. Both nested
 * types are static and Serializable, like the outer class. Nothing is computed, and the getters
 * and setters read and write the public fields directly, so a value written by field access is the
 * one the getters return.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class LowerDetailsBean implements Serializable{

    /**
     * Null until assigned, so callers must check it before reading profile fields.
     */
    public InfoBean info;
    /**
     * Kept in whatever order it was set; nothing here sorts it.
     */
    public List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Shares the simple name InfoBean with the nested type in MajorClassifyBean but is a separate
     * class, so code using both must qualify each with its outer class.
     */
    public static class InfoBean implements Serializable{
        public String recommended_major;
        /**
         * rank, id and education_type_id are ints that read 0 when unset, so a real rank of 0
         * cannot be told from a missing one.
         */
        public int rank;
        public String tel;
        public String school_type;
        public int id;
        public String website;
        public int education_type_id;
        public String image;
        public String school_name;
        /**
         * Text form kept beside education_type_id; nothing here keeps the two consistent.
         */
        public String education_type;
        public String description;
        public String province;
        /**
         * Null when never set, not an empty list.
         */
        public List<String> summary_label;

        public String getDescription() {
            return description;
        }

        public String getEducation_type() {
            return education_type;
        }

        public int getEducation_type_id() {
            return education_type_id;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getProvince() {
            return province;
        }

        public int getRank() {
            return rank;
        }

        public String getRecommended_major() {
            return recommended_major;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getSchool_type() {
            return school_type;
        }

        public List<String> getSummary_label() {
            return summary_label;
        }

        public String getTel() {
            return tel;
        }

        public String getWebsite() {
            return website;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEducation_type(String education_type) {
            this.education_type = education_type;
        }

        public void setEducation_type_id(int education_type_id) {
            this.education_type_id = education_type_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setRecommended_major(String recommended_major) {
            this.recommended_major = recommended_major;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setSchool_type(String school_type) {
            this.school_type = school_type;
        }

        public void setSummary_label(List<String> summary_label) {
            this.summary_label = summary_label;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

    }

    /**
     * All six fields are Strings, numbers included, so score_plan, score_min and score_min_diff
     * need parsing before any arithmetic. As text, "95" sorts after "600".
     */
    public static class ListBean implements Serializable{
        public String subject_type;
        public String batch;
        public String year;
        public String score_plan;
        public String score_min;
        /**
         * Stored as given; nothing here recomputes it from score_min.
         */
        public String score_min_diff;

        public String getBatch() {
            return batch;
        }

        public String getScore_min() {
            return score_min;
        }

        public String getScore_min_diff() {
            return score_min_diff;
        }

        public String getScore_plan() {
            return score_plan;
        }

        public String getSubject_type() {
            return subject_type;
        }

        public String getYear() {
            return year;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setScore_min(String score_min) {
            this.score_min = score_min;
        }

        public void setScore_min_diff(String score_min_diff) {
            this.score_min_diff = score_min_diff;
        }

        public void setScore_plan(String score_plan) {
            this.score_plan = score_plan;
        }

        public void setSubject_type(String subject_type) {
            this.subject_type = subject_type;
        }

        public void setYear(String year) {
            this.year = year;
        }

    }
}
