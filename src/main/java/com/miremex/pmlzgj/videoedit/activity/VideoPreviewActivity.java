/*
 * Plays a GIF, audio file or video chosen by a path passed in the launching intent, in a
 * full-screen activity. initView picks which views to show from the path's extension, probes the
 * file with MediaInfo, and waits for the TextureView surface before building a MediaPlayer in play
 * and starting it through playcurrentVideo. While playing, a RequestTimerTask on a scheduled
 * executor polls the position every 50 ms to drive the progress bar, seek bar and elapsed-time
 * text. Tapping the video area toggles pause and resume, dragging the seek bar pauses and seeks,
 * and back, surface loss or destroy stop the player and shut the executor down.
 */
package com.miremex.pmlzgj.videoedit.activity;

import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lansosdk.videoeditor.MediaInfo;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityPreviewVideoBinding;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MyTimeUtils;
import com.miremex.pmlzgj.utils.executor.MyExecutorTools;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;

import java.io.IOException;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * gif 和 视屏预览
 */
public class VideoPreviewActivity extends BaseActivity<ActivityPreviewVideoBinding> {
    private String mVideoPath;
    private MediaInfo mMediaInfo;
    /**
     * Set from MediaInfo.prepare() in initView; when false the surface callback never creates a
     * MediaPlayer, so nothing plays.
     */
    private boolean isSupport = false;//视屏是否支持播放
    private ScheduledExecutorService mExecutorService;
    private MediaPlayer mMediaPlayer;
    private SurfaceTexture mSurfaceTexture;
    private RequestTimerTask mTimerTask;                //执行定时任务的类
    /**
     * Handle for the current polling schedule, kept so a new start can cancel the previous one.
     */
    private ScheduledFuture<?> mTimerFuture;
    /**
     * Compared with the video width in play to choose the display ratio.
     */
    private int mScreenWidth;

    @Override
    public ActivityPreviewVideoBinding initBinding() {
        return ActivityPreviewVideoBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void init() {
        // Turns off the base class's status bar handling so the status bar can be hidden for a
        // full-screen preview.
        isSetStatusBar = false;
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
    }

    @Override
    protected void initView() {
        setFitSystemWindow(false);
        Bundle extras = getIntent().getExtras();
        mVideoPath = extras.getString(VideoEditConstants.PRE_VIEW_PATH);
        // Without a path nothing is set up, including the surface listener, so the screen stays
        // blank.
        if (CommonUtils.isEmptyString(mVideoPath)) return;

        mExecutorService = MyExecutorTools.getSingleService();

        // The checks use contains, so the extension can appear anywhere in the path; only the mp3
        // check also matches upper case.
        if (mVideoPath.contains(".gif")) {
            mViewBinding.rlGif.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(this,mVideoPath,R.drawable.ic_welcome_icon,mViewBinding.ivGif);
        } else if (mVideoPath.contains(".mp3") || mVideoPath.contains(".MP3")) {
            mViewBinding.rlGif.setVisibility(View.GONE);
            mViewBinding.llProgress.setVisibility(View.GONE);
        } else {
            mViewBinding.rlGif.setVisibility(View.GONE);
            mViewBinding.llProgress.setVisibility(View.VISIBLE);
        }
        mScreenWidth = ScreenUtils.getScreenWidth();

        mMediaInfo = new MediaInfo(mVideoPath);
        MyLogUtils.d("initView() mVideoPath = " + mVideoPath);
        // If probing fails, a dialog is shown and isSupport stays false, which later stops play
        // from being called.
        if (!mMediaInfo.prepare()) {
            showHintDialog();
            isSupport = false;
        } else {
            isSupport = true;
            // Shows the total duration in the percent label before playback begins.
            mViewBinding.tvPercent.setText(MyTimeUtils.convertDuration(mMediaInfo.vDuration));
        }

        mViewBinding.videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The player needs a Surface, so it is built here rather than in initView.
                // playcurrentVideo then finds it not playing and starts it. For a GIF the player
                // is still created, but playcurrentVideo returns early.
                if (isSupport) {
                    mSurfaceTexture = surface;
                    play(new Surface(mSurfaceTexture));
                    playcurrentVideo();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Losing the surface ends playback for good: the polling executor is shut down and
                // the player is stopped and released.
                if (mExecutorService != null) {
                    mExecutorService.shutdown();
                    mExecutorService = null;
                }
                mSurfaceTexture = null;
                try {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                    }
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Toggles playback: a playing player is paused and the play icon shown; a paused one is
     * started and polling is rescheduled.
     */
    private void playcurrentVideo() {
        if (mVideoPath.contains(".gif")) return;
        if (null == mMediaPlayer) return;
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
        } else {
            mMediaPlayer.start();
            // The executor may have been shut down and nulled when the surface was destroyed, so a
            // fresh one is fetched.
            if (mExecutorService == null) {
                mExecutorService = MyExecutorTools.getSingleService();
            }
            // The old task and its future are cancelled first so only one poller updates the bars
            // at a time.
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            if (mTimerFuture != null) {
                mTimerFuture.cancel(false);
            }

            mTimerTask = new RequestTimerTask();
            // Runs at once and then every 50 ms, so about 20 progress updates a second.
            mTimerFuture = mExecutorService.scheduleAtFixedRate(mTimerTask, 0, 50, TimeUnit.MILLISECONDS);
            mViewBinding.ivPlay.setVisibility(View.GONE);

        }
    }

    @Override
    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(v-> onBackPressed());
        mViewBinding.rlVideo.setOnClickListener(v -> playcurrentVideo());

        mViewBinding.playSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds because play sets the bar's max to the player
                // duration. Only user drags seek, so the timer's own setProgress calls don't loop
                // back into seekTo.
                if (fromUser && mMediaPlayer != null) {
                    mMediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging pauses playback and shows the play icon; playback resumes only when
                // rlVideo is tapped.
                mViewBinding.ivPlay.setVisibility(View.VISIBLE);
                mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * Created on the activity's thread during construction, so posted runnables run on the main
     * thread.
     */
    Handler handler = new Handler();
    //设置计时器
    class RequestTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                if (mMediaPlayer != null) {
                    int currentPosition = mMediaPlayer.getCurrentPosition();
                    mViewBinding.progress.setProgress(currentPosition);
                    mViewBinding.playSeekbar.setProgress(currentPosition);
                    handler.post(()->{
                        // Checked again inside the posted runnable because the player may have
                        // been closed before it runs.
                        if (mMediaPlayer != null) {
                            mViewBinding.tvStart.setText(MyTimeUtils.convertDuration(currentPosition));
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any failure while polling, such as querying a player that was stopped or
                // released, closes the video.
                closeVideo();
            }
        }
    }


    private void showHintDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("抱歉，暂时不支持当前视频格式")
                .setPositiveButton("确定", (dialog, which) -> {

                }).show();
    }


    private void play(Surface surface) {
        if (mVideoPath == null) return;
        // Each call builds a new player. Preparing happens synchronously here, so duration and
        // video size are ready once prepare returns.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mMediaPlayer.setOnCompletionListener(mp -> {
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
        });

        try {
            mMediaPlayer.setDataSource(mVideoPath);
            mMediaPlayer.setSurface(surface);
            mMediaPlayer.prepare();
            // Screen orientation follows the video's shape as reported by MediaInfo.
            if (mMediaInfo.isPortVideo()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // For example, a 1080-wide screen and a 720-wide video give ratio 2; a 1920-wide video
            // gives ratio 0.
            if (mScreenWidth > mMediaInfo.vWidth) {
                mViewBinding.videoView.setDispalyRatio(2);
            } else {
                mViewBinding.videoView.setDispalyRatio(0);
            }
            mViewBinding.videoView.setVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
            mViewBinding.videoView.requestLayout();

            mViewBinding.progress.setMax(mMediaPlayer.getDuration());
            mViewBinding.playSeekbar.setMax(mMediaPlayer.getDuration());

        } catch (IOException e) {
            e.printStackTrace();
            // On failure the player is released and nulled, so playcurrentVideo and the seek
            // listener do nothing afterwards.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    @Override
    public void onBackPressed() {
        // The player is stopped after the base back handling runs.
        super.onBackPressed();
        closeVideo();
    }

    /**
     * Nulling the field after release makes later calls do nothing and stops the timer from using
     * the player.
     */
    private void closeVideo() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Wrapped in a try because stop can throw if the player is in a state that doesn't
            // allow it, and the executor must still be shut down below.
            closeVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService = null;
        }
        super.onDestroy();
    }
}
