/*
 * Turns the fragment_main_second layout into an object with typed, final references to its root
 * ConstraintLayout and eighteen views inside it. These are a MagicIndicator, four RecyclerViews, a
 * SwipeRefreshLayout, seven text and image views, a nested ConstraintLayout and four plain View
 * fields. Callers either inflate through one of the overloads or hand an existing root to bind.
 * bind resolves the ids in a fixed order and constructs the object only when none is missing;
 * otherwise it throws with the resource name of the first absent id. The fields are set once in
 * the private constructor and never change.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainSecondBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can narrow the ViewBinding return type from View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoreOptLayout;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final TextView requestPer;

  @NonNull
  public final TextView requestPerHint;

  @NonNull
  public final RecyclerView rvEditedVideo;

  @NonNull
  public final RecyclerView rvRemoteVideo;

  @NonNull
  public final RecyclerView rvScreenShootContent;

  @NonNull
  public final RecyclerView rvVideoContent;

  @NonNull
  public final SwipeRefreshLayout srlRefreshList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDeleteBtn;

  /**
   * Declared as ImageView rather than TextView despite its prefix, so the view under tv_inputBtn
   * must be an ImageView or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvInputBtn;

  @NonNull
  public final TextView tvSelectOrUnSelectBtn;

  /**
   * viewLine1 to viewLine3 and viewTopBg are plain View, so any view class under those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewTopBg;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private FragmentMainSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreOptLayout, @NonNull ImageView ivVipIcon,
      @NonNull MagicIndicator miIndicator, @NonNull TextView requestPer,
      @NonNull TextView requestPerHint, @NonNull RecyclerView rvEditedVideo,
      @NonNull RecyclerView rvRemoteVideo, @NonNull RecyclerView rvScreenShootContent,
      @NonNull RecyclerView rvVideoContent, @NonNull SwipeRefreshLayout srlRefreshList,
      @NonNull TextView title, @NonNull TextView tvDeleteBtn, @NonNull ImageView tvInputBtn,
      @NonNull TextView tvSelectOrUnSelectBtn, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.clMoreOptLayout = clMoreOptLayout;
    this.ivVipIcon = ivVipIcon;
    this.miIndicator = miIndicator;
    this.requestPer = requestPer;
    this.requestPerHint = requestPerHint;
    this.rvEditedVideo = rvEditedVideo;
    this.rvRemoteVideo = rvRemoteVideo;
    this.rvScreenShootContent = rvScreenShootContent;
    this.rvVideoContent = rvVideoContent;
    this.srlRefreshList = srlRefreshList;
    this.title = title;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvInputBtn = tvInputBtn;
    this.tvSelectOrUnSelectBtn = tvSelectOrUnSelectBtn;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root rather than the parent; the parent
    // only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_main_second, parent, false);
    // A true flag needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks to the code after this block and skips the return, so the id
    // recorded last is the one reported.
    missingId: {
      id = R.id.cl_moreOptLayout;
      ConstraintLayout clMoreOptLayout = rootView.findViewById(id);
      if (clMoreOptLayout == null) {
        break missingId;
      }

      id = R.id.iv_vipIcon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.mi_indicator;
      MagicIndicator miIndicator = rootView.findViewById(id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.request_per;
      TextView requestPer = rootView.findViewById(id);
      if (requestPer == null) {
        break missingId;
      }

      id = R.id.request_per_hint;
      TextView requestPerHint = rootView.findViewById(id);
      if (requestPerHint == null) {
        break missingId;
      }

      id = R.id.rv_editedVideo;
      RecyclerView rvEditedVideo = rootView.findViewById(id);
      if (rvEditedVideo == null) {
        break missingId;
      }

      id = R.id.rv_remoteVideo;
      RecyclerView rvRemoteVideo = rootView.findViewById(id);
      if (rvRemoteVideo == null) {
        break missingId;
      }

      id = R.id.rv_screenShootContent;
      RecyclerView rvScreenShootContent = rootView.findViewById(id);
      if (rvScreenShootContent == null) {
        break missingId;
      }

      id = R.id.rv_videoContent;
      RecyclerView rvVideoContent = rootView.findViewById(id);
      if (rvVideoContent == null) {
        break missingId;
      }

      id = R.id.srl_refreshList;
      SwipeRefreshLayout srlRefreshList = rootView.findViewById(id);
      if (srlRefreshList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_deleteBtn;
      TextView tvDeleteBtn = rootView.findViewById(id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tv_inputBtn;
      ImageView tvInputBtn = rootView.findViewById(id);
      if (tvInputBtn == null) {
        break missingId;
      }

      id = R.id.tv_selectOrUnSelectBtn;
      TextView tvSelectOrUnSelectBtn = rootView.findViewById(id);
      if (tvSelectOrUnSelectBtn == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_topBg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMainSecondBinding((ConstraintLayout) rootView, clMoreOptLayout, ivVipIcon,
          miIndicator, requestPer, requestPerHint, rvEditedVideo, rvRemoteVideo,
          rvScreenShootContent, rvVideoContent, srlRefreshList, title, tvDeleteBtn, tvInputBtn,
          tvSelectOrUnSelectBtn, viewLine1, viewLine2, viewLine3, viewTopBg);
    }
    // A layout lacking srl_refreshList, for example, gives a message ending in
    // ":id/srl_refreshList", because getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
