package com.huxq17.floatball.libarary;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;
import android.widget.ImageView;

import com.huxq17.floatball.libarary.floatball.FloatBall;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.screndialog.ScrenDialog;

/**
 * 悬浮球的入口：显示/隐藏悬浮球（先检查悬浮窗权限），菜单，以及全屏的图片预览（ScrenDialog）
 */
public class FloatBallManager {
    public FloatBall floatBall;

    private final Context mContext;
    private final WindowManager mWindowManager;
    private IFloatBallPermission mPermission;
    private ScrenDialog mScrenDialog;
    private boolean isDialogShowing = false;

    /**
     * 悬浮窗权限的检查和申请
     */
    public interface IFloatBallPermission {
        /**
         * 没有权限时调用，返回是否已处理
         */
        boolean onRequestFloatBallPermission();

        boolean hasFloatBallPermission(Context context);

        void requestFloatBallPermission(Context context);
    }

    /**
     * 菜单项点击，tag 为菜单项的事件码
     */
    public interface OnFloatBallClickListener {
        void onFloatBallClick(int tag);
    }

    /**
     * 只有球，没有菜单
     */
    public FloatBallManager(Context context, FloatBallCfg ballCfg) {
        this(context, ballCfg, null);
    }

    public FloatBallManager(Context context, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        floatBall = new FloatBall(mContext, ballCfg, menuCfg);
    }

    /**
     * 显示悬浮球；没有悬浮窗权限时改为申请权限
     */
    public void show() {
        if (mPermission != null && !mPermission.hasFloatBallPermission(mContext)) {
            mPermission.onRequestFloatBallPermission();
            return;
        }
        floatBall.attachToWindow(mWindowManager);
    }

    public void hide() {
        floatBall.detachFromWindow(mWindowManager);
    }

    public void closeMenu() {
        floatBall.closeMenu();
    }

    /**
     * 相当于点击一次球：展开或收起菜单
     */
    public void onFloatBallClick() {
        floatBall.toggleMenu();
    }

    public void setPermission(IFloatBallPermission permission) {
        this.mPermission = permission;
    }

    public void setOnFloatBallClickListener(OnFloatBallClickListener listener) {
        floatBall.setOnFloatBallClickListener(listener);
    }

    /**
     * 菜单项图标：0 录屏、1 截图、2 首页、3 主播
     */
    public ImageView getImageView(int index) {
        return floatBall.getImageView(index);
    }

    /**
     * 全屏显示图片；已在显示时换成新图片，旧图片回收
     */
    public void showDialg(Bitmap bitmap) {
        if (mScrenDialog == null) {
            mScrenDialog = new ScrenDialog(mContext);
        }
        if (isDialogShowing) {
            mScrenDialog.recyBitmap();
        }
        mScrenDialog.setBitmap(bitmap);
        mScrenDialog.attachToWindow(mWindowManager);
        isDialogShowing = true;
    }

    /**
     * 关闭图片预览并回收图片
     */
    public void hideDialg() {
        if (mScrenDialog == null || !isDialogShowing) {
            return;
        }
        mScrenDialog.detachFromWindow(mWindowManager);
        mScrenDialog.recyBitmap();
        isDialogShowing = false;
    }
}
