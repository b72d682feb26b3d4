/*
 * Holds fourteen views of the item_video_lin2 layout for callers to read directly: seven image
 * views, four text views, two LinearLayouts, and the root row as a ConstraintLayout. The inflate
 * overloads build the tree and hand its root to bind. bind looks up thirteen children by ID in a
 * fixed order and throws at the first absent one, giving its resource name. selectVideoItemPar is
 * not looked up; it is the root itself.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ItemVideoLin2Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final ImageView editVideo;

  @NonNull
  public final TextView exportVideo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView playIcon;

  /**
   * Always the same object as rootView, since bind fills both from the one cast root, so getRoot
   * returns this view too.
   */
  @NonNull
  public final ConstraintLayout selectVideoItemPar;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ImageView vedioItemChoose;

  @NonNull
  public final LinearLayout videoItemTitleLin1;

  @NonNull
  public final TextView videoListItemTvDuration;

  @NonNull
  public final TextView videoListItemTvTime;

  @NonNull
  public final TextView videoListItemTvTitle;

  private ItemVideoLin2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView deleteBtn, @NonNull ImageView editName, @NonNull ImageView editVideo,
      @NonNull TextView exportVideo, @NonNull LinearLayout linearLayout,
      @NonNull ImageView playIcon, @NonNull ConstraintLayout selectVideoItemPar,
      @NonNull ImageView shareImg, @NonNull ImageView vedioItemChoose,
      @NonNull LinearLayout videoItemTitleLin1, @NonNull TextView videoListItemTvDuration,
      @NonNull TextView videoListItemTvTime, @NonNull TextView videoListItemTvTitle) {
    this.rootView = rootView;
    this.cover = cover;
    this.deleteBtn = deleteBtn;
    this.editName = editName;
    this.editVideo = editVideo;
    this.exportVideo = exportVideo;
    this.linearLayout = linearLayout;
    this.playIcon = playIcon;
    this.selectVideoItemPar = selectVideoItemPar;
    this.shareImg = shareImg;
    this.vedioItemChoose = vedioItemChoose;
    this.videoItemTitleLin1 = videoItemTitleLin1;
    this.videoListItemTvDuration = videoListItemTvDuration;
    this.videoListItemTvTime = videoListItemTvTime;
    this.videoListItemTvTitle = videoListItemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while supplying the parent applies its layout params without attaching, so the
    // binding wraps the row root rather than the parent. Attaching, when requested, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_lin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLin2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error names the one that failed. For example, if
    // edit_video is missing, cover, delete_btn and edit_name have already been found, id holds
    // edit_video, and the message reports it.
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_video;
      ImageView editVideo = rootView.findViewById(id);
      if (editVideo == null) {
        break missingId;
      }

      id = R.id.exportVideo;
      TextView exportVideo = rootView.findViewById(id);
      if (exportVideo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      // The root layout itself is the selectVideoItemPar view
      ConstraintLayout selectVideoItemPar = (ConstraintLayout) rootView;

      // The root cast just above runs before the remaining lookups. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException there, ahead of any missing-ID
      // error for share_img or the views after it.
      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.vedio_item_choose;
      ImageView vedioItemChoose = rootView.findViewById(id);
      if (vedioItemChoose == null) {
        break missingId;
      }

      id = R.id.video_item_title_lin1;
      LinearLayout videoItemTitleLin1 = rootView.findViewById(id);
      if (videoItemTitleLin1 == null) {
        break missingId;
      }

      id = R.id.video_list_item_tv_duration;
      TextView videoListItemTvDuration = rootView.findViewById(id);
      if (videoListItemTvDuration == null) {
        break missingId;
      }

      id = R.id.video_list_item_tv_time;
      TextView videoListItemTvTime = rootView.findViewById(id);
      if (videoListItemTvTime == null) {
        break missingId;
      }

      id = R.id.video_list_item_tv_title;
      TextView videoListItemTvTitle = rootView.findViewById(id);
      if (videoListItemTvTitle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many of them share the type
      // ImageView or TextView, so a swap would still compile but wire the wrong view to a field.
      return new ItemVideoLin2Binding((ConstraintLayout) rootView, cover, deleteBtn, editName,
          editVideo, exportVideo, linearLayout, playIcon, selectVideoItemPar, shareImg,
          vedioItemChoose, videoItemTitleLin1, videoListItemTvDuration, videoListItemTvTime,
          videoListItemTvTitle);
    }
    // Reached only by a break; getResourceName maps id back to a name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
