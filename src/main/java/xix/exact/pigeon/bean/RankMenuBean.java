/*
 * Each of the two lists holds RankMenu entries with an int id, a name, a description and an image
 * string. Either list is null when its field is missing from the response.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** Ranking menus for bachelor (bk) and junior college (zk). */
public class RankMenuBean {
    public List<RankMenu> bk;
    public List<RankMenu> zk;

    public List<RankMenu> getBk() {
        return bk;
    }

    public List<RankMenu> getZk() {
        return zk;
    }

    public static class RankMenu {
        public int id;
        public String name;
        public String description;
        public String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
