package com.miremex.pmlzgj.videoedit.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.lansosdk.videoedit.filter.MagicFilterType;
import com.lansosdk.videoedit.widget.BaseImageView;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.ActivityVideoEditBinding;
import com.miremex.pmlzgj.databinding.PopFilterCameraBinding;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.record.media.MediaScannerConnectionUtils;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.MyTimeUtils;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.miremex.pmlzgj.videoedit.bean.Sticker;
import com.miremex.pmlzgj.videoedit.filter.gpufilter.GPUImageFilter;
import com.miremex.pmlzgj.videoedit.fragment.EditFragment;
import com.miremex.pmlzgj.videoedit.listener.OnStickerClickListener;
import com.miremex.pmlzgj.videoedit.mediacodec.VideoClipper;
import com.miremex.pmlzgj.videoedit.widget.TextSticker;
import com.miremex.pmlzgj.videoedit.widget.VideoPreviewView;
import com.miremex.pmlzgj.videoedit.widget.videoeditpb.VideoEditViewNew;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频编辑：预览视频，底部按钮打开变速、镜像、配乐、贴纸、标签、水印、二维码、文字、滤镜；
 * 贴纸盖在预览上，帧条上选贴纸出现的时间段；点“保存”把滤镜和贴纸画进视频，写到草稿箱。
 */
public class VideoEditActivity extends BaseVideoEditActivity<ActivityVideoEditBinding> implements BaseVideoEditActivity.ExitCallBack {
    /** 新贴纸默认出现的时长，毫秒 */
    private static final long DEFAULT_STICKER_TIME = 2000;
    /** 帧条最多取的帧数 */
    private static final int MAX_THUMB_COUNT = 60;

    /**
     * 正在编辑的视频
     */
    private String mVideoPath;
    private int mDuration;
    /** 预览上的贴纸，按添加顺序 */
    private final ArrayList<BaseImageView> mStickerViews = new ArrayList<>();
    /** 当前选中的贴纸 */
    private BaseImageView mCurrentView;
    private MagicFilterType mFilterType = MagicFilterType.NONE;
    private boolean mIsMute = false;
    private boolean mIsSaving = false;
    private boolean mIsThumbLoaded = false;
    private volatile boolean mIsDestroyed = false;
    private PopupWindow mFilterPop;

    @Override
    public ActivityVideoEditBinding initBinding() {
        return ActivityVideoEditBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        mVideoPath = getIntent().getExtras() == null ? null : getIntent().getExtras().getString("VideoFilePath");
        mViewBinding.tvTitle.setText("视频编辑");
        mViewBinding.tvNextBtn.setText("保存");
        mViewBinding.bottom1.setText("变速");
        mViewBinding.bottom2.setText("镜像");
        mViewBinding.bottom3.setText("配乐");
        mViewBinding.bottom4.setText("贴纸");
        mViewBinding.bottom5.setText("标签");
        mViewBinding.bottom6.setText("水印");
        mViewBinding.bottom7.setText("二维码");
        mViewBinding.bottom8.setText("文字");
        mViewBinding.bottom9.setText("滤镜");
        mViewBinding.clLoadingLayout.setVisibility(View.GONE);
        mViewBinding.pbLoading.setMax(100);
        // 声音按钮靠 tag 切换图标，要先有初始值
        View voiceBtn = mViewBinding.llEditSeekbar.findViewById(R.id.iv_voice_stop);
        if (voiceBtn != null) {
            voiceBtn.setTag("0");
        }
        if (CommonUtils.isEmptyString(mVideoPath) || !new File(mVideoPath).exists()) {
            showToast("视频文件不存在");
            finish();
            return;
        }
        initPreview();
    }

    private void initPreview() {
        mViewBinding.vpVideoPreview.setOnVideoListener(new VideoPreviewView.OnVideoListener() {
            @Override
            public void onPrepared(int duration) {
                mDuration = duration;
                mViewBinding.llEditSeekbar.setTotalTime(duration);
                fitPreviewSize();
                mViewBinding.vpVideoPreview.seekTo(0);
                if (!mIsThumbLoaded) {
                    mIsThumbLoaded = true;
                    loadThumbs(duration);
                }
            }

            @Override
            public void onCompletion() {
                mViewBinding.llEditSeekbar.recoverView();
                showAllStickers();
            }
        });
        mViewBinding.vpVideoPreview.setVideoPath(mVideoPath);
    }

    /**
     * 按视频比例缩放预览区（贴纸层同大小），并记下它的尺寸，生成视频时按它换算贴纸的位置
     */
    private void fitPreviewSize() {
        int[] size = getVideoSize(mVideoPath);
        View container = mViewBinding.flContentRoot;
        container.post(() -> {
            int areaW = container.getWidth();
            int areaH = container.getHeight();
            if (areaW <= 0 || areaH <= 0 || size[0] <= 0 || size[1] <= 0) {
                saveFinalSize(areaW, areaH);
                return;
            }
            float videoRatio = size[0] * 1f / size[1];
            int w = areaW;
            int h = (int) (areaW / videoRatio);
            if (h > areaH) {
                h = areaH;
                w = (int) (areaH * videoRatio);
            }
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.width = w;
            lp.height = h;
            container.setLayoutParams(lp);
            saveFinalSize(w, h);
        });
    }

    /**
     * 短边记为宽、长边记为高（OutputSurface 按横竖屏取用）
     */
    private void saveFinalSize(int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        MMKVUtil.putInt(VideoEditConstants.FINAL_VIDEO_WIDTH, Math.min(w, h));
        MMKVUtil.putInt(VideoEditConstants.FINAL_VIDEO_HEIGHT, Math.max(w, h));
    }

    /**
     * 显示方向的视频宽高 {宽, 高}，读不到时为 0
     */
    private int[] getVideoSize(String path) {
        int[] size = new int[2];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int w = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (rotation != null && (Integer.parseInt(rotation) % 180) != 0) {
                size[0] = h;
                size[1] = w;
            } else {
                size[0] = w;
                size[1] = h;
            }
        } catch (Exception e) {
            MyLogUtils.e("读取视频宽高出错", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
        return size;
    }

    /**
     * 后台按秒取帧放进帧条，取完才能在帧条上操作
     */
    private void loadThumbs(int duration) {
        int count = Math.max(1, Math.min(MAX_THUMB_COUNT, duration / 1000));
        String path = mVideoPath;
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                long stepUs = duration * 1000L / count;
                for (int i = 0; i < count && !mIsDestroyed; i++) {
                    Bitmap frame = retriever.getFrameAtTime(stepUs * i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        continue;
                    }
                    int thumbW = 90;
                    int thumbH = Math.max(1, frame.getHeight() * thumbW / Math.max(1, frame.getWidth()));
                    Bitmap thumb = Bitmap.createScaledBitmap(frame, thumbW, thumbH, true);
                    if (thumb != frame) {
                        frame.recycle();
                    }
                    runOnUiThread(() -> {
                        if (!mIsDestroyed) {
                            mViewBinding.llEditSeekbar.addSingleBitmap(thumb);
                        }
                    });
                }
            } catch (Exception e) {
                MyLogUtils.e("读取视频缩略图出错", e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignore) {
                }
                runOnUiThread(() -> {
                    if (!mIsDestroyed) {
                        mViewBinding.llEditSeekbar.setThumbIsReading(true);
                    }
                });
            }
        }).start();
    }

    @Override
    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mViewBinding.tvNextBtn.setOnClickListener(v -> saveVideo());

        mViewBinding.bottom1.setOnClickListener(v -> openVideoTool(VideoSpeedActivity.class));
        mViewBinding.bottom2.setOnClickListener(v -> openVideoTool(VideoMirrorActivity.class));
        mViewBinding.bottom3.setOnClickListener(v -> openVideoTool(VideoMusicActivity.class));
        mViewBinding.bottom4.setOnClickListener(v -> openStickerTool("water.sticker"));
        mViewBinding.bottom5.setOnClickListener(v -> openStickerTool("water.tag"));
        mViewBinding.bottom6.setOnClickListener(v -> openStickerTool("water.group"));
        mViewBinding.bottom7.setOnClickListener(v -> {
            pausePreview();
            Bundle bundle = new Bundle();
            bundle.putString("imgPath", saveCurrentFrame());
            openActivity(AddQRCodeActivity.class, bundle);
        });
        mViewBinding.bottom8.setOnClickListener(v -> {
            pausePreview();
            EditFragment.show(this).setOnTextEditorListener(this::addTextSticker);
        });
        mViewBinding.bottom9.setOnClickListener(v -> showFilterPop());

        VideoEditViewNew seekBar = mViewBinding.llEditSeekbar;
        seekBar.setPlayBtnListener(v -> seekBar.videoPlay(mStickerViews));
        seekBar.setPlayVoice(v -> {
            mIsMute = !mIsMute;
            mViewBinding.vpVideoPreview.setVolume(mIsMute ? 0f : 1f);
        });
        seekBar.setOnSelectTimeChangeListener(new VideoEditViewNew.OnSelectTimeChangeListener() {
            @Override
            public void selectTimeChange(long startTime, long endTime) {
                if (mCurrentView != null) {
                    mCurrentView.setStartTime(startTime);
                    mCurrentView.setEndTime(endTime);
                }
            }

            @Override
            public void playChange(boolean isPlay) {
                if (isPlay) {
                    setStickersInEdit(null);
                    mViewBinding.vpVideoPreview.start();
                } else {
                    mViewBinding.vpVideoPreview.pause();
                    showAllStickers();
                }
            }

            @Override
            public void videoProgressUpdate(long curTime, boolean isPlay) {
                if (isPlay) {
                    updateStickerVisibility(curTime);
                } else {
                    // 拖动帧条时预览跟着跳
                    mViewBinding.vpVideoPreview.seekTo((int) curTime);
                }
            }
        });
    }

    /**
     * 变速、镜像、配乐：在工具页生成新视频后由它重新打开编辑页
     */
    private void openVideoTool(Class<?> clazz) {
        pausePreview();
        Bundle bundle = new Bundle();
        bundle.putString("path", mVideoPath);
        bundle.putBoolean("isEdit", true);
        openActivity(clazz, bundle);
    }

    /**
     * 贴纸、标签、水印：选好后以 add_sticker 消息发回来
     */
    private void openStickerTool(String code) {
        pausePreview();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("imgPath", saveCurrentFrame());
        openActivity(AddStickerActivity.class, bundle);
    }

    /**
     * 当前画面存成图片给水印、二维码页面做背景，失败时返回 null
     */
    private String saveCurrentFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            Bitmap frame = retriever.getFrameAtTime(mViewBinding.vpVideoPreview.getCurrentPosition() * 1000L,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                return null;
            }
            File dir = new File(RecordConstants.TEMP_SAVE_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "edit_frame.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            frame.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            MyLogUtils.e("保存当前画面出错", e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 暂停预览，帧条停在当前位置
     */
    private void pausePreview() {
        if (mViewBinding.vpVideoPreview.isPlaying()) {
            mViewBinding.llEditSeekbar.togglePlayVideo(false, mStickerViews);
            mViewBinding.llEditSeekbar.playStateChange(false);
        }
        mViewBinding.vpVideoPreview.pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event == null) {
            return;
        }
        // 工具页生成了新视频，会用新文件重新打开编辑页
        if (event.getMsgType() == VideoEditConstants.CLOSE_VIDEO_EDIT_VIEW) {
            finish();
            return;
        }
        if (VideoEditConstants.ADD_STICKER.equals(event.getMessage()) && event.getContent() instanceof Sticker) {
            addImageSticker((Sticker) event.getContent());
        }
    }

    /**
     * 图片贴纸（贴纸、标签、水印、二维码）
     */
    private void addImageSticker(Sticker sticker) {
        byte[] data = sticker.getPicData();
        if (data == null || data.length == 0) {
            showToast("贴纸加载失败");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            showToast("贴纸加载失败");
            return;
        }
        BaseImageView view = new BaseImageView(this);
        view.setBitmap(bitmap);
        addStickerView(view);
    }

    /**
     * 文字贴纸
     */
    private void addTextSticker(String text, int colorCode, int alpha) {
        TextSticker sticker = new TextSticker(this);
        sticker.setTextColor(colorCode);
        sticker.setTextAlpha(alpha);
        sticker.resetText(text);
        addStickerView(sticker);
    }

    private void addStickerView(BaseImageView view) {
        pausePreview();
        long start = mViewBinding.vpVideoPreview.getCurrentPosition();
        view.setStartTime(start);
        view.setEndTime(mDuration > 0 ? Math.min(mDuration, start + DEFAULT_STICKER_TIME) : start + DEFAULT_STICKER_TIME);
        view.setOnStickerClickListener(new StickerListener(view));
        mViewBinding.flContentRoot.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mStickerViews.add(view);
        selectSticker(view, false);
    }

    /**
     * 选中贴纸：只有它显示编辑框，帧条上显示它的时间段
     */
    private void selectSticker(BaseImageView view, boolean isEdit) {
        mCurrentView = view;
        setStickersInEdit(view);
        mViewBinding.llEditSeekbar.recoverView(mStickerViews, view, isEdit);
    }

    private void setStickersInEdit(BaseImageView current) {
        for (BaseImageView v : mStickerViews) {
            v.setInEdit(v == current);
        }
    }

    private void showAllStickers() {
        for (BaseImageView v : mStickerViews) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放时只显示这个时间点上的贴纸
     */
    private void updateStickerVisibility(long curTime) {
        for (BaseImageView v : mStickerViews) {
            boolean toEnd = v.getEndTime() <= v.getStartTime();
            boolean show = curTime >= v.getStartTime() && (toEnd || curTime <= v.getEndTime());
            v.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private class StickerListener implements OnStickerClickListener {
        private final BaseImageView mView;

        StickerListener(BaseImageView view) {
            mView = view;
        }

        @Override
        public void onEditor() {
            selectSticker(mView, true);
            if (mView instanceof TextSticker) {
                EditFragment.show(getSupportFragmentManager(), (TextSticker) mView);
            }
        }

        @Override
        public void onTop() {
            mView.bringToFront();
            mStickerViews.remove(mView);
            mStickerViews.add(mView);
        }

        @Override
        public void onDelete() {
            mViewBinding.flContentRoot.removeView(mView);
            mStickerViews.remove(mView);
            if (mCurrentView == mView) {
                mCurrentView = null;
            }
            mViewBinding.llEditSeekbar.recoverView(mStickerViews, null, false);
        }

        @Override
        public void onUsing() {
            if (mCurrentView != mView) {
                selectSticker(mView, true);
            }
        }
    }

    /**
     * 滤镜选择弹窗（六个滤镜对应 VideoEditConstants.types）
     */
    private void showFilterPop() {
        pausePreview();
        if (mFilterPop == null) {
            PopFilterCameraBinding binding = PopFilterCameraBinding.inflate(LayoutInflater.from(this));
            binding.popBeautyLl.setVisibility(View.GONE);
            binding.popFilterLl.setVisibility(View.VISIBLE);
            binding.filterTv.setText("滤镜");
            binding.beautyTv.setVisibility(View.GONE);
            binding.mkingTv.setVisibility(View.GONE);
            View[][] items = {
                    {binding.ivOrigin, binding.tvOrigin},
                    {binding.ivWarm, binding.tvWarm},
                    {binding.ivTokyo, binding.tvTokyo},
                    {binding.ivSlowlived, binding.tvSlowlived},
                    {binding.ivDelta, binding.tvDelta},
                    {binding.ivElectric, binding.tvElectric}
            };
            String[] names = {"原图", "温暖", "东京", "慢生活", "三角洲", "电光"};
            for (int i = 0; i < items.length && i < VideoEditConstants.types.length; i++) {
                ((TextView) items[i][1]).setText(names[i]);
                final int position = i;
                View.OnClickListener listener = v -> {
                    selectFilter(VideoEditConstants.types[position]);
                    for (View[] item : items) {
                        item[1].setSelected(item == items[position]);
                    }
                };
                items[i][0].setOnClickListener(listener);
                items[i][1].setOnClickListener(listener);
            }
            items[0][1].setSelected(true);
            mFilterPop = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mFilterPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mFilterPop.setOutsideTouchable(true);
        }
        mFilterPop.showAtLocation(mViewBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    private void selectFilter(MagicFilterType type) {
        mFilterType = type;
        mViewBinding.vpVideoPreview.setGpuFilter(type == MagicFilterType.NONE ? null : new GPUImageFilter(type));
    }

    /**
     * 保存：有滤镜或贴纸时重新编码画进视频，否则直接复制；写到草稿箱后弹出保存成功的弹窗
     */
    private void saveVideo() {
        if (mIsSaving) {
            return;
        }
        pausePreview();
        setStickersInEdit(null);
        showAllStickers();
        File dir = new File(RecordConstants.SCREEN_VIDEOEDIT_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String outPath = RecordConstants.SCREEN_VIDEOEDIT_PATH + "video_" + MyTimeUtils.formatNow() + ".mp4";
        boolean needEncode = mFilterType != MagicFilterType.NONE || !mStickerViews.isEmpty();
        mIsSaving = true;
        showSaving(true, 0);
        ArrayList<BaseImageView> views = new ArrayList<>(mStickerViews);
        MagicFilterType filterType = mFilterType;
        Flowable.just(outPath)
                .map(out -> {
                    if (needEncode) {
                        VideoClipper clipper = new VideoClipper(mVideoPath, out, views, getResources());
                        if (filterType != MagicFilterType.NONE) {
                            clipper.setFilter(new GPUImageFilter(filterType));
                        }
                        clipper.setOnClipListener(progress -> runOnUiThread(() -> showSaving(true, (int) (progress * 100))));
                        clipper.clip();
                        return new File(out).length() > 0;
                    }
                    return FileUtils.copy(mVideoPath, out);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(success -> {
                    mIsSaving = false;
                    showSaving(false, 100);
                    if (success) {
                        MediaScannerConnectionUtils.refresh(this, outPath);
                        showLockFileDialog(outPath);
                    } else {
                        FileUtils.delete(outPath);
                        showToast("视频生成失败，请重试");
                    }
                }, throwable -> {
                    MyLogUtils.e("生成编辑视频出错", throwable);
                    mIsSaving = false;
                    showSaving(false, 0);
                    FileUtils.delete(outPath);
                    showToast("视频生成失败，请重试");
                });
    }

    private void showSaving(boolean show, int percent) {
        mViewBinding.clLoadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        mViewBinding.tvHint.setText("视频生成中，请稍候...");
        mViewBinding.pbLoading.setProgress(percent);
        mViewBinding.tvPercent.setText(percent + "%");
    }

    @Override
    public void onBackPressed() {
        if (mIsSaving) {
            showToast("视频生成中，请稍候");
            return;
        }
        if (mFilterPop != null && mFilterPop.isShowing()) {
            mFilterPop.dismiss();
            return;
        }
        showExitDialog(this);
    }

    /**
     * 退出编辑：临时目录里的工作文件删掉，草稿箱里的保留
     */
    @Override
    public void exitCall() {
        if (mVideoPath != null && mVideoPath.startsWith(RecordConstants.TEMP_SAVE_PATH)) {
            FileUtils.delete(mVideoPath);
        }
        GlobalEventBus.getBus().post(new EventMessage(110));
    }

    @Override
    protected void onPause() {
        pausePreview();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mIsDestroyed = true;
        if (mFilterPop != null && mFilterPop.isShowing()) {
            mFilterPop.dismiss();
        }
        mViewBinding.llEditSeekbar.clearCache();
        mViewBinding.vpVideoPreview.release();
        super.onDestroy();
    }
}
