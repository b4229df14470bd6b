/*
 * Describes a region entry that is also a node for the BRVAH adapter tree through BaseNode, with
 * public fields, two constructors and accessors. Identity rests on alias_name alone, since equals
 * and hashCode compare nothing else. city_list can hold nested CityBean entries, but getChildNode
 * returns null, so the adapter sees each entry as a node with no children.
 */
package xix.exact.pigeon.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CityBean extends BaseNode implements Serializable {
    /**
     * Fixed serial version: changing it makes previously serialized instances fail to load.
     */
    public static final long serialVersionUID = -5784403442221729464L;
    public Long id;
    // 地区编码
    public int area_id;
    // 归属省份编码
    public int province_id;
    public int level;
    public String area_name;
    public String alias_name;
    public boolean isSelect;
    public String province_name;
    public List<CityBean> city_list;


    /**
     * Leaves alias_name null, so any two beans built this way are equal: new CityBean(1, "A")
     * equals new CityBean(2, "B") because Objects.equals(null, null) is true.
     */
    public CityBean(int area_id, String area_name) {
        this.area_id = area_id;
        this.area_name = area_name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    /**
     * The getClass check means a subclass instance is never equal to a CityBean; after that only
     * alias_name is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CityBean.class != o.getClass()) return false;
        CityBean cityBean = (CityBean) o;

        return Objects.equals(alias_name, cityBean.alias_name);
    }

    /**
     * Hashes alias_name only, matching equals; changing alias_name on a bean held in a HashSet or
     * used as a HashMap key changes its hash, so lookups stop finding it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(alias_name);
    }

    public CityBean(Long id, int area_id, int province_id, int level, String area_name, String alias_name,
            boolean isSelect, String province_name, List<CityBean> city_list) {
        this.id = id;
        this.area_id = area_id;
        this.province_id = province_id;
        this.level = level;
        this.area_name = area_name;
        this.alias_name = alias_name;
        this.isSelect = isSelect;
        this.province_name = province_name;
        this.city_list = city_list;
    }

    public CityBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getArea_id() {
        return this.area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getProvince_id() {
        return this.province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getArea_name() {
        return this.area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAlias_name() {
        return this.alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getProvince_name() {
        return this.province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public List<CityBean> getCity_list() {
        return this.city_list;
    }

    public void setCity_list(List<CityBean> city_list) {
        this.city_list = city_list;
    }

    /**
     * Second accessor pair over the same isSelect field as getIsSelect/setIsSelect; either pair
     * reads and writes one value.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Prints only area_id, level, area_name and isSelect, so two beans that differ only in
     * alias_name print the same text yet are not equal.
     */
    @Override
    public String toString() {
        return "CityBean{" +
                "area_id=" + area_id +
                ", level=" + level +
                ", area_name='" + area_name + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
