/*
 * Flat record of one consultation question, with its text, images, domain, fee, teacher and
 * product identifiers, creation time, user mobile and completion state. Each value sits in a
 * public field mirrored by a getter and setter. Nothing is derived or validated, and the setters
 * store whatever they receive, including null.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;

public class ConsultQuestionDetails implements Serializable{

    public String complete_description;
    /**
     * complete_status, is_serving and remain_times are ints, so an unset value reads as 0, the
     * same as an explicit zero.
     */
    public int complete_status;
    public String consultation_id;
    public String created_at;
    public String domain;
    /**
     * Kept as a String, so any sum or comparison must first parse it; as text, "9.5" and "9.50"
     * are unequal.
     */
    public String fee;
    public String images;
    public int is_serving;
    public String product_id;
    public String question;
    public int remain_times;
    public String teacher_id;
    public String user_mobile;

    public String getComplete_description() {
        return complete_description;
    }

    public int getComplete_status() {
        return complete_status;
    }

    public String getConsultation_id() {
        return consultation_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDomain() {
        return domain;
    }

    public String getFee() {
        return fee;
    }

    public String getImages() {
        return images;
    }

    public int getIs_serving() {
        return is_serving;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getQuestion() {
        return question;
    }

    public int getRemain_times() {
        return remain_times;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setComplete_description(String complete_description) {
        this.complete_description = complete_description;
    }

    public void setComplete_status(int complete_status) {
        this.complete_status = complete_status;
    }

    public void setConsultation_id(String consultation_id) {
        this.consultation_id = consultation_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIs_serving(int is_serving) {
        this.is_serving = is_serving;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRemain_times(int remain_times) {
        this.remain_times = remain_times;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }
}
