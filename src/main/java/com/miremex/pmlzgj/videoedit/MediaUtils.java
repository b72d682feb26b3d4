/*
 * Static file helpers: copying a file into the recording directory under a new name, two
 * byte-stream copy routines, recursive deletion and a background form of it. saveRaw prepares the
 * target and then delegates to copyFile; clearDir runs deleteFile on a new thread and returns at
 * once.
 */
package com.miremex.pmlzgj.videoedit;

import android.util.Log;

import com.miremex.pmlzgj.record.constant.RecordConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MediaUtils {
    private MediaUtils() {
    }

    private static final String TAG = "com.miremex.pmlzgj.videoedit.MediaUtils";


    public static void saveRaw(String rawDir, String fileName){
        File dir = new File(RecordConstants.FILEDIR);
        if(!dir.exists()) {
            dir.mkdirs();
        }

        //从原路径复制到现路径
        File oldFile = new File(rawDir);
        File newFile = new File(RecordConstants.FILEDIR + fileName);
        // Copying a file onto itself would truncate it when the output stream opens, so identical
        // absolute paths return early.
        if (newFile.getAbsolutePath().equals(oldFile.getAbsolutePath())) {
            return;
        }
        // The target is recreated empty whether or not it existed; creation errors are only
        // printed and the copy is still attempted.
        if(newFile.exists()) {
            newFile.delete();
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        copyFile(oldFile.getPath(),newFile.getPath());
    }


    public static void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
             File oldfile = new File(oldPath);
            // A missing source is skipped without any exception or return value to signal it.
            if (oldfile.exists()) {
                InputStream inStream = new FileInputStream(oldPath);
               FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                     bytesum += byteread;
                    // Prints the running byte total after each chunk of up to 1444 bytes, e.g.
                    // 1444, then 2888.
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
           }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }
     }

    //复制文件
    public static void mCopyFile(File file1, File file2) {
        try {
            Log.e(TAG, "fromFile=========" + file1);
            Log.e(TAG, "toFile=========" + file2);
            FileInputStream fis = new FileInputStream(file1);
            FileOutputStream fos = new FileOutputStream(file2);
            byte[] buf = new byte[1024];
            int i = 0;
            while ((i = fis.read(buf)) != -1) {
                fos.write(buf, 0, i);
            }
            fis.close();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.i("复制文件异常", e.toString());
        } catch (IOException e) {
            Log.i("复制文件异常", e.toString());
        }
    }


    //递归删除文件夹下文件
    public static void deleteFile(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory; listFiles
        // gives null when the directory cannot be read.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            //删除文件夹
            file.delete();
        } else if (file.exists()) {
            //删除文件
            file.delete();
        }
    }

    //删除文件夹和文件夹里面的文件
    public static void clearDir(final String pPath) {
        //开线程执行删除消耗时间的缓存
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The deletion runs on its own thread, so the directory may still exist when
                // clearDir returns.
                deleteFile(new File(pPath));
            }
        }).start();

    }
}
