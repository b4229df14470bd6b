/*
 * Summary row for one school: name, rank, types, image, province, id and a list of tags, each in a
 * public field with matching accessors and no derived values.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

public class LowerScoreBean implements Serializable{
    /**
     * A String here, while LowerDetailsBean.InfoBean keeps rank as an int, so moving the value
     * between the two needs a conversion.
     */
    public String rank;
    public String school_name;
    public String education_type;
    public String school_type;
    public String image;
    /**
     * An int that reads 0 when unset.
     */
    public int id;
    public String province;
    /**
     * Null when never set; the getter returns the same list object.
     */
    public List<String> tag;

    public String getEducation_type() {
        return education_type;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getProvince() {
        return province;
    }

    public String getRank() {
        return rank;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getSchool_type() {
        return school_type;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setEducation_type(String education_type) {
        this.education_type = education_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSchool_type(String school_type) {
        this.school_type = school_type;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }
}
