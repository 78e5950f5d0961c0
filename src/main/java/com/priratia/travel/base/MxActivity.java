package com.priratia.travel.base;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.priratia.travel.MResource;
import com.priratia.travel.log.Log;

/**
 * Base of every screen, the activity twin of BaseFragment: app, the busy dialog, a handler whose
 * messages reach onHandleMessage on the UI thread, and the bindME() hook for engine events.
 */
public class MxActivity extends FragmentActivity {
    private static final String TAG = "MxActivity";
    protected Application app;

    private class HandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                Log.d(TAG, "isFinishing");
                return false;
            }
            onHandleMessage(msg);
            return true;
        }
    }

    private Handler mHandler = null;

    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = getApplication();
        mHandler = new Handler(getMainLooper(), new HandlerCallback());
    }

    /**
     * A screen that comes to the front subscribes its engine events again with bindME(), as the
     * map tab does; each event goes to its last subscriber, so an event this screen does not take
     * stays with the screen that took it before (the favourites list's route result goes to the
     * map tab).
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindME();
    }

    protected void bindME() {
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, MResource.getStyleId(app, "my_dialog"));
            dialog.setContentView(MResource.getLayoutId(app, "fullscreen"));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void sendMessage(Message msg) {
        if (mHandler != null)
            mHandler.sendMessage(msg);
    }

    public void sendEmptyMessage(int what) {
        if (mHandler != null)
            mHandler.sendEmptyMessage(what);
    }

    @Override
    protected void onDestroy() {
        mHandler = null;
        hideDialog();
        super.onDestroy();
    }

    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 显示对话框
                showDialog();
                break;
            case 2: // 隐藏对话框
                hideDialog();
                break;
        }
    }
}
