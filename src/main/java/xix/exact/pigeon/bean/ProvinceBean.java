/*
 * Describes one province with a string id, a numeric province_id, its name, its alias and a select
 * flag. It implements Serializable, so it can be carried in an Intent or Bundle. province_id,
 * province and select have setters; id and alias_name are only read.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;

/** A province. */
public class ProvinceBean implements Serializable {
    public String id;
    public int province_id;
    public String province;
    public String alias_name;
    public boolean select;

    public String getId() {
        return id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
