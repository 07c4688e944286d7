/*
 * A test player activity that starts on a fixed sample video and can switch to another one.
 * onCreate loads the sample with a cover image set by Glide, skips ahead and starts playback.
 * Button an1 calls onAnClick, which reads a title from bjk1 and an address from bjk2, releases the
 * player and sets it up again with a new controller. The lifecycle and back handling match mainly.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.player.VideoView;

import i.app.iActivity;

public class mainn extends iActivity
{
    public play playControls = new play(_APPINFO);
    public static String 链接 ;
    public VideoView play; 
    public final mainn lei = this;
    public final mainn 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    { 
       super.onCreate(savedInstanceState);
       setContentView(R.layout.mainn);
       _$_viewAutomaticSettingEvent();
       
       play = (VideoView) st.st(R.id.v1);
       
       //设置视频地址
       链接 = "http://vfx.mtime.cn/Video/2019/03/14/mp4/190314223540373995.mp4";
       play.setUrl(链接,null); 
       //设置自定义ui
       PrepareView prepareView = new PrepareView(this);//准备播放界面
       ImageView thumb = (ImageView) prepareView.findViewById(R.id.thumb);//封面图
       Glide.with(this).load("https://cms-bucket.nosdn.127.net/eb411c2810f04ffa8aaafc42052b233820180418095416.jpeg").into(thumb);
       StandardVideoController controller = new StandardVideoController(this);//创建控制器
       controller.addDefaultControlComponent("测试视频",false);
       controller.setEnableInNormal(true);
       controller.addControlComponent(prepareView); 
       play.setVideoController(controller);
       // 25000 milliseconds, so playback begins 25 seconds into the sample.
       play.skipPositionWhenPlay(25000);
       play.start();
        
       playControls.点击(play, lei, lei);
       
       
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        if(!zf.dy(play,null)){
            play.release();
        }
    }
    
    
    //按钮事件
    private void onAnClick(View view) {
        // bjk1 supplies the controller title and bjk2 the new address. The address is stored in
        // the static 链接 before it is used.
        String name = st.bjk(R.id.bjk1).zf();
        链接 = st.bjk(R.id.bjk2).zf(); 
           // The current stream is released before setUrl, so the same VideoView is reused.
           // setVideoController then replaces the previous controller and PrepareView with new
           // ones.
           if(!zf.dy(play,null)){
               play.release();
            }   
       play.setUrl(链接,null); 
       //设置自定义ui
       PrepareView prepareView = new PrepareView(this);//准备播放界面
       ImageView thumb = (ImageView) prepareView.findViewById(R.id.thumb);//封面图
       Glide.with(this).load("https://cms-bucket.nosdn.127.net/eb411c2810f04ffa8aaafc42052b233820180418095416.jpeg").into(thumb);
       StandardVideoController controller = new StandardVideoController(this);//创建控制器
       controller.addDefaultControlComponent(name,false);
       controller.setEnableInNormal(true);
       controller.addControlComponent(prepareView); 
       play.setVideoController(controller);
       play.start();
        
       // Called again on every click, so play.点击 runs once for each video loaded.
       playControls.点击(play, lei, lei);
            
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Attaches anClickListener to an1 before __layoutIsLoaded runs.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity p1, View p2) {
        ((Button) (findViewById(p1, p2, R.id.an1))).setOnClickListener(anClickListener);
        Button button = (Button) (findViewById(p1, p2, R.id.an2));
        __layoutIsLoaded(p1, p2);
    }

    /**
     * Created by a field initializer, so it already exists when onCreate calls
     * _$_viewAutomaticSettingEvent.
     */
    private View.OnClickListener anClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onAnClick(view);
        }
    };

}
