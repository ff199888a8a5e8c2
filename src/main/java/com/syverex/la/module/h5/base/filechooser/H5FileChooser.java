/*
 * Lets a web page get an image from the camera or the gallery. showFileChooser or openFileChooser
 * stores the page's callback and opens a source dialog, and the chosen action starts an activity
 * for result. The host must pass that result to onActivityResult, which hands the Uri to
 * handleResult. handleResult answers whichever callback is pending and clears it, so each request
 * gets one reply. reset answers with null and drops the activity.
 */
package com.syverex.la.module.h5.base.filechooser;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.util.file.FileUtils;
import com.syverex.la.lib.h5.H5Logger;
import com.syverex.la.lib.h5.view.chooser.FileChooserCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

public class H5FileChooser implements FileChooserCallback {

    /**
     * These request codes tell camera results from gallery results in onActivityResult; any other
     * code returns false.
     */
    private static final int REQUEST_CAMERA = 0x575;
    private static final int REQUEST_PICK = 0x576;
    private FragmentActivity activity;
    /**
     * Target file of the most recent camera request, checked when its result arrives.
     */
    private File cameraFile;

    @Inject
    public H5FileChooser(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Each handleResult call answers only one of these callbacks, and uriCallback wins if both are
     * set.
     */
    private ValueCallback<Uri> uriCallback;
    private ValueCallback<Uri[]> uriArrayCallback;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean success = false;
        if (requestCode == REQUEST_CAMERA) {
            Uri uri = null;
            // A cancelled or failed capture leaves the file missing or empty, so null goes back to
            // the page. A good photo is first added to the gallery.
            if (cameraFile != null && cameraFile.exists() && cameraFile.length() > 0) {
                insertImageToGallery(cameraFile);
                uri = Uri.fromFile(cameraFile);
            }
            success = handleResult(uri, null);
        } else if (requestCode == REQUEST_PICK) {
            // When parseResult returns an array, its first Uri is used and the array is passed on
            // as well. When it returns null, getData() is used only for RESULT_OK.
            Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            Uri uri = null;
            if (uris != null) {
                if (uris.length > 0) {
                    uri = uris[0];
                }
            } else if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            }
            success = handleResult(uri, uris);
        }
        return success;
    }

    @Override
    public void showFileChooser(ValueCallback<Uri[]> filePathCallback) {
        uriArrayCallback = filePathCallback;
        showSourceDialog();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        uriCallback = uploadMsg;
        showSourceDialog();
    }

    @Override
    public void reset() {
        // Answers any pending callback with null before the activity reference is cleared.
        handleResult(null, null);
        activity = null;
    }

    /**
     * @param callback  选中的文件 Uri
     * @param callback2 选中的文件 Uri 数组
     * @return 是否有等待结果的回调
     */
    public boolean handleResult(Uri callback, Uri[] callback2) {
        boolean used = false;
        if (uriCallback != null) {
            uriCallback.onReceiveValue(callback);
            uriCallback = null;
            used = true;
            H5Logger.logger.verbose("valueCallback2: %s", callback);
        } else if (uriArrayCallback != null) {
            // A single Uri is wrapped for the array callback. With callback u and callback2 null
            // the page receives [u]; with both null it receives null.
            if (callback2 == null && callback != null) {
                callback2 = new Uri[]{callback};
            }
            uriArrayCallback.onReceiveValue(callback2);
            uriArrayCallback = null;
            used = true;
            H5Logger.logger.verbose("valueCallback: %s", Arrays.toString(callback2));
        }
        return used;
    }

    /**
     * Wraps the fallback Uri in a one-element array, so a cancelled result with no data yields
     * [null] rather than null.
     */
    private Uri[] parseResult(int resultCode, Intent data) {
        Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        if (results == null) {
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            results = new Uri[]{
                    result
            };
        }

        return results;
    }

    // 检查 SD 卡后弹出拍照/相册选择框，未选择就关闭时以 null 回复页面
    protected final void showSourceDialog() {
        if (!isSdCardMounted()) {
            ToastUtil.showText("缺少SD卡");
            handleResult(null, null);
            return;
        }
        String[] items = {"拍照", "相册"};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item index: 0 is the camera item, and any other value opens
                        // the gallery.
                        if (which == 0) {
                            openCamera();
                        } else {
                            openGalleryPicker();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handleResult(null, null);
                    }
                })
                .show();
    }

    private void openCamera() {
        // The storage state is read again here, after the user has chosen from the dialog.
        if (!isSdCardMounted()) {
            ToastUtil.showText("缺少SD卡");
            handleResult(null, null);
            return;
        }
        final Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        final ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri tempUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The inserted MediaStore URI is used only to derive the file name, and its row is then
        // removed. For example, a hashCode of 12345 gives "12345.jpg" in the external cache dir.
        String name = (tempUri != null ? tempUri.hashCode() : System.nanoTime()) + ".jpg";
        // Removes the row that was inserted only to derive the file name, so no empty entry stays
        // in the media store.
        if (tempUri != null) {
            activity.getContentResolver().delete(tempUri, null, null);
        }
        cameraFile = new File(activity.getExternalCacheDir(), name);
        // The camera writes into cameraFile, and onActivityResult then checks that file's
        // existence and size.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        activity.startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    /**
     * Registers the photo in the media store by its absolute path.
     */
    private void insertImageToGallery(File imageFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, imageFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void openGalleryPicker() {
        // Removes an earlier camera file, since a gallery pick does not use it.
        FileUtils.delete(cameraFile);
        final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        activity.startActivityForResult(photoPickerIntent, REQUEST_PICK);
    }

    /**
     * True only when the external storage state equals MEDIA_MOUNTED.
     */
    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
