// Replaces XXPermissions (com.hjq.permissions): checks runtime permissions and requests the missing ones through the activity, reporting the answer to an OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class XXPermissions {

    private static final AtomicInteger sNextRequest = new AtomicInteger();

    private final Activity mActivity;
    private String[] mPermissions = new String[0];

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * The granted ones go to onGranted (all tells whether every one was), the refused ones to
     * onDenied (never tells whether the system will no longer ask for one of them).
     */
    public void request(final OnPermissionCallback callback) {
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // The activity must be a ComponentActivity or this throws ClassCastException, unlike
        // XXPermissions, which takes any Activity.
        launcher.add(((ComponentActivity) mActivity).getActivityResultRegistry().register(
                "XXPermissions#" + sNextRequest.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher.get(0).unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        for (String permission : mPermissions) {
                            (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                        }
                        if (!granted.isEmpty()) {
                            callback.onGranted(granted, denied.isEmpty());
                        }
                        if (!denied.isEmpty()) {
                            boolean never = false;
                            for (String permission : denied) {
                                never |= !mActivity.shouldShowRequestPermissionRationale(permission);
                            }
                            callback.onDenied(denied, never);
                        }
                    }
                }));
        // Special permissions such as MANAGE_EXTERNAL_STORAGE are asked like runtime ones here,
        // unlike XXPermissions, which opens their settings page.
        launcher.get(0).launch(mPermissions);
    }
}
