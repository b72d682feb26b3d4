package com.huxq17.floatball.libarary.floatball;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.FloatBallUtil;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.miremex.pmlzgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮球窗口：一个可拖动的球，松手后贴到左边或右边；点击球展开/收起菜单栏（录屏、截图、首页、主播）。
 * 菜单项点击时收起菜单，把各自的 tag 交给 OnFloatBallClickListener。
 */
public class FloatBall extends LinearLayout {
    /**
     * 屏幕尺寸，由 MainActivity 设置
     */
    public static int SCREENWIDTH, SCREENHEIGHT;

    /**
     * 菜单项 tag，和 FloatBallHelper 分发的事件码一致
     */
    private static final int TAG_RECORD = 2002;
    private static final int TAG_SCREENSHOT = 2003;
    private static final int TAG_HOME = 2004;
    private static final int TAG_ANCHOR = 2005;
    /**
     * 贴边后多久藏起半个球
     */
    private static final long HIDE_HALF_DELAY_MS = 3000;

    /**
     * 录屏菜单项的文字：开启录屏 / 关闭录屏
     */
    public TextView recordText;
    /**
     * 主播菜单项的文字
     */
    public TextView openArchor;

    private final FloatBallCfg mBallCfg;
    private final ImageView mBallView;
    /**
     * 没有菜单配置时为 null
     */
    private LinearLayout mMenuView;
    private int mMenuWidth;
    /**
     * 菜单项图标：0 录屏、1 截图、2 首页、3 主播
     */
    private final List<ImageView> mImageViews = new ArrayList<>();
    private final WindowManager.LayoutParams mLayoutParams;
    private WindowManager mWindowManager;
    private FloatBallManager.OnFloatBallClickListener mClickListener;

    private boolean isAdded = false;
    private boolean isFirstShow = true;
    private boolean isMenuOpen = false;
    private boolean isOnRight = true;

    private final int mTouchSlop;
    private float mDownRawX, mDownRawY;
    private int mDownX, mDownY;
    private boolean isDragging;

    private final Runnable mHideHalfRunnable = () -> {
        if (!isMenuOpen) {
            updateX(true);
        }
    };

    /**
     * 主页面的按钮点击
     */
    public interface mianClick {
        void clickAnchor();

        void clickHome();

        void clickStart();

        void clickPic();

        void clickPauseOrResume();

        void clickStartRecord();
    }

    public FloatBall(Context context, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        super(context);
        mBallCfg = ballCfg;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLayoutParams = FloatBallUtil.getLayoutParams();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        recordText = createLabel("开启录屏");
        openArchor = createLabel("主播");

        if (menuCfg != null) {
            buildMenu(menuCfg);
        }

        mBallView = new ImageView(context);
        mBallView.setImageDrawable(ballCfg.mIcon);
        mBallView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mBallView, new LayoutParams(ballCfg.mSize, ballCfg.mSize));
        initTouch();
    }

    private TextView createLabel(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        return textView;
    }

    /**
     * 菜单栏放在球朝屏幕内的一侧，默认收起
     */
    private void buildMenu(FloatMenuCfg menuCfg) {
        mMenuWidth = menuCfg.mWidth;
        mMenuView = new LinearLayout(getContext());
        mMenuView.setOrientation(HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC333333"));
        background.setCornerRadius(menuCfg.mHeight / 2f);
        mMenuView.setBackground(background);

        int itemWidth = menuCfg.mWidth / 4;
        int iconSize = menuCfg.mHeight * 11 / 20;
        addMenuItem(R.drawable.ic_float_record2, recordText, TAG_RECORD, itemWidth, iconSize);
        addMenuItem(R.drawable.float_ss, createLabel("截图"), TAG_SCREENSHOT, itemWidth, iconSize);
        addMenuItem(R.drawable.float_main, createLabel("首页"), TAG_HOME, itemWidth, iconSize);
        addMenuItem(R.drawable.ic_float_anchor_normal2, openArchor, TAG_ANCHOR, itemWidth, iconSize);

        mMenuView.setVisibility(GONE);
        addView(mMenuView, new LayoutParams(menuCfg.mWidth, menuCfg.mHeight));
    }

    private void addMenuItem(int iconRes, TextView label, int tag, int itemWidth, int iconSize) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setBackgroundResource(iconRes);
        item.addView(icon, new LayoutParams(iconSize, iconSize));
        item.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(v -> {
            closeMenu();
            if (mClickListener != null) {
                mClickListener.onFloatBallClick(tag);
            }
        });
        mImageViews.add(icon);
        mMenuView.addView(item, new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT));
    }

    public void setOnFloatBallClickListener(FloatBallManager.OnFloatBallClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * @param index 0 录屏、1 截图、2 首页、3 主播；没有菜单或越界时为 null
     */
    public ImageView getImageView(int index) {
        if (index < 0 || index >= mImageViews.size()) {
            return null;
        }
        return mImageViews.get(index);
    }

    /**
     * 加到窗口上，已添加时不再添加
     */
    public void attachToWindow(WindowManager windowManager) {
        if (isAdded) {
            return;
        }
        mWindowManager = windowManager;
        if (isFirstShow) {
            isFirstShow = false;
            // RIGHT_CENTER：右边缘，垂直居中
            isOnRight = true;
            mLayoutParams.y = SCREENHEIGHT / 2 - mBallCfg.mSize / 2;
        }
        updateX(false);
        windowManager.addView(this, mLayoutParams);
        isAdded = true;
        scheduleHideHalf();
    }

    /**
     * 从窗口移除，未添加时什么都不做
     */
    public void detachFromWindow(WindowManager windowManager) {
        if (!isAdded) {
            return;
        }
        removeCallbacks(mHideHalfRunnable);
        isMenuOpen = false;
        if (mMenuView != null) {
            mMenuView.setVisibility(GONE);
        }
        windowManager.removeView(this);
        isAdded = false;
    }

    /**
     * 点击球：展开或收起菜单
     */
    public void toggleMenu() {
        if (mMenuView == null) {
            return;
        }
        if (isMenuOpen) {
            closeMenu();
        } else {
            removeCallbacks(mHideHalfRunnable);
            isMenuOpen = true;
            mMenuView.setVisibility(VISIBLE);
            updateX(false);
        }
    }

    public void closeMenu() {
        if (mMenuView == null || !isMenuOpen) {
            return;
        }
        isMenuOpen = false;
        mMenuView.setVisibility(GONE);
        updateX(false);
        scheduleHideHalf();
    }

    private void scheduleHideHalf() {
        removeCallbacks(mHideHalfRunnable);
        if (mBallCfg.mHideHalfLater) {
            postDelayed(mHideHalfRunnable, HIDE_HALF_DELAY_MS);
        }
    }

    /**
     * 按所在的边放好菜单和球的顺序，并算出窗口的 x
     *
     * @param hideHalf 是否藏起半个球
     */
    private void updateX(boolean hideHalf) {
        if (mMenuView != null && indexOfChild(mMenuView) != (isOnRight ? 0 : 1)) {
            removeView(mMenuView);
            addView(mMenuView, isOnRight ? 0 : 1);
        }
        int width = mBallCfg.mSize + (isMenuOpen ? mMenuWidth : 0);
        int x = isOnRight ? SCREENWIDTH - width : 0;
        if (hideHalf) {
            x += isOnRight ? mBallCfg.mSize / 2 : -mBallCfg.mSize / 2;
        }
        mLayoutParams.x = x;
        updateLayout();
    }

    private void updateLayout() {
        if (isAdded && mWindowManager != null) {
            mWindowManager.updateViewLayout(this, mLayoutParams);
        }
    }

    /**
     * 拖动超过 touchSlop 算拖动，否则算点击；拖动松手后贴到较近的一边
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTouch() {
        mBallView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    removeCallbacks(mHideHalfRunnable);
                    mDownRawX = event.getRawX();
                    mDownRawY = event.getRawY();
                    mDownX = mLayoutParams.x;
                    mDownY = mLayoutParams.y;
                    isDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - mDownRawX;
                    float dy = event.getRawY() - mDownRawY;
                    if (!isDragging && (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
                        isDragging = true;
                        // 拖动时收起菜单，从球当前的位置开始移动
                        if (isMenuOpen) {
                            isMenuOpen = false;
                            mMenuView.setVisibility(GONE);
                            updateX(false);
                        }
                        mDownX = mLayoutParams.x;
                        mDownRawX = event.getRawX();
                        mDownRawY = event.getRawY();
                        dx = 0;
                        dy = 0;
                    }
                    if (isDragging) {
                        mLayoutParams.x = mDownX + (int) dx;
                        mLayoutParams.y = Math.max(0, Math.min(SCREENHEIGHT - mBallCfg.mSize, mDownY + (int) dy));
                        updateLayout();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isDragging) {
                        isOnRight = event.getRawX() > SCREENWIDTH / 2f;
                        updateX(false);
                        scheduleHideHalf();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        toggleMenu();
                        if (!isMenuOpen) {
                            scheduleHideHalf();
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
    }
}
