/*
 * Binds the dialog_defin layout. Its AutoRelativeLayout root holds three AutoRelativeLayout
 * children (select_biaoqing, select_chaoqing, select_gaoqing) and three ImageViews
 * (setting_biaoqing_img, setting_chaoqing_img, setting_gaoqing_img). bind resolves all six by id,
 * building the binding only when every one exists. The inflate overloads just create the tree and
 * defer to bind.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class DialogDefinBinding implements ViewBinding {
  /**
   * The root and the three select fields share the AutoRelativeLayout type, but getRoot returns
   * only the top view; the select fields are descendants found by id.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout selectBiaoqing;

  @NonNull
  public final AutoRelativeLayout selectChaoqing;

  @NonNull
  public final AutoRelativeLayout selectGaoqing;

  @NonNull
  public final ImageView settingBiaoqingImg;

  @NonNull
  public final ImageView settingChaoqingImg;

  @NonNull
  public final ImageView settingGaoqingImg;

  private DialogDefinBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout selectBiaoqing, @NonNull AutoRelativeLayout selectChaoqing,
      @NonNull AutoRelativeLayout selectGaoqing, @NonNull ImageView settingBiaoqingImg,
      @NonNull ImageView settingChaoqingImg, @NonNull ImageView settingGaoqingImg) {
    this.rootView = rootView;
    this.selectBiaoqing = selectBiaoqing;
    this.selectChaoqing = selectChaoqing;
    this.selectGaoqing = selectGaoqing;
    this.settingBiaoqingImg = settingBiaoqingImg;
    this.settingChaoqingImg = settingChaoqingImg;
    this.settingGaoqingImg = settingGaoqingImg;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params. With attachToRoot true it would
    // return parent instead of the layout root, so attaching is done below by addView.
    View root = inflater.inflate(R.layout.dialog_defin, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The three select views are checked first, then the three images. With select_gaoqing and
    // setting_biaoqing_img both absent, only select_gaoqing is reported.
    missingId: {
      id = R.id.select_biaoqing;
      // A view under this id of a class other than AutoRelativeLayout makes the cast throw
      // ClassCastException rather than the missing-view error.
      AutoRelativeLayout selectBiaoqing = (AutoRelativeLayout) rootView.findViewById(id);
      if (selectBiaoqing == null) {
        break missingId;
      }

      id = R.id.select_chaoqing;
      AutoRelativeLayout selectChaoqing = (AutoRelativeLayout) rootView.findViewById(id);
      if (selectChaoqing == null) {
        break missingId;
      }

      id = R.id.select_gaoqing;
      AutoRelativeLayout selectGaoqing = (AutoRelativeLayout) rootView.findViewById(id);
      if (selectGaoqing == null) {
        break missingId;
      }

      id = R.id.setting_biaoqing_img;
      ImageView settingBiaoqingImg = (ImageView) rootView.findViewById(id);
      if (settingBiaoqingImg == null) {
        break missingId;
      }

      id = R.id.setting_chaoqing_img;
      ImageView settingChaoqingImg = (ImageView) rootView.findViewById(id);
      if (settingChaoqingImg == null) {
        break missingId;
      }

      id = R.id.setting_gaoqing_img;
      ImageView settingGaoqingImg = (ImageView) rootView.findViewById(id);
      if (settingGaoqingImg == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be an AutoRelativeLayout.
      return new DialogDefinBinding((AutoRelativeLayout) rootView, selectBiaoqing, selectChaoqing,
          selectGaoqing, settingBiaoqingImg, settingChaoqingImg, settingGaoqingImg);
    }
    // If only setting_gaoqing_img is missing, the five earlier checks pass and the message ends in
    // "id/setting_gaoqing_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
