// Stand-in for Aliyun one-key login's result listener (com.mobile.auth.gatewayauth.TokenResultListener).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
