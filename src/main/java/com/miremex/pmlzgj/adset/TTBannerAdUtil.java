/*
 * Wraps the ad SDK's native loader to request banner and interaction express ads into a
 * caller-supplied FrameLayout, reward videos and splash ads, and tells the host through
 * OnJumpToNext when it may move on. Each public load method first asks AdCode whether ads are
 * enabled, and if not, hides the container (where one is given) and returns; otherwise it builds
 * an AdSlot and handles the SDK callbacks, attaching rendered views to the container. The splash
 * paths and the reward-video close path call onJumpToNext, and the full-screen express path also
 * arms a Timer so the host advances even when no SDK callback arrives. The last loaded express ad
 * is kept in mTTAd so destroy can release it, and the listener must be set before loading, since
 * any jump made while it is null is dropped.
 */
package com.miremex.pmlzgj.adset;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 加载和展示模板广告、激励视频广告和开屏广告
 */
public class TTBannerAdUtil {
    /**
     * Log tag used by the full-screen express path and its listeners; the other paths log through
     * MyLogUtils instead.
     */
    private static final String TAG = "TTBannerAdUtil";

    /**
     * Host activity: it supplies display metrics and the UI thread for timer callbacks, and it is
     * handed to the SDK for permission requests, dislike dialogs and showing reward and
     * interaction ads.
     */
    private Activity context;
    /**
     * Loader created once in the constructor and reused for every request this instance makes.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds only the most recently loaded express ad, because every express load overwrites it;
     * destroy releases just that one.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Shared by the reward-video and express download listeners, so a download state seen by one
     * path also affects the other's first-time check.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Reset to 0 before each express request and set just before render(), so onRenderSuccess can
     * log the render time in milliseconds.
     */
    private long startTime = 0;
    /**
     * When true, onResume schedules an advance after 500 ms and onAdDismiss skips its own jump.
     */
    private boolean mAdClicked = false;
    /**
     * Timeout in milliseconds that is passed to the SDK's splash request.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Fallback timer for the full-screen express path; it is null whenever no advance is pending.
     */
    private Timer mTimer;
    /**
     * Host callback; it may be null, and every call site checks for that before invoking it.
     */
    private OnJumpToNext onJumpToNext;
    /**
     * Set when a reward video loads and cleared once it has been shown from onRewardVideoCached.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Creates the loader from the shared TTAdManagerHolder instance, so the SDK behind that holder
     * must be initialised before this constructor runs.
     */
    public TTBannerAdUtil(Activity activity) {
        this.context = activity;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    /**
     * PX转换成DP
     *
     * @param context
     * @param pxValue
     * @return
     */
    private float px2dip(Context context, float pxValue) {
        // Converts using the screen density and then adds 0.5 without truncating, so the result
        // stays fractional: 1080 px at density 3.0 gives 360 + 0.5 = 360.5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxValue / scale) + 0.5f;
    }

    /**
     * Call from the host's onResume; it only has an effect when mAdClicked is true, and then it
     * schedules onJumpToNext through the timer after 500 ms.
     */
    public void onResume() {
        if (mAdClicked) {
            startTimer(500);
        }
    }

    /**
     * 请求模板渲染广告
     *
     * @param codeId           代码位ID
     * @param mExpressContainer 广告容器
     * @param dWidth           宽度
     * @param dHeight          高度
     */
    public void loadExpressAd(String codeId, final FrameLayout mExpressContainer, int dWidth, int dHeight) {
        // Banner path: the ad view is not attached here but only later, in bindAdListener's
        // onRenderSuccess.
        MyLogUtils.d("loadExpressAd()");

        // When AdCode disallows ads, the container is hidden with GONE and no request is made.
        boolean isShow = AdCode.showInAd();
        if (!isShow) {
            DislikeDialog.getMethodString();
            mExpressContainer.setVisibility(View.GONE);
            return;
        }

        // Permission request, timing reset and clearing of the container all happen before the
        // request, so an old banner is never left visible while a new one loads.
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        startTime = 0;
        mExpressContainer.removeAllViews();
        DislikeDialog.getMethodString();

        // Only the height in dp is kept, and it is used just for the log line below; a failure
        // while converting leaves it at 0.
        float expressViewHeight = 0;
        try {
            float expressViewWidth = px2dip(context, dWidth);
            expressViewHeight = px2dip(context, dHeight);
        } catch (Exception e) {

        }
        MyLogUtils.d("loadExpressAd() expressViewHeight：" + expressViewHeight);

        // dWidth and dHeight go to the SDK unchanged as the accepted size in dp, so callers must
        // pass dp here, not pixels. Three ads are requested, but only the first is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(dWidth, dHeight)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        // The SDK answers through this listener; rendering is then started from the load callback.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // On an error the container is cleared, so no stale banner stays visible; it is
                // not hidden, however.
                DislikeDialog.getMethodString();
                mExpressContainer.removeAllViews();
                MyLogUtils.d("onError() code:" + code + "; err:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                MyLogUtils.d("onNativeExpressAdLoad() adsSize: " + (ads == null ? 0 : ads.size()));
                // An empty or null result leaves the container empty, since it was already cleared
                // before the request.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The first ad replaces mTTAd without the previous one being destroyed.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd, mExpressContainer, context);

                // The timestamp is taken just before render() so that onRenderSuccess measures
                // only the render time.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * 请求模板渲染插屏广告
     *
     * @param codeId           代码位ID
     * @param mExpressContainer 广告容器
     * @param dWidth           宽度
     * @param dHeight          高度
     */
    public void loadInteractionAd(String codeId, final FrameLayout mExpressContainer, int dWidth, int dHeight) {

        // Same gate and setup as the banner path, but only one ad is requested, through the
        // interaction loader.
        boolean isShow = AdCode.showInAd();
        if (!isShow) {
            mExpressContainer.setVisibility(View.GONE);
            return;
        }
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        startTime = 0;
        mExpressContainer.removeAllViews();

        // No image size is set here, unlike the banner slot; the size in dp comes straight from
        // the caller.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(dWidth, dHeight)//期望模板广告view的size,单位dp
                .build();

        // Success and failure are handled just like the banner: the view is attached in
        // bindAdListener once rendering succeeds.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
                MyLogUtils.d("onError() code:" + code + "; err:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                MyLogUtils.d("onNativeExpressAdLoad() adsSize: " + (ads == null ? 0 : ads.size()));

                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd, mExpressContainer, context);

                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * 请求激励视频广告
     *
     * @param codeId 激励视频ID
     */
    public void loadVideoAd(String codeId) {

        // When ads are disabled, nothing is requested and onJumpToNext is not called, so the host
        // must not wait for a jump in that case.
        boolean isShow = AdCode.showInAd();
        if (!isShow) {
            DislikeDialog.getMethodString();
            return;
        }

        // The reward slot asks for a vertical video; no size or ad count is given.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        // The flow is load, then cached, then show: onRewardVideoAdLoad stores the ad and attaches
        // listeners, and onRewardVideoCached shows it.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                MyLogUtils.d("Callback --> onError() code:" + code + "; err:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is stored in a field because the show happens later, in the cached
                // callback.
                mttRewardVideoAd = ad;
                // Of these callbacks only onAdClose affects the flow, by calling jumpToNext; the
                // rest just log.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        MyLogUtils.d("onAdShow() --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DislikeDialog.getMethodString();
                        MyLogUtils.d("onAdVideoBarClick() --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        DislikeDialog.getMethodString();
                        MyLogUtils.d("onAdClose() --> rewardVideoAd close");

                        // 广告关闭
                        jumpToNext();
                    }

                    @Override
                    public void onVideoComplete() {
                        MyLogUtils.d("onVideoComplete() --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        MyLogUtils.d("onVideoError() --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean isRewardValid, int amount, String rewardName,
                                               int errorCode, String errorMsg) {
                        MyLogUtils.d("onRewardVerify() verify:" + isRewardValid + " amount:" + amount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg);
                        DislikeDialog.getMethodString();
                    }

                    @Override
                    public void onSkippedVideo() {
                        MyLogUtils.d("onSkippedVideo() --> rewardVideoAd has onSkippedVideo");
                    }
                });
                // The download listener only tracks whether an active download has already been
                // logged, using the shared flag.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        MyLogUtils.d("onIdle()");

                        // Idle resets the flag, so the next active download logs its message once
                        // more.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        MyLogUtils.d("onDownloadActive() totalBytes = " + totalBytes + "; currBytes = " + currBytes
                                + "; fileName = " + fileName + "; appName = " + appName);

                        // The first-time message is logged once per active stretch: the flag stays
                        // true until onIdle clears it.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            MyLogUtils.d("onDownloadActive() 下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        MyLogUtils.d("onDownloadPaused() 下载暂停，点击下载区域继续");

                        MyLogUtils.d("onDownloadPaused() totalBytes = " + totalBytes + "; currBytes = " + currBytes
                                + "; fileName = " + fileName + "; appName = " + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        MyLogUtils.d("onDownloadFailed() 下载失败，点击下载区域重新下载");

                        DislikeDialog.getMethodString();

                        MyLogUtils.d("onDownloadFailed() totalBytes = " + totalBytes + "; currBytes = " + currBytes
                                + "; fileName = " + fileName + "; appName = " + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        MyLogUtils.d("onDownloadFinished() 下载完成，点击下载区域重新下载");

                        MyLogUtils.d("onDownloadFinished() totalBytes = " + totalBytes + "; fileName = " + fileName + "; appName = " + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        MyLogUtils.d("onInstalled() 安装完成，点击下载区域打开");

                        MyLogUtils.d("onInstalled() fileName = " + fileName + "; appName = " + appName);
                    }
                });
            }

            // The no-argument cached callback is left empty; showing happens in the overload that
            // receives the ad.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                DislikeDialog.getMethodString();
                MyLogUtils.d("onRewardVideoCached()");
                // Shows the ad stored by onRewardVideoAdLoad rather than the parameter, with a
                // custom scene, on the host activity.
                mttRewardVideoAd.showRewardVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // The field is cleared after showing, so this stored instance is not shown a
                // second time from it.
                mttRewardVideoAd = null;
            }
        });
    }

    /**
     * 加载开屏广告
     *
     * @param view 要显示广告的布局
     */
    public void loadSplashAd(final FrameLayout view) {
        // Splash view path: uses the splash gate and code ID from AdCode instead of a
        // caller-supplied ID.
        MyLogUtils.d("loadSplashAd()");

        boolean isShow = AdCode.showSplashAd();
        if (!isShow) {
            view.setVisibility(View.GONE);
            return;
        }

        // A 1080x1920 image size is requested for the full-screen splash.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCode.getSplashId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // Every failure or end state below calls jumpToNext, so the host advances on error, on a
        // 3000 ms timeout, on a missing view, on skip and when the countdown ends.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                MyLogUtils.d("onError() code:" + code + "err:" + message);

                jumpToNext();
            }

            @Override
            public void onTimeout() {
                MyLogUtils.d("onTimeout() 开屏广告加载超时");

                jumpToNext();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                MyLogUtils.d("onSplashAdLoad() 开屏广告请求成功");
                DislikeDialog.getMethodString();

                // A null ad returns without calling jumpToNext, so in this one case the host gets
                // no signal from this method.
                if (ad == null) {
                    return;
                }

                //获取SplashView
                View splashView = ad.getSplashView();
                // The splash view replaces whatever the container held; if there is no view, the
                // host is told to move on at once.
                if (splashView != null) {
                    view.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    view.addView(splashView);

                } else {
                    jumpToNext();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        MyLogUtils.d("onAdClicked() 开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        MyLogUtils.d("onAdShow() 开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        MyLogUtils.d("onAdSkip() 开屏广告跳过");

                        jumpToNext();
                    }

                    @Override
                    public void onAdTimeOver() {
                        MyLogUtils.d("onAdTimeOver() 开屏广告倒计时结束");

                        jumpToNext();
                    }
                });

                // Download tracking is added only for ads whose interaction type is a download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // A per-listener flag, so each splash ad logs the "downloading" message
                        // only once, independent of the shared field.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                            MyLogUtils.d("onIdle()");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            MyLogUtils.d("onIdle()");

                            if (!hasShow) {
                                MyLogUtils.d("onIdle() 下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            MyLogUtils.d("onDownloadPaused() 下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            MyLogUtils.d("onDownloadFailed() 下载失败...");

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            MyLogUtils.d("onDownloadFinished()");

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * 绑定广告监听器
     *
     * @param ad     广告
     * @param mExpressContainer 广告容器
     * @param context
     */
    private void bindAdListener(TTNativeExpressAd ad, final FrameLayout mExpressContainer, Activity context) {
        // Attaches the banner or interaction view to the container only after the SDK reports a
        // successful render, replacing any earlier child.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                MyLogUtils.d("onAdClicked() 广告被点击");

            }

            @Override
            public void onAdShow(View view, int type) {
                MyLogUtils.d("onAdShow() 广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure only logs, so the container stays empty and no jump happens.
                MyLogUtils.d("onRenderFail() msg = " + msg + "; code = " + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                MyLogUtils.d("onRenderSuccess() 渲染成功, 时间: " + (System.currentTimeMillis() - startTime));

                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                DislikeDialog.getMethodString();
            }
        });
        //dislike设置
        bindDislike(ad, false, mExpressContainer, context);

        // Download callbacks are attached only for download-type ads; for every other type the
        // method ends here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                MyLogUtils.d("onIdle() 点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                MyLogUtils.d("onDownloadActive() 下载中，点击暂停");
                // Marks the shared flag; nothing reads it in this listener, but the reward path's
                // first-time check sees it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                MyLogUtils.d("onDownloadPaused() 下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                MyLogUtils.d("onDownloadFailed() 下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                MyLogUtils.d("onInstalled() 安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                MyLogUtils.d("onDownloadFinished() 点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, final FrameLayout mExpressContainer, Activity window) {

        MyLogUtils.d("bindDislike()");
        // With customStyle true nothing is bound, so the SDK gets no dislike handler; both shown
        // callers pass false.
        if (customStyle) {
            //自定义样式不做处理
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(window, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onCancel() {
                    MyLogUtils.d("onCancel() 点击取消 ");

                }

                @Override
                public void onShow() {

                }
            });
        }
    }

    /**
     * Static helper that logs the chosen filter word and empties the container, removing the ad
     * from view.
     */
    private static void onFilterWordClick(final FrameLayout mExpressContainer, FilterWord filterword) {
        MyLogUtils.d("onItemClick() 点击 " + filterword.getName());

        //屏蔽广告
        mExpressContainer.removeAllViews();
    }


    /**
     * Can safely be called repeatedly: it cancels the pending task, and nulling the field marks
     * that no advance is pending.
     */
    private void finishTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Each call creates a fresh Timer and stores it in mTimer. The task runs on the Timer's
     * background thread, so it switches to the UI thread before invoking onJumpToNext.
     */
    private void startTimer(int time) {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer clears itself first, so a later finishTimer call from a callback finds
                // nothing to cancel.
                finishTimer();
                if (context != null) {
                    context.runOnUiThread(() -> {
                        if (onJumpToNext != null) {
                            onJumpToNext.jumpToNext();
                        }
                    });
                }
            }
        }, time);
    }

    /**
     * Full-screen interaction path that reuses the splash code ID. A 5-second fallback timer
     * advances the host unless a callback cancels it first.
     */
    public void loadExpressAd(final FrameLayout mSplashContainer) {
        MyLogUtils.d("loadSplashAd()");

        boolean isShow = AdCode.showSplashAd();
        if (!isShow) {
            mSplashContainer.setVisibility(View.GONE);
            return;
        }

        // Armed before the request, so the 5000 ms covers loading, rendering and showing together.
        startTimer(5000);

        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the screen size in pixels; it is converted to dp for the slot below.
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int expressViewWidth = metrics.widthPixels;
        int expressViewHeight = metrics.heightPixels;

        Log.i(TAG, "loadExpressAd: " + expressViewWidth + "  , expressViewHeight: " + expressViewHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCode.getSplashId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .setExpressViewAcceptedSize(px2dip(context, expressViewWidth) + 26, px2dip(context, expressViewHeight))//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        // This request uses the PRELOAD load type and the popup download type; its listener
        // decides whether the host advances at once or waits for the timer.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String s) {
                // The error is logged only when there is a message; the host is advanced and the
                // timer cancelled either way.
                if (!TextUtils.isEmpty(s)) {
                    Log.i(TAG, "loadInteractionExpressAd onError: " + s);
                }

                if (onJumpToNext != null) {
                    onJumpToNext.jumpToNext();
                }

                finishTimer();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.i(TAG, "loadInteractionExpressAd onNativeExpressAdLoad");
                // An empty result returns without advancing, so the host moves on only when the
                // 5-second timer fires.
                if (list == null || list.size() == 0) {
                    return;
                }

                mTTAd = list.get(0);
                if (mTTAd != null) {
                    // Listeners must be bound before render(), because the render result is what
                    // triggers showing the ad.
                    bindExpressAdListener(mTTAd);
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * Releases only the ad in mTTAd; ads replaced by later loads and the pending timer are not
     * touched.
     */
    public void destroy() {
        DislikeDialog.getMethodString();

        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /**
     * Shared exit used by the reward-video and splash paths; it does nothing when no listener is
     * set.
     */
    private void jumpToNext() {
        DislikeDialog.getMethodString();
        MyLogUtils.d("jumpToNext()");
        if (onJumpToNext != null) {
            onJumpToNext.jumpToNext();
        }
    }



    /**
     * Binds the full-screen express ad: the ad is shown over the activity once rendering succeeds,
     * and dismiss or failure advances the host.
     */
    private void bindExpressAdListener(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.i(TAG, "bindExpressAdListener onAdDismiss");
                // When mAdClicked is true, the dismiss does not advance the host; in that case
                // onResume, through the timer, is the path that advances it.
                if (!mAdClicked && onJumpToNext != null) {
                    onJumpToNext.jumpToNext();
                }

                finishTimer();
            }

            @Override
            public void onAdClicked(View view, int type) {
                // A click only cancels the fallback, so the host is not advanced while the user is
                // on the ad's target.
                Log.i(TAG, "bindExpressAdListener onAdClicked");
                finishTimer();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i(TAG, "bindExpressAdListener onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i(TAG, "bindExpressAdListener onRenderFail");

                // A render failure advances the host at once, and the timer is cancelled so it
                // does not fire on top of that.
                if (onJumpToNext != null) {
                    onJumpToNext.jumpToNext();
                }

                finishTimer();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i(TAG, "bindExpressAdListener onRenderSuccess");
                // If showing throws, the exception is swallowed before finishTimer runs, so the
                // 5-second fallback still advances the host.
                try {
                    if (ad != null) {
                        ad.showInteractionExpressAd(context);
                        finishTimer();
                    }
                } catch (Exception e) {

                }
            }
        });
        //dislike设置
        bindExpressDislike(ad, false);
        // As in the banner path, download callbacks are attached only for download-type ads, and
        // here they only log.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.i(TAG, "TTAppDownloadListener onIdle");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "TTAppDownloadListener onDownloadActive");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "TTAppDownloadListener onDownloadPaused");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "TTAppDownloadListener onDownloadFailed");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i(TAG, "TTAppDownloadListener onDownloadFinished");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.i(TAG, "TTAppDownloadListener onInstalled");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindExpressDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom branch needs a non-empty filter-word list and otherwise returns, leaving no
        // dislike handler bound.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                    || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            // The words are read again after the guard above, with a second empty check before the
            // dialog is built.
            List<FilterWord> words = ad.getDislikeInfo().getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            // The custom dialog is built from the filter words and handed to the ad; its item
            // handler does nothing.
            final DislikeDialog dislikeDialog = new DislikeDialog(context, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterword) {
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.i(TAG, "TTAdDislike.DislikeInteractionCallback onSelected");
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "TTAdDislike.DislikeInteractionCallback onCancel");

            }

            @Override
            public void onShow() {
                Log.i(TAG, "TTAdDislike.DislikeInteractionCallback onShow");
            }
        });
    }

    /**
     * Implemented by the host to leave the ad screen; it may be called from SDK callbacks, from
     * the timer through the UI thread, or from onResume.
     */
    public interface OnJumpToNext {

        void jumpToNext();
    }


    /**
     * Returns the current listener, which may be null.
     */
    public OnJumpToNext getOnJumpToNext() {
        DislikeDialog.getMethodString();
        return onJumpToNext;
    }

    /**
     * Set this before any load call, because jumps made while it is null are silently dropped.
     */
    public void setOnJumpToNext(OnJumpToNext onJumpToNext) {
        this.onJumpToNext = onJumpToNext;

        DislikeDialog.getMethodString();
    }
}
