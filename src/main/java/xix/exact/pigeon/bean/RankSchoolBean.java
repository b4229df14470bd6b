/*
 * Holds one education_type code together with a list of ranked schools. Each entry carries an id,
 * a name, an image, a rank, content text and summary labels. Fields are public and only read
 * through getters here; no method in the class assigns them.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** A school ranking. */
public class RankSchoolBean {
    public int education_type;
    public List<ListBean> list;

    public int getEducation_type() {
        return education_type;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** A ranked school; rank 99999 means unranked. */
    public static class ListBean {
        public String id;
        public String school_name;
        public String image;
        public int rank;
        public String content;
        /**
         * Holds a variable number of label strings per school. The list is read straight from the
         * field and may be null if it was never set.
         */
        public List<String> summary_label;

        public String getId() {
            return id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getImage() {
            return image;
        }

        public int getRank() {
            return rank;
        }

        public String getContent() {
            return content;
        }

        public List<String> getSummary_label() {
            return summary_label;
        }
    }
}
