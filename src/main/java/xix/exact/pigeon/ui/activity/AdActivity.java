/*
 * Splash-ad screen shown before MainActivity. init builds the ad loader and requests a splash ad
 * sized to the full screen. The load callback puts the ad view into the container, or goes
 * straight to the main screen on an error, on a timeout, or when the view cannot be shown. Once
 * the ad is showing, SplashInteractionListener moves on when the ad is skipped or its countdown
 * ends. The stopped flag sends the user on if they return after the screen was stopped. Each exit
 * starts MainActivity and finishes this activity.
 */
package xix.exact.pigeon.ui.activity;

import android.app.Activity;
import android.content.Intent;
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

import java.lang.ref.WeakReference;

import n.a.a.ads.AdManagerHolder;

import app.util.ActivityUtils;
import app.util.LogUtil;
import app.util.DensityUtil;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;

/**
* 广告界面
*/
public class AdActivity extends BaseV1Activity {

    //开屏广告TTAdNative对象
    public TTAdNative adNative;
    //页面是否已停止，若已停止，则在onResume()中跳转到主页面
    public boolean stopped;
    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public void initViews() {

    }


    @Override
    public void init() {
        //创建TTAdNative对象,用于调用广告请求接口
        adNative = AdManagerHolder.getAdManager().createAdNative(this);
        // Requires adNative to be set, so the loader must be created on the line before.
        loadSplashAd();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume so that a return to a screen that was stopped, for example by
        // leaving the app from the ad, goes to the main screen instead of showing the ad again.
        if(stopped){
            goToMain();
        }
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Set on every stop and never cleared, so any later resume leaves this screen.
        stopped = true;
    }

    public final void goToMain() {
        ActivityUtils.startActivity(MainActivity.class);
        if (mSplashContainer != null) {
            // The ad view is removed from the container before the activity finishes.
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    public final void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Width and height are passed in dp for the express size, while screenWidth and
        // screenHeight stay in pixels for the image size; the dp height is converted from the
        // pixel height.
        float expressViewWidth = DensityUtil.getScreenWidthDp(this);
        int screenWidth = DensityUtil.getScreenWidth(this);
        int screenHeight = DensityUtil.getScreenHeight(this);
        float expressViewHeight = DensityUtil.pxToDp(this, screenHeight);
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887747751")
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .setImageAcceptedSize(screenWidth,screenHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        // Built once, before the request, so the loaded ad can be handed it; it holds the activity
        // only weakly.
        final TTSplashAd.AdInteractionListener splashListener = new SplashInteractionListener(this,false,mSplashContainer);

        //请求广告，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors and timeouts both fall back to the main screen, so a failed ad never
                // leaves the user stuck here.
                goToMain();
            }

            @Override
            public void onTimeout() {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is shown only when it exists, the container is bound and the
                // activity is not finishing; otherwise the app moves on without it.
                if (view != null && mSplashContainer != null && !AdActivity.this.activity.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    goToMain();
                }

                //设置广告交互监听回调
                ad.setSplashInteractionListener(splashListener);
                // A download listener is attached only when the interaction type is 4, and its
                // callbacks only write log lines.
                if(ad.getInteractionType()==4){
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Limits the in-progress message to one log line, however often
                        // onDownloadActive is called during a download.
                        public boolean downloadStarted = false;
                        @Override
                        public void onIdle() {
                        }
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if(!downloadStarted){
                                LogUtil.log("下载中...");
                                downloadStarted = true;
                            }
                        }
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtil.log("下载暂停...");
                        }
                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtil.log("下载失败...");
                        }
                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            LogUtil.log("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtil.log("安装完成...");
                        }
                    });
                }
            }

        }, 30 /*超时时间*/);
    }

    /**
     * Static so it keeps no implicit reference to the activity. The activity is held through a
     * WeakReference so that the listener does not keep it from being collected.
     */
    public static class SplashInteractionListener implements TTSplashAd.AdInteractionListener{
        //used to jump
        public WeakReference<Activity> activityRef;
        public ViewGroup container;

        public SplashInteractionListener(final Activity activity, boolean fromSplash, final ViewGroup container){
            activityRef = new WeakReference<>(activity);
            this.container = container;
        }

        @Override
        public void onAdClicked(View view, int type) {
            LogUtil.log("开屏广告点击");
        }
        @Override
        public void onAdShow(View view, int type) {
            LogUtil.log("开屏广告展示");
        }
        @Override
        public void onAdSkip() {
            LogUtil.log("开屏广告跳过");
            jumpToMain(container);
        }
        @Override
        public void onAdTimeOver() {
            LogUtil.log("开屏广告倒计时结束");
            jumpToMain(container);
        }

        public final void jumpToMain(ViewGroup container){
            // If the activity has already been collected there is nothing to start from, so the
            // jump is skipped.
            if(activityRef.get() == null){
                return;
            }
            Intent intent = new Intent(activityRef.get(), MainActivity.class);
            activityRef.get().startActivity(intent);
            activityRef.get().finish();
        }
    }

}
