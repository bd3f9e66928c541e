/*
 * Checks whether the camera can be opened by opening it once and releasing it again; a thrown
 * exception or a null handle counts as unusable.
 */
package com.google.zxing.client.android;

import android.hardware.Camera;

public class CommonUtil {
    public static boolean isCameraCanUse(){
        boolean canUse = true;
        Camera mCam = null;
        try {
            mCam =  Camera.open();
            canUse = mCam != null;
        }catch (Exception e){
            canUse = false;
        }
        if (canUse && mCam != null) {
            mCam.release();
        }
        return canUse;
    }
}
