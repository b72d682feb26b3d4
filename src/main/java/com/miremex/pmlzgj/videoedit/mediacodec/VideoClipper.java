package com.miremex.pmlzgj.videoedit.mediacodec;

import android.content.res.Resources;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import com.lansosdk.videoedit.widget.BaseImageView;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.MyTrackUtils;
import com.miremex.pmlzgj.videoedit.bean.VideoInfo;
import com.miremex.pmlzgj.videoedit.filter.gpufilter.GPUImageFilter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 把编辑好的视频写成新文件：MediaCodec 解码每一帧到 OutputSurface，由它带着滤镜和贴纸画到
 * 编码器的输入 Surface 上，再编码写进 MediaMuxer；原视频的音轨原样拷贝过去。
 * 整个过程是阻塞的，需要在子线程里调用 {@link #clip}。
 */
public class VideoClipper {
    private static final String TAG = "VideoClipper";
    private static final String VIDEO_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int TIMEOUT_US = 10000;

    private final String mInputPath;
    private final String mOutputPath;
    private final ArrayList<BaseImageView> mViews;
    private final Resources mResources;
    private GPUImageFilter mFilter;
    private OnClipListener mListener;

    public interface OnClipListener {
        /**
         * @param progress 0-1
         */
        void onProgress(float progress);
    }

    public VideoClipper(String inputPath, String outputPath, ArrayList<BaseImageView> views, Resources resources) {
        mInputPath = inputPath;
        mOutputPath = outputPath;
        mViews = views == null ? new ArrayList<>() : views;
        mResources = resources;
    }

    /**
     * 画面使用的滤镜，null 表示原画
     */
    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    public void setOnClipListener(OnClipListener listener) {
        mListener = listener;
    }

    /**
     * 生成视频，失败时抛出异常
     */
    public void clip() throws IOException {
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = null;
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        InputSurface inputSurface = null;
        OutputSurface outputSurface = null;
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            videoExtractor.setDataSource(mInputPath);
            int videoTrack = MyTrackUtils.selectVideoTrack(videoExtractor);
            if (videoTrack < 0) {
                throw new IOException("no video track in " + mInputPath);
            }
            videoExtractor.selectTrack(videoTrack);
            MediaFormat inputFormat = videoExtractor.getTrackFormat(videoTrack);

            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(mInputPath);
            int audioTrack = MyTrackUtils.selectAudioTrack(audioExtractor);
            MediaFormat audioFormat = null;
            if (audioTrack >= 0) {
                audioExtractor.selectTrack(audioTrack);
                audioFormat = audioExtractor.getTrackFormat(audioTrack);
            }

            VideoInfo info = readVideoInfo(inputFormat);
            long durationUs = inputFormat.containsKey(MediaFormat.KEY_DURATION)
                    ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0;
            // 按编码的宽高输出，旋转角度写进文件由播放器处理
            int outWidth = info.width / 2 * 2;
            int outHeight = info.height / 2 * 2;

            MediaFormat outFormat = MediaFormat.createVideoFormat(VIDEO_MIME, outWidth, outHeight);
            outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            int frameRate = inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE)
                    ? inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;
            int bitRate = inputFormat.containsKey(MediaFormat.KEY_BIT_RATE)
                    ? inputFormat.getInteger(MediaFormat.KEY_BIT_RATE) : outWidth * outHeight * 4;
            outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate > 0 ? frameRate : 30);
            outFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate > 0 ? bitRate : outWidth * outHeight * 4);
            outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

            encoder = MediaCodec.createEncoderByType(VIDEO_MIME);
            encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = new InputSurface(encoder.createInputSurface());
            inputSurface.makeCurrent();
            encoder.start();

            // OutputSurface 的画布就是输出视频的大小
            VideoInfo outInfo = readVideoInfo(inputFormat);
            outInfo.width = outWidth;
            outInfo.height = outHeight;
            outputSurface = new OutputSurface(outInfo, mViews, mResources);
            if (mFilter != null) {
                outputSurface.addGpuFilter(mFilter);
            }

            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inputFormat, outputSurface.getSurface(), null, 0);
            decoder.start();

            muxer = new MediaMuxer(mOutputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (info.rotation != 0) {
                muxer.setOrientationHint(info.rotation);
            }

            MediaCodec.BufferInfo decodeInfo = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo encodeInfo = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decodeDone = false;
            boolean encodeDone = false;
            int muxVideoTrack = -1;
            int muxAudioTrack = -1;

            while (!encodeDone) {
                //1. 喂数据给解码器
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(inIndex);
                        int size = videoExtractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, videoExtractor.getSampleTime(), 0);
                            videoExtractor.advance();
                        }
                    }
                }

                //2. 取出编码好的数据写入文件
                boolean encoderIdle = false;
                while (!encodeDone && !encoderIdle) {
                    int outIndex = encoder.dequeueOutputBuffer(encodeInfo, TIMEOUT_US);
                    if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        encoderIdle = true;
                    } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        if (muxerStarted) {
                            throw new RuntimeException("encoder format changed twice");
                        }
                        muxVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                        if (audioFormat != null) {
                            muxAudioTrack = muxer.addTrack(audioFormat);
                        }
                        muxer.start();
                        muxerStarted = true;
                    } else if (outIndex >= 0) {
                        ByteBuffer encoded = encoder.getOutputBuffer(outIndex);
                        if ((encodeInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            // 配置信息已经在 format 里了
                            encodeInfo.size = 0;
                        }
                        if (encodeInfo.size > 0 && muxerStarted) {
                            encoded.position(encodeInfo.offset);
                            encoded.limit(encodeInfo.offset + encodeInfo.size);
                            muxer.writeSampleData(muxVideoTrack, encoded, encodeInfo);
                        }
                        encoder.releaseOutputBuffer(outIndex, false);
                        if ((encodeInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            encodeDone = true;
                        }
                    }
                }

                //3. 解码出的帧画到编码器的 Surface 上
                if (!decodeDone) {
                    int outIndex = decoder.dequeueOutputBuffer(decodeInfo, TIMEOUT_US);
                    if (outIndex >= 0) {
                        boolean render = decodeInfo.size != 0;
                        decoder.releaseOutputBuffer(outIndex, render);
                        if (render) {
                            outputSurface.awaitNewImage();
                            // 贴纸的开始结束时间以毫秒计
                            outputSurface.drawImage(decodeInfo.presentationTimeUs / 1000);
                            inputSurface.setPresentationTime(decodeInfo.presentationTimeUs * 1000);
                            inputSurface.swapBuffers();
                            if (mListener != null && durationUs > 0) {
                                mListener.onProgress(Math.min(1f, decodeInfo.presentationTimeUs * 1f / durationUs));
                            }
                        }
                        if ((decodeInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            decodeDone = true;
                            encoder.signalEndOfInputStream();
                        }
                    }
                }
            }

            //4. 拷贝音轨
            if (muxAudioTrack >= 0) {
                copyAudio(audioExtractor, muxer, muxAudioTrack, audioFormat);
            }
            if (muxerStarted) {
                muxerStarted = false;
                muxer.stop();
            }
            if (mListener != null) {
                mListener.onProgress(1f);
            }
        } finally {
            videoExtractor.release();
            if (audioExtractor != null) {
                audioExtractor.release();
            }
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Exception e) {
                    MyLogUtils.e(TAG + " decoder stop", e);
                }
                decoder.release();
            }
            if (outputSurface != null) {
                outputSurface.release();
            }
            if (encoder != null) {
                try {
                    encoder.stop();
                } catch (Exception e) {
                    MyLogUtils.e(TAG + " encoder stop", e);
                }
                encoder.release();
            }
            if (inputSurface != null) {
                inputSurface.release();
            }
            if (muxer != null) {
                try {
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } catch (Exception e) {
                    MyLogUtils.e(TAG + " muxer stop", e);
                }
                muxer.release();
            }
        }
    }

    /**
     * 把音轨的数据原样写进 muxer
     */
    private void copyAudio(MediaExtractor extractor, MediaMuxer muxer, int track, MediaFormat format) {
        int maxSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
        ByteBuffer buffer = ByteBuffer.allocate(maxSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            buffer.clear();
            int size = extractor.readSampleData(buffer, 0);
            if (size < 0) {
                break;
            }
            info.offset = 0;
            info.size = size;
            info.presentationTimeUs = extractor.getSampleTime();
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            muxer.writeSampleData(track, buffer, info);
            extractor.advance();
        }
    }

    /**
     * 视频轨道的宽高、旋转角度和时长
     */
    private VideoInfo readVideoInfo(MediaFormat format) {
        VideoInfo info = new VideoInfo();
        info.path = mInputPath;
        info.width = format.getInteger(MediaFormat.KEY_WIDTH);
        info.height = format.getInteger(MediaFormat.KEY_HEIGHT);
        info.rotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mInputPath);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (rotation != null) {
                info.rotation = Integer.parseInt(rotation);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                info.duration = Long.parseLong(duration);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG + " readVideoInfo", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
        return info;
    }
}
