/*
 * Builds the dialog_change_color view tree and exposes its BLLinearLayout root, a RecyclerView, a
 * PressedShapeTextView and a title text. inflate creates the tree and passes it to bind. bind
 * resolves the three children by id and either constructs the binding or throws, naming the first
 * id it could not find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class DialogChangeColorBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView rvListContainer;

  @NonNull
  public final PressedShapeTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeColorBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView rvListContainer, @NonNull PressedShapeTextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvListContainer = rvListContainer;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to derive the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the view returned here is
    // the layout root that bind casts to BLLinearLayout.
    View root = inflater.inflate(R.layout.dialog_change_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order, so when several ids are absent, only the first one checked is
    // reported; for example, rv_listContainer is reported before tv_sure.
    missingId: {
      id = R.id.rv_listContainer;
      RecyclerView rvListContainer = (RecyclerView) rootView.findViewById(id);
      if (rvListContainer == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // findViewById returns a plain View; if tv_sure belongs to a view of another class, the cast
      // throws ClassCastException instead of the missing-view error.
      PressedShapeTextView tvSure = (PressedShapeTextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChangeColorBinding((BLLinearLayout) rootView, rvListContainer, tvSure,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
