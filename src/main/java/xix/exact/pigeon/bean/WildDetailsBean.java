/*
 * Carries one school's description, province name, id and name, together with a list of similar
 * schools typed as SearchResultBean.SchoolListBean. It has only getters and setters.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/**
 * Does not implement Serializable, unlike VolunteerSchoolBean, so writing it with
 * ObjectOutputStream throws NotSerializableException. school_id reads 0 when unset.
 */
public class WildDetailsBean {

    public String description;
    public String province_name;
    public int school_id;
    public String school_name;
    public List<SearchResultBean.SchoolListBean> similar_school_list;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public List<SearchResultBean.SchoolListBean> getSimilar_school_list() {
        return similar_school_list;
    }

    public void setSimilar_school_list(List<SearchResultBean.SchoolListBean> similar_school_list) {
        this.similar_school_list = similar_school_list;
    }

}
