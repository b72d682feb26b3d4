package com.miremex.pmlzgj.videoedit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansosdk.videoeditor.VideoEditor;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.VideoTrimmerViewBinding;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.MyCmdList;
import com.miremex.pmlzgj.videoedit.listener.VideoTrimListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 视频裁剪控件：上面播放视频，下面是视频的帧条，帧条上拖动两端选出开始和结束；
 * trim 用视频引擎把选中的一段写成新文件，经 VideoTrimListener 报告开始、完成（新文件路径）与取消。
 */
public class VideoTrimmerView extends FrameLayout {
    /** 帧条上显示的帧数 */
    private static final int FRAME_COUNT = 10;
    /** 最短可选时长，毫秒 */
    private static final long MIN_SELECT_TIME = 1000;

    private final VideoTrimmerViewBinding mBinding;
    private final RangeSelectView mRangeView;
    private final FrameAdapter mFrameAdapter = new FrameAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VideoTrimListener mListener;
    private MediaPlayer mMediaPlayer;
    private String mVideoPath;
    private long mDuration;
    private long mStartTime;
    private long mEndTime;
    private boolean mIsMute;
    private Thread mFrameThread;

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = VideoTrimmerViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.rvVideoFramesContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvVideoFramesContent.setAdapter(mFrameAdapter);

        mRangeView = new RangeSelectView(context);
        mBinding.llSeekBarLayout.addView(mRangeView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRangeView.setOnRangeChangeListener((left, right, isStart) -> {
            mStartTime = (long) (left * mDuration);
            mEndTime = (long) (right * mDuration);
            updateSelectTime();
            // 拖动时画面跳到正在拖的那一端
            if (isPrepared()) {
                pauseVideo();
                mBinding.vvVideoContent.seekTo((int) (isStart ? mStartTime : mEndTime));
            }
        });

        mBinding.ivPlayBtn.setOnClickListener(v -> {
            if (mBinding.vvVideoContent.isPlaying()) {
                pauseVideo();
            } else {
                playVideo();
            }
        });
        mBinding.ivVoice.setOnClickListener(v -> {
            mIsMute = !mIsMute;
            applyVolume();
            mBinding.ivVoice.setImageResource(mIsMute ? R.drawable.ic_voice_no : R.drawable.ic_voice);
        });
    }

    public void setOnTrimVideoListener(VideoTrimListener listener) {
        mListener = listener;
    }

    /**
     * 打开视频：准备播放并取出帧条的图片。
     */
    public void initVideoByPath(String path) {
        mVideoPath = path;
        mBinding.vvVideoContent.setVideoPath(path);
        mBinding.vvVideoContent.setOnPreparedListener(mp -> {
            mMediaPlayer = mp;
            applyVolume();
            mDuration = mp.getDuration();
            mStartTime = 0;
            mEndTime = mDuration;
            mRangeView.setMinRange(mDuration > 0 ? Math.min(1f, MIN_SELECT_TIME * 1f / mDuration) : 0f);
            mBinding.tvTimeAll.setText(formatTime(mDuration));
            updateSelectTime();
            mBinding.vvVideoContent.seekTo(0);
        });
        mBinding.vvVideoContent.setOnCompletionListener(mp -> pauseVideo());
        loadFrames(path);
    }

    private boolean isPrepared() {
        return mMediaPlayer != null;
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            float volume = mIsMute ? 0f : 1f;
            try {
                mMediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                MyLogUtils.e("VideoTrimmerView setVolume", e);
            }
        }
    }

    /**
     * 在后台按时间均匀取 FRAME_COUNT 帧，取到一帧加一帧。
     */
    private void loadFrames(String path) {
        mFrameAdapter.clear();
        mFrameThread = new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durationMs = durationStr == null ? 0 : Long.parseLong(durationStr);
                long step = durationMs * 1000 / FRAME_COUNT;
                for (int i = 0; i < FRAME_COUNT; i++) {
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    Bitmap frame = retriever.getFrameAtTime(step * i + step / 2, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        continue;
                    }
                    Bitmap thumb = Bitmap.createScaledBitmap(frame, Math.max(1, frame.getWidth() / 4), Math.max(1, frame.getHeight() / 4), true);
                    if (thumb != frame) {
                        frame.recycle();
                    }
                    mHandler.post(() -> mFrameAdapter.add(thumb));
                }
            } catch (Exception e) {
                MyLogUtils.e("VideoTrimmerView loadFrames", e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    MyLogUtils.e("VideoTrimmerView release retriever", e);
                }
            }
        });
        mFrameThread.start();
    }

    private void playVideo() {
        if (!isPrepared()) {
            return;
        }
        int pos = mBinding.vvVideoContent.getCurrentPosition();
        if (pos < mStartTime || pos >= mEndTime - 100) {
            mBinding.vvVideoContent.seekTo((int) mStartTime);
        }
        mBinding.vvVideoContent.start();
        mBinding.ivPlayBtn.setImageResource(R.drawable.cut_video_pause);
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
    }

    private void pauseVideo() {
        if (mBinding.vvVideoContent.isPlaying()) {
            mBinding.vvVideoContent.pause();
        }
        mBinding.ivPlayBtn.setImageResource(R.drawable.cut_video_play);
        mHandler.removeCallbacks(mProgressRunnable);
    }

    /**
     * 播放中移动帧条上的位置标记，播到结束点停下。
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            long pos = mBinding.vvVideoContent.getCurrentPosition();
            if (pos >= mEndTime) {
                pauseVideo();
                mBinding.vvVideoContent.seekTo((int) mStartTime);
                pos = mStartTime;
            } else {
                mHandler.postDelayed(this, 50);
            }
            if (mDuration > 0) {
                View strip = mBinding.rvVideoFramesContent;
                float x = strip.getX() + strip.getWidth() * (pos * 1f / mDuration) - mBinding.ivPosition.getWidth() / 2f;
                mBinding.ivPosition.setX(x);
            }
        }
    };

    private void updateSelectTime() {
        mBinding.tvTimeInifo.setText("已选取" + formatTime(mEndTime - mStartTime));
    }

    private static String formatTime(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }

    /**
     * 把选中的一段写成新文件（后台运行）：先回调 onStartTrim，成功后在主线程回调 onFinishTrim(新文件)，
     * 失败回调 onCancel。
     */
    public void trim() {
        pauseVideo();
        if (mVideoPath == null || mEndTime <= mStartTime) {
            return;
        }
        if (mListener != null) {
            mListener.onStartTrim();
        }
        MyCmdList cmd = new MyCmdList();
        cmd.append("-ss").append(mStartTime / 1000f)
                .append("-t").append((mEndTime - mStartTime) / 1000f)
                .append("-i").append(mVideoPath)
                .append("-acodec").append("aac");
        new Thread(() -> {
            String out = new VideoEditor().executeAutoSwitch(cmd);
            mHandler.post(() -> {
                if (mListener == null) {
                    return;
                }
                if (out != null) {
                    mListener.onFinishTrim(out);
                } else {
                    mListener.onCancel();
                }
            });
        }).start();
    }

    public void onVideoPause() {
        pauseVideo();
    }

    /**
     * 页面销毁时调用：停播放、停取帧、回收帧图。
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mFrameThread != null) {
            mFrameThread.interrupt();
        }
        mBinding.vvVideoContent.stopPlayback();
        mMediaPlayer = null;
        mFrameAdapter.clear();
    }

    /**
     * 帧条的图片列表，每帧宽为帧条宽的 1/FRAME_COUNT。
     */
    private static class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Bitmap> mFrames = new ArrayList<>();

        void add(Bitmap bitmap) {
            mFrames.add(bitmap);
            notifyItemInserted(mFrames.size() - 1);
        }

        void clear() {
            mFrames.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int width = parent.getWidth() > 0 ? parent.getWidth() / FRAME_COUNT : ViewGroup.LayoutParams.WRAP_CONTENT;
            iv.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(mFrames.get(position));
        }

        @Override
        public int getItemCount() {
            return mFrames.size();
        }
    }

    /**
     * 帧条上的选择框：两端各一个把手，选中段外面盖半透明黑色；位置用 0-1 的比例表示。
     */
    private static class RangeSelectView extends View {
        interface OnRangeChangeListener {
            void onRangeChange(float left, float right, boolean isStart);
        }

        private final Paint mShadePaint = new Paint();
        private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mHandleWidth;
        private float mLeft = 0f;
        private float mRight = 1f;
        private float mMinRange = 0f;
        /** 0 没拖，1 左把手，2 右把手 */
        private int mDragging;
        private OnRangeChangeListener mListener;

        RangeSelectView(Context context) {
            super(context);
            mShadePaint.setColor(0x99000000);
            mFramePaint.setColor(Color.WHITE);
            mFramePaint.setStyle(Paint.Style.FILL);
            mHandleWidth = 12 * getResources().getDisplayMetrics().density;
        }

        void setOnRangeChangeListener(OnRangeChangeListener listener) {
            mListener = listener;
        }

        void setMinRange(float minRange) {
            mMinRange = minRange;
        }

        private float usableWidth() {
            return Math.max(1f, getWidth() - 2 * mHandleWidth);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float h = getHeight();
            float leftX = mHandleWidth + mLeft * usableWidth();
            float rightX = mHandleWidth + mRight * usableWidth();
            canvas.drawRect(0, 0, leftX - mHandleWidth, h, mShadePaint);
            canvas.drawRect(rightX + mHandleWidth, 0, getWidth(), h, mShadePaint);
            canvas.drawRect(leftX - mHandleWidth, 0, leftX, h, mFramePaint);
            canvas.drawRect(rightX, 0, rightX + mHandleWidth, h, mFramePaint);
            float line = mHandleWidth / 4;
            canvas.drawRect(leftX, 0, rightX, line, mFramePaint);
            canvas.drawRect(leftX, h - line, rightX, h, mFramePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float pos = (event.getX() - mHandleWidth) / usableWidth();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // 按下点离哪个把手近就拖哪个
                    mDragging = Math.abs(pos - mLeft) <= Math.abs(pos - mRight) ? 1 : 2;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (mDragging == 1) {
                        mLeft = Math.max(0f, Math.min(pos, mRight - mMinRange));
                    } else if (mDragging == 2) {
                        mRight = Math.min(1f, Math.max(pos, mLeft + mMinRange));
                    }
                    invalidate();
                    if (mDragging != 0 && mListener != null) {
                        mListener.onRangeChange(mLeft, mRight, mDragging == 1);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = 0;
                    return true;
                default:
                    return true;
            }
        }
    }
}
