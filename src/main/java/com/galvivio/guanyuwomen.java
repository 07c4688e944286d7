/*
 * An information screen. __layoutIsLoaded sets the status color and passes fixed image URLs to
 * five tx views. One icon calls gj.gb, and two icons launch ACTION_VIEW intents with custom-scheme
 * Uris meant for other apps. Each launch first passes a notice to gj.ts, calls startActivity
 * inside a Thread given to gj.xc, and on any Throwable posts a not-installed message through a
 * Runnable given to gj.jmxc. The listeners are attached before __layoutIsLoaded runs.
 */
package com.galvivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class guanyuwomen extends iActivity{
	public final guanyuwomen lei = this;
	public final guanyuwomen 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanyuwomen);
		_$_viewAutomaticSettingEvent();
	}
	
	@Override
	public void __layoutIsLoaded(Activity activity,View view){
		// The value of xt.pm().ztl is read before the next call changes it, and is then passed to
		// wbjsb on xdbj2.
		final int ztl = xt.pm().ztl;
		xt.pm().ztl("#00ffffff",1);
		st.xdbj(R.id.xdbj2).wbjsb(ztl);
		st.tx(R.id.tx3).tx("http://q1.qlogo.cn/g?b=qq&nk=10001&s=100&t=1540309272");
		st.tx(R.id.tx4).tx("http://q1.qlogo.cn/g?b=qq&nk=10002&s=100&t=1540309272");
		st.tx(R.id.tx6).tx("http://q1.qlogo.cn/g?b=qq&nk=10003&s=100&t=1540309272");
		st.tx(R.id.tx8).tx("http://q1.qlogo.cn/g?b=qq&nk=10004&s=100&t=1540309272");
		st.tx(R.id.tx5).tx("http://q1.qlogo.cn/g?b=qq&nk=10005&s=100&t=1540309272");
	}
	
	
	private View.OnClickListener gbClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onGbClick(v);}
	};
	private void onGbClick(View v){gj.gb();
	}
	private View.OnClickListener kuaishouClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onKuaishouClick(v);}
	};
	private void onKuaishouClick(View v){gj.ts("正在启动第三方程序");
		gj.xc(new Thread(){
			@Override
			public void run()
			{
				try
				{
					// startActivity throws ActivityNotFoundException when no installed app handles
					// the scheme. Catching Throwable also covers any other failure, and every
					// failure shows the same message.
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("kwai://profile/00000"));
					startActivity(intent);
				}catch(Throwable e){
					gj.jmxc(new Runnable (){
							@Override
							public void run(){
								gj.ts("抱歉，您可能没有安装快手");
							}
						});
				}
			}
		});
	}
	private View.OnClickListener douyinClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onDouyinClick(v);}
	};
	private void onDouyinClick(View v){gj.ts("正在启动第三方程序");
		gj.xc(new Thread(){
			@Override
			public void run()
			{
				try
				{
					// Uses the same pattern as the other launch: a scheme with no handler makes
					// startActivity throw, and the catch reports it through gj.jmxc.
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("snssdk1128://user/profile/0000000"));
					startActivity(intent);
				}catch(Throwable e){
					gj.jmxc(new Runnable (){
							@Override
							public void run(){
								gj.ts("抱歉，您可能没有安装抖音");
							}
						});
				}
			}
		});
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		((ImageView)findViewById(activity,view,R.id.tx2)).setOnClickListener(gbClickListener);
		((ImageView)findViewById(activity,view,R.id.tx7)).setOnClickListener(kuaishouClickListener);
		((ImageView)findViewById(activity,view,R.id.tx9)).setOnClickListener(douyinClickListener);
		__layoutIsLoaded(activity,view);
	}
}
