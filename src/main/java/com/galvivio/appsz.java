/*
 * Runs a settings screen whose rows and switches are wired in _$_viewAutomaticSettingEvent to
 * private handlers through listener fields. Once wiring is done, __layoutIsLoaded restores two
 * switches from stored text. onCreate shows the cache size and picks the app_set_xxbjs state from
 * main.sfdl. For a stored $wdgid.txt value of 1, onCreate also posts the stored password to the
 * admin login page from a Thread handed to gj.xc, keeping the parsed result in rzdax. The cache
 * row then offers either a local clear dialog or, for that same value 1, a six-item BottomMenu
 * whose index drives fwqql.
 */
package com.galvivio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.interfaces.OnNotificationClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.Notification;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.kg;

/**
 * rzdax is shared between the login thread in onCreate, fwqql's id 4 branch and the menu label
 * built in onClearCacheClick.
 */
public class appsz extends iActivity{

	public RelativeLayout boxUserName;
	public EditText editUserName;
	public RelativeLayout boxPassword;
	public EditText editPassword;
	public TextView btnTipDialog;

	/**
	 * Each listener field only forwards to its private handler; field initializers run at
	 * construction, before onCreate, so all are non-null when _$_viewAutomaticSettingEvent
	 * attaches them.
	 */
	private View.OnClickListener logoutClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			appsz.this.onLogoutClick(view);
		}};
	private View.OnClickListener joinGroupClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			appsz.this.onJoinGroupClick(view);
		}};
	private View.OnClickListener aboutClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			appsz.this.onAboutClick(view);
		}};
	private CompoundButton.OnCheckedChangeListener kg2CheckedChangeListener = new CompoundButton.OnCheckedChangeListener(){
		@Override
		public void onCheckedChanged(CompoundButton button,boolean checked){
			appsz.this.onKg2CheckedChanged(button,checked);
		}};
	private CompoundButton.OnCheckedChangeListener kg1CheckedChangeListener = new CompoundButton.OnCheckedChangeListener(){
		@Override
		public void onCheckedChanged(CompoundButton button,boolean checked){
			appsz.this.onKg1CheckedChanged(button,checked);
		}};
	private View.OnClickListener postReviewClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			appsz.this.onPostReviewClick(view);
		}};
	private View.OnClickListener clearCacheClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			appsz.this.onClearCacheClick(view);
		}};
	private View.OnClickListener privacyPolicyClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			appsz.this.onPrivacyPolicyClick(view);
		}};
	private View.OnClickListener editProfileClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			appsz.this.onEditProfileClick(view);
		}};

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// setContentView must come first, because the id lookups in _$_viewAutomaticSettingEvent
		// need the inflated appsz layout, and that method ends by running __layoutIsLoaded.
		setContentView(R.layout.appsz);
		_$_viewAutomaticSettingEvent();
		// Any Throwable from reading the cache size is swallowed, so onCreate carries on with wb1
		// not updated.
		try{
			String size = CacheDataManager.getTotalCacheSize(appsz.this);
			st.wb(R.id.wb1).zf(size);
		}catch(Throwable e){}
		// app_set_xxbjs gets "8" when zf.dy(main.sfdl,"s") fails and "0" when it holds;
		// onLogoutClick applies the same pair.
		if(!zf.dy(main.sfdl,"s")){
			st.xxbj(R.id.app_set_xxbjs).kjd("8");
		}else{
			st.xxbj(R.id.app_set_xxbjs).kjd("0");
			// The $wdgid.txt text must parse as an int, or parseInt throws NumberFormatException
			// out of onCreate.
			final int wdgid = Integer.parseInt(wj.dqwb("$wdgid.txt"));
			if(wdgid == 1){
				final String cookie = wl.hq(main.url);
				final String UA = "User-Agent=jmbbs/5.0" + "||" + "Connection=keep-alive" + "||" +
				"Content-Length=5" + "||" + "Cache-Control=max-age=0" + "||" + "sec-ch-ua-mobile=?1" + "||" +
				"Upgrade-Insecure-Requests=1" + "||" + "origin=" + main.url + "||" + "Sec-Fetch-Site=same-origin" +
			    "||" + "Sec-Fetch-Mode=navigate" + "||" + "Sec-Fetch-User=?1" + "||" + "Sec-Fetch-Dest=document" + "||" +
				"Referer=" + main.url + "/?admin.html";
				// The login body is the single field pass= followed by the stored $pass.txt text,
				// sent with the wl.hq(main.url) result as the cookie argument.
				String rdata = "pass="+wj.dqwb("$pass.txt");
				final String[] post = { rdata };
				final String url = main.url + "/?admin/login.html";
				gj.xc(new Thread(){
		            @Override
		            public void run(){
		                // The request is only tried when main.network_security() returns false;
		                // any Throwable inside is swallowed and rzdax keeps its prior text.
		                if(main.network_security()){
		                }else{
		                	try{
		                		String response = wl.hq(url,post,"utf-8",cookie,true,"User-Agent=jmbbs",20000,20000,null);
		                		// The response goes through three zf calls, the middle one given
		                		// the markers 文件大小: and MB; the result replaces rzdax, which the
		                		// admin menu shows in its 清理日志…MB label.
		                		String size = zf.th(response,"\"","");
		                		size = zf.qc(size,"文件大小:","MB");
		                		size = zf.qctwkg(size);
		                		rzdax = size;
		                	}catch(Throwable e){}
		                	
		                }}});
			}
		}
	}

	/**
	 * Field initializers run at construction, before onCreate starts the login thread, so this "0"
	 * default cannot overwrite that thread's write; it stays if the request fails or is skipped.
	 */
	public String rzdax = String.valueOf(0);

	/**
	 * Runs as the last step of _$_viewAutomaticSettingEvent, after every listener field is
	 * attached.
	 */
	@Override
	public void __layoutIsLoaded(Activity this_activity, View this_view){
		xt.pm().hsp(false);
		st.xdbj(R.id.app_set_ztl).g(xt.pm().ztl);
		xt.pm().ztl("#ffffff",1);
		gjlbj.gjl gjl = st.gjlbj(R.id.app_set_gjlbj1).gjl();
		gjl.zanxs(true);
		gjl.zanxjt(true);
		gjl.zanky(true);
		gjl.zanjtsj(new View.OnClickListener(){
			@Override
			public void onClick(View p1){
				gj.gb();
			}});
		// setNavigationBarColor exists only from API 21, hence the LOLLIPOP guard.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			//设置导航栏颜色
			getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
		}

		// kg1 gets xzzt(true) only when zf.dy holds for the $glbq.txt text and "true", else
		// xzzt(false); onKg1CheckedChanged writes exactly "true" or "false" there.
		kg kg1 = st.kg(R.id.kg1);
		String kg1d = wj.dqwb("$glbq.txt");
		if(zf.dy(kg1d,"true")){
			kg1.xzzt(true);
		}else{
			kg1.xzzt(false);
		}

		kg kg2 = st.kg(R.id.kg2);
		String kg2d = wj.dqwb("$llqxzsz");
		// Any one of the three zf checks on the $llqxzsz text turns kg2 on; 内置 is also the literal
		// onKg2CheckedChanged writes when on, with 浏览器 when off.
		if(zf.cz(kg2d,"内置") || zf.dy(kg2d,null) || zf.dy(kg2d,"")){
			kg2.xzzt(true);
		}else{
			kg2.xzzt(false);
		}
	}

	/**
	 * Handles a pick from the admin BottomMenu, whose item index arrives as id. Id 0 clears
	 * locally through hcql, and ids 1 to 5 each post one form field to main.url + /?admin.html
	 * with the same cookie and header string. Ids outside 0 to 5 do nothing.
	 */
	public void fwqql(String text,int id){
		// Header entries are joined with ||; Content-Length=7 matches every body posted below,
		// e.g. one1=on is 7 characters, as are lang=on, one3=on, one4=on and one2=on.
		final String UA = "User-Agent=jmbbs/5.0" + "||" + "Connection=keep-alive" + "||" +
		"Content-Length=7" + "||" + "Cache-Control=max-age=0" + "||" + "sec-ch-ua-mobile=?1" + "||" +
		"Upgrade-Insecure-Requests=1" + "||" + "origin=" + main.url + "||" + "Sec-Fetch-Site=same-origin" +
	    "||" + "Sec-Fetch-Mode=navigate" + "||" + "Sec-Fetch-User=?1" + "||" + "Sec-Fetch-Dest=document" + "||" +
		"Referer=" + main.url + "/?admin.html";
		final String url = main.url + "/?admin.html";
		final String cookie = wl.hq(main.url + "/?admin.html");
		if(id == 0){
			hcql();
		}else if(id == 1){
			// Id 1 posts one1=on.
			String rdata = "one1=on";
			final String[] post = { rdata };
			gj.xc(new Thread(){
				@Override
				public void run(){
					if(main.network_security()){
					}else{
						// As in onCreate, the post is only tried when main.network_security()
						// returns false, and a Throwable is swallowed. When !zf.dy(res,null)
						// holds, gj.jmxc is given kyts; otherwise it is given a gj.ts call with
						// 清理失败.
						try{
							String res = wl.hq(url,post,"utf-8",cookie,true,UA,20000,20000,null);
							if(!zf.dy(res,null)){
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											kyts();
										}});
							}else{
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											gj.ts("清理失败");
										}});
							}
						}catch(Throwable e){}}}});
		}else if(id == 2){
			// Id 2 posts lang=on, with the same flow as id 1.
			String rdata = "lang=on";
			final String[] post = { rdata };
			gj.xc(new Thread(){
				@Override
				public void run(){
					if(main.network_security()){
					}else{
						try{
							String res = wl.hq(url,post,"utf-8",cookie,true,UA,20000,20000,null);
							if(!zf.dy(res,null)){
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											kyts();
										}});
							}else{
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											gj.ts("清理失败");
										}});
							}
						}catch(Throwable e){}}}});
		}else if(id == 3){
			// Id 3 posts one3=on, with the same flow as id 1.
			String rdata = "one3=on";
			final String[] post = { rdata };
			gj.xc(new Thread(){
				@Override
				public void run(){
					if(main.network_security()){
					}else{
						try{
							String res = wl.hq(url,post,"utf-8",cookie,true,UA,20000,20000,null);
							if(!zf.dy(res,null)){
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											kyts();
										}});
							}else{
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											gj.ts("清理失败");
										}});
							}
						}catch(Throwable e){}}}});
		}else if(id == 4){
			// Id 4 posts one4=on.
			String rdata = "one4=on";
			final String[] post = { rdata };
			gj.xc(new Thread(){
				@Override
				public void run(){
					if(main.network_security()){
					}else{
						try{
							String res = wl.hq(url,post,"utf-8",cookie,true,UA,20000,20000,null);
							if(!zf.dy(res,null)){
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											// Only this branch resets rzdax, to "0.000", so the
											// next opening of the admin menu reads 清理日志0.000MB.
											rzdax = "0.000";
											kyts();
										}});
							}else{
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											gj.ts("清理失败");
										}});
							}
						}catch(Throwable e){}}}});
		}else if(id == 5){
			// Id 5 posts one2=on, with the same flow as id 1.
			String rdata = "one2=on";
			final String[] post = { rdata };
			gj.xc(new Thread(){
				@Override
				public void run(){
					if(main.network_security()){
					}else{
						try{
							String res = wl.hq(url,post,"utf-8",cookie,true,UA,20000,20000,null);
							if(!zf.dy(res,null)){
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											kyts();
										}});
							}else{
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											gj.ts("清理失败");
										}});
							}
						}catch(Throwable e){}}}});
		}
	}

	/**
	 * Clears through CacheDataManager.clearAllCache first, then re-reads the total, so wb1 gets
	 * the size left after clearing; a Throwable from the re-read skips that update.
	 */
	public void hcql(){
		CacheDataManager.clearAllCache(appsz.this);
		gj.ts("清理成功",0);
		try{
			String size = CacheDataManager.getTotalCacheSize(appsz.this);
			st.wb(R.id.wb1).zf(size);
		}catch(Throwable e){}
	}

	public void kyts(){
		// DialogSettings.style is a static field, so each show site assigns it first: MATERIAL
		// here and KONGZUE before the admin BottomMenu.
		DialogSettings.style = DialogSettings.STYLE.STYLE_MATERIAL;
		// Tapping the notification opens a MessageDialog on this activity.
		Notification.show(getApplication(),"提示","清理成功 !",R.mipmap.de9).setOnNotificationClickListener(new OnNotificationClickListener(){
				@Override
				public void onClick(){
					MessageDialog.show(appsz.this,"提示","神马也没有");
				}}).setOnDismissListener(new OnDismissListener(){
				@Override public void onDismiss(){
				}});
	}

	/**
	 * lei and 类 are two more references to this activity.
	 */
	public final appsz lei = this;
	public final appsz 类 = this;
	/**
	 * Passes the 未登录 text to gj.ts unless zf.dy(main.sfdl,"s") holds, in which case gj.tz is given
	 * xiugaiziliao.
	 */
	private void onEditProfileClick(View view){
		if(!zf.dy(main.sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
		}else{
			gj.tz("xiugaiziliao");
		}
	}

	private void onPrivacyPolicyClick(View view){
		// index.url is assigned before gj.tz, so it already holds main.url + /yszc.html when llq
		// is opened.
		index.url = main.url + "/yszc.html";
		gj.tz("llq");
	}

	/**
	 * The admin BottomMenu appears only when wj.cz($wdgid.txt) holds and its text parses to 1. Any
	 * other integer, or a failed wj.cz check, gets the confirm dialog whose positive button runs
	 * hcql. Text that does not parse throws NumberFormatException.
	 */
	private void onClearCacheClick(View view){
		if(wj.cz("$wdgid.txt")){
			final int wdgid = Integer.parseInt(wj.dqwb("$wdgid.txt"));
			if(wdgid == 1){
				DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE;
				// Item positions 0 to 5 go straight to fwqql as its id, so reordering this array
				// changes which request runs; item 4 embeds rzdax, e.g. 清理日志12.5MB if the login
				// parse gave 12.5.
				BottomMenu.show(this,new String[]{
						"清理本地缓存",
						"缓存文件(Tmp)",
						"多语言缓存文件(Tmp/Lang)",
						"清理数据缓存(慎用)",
						"清理日志"+rzdax+"MB",
						"重构板块主题与评论数量(慎用)"
					},new OnMenuItemClickListener(){
						@Override
						public void onClick(String text,int index){
							fwqql(text,index);
						}}).setTitle("尊敬的管理员，您好");
			}else{
				// The second listener is the cancel button and does nothing; the returned dialog's
				// window gets the tmtc background.
				st.tc(null, "温馨提示"
				,"是否清理应用缓存?"
				,"清理"
				,"取消"
				,new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int whichButton){
						hcql();
					}
				},new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog,int which){
					}}).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
			}
		}else{
			st.tc(null, "温馨提示"
			,"是否清理应用缓存?"
			,"清理"
			,"取消"
			,new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog,int whichButton){
					hcql();
				}
			},new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog,int which){
				}}).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
		}
	}

	private void onPostReviewClick(View view){
		// Logged-out users get the 未登录 text; otherwise $wdgid.txt is parsed up to three times.
		// Values 1, 17 or 11 open tiezishenhe, and any other integer gets 请先认证审核员.
		if(!zf.dy(main.sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
		}else{
			if(Integer.parseInt(wj.dqwb("$wdgid.txt")) == 1
			|| Integer.parseInt(wj.dqwb("$wdgid.txt")) == 17
			|| Integer.parseInt(wj.dqwb("$wdgid.txt")) == 11){
				gj.tz("tiezishenhe");
			}else{
				gj.ts("请先认证审核员");
			}
		}
	}

	/**
	 * Persists kg1 as "true" or "false" in $glbq.txt, the pair __layoutIsLoaded reads back.
	 */
	private void onKg1CheckedChanged(CompoundButton cb,boolean b){
		if(b){
			wj.xrwb("$glbq.txt","true");
		}else{
			wj.xrwb("$glbq.txt","false");
		}
	}

	/**
	 * Persists kg2 as 内置 or 浏览器 in $llqxzsz; only 内置 matches the first check __layoutIsLoaded uses
	 * to turn kg2 on.
	 */
	private void onKg2CheckedChanged(CompoundButton cb,boolean b){
		if(b){
			wj.xrwb("$llqxzsz","内置");
		}else{
			wj.xrwb("$llqxzsz","浏览器");
		}
	}

	private void onAboutClick(View view){
		gj.tz("guanyuwomen");
	}

	private void onJoinGroupClick(View view){
		final String qqgroup = "123456789";
		// Builds an mqqapi card URI for the group number in qqgroup.
		String uri = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin="+qqgroup+"&card_type=group&source=qrcode";
		try{
			// ACTION_VIEW throws ActivityNotFoundException when no installed app handles the
			// mqqapi scheme, which is caught and reported through gj.ts.
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(uri)));
		}catch(ActivityNotFoundException e){
			gj.ts("未安装QQ");
		}
	}

	private void onLogoutClick(View view){
		// Uses the same zf.dy(main.sfdl,"s") test as onCreate, with app_set_xxbjs given "8" or "0"
		// in the same way.
		if(!zf.dy(main.sfdl,"s")){
			st.xxbj(R.id.app_set_xxbjs).kjd("8");
		}else{
			st.xxbj(R.id.app_set_xxbjs).kjd("0");
			// On the logged-in path, calls wl.hq("del cookie") and wj.sc on $user.txt and
			// $pass.txt. It then sets main.sfdl to "f" in place of the value that passed the
			// check, before gj.gb().
			wl.hq("del cookie");
			wj.sc("$user.txt");
			wj.sc("$pass.txt");
			main.sfdl = "f";
			gj.gb();
		}
	}

	/**
	 * Passes this activity and a null view to the overload below.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	/**
	 * Attaches each listener field to its row or switch by id, then calls __layoutIsLoaded last,
	 * so switch states are restored only after the kg1 and kg2 listeners are attached.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity this_activity, View this_view){
		((LinearLayout)findViewById(this_activity,this_view,R.id.app_set_xxbj3)).setOnClickListener(editProfileClickListener);
		((LinearLayout)findViewById(this_activity,this_view,R.id.app_set_xxbj5)).setOnClickListener(privacyPolicyClickListener);
		((LinearLayout)findViewById(this_activity,this_view,R.id.app_set_xxbj7)).setOnClickListener(clearCacheClickListener);
		((LinearLayout)findViewById(this_activity,this_view,R.id.xxbj3)).setOnClickListener(postReviewClickListener);
		LinearLayout textinput_helper_text = ((LinearLayout)findViewById(this_activity,this_view,R.id.textinput_helper_text));
		((SwitchCompat)findViewById(this_activity,this_view,R.id.kg1)).setOnCheckedChangeListener(kg1CheckedChangeListener);
		LinearLayout xxbj5 = ((LinearLayout)findViewById(this_activity,this_view,R.id.xxbj5));
		((SwitchCompat)findViewById(this_activity,this_view,R.id.kg2)).setOnCheckedChangeListener(kg2CheckedChangeListener);
		((LinearLayout)findViewById(this_activity,this_view,R.id.app_set_xxbj9)).setOnClickListener(aboutClickListener);
		TextView app_set_wb8 = ((TextView)findViewById(this_activity,this_view,R.id.app_set_wb8));
		((LinearLayout)findViewById(this_activity,this_view,R.id.app_set_xxbj11)).setOnClickListener(joinGroupClickListener);
		((LinearLayout)findViewById(this_activity,this_view,R.id.app_set_xxbjs)).setOnClickListener(logoutClickListener);
		__layoutIsLoaded(this_activity,this_view);
	}
}
