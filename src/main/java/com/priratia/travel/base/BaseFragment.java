/*
 * Fragment base that lets subclasses build their view from a layout name, show a full-screen
 * dialog, and post messages to a handler on the main thread. onCreate stores the Application and
 * creates the handler; onCreateView then calls initView and returns whatever m_MainView holds, so
 * a subclass must assign it by then, for example through setContentView. Messages reach
 * onHandleMessage only while the activity is not finishing, and onDestroy drops pending messages
 * and closes the dialog.
 */
package com.priratia.travel.base;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priratia.travel.MResource;
import com.priratia.travel.log.Log;

public class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    protected Application app;

    private class HandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false while the activity is finishing makes Handler fall back to its own
            // handleMessage, so the message is ignored.
            if(BaseFragment.this.getActivity().isFinishing())
            {
                Log.d(TAG,"isFinishing");
                return false;
            } else {
                Log.d(TAG,"onHandleMessage");
                onHandleMessage(msg);
            }

            return true;
        }
    }

    private Handler mHandler = null;
    protected View m_MainView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initView();
        return m_MainView;
    }

    public void setContentView(LayoutInflater inflater, @Nullable ViewGroup container, String view)
    {
        // Relies on app, which is set in onCreate; in the fragment lifecycle that runs before
        // onCreateView.
        m_MainView = inflater.inflate(MResource.getLayoutId(app,view),container, false);
    }

    public void initView(){}

    public Dialog dialog;
    /**
     * The dialog is built on first use and then reused; a call while it is already showing does
     * nothing.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), MResource.getStyleId(app,"my_dialog"));
            dialog.setContentView(MResource.getLayoutId(app,"fullscreen"));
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = getActivity().getApplication();
        mHandler = new Handler(new HandlerCallback());
    }

    public final View findViewById(int id) {
        return m_MainView.findViewById(id);
    }

    /**
     * Messages sent before onCreate or after onDestroy are dropped without notice, because the
     * handler is null at those times.
     */
    public void sendMessage(Message msg) {
        if (mHandler != null)
            mHandler.sendMessage(msg);
    }

    public void sendEmptyMessage(int what) {
        if (mHandler != null)
            mHandler.sendEmptyMessage(what);
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed before the handler is nulled, so none of them can run after
        // the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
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
