/*
 * Maps each permission the app uses to its Android permission string.
 */
package app.ui;

public enum AppPermission {
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE"),
    CAMERA("android.permission.CAMERA");

    public String permissionName;

    AppPermission(String permissionName) {
        this.permissionName = permissionName;
    }

    /**
     * Returns the platform name, so printing or concatenating a constant yields that string.
     */
    @Override
    public String toString() {
        return permissionName;
    }
}
