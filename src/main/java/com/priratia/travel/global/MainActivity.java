/*
 * Entry activity that sets up crash handling and logging, then either closes itself when an
 * existing task was brought to the front or opens LauchActivity and finishes, so it never stays on
 * screen.
 */
package com.priratia.travel.global;

import android.content.Intent;
import android.os.Bundle;

import com.priratia.travel.CrashHandler;
import com.priratia.travel.LauchActivity;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;

public class MainActivity extends MxActivity {
    static {
        try {
            System.loadLibrary("jnidispatch");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        CrashHandler.getInstance().init(getApplicationContext());
        Log.Init(app);
        // 已有任务被带到前台时直接结束，不再启动引导页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
        } else {
            Intent intent = new Intent(this, LauchActivity.class);
            startActivity(intent);
            finish();
        }
	}
}
