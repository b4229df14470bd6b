/*
 * Stores one search text with an optional Long id and treats two records as equal when their text
 * matches, whatever their ids.
 */
package xix.exact.pigeon.bean;

import java.util.Objects;

/**
 * 搜索记录
 */
public class SearchHistoryBean {
    public Long id;
    public String tv;             //搜索记录

    /**
     * Only tv is compared, and hashCode hashes tv alone, so a HashSet keeps one record per text.
     * Changing tv on a stored record strands it under its old hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SearchHistoryBean.class != o.getClass()) return false;
        SearchHistoryBean bean = (SearchHistoryBean) o;
        return Objects.equals(tv, bean.tv);
    }

    public Long getId() {
        return this.id;
    }
    public String getTv() {
        return this.tv;
    }
    public SearchHistoryBean() {
    }
    public SearchHistoryBean(String tv){
        this.tv=tv;
    }
    @Override
    public int hashCode() {
        return Objects.hash( tv);
    }

    public void setId(Long id) {
        this.id = id;
    }
    public void setTv(String tv) {
        this.tv = tv;
    }
    public SearchHistoryBean(Long id, String tv) {
        this.id = id;
        this.tv = tv;
    }
}
