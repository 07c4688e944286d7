/*
 * Offers four moderation actions for one thread id. showPopWindows fills a popup list with four
 * fixed labels and, on a pick, passes the thread id and the picked position to tzcz. tzcz maps
 * position 0 to /?s=thread/set_state with state=0 or 1. Positions 1 and 2 map to /?s=thread/top
 * with type=on or off and top=1 or 2. Position 3 maps to /?s=thread/del with text read from bjk1.
 * Each request is made inside a Thread handed to gj.xc, and only when main.network_security() is
 * false. Its error and info fields go through a Runnable given to gj.jmxc and end at gj.ts.
 */
package com.galvivio;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.zengyu.popupwindowlist.PopupWindowList;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class tieziguanlifangfa extends iClass {
	public final tieziguanlifangfa lei = this;
	public final tieziguanlifangfa 类 = this;
	/**
	 * Created on the first showPopWindows call from that view's context and reused afterwards;
	 * only its anchor, items and listener are set again on each call.
	 */
	public PopupWindowList mPopupWindowList;

	public tieziguanlifangfa(AppInfo _appinfo) {
		super(_appinfo);
	}
	
	public void showPopWindows(View view, final Object tid) {
		// Positions 0 to 3 of this list are the actionType values tzcz branches on, so reordering
		// the list changes which request each label sends.
		List<String> dataList = new ArrayList<String>();
		dataList.add("锁定帖子");
		dataList.add("板块顶置");
		dataList.add("全站顶置");
		dataList.add("删除帖子");
		if (mPopupWindowList == null) {
			    mPopupWindowList = new PopupWindowList(view.getContext());
			}
		 
		mPopupWindowList.setAnchorView(view);
	    mPopupWindowList.setItemData(dataList);
	    mPopupWindowList.setModal(true);
	   	mPopupWindowList.show();
	    // The listener is replaced on every call, so a pick always uses the tid captured by the
	    // most recent showPopWindows call.
	    mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	        @Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				tzcz(tid, position);
				mPopupWindowList.hide();
			}
	    });
	}	
	
	/**
	 * Branches on actionType 0 to 3, and any other value sends nothing. Each branch only hands
	 * DialogInterface listeners to st.tc, and requests are made inside those listeners, so nothing
	 * is sent from tzcz itself.
	 */
	public void tzcz(final Object tid, final int actionType) {
		
		// tid is added by string conversion. A tid of 42 gives Referer=U/?t/42.html, with U
		// standing for main.url, and a null tid gives U/?t/null.html.
		final String Referers= "Referer=" + main.url + "/?t/" + tid + ".html";
		// Header pairs are written as name=value and joined by "||", with the Referer pair
		// appended last. Every request below uses this same string.
		final String headers = "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest||Origin=" + main.url + "||Sec-Fetch-Site=same-origin||Sec-Fetch-Mode=cors||Sec-Fetch-Dest=empty||" + Referers;
		if (actionType == 0) {
			// The first listener sends state=0 and the second sends state=1 to
			// /?s=thread/set_state; the third listener is empty.
			st.tc(null, "提示", "你或许需要?", "锁定帖子", "取消锁定", "取消操作", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									// Nothing is sent when main.network_security() returns true.
									if (!main.network_security()) {
										// Any Throwable from wl.hq or the JSON lookups is caught
										// and dropped, so in that case gj.ts is never reached.
										try {
											String[] parameter = {"id="+ tid, "state=0"};
											// wl.hq receives main.url plus the set_state path, the
											// id and state pairs, "utf-8", the shared header
											// string and two 20000 values. The string it returns
											// is parsed below.
											final String response = wl.hq(main.url + "/?s=thread/set_state", parameter, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json jsonZf = zf.json(response);
											JSONObject jsonObject = jsonZf.json;
											// error, info and response are final because the
											// Runnable passed to gj.jmxc captures them.
											final Object error = jsonZf.hq(jsonObject,"error");
											final Object info = jsonZf.hq(jsonObject,"info");
											gj.jmxc(new Runnable() {

												@Override
												public void run() {
													// error matching true under zf.dy is checked first
													// and passes info. Only otherwise does a response
													// matching null select the fixed text, and every
													// remaining case also passes info.
													if (zf.dy(error,true)) {
														gj.ts(info);
													} else if (zf.dy(response,null)) {
														gj.ts("服务器连接失败,请稍候再试");
													} else {
														gj.ts(info);
													}
												}
											});
										} catch (Throwable error) {
										} 
									} 
								} 
						});
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String[] parameter = {"id="+ tid, "state=1"};
											final String response = wl.hq(main.url + "/?s=thread/set_state", parameter, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json jsonZf = zf.json(response);
											JSONObject jsonObject = jsonZf.json;
											final Object error = jsonZf.hq(jsonObject,"error");
											final Object info = jsonZf.hq(jsonObject,"info");
											gj.jmxc(new Runnable() {

													@Override
													public void run() {
														if (zf.dy(error,true)) {
															gj.ts(info);
														} else if (zf.dy(response,null)) {
															gj.ts("服务器连接失败,请稍候再试");
														} else {
															gj.ts(info);
														}
													}
												});
										} catch (Throwable error) {
										} 
									} 
								} 
						});
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		} else if (actionType == 1) {
			// Same flow as the set_state branch, but against /?s=thread/top with top=1. The first
			// listener sends type=on, the second sends type=off, and the third is empty.
			st.tc(null, "提示", "你或许需要?", "板块顶置", "取消顶置", "取消操作", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String[] parameter = {"id="+ tid, "type=on", "top=1" };
											final String response = wl.hq(main.url + "/?s=thread/top", parameter, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json jsonZf = zf.json(response);
											JSONObject jsonObject = jsonZf.json;
											final Object error = jsonZf.hq(jsonObject,"error");
											final Object info = jsonZf.hq(jsonObject,"info");
											gj.jmxc(new Runnable() {

													@Override
													public void run() {
														if (zf.dy(error,true)) {
															gj.ts(info);
														} else if (zf.dy(response,null)) {
															gj.ts("服务器连接失败,请稍候再试");
														} else {
															gj.ts(info);
														}
													}
												});
										} catch (Throwable error) {
										} 
									} 
								} 
						});
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String[] parameter = {"id="+ tid, "type=off", "top=1" };
											final String response = wl.hq(main.url + "/?s=thread/top", parameter, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json jsonZf = zf.json(response);
											JSONObject jsonObject = jsonZf.json;
											final Object error = jsonZf.hq(jsonObject,"error");
											final Object info = jsonZf.hq(jsonObject,"info");
											gj.jmxc(new Runnable() {

													@Override
													public void run() {
														if (zf.dy(error,true)) {
															gj.ts(info);
														} else if (zf.dy(response,null)) {
															gj.ts("服务器连接失败,请稍候再试");
														} else {
															gj.ts(info);
														}
													}
												});
										} catch (Throwable error) {

										} 
									} 
								} 
						});
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		} else if (actionType == 2) {
			// Same as the top=1 branch, but with top=2 in both requests.
			st.tc(null, "提示", "你或许需要?", "全站顶置", "取消顶置", "取消操作", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String[] parameter = {"id="+ tid, "type=on", "top=2" };
											final String response = wl.hq(main.url + "/?s=thread/top", parameter, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json jsonZf = zf.json(response);
											JSONObject jsonObject = jsonZf.json;
											final Object error = jsonZf.hq(jsonObject,"error");
											final Object info = jsonZf.hq(jsonObject,"info");
											gj.jmxc(new Runnable() {

													@Override
													public void run() {
														if (zf.dy(error,true)) {
															gj.ts(info);
														} else if (zf.dy(response,null)) {
															gj.ts("服务器连接失败,请稍候再试");
														} else {
															gj.ts(info);
														}
													}
												});
										} catch (Throwable error) {
										} 
									} 
								} 
						});
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String[] parameter = {"id="+ tid, "type=off", "top=2" };
											final String response = wl.hq(main.url + "/?s=thread/top", parameter, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json jsonZf = zf.json(response);
											JSONObject jsonObject = jsonZf.json;
											final Object error = jsonZf.hq(jsonObject,"error");
											final Object info = jsonZf.hq(jsonObject,"info");
											gj.jmxc(new Runnable() {

													@Override
													public void run() {
														if (zf.dy(error,true)) {
															gj.ts(info);
														} else if (zf.dy(response,null)) {
															gj.ts("服务器连接失败,请稍候再试");
														} else {
															gj.ts(info);
														}
													}
												});
										} catch (Throwable error) {

										}
									} 
								} 
						});
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		} else if (actionType == 3) {
			// The delete prompt gets an xxbj set up through jm with scly.class and R.layout.scly.
			// The bjk1 text is read from it when the first listener fires.
			final xxbj dialogView = st.xxbj();
			dialogView.jm(new Class[]{scly.class}, new int[]{R.layout.scly});
			// This st.tc form takes a message, the xxbj, two labels and two listeners, and only
			// the first listener sends a request.
			st.tc(null, "删除操作提示\n是否确认当前操作?", dialogView, "确定删除", "取消", new DialogInterface.OnClickListener() {

	 				@Override
					public void onClick(DialogInterface dialog, int which) {
						// bjk1 is read inside onClick, before the Thread is made, so the worker
						// gets a fixed string. It is appended as scly= plus that text, so an empty
						// field gives just scly=.
						final String bjknr = st.bjk(dialogView,R.id.bjk1).zf();  
						gj.xc(new Thread() { 
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String[] parameter = {"id="+ tid, "scly=" + bjknr };
											// Uses /?s=thread/del with the id and scly pairs, and
											// the result is handled the same way as in the other
											// branches.
											final String response = wl.hq(main.url + "/?s=thread/del", parameter, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json jsonZf = zf.json(response);
											JSONObject jsonObject = jsonZf.json;
											final Object error = jsonZf.hq(jsonObject,"error");
											final Object info = jsonZf.hq(jsonObject,"info");
											gj.jmxc(new Runnable() {

													@Override
													public void run() {
														if (zf.dy(error,true)) {
															gj.ts(info);
														} else if (zf.dy(response,null)) {
															gj.ts("服务器连接失败,请稍候再试");
														} else {
															gj.ts(info);
														}
													}
												});
										} catch (Throwable error) {
										}
									} 
								} 
						});
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		} 
	}	
}
