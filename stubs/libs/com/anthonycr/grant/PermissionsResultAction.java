// Stand-in for Grant (com.anthonycr.grant, not served by any registry here): told when every
// asked permission is granted, or of the first one denied.
package com.anthonycr.grant;

import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionsResultAction {
    private final Set<String> waiting = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    void waitFor(String[] permissions) {
        waiting.addAll(Arrays.asList(permissions));
    }

    /** Returns true once this action has had its answer. */
    boolean onResult(String[] permissions, int[] results) {
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            if (!waiting.contains(permissions[i])) continue;
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                onDenied(permissions[i]);
                return true;
            }
            waiting.remove(permissions[i]);
        }
        if (!waiting.isEmpty()) return false;
        onGranted();
        return true;
    }
}
