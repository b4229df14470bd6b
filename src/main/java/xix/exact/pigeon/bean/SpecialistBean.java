/*
 * Wraps a list of experts. Each expert has an int id, text fields and a tag list. The counters
 * consultation_count, likes and inventory are Strings, so any arithmetic on them needs parsing
 * first.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** Expert list answer. */
public class SpecialistBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** An expert; province uses "|" between names. */
    public static class ListBean {
        public int id;
        public String name;
        public String avatar;
        public String introduce;
        /**
         * To split this value with String.split, the pattern must be "\\|", because a bare "|" is
         * the regex alternation and would split between every character.
         */
        public String province;
        public String consultation_count;
        public String likes;
        public String inventory;
        public List<String> tag;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getProvince() {
            return province;
        }

        public String getConsultation_count() {
            return consultation_count;
        }

        public String getLikes() {
            return likes;
        }

        public String getInventory() {
            return inventory;
        }

        public List<String> getTag() {
            return tag;
        }
    }
}
