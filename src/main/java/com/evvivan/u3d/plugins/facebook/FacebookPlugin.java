/*
 * Opens a Facebook session through login and, when the status callback reports it open, uploads
 * any photo FacebookManager staged. Uploads decode the bytes to a Bitmap and run asynchronously
 * with the message as caption; PhotoUploadCallback receives the result, and handleError reports
 * failures to Unity's FacebookManager object.
 */
package com.evvivan.u3d.plugins.facebook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.unity3d.player.UnityPlayer;

public class FacebookPlugin implements Session.StatusCallback {

	boolean sessionValid;
	byte[] pendingPhotoData;
	String pendingPhotoMessage;

	public void login() {
		Session.openActiveSession(UnityPlayer.currentActivity, true, this);
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		// Recomputed on every state change, so a closed session resets it to false.
		sessionValid = session.isOpened();
		if (sessionValid && pendingPhotoData != null) {
			uploadPhoto(pendingPhotoData, pendingPhotoMessage);
		}
	}

	public void uploadPhoto(byte[] imageData, String message) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
		Request request = Request.newUploadPhotoRequest(Session.getActiveSession(), bitmap,
				new PhotoUploadCallback(this, bitmap, imageData, message));
		request.getParameters().putString("message", message);
		request.executeAsync();
	}

	void handleError(Exception e) {
		UnityPlayer.UnitySendMessage("FacebookManager", "onError", e.getMessage());
	}
}
