/*
 * Stand-in for com.hjq.permissions.OnPermissionCallback of XXPermissions (not served here): the
 * answer to a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the requested permissions that are granted
     * @param all         true when every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the requested permissions that are not granted
     * @param never       true when Android will not ask again for one of them
     */
    void onDenied(List<String> permissions, boolean never);
}
