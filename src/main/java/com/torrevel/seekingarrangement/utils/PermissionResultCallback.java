/*
 * Four callbacks, each keyed by request code, report a permission request's outcome; the partial
 * case also receives the granted permissions.
 */
package com.torrevel.seekingarrangement.utils;

import java.util.ArrayList;

public interface PermissionResultCallback {
    void PermissionGranted(int request_code);
    void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions);
    void PermissionDenied(int request_code);
    void NeverAskAgain(int request_code);
}
