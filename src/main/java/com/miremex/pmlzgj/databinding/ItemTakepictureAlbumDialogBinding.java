/*
 * Holds the single text view of the item_takepicture_album_dialog layout under a RelativeLayout
 * root. Both inflate overloads end in bind, which finds tv_bottom_dialog_item and either wraps it
 * together with the root or throws naming that ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ItemTakepictureAlbumDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBottomDialogItem;

  private ItemTakepictureAlbumDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBottomDialogItem) {
    this.rootView = rootView;
    this.tvBottomDialogItem = tvBottomDialogItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakepictureAlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakepictureAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_takepicture_album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakepictureAlbumDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bottom_dialog_item;
      TextView tvBottomDialogItem = rootView.findViewById(id);
      if (tvBottomDialogItem == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type makes this
      // line throw ClassCastException instead of the NullPointerException below.
      return new ItemTakepictureAlbumDialogBinding((RelativeLayout) rootView, tvBottomDialogItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
