/*
 * Carries native event notifications to the main thread and hands each one to a callback
 * registered for its id. A lazily created singleton owns a Handler on the main looper, and
 * OnReceiveME wraps the event id in a message and posts it there. On that thread the start-up
 * event first initializes ShowView and informs the start-up listener, then any callback subscribed
 * to the id runs. The subscription map holds one callback per event id.
 */
package com.priratia.travel.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.priratia.travel.Engine.NativeInteraction.MEListener;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.log.Log;

import java.util.HashMap;
import java.util.Map;

public class MapNatvieCallback implements MEListener {
    private String TAG = "MapNatvieCallback";
    private static MapNatvieCallback cMap = null;
    private OnStartUpListener onStartUpListener;

    private MapNatvieCallback() {
        mOsHandler = new EventHandler(Looper.getMainLooper());
        mEventMap = new HashMap();
    }

    public static MapNatvieCallback getInstance() {
        if (cMap == null) {
            cMap = new MapNatvieCallback();
        }

        return cMap;
    }

    public void setOnStartUpListener(OnStartUpListener onStartUpListener){
        this.onStartUpListener = onStartUpListener;
    }

    public interface CDealEventFunc {
        public void callBack(long eventId, long errCode);
    }

    /**
     * Can be called from any thread. The obtained message leaves arg1 at 0, so callbacks reached
     * this way receive 0 as errCode.
     */
    public void OnReceiveME(int extra) {
        Message oMsg = mOsHandler.obtainMessage();
        oMsg.what = extra;
        mOsHandler.sendMessage(oMsg);
        Log.e(TAG,TAG + "....OnPostME" + oMsg.what);
    }

    public Handler mOsHandler;

    public Map<Long, CDealEventFunc> mEventMap;

    public void subscribeEvent(long lEvent, CDealEventFunc oDealFunc)
    {
        // A later subscription for the same id replaces the earlier one.
        mEventMap.put(lEvent,oDealFunc);
    }

    public void subscribeEventClear()
    {
        if (mEventMap.size() != 0) {
            mEventMap.clear();
        }
    }

    public class EventHandler extends Handler
    {
        public EventHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            long uiEventId = msg.what;
            // 启动模块全部初始化完成
            if(uiEventId == 8193L)
            {
                ShowView view = ShowView.getInstance();
                view.PIF_VIEW_InitView();
                if(onStartUpListener != null){
                    onStartUpListener.onStartUp(uiEventId,1);
                }
            }
            // The start-up event also reaches this lookup, so a callback subscribed to it runs
            // after the listener.
            CDealEventFunc oFunc = mEventMap.get((long)msg.what);
            if(null != oFunc)
                oFunc.callBack(msg.what,msg.arg1);
            else
                super.handleMessage(msg);
        }
    }

    public interface OnStartUpListener{
        public void onStartUp(long uiEventId,long arg2);
    }
}
