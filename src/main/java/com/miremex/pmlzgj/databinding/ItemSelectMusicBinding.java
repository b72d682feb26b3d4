/*
 * Binds the item_select_music layout, a BLLinearLayout root with a PressedImageView play button
 * and a name text. Inflating goes through bind, which finds iv_play, then tv_name. It returns a
 * holder only when both exist and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.noober.background.view.BLLinearLayout;
import com.miremex.pmlzgj.R;

public final class ItemSelectMusicBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final PressedImageView ivPlay;

  @NonNull
  public final TextView tvName;

  private ItemSelectMusicBinding(@NonNull BLLinearLayout rootView, @NonNull PressedImageView ivPlay,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root itself; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMusicBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_play;
      // The generic findViewById result is cast to PressedImageView, so a view of another class
      // under iv_play throws ClassCastException.
      PressedImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout, or this cast throws after both lookups succeed.
      return new ItemSelectMusicBinding((BLLinearLayout) rootView, ivPlay, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
