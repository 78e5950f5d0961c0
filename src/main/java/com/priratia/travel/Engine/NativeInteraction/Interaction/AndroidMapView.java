/*
 * Hands rendered map frames from the native engine to an Android Displayer. The native side calls
 * draw_init to size the frame, get_pixels_buffer to get the address it renders into, and
 * image_update to publish a frame. UpdateImage then copies the shared buffer into the landscape or
 * portrait bitmap and passes it on.
 */
package com.priratia.travel.Engine.NativeInteraction.Interaction;

import android.graphics.Bitmap;
import android.util.Log;

import com.priratia.travel.Engine.NativeInteraction.Displayer;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public class AndroidMapView 
{
	private Bitmap mBitmapHorizon;
	private Bitmap mBitmapVertical;
	/**
	 * -1 means no frame has been published yet, so a SetDisplayer call before the first
	 * image_update copies nothing.
	 */
	private int lastHorizon = -1;
	private int mWidth = 0;
	private int mHeight = 0;
	private ByteBuffer mPixels = null;
	private Displayer mMapDisplay = null;
	public static final String TAG = "AndroidMapView";
	
	public synchronized void SetDisplayer(Displayer displayer)
	{
		mMapDisplay = displayer;
		UpdateImage(lastHorizon);/****///Update Screen when Displayer change.
	}
	
	public AndroidMapView()
	{
    	draw_init = new DrawInit();
    	get_pixels_buffer = new GetPixelsBuffer();
    	image_update = new ImageUpdate();
	}
    // struct MapViewDrawMethod{	DrawInit draw_init;...}
	// 引擎会首先调用draw_init callback, 获取pixels buffer   for   android native interface
	public DrawInit draw_init;
	public GetPixelsBuffer get_pixels_buffer;
	public ImageUpdate image_update;
	
	private synchronized void UpdateImage(int horizon)
	{
		Bitmap bmp;
		lastHorizon = horizon;
		if (mMapDisplay != null) 
		{
			if(horizon==1)
				bmp = mBitmapHorizon;
			else if(horizon==0)
				bmp = mBitmapVertical;
			else
				return;
			
			// copyPixelsFromBuffer advances the buffer position, and rewind resets it so the next
			// frame copies from the start.
			bmp.copyPixelsFromBuffer(mPixels);
			mPixels.rewind();

			mMapDisplay.UpdateImage(bmp);
		}
	}
	

	/***
	 *  DrawInit steps 1   for nav android  native interface
	 */
	public class DrawInit implements NativeCallback.DrawInit 
	{
		private DrawInit() {}

		public void callback(int Width, int Height, int MapType) 
		{
			Log.d(TAG, "MapView OnInitGraphics");
			// Takes the same lock as UpdateImage so the bitmaps and buffer are never replaced
			// mid-copy.
			synchronized (AndroidMapView.this) {
			mWidth = Width;
			mHeight= Height;
			
			// The two bitmaps have swapped dimensions: for 800 by 480, horizon is 800x480 and
			// vertical is 480x800.
			if(mWidth > mHeight)
			{
				mBitmapHorizon = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
				mBitmapVertical = Bitmap.createBitmap(mHeight, mWidth, Bitmap.Config.RGB_565);
			}
			else
			{
				mBitmapVertical = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
				mBitmapHorizon = Bitmap.createBitmap(mHeight, mWidth, Bitmap.Config.RGB_565);
			}
			
			// RGB_565 uses two bytes per pixel, hence the shift by one; 800x480 needs 768000
			// bytes.
			mPixels = ByteBuffer.allocateDirect(mWidth * mHeight << 1);
			}
			Log.d(TAG, "MapView OnInitGraphics!!!!!!!!!!!!!!!!!!!!!");
		}
	}
	
	/***
	 *  GetPixelsBuffer steps 2   for nav android  native interface
	 */
	public class GetPixelsBuffer implements NativeCallback.GetPixelsBuffer {
        private GetPixelsBuffer() {}

        @Override
        public Pointer callback() {
            return Native.getDirectBufferPointer(mPixels);
        }
	}
	
	/***
	 *  ImageUpdate steps 3   for nav android  native interface
	 */
	public class ImageUpdate implements NativeCallback.ImageUpdate {
        private ImageUpdate() {}

        @Override
        public void callback(int horizon) {
            UpdateImage(horizon);
        }		
	}
}
