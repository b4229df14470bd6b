package xix.exact.pigeon.bean;

import java.util.List;

/** A saved application table. */
public class VolunteerDetailsBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** information holds the school list as a JSON string. */
    public static class DataBean {
        public String application_id;
        public String information;

        public String getApplication_id() {
            return application_id;
        }

        public String getInformation() {
            return information;
        }
    }
}
