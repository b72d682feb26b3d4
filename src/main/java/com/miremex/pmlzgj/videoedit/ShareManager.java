/*
 * Shares a video or image file through the system share chooser, and saves edited videos under the
 * record directory, reporting results through ShareListener. Both share methods queue their work
 * on one background thread. That work builds a FileProvider or file URI for the path and swaps in
 * a MediaStore video URI when the path is indexed there. It then posts the chooser launch and
 * every callback to the main thread. The single instance keeps the context from its first
 * getInstance call, the last listener passed in, and the path from the latest save, which the
 * success callback reports.
 */
package com.miremex.pmlzgj.videoedit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.miremex.pmlzgj.record.constant.RecordConstants;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShareManager {

    private static String TAG = ShareManager.class.getCanonicalName();
    /**
     * Set only by save, and reported by both share methods in the success callback, so it holds
     * the latest saved path rather than the path being shared.
     */
    private String completePath;
    private Context mContext;
    private static ShareManager instance;
    /**
     * One worker thread, so share requests run one at a time in the order they were made.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so the chooser launch and all listener calls run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every share call, and the posted lambdas read this field only when they run, so
     * a queued task reports to the most recently supplied listener.
     */
    private ShareListener listener;

    public void shareVideo2Friends(String sharePath, ShareListener shareListener) {
        this.listener = shareListener;
        executorService.execute(() -> {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(sharePath);
                player.prepare();
                // Integer division treats any duration under one second as unusable: 999 ms gives
                // 0 and fails, while 1500 ms gives 1 and continues.
                if(player.getDuration() / 1000 == 0) {
                    handler.post(()-> listener.OnShareFail("此视频文件不支持转发"));
                    return;
                }
            } catch (Exception e) {
                handler.post(()-> listener.OnShareFail("此视频文件不支持转发"));
                return;
            } finally {
                // Runs on both early returns and on the normal path, so the player is always
                // released before the share goes on.
                player.release();
            }
            if (sharePath.equals("")) {
                handler.post(()-> listener.OnShareFail("Can't write file"));
            }

            Uri uri;
            // From API 24 a file URI cannot be handed to other apps, so the path is wrapped by
            // this package's FileProvider; older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //provider authorities
                uri = FileProvider.getUriForFile(mContext, mContext.getApplicationInfo().packageName + ".fileprovider", new File(sharePath));
            } else {
                uri = Uri.fromFile(new File(sharePath));
            }
            Cursor cursor = null;
            try {
                Uri localUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // Looks for a MediaStore video row whose DATA column equals the path; if one
                // exists, its content URI (for id 42, the table URI ending in /42) replaces the
                // URI built above.
                cursor = mContext.getContentResolver().query(localUri, new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?", new String[]{sharePath}, null);
                if (cursor != null && cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    uri = Uri.withAppendedPath(localUri, String.valueOf(id));
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (uri == null) {
                    handler.post(()-> listener.OnShareFail("存入MediaStore失败！"));
                }
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the app chosen from the chooser read and write the shared URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("video/*");
            // Success is reported right after the chooser is started, not after the user picks a
            // target.
            handler.post(()-> {
                mContext.startActivity(Intent.createChooser(shareIntent, "分享到"));
                listener.OnShareCopySuccese(completePath);
            });
        });

    }

    /**
     * Follows the same flow as shareVideo2Friends but skips the playback check; an empty path,
     * which save returns when storage is not writable, stops with a failure callback.
     */
    public void shareImg2Friends(String sharePath, ShareListener shareListener) {
        this.listener = shareListener;
        executorService.execute(() -> {
            if (sharePath.equals("")) {
                handler.post(()-> listener.OnShareFail("Can't write file"));
                return;
            }

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //provider authorities
                uri = FileProvider.getUriForFile(mContext, mContext.getApplicationInfo().packageName + ".fileprovider", new File(sharePath));
            } else {
                uri = Uri.fromFile(new File(sharePath));
            }
            Cursor cursor = null;
            try {
                Uri localUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // Queries the video table as the video method does, so only a path indexed there
                // gets a content URI; otherwise the FileProvider or file URI is kept.
                cursor = mContext.getContentResolver().query(localUri, new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?", new String[]{sharePath}, null);
                if (cursor != null && cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    uri = Uri.withAppendedPath(localUri, String.valueOf(id));
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (uri == null) {
                    handler.post(()-> listener.OnShareFail("存入MediaStore失败！"));
                }
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            handler.post(()-> {
                mContext.startActivity(Intent.createChooser(shareIntent, "分享到"));
                listener.OnShareCopySuccese(completePath);
            });
        });


    }

    /**
     * Returns false for a null or empty name; otherwise returns true when the package manager
     * knows the package, where GET_UNINSTALLED_PACKAGES also matches apps uninstalled with their
     * data kept.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private ShareManager(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked creation: only the context from the first call is stored, and contexts passed
     * later are ignored.
     */
    public static ShareManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the saved path under RecordConstants.FILEDIR, or an empty string after a toast when
     * external storage is not writable; it blocks the caller for about 800 ms after requesting a
     * media scan.
     */
    public String save(String outputFilePath) {
        String oldName = new File(outputFilePath).getName();//xx.mp4

        if (!canWriteInExternalStorage()) {
            Toast.makeText(mContext, "Can't write file", Toast.LENGTH_SHORT).show();
            return "";
        }

        String newName = oldName;
        // Keeps the text before the first dot and forces an .mp4 extension: clip.v2.mov splits
        // into clip, v2 and mov and becomes clip.mp4, while a name with no dot, such as clip, also
        // becomes clip.mp4.
        if (oldName.contains(".")) {
            String[] splits = oldName.split("\\.");
            if (splits != null && splits.length > 0) {
                newName = splits[0];
            }
        }
        newName = newName + ".mp4";

        // MediaUtils.saveRaw receives the source path and the new name, and completePath is built
        // from FILEDIR plus that same name.
        MediaUtils.saveRaw(outputFilePath, newName);
        completePath = RecordConstants.FILEDIR + newName;

        Uri uri = Uri.parse("file://" + completePath);
        File file = new File(completePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(mContext, "com.miremex.pmlzgj.fileprovider", file);
        } else {
            Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        mContext.sendBroadcast(intent);
        try {
            // Interruption of this wait is ignored.
            Thread.sleep(800);
        } catch (Exception e) {

        }

        return completePath;

    }

    /**
     * 用于判定外部存储空间是否可用读写。
     */
    private boolean canWriteInExternalStorage() {
        String state = Environment.getExternalStorageState();
        boolean mExternalStorageWriteable = false;
        boolean mExternalStorageAvailable = false;
        if (Environment.MEDIA_MOUNTED.equals(state)) {//已挂载，可读写
            // We can read and write the media
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {//已挂载，只读
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {//未挂载，无法读写
            // Something else is wrong. It may be one of many other states, but all we need
            //  to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
        // True only for MEDIA_MOUNTED; a read-only mount or any other state gives false.
        return mExternalStorageAvailable && mExternalStorageWriteable;
    }

    /**
     * Both methods are invoked on the main thread through the handler.
     */
    public interface ShareListener {
        void OnShareCopySuccese(String path);
        void OnShareFail(String message);
    }
}
