package com.priratia.travel.Engine.NativeInteraction;

import android.graphics.Bitmap;

/***
 *  android map display 
 */
public interface Displayer 
{
	/***
	 *  手动拷贝
	 *  bmp ---> displayer
	 */
	public void UpdateImage(Bitmap bmp);
}
