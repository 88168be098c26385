// Stand-in for Grant (com.anthonycr.grant, not served by any registry here): asks for the
// manifest's permissions that are not granted yet and reports through PermissionsResultAction.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private static final int REQUEST_CODE = 1;
    private final List<PermissionsResultAction> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity,
                                                                      PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String p : manifestPermissions(activity)) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (action != null) action.onGranted();
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (action != null) {
            action.waitFor(asked);
            pending.add(action);
        }
        // Every call asks again for all permissions still missing, even ones already awaiting an
        // answer; the library instead skips permissions with a request pending, so the same one is
        // not asked for twice.
        ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
    }

    /** Forward Activity.onRequestPermissionsResult here to answer the waiting actions. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (int i = pending.size() - 1; i >= 0; i--) {
            if (pending.get(i).onResult(permissions, results)) pending.remove(i);
        }
    }

    private static String[] manifestPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
