/*
 * Shows a draggable floating camera preview as an overlay window, managed through a lazily built
 * singleton. initView must run before showCamera: it gets the WindowManager, inflates the layout,
 * sizes the preview to a quarter of the screen width at about 3:4, prepares the overlay parameters
 * and attaches the touch listener. showCamera adds the window and opens the camera, while
 * hideCamera removes it and closes the camera only when isAdded shows it was added. The touch
 * listener moves the window by rewriting mParams, either following the finger freely or, when
 * isSide is true, snapping to the nearer side on release.
 */
package com.miremex.pmlzgj.record.anchor;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class OpenCameraHelper {


    /**
     * Touch coordinates shared by both drag modes; in free mode start is the down point and end
     * the latest point, while in edge mode start is the previous event's point and end stays at
     * the down point.
     */
    private float mStartX;
    private float mStartY;
    private float mEndX;
    private float mEndY;
    public CameraSurfaceView cameraView;//相机预览

    /**
     * Read on every touch event to pick the drag mode, so a change takes effect from the next
     * event.
     */
    public boolean isSide = false;

    private View mWindowView;//视图总的view
    private Context mContext;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;

    /**
     * Static, so all getInstance callers synchronize on the same lock.
     */
    private static Lock mLock = new ReentrantLock();
    /**
     * volatile, so a thread that sees a non-null instance in the unlocked check also sees it fully
     * constructed.
     */
    private static volatile OpenCameraHelper instance;

    private OpenCameraHelper() {
    }

    /**
     * 初始化视图
     *
     * @param context
     */

    public void initView(Context context) {
        MyLogUtils.d("initView()");
        // The context is replaced on every call, even when the early return follows, so
        // hideCamera's Activity test uses the most recent context passed in.
        mContext = context;
        // mWindowManager doubles as the initialized flag; later calls keep the existing view, size
        // and listener.
        if (mWindowManager != null) {//App生命周期中只需要加载一次
            return;
        }
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        // Inflated with no parent because the view becomes the root of its own overlay window.
        mWindowView = LayoutInflater.from(mContext).inflate(R.layout.float_camera_view, null);
        cameraView = mWindowView.findViewById(R.id.cameraView);
        // cameraView must be assigned first, since setViewSize also resizes it through the field.
        setViewSize(cameraView);//设置视图尺寸
        setWindowParams();
        initClick();
    }

    public static OpenCameraHelper getInstance() {
        // Double-checked locking: the unlocked test skips the lock once the instance exists, and
        // the second test under the lock stops two racing threads from both constructing one.
        if (instance == null) {
            mLock.lock();
            try {
                if (instance == null) {
                    instance = new OpenCameraHelper();
                }
            } finally {
                mLock.unlock();
            }
        }
        return instance;
    }

    /**
     * 设置视图尺寸：宽为屏幕宽度的四分之一，宽高比3:4
     *
     * @param view
     */
    private void setViewSize(View view) {
        MyLogUtils.d("setViewSize()");
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(margin);

        // Integer division throughout: a 1080 px screen gives width 270 and height 270 / 3 * 4 =
        // 360, while 1000 px gives 250 and 83 * 4 = 332, so the ratio is only close to 3:4 when
        // the width does not divide by 3.
        linearLayoutParams.width = ScreenUtils.getScreenWidth() / 4;
        linearLayoutParams.height = (ScreenUtils.getScreenWidth() / 4) / 3 * 4;
        view.setLayoutParams(linearLayoutParams);
        cameraView.resize(linearLayoutParams.width, linearLayoutParams.height);
    }

    /**
     * 显示相机预览
     */
    public void showCamera() {
        MyLogUtils.d("showCamera()");
        // Relies on initView having created mWindowManager, mParams and mWindowView.
        mWindowManager.addView(mWindowView, mParams);
        if (cameraView != null) {
            cameraView.openCamera();
        }
        // Set after adding, so hideCamera only removes a window that was actually added.
        isAdded = true;
    }


    /**
     * 设置WindowManager的LayoutParams
     */
    private void setWindowParams() {
        MyLogUtils.d("setWindowParams()");
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; older releases use the
        // priority phone type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        }
        // FLAG_NOT_TOUCH_MODAL lets touches outside the small window reach the windows behind it.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;//不抢占焦点
        mParams.format = PixelFormat.TRANSLUCENT;
        // With LEFT|TOP gravity, x and y are offsets from the screen's top-left corner, which both
        // drag modes rely on.
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;//宽度自适应内容
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应内容
        // On a 1080 px screen x is 1080 - 270 = 810, one preview width in from the right edge.
        mParams.x = ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() / 4;
        mParams.y = 0;//悬浮框的初始位置
    }

    /**
     * 设置点击监听
     */
    private void initClick() {
        MyLogUtils.d("initClick()");

        cameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A null result from either mode means the event was not consumed and becomes
                // false.
                Boolean resule = null;
                if (isSide) {
                    resule = edgeSnapTouch(event);
                } else {
                    resule = freeMoveTouch(event);
                }
                if (resule != null) {
                    return resule.booleanValue();
                }
                return false;
            }
            // 自由移动

            private Boolean freeMoveTouch(MotionEvent event) {
                // Free mode: the window stays put until the finger has moved more than 30 px on
                // either axis from the down point, so a short tap is not consumed and can still
                // act as a click.
                Boolean resule = null;
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mStartX = event.getRawX();
                        mStartY = event.getRawY();
                        // Resetting end to start keeps needIntercept false until a MOVE pushes the
                        // distance past 30 px.
                        mEndX = mStartX;
                        mEndY = mStartY;

                        break;
                    case MotionEvent.ACTION_MOVE:
                        mEndX = event.getRawX();
                        mEndY = event.getRawY();
                        //移动的距离大于30才更新视图 否则可能是点击事件
                        if (needIntercept()) {
                            // Centering on the finger: with a 270 x 360 window and a touch at
                            // (500, 800), x = 500 - 135 = 365 and y = 800 - 180 - 25 = 595.
                            mParams.x = (int) event.getRawX() - mWindowView.getMeasuredWidth() / 2;//以触摸点为中心的x坐标
                            mParams.y = (int) event.getRawY() - mWindowView.getMeasuredHeight() / 2 - 25;//以触摸点为中心的Y坐标，再上移25
                            mWindowManager.updateViewLayout(mWindowView, mParams);
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Once the gesture has counted as a drag, UP is consumed so it does not
                        // also end as a click.
                        if (needIntercept()) {
                            return true;
                        }
                        break;
                }
                return resule;
            }


            /**
             * 拖动到左右边
             * @param event
             * @return
             */
            private Boolean edgeSnapTouch(MotionEvent event) {
                // Edge mode: the window follows the finger by the distance moved since the
                // previous event, then on release jumps horizontally to the side of the screen
                // where the finger was lifted.
                Boolean resule = null;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mStartX = event.getRawX();
                        mStartY = event.getRawY();
                        mEndX = event.getRawX();
                        mEndY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Start is updated after each move, so each delta covers only the step
                        // since the previous event rather than the whole drag.
                        float deltaX = event.getRawX() - mStartX;
                        float deltaY = event.getRawY() - mStartY;
                        // mParams.x and y are ints, so the compound assignment truncates each
                        // float delta toward zero.
                        mParams.x += deltaX;
                        mParams.y += deltaY;
                        mWindowManager.updateViewLayout(mWindowView, mParams);
                        mStartX = event.getRawX();
                        mStartY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float actionUpX = event.getRawX();
                        float actionUpY = event.getRawY();
                        // getWidth() / 2 is integer division before the float conversion; on a
                        // 1080 px display the midpoint is 540.
                        float centerX = mWindowManager.getDefaultDisplay().getWidth() / 2;
                        float endX;
                        // On that display a release at x = 700 snaps the window to 1080 minus its
                        // own width, flush right, and x = 300 snaps it to 0; only x changes, y
                        // stays where the drag left it.
                        if (actionUpX < centerX) {
                            endX = 0;
                        } else {
                            endX = mWindowManager.getDefaultDisplay().getWidth() - mWindowView.getWidth();
                        }
                        mParams.x = (int) endX;
                        mWindowManager.updateViewLayout(mWindowView, mParams);
                        // Here the release point is compared with the DOWN point, and either axis
                        // passing 6px consumes the event.
                        if (Math.abs(actionUpX - mEndX) > 6 || Math.abs(actionUpY - mEndY) > 6) {
                            //偏移超过阈值，消费此事件
                            return true;
                        }
                        break;
                }
                return resule;
            }
        });
    }

    /**
     * Tracks whether the window is currently attached, so repeated hideCamera calls do nothing.
     */
    private boolean isAdded;

    /**
     * 隐藏相机预览
     */
    public void hideCamera() {
        MyLogUtils.d("hideCamera() isAdded = " + isAdded);
        if (mWindowManager != null && isAdded) {
            // Cleared before removal, so the guard already blocks a second call.
            isAdded = false;
            // removeViewImmediate removes the view synchronously; removeView is used when the
            // stored context is not an Activity.
            if (mContext instanceof Activity) {
                mWindowManager.removeViewImmediate(mWindowView);
            } else {
                mWindowManager.removeView(mWindowView);
            }
            cameraView.closeCamera();
        }
    }


    /**
     * True once end is more than 30 px from start on either axis; moving from (100, 100) to (120,
     * 135) gives dy = 35 and returns true.
     */
    private boolean needIntercept() {
        return (Math.abs(mStartX - mEndX) > 30 || Math.abs(mStartY - mEndY) > 30);
    }
}
