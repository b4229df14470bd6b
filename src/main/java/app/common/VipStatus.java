/*
 * Reads and writes the VIP flag kept in SpUtil under "vip"; saveUserInfo does nothing with its
 * argument.
 */
package app.common;

import app.util.SpUtil;

import xix.exact.pigeon.bean.UserInfoBean;

public class VipStatus {
    public static boolean isVip() {
        return SpUtil.getBoolean("vip");
    }

    public static void setVip(boolean b) {
        SpUtil.put("vip", b);
    }

    public static void saveUserInfo(UserInfoBean infoBean) {
    }
}
