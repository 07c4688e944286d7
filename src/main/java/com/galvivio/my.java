/*
 * An activity screen whose layout views get click, long-click and touch listeners. Once they are
 * attached, it fills text and image views from two background requests. Each request runs in a
 * Thread handed to gj.xc, and the results reach the views through a Runnable handed to gj.jmxc.
 * Most handlers first test main.sfdl against "s" with zf.dy. When that test fails they pass the
 * same message to gj.ts; when it passes they call gj.tz with a string key, or start further
 * requests built on main.url. The shared state is main.sfdl, the files "$user.txt" and
 * "$wdgid.txt", index.user and the imgbackgg field.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

public class my extends iActivity{
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View v){
		// Only some of the looked-up views get listeners. The wb9 text view gets both a click and
		// a touch listener, and xdbj9 gets both a click and a long-click listener.
		final ImageView tx2=(ImageView) findViewById(self,v,R.id.tx2);
		CardView kp1=(CardView) findViewById(self,v,R.id.kp1);
		kp1.setOnClickListener(kp1ClickListener);
		final RelativeLayout xdbj2=(RelativeLayout) findViewById(self,v,R.id.xdbj2);
		LinearLayout xxbj5=(LinearLayout) findViewById(self,v,R.id.xxbj5);
		xxbj5.setOnClickListener(xxbj5ClickListener);
		LinearLayout xxbj6=(LinearLayout) findViewById(self,v,R.id.xxbj6);
		xxbj6.setOnClickListener(xxbj6ClickListener);
		TextView wb9=(TextView) findViewById(self,v,R.id.wb9);
		wb9.setOnClickListener(wb9ClickListener);
		wb9.setOnTouchListener(wb9TouchListener);
		LinearLayout xxbj8=(LinearLayout) findViewById(self,v,R.id.xxbj8);
		LinearLayout xxbj7=(LinearLayout) findViewById(self,v,R.id.xxbj7);
		xxbj7.setOnClickListener(xxbj7ClickListener);
		RelativeLayout xdbj3=(RelativeLayout) findViewById(self,v,R.id.xdbj3);
		xdbj3.setOnClickListener(xdbj3ClickListener);
		RelativeLayout xdbj4=(RelativeLayout) findViewById(self,v,R.id.xdbj4);
		LinearLayout xxbj11=(LinearLayout) findViewById(self,v,R.id.xxbj11);
		xxbj11.setOnClickListener(xxbj11ClickListener);
		RelativeLayout xdbj6=(RelativeLayout) findViewById(self,v,R.id.xdbj6);
		LinearLayout xxbj14=(LinearLayout) findViewById(self,v,R.id.xxbj14);
		xxbj14.setOnClickListener(xxbj14ClickListener);
		RelativeLayout xdbj5=(RelativeLayout) findViewById(self,v,R.id.xdbj5);
		xdbj5.setOnClickListener(xdbj5ClickListener);
		RelativeLayout xdbj7=(RelativeLayout) findViewById(self,v,R.id.xdbj7);
		RelativeLayout xdbj8=(RelativeLayout) findViewById(self,v,R.id.xdbj8);
		xdbj8.setOnClickListener(xdbj8ClickListener);
		LinearLayout xxbj15=(LinearLayout) findViewById(self,v,R.id.xxbj15);
		xxbj15.setOnClickListener(xxbj15ClickListener);
		RelativeLayout xdbj10=(RelativeLayout) findViewById(self,v,R.id.xdbj10);
		xdbj10.setOnClickListener(xdbj10ClickListener);
		RelativeLayout xdbj9=(RelativeLayout) findViewById(self,v,R.id.xdbj9);
		xdbj9.setOnClickListener(xdbj9ClickListener);
		xdbj9.setOnLongClickListener(xdbj9LongClickListener);
		
		// Runs after every listener is attached, so the requests start only once wiring is done.
		// When reached through the no-arg overload, v is null.
		__layoutIsLoaded(self,v);
	}
	/**
	 * Both lei and 类 refer to this activity instance itself.
	 */
	public final my lei=this;
	public final my 类=this;
	/**
	 * Written by the second background thread in __layoutIsLoaded and also by the Runnable it
	 * posts. A field is used rather than a local because the Runnable reassigns it.
	 */
	public Object imgbackgg=null;
	/**
	 * Field initializers like this one run at construction, so every listener object exists before
	 * _$_viewAutomaticSettingEvent attaches it.
	 */
	private View.OnLongClickListener xdbj9LongClickListener=new View.OnLongClickListener(){
			@Override
			public boolean onLongClick(View v){
				return _xdbj9_onLongClick(v);
			}
		};
	private View.OnClickListener xdbj9ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xdbj9_onClick(v);
			}
		};
	private View.OnClickListener xdbj10ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xdbj10_onClick(v);
			}
		};
	private View.OnClickListener xxbj15ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xxbj15_onClick(v);
			}
		};
	private View.OnClickListener xdbj8ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xdbj8_onClick(v);
			}
		};
	private View.OnClickListener xdbj5ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xdbj5_onClick(v);
			}
		};
	private View.OnClickListener xxbj14ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xxbj14_onClick(v);
			}
		};
	private View.OnClickListener xxbj11ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xxbj11_onClick(v);
			}
		};
	private View.OnClickListener xdbj3ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xdbj3_onClick(v);
			}
		};
	private View.OnClickListener xxbj7ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xxbj7_onClick(v);
			}
		};
	private View.OnTouchListener wb9TouchListener=new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v,MotionEvent event){
				return _wb9_onTouch(v,event);
			}
		};
	private View.OnClickListener wb9ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_wb9_onClick(v);
			}
		};
	private View.OnClickListener xxbj6ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xxbj6_onClick(v);
			}
		};
	private View.OnClickListener xxbj5ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_xxbj5_onClick(v);
			}
		};
	private View.OnClickListener kp1ClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_kp1_onClick(v);
			}
		};
	/**
	 * Wires the views with the activity itself as self and no root view.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void __layoutIsLoaded(Activity self, View v){
		Object sfdl=main.sfdl;
		// Nothing is requested unless main.sfdl passes the "s" test, so the views keep their
		// layout contents otherwise.
		if(zf.dy(sfdl,"s")){
			final String user=wj.dqwb("$user.txt");
			// Form fields sent with the profile request. For user "abc" the array is {"user=abc",
			// "type=index"}.
			final String[]post={"user="+user,"type=index"};
			final String url=main.url+"/api/user.html/multipart/form-data";
			// The view wrappers are looked up here on the calling thread and captured as finals,
			// so the worker threads only use them inside gj.jmxc Runnables.
			final wb wb1=st.wb(v,R.id.wb1);
			final wb wb4=st.wb(v,R.id.wb4);
			final wb wb5=st.wb(v,R.id.wb5);
			final wb wb7=st.wb(v,R.id.wb7);
			final wb wb9=st.wb(v,R.id.wb9);
			final tx tx2=st.tx(v,R.id.tx2);
			final tx tx1=st.tx(v,R.id.tx1);
			gj.xc(new Thread(){
					public void run(){
						if(!main.network_security()){
							try{
								final String s=wl.hq(url,post,"utf-8",null,true);
								zf.json json=zf.json(s);
								// The fields sit two levels down under "data"."data". The avatar
								// is one level deeper still, under "avatar"."a".
								Object data=json.hq(json.hq(json.json,"data"),"data");
								final Object avatar=json.hq(json.hq(data,"avatar"),"a");
								final Object userName=json.hq(data,"user");
								final Object ps=json.hq(data,"ps");
								final Object gold=json.hq(data,"gold");
								final Object follow=json.hq(data,"follow");
								final Object fans=json.hq(data,"fans");
								final Object gid=json.hq(data,"gid");
								// View updates happen in this Runnable, while parsing stays on the
								// worker thread. The gid value is also written to "$wdgid.txt"
								// here, alongside the view updates.
								gj.jmxc(new Runnable(){
										public void run(){
											wb1.zf(userName);
											tx2.tx(avatar);
											wb4.zf(ps);
											wb5.zf(follow);
											wb7.zf(fans);
											// The coin value goes through zfhtml with an opening
											// <u> tag in front of it.
											wb9.zfhtml("<u>"+gold);
											wj.xrwb("$wdgid.txt",gid);
										}
									});
								}catch(Throwable e){
								// Any failure in fetching or parsing is passed to gj.ts. The
								// second request below drops its errors silently instead.
								gj.ts(e);
							}
						}
					}
				});
			gj.xc(new Thread(){
					public void run(){
						if(!main.network_security()){
							try{
								String url=main.url+"/u/"+user+".html";
								String headers="User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
								String data=wl.hq(url,null,"utf-8",null,true,headers,20000,20000,null);
								// Every double quote is removed first, because the markers below
								// are written without quotes (class=user_ipc rather than
								// class="user_ipc"). Without this step they could not match quoted
								// HTML.
								data=zf.th(data,"\"","");
								data=zf.qc(data,"<div class=user_ipc>","<div class=user_info>");
								// The background URL is cut from the user_ipc block, between the
								// url( opening and the header class marker.
								imgbackgg=zf.qc(data,"<div style=background-image:url(","); class=forum_thread_header>");
								// There are two path checks, with and without a leading slash. A
								// match takes the branch that adds a "$" prefix; any other value
								// only has its query part removed.
								if(zf.ckt(imgbackgg,"/Plugin/nd_user_img/")||zf.ckt(imgbackgg,"Plugin/nd_user_img/")){
									gj.jmxc(new Runnable(){
											public void run(){
												imgbackgg=zf.th(imgbackgg,"/P","P");
												imgbackgg="$"+imgbackgg;
												if(zf.cz(imgbackgg,"?r=")){
													// wh is "?" plus the text after the first "?". It is
													// removed through zf.th with an empty replacement,
													// so with ?r= present the query suffix is stripped
													// before the value is shown.
													String wh="?"+zf.qc(imgbackgg,"?",null);
													imgbackgg=zf.th(imgbackgg,wh,"");
													imgbackgg=zf.qctwkg(imgbackgg);
												}
												tx1.tx(imgbackgg);
											}
										});
									}else{
									// The same query stripping runs here on the worker thread, and
									// only the final tx1 call is posted.
									String wh="?"+zf.qc(imgbackgg,"?",null);
									imgbackgg=zf.th(imgbackgg,wh,"");
									imgbackgg=zf.qctwkg(imgbackgg);
									gj.jmxc(new Runnable(){
											public void run(){
												tx1.tx(imgbackgg);
											}
										});
								}
								}catch(Throwable e){}
						}
					}
				});
		}
	}
	private void _kp1_onClick(View v) {
		Object sfdl=main.sfdl;
		// The user name is read from "$user.txt" before the check, but it is only used when the
		// check passes.
		String user=wj.dqwb("$user.txt");
		if(zf.dy(sfdl,"s")){
			// index.user is set before gj.tz so the static value is already in place when the
			// "chakanziliao" key is handled.
			index.user=user;
			gj.tz("chakanziliao");
			}else{
			gj.tz("user");
		}
	}
	private void _xxbj5_onClick(View v) {
		Object sfdl=main.sfdl;
		if(!zf.dy(sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
			}else{gj.tz("wodeguanzhu");
		}
	}
	private void _xxbj6_onClick(View v) {
		Object sfdl=main.sfdl;
		if(!zf.dy(sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
			}else{
			gj.tz("wodefensi");
		}
	}
	private void _wb9_onClick(View v) {
		// The list, its adapter and the dialog are all built before any data arrives. Rows are
		// added later by the thread, and the dialog's single button does nothing beyond its
		// default handling.
		v7lb v7lb1=st.v7lb();
		v7lb1.nbj("25dp", "5dp", "25dp", "0dp");
		final v7lb.UserAdapter adapter=v7lb1.v7lbspq(jinbiliushui.class,R.layout.jinbiliushui);
		st.tc(null,"金币流水",v7lb1,"知道了",new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog,int which){

				}
			});
		final String user=wj.dqwb("$user.txt");
		gj.xc(new Thread(){
				public void run(){
					if(!main.network_security()){
						try{
							String url=main.url+"/?u/"+user+"/log.html";
							String headers="Mozilla/jmbbs5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 Safari/537.36";
							String da=wl.hq(url,null,"utf-8",null,true,headers,20000,20000,null);
							da=zf.th(da,"\"","");
							// The table body is cut between the-list and pagination markers after
							// quote removal, then split on <tr>, so each piece holds one row.
							da=zf.qc(da,"<tbody class=the-list>","<div class=pagination>");
							final String[] jhw=zf.fg(da,"<tr>");
							for(String row:jhw){
								String jb=zf.qc(row,"<td style=color:forestgreen>","</td>");
								// The second green cell is found by using the first cell's text
								// plus </td> as the start marker. The same trick finds the time
								// cell after the reason cell. For cells reason "post", gold "5"
								// and points "2", bm becomes {"原因:post", "金币:5  积分:2  时间:…"}.
								String jf=zf.qc(row,jb+"</td>","</td>");
								jf=zf.qc(jf,"<td style=color:forestgreen>",null);
								String yy=zf.qc(row,"<td>","</td>");
								String sj=zf.qc(row,yy+"</td>","</td>");
								sj=zf.qc(sj,"<td>",null);
								// Pieces without a reason cell, such as any text before the first
								// <tr>, are skipped. Missing gold or points values show as "0".
								if(!zf.dy(yy,null)){
									if(zf.dy(jb,null)){jb="0";}
									if(zf.dy(jf,null)){jf="0";}
									int[] am={R.id.wb1,R.id.wb2};
									String[] bm={"原因:"+yy,"金币:"+jb+"  积分:"+jf+"  时间:"+sj};
									adapter.j(am,bm);
								}
							}
							// Rows are added from the worker thread, but the adapter's sx call is
							// posted through gj.jmxc once after the loop.
							gj.jmxc(new Runnable(){
									public void run(){
										adapter.sx();
									}
								});
							}catch(Throwable e){}
					}
				}
			});
	}
	private boolean _wb9_onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so the view still handles it and the click
		// listener on wb9 fires.
		return false;
	}
	private void _xxbj7_onClick(View v) {
	}
	private void _xdbj3_onClick(View v) {
		Object sfdl=main.sfdl;
		if(!zf.dy(sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
			}else{gj.tz("wodetiezi");
		}
	}
	private void _xxbj11_onClick(View v) {
		Object sfdl=main.sfdl;
		if(!zf.dy(sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
			}else{
			gj.tz("wodehuifu");
		}
	}
	private void _xxbj14_onClick(View v) {
		Object sfdl=main.sfdl;
		if(!zf.dy(sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
			}else{gj.tz("wodeshoucang");
		}
	}
	private void _xdbj5_onClick(View v) {
		Object sfdl=main.sfdl;
		if(!zf.dy(sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
			}else{
			final String url=main.url+"/?u/spreadPlugin.html";
			gj.xc(new Thread(){
					public void run(){
						if(!main.network_security()){
							String headers="User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
							String da=wl.hq(url,null,"utf-8",null,true,headers,20000,20000,null);
							try{
								da=zf.th(da,"\"","");
								// The invite link is cut from the read-only textarea. The three
								// counts come from the badge spans that follow their label text.
								final String tgurl=zf.qc(da,"class=form-control readonly>","</textarea>");
								String yqcg="邀请成功:"+zf.qc(da,"你当前已成功邀请注册的人数为：<span class=label label-badge label-success>","</span>人</h3>");
								String fdl="链接访问:"+zf.qc(da,"你的邀请链接当前共被访问<span class=label label-badge label-success>","</span>次</h3>");
								String kzmb="每引导一个IP注册，您可以获得:"+zf.qc(da,"每引导一个IP注册，您可以获得<span class=label label-badge label-success>","</span>");
								// The message puts the two counts on separate lines, then a blank
								// line, then the reward line.
								final String jingxi=yqcg+"\n"+fdl+"\n\n"+kzmb;
								gj.jmxc(new Runnable(){
										public void run(){
											// The dialog is created inside the posted Runnable.
											// Its positive button passes tgurl to xt.jqbxr and
											// then confirms via gj.ts; the negative button does
											// nothing more.
											st.tc(null,"推广赚钱",jingxi,"复制链接", "取消", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														xt.jqbxr(tgurl);
														gj.ts("邀请链接复制成功");
													}
												},new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {

													}
												}).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
										}
									});
								}catch(Throwable e){}
							}
						}
				});
		}
	}
	private void _xdbj8_onClick(View v) {
		Object sfdl=main.sfdl;
		if(!zf.dy(sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
			}else{
			final bjk tc=st.bjk();
			tc.id();
			// The positive handler reads the input at click time, so whatever was typed when the
			// button is pressed is what gets sent.
			AlertDialog adv=st.tc(null,"充值",tc,"充值","取消",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String card=st.bjk(tc).zf();
						final String url=main.url+"/?user/paygold.html";
						final String headers="User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
						final String[] post={"card="+card};
						// An empty entry only gets a prompt via gj.ts and sends nothing. Any other
						// value is posted as "card=<value>".
						if(zf.dy(card,"")){
							gj.ts("请输入卡密");
							}else{
							gj.xc(new Thread(){
									public void run(){
										if(!main.network_security()){
											String da=wl.hq(url,post,"utf-8",null,true,headers,20000,20000,null);
											// A non-null reply is passed whole to st.tctx. A null
											// reply gets a fixed message via gj.ts instead.
											if(!zf.dy(da,null)){
												st.tctx(R.id.textinput_helper_text,da,0,"OK",new View.OnClickListener(){
														public void onClick(View v){}
													});
												}else{
												gj.ts("服务器连接异常");
											}
										}
									}
								});
						}
					}
				},new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
			// These calls run after the dialog was created with tc as its content.
			tc.wbj("20dp","20dp","20dp","20dp");
			tc.tszf("输入卡密");
			// Makes the back key and outside touches unable to dismiss the dialog, so it closes
			// only through one of its two buttons.
			adv.setCancelable(false);
		}
	}
	private void _xxbj15_onClick(View v) {
		// Unlike most handlers, this one and the xdbj9 click call gj.tz without checking
		// main.sfdl.
		gj.tz("wenjianguanliqi");
	}
	private void _xdbj10_onClick(View v) {
		Object sfdl=main.sfdl;
		if(!zf.dy(sfdl,"s")){
			gj.ts("Failure NO 未登录 ！");
			}else{gj.tz("llls");
		}
	}
	private void _xdbj9_onClick(View v) {
		gj.tz("appsz");
	}
	private boolean _xdbj9_onLongClick(View v) {
		Object sfdl=main.sfdl;
		if(zf.dy(sfdl,"s")){
			// lj and dz are parallel arrays, pairing the key "lj" with main.url.
			String []lj={"lj"};
			String []dz={main.url};
			gj.tz("WebViewActivity",lj,dz);
			// True reports the long press as handled. When the check fails, false leaves it
			// unhandled and no call is made.
			return true;
		}
		return false;
	}

}
