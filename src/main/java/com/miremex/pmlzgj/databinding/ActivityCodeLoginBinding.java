/*
 * Binds the activity_code_login layout, whose root is a LinearLayout, to typed fields, one per
 * required view. An included sub-layout is exposed as its own LayoutWxLoginBinding rather than as
 * a plain view. Callers go through either inflate method or call bind directly. bind checks the
 * ids in order and delegates the included part to the nested binding's bind, then builds the
 * object only when every lookup has succeeded.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.miremex.pmlzgj.R;

public final class ActivityCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CheckBox cbWxCheckProtocolTip2;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etTel;

  /**
   * Views inside the included layout are reached through this nested binding, not through fields
   * of this class.
   */
  @NonNull
  public final LayoutWxLoginBinding incWxLogin;

  @NonNull
  public final RelativeLayout linTop;

  @NonNull
  public final LinearLayout loginPhone;

  @NonNull
  public final TextView title;

  @NonNull
  public final PressedTextView tvCode;

  @NonNull
  public final PressedTextView tvLogin;

  @NonNull
  public final TextView wechatLoginText;

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private ActivityCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull CheckBox cbWxCheckProtocolTip2, @NonNull EditText etCode, @NonNull EditText etTel,
      @NonNull LayoutWxLoginBinding incWxLogin, @NonNull RelativeLayout linTop,
      @NonNull LinearLayout loginPhone, @NonNull TextView title, @NonNull PressedTextView tvCode,
      @NonNull PressedTextView tvLogin, @NonNull TextView wechatLoginText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.cbWxCheckProtocolTip2 = cbWxCheckProtocolTip2;
    this.etCode = etCode;
    this.etTel = etTel;
    this.incWxLogin = incWxLogin;
    this.linTop = linTop;
    this.loginPhone = loginPhone;
    this.title = title;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.wechatLoginText = wechatLoginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, which bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skips the return, and falls through to the exception
    // below.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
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

      // The id belongs to the include element, so this finds the root view of the included layout.
      id = R.id.inc_wxLogin;
      View incWxLogin = rootView.findViewById(id);
      if (incWxLogin == null) {
        break missingId;
      }
      // The nested bind checks its own ids and may throw for a view missing inside the sub-layout.
      // Because it runs before lin_top and the later lookups, that error is reported even if those
      // outer views are also absent.
      LayoutWxLoginBinding binding_incWxLogin = LayoutWxLoginBinding.bind(incWxLogin);

      id = R.id.lin_top;
      RelativeLayout linTop = rootView.findViewById(id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.login_phone;
      LinearLayout loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      id = R.id.wechat_login_text;
      TextView wechatLoginText = rootView.findViewById(id);
      if (wechatLoginText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityCodeLoginBinding((LinearLayout) rootView, backIcon, cbWxCheckProtocolTip2,
          etCode, etTel, binding_incWxLogin, linTop, loginPhone, title, tvCode, tvLogin,
          wechatLoginText);
    }
    // Example: if lin_top alone is absent, id still holds R.id.lin_top, and the message reads
    // "Missing required view with ID: <package>:id/lin_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
