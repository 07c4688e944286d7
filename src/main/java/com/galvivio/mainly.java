/*
 * A video player activity. onCreate reads "url" through sj.hqtz and loads it into VideoView v1
 * with a StandardVideoController and PrepareView, starts full-screen playback, and passes the
 * player to play.点击. The lifecycle overrides keep the player in step: pause on onPause, resume on
 * onResume, release on onDestroy. Back goes to the player first.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.player.VideoView;

import i.app.iActivity;

public class mainly extends iActivity
{
    /**
     * Built during field initialization from _APPINFO, before onCreate runs.
     */
    public play playControls = new play(_APPINFO);
    /**
     * A static field, so it keeps the last address across instances. onCreate overwrites it every
     * time.
     */
    public static String 链接 ;
    public VideoView play; 
    public final mainly lei = this;
    public final mainly 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    { 
       super.onCreate(savedInstanceState);
       setContentView(R.layout.mainly);
       _$_viewAutomaticSettingEvent();
        
       String url = sj.hqtz("url");
       
       play = (VideoView) st.st(R.id.v1);
       
       //设置视频地址
       链接 = url;
       play.setUrl(链接,null); 
       //设置自定义ui
       PrepareView prepareView = new PrepareView(this);//准备播放界面
       ImageView thumb = (ImageView) prepareView.findViewById(R.id.thumb);//封面图
       StandardVideoController controller = new StandardVideoController(this);//创建控制器
       controller.addDefaultControlComponent("芥末视频播放器",false);
       controller.setEnableInNormal(true);
       controller.addControlComponent(prepareView); 
       play.setVideoController(controller);
       play.start();
       play.startFullScreen();
       
       playControls.点击(play, lei, lei);
       
       
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player gets the back key first, and the activity handles back only when
        // play.onBackPressed returns false. onKeyDown returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!play.onBackPressed()) {
                super.onBackPressed();
            }
           return false;
        } 
       return false;
    } 

    @Override
    public void onPause() {
        super.onPause();
        play.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        play.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release runs only when zf.dy(play, null) is false.
        if(!zf.dy(play,null)){
            play.release();
        }
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity p1, View p2) {
        __layoutIsLoaded(p1, p2);
    }
    
}
