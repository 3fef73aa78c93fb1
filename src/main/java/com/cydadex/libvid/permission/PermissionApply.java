/*
 * Requests runtime permissions through XXPermissions and reports the outcome to an
 * AppResultCallback. The four flows differ in whether an explanation dialog comes first and
 * whether refusals are remembered. Each flow first checks the whole set with PermissionsUtils and
 * reports success at once when all permissions are granted. The remembering flows record a refusal
 * through PermissionPrefs, keyed only by the first permission of the array. On later calls they
 * skip the request: silently in applyPermissionNoHint, or by showing the settings dialog in the
 * overload that takes a refusal text.
 */
package com.cydadex.libvid.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.cydadex.libvid.interfaces.AppResultCallback;
import com.cydadex.libvid.utils.IntentUtils;

import java.util.List;

public class PermissionApply {

    /**
     * @param activity
     * @param appResultCallback
     * @param pers
     * @description 静默申请权限
     */
    public static void applyPermissionNoHint(final Activity activity, final AppResultCallback<Boolean> appResultCallback, final String[] pers) {
        // When the set is not fully granted, pers must hold at least one entry, because pers[0] is
        // read next.
        if (!PermissionsUtils.checkPermissions(activity, pers)) {
            // A stored refusal for pers[0] ends the call with onError and an empty message,
            // without asking the user again.
            if (PermissionPrefs.PermissionValidation(activity, pers[0])) {
                appResultCallback.onError("");
            } else {
                XXPermissions.with(activity)
                        .permission(pers)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted; a
                                // partial grant is treated as a refusal and remembered.
                                if (all) {
                                    //允许
                                    appResultCallback.onSuccess("");
                                } else {
                                    //标注当前权限拒绝，下次访问就不提示
                                    PermissionPrefs.markingPermissionApply(activity, pers[0]);
                                    appResultCallback.onError("获取权限失败!");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // A denial, whether or not the user chose never to be asked again,
                                // marks pers[0], so the next call to a remembering flow skips the
                                // request.
                                PermissionPrefs.markingPermissionApply(activity, pers[0]);
                                appResultCallback.onError("获取权限失败!");
                            }
                        });
            }
        } else {
            appResultCallback.onSuccess("");
        }
    }

    /**
     * @param activity
     * @param applyDetailText
     * @param refuseApplyDetailText
     * @param appResultCallback
     * @param pers
     * @description 允许设置提示 申请权限
     */
    public static void applyPermission(final Activity activity, final String applyDetailText, final String refuseApplyDetailText, final AppResultCallback<Boolean> appResultCallback, final String... pers) {
        // Same gating as applyPermissionNoHint, but a stored refusal shows PermissionRefuseDilaog
        // with refuseApplyDetailText instead of failing silently.
        if (!PermissionsUtils.checkPermissions(activity, pers)) {
            if (PermissionPrefs.PermissionValidation(activity, pers[0])) {
                PermissionRefuseDilaog(activity, refuseApplyDetailText, appResultCallback);
            } else {
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                // Not cancelable, so the user has to pick one of the two buttons to dismiss it.
                dialog.setCancelable(false);
                dialog.setMessage(applyDetailText);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The system request starts only after the user confirms the explanation.
                        XXPermissions.with(activity)
                                .permission(pers)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            //允许
                                            appResultCallback.onSuccess("");
                                        } else {
                                            PermissionPrefs.markingPermissionApply(activity, pers[0]);
                                            appResultCallback.onError("获取权限失败!");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        PermissionPrefs.markingPermissionApply(activity, pers[0]);
                                        appResultCallback.onError("获取权限失败!");
                                    }
                                });
                    }
                });
                // Cancel leaves the callback uncalled, so a caller waiting on a result gets
                // neither success nor error.
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
            }
        } else {
            appResultCallback.onSuccess("");
        }
    }

    /**
     * @param activity
     * @param applyDetailText
     * @param appResultCallback
     * @param pers
     * @description 每次检查权限都通过接口提示
     */
    public static void applyPermission(final Activity activity, final String applyDetailText, final AppResultCallback<Boolean> appResultCallback, final String... pers) {
        // No refusal is stored or read here, so the explanation dialog appears on every call while
        // any permission in the set is missing.
        if (!PermissionsUtils.checkPermissions(activity, pers)) {
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setCancelable(false);
            dialog.setMessage(applyDetailText);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    XXPermissions.with(activity)
                            .permission(pers)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        appResultCallback.onSuccess("");
                                    } else {
                                        appResultCallback.onError("获取权限失败!");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    appResultCallback.onError("获取权限失败!");
                                }
                            });
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        } else {
            appResultCallback.onSuccess("");
        }
    }


    public static void applyPermission(final Activity activity, final AppResultCallback<Boolean> appResultCallback, final String... pers) {
        if (!PermissionsUtils.checkPermissions(activity, pers)) {
            // Requests straight away with no dialog of its own and no stored state; XXPermissions
            // decides what the user sees.
            XXPermissions.with(activity)
                    .permission(pers)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                appResultCallback.onSuccess("");
                            } else {
                                appResultCallback.onError("获取权限失败!");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            appResultCallback.onError("获取权限失败!");
                        }
                    });
        } else {
            appResultCallback.onSuccess("");
        }
    }

    /**
     * @param activity
     * @param PERMISSION
     * @description 权限拒绝
     */
    public static void PermissionRefuseDilaog(final Activity activity, String PERMISSION, final AppResultCallback<Boolean> appResultCallback) {
        // Uses the framework AlertDialog; the appcompat BUTTON_* constants are the shared
        // DialogInterface values, so they apply here too.
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity).create();
        dialog.setTitle("权限申请");
        dialog.setMessage(PERMISSION);
        dialog.setCancelable(false);
        // The settings button calls IntentUtils.toSelfSetting and does not invoke the callback, so
        // the caller gets no result from this path.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "去申请", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentUtils.toSelfSetting(activity);
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the cancel button reports failure to the caller.
                appResultCallback.onError("获取权限失败!");
            }
        });
        dialog.show();
    }

}
