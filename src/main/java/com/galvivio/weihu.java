/*
 * Entry screen with contact links and a login button. The login handler reads saved credentials
 * from $user.txt and $pass.txt and posts them on a background thread through gj.xc. It sets
 * main.sfdl to "s" or "f" from the response message, then opens index and calls gj.gb(). Without
 * both files it sets "f" and opens index at once. The other buttons open an mqqapi deep link or
 * pass fixed links to wl.fw.
 */
package com.galvivio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class weihu extends iActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.weihu);
		_$_viewAutomaticSettingEvent();

	}
	@Override 
	public void __layoutIsLoaded(Activity $this, View viewSource)
	{
		//状态栏设为透明
		int ztl = xt.pm().ztl;
		// The colour is ARGB with alpha 00, which the comment above calls transparent.
		xt.pm().ztl("#00000000", 1);
	}

	private View.OnClickListener qqClickListener = new View.OnClickListener(){
		public void onClick(View p1)
		{//QQ
			String url="mqqapi://card/show_pslcard?src_type=internal&version=1&uin="+"123456789"+"&card_type=group&source=qrcode";
			try{
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));                
			}catch(ActivityNotFoundException e){
				gj.ts("未安装QQ");
			}
		}
    };

	/**
	 * Returning false leaves the long press unconsumed, so on Android the normal click listener on
	 * an1 also fires when the finger is lifted.
	 */
	private View.OnLongClickListener qqLongClickListener = new View.OnLongClickListener(){
		@Override
		public boolean onLongClick(View p1)
		{
			gj.tz("index");
			return false;                           
		}
	};

	private View.OnClickListener groupClickListener = new View.OnClickListener(){
		public void onClick(View p1)
		{//群聊
			wl.fw("https://channel.example/s/group");                          
		}
	};

	private View.OnClickListener loginClickListener = new View.OnClickListener(){
		public void onClick(View p1)
		{//登录
			// main.url is reset from the string resource on every login tap, before any request is
			// built from it.
			main.url=getString(R.string.url);

			// When the wj.cz check on $lkxxx.txt is false, the file is written with "0".
			if(wj.cz("$lkxxx.txt")==false){
				wj.xrwb("$lkxxx.txt","0");              
			}
			//进入APP判断是否登录                        
			boolean hasUser=wj.cz("$user.txt");            
			boolean hasPass=wj.cz("$pass.txt");                
			if(hasUser&&hasPass){   
				final String 账号=wj.dqwb("$user.txt");                                
				final String 密码=wj.dqwb("$pass.txt");                    
				gj.xc(new Thread(){
						@Override
						public void run()
						{
							//网络安全    
							if(main.network_security()){    
								gj.ts("请关闭VPN后重启APP");               
								}else{

								String url=main.url+"/api/login.html/multipart/form-data";                
								String[]表单=new String[]{"user="+账号,"pass="+密码};
								String headers="User-Agent="+"jmbbs";          
								// The form sends user and pass fields with a fixed User-Agent
								// header; the two 20000 arguments are passed straight to wl.hq.
								String 返回=wl.hq(url,表单,"utf-8" ,null,true,headers,20000,20000,null);

								if(zf.dy(返回,null)){    
									gj.ts("服务器错误，请添加官方QQ群");                       
									}else{
									try{              
										zf.json 返回json=zf.json(返回);
										JSONObject 根=返回json.json;
										Object msg=返回json.hq(根,"msg");
										Object data=返回json.hq(根,"data");			
										Object 个人信息=返回json.hq(data,"user");  
										Object 获取头像=返回json.hq(个人信息,"avatar");
										返回json.hq(获取头像,"a");
										//判断是否登录成功    
										if(zf.cz(msg,"登录成功")||zf.cz(msg,"已经登录")){                                
											main.sfdl="s";                   
											gj.tz(index.class);  
											gj.gb();     
											}else{
											main.sfdl="f";                   
											gj.tz(index.class);  
											gj.gb();                       
											}    

										}catch(Throwable tr){
											gj.ts("服务器错误，请添加官方QQ群");
										}                                     
									}                                              
								}  
							}
						});                                          
			}else{
				main.sfdl="f"; 
				gj.tz(index.class);	
				gj.gb();                               
				}         
		}
	};

	private View.OnClickListener panClickListener = new View.OnClickListener(){
		public void onClick(View p1)
		{
			wl.fw("https://download.example/s/share"); 
		}
	};


	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity $selfRef, View viewSource){
		((Button)findViewById($selfRef, viewSource, R.id.an1)).setOnClickListener(qqClickListener);
	    ((Button)findViewById($selfRef, viewSource, R.id.an1)).setOnLongClickListener(qqLongClickListener);
	    ((Button)findViewById($selfRef, viewSource, R.id.an3)).setOnClickListener(groupClickListener);
	    ((Button)findViewById($selfRef, viewSource, R.id.an2)).setOnClickListener(loginClickListener);
	    ((TextView)findViewById($selfRef, viewSource, R.id.wb3)).setOnClickListener(panClickListener);
		__layoutIsLoaded($selfRef, viewSource);
	}

	public final weihu lei = this;
	public final weihu 类 = this;
	}
