/*
 * Lets the user pick a playback speed for a video, render a re-timed copy through
 * MyMusicUtils.speedNewFfmpeg, preview it and save it. The seek bar only stores mSpeed, and the
 * start button renders mPath into a temp file; on success createPath holds that file and the
 * player reloads it. Saving copies createPath, or orignPath when nothing is pending, into
 * SCREEN_VIDEOEDIT_PATH, deletes the source and repoints mPath and orignPath at the copy. Back
 * with a pending render, or in edit mode, hands a path to VideoEditActivity. initVideoView sizes
 * the VideoView to videoMain once the player is prepared.
 */
package com.miremex.pmlzgj.videoedit.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.huxq17.floatball.libarary.screndialog.ScrenDialog;
import com.rxjava.rxlife.RxLife;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.ActivityVideoSpeedBinding;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.record.media.MediaScannerConnectionUtils;
import com.miremex.pmlzgj.record.view.widget.HorizontalProgressDialog;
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

public class VideoSpeedActivity extends BaseVideoEditActivity<ActivityVideoSpeedBinding> {

   /**
    * Read from the "isEdit" intent extra and false by default; when true and no render is pending,
    * back returns to VideoEditActivity with mPath.
    */
   boolean isEdit = false;
    /**
     * Built anew by each startSpeed and set to null whenever it is dismissed, so every callback's
     * null check skips work once the dialog is gone.
     */
    HorizontalProgressDialog mHorizontalProgress;//视频编辑进度条
    /**
     * 要处理的视频路径
     */
    private String mPath;
    /**
     * Passed to speedNewFfmpeg; initView attaches the progress listener that feeds the dialog.
     */
    private VideoMarkerEditor mEditor=new VideoMarkerEditor();
    /**
     * The player from the most recent prepare, kept so onDestroy can stop and release it.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Passed to speedNewFfmpeg as the speed factor and changed only when the seek bar is released.
     */
    private float mSpeed = 1f;//默认速度
    private boolean mIsSilence = false;
    private String mSpeedPath1;
    private String mSpeedPath2;
    private String mSpeedPath3;
    private String mSpeedPath4;
    /**
     * Temp file from the last successful render that has not been saved yet; null means there is
     * nothing pending, which both save and back check.
     */
    String createPath;
    boolean isLandscape=false;
    /**
     * The file a save copies from when nothing is pending; it is deleted after a save and then
     * points at the new copy.
     */
    private  String orignPath;

    @Override
    protected void initView() {
        // The "path" extra is the source video; orignPath starts as the same path.
        mPath=getIntent().getExtras().getString("path");
        isEdit=getIntent().getBooleanExtra("isEdit",false);
        orignPath=mPath;
        addRightBtn();
        mViewBinding.incTopBar.tvTitleContent.setText("视频变速");
        // The percent reaches the dialog only while one exists; mHorizontalProgress is null before
        // the first startSpeed and after each dismiss.
        mEditor.setOnProgessListener((cmd, percent) -> {

            if(mHorizontalProgress!=null)
              mHorizontalProgress.setProgress(percent);


        });

        // The first load is paused on its first frame rather than playing.
        initVideoView(mPath,false);

        // The switch below maps progress values 1 to 5 to these labels in order, e.g. 4 gives
        // 2.0x.
        mViewBinding.issSeekBar.customTickTexts(new String[]{"0.25x", "0.5x", "1.0x", "2.0x", "4.0x"});
        mViewBinding.issSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                // Speed is read only when the finger lifts; the seeking callbacks do nothing, and
                // no rendering happens until tvStart is pressed.
                int progress = seekBar.getProgress();
                if (mViewBinding.videoView.isPlaying()) {
                    mViewBinding.videoView.pause();
                    mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
                    mViewBinding.ivPlay.setVisibility(View.VISIBLE);
                }
                switch (progress) {
                    case 1: {
                        mSpeed = 0.25f;
                    }
                    break;
                    case 2: {
                        mSpeed = 0.5f;
                    }
                    break;
                    // Normal speed needs no render, so only the reference to a pending render is
                    // cleared and mPath, still the unrendered source, is replayed.
                    case 3: {
                        mSpeed = 1f;
                        createPath = null;
                        initVideoView(mPath, true);
                    }
                    break;
                    case 4: {
                        mSpeed = 2f;
                    }
                    break;
                    case 5: {
                        mSpeed = 4f;
                    }
                    // Any progress outside 1 to 5 leaves mSpeed as it was.
                    break;
                }
            }
        });
    }

    @Override
    public ActivityVideoSpeedBinding initBinding() {
        return ActivityVideoSpeedBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Builds the save button as white 12sp text on a rounded blue background; the click listener
     * is set on the whole right slot of the top bar.
     */
    private void addRightBtn()
    {
        TextView tvSave = new TextView(this);
        tvSave.setText("保存视频");
        tvSave.setTextColor(Color.parseColor("#ffffff"));
        tvSave.setTextSize(12);
        tvSave.setPadding(MyUiUtils.dip2px(10), MyUiUtils.dip2px(5), MyUiUtils.dip2px(10), MyUiUtils.dip2px(5));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#3D87EC"));
        shape.setCornerRadius(MyUiUtils.dip2px(10));
        tvSave.setBackground(shape);
        mViewBinding.incTopBar.rlRightBtn.addView(tvSave);
        mViewBinding.incTopBar.rlRightBtn.setPadding(0,0,MyUiUtils.dip2px(17),0);
        mViewBinding.incTopBar.rlRightBtn.setVisibility(View.VISIBLE);
        mViewBinding.incTopBar.rlRightBtn.setOnClickListener(v->
        {
            if (mViewBinding.videoView.isPlaying()) {
                mViewBinding.videoView.pause();
                mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
                mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            }

            // The destination goes in SCREEN_VIDEOEDIT_PATH, with a name built from the current
            // time.
            String newVideoPath= RecordConstants.SCREEN_VIDEOEDIT_PATH+"video_" + MyTimeUtils.formatNow() + ".mp4";
            // A pending render is saved; otherwise the current source is moved under the new name
            // as it is.
            if(createPath!=null)
            {
        // Every later step runs only when the copy returns true; on failure no state changes and
        // no message is shown.
        if (FileUtils.copy(createPath, newVideoPath)) {

            initVideoView(newVideoPath, false);
            // The temp file is deleted on the io scheduler and the result ignored; errors are only
            // logged, and RxLife ties the subscription to this activity.
            Flowable.just(createPath)
                    .map(s -> FileUtils.delete(s))
                    .subscribeOn(Schedulers.io())
                    .to(RxLife.toMain(this))
                    .subscribe(result -> {},
                            throwable -> MyLogUtils.e("删除临时裁切文件出错",throwable));
            createPath=null;
            // haveMakeVideo makes onDestroy post event CLOSE_VIDEO_EDIT_VIEW.
            haveMakeVideo=true;
            // The source is removed at once, so after the save only newVideoPath is left, and it
            // becomes both mPath and orignPath for any later render or save.
            new File(orignPath).delete();
            mPath = newVideoPath;
            orignPath = newVideoPath;
            MediaScannerConnectionUtils.refresh(this, newVideoPath);
            showLockFileDialog(newVideoPath);
        }
            }
            else
            {
                // With nothing pending, a save moves orignPath: copy, then delete on the io
                // scheduler. A second save with no render in between moves the first saved copy
                // again.
                if (FileUtils.copy(orignPath, newVideoPath)) {

                    initVideoView(newVideoPath, false);
                    Flowable.just(orignPath)
                            .map(s -> FileUtils.delete(s))
                            .subscribeOn(Schedulers.io())
                            .to(RxLife.toMain(this))
                            .subscribe(result -> {},
                                    throwable -> MyLogUtils.e("删除临时裁切文件出错",throwable));
                    createPath=null;
                    mPath = newVideoPath;
                    orignPath = newVideoPath;
                    haveMakeVideo=true;
                    MediaScannerConnectionUtils.refresh(this, newVideoPath);
                    showLockFileDialog(newVideoPath);
                }
            }



        });
    }


    /**
     * Returns {width, height} parsed from the file's metadata; if either key is absent, parseInt
     * throws.
     */
    private int[] getWidthHeight(String path) {
        int[] arr = new int[2];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        // release is declared to throw IOException; the values are already read, so the exception
        // is ignored.
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
        arr[0] = Integer.parseInt(width);
        arr[1] = Integer.parseInt(height);
        return arr;
    }

    /**
     * The source is always mPath, never createPath, so speeds do not compound: choosing 2x,
     * rendering, then rendering 2x again gives 2x of the source, not 4x.
     */
    private void startSpeed(String savePath, boolean scale) {
        mHorizontalProgress=new HorizontalProgressDialog(this,"变速处理中...");
        // Dimensions are read on the calling thread before the work is queued.
        int[] arr = getWidthHeight(mPath);
        Flowable.just(mPath)
                .map(s -> MyMusicUtils. speedNewFfmpeg(mEditor, mPath, savePath, mSpeed, isHaveAudio()?0:1  , arr[0], arr[1], new OnMyEditorListener()
                {
                    @Override
                    public void onSuccess() {
                        // The listener hops to the UI thread. Both onSuccess and a 0 result set
                        // createPath and reload, but only the first to run finds the dialog
                        // non-null, so the preview loads once.
                        VideoSpeedActivity.this.runOnUiThread(() -> {

                            if( mHorizontalProgress!=null) {
                                if(mHorizontalProgress.isDialogShow())
                                    mHorizontalProgress.dismiss();
                                mHorizontalProgress =null;
                                createPath=savePath;
                                initVideoView(createPath,true);
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        VideoSpeedActivity.this.runOnUiThread(() -> {

                            ToastUtils.showShortToast("变速失败，请重试");
                            if( mHorizontalProgress!=null) {
                                if(mHorizontalProgress.isDialogShow())
                                    mHorizontalProgress.dismiss();
                                mHorizontalProgress =null;

                            }
                        });

                    }

                    @Override
                    public void onProgress(float progress) {
                        VideoSpeedActivity.this.runOnUiThread(() -> {

                            if (mHorizontalProgress!=null)
                            {
                                // The fraction is scaled to percent, e.g. 0.42 gives 42; anything
                                // above 100 is not shown.
                                int progres=(int)(progress*100);
                                if(progres<=100)
                                    mHorizontalProgress.setProgress(progres);
                            }



                        });
                    }
                }))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(result -> {
                    // A 0 result means success. The toast and reload happen here only if onSuccess
                    // has not already cleared the dialog.
                    if (result == 0) {
                        if( mHorizontalProgress!=null) {
                            if(mHorizontalProgress.isDialogShow())
                                mHorizontalProgress.dismiss();
                            mHorizontalProgress =null;
                            ToastUtils.showLongToast("变速成功");
                            createPath=savePath;
                            initVideoView(savePath,true);
                        }
                    } else {
                        if( mHorizontalProgress!=null) {
                            if(mHorizontalProgress.isDialogShow())
                                mHorizontalProgress.dismiss();
                            mHorizontalProgress =null;
                            ToastUtils.showLongToast("变速失败");

                        }
                    }
                },throwable -> {
                    // On error the dialog is closed and createPath is left as it was, so an
                    // earlier render stays pending.
                    MyLogUtils.e("处理出错",throwable);
                    Log.v("ffmpegLogInfo", "对话框消失，出异常了" + throwable.getMessage());
                    if( mHorizontalProgress!=null) {
                        if(mHorizontalProgress.isDialogShow())
                            mHorizontalProgress.dismiss();
                        mHorizontalProgress =null;

                    }
                });
    }


    @Override
    public void initListener() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v-> onBackPressed());
        mViewBinding.ivPlay.setOnClickListener(v-> playOrPauseVideo());
        mViewBinding.videoView.setOnClickListener(v->playOrPauseVideo());
        mViewBinding.tvStart.setOnClickListener(v -> {
            if (mViewBinding.videoView.isPlaying()) {
                mViewBinding.videoView.pause();
                mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
                mViewBinding.ivPlay.setVisibility(View.VISIBLE);
            }

            // The temp output is named with the current millis under TEMP_SAVE_PATH, and the
            // folder is created first if missing.
            String path = RecordConstants.TEMP_SAVE_PATH + "/video_" + System.currentTimeMillis() + ".mp4";

            if (!new File(RecordConstants.TEMP_SAVE_PATH).exists()) {
                new File(RecordConstants.TEMP_SAVE_PATH).mkdirs();
            }
            startSpeed(path,false);
        });
    }

    /**
     * Toggles playback; the play icon is visible only while paused.
     */
    private void playOrPauseVideo()
    {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            
            mViewBinding.videoView.start();
            mViewBinding.ivPlay.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化 视频播放界面
     */
    final void initVideoView(String path, boolean autoPlay){

        // Each call replaces the prepared listener, so only the latest path's prepare runs the
        // sizing below.
        mViewBinding.videoView.setVideoPath(path);//加载路径
        mViewBinding.videoView.requestFocus();//获取焦点
        mViewBinding.videoView.setOnPreparedListener(mp -> {
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            ViewGroup.LayoutParams lp = mViewBinding.videoView.getLayoutParams();

            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();

            // The container's size at prepare time bounds the view.
            int width=mViewBinding.videoMain.getWidth();
            int height=mViewBinding.videoMain.getHeight();

            // The ratio is always folded to 1 or less, so a 1920x1080 video gives 0.5625.
            // isLandscape is set once for landscape and never reset, so later calls in this
            // activity keep the landscape branch.
            float ratio = (float) videoWidth / (float) videoHeight;
            if(ratio>1) {
                ratio = (float) videoHeight/(float) videoWidth;
                isLandscape=true;
            }


            // realWidth is the container height times the short-to-long ratio. In a 1080x1600
            // container, a 1080x1920 video gives 900, so the view is 900x1600; a 1920x1080 video
            // also gives 900 but takes the landscape branch, SCREENWIDTH by 2400. With an 800-wide
            // container, the view is 800 by 800*1600/900 = 1422.
            int realWidth = (int) (height * ratio);

            if (realWidth > width) {
                lp.width = width;
                lp.height = width * height / realWidth;
            } else {
                if(isLandscape)
                {
                    lp.width = ScrenDialog.SCREENWIDTH;
                    lp.height = (int) (height * 1.5);
                }
                else
                {
                    lp.width = realWidth;
                    lp.height = height;
                }

            }
            // Kept so onDestroy can stop and release it.
            mMediaPlayer = mp;
            mp.setScreenOnWhilePlaying(true);
            mViewBinding.videoView.setLayoutParams(lp);//自适应大小
            // Playback starts in both modes; only the pause below differs.
            mViewBinding.videoView.start();

            // When autoPlay is false the video starts and is paused after 50 ms, so a first frame
            // shows instead of a black view.
            if (!autoPlay) {
                new Handler().postDelayed(() -> mViewBinding.videoView.pause(), 50);
            } else {
                mViewBinding.ivPlay.setVisibility(View.GONE);
            }

        });

    }
    /**
     * Same sizing as initVideoView(path, autoPlay) but without the landscape case, and it always
     * pauses after 50 ms. Nothing in this class calls it.
     */
    private void initVideoView(String path){

        mViewBinding.videoView.setVideoPath(path);//加载路径
        mViewBinding.videoView.requestFocus();//获取焦点
        mViewBinding.videoView.setOnPreparedListener(mp -> {
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            ViewGroup.LayoutParams lp = mViewBinding.videoView.getLayoutParams();

            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();

            int width=mViewBinding.videoMain.getWidth();
            int height=mViewBinding.videoMain.getHeight();

            float ratio = (float) videoWidth / (float) videoHeight;
            if(ratio>1)
                ratio = (float) videoHeight/(float) videoWidth;

            // Uses the same short-to-long ratio as the other overload, with no landscape branch.
            int realWidth = (int) (height * ratio);

            if (realWidth > width) {
                lp.width = width;
                lp.height = width * height / realWidth;
            } else {

                lp.width = realWidth;
                lp.height = height;
            }
            mMediaPlayer = mp;
            mp.setScreenOnWhilePlaying(true);
            mViewBinding.videoView.setLayoutParams(lp);//自适应大小
            mViewBinding.videoView.start();


            new Handler().postDelayed(() -> mViewBinding.videoView.pause(), 50);


        });

    }

    @Override
    protected void onDestroy() {
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        }

        // stop can throw IllegalStateException if the player is in the wrong state; the catch
        // still releases it.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            if(mMediaPlayer!=null)
                mMediaPlayer.release();
        }

        if(mHorizontalProgress!=null) {
            if(mHorizontalProgress.isDialogShow())
                mHorizontalProgress.dismiss();
            mHorizontalProgress =null;
        }
        // The close event is posted only after a successful save in this activity.
        if(haveMakeVideo)
        GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));

        super.onDestroy();
    }

    /**
     * Set to true just before back navigates to VideoEditActivity.
     */
    public boolean clickBack=false;

    @Override
    public void onBackPressed()
    {
        // Three cases: a pending render is saved and opened in the editor; edit mode reopens the
        // editor on mPath; otherwise the activity just closes.
        if(createPath!=null)
        {
            clickBack=true;
            // The close event is posted before the copy, whatever the copy's outcome.
            GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));


            String newVideoPath=RecordConstants.SCREEN_VIDEOEDIT_PATH+"video_" + MyTimeUtils.formatNow() + ".mp4";

            if(createPath!=null) {
                if (FileUtils.copy(createPath, newVideoPath)) {
                    try {
                        // After a 30 ms sleep on the UI thread, both the temp render and orignPath
                        // are deleted, so the copy is the only file handed on as "VideoFilePath".
                        Thread.sleep(30);
                        new File(createPath).delete();
                        new File(orignPath).delete();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("VideoFilePath", newVideoPath);
                    // The slide transition is applied right after the new activity starts, and
                    // this one then finishes.
                    openActivity(VideoEditActivity.class, bundle);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    finish();
                }
            }

        }
        else if(isEdit)
        {
            clickBack=true;
            GlobalEventBus.getBus().post(new EventMessage(VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            // mPath is the intent's path, or the last saved copy if a save happened.
            bundle.putString("VideoFilePath", mPath);
            openActivity(VideoEditActivity.class, bundle);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            finish();
        }
        else
            finish();

    }

    /**
     * Scans mPath's tracks for a MIME type starting with "audio/"; it returns false when none is
     * found or when setDataSource throws IOException.
     */
    private boolean isHaveAudio()
    {
        boolean flag = false;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(mPath);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    // 说明有音频
                    flag = true;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }
    @Override
    protected void onPause() {

        // Pauses when the activity leaves the foreground and shows the play icon, so the UI
        // matches the stopped player on return.
        if (mViewBinding.videoView.isPlaying()) {
            mViewBinding.videoView.pause();
            mViewBinding.ivPlay.setImageResource(R.drawable.new_play_button);
            mViewBinding.ivPlay.setVisibility(View.VISIBLE);
        }

        super.onPause();

    }

    /**
     * Set by both save branches only after their copy succeeds, and read in onDestroy.
     */
    private boolean haveMakeVideo;
}
