/*
 * Holds one profile: display strings, a fee, counters and several ids. likes, consultation_count
 * and fee are stored as strings, while is_serving, type_id and remain_times are ints that default
 * to 0. TeacherDetailsBean uses this class as its teacher field.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;

public class TeacherBean implements Serializable {

    /**
     * is_serving is an int rather than a boolean, so callers must compare it with a number, and an
     * unset value reads as 0.
     */
    public int is_serving;
    /**
     * product_id, id and consultation_id are separate string identifiers. Nothing in this class
     * links them or checks them.
     */
    public String product_id;
    public String description;
    public String fee;
    public String name;
    public int type_id;
    public String id;
    public String likes;
    public String consultation_count;
    public String avatar;
    /**
     * remain_times defaults to 0 when it is not set, so a missing value looks the same as a real
     * zero.
     */
    public int remain_times;
    public String consultation_id;

    public int getIs_serving() {
        return is_serving;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getDescription() {
        return description;
    }

    public String getFee() {
        return fee;
    }

    public String getName() {
        return name;
    }

    public int getType_id() {
        return type_id;
    }

    public String getId() {
        return id;
    }

    public String getLikes() {
        return likes;
    }

    public String getConsultation_count() {
        return consultation_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRemain_times() {
        return remain_times;
    }

    public String getConsultation_id() {
        return consultation_id;
    }

    public void setIs_serving(int is_serving) {
        this.is_serving = is_serving;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setConsultation_count(String consultation_count) {
        this.consultation_count = consultation_count;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRemain_times(int remain_times) {
        this.remain_times = remain_times;
    }

    public void setConsultation_id(String consultation_id) {
        this.consultation_id = consultation_id;
    }
}
