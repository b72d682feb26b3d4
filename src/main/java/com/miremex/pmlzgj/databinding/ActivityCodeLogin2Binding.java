/*
 * Wraps the activity_code_login2 layout so that callers get its thirteen named child views as
 * typed, non-null fields instead of calling findViewById themselves. Both inflate methods end in
 * bind, and callers may also pass an already inflated tree straight to bind. bind looks up every
 * required id in a fixed order and builds the object only when all of them are found. Otherwise it
 * throws an exception that names the first id it could not find. Every field is final, so one
 * instance always refers to the same views, and getRoot returns the same root that bind received.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.miremex.pmlzgj.R;

public final class ActivityCodeLogin2Binding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CheckBox cbCheckProtocolTip2;

  @NonNull
  public final CheckBox cbWxCheckProtocolTip2;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final TextView firstLoginJump;

  @NonNull
  public final AutoRelativeLayout loginPhone;

  @NonNull
  public final AutoRelativeLayout loginWechat;

  @NonNull
  public final TextView phoneLoginText;

  @NonNull
  public final PressedTextView tvCode;

  @NonNull
  public final PressedTextView tvLogin;

  @NonNull
  public final PressedTextView tvWxLoginBtn;

  @NonNull
  public final TextView wechatLoginText;

  private ActivityCodeLogin2Binding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull CheckBox cbCheckProtocolTip2,
      @NonNull CheckBox cbWxCheckProtocolTip2, @NonNull EditText etCode, @NonNull EditText etTel,
      @NonNull TextView firstLoginJump, @NonNull AutoRelativeLayout loginPhone,
      @NonNull AutoRelativeLayout loginWechat, @NonNull TextView phoneLoginText,
      @NonNull PressedTextView tvCode, @NonNull PressedTextView tvLogin,
      @NonNull PressedTextView tvWxLoginBtn, @NonNull TextView wechatLoginText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.cbCheckProtocolTip2 = cbCheckProtocolTip2;
    this.cbWxCheckProtocolTip2 = cbWxCheckProtocolTip2;
    this.etCode = etCode;
    this.etTel = etTel;
    this.firstLoginJump = firstLoginJump;
    this.loginPhone = loginPhone;
    this.loginWechat = loginWechat;
    this.phoneLoginText = phoneLoginText;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvWxLoginBtn = tvWxLoginBtn;
    this.wechatLoginText = wechatLoginText;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so it ignores the
    // root's layout_ attributes, and the caller must place the returned root itself (for example
    // with setContentView).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: attaching would make inflate return the parent
    // instead of the new root, and bind needs the root. The parent, when given, still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_code_login2, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLogin2Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return at its end, so
    // reaching the code after the block always means a required view is absent.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed,
      // which the exception message below reports.
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cb_CheckProtocolTip2;
      CheckBox cbCheckProtocolTip2 = rootView.findViewById(id);
      if (cbCheckProtocolTip2 == null) {
        break missingId;
      }

      id = R.id.cb_wxCheckProtocolTip2;
      CheckBox cbWxCheckProtocolTip2 = rootView.findViewById(id);
      if (cbWxCheckProtocolTip2 == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.first_login_jump;
      TextView firstLoginJump = rootView.findViewById(id);
      if (firstLoginJump == null) {
        break missingId;
      }

      id = R.id.login_phone;
      AutoRelativeLayout loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      AutoRelativeLayout loginWechat = rootView.findViewById(id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.phone_login_text;
      TextView phoneLoginText = rootView.findViewById(id);
      if (phoneLoginText == null) {
        break missingId;
      }

      id = R.id.tv_code;
      PressedTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      PressedTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_wxLoginBtn;
      PressedTextView tvWxLoginBtn = rootView.findViewById(id);
      if (tvWxLoginBtn == null) {
        break missingId;
      }

      id = R.id.wechat_login_text;
      TextView wechatLoginText = rootView.findViewById(id);
      if (wechatLoginText == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's AutoRelativeLayout root; a
      // root of another type throws ClassCastException instead of the missing-view error.
      return new ActivityCodeLogin2Binding((AutoRelativeLayout) rootView, backIcon,
          cbCheckProtocolTip2, cbWxCheckProtocolTip2, etCode, etTel, firstLoginJump, loginPhone,
          loginWechat, phoneLoginText, tvCode, tvLogin, tvWxLoginBtn, wechatLoginText);
    }
    // Example: if et_tel is absent, id still equals R.id.et_tel, and getResourceName gives a
    // string in the form "<package>:id/et_tel". The message becomes "Missing required view with
    // ID: <package>:id/et_tel". Lookups after that one never run, so only the first missing id is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
