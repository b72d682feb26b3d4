/*
 * Turns the fragment_main_self layout, rooted in a NestedScrollView, into an object holding typed,
 * final references to nine child views, among them a FrameLayout, two CardViews, two RecyclerViews
 * and a Space. Inflation goes through either inflate overload into bind. bind checks the ids one
 * by one and either constructs the object or throws, naming the first id not found.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class FragmentMainSelfBinding implements ViewBinding {
  /**
   * The scroll view is the layout root; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adBanner1;

  @NonNull
  public final ConstraintLayout clSubLayout1;

  @NonNull
  public final CardView cvSubLayout2;

  @NonNull
  public final CardView cvSubLayout3;

  @NonNull
  public final ImageView ivUseHead;

  @NonNull
  public final RecyclerView rvItemList1;

  @NonNull
  public final RecyclerView rvItemList2;

  @NonNull
  public final TextView tvUseName;

  /**
   * Typed as Space, so the view under view_space1 must be a Space for the lookup to succeed.
   */
  @NonNull
  public final Space viewSpace1;

  private FragmentMainSelfBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adBanner1, @NonNull ConstraintLayout clSubLayout1,
      @NonNull CardView cvSubLayout2, @NonNull CardView cvSubLayout3, @NonNull ImageView ivUseHead,
      @NonNull RecyclerView rvItemList1, @NonNull RecyclerView rvItemList2,
      @NonNull TextView tvUseName, @NonNull Space viewSpace1) {
    this.rootView = rootView;
    this.adBanner1 = adBanner1;
    this.clSubLayout1 = clSubLayout1;
    this.cvSubLayout2 = cvSubLayout2;
    this.cvSubLayout3 = cvSubLayout3;
    this.ivUseHead = ivUseHead;
    this.rvItemList1 = rvItemList1;
    this.rvItemList2 = rvItemList2;
    this.tvUseName = tvUseName;
    this.viewSpace1 = viewSpace1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent, while still returning the layout root itself to bind.
    View root = inflater.inflate(R.layout.fragment_main_self, parent, false);
    // A true attachToParent may only be combined with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On the first lookup that returns null, control leaves this block and falls through to the
    // throw, with id naming that view; later ids are never checked.
    missingId: {
      id = R.id.ad_banner1;
      FrameLayout adBanner1 = rootView.findViewById(id);
      if (adBanner1 == null) {
        break missingId;
      }

      id = R.id.cl_subLayout1;
      ConstraintLayout clSubLayout1 = rootView.findViewById(id);
      if (clSubLayout1 == null) {
        break missingId;
      }

      id = R.id.cv_subLayout2;
      CardView cvSubLayout2 = rootView.findViewById(id);
      if (cvSubLayout2 == null) {
        break missingId;
      }

      id = R.id.cv_subLayout3;
      CardView cvSubLayout3 = rootView.findViewById(id);
      if (cvSubLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_useHead;
      ImageView ivUseHead = rootView.findViewById(id);
      if (ivUseHead == null) {
        break missingId;
      }

      id = R.id.rv_itemList1;
      RecyclerView rvItemList1 = rootView.findViewById(id);
      if (rvItemList1 == null) {
        break missingId;
      }

      id = R.id.rv_itemList2;
      RecyclerView rvItemList2 = rootView.findViewById(id);
      if (rvItemList2 == null) {
        break missingId;
      }

      id = R.id.tv_useName;
      TextView tvUseName = rootView.findViewById(id);
      if (tvUseName == null) {
        break missingId;
      }

      id = R.id.view_space1;
      Space viewSpace1 = rootView.findViewById(id);
      if (viewSpace1 == null) {
        break missingId;
      }

      // All nine views were found here, and the cast requires the root to be a NestedScrollView.
      return new FragmentMainSelfBinding((NestedScrollView) rootView, adBanner1, clSubLayout1,
          cvSubLayout2, cvSubLayout3, ivUseHead, rvItemList1, rvItemList2, tvUseName, viewSpace1);
    }
    // A missing tv_useName view, for instance, yields "Missing required view with ID: " followed
    // by the package name and ":id/tv_useName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
