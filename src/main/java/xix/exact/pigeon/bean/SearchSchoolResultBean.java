package xix.exact.pigeon.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Holds an id and the text tv. There is no equals override, so two instances with the same tv are
 * still unequal, unlike SearchMajorHistoryBean.
 */
@Entity
public class SearchSchoolResultBean  {
    @Id
    public Long id;

    public String tv;

    public Long getId() {
        return id;
    }

    public String getTv() {
        return tv;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public SearchSchoolResultBean(String tv) {
        this.tv = tv;
    }

    public SearchSchoolResultBean(Long id, String tv) {
        this.id = id;
        this.tv = tv;
    }

    public SearchSchoolResultBean() {
    }
}
