/*
 * Holds a name, a token and a list of VolunteerSchoolBean.ListBean entries, with public fields and
 * plain accessors; unlike AnalyseBean it does not implement Serializable.
 */
package xix.exact.pigeon.bean;

import java.util.List;

public class AnalyseGenerateBean {
    public String name;

    public List<VolunteerSchoolBean.ListBean> getApplication() {
        return application;
    }

    public void setApplication(List<VolunteerSchoolBean.ListBean> application) {
        this.application = application;
    }

    /**
     * Both the getter and the setter pass the list reference through unchanged, so the caller and
     * this bean share one list.
     */
    public List<VolunteerSchoolBean.ListBean> application;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Kept as a plain public String; every reader and writer touches the same field, whether
     * directly or through its accessors.
     */
    public String token;
}
