/*
 * Binds the activity_feed_add layout, whose root is a RelativeLayout, to eight typed fields. One
 * of them is a FeedSuccessBinding for the included l_success sub-layout. The inflate overloads
 * funnel into bind, which checks the ids one by one, binds the included part through its own bind,
 * and constructs the object only when nothing is missing. A missing view ends in an exception
 * naming its id.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.miremex.pmlzgj.R;

public final class ActivityFeedAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Here iv_back is typed PressedImageView, while activity_feed_add2 binds an id of the same name
   * as a plain ImageView. Code written against one of these bindings cannot take this field from
   * the other without a type change.
   */
  @NonNull
  public final PressedImageView ivBack;

  /**
   * The included layout's views are reached through this nested binding.
   */
  @NonNull
  public final FeedSuccessBinding lSuccess;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFeedbackType;

  @NonNull
  public final RecyclerView rvPicList;

  @NonNull
  public final PressedTextView tvSubmit;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityFeedAddBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull PressedImageView ivBack,
      @NonNull FeedSuccessBinding lSuccess, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFeedbackType, @NonNull RecyclerView rvPicList,
      @NonNull PressedTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.lSuccess = lSuccess;
    this.progressBar = progressBar;
    this.rvFeedbackType = rvFeedbackType;
    this.rvPicList = rvPicList;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the root that bind needs; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_feed_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedAddBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path after the block.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      PressedImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This id is on the include element, so the lookup returns the included layout's root.
      id = R.id.l_success;
      View lSuccess = rootView.findViewById(id);
      if (lSuccess == null) {
        break missingId;
      }
      // The nested bind throws for any view missing inside the included layout. It runs before
      // progressBar and the remaining lookups, so such an error comes before any of theirs.
      FeedSuccessBinding binding_lSuccess = FeedSuccessBinding.bind(lSuccess);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_feedbackType;
      RecyclerView rvFeedbackType = rootView.findViewById(id);
      if (rvFeedbackType == null) {
        break missingId;
      }

      id = R.id.rv_picList;
      RecyclerView rvPicList = rootView.findViewById(id);
      if (rvPicList == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      PressedTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The view given to bind must be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityFeedAddBinding((RelativeLayout) rootView, etContent, etTitle, ivBack,
          binding_lSuccess, progressBar, rvFeedbackType, rvPicList, tvSubmit);
    }
    // Example: if only tv_submit is missing, id still holds R.id.tv_submit, and the message reads
    // "Missing required view with ID: <package>:id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
