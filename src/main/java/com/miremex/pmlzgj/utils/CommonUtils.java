package com.miremex.pmlzgj.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.DialogOpenVipBinding;
import com.miremex.pmlzgj.databinding.ItemTakepictureAlbumDialogBinding;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Common helpers: string and list checks, permissions, the keyboard, the VIP prompt, the photo
 * picker and picked-file paths.
 */
public class CommonUtils {
    /**
     * Request code of the single photo picked by showTakePictureAndAlbumDialogNew (the avatar).
     */
    public static final int REQUEST_CODE_PICK_ONE = 205;

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private CommonUtils() {
    }

    public static boolean isEmptyString(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmptyString(CharSequence str) {
        return !isEmptyString(str);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean verifyMobile(String tel) {
        return tel != null && MOBILE.matcher(tel).matches();
    }

    /**
     * The version shown to users (versionName, for example "3.5.0"); "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            MyLogUtils.e("getVersionName()", e);
            return "";
        }
    }

    public static void hideInputSoftKey(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Adds the item unless the list or the item is null.
     */
    public static <T> void listAddAvoidNull(List<T> list, T item) {
        if (list != null && item != null) {
            list.add(item);
        }
    }

    /**
     * Adds all items unless the list or the items are null.
     */
    public static <T> void listAddAllAvoidNPE(List<T> list, Collection<? extends T> items) {
        if (list != null && items != null) {
            list.addAll(items);
        }
    }

    /**
     * True when at least one of the permissions has not been granted.
     */
    public static boolean checkMultilePermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * The VIP prompt; opening VIP goes to VipInfoActivity and closes the current page.
     */
    public static void showOpenVipDialog(Activity activity) {
        showOpenVipDialog(activity, true);
    }

    /**
     * The VIP prompt; opening VIP goes to VipInfoActivity and keeps the current page.
     */
    public static void showOpenVipDialogNofinish(Activity activity) {
        showOpenVipDialog(activity, false);
    }

    private static void showOpenVipDialog(Activity activity, boolean finishPage) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogOpenVipBinding binding = DialogOpenVipBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = new Dialog(activity, R.style.AgreementDialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding.ivCloseBtn.setOnClickListener(v -> dialog.dismiss());
        binding.tvOpenBtn.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, VipInfoActivity.class));
            if (finishPage) {
                activity.finish();
            }
        });
        dialog.show();
    }

    /**
     * Camera or album for one photo; the result comes to the activity's onActivityResult with
     * request code 205, read with Matisse.obtainResult.
     */
    public static void showTakePictureAndAlbumDialogNew(Activity activity) {
        showTakePictureAndAlbumDialogCustomNumber(activity, 1, REQUEST_CODE_PICK_ONE);
    }

    /**
     * Camera or album for up to number photos; the result comes to the activity's
     * onActivityResult with requestCode, read with Matisse.obtainResult.
     */
    public static void showTakePictureAndAlbumDialogCustomNumber(Activity activity, int number, int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.AgreementDialog);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        addDialogItem(activity, content, "拍照", v -> {
            dialog.dismiss();
            Matisse.from(activity).choose(MimeType.ofImage()).capture(true)
                    .maxSelectable(Math.max(number, 1)).forResult(requestCode);
        });
        addDialogItem(activity, content, "从相册选择", v -> {
            dialog.dismiss();
            Matisse.from(activity).choose(MimeType.ofImage()).capture(false)
                    .maxSelectable(Math.max(number, 1)).forResult(requestCode);
        });
        addDialogItem(activity, content, "取消", v -> dialog.dismiss());
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    private static void addDialogItem(Activity activity, LinearLayout parent, String text, View.OnClickListener listener) {
        ItemTakepictureAlbumDialogBinding item = ItemTakepictureAlbumDialogBinding.inflate(
                LayoutInflater.from(activity), parent, false);
        item.tvBottomDialogItem.setText(text);
        item.getRoot().setOnClickListener(listener);
        parent.addView(item.getRoot(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The file path of a picked Uri: a file Uri's own path, a media Uri's file when the provider
     * tells it, otherwise a copy in the app's cache. null when the content cannot be read.
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (Exception e) {
            MyLogUtils.d("getFileAbsolutePath() no data column for " + uri);
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "pick_" + MyTimeUtils.formatNow() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            MyLogUtils.e("getFileAbsolutePath() copy failed", e);
            return null;
        }
    }

    /**
     * Width in pixels of the area a video is shown in while editing: the screen width.
     */
    public static int getFinalVideoWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /**
     * Height in pixels of the area a video is shown in while editing: the screen height.
     */
    public static int getFinalVideoHeight() {
        return ScreenUtils.getScreenHeight();
    }
}
