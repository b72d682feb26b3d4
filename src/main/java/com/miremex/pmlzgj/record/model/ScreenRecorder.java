package com.miremex.pmlzgj.record.model;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 录屏：MediaProjection 的画面经 VirtualDisplay 进入 H.264 编码器（Surface 输入），开启声音时麦克风
 * PCM 进入 AAC 编码器，两路经 MediaMuxer 写入 dstPath（MP4）。
 * <p>
 * start() 之后在自己的线程里工作；quit() 只做标记，编码器吐完剩余数据后释放全部资源并回调
 * Callback.onStop(null)，出错时回调 onStop(error)。Callback 都在主线程回调。
 */
public class ScreenRecorder {
    private static final int TIMEOUT_US = 10_000;
    /**
     * 停止后等待编码器输出剩余数据的最长时间
     */
    private static final long DRAIN_AFTER_QUIT_MS = 2000;

    private final VideoEncodeConfig mVideoConfig;
    private final AudioEncodeConfig mAudioConfig;
    private final int mDpi;
    private final MediaProjection mMediaProjection;
    private final String mDstPath;

    private Callback mCallback;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean mStarted = new AtomicBoolean(false);
    private final AtomicBoolean mQuit = new AtomicBoolean(false);

    private MediaCodec mVideoEncoder;
    private Surface mSurface;
    private VirtualDisplay mVirtualDisplay;
    private MediaCodec mAudioEncoder;
    private AudioRecord mAudioRecord;
    private Thread mAudioThread;
    private volatile Throwable mAudioError;

    /**
     * 视频和音频两个线程都写 muxer，以下字段都在 mMuxerLock 里读写
     */
    private final Object mMuxerLock = new Object();
    private MediaMuxer mMuxer;
    private int mVideoTrackIndex = -1;
    private int mAudioTrackIndex = -1;
    private boolean mMuxerStarted = false;
    /**
     * muxer 启动前（音视频轨道还没全部就绪）已编码的数据
     */
    private final List<PendingSample> mPendingSamples = new ArrayList<>();

    /**
     * 系统收回录屏授权时结束录制
     */
    private final MediaProjection.Callback mProjectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            MyLogUtils.d("ScreenRecorder projection stopped");
            quit();
        }
    };

    public interface Callback {
        /**
         * 录制结束
         *
         * @param error 正常结束时为 null
         */
        void onStop(Throwable error);

        void onStart();

        /**
         * 每写入一帧视频回调一次
         */
        void onRecording(long presentationTimeUs);
    }

    /**
     * @param video      视频参数
     * @param audio      音频参数，null 时不录声音
     * @param dpi        VirtualDisplay 的 dpi
     * @param mp         录屏授权
     * @param dstPath    输出 mp4 路径
     */
    public ScreenRecorder(VideoEncodeConfig video, AudioEncodeConfig audio, int dpi, MediaProjection mp,
                          String dstPath) {
        this.mVideoConfig = video;
        this.mAudioConfig = audio;
        this.mDpi = dpi;
        this.mMediaProjection = mp;
        this.mDstPath = dstPath;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public String getSavedPath() {
        return mDstPath;
    }

    /**
     * 开始录制，只有第一次调用有效
     */
    public void start() {
        if (mQuit.get() || !mStarted.compareAndSet(false, true)) {
            return;
        }
        mMediaProjection.registerCallback(mProjectionCallback, mMainHandler);
        new Thread(this::record, "ScreenRecorder").start();
    }

    /**
     * 结束录制。可在任意线程（包括回调里）调用，多次调用无影响。还没开始时只放掉录屏授权，不回调。
     */
    public void quit() {
        if (mQuit.getAndSet(true)) {
            return;
        }
        if (!mStarted.get()) {
            mMediaProjection.stop();
        }
    }

    private void record() {
        Throwable error = null;
        try {
            prepareVideoEncoder();
            if (mAudioConfig != null) {
                prepareAudio();
            }
            mMuxer = new MediaMuxer(mDstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenRecorder-display",
                    mVideoConfig.width, mVideoConfig.height, mDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mSurface, null, null);
            if (mVirtualDisplay == null) {
                throw new IllegalStateException("createVirtualDisplay failed");
            }
            MyLogUtils.d("ScreenRecorder started " + mDstPath);
            if (mCallback != null) {
                mMainHandler.post(mCallback::onStart);
            }
            if (mAudioEncoder != null) {
                mAudioThread = new Thread(this::recordAudio, "ScreenRecorder-audio");
                mAudioThread.start();
            }
            drainVideo();
        } catch (Throwable e) {
            error = e;
        }
        mQuit.set(true);
        Throwable releaseError = release();
        if (error == null) {
            error = mAudioError;
        }
        if (error == null) {
            error = releaseError;
        }
        MyLogUtils.d("ScreenRecorder stopped, error = " + error);
        if (mCallback != null) {
            final Throwable stopError = error;
            mMainHandler.post(() -> mCallback.onStop(stopError));
        }
    }

    private void prepareVideoEncoder() throws IOException {
        MediaFormat format = mVideoConfig.toFormat();
        mVideoEncoder = mVideoConfig.codecName != null
                ? MediaCodec.createByCodecName(mVideoConfig.codecName)
                : MediaCodec.createEncoderByType(mVideoConfig.mimeType);
        mVideoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mSurface = mVideoEncoder.createInputSurface();
        mVideoEncoder.start();
    }

    private void prepareAudio() throws IOException {
        int channelConfig = mAudioConfig.channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int minSize = AudioRecord.getMinBufferSize(mAudioConfig.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        if (minSize <= 0) {
            throw new IllegalStateException("unsupported audio input " + mAudioConfig);
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mAudioConfig.sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, minSize * 2);
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            throw new IllegalStateException("AudioRecord not initialized");
        }
        mAudioEncoder = mAudioConfig.codecName != null
                ? MediaCodec.createByCodecName(mAudioConfig.codecName)
                : MediaCodec.createEncoderByType(mAudioConfig.mimeType);
        mAudioEncoder.configure(mAudioConfig.toFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mAudioEncoder.start();
    }

    /**
     * 视频线程：取出编码数据写入 muxer，quit 后发结束标记并取完剩余数据
     */
    private void drainVideo() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long quitAt = -1;
        while (true) {
            if (mQuit.get() && quitAt < 0) {
                mVideoEncoder.signalEndOfInputStream();
                quitAt = SystemClock.elapsedRealtime();
            }
            if (quitAt >= 0 && SystemClock.elapsedRealtime() - quitAt > DRAIN_AFTER_QUIT_MS) {
                break;
            }
            int index = mVideoEncoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                addTrack(true, mVideoEncoder.getOutputFormat());
            } else if (index >= 0) {
                writeSample(true, mVideoEncoder.getOutputBuffer(index), info);
                mVideoEncoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    /**
     * 音频线程：麦克风 PCM 送入编码器，取出 AAC 写入 muxer。时间戳从第一次读取时的 nanoTime 按采样数
     * 推算，和 VirtualDisplay 画面的时间戳同一时钟。
     */
    private void recordAudio() {
        try {
            mAudioRecord.startRecording();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int bytesPerFrame = 2 * mAudioConfig.channelCount;
            long startUs = -1;
            long framesRead = 0;
            long quitAt = -1;
            while (true) {
                if (quitAt < 0) {
                    int in = mAudioEncoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer buffer = mAudioEncoder.getInputBuffer(in);
                        buffer.clear();
                        int read = mAudioRecord.read(buffer, buffer.remaining());
                        if (read < 0) {
                            throw new IllegalStateException("AudioRecord read error " + read);
                        }
                        if (startUs < 0) {
                            startUs = System.nanoTime() / 1000;
                        }
                        long ptsUs = startUs + framesRead * 1_000_000L / mAudioConfig.sampleRate;
                        framesRead += read / bytesPerFrame;
                        boolean last = mQuit.get();
                        mAudioEncoder.queueInputBuffer(in, 0, read, ptsUs, last ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        if (last) {
                            quitAt = SystemClock.elapsedRealtime();
                        }
                    }
                } else if (SystemClock.elapsedRealtime() - quitAt > DRAIN_AFTER_QUIT_MS) {
                    break;
                }
                if (drainAudio(info, quitAt >= 0 ? TIMEOUT_US : 0)) {
                    break;
                }
            }
        } catch (Throwable e) {
            mAudioError = e;
            mQuit.set(true);
        }
    }

    /**
     * 取出当前所有音频编码数据
     *
     * @return 是否已到结束标记
     */
    private boolean drainAudio(MediaCodec.BufferInfo info, long timeoutUs) {
        while (true) {
            int index = mAudioEncoder.dequeueOutputBuffer(info, timeoutUs);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return false;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                addTrack(false, mAudioEncoder.getOutputFormat());
            } else if (index >= 0) {
                writeSample(false, mAudioEncoder.getOutputBuffer(index), info);
                mAudioEncoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return true;
                }
            }
        }
    }

    /**
     * 编码器给出输出格式时加入轨道；需要的轨道都有了就启动 muxer 并写入之前暂存的数据
     */
    private void addTrack(boolean video, MediaFormat format) {
        synchronized (mMuxerLock) {
            if (mMuxerStarted) {
                throw new IllegalStateException("output format changed after muxer started");
            }
            if (video) {
                mVideoTrackIndex = mMuxer.addTrack(format);
            } else {
                mAudioTrackIndex = mMuxer.addTrack(format);
            }
            boolean audioReady = mAudioEncoder == null || mAudioTrackIndex >= 0;
            if (mVideoTrackIndex >= 0 && audioReady) {
                mMuxer.start();
                mMuxerStarted = true;
                for (PendingSample sample : mPendingSamples) {
                    mMuxer.writeSampleData(sample.video ? mVideoTrackIndex : mAudioTrackIndex, sample.data, sample.info);
                }
                mPendingSamples.clear();
            }
        }
    }

    private void writeSample(boolean video, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // 编码配置数据（SPS/PPS、AAC 配置）已在输出格式里，不作为样本写入
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 || info.size == 0 || buffer == null) {
            return;
        }
        buffer.position(info.offset);
        buffer.limit(info.offset + info.size);
        synchronized (mMuxerLock) {
            if (!mMuxerStarted) {
                ByteBuffer copy = ByteBuffer.allocate(info.size);
                copy.put(buffer);
                copy.flip();
                MediaCodec.BufferInfo copyInfo = new MediaCodec.BufferInfo();
                copyInfo.set(0, info.size, info.presentationTimeUs, info.flags);
                mPendingSamples.add(new PendingSample(video, copy, copyInfo));
                return;
            }
            mMuxer.writeSampleData(video ? mVideoTrackIndex : mAudioTrackIndex, buffer, info);
        }
        if (video && mCallback != null) {
            final long presentationTimeUs = info.presentationTimeUs;
            mMainHandler.post(() -> mCallback.onRecording(presentationTimeUs));
        }
    }

    /**
     * 释放全部资源，最后放掉录屏授权
     *
     * @return 收尾时的错误（例如一帧都没写入）
     */
    private Throwable release() {
        Throwable error = null;
        if (mAudioThread != null) {
            try {
                mAudioThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        mMediaProjection.unregisterCallback(mProjectionCallback);
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        releaseEncoder(mVideoEncoder);
        mVideoEncoder = null;
        releaseEncoder(mAudioEncoder);
        mAudioEncoder = null;
        if (mAudioRecord != null) {
            try {
                mAudioRecord.stop();
            } catch (IllegalStateException ignored) {
                // 没开始录音
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
        synchronized (mMuxerLock) {
            if (mMuxer != null) {
                try {
                    if (mMuxerStarted) {
                        mMuxer.stop();
                    } else {
                        error = new IllegalStateException("no frame recorded");
                    }
                } catch (Throwable e) {
                    error = e;
                }
                mMuxer.release();
                mMuxer = null;
            }
            mPendingSamples.clear();
        }
        mMediaProjection.stop();
        return error;
    }

    private static void releaseEncoder(MediaCodec encoder) {
        if (encoder == null) {
            return;
        }
        try {
            encoder.stop();
        } catch (IllegalStateException ignored) {
            // 没有启动成功
        }
        encoder.release();
    }

    private static class PendingSample {
        final boolean video;
        final ByteBuffer data;
        final MediaCodec.BufferInfo info;

        PendingSample(boolean video, ByteBuffer data, MediaCodec.BufferInfo info) {
            this.video = video;
            this.data = data;
            this.info = info;
        }
    }
}
