/*
 * Tracks connectivity and reports it to the native engine in two ways. The native side can poll
 * through the NetStates callback. A CONNECTIVITY_ACTION receiver also pushes NotifyNetworkStateChg
 * into the Engine library whenever the cached state or network type changes. Both paths use the
 * same 0/1/2 encoding from toNetworkState.
 */
package com.priratia.travel.Engine.NativeInteraction.Interaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.jna.Library;
import com.sun.jna.Native;

public class AndroidNet 
{
	private ConnectivityManager connectivityManager;
	private NetworkInfo.State netState = NetworkInfo.State.UNKNOWN;
	private int netType = -1;
	public NetStates net_status;

	public AndroidNet(Context context)
	{
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); // 获取系统的连接服务
		net_status = new NetStates();  // 初始化net callback method
		// Takes the initial snapshot before registering, so the first broadcast notifies only if
		// something differs from it.
		updateNetState();
		
		// 网络通知接收
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// mReceiver is a field initializer, so it already exists when the constructor body
		// registers it.
		context.registerReceiver(mReceiver, intentFilter);
	}
	
    private BroadcastReceiver mReceiver = new BroadcastReceiver() 
    {
            public synchronized void onReceive(Context context, Intent intent) 
            {
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) 
                    { 
	                    // Repeated broadcasts with an unchanged state and type return false and
	                    // send nothing.
	                    if(updateNetState() != false){
	                         NativeeNet.INSTANCE.NotifyNetworkStateChg(getNetworkState());
	                    }
                    }
                    else
                    {
                    	System.out.println("error AndroidNet BroadcastReceiver is note CONNECTIVITY_ACTION");
                    }
            }
    };
    
	//Return true if the network state or type changed
	private synchronized Boolean updateNetState()
	{
		NetworkInfo netWorkInfo;
		NetworkInfo.State netStateTemp;
		int netTypeTemp;
		Boolean net_changed;
		netWorkInfo = connectivityManager.getActiveNetworkInfo();
		// A missing or unavailable network is stored as UNKNOWN with type -1, which toNetworkState
		// reports as 0.
		if(netWorkInfo != null && netWorkInfo.isAvailable())
		{	
			netStateTemp = netWorkInfo.getState();
			netTypeTemp = netWorkInfo.getType();	
		}else{
		    netStateTemp = NetworkInfo.State.UNKNOWN;
		    netTypeTemp = -1;
		}
		net_changed = (netState != netStateTemp || netType != netTypeTemp);
		netState = netStateTemp;
		netType = netTypeTemp;
		return Boolean.valueOf(net_changed);
	}
	
	private synchronized int getNetworkState()
	{
		int net_state = toNetworkState();
		return net_state; 
	}
	
	// 0: 未连接, 1: wifi/以太网, 2: 其他网络
	private int toNetworkState(){
		// For example, a connected wifi network gives 1; moving to a connected mobile network
		// changes the type, so the receiver notifies with 2.
		if(netState != NetworkInfo.State.CONNECTED)
		    return 0;
		if((netType == ConnectivityManager.TYPE_WIFI) || (netType == ConnectivityManager.TYPE_ETHERNET))
		    return 1;
		else
		    return 2;
	}
	/*--------------- callback ---------------*/
    public interface NativeeNet extends Library {
        public static final String JNA_LIBRARY_NAME = "Engine";
        /**
         * The library is loaded when this interface is first initialized, that is, on the first
         * change notification.
         */
        public static final NativeeNet INSTANCE = (NativeeNet) Native.loadLibrary(JNA_LIBRARY_NAME, NativeeNet.class);
        
        public void NotifyNetworkStateChg(int net_state);
    }
	public class NetStates implements NativeCallback.GetNetworkState {
	    public int callback() {
	        return getNetworkState();
	    }
	}
}
