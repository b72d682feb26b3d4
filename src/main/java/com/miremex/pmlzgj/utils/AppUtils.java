/*
 * Static helpers shared by the screens: status-bar styling, intents for the browser,
 * PrivacyActivity and image sharing, checks for installed apps, asset and file existence,
 * clipboard, number formatting and an IPv4 test. Image URL builders take the bucket and endpoint
 * from Utils.getAliOssParam and return null when that is null. The switch helpers here read the
 * Swt list from DataSaveUtils rather than from AppDataModel, and the two sources are separate.
 * Every method except restartMain is static and keeps no state between calls.
 */
package com.miremex.pmlzgj.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.protocol.PrivacyActivity;
import com.miremex.pmlzgj.view.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Colours the status bar, uses dark status icons and fits content below the system bars;
     * nothing takes effect until init is called at the end of the chain.
     */
    public static void setStatusBar(Activity activity, int color) {
        ImmersionBar
                .with(activity)
                .statusBarColor(color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarDarkIcon(false)
                .init();
    }

    public static void openWebView(Activity context, String url) {
        // An empty url, as judged by Utils.isNotEmpty, starts nothing; otherwise the URI goes to
        // whichever app handles ACTION_VIEW.
        if (Utils.isNotEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        }
    }


    public void restartMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
        // MainActivity starts as its only entry.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 判断是否安装了支付宝
     */
    public static boolean isAliPayInstalled(Context context) {
        // Detection works by asking whether any installed activity can handle this URI scheme, not
        // by looking up a package name; resolveActivity gives null when none can.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans the full installed-package list for the exact name com.tencent.mm; flags 0 fetch
        // only basic package info.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void goToPrivacy(Context context, boolean isUser) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        // Both pages sit under the host prefix from R.string.host; isUser picks the 366 page
        // instead of the 367 one, and the flag itself is passed along as an extra.
        String env = context.getString(R.string.host);
        String path = env + "/h5/help/detail-70-367.html";
        if (isUser) {
            path = env + "/h5/help/detail-70-366.html";
        }
        intent.putExtra("path", path);
        intent.putExtra("isUser", isUser);
        context.startActivity(intent);
    }

    public static void goToWeb(Context context, String url, String title) {
        // Reuses PrivacyActivity as a general page viewer, passing the url as "path" plus a
        // "title" extra.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("path", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Joins items with commas and no trailing comma: ["a", "b"] becomes "a,b" and an empty list
     * becomes "".
     */
    public static String list2String(List<String> files) {
        StringBuilder des = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            if (i < files.size() - 1) {
                des.append(files.get(i)).append(",");
            } else {
                des.append(files.get(i));
            }
        }
        return des.toString();
    }

    /**
     * Splits on every comma, so "a,b" gives [a, b]; String.split drops trailing empties, so "a,b,"
     * also gives [a, b], and "" gives a one-element list holding "".
     */
    public static List<String> string2List(String files) {
        List<String> list = new ArrayList<>();
        if (files.contains(",")) {
            List<String> temp = Arrays.asList(files.split(","));
            for (int i = 0; i < temp.size(); i++) {
                list.add(temp.get(i));
            }
        } else {
            list.add(files);
        }
        return list;
    }


    /**
     * The context must be an Activity, because the cast throws for any other Context; a null
     * context does nothing.
     */
    public static void showImg(Context context, String url, ImageView headImg) {
        if (context != null) {
            showImg((Activity) context, url, headImg);
        }

    }


    public static void showImg(Activity context, String url, ImageView headImg) {
        // A finishing activity gets no load, and an empty url shows the launcher icon instead of
        // asking Glide.
        if (!context.isFinishing()) {
            if (!Utils.isEmpty(url)) {
                Glide.with(context).load(url).into(headImg);
            } else {
                headImg.setImageResource(R.mipmap.ic_launcher);
            }
        }

    }

    /**
     * 设置阿里oss图片处理样式
     */
    public static String getImgProcess(int w, int h) {
        // Builds the resize query string; for example getImgProcess(200, 200) gives
        // "?x-oss-process=image/resize,m_lfit,w_200,h_200".
        String temp = "?x-oss-process=image/resize,m_lfit";
        temp += ",w_" + w;
        temp += ",h_" + h;
        return temp;
    }

    public static String getHeadUrl(String name) {
        AliOssBean ossParam = Utils.getAliOssParam();
        if (ossParam != null) {
            return "http://" + ossParam.getBucketName() + "."
                    + ossParam.getEndpoint() + "/" + name + getImgProcess(200, 200);
        } else {
            return null;
        }
    }


    public static String getImgUrl(String name) {
        AliOssBean ossParam = Utils.getAliOssParam();
        if (ossParam != null) {
            return "http://" + ossParam.getBucketName() + "."
                    + ossParam.getEndpoint() + "/" + name;
        } else {
            return null;
        }
    }

    /**
     * The bucket comes from the argument, but the OSS param is still required, because the
     * endpoint is read from it.
     */
    public static String getImgUrl(String bucketName, String name) {
        AliOssBean ossParam = Utils.getAliOssParam();
        if (ossParam != null) {
            return "http://" + bucketName + "."
                    + ossParam.getEndpoint() + "/" + name;
        } else {
            return null;
        }
    }

    public static String getImgUrl(String name, int w, int h) {
        AliOssBean ossParam = Utils.getAliOssParam();
        // Delegates to the four-argument overload, which fetches the OSS param once more for the
        // endpoint.
        if (ossParam != null) {
            return getImgUrl(ossParam.getBucketName(), name, w, h);
        } else {
            return null;
        }
    }

    public static String getImgUrl(String bucketName, String name, int w, int h) {
        AliOssBean ossParam = Utils.getAliOssParam();
        if (ossParam != null) {
            return "http://" + bucketName + "."
                    + ossParam.getEndpoint() + "/" + name + getImgProcess(w, h);
        } else {
            return null;
        }
    }

    /**
     * 判断assets 下文件夹是否含有某个文件
     */
    public static boolean isAssetsFileExit(Context context, String folder, String filename) {
        AssetManager assetManager = context.getAssets();
        if (assetManager != null) {
            try {
                // list returns only the names directly inside folder; each is compared with the
                // trimmed filename, while the listed names are used as they are, and an
                // IOException gives false.
                String[] addressCities = assetManager.list(folder);    //获取到所有的assets里的文件或者文件夹名字
                for (String s : addressCities) {
                    if (s.equals(filename.trim())) {    //找到assets里的文件了
                        return true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 判断SD卡目录下文件是否存在
     */
    public static boolean isFileExit(String filename) {
        try {
            // The path is resolved under the external storage root; any exception while building
            // or checking it gives false.
            String foldurl = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(foldurl + "/" + filename);
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 设置剪切板
     *
     * @param context 上下文
     * @param value   要粘贴的数据
     * @param msg     提示
     */
    public static void setPrimaryClip(Context context, String value, String msg) {
        ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is stored as plain text labelled "content"; the toast is shown only when msg is
        // not empty.
        ClipData clipData = ClipData.newPlainText("content", value);
        clipboardManager.setPrimaryClip(clipData);
        if (Utils.isNotEmpty(msg)) {
            MyUiUtils.showCenterToast(msg);
        }
    }

    /**
     * Unlike AppDataModel.isOpenBySwt, scanning continues past a switched-off entry, so it returns
     * true if any entry with that code has val1 equal to 1.
     */
    public static boolean isSwtOpen(String code) {
        if (DataSaveUtils.getInstance().getSwt() != null && DataSaveUtils.getInstance().getSwt().size() > 0) {
            List<Swt> list = DataSaveUtils.getInstance().getSwt();
            for (Swt item : list) {
                if (item.getCode().equals(code) && item.getVal1() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pads single digits to two characters: 7 gives "07" and 12 gives "12".
     */
    public static String get2String(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }

    public static String keepTwo(double num) {
        // Always two decimals and at least one integer digit, for example 0.5 gives "0.50" and
        // 3.14159 gives "3.14".
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(num);
    }

    /**
     * Returns val2 of the first S2911373 entry whose val2 is not empty, skipping same-code entries
     * with empty val2; null when none qualifies.
     */
    public static String getDownLoadUrl() {
        List<Swt> list = DataSaveUtils.getInstance().getSwt();
        if (list != null && list.size() > 0) {
            Swt data;
            for (int i = 0; i < list.size(); i++) {
                data = list.get(i);
                if (data.getCode().equals("S2911373")) {
                    if (Utils.isNotEmpty(data.getVal2())) {
                        return data.getVal2();
                    }
                }
            }
        }
        return null;
    }

    public static void shareImg(Activity context, File file) {
        Uri imageUri = Uri.parse(file.getAbsolutePath());
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // From API 24 a content URI from FileProvider is shared with read and write grants;
        // getUriForFile throws unless this authority and the file's location are declared for a
        // provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, "com.miremex.pmlzgj.fileprovider", file);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The chooser is started for a result, so request code 1001 comes back to the calling
        // activity's onActivityResult.
        context.startActivityForResult(Intent.createChooser(shareIntent, "分享到"), 1001);
    }

    public static final String REGEX_IP = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}" + "(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";

    public static boolean isIP(CharSequence input) {
        return isMatch(REGEX_IP, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches needs the whole input to match, not just a part of it; null or empty
        // input returns false before any matching.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
