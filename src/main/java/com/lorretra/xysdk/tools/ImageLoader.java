/*
 * Loads images by URL into ImageViews or RemoteViews, first checking a BitmapCache and otherwise
 * downloading on a fixed pool of five worker threads. On a cache hit the bitmap is set at once on
 * the caller's thread. On a miss a task downloads it with BitmapDownloader, stores it in the cache
 * and shows it, or shows the placeholder drawable when the download returns null. The setBack
 * variants also show the placeholder before the download starts.
 */
package com.lorretra.xysdk.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RemoteViews;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	private Context context;
	private ExecutorService threadPool;
	private BitmapCache bitmapCache;
	private int placeholderId;
	private Bitmap lastBitmap;

	public ImageLoader(Context context) {
		this.context = context;
		bitmapCache = new BitmapCache(context);
		threadPool = Executors.newFixedThreadPool(5);
		// Resolved by name once here, so every later call reuses this drawable id.
		placeholderId = ResourceUtils.getIdByName(context, "drawable", "xysdk_loading_icon");
	}

	/**
	 * Unlike setBack, keeps the view's current image while downloading; the placeholder appears
	 * only if the download fails.
	 */
	public void loadImage(String url, ImageView imageView) {
		// Overwritten by every call and read only within that call.
		lastBitmap = bitmapCache.getBitmapFromCache(url);
		if (lastBitmap == null) {
			ImageViewTask task = new ImageViewTask(url, imageView);
			threadPool.submit(task);
		} else {
			imageView.setImageBitmap(lastBitmap);
		}
	}

	public void setBack(String url, ImageView imageView) {
		lastBitmap = bitmapCache.getBitmapFromCache(url);
		if (lastBitmap == null) {
			imageView.setImageResource(placeholderId);
			ImageViewTask task = new ImageViewTask(url, imageView);
			threadPool.submit(task);
		} else {
			imageView.setImageBitmap(lastBitmap);
		}
	}

	public void setBack(String url, RemoteViews view, Context context) {
		lastBitmap = bitmapCache.getBitmapFromCache(url);
		if (lastBitmap == null) {
			// The target view id is looked up by the name "iv" in the context passed here, not the
			// constructor's.
			view.setImageViewResource(ResourceUtils.getIdByName(context, "id", "iv"), placeholderId);
			RemoteImageTask task = new RemoteImageTask(url, view, context);
			threadPool.submit(task);
		} else {
			view.setImageViewBitmap(ResourceUtils.getIdByName(context, "id", "iv"), lastBitmap);
		}
	}

	// Downloads a bitmap, caches it and shows it in an ImageView on the UI thread.
	class ImageViewTask implements Runnable {
		String url;
		ImageView imageView;
		Bitmap bitmap;

		ImageViewTask(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		@Override
		public void run() {
			bitmap = BitmapDownloader.downloadBitmap(url);
			// The view's context is cast to Activity, so the ImageView must belong to an Activity;
			// runOnUiThread moves the view update off the pool thread.
			if (bitmap != null) {
				bitmapCache.addBitmapToCache(url, bitmap);
				((Activity) imageView.getContext()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageView.setImageBitmap(bitmap);
					}
				});
			} else {
				((Activity) imageView.getContext()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageView.setImageResource(placeholderId);
					}
				});
			}
		}
	}

	// Downloads a bitmap, caches it and sets it on a RemoteViews image.
	class RemoteImageTask implements Runnable {
		String url;
		RemoteViews view;
		Bitmap bitmap;
		Context context;

		RemoteImageTask(String url, RemoteViews view, Context context) {
			this.url = url;
			this.view = view;
			this.context = context;
		}

		@Override
		public void run() {
			bitmap = BitmapDownloader.downloadBitmap(url);
			if (bitmap != null) {
				bitmapCache.addBitmapToCache(url, bitmap);
				// Runs on the pool thread; unlike ImageViewTask there is no hop to the UI thread.
				view.setImageViewBitmap(ResourceUtils.getIdByName(context, "id", "iv"), bitmap);
			} else {
				view.setImageViewResource(ResourceUtils.getIdByName(context, "id", "iv"), placeholderId);
			}
		}
	}

}
