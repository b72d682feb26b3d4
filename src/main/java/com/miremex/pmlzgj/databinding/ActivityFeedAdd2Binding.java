/*
 * Binds the activity_feed_add2 layout, whose root is a ConstraintLayout, to thirteen typed,
 * non-null fields. Callers either inflate through one of the inflate overloads, which end in bind,
 * or call bind on a tree they already have. bind checks every id in a fixed order and returns an
 * instance only when all are present. Otherwise it throws for the first id that is missing. Two
 * field names differ from their ids (cl and ll1), so search by id, not by field name, when
 * matching a field to the layout.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityFeedAdd2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id cl_, not cl.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll;

  /**
   * Filled from id ll_, a different view from ll; swapping the two ids in bind would swap the
   * views these fields hold.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ques;

  @NonNull
  public final RecyclerView rvFeedbackType;

  @NonNull
  public final RecyclerView rvPicList;

  @NonNull
  public final TextView tit;

  /**
   * Declared as Button although its id starts with tv_. findViewById casts its result at the call
   * site, so the view with id tv_submit must be a Button or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has passed.
   */
  private ActivityFeedAdd2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll, @NonNull LinearLayout ll1, @NonNull ProgressBar progressBar,
      @NonNull TextView ques, @NonNull RecyclerView rvFeedbackType,
      @NonNull RecyclerView rvPicList, @NonNull TextView tit, @NonNull Button tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ll = ll;
    this.ll1 = ll1;
    this.progressBar = progressBar;
    this.ques = ques;
    this.rvFeedbackType = rvFeedbackType;
    this.rvPicList = rvPicList;
    this.tit = tit;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; attaching, when asked for, happens
    // separately on the next lines.
    View root = inflater.inflate(R.layout.activity_feed_add2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedAdd2Binding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block to the exception after it, so the return inside
    // runs only when every view was found.
    missingId: {
      // id is updated before every lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.cl_;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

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
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ques;
      TextView ques = rootView.findViewById(id);
      if (ques == null) {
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

      id = R.id.tit;
      TextView tit = rootView.findViewById(id);
      if (tit == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      Button tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; otherwise this cast throws.
      return new ActivityFeedAdd2Binding((ConstraintLayout) rootView, cl, etContent, etTitle,
          ivBack, ll, ll1, progressBar, ques, rvFeedbackType, rvPicList, tit, tvSubmit, tvTitle);
    }
    // Example: if rv_picList is absent, bind stops there, and the message ends in
    // ":id/rv_picList". tit, tv_submit and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
