/*
 * Wraps the data list of description sections. Each section is a title string plus a content
 * string, and both are only read through getters after parsing.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** Consultation description sections. */
public class ConsultDescBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String title;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
