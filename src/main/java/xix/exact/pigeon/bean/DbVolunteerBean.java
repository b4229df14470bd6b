/*
 * Pairs a nullable Long id with a list of VolunteerSchoolBean.ListBean entries, filled either by
 * the two-argument constructor or by the setters, with no checks.
 */
package xix.exact.pigeon.bean;

import java.util.List;

public class DbVolunteerBean {
    public Long id;
    public List<VolunteerSchoolBean.ListBean> list;

    /**
     * Stores the given list reference itself, so later changes to the caller's list show up here.
     */
    public DbVolunteerBean(Long id, List<VolunteerSchoolBean.ListBean> list) {
        this.id = id;
        this.list = list;
    }

    public Long getId() {
        return this.id;
    }

    public List<VolunteerSchoolBean.ListBean> getList() {
        return this.list;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setList(List<VolunteerSchoolBean.ListBean> list) {
        this.list = list;
    }

    public DbVolunteerBean() {

    }
}
