/*
 * Groups the result of one search into three categories: chick_school entries, majors and schools,
 * each kept as a count plus a list of nested entries. The counts are stored apart from the lists,
 * and nothing here derives one from the other, so a count can differ from the size of its list.
 * The outer class and all three nested classes implement Serializable, so a whole result can go
 * through Java serialization as long as the list objects it holds are serializable too.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {

    /**
     * The three counts are primitive ints that default to 0 when never set, so a missing count
     * reads the same as a real zero.
     */
    public int chick_school_Number;
    public int major_number;
    public int school_Number;
    /**
     * The lists start as null, not empty, so callers must check for null before iterating. Each
     * getter returns the stored list itself, so changes made through it show up in this object.
     */
    public List<ChickSchoolListBean> chick_school_list;
    public List<MajorListBean> major_list;
    public List<SchoolListBean> school_list;

    public int getChick_school_Number() {
        return chick_school_Number;
    }

    public List<ChickSchoolListBean> getChick_school_list() {
        return chick_school_list;
    }

    public List<MajorListBean> getMajor_list() {
        return major_list;
    }

    public int getMajor_number() {
        return major_number;
    }

    public int getSchool_Number() {
        return school_Number;
    }

    public List<SchoolListBean> getSchool_list() {
        return school_list;
    }

    public void setChick_school_Number(int chick_school_Number) {
        this.chick_school_Number = chick_school_Number;
    }

    public void setChick_school_list(List<ChickSchoolListBean> chick_school_list) {
        this.chick_school_list = chick_school_list;
    }

    public void setMajor_list(List<MajorListBean> major_list) {
        this.major_list = major_list;
    }

    public void setMajor_number(int major_number) {
        this.major_number = major_number;
    }

    public void setSchool_Number(int school_Number) {
        this.school_Number = school_Number;
    }

    public void setSchool_list(List<SchoolListBean> school_list) {
        this.school_list = school_list;
    }

    /**
     * Smallest entry type: a string id, a name and the is_chick flag. Its ids are strings, unlike
     * the Long ids of the search-history beans.
     */
    public static class ChickSchoolListBean implements Serializable {

        public String id;
        public boolean is_chick;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isIs_chick() {
            return is_chick;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_chick(boolean is_chick) {
            this.is_chick = is_chick;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Fuller school entry. Every descriptive value, including rank and is_private, is held as a
     * string, so callers must parse it before comparing it as a number or a boolean.
     */
    public static class SchoolListBean implements Serializable {

        public String batch;
        public String education_type;
        public String id;
        public String image;
        public boolean is_chick;
        public String is_private;
        public String name;
        public String province;
        public String rank;
        public String school_name;
        public String school_type;

        public String getBatch() {
            return batch;
        }

        public String getEducation_type() {
            return education_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIs_private() {
            return is_private;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getRank() {
            return rank;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getSchool_type() {
            return school_type;
        }

        /**
         * isChicken and setChicken read and write the same is_chick field as isIs_chick and
         * setIs_chick. Either pair can be used, and the two pairs never disagree.
         */
        public boolean isChicken() {
            return is_chick;
        }

        public boolean isIs_chick() {
            return is_chick;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setChicken(boolean is_chick) {
            this.is_chick = is_chick;
        }

        public void setEducation_type(String education_type) {
            this.education_type = education_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_chick(boolean is_chick) {
            this.is_chick = is_chick;
        }

        public void setIs_private(String is_private) {
            this.is_private = is_private;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setSchool_type(String school_type) {
            this.school_type = school_type;
        }
    }

    /**
     * Major entry holding a string id, a name and a type. The fields are set and read as they are,
     * with no checks.
     */
    public static class MajorListBean implements Serializable {
        public String id;
        public String name;
        public String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
