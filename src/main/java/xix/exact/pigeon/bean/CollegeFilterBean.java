/*
 * Groups five filter option lists, one per category, as public fields with getters and setters and
 * no logic.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class CollegeFilterBean implements Serializable {
    public static final long serialVersionUID = -6613248020164445864L;

    /**
     * Java serialization of this bean writes each non-null list and its elements, so every element
     * type must be serializable too; CityListBean is.
     */
    public List<CityListBean> cityList;

    public List<NatureListBean> natureList;

    public List<SchoolAgencyBean> schoolAgencyList;

    public List<SchoolLevelBean> schoolLevel;

    public List<SchoolTypeListBean> schoolTypeList;


    /**
     * Getters return the stored list itself, not a copy, and each list is null until set.
     */
    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public List<NatureListBean> getNatureList() {
        return natureList;
    }

    public void setNatureList(List<NatureListBean> natureList) {
        this.natureList = natureList;
    }

    public List<SchoolAgencyBean> getSchoolAgencyList() {
        return schoolAgencyList;
    }

    public void setSchoolAgencyList(List<SchoolAgencyBean> schoolAgencyList) {
        this.schoolAgencyList = schoolAgencyList;
    }

    public List<SchoolLevelBean> getSchoolLevel() {
        return schoolLevel;
    }

    public void setSchoolLevel(List<SchoolLevelBean> schoolLevel) {
        this.schoolLevel = schoolLevel;
    }

    public List<SchoolTypeListBean> getSchoolTypeList() {
        return schoolTypeList;
    }

    public void setSchoolTypeList(List<SchoolTypeListBean> schoolTypeList) {
        this.schoolTypeList = schoolTypeList;
    }
}
