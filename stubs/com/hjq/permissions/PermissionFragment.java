/*
 * Part of the stand-in for com.hjq.permissions (XXPermissions, not served here): the headless
 * fragment that asks Android for the permissions and hands the answer to the callback.
 */
package com.hjq.permissions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_RUNTIME = 1024;
    private static final int REQUEST_OVERLAY = 1025;

    private List<String> mPermissions;
    private OnPermissionCallback mCallback;
    private boolean mRequested;

    static void launch(FragmentActivity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        // Kept across a configuration change so the answer still reaches the callback.
        fragment.setRetainInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null || mCallback == null) {
            // Recreated by the system without its request: nothing to answer.
            remove();
            return;
        }
        if (!mRequested) {
            mRequested = true;
            requestRuntime();
        }
    }

    private void requestRuntime() {
        List<String> ask = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                    && !XXPermissions.isGranted(requireContext(), permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty()) {
            requestOverlay();
        } else {
            requestPermissions(ask.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME) {
            requestOverlay();
        }
    }

    private void requestOverlay() {
        Context context = requireContext();
        if (mPermissions.contains(Permission.SYSTEM_ALERT_WINDOW) && !Settings.canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_OVERLAY);
                return;
            } catch (ActivityNotFoundException e) {
                // No settings screen to send the user to: the permission stays as it is.
            }
        }
        finishRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_OVERLAY) {
            finishRequest();
        }
    }

    private void finishRequest() {
        FragmentActivity activity = requireActivity();
        boolean never = false;
        for (String permission : mPermissions) {
            if (!Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                    && !XXPermissions.isGranted(activity, permission)
                    && !shouldShowRequestPermissionRationale(permission)) {
                // Denied, and Android shows no rationale any more: it will not ask again.
                never = true;
            }
        }
        OnPermissionCallback callback = mCallback;
        List<String> permissions = mPermissions;
        mCallback = null;
        remove();
        answer(activity, permissions, callback, never);
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Calls onGranted with the granted ones (all = none denied) and onDenied with the rest. */
    static void answer(Context context, List<String> permissions, OnPermissionCallback callback, boolean never) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (XXPermissions.isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
