/*
 * Binds the views of the pop_filter_camera layout to typed fields. Either inflate method builds
 * the tree and passes its root to bind, which finds twenty-five child views by ID, checks each
 * one, and hands them with the root to the private constructor. bind either returns an object with
 * every field set or throws, so a held instance never carries a null view. The root must be a
 * BLRelativeLayout, because bind casts it to that type.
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

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

public final class PopFilterCameraBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  /**
   * Each public field is set once from a lookup in bind. Binding a new tree means calling bind
   * again.
   */
  @NonNull
  public final TextView beautyTv;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final BLTextView fiveTv;

  @NonNull
  public final BLTextView fourTv;

  @NonNull
  public final ImageView ivDelta;

  @NonNull
  public final ImageView ivElectric;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final ImageView ivSlowlived;

  @NonNull
  public final ImageView ivTokyo;

  @NonNull
  public final ImageView ivWarm;

  @NonNull
  public final ConstraintLayout llFilterType;

  @NonNull
  public final TextView mkingTv;

  @NonNull
  public final BLImageView noneIv;

  @NonNull
  public final BLTextView oneTv;

  @NonNull
  public final LinearLayout popBeautyLl;

  @NonNull
  public final LinearLayout popFilterLl;

  @NonNull
  public final BLTextView popFilterTv;

  @NonNull
  public final BLTextView threeTv;

  @NonNull
  public final BLTextView tvDelta;

  @NonNull
  public final BLTextView tvElectric;

  @NonNull
  public final BLTextView tvOrigin;

  @NonNull
  public final BLTextView tvSlowlived;

  @NonNull
  public final BLTextView tvTokyo;

  @NonNull
  public final BLTextView tvWarm;

  @NonNull
  public final BLTextView twoTv;

  /**
   * Private, so instances come only from bind, which has already confirmed that no argument is
   * null.
   */
  private PopFilterCameraBinding(@NonNull BLRelativeLayout rootView, @NonNull TextView beautyTv,
      @NonNull TextView filterTv, @NonNull BLTextView fiveTv, @NonNull BLTextView fourTv,
      @NonNull ImageView ivDelta, @NonNull ImageView ivElectric, @NonNull ImageView ivOrigin,
      @NonNull ImageView ivSlowlived, @NonNull ImageView ivTokyo, @NonNull ImageView ivWarm,
      @NonNull ConstraintLayout llFilterType, @NonNull TextView mkingTv,
      @NonNull BLImageView noneIv, @NonNull BLTextView oneTv, @NonNull LinearLayout popBeautyLl,
      @NonNull LinearLayout popFilterLl, @NonNull BLTextView popFilterTv,
      @NonNull BLTextView threeTv, @NonNull BLTextView tvDelta, @NonNull BLTextView tvElectric,
      @NonNull BLTextView tvOrigin, @NonNull BLTextView tvSlowlived, @NonNull BLTextView tvTokyo,
      @NonNull BLTextView tvWarm, @NonNull BLTextView twoTv) {
    this.rootView = rootView;
    this.beautyTv = beautyTv;
    this.filterTv = filterTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.ivDelta = ivDelta;
    this.ivElectric = ivElectric;
    this.ivOrigin = ivOrigin;
    this.ivSlowlived = ivSlowlived;
    this.ivTokyo = ivTokyo;
    this.ivWarm = ivWarm;
    this.llFilterType = llFilterType;
    this.mkingTv = mkingTv;
    this.noneIv = noneIv;
    this.oneTv = oneTv;
    this.popBeautyLl = popBeautyLl;
    this.popFilterLl = popFilterLl;
    this.popFilterTv = popFilterTv;
    this.threeTv = threeTv;
    this.tvDelta = tvDelta;
    this.tvElectric = tvElectric;
    this.tvOrigin = tvOrigin;
    this.tvSlowlived = tvSlowlived;
    this.tvTokyo = tvTokyo;
    this.tvWarm = tvWarm;
    this.twoTv = twoTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a parent, the inflater still uses it to build the
    // root's layout parameters. With true, it would return the parent instead of the inflated
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.pop_filter_camera, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterCameraBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was absent.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, while success
    // returns from inside it. So the code after the block runs only for a missing view.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If filter_tv and two_tv were
      // both absent, id would equal R.id.filter_tv at the break, and only that ID would be
      // reported.
      id = R.id.beauty_tv;
      // findViewById checks rootView and its descendants and casts the match to the declared type.
      // A view of another class under this ID fails with ClassCastException rather than a null.
      TextView beautyTv = rootView.findViewById(id);
      if (beautyTv == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = rootView.findViewById(id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.five_tv;
      BLTextView fiveTv = rootView.findViewById(id);
      if (fiveTv == null) {
        break missingId;
      }

      id = R.id.four_tv;
      BLTextView fourTv = rootView.findViewById(id);
      if (fourTv == null) {
        break missingId;
      }

      id = R.id.iv_delta;
      ImageView ivDelta = rootView.findViewById(id);
      if (ivDelta == null) {
        break missingId;
      }

      id = R.id.iv_electric;
      ImageView ivElectric = rootView.findViewById(id);
      if (ivElectric == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = rootView.findViewById(id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.iv_slowlived;
      ImageView ivSlowlived = rootView.findViewById(id);
      if (ivSlowlived == null) {
        break missingId;
      }

      id = R.id.iv_tokyo;
      ImageView ivTokyo = rootView.findViewById(id);
      if (ivTokyo == null) {
        break missingId;
      }

      id = R.id.iv_warm;
      ImageView ivWarm = rootView.findViewById(id);
      if (ivWarm == null) {
        break missingId;
      }

      id = R.id.ll_filter_type;
      ConstraintLayout llFilterType = rootView.findViewById(id);
      if (llFilterType == null) {
        break missingId;
      }

      id = R.id.mking_tv;
      TextView mkingTv = rootView.findViewById(id);
      if (mkingTv == null) {
        break missingId;
      }

      id = R.id.none_iv;
      BLImageView noneIv = rootView.findViewById(id);
      if (noneIv == null) {
        break missingId;
      }

      id = R.id.one_tv;
      BLTextView oneTv = rootView.findViewById(id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.pop_beauty_ll;
      LinearLayout popBeautyLl = rootView.findViewById(id);
      if (popBeautyLl == null) {
        break missingId;
      }

      id = R.id.pop_filter_ll;
      LinearLayout popFilterLl = rootView.findViewById(id);
      if (popFilterLl == null) {
        break missingId;
      }

      id = R.id.pop_filter_tv;
      BLTextView popFilterTv = rootView.findViewById(id);
      if (popFilterTv == null) {
        break missingId;
      }

      id = R.id.three_tv;
      BLTextView threeTv = rootView.findViewById(id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.tv_delta;
      BLTextView tvDelta = rootView.findViewById(id);
      if (tvDelta == null) {
        break missingId;
      }

      id = R.id.tv_electric;
      BLTextView tvElectric = rootView.findViewById(id);
      if (tvElectric == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      BLTextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_slowlived;
      BLTextView tvSlowlived = rootView.findViewById(id);
      if (tvSlowlived == null) {
        break missingId;
      }

      id = R.id.tv_tokyo;
      BLTextView tvTokyo = rootView.findViewById(id);
      if (tvTokyo == null) {
        break missingId;
      }

      id = R.id.tv_warm;
      BLTextView tvWarm = rootView.findViewById(id);
      if (tvWarm == null) {
        break missingId;
      }

      id = R.id.two_tv;
      BLTextView twoTv = rootView.findViewById(id);
      if (twoTv == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. The cast throws ClassCastException
      // if the layout's root is not a BLRelativeLayout.
      return new PopFilterCameraBinding((BLRelativeLayout) rootView, beautyTv, filterTv, fiveTv,
          fourTv, ivDelta, ivElectric, ivOrigin, ivSlowlived, ivTokyo, ivWarm, llFilterType, mkingTv,
          noneIv, oneTv, popBeautyLl, popFilterLl, popFilterTv, threeTv, tvDelta, tvElectric,
          tvOrigin, tvSlowlived, tvTokyo, tvWarm, twoTv);
    }
    // Converts the numeric ID into its resource name in package:type/entry form, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException naming the ID, at bind time rather than at
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
