/*
 * Holds a major's id, name and a single tag string, with plain getters and setters and no checks.
 */
package xix.exact.pigeon.bean;

public class MajorCollectBean {
    public String id;
    public String major_name;
    /**
     * A single String, unlike the List<String> tag in LowerScoreBean.
     */
    public String tag;

    public String getId() {
        return id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public String getTag() {
        return tag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
