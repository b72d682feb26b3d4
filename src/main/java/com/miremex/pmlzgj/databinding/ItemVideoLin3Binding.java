/*
 * Wraps the item_video_lin3 layout. The inflate methods build the view tree and pass it to bind,
 * which can also take a tree inflated elsewhere. bind finds each required child by ID and stores
 * it in a public final field, so callers reach the cover, icons and text views without repeated
 * lookups. If a child is absent, bind stops at the first missing one and throws
 * NullPointerException naming that ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class ItemVideoLin3Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot already typed as AutoRelativeLayout, so callers need no
   * cast.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView editVideo;

  @NonNull
  public final TextView exportVideo;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final AutoRelativeLayout itemVideoRoot;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ImageView videoListItemRename;

  @NonNull
  public final TextView videoListItemTvDuration;

  @NonNull
  public final TextView videoListItemTvTime;

  @NonNull
  public final TextView videoListItemTvTitle;

  private ItemVideoLin3Binding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView deleteBtn, @NonNull ImageView editVideo, @NonNull TextView exportVideo,
      @NonNull AutoRelativeLayout itemVideoRoot, @NonNull ImageView playIcon,
      @NonNull ImageView shareImg, @NonNull ImageView videoListItemRename,
      @NonNull TextView videoListItemTvDuration, @NonNull TextView videoListItemTvTime,
      @NonNull TextView videoListItemTvTitle) {
    this.rootView = rootView;
    this.cover = cover;
    this.deleteBtn = deleteBtn;
    this.editVideo = editVideo;
    this.exportVideo = exportVideo;
    this.itemVideoRoot = itemVideoRoot;
    this.playIcon = playIcon;
    this.shareImg = shareImg;
    this.videoListItemRename = videoListItemRename;
    this.videoListItemTvDuration = videoListItemTvDuration;
    this.videoListItemTvTime = videoListItemTvTime;
    this.videoListItemTvTitle = videoListItemTvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root
   * has no layout params from a parent until it is added somewhere.
   */
  @NonNull
  public static ItemVideoLin3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params,
   * and the view is added by hand when asked. Passing attachToParent true with a null parent fails
   * at addView with NullPointerException.
   */
  @NonNull
  public static ItemVideoLin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_lin3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLin3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the ID that was not found. For example, if cover exists but delete_btn does not, id equals
    // R.id.delete_btn there. Lookups run in the listed order, so only the first missing child is
    // reported.
    missingId: {
      id = R.id.cover;
      // findViewById is generic, so a view with this ID but of another class throws
      // ClassCastException at this assignment instead of giving null.
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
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

      // No lookup happens here. A root that is not an AutoRelativeLayout throws ClassCastException
      // at this cast, before the remaining children are checked.
      AutoRelativeLayout itemVideoRoot = (AutoRelativeLayout) rootView;

      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.video_list_item_rename;
      ImageView videoListItemRename = rootView.findViewById(id);
      if (videoListItemRename == null) {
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

      return new ItemVideoLin3Binding((AutoRelativeLayout) rootView, cover, deleteBtn, editVideo,
          exportVideo, itemVideoRoot, playIcon, shareImg, videoListItemRename,
          videoListItemTvDuration, videoListItemTvTime, videoListItemTvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
