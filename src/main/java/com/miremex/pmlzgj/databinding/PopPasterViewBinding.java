/*
 * Binds the pop_paster_view layout, whose root is a BLLinearLayout holding one RecyclerView.
 * inflate builds the tree and passes its root to bind. bind finds rv_pasteList and stores both in
 * final fields, or throws if it is absent.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.miremex.pmlzgj.R;

public final class PopPasterViewBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView rvPasteList;

  private PopPasterViewBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView rvPasteList) {
    this.rootView = rootView;
    this.rvPasteList = rvPasteList;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPasterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPasterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not the parent, reaches bind. The
    // root is then added to parent by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_paster_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPasterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_pasteList;
      RecyclerView rvPasteList = rootView.findViewById(id);
      if (rvPasteList == null) {
        break missingId;
      }

      return new PopPasterViewBinding((BLLinearLayout) rootView, rvPasteList);
    }
    // Reached only when rv_pasteList is absent. The NullPointerException message carries that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
