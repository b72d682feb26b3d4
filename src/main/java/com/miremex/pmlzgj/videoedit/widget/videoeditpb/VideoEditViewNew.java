/*
 * A trimming strip for a video: a horizontal RecyclerView of thumbnails, padded by half-screen
 * spacers, maps pixels to milliseconds through mAllThumbWidth and mTotalTime, and two drag handles
 * with a highlight view between them pick a start and an end time. Callers add bitmaps and then
 * call setThumbIsReading(true), which fixes the strip width that the width/time conversions divide
 * by; setTotalTime sets the duration, 15000 ms until called. thumbInitIndex is updated in the
 * scroll listener and holds the on-screen x of the strip's first pixel, and it is the base for the
 * handle limits and time calculations. Playback is simulated by a self-reposting Runnable on the
 * main-thread handler, which scrolls the strip step by step and reports progress. A finger drag on
 * the strip or recoverView() removes that Runnable. Time changes, play state and progress go to an
 * OnSelectTimeChangeListener.
 */
package com.miremex.pmlzgj.videoedit.widget.videoeditpb;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lansosdk.videoedit.widget.BaseImageView;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.LayoutVideoEditBinding;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoEditViewNew extends ConstraintLayout {
    /**
     * Holds the inflated layout; it is created in initView, which all three constructors call, so
     * later methods can use it directly.
     */
    private LayoutVideoEditBinding mViewBinding;
    /*视频缩略图列表**/
    private List<Bitmap> thumbData = new ArrayList<>();
    /**
     * Adapter over thumbData; its header and footer spacers are added in initView.
     */
    private ThumbImgAdapter mThumbImgAdapter;
    private OffsetLinearLayoutManager mLayoutManager;
    private String TAG = VideoEditViewNew.class.getSimpleName();
    /*开始结束滑动的位置**/
    private float startBtnStartX;
    /**
     * Touch x inside the end handle at ACTION_DOWN, used to turn later move events into per-event
     * steps.
     */
    private float endBtnStartX;
    //截取的视频结束时间
    private long endTime = 1;

    /**
     * 视频总时长
     */
    private long mTotalTime = 15000L;

    /*开始时间**/
    private long startTime = 0;
    /*当前视频播放的时间**/
    private long mCurrentTime = 0;
    /*最小截取时间的px值**/
    private float minSelectTimeWidth = 0;
    /*是否正在播放视频**/
    private boolean isVideoPlaying = false;
    /*缩率图的可视滚动的最大宽度值**/
    private int maxScrollWidth;

    /*为true时以thumbInitIndex为起点，否则以maxScrollWidth为起点**/
    private boolean isAddFirst;
    //视频里可选中的区域距离手机左右各空出
    private int halfPadding = MyUiUtils.dip2px(5);
    /**裁剪按钮的宽度**/
    private int editBtnWidth;
    /**
     * 缩率图宽度
     **/
    private int mAllThumbWidth;
    //当前视频播放控制handler
    private Handler handler = new Handler(Looper.getMainLooper());
    //缩率图可见区域的最小绘制值
    private int thumbInitIndex;
    //完成回调
    public OnSelectTimeChangeListener onSelectTimeChangeListener;
    /**缩率图是否已经读取完成**/
    private boolean thumbIsReading;
    //rv的当前滚动状态，-1表示非手动滚动
    private int rvState = -1;
    //屏幕宽度
    private int screenWidth;

    /**
     * Each constructor builds the child layout at once through initView, so the view works whether
     * it is created in code or inflated from XML.
     */
    public VideoEditViewNew(Context context) {
        super(context);
        initView(context);
    }

    public VideoEditViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoEditViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 设置接口回调
    public interface OnSelectTimeChangeListener {
        /**
         * @param startTime (start ,end) 扣图的开始时间点
         * @param endTime   (start ,end) 扣图的结束时间点
         */
        void selectTimeChange(long startTime, long endTime);

        /**
         * 播放状态变化回调
         *
         * @param isPlay true 视频播放中，否则对应合适状态值
         */
        void playChange(boolean isPlay);

        /**
         * 视频进度变化回调
         */
        void videoProgressUpdate(long curTime, boolean isPlay);
    }

    private void initView(Context context) {
        MyLogUtils.d("initView()");
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The layout is inflated without a parent, so its layout params are set here before the
        // root is added to this layout.
        mViewBinding = LayoutVideoEditBinding.inflate(LayoutInflater.from(getContext()));
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mViewBinding.getRoot().setLayoutParams(layoutParams);
        addView(mViewBinding.getRoot());
        mThumbImgAdapter = new ThumbImgAdapter(thumbData);
        mLayoutManager = new OffsetLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.llImagesContainer.setLayoutManager(mLayoutManager);
        mViewBinding.llImagesContainer.setAdapter(mThumbImgAdapter);
        mViewBinding.llImagesContainer.addOnScrollListener(mOnScrollListener);
        //禁止缩率图未加载完成时滑动操作
        mViewBinding.llImagesContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so the RecyclerView cannot scroll until
                // setThumbIsReading(true) has run; after that, returning false lets the list
                // handle the gesture.
                if (!thumbIsReading) {
                    ToastUtils.showShort("缩率图还未加载完成请稍后");
                    return true;
                }
                return false;
            }
        });
        //给recyclerview 添加头部和底部各半屏宽的空位
        ConstraintLayout.LayoutParams layoutP = new LayoutParams(screenWidth / 2, 1);
        // At scroll offset 0 the half-screen header puts the strip's first thumbnail at the
        // screen's horizontal middle, which is what maxScrollWidth = screenWidth / 2 in onMeasure
        // relies on; the matching footer lets the strip end be scrolled to that same x.
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(layoutP);
        mThumbImgAdapter.addHeaderView(tv, -1, RecyclerView.HORIZONTAL);
        TextView tv2 = new TextView(getContext());
        tv2.setLayoutParams(layoutP);
        mThumbImgAdapter.addFooterView(tv2, -1, RecyclerView.HORIZONTAL);
        initListener();
    }

    private void initListener() {
        MyLogUtils.d("initListener()");
        mViewBinding.ivSelectStart.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                    // setX moves the handle with the finger, so event.getX() stays relative to the
                    // handle, and each ACTION_MOVE distance is the step since the handle was last
                    // placed, added to its current x.
                    startBtnStartX = event.getX();
                    Log.e(TAG, "startLeftBarX = " + startBtnStartX);
                    mViewBinding.ivSelectStart.setImageResource(R.drawable.camera_select_selected);
                    break;
                case MotionEvent.ACTION_MOVE://移动
                    float endLeftX = event.getX();
                    Log.e(TAG, "endLeftX = " + endLeftX);
                    float distanceX = endLeftX - startBtnStartX;
                    float startBtnToX = mViewBinding.ivSelectStart.getX() + distanceX;
                    Log.e(TAG, "distanceX = " + distanceX);
                    Log.e(TAG, "startBtnToX = " + startBtnToX);
                    //获取另一侧滑块的当前x的位置；
                    float endBtnX = this.getSetAreaRightIndex();
                    Log.e(TAG, "endBtnX = " + endBtnX);
                    int startBtnMinX = getStartBtnMinX();
                    Log.e(TAG, "startBtnMinX = " + startBtnMinX);
                    //设置当前的生效值
                    if (startBtnToX < startBtnMinX) {
                        startBtnToX = startBtnMinX;
                    }
                    //设置当前的生效值
                    if (startBtnToX > endBtnX - minSelectTimeWidth) {
                        startBtnToX = endBtnX - minSelectTimeWidth;
                    }
                    // The handle moves first, because setAreaView and calculateStartAndEndTime
                    // read its new x to resize the highlight and recompute startTime and endTime.
                    mViewBinding.ivSelectStart.setX(startBtnToX);
                    //重新设置选中区域的位置和宽度
                    setAreaView();
                    //判断值是否确定计算出start 和 end 时间点的值
                    calculateStartAndEndTime();
                    break;
                case MotionEvent.ACTION_UP://抬起
                    // On release the fields computed during the moves are reported;
                    // selectTimeChange clamps only its own parameters, not these fields.
                    mViewBinding.ivSelectStart.setImageResource(R.drawable.camera_select_normal);
                    //设置回调用
                    selectTimeChange(startTime, endTime);
                    break;
            }
            return true;
        });
        // Mirror of the start handle. The lower clamp keeps the end handle's x at least
        // minSelectTimeWidth right of the selection's left edge, then getEndBtnMaxX caps it so the
        // selection's right edge cannot pass the strip end; the cap runs last and wins.
        mViewBinding.ivSelectEnd.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                    endBtnStartX = event.getX();
                    Log.e(TAG, "endRightBarX = " + endBtnStartX);
                    Log.e(TAG, "endBtnIndex1 = " + mViewBinding.ivSelectEnd.getX());
                    mViewBinding.ivSelectEnd.setImageResource(R.drawable.camera_select_selected);
                    break;
                case MotionEvent.ACTION_MOVE://移动
                    float endRightX = event.getX();
                    Log.e(TAG, "endRightX = " + endRightX);
                    float distanceX = endRightX - endBtnStartX;
                    float endBtnToX = mViewBinding.ivSelectEnd.getX() + distanceX;
                    float startBtnX = this.getSetAreaLeftIndex();
                    Log.e(TAG, "distanceX = " + distanceX);
                    Log.e(TAG, "endBtnX = " + startBtnX);
                    //设置当前的生效值
                    if (endBtnToX < (startBtnX + minSelectTimeWidth)) {
                        endBtnToX = (startBtnX + minSelectTimeWidth);
                    }
                    int endBtnMaxX = getEndBtnMaxX();
                    Log.e(TAG, "endBtnMaxX = " + endBtnMaxX);
                    //设置当前的生效值
                    if (endBtnToX > endBtnMaxX) {
                        endBtnToX = endBtnMaxX;
                    }
                    Log.e(TAG, "endBtnToX = " + endBtnToX);
                    mViewBinding.ivSelectEnd.setX(endBtnToX);
                    //重新设置选中区域的位置和宽度
                    setAreaView();
                    //判断值是否确定计算出start 和 end 时间点的值
                    calculateStartAndEndTime();
                    break;
                case MotionEvent.ACTION_UP://抬起
                    mViewBinding.ivSelectEnd.setImageResource(R.drawable.camera_select_normal);
                    //设置回调用
                    selectTimeChange(startTime, endTime);
                    break;
            }
            return true;
        });
    }

    //计算start 和 end 的时间点值
    private void calculateStartAndEndTime() {
        // Converts the highlight's edges to times measured from the strip start. Example with
        // thumbInitIndex 540, halfPadding 15 and the start handle at 795: areaLeft = 795 + 15 -
        // 540 = 270, and with mAllThumbWidth 1350 and mTotalTime 15000, width2Time gives 3000 ms.
        MyLogUtils.d("calculateStartAndEndTime() thumbInitIndex = " + thumbInitIndex);
        //按当前start 滑块的位置和缩率图可视区域的x值的差值
        float areaLeft = getSetAreaLeftIndex() - thumbInitIndex;
        MyLogUtils.d("calculateStartAndEndTime() areaLeft = " + areaLeft);
        // A left edge at or before the strip start, which can happen after the strip is scrolled,
        // maps to 0 instead of a negative time.
        if (areaLeft <= 0) {
            startTime = 0;
        } else {//把px值转换成毫秒
            startTime = width2Time((int) areaLeft);
        }
        //按当前end位置和缩率图可视区域的x值的差值
        float areaRight = getSetAreaRightIndex() - thumbInitIndex;
        //缩率图可视区域宽度加上缩率图可视区域的x值
        int areaMaxRight = getEndBtnMaxX();
        MyLogUtils.d("calculateStartAndEndTime() areaRight = " + areaRight + "; areaMaxRight = " + areaMaxRight);
        // areaRight is relative to the strip, so it is compared with the strip width. End time is
        // set to mTotalTime when the area reaches the strip's end; otherwise it is computed from
        // the pixel distance.
        if (areaRight >= mAllThumbWidth) {
            endTime = mTotalTime;
        } else {
            endTime = width2Time((int) areaRight);
        }
        MyLogUtils.d("calculateStartAndEndTime() startTime = " + startTime + "; endTime = " + endTime);
    }

    //播放按钮监听
    public void setPlayBtnListener(OnClickListener onClickListener) {
        mViewBinding.ivPlayBtn.setOnClickListener(onClickListener);
    }

    //播放声音按钮监听
    public void setPlayVoice(OnClickListener onClickListener) {
        mViewBinding.ivVoiceStop.setOnClickListener(onClickListener);
        // The wrapper calls the caller's listener first, then swaps the icon and flips the tag
        // between "0" and "1".
        mViewBinding.ivVoiceStop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                // The tag is cast to String before equals, so it must already hold a String when
                // the first click arrives.
                if (((String) mViewBinding.ivVoiceStop.getTag()).equals("0")) {
                    mViewBinding.ivVoiceStop.setImageResource(R.drawable.ic_voice_no);
                    mViewBinding.ivVoiceStop.setTag("1");
                } else {
                    mViewBinding.ivVoiceStop.setImageResource(R.drawable.ic_voice);
                    mViewBinding.ivVoiceStop.setTag("0");
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //屏幕宽度的一半
        maxScrollWidth = screenWidth / 2;
        // getWidth reflects the last layout pass, so editBtnWidth is 0 until the end handle has
        // been laid out and is refreshed on later measures.
        editBtnWidth = mViewBinding.ivSelectEnd.getWidth();
    }


    /**
     * 设置缩率图的参数
     */
    public void addImageView(List<Bitmap> bms) {
        MyLogUtils.d("addImageView() imgSize = " + bms.size());
        if (bms == null || bms.size() <= 0) {
            return;
        }
        // Thumbnails added here are appended to thumbData and shown through the adapter, so they
        // count toward mAllThumbWidth once setThumbIsReading(true) runs.
        for (Bitmap b : bms) {
            CommonUtils.listAddAvoidNull(thumbData, b);
        }
        mThumbImgAdapter.notifyDataSetChanged();
    }

    //添加另一个图片
    public void addSingleBitmap(Bitmap bmp) {
        MyLogUtils.d("addSingleBitmap()");
        // Works like addImageView for one bitmap; mAllThumbWidth is recomputed only by
        // setThumbIsReading(true).
        CommonUtils.listAddAvoidNull(thumbData, bmp);
        mThumbImgAdapter.notifyDataSetChanged();
    }

    //视频播放
    public boolean videoPlay(ArrayList<BaseImageView> baseImageViews) {
        // Refuses to start and returns false before thumbnails are marked ready. Otherwise it
        // flips isVideoPlaying, swaps the icon, notifies playChange and then starts or stops the
        // scroll Runnable through togglePlayVideo.
        MyLogUtils.d("videoPlay() imgSize = " + baseImageViews.size());
        if (!thumbIsReading) {
            ToastUtils.showShort("缩率图还未加载完成请稍后");
            return false;
        }
        if (isVideoPlaying) {
            isVideoPlaying = false;
            mViewBinding.ivPlayBtn.setImageResource(R.drawable.cut_video_play);
        } else {
            isVideoPlaying = true;
            mViewBinding.ivPlayBtn.setImageResource(R.drawable.cut_video_pause);
        }
        if (onSelectTimeChangeListener != null) {
            onSelectTimeChangeListener.playChange(isVideoPlaying);
        }
        togglePlayVideo(isVideoPlaying, baseImageViews);
        return true;
    }

    /**
     * 视频截取状态变化回调
     *
     * @param playState true 是在播放，其他是不播放
     */
    public void playStateChange(boolean playState) {
        MyLogUtils.d("playStateChange() playState = " + playState);
        // Only the flag and icon change here, and the listener hears playChange only for false;
        // pending handler callbacks are not removed in this method.
        isVideoPlaying = playState;
        //false 是暂停
        if (playState) {
            mViewBinding.ivPlayBtn.setImageResource(R.drawable.cut_video_pause);
        } else {
            mViewBinding.ivPlayBtn.setImageResource(R.drawable.cut_video_play);
            //回调播放状态(关闭)
            if (onSelectTimeChangeListener != null) {
                onSelectTimeChangeListener.playChange(false);
            }
        }
    }

    //视频的截取总时长
    public void setTotalTime(int totalTime) {
        MyLogUtils.d("setTotalTime() totalTime = " + totalTime);
        // The label uses integer division, so 15999 ms shows as "15s"; mTotalTime itself keeps the
        // full millisecond value for the width/time conversions.
        mViewBinding.tvEndTime.setText(totalTime / 1000 + "s");
        mTotalTime = totalTime;
    }

    public void setOnSelectTimeChangeListener(OnSelectTimeChangeListener onSelectTimeChangeListener) {
        this.onSelectTimeChangeListener = onSelectTimeChangeListener;
    }

    //截取的区域时间变化回调
    public void selectTimeChange(long startTime, long endTime) {
        MyLogUtils.d("selectTimeChange() startTime = " + startTime + "; endTime = " + endTime);
        // The parameters shadow the startTime and endTime fields, so raising start to 0 and
        // capping end at mTotalTime changes only what the listener receives.
        if (startTime < 0) {
            startTime = 0;
        }
        endTime = Math.min(endTime, mTotalTime);
        if (onSelectTimeChangeListener != null) {
            onSelectTimeChangeListener.selectTimeChange(startTime, endTime);
        }
    }

    /**
     * 恢复初始状态
     *
     * @param stickers 贴纸对象范围
     * @param imageView 当前添加的对象
     */
    public void recoverView(List<BaseImageView> stickers, BaseImageView imageView, boolean isEdit) {
        // Places the handles for imageView: in edit mode from its stored start and end times,
        // otherwise as a default 2000 ms selection starting at leftX. The handle group is shown
        // only when stickers is non-empty and contains imageView.
        MyLogUtils.d("recoverView() stickSize = " + stickers.size() + "; isEdit = " + isEdit);
        startTime = 0;
        endTime = 2000;
        // leftX puts the selection's left edge (handle x + halfPadding) at thumbInitIndex or, when
        // isAddFirst is false, at maxScrollWidth, the strip start at scroll offset 0.
        float leftX = isAddFirst ? thumbInitIndex - halfPadding : maxScrollWidth - halfPadding;
        MyLogUtils.d("recoverView() thumbInitIndex = " + thumbInitIndex + "; maxScrollWidth = " + maxScrollWidth + "; halfPadding = " + halfPadding);
        float rightX;
        if (stickers.size() > 0) {
            for (BaseImageView pImgView : stickers) {
                // imageView is matched against the stickers by timestamp, and only the edit branch
                // acts on that match.
                if (imageView != null && imageView.getTimeStamp() == pImgView.getTimeStamp()) {
                    if (isEdit) {
                        startTime = imageView.getStartTime();
                        endTime = imageView.getEndTime();
                        MyLogUtils.d("recoverView() startTime = " + startTime + "; endTime = " + endTime);
                        // Example with mAllThumbWidth 1350 and mTotalTime 15000: a sticker from
                        // 3000 to 5000 ms gives widths 270 and 450. With thumbInitIndex 540 and
                        // halfPadding 15, the start handle goes to 795 and the selection's right
                        // edge to 990.
                        long startWidth = time2Width(startTime);
                        long endWidth = time2Width(endTime);
                        MyLogUtils.d("recoverView() startTimeWidth = " + startWidth + "; endTimeWidth = " + endWidth);
                        startWidth = Math.max(startWidth, 0);
                        long startBtnIndex = thumbInitIndex + startWidth - halfPadding;
                        MyLogUtils.d("recoverView() startBtnIndex = " + startBtnIndex);
                        mViewBinding.ivSelectStart.setX(startBtnIndex);
                        // Capping at the strip width keeps the right edge from passing the strip
                        // end, the same limit getEndBtnMaxX enforces during drags.
                        endWidth = Math.min(endWidth, mAllThumbWidth);
                        long endBtnIndex = thumbInitIndex + endWidth - editBtnWidth + halfPadding;
                        MyLogUtils.d("recoverView() endBtnIndex = " + endBtnIndex);
                        mViewBinding.ivSelectEnd.setX(endBtnIndex);
                        setAreaView();
                    } else {
                        MyLogUtils.d("recoverView() 非编辑模式");
                    }
                }
            }
        }
        if (stickers.size() == 0) {
            mViewBinding.viewGroup1.setVisibility(INVISIBLE);
        } else if (!stickers.contains(imageView)) {
            mViewBinding.viewGroup1.setVisibility(INVISIBLE);
        } else {
            mViewBinding.viewGroup1.setVisibility(VISIBLE);
            if (!isEdit) {
                //显示截取的View
                MyLogUtils.d("recoverView() leftX = " + leftX);
                mViewBinding.ivSelectStart.setX(leftX);
                // This also sets the drag limit: minSelectTimeWidth becomes the pixel width of
                // endTime, 2000 ms here, e.g. 180 px with 1350 px over 15000 ms, and later drags
                // cannot shrink the selection below it.
                minSelectTimeWidth = time2Width(endTime);//以最小的选中长度滑动区域中
                MyLogUtils.d("recoverView() minSelectTimeWidth = " + minSelectTimeWidth);
                float endIndex = isAddFirst ? (thumbInitIndex + minSelectTimeWidth - editBtnWidth) + halfPadding : (maxScrollWidth + minSelectTimeWidth - editBtnWidth) + halfPadding;
                float maxEndIndex = getEndBtnMaxX();
                // The default right edge is capped at getEndBtnMaxX, so a strip shorter than the
                // default selection is not overrun.
                rightX = Math.min(endIndex, maxEndIndex);
                MyLogUtils.d("recoverView() editBtnWidth = " + editBtnWidth + "; endIndex = " + endIndex + "; maxEndIndex = " + maxEndIndex + "; rightX = " + rightX);
                mViewBinding.ivSelectEnd.setX(rightX);
                float areaLeftIndex = leftX + halfPadding;
                MyLogUtils.d("recoverView() areaLeftIndex = " + areaLeftIndex);
                // The highlight is rebuilt here directly rather than through setAreaView, with
                // minSelectTimeWidth as its width and its x one halfPadding right of the start
                // handle.
                ConstraintLayout.LayoutParams layoutP = new LayoutParams(mViewBinding.llSelectAreaView.getLayoutParams());
                layoutP.topToTop = mViewBinding.llImagesContainer.getId();
                layoutP.leftToLeft = mViewBinding.llImagesContainer.getId();
                layoutP.bottomToBottom = mViewBinding.llImagesContainer.getId();
                layoutP.width = ((int) minSelectTimeWidth);//以最小的选中长度滑
                mViewBinding.llSelectAreaView.setLayoutParams(layoutP);
                mViewBinding.llSelectAreaView.setX(areaLeftIndex);//从左侧的按钮开始
            }
        }
    }

    //还原播放按钮、滚动位置和进度状态
    public void recoverView() {
        MyLogUtils.d("recoverView()");
        mViewBinding.ivPlayBtn.setImageResource(R.drawable.cut_video_play);
        if (onSelectTimeChangeListener != null) {
            onSelectTimeChangeListener.playChange(false);
        }
        mViewBinding.llImagesContainer.scrollToPosition(0);
        mViewBinding.viewGroup1.setVisibility(INVISIBLE);
        // Removing all callbacks ends any running scroll Runnable before progress 0 and the
        // stopped state are reported.
        handler.removeCallbacksAndMessages(null);
        videoProgressUpdate(0, false);
        playStateChange(false);
    }

    //视频进度变化回调
    public void videoProgressUpdate(long curTime, boolean isPlay) {
        MyLogUtils.d("videoProgressUpdate() currentTime = " + curTime + "; isVideoPlaying = " + isPlay);
        // The label shows whole seconds (2500 ms gives "2s"), while the listener gets the
        // unchanged millisecond value.
        String curTimeStr = curTime / 1000 + "s";
        MyLogUtils.d("videoProgressUpdate() curTimeStr = " + curTimeStr);
        mViewBinding.tvCurTime.setText(curTimeStr);
        if (onSelectTimeChangeListener != null) {
            onSelectTimeChangeListener.videoProgressUpdate(curTime, isPlay);
        }
    }

    //缩率图滚动监听
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any reported state, including SCROLL_STATE_IDLE (0), leaves rvState different from
            // -1, which enables the time and handle updates in onScrolled.
            rvState = newState;
            //手指触摸与屏幕时，重置播放按钮状态
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // A finger drag stops simulated playback: the icon resets and the pending scroll
                // Runnable is removed.
                playStateChange(false);//恢复状态
                handler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int rvOffsetW = mViewBinding.llImagesContainer.computeHorizontalScrollOffset();
            //缩率图距离左侧滚动总距离
            thumbInitIndex = maxScrollWidth - rvOffsetW;
            // rvState stays -1 from togglePlayVideo until the next scroll-state change, and while
            // it does this block is skipped.
            if (rvState != -1) {//执行滚动时重新赋值当前播放时长
                mCurrentTime = width2Time(rvOffsetW);
                videoProgressUpdate(mCurrentTime, false);
                if (mViewBinding.viewGroup1.getVisibility() == VISIBLE) {
                    //当滚动时按滚动的长度值来更新截取区域View
                    mViewBinding.ivSelectStart.setX(mViewBinding.ivSelectStart.getX() - dx);
                    mViewBinding.ivSelectEnd.setX(mViewBinding.ivSelectEnd.getX() - dx);
                    mViewBinding.llSelectAreaView.setX(mViewBinding.llSelectAreaView.getX() - dx);
                }
            }
        }
    };

    //播放时缩率图的横向滚动偏移量
    private int rvOffset;

    public void togglePlayVideo(final boolean playState, List<BaseImageView> mBaseImageViews) {
        MyLogUtils.d("togglePlayVideo() playState = " + playState + "; imgSize = " + mBaseImageViews.size());
        if (playState) {//视频播放时隐藏截取滑块
            mViewBinding.viewGroup1.setVisibility(INVISIBLE);
        }
        // State is reset even when playState is false; the real scroll offset is read again below
        // before any step.
        rvOffset = 0;
        mCurrentTime = 0;
        rvState = -1;
        int minMovX = 0;
        long minDelayTime;
        long second = mTotalTime / 1000;
        // Durations under 1000 ms return here, before any step is scheduled.
        if (second <= 0) {
            return;
        }
        //缩率图每毫秒移动的像素值;视频播放总时长单位是毫秒
        float millMovX = mAllThumbWidth / ((float) mTotalTime);
        MyLogUtils.d("togglePlayVideo() mAllThumbWidth = " + mAllThumbWidth + "; mTotalTime = " + mTotalTime + "; millMovX = " + millMovX);
        //100毫秒的移动值大于0则每100毫秒移动一次、否则每1秒移动一次
        minMovX = Math.round(millMovX * 100.0f);
        if (minMovX > 0) {//100毫秒走minMovX像素
            minDelayTime = 100;
        } else {//1000毫秒，走minMovX像素
            minMovX = (int) (millMovX * 1000);
            minDelayTime = 1000;
        }
        // Clearing callbacks stops any earlier Runnable; for a pause this is what ends playback,
        // because the Runnable posted below does nothing when playState is false.
        handler.removeCallbacksAndMessages(null);
        rvOffset = mViewBinding.llImagesContainer.computeHorizontalScrollOffset();
        MyLogUtils.d("togglePlayVideo() minMovX = " + minMovX + "; delayMillis = " + minDelayTime + "; playState = " + playState);
        int finalMinMovX = minMovX;
        long finalMinDelayTime = minDelayTime;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // playState is captured when the Runnable is created, so only a new
                // togglePlayVideo call changes it; stepping continues while the offset is short of
                // the strip width.
                if (rvOffset < mAllThumbWidth && playState) {
                    //每次移动一个步长的像素值
                    mViewBinding.llImagesContainer.scrollBy(finalMinMovX, 0);
                    rvOffset = mViewBinding.llImagesContainer.computeHorizontalScrollOffset();
                    mCurrentTime = width2Time(rvOffset);
                    videoProgressUpdate(mCurrentTime, true);
                    // At the end the strip jumps back to position 0 and playback is reported
                    // stopped. The repost below then finds rvOffset still at or past
                    // mAllThumbWidth, so the chain ends on that run.
                    if (rvOffset >= mAllThumbWidth) {
                        thumbInitIndex = maxScrollWidth;
                        mViewBinding.llImagesContainer.scrollToPosition(0);
                        videoProgressUpdate(0, false);
                        playStateChange(false);
                    }
                    handler.postDelayed(this, finalMinDelayTime);
                }
            }
        });
    }

    /**
     * 按两侧滑块的位置刷新选中区域的位置和宽度
     */
    private void setAreaView() {
        // The width is the distance between the two selection edges, truncated to int; the params
        // are rebuilt with top, left and bottom tied to the strip, and setX then sets the
        // horizontal position.
        float leftIndex = this.getSetAreaLeftIndex();
        float rightIndex = this.getSetAreaRightIndex();
        MyLogUtils.d("setAreaView() leftIndex = " + leftIndex + "; rightIndex = " + rightIndex);
        ConstraintLayout.LayoutParams layoutP = new LayoutParams(mViewBinding.llSelectAreaView.getLayoutParams());
        layoutP.topToTop = mViewBinding.llImagesContainer.getId();
        layoutP.leftToLeft = mViewBinding.llImagesContainer.getId();
        layoutP.bottomToBottom = mViewBinding.llImagesContainer.getId();
        layoutP.width = ((int) (rightIndex - leftIndex));
        mViewBinding.llSelectAreaView.setLayoutParams(layoutP);
        mViewBinding.llSelectAreaView.setX(leftIndex);
    }

    /**
     * 按缩率图所占区域的px值求得视频对应的毫秒值。
     */
    private long width2Time(int pxWidthValue) {
        MyLogUtils.d("width2Time() offset = " + pxWidthValue);
        // A linear px-to-ms map in long arithmetic: 15000 * 270 / 1350 = 3000. Multiplying before
        // dividing means truncation happens only once, and a zero mAllThumbWidth throws
        // ArithmeticException.
        return mTotalTime * pxWidthValue / mAllThumbWidth;
    }

    /**
     * 毫秒值对应的缩率图宽度
     */
    private long time2Width(long time) {
        MyLogUtils.d("time2Width() time = " + time);
        // The inverse of width2Time: 1350 * 2000 / 15000 = 180 px; a zero mTotalTime throws
        // ArithmeticException.
        return mAllThumbWidth * time / mTotalTime;
    }

    /**
     * 获取左侧滚动按钮的最小移动的X
     */
    private int getStartBtnMinX() {
        MyLogUtils.d("getLeftBtnMaxIndex()");
        // At this x the selection's left edge, handle x + halfPadding, sits exactly on the strip
        // start.
        return thumbInitIndex - halfPadding;
    }

    /**
     * 获取右侧滚动按钮的最大X
     */
    private int getEndBtnMaxX() {
        MyLogUtils.d("getWindowEndIndex()");
        // At this x the selection's right edge, handle x + editBtnWidth - halfPadding, sits
        // exactly on the strip end, thumbInitIndex + mAllThumbWidth.
        return (thumbInitIndex + mAllThumbWidth) - editBtnWidth + halfPadding;
    }

    /**
     * 可选裁剪区域LeftX位置
     */
    private float getSetAreaLeftIndex() {
        MyLogUtils.d("getSetAreaLeftIndex()");
        // The start handle sits halfPadding to the left of the selection it bounds.
        return mViewBinding.ivSelectStart.getX() + halfPadding;
    }

    /**
     * 可选裁剪区域rightX位置
     */
    private float getSetAreaRightIndex() {
        MyLogUtils.d("getSetAreaRightIndex()");
        // The end handle's right side reaches halfPadding past the selection's right edge.
        return (mViewBinding.ivSelectEnd.getX() + editBtnWidth) - halfPadding;
    }

    public void setThumbIsReading(boolean thumbIsReading) {
        MyLogUtils.d("setThumbIsReading() thumbIsReading = " + thumbIsReading);
        // true lifts the touch and play blocks and fixes the strip width as thumbnail count times
        // dip2px(45); if that returns 135, 10 thumbnails give 1350. false blocks them again but
        // keeps the last width.
        this.thumbIsReading = thumbIsReading;
        if (thumbIsReading) {
            //计算全部缩率图宽度值
            mAllThumbWidth = (thumbData.size() * MyUiUtils.dip2px(45));
            MyLogUtils.d("setThumbIsReading() loading Finish thumbsWidth = " + mAllThumbWidth);
        }
    }

    /**
     * 回收内存
     */
    public void clearCache() {
        // Recycles every bitmap in thumbData; the list and adapter still hold them afterwards.
        if (thumbData != null && thumbData.size() > 0) {
            for (Bitmap b : thumbData) {
                b.recycle();
            }
        }
    }
}
