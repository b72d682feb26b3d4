package com.miremex.pmlzgj.videoedit.activity;

import android.Manifest;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivitySelectMusicBinding;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.miremex.pmlzgj.videoedit.adapter.MusicSelectAdapter;
import com.miremex.pmlzgj.videoedit.bean.MusicBean;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择背景音乐：列出设备里的音频文件，第一项 "无" 表示不加音乐；
 * 选中后以 1990 消息（message 为路径，name 为歌名）发给配乐页面
 */
public class SelectMusicActivity extends BaseActivity<ActivitySelectMusicBinding> {
    private static final String NONE = "无";

    private MusicSelectAdapter mAdapter;
    private final List<MusicBean> mMusics = new ArrayList<>();
    private MediaPlayer mPlayer;
    /**
     * 要配乐的视频
     */
    private String mVideoPath;

    @Override
    public ActivitySelectMusicBinding initBinding() {
        return ActivitySelectMusicBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        mVideoPath = getIntent().getStringExtra("path");
        mViewBinding.incTopBar.tvTitleContent.setText("选择音乐");
        mAdapter = new MusicSelectAdapter(mMusics);
        mViewBinding.rvMusicList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvMusicList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.iv_play);
    }

    @Override
    public void initListener() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v -> finish());
        //选中音乐
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MusicBean bean = mAdapter.getItem(position);
            stopPlay();
            EventMessage message = new EventMessage(VideoEditConstants.EVENT_REFRESH_PATH);
            message.setMessage(bean.getmPath());
            if (!NONE.equals(bean.getmPath())) {
                message.setName(bean.getmName());
            }
            GlobalEventBus.getBus().post(message);
            finish();
        });
        //试听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_play) {
                togglePlay(position);
            }
        });
    }

    @Override
    protected void initData() {
        MyLogUtils.d("initData() videoPath = " + mVideoPath);
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        loadMusic(true);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("没有读取音乐的权限");
                        loadMusic(false);
                    }
                });
    }

    /**
     * 读取设备中的音频，没有权限时只显示 "无"
     */
    private void loadMusic(boolean canRead) {
        Flowable.just(canRead)
                .map(read -> {
                    List<MusicBean> list = new ArrayList<>();
                    list.add(new MusicBean(NONE, NONE));
                    if (read) {
                        list.addAll(queryAudio());
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    mMusics.clear();
                    mMusics.addAll(list);
                    mAdapter.replaceData(new ArrayList<>(mMusics));
                    if (mMusics.size() <= 1) {
                        showToast("没有找到本地音乐");
                    }
                }, throwable -> MyLogUtils.e("读取本地音乐出错", throwable));
    }

    private List<MusicBean> queryAudio() {
        List<MusicBean> list = new ArrayList<>();
        String[] projection = {
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION
        };
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String path = cursor.getString(1);
                long duration = cursor.getLong(2);
                // 只要存在且有时长的文件
                if (path == null || duration <= 0 || !new File(path).exists()) {
                    continue;
                }
                if (name == null) {
                    name = new File(path).getName();
                }
                list.add(new MusicBean(name, path, duration));
            }
        }
        return list;
    }

    /**
     * 播放或暂停 position 处的音乐，换一首时从头播放
     */
    private void togglePlay(int position) {
        MusicBean bean = mAdapter.getItem(position);
        if (NONE.equals(bean.getmPath())) {
            return;
        }
        if (position == mAdapter.getmCurrentPosition() && mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
            mAdapter.setmCurrentPosition(position);
            return;
        }
        releasePlayer();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(bean.getmPath());
            mPlayer.setLooping(true);
            mPlayer.prepare();
            mPlayer.start();
            mAdapter.setmCurrentPosition(position);
        } catch (Exception e) {
            MyLogUtils.e("播放音乐出错", e);
            releasePlayer();
            showToast("该音乐无法播放");
        }
    }

    private void stopPlay() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (Exception ignore) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mAdapter.setmCurrentPosition(-1);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
