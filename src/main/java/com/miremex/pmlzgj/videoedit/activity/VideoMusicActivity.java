/*
 * Lets the user pick background music for a video, preview the video and the music on two separate
 * players, set each one's volume with a slider, and mix them into a new file. The video path
 * arrives in the intent, and the music path arrives later through an EVENT_REFRESH_PATH bus
 * message. saveMusicHandler mixes on a background thread into createPath, and the preview then
 * switches to that file. The save button or the back key copies the current result into the edit
 * folder and deletes the source files; the back key also reopens VideoEditActivity.
 */
package com.miremex.pmlzgj.videoedit.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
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
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.huxq17.floatball.libarary.screndialog.ScrenDialog;
import com.lansosdk.videoeditor.AudioEditor;
import com.rxjava.rxlife.RxLife;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.ActivityVideoMusicBinding;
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
import com.miremex.pmlzgj.videoedit.OnMyEditorListener;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.miremex.pmlzgj.videoedit.VideoMarkerEditor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频配乐的
 */
public class VideoMusicActivity extends BaseVideoEditActivity<ActivityVideoMusicBinding> {
    /**
     * Path of the latest mixed output, which has not yet been copied to the edit folder. A
     * non-null value means an unsaved mix exists. It is set when mixing succeeds and cleared once
     * the save button copies it.
     */
    String createPath;
    /**
     * Set once the save button has written a copy; onDestroy reads it to decide whether to post
     * the close event.
     */
    private boolean haveMakeVideo;
    /**
     * Starts equal to mPath. After a save, both fields point at the saved copy, so the next save
     * or delete acts on that file.
     */
    String orignPath;
    /**
     * Intent flag that sends the back key to VideoEditActivity even when no mix was made.
     */
    boolean isEdit = false;
    boolean isLandscape = false;
    String selectMusicName = "";
    private MediaPlayer mMediaPlayer;
    /**
     * Video volume from 0 to 1, fed both to the live video player and to the mixer. It defaults to
     * full volume.
     */
    private float mVideoVolume = 1.0f;
    /**
     * Music volume from 0 to 1, fed to the music preview player and the mixer. It defaults to half
     * volume.
     */
    private float mMusicVolume = 0.5f;
    /**
     * When true, playback starts with the players at volume zero instead of the slider values.
     */
    private boolean mIsSilence = false;
    private boolean clickBack = false;
    /**
     * Chosen music file. Null means no music is selected, which makes saveMusicHandler stop early
     * with a toast.
     */
    private String mMusicPath;
    /**
     * Video currently shown and used as the mix source. After a save it is replaced by the saved
     * copy's path.
     */
    private String mPath;

    /**
     * 音乐和视频混合
     */
    private VideoMarkerEditor mEditor = new VideoMarkerEditor();

    /**
     * Passed together with mEditor into MyMusicUtils.musicNewLansong for each mix.
     */
    private AudioEditor mAudioEditor = new AudioEditor();
    /**
     * Created for each mix and set back to null by whichever completion path runs first. The later
     * paths see null and skip dismissing and reloading.
     */
    private HorizontalProgressDialog mHorizontalProgress;
    /**
     * Separate looping player for previewing the chosen music. A new one is built for each
     * selection.
     */
    private MediaPlayer mMusicPlayer;

    /**
     * Reads the extras before initView runs, because initView loads mPath right away.
     */
    @Override
    protected void init() {

        mPath = getIntent().getStringExtra("path");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        orignPath = mPath;
    }

    /**
     * Builds the rounded save button in code and installs its click handling on the top bar's
     * right slot.
     */
    private void addRightBtn() {
        TextView textView = new TextView(this);
        textView.setText("保存视频");
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(12f);
        // Sets 10 dp of horizontal padding and 5 dp of vertical padding around the label, with a
        // 10 dp corner radius set below.
        textView.setPadding(MyUiUtils.dip2px(10), MyUiUtils.dip2px(5), MyUiUtils.dip2px(10), MyUiUtils.dip2px(5));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#3D87EC"));
        gradientDrawable.setCornerRadius(MyUiUtils.dip2px(10));
        textView.setBackground(gradientDrawable);
        mViewBinding.incTopBar.rlRightBtn.addView(textView);
        mViewBinding.incTopBar.rlRightBtn.setPadding(0, 0, MyUiUtils.dip2px(17), 0);
        mViewBinding.incTopBar.rlRightBtn.setVisibility(View.VISIBLE);

        mViewBinding.incTopBar.rlRightBtn.setOnClickListener(v -> {
            saveMusicHandler();
        });

        // Saves the current result under SCREEN_VIDEOEDIT_PATH with a timestamped name. The mixed
        // file is used when one exists; otherwise the unmixed video is copied.
        mViewBinding.incTopBar.rlRightBtn.setOnClickListener(v -> {
            //这里要判断生成的临时视频是否已经有
            if (createPath != null) {
                String outPath = RecordConstants.SCREEN_VIDEOEDIT_PATH + "/" + "video_" + MyTimeUtils.formatNow() + ".mp4";
                if (FileUtils.copy(createPath, outPath)) {
                    // Reloads the preview from the copy and pauses on the first frame, because
                    // isAutoPlay is false.
                    initVideoView(outPath, false);
                    // Deletes the temporary mix on the io scheduler. RxLife ties the subscription
                    // to this activity; the result is ignored and errors are only logged.
                    Flowable.just(createPath).map(s -> FileUtils.delete(s)).subscribeOn(Schedulers.io())
                            .to(RxLife.toMain(this))
                            .subscribe(deleteSucess -> {
                                        //删除掉临时裁切的文件

                            },
                                    throwable -> MyLogUtils.e("删除临时裁切文件出错", throwable));
                    new File(orignPath).exists();
                    new File(createPath).exists();
                    // Cleared so the back key no longer treats the mix as unsaved.
                    createPath = null;
                    haveMakeVideo = true;
                    // The source video is removed, and both paths then point at the copy, so the
                    // next mix starts from the saved file.
                    new File(orignPath).delete();
                    mPath = orignPath = outPath;
                    //把原视频删除
                    MediaScannerConnectionUtils.refresh(this, outPath);//把新生成的裁切视频添加到媒体库
                    showLockFileDialog(outPath);
                }
            } else {
                // No mix exists, so the source video itself is copied, and the old path is deleted
                // in the background below.
                String outPath = RecordConstants.SCREEN_VIDEOEDIT_PATH + "video_" + MyTimeUtils.formatNow() + ".mp4";
                if (FileUtils.copy(orignPath, outPath)) {
                    initVideoView(outPath, false);
                    Flowable.just(orignPath).map(s -> FileUtils.delete(s)).subscribeOn(Schedulers.io())
                            .to(RxLife.toMain(this))
                            .subscribe(deleteSucess -> {
                                        //删除掉临时裁切的文件

                            },
                                    throwable -> MyLogUtils.e("删除临时裁切文件出错", throwable));
                    createPath = null;
                    // createPath stays null, so a later back press takes the isEdit or
                    // plain-finish branch with the new mPath.
                    mPath = orignPath = outPath;
                    haveMakeVideo = true;
                    MediaScannerConnectionUtils.refresh(this, outPath);//把新生成的裁切视频添加到媒体库
                    showLockFileDialog(outPath);

                }
            }
        });
    }

    @Override
    protected void initView() {
        // Sets the title, then wires the mixer's progress, the save button, the first video load,
        // the checkbox row, the two sliders and the tap-to-play handling.
        mViewBinding.incTopBar.tvTitleContent.setText("视频配乐");
        //音乐混合处理监听
        mEditor.setOnProgessListener((videoEditor, percent) -> {
            // mEditor reports an integer percent, which is forwarded only while a progress dialog
            // exists.
            if (mHorizontalProgress != null) {
                mHorizontalProgress.setProgress(percent);
            }
        });
        addRightBtn();
        // The single-argument loader also installs the completion listener, which is replaced
        // again below.
        initVideoView(mPath);
        //体即音频选择框
        mViewBinding.selectCheckRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the row flips the checkbox. Its state is read when mixing
                // starts, to decide whether the video's own sound is kept.
                if (mViewBinding.isSaveAudio.isChecked()) {
                    mViewBinding.isSaveAudio.setChecked(false);
                } else {
                    mViewBinding.isSaveAudio.setChecked(true);
                }
            }
        });

        mViewBinding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mViewBinding.tvPercent1.setText("" + progress);
                // Maps slider progress to a volume, so progress 35 gives 0.35. It takes effect at
                // once only after the video player has been prepared.
                mVideoVolume = (float) progress / 100;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setVolume(mVideoVolume, mVideoVolume);
                }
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
                mViewBinding.tvPercent2.setText("" + progress);
                // Same mapping for the music, applied live to the preview player when one exists.
                mMusicVolume = (float) progress / 100;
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
        mViewBinding.addVideoMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMusicHandler();
            }
        });
        // When the video ends, the play icon comes back and the music is paused, so the music
        // preview does not keep looping alone.
        mViewBinding.videoView.setOnCompletionListener(mp -> {
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
        });

        mViewBinding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPauseVideo();
            }
        });
    }

    /**
     * Mixes the video with the chosen music. It pauses both previews, shows a progress dialog,
     * runs MyMusicUtils.musicNewLansong off the main thread, and on success shows the result from
     * createPath. Both the listener callbacks and the returned code report the outcome.
     */
    private void saveMusicHandler() {
        try {
            //给视频添加背景音乐
            if (mMusicPath == null) {
                ToastUtils.showShortToast("还没有添加音乐喔");
                return;
            }
            // Both previews are paused so nothing keeps playing while the dialog covers the
            // screen.
            if (mViewBinding.videoView.isPlaying()) {
                mViewBinding.videoView.pause();
                mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            }
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
            mHorizontalProgress = new HorizontalProgressDialog(this, "视频生成中...");
            // The mix is written to SCREEN_VIDEO_PATH under a timestamped name. It stays there as
            // createPath until it is saved or the back key copies it.
            String path = RecordConstants.SCREEN_VIDEO_PATH + "/" + "video_" + MyTimeUtils.formatNow() + ".mp4";
            File file = new File(mPath);
            if (!file.exists()) {
                ToastUtils.showLongToast("加音乐视频文件不存在");
            }
            //是不是保存声音
            boolean saveVoice = mViewBinding.isSaveAudio.isChecked();
            // Creates the output folder first, since the mix writes its file there.
            if (!new File(RecordConstants.SCREEN_VIDEO_PATH).exists()) {
                new File(RecordConstants.SCREEN_VIDEO_PATH).mkdirs();
            }

            // Points MyMusicUtils's temp path at the same folder as the output.
            MyMusicUtils.setTempPath(RecordConstants.SCREEN_VIDEO_PATH);

            // Runs the mix on the single scheduler and delivers the returned code on the main
            // thread. RxLife.to(this) binds the subscription to the activity's lifetime.
            Flowable.just(path).map(outPutPath -> {
                int code = MyMusicUtils.musicNewLansong(mAudioEditor, mEditor, mPath, mMusicPath, path, mVideoVolume, mMusicVolume, new OnMyEditorListener() {
                        @Override
                        public void onSuccess() {
                            // Set on the worker thread before the UI post, so the UI code below
                            // can already load createPath.
                            createPath = path;
                            runOnUiThread(() -> {
                                if (mHorizontalProgress != null) {
                                    if (mHorizontalProgress.isDialogShow()) {
                                        mHorizontalProgress.dismiss();
                                    }
                                    // Shows the mixed video paused on its first frame. The dialog
                                    // is nulled right after, so the code handler below skips its
                                    // reload.
                                    initVideoView(createPath, false);
                                    ToastUtils.showLongToast("添加成功");
                                    mHorizontalProgress = null;
                                    Flowable.just(mPath).map(s -> true).subscribeOn(Schedulers.io())
                                            .to(RxLife.toMain(VideoMusicActivity.this))
                                            .subscribe(deleteSucess -> {
                                                    },
                                                    throwable -> MyLogUtils.e("删除临时裁切文件出错", throwable));

                                }
                            });
                        }

                        // Removes any partly written output on the worker thread, then closes the
                        // dialog on the UI thread.
                        @Override
                        public void onFailure() {
                            //失败时删除已经生成的文件
                            FileUtils.delete(path);
                            runOnUiThread(() -> {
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
                            runOnUiThread(() -> {
                                if (mHorizontalProgress != null) {
                                    // progress is a fraction. For example, 0.42 becomes 42, and
                                    // values that would exceed 100 are not shown.
                                    int percent = (int) (progress * 100);
                                    if (percent <= 100) {
                                        mHorizontalProgress.setProgress(percent);
                                    }
                                }
                            });
                        }
                    }, saveVoice);
                System.out.println(code);
                return code;
            }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(code -> {
                                // A code of 0 means success; any other value takes the failure
                                // branch.
                                if (code == 0) {
                                    createPath = path;
                                    if (mHorizontalProgress != null) {
                                        if (mHorizontalProgress.isDialogShow()) {
                                            mHorizontalProgress.dismiss();
                                        }
                                        initVideoView(createPath, false);
                                        mHorizontalProgress = null;
                                    }
                                    ToastUtils.showLongToast("添加成功");
                                } else {
                                    if (mHorizontalProgress != null) {
                                        if (mHorizontalProgress.isDialogShow()) {
                                            mHorizontalProgress.dismiss();
                                        }
                                        // createPath is not updated on this branch, so it still
                                        // holds the previous mix when one exists.
                                        initVideoView(createPath, false);
                                        mHorizontalProgress = null;
                                    }
                                    ToastUtils.showLongToast("添加失败");
                                }

                            },
                            throwable -> {
                                // Reached when the mapping step throws. The dialog is closed here
                                // so it does not stay on screen.
                                MyLogUtils.e("镜像处理出错", throwable);
                                Log.v("ffmpegLogInfo", "对话框消失，出异常了" + throwable.getMessage());
                                if (mHorizontalProgress != null) {
                                    if (mHorizontalProgress.isDialogShow()) {
                                        mHorizontalProgress.dismiss();
                                    }
                                    mHorizontalProgress = null;
                                }
                                ToastUtils.showLongToast("添加失败");
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ActivityVideoMusicBinding initBinding() {
        return ActivityVideoMusicBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initListener() {
        // The top bar's back arrow goes through onBackPressed, so it follows the same save and
        // navigation rules as the back key.
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v -> onBackPressed());
        mViewBinding.ivPlay.setOnClickListener(v -> {
            playOrPauseVideo();
        });

        //点击添加音乐
        mViewBinding.addMusic.setOnClickListener(v -> {
            // Music is paused before another track is picked.
            if (mMusicPlayer != null && mMusicPlayer.isPlaying())
                mMusicPlayer.pause();
            Bundle bundle = new Bundle();
            bundle.putString("path", mPath);
            // SelectMusicActivity gets the video path. The chosen music is handled in
            // onEventMainThread when an EVENT_REFRESH_PATH message arrives.
            openActivity(SelectMusicActivity.class, bundle);
        });

        mViewBinding.ivMusicPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Music and video preview take turns. Starting the music pauses the video, and the
                // icon shows the action the next tap will take.
                if (mMusicPlayer != null) {
                    if (mMusicPlayer.isPlaying()) {
                        mViewBinding.ivMusicPlay.setImageResource(R.drawable.cut_video_play);
                        mMusicPlayer.pause();
                    } else {
                        mViewBinding.ivMusicPlay.setImageResource(R.drawable.cut_video_pause);
                        mMusicPlayer.start();
                        if (mViewBinding.videoView.isPlaying()) {
                            mViewBinding.videoView.pause();
                            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ToastUtils.showShortToast("您还没有选择背景音乐");
                }
            }
        });

    }


    /**
     * Loads a video, fits the view to its aspect ratio, shows the first frame, and installs the
     * completion listener.
     */
    private void initVideoView(String path) {
        mViewBinding.videoView.setVideoPath(path);
        mViewBinding.videoView.requestFocus();
        mViewBinding.videoView.setOnPreparedListener(mp -> {
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            ViewGroup.LayoutParams layoutParams = mViewBinding.videoView.getLayoutParams();
            //视频宽度
            int videoWidth = mp.getVideoWidth();
            //视频高度
            int videoHeight = mp.getVideoHeight();
            //容器宽度
            int containerWidth = mViewBinding.layoutVideo.getWidth();
            //容器高度
            int containerHeight = mViewBinding.layoutVideo.getHeight();
            // Aspect ratio folded to at most 1. A 1920x1080 video gives 1.78, so isLandscape is
            // set and the ratio becomes 0.5625.
            float widthDivide = (float) videoWidth / videoHeight;
            if (widthDivide > 1) {
                // isLandscape is never reset, so once a wide video has been loaded, later portrait
                // videos also take the wide-layout branch.
                isLandscape = true;
                //宽屏
                widthDivide = (float) videoHeight / videoWidth;
            }
            // Width the video would take at full container height. Example: a 1600 px high
            // container and ratio 0.5625 give 900.
            int relWidth = (int) (containerHeight * widthDivide);
            if (relWidth > containerWidth) {
                //对元宽高进行缩放
                layoutParams.width = containerWidth;
                // Too wide, so the view uses the container width and scales the height. For an 800
                // px wide container, 800*1600/900 gives 1422.
                layoutParams.height = containerWidth * containerHeight / relWidth;
            } else {
                if (isLandscape) {
                    // Wide videos take the full screen width and 1.5 times the container height,
                    // for example 2400 for a 1600 px container.
                    layoutParams.width = ScrenDialog.SCREENWIDTH;
                    layoutParams.height = (int) (containerHeight * 1.5);
                } else {
                    layoutParams.width = relWidth;
                    layoutParams.height = containerHeight;
                }
            }
            // Kept so the sliders and playOrPauseVideo can set the video volume on this player.
            mMediaPlayer = mp;
            mp.setScreenOnWhilePlaying(true);
            mViewBinding.videoView.setLayoutParams(layoutParams);
            mViewBinding.videoView.start(); //播放一下立马暂停 是为了手动显示到第一帧
            // Pauses 50 ms after starting, which leaves the first frame on screen.
            new Handler().postDelayed(() -> {
                        mViewBinding.videoView.pause();
                    }, 50
            );
        });

        mViewBinding.videoView.setOnCompletionListener(mp -> {
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
        });
    }

    /**
     * Variant used after mixing or saving. It sizes the view the same way but keeps the completion
     * listener already installed. With isAutoPlay false it pauses on the first frame; with true it
     * keeps playing and hides the play icon.
     */
    private void initVideoView(String path, boolean isAutoPlay) {
        mViewBinding.videoView.setVideoPath(path);
        mViewBinding.videoView.requestFocus();
        mViewBinding.videoView.setOnPreparedListener(mp -> {
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            ViewGroup.LayoutParams layoutParams = mViewBinding.videoView.getLayoutParams();
            //视频宽度
            int videoWidth = mp.getVideoWidth();
            //视频高度
            int videoHeight = mp.getVideoHeight();
            //容器宽度
            int containerWidth = mViewBinding.layoutVideo.getWidth();
            //容器高度
            int containerHeight = mViewBinding.layoutVideo.getHeight();
            float widthDivide = (float) videoWidth / videoHeight;
            if (widthDivide > 1) {
                // Sets the same flag as the single-argument loader, so the two loaders share the
                // landscape state.
                isLandscape = true;
                //宽屏
                widthDivide = (float) videoHeight / videoWidth;
            }
            int relWidth = (int) (containerHeight * widthDivide);
            if (relWidth > containerWidth) {
                //对元宽高进行缩放
                layoutParams.width = containerWidth;
                layoutParams.height = containerWidth * containerHeight / relWidth;
            } else {
                if (isLandscape) {
                    layoutParams.width = ScrenDialog.SCREENWIDTH;
                    layoutParams.height = (int) (containerHeight * 1.5);
                } else {
                    layoutParams.width = relWidth;
                    layoutParams.height = containerHeight;
                }
            }
            mMediaPlayer = mp;
            mp.setScreenOnWhilePlaying(true);
            mViewBinding.videoView.setLayoutParams(layoutParams);
            mViewBinding.videoView.start(); //不自动播放时播放一下立马暂停 是为了手动显示到第一帧
            if (!isAutoPlay) {
                new Handler().postDelayed(() -> {
                            mViewBinding.videoView.pause();
                        }, 50
                );
            } else {
                mViewBinding.ivPlay.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Pauses playback, stops and releases both players, and closes any open dialog before the
     * activity is torn down.
     */
    @Override
    protected void onDestroy() {
        //提前释放掉播放器资源
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        }
        // stop() throws IllegalStateException when a player is in a state that does not allow it.
        // The catch then still releases both players.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
            if (mMusicPlayer != null) {
                mMusicPlayer.stop();
                mMusicPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            if (mMusicPlayer != null) {
                mMusicPlayer.release();
            }
        }
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (mHorizontalProgress != null) {
            if (mHorizontalProgress.isDialogShow()) {
                mHorizontalProgress.dismiss();
            }
            mHorizontalProgress = null;
        }
        // Event CLOSE_VIDEO_EDIT_VIEW is posted only when a saved copy was made, so whoever listens
        // refreshes its list once when this screen closes.
        if (haveMakeVideo) {
            GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));
        }
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        // Only the video is paused when the screen leaves the foreground.
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        }
        super.onPause();
    }

    /**
     * Three cases. An unsaved mix is copied to the edit folder and opened in VideoEditActivity.
     * Otherwise, when isEdit is set, the current video is reopened in VideoEditActivity. Otherwise
     * the screen simply closes.
     */
    @Override
    public void onBackPressed() {
        if (createPath != null) {
            clickBack = true;
            GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));
            String outPath = RecordConstants.SCREEN_VIDEOEDIT_PATH + "video_" + MyTimeUtils.formatNow() + ".mp4";
            // If the copy fails, nothing happens and the screen stays open with the mix still
            // unsaved.
            if (FileUtils.copy(createPath, outPath)) {
                try {
                    // Blocks the UI thread for 100 ms before deleting the mix and the source
                    // video, leaving only the copy.
                    Thread.sleep(100);
                    new File(createPath).delete();
                    new File(orignPath).delete();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putString("VideoFilePath", outPath);
                openActivity(VideoEditActivity.class, bundle);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                finish();
            }
        } else if (isEdit) {
            // No mix exists, so the editor is reopened with mPath, which is the saved copy after a
            // save and otherwise the video received at start.
            clickBack = true;
            GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));
            //返回的时候跳到视频编辑页面
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putString("VideoFilePath", mPath);
            openActivity(VideoEditActivity.class, bundle);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            finish();
        } else {
            // Neither a mix nor the edit flag is set, so nothing is copied or reopened.
            finish();
        }
    }

    /**
     * Toggles the video. Starting it applies the slider volume, or silence, and pauses the music,
     * so only one preview plays at a time.
     */
    private void playOrPauseVideo() {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
                mViewBinding.ivMusicPlay.setImageResource(R.drawable.cut_video_play);
            }
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.videoView.start();
            if (!mIsSilence) {
                // mMediaPlayer is only set once the first prepare has finished, so the volume is
                // applied only when it exists.
                if (mMediaPlayer != null) {
                    mMediaPlayer.setVolume(mVideoVolume, mVideoVolume);
                }
            } else if (mMediaPlayer != null) {
                mMediaPlayer.setVolume(0f, 0f);
            }
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
                mViewBinding.ivMusicPlay.setImageResource(R.drawable.cut_video_play);
            }
            mViewBinding.ivPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Handles music selection. An empty path is ignored, and the 无 value clears mMusicPath. Any
     * other path sets the label and builds a new prepared, looping preview player at the current
     * music volume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) throws IOException {
        if (event == null) {
            return;
        }
        int type = event.getMsgType();
        switch (type) {
            case VideoEditConstants.EVENT_REFRESH_PATH: {
                String path = event.getMessage();
                if (!CommonUtils.isEmptyString(path)) {
                    if (event.getMessage().equals("无")) {
                        mMusicPath = null;
                    } else {
                        mMusicPath = path;
                        if (TextUtils.isEmpty(event.getName())) {
                            // Without a name, the label comes from the file name. For example,
                            // /storage/Music/song.mp3 gives song.
                            String[] split = mMusicPath.split("/");
                            selectMusicName = split[split.length - 1].replaceAll(".mp3", "");
                        } else {
                            selectMusicName = event.getName().replaceAll(".mp3", "");
                        }
                        mViewBinding.selectMusicText.setText("" + selectMusicName);
                    }

                    if (mMusicPath != null) {
                        // A new player is created on each selection after releasing the previous
                        // one, so only the newest needs to be released in onDestroy.
                        if (mMusicPlayer != null) {
                            mMusicPlayer.release();
                        }
                        mMusicPlayer = new MediaPlayer();
                        mMusicPlayer.setLooping(true);
                        mMusicPlayer.setScreenOnWhilePlaying(true);
                        mMusicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mMusicPlayer.setDataSource(mMusicPath);
                        // prepare() runs synchronously on the main thread. An IOException from it
                        // or from setDataSource leaves the method, which declares it.
                        mMusicPlayer.prepare();
                        mMusicPlayer.setVolume(mMusicVolume, mMusicVolume);
                        if (mViewBinding.videoView.isPlaying()) {
                            mViewBinding.videoView.pause();
                            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
                        }
                        // After 800 ms, clicks the music button through code. With a new player
                        // that is not playing, this starts the music and sets the pause icon.
                        new Handler().postDelayed(() -> {
                            mViewBinding.ivMusicPlay.performClick();
                        }, 800);
                    }
                }
            }
            break;
        }
    }

    /**
     * Like playOrPauseVideo, but starting the video also sets the music volume without starting or
     * pausing the music. It calls mMediaPlayer without a null check, so it may only run after the
     * first prepare.
     */
    private void playOrPauseMusicVideo() {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                mMusicPlayer.pause();
            }
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.videoView.start();
            if (!mIsSilence) {
                mMediaPlayer.setVolume(mVideoVolume, mVideoVolume);
            } else {
                mMediaPlayer.setVolume(0f, 0f);
            }
            if (mMusicPlayer != null) {
                if (!mIsSilence) {
                    mMusicPlayer.setVolume(mMusicVolume, mMusicVolume);
                } else {
                    mMusicPlayer.setVolume(0f, 0f);
                }
            }
            mViewBinding.ivPlay.setVisibility(View.GONE);
        }
    }
}
