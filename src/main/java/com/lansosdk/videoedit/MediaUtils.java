/*
 * Copies media files into a fixed spzf folder under the external storage root, and deletes files
 * or whole directory trees. saveRaw creates that folder, leaves an empty target file in place and
 * then hands the byte copy to copyFile. clearDir runs the recursive deleteFile on a new background
 * thread. Errors are logged or printed rather than rethrown, so callers get no signal that a copy
 * failed.
 */
package com.lansosdk.videoedit;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MediaUtils {
    private static final String TAG = MediaUtils.class.getName();
    private MediaUtils() {
    }


    /**
     * Copies the file at fromFileStr to spzf/fromFileName. It returns early when both resolve to
     * the same absolute path, because the delete below would otherwise remove the source itself.
     */
    public static void saveRaw(String fromFileStr, String fromFileName) {
        File desDir = new File(Environment.getExternalStorageDirectory() + "/spzf/");
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        File fromFile = new File(fromFileStr);
        File toFile = new File(Environment.getExternalStorageDirectory() + "/spzf/" + fromFileName);
        if (toFile.getAbsolutePath().equals(fromFile.getAbsolutePath())) {
            return;
        }

        // Whether the target existed or not, both branches leave an empty target file before the
        // copy starts.
        if (toFile.exists()) {
            toFile.delete();
            try {
                toFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                toFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // copyFile skips the copy when fromFile does not exist, which leaves the empty target
        // behind.
        copyFile(fromFile.getPath(), toFile.getPath());
    }

    //复制单个文件
    public static void mCopyFile(File oldfile, File newfile) {

        // Streams oldfile into newfile in 1024-byte chunks, writing only the c bytes each read
        // returned. Any IO failure is logged at info level and the method returns normally.
        try {
            Log.e(TAG, "fromFile=========" + oldfile);
            Log.e(TAG, "toFile=========" + newfile);
            FileInputStream fosfrom = new FileInputStream(oldfile);
            FileOutputStream fosto = new FileOutputStream(newfile);
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) != -1) {
                fosto.write(bt, 0, c);

            }
            fosfrom.close();
            fosto.close();

        } catch (FileNotFoundException e) {
            Log.i("复制文件异常", e.toString());
        } catch (IOException e) {
            Log.i("复制文件异常", e.toString());
        }

    }

    /**
     * 复制单个文件
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public static void copyFile(String oldPath, String newPath) {
        // Runs the same chunked copy with a 1444-byte buffer, but only when oldPath exists, so a
        // missing source silently skips it. bytesum is a running total printed after each chunk: a
        // 3000-byte file prints 1444, 2888 and then 3000.
        try {
            int bytesum = 0;
            int byteread = 0; // 读取的字节数
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; // 字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        }
        catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }



    /**
     * 清空视频
     * @param fileDir
     */
    public static void clearDir(final String fileDir) {
        // Deletion runs on a new thread, so this returns before the files are gone, and the caller
        // cannot tell when or whether it finished.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(fileDir);
                deleteFile(file);
            }
        }).start();
    }

    /**
     * Works depth-first, deleting children before their directory, because File.delete fails on a
     * non-empty directory. If listFiles returns null, the directory delete is still attempted.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (null != files) {
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }

}
