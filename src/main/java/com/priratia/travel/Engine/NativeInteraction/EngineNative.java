/*
 * Wires the Android-side adapters to the native engine through JNA. Create builds one instance.
 * Its constructor creates the network, sound, notification, map view, GPS and sensor adapters and
 * copies their callback objects into one NativeCallbackMethod struct. It gives each callback group
 * its own CallbackThreadInitializer and finally passes the struct to PluginAndroidCallback. GPS
 * and sensor are not placed in the struct; they push readings to the native side themselves.
 * SetDisplayer can be called later to attach or swap the view that receives rendered map frames.
 */
package com.priratia.travel.Engine.NativeInteraction;

import android.content.Context;

import com.priratia.travel.Engine.NativeInteraction.Interaction.AndroidGPS;
import com.priratia.travel.Engine.NativeInteraction.Interaction.AndroidMapView;
import com.priratia.travel.Engine.NativeInteraction.Interaction.AndroidNet;
import com.priratia.travel.Engine.NativeInteraction.Interaction.AndroidSensor;
import com.priratia.travel.Engine.NativeInteraction.Interaction.AndroidSound;
import com.priratia.travel.Engine.NativeInteraction.Interaction.NativeCallback;
import com.priratia.travel.Engine.NativeInteraction.Interaction.NativeNotify;
import com.sun.jna.CallbackThreadInitializer;
import com.sun.jna.Native;

public class EngineNative 
{
	/**
	 * Shared instance; it stays null until the first Create call, so getInstance returns null
	 * before that.
	 */
	private static EngineNative mEngineNative = null;	

	AndroidNet net;    // 网络
	AndroidSound sound;  // 声音
	NativeNotify notify; // 接收Native 消息
	AndroidMapView map_view;// 显示地图
	AndroidGPS gps;         // 监听GPS
	AndroidSensor sensor;    //指南针
	NativeCallback.NativeCallbackMethod callback;
	
	/**
	 * Callbacks are grouped by purpose, and every callback in a group is registered with that
	 * group's initializer, which JNA applies to native threads that enter Java through those
	 * callbacks.
	 */
	CallbackThreadInitializer sound_thread_initializer = new CallbackThreadInitializer();
	CallbackThreadInitializer me_thread_initializer = new CallbackThreadInitializer();
	CallbackThreadInitializer draw_thread_initializer= new CallbackThreadInitializer();
	CallbackThreadInitializer misc_thread_initializer= new CallbackThreadInitializer();
	
	/**
	 * Only the first call builds the engine; later calls return the existing instance and ignore
	 * their context and listener.
	 */
	public static EngineNative Create(Context context, MEListener listener)
	{
		if(mEngineNative==null)
			mEngineNative = new EngineNative(context, listener);
	
		return mEngineNative;
	}
	
	public static EngineNative getInstance()
	{
		return mEngineNative;
	}
	
	private EngineNative(Context context, MEListener me_listener)
	{
		// 启动jna 需要传递callback 相关事物
		net = new AndroidNet(context);
		sound = new AndroidSound(context);
		notify = new NativeNotify(me_listener);
		map_view = new AndroidMapView();
		gps = new AndroidGPS(context);
		sensor = new AndroidSensor(context);
		
		// NativeCallbackMethod 是一个struct, 包含所有回调
		callback = new NativeCallback.NativeCallbackMethod();
		
		//串连所有中间构件
		callback.post_me = notify;
		Native.setCallbackThreadInitializer(callback.post_me, me_thread_initializer);
		
		callback.init_sound = sound.init_sound;
		callback.uninit_sound = sound.uninit_sound;
		callback.start_play_sound = sound.start_play_sound;
		callback.stop_play_sound = sound.stop_play_sound;
		callback.write_sound = sound.write_sound;
		callback.flush_sound = sound.flush_sound;
		callback.get_sound_stream_max_volume = sound.get_sound_stream_max_volume;
		callback.get_sound_stream_volume = sound.get_sound_stream_volume;
		callback.set_sound_stream_volume = sound.set_sound_stream_volume;
		callback.play_path_sound = sound.play_path_sound;
		callback.stop_path_sound = sound.stop_path_sound;
		

		Native.setCallbackThreadInitializer(callback.init_sound, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.uninit_sound, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.start_play_sound, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.stop_play_sound, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.write_sound, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.flush_sound, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.get_sound_stream_max_volume, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.get_sound_stream_volume, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.set_sound_stream_volume, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.play_path_sound, sound_thread_initializer);
		Native.setCallbackThreadInitializer(callback.stop_path_sound, sound_thread_initializer);
		
		callback.draw_init = map_view.draw_init;
		callback.get_pixels_buffer = map_view.get_pixels_buffer;
		callback.image_update = map_view.image_update;
		
		Native.setCallbackThreadInitializer(callback.draw_init, draw_thread_initializer);
		Native.setCallbackThreadInitializer(callback.get_pixels_buffer, draw_thread_initializer);
		Native.setCallbackThreadInitializer(callback.image_update, draw_thread_initializer);
		
		callback.get_network_state = net.net_status;
		Native.setCallbackThreadInitializer(callback.get_network_state, misc_thread_initializer);
		
		// The payment delegate keeps the same callback objects for its lifetime, so handing them
		// over here still reaches payment handlers set on the delegate later.
		callback.weixin_payment_req = PaymentNativeDelegate.getInstance().getWeixinPaymentReq();
		Native.setCallbackThreadInitializer(callback.weixin_payment_req, misc_thread_initializer);
		callback.zhifubao_payment_req = PaymentNativeDelegate.getInstance().getZhifubaoPaymentReq();
		Native.setCallbackThreadInitializer(callback.zhifubao_payment_req, misc_thread_initializer);
		
		// Must stay last: the struct is handed to the native side here, so every field assigned
		// above must already be filled in.
		NativeCallback.INSTANCE.PluginAndroidCallback(callback);		// Native Callback
	}
	
	/**
	 * Forwards to the map view, which also redraws the last published frame on the new displayer.
	 */
	public void SetDisplayer(Displayer displayer)
	{
		map_view.SetDisplayer(displayer);
	}
}
