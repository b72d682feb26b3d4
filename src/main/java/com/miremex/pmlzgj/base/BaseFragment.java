/*
 * Base for view-binding fragments. onCreateView runs init, registers with EventBus, builds the
 * binding and then calls the view, listener and data hooks. onDestroyView releases the binding,
 * unregisters and resets the lazy-load flags. isPrepared, isVisibleToUser and mHasLoadedOnce feed
 * isReading, and the toast, status-bar and progress-dialog helpers forward to the host activity,
 * which must be a BaseActivity.
 */
package com.miremex.pmlzgj.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.adset.DislikeDialog;
import com.miremex.pmlzgj.utils.eventbus.EventBusHelper;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

public abstract class BaseFragment<K extends ViewBinding> extends Fragment {
    protected boolean isPrepared;
    public K mViewBinding;
    protected boolean mHasLoadedOnce;
    /**
     * Updated by both setUserVisibleHint (pager hosting) and onHiddenChanged (show/hide hosting),
     * so either hosting style keeps it current.
     */
    protected boolean isVisibleToUser;

    public void initListener() {
    }

    protected abstract K initBinding();//获取viewbinding对象

    public abstract void initView();//初始化控件

    public void initData() {
    }

    public void init() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isVisibleToUser = !hidden;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewBinding != null) {
            // Clearing the binding drops the reference to the destroyed views; the flags are reset
            // so isReading starts over when the view is created again.
            mViewBinding = null;
        }
        DislikeDialog.getMethodString();
        // Paired with the register in onCreateView, so each newly created view registers again.
        EventBusHelper.unregister(this);
        isPrepared = false;
        isVisibleToUser = false;
        mHasLoadedOnce = false;
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBar(int drawable, boolean isDark) {
        // The cast assumes the host activity extends BaseActivity; any other host throws
        // ClassCastException.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setStatusBar(drawable, isDark);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBar(String color, boolean isDark) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setStatusBar(color, isDark);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        init();
        //注册本类为定阅者，接收EventBus消息
        EventBusHelper.register(this);
        // Both branches run the same hooks; a null binding only means the fragment returns no
        // view.
        mViewBinding = initBinding();
        if (mViewBinding != null) {
            initView();
            initListener();
            initData();
            return mViewBinding.getRoot();
        } else {
            initView();
            initListener();
            initData();
            return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready for isReading; onDestroyView clears it again.
        isPrepared = true;
        DislikeDialog.getMethodString();
        DislikeDialog.getMethodString();
    }

    public void openActivityForResult(Class clazz, int requestCode) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            DislikeDialog.getMethodString();
            // Started through the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            this.startActivityForResult(intent, requestCode);
        }
    }

    public void openActivityForResult(Class clazz, Bundle params, int requestCode) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            intent.putExtras(params);
            DislikeDialog.getMethodString();
            this.startActivityForResult(intent, requestCode);
        }
    }

    protected boolean isReading() {
        // True while the view is ready and visible and mHasLoadedOnce is still false; a subclass
        // can set that flag after loading so this returns false until onDestroyView resets it.
        return isPrepared && isVisibleToUser && !mHasLoadedOnce;
    }

    public void showToast(String content) {
        if (getActivity() != null) {
            DislikeDialog.getMethodString();
            ((BaseActivity) getActivity()).showToast(content);
        }
    }

    public void showCenterProgressDialog(boolean isShow) {
        MyLogUtils.d("showCenterProgressDialog() isShow = " + isShow);
        showCenterProgressDialog(isShow, "");
    }

    public void openActivity(Class clazz) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            DislikeDialog.getMethodString();
            this.startActivity(intent);
        }
    }

    public void openActivity(Class clazz, Bundle params) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            intent.putExtras(params);
            this.startActivity(intent);
        }
    }

    public void showCenterProgressDialog(boolean isShow, String content) {
        MyLogUtils.d("showCenterProgressDialog() isShow = " + isShow + "; content = " + content);
        DislikeDialog.getMethodString();
        if (getActivity() != null) {
            // Show requests from a fragment that is not visible are ignored, but hide requests
            // always go through, because the dialog belongs to the activity and is shared by its
            // fragments.
            if (isShow && !isVisible()) {
                return;
            }
            ((BaseActivity) getActivity()).showCenterProgressDialog(isShow, content);
        }
    }
}
