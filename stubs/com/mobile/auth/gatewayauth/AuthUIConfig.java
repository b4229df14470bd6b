// Stand-in for Aliyun one-key login's page style (com.mobile.auth.gatewayauth.AuthUIConfig): settings are accepted and unused, as no page is shown.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    public static class Builder {
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setNavReturnImgDrawable(Drawable drawable) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavReturnHidden(boolean hidden) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnOffsetY(int offset) { return this; }
        public Builder setNumFieldOffsetY(int offset) { return this; }
        public Builder setWebViewStatusBarColor(int color) { return this; }
        public Builder setWebNavColor(int color) { return this; }
        public Builder setWebNavTextColor(int color) { return this; }
        public Builder setStatusBarHidden(boolean hidden) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setStatusBarUIFlag(int flag) { return this; }
        public Builder setWebNavTextSizeDp(int size) { return this; }
        public Builder setNumberSizeDp(int size) { return this; }
        public Builder setCheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setUncheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setAuthPageActIn(String in, String out) { return this; }
        public Builder setAuthPageActOut(String in, String out) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setSwitchAccText(String text) { return this; }
        public Builder setPrivacyOffsetY(int offset) { return this; }
        public Builder setPrivacyMargin(int margin) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setProtocolGravity(int gravity) { return this; }
        public Builder setPageBackgroundPath(String path) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogBtnBackgroundPath(String path) { return this; }
        public Builder setHiddenLoading(boolean hidden) { return this; }
        public Builder setScreenOrientation(int orientation) { return this; }

        /**
         * create returns a new, empty config, so no setting made on this builder reaches it; the
         * library's builder carries each setting into the config it creates.
         */
        public AuthUIConfig create() { return new AuthUIConfig(); }
    }
}
