/*
 * Keeps one shared FacebookPlugin behind a static singleton, stages an image and caption on it for
 * upload after login, and reports uploaded photo ids to the Unity object FacebookManager.
 */
package com.evvivan.u3d.plugins.facebook;

import com.unity3d.player.UnityPlayer;

public class FacebookManager {

	private static final FacebookManager instance = new FacebookManager();

	public final FacebookPlugin plugin = new FacebookPlugin();

	public static FacebookManager getInstance() {
		return instance;
	}

	/**
	 * FacebookPlugin.call reads these staged fields once a session opens.
	 */
	void setPendingUpload(byte[] imageData, String message) {
		plugin.pendingPhotoData = imageData;
		plugin.pendingPhotoMessage = message;
	}

	void onPhotoUploaded(String photoId) {
		UnityPlayer.UnitySendMessage("FacebookManager", "onPhotoUploaded", photoId);
	}
}
