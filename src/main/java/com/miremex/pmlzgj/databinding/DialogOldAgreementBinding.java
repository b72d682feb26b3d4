/*
 * Binds the dialog_old_agreement layout to three required text views under a RelativeLayout root.
 * inflate creates the tree and hands it to bind. bind checks sa_agree, sa_content and sa_disagree
 * in that order and throws on the first one missing.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class DialogOldAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView saAgree;

  @NonNull
  public final TextView saContent;

  @NonNull
  public final TextView saDisagree;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private DialogOldAgreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView saAgree,
      @NonNull TextView saContent, @NonNull TextView saDisagree) {
    this.rootView = rootView;
    this.saAgree = saAgree;
    this.saContent = saContent;
    this.saDisagree = saDisagree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOldAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOldAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A requested attach is done by addView on parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_old_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOldAgreementBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups, a missing sa_content, for example, stops the search before sa_disagree
    // is checked, and the message names sa_content.
    missingId: {
      id = R.id.sa_agree;
      TextView saAgree = rootView.findViewById(id);
      if (saAgree == null) {
        break missingId;
      }

      id = R.id.sa_content;
      TextView saContent = rootView.findViewById(id);
      if (saContent == null) {
        break missingId;
      }

      id = R.id.sa_disagree;
      TextView saDisagree = rootView.findViewById(id);
      if (saDisagree == null) {
        break missingId;
      }

      return new DialogOldAgreementBinding((RelativeLayout) rootView, saAgree, saContent,
          saDisagree);
    }
    // getResourceName converts the numeric ID held in id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
