/*
 * Copies an assets folder or file tree onto external storage on a background thread and reports
 * the outcome to a callback on the main thread. One lazily created shared instance holds the
 * context, the callback, and a success flag and error text that the worker thread writes while it
 * copies recursively. When the copy ends, the worker posts SUCCESS or FAILED to a main-looper
 * handler, which then calls onSuccess or onFailed with the error text. A callback that is still
 * null when the message arrives means the result is dropped.
 */
package com.miremex.pmlzgj.videoedit;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils1 {
    private Context context;
    /**
     * Runs on the main thread; the what code picks which callback method runs, and a FAILED
     * message carries errorStr in obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(callback!=null) {
                if (msg.what == SUCCESS) {
                    callback.onSuccess();
                }

                if (msg.what == FAILED) {
                    callback.onFailed(msg.obj.toString());
                }
            }
        }
    };

    //Volatile可以让变量作为内存屏障，使读写的时候不会乱序；所以Volatile 修饰boolean变量可以保证多线程可见性
    private volatile boolean isSuccess; // 是否正常执行，避免出现异常导致的成功的返回

    private String errorStr; //作为多线程的异常信息字符

    private FileOperateCallback callback;

    private FileUtils1(Context context) {
        this.context = context;
    }

    private static FileUtils1 instance;

    /**
     * Only the first call's context is kept; later calls return the same instance whatever context
     * they pass.
     */
    public static FileUtils1 getInstance(Context context) {
        if (instance == null) {
            //TODO 使用Context对象来创建实例对象，有内存泄漏的风险吗？
            instance = new FileUtils1(context);
        }
        return instance;
    }

    public FileUtils1 copyAssetsToSD(final String srcPath,final String sdPath){
        // The flag is reset at the start of each run, so a failure from an earlier copy does not
        // mark this one as failed.
        final Runnable run = () -> {

            //1. 执行操作
            isSuccess = true;
            copyAssetsToDst(context, srcPath,sdPath);

            //2. 发送结果
            if(isSuccess){
                handler.obtainMessage(SUCCESS).sendToTarget();
            }else{
                handler.obtainMessage(FAILED, errorStr).sendToTarget();
            }
        };
        new Thread(run).start();
        // Returns this, so setFileOperateCallback can be chained straight after starting the copy.
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback){
        this.callback = callback;
    }

    public interface FileOperateCallback{
        void onSuccess();

        void onFailed(String errorIno);
    }

    private static final int FAILED = 0;

    private static final int SUCCESS = 1;
    /**
     * 从assets目录中复制整个文件夹内容
     *
     * @param context  Context 使用CopyFiles类的Activity
     * @param oldPath  String  原文件路径  如：/aa
     * @param newPath  String  复制后路径  如：xx:/bb/cc
     */
    private void copyAssetsToDst(Context context, String oldPath, String newPath) {
        try {
            // An empty listing means oldPath is handled as a single file; for an asset directory,
            // the destination folder is created under external storage and each child is copied
            // recursively.
            String fileNames[] = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            //如果是目录
            if (fileNames.length > 0) {
                File file = new File(Environment.getExternalStorageDirectory(), newPath);
                //如果文件夹不存在，则创建
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    // At the asset root (empty oldPath), children are addressed without a leading
                    // separator, e.g. "a" rather than "/a".
                    if (!oldPath.equals("")) {
                        copyAssetsToDst(context, oldPath + File.separator + fileName, newPath + File.separator + fileName);//递归复制文件夹
                    } else {
                        copyAssetsToDst(context, fileName, newPath + File.separator + fileName);//递归复制文件夹
                    }
                }
            } else {// 如果是文件
                //复制操作开始
                File file = new File(Environment.getExternalStorageDirectory(), newPath);

                InputStream is = context.getAssets().open(oldPath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取
                    //buffer字节
                    fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                }
                fos.flush();//刷新缓冲区
                is.close();
                fos.close();
                //复制操作结束
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are recorded rather than thrown, so the loop over sibling entries goes on
            // after one child fails, and the last failure's message is the one reported.
            isSuccess = false;
            errorStr = e.getMessage();
        }
    }
}
