/*
 * Finishes a photo upload request. It frees the bitmap, then on an expired token it re-queues the
 * upload and logs in again, reports any other error to the plugin, or passes the returned photo id
 * to FacebookManager. The plugin's pending photo fields are cleared except on the re-login path.
 */
package com.evvivan.u3d.plugins.facebook;

import android.graphics.Bitmap;

import com.facebook.FacebookRequestError;
import com.facebook.Request.Callback;
import com.facebook.Response;

import org.json.JSONObject;

class PhotoUploadCallback implements Callback {

	final FacebookPlugin plugin;
	private final Bitmap bitmap;
	private final byte[] imageData;
	private final String message;

	PhotoUploadCallback(FacebookPlugin plugin, Bitmap bitmap, byte[] imageData, String message) {
		this.plugin = plugin;
		this.bitmap = bitmap;
		this.imageData = imageData;
		this.message = message;
	}

	@Override
	public void onCompleted(Response response) {
		// Recycled before any branch so the bitmap is freed on every path, including the early
		// return; it must not be drawn afterwards.
		this.bitmap.recycle();

		FacebookRequestError error = response.getError();
		if (error != null) {
			// 190: the access token is no longer valid; keep the upload and log in again
			if (error.getErrorCode() == 190) {
				plugin.sessionValid = false;
				FacebookManager.getInstance().setPendingUpload(this.imageData, this.message);
				plugin.login();
				return;
			}
			plugin.handleError(error.getException());
		} else {
			// Stays empty when the response has no graph object or no "id", or when parsing
			// throws.
			String photoId = "";
			try {
				if (response.getGraphObject() != null) {
					JSONObject postResultObject = response.getGraphObject().getInnerJSONObject();
					if (postResultObject != null && postResultObject.has("id")) {
						photoId = postResultObject.getString("id");
						if (photoId == null) {
							photoId = "";
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				photoId = "";
			}
			FacebookManager.getInstance().onPhotoUploaded(photoId);
		}
		// Skipped on the expired-token path, whose early return leaves the plugin's pending fields
		// untouched.
		plugin.pendingPhotoData = null;
		plugin.pendingPhotoMessage = null;
	}
}
