/*
 * Holds a flat, mutable record of identity strings, flags, score and ranking text, subject and
 * province choices, and a nested VipInfo record. It has no logic: each getter returns its field
 * and each setter assigns it, and the public fields can also be written directly. Nothing here
 * checks or links values, so keeping related fields consistent is up to whoever fills the object.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape; adding, removing or retyping a field changes it, and serialized copies made before
 * such a change fail to deserialize.
 */
public class UserInfoBean implements Serializable {

    public String id;
    public String mobile;
    public String avatar;
    public int status;
    /**
     * vip is kept apart from vipInfo and vip_valid_period; setting one does not update the others,
     * so vip can be true while vipInfo is null.
     */
    public boolean vip;
    /**
     * Boxed Long, unlike the int fields, so it starts as null rather than 0, and unboxing it into
     * a long while unset throws NullPointerException.
     */
    public Long vip_valid_period;
    /**
     * score, rank, rank_num and application_count are kept as text; nothing in this class parses
     * them, so any arithmetic needs a conversion that can fail on non-numeric content.
     */
    public String score;
    public String rank;
    public String rank_num;
    public String application_count;
    public int probation;
    public int createtime;
    /**
     * Written out together with the outer object during serialization, which is why VipInfo also
     * implements Serializable; otherwise serializing a UserInfoBean with this field set would
     * throw NotSerializableException.
     */
    public VipInfo vipInfo;
    /**
     * subject, subject_type, subject_text, subject_text_abbreviation and subject_list are
     * independent fields; no setter keeps them in step, so changing one leaves the others as they
     * were.
     */
    public String subject;
    public int subject_type;
    public String subject_text;
    public String subject_text_abbreviation;
    public String batch_tier;
    public int time_sign;
    public String source;
    public String probation_time;
    public String client_id;
    public int remaining_times;
    public int local_t1_regular_line;
    public double coupon_amount;
    public int province_id;
    public String province_name;
    /**
     * Stores whatever List instance the setter receives, and the getter returns that same
     * reference, so changes made through either side show up in this object; for serialization the
     * concrete list type must itself be serializable.
     */
    public List<Integer> subject_list;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public boolean isVip() {
        return vip;
    }

    public Long getVip_valid_period() {
        return vip_valid_period;
    }

    public String getScore() {
        return score;
    }

    public String getRank() {
        return rank;
    }

    public String getRank_num() {
        return rank_num;
    }

    public String getApplication_count() {
        return application_count;
    }

    public int getProbation() {
        return probation;
    }

    public int getCreatetime() {
        return createtime;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public String getSubject() {
        return subject;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public String getSubject_text() {
        return subject_text;
    }

    public String getSubject_text_abbreviation() {
        return subject_text_abbreviation;
    }

    public String getBatch_tier() {
        return batch_tier;
    }

    public int getTime_sign() {
        return time_sign;
    }

    public String getSource() {
        return source;
    }

    public String getProbation_time() {
        return probation_time;
    }

    public String getClient_id() {
        return client_id;
    }

    public int getRemaining_times() {
        return remaining_times;
    }

    public int getLocal_t1_regular_line() {
        return local_t1_regular_line;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public List<Integer> getSubject_list() {
        return subject_list;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVip_valid_period(Long vip_valid_period) {
        this.vip_valid_period = vip_valid_period;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRank_num(String rank_num) {
        this.rank_num = rank_num;
    }

    public void setApplication_count(String application_count) {
        this.application_count = application_count;
    }

    public void setProbation(int probation) {
        this.probation = probation;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public void setSubject_text(String subject_text) {
        this.subject_text = subject_text;
    }

    public void setSubject_text_abbreviation(String subject_text_abbreviation) {
        this.subject_text_abbreviation = subject_text_abbreviation;
    }

    public void setBatch_tier(String batch_tier) {
        this.batch_tier = batch_tier;
    }

    public void setTime_sign(int time_sign) {
        this.time_sign = time_sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setProbation_time(String probation_time) {
        this.probation_time = probation_time;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setRemaining_times(int remaining_times) {
        this.remaining_times = remaining_times;
    }

    public void setLocal_t1_regular_line(int local_t1_regular_line) {
        this.local_t1_regular_line = local_t1_regular_line;
    }

    public void setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setSubject_list(List<Integer> subject_list) {
        this.subject_list = subject_list;
    }

    /**
     * Every field is an int defaulting to 0, so an unset VipInfo cannot be told apart from one
     * explicitly set to zeros; its status is separate from the outer status field and nothing
     * relates the two.
     */
    public static class VipInfo implements Serializable {

        public int endtime;
        public int starttime;
        public int level;
        public int status;
        public int uid;

        public int getEndtime() {
            return endtime;
        }

        public int getStarttime() {
            return starttime;
        }

        public int getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public void setEndtime(int endtime) {
            this.endtime = endtime;
        }

        public void setStarttime(int starttime) {
            this.starttime = starttime;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

    }
}
