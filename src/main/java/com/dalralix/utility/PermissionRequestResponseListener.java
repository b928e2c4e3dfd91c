/*
 * Callback receiving a permission request's code, the requested permissions and their matching
 * grant results.
 */
package com.dalralix.utility;

public interface PermissionRequestResponseListener {
    void onRequestResponse(int requestCode, String[] permissions, int[] grantResults);
}
