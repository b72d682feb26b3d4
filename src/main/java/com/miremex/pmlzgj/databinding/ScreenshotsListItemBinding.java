/*
 * Binds the screenshots_list_item layout, a CardView root holding four ImageViews: delete_btn,
 * image_view, image_view01 and share_img. bind looks each up in that order and throws at the first
 * absent one. The root itself is stored twice, as rootView and as imageParent. Inflating with a
 * parent and attachToParent false gives the root layout parameters from that parent while leaving
 * it detached.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ScreenshotsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * Same object as rootView; bind takes it from the root rather than by ID lookup.
   */
  @NonNull
  public final CardView imageParent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView01;

  @NonNull
  public final ImageView shareImg;

  private ScreenshotsListItemBinding(@NonNull CardView rootView, @NonNull ImageView deleteBtn,
      @NonNull CardView imageParent, @NonNull ImageView imageView, @NonNull ImageView imageView01,
      @NonNull ImageView shareImg) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imageParent = imageParent;
    this.imageView = imageView;
    this.imageView01 = imageView01;
    this.shareImg = shareImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself, which bind needs. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.screenshots_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check. A root that is not a CardView fails here
      // with ClassCastException, before the remaining lookups run.
      CardView imageParent = (CardView) rootView;

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view01;
      ImageView imageView01 = rootView.findViewById(id);
      if (imageView01 == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ScreenshotsListItemBinding((CardView) rootView, deleteBtn, imageParent, imageView,
          imageView01, shareImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
