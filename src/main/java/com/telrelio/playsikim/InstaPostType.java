package com.telrelio.playsikim;

import com.google.gson.reflect.TypeToken;

import app.media.InstaPost;
import callbacks.RequestCallback;

/**
 * Gson type of the Instagram post model; the constructor keeps no reference to the callback.
 */
public class InstaPostType extends TypeToken<InstaPost> {
	public InstaPostType(RequestCallback<?> callback) {

	}
}
