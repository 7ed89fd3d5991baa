// Stand-in for PermissionCallback of AskPermission (com.kishan.askpermission), which no registry serves.
package com.kishan.askpermission;

public interface PermissionCallback {
    void onPermissionsGranted(int requestCode);

    void onPermissionsDenied(int requestCode);
}
