/*
 * Runs the launch screen: when consent has not been stored it shows an agreement dialog, otherwise
 * it loads a full-screen splash ad and routes the user onward once the ad ends or fails. start and
 * exit are the Stoppable callbacks: start records consent, sets up push and ads and moves to
 * MainActivity after a short delay, while exit declines and ends the process. Routing depends on
 * the stored token: with one, requestUserInfo asks the server for the user's score; without one,
 * MainActivity opens directly. The stopped flag lets onResume continue routing when the screen
 * returns after being stopped.
 */
package xix.exact.pigeon.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import n.a.a.ads.AdManagerHolder;
import app.callback.ResultCallback;
import app.callback.Stoppable;
import app.common.ApiClient;
import app.sdk.AgreementManager;
import n.a.a.g.push.PushManager;
import app.util.ActivityUtils;
import app.util.DensityUtil;
import app.util.SpUtil;

import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.ui.activity.login.GradeLoginActivity;
import xix.exact.pigeon.ui.dialog.AgreeDialogFragment;

public class SplashActivity extends BaseV1Activity implements Stoppable {
    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;
    /**
     * Set by onStop and never reset; onResume uses it to route onward once the screen comes back.
     */
    public boolean stopped;
    /**
     * Read once in initListener from the stored first_open flag; start writes the flag but not
     * this field, so in the instance that showed the dialog it stays false.
     */
    public Boolean firstOpen;
    public TTAdNative adNative;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {
        // When the stored flag is false the agreement dialog comes first and no ad is requested;
        // when true, permissions and the ad loader are prepared, and loadSplashAd needs adNative
        // set here.
        firstOpen = SpUtil.getBoolean("first_open");
        if (!firstOpen) {
            AgreeDialogFragment agreeDialogFragment = new AgreeDialogFragment();
            agreeDialogFragment.show(getSupportFragmentManager(), "fragment");
        } else {
            AdManagerHolder.getAdManager().requestPermissionIfNecessary(this);
            adNative = AdManagerHolder.getAdManager().createAdNative(this);
            loadSplashAd();
        }
    }


    public final void loadSplashAd() {
        //手机屏幕实际宽度（像素个数）
        DisplayMetrics dm = new DisplayMetrics();
        (this).getWindowManager()
                .getDefaultDisplay()
                .getRealMetrics(dm);
        // The express size is in dp and the image size in px: a 1080x2340 px screen passes 1080,
        // 2340 to setImageAcceptedSize.
        float expressWidthDp = DensityUtil.getScreenWidthDp(this);
        //The size of image , 手机屏幕实际宽度（像素个数）
        final int screenWidthPx = DensityUtil.getScreenWidth(this);
        final int screenHeightPx = DensityUtil.getScreenHeight(this);
        // The express size is given in dp, so the pixel height is converted, while the width is
        // read directly in dp.
        float expressHeightDp = DensityUtil.pxToDp(this, screenHeightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setExpressViewAcceptedSize(expressWidthDp, expressHeightDp)
                .setImageAcceptedSize(screenWidthPx, screenHeightPx)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // Created before loading so it can be attached to whichever ad arrives; it is what routes
        // onward after a shown ad is skipped or runs out.
        SplashAdInteractionListener listener = new SplashAdInteractionListener(this, false, mSplashContainer);
        // The last argument, 3000, is the time in milliseconds allowed before onTimeout is
        // reported.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // A load failure goes straight to the server check, without the token test the
                // fallback in onSplashAdLoad makes.
                checkUserInfo(SplashActivity.this);
            }


            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The ad is shown only if it produced a view, the container is bound and the
                // activity is not finishing; in that case routing waits for the interaction
                // listener.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    // Otherwise routing happens at once: a stored token triggers the server check,
                    // and an empty one goes to MainActivity.
                    if (!TextUtils.isEmpty(SpUtil.getString("token"))) {
                        checkUserInfo(SplashActivity.this);
                    } else {
                        goToMain();
                    }
                }
                //设置SplashView的交互监听器；
                ad.setSplashInteractionListener(listener);

                //交互类型为 4 时注册下载监听
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        public boolean downloadActive = false;


                        @Override
                        public void onIdle() {

                        }


                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!downloadActive) {
                                downloadActive = true;
                            }
                        }


                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }


                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }


                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }


                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                    });

                }

            }


            @Override
            public void onTimeout() {
                // A timed-out load also goes to the server check.
                checkUserInfo(SplashActivity.this);
            }

        }, 3000);
    }



    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }


    @Override
    public void onResume() {
        // Only an activity that was stopped and then resumed routes from here, and only if it
        // started on the ad path; the first resume after creation does nothing and leaves routing
        // to the ad callbacks.
        if (stopped) {
            if (firstOpen) {
                String token = SpUtil.getString("token");
                if (!TextUtils.isEmpty(token)) {
                    requestUserInfo(this);
                } else {
                    goToMain();
                }
            }
        }
        super.onResume();
    }


    /**
     * Static and holding the activity only through a WeakReference, so the ad SDK keeping this
     * listener does not keep the activity alive.
     */
    public static class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {

        public WeakReference<Activity> activityRef;

        public ViewGroup container;

        public SplashAdInteractionListener(Activity activity, boolean isExpress, ViewGroup container) {
            this.activityRef = new WeakReference<>(activity);
            this.container = container;

        }


        @Override
        public void onAdClicked(View view, int type) {
        }


        @Override
        public void onAdShow(View view, int type) {
        }


        /**
         * Skipping and the countdown ending both route onward the same way; clicks and shows do
         * nothing.
         */
        @Override
        public void onAdSkip() {
            onAdFinished(container);
        }


        @Override
        public void onAdTimeOver() {
            onAdFinished(container);
        }

        public final void onAdFinished(ViewGroup container) {
            // If the activity has already been collected there is nothing to navigate from, so the
            // ad end is ignored.
            if (activityRef.get() == null) {
                return;
            }
            String token = SpUtil.getString("token");
            if (!TextUtils.isEmpty(token)) {
                checkUserInfo(activityRef.get());
            } else {
                Intent intent = new Intent(activityRef.get(), MainActivity.class);
                activityRef.get().startActivity(intent);
                activityRef.get().finish();
            }

        }

    }

    @Override
    public void start() {
        // Records agreement and persists first_open so the next launch takes the ad path, then
        // starts push and ads; this launch itself skips the ad and proceeds to MainActivity after
        // 200 ms.
        AgreementManager.getInstance(this).setAgreed(true);
        SpUtil.put("first_open", true);
        PushManager.init(getApplicationContext());
        AdManagerHolder.initAds(this);
        delayProceed(200);
    }

    @Override
    public void exit() {
        // Reports the refused policy grant to the analytics SDK and then kills the process, so
        // nothing runs after killProcess.
        finish();
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
        Process.killProcess(Process.myPid());
    }

    public final void delayProceed(int time) {
        // interval with a zero period emits its first tick after time ms, and take(1) ends the
        // stream there; for 200 this gives one goToMain call about 200 ms later, delivered on the
        // main thread.
        io.reactivex.Observable.interval(time, 0L, TimeUnit.MILLISECONDS).take(1L).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long time1) {
                goToMain();
            }
        });
    }

    /**
     * 从接口拉取用户信息：有成绩进入主页，没有成绩进入成绩填写页；请求失败进入主页
     */
    public static void checkUserInfo(Activity activity) {
        requestUserInfo(activity);
    }

    /**
     * Static so the ad listener can call it with only an Activity. Posts an empty JSON body;
     * success and error both start the next screen through ActivityUtils and finish the given
     * activity.
     */
    public static void requestUserInfo(Activity activity) {
        ApiClient.postJsonDirect(activity, "https://api.service.example/user/getUserInfo", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int msgCode, JSONObject object, String message) {
                // The whole response object is mapped onto UserInfoBean; a null or empty score
                // chooses GradeLoginActivity over MainActivity.
                UserInfoBean userInfoBean = new Gson().fromJson(object.toString(), UserInfoBean.class);
                if (TextUtils.isEmpty(userInfoBean.getScore())) {
                    ActivityUtils.startActivity(GradeLoginActivity.class);
                } else {
                    ActivityUtils.startActivity(MainActivity.class);
                }
                activity.finish();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int msgCode, String message) {
                ActivityUtils.startActivity(MainActivity.class);
                activity.finish();
            }
        });
    }

    /**
     * Finishing after starting MainActivity removes the splash from the back stack.
     */
    public final void goToMain() {
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }
}
