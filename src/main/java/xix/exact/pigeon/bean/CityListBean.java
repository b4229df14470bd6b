/*
 * Holds one city option with id, name, pinyin and a selection flag; equality and hashing use id
 * and name only.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.Objects;

public class CityListBean implements Serializable {
    public static final long serialVersionUID = 6861519244818981968L;
    public Long id;
    public String name;
    public String pinyin;
    public boolean isSelect;

    /**
     * pinyin and isSelect are left out, so toggling selection keeps equality and the hash
     * unchanged and a set lookup still finds the item; two beans with null id and null name
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || CityListBean.class != obj.getClass()) return false;
        CityListBean cityListBean = (CityListBean) obj;
        return Objects.equals(id, cityListBean.id) && Objects.equals(name, cityListBean.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    public CityListBean(Long id, String name, String pinyin, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.isSelect = isSelect;
    }

    public CityListBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Reads the same field as getIsSelect; setSelect and setIsSelect both write it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
