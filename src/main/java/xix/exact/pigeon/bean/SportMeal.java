/*
 * Holds one offering: a string id, a selling price kept as text, service text fields, a shared
 * flag and vip_sports. Unlike most of the beans around it, it does not implement Serializable.
 */
package xix.exact.pigeon.bean;

public class SportMeal {
    public String id;
    /**
     * selling_price is a string, so any arithmetic on it needs parsing first.
     */
    public String selling_price;
    public String service;
    public String service_desc;
    public String service_items;
    /**
     * shared and vip_sports are boxed types, so they stay null when unset. Unboxing them, for
     * example in if (meal.getShared()), throws a NullPointerException in that case.
     */
    public Boolean shared;
    public Integer vip_sports;

    public String getId() {
        return id;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getService() {
        return service;
    }

    public String getService_desc() {
        return service_desc;
    }

    public String getService_items() {
        return service_items;
    }

    public Boolean getShared() {
        return shared;
    }

    public Integer getVip_sports() {
        return vip_sports;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public void setService_items(String service_items) {
        this.service_items = service_items;
    }

    public void setShared(Boolean shared) {
        this.shared = shared;
    }

    public void setVip_sports(Integer vip_sports) {
        this.vip_sports = vip_sports;
    }
}
