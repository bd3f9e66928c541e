/*
 * Asks for storage, location, camera and phone permissions in one AndPermission request and
 * reports the result to a PermissionCallback given by the caller. request() registers this object
 * as the library callback. The library then calls yes() or no(), picking the method whose
 * annotation code matches the request code.
 */
package com.pellatra.silver.o2o.permission;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * @Description 应用权限
 */

public class PermissionRequest {

    private static final int REQUEST_CODE_SETTING = 300;
    private Context mContext;

    private PermissionCallback mCallback;

    public PermissionRequest(Context context, PermissionCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public interface PermissionCallback {
        void onSuccessful();

        void onFailure();
    }

    public void request() {
        // The request code 110 must match the values in @PermissionYes and @PermissionNo; change
        // all three together, or no handler matches.
        AndPermission.with(mContext)
                .requestCode(110)
                .permission(
                        Permission.STORAGE,
                        Permission.LOCATION,
                        Permission.CAMERA,
                        Permission.PHONE)
                .callback(this)
                .start();
    }

    @PermissionYes(110)
    public void yes(List<String> grantedList) {
        // The granted names are not checked; any yes result counts as success.
        mCallback.onSuccessful();
    }

    @PermissionNo(110)
    public void no(List<String> deniedList) {
        // The denied names are dropped; the caller only learns that the request failed.
        mCallback.onFailure();
    }

}
