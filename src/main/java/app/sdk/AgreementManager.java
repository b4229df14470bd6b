package app.sdk;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Hands the user's answer to the privacy policy to the SDKs that wait for it.
 */
public class AgreementManager {
    private static AgreementManager instance;
    private final Context context;

    private AgreementManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AgreementManager getInstance(Context context) {
        if (instance == null) {
            instance = new AgreementManager(context);
        }
        return instance;
    }

    public void setAgreed(boolean agreed) {
        UMConfigure.submitPolicyGrantResult(context, agreed);
    }
}
