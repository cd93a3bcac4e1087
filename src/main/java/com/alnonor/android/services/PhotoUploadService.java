/*
 * Lets the user pick a photo from the gallery or take one with the camera, then hands the
 * resulting Uri to an android.webkit ValueCallback. showUploadDialog stores the callback in a
 * static field and offers both sources. openCamera asks for camera permission first and prepares a
 * cache-file Uri for the camera to write to. The hosting activity must pass its activity results
 * to handleResult, which maps the request code to a Uri and forwards it through sendResult.
 * Cancelling the dialog, refusing the permission or getting a non-OK result all deliver null.
 */
package com.alnonor.android.services;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.webkit.ValueCallback;

import com.alnonor.android.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class PhotoUploadService {

	private static final String TMP_FILE_NAME = "camera_temporary_file.jpg";

	/**
	 * Static, so it is shared by all instances. The latest showUploadDialog call replaces it, and
	 * every later sendResult goes to that callback.
	 */
	private static ValueCallback filePathCallback;
	/**
	 * Set only once camera permission is granted; the camera request code returns it, so the camera
	 * result must reach this same instance.
	 */
	private Uri fileFromCamera;

	public void showUploadDialog(final Activity context, final ValueCallback callback) {
		filePathCallback = callback;
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PlatformAlertDialog);
		builder.setTitle(R.string.dialog_upload_photo_title);
		builder.setMessage(R.string.dialog_upload_photo_message);
		builder.setPositiveButton(R.string.button_gallery, (dialog, which) -> openGallery(context));
		builder.setNegativeButton(R.string.button_camera, (dialog, which) -> openCamera(context));
		// Dismissing the dialog without a choice still answers the callback with null, so each
		// dialog ends with a callback value.
		builder.setOnCancelListener(dialog -> callback.onReceiveValue(null));
		builder.show();
	}

	public void handleResult(int requestCode, int resultCode, Intent intent) {
		// Any non-OK result sends null, whatever the request code.
		if (resultCode == Activity.RESULT_OK) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Uri[] results = new Uri[1];
				// The gallery and camera request codes match openGallery and openCamera. From
				// Lollipop the callback gets a one-element Uri array, before that a bare Uri. Any
				// other code leaves the array element null.
				if (requestCode == Constants.REQUEST_CODE_OPEN_GALLERY) {
					results[0] = intent.getData();
				} else if (requestCode == Constants.REQUEST_CODE_OPEN_CAMERA) {
					results[0] = fileFromCamera;
				}
				sendResult(results);
			} else {
				// In this branch an unknown request code sends nothing at all, while the Lollipop
				// branch sends an array holding a null element.
				if (requestCode == Constants.REQUEST_CODE_OPEN_GALLERY) {
					sendResult(intent.getData());
				} else if (requestCode == Constants.REQUEST_CODE_OPEN_CAMERA) {
					sendResult(fileFromCamera);
				}
			}
		} else {
			sendResult(null);
		}
	}

	private void openCamera(final Activity context) {
		// The cast requires the passed Activity to be a FragmentActivity. The permission answer
		// arrives asynchronously, so fileFromCamera is set only after the dialog has closed.
		new RxPermissions((FragmentActivity) context).request(Manifest.permission.CAMERA).subscribe(granted -> {
			if (granted) {
				// The same file name is reused each time, so each capture overwrites the previous
				// one in the external cache directory.
				File file = new File(context.getExternalCacheDir(), TMP_FILE_NAME);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// From Lollipop the camera gets a FileProvider content Uri whose authority is
					// the package name plus ".fileProvider". Before that it gets a plain file Uri.
					fileFromCamera = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
				} else {
					fileFromCamera = Uri.fromFile(file);
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera app write the picture to this Uri, which is why
				// handleResult returns fileFromCamera instead of reading the returned intent.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileFromCamera);
				context.startActivityForResult(intent, Constants.REQUEST_CODE_OPEN_CAMERA);
			} else {
				sendResult(null);
			}
		});
	}

	private void openGallery(final Activity context) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		context.startActivityForResult(intent, Constants.REQUEST_CODE_OPEN_GALLERY);
	}

	/**
	 * Drops the result silently when no callback has been stored yet.
	 */
	private void sendResult(Object result) {
		if (filePathCallback != null) {
			filePathCallback.onReceiveValue(result);
		}
	}
}
