/*
 * Owns the app's single floating ball and turns its taps into numbered EventMessage posts on
 * GlobalEventBus. getInstance builds the helper lazily and registers it with the default EventBus.
 * init must then run once to create the FloatBallManager; show, hide and the dialog calls take
 * effect only after that and are ignored before it. Permission checks and requests go to
 * FloatWindowManager, and incoming events, routed by their Java class, rewrite the recording and
 * anchor labels on the ball.
 */
package com.miremex.pmlzgj.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.floatball.FloatBall;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;
import com.huxq17.floatball.libarary.utils.DensityUtil;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.floatview.floatpermission.FloatWindowManager;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.EventTime;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatBallHelper  implements FloatBall.mianClick{
    /**
     * volatile lets the unlocked null check in getInstance see a fully constructed helper
     * published by another thread.
     */
    private static volatile FloatBallHelper instance;
    private static Lock mLock = new ReentrantLock();
    private FloatBallManager mFloatballManager;

    private Context mContext;

    /**
     * Registering in the constructor ties the subscription to the singleton, so it happens once
     * per process.
     */
    private FloatBallHelper() {
    	
    	EventBus.getDefault().register(this);
    }

    /**
     * 初始化
     */
    public void init(Context context, boolean isShowMenu) {
        MyLogUtils.d("init() showMenu = " + isShowMenu);
        // Only the first init takes effect; later calls keep the existing manager and ignore their
        // context and isShowMenu.
        if (mFloatballManager != null) {
            return;
        }
        mContext = context;

        int size = DensityUtil.dip2px(context, 40);
        FloatBallCfg ballCfg;
        Drawable loadingimg = MyUiUtils.getDrawable(R.drawable.float_icon);
        /**
         * 创建球,需指明大小，和icon
         * 默认隐藏球一半后将不自动贴边
         */
        ballCfg = new FloatBallCfg(size, loadingimg, FloatBallCfg.Gravity.RIGHT_CENTER);
        ballCfg.setHideHalfLater(false);

        if (isShowMenu) {
            //创建menu,宽，高
            int width = DensityUtil.dip2px(mContext, 180);
            int height = DensityUtil.dip2px(mContext, 40);
            FloatMenuCfg floatMenuCfg = new FloatMenuCfg(width, height);
            // The manager gets the application context, while mContext keeps the caller's context
            // for permission requests.
            mFloatballManager = new FloatBallManager(mContext.getApplicationContext(), ballCfg, floatMenuCfg);
            addFloatMenuItem();
        } else {
            mFloatballManager = new FloatBallManager(mContext.getApplicationContext(), ballCfg);
        }

        setFloatPermission();

        mFloatballManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
            @Override
            public void onFloatBallClick(int tag) {
                // Each recognised tag is re-posted as an EventMessage carrying the same number,
                // e.g. tag 2003 posts EventMessage(2003); any other tag is dropped.
                if (tag == 2005) {
                    GlobalEventBus.getBus().post(new EventMessage(2005));
                } else if (tag == 2004) {
                    GlobalEventBus.getBus().post(new EventMessage(2004));
                } else if (tag == 2002) {
                    GlobalEventBus.getBus().post(new EventMessage(2002));
                } else if (tag == 2003) {
                    GlobalEventBus.getBus().post(new EventMessage(2003));
                } else if (tag == 2007) {
                    GlobalEventBus.getBus().post(new EventMessage(2007));
                }
            }
        });
    }

    /**
     * 悬浮球Menu item监听
     */
    private void addFloatMenuItem() {
        MyLogUtils.d("addFloatMenuItem()");

        // Each item closes the menu before posting its code: 2006, 2003 and 2004 in the order
        // built.
        MenuItem item1 = new MenuItem(MyUiUtils.getDrawable(R.drawable.float_rec)) {
            @Override
            public void action(View view) {
                mFloatballManager.closeMenu();
                GlobalEventBus.getBus().post(new EventMessage(2006));
            }
        };
        MenuItem item2 = new MenuItem(MyUiUtils.getDrawable(R.drawable.float_ss)) {
            @Override
            public void action(View view) {
                mFloatballManager.closeMenu();
                GlobalEventBus.getBus().post(new EventMessage(2003));
            }
        };

        MenuItem item3 = new MenuItem(MyUiUtils.getDrawable(R.drawable.float_main)) {
            @Override
            public void action(View view) {
                mFloatballManager.closeMenu();
                GlobalEventBus.getBus().post(new EventMessage(2004));
            }
        };
    }

    public static FloatBallHelper getInstance() {
        // Double-checked locking: the outer check skips the lock once the helper exists, and the
        // inner one stops two threads that both saw null from each building a helper.
        if (instance == null) {
            mLock.lock();
            try {
                if (instance == null) {
                    instance = new FloatBallHelper();
                }
            } finally {
                // Released in finally so a throwing constructor cannot leave the lock held.
                mLock.unlock();
            }
        }
        return instance;
    }

    private void setFloatPermission() {
        MyLogUtils.d("setFloatPermission()");
        mFloatballManager.setPermission(new FloatBallManager.IFloatBallPermission() {
            @Override
            public boolean onRequestFloatBallPermission() {
                requestFloatBallPermission(mContext);
                return true;
            }

            @Override
            public boolean hasFloatBallPermission(Context context) {
                // The check uses the context the library passes in, not mContext.
                return FloatWindowManager.getInstance().checkPermission(context);
            }

            @Override
            public void requestFloatBallPermission(Context context) {
                FloatWindowManager.getInstance().applyPermission(context);
            }
        });
    }

    /**
     * 显示悬浮球
     */
    public void show() {
        // Before init these calls do nothing.
        if (mFloatballManager != null) {
            mFloatballManager.show();
        }
    }

    public void showDialog(Bitmap bitmap) {
        if (mFloatballManager != null) {
            mFloatballManager.showDialg(bitmap);
        }
    }

    public void hideDialog() {
        if (mFloatballManager != null) {
            mFloatballManager.hideDialg();
        }
    }

    /**
     * 隐藏悬浮球
     */
    public void hide() {
        if (mFloatballManager != null) {
            mFloatballManager.hide();
        }
    }

    /**
     * 按开播状态切换开播图标
     *
     * @param isOpenAnchor
     */
    public void changeAnchorIcon(boolean isOpenAnchor) {
        MyLogUtils.d("changeAnchorIcon() isOpenAnchor = " + isOpenAnchor);
        // Relies on init having created the manager; if the view at index 3 is null, the icon is
        // left as it is.
        ImageView view = mFloatballManager.getImageView(3);
        if (view != null){
            if(isOpenAnchor) {
                view.setBackgroundResource(R.drawable.ic_float_anchor_selected2);
            } else {
                view.setBackgroundResource(R.drawable.ic_float_anchor_normal2);
            }
        }

    }

    /**
     * 按录制状态切换录制图标
     *
     * @param isRecordStart
     */
    public void changeRecording(boolean isRecordStart) {
        MyLogUtils.d("changeRecording() isRecording = " + isRecordStart);
        // Same pattern as changeAnchorIcon, using the view at index 0.
        ImageView view = mFloatballManager.getImageView(0);
        if (view != null){
            if(isRecordStart ) {
                view.setBackgroundResource(R.drawable.ic_float_pause2);
            } else {
                view.setBackgroundResource(R.drawable.ic_float_record2);
            }
        }
    }


    /**
     * These FloatBall.mianClick callbacks post the same codes as the tag listener in init: anchor
     * 2005, home 2004, start 2002, picture 2003, pause or resume 2007. clickStartRecord posts
     * nothing.
     */
    @Override
    public void clickAnchor() {
        GlobalEventBus.getBus().post(new EventMessage(2005));
    }

    @Override
    public void clickHome() {
        GlobalEventBus.getBus().post(new EventMessage(2004));
    }

    @Override
    public void clickStart() {
        GlobalEventBus.getBus().post(new EventMessage(2002));
    }

    @Override
    public void clickPic() {
        GlobalEventBus.getBus().post(new EventMessage(2003));
    }

    @Override
    public void clickPauseOrResume() {
        GlobalEventBus.getBus().post(new EventMessage(2007));
    }

    @Override
    public void clickStartRecord() {

    }

    /**
     * Forwards a click to the manager and does nothing before init.
     */
    public void onFloatBallClick(){
        if (mFloatballManager != null) {
            mFloatballManager.onFloatBallClick();
        }
    }

    /**
     * EventBus picks a handler by the posted object's class, and with its default event
     * inheritance a subclass such as LinkedHashSet also reaches the HashSet handler. MAIN runs
     * each handler on the UI thread so the labels can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(EventTime msg) {
    }

    /**
     * Any posted ArrayList sets the record label to "关闭录屏", and any HashMap sets it back to
     * "开启录屏"; the list and map contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(ArrayList msg) {
        mFloatballManager.floatBall.recordText.setText("关闭录屏");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(HashMap msg) {

        mFloatballManager.floatBall.recordText.setText("开启录屏");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(TreeSet msg) {
        // TreeSet and HashSet events both set the anchor label to "主播", without reading their
        // contents.
        mFloatballManager.floatBall.openArchor.setText("主播");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(HashSet msg) {
        mFloatballManager.floatBall.openArchor.setText("主播");
    }

}
