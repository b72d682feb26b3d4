/*
 * Sets up process-wide state once at start. In onCreate it registers an activity-lifecycle tracker
 * and a crash handler. It then initializes the network SDK with the host URL, the WeChat API,
 * logging, image loading, EventBus, the video editor SDK, the RxJava error handler, MMKV storage
 * and Umeng analytics. The instance assigned in onCreate is what getInstance returns, and the
 * static mWXApi is the shared WeChat handle for other classes. Umeng is always pre-initialized,
 * but it is only fully initialized when the user-agreement flag saved through SpUtils is already
 * true at start.
 */
package com.miremex.pmlzgj.application;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.lansosdk.videoedit.application.BaseApplication;
import com.lansosdk.videoeditor.LanSoEditor;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.adset.DislikeDialog;
import com.miremex.pmlzgj.restart.CrashCollectHandler;
import com.miremex.pmlzgj.restart.MyActivityLifecycleCallbacks;
import com.miremex.pmlzgj.utils.eventbus.EventBusHelper;
import com.miremex.pmlzgj.utils.image.ImageLoaderStrategy;
import com.miremex.pmlzgj.utils.image.glide.GlideLoader;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MyApplication extends BaseApplication {
    //应用的上下文对象
    private static MyApplication instance;
    /**
     * Holds the same callbacks object registered in onCreate, so removeAllActivity can close the
     * activities it has recorded.
     */
    private MyActivityLifecycleCallbacks mActivityManger;
    private static volatile Lock mLock = new ReentrantLock();
    private final String TAG = "MyApplication";
    public static int WX_LOGIN_TYPE = 1;



    // IWXAPI 是第三方app和微信通信的openapi接口
    public static IWXAPI mWXApi;

    //在代码中获取渠道包号
    private String getChannelValue() {
        Log.i(TAG, "getChannelValue()");
        // The empty string is what the method returns when the package lookup fails.
        String channelStr = "";
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DislikeDialog.getMethodString();
        if (appInfo == null) {
            return channelStr;
        }
        // Reads the "channel" entry from the application's manifest meta-data; a missing entry
        // gives null.
        channelStr = appInfo.metaData.getString("channel");
        Log.i(TAG, "getChannelValue() channelStr = " + channelStr);
        return channelStr;
    }

    public void onCreate() {
        super.onCreate();
        DislikeDialog.getMethodString();
        // Set before the crash handler is initialized, because that call receives this instance;
        // getInstance also returns it from here on.
        instance = this;
        mActivityManger = new MyActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(mActivityManger);
        CrashCollectHandler.getInstance().init(instance);
        GeetolSDK.init(this, getString(R.string.host_url));
        registerToWX();
        DislikeDialog.getMethodString();
        MyLogUtils.init(false);
        ImageLoaderStrategy.getInstance().setImageLoader(new GlideLoader());
        EventBusHelper.init();
        LanSoEditor.initSDK(this, null);
        setRxJavaErrorHandler();
        //MMKV
        String rootPath = MMKV.initialize(this);
        Log.d("MyApplication", "MMKV init rootPath = " + rootPath);
        // Pre-initialization runs on every start regardless of consent, and the manifest channel
        // string tags the statistics.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getChannelValue());
        DislikeDialog.getMethodString();
        // Full Umeng initialization and automatic page collection only happen when the flag stored
        // under "is_confirm_user_agreement" is true; it defaults to false.
        boolean isConfirmUserAgreement = SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false);
        if (isConfirmUserAgreement) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getChannelValue(), UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }

    /**
     * Closes every activity recorded by the lifecycle callbacks, and does nothing if onCreate has
     * not run yet.
     */
    public void removeAllActivity() {
        if (mActivityManger != null) {
            mActivityManger.removeAllActivities();
        }
        DislikeDialog.getMethodString();
    }

    /**
     * 注册微信
     */
    private void registerToWX() {
        DislikeDialog.getMethodString();
        Log.i(TAG, "registerToWX()");
        String appId = "YOUR_WECHAT_APP_ID";
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWXApi = WXAPIFactory.createWXAPI(this, appId, false);
        // 将该app注册到微信
        mWXApi.registerApp(appId);
    }


    private void setRxJavaErrorHandler() {
        // Errors RxJava cannot deliver, such as those raised after a subscription is disposed, are
        // logged here instead of reaching the thread's uncaught exception handler and crashing the
        // app.
        RxJavaPlugins.setErrorHandler(throwable -> Log.e(TAG, "捕获RxJava取消后的异常", throwable));
    }

    /**
     * 获得MyApplication对象
     */
    public static MyApplication getInstance() {
        // Double-checked locking: the lock is taken only while instance is null, and the second
        // check stops two threads from creating two objects. Normally onCreate has already set
        // instance, so this returns the running application.
        if (instance == null) {
            mLock.lock();
            try {
                if (instance == null) {
                    instance = new MyApplication();
                }
            } finally {
                mLock.unlock();
            }
        }
        return instance;
    }

}
