/*
 * Opens an activity whose window is a single pixel in the top-left corner, and finishes it when a
 * broadcast with the action "finish" arrives. The receiver is registered in onCreate and removed
 * in onDestroy, so each registration is paired with one removal.
 */
package com.galvivio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class OnePiexlActivity extends Activity {

    private final BroadcastReceiver jsgb = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver as well as the
        // app's own.
        registerReceiver(jsgb, new IntentFilter("finish"), Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(jsgb);
        super.onDestroy();
    }
}
