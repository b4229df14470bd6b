package xix.exact.pigeon.bean;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * The no-arg constructor leaves id and list null. The two-argument constructor keeps the given
 * list itself, not a copy.
 */
@Entity
public class DbVolunteerBean {
    @Id
    public Long id;
    @Convert(converter = B_Converter.class, columnType = String.class)
    public List<VolunteerSchoolBean.ListBean> list;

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
