/*
 * Overrides VideoEditor's command runner so that output always goes to one temp file at the
 * external storage root, retrying with fallbacks on failure. It may first strip the hardware
 * decoder token, then tries hardware or software encoding as the flags and checks decide. After a
 * failure it strips the decoder and retries in software. If that still fails, it runs once more,
 * deletes the output and returns null.
 */
package com.miremex.pmlzgj.videoedit;

import android.os.Environment;
import android.util.Log;

import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.VideoEditor;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 设置对应的水印
 */
public class VideoMarkerEditor extends VideoEditor {
    private static final String TAG = "VideoMarkerEditor";
    /**
     * Public and not final; output goes to mDir plus this name, so changing it changes where every
     * later call writes.
     */
    public static String mTempName = "/temp_video.mp4";
    /**
     * Read once when the class loads.
     */
    private static String mDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    @Override
    public String executeAutoSwitch(List<String> cmdList)
    {
        // Zero unless a positive encodeBitRate is set, and passed unchanged to every attempt.
        int bitRate=0;
        if(this.encodeBitRate>0){
            bitRate=this.encodeBitRate;
        }

        File file = new File(mDir+mTempName);

        // Creates the output file ahead of time; a failure here is only printed, and the run
        // continues.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The same path on each call, so a later call overwrites earlier output.
        String outputPath =mDir+mTempName;

        int ret=0;

        //需要软解码时, 去掉硬解码参数.
        if(isForceSoftWareDecoder || checkSoftDecoder()){
            // Removes the entry before lansoh264_dec and then the token itself, since after the
            // first removal the token shifts to i-1; nothing is removed when the token is first in
            // the list.
            for (int i = 0; i < cmdList.size(); i++) {
                if("lansoh264_dec".equals(cmdList.get(i))){
                    if(i>0){
                        cmdList.remove(i-1);
                        cmdList.remove(i-1);
                    }
                    break;
                }
            }
        }
        if(isForceHWEncoder){ //强制使用硬编码的话, 不管之前是否失败过,都会进行硬编码.
            Log.d(TAG,"开始处理:硬解码+ 硬编码....");
            ret=executeWithEncoder(cmdList, bitRate, outputPath, true);
        }else if(isForceSoftWareEncoder || checkSoftEncoder()){
            Log.d(TAG,"开始处理:硬解码+ 软编码....");
            ret=executeWithEncoder(cmdList, bitRate, outputPath,false);
        }else{
            // With no forcing flag, hardware encoding is tried first, and software encoding only
            // if that returns nonzero.
            Log.d(TAG,"开始处理:硬解码+ 硬编码....");
            ret=executeWithEncoder(cmdList, bitRate, outputPath, true);
            if(ret!=0){
                Log.d(TAG,"开始处理:硬解码+ 软编码....");
                ret=executeWithEncoder(cmdList, bitRate, outputPath, false);
            }
        }


        if(ret!=0){//硬编码失败,去掉硬解码;
            // Repeats the decoder stripping, editing the caller's list in place.
            for (int i = 0; i < cmdList.size(); i++) {
                if("lansoh264_dec".equals(cmdList.get(i))){
                    if(i>0){
                        cmdList.remove(i-1);
                        cmdList.remove(i-1);
                    }
                    break;
                }
            }

            //第二次软解码+ 软编码
            sendEncoderEnchange();
            Log.d(TAG,"开始处理:软解码+ 软编码....");
            ret=executeWithEncoder(cmdList, bitRate, outputPath, false);
        }

        if (ret != 0) {
            //第三次软编码+ 软解码.
            Log.e("LanSoJni", "编码失败, 开始搜集信息...use software decoder and encoder");
            // Whatever this run returns, the output file is deleted and null is returned.
            ret=executeWithEncoder(cmdList, bitRate, outputPath, false);
            LanSongFileUtil.deleteFile(outputPath);
            return null;
        }
        return outputPath;
    }
}
