/*
 * Holds one consultation order as a small tree of plain values: order-level text fields, one
 * StatusBean with completion and count data, and a list of ConsultationDetailsBean entries, each
 * pairing a question with its answer. Nothing is computed or checked. Every field is public and
 * also has a getter and setter that read or write that same field, so both access paths always
 * agree. The outer class implements Serializable.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class ConsultOrderDetails implements Serializable {
    public String consultation_id;
    /**
     * Kept as ready-made text rather than a number, so no time arithmetic can be done on it here.
     */
    public String remaining_time_description;
    /**
     * Null until assigned, because no constructor fills it, so callers must check it before
     * reading any completion field.
     */
    public StatusBean status;
    public String teacher_name;
    /**
     * Also null until set, never an empty list by default; the getter returns the stored list
     * object itself, so edits through it change this order.
     */
    public List<ConsultationDetailsBean> consultation_details;

    public List<ConsultationDetailsBean> getConsultation_details() {
        return consultation_details;
    }

    public String getConsultation_id() {
        return consultation_id;
    }

    public String getRemaining_time_description() {
        return remaining_time_description;
    }

    public StatusBean getStatus() {
        return status;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setConsultation_details(List<ConsultationDetailsBean> consultation_details) {
        this.consultation_details = consultation_details;
    }

    public void setConsultation_id(String consultation_id) {
        this.consultation_id = consultation_id;
    }

    public void setRemaining_time_description(String remaining_time_description) {
        this.remaining_time_description = remaining_time_description;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    /**
     * Static nested type, so it can be created without an outer ConsultOrderDetails. Its two int
     * fields default to 0 when never set, which cannot be told apart from a real zero.
     */
    public static class StatusBean {
        public String complete_description;
        public int complete_status;
        /**
         * Stored as a String, like every time field in this file; no parsing or format check
         * happens here.
         */
        public String liked_at;
        public int remain_times;

        public String getComplete_description() {
            return complete_description;
        }

        public int getComplete_status() {
            return complete_status;
        }

        public String getLiked_at() {
            return liked_at;
        }

        public int getRemain_times() {
            return remain_times;
        }

        public void setComplete_description(String complete_description) {
            this.complete_description = complete_description;
        }

        public void setComplete_status(int complete_status) {
            this.complete_status = complete_status;
        }

        public void setLiked_at(String liked_at) {
            this.liked_at = liked_at;
        }

        public void setRemain_times(int remain_times) {
            this.remain_times = remain_times;
        }
    }

    /**
     * One entry of the details list. All nine fields are Strings, sequence included, so ordering
     * by sequence compares text: "10" sorts before "9".
     */
    public static class ConsultationDetailsBean {
        public String answer;
        public String answered_at;
        public String created_at;
        public String domain;
        /**
         * Held as one String rather than a list.
         */
        public String images;
        public String question;
        public String sequence;
        public String teacher_avatar;
        public String teacher_id;

        public String getAnswer() {
            return answer;
        }

        public String getAnswered_at() {
            return answered_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDomain() {
            return domain;
        }

        public String getImages() {
            return images;
        }

        public String getQuestion() {
            return question;
        }

        public String getSequence() {
            return sequence;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswered_at(String answered_at) {
            this.answered_at = answered_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public void setTeacher_avatar(String teacher_avatar) {
            this.teacher_avatar = teacher_avatar;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }
    }
}
