/*
 * Wraps the banner list from the response. Only ListBean implements Serializable, so a single
 * banner can be put into a Bundle or Intent but the wrapper cannot.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;
import java.util.List;

/** Banner list answer. */
public class Banner {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One banner; Serializable because it goes into fragment arguments. */
    public static class ListBean implements Serializable {
        /**
         * id and user_banner are ints, so a field missing from the JSON parses as 0, not null.
         */
        public int id;
        public String name;
        public String image_url;
        public String link_url;
        public int user_banner;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public int getUser_banner() {
            return user_banner;
        }
    }
}
