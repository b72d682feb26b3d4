/*
 * Lets the user preview a video and build a new file from it with three settings: an added music
 * track, a left-right or up-down mirror, and a playback speed. A build always restarts from the
 * original file and runs up to three steps in a fixed order. First the music mix
 * (saveMusicHandler), then the mirror (handleVideo), then the speed change (startSpeed). The
 * success handler of each step starts the next one. The last step either shows the result in the
 * preview or exports it through copyNewFile. mPath holds the current working file, and
 * createConfigStr records the settings of the last finished build so the save button can tell
 * whether a rebuild is needed.
 */
package com.miremex.pmlzgj.videoedit.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.ActivityOtherFunBinding;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.record.media.MediaScannerConnectionUtils;
import com.miremex.pmlzgj.record.view.widget.HorizontalProgressDialog;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MyTimeUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.MyMusicUtils;
import com.miremex.pmlzgj.videoedit.MyTrackUtils;
import com.miremex.pmlzgj.videoedit.OnMyEditorListener;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.miremex.pmlzgj.videoedit.VideoMarkerEditor;
import com.miremex.pmlzgj.videoedit.widget.VideoPreviewView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc : 其他功能包括 加背景音乐、设置镜像、变速
 */
public class OtherFunctionActivity extends BaseVideoEditActivity<ActivityOtherFunBinding> implements BaseVideoEditActivity.ExitCallBack {

    /**
     * The VideoView's own player, captured in the prepared callback of initVideoView; it stays
     * null until the preview has prepared once.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Toggled by the voice button; when set, playback starts with both the video and the music at
     * volume zero.
     */
    private boolean mIsSilence = false;
    /**
     * mPath is the file that the preview and the next build step read; mPath1 and mPath2 keep the
     * latest left-right and up-down mirror outputs.
     */
    private String mPath, mPath1, mPath2;
    /**
     * The file handed in through the intent; every rebuild starts again from it.
     */
    private String mOriginPath;
    /** Last file copied out by the mirror or speed save button; it belongs to the user. */
    private String mExportPath;
    /**
     * Latest speed outputs for 0.25x, 0.5x, 2.0x and 4.0x respectively; 1.0x has no slot because
     * it needs no conversion.
     */
    private String mSpeedPath1, mSpeedPath2, mSpeedPath3, mSpeedPath4;
    private boolean haveMakeVideo;
    /**
     * Runs the mirror commands and is passed to the speed conversion; its progress listener is set
     * in initAllView.
     */
    private VideoMarkerEditor mEditor = new VideoMarkerEditor();
    /**
     * 0 is no mirror, 1 is left-right and 2 is up-down; handleVideo receives type 0 for 1 and type
     * 1 for 2.
     */
    private int mMirrorType = 0;
    /**
     * Each build step creates this dialog, then dismisses and nulls it when it ends. Success
     * handlers only go on to the next step while it is non-null.
     */
    HorizontalProgressDialog mHorizontalProgress;
    /**
     * Looping player for the chosen music, created in onEventMainThread and released when the
     * music changes or the screen is destroyed.
     */
    MediaPlayer mMusicPlayer;

    /**
     * One of 0.25, 0.5, 1.0, 2.0 or 4.0, set from speed ticks 1 to 5.
     */
    private float mSpeed = 1.0f;
    //说明是否点保存按钮
    boolean isClickSave = false;
    /**
     * Has the form music + "_" + mirror + "_" + speed. For example, no music, left-right mirror
     * and 2x speed give "_1_2.0". An empty string marks that no build has finished since the last
     * reset.
     */
    String createConfigStr = "";
    /**
     * Both range from 0 to 1, taken from the two sliders, and are passed to the music mixer as
     * well as to the preview players.
     */
    private float mVideoVolume = 1.0F, mMusicVolume = 0.5F;

    @Override
    public ActivityOtherFunBinding initBinding() {
        return ActivityOtherFunBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        // Requires the launching intent to carry extras with a "path" string; getExtras() returns
        // null otherwise and this line throws.
        mPath = getIntent().getExtras().getString("path");
        mOriginPath = mPath;
        // The baseline is "_0_1.0" (empty name, mirror 0, speed 1.0), so isConfigChange reports no
        // change until the user edits something.
        createConfigStr = selectMusicName + "_" + mMirrorType + "_" + mSpeed;
        initAllView();
        setStatusBar(R.color.main_theme_color_8347fc, false);
    }

    /**
     * Points the preview at path and installs its listeners. With isPlay false the preview starts
     * and then stops 50 ms later; with isPlay true it keeps playing. Callers pass each new build
     * result here, which also makes it mPath.
     */
    private void initVideoView(String path, boolean isPlay) {
        mPath = path;
        mViewBinding.videoView.setVideoPath(mPath);
        mViewBinding.videoView.requestFocus();
        mViewBinding.videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            ViewGroup.LayoutParams layoutParams = mViewBinding.videoView.getLayoutParams();
            int mVideoWidth = mediaPlayer.getVideoWidth();
            int mVideoHeight = mediaPlayer.getVideoHeight();
            int max_width = ScreenUtils.getScreenWidth();
            int max_height = ScreenUtils.getScreenHeight();
            // The ratio is short side over long side, so it is at most 1 whatever the orientation.
            float videoRatio = mVideoWidth * 1.0f / mVideoHeight;
            if (videoRatio > 1) {
                videoRatio = mVideoHeight * 1.0f / mVideoWidth;
            }
            // Example on a 1080x2340 screen with a 1920x1080 video: ratio 0.5625 and calHeight
            // 1316. That exceeds 1080, so the view becomes 1080 wide and 1080*2340/1316 = 1920
            // high. When calHeight fits the width, only the tablet flag changes the layout.
            int calHeight = (int) (max_height * videoRatio);
            if (calHeight > max_width) {
                layoutParams.width = max_width;
                layoutParams.height = max_width * max_height / calHeight;
            } else if (VideoPreviewView.isTable) {
                layoutParams.width = calHeight;
                layoutParams.height = max_height;
            }
            mMediaPlayer = mediaPlayer;
            mediaPlayer.setScreenOnWhilePlaying(true);
            mViewBinding.videoView.setLayoutParams(layoutParams);
            mViewBinding.videoView.start();
            // The video was just started, so a non-playing preview is paused 50 ms later instead
            // of playing on.
            if (!isPlay) {
                new Handler().postDelayed(() -> {
                    mViewBinding.videoView.pause();
                }, 50);
            } else {
                mViewBinding.ivPlay.setImageResource(R.drawable.ic_float_pause_main);
                // Only the music volume is set here; the music player itself is not started by
                // this callback.
                if (mMusicPlayer != null) {
                    if (!mIsSilence) {
                        mMusicPlayer.setVolume(mMusicVolume, mMusicVolume);
                    } else {
                        mMusicPlayer.setVolume(0F, 0F);
                    }
                }
            }
        });
        // Pauses the music as well, so the looping music track stops when the video reaches its
        // end.
        mViewBinding.videoView.setOnCompletionListener(mediaPlayer -> {
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
        });
    }

    private void initAllView() {
        mViewBinding.incTopBar.tvTitleContent.setText("其他功能");
        mViewBinding.incTopBar.tvTitleContent.setTextColor(Color.parseColor("#ffffff"));
        initVideoView(mPath, false);
        // The editor may report progress off the main thread, so the dialog update is posted to
        // the UI thread; nothing happens when no dialog is open.
        mEditor.setOnProgessListener((message, progress) -> {
            if (mHorizontalProgress != null) {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHorizontalProgress.setProgress(progress);
                    }
                });
            }
        });
        // Changing the mirror only pauses playback and records the type; no file is produced until
        // a build or a save runs.
        mViewBinding.radioGroupMirror.setOnCheckedChangeListener((group, checkedId) -> {
            if (mViewBinding.videoView.isPlaying()) {
                mViewBinding.videoView.pause();
                mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
                if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                    mMusicPlayer.pause();
                }
            }
            switch (checkedId) {
                case R.id.mirror_no:
                    mMirrorType = 0;
                    break;
                case R.id.mirror_lr:
                    mMirrorType = 1;
                    break;
                case R.id.mirror_ud:
                    mMirrorType = 2;
                    break;
            }
        });
        addRightBtn();
        initMusicView();
        initSpeedView();
    }

    private void initSpeedView() {
        // Five tick labels for the speed seek bar; onStopTrackingTouch maps progress 1 to 5 onto
        // these speeds.
        String[] titles = new String[]{"0.25x", "0.5x", "1.0x", "2.0x", "4.0x"};
        mViewBinding.issSeekBar.customTickTexts(titles);
        mViewBinding.issSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                int process = seekBar.getProgress();
                if (mViewBinding.videoView.isPlaying()) {
                    mViewBinding.videoView.pause();
                    mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
                    if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                        mMusicPlayer.pause();
                    }
                }
                // Any progress value outside 1 to 5 leaves mSpeed unchanged.
                switch (process) {
                    case 1:
                        mSpeed = 0.25f;
                        break;
                    case 2:
                        mSpeed = 0.5f;
                        break;
                    case 3:
                        mSpeed = 1.0f;
                        break;
                    case 4:
                        mSpeed = 2.0f;
                        break;
                    case 5:
                        mSpeed = 4.0f;
                        break;
                }
            }
        });
    }

    private void initMusicView() {
        mViewBinding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mViewBinding.tvPercent1.setText(progress + "%");
                // Example: slider 50 gives 0.5. The value is applied to the preview at once and is
                // also the video volume used by the music mixer.
                mVideoVolume = progress / 100.0F;
                mMediaPlayer.setVolume(mVideoVolume, mVideoVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mViewBinding.seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mViewBinding.tvPercent2.setText(progress + "%");
                // The value is stored even when no music is chosen, so it applies once a music
                // player is created.
                mMusicVolume = progress / 100.0F;
                if (mMusicPlayer != null) {
                    mMusicPlayer.setVolume(mMusicVolume, mMusicVolume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Toggles only the music player. Starting the music pauses a playing video, so the track
        // can be heard alone.
        mViewBinding.ivMusicPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMusicPlayer != null) {
                    if (mMusicPlayer.isPlaying()) {
                        mViewBinding.ivMusicPlay.setImageResource(R.drawable.ic_play4);
                        mMusicPlayer.pause();
                    } else {
                        mViewBinding.ivMusicPlay.setImageResource(R.drawable.ic_float_pause_main);
                        mMusicPlayer.start();
                        if (mViewBinding.videoView.isPlaying()) {
                            mViewBinding.videoView.pause();
                            mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
                        }
                    }
                } else {
                    ToastUtils.showShortToast("您还没有选择背景音乐");
                }
            }
        });
    }

    /**
     * Adds a text "保存" button to the top bar and wires it to export.
     */
    private void addRightBtn() {
        TextView rightBtn = new TextView(this);
        rightBtn.setText("保存");
        rightBtn.setTextColor(Color.WHITE);
        rightBtn.setTextSize(12f);
        rightBtn.setPadding(MyUiUtils.dip2px(10), MyUiUtils.dip2px(5), MyUiUtils.dip2px(10), MyUiUtils.dip2px(5));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(MyUiUtils.getColor(R.color.main_theme_color_8347fc));
        gradientDrawable.setCornerRadius(MyUiUtils.dip2px(0));
        rightBtn.setBackground(gradientDrawable);
        mViewBinding.incTopBar.rlRightBtn.addView(rightBtn);
        mViewBinding.incTopBar.rlRightBtn.setPadding(0, 0, MyUiUtils.dip2px(17), 0);
        mViewBinding.incTopBar.rlRightBtn.setVisibility(View.VISIBLE);
        mViewBinding.incTopBar.rlRightBtn.setOnClickListener(v -> {
            // isConfigChange also stores the new settings. When they differ from the last build, a
            // rebuild runs with isSave true, so its final step exports. Otherwise mPath already
            // matches the settings and is copied out directly.
            if (isConfigChange()) {
                createNewVideo(true);
            } else {
                copyNewFile();
            }
        });
    }

    /**
     * Returns {width, height} of the video at path. SneakyThrows rethrows checked exceptions
     * without declaring them, and parseInt throws when a dimension is missing from the metadata.
     */
    @SneakyThrows
    private int[] getWidthHeight(String path) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(path);
        String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        retr.release();
        return new int[]{Integer.parseInt(width), Integer.parseInt(height)};
    }

    /**
     * Scans the tracks of mPath and returns true at the first track whose MIME type starts with
     * "audio/". It returns false when there is none or when the file cannot be opened.
     */
    private boolean isHaveAudio() {
        //判断有没有声音
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(mPath);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                final String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio/")) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Converts mPath into outPutPath at mSpeed. With deleteLast true, mPath is an intermediate
     * file that is deleted once the conversion succeeds.
     */
    private void startSpeed(String outPutPath, boolean deleteLast) {
        mHorizontalProgress = new HorizontalProgressDialog(this, "变速处理中...");
        Log.e("TAGxx", "mSpeed:" + mSpeed);
        Log.e("TAGxx", "savePath:" + outPutPath);
        Log.e("TAGxx", "mPath:" + mPath);

        File file = new File(mPath);
        if (file.exists()) {
            System.out.println("111");
        }

        // The dimensions are read on the calling thread before the work is scheduled and passed to
        // the conversion.
        int[] widthHeight = getWidthHeight(mPath);
        int speedMode = 0;
        // Mode 1 is chosen for files without an audio track, mode 0 otherwise.
        if (!isHaveAudio()) {
            speedMode = 1;
        }
        OnMyEditorListener listener = new OnMyEditorListener() {
            @Override
            public void onSuccess() {
                OtherFunctionActivity.this.runOnUiThread(() -> {
                    // The input is deleted here, before mPath is reassigned below, so the
                    // intermediate file does not linger.
                    if (deleteLast && new File(mPath).exists()) {
                        new File(mPath).delete();
                    }
                    if (mHorizontalProgress != null) {
                        if (mHorizontalProgress.isDialogShow()) {
                            mHorizontalProgress.dismiss();
                        }
                        mHorizontalProgress = null;
                        // Settings are recorded only after the final step succeeds, so a failure
                        // leaves createConfigStr empty.
                        createConfigStr = selectMusicName + "_" + mMirrorType + "_" + mSpeed;
                        // Kept per speed for the speed save button, which copies the chosen speed's
                        // file.
                        if (mSpeed == 0.25f) {
                            mSpeedPath1 = outPutPath;
                        } else if (mSpeed == 0.5f) {
                            mSpeedPath2 = outPutPath;
                        } else if (mSpeed == 2.0f) {
                            mSpeedPath3 = outPutPath;
                        } else if (mSpeed == 4.0f) {
                            mSpeedPath4 = outPutPath;
                        }
                        // For a save, mPath becomes the output and is exported. For a preview,
                        // initVideoView makes the output mPath and plays it.
                        if (isClickSave) {
                            mPath = outPutPath;
                            copyNewFile();
                        } else {
                            initVideoView(outPutPath, true);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                OtherFunctionActivity.this.runOnUiThread(() -> {
                    ToastUtils.showShortToast("变速失败，请重试");
                    if (mHorizontalProgress != null) {
                        if (mHorizontalProgress.isDialogShow()) {
                            mHorizontalProgress.dismiss();
                        }
                        mHorizontalProgress = null;
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                OtherFunctionActivity.this.runOnUiThread(() -> {
                    if (mHorizontalProgress != null) {
                        // The engine reports a fraction, so 0.37 becomes 37; values above 100 are
                        // not shown.
                        int mProgress = (int) (progress * 100);
                        if (mProgress <= 100) {
                            mHorizontalProgress.setProgress(mProgress);
                        }
                    }
                });

            }
        };
        // The engine runs on the single scheduler and answers with its result code, 0 when the
        // file is made; the listener hears of the outcome from here.
        Flowable.just(speedMode).map(mode -> MyMusicUtils.speedNewFfmpeg(mEditor, mPath, outPutPath, mSpeed, mode, widthHeight[0], widthHeight[1], listener))
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)).subscribe(result -> {
            if (result == 0) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, throwable -> listener.onFailure());
    }

    /**
     * Wires the two music buttons.
     */
    private void musicListener() {
        //选择背景音乐
        mViewBinding.addMusic.setOnClickListener(v -> {
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", mPath);
            openActivity(SelectMusicActivity.class, bundle);
        });

        //保存视频
        mViewBinding.addVideoMusic.setOnClickListener(v -> saveMusicHandler());
    }

    /**
     * Mirrors savePath, horizontally for type 0 and vertically for type 1, then continues to the
     * speed step when mSpeed is not 1.0. It returns before any work, with no dialog, when the file
     * cannot be opened.
     */
    private void handleVideo(String savePath, int type, boolean deleteLast) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        MyLogUtils.d("handleVideo() path = " + savePath + "; type = " + type);
        try {
            mediaExtractor.setDataSource(savePath);
        } catch (IOException e) {
            e.printStackTrace();
            return; // 这个方法无法获取时长，肯定是出问题了
        }
        int trackIndex = MyTrackUtils.selectVideoTrack(mediaExtractor);// 源文件都是视频出身，所以流中肯定有视频
        MediaFormat inputFormat = mediaExtractor.getTrackFormat(trackIndex);
        // 获取视频的总时长，一般时长都为float类型,所以这里需要将它变换一下
        long duration = inputFormat.getLong(MediaFormat.KEY_DURATION); // 单位：微秒
        // Microseconds to seconds: 12,500,000 µs becomes 12.5 s, which the mirror command receives
        // together with the path.
        float totalTime = duration / 1000.0f / 1000;
        mediaExtractor.release();
        mHorizontalProgress = new HorizontalProgressDialog(this, "镜像处理中...");
        // The editor call runs on the single scheduler and yields the output path; the handler
        // below runs on the main thread.
        Flowable.just(savePath).map(path -> {
            if (type == 0) {
                return mEditor.executeVideoMirrorH(path, totalTime);
            } else {
                return mEditor.executeVideoMirrorV(path, totalTime);
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)).subscribe(resultPath -> {
            if (mHorizontalProgress != null) {
                if (mHorizontalProgress.isDialogShow()) {
                    mHorizontalProgress.dismiss();
                }
                mHorizontalProgress = null;
            }
            // With deleteLast true, the input is the music mix produced earlier in this build and
            // is removed now that the mirror exists.
            if (deleteLast && new File(savePath).exists()) {
                new File(savePath).delete();
            }
            String savePath2 = RecordConstants.TEMP_SAVE_PATH + "/video_" + System.currentTimeMillis() + ".mp4";
            // The editor's output is copied to a fresh timestamped temp file, and only that copy
            // becomes mPath. When the copy fails nothing further happens.
            boolean copy = FileUtils.copy(resultPath, savePath2);
            if (copy) {
                mPath = savePath2;
                // Kept per mirror for the mirror save button, which copies the chosen mirror's
                // file.
                if (type == 0) {
                    mPath1 = mPath;
                } else {
                    mPath2 = mPath;
                }
                // mSpeed is only ever assigned exact literals, so the equality test against 1.0 is
                // reliable.
                if (mSpeed == 1.0) {
                    createConfigStr = selectMusicName + "_" + mMirrorType + "_" + mSpeed;
                    if (isClickSave) {
                        //点的保存按钮，保存文件到相册
                        copyNewFile();
                    } else {
                        //刷新到视频预览中
                        initVideoView(mPath, true);
                    }
                } else {
                    // deleteLast is true, so the mirrored copy is deleted once the speed
                    // conversion succeeds.
                    String output = RecordConstants.TEMP_SAVE_PATH + "/video_" + System.currentTimeMillis() + ".mp4";
                    startSpeed(output, true);
                }
            }
        }, (Throwable throwable) -> {
            // On failure the dialog is only dismissed; createConfigStr stays empty, so the next
            // click rebuilds.
            MyLogUtils.e("镜像处理出错", throwable);
            Log.v("ffmpegLogInfo", "对话框消失，出异常了" + throwable.getMessage());
            if (mHorizontalProgress != null) {
                if (mHorizontalProgress.isDialogShow()) {
                    mHorizontalProgress.dismiss();
                }
                mHorizontalProgress = null;
            }
        });
    }

    /**
     * Final export: copies mPath into the video edit folder, deletes the working file in the
     * background unless it is the user's export and, if it differs, the original too. It then
     * rescans the copy so it shows in the gallery.
     */
    private void copyNewFile() {
        // The export name comes from MyTimeUtils.formatNow() under the video edit folder.
        String savePath = RecordConstants.SCREEN_VIDEOEDIT_PATH + "/video_" + MyTimeUtils.formatNow() + ".mp4";
        boolean copy = FileUtils.copy(mPath, savePath);
        if (copy) {
            Flowable
                    .just(mPath)
                    .map(path -> !path.equals(mExportPath) && FileUtils.delete(path))
                    .subscribeOn(Schedulers.io())
                    .to(RxLife.toMain(this))
                    .subscribe(aBoolean -> {
                        // Runs on the main thread after the background delete, whatever its
                        // result.
                        if (!mPath.equals(mOriginPath)) {
                            new File(mOriginPath).delete();
                        }
                    }, throwable -> {
                        MyLogUtils.e("创建出错", throwable);
                    });
            MediaScannerConnectionUtils.refresh(this, savePath);
            showLockFileDialog(savePath);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v -> onBackPressed());
        mViewBinding.ivPlay.setOnClickListener(v -> playOrPauseVideo());
        // Unmuting sets the video volume back to 1.0, not to the slider value in mVideoVolume. The
        // icon changes only once the preview player exists.
        mViewBinding.ivVoice.setOnClickListener(v -> {
            mIsSilence = !mIsSilence;
            if (mMediaPlayer != null) {
                if (!mIsSilence) {
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                } else {
                    mMediaPlayer.setVolume(0f, 0f);
                }
                mViewBinding.ivVoice.setImageResource(mIsSilence ? R.drawable.ic_voice_no : R.drawable.ic_voice);
            }
        });

        //镜像自动保存视频
        mViewBinding.mirrorStart.setOnClickListener(v -> {
            if (mViewBinding.videoView.isPlaying()) {
                mViewBinding.videoView.pause();
                mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
                if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                    mMusicPlayer.pause();
                }
            }
            // The source file depends on the current mirror choice. After a successful copy, the
            // previous mPath is deleted unless it is the original, and mPath points at the saved
            // copy.
            String savePath = RecordConstants.SCREEN_VIDEO_PATH + "video_" + MyTimeUtils.formatNow() + ".mp4";
            String sourcePath;
            if (mMirrorType == 0) {
                sourcePath = mPath;
            } else if (mMirrorType == 1) {
                sourcePath = mPath1;
            } else {
                sourcePath = mPath2;
            }
            boolean copy = FileUtils.copy(sourcePath, savePath);
            if (copy) {
                Flowable
                        .just(mPath)
                        .map(path -> !path.equals(mOriginPath) && FileUtils.delete(path))
                        .subscribeOn(Schedulers.io())
                        .to(RxLife.toMain(this))
                        .subscribe(aBoolean -> {
                        }, throwable -> {
                            MyLogUtils.e("删除临时裁切文件出错", throwable);
                        });
                // Causes onDestroy to post event CLOSE_VIDEO_EDIT_VIEW.
                haveMakeVideo = true;
                MediaScannerConnectionUtils.refresh(this, savePath);
                showLockFileDialog(savePath, "2");
                mPath = savePath;
                mExportPath = savePath;
            }
        });
        musicListener();
        speedListener();
        //创建新视频、最后创建视频走这个方法
        mViewBinding.createPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean configChange = isConfigChange();
                if (configChange) {
                    createNewVideo(false);
                } else {
                    // Settings unchanged and equal to the defaults ("_0_1.0": no music, no mirror,
                    // 1.0x) means there is nothing to build, so only a toast is shown.
                    if (createConfigStr.equals("_0_1.0")) {
                        ToastUtils.showLongToast("请选择音乐或者选择镜像设置或者播放倍数");
                        return;
                    }
                    // The settings match the last build, so a confirmation dialog is shown instead
                    // of rebuilding.
                    showConfirmCreDialog(OtherFunctionActivity.this);
                }
            }
        });
    }

    /**
     * Starts a build from the original file. isSave decides whether the final step exports the
     * result (copyNewFile) or previews it. Music, when chosen, runs first through saveMusicHandler
     * and chains the mirror and speed steps. Without music the mirror step leads and chains the
     * speed step, and with no mirror the speed step runs alone.
     */
    public void createNewVideo(boolean isSave) {
        this.isClickSave = isSave;
        // Cleared until a step succeeds, so an aborted build is rebuilt on the next click.
        createConfigStr = "";
        // The current working file is discarded before the reset unless it is the original or the
        // user's exported copy.
        if (!mPath.equals(mOriginPath) && !mPath.equals(mExportPath)) {
            if (new File(mPath).exists()) {
                new File(mPath).delete();
            }
        }
        mPath = mOriginPath;
        if (TextUtils.isEmpty(selectMusicName)) {
            if (mMirrorType == 0) {
                // With every setting at its default there is no step to run. A save exports the
                // original directly, and a preview does nothing.
                if (mSpeed == 1.0) {
                    createConfigStr = selectMusicName + "_" + mMirrorType + "_" + mSpeed;
                    if (isSave && createConfigStr.equals("_0_1.0")) {
                        copyNewFile();
                    }
                } else {
                    String output = RecordConstants.TEMP_SAVE_PATH + "/video_" + System.currentTimeMillis() + ".mp4";
                    startSpeed(output, false);
                }
            } else if (mMirrorType == 1) {
                // deleteLast is false here because the input is the original, which must be kept
                // for later rebuilds.
                handleVideo(mPath, 0, false);
            } else if (mMirrorType == 2) {
                handleVideo(mPath, 1, false);
            }
        } else {
            saveMusicHandler();
        }
    }

    /**
     * Returns true and stores the new settings when they differ from createConfigStr. A second
     * call in a row therefore returns false, for example "_1_2.0" then "_1_2.0".
     */
    private boolean isConfigChange() {
        String newConfigStr = selectMusicName + "_" + mMirrorType + "_" + mSpeed;
        if (createConfigStr.equals(newConfigStr)) {
            return false;
        }
        createConfigStr = newConfigStr;
        return true;
    }

    /**
     * Save button for speed. It copies the stored output for the chosen speed, or mPath at 1.0x,
     * into the video folder. It then deletes the previous mPath in the background unless it is the
     * original, and makes the copy both mPath and mExportPath.
     */
    private void speedListener() {
        mViewBinding.tvStart.setOnClickListener(v -> {
            if (mViewBinding.videoView.isPlaying()) {
                mViewBinding.videoView.pause();
                mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
                if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                    mMusicPlayer.pause();
                }
            }
            String savePath = RecordConstants.SCREEN_VIDEO_PATH + "/video_" + MyTimeUtils.formatNow() + ".mp4";
            String sourcePath;
            if (mSpeed == 0.25f) {
                sourcePath = mSpeedPath1;
            } else if (mSpeed == 0.5f) {
                sourcePath = mSpeedPath2;
            } else if (mSpeed == 2.0f) {
                sourcePath = mSpeedPath3;
            } else if (mSpeed == 4.0f) {
                sourcePath = mSpeedPath4;
            } else {
                sourcePath = mPath;
            }
            boolean copy = FileUtils.copy(sourcePath, savePath);
            if (copy) {
                Flowable
                        .just(mPath)
                        .map(path -> {
                            return !path.equals(mOriginPath) && FileUtils.delete(path);
                        })
                        .subscribeOn(Schedulers.io())
                        .to(RxLife.toMain(this))
                        .subscribe(aBoolean -> {
                        }, throwable -> {
                            MyLogUtils.e("删除临时裁切文件出错", throwable);
                        });
                haveMakeVideo = true;
                MediaScannerConnectionUtils.refresh(this, savePath);
                showLockFileDialog(savePath, "2");
                mPath = savePath;
                mExportPath = savePath;
            }
        });
    }

    /**
     * Toggles the preview; pausing also pauses a playing music track.
     */
    private void playOrPauseVideo() {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
        } else {
            mViewBinding.videoView.start();
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_float_pause_main);
            if (mMusicPlayer != null) {
                if (!mIsSilence) {
                    mMusicPlayer.setVolume(mMusicVolume, mMusicVolume);
                } else {
                    mMusicPlayer.setVolume(0F, 0F);
                }
                mMusicPlayer.start();
            }
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mViewBinding.ivMusicPlay.setImageResource(R.drawable.ic_play4);
                mMusicPlayer.pause();
            }
        }
    }

    /**
     * Toggles the video after a music change, applying the slider volumes to both players, or zero
     * for both when muted. The music player is only paused here, never started.
     */
    private void playOrPauseMusicVideo() {//音乐和视频一起播放或暂停
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
        } else {
            mViewBinding.videoView.start();
            if (!mIsSilence) {
                // Needs the preview player to have prepared already, because mMediaPlayer is used
                // without a null check.
                mMediaPlayer.setVolume(mVideoVolume, mVideoVolume);
            } else {
                mMediaPlayer.setVolume(0f, 0f);
            }
            if (mMusicPlayer != null) {
                if (!mIsSilence) {
                    mMusicPlayer.setVolume(mMusicVolume, mMusicVolume);
                } else {
                    mMusicPlayer.setVolume(0F, 0F);
                }
            }
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_float_pause_main);
        }
    }

    private void autoSaveMirror() {
        String savePath = RecordConstants.SCREEN_VIDEO_PATH + "video_" + MyTimeUtils.formatNow() + ".mp4";
        String sourcePath;
        if (mMirrorType == 0) {
            sourcePath = mPath;
        } else if (mMirrorType == 1) {
            sourcePath = mPath1;
        } else {
            sourcePath = mPath2;
        }
        boolean copy = FileUtils.copy(sourcePath, savePath);
        if (copy) {
            Flowable
                    .just(mPath)
                    .map(path -> {
                        return FileUtils.delete(path);
                    })
                    .subscribeOn(Schedulers.io())
                    .to(RxLife.toMain(this))
                    .subscribe(aBoolean -> {
                    }, throwable -> {
                        MyLogUtils.e("删除临时裁切文件出错", throwable);
                    });
            haveMakeVideo = true;
            MediaScannerConnectionUtils.refresh(this, savePath);
            showLockFileDialog(savePath, "2");
            mPath = savePath;
        }
    }

    private void autoSaveSpeed() {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
        }
        String savePath = RecordConstants.SCREEN_VIDEO_PATH + "/video_" + MyTimeUtils.formatNow() + ".mp4";
        String sourcePath;
        if (mSpeed == 0.25f) {
            sourcePath = mSpeedPath1;
        } else if (mSpeed == 0.5f) {
            sourcePath = mSpeedPath2;
        } else if (mSpeed == 2.0f) {
            sourcePath = mSpeedPath3;
        } else if (mSpeed == 4.0f) {
            sourcePath = mSpeedPath4;
        } else {
            sourcePath = mPath;
        }
        boolean copy = FileUtils.copy(sourcePath, savePath);
        if (copy) {
            Flowable
                    .just(mPath)
                    .map(path -> {
                        return FileUtils.delete(path);
                    })
                    .subscribeOn(Schedulers.io())
                    .to(RxLife.toMain(this))
                    .subscribe(aBoolean -> {
                    }, throwable -> {
                        MyLogUtils.e("删除临时裁切文件出错", throwable);
                    });
            haveMakeVideo = true;
            MediaScannerConnectionUtils.refresh(this, savePath);
            showLockFileDialog(savePath, "2");
            mPath = savePath;
        }
    }

    /**
     * Pauses and releases both players and closes any open dialog. Nulling the dialog also stops
     * pending step callbacks from chaining further, since they check it first.
     */
    @Override
    protected void onDestroy() {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
        }
        if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
            mMusicPlayer.pause();
        }
        if (mMusicPlayer != null) {
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        // stop() can throw in some player states; the catch still releases the player.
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
        if (mHorizontalProgress != null) {
            if (mHorizontalProgress.isDialogShow()) {
                mHorizontalProgress.dismiss();
            }
            mHorizontalProgress = null;
        }
        // Event CLOSE_VIDEO_EDIT_VIEW is posted only if a file was written out from this screen.
        if (haveMakeVideo) {
            GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        showExitDialog(this);
    }

    @Override
    protected void onPause() {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
        }
        if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
            mMusicPlayer.pause();
        }
        super.onPause();
    }

    /**
     * Confirmed exit from showExitDialog. It deletes the working file and the original, which is
     * the same file when no build has run, then posts an event of type 110.
     */
    @Override
    public void exitCall() {
        if (mPath.equals(mOriginPath)) {
            if (new File(mPath).exists()) {
                new File(mPath).delete();
            }
            if (new File(mOriginPath).exists()) {
                new File(mOriginPath).delete();
            }
        } else {
            if (new File(mPath).exists()) {
                new File(mPath).delete();
            }
            if (new File(mOriginPath).exists()) {
                new File(mOriginPath).delete();
            }
        }
        GlobalEventBus.getBus().post(new EventMessage(110));
        ToastUtils.showLongToast("已经自动保存初始文件");
    }

    ///音乐
    private String mMusicPath;
    /**
     * Cleared together with the music path when "无" is chosen.
     */
    String selectMusicName = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) throws IOException {
        // Only type EVENT_REFRESH_PATH events with a non-empty message are handled; the message is
        // the music file path, or "无" to clear it.
        if (eventMessage != null && eventMessage.getMsgType() == VideoEditConstants.EVENT_REFRESH_PATH &&
                !CommonUtils.isEmptyString(eventMessage.getMessage())) {
            if (eventMessage.getMessage().equals("无")) {
                mMusicPath = null;
                selectMusicName = "";
            } else {
                mMusicPath = eventMessage.getMessage();
                if (TextUtils.isEmpty(eventMessage.getName())) {
                    // Without a display name, the name is the last path segment minus ".mp3", so
                    // "a/b/song.mp3" gives "song". replaceAll treats the pattern as a regular
                    // expression.
                    String[] split = mMusicPath.split("/");
                    selectMusicName = split[split.length - 1].replaceAll(".mp3", "");
                } else {
                    selectMusicName = eventMessage.getName().replaceAll(".mp3", "");
                }
                mViewBinding.selectMusicText.setText("选择的音乐:" + selectMusicName);
            }
            // The previous player is released before a new one is made or the music is cleared.
            if (mMusicPlayer != null) {
                mMusicPlayer.release();
                mMusicPlayer = null;
            }
            if (mMusicPath != null) {
                mMusicPlayer = new MediaPlayer();
                mMusicPlayer.setLooping(true);
                mMusicPlayer.setScreenOnWhilePlaying(true);
                mMusicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMusicPlayer.setDataSource(mMusicPath);
                // prepare() is synchronous and its IOException propagates out of this handler,
                // which declares it.
                mMusicPlayer.prepare();
                mMusicPlayer.setVolume(mMusicVolume, mMusicVolume);
                //延迟先播放视频，再点击音乐播放按钮
                new Handler().postDelayed(() -> {
                    playOrPauseMusicVideo();
                }, 500);
                new Handler().postDelayed(() -> {
                    mViewBinding.ivMusicPlay.performClick();
                }, 800);
            }
        }
    }

    /**
     * Mixes mMusicPath into mPath at the two slider volumes, writing a timestamped file in the
     * video folder, and passes the "save audio" checkbox state to the mixer. On success it
     * continues the build with the mirror or speed step, or finishes it. Any exception during
     * setup is printed and swallowed.
     */
    private void saveMusicHandler() {
        try {
            if (mMusicPath == null) {
                ToastUtils.showShortToast("还没有添加音乐喔");
                return;
            }
            if (mViewBinding.videoView.isPlaying()) {
                mViewBinding.videoView.pause();
                mViewBinding.ivPlay.setImageResource(R.drawable.ic_play4);
            }
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
            mHorizontalProgress = new HorizontalProgressDialog(this, "视频生成中...");
            String savePath = RecordConstants.SCREEN_VIDEO_PATH + "/video_" + MyTimeUtils.formatNow() + ".mp4";
            File file = new File(mPath);
            // A missing input only triggers a toast; the mix is still attempted.
            if (!file.exists()) {
                ToastUtils.showLongToast("加音乐视频文件不存在");
            }
            boolean saveAudio = mViewBinding.isSaveAudio.isChecked();
            // Sets a shared temp folder on MyMusicUtils before the mix starts.
            MyMusicUtils.setTempPath(RecordConstants.SCREEN_VIDEO_PATH);
            MyMusicUtils.musicNewFfmpeg(mPath, mMusicPath, savePath, mVideoVolume, mMusicVolume, new OnMyEditorListener() {
                @Override
                public void onSuccess() {
                    // Set from the mixer's callback, so onDestroy posts its close event even if
                    // the result is never exported.
                    haveMakeVideo = true;
                    OtherFunctionActivity.this.runOnUiThread(() -> {
                        if (mHorizontalProgress != null) {
                            if (mHorizontalProgress.isDialogShow()) {
                                mHorizontalProgress.dismiss();
                            }
                            mHorizontalProgress = null;
                            Flowable
                                    .just(mPath)
                                    .map(path -> {
                                        return true;
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .to(RxLife.toMain(OtherFunctionActivity.this))
                                    .subscribe(aBoolean -> {
                                    }, throwable -> {
                                        MyLogUtils.e("删除临时裁切文件出错", throwable);
                                    });
                            //没有镜像时按需变速，有镜像时先处理镜像再按需变速
                            if (mMirrorType == 0) {
                                if (mSpeed == 1.0) {
                                    mPath = savePath;
                                    createConfigStr = selectMusicName + "_" + mMirrorType + "_" + mSpeed;
                                    if (isClickSave) {
                                        //点的保存按钮，保存文件到相册
                                        copyNewFile();
                                    } else {
                                        //刷新到视频预览中
                                        initVideoView(mPath, true);
                                    }
                                } else {
                                    String output = RecordConstants.TEMP_SAVE_PATH + "/video_" + System.currentTimeMillis() + ".mp4";
                                    // The mix output becomes mPath, and deleteLast is true, so it
                                    // is deleted once the speed conversion succeeds.
                                    mPath = savePath;
                                    startSpeed(output, true);
                                }
                            } else {
                                // mPath moves to the mix output, and handleVideo deletes it once
                                // the mirror exists because deleteLast is true.
                                mPath = savePath;
                                if (mMirrorType == 1) {
                                    handleVideo(savePath, 0, true);
                                } else if (mMirrorType == 2) {
                                    handleVideo(savePath, 1, true);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure() {
                    // The partial output of a failed mix is removed before the error is reported.
                    FileUtils.delete(savePath);
                    OtherFunctionActivity.this.runOnUiThread(() -> {
                        ToastUtils.showShortToast("生成失败，请重试");
                        if (mHorizontalProgress != null) {
                            if (mHorizontalProgress.isDialogShow()) {
                                mHorizontalProgress.dismiss();
                            }
                            mHorizontalProgress = null;
                        }
                    });
                }

                @Override
                public void onProgress(float progress) {
                    OtherFunctionActivity.this.runOnUiThread(() -> {
                        if (mHorizontalProgress != null) {
                            // Same scaling as in startSpeed: a fraction of 0.8 shows as 80.
                            int mProgress = (int) (progress * 100);
                            if (mProgress <= 100) {
                                mHorizontalProgress.setProgress(mProgress);
                            }
                        }
                    });

                }
            }, saveAudio);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
