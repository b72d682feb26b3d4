/*
 * Binds the activity_add_sticker layout, a LinearLayout holding an included top bar and two
 * RecyclerViews. inflate creates the views and calls bind, which requires all three ids to resolve
 * and throws a NullPointerException naming the first missing one.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityAddStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTopBarBinding incTopBar;

  @NonNull
  public final RecyclerView stickerRecycler;

  @NonNull
  public final RecyclerView titleRecycler;

  /**
   * Only bind calls this, after each lookup returned a non-null view.
   */
  private ActivityAddStickerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopBarBinding incTopBar, @NonNull RecyclerView stickerRecycler,
      @NonNull RecyclerView titleRecycler) {
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.stickerRecycler = stickerRecycler;
    this.titleRecycler = titleRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.activity_add_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStickerBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break skips the return and id holds the id that failed: with
    // inc_topBar present but sticker_recycler absent, the error names sticker_recycler and
    // title_recycler is never searched.
    missingId: {
      id = R.id.inc_topBar;
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

      id = R.id.sticker_recycler;
      RecyclerView stickerRecycler = rootView.findViewById(id);
      if (stickerRecycler == null) {
        break missingId;
      }

      id = R.id.title_recycler;
      RecyclerView titleRecycler = rootView.findViewById(id);
      if (titleRecycler == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddStickerBinding((LinearLayout) rootView, binding_incTopBar,
          stickerRecycler, titleRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
