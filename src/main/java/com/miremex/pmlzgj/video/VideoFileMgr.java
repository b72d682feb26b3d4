/*
 * Finds video files on device storage and builds sorted lists of MyFileInfo records, plus maps
 * from video file names to thumbnail files, and also offers plain file helpers for copy, delete,
 * rename and directory listing. One eagerly created instance holds every list and map. Each scan
 * method clears its own result list, rebuilds its search directories, walks them recursively and
 * returns that same shared list. The account directories in WinXinFile must be filled by
 * getAllWinXinDir or getNowWeinDir before the friend and favorite scans, because their directory
 * lists are derived from it. Setting the stop flag ends a running walk early.
 */
package com.miremex.pmlzgj.video;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.miremex.pmlzgj.record.bean.MyFileInfo;
import com.miremex.pmlzgj.record.bean.TimeInfo;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 视频文件管理
 */
public class VideoFileMgr {
    public static String WinXinMulu = "/tencent/MicroMsg";//微信目录
    /**
     * Evaluated once when the class loads, and ends with a slash so a file name can be appended
     * directly.
     */
    public static String DCIMPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/"; //相册目录

    /**
     * Built from the in-phone storage root by the static block below; getAllWinXinDir lists the
     * account directories from it.
     */
    public static File inTencentDir;
    public static File outTencentDir;

    /**
     * Rebuilt on each getVideoChatDirs call with the screen recording folder and DCIM, in that
     * order.
     */
    private ArrayList<File> videoChatDirs = new ArrayList<File>();//存储视频搜索目录
    /**
     * Account directories whose name is longer than 20 characters, filled only by getAllWinXinDir;
     * the friend and favorite directory lists are derived from it, so they stay empty until it has
     * run.
     */
    private ArrayList<File> WinXinFile = new ArrayList<>();//存储微信账号目录

    /**
     * Keys are favorite thumbnail names with their two-character suffix removed, so abc_t is
     * stored under abc, the name of the favorite video file it belongs to.
     */
    private HashMap<String, File> videoFavoriteMap = new HashMap<String, File>();//收藏视频缩略图Map
    private ArrayList<File> videoFavoriteDirs = new ArrayList<File>();//存储视频收藏目录

    /**
     * Keys are video file names, and each value is the sibling file with .thumb appended.
     */
    private HashMap<String, File> videoFriendMap = new HashMap<String, File>();//视频朋友圈缩略图Map
    /**
     * Keys are .mp4 file names such as x.mp4; each value is x.jpg when that file exists, otherwise
     * x.mp4.thumb.
     */
    private HashMap<String, File> videoChatMap = new HashMap<String, File>();//视频聊天缩略图Map
    private ArrayList<File> videoFriendDirs = new ArrayList<File>();//存储微信朋友圈目录
    /**
     * Filled by getNowWeinDir with one entry per account directory, holding its modification time
     * and the directory itself.
     */
    private ArrayList<TimeInfo> times = new ArrayList<TimeInfo>();
    /**
     * Union of the chat, friend and favorite thumbnail maps; entries are only ever added in this
     * class, so it keeps thumbnails from every earlier scan.
     */
    private HashMap<String, File> videoAllMap = new HashMap<String, File>();//全部视频缩略图Map
    private List<MyFileInfo> videoInfos = new ArrayList<MyFileInfo>();

    /**
     * Checked at the start of every recursive step of the three search walks; each public scan
     * resets it to false before starting, so a stop request only ends the walk already running.
     */
    private boolean isStopSearch = false;

    /**
     * Results of the chat scan, cleared and refilled by getVideoChat and returned to callers as
     * the same object.
     */
    private ArrayList<MyFileInfo> vodeoChat = new ArrayList<MyFileInfo>();//存储群聊的视频文件的路径
    private ArrayList<MyFileInfo> videoAll = new ArrayList<MyFileInfo>();//全部视频文件的路径
    private ArrayList<MyFileInfo> videoFriend = new ArrayList<MyFileInfo>();//朋友圈视频文件的路径
    private ArrayList<MyFileInfo> videoFavorite = new ArrayList<MyFileInfo>();//收藏视频文件的路径

    private VideoFileMgr() {

    }

    /**
     * Created when the class loads; the private constructor means every caller shares the lists
     * and maps above.
     */
    private static VideoFileMgr fileManager = new VideoFileMgr();

    public static VideoFileMgr getFileManager() {
        return fileManager;
    }

    public boolean isStopSearch() {
        return isStopSearch;
    }

    public void setStopSearch(boolean stopSearch) {
        isStopSearch = stopSearch;
    }

    static {
        // Each directory stays null when its storage root is unavailable; getAllWinXinDir
        // skips a null inTencentDir.
        if (MemoryManager.getPhoneInSDCardPath() != null) {
            inTencentDir = null;
            inTencentDir = new File(MemoryManager.getPhoneInSDCardPath() + WinXinMulu);
        }
        if (MemoryManager.getPhoneOutSDCardPath() != null) {

            outTencentDir = null;
            outTencentDir = new File(MemoryManager.getPhoneOutSDCardPath() + WinXinMulu);
        }
    }

    public ArrayList<File> getVideoChatDirs() {
        // Clearing first means repeated calls return the two directories once instead of appending
        // duplicates.
        videoChatDirs.clear();

        File dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        videoChatDirs.add(new File(RecordConstants.SCREEN_VIDEO_PATH));
        videoChatDirs.add(dcim);

        return videoChatDirs;
    }

    /*全部视频列表*/
    public ArrayList<MyFileInfo> getVideoAll() {
        // The chat and favorite scans fill videoAllMap with thumbnails as a side effect, and
        // their results are collected into videoAll before the sort.
        videoAll.clear();
        videoAll.addAll(getVideoChat());
        videoAll.addAll(getVideoFavorite());
        getVideoAllMap();
        // Sorted with MyComparator after both scans are merged; the returned object is the shared
        // videoAll list, which the next call clears and refills.
        Collections.sort(videoAll, new MyComparator());
        return videoAll;
    }

    public ArrayList<MyFileInfo> getVideoFriend() {
        // Reset before the walk so an earlier stop request does not cut this scan short.
        isStopSearch = false;
        videoFriend.clear();
        videoFriendDirs.clear();
        // Derived from WinXinFile; if getAllWinXinDir has not run, there are no directories and
        // the method returns an empty list.
        getVideoFriendDirs();
        Log.e("朋友圈视频总目录", videoFriendDirs.size() + "");
        if (videoFriendDirs.size() > 0) {
            for (int i = 0; i < videoFriendDirs.size(); i++) {
                // Passing false keeps the walk from printing its top-level end-of-search log
                // lines.
                searchFriendFile(videoFriendDirs.get(i), false);
            }
        }

        // Sorted only after all account directories are walked, so videos from different accounts
        // are ordered together.
        Collections.sort(videoFriend, new MyComparator());
        getVideoFriendMap();
        Log.e("朋友圈视频缩略图MAP大小——————————", videoFriendMap.size() + "");
        return videoFriend;
    }

    public ArrayList<MyFileInfo> getVideoFavorite() {
        isStopSearch = false;
        videoFavorite.clear();
        videoFavoriteDirs.clear();
        getVideoFavoriteDirs();
        if (videoFavoriteDirs.size() > 0) {
            for (int i = 0; i < videoFavoriteDirs.size(); i++) {
                // Each favorite folder is walked fully; thumbnails and videos are recognised by
                // name and size, not by content.
                searchVideoFavoriteFile(videoFavoriteDirs.get(i), false);
            }
        }

        Collections.sort(videoFavorite, new MyComparator());
        getVideoFavoriteMap();
        return videoFavorite;
    }

    public HashMap<String, File> getVideoFavoriteMap() {
        return videoFavoriteMap;
    }

    /*群聊视频列表*/
    public ArrayList<MyFileInfo> getVideoChat() {
        isStopSearch = false;
        vodeoChat.clear();
        videoChatDirs.clear();
        // Needs no account directories: it scans the screen recording folder and DCIM directly.
        getVideoChatDirs();
        if (videoChatDirs.size() > 0) {
            for (int i = 0; i < videoChatDirs.size(); i++) {
                searchVideoChatFile(videoChatDirs.get(i), false);
            }
        }
        Collections.sort(vodeoChat, new MyComparator());
        getVideoChatMap();
        return vodeoChat;
    }

    /*本地剪辑视频列表*/
    public List<String> getEditDirAllFile() {
        MyLogUtils.d("getDirAllFile()");
        List<String> paths = new ArrayList<>();
        // Only direct children of the edit folder are listed; subfolders are skipped, not
        // searched, and a missing folder yields an empty list because listFiles returns null.
        File f = new File(RecordConstants.SCREEN_VIDEOEDIT_PATH);
        File[] files = f.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (!files[i].isDirectory()) {
                    String filepath = files[i].getAbsolutePath();
                    MyLogUtils.d("getEditDirAllFile() filepath = " + filepath);
                    paths.add(filepath);
                }
            }
        }
        return paths;
    }

    public HashMap<String, File> getVideoChatMap() {
        return videoChatMap;
    }

    public HashMap<String, File> getVideoFriendMap() {
        return videoFriendMap;
    }

    public HashMap<String, File> getVideoAllMap() {
        return videoAllMap;
    }

    /*搜索视频收藏文件的缩略图*/
    private void searchVideoFavoriteFile(File dir, boolean isfirst) {
        // The stop check comes first, so once the flag is set the walk ends at the next file or
        // folder; results found so far stay in the lists.
        if (isStopSearch) {
            Log.e("异常结束", "结束");
            if (isfirst) {
                Log.e("异常结束", "结束");
            }
            return;
        }
        // Null, unreadable or missing entries are only logged and skipped.
        if (dir != null && dir.canRead() && dir.exists()) {
            if (dir.isDirectory()) {

            } else {
                // Empty files end this step before any name checks, so they are never listed or
                // mapped.
                if (dir.length() <= 0) return;
                final String filename = dir.getName();
                // Takes the text after the last underscore; with no underscore lastIndexOf gives
                // -1 and the whole name is compared, so a file named just t also matches.
                String extension = filename.substring(filename.lastIndexOf("_") + 1, filename.length());
                if (extension.equals("t")) {
                    Log.e("收藏视频缩略图文件名", filename);
                    // Drops the two-character _t suffix, so abc_t gives the key abc.
                    String filename1 = filename.substring(0, filename.length() - 2);
                    Log.e("收藏视频缩略图文件名没有后缀", filename1);
                    videoFavoriteMap.put(filename1, dir);
                    videoAllMap.put(filename1, dir);
                }
                // Only files with no dot in the name and larger than 400000 bytes get here.
                if (filename.lastIndexOf(".") == -1 && dir.length() > 400000) {// 只处理没有扩展名的大文件
                    // Formatting to whole seconds and parsing back drops the milliseconds of
                    // lastModified, so 12345 ms becomes 12000; the value is stored as a decimal
                    // string that VideoListSortComparator parses.
                    Date date = new Date(dir.lastModified());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化数据
                    String formDate = sdf.format(date);
                    long date1 = 0;
                    try {
                        date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(formDate)
                                .getTime();// 将格式化后的日期转换成毫秒数
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String size = TextFormater.getDataSize(dir.length());
                    Log.e("收藏视频名字", dir.getName());
                    // The name is the raw file name and the second argument is left null.
                    videoFavorite.add(new MyFileInfo(filename, null, dir.getAbsolutePath(), String.valueOf(date1), size));
                }
            }
            // Runs for plain files too; listFiles on a file returns null, so only directories
            // recurse.
            File[] children = dir.listFiles();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    searchVideoFavoriteFile(children[i], false);
                }

            }
            return;
        } else {
            Log.e("不正常文件", "结束");
        }
    }

    /*搜索朋友圈的文件*/
    private void searchFriendFile(File dir, boolean isfirst) {
        if (isStopSearch) {
            Log.e("异常结束", "结束");
            if (isfirst) {
                Log.e("异常结束", "结束");
            }
            return;
        }
        if (dir != null && dir.canRead() && dir.exists()) {
            if (dir.isDirectory()) {
            } else {
                if (dir.length() <= 0) return;
                final String filename = dir.getName();
                // Same rule as favorite videos: no dot anywhere in the name and more than 400000
                // bytes.
                if (filename.lastIndexOf(".") == -1 && dir.length() > 400000) {// 只处理没有扩展名的大文件
                    Log.e("朋友圈视频名字", filename);

                    //获取文件路径
                    String pathStr = dir.getPath();

                    //在朋友圈是视频，它的第一张图片名字为thumb
                    File thumb = new File(pathStr + ".thumb");
                    // The thumbnail is the sibling path with .thumb appended, so abc gives
                    // abc.thumb; without one the video is still listed, just with no map entry.
                    if (thumb.exists()) {
                        Log.e("朋友圈视频缩略图名字", thumb.getName());
                        videoFriendMap.put(filename, thumb);
                        videoAllMap.put(filename, thumb);
                    }
                    Date date = new Date(dir.lastModified());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化数据
                    String formDate = sdf.format(date);
                    long date1 = 0;
                    try {
                        date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(formDate)
                                .getTime();// 将格式化后的日期转换成毫秒数
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String size = TextFormater.getDataSize(dir.length());
                    videoFriend.add(new MyFileInfo(filename, null, dir.getAbsolutePath(), String.valueOf(date1), size));
                }
            }
            File[] children = dir.listFiles();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    searchFriendFile(children[i], false);
                }
                if (isfirst) {
                    Log.e("搜索结束", "结束");
                }

            }
            return;
        } else {
            Log.e("不正常文件", "结束");
        }
    }

    /*搜索群聊的文件*/
    private void searchVideoChatFile(File dir, boolean isfirst) {
        if (isStopSearch) {
            if (isfirst) {
                Log.e("异常结束", "结束");
            }
            return;
        }
        if (dir != null && dir.canRead() && dir.exists()) {
            if (dir.isDirectory()) {
            } else {
                if (dir.length() <= 0) return;
                final String filename = dir.getName();
                // Takes the text after the last dot in lower case, so X.MP4 also matches; with no
                // dot the whole name is used.
                String extension = filename.substring(filename.lastIndexOf(".") + 1, filename.length()).toLowerCase();
                // Only .mp4 files whose full name is longer than 20 characters count; the length
                // check on the file always passes here after the earlier return.
                if (extension.equals("mp4") && dir.length() > 0 && filename.length() > 20) {
                    //获取文件路径
                    String pathStr = dir.getPath();

                    //在群聊中视频，它的第一张图片名字为jpg
                    pathStr = pathStr.substring(0, pathStr.length() - 3);
                    // Removing the last three characters and appending jpg turns /a/v.mp4 into
                    // /a/v.jpg, which is tried first.
                    File jpg = new File(pathStr + "jpg");
                    if (jpg.exists()) {
                        videoChatMap.put(filename, jpg);
                        videoAllMap.put(filename, jpg);
                    } else {
                        // The fallback uses the full name plus .thumb, so /a/v.mp4.thumb.
                        File thumb = new File(dir.getPath() + ".thumb");
                        if (thumb.exists()) {
                            videoChatMap.put(filename, thumb);
                            videoAllMap.put(filename, thumb);
                        }
                    }
                    Date date = new Date(dir.lastModified());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化数据
                    String formDate = sdf.format(date);
                    long date1 = 0;
                    try {
                        date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(formDate)
                                .getTime();// 将格式化后的日期转换成毫秒数
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String size = TextFormater.getDataSize(dir.length());
                    Log.e("群聊视频名字", dir.getName());
                    vodeoChat.add(new MyFileInfo(filename, null, dir.getAbsolutePath(), String.valueOf(date1), size));
                }
            }
            File[] children = dir.listFiles();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    searchVideoChatFile(children[i], false);
                }
                if (isfirst) {
                    Log.e("搜索结束", "结束");
                }

            }
            return;
        } else {
            Log.e("不正常文件", "结束");
        }
    }

    /*获取朋友圈文件目录*/
    public ArrayList<File> getVideoFriendDirs() {
        videoFriendDirs.clear();
        if (WinXinFile.size() >= 0) {
            for (int i = 0; i < WinXinFile.size(); i++) {
                // Each account directory yields its sns subfolder whether or not it exists; the
                // walk later skips missing ones through its exists check.
                File sns = new File(WinXinFile.get(i).getPath() + "/sns");
                videoFriendDirs.add(sns);
                Log.e("朋友圈目录", sns.getPath());
            }
        }
        return videoFriendDirs;
    }

    /**
     * Resets the stop flag and the three result lists, but leaves the thumbnail maps as they are.
     */
    private void initData() {
        isStopSearch = false;
        vodeoChat.clear();
        videoFriend.clear();
        videoFavorite.clear();
    }

    /*获取视频收藏目录*/
    public ArrayList<File> getVideoFavoriteDirs() {
        videoFavoriteDirs.clear();
        if (WinXinFile.size() >= 0) {
            for (int i = 0; i < WinXinFile.size(); i++) {
                // Uses the favorite subfolder of each account directory; missing folders are
                // skipped by the walk's exists check.
                File sns = new File(WinXinFile.get(i).getPath() + "/favorite");
                videoFavoriteDirs.add(sns);
                Log.e("收藏目录", sns.getPath());
            }
        }
        return videoFavoriteDirs;
    }

    public ArrayList<File> getAllWinXinDir() {
        WinXinFile.clear();
        // Nothing is listed when inTencentDir is null or listFiles() returns null.
        if (inTencentDir != null && inTencentDir.exists()) {
            File[] dirs = inTencentDir.listFiles();
            for (int i = 0; dirs != null && i < dirs.length; i++) {
                // Only entries whose name is longer than 20 characters are kept, and plain files
                // are not excluded here.
                if (dirs[i].getName().length() > 20) {
                    WinXinFile.add(dirs[i]);
                }
            }
            Log.e("微信目录总数", WinXinFile.size() + "");
        }
        return WinXinFile;
    }

    public File getNowWeinDir() {
        // Refreshes WinXinFile first, so this can be called without a prior getAllWinXinDir.
        getAllWinXinDir();
        for (int i = 0; i < WinXinFile.size(); i++) {
            File file = WinXinFile.get(i);
            // The same second-precision round trip as in the search walks, so a modification time
            // of 12345 ms is stored as 12000.
            Date date = new Date(WinXinFile.get(i).lastModified());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化数据
            String formDate = sdf.format(date);
            long date1 = 0;
            try {
                date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(formDate)
                        .getTime();// 将格式化后的日期转换成毫秒数

                TimeInfo timeInfo = new TimeInfo(date1, file);
                times.add(timeInfo);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Collections.sort(times, new ComparaTime());
        // null when no account directory was found; ComparaTime puts the newest first.
        return times.isEmpty() ? null : times.get(0).getFile();
    }

    public boolean deleteFile(Context context, final String filePath) {
        // Asks the media scanner about the path before deleting; scanFile runs asynchronously and
        // its result is not waited for.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
        // A blank path gives a null File, which makes the delete return false.
        return deleteFile(getFileByPath(filePath));
    }

    public boolean deleteFile(final File file) {
        // True when the file is already absent or is a regular file that was deleted; false for
        // null, for a directory and for a failed delete.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    public static File getFileByPath(final String filePath) {
        // A null, empty or whitespace-only path gives null instead of a File.
        return isSpace(filePath) ? null : new File(filePath);
    }

    private static boolean isSpace(final String s) {
        // null, empty and all-whitespace strings count as blank: "" and "  " return true, while "
        // a" returns false at its first non-space character.
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检索本地所有视频
     */
    public List<MyFileInfo> getVideoList(Context context) {
        List<MyFileInfo> list = new ArrayList<>();
        String[] thumbColumns = {MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
        String[] mediaColumns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        // Queries every external video row with no selection and no sort order; a null cursor
        // gives an empty list.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null, null);
        if (cursor == null) {
            return list;
        }
        if (cursor.moveToFirst()) {
            do {
                MyFileInfo vi = new MyFileInfo();
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                // Looks up the thumbnail rows for this video id, but the cursor is not read, so
                // entries get only a path and a size.
                Cursor thumbCursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id, null, null);
                vi.setPath(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                // Each entry gets only its path and formatted size; name and date stay unset.
                vi.setFileSize(TextFormater.getDataSize(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))));
                list.add(vi);
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * @param list 放入集合中
     * @param root 获取的文件夹
     * @return 文件夹下的视频文件集合
     */
    public List<MyFileInfo> getVideoFile(final List<MyFileInfo> list, File root) {
        //子文件过滤
        root.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String tmp = file.getName();
                // indexOf finds the first dot, so clip.mp4 gives .mp4, but a.b.mp4 gives .b.mp4
                // and is not matched.
                int point = tmp.indexOf('.');
                //没有扩展名的目录则继续向下搜索子文件夹
                if (point != -1) {
                    String str = tmp.substring(point);
                    if (str.equalsIgnoreCase(".mp4") || str.equalsIgnoreCase(".3gp")
                            || str.equalsIgnoreCase(".wmv") || str.equalsIgnoreCase(".ts")
                            || str.equalsIgnoreCase(".rmvb") || str.equalsIgnoreCase(".mov")
                            || str.equalsIgnoreCase(".m4v") || str.equalsIgnoreCase(".avi")
                            || str.equalsIgnoreCase(".m3u8") || str.equalsIgnoreCase(".3gpp")
                            || str.equalsIgnoreCase(".3gpp2") || str.equalsIgnoreCase(".mkv")
                            || str.equalsIgnoreCase(".flv") || str.equalsIgnoreCase(".divx")
                            || str.equalsIgnoreCase(".f4v") || str.equalsIgnoreCase(".rm")
                            || str.equalsIgnoreCase(".asf") || str.equalsIgnoreCase(".ram")
                            || str.equalsIgnoreCase(".mpg") || str.equalsIgnoreCase(".v8")
                            || str.equalsIgnoreCase(".swf") || str.equalsIgnoreCase(".m2v")
                            || str.equalsIgnoreCase(".asx") || str.equalsIgnoreCase(".ra")
                            || str.equalsIgnoreCase(".ndivx") || str.equalsIgnoreCase(".xvid")) {
                        MyFileInfo vi = new MyFileInfo();
                        file.getUsableSpace();
                        Date date = new Date(file.lastModified());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化数据
                        String formDate = sdf.format(date);
                        // Only name, path and size are set; the formatted date is not stored in
                        // the entry.
                        vi.setName(file.getName());
                        vi.setPath(file.getAbsolutePath());
                        vi.setFileSize(TextFormater.getDataSize(file.length()));
                        Log.i("tag", "name： " + vi.getPath());
                        // Matches reach the caller's list as a side effect; the filter's return
                        // value only shapes the array listFiles builds, which is discarded.
                        list.add(vi);
                        return true;
                    }
                } else if (file.isDirectory()) {
                    // Only names without any dot are searched recursively, so a folder named v1.0
                    // is never entered.
                    getVideoFile(list, file);
                }
                return false;
            }
        });
        // Returns the same list that was passed in, now holding every match below root.
        return list;
    }

    /**
     * 文件拷贝
     */
    public static boolean fileCopy(Context context, String filePath, String newFileRoot) throws IOException {
        // A missing source returns false before any stream is opened.
        if (!fileExists(filePath))
            return false;

        FileInputStream inputStream = new FileInputStream(new File(filePath));
        byte[] temp = new byte[1024];
        File newFile = new File(newFileRoot);
        // Opening the output creates the target file, or truncates it if it already exists.
        FileOutputStream outputStream = new FileOutputStream(newFile);

        int len;
        // Copies in 1024-byte chunks until read returns -1 at the end of the file; an IOException
        // here propagates to the caller.
        while ((len = inputStream.read(temp)) != -1) {
            outputStream.write(temp, 0, len);
        }

        inputStream.close();
        outputStream.close();

        // Records the destination path in a shared static field after the copy.
        RecordConstants.ForwardingCopyFile = newFileRoot;

        int p = newFileRoot.lastIndexOf("/");// 最后一个斜杠
        // The substring keeps the slash, so /x/y/a.mp4 gives /a.mp4.
        String filename = newFileRoot.substring(p);// 取文件名,带后缀
        // Scans a file with that name under DCIM, whatever folder newFileRoot actually names.
        MediaScannerConnection.scanFile(context, new String[]{
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .getPath() + "/" + filename}, null, null);

        return true;
    }

    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 按文件的修改时间倒序排序
     */
    public static List<File> listFileSortByModifyTime(String rootPath) {
        // Collects every file below rootPath, descending into subfolders, into a new list.
        List<File> files = getFiles(rootPath, new ArrayList<>());
        if (files != null) {
            if (files.size() > 0) {
                // Comparing f2 to f1 puts the newest file first: modification times 100 and 300
                // are ordered as 300, 100.
                Collections.sort(files, (f1, f2) -> {
                    Long diff = f1.lastModified();
                    return Long.valueOf(f2.lastModified()).compareTo(diff);
                });

            }
        }
        return files;
    }

    /**
     * 递归获取目录下所有文件
     */
    public static List<File> getFiles(String realpath, List<File> files) {
        File realFile = new File(realpath);
        // A path that is not a directory, or does not exist, leaves files unchanged.
        if (realFile.isDirectory()) {
            File[] subfiles = realFile.listFiles();
            for (File file : subfiles) {
                if (file.isDirectory()) {
                    getFiles(file.getAbsolutePath(), files);
                } else {
                    // Files are appended to the caller's list in listing order; directories
                    // themselves are never added.
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * 重命名文件
     *
     * @param file    文件
     * @param newName 新名称
     * @return {@code true}: 重命名成功<br>{@code false}: 重命名失败
     */
    public static boolean rename(final File file, final String newName) {
        // 文件为空返回false
        if (file == null) return false;
        // 文件不存在返回false
        if (!file.exists()) return false;
        // 新的文件名为空返回false
        if (isSpace(newName)) return false;
        // 如果文件名没有改变返回true
        if (newName.equals(file.getName())) return true;
        // The target sits in the same parent folder; an existing target gives false instead of
        // being replaced.
        File newFile = new File(file.getParent() + File.separator + newName);
        // 如果重命名的文件已存在返回false
        return !newFile.exists()
                && file.renameTo(newFile);
    }

    /**
     * 修改文件名
     */
    public boolean renameFile(final String oldFilePath, final String newFilePath) {
        if (TextUtils.isEmpty(oldFilePath)) {
            return false;
        }
        if (TextUtils.isEmpty(newFilePath)) {
            return false;
        }
        File oldFile = new File(oldFilePath);
        File newFile = new File(newFilePath);
        // Only null or empty paths are rejected before this; the result is whatever renameTo
        // returns.
        return oldFile.renameTo(newFile);
    }

    public List<String> getDirAllFile() {
        MyLogUtils.d("getDirAllFile()");
        List<String> paths = new ArrayList<>();
        // Same as getEditDirAllFile but for the screen recording folder: direct files only, and an
        // empty list when the folder is missing.
        File f = new File(RecordConstants.SCREEN_VIDEO_PATH);
        File[] files = f.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (!files[i].isDirectory()) {
                    String filepath = files[i].getAbsolutePath();
                    MyLogUtils.d("getDirAllFile() filepath = " + filepath);
                    paths.add(filepath);
                }
            }
        }
        return paths;
    }

    /**
     * 获取gif目录下所有文件名
     */
    public static List<String> getDirAllGIFFile() {
        List<String> paths = new ArrayList<>();
        // Lists only the direct files of the gif folder; subfolders are skipped and a missing
        // folder gives an empty list.
        File f = new File(RecordConstants.SCREEN_GIF_PATH);
        File[] files = f.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (!files[i].isDirectory()) {
                    String filepath = files[i].getAbsolutePath();
                    Log.e("eee", "文件名 ： " + filepath);
                    paths.add(filepath);
                }
            }
        }
        return paths;
    }
}
