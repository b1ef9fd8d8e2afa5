package com.beldelin.sns.channel.facebook.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.beldelin.platform.android.BeldelinUtil;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image at a URL off the main thread and sets it on its ImageView; a failed load leaves the view
 * as it was.
 */
public class ImageTask extends AsyncTask<String, Void, Bitmap> {

	private final ImageView imageView;

	public ImageTask(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			InputStream in = new URL(urls[0]).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			BeldelinUtil.logd("ImageTask", e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
