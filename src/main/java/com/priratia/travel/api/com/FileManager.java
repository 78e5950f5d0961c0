package com.priratia.travel.api.com;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件管理: the storage root, clearing a folder and copying an asset folder.
 */
public class FileManager {

	/**
	 * The app's folder on external storage, or its internal files folder when there is none.
	 */
	public static String getExternalSdCardPath(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		return dir.getAbsolutePath();
	}

	/**
	 * Deletes everything inside dir; dir itself stays.
	 */
	public static void clearDir(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				clearDir(file);
			}
			file.delete();
		}
	}

	/**
	 * Copies assets/assetDir into destDir recursively, then sends an empty message to handler when
	 * one is given. Failures are printed and the copy goes on.
	 */
	public static void copyFilesFassets(Context context, String assetDir, String destDir, Handler handler) {
		copyAssets(context, assetDir, new File(destDir));
		if (handler != null) {
			handler.sendEmptyMessage(0);
		}
	}

	private static void copyAssets(Context context, String assetPath, File dest) {
		try {
			String[] names = context.getAssets().list(assetPath);
			if (names != null && names.length > 0) {
				dest.mkdirs();
				for (String name : names) {
					copyAssets(context, assetPath + "/" + name, new File(dest, name));
				}
				return;
			}
			InputStream in = context.getAssets().open(assetPath);
			try {
				// Some asset managers list a folder's files with their subfolders' paths.
				dest.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(dest);
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) > 0) {
						out.write(buffer, 0, count);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
