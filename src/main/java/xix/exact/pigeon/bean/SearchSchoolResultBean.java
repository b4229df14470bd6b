/*
 * Holds an optional Long id and a text value tv. It defines no equals or hashCode, so two
 * instances with the same tv are still different objects in collections.
 */
package xix.exact.pigeon.bean;

public class SearchSchoolResultBean  {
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
