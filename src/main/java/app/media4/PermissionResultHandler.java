/*
 * Receives a permission request's result: the request code, the permissions asked for and the
 * grant results.
 */
package app.media4;

public interface PermissionResultHandler {
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
