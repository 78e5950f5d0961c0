/*
 * Runs the splash start-up. onCreate creates the native engine with a shared callback whose
 * start-up listener is this activity, then posts a config message. initConfigFile compares the
 * installed version code with the stored one. When they differ, it copies the bundled "db" assets
 * to storage on a background thread before posting the map-init message; otherwise it posts that
 * message at once. initMapView builds a temporary EGL context on the splash SurfaceView, starts
 * the engine with device and version details, switches to the last region, waits three seconds and
 * tears EGL down. onStartUp then routes to the recommendation screen or the main tabs and finishes
 * this activity.
 */
package com.priratia.travel;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;

import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.Engine.Interface.Type.PIF_EnvironmentVariables;
import com.priratia.travel.Engine.NativeInteraction.EngineNative;
import com.priratia.travel.api.com.Common;
import com.priratia.travel.api.com.FileManager;
import com.priratia.travel.api.com.MxScreenManager;
import com.priratia.travel.api.db.Downlaod;
import com.priratia.travel.api.edb.EDBUserdata;
import com.priratia.travel.base.MapNatvieCallback;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.util.Util;

import java.io.File;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class LauchActivity extends MxActivity implements MapNatvieCallback.OnStartUpListener ,SurfaceHolder.Callback{
	private final static String TAG = "LauchActivity";
	private EGLDisplay mEglDisplay = EGL10.EGL_NO_DISPLAY;
	private EGLContext mEglContext = EGL10.EGL_NO_CONTEXT;
	private EGLSurface mEglSurface = EGL10.EGL_NO_SURFACE;
	/**
	 * Static, so the holder stays reachable after the activity instance that assigned it in
	 * initView.
	 */
	private static SurfaceHolder mGlesSurfaceHolder;
	/**
	 * Private message codes routed by onHandleMessage: the config step posts the map-view step
	 * when it is done.
	 */
	private final static int MX_USER_MESSAGE_INITMAPVIEW = 50001;
	private final static int MX_USER_MESSAGE_INITCONFIGFILE = 50002;
	/**
	 * Static guard: initConfigFile starts the sequence only once per process, even if the activity
	 * is created again.
	 */
	private static boolean mStartNavi = false;
	/**
	 * Result of the last initGles call; initMapView starts the engine only when it is true.
	 */
	private static boolean gles_init = false;
	private SurfaceView mGlesView;
	private String key;
	/**
	 * currentVersion is the installed version code and lastVersion the stored one read before any
	 * update; onStartUp compares these fields, so they stay different after a version change even
	 * though the stored value is rewritten.
	 */
	private int currentVersion,lastVersion;
	private String storage_path; 
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getLayoutId(app, "activity_lauch"));
		initView();
		initEngineNative();
		// Starts the chain through the message handler: config check first, then map-view
		// initialisation.
		sendEmptyMessage(MX_USER_MESSAGE_INITCONFIGFILE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	private void initEngineNative(){
		MapNatvieCallback mapNatvieCallback = MapNatvieCallback.getInstance();
		// Registers this activity as the start-up listener on the shared callback instance that is
		// then handed to the engine.
		mapNatvieCallback.setOnStartUpListener(LauchActivity.this);
		EngineNative.Create(app,mapNatvieCallback); 
	}
	public void initView(){
		mGlesView = (SurfaceView) findViewById(MResource.getId(app, "surfaceview"));

		mGlesSurfaceHolder = mGlesView.getHolder();
		mGlesSurfaceHolder.addCallback(this);
		storage_path=Common.getInstance().getStoragePath(app);
		// An empty stored path means no location has been chosen yet, so the external SD card path
		// is picked, saved and cleared before use; lastVersion read here is read again in
		// initConfigFile.
		if(storage_path.isEmpty()){
			storage_path=FileManager.getExternalSdCardPath(getApplicationContext());
			Common.getInstance().setStoragePath(app, storage_path);
			FileManager.clearDir(new File(storage_path));
			lastVersion=Common.getInstance().getVersion(app);
		}
		Log.d(TAG, "storage_path --> "+storage_path);
		

		
		
	}

	private synchronized void initMapView(){
		Log.d(TAG, "initMapView");

		// If EGL setup fails, the whole engine start and region switch below are skipped.
		gles_init = initGles(mGlesSurfaceHolder);

		if (gles_init) {
			PIF_EnvironmentVariables EnvironmentVariables = new PIF_EnvironmentVariables();
			EnvironmentVariables.product_id = getString(MResource.getStringId(app, "product_id"));
			Util util=new Util();
			EnvironmentVariables.device_no = util.getAndroidUUID(LauchActivity.this);
			EnvironmentVariables.soft_version = getString(MResource.getStringId(app, "soft_version"));
			EnvironmentVariables.engine_assets_path = storage_path;
			EnvironmentVariables.main_storage_path = storage_path;
			// Width and height come from the screen manager, with 100 added to the height before
			// they are passed on.
			IF_SysDirector.INSTANCE.PIF_Navi_Start(
					MxScreenManager.getScreenWidth(app),
					MxScreenManager.getScreenHeight(app)+100,
					EnvironmentVariables);
			Downlaod.getInstance().init();//数据库相关初始化

			// The engine fills a 20-byte buffer with the last region key; trim strips surrounding
			// characters up to space, including trailing zero bytes, and an empty result skips the
			// database switch.
			byte[] key = new byte[20];
			IF_SysDirector.INSTANCE.PIF_iGetLastRegionInfo(key);
			
			LauchActivity.this.key=new String(key).trim();
			
			if(LauchActivity.this.key!=null&&!LauchActivity.this.key.isEmpty())
				IF_SysDirector.INSTANCE.PIF_SwitchBDB(new String(key).trim());
			// Keeps the EGL context alive for three seconds before destoryGles releases it; an
			// interrupt is swallowed and teardown proceeds.
			try {  
				Thread.sleep(3000);  
			} catch (Exception e) {  
			}  
			destoryGles();

		}  
	}
	private synchronized void initConfigFile(){
		Log.e(TAG, "initConfigFile");
		try {
			// Set before any work so a second config message or a recreated activity cannot start
			// a second copy or engine start.
			if (!mStartNavi){
				mStartNavi = true;
				PackageInfo pi = null;
				pi = getPackageManager().getPackageInfo(app.getPackageName(), 0);
				currentVersion = pi.versionCode;
				lastVersion=Common.getInstance().getVersion(app);
				// Example: stored 3, installed 4. The assets are copied and 4 is saved, but the
				// fields keep 4 and 3, so onStartUp later opens the recommendation screen.
				if (currentVersion!=lastVersion) {
					//中断地图初始化，执行配置文件拷贝
					Log.d(TAG, "currentVersion = "+currentVersion+" lastVersion = "+lastVersion);
					// The copy runs on its own thread, and the map-init message is posted only
					// after the copy and the version save finish, so the map view starts on the
					// copied files.
					new Thread(){
						public void run(){
							FileManager.copyFilesFassets(app,"db",storage_path,null);
							//保存当前版本
							Log.d(TAG, "copy end");
							Common.getInstance().setVersion(app, currentVersion);
							Log.d(TAG, "sendEmptyMessage");
							sendEmptyMessage(MX_USER_MESSAGE_INITMAPVIEW);
						}
					}.start();
				}else{
					Log.d(TAG, "sendEmptyMessage");
					//执行地图初始化
					sendEmptyMessage(MX_USER_MESSAGE_INITMAPVIEW);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, mStartNavi is already true, so no retry happens and no
			// map-init message is posted.
			e.printStackTrace();
		}
	}


	@Override 
	public void onStartUp(long lEvent, long lParam) {
		Intent intent;
		// An installed version newer than the stored one goes straight to the recommendation
		// screen without the delay; an equal or lower version takes the path below.
		if(currentVersion>lastVersion){
			intent=new Intent();
			intent.setClass(LauchActivity.this, MainReccomand.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION); 
			startActivity(intent);
			finish();
		}else{
			//延时3秒
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}  
			// Once acceptance is recorded, the main tabs open with viewFlag 3 when no database is
			// loaded, otherwise 1, because tab 1 would redirect to offline download.
			if(EDBUserdata.getInstance().getIsAccept()){
				intent=new Intent();
				intent.setClass(LauchActivity.this, CommonMainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION); 
				if(IF_SysDirector.INSTANCE.PIF_GetIsLoadDB()==0){
					intent.putExtra("viewFlag", 3);
				}
				else{
					intent.putExtra("viewFlag", 1);
				}
				startActivity(intent);
				finish();
			}
			else{
				//进入推荐
				intent=new Intent();
				intent.setClass(LauchActivity.this, MainReccomand.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION); 
				intent.putExtra("key", key);
				startActivity(intent);
				finish();
			}
		}

	}
	@Override
	protected void onHandleMessage(Message msg) {
		super.onHandleMessage(msg);
		switch (msg.what) {
		case MX_USER_MESSAGE_INITMAPVIEW:
			initMapView();
			break;
		case MX_USER_MESSAGE_INITCONFIGFILE:
			initConfigFile();
			break;
		default:
			break;
		}
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}
	/**
	 * Picks an EGL config, creates a context and a window surface on holder, and makes them
	 * current. It returns true only when every step succeeds; on failure it releases whatever was
	 * created and terminates the display if it was initialised.
	 */
	boolean initGles(SurfaceHolder holder){
		EGL10 egl = (EGL10)EGLContext.getEGL();
		boolean init_ok = false, ret_ok = false;
		if(egl!=null){
			mEglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
			if (EGL10.EGL_NO_DISPLAY == mEglDisplay) {
				Log.d(TAG, ">>>>>>>>>> eglGetDisplay fail err:" + egl.eglGetError());
			}
			else if (!egl.eglInitialize(mEglDisplay, new int[2])) {
				Log.d(TAG, ">>>>>>>>>> eglInitialize fail err:" + egl.eglGetError());
			}
			else {
				init_ok = true;
				EGLConfig[] configs = new EGLConfig[1];
				int[] num_config = new int[1];
				final int MAX_CONFIG = 64;
				EGLConfig[] all_configs = new EGLConfig[ MAX_CONFIG ];

				configs[0] = null;
				// Up to 64 configs are fetched, and num_config[0] receives how many were written,
				// which bounds the loop.
				egl.eglGetConfigs(mEglDisplay, all_configs, MAX_CONFIG, num_config);

				int tmp_r[] =new int[1]; int tmp_g[] =new int[1]; int tmp_b[] =new int[1]; 
				int tmp_a[] =new int[1]; int tmp_depth[] =new int[1]; int tmp_sample[] =new int[1]; 
				int tmp_stencil[] =new int[1]; int tmp_surf_type[] =new int[1]; int tmp_render_type[] =new int[1]; 
				int surface_type_choose = EGL10.EGL_WINDOW_BIT|EGL10.EGL_PBUFFER_BIT;
				int min_surface_type_idx = -1;
				int min_config_diff = Integer.MAX_VALUE;
				int RenderType = 1; // EGL_OPENGL_ES_BIT

				for (int i = 0; i < num_config[0]; i++) 
				{											
					egl.eglGetConfigAttrib(mEglDisplay, all_configs[i], EGL10.EGL_RED_SIZE, tmp_r);
					egl.eglGetConfigAttrib(mEglDisplay, all_configs[i], EGL10.EGL_GREEN_SIZE, tmp_g);
					egl.eglGetConfigAttrib(mEglDisplay, all_configs[i], EGL10.EGL_BLUE_SIZE, tmp_b);
					egl.eglGetConfigAttrib(mEglDisplay, all_configs[i], EGL10.EGL_ALPHA_SIZE, tmp_a);
					egl.eglGetConfigAttrib(mEglDisplay, all_configs[i], EGL10.EGL_DEPTH_SIZE, tmp_depth);
					egl.eglGetConfigAttrib(mEglDisplay, all_configs[i], EGL10.EGL_SAMPLES, tmp_sample);
					egl.eglGetConfigAttrib(mEglDisplay, all_configs[i], EGL10.EGL_STENCIL_SIZE, tmp_stencil);
					egl.eglGetConfigAttrib(mEglDisplay, all_configs[i], EGL10.EGL_SURFACE_TYPE, tmp_surf_type);
					egl.eglGetConfigAttrib(mEglDisplay, all_configs[i], EGL10.EGL_RENDERABLE_TYPE, tmp_render_type);

					Log.d(TAG,"Config "+all_configs[i]+" EGL_RED_SIZE--"+tmp_r[0]+" EGL_GREEN_SIZE--"+tmp_g[0]+" EGL_BLUE_SIZE--"+tmp_b[0]+" EGL_ALPHA_SIZE--"+tmp_a[0]+" EGL_DEPTH_SIZE--"+tmp_depth[0]+" EGL_SAMPLES--"+tmp_sample[0]+" EGL_STENCIL_SIZE--"+tmp_stencil[0]+" EGL_SURFACE_TYPE--"+tmp_surf_type[0]+" EGL_RENDERABLE_TYPE--"+tmp_render_type[0]);

					// Accepts only RGB 5-6-5 with no alpha, an OpenGL ES render type, and support
					// for both window and pbuffer surfaces; the depth test accepts any
					// non-negative size.
					if (	5 == tmp_r[0] && 6 == tmp_g[0] && 5 == tmp_b[0] //RGB
							&& 0 == tmp_a[0]
							&& tmp_depth[0]>=0                               //Depth
							&& RenderType == (tmp_render_type[0] & RenderType)  //Render Type
							&& surface_type_choose == (tmp_surf_type[0] & surface_type_choose)
							) 
					{
						// The score is depth size plus the surface-type mask, and the lowest wins,
						// with the first match kept on a tie; with equal masks, depth 0 beats
						// depth 16.
						int tempconfigDiff = tmp_depth[0] + 0 + tmp_surf_type[0] ;
						if(tempconfigDiff < min_config_diff) {
							min_surface_type_idx = i;
							min_config_diff = tempconfigDiff;
						}

					}
				}

				if(-1!=min_surface_type_idx)
				{
					configs[0] = all_configs[min_surface_type_idx];
				}

				if(configs[0]==null){
					Log.d(TAG, ">>>>>>>>>> initGles enum GLConfig fail");
				}
				else {
					mEglContext = egl.eglCreateContext(mEglDisplay, configs[0], EGL10.EGL_NO_CONTEXT, null);
					if (EGL10.EGL_NO_CONTEXT == mEglContext) {
						Log.d(TAG, ">>>>>>>>>> eglCreateContext fail  err:" + egl.eglGetError());
					}
					else {
						mEglSurface = egl.eglCreateWindowSurface(mEglDisplay, configs[0], holder, null);
						if (EGL10.EGL_NO_SURFACE == mEglSurface) {
							Log.d(TAG, ">>>>>>>>>> eglCreateWindowSurface fail err:" + egl.eglGetError());
						}
						else if (!egl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
							Log.d(TAG, ">>>>>>>>>> eglMakeCurrent fail  err:" + egl.eglGetError());
						}
						else
						{
							ret_ok = true;
						}
					}
				}

			}

			// Teardown runs in reverse order of creation, and eglTerminate runs only if
			// eglInitialize succeeded.
			if (!ret_ok) {
				if (mEglSurface!=EGL10.EGL_NO_SURFACE){
					egl.eglDestroySurface(mEglDisplay, mEglSurface);
					mEglSurface = EGL10.EGL_NO_SURFACE;
				}

				if (mEglContext!=EGL10.EGL_NO_CONTEXT){
					egl.eglDestroyContext(mEglDisplay, mEglContext);
					mEglContext = EGL10.EGL_NO_CONTEXT;
				}

				if(init_ok) egl.eglTerminate(mEglDisplay);
			}
		}
		return ret_ok;
	}

	/**
	 * Unbinds the current context only when both context and surface exist, destroys each one that
	 * exists and resets its field, then terminates the display; mEglDisplay keeps its handle.
	 */
	void destoryGles(){
		EGL10 egl = (EGL10)EGLContext.getEGL();
		if(egl!=null && EGL10.EGL_NO_DISPLAY != mEglDisplay){	
			if(EGL10.EGL_NO_CONTEXT!=mEglContext && EGL10.EGL_NO_SURFACE!=mEglSurface) {
				egl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			}

			if (mEglSurface!=EGL10.EGL_NO_SURFACE) {
				egl.eglDestroySurface(mEglDisplay, mEglSurface);
				mEglSurface = EGL10.EGL_NO_SURFACE;
			}

			if (mEglContext!=EGL10.EGL_NO_CONTEXT) {
				egl.eglDestroyContext(mEglDisplay, mEglContext);
				mEglContext = EGL10.EGL_NO_CONTEXT;
			}

			egl.eglTerminate(mEglDisplay);
		}
	}
}
