/*
 * Renders text into QR code bitmaps with ZXing's QRCodeWriter, encoding the content as UTF-8. Each
 * overload walks the BitMatrix row by row into an ARGB pixel array and copies that array into a
 * new Bitmap. The first overload uses error correction level Q and leaves unset modules
 * transparent. The second uses level H, paints unset modules white, returns null for null or empty
 * content, and can overlay a centred logo through addLogo. In both overloads an encoding failure
 * is printed and null is returned.
 */
package com.google.zxing.client.android.costom;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public final class EncodingHandler {
    /**
     * Fully opaque black in ARGB form, used for every set module.
     */
    private static final int BLACK = 0xff000000;

    public static Bitmap createQRCode(String str, int widthAndHeight) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
            // Dimensions are read back from the matrix, so the pixel array matches whatever size
            // the writer produced.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Java zero-fills the array, so every module left unset stays fully transparent.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index: with width 200, the module at x=3, y=2 lands at 2*200+3
                        // = 403.
                        pixels[y * width + x] = BLACK;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 生成二维码图片
     *
     * @param qrCodeContent 二维码内容
     * @param width  宽
     * @param height 高
     * @param logo   logo缩略图
     * @return 二维码
     */
    public static Bitmap createQRCode(String qrCodeContent, int width, int height,
                                      Bitmap logo) {

        try {
            if (qrCodeContent == null || "".equals(qrCodeContent)) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
            hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 容错级别
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(qrCodeContent, BarcodeFormat.QR_CODE, width, height, hintMap);
            // Unlike the first overload, this array is sized from the requested width and height.
            int[] pixels = new int[width * height];

            // 二维矩阵转为一维像素数组
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)){
                        pixels[y * width +x] = BLACK;
                    }else{
                        // Opaque white, so the background of this variant is solid rather than
                        // transparent.
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // 如果二维码中间有logo图标,绘制logo缩略图
            if (null != logo) {
                // addLogo draws onto a new bitmap, so the plain code bitmap is replaced by the
                // composited one.
                bitmap = addLogo(bitmap, logo);
            }

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo){
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        // 获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // A source with no area gives null, while an empty logo leaves the source unchanged.
        if(srcWidth == 0 || srcHeight==0){
            return null;
        }

        if(logoWidth == 0 || logoHeight==0){
            return src;
        }

        //logo大小为二维码整体大小1/5
        float scaleFactor = srcWidth*1.0f/5/logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Bitmap drawBitmap = null;
        try{
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling is pivoted on the bitmap centre and the logo is placed centred in unscaled
            // coordinates, so it stays centred after scaling.
            canvas.scale(scaleFactor, scaleFactor, srcWidth/2, srcHeight/2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth)/2, (srcHeight - logoHeight)/2, null);
            drawBitmap = bitmap;
            canvas.save();
            canvas.restore();
        }catch (Exception e){
            // If drawing fails, the code without a logo is returned instead of null.
            drawBitmap = src;
            e.printStackTrace();
        }

        return drawBitmap;
    }
}
