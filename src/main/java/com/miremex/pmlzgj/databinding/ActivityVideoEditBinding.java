/*
 * Binds the activity_video_edit layout, the largest of these screens. It has twenty-two required
 * children and no included layouts, so every field is a plain view. Bind looks the children up in
 * a fixed order, casts each one to its declared type and builds the binding only after all are
 * found. The first missing id stops the process with an exception naming it. Both inflate
 * overloads end in bind, and the constructor only stores what bind passes in.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.videoedit.widget.VideoPreviewView;
import com.miremex.pmlzgj.videoedit.widget.videoeditpb.VideoEditViewNew;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every public field is final and set once in the private constructor, so the views stay tied to
 * the tree they were found in for the binding's whole life.
 */
public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottom1 to bottom9 are nine separate fields matched to ids bottom_1 to bottom_9, not an array,
   * so code that uses them must name each one.
   */
  @NonNull
  public final BLTextView bottom1;

  @NonNull
  public final BLTextView bottom2;

  @NonNull
  public final BLTextView bottom3;

  @NonNull
  public final BLTextView bottom4;

  @NonNull
  public final BLTextView bottom5;

  @NonNull
  public final BLTextView bottom6;

  @NonNull
  public final BLTextView bottom7;

  @NonNull
  public final BLTextView bottom8;

  @NonNull
  public final BLTextView bottom9;

  @NonNull
  public final BLConstraintLayout clLoadingLayout;

  @NonNull
  public final FrameLayout flContentRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linBottomFun;

  /**
   * Typed VideoEditViewNew by the cast in bind, whatever its field name suggests.
   */
  @NonNull
  public final VideoEditViewNew llEditSeekbar;

  @NonNull
  public final MagicIndicator miEditIndicator;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvHint;

  /**
   * Unlike tvHint, tvPercent and tvTitle, which are plain TextViews, this one is cast to
   * BLTextView, so it must be declared with that type in the layout.
   */
  @NonNull
  public final BLTextView tvNextBtn;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * A Space found under view_statusBarSpace; the binding only holds it and sets no size.
   */
  @NonNull
  public final Space viewStatusBarSpace;

  @NonNull
  public final VideoPreviewView vpVideoPreview;

  /**
   * Takes the root plus twenty-two children in the same order bind finds them; reordering
   * parameters here must be matched in the call at the end of bind.
   */
  private ActivityVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView bottom1, @NonNull BLTextView bottom2, @NonNull BLTextView bottom3,
      @NonNull BLTextView bottom4, @NonNull BLTextView bottom5, @NonNull BLTextView bottom6,
      @NonNull BLTextView bottom7, @NonNull BLTextView bottom8, @NonNull BLTextView bottom9,
      @NonNull BLConstraintLayout clLoadingLayout, @NonNull FrameLayout flContentRoot,
      @NonNull ImageView ivBack, @NonNull LinearLayout linBottomFun,
      @NonNull VideoEditViewNew llEditSeekbar, @NonNull MagicIndicator miEditIndicator,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvHint, @NonNull BLTextView tvNextBtn,
      @NonNull TextView tvPercent, @NonNull TextView tvTitle, @NonNull Space viewStatusBarSpace,
      @NonNull VideoPreviewView vpVideoPreview) {
    this.rootView = rootView;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.bottom3 = bottom3;
    this.bottom4 = bottom4;
    this.bottom5 = bottom5;
    this.bottom6 = bottom6;
    this.bottom7 = bottom7;
    this.bottom8 = bottom8;
    this.bottom9 = bottom9;
    this.clLoadingLayout = clLoadingLayout;
    this.flContentRoot = flContentRoot;
    this.ivBack = ivBack;
    this.linBottomFun = linBottomFun;
    this.llEditSeekbar = llEditSeekbar;
    this.miEditIndicator = miEditIndicator;
    this.pbLoading = pbLoading;
    this.tvHint = tvHint;
    this.tvNextBtn = tvNextBtn;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
    this.viewStatusBarSpace = viewStatusBarSpace;
    this.vpVideoPreview = vpVideoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for putting getRoot
    // into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; a non-null parent
    // still gives it layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the throw after the block can name the view that failed.
    int id;
    // Lookups stop at the first missing view; later ids are never checked, so only one missing id
    // is reported per call even if several are absent.
    missingId: {
      id = R.id.bottom_1;
      // findViewById searches rootView and its descendants and returns the first match. A view
      // with this id but another type throws ClassCastException instead of reaching the
      // missing-view path.
      BLTextView bottom1 = (BLTextView) rootView.findViewById(id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom_2;
      BLTextView bottom2 = (BLTextView) rootView.findViewById(id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.bottom_3;
      BLTextView bottom3 = (BLTextView) rootView.findViewById(id);
      if (bottom3 == null) {
        break missingId;
      }

      id = R.id.bottom_4;
      BLTextView bottom4 = (BLTextView) rootView.findViewById(id);
      if (bottom4 == null) {
        break missingId;
      }

      id = R.id.bottom_5;
      BLTextView bottom5 = (BLTextView) rootView.findViewById(id);
      if (bottom5 == null) {
        break missingId;
      }

      id = R.id.bottom_6;
      BLTextView bottom6 = (BLTextView) rootView.findViewById(id);
      if (bottom6 == null) {
        break missingId;
      }

      id = R.id.bottom_7;
      BLTextView bottom7 = (BLTextView) rootView.findViewById(id);
      if (bottom7 == null) {
        break missingId;
      }

      id = R.id.bottom_8;
      BLTextView bottom8 = (BLTextView) rootView.findViewById(id);
      if (bottom8 == null) {
        break missingId;
      }

      id = R.id.bottom_9;
      BLTextView bottom9 = (BLTextView) rootView.findViewById(id);
      if (bottom9 == null) {
        break missingId;
      }

      // A BLConstraintLayout is expected here, so a plain ConstraintLayout under cl_loadingLayout
      // would fail this cast.
      id = R.id.cl_loadingLayout;
      BLConstraintLayout clLoadingLayout = (BLConstraintLayout) rootView.findViewById(id);
      if (clLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fl_content_root;
      FrameLayout flContentRoot = (FrameLayout) rootView.findViewById(id);
      if (flContentRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_bottom_fun;
      LinearLayout linBottomFun = (LinearLayout) rootView.findViewById(id);
      if (linBottomFun == null) {
        break missingId;
      }

      // The cast requires the view under ll_edit_seekbar to be a VideoEditViewNew.
      id = R.id.ll_edit_seekbar;
      VideoEditViewNew llEditSeekbar = (VideoEditViewNew) rootView.findViewById(id);
      if (llEditSeekbar == null) {
        break missingId;
      }

      id = R.id.mi_editIndicator;
      MagicIndicator miEditIndicator = (MagicIndicator) rootView.findViewById(id);
      if (miEditIndicator == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_nextBtn;
      BLTextView tvNextBtn = (BLTextView) rootView.findViewById(id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = (TextView) rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_statusBarSpace;
      // Space is the framework widget, so this lookup needs an android.widget.Space in the layout.
      Space viewStatusBarSpace = (Space) rootView.findViewById(id);
      if (viewStatusBarSpace == null) {
        break missingId;
      }

      id = R.id.vp_videoPreview;
      VideoPreviewView vpVideoPreview = (VideoPreviewView) rootView.findViewById(id);
      if (vpVideoPreview == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all
      // twenty-two lookups have succeeded.
      return new ActivityVideoEditBinding((ConstraintLayout) rootView, bottom1, bottom2, bottom3,
          bottom4, bottom5, bottom6, bottom7, bottom8, bottom9, clLoadingLayout, flContentRoot,
          ivBack, linBottomFun, llEditSeekbar, miEditIndicator, pbLoading, tvHint, tvNextBtn,
          tvPercent, tvTitle, viewStatusBarSpace, vpVideoPreview);
    }
    // For example, if bottom_1 to bottom_4 exist but bottom_5 does not, id holds R.id.bottom_5 and
    // the message ends with its full name, of the form package:id/bottom_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
