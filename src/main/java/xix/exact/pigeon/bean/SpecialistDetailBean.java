/*
 * Combines three parts of one detail view: an info block, a list of consultation entries and a
 * user-status block of three flags. Each part is a nested Serializable class, so the whole object
 * can be serialized in one piece. Every getter and setter just reads or writes its public field,
 * with no defaults and no checks, so values come back exactly as they were set.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialistDetailBean implements Serializable {

    /**
     * All three parts start as null until they are set, so code reading info.name or
     * user_status.vip_status must first check that the part is present.
     */
    public InfoBean info;
    public List<ConsultationsBean> consultations;
    public UserStatusBean user_status;

    public List<ConsultationsBean> getConsultations() {
        return consultations;
    }

    public InfoBean getInfo() {
        return info;
    }

    public UserStatusBean getUser_status() {
        return user_status;
    }

    public void setConsultations(List<ConsultationsBean> consultations) {
        this.consultations = consultations;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setUser_status(UserStatusBean user_status) {
        this.user_status = user_status;
    }

    /**
     * Mixes text and numbers: likes, consultation_count and fee are strings, while remain_times,
     * is_serving and vip_level are ints that default to 0. is_serving is an int, not a boolean, so
     * callers must compare it with a number.
     */
    public static class InfoBean implements Serializable {

        public String status;
        public String name;
        public String id;
        public String likes;
        public String consultation_count;
        public String avatar;
        public String vip_id;
        /**
         * remain_times defaults to 0 when it is not set, so a missing value cannot be told apart
         * from a real count of zero.
         */
        public int remain_times;
        public String content;
        public String consultation_id;
        public String case_img;
        public String fee;
        public int is_serving;
        public String province;
        public int vip_level;
        public String introduce;
        /**
         * tag is a list of strings that stays null until setTag is called.
         */
        public List<String> tag;

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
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

        public String getVip_id() {
            return vip_id;
        }

        public int getRemain_times() {
            return remain_times;
        }

        public String getContent() {
            return content;
        }

        public String getConsultation_id() {
            return consultation_id;
        }

        public String getCase_img() {
            return case_img;
        }

        public String getFee() {
            return fee;
        }

        public int getIs_serving() {
            return is_serving;
        }

        public String getProvince() {
            return province;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setVip_id(String vip_id) {
            this.vip_id = vip_id;
        }

        public void setRemain_times(int remain_times) {
            this.remain_times = remain_times;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setConsultation_id(String consultation_id) {
            this.consultation_id = consultation_id;
        }

        public void setCase_img(String case_img) {
            this.case_img = case_img;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setIs_serving(int is_serving) {
            this.is_serving = is_serving;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }

    /**
     * The three flags are primitive booleans, so any flag that is never set reads as false, the
     * same as an explicit false.
     */
    public static class UserStatusBean implements Serializable{

        public boolean vip_status;
        public boolean is_appointment_status;
        public boolean expert_appointment_status;

        public boolean isVip_status() {
            return vip_status;
        }

        public boolean isIs_appointment_status() {
            return is_appointment_status;
        }

        public boolean isExpert_appointment_status() {
            return expert_appointment_status;
        }

        public void setVip_status(boolean vip_status) {
            this.vip_status = vip_status;
        }

        public void setIs_appointment_status(boolean is_appointment_status) {
            this.is_appointment_status = is_appointment_status;
        }

        public void setExpert_appointment_status(boolean expert_appointment_status) {
            this.expert_appointment_status = expert_appointment_status;
        }
    }

    /**
     * A separate nested type from TeacherDetailsBean.ConsultationsBean, even though the fields are
     * the same. A List of one type cannot be assigned to a List of the other without copying each
     * element.
     */
    public static class ConsultationsBean implements Serializable{

        /**
         * created_at and images are kept as plain strings. Nothing here parses a date or splits
         * the images value into parts.
         */
        public String created_at;
        /**
         * This id is an int that defaults to 0, while the info block's id is a String.
         */
        public int id;
        public String images;
        public String question;

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getQuestion() {
            return question;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
