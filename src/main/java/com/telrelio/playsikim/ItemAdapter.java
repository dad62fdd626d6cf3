package com.telrelio.playsikim;

import adapter.BaseItemAdapter;
import app.media.EmptySerializable;

/**
 * Adapter over EmptySerializable items; the constructor keeps no reference to the callback.
 */
public class ItemAdapter extends BaseItemAdapter<EmptySerializable> {
	public ItemAdapter(lllfffggg_InstaDownloaderMainActivity.InstaDownloaderCallback callback) {

	}
}
