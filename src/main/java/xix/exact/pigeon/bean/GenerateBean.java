/*
 * Groups an id, name and token with a school_info list of VolunteerSchoolBean.ListBean entries,
 * each in a plain field with a matching getter and setter and no checks.
 */
package xix.exact.pigeon.bean;

import java.util.List;

public class GenerateBean {
    public String id;
    public String name;
    public String token;
    /**
     * Null until set; no default empty list is created.
     */
    public List<VolunteerSchoolBean.ListBean> school_info;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<VolunteerSchoolBean.ListBean> getSchool_info() {
        return school_info;
    }

    public String getToken() {
        return token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchool_info(List<VolunteerSchoolBean.ListBean> school_info) {
        this.school_info = school_info;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
