/*
 * Stand-in for the Nammu permission library's PermissionCallback: told whether a permission asked
 * for through Nammu is held.
 */
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
