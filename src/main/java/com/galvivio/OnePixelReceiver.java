/*
 * Reacts to screen-off and screen-on broadcasts. On screen off it starts OnePiexlActivity; on
 * screen on it sends a broadcast with the action "finish" and then opens the home screen. Any
 * other action does nothing.
 */
package com.galvivio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnePixelReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        //我们可以对比 Action 获知开屏还是关屏
        //接收到对应的广播以后，就执行接下来的操作


        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
            //开启一像素 Activity
            Intent activity = new Intent(context, OnePiexlActivity.class);
            // Starting an activity from a non-Activity context, such as the one a receiver is
            // given, requires a new task.
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
            //通过发送广播销毁一像素 Activity
            Intent finishIntent = new Intent("finish");
            context.sendBroadcast(finishIntent);
            //回到桌面
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            context.startActivity(home);
        }
    }
}
