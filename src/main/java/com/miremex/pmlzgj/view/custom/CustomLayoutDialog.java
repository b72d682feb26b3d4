/*
 * A dialog that only applies the progress dialog style and leaves setting the content to the
 * caller.
 */
package com.miremex.pmlzgj.view.custom;

import android.app.Dialog;
import android.content.Context;

import com.miremex.pmlzgj.R;

public class CustomLayoutDialog extends Dialog {
    public CustomLayoutDialog(Context context) {
        super(context, R.style.progressDialog);
    }
}
