/*
 * Lets a screen get an image from the Matisse gallery picker or the system camera, then crop it
 * square. Each step starts through startActivityForResult, so its result comes back to the calling
 * Activity or Fragment under a request code. The dialog methods route a three-item chooser to the
 * gallery or camera helpers. The camera helpers write to the file named by PHOTO_FILE_NAME. The
 * getMatisse methods read the picker's result Intent, and crop writes a square copy into the cache
 * directory.
 */
package com.android.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import com.android.common.utils.glide.Glide4Engine;
import com.soundcloud.android.crop.Crop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 使用实例：点击添加图片时调用openDialogForImage方法弹出dialog弹窗
 * Step 1. 在onActivityResult中，requestCode此处传入PictureGrabbing.REQUEST_CAMERA表示拍照选择图片，
 * PictureGrabbing.REQUEST_GALLERY表示从图库选择图片
 * Step 2. 拍完照后调getUriForFile获取图片Uri
 * （需要在manifests中添加provider并在xml文件中添加文件路径）
 * Step 3. 然后调用crop裁剪图片
 */
public class PictureGrabbing {
    /**
     * Not final, so reassigning it changes the file that both selectFromCamera overloads write to.
     * Each capture overwrites the previous photo, which the caller reads back through
     * getUriForFile on the same file.
     */
    public static String PHOTO_FILE_NAME = "pictureGrabbing.jpg";
    // 打开相机
    public static final int REQUEST_CAMERA = 10001;
    // 打开手机相册
    public static final int REQUEST_GALLERY = 10000;
    // 剪裁图片
    public static final int REQUEST_CROP = 10002;


    /**
     * 从Activity中弹出dialog选择方法
     */
    public static void openDialogForImage(int REQUEST_CAMERA, int REQUEST_GALLERY, Activity activity) {
        // The listener receives only the item's index, so the order of this array must stay in
        // step with the case labels below.
        final String[] items = {"手机相册", "手机拍照", "取消"};
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setTitle("选择图片")
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0: // 选择本地相册
                            selectFromGallery(REQUEST_GALLERY, activity);
                            break;
                        case 1: // 打开相机
                            selectFromCamera(REQUEST_CAMERA, activity);
                            break;
                        case 2: // 取消弹窗选择
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                });
        AlertDialog dialog = alertBuilder.create();
        // Gravity is set between create and show; if no window is returned, the dialog simply
        // shows in its default position.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

    /**
     * In this overload the gallery allows up to count picks and reports the REQUEST_GALLERY
     * argument as its request code.
     */
    public static void openDialogForImage(int REQUEST_CAMERA, int REQUEST_GALLERY, Activity activity, int count) {
        final String[] items = {"手机相册", "手机拍照", "取消"};
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setTitle("选择图片")
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0: //选择本地相册
                            // Unlike the first overload, this calls the picker directly, so count
                            // rather than a fixed 1 sets how many images can be chosen, in a
                            // four-column grid.
                            initActivityMatisse(activity, MimeType.of(MimeType.JPEG, MimeType.PNG), count, 4, REQUEST_GALLERY);
                            break;
                        case 1: // 打开相机
                            selectFromCamera(REQUEST_CAMERA, activity);
                            break;
                        case 2: // 取消弹出框
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                });
        AlertDialog dialog = alertBuilder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

    /**
     * Uses the class defaults, 10001 for the camera and 10000 for the gallery, so onActivityResult
     * can compare against REQUEST_CAMERA and REQUEST_GALLERY.
     */
    public static void openDialogForImage(Activity activity) {
        openDialogForImage(REQUEST_CAMERA, REQUEST_GALLERY, activity);
    }

    public static void openDialogForImage(Activity activity, int count) {
        openDialogForImage(REQUEST_CAMERA, REQUEST_GALLERY, activity, count);
    }

    /**
     * 从fragment中弹出dialog选择方法
     */
    public static void openDialogForImage(int REQUEST_CAMERA, int REQUEST_GALLERY, Fragment fragment) {
        final String[] items = {"手机相册", "手机拍照", "取消"};
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragment.getContext());
        alertBuilder.setTitle("选择图片")
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0: //选择本地相册
                            selectFromGallery(REQUEST_GALLERY, fragment);
                            break;
                        case 1: // 打开相机
                            // Fragment overloads start the camera and picker from the fragment
                            // itself, so results reach the fragment's onActivityResult rather than
                            // the activity's.
                            selectFromCamera(REQUEST_CAMERA, fragment);
                            break;
                        case 2: // 点击取消弹窗
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                });
        AlertDialog dialog = alertBuilder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

    public static void openDialogForImage(Fragment fragment) {
        openDialogForImage(REQUEST_CAMERA, REQUEST_GALLERY, fragment);
    }

    // 拍照
    public static void selectFromCamera(int REQUEST_CAMERA, Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without available external storage the camera is never started and only a toast appears,
        // so no REQUEST_CAMERA result arrives.
        if (FileUtils.isSDCardAvailable()) {
            File file = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            // EXTRA_OUTPUT makes the camera write the full image to this file instead of returning
            // a thumbnail in the result Intent, so the photo must be read from the file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file));
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(activity, "未找到SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    public static void selectFromCamera(int REQUEST_CAMERA, Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (FileUtils.isSDCardAvailable()) {
            File file = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(fragment.getContext(), file));
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            // A toast needs an activity; if the fragment is detached, nothing is shown.
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), "未找到SD卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static Uri getUriForFile(Context context, File file) {
        // Both arguments are checked first, so a missing one fails here with a
        // NullPointerException rather than inside FileProvider.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        // From Android 7.0, file Uris handed to other apps are rejected, so a content Uri is built
        // through a FileProvider. Its authority, the package name plus .fileprovider, must match
        // the manifest entry; older versions use the plain file Uri.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                // 适配android 7.0
                ? FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
    }

    // 相册选择图片
    public static void selectFromGallery(int REQUEST_GALLERY, Activity activity) {
        initActivityMatisse(activity, MimeType.of(MimeType.JPEG, MimeType.PNG), 1, 4, REQUEST_GALLERY);
    }

    /**
     * Has no request-code parameter, so it always reports the class constant REQUEST_GALLERY.
     */
    public static void selectFromGallery(Activity activity, int count) {
        initActivityMatisse(activity, MimeType.of(MimeType.JPEG, MimeType.PNG), count, 4, REQUEST_GALLERY);
    }

    public static void selectFromGallery(int REQUEST_GALLERY, Fragment fragment) {
        initFragmentMatisse(fragment, MimeType.of(MimeType.JPEG, MimeType.PNG), 1, 4, REQUEST_GALLERY);
    }

    /**
     * Configures the picker with a count badge on each pick, spanCount columns sized from
     * grid_expected_size, and thumbnails at 0.85 scale. It shows only the given image types, loads
     * them with Glide4Engine and delivers the result under requestCode.
     */
    private static void initActivityMatisse(Activity activity, Set<MimeType> mimeTypes, int maxSelectable, int spanCount, int requestCode) {
        Matisse.from(activity)
                .choose(mimeTypes, false)
                .countable(true)
                .spanCount(spanCount)
                .maxSelectable(maxSelectable)
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showSingleMediaType(true)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * Same settings as initActivityMatisse, but launched from the fragment so the result is
     * delivered to it.
     */
    private static void initFragmentMatisse(Fragment fragment, Set<MimeType> mimeTypes, int maxSelectable, int spanCount, int requestCode) {
        Matisse.from(fragment)
                .choose(mimeTypes, false)
                .countable(true)
                .spanCount(spanCount)
                .maxSelectable(maxSelectable)
                .gridExpectedSize(fragment.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showSingleMediaType(true)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * Returns the first picked Uri, or null when the Intent is null or the list is empty; any
     * further picks are dropped.
     */
    public static Uri getMatisseUri(Intent data) {
        if (data == null) {
            return null;
        }
        List<Uri> photoList = Matisse.obtainResult(data);
        if (!photoList.isEmpty()) {
            return photoList.get(0);
        }
        return null;
    }

    /**
     * A null Intent yields a new empty list, so callers can iterate without checking for null.
     */
    public static List<Uri> getMatisseUriList(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        return Matisse.obtainResult(data);
    }

    public static List<String> getMatissePathList(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }

        return Matisse.obtainPathResult(data);
    }


    // 剪裁图片
    public static void crop(Uri source, int REQUEST_CROP, Activity activity) {
        // Output always goes to cropped.jpg in the cache directory, so each crop overwrites the
        // last; asSquare fixes a 1:1 aspect ratio.
        File file = new File(activity.getCacheDir(), "cropped.jpg");
        Uri destination = Uri.fromFile(file);
        Crop.of(source, destination).asSquare().start(activity, REQUEST_CROP);

    }

    public static void crop(Uri source, int REQUEST_CROP, Context context, Fragment fragment) {
        // The context supplies the cache directory, while the fragment receives the REQUEST_CROP
        // result.
        File file = new File(context.getCacheDir(), "cropped.jpg");
        Uri destination = Uri.fromFile(file);
        Crop.of(source, destination).asSquare().start(context, fragment, REQUEST_CROP);

    }
}
