/*
 * Gets a user head image from the gallery or the camera and hands it to the owning activity.
 * Building an ImagePicker launches the first intent at once. The activity must pass its
 * onActivityResult calls through, so the request codes can move a camera shot into a crop step and
 * a pick or crop into handleIntentResult. Every accepted image is saved in ImageCache under
 * UserImage and reported through onBitmapReceived with RESULT_SUCCESS, and decoding failures
 * report RESULT_FAILURE with a null bitmap.
 */
package com.lanveria.entity.hall;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.ImageCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片选取
 */
public class ImagePicker {
	/**
	 * Private request codes that onActivityResult uses to tell the pick, capture and crop steps
	 * apart. They work only if the activity passes its results through unchanged.
	 */
	private static final int REQUEST_PICK_IMAGE = 1001;
	private static final int REQUEST_CAPTURE_IMAGE = 1002;
	private static final int REQUEST_CROP_IMAGE = 1003;
	public static final String SAVE_IMAGE_TAG = "SaveImage";
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_FAILURE = 2;
	public static final String USER_IMAGE_KEY = "UserImage";

	/** 裁剪图片允许的最大尺寸（像素） */
	private static final int MAX_CROP_SIZE = 128;
	/** 选择图片从哪里开启 */
	private int type = 0;
	/** 模式，1 不裁剪 */
	private int mode = 0;
	/** 所属Activity */
	private LanveriaActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param type
	 *            0检索图片，其他拍照
	 * @param mode
	 *            1 不裁剪，其他裁剪
	 */
	public ImagePicker(int type, int mode, LanveriaActivity act) {
		// The fields are assigned before startPicker, which reads type and mode. Creating the
		// object launches the chooser or camera right away.
		activity = act;
		this.type = type;
		this.mode = mode;
		startPicker();
	}

	/**
	 * 获得路径
	 */
	private String getPathFromUri(Uri uri) {
		String path = null;
		if (uri == null) {
			Logger.warn(this, "null uri!");
		} else {
			String[] projection = { MediaStore.Images.Media.DATA };
			// Asks the content provider for the DATA column, which holds the file path of the
			// image.
			Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
			if (null == cursor) {
				String uri2 = uri.toString();
				Logger.d("DEBUG", "uri = " + uri2);
				path = uri2.replace("file://", "");
				Logger.d("DEBUG", "uri2 = " + path);
			} else {
				// Leaves path null if the provider has no DATA column or no rows.
				int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (columnIndex >= 0 && cursor.moveToFirst()) {
					path = cursor.getString(columnIndex);
				}
			}
		}
		return path;
	}

	/**
	 * 根据计算出的缩放比例进行图片的缩放
	 * 
	 * @param path
	 *            图片路径
	 * 
	 */
	private android.graphics.Bitmap decodeScaledBitmap(String path) {
		// Now we get the bounds. We need the bitmap bounds, but not the bitmap
		// itself, thus the Options.inJustDecodeBounds parameter.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);

		// Set the options to actually decompress the bitmap.
		opts.inJustDecodeBounds = false;
		// Sets the sample factor from the longer side: 320 px for landscape and 240 px for
		// portrait. For 1000x600 the factor is (int)(1000/320) = 3. For 600x1000 it is
		// (int)(1000/240) = 4. A square image matches neither branch and keeps the factor 1.
		int be = 1;
		int widtho = opts.outWidth;
		int heighto = opts.outHeight;
		float oSize = 320f;
		float oSize1 = 240f;

		if (widtho > heighto) {
			if (widtho > oSize) {
				be = (int) (opts.outWidth / oSize);
			}
		} else {
			if (widtho < heighto) {
				if (heighto > oSize1) {
					be = (int) (opts.outHeight / oSize1);
				}
			}
		}
		if (be <= 0) {
			be = 1;
		}
		opts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片
		Logger.info(this, "getimage be:" + be);

		// A null decode passes through compressBitmap as null, and the caller turns that into
		// RESULT_FAILURE.
		return compressBitmap(BitmapFactory.decodeFile(path, opts));
	}

	/**
	 * 压缩图片到100k左右
	 */
	private Bitmap compressBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The first pass runs at quality 100, and each later pass lowers the quality by 10,
		// starting at 90. If 100 gives 300 KB, 90 gives 150 KB and 80 gives 90 KB, the loop stops
		// after the pass at 80.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 90;
		// Because of integer division the loop ends once the data is under 101 KB, which is 103424
		// bytes. A 103000-byte result counts as 100 and stops the loop.
		while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		// The result is decoded again from the JPEG bytes, so it is a new bitmap that carries the
		// compression loss.
		bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	/**
	 * activity回调
	 * 
	 * @param data
	 *            activity回调的数据
	 */
	public void handleIntentResult(Intent data) {
		// A bitmap in the "data" extra takes priority. The crop steps ask for one with
		// return-data. Only without it is the returned uri resolved to a file.
		Bitmap big = null;
		Uri intent_uri = null;
		if (data != null) {
			big = (Bitmap) data.getParcelableExtra("data");
			intent_uri = data.getData();
		}

		if (big != null) {
			if (LanveriaApp.getInstance().isDebugMode()) {
				Logger.d("DEBUG", "big width2 = " + big.getWidth()
						+ " height2 = " + big.getHeight());
			}
			// 保存至ImageCache
			ImageCache.saveBitmap(USER_IMAGE_KEY, big);
			activity.onBitmapReceived(RESULT_SUCCESS, big);

		} else if (intent_uri != null) {
			String path = getPathFromUri(intent_uri);
			// A uri that does not resolve to a path is reported as a failure with no bitmap.
			if (path == null) {
				Bitmap bmp = null;
				activity.onBitmapReceived(RESULT_FAILURE, bmp);
			} else {
				Bitmap bmp = null;
				// Mode 1 uses the 320/240 scaling and the 100 KB compression. Other modes only
				// sample the image down toward MAX_CROP_SIZE on the longer side.
				if (mode == 1) {
					bmp = decodeScaledBitmap(path);
				} else {
					BitmapFactory.Options bfOp = new BitmapFactory.Options();
					bfOp.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(path, bfOp);
					if (bfOp.outHeight > bfOp.outWidth) {
						// For 1024x768 the sample size is 1024/128 = 8, which decodes to 128x96.
						// For images smaller than 128 px the value is 0, and BitmapFactory treats
						// that as 1.
						bfOp.inSampleSize = bfOp.outHeight / MAX_CROP_SIZE;
					} else {
						bfOp.inSampleSize = bfOp.outWidth / MAX_CROP_SIZE;
					}
					bfOp.inJustDecodeBounds = false;
					bmp = BitmapFactory.decodeFile(path, bfOp);
				}

				if (bmp != null) {
					if (LanveriaApp.getInstance().isDebugMode()) {
						Logger.d("DEBUG", "big width1 = " + bmp.getWidth()
								+ " height1 = " + bmp.getHeight());
					}
					// 保存至ImageCache
					ImageCache.saveBitmap(USER_IMAGE_KEY, bmp);
					activity.onBitmapReceived(RESULT_SUCCESS, bmp);
				} else {
					activity.onBitmapReceived(RESULT_FAILURE, (Bitmap) null);
				}
			}
		} else {
			// Reached when there is no data at all, or data with neither a bitmap nor a uri.
			activity.onBitmapReceived(RESULT_FAILURE, (Bitmap) null);
		}
	}

	/**
	 * 启动选择照片
	 */
	protected void startPicker() {
		// Type 0 opens a gallery chooser. Any other value opens the camera.
		if (type == 0) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// Mode 1 asks only for an openable image. Other modes ask the picker for a 1:1 crop of
			// 135x135, returned as a bitmap in the "data" extra that handleIntentResult reads
			// first.
			if (mode == 1) {
				intent.addCategory(Intent.CATEGORY_OPENABLE);
			} else {
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1); // X方向上的比例
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 135); // 裁剪区的宽
				intent.putExtra("outputY", 135);
				intent.putExtra("return-data", true); // 是否返回数据
			}

			activity.onActivityIntent(
					Intent.createChooser(intent, LanveriaApp.getInstance()
							.getString(R.string.choose_head_image)),
					REQUEST_PICK_IMAGE);
		} else {
			// With no output uri, a capture result carries only a small bitmap in the "data"
			// extra, which the capture branch below reads.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			activity.onActivityIntent(intent, REQUEST_CAPTURE_IMAGE);
		}
	}

	/**
	 * 选择头像回调
	 * 
	 * @param requestCode
	 *            请求代码
	 * @param resultCode
	 *            结果代码
	 * @param data
	 *            返回的数据
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. A cancel at any step calls nothing, so the activity gets no
		// onBitmapReceived.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == REQUEST_PICK_IMAGE) {
			handleIntentResult(data);

		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == REQUEST_CAPTURE_IMAGE) {
			try {
				// A null data or extras throws inside the try. The error is only printed, and the
				// activity gets no callback.
				Bitmap photo = (Bitmap) data.getExtras().get("data");
				if (photo == null) {
					return;
				}
				Intent intent = new Intent();
				// In mode 1 the captured photo is not attached. A content chooser opens instead,
				// and its pick comes back under REQUEST_CROP_IMAGE.
				if (mode == 1) {
					intent.setAction(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("image/*");
				} else {
					// Sends the captured bitmap to the system crop action with the same 1:1,
					// 135x135 settings as the gallery crop.
					intent.setAction("com.android.camera.action.CROP");
					intent.setType("image/*");
					intent.putExtra("data", photo);
					intent.putExtra("crop", "true");
					intent.putExtra("aspectX", 1); // X方向上的比例
					intent.putExtra("aspectY", 1);
					intent.putExtra("outputX", 135); // 裁剪区的宽
					intent.putExtra("outputY", 135);
					intent.putExtra("return-data", true); // 是否返回数据
				}

				activity.onActivityIntent(intent, REQUEST_CROP_IMAGE);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == REQUEST_CROP_IMAGE) {
			// A crop that returns no data ends with no callback to the activity.
			if (data != null) {
				handleIntentResult(data);
			}
		}
	}
}
