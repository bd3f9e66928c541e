// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a marker image, here a drawable resource
// rendered into a Bitmap when first asked for.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class BitmapDescriptor {

    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** Null until a map view has been created (it supplies the context the resource comes from). */
    public Bitmap getBitmap() {
        Context context = BitmapDescriptorFactory.context;
        if (bitmap == null && context != null) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                int width = Math.max(drawable.getIntrinsicWidth(), 1);
                int height = Math.max(drawable.getIntrinsicHeight(), 1);
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(bitmap));
            }
        }
        return bitmap;
    }
}
