/*
 * Binds dialog_bottom_item_select, whose LinearLayout root contains a RecyclerView, a TextView, a
 * plain View and an included layout exposed as an ItemTakepictureAlbumDialogBinding. The inflate
 * overloads feed bind, which checks each id in order and hands the included layout to that nested
 * binding's bind before assembling the result. The first missing id raises a NullPointerException
 * carrying its resource name.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

/**
 * A view binding for the {@link LinearLayout} defined in dialog_bottom_item_select.xml.
 */
public final class DialogBottomItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included layout found at include_bottom_dialog_cancelBtn; the included
   * views are reached through this field.
   */
  @NonNull
  public final ItemTakepictureAlbumDialogBinding includeBottomDialogCancelBtn;

  @NonNull
  public final RecyclerView rvBottomDialogContent;

  @NonNull
  public final TextView tvBottomDialogAddressContent;

  /**
   * Held as a bare View; bind only checks that it exists and attaches nothing to it.
   */
  @NonNull
  public final View viewBottomDialogPlaceHolder;

  private DialogBottomItemSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTakepictureAlbumDialogBinding includeBottomDialogCancelBtn,
      @NonNull RecyclerView rvBottomDialogContent,
      @NonNull TextView tvBottomDialogAddressContent,
      @NonNull View viewBottomDialogPlaceHolder) {
    this.rootView = rootView;
    this.includeBottomDialogCancelBtn = includeBottomDialogCancelBtn;
    this.rvBottomDialogContent = rvBottomDialogContent;
    this.tvBottomDialogAddressContent = tvBottomDialogAddressContent;
    this.viewBottomDialogPlaceHolder = viewBottomDialogPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own LinearLayout comes back; the flag below adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomItemSelectBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.include_bottom_dialog_cancelBtn;
      // With an id on the include tag, this finds the included layout's root, typed as a plain
      // View.
      View includeBottomDialogCancelBtn = rootView.findViewById(id);
      if (includeBottomDialogCancelBtn == null) {
        break missingId;
      }
      // Anything thrown by ItemTakepictureAlbumDialogBinding.bind leaves this method directly,
      // skipping the missing-id message below.
      ItemTakepictureAlbumDialogBinding binding_includeBottomDialogCancelBtn = ItemTakepictureAlbumDialogBinding.bind(includeBottomDialogCancelBtn);

      id = R.id.rv_bottom_dialog_content;
      RecyclerView rvBottomDialogContent = rootView.findViewById(id);
      if (rvBottomDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_dialog_addressContent;
      TextView tvBottomDialogAddressContent = rootView.findViewById(id);
      if (tvBottomDialogAddressContent == null) {
        break missingId;
      }

      id = R.id.view_bottom_dialog_placeHolder;
      View viewBottomDialogPlaceHolder = rootView.findViewById(id);
      if (viewBottomDialogPlaceHolder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not a
      // LinearLayout.
      return new DialogBottomItemSelectBinding((LinearLayout) rootView,
          binding_includeBottomDialogCancelBtn, rvBottomDialogContent, tvBottomDialogAddressContent,
          viewBottomDialogPlaceHolder);
    }
    // Builds the message from the id left by the break; for example, a missing
    // rv_bottom_dialog_content is reported by that name, since the include was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
