/*
 * Holds a coupon list; each coupon has a text amount, a name, a description, an integer status and
 * an expiry time.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** Coupon list answer. */
public class CouponsBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A coupon; endtime is in seconds. */
    public static class ListBean {
        public String amount;
        public int status;
        public String name;
        public String description;
        /**
         * An int of seconds; convert to milliseconds as endtime * 1000L, since int arithmetic
         * overflows, as 1700000000 * 1000 already does.
         */
        public int endtime;

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getEndtime() {
            return endtime;
        }
    }
}
