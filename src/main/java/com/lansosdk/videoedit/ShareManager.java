/*
 * Shares a video or image file with other apps through the system chooser, and copies a video into
 * the spzf folder so the media scanner indexes it. A lazily created singleton holds the Context, a
 * single-thread executor for file and MediaStore work, and a main-looper Handler. Every listener
 * callback and the chooser launch are posted through that Handler. Share requests therefore run
 * one at a time, in submission order. The success callback reports completePath, which is the path
 * last stored by save, or null if save has not run.
 */
package com.lansosdk.videoedit;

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

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShareManager {
    private static ShareManager instance;
    /**
     * Set only by save, and passed to OnShareCopySuccese by both share methods.
     */
    private String completePath;
    private ShareListener listener;
    /**
     * With one worker thread, queued share tasks run strictly one after another.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Posts work to the UI thread, where startActivity and all listener callbacks run.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private static String TAG = ShareManager.class.getName();

    private ShareManager(Context context) {
        mContext = context;
    }

    /**
     * Only the context passed on the first call is kept; contexts passed on later calls are
     * ignored.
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


    public void shareVideo2Friends(String filePath, final ShareListener listener) {
        this.listener = listener;
        // Probes the file with MediaPlayer first. A failure to open or prepare it, or a duration
        // under one second, is reported as unsupported and nothing is shared. getDuration is in
        // milliseconds, so 999 / 1000 gives 0.
        executorService.execute(() -> {
            MediaPlayer mediaPlayer = null;
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                long duration = mediaPlayer.getDuration() / 1000;
                if (duration == 0) {
                    handler.post(() -> listener.OnShareFail("此视频文件不支持转发"));
                    return;
                }
            } catch (Exception e) {
                handler.post(() -> listener.OnShareFail("此视频文件不支持转发"));

                return;
            } finally {
                // Releasing in finally frees the player on every path, including both early
                // returns.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            }

            if (filePath.equals("")) {
                handler.post(() -> listener.OnShareFail("Can't write file"));
                return;
            }
            /**
             * 包名+".fileprovider"
             *   <provider
                     android:name="androidx.core.content.FileProvider"
                     android:authorities="${applicationId}.fileprovider"
                     android:exported="false"
                     android:grantUriPermissions="true">
                 </provider>
             */
            Uri photoUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(mContext, mContext.getApplicationInfo().packageName + ".fileprovider", new File(filePath));
            } else {
                photoUri = Uri.fromFile(new File(filePath));
            }
            Cursor cursor = null;
            try {
                Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Video.Media._ID};
                String selection = MediaStore.Video.Media.DATA + "=?";
                // If MediaStore's video table has a row whose DATA column equals filePath, that
                // row's content URI (base URI plus id, for example …/42) replaces the URI built
                // above.
                cursor = mContext.getContentResolver().query(baseUri, projection, selection, new String[]{filePath}, null);
                if (cursor != null && cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    photoUri = Uri.withAppendedPath(baseUri, String.valueOf(id));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (photoUri == null) {
                    handler.post(() -> listener.OnShareFail("存入MediaStore失败！"));
                }
            }


            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);//Android默认的共享
            // The read and write grants let the receiving app open the content URI without holding
            // its own storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, photoUri);
            intent.setType("video/*");
            // Success is reported with completePath from the last save call, not with filePath.
            handler.post(() -> {
                mContext.startActivity(Intent.createChooser(intent, "分享到"));//设置分享列表的标题，并且每次都显示分享列表
                listener.OnShareCopySuccese(completePath);
            });
        });
    }



    public void shareImg2Friends(String filePath, final ShareListener listener) {
        this.listener = listener;
        executorService.execute(() -> {
            if (filePath.equals("")) {
                handler.post(() -> listener.OnShareFail("Can't write file"));
                return;
            }
            /**
             * 包名+".fileprovider"
             *   <provider
                     android:name="androidx.core.content.FileProvider"
                     android:authorities="${applicationId}.fileprovider"
                     android:exported="false"
                     android:grantUriPermissions="true">
                 </provider>
             */
            Uri photoUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(mContext, mContext.getApplicationInfo().packageName + ".fileprovider", new File(filePath));
            } else {
                photoUri = Uri.fromFile(new File(filePath));
            }
            Cursor cursor = null;
            try {
                Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Video.Media._ID};
                String selection = MediaStore.Video.Media.DATA + "=?";
                cursor = mContext.getContentResolver().query(baseUri, projection, selection, new String[]{filePath}, null);
                if (cursor != null && cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    photoUri = Uri.withAppendedPath(baseUri, String.valueOf(id));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (photoUri == null) {
                    handler.post(() -> listener.OnShareFail("存入MediaStore失败！"));
                }
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);//Android默认的共享
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, photoUri);
            intent.setType("image/*");
            handler.post(() -> {
                mContext.startActivity(Intent.createChooser(intent, "分享到"));//设置分享列表的标题，并且每次都显示分享列表
                listener.OnShareCopySuccese(completePath);
            });
        });
    }

    /**
     * Returns true when the package manager knows packageName; GET_UNINSTALLED_PACKAGES also
     * matches apps that were uninstalled but kept their data. A null or empty name returns false
     * without a lookup.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Copies filecontent into spzf with its extension replaced by .mp4, then returns the new path.
     * If external storage is not mounted writable, it returns an empty string instead.
     */
    public String save(String filecontent) {
        String name = new File(filecontent).getName();
        // Toast needs a Looper thread, so this branch requires save to be called on the main
        // thread or another looper thread.
        if (!canWriteInExternalStorage()) {
            Toast.makeText(mContext, "Can't write file", Toast.LENGTH_SHORT).show();
            return "";
        }
        // The name is cut at its first dot: clip.v2.mov becomes clip.mp4, and .mov splits to an
        // empty first part and becomes .mp4. A name made only of dots splits to an empty array, so
        // it is kept whole and .mp4 is appended.
        if (name.contains(".")) {
            String[] split = name.split("\\.");
            if (split != null && split.length > 0) {

                name = split[0];
            }
        }
        name += ".mp4";
        MediaUtils.saveRaw(filecontent, name);
        // The path is rebuilt from the same root and folder that saveRaw wrote into, then stored
        // on the instance for later share callbacks.
        this.completePath = Environment.getExternalStorageDirectory() + "/spzf/" + name;
        final Uri data = Uri.parse("file://" + completePath);
        File file = new File(completePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             //包名+".fileprovider"
               FileProvider.getUriForFile(mContext, "com.miremex.pmlzgj.fileprovider", file);
        } else {
              Uri.fromFile(file);
        }
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data);
        mContext.sendBroadcast(scanIntent);
        // Blocks the calling thread for 800 ms before returning; an interrupt ends the pause early
        // and is ignored.
        try {
            Thread.sleep(800);
        } catch (Exception e) {
        }
        return completePath;
    }



    /**
     * The share methods deliver these callbacks on the main thread: success with completePath, or
     * failure with a user-facing message.
     */
    public interface ShareListener {

        void OnShareCopySuccese(String filePath);

        void OnShareFail(String mssage);
    }

    /**
     * Returns true only for MEDIA_MOUNTED, since both flags must be true. A read-only mount or any
     * other state yields false.
     */
    private boolean canWriteInExternalStorage() {
        boolean readable = false;
        boolean writable = false;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            readable = writable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            readable = true;
            writable = false;
        } else {
            readable = writable = false;
        }
        return writable && readable;
    }
}
