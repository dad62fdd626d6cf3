package com.telrelio.playsikim;

import com.google.gson.reflect.TypeToken;

import app.media.EmptySerializable;
import callbacks.RequestCallback;

/**
 * Gson type of the Instagram post model; the constructor keeps no reference to the callback.
 */
public class ItemAdapter extends TypeToken<EmptySerializable> {
	public ItemAdapter(RequestCallback<?> callback) {

	}
}
