/*
 * Lists the user's consultations under data. Each DataBean carries a name and avatar, the
 * question, a date as text, counters and a status code.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** The user's consultations. */
public class MyConsultBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One consultation; status 99 means ended. */
    public static class DataBean {
        public int consultation_id;
        public String name;
        public String avatar;
        public String question;
        public String date;
        /**
         * unread and consultation_count are ints, so absent values parse as 0.
         */
        public int unread;
        public int consultation_count;
        /**
         * likes is kept as text, so it must be parsed before any numeric comparison.
         */
        public String likes;
        /**
         * Compare with 99 to detect the ended state; no other codes are defined here.
         */
        public int status;

        public int getConsultation_id() {
            return consultation_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getQuestion() {
            return question;
        }

        public String getDate() {
            return date;
        }

        public int getUnread() {
            return unread;
        }

        public int getConsultation_count() {
            return consultation_count;
        }

        public String getLikes() {
            return likes;
        }

        public int getStatus() {
            return status;
        }
    }
}
