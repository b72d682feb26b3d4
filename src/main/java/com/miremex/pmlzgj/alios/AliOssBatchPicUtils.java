package com.miremex.pmlzgj.alios;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads pictures to the storage of the saved OSS settings (Utils.getAliOssParam) with the OSS
 * SDK, one after another on a worker thread, and reports which went up and which failed on the
 * main thread.
 */
public class AliOssBatchPicUtils {
    private static volatile AliOssBatchPicUtils sInstance;

    private Context mContext;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public interface OnUploadBatchListener {
        void onUploadBatch(List<PicInfo> successList, List<PicInfo> failList);
    }

    public static AliOssBatchPicUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AliOssBatchPicUtils.class) {
                if (sInstance == null) {
                    sInstance = new AliOssBatchPicUtils(context.getApplicationContext());
                }
            }
        }
        // The running application's context, also after the app was started again in this process.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    private AliOssBatchPicUtils(Context context) {
        mContext = context;
    }

    /**
     * Uploads into the bucket of the saved settings.
     */
    public void uploadBatchFile(List<PicInfo> picInfos, OnUploadBatchListener listener) {
        AliOssBean param = Utils.getAliOssParam();
        uploadBatchFile(param == null ? null : param.getBucketName(), picInfos, listener);
    }

    public void uploadBatchFile(String bucketName, List<PicInfo> picInfos, OnUploadBatchListener listener) {
        List<PicInfo> pictures = new ArrayList<>(picInfos);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        AliOssBean param = Utils.getAliOssParam();
        if (param == null || bucketName == null) {
            mainHandler.post(() -> listener.onUploadBatch(new ArrayList<>(), pictures));
            return;
        }
        Context context = mContext;
        mExecutor.execute(() -> {
            List<PicInfo> success = new ArrayList<>();
            List<PicInfo> failure = new ArrayList<>();
            OSS oss = createClient(context, param);
            for (PicInfo picInfo : pictures) {
                if (picInfo.getPath() == null || !new File(picInfo.getPath()).isFile()) {
                    failure.add(picInfo);
                    continue;
                }
                try {
                    oss.putObject(new PutObjectRequest(bucketName, picInfo.getName(), picInfo.getPath()));
                    success.add(picInfo);
                } catch (ClientException | ServiceException e) {
                    MyLogUtils.e("图片上传失败 " + picInfo.getName(), e);
                    failure.add(picInfo);
                }
            }
            mainHandler.post(() -> listener.onUploadBatch(success, failure));
        });
    }

    private static OSS createClient(Context context, AliOssBean param) {
        // The endpoint's host part, after any "user@" the image addresses put in front of it.
        String endpoint = param.getEndpoint();
        int at = endpoint.lastIndexOf('@');
        String host = at >= 0 ? endpoint.substring(at + 1) : endpoint;
        ClientConfiguration conf = new ClientConfiguration();
        // Path-style access: the bucket goes into the path, not into the host name.
        conf.setPathStyleAccessEnable(true);
        conf.setHttpDnsEnable(false);
        conf.setMaxErrorRetry(0);
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        return new OSSClient(context, "http://" + host,
                new OSSPlainTextAKSKCredentialProvider(param.getAccessKeyId(), param.getAccessKeySecret()), conf);
    }
}
