/*
 * Binds the activity_privacy layout: a LinearLayout root, an included top bar exposed as its own
 * LayoutTopBarBinding, and a ProgressWebView from the app's custom view package. inflate loads the
 * layout and passes its root to bind. bind resolves both children and fails with an exception
 * naming the first missing ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.ProgressWebView;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTopBarBinding incTopBar;

  @NonNull
  public final ProgressWebView webView;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopBarBinding incTopBar, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. It is added to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.inc_topBar;
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      // The include is bound through LayoutTopBarBinding.bind before webView is looked up, so a
      // failure there comes out first.
      LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

      id = R.id.webView;
      ProgressWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which matches the return type of getRoot.
      return new ActivityPrivacyBinding((LinearLayout) rootView, binding_incTopBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
