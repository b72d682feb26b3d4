package com.miremex.pmlzgj.utils.activityresult;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts an activity for a result and hands the result to a lambda instead of the caller's
 * onActivityResult. A headless fragment added to the host activity receives the result.
 */
public class ListenActivityProviders {
    private static final String TAG = "ListenActivityProviders";

    private ListenActivityProviders() {
    }

    public interface OnActivityResultListener {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    public static ResultFragment listenActivityResult(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment instanceof ResultFragment) {
            return (ResultFragment) fragment;
        }
        ResultFragment resultFragment = new ResultFragment();
        manager.beginTransaction().add(resultFragment, TAG).commitNowAllowingStateLoss();
        return resultFragment;
    }

    /**
     * The headless fragment; one listener per request code, dropped once its result arrives.
     */
    public static class ResultFragment extends Fragment {
        private final Map<Integer, OnActivityResultListener> mListeners = new HashMap<>();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        public void startActivity(Intent intent, int requestCode, OnActivityResultListener listener) {
            mListeners.put(requestCode, listener);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            OnActivityResultListener listener = mListeners.remove(requestCode);
            if (listener != null) {
                listener.onActivityResult(resultCode, data);
            }
        }
    }
}
