/*
 * Holds the list of VIP plans. Each plan mixes parsed price and level fields with a check flag,
 * and setCheck is the only setter.
 */
package xix.exact.pigeon.bean;

import java.util.List;

/** VIP plan list answer. */
public class PayInfoBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A VIP plan. */
    public static class ListBean {
        public int id;
        public String name;
        public String remarks;
        public int level;
        /**
         * Prices are strings while coupon_price is an int, so compute with parsed values: new
         * BigDecimal("99.00") minus 10 gives 89.00.
         */
        public String selling_price;
        public String original_price;
        public String share_price;
        public int coupon_price;
        public boolean shared;
        /**
         * Defaults to false after parsing, so no plan starts checked.
         */
        public boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getLevel() {
            return level;
        }

        public String getSelling_price() {
            return selling_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getShare_price() {
            return share_price;
        }

        public int getCoupon_price() {
            return coupon_price;
        }

        public boolean isShared() {
            return shared;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
