/*
 * Previews a video, lets the user choose an original, left-right or up-down mirror, and produces
 * the mirrored file off the main thread through VideoMarkerEditor, whose progress drives a
 * horizontal progress dialog. The radio group only records mMirrorType. The confirm button turns
 * that choice into a handleVideo call, whose result becomes createPath and replaces the preview.
 * orignPath holds the current source, and createPath holds the last generated mirror or null. The
 * top-bar save button copies whichever of these applies into the edit directory. Back navigation
 * either hands a pending mirror to VideoEditActivity, returns there with the source when launched
 * from the editor, or just finishes.
 */
package com.miremex.pmlzgj.videoedit.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.huxq17.floatball.libarary.screndialog.ScrenDialog;
import com.rxjava.rxlife.RxLife;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.ActivityVideoMirrorBinding;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.record.media.MediaScannerConnectionUtils;
import com.miremex.pmlzgj.record.view.widget.HorizontalProgressDialog;
import com.miremex.pmlzgj.utils.MyTimeUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.MyTrackUtils;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.miremex.pmlzgj.videoedit.VideoMarkerEditor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class VideoMirrorActivity extends BaseVideoEditActivity<ActivityVideoMirrorBinding> {
    /**
     * Single editor shared by every mirror run; the progress listener registered in initView
     * forwards its percentages to mHorizontalProgress.
     */
    private VideoMarkerEditor mEditor = new VideoMarkerEditor();
    private MediaPlayer mMediaPlayer;
    /**
     * mPath comes from the "path" extra and is replaced by the saved copy after a save; mPath1 and
     * mPath2 are written only by the two-argument handleVideo.
     */
    private String mPath, mPath1, mPath2;
    /**
     * Mute state toggled by ivVoice; it is applied to mMediaPlayer only when a player has already
     * been prepared.
     */
    private boolean mIsSilence = false;
    /**
     * 0 means original, 1 left-right, 2 up-down; set by the radio group and read only when
     * handleGou is tapped.
     */
    private int mMirrorType = 0;
    /**
     * Created in handleVideo and set back to null after dismissal on success, on error and in
     * onDestroy, so late progress callbacks must null-check it.
     */
    private HorizontalProgressDialog mHorizontalProgress;

    @Override
    public ActivityVideoMirrorBinding initBinding() {
        return ActivityVideoMirrorBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Builds a rounded blue "保存视频" label inside the top bar's right container; the click listener
     * sits on the container rlRightBtn, so its padded area is clickable too.
     */
    private void addRightBtn() {
        // 保存视频按钮
        TextView mSaveVideoBtn = new TextView(this);
        mSaveVideoBtn.setText("保存视频");
        mSaveVideoBtn.setTextColor(Color.parseColor("#ffffff"));
        mSaveVideoBtn.setTextSize(12);
        mSaveVideoBtn.setPadding(MyUiUtils.dip2px(10), MyUiUtils.dip2px(5), MyUiUtils.dip2px(10), MyUiUtils.dip2px(5));
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#3D87EC"));
        gd.setCornerRadius(MyUiUtils.dip2px(10));
        mSaveVideoBtn.setBackground(gd);
        mViewBinding.incTopBar.rlRightBtn.addView(mSaveVideoBtn);
        mViewBinding.incTopBar.rlRightBtn.setPadding(0, 0, MyUiUtils.dip2px(17), 0);
        mViewBinding.incTopBar.rlRightBtn.setVisibility(View.VISIBLE);
        mViewBinding.incTopBar.rlRightBtn.setOnClickListener(view -> {
            //停止播放
            if (mViewBinding.videoView.isPlaying()) {
                mViewBinding.videoView.pause();
                mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
                mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            }

            //保存路径
            String directory = RecordConstants.SCREEN_VIDEOEDIT_PATH;

            // The target name is the edit directory plus "video_", the value of
            // MyTimeUtils.formatNow and ".mp4".
            String path = directory + "video_" + MyTimeUtils.formatNow() + ".mp4";
            //生成了新的再删除旧的
            if (createPath != null) {
                // Everything below runs only if the copy succeeds; a failed copy leaves the
                // preview, paths and files unchanged.
                if (FileUtils.copy(createPath, path)) {
                    // The preview switches to the saved copy and stays paused on its first frame,
                    // because playVideo is false.
                    initVideoView(path, false);
                    //删除缓存的裁剪文件
                    Flowable.just(createPath)
                            .map(s -> FileUtils.delete(s))
                            .subscribeOn(Schedulers.io())
                            .to(RxLife.toMain(VideoMirrorActivity.this))
                            .subscribe(aBoolean -> {

                            }, throwable -> {
                                // The delete runs on the io scheduler and is bound to this
                                // activity through RxLife; its boolean result is ignored and only
                                // errors are logged.
                                MyLogUtils.e("删除临时裁切文件出错", throwable);
                            });
                    createPath = null;
                    // This flag makes onDestroy post the same CLOSE_VIDEO_EDIT_VIEW event that back
                    // navigation posts.
                    haveMakeVideo = true;
                    // The source is deleted synchronously; mPath and orignPath then point at the
                    // saved copy, so later mirrors and a return to the editor use it.
                    new File(orignPath).delete();
                    mPath = orignPath = path;
                    //通知相册刷新
                    MediaScannerConnectionUtils.refresh(VideoMirrorActivity.this, path);

                    showLockFileDialog(path);
                }
            } else {
                // With no mirror pending, the source itself is copied, and the source is removed
                // by the asynchronous delete below rather than by a direct File.delete.
                if (FileUtils.copy(orignPath, path)) {
                    initVideoView(path, false);
                    //删除缓存的裁剪文件
                    Flowable.just(orignPath)
                            .map(s -> FileUtils.delete(s))
                            .subscribeOn(Schedulers.io())
                            .to(RxLife.toMain(VideoMirrorActivity.this))
                            .subscribe(aBoolean -> {

                            }, throwable -> {
                                MyLogUtils.e("删除临时裁切文件出错", throwable);
                            });
                    createPath = null;
                    mPath = orignPath = path;
                    haveMakeVideo = true;
                    //通知相册刷新
                    MediaScannerConnectionUtils.refresh(VideoMirrorActivity.this, path);

                    showLockFileDialog(path);
                }
            }
        });
    }

    /**
     * Path of the last generated mirror, or null when there is none; save, back and the original
     * choice on confirm all branch on it.
     */
    String createPath;
    /**
     * Current source of every mirror run; assigned in initView and replaced after each successful
     * save.
     */
    String orignPath;
    boolean isEdit = false;//是否是从视频编辑界面跳转来的

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // Reads the extras bundle directly, so the launching intent is expected to carry a bundle
        // with "path".
        mPath = extras.getString("path");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        addRightBtn();

        mViewBinding.incTopBar.tvTitleContent.setText("视频镜像");
        // orignPath is initialised from mPath inside the argument, before the first preview is
        // prepared.
        initVideoView(orignPath = mPath, false);

        mEditor.setOnProgessListener((id, percent) -> {
            if (mHorizontalProgress != null)
                mHorizontalProgress.setProgress(percent);
        });

        // Changing the selection pauses playback and records the type only; no file is processed
        // until handleGou is tapped.
        mViewBinding.radioGroupMirror.setOnCheckedChangeListener((group, checkedId) -> {
            if (mViewBinding.videoView.isPlaying()) {
                mViewBinding.videoView.pause();
                mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
                mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            }
            switch (checkedId) {
                case R.id.mirror_no:
                    //原始
                    mMirrorType = 0;
                    break;
                case R.id.mirror_lr:
                    //左右
                    mMirrorType = 1;
                    break;
                case R.id.mirror_ud:
                    //上下
                    mMirrorType = 2;
                    break;
            }
        });
        mViewBinding.handleGou.setOnClickListener(v -> {
            // Mirror type 0 (original) drops any generated mirror and shows the source again.
            if (mMirrorType == 1) {
                // Mirror type 1 maps to handleVideo type 0, which is executeVideoMirrorH, and type
                // 2 maps to 1, which is executeVideoMirrorV. Both start from orignPath, so
                // confirming up-down after left-right mirrors the source, not the previous result.
                handleVideo(orignPath, 0, false);
            } else if (mMirrorType == 2) {
                handleVideo(orignPath, 1, false);
            } else {
                createPath = null;
                initVideoView(orignPath, false);
            }
        });

        mViewBinding.videoView.setOnClickListener(v -> {
            playOrPauseVideo();
        });
    }

    /**
     * Set only by a successful save; onDestroy checks it to post CLOSE_VIDEO_EDIT_VIEW.
     */
    private boolean haveMakeVideo;

    /**
     * Reads the duration of the video track with MediaExtractor, then runs the mirror on a
     * background scheduler. For example, a KEY_DURATION of 12,500,000 µs becomes 12.5 seconds for
     * the editor. If the source cannot be opened, it logs the stack trace and returns before any
     * dialog exists.
     */
    private void handleVideo(String path, int mirrorType, boolean isNeedDelete) {
        MyLogUtils.d("handleVideo() path = " + path + "; type = " + mirrorType);
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        int videoTrackIndex = MyTrackUtils.selectVideoTrack(extractor);
        MediaFormat videoFormat = extractor.getTrackFormat(videoTrackIndex);
        long durationUs = videoFormat.getLong(MediaFormat.KEY_DURATION);
        float durationSeconds = durationUs / 1000f / 1000f;
        // The extractor is released before the async work, because only durationSeconds is carried
        // into the lambda.
        extractor.release();

        // The dialog is kept in a field so the editor's progress listener can update it while the
        // mirror runs.
        mHorizontalProgress = new HorizontalProgressDialog(VideoMirrorActivity.this, "镜像处理中...");
        Flowable.just(path)
                .map(s -> {
                    if (mirrorType == 0) {
                        return mEditor.executeVideoMirrorH(s, durationSeconds);
                    } else {
                        return mEditor.executeVideoMirrorV(s, durationSeconds);
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())//主线程中更新UI
                .to(RxLife.to(VideoMirrorActivity.this))
                .subscribe(s -> {
                    if (mHorizontalProgress != null) {
                        if (mHorizontalProgress.isDialogShow()) {
                            mHorizontalProgress.dismiss();
                        }
                        mHorizontalProgress = null;
                    }

                    // On success the dialog goes away, the result becomes createPath, and it
                    // starts playing immediately because playVideo is true.
                    createPath = s;
                    initVideoView(createPath, true);
                }, throwable -> {
                    // On failure only the dialog is cleared; createPath and the preview stay as
                    // they were.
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
     * Chooses the landscape sizing branch in initVideoView.
     */
    boolean isLandscape = false;

    /**
     * Sets the source; sizing happens only once the player is prepared, because the video
     * dimensions are unknown before that. The completion listener shows the play icon again
     * without changing its image.
     */
    private void initVideoView(String path, boolean playVideo) {
        //设置视频路径
        mViewBinding.videoView.setVideoPath(path);
        mViewBinding.videoView.requestFocus();

        mViewBinding.videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            ViewGroup.LayoutParams lp = mViewBinding.videoView.getLayoutParams();
            int width = mediaPlayer.getVideoWidth();
            int height = mediaPlayer.getVideoHeight();

            // width/height is the aspect ratio; landscape ratios above 1 are inverted below so the
            // ratio is always at most 1.
            float videoProportion = (float) width / (float) height;

            //横屏
            if (videoProportion > 1) {
                // isLandscape is never reset, so once a landscape clip has been loaded, later
                // portrait clips also take the landscape layout branch.
                isLandscape = true;
                videoProportion = (float) height / (float) width;
            }
            // The ratio applied to the container height gives a width. For a 1080×1200 container
            // and a 720×1280 video, 1200 × 0.5625 = 675, which fits, so the view becomes 675×1200.
            int heightVideo = (int) (mViewBinding.clVideoLayout.getHeight() * videoProportion);
            if (heightVideo > mViewBinding.clVideoLayout.getWidth()) {
                lp.width = mViewBinding.clVideoLayout.getWidth();
                // When that width exceeds the container, the size is scaled back to the container
                // width. For a 600×1200 container and the same video, 675 > 600, so the view is
                // 600 wide and 600 × 1200 / 675 = 1066 high in integer division.
                lp.height = mViewBinding.clVideoLayout.getWidth() * mViewBinding.clVideoLayout.getHeight() / heightVideo;
            } else {
                if (isLandscape) {//横屏
                    // Landscape clips take the full screen width and 1.5 times the container
                    // height. A 1920×1080 clip in a 1080×1200 container gives SCREENWIDTH by 1800.
                    lp.width = ScrenDialog.SCREENWIDTH;
                    lp.height = (int) (mViewBinding.clVideoLayout.getHeight() * 1.5);
                } else {
                    lp.width = heightVideo;
                    lp.height = mViewBinding.clVideoLayout.getHeight();
                }
            }
            // The latest prepared player is kept so the mute toggle and onDestroy act on the clip
            // currently shown.
            mMediaPlayer = mediaPlayer;
            mediaPlayer.setScreenOnWhilePlaying(true);
            mViewBinding.videoView.setLayoutParams(lp);
            mViewBinding.videoView.start();
            // When playback is not requested, ivPlay keeps whatever visibility it already had.
            if (!playVideo) {
                //播放后50毫秒暂停，以显示第一帧
                new Handler().postDelayed(
                        () -> mViewBinding.videoView.pause(),
                        50);
            } else {
                mViewBinding.ivPlay.setVisibility(View.GONE);
            }
        });
        mViewBinding.videoView.setOnCompletionListener(mediaPlayer -> mViewBinding.ivPlay.setVisibility(View.VISIBLE));
    }


    @Override
    public void initListener() {
        // The top-bar back icon goes through onBackPressed, so it follows the same three-way flow
        // as the system back key.
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(view -> onBackPressed());
        mViewBinding.ivPlay.setOnClickListener(view -> playOrPauseVideo());
        mViewBinding.ivVoice.setOnClickListener(view -> {
            // The flag flips on every tap, but volume and icon change only when mMediaPlayer
            // exists.
            mIsSilence = !mIsSilence;
            if (mMediaPlayer != null) {
                if (!mIsSilence) {
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                } else {
                    mMediaPlayer.setVolume(0.0f, 0.0f);
                }
                mViewBinding.ivVoice.setImageResource(mIsSilence ? R.drawable.ic_voice_no : R.drawable.ic_voice);
            }
        });

    }

    /**
     * Set to true in the two branches that leave for VideoEditActivity.
     */
    public boolean clickBack = false;

    @Override
    public void onBackPressed() {
        // With a mirror pending, the close event is posted first. The mirror is then copied to a
        // timestamped file in the edit directory, and both the mirror and the source are deleted.
        // If the copy fails, nothing is deleted and the screen stays open.
        if (createPath != null) {
            clickBack = true;
            // Event CLOSE_VIDEO_EDIT_VIEW is posted before leaving, and also from onDestroy once a
            // video has been made.
            GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));
            //跳转到视频编辑界面
            String path = RecordConstants.SCREEN_VIDEOEDIT_PATH + "video_" + MyTimeUtils.formatNow() + ".mp4";
            if (FileUtils.copy(createPath, path)) {
                try {
                    // The 30 ms sleep runs on the main thread. If it is interrupted, both deletes
                    // are skipped, but the editor is still opened.
                    Thread.sleep(30);
                    //删除镜像源
                    new File(createPath).delete();
                    new File(orignPath).delete();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                // The editor is opened, and this screen finished, only when the copied file
                // exists.
                if (new File(path).exists()) {
                    bundle.putString("VideoFilePath", path);
                    openActivity(VideoEditActivity.class, bundle);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    finish();
                }
            }

        } else if (isEdit) {
            // Reached when launched from the editor with no mirror pending; it returns to the
            // editor with mPath, which after a save is the saved copy.
            clickBack = true;
            GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //跳转到视频编辑界面
            Bundle bundle = new Bundle();
            bundle.putString("VideoFilePath", mPath);
            openActivity(VideoEditActivity.class, bundle);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            finish();
        } else {
            // Launched from elsewhere with no pending mirror: simply closes.
            finish();
        }
    }

    /**
     * Shared by taps on the video and on ivPlay; pausing also restores the play icon, while
     * starting hides it.
     */
    private void playOrPauseVideo() {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.videoView.start();
            mViewBinding.ivPlay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        // Pausing here leaves the play icon visible, so the user resumes manually on return.
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        }

        // Stop then release; if stop throws, the catch still releases the player.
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

        // Dismisses any running progress dialog so it does not outlive the activity.
        if (mHorizontalProgress != null) {
            if (mHorizontalProgress.isDialogShow()) {
                mHorizontalProgress.dismiss();
            }
            mHorizontalProgress = null;
        }

        // Posted only after a save, in addition to the post made by back navigation.
        if (haveMakeVideo) {
            GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));
        }
        super.onDestroy();
    }


    /**
     * Variant that passes 0 instead of the measured duration. It copies the result into
     * TEMP_SAVE_PATH under a name built from System.currentTimeMillis, storing it in mPath1 for
     * horizontal or mPath2 for vertical. It leaves createPath untouched, so save and back do not
     * see its output.
     */
    private void handleVideo(String path, int mirrorType) {
        MyLogUtils.d("handleVideo() path = " + path + "; type = " + mirrorType);
        mHorizontalProgress = new HorizontalProgressDialog(VideoMirrorActivity.this, "镜像处理中...");
        Flowable.just(path)
                .map(s -> {
                    if (mirrorType == 0) {
                        return mEditor.executeVideoMirrorH(s, 0);
                    } else {
                        return mEditor.executeVideoMirrorV(s, 0);
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())//主线程中更新UI
                .to(RxLife.to(VideoMirrorActivity.this))
                .subscribe(s -> {
                    if (mHorizontalProgress != null) {
                        if (mHorizontalProgress.isDialogShow()) {
                            mHorizontalProgress.dismiss();
                        }
                        mHorizontalProgress = null;
                    }

                    // Type 0 came from executeVideoMirrorH, and any other type from
                    // executeVideoMirrorV; playback starts only if the copy succeeds.
                    if (mirrorType == 0) {
                        if (FileUtils.copy(s, mPath1 =
                                RecordConstants.TEMP_SAVE_PATH + "/video_" + System.currentTimeMillis() + ".mp4")) {
                            initVideoView(mPath1, true);
                        }
                    } else {
                        if (FileUtils.copy(s, mPath2 =
                                RecordConstants.TEMP_SAVE_PATH + "/video_" + System.currentTimeMillis() + ".mp4")) {
                            initVideoView(mPath2, true);
                        }
                    }

                }, throwable -> {
                    // On error the copy is skipped and only the dialog is cleared.
                    MyLogUtils.e("镜像处理出错", throwable);
                    if (mHorizontalProgress != null) {
                        if (mHorizontalProgress.isDialogShow()) {
                            mHorizontalProgress.dismiss();
                        }
                        mHorizontalProgress = null;
                    }
                });
    }

}
