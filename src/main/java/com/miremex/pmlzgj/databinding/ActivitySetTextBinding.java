/*
 * Binds the activity_set_text layout, whose LinearLayout root holds an EditText, an included top
 * bar, a RadioGroup with two RadioButtons, a RecyclerView and a PressedShapeTextView. inflate
 * builds the view tree, optionally adds it to a parent and calls bind, which finds the seven
 * children in declaration order and returns a holder only when all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing one.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class ActivitySetTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final LayoutTopBarBinding incTopBar;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioGroup rgSexGroup;

    @NonNull
    public final RecyclerView rvCityList;

    @NonNull
    public final PressedShapeTextView tvSaveBtn;

    /**
     * Private, so callers obtain instances through inflate or bind, which guarantee that each
     * argument is non-null.
     */
    private ActivitySetTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
            @NonNull LayoutTopBarBinding incTopBar, @NonNull RadioButton rb1,
            @NonNull RadioButton rb2, @NonNull RadioGroup rgSexGroup,
            @NonNull RecyclerView rvCityList, @NonNull PressedShapeTextView tvSaveBtn) {
        this.rootView = rootView;
        this.etName = etName;
        this.incTopBar = incTopBar;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rgSexGroup = rgSexGroup;
        this.rvCityList = rvCityList;
        this.tvSaveBtn = tvSaveBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attach false and only borrows parent for layout params; attaching
        // happens in the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_set_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned only in each null branch before the break; Java's definite-assignment
            // rule accepts this because the code after the block is reached only through a break.
            EditText etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                id = R.id.et_name;
                break missingId;
            }

            View incTopBar = rootView.findViewById(R.id.inc_topBar);
            if (incTopBar == null) {
                id = R.id.inc_topBar;
                break missingId;
            }
            LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

            // rb_1 and rb_2 are located from the root, not through rgSexGroup, so they are found
            // by ID wherever they sit in the subtree.
            RadioButton rb1 = rootView.findViewById(R.id.rb_1);
            if (rb1 == null) {
                id = R.id.rb_1;
                break missingId;
            }

            RadioButton rb2 = rootView.findViewById(R.id.rb_2);
            if (rb2 == null) {
                id = R.id.rb_2;
                break missingId;
            }

            RadioGroup rgSexGroup = rootView.findViewById(R.id.rg_sexGroup);
            if (rgSexGroup == null) {
                id = R.id.rg_sexGroup;
                break missingId;
            }

            RecyclerView rvCityList = rootView.findViewById(R.id.rv_cityList);
            if (rvCityList == null) {
                id = R.id.rv_cityList;
                break missingId;
            }

            PressedShapeTextView tvSaveBtn = rootView.findViewById(R.id.tv_saveBtn);
            if (tvSaveBtn == null) {
                id = R.id.tv_saveBtn;
                break missingId;
            }

            return new ActivitySetTextBinding((LinearLayout) rootView, etName, binding_incTopBar,
                    rb1, rb2, rgSexGroup, rvCityList, tvSaveBtn);
        }
        // getResourceName yields the package:type/entry form of the ID, so when that EditText is
        // absent the message ends in id/et_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
