package com.priratia.travel.baike.baikebean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

	/**
	 * 读本地图片资源,按要求的宽高缩小
	 * <p>
	 * The image is decoded with the largest power-of-two sample size that keeps it at least
	 * reqWidth x reqHeight, so a large map is not decoded at full size. RGB_565, as in
	 * SubwayImageActivity.ReadBitmapById.
	 */
	public static Bitmap ReadBitmapById(Context context, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// First pass reads only the size.
		opt.inJustDecodeBounds = true;
		InputStream is = context.getResources().openRawResource(resId);
		BitmapFactory.decodeStream(is, null, opt);
		close(is);

		int inSampleSize = 1;
		while (reqWidth > 0 && reqHeight > 0
				&& opt.outWidth / (inSampleSize * 2) >= reqWidth
				&& opt.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}

		opt.inJustDecodeBounds = false;
		opt.inSampleSize = inSampleSize;
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		close(is);
		return bitmap;
	}

	private static void close(InputStream is) {
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
