/*
 * Shows a forum user's profile screen, for the user named by index.user. onCreate builds a
 * three-page pager for profile, posts and replies, with tabs, and sets up the two post lists. It
 * then passes a Thread to gj.xc that loads the user's HTML page and the JSON user API, and hands
 * the parsed values to Runnables given to gj.jmxc, which fill the header, badges and profile page.
 * The field listeners lead to openChat, toggleFollow, openManageDialog and the back handler;
 * _$_viewAutomaticSettingEvent attaches them and then calls __layoutIsLoaded. The uid and avatar
 * fields are written by the loading thread and read later by the chat, follow and management
 * requests.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kg;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xlsxkj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONObject;

import xg.db;

public class chakanziliao extends iActivity {
    /**
     * Static, so every new instance's onCreate replaces it; it holds the adapter of the posts list
     * found in sz[1].
     */
    public static v7lb.UserAdapter v7lbspq;
    /**
     * Also static and also looked up inside the posts page, sz[1].
     */
    public static xlsxkj xlsxkj;
    public static int pae = 0;
    /**
     * Reset to 1 at the start of every onCreate, whatever an earlier instance left in it.
     */
    public static int zltzsl = 1;
    public static boolean listd = false;
    /**
     * lei and 类 both refer to this instance; onCreate uses lei for the tab indicator lookup.
     */
    public final chakanziliao lei = this;
    public final chakanziliao 类 = this;
    /**
     * Adapter of the replies list in sz[2]; hf adds its rows.
     */
    public v7lb.UserAdapter hfv7lbspq;
    /**
     * Background image path taken from the profile page; the Runnables rewrite it in place before
     * it is shown in tx1.
     */
    public Object imgbackgg=null;
    /**
     * Root views of the three pages, in the order of the class and layout arrays given to hdct.jm:
     * profile, posts, replies. Every sz index below depends on that order.
     */
    public View[] sz=null;
    /**
     * Set from data.data.uid of the user API. Until that has happened, the "uid=" + uid form
     * fields in the follow, chat and management requests hold the text "null".
     */
    public Object uid=null;
    /**
     * Taken from data.data.avatar.a; shown in tx14 and tx4 and sent to the chat screen under the
     * key xxtx.
     */
    public Object avatar=null;
    public Object dzanname=null;
    /**
     * Text read from the icon section of the user menu. It is replaced by "0" when zf.dy(tdnianl,
     * null) holds, and is shown in wb11 on the profile page.
     */
    public Object tdnianl=null;

	/**
	 * Registered on the app bar yylbj1 in _$_viewAutomaticSettingEvent.
	 */
	private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
		@Override
		public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
			handleOffsetChanged(appBarLayout, verticalOffset);
		}
	};

	/**
	 * Attached to xxbj9, the user-management entry.
	 */
	private View.OnClickListener switchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			openManageDialog(v);
		}
	};

	/**
	 * Attached to xxbj7, which is hidden on the own profile.
	 */
	private View.OnClickListener followClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFollow(v);
		}
	};

	/**
	 * Attached to the image view tx12.
	 */
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackClicked(v);
		}
	};

	/**
	 * Attached to the card kp5, which is hidden on the own profile.
	 */
	private View.OnClickListener chatClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			openChat(v);
		}
	};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindViewEvents, which looks up kp5, tx12, xxbj7, xxbj9 and yylbj1 and
        // calls methods on the result of each lookup.
        setContentView(R.layout.chakanziliao);
        bindViewEvents();
        int _quanxz=xt.pm().ztl;
        xt.pm().ztl(true);
        // "#00000000" is an ARGB colour with alpha 0, meaning fully transparent.
        xt.pm().ztl("#00000000",1);
        String wjzz=wj.dqwb("$user.txt");
        // own profile: no follow or chat buttons
        if (zf.dy(wjzz,index.user)) {
			st.xxbj(R.id.xxbj7).kjd("gone");
			st.kp(R.id.kp5).kjd("gone");

        }
        zltzsl = 1;
		hdct hdc = st.hdct(R.id.hdct1);
		// The classes and layouts pair up by index. Their order fixes which page is sz[0], sz[1]
		// and sz[2], and must match the tab labels below.
		sz = hdc.jm(new Class[]{tadeziliao.class, tadetiezi.class, tadehuifu.class},
				new int[]{R.layout.tadeziliao, R.layout.tadetiezi, R.layout.tadehuifu});
		MagicIndicator magicIndicator =
				(MagicIndicator) lei.findViewById(R.id.xg7);
		// Labels for the profile, posts and replies tabs, in the same order as the pages.
		String[] listArray = new String[]{"资料", "帖子", "回复"};
		db.xg6(magicIndicator,
				hdc.st, listArray, chakanziliao.this);
        xlsxkj = st.xlsxkj(sz[1],R.id.xlsxkj1);
		v7lbspq = st.v7lb(sz[1],R.id.v7lb1)
				.v7lbspq(tdtzlist.class, R.layout.tdtzlist);
		// The posts adapter is handed to plff, built with _APPINFO; nothing else in this class
		// fills it.
		new plff(_APPINFO).pl(v7lbspq);
        // The same id v7lb1 is looked up inside sz[2], so this is a separate list from the posts
        // list in sz[1].
        hfv7lbspq=st.v7lb(sz[2],R.id.v7lb1).v7lbspq(tadehuifulist.class,R.layout.tadehuifulist);
        hf(hfv7lbspq);
		gj.xc(new Thread(){
			@Override
			public void run(){
				// Every network call in this class runs only when main.network_security() returns
				// false. When it returns true the branch is empty, and the loading view xxbjjz is
				// never hidden.
				if(main.network_security()){
				}
				else{
					// Plugin.zip is copied out and handed to wj.jy with "$" before any background
					// path is built on "$" further down.
					wj.fz("@Plugin.zip","/storage/emulated/0/芥末社区/Plugin.zip");
                    wj.jy("/storage/emulated/0/芥末社区/Plugin.zip","$");
                    String url= main.url+"/u/"+ index.user+".html";
					// Header fields are written as name=value and joined with "||". The same
					// string is sent by hf.
					String headers="User-Agent="+"jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36"+ "||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
					String response =wl.hq(url,null,"utf-8",null,true,headers,20000,20000,null);
					// Every marker passed to zf.qc below is written without double quotes, e.g.
					// <div class=user_ipc>, to match the response text produced here.
					String html=zf.th(response,"\"","");
					try{
						String ipcSection=zf.qc(html,"<div class=user_ipc>","<div class=user_info>");
						imgbackgg=zf.qc(ipcSection,"<div style=background-image:url(","); class=forum_thread_header>");
						// Both plugin path forms, with and without a leading slash, are tested.
						// Only a path that matches neither is shown as it stands, minus its query
						// part.
						if(!zf.ckt(imgbackgg,"/Plugin/nd_user_img/")&&!zf.ckt(imgbackgg,"Plugin/nd_user_img/")){
							String query="?"+zf.qc(imgbackgg,"?",null);
							imgbackgg=zf.th(imgbackgg,query,"");
							imgbackgg=zf.qctwkg(imgbackgg);
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										st.tx(R.id.tx1).tx(imgbackgg);
									}
								});
						}
						else{
							// plugin backgrounds are read from the unpacked Plugin.zip under "$"
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										imgbackgg=zf.th(imgbackgg,"/P","P");
										imgbackgg="$"+imgbackgg;
										// Unlike the first branch, the query part is removed here
										// only when the path contains "?r=".
										if(zf.cz(imgbackgg,"?r=")){
											String query="?"+zf.qc(imgbackgg,"?",null);
											imgbackgg=zf.th(imgbackgg,query,"");
											imgbackgg=zf.qctwkg(imgbackgg);
										}
										st.tx(R.id.tx1).tx(imgbackgg);
									}
								});
						}
						// Group name: the text after ";>" inside the section marked by the
						// user-group comment.
						String groupSection=zf.qc(html,"<!-- 用户组 -->","</span>");
						final String useryhz=zf.qc(groupSection,";>",null);
						String menuSection=zf.qc(html,"<div class=user_menu>",null);
						String levelSection=zf.qc(menuSection,"<!-- 等级 -->","</span>");
						// Level number: the text after ";>Lv." in the level section of the user
						// menu.
						final String userlv=zf.qc(levelSection,";>Lv.",null);
						String friendSection=zf.qc(html,"<a href=javascript:; class=actionsheet-item onclick=friend(","onclick=open_lt('");
						// Label of the friend action in the page's action sheet; it is shown in
						// wb8, the follow button text.
						final String sfgzuser=zf.qc(friendSection,",this)>","</a>");
						String iconSection=zf.qc(menuSection,"<i class=iconfont icon","</i>");
						tdnianl=zf.qc(iconSection,">",null);
						// Second request: the user API with fields user and type=index, the same
						// request openChat sends to read friend_state.
						String[] data=new String[]{"user="+ index.user,"type=index"};
						url= main.url+"/api/user.html/multipart/form-data";
						response =wl.hq(url,data,"utf-8",null,true);
						final zf.json j=zf.json(response);
						// Values sit two levels deep, under data.data, in the API response.
						Object portion=j.hq(j.json,"data");
						Object qx=j.hq(portion,"data");
						Object avatarInfo=j.hq(qx,"avatar");
						avatar=j.hq(avatarInfo,"a");
						final Object user=j.hq(qx,"user");
						final Object ps=j.hq(qx,"ps");
						final Object gold=j.hq(qx,"gold");
						final Object follow=j.hq(qx,"follow");
						final Object fans=j.hq(qx,"fans");
						final Object threads=j.hq(qx,"threads");
						uid=j.hq(qx,"uid");
						Object eml=j.hq(qx,"email");
						// The email with a fixed domain suffix removed; it is shown in wb8 of the
						// profile page and used as uin in the card link.
						final String email=zf.th(eml,"@qq.com","");
						final Object city=j.hq(qx,"city");
						final Object sex=j.hq(qx,"sex");
						final Object gid=j.hq(qx,"gid");
						// All view updates share one try block. If, say, gold is null,
						// String.valueOf gives "null" and Double.parseDouble throws, so every
						// later update is skipped, including hiding xxbjjz.
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									try{
									// A badge appears for more than 10000 gold. Exactly 10000 does
									// not qualify, because the test is strict.
									if(Double.parseDouble(String.valueOf(gold))>Double.parseDouble("10000")){
										st.tx(R.id.tx18).kjd("visible");										
									}
									if(zf.dy(sex,"1")){
										st.tx(R.id.tx5).kjd("visible");
										st.tx(R.id.tx5).tx("@ic_trend_gender_male.png");
									}
									else if(zf.dy(sex,"2")){
										st.tx(R.id.tx5).kjd("visible");
										st.tx(R.id.tx5).tx("@ic_trend_gender_female.png");
									}
									final tx tx8=st.tx(R.id.tx8);
									// Badge tiers by uid: below 500 gives big_3, 500 to 1000
									// exclusive gives big_2, 1000 to 2500 exclusive gives big_1.
									// Because every bound is strict, uid 500, uid 1000 and
									// anything from 2500 up get no badge.
									if(Double.parseDouble(String.valueOf(uid))<Double.parseDouble("500")){
										tx8.kjd("visible");
										tx8.tx("@ic_knight_big_3.png");
									}
									else if(Double.parseDouble(String.valueOf(uid))>Double.parseDouble("500")&&Double.parseDouble(String.valueOf(uid))<Double.parseDouble("1000")){
										tx8.kjd("visible");
										tx8.tx("@ic_knight_big_2.png");
									}
									else if(Double.parseDouble(String.valueOf(uid))>Double.parseDouble("1000")&&Double.parseDouble(String.valueOf(uid))<Double.parseDouble("2500")){
										tx8.kjd("visible");
										tx8.tx("@ic_knight_big_1.png");
									}
									// tx3 gets a default image but becomes visible only when the
									// group name is empty or equals the signature; in that case
									// the group text wb6 is hidden.
									final tx tx3=st.tx(sz[0],R.id.tx3);
									final wb wb6=st.wb(sz[0],R.id.wb6);
									tx3.tx("@831147c1cd1.png");
									wb6.zf(useryhz);
									// Any group name containing "版主" also turns on tx17.
									if(zf.cz(useryhz,"版主")){
										final tx tx17=st.tx(R.id.tx17);
									    tx17.kjd("visible");
									}
									if(zf.dy(useryhz,"")||zf.dy(useryhz,ps)){
										wb6.kjd("gone");
										tx3.kjd("visible");
									}
									if(zf.dy(ps,"")){
										st.wb(R.id.wb3).zf("这家伙暂时还没有签名...");
									}
									else{
										st.wb(R.id.wb3).zf(ps);
									}
									// Only the first matching branch sets the level tag. A level
									// of "10" reaches the last branch only if every earlier test
									// fails for it.
									if(zf.dy(userlv,"1")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_1.webp");
									}
									else if(zf.cz(userlv,"2")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_2.webp");
									}
									else if(zf.cz(userlv,"3")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_3.webp");
									}
									else if(zf.cz(userlv,"4")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_4.webp");
									}
									else if(zf.cz(userlv,"5")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_5.webp");
									}
									else if(zf.cz(userlv,"6")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_6.webp");
									}
									else if(zf.cz(userlv,"7")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_7.webp");
									}
									else if(zf.cz(userlv,"8")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_8.webp");
									}
									else if(zf.cz(userlv,"9")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_9.webp");
									}
									else if(zf.cz(userlv,"10")){
										st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_10.webp");
									}
									// The two thread tests are independent, so 150 threads shows
									// both tx6 and tx7, while 80 shows only tx6.
									if(Double.parseDouble(String.valueOf(threads))>Double.parseDouble("50")){
										final tx tx6=st.tx(R.id.tx6);
										tx6.kjd("visible");
									}
									if(Double.parseDouble(String.valueOf(threads))>Double.parseDouble("100")){
										final tx tx7=st.tx(R.id.tx7);
										tx7.kjd("visible");
									}
									if(Double.parseDouble(String.valueOf(fans))>Double.parseDouble("15")){
										final tx tx10=st.tx(R.id.tx10);
										tx10.kjd("visible");
									}
									// Group ids map to badges: 10 or 7 shows tx11, 1 shows tx9 and
									// tx16, and 5 shows tx19.
									if(zf.dy(gid,"10")||zf.dy(gid,"7")){
										final tx tx11=st.tx(R.id.tx11);
										tx11.kjd("visible");
									}
									if(zf.dy(gid,"1")){
										st.tx(R.id.tx9).kjd("visible");
										st.tx(R.id.tx16).kjd("visible");
									}
									if(zf.dy(gid,"5")){
										final tx tx19=st.tx(R.id.tx19);
										tx19.kjd("visible");
									}
									if(zf.dy(tdnianl,null)){
										tdnianl="0";
									}
									String wjzzz=wj.dqwb("$wduid.txt");
									// Compares the loaded uid with the id stored in $wduid.txt
									// and, on a match, passes "8" to kjd for xxbj8 and tx15.
									if(zf.dy(uid,wjzzz)){
										st.xxbj(R.id.xxbj8).kjd("8");
										st.tx(R.id.tx15).kjd("8");
									}
									st.tx(R.id.tx14).tx(avatar);
									st.tx(R.id.tx4).tx(avatar);
									st.wb(R.id.wb9).zf(user);
									st.wb(R.id.wb2).zf(user);
									st.wb(R.id.wb8).zf(sfgzuser);
									// Each count is shown with its label appended, e.g. threads 12
									// becomes "12 动态".
									st.wb(R.id.wb4).zf(threads+" 动态");
									st.wb(R.id.wb5).zf(follow+" 关注");
									st.wb(R.id.wb6).zf(fans+" 粉丝");
									st.wb(R.id.wb7).zf(gold+" 喵爪");
									st.wb(sz[0],R.id.wb2).zf(uid);
									st.wb(sz[0],R.id.wb8).zf(email);
									st.wb(sz[0],R.id.wb11).zf(tdnianl);
									st.wb(sz[0],R.id.wb10).zf(city);
									// The loading view is hidden only after every update above has
									// succeeded.
									st.xxbj(R.id.xxbjjz).kjd("gone");
									st.xdbj(sz[0],R.id.xdbj4).sj.dj(new View.OnClickListener(){
											@Override
											public void onClick(View v){
												// The link is opened through ACTION_VIEW with the
												// email-derived value as uin.
												String zzqq="mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin="+email;
												startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(zzqq)));
											}
										});
									}
									catch(Throwable e){};
								}
							});
					}
					catch(Throwable e){};
				}
			}
		});
    }

	@Override
	public void __layoutIsLoaded(Activity _activity, View _rootView){
		// The management entry is considered only when main.sfdl equals "s".
		Object loginState = main.sfdl;
		// management entry only for logged-in users of group 1
		if (zf.dy(loginState, "s")) {
			// Integer.parseInt throws NumberFormatException if $wdgid.txt does not hold a plain
			// integer. Nothing here catches it, and this runs from onCreate through
			// bindViewEvents.
			if (Integer.parseInt(wj.dqwb("$wdgid.txt")) == 1) {
				gj.jmxc(new Runnable(){
						@Override
						public void run(){
							st.xxbj(R.id.xxbj9).kjd("0");
						}
					});
			}
		}
    }

	private void openChat(View v) {
		// friend_state is read fresh from the user API on each tap, not taken from the profile
		// load.
		String[] data=new String[]{"user="+index.user,"type=index"};
		String url= main.url+"/api/user.html/multipart/form-data";
		gj.xc(new Thread(){
			@Override
			public void run() {
				if(main.network_security()){
				}
				else{
					String response = wl.hq(url, data, "utf-8", null, true);
					zf.json json = zf.json(response);
					Object portion = json.hq(json.json, "data");
					portion = json.hq(portion, "data");
					final Object state = json.hq(portion, "friend_state");
					// private chat requires following the other user first
					if (zf.dy(state,false)) {
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									// Confirming posts uid to friend_state.html, the same endpoint
									// toggleFollow uses. Only a reply containing "添加成功" updates
									// the follow label and opens the chat; anything else shows a
									// retry hint.
									AlertDialog tc=st.tc(null, "私聊功能需要关注对方，是否继续？", "ps:下次与他(她)聊天则不会弹出此窗口", "发起私聊", "取消", new DialogInterface.OnClickListener(){
											@Override
											public void onClick(DialogInterface dialogInterface, int which)
											{
												String url= main.url+"/friend/friend_state.html";
												String[] data = new String[]{"uid="+uid};
												gj.xc(new Thread(){
													@Override
													public void run() {
														if(main.network_security()){
														}
														else{
															String response = wl.hq(url, data, "utf-8", null, true);

															final JSONObject json = zf.json(response).json;
															gj.jmxc(new Runnable() {
																@Override
																public void run() {
																	if (zf.cz(json, "添加成功")) {
																		st.wb(R.id.wb8).zf("取消关注");
																		String[] strings={"uid","xxtx","xxuser"};
																		// Keys and values pair by position: uid with uid,
																		// xxtx with avatar, xxuser with index.user. The same
																		// arrays are used in the direct branch.
																		Object[] objects={uid,avatar,index.user};
																		gj.tz(liaotian.class,strings,objects);
																	} else {
																		gj.ts("请稍候再试一下叭");
																	}
																}});
														}
													}
												});
											}
										}, new DialogInterface.OnClickListener(){
											@Override
											public void onClick(DialogInterface dialogInterface, int which)
											{
											}
										});
									// Not cancelable, so the dialog closes only through one of its
									// two buttons.
									tc.setCancelable(false);
									tc.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
								}
							});
					} else {
						String[] strings={"uid","xxtx","xxuser"};
						Object[] objects={uid,avatar,index.user};
						gj.tz(liaotian.class,strings,objects);
					}
				}
			}
		});
	}

	private void onBackClicked(View v) {
		gj.gb();
	}

	/**
	 * One endpoint serves both follow and unfollow; the reply text decides the result. "添加成功"
	 * means now followed and "删除" means removed, and either one updates the wb8 label. It uses a
	 * plain User-Agent and 10000 ms timeouts.
	 */
	private void toggleFollow(View v) {
		String url= main.url+"/friend/friend_state.html";
		String[] data = new String[]{"uid="+uid};
		gj.xc(new Thread(){
			@Override
			public void run() {
				if(main.network_security()){
				}
				else{
					String response = wl.hq(url, data, "utf-8",
							null, true, "User-Agent=jmbbs", 10000, 10000, null);

					final JSONObject json = zf.json(response).json;
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							if (zf.cz(json, "添加成功")) {
								gj.ts("关注成功");
								st.wb(R.id.wb8).zf("取消关注");
							} else if (zf.cz(json, "删除")) {
								gj.ts("删除成功");
								st.wb(R.id.wb8).zf("加关注");
							} else {
								gj.ts("请稍候再试一下叭");
							}
						}});
				}
			}
		});
	}

	/**
	 * Loads the user's post page at /?u/<user>/post.html and splits the g-view section at each
	 * timeline item. It adds one adapter row per item whose reply text lt is not null, then calls
	 * sx once after the loop.
	 */
	public void hf(final v7lb.UserAdapter adapter){
		final String url= main.url+"/?u/"+ index.user+"/post.html";
		 gj.xc(new Thread(){
				@Override
				public void run() {
					if(main.network_security()){
					}
					else{
						String headers = "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36" + "||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
						// The form data here is an empty string, where other requests pass an
						// array or null.
						String response = wl.hq(url, "", "utf-8", null, true, headers, 20000, 20000, null);
						String html = zf.th(response, "\"", "");
						try {
							String hq = zf.qc(html, "<div class=g-view>", "</section>");
							String[] tdqb = zf.fg(hq, "<li class=yd-timeline-item>");
							for (String item : tdqb) {
								String tpdz = zf.qc(item, "<img src=", " style=width");
								String time = zf.qc(item, "<p style=margin-top: 10px;>", " <a href=");
								String nc = zf.qc(item, "data-pjax style=color: #0d6fbd;font-size: 14px;>", "</a>");
								// The thread id is the text between a /?t/ link on main.url and
								// ".html"; it fills the column given id -1.
								String zzdz = zf.qc(item, "<a href=" + main.url + "/?t/", ".html");
								String lt = zf.qc(item, "<p style=margin-top: 10px;padding: 8px 5px;background: #f7f7f7;border-radius: 5px;>", "</p>");
								tpdz = zf.qctwkg(tpdz);
								time = zf.qctwkg(time);
								nc = zf.qctwkg(nc);
								// The "#MP4-#" tag becomes a coloured 【视频】 label. The "(html)"
								// prefix added to nc when the row is built goes with this markup.
								nc = zf.th(nc, "#MP4-#", "<font color=#E77471>【视频】</font>");
								zzdz = zf.qctwkg(zzdz);
								lt = zf.qctwkg(lt);
								if (zf.dy(lt, null)) {

								} else {
									adapter.j(new int[]{-1, R.id.tx1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4},
											new Object[]{zzdz, tpdz, index.user, time, lt, "(html)" + nc});
								}
							}
							// sx runs once after all rows have been added; an exception while
							// parsing skips it, so no rows are shown.
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										adapter.sx();
									}
								});
						}
						catch (Throwable e) {
						};
					}
				}
			});
    }

	/**
	 * Shows a dialog with two switches built from the guanli layout. A type=cxzt query sets each
	 * switch on when ban_login or ban_post is "0". Tapping ban sends type=login and tapping lock
	 * sends type=post; each switch is then set on only when the returned state equals 0.
	 */
	private void openManageDialog(View v) {
		xxbj base=st.xxbj();
		base.jm(new Class[]{guanli.class},new int[]{R.layout.guanli});
		st.tc(null, "用户管理", base).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
		final kg ban=st.kg(base,R.id.kg1);
		final kg lock=st.kg(base,R.id.kg2);
		gj.xc(new Thread(){
			@Override
			public void run(){
				if(main.network_security()){
				}
				else{
					String url= main.url+"/api/ajax_user_switch.html";
					String[] data = new String[]{"uid="+uid,"type=cxzt"};
					String headers="User-Agent=jmbbs";
					// Management calls wait up to 50000 ms, longer than the other requests.
					String response= wl.hq(url, data, "utf-8", null,true ,headers ,50000, 50000, null);;
					try {
						zf.json j = zf.json(response);
						final Object ban_login = j.hq(j.json, "ban_login");
						final Object ban_post = j.hq(j.json, "ban_post");
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									if(zf.dy(ban_login,"0")){
										ban.xzzt(true);
									}
									else{
										ban.xzzt(false);
									}
									if(zf.dy(ban_post,"0")){
										lock.xzzt(true);
									}
									else{
										lock.xzzt(false);
									}
								}
							});
					}
					catch(Throwable e){};
				}
			}
		});
		ban.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					gj.xc(new Thread(){
							@Override
							public void run(){
								String url= main.url+"/api/ajax_user_switch.html";
								String[] data = new String[]{"uid="+uid,"type=login"};
								String headers="User-Agent=jmbbs";
								String response= wl.hq(url, data, "utf-8", null,true ,headers ,50000, 50000, null);;
								try {
									zf.json j = zf.json(response);
									// The error value is read but not kept; only state decides the
									// switch.
									j.hq(j.json, "error");
									final Object state = j.hq(j.json, "state");
									gj.jmxc(new Runnable(){
											@Override
											public void run(){
												// Here state is compared with the integer 0, while
												// the query response above is compared with the
												// string "0".
												if(zf.dy(state,0)){
													ban.xzzt(true);
												}
												else{
													ban.xzzt(false);
												}
											}
										});
								}
								catch(Throwable e){};
							}
						});
				}
			});
		// Same flow as the ban switch, but with type=post, and it drives the lock switch.
		lock.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					gj.xc(new Thread(){
							@Override
							public void run(){
								String url= main.url+"/api/ajax_user_switch.html";
								String[] data = new String[]{"uid="+uid,"type=post"};
								String headers="User-Agent=jmbbs";
								String response= wl.hq(url, data, "utf-8", null,true ,headers ,50000, 50000, null);;
								try {
									zf.json j = zf.json(response);
									j.hq(j.json, "error");
									final Object state = j.hq(j.json, "state");
									gj.jmxc(new Runnable(){
											@Override
											public void run(){
												if(zf.dy(state,0)){
													lock.xzzt(true);
												}
												else{
													lock.xzzt(false);
												}
											}
										});
								}
								catch(Throwable e){};
							}
						});
				}
			});
	}

	/**
	 * verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
	 * collapses. At -700 the compact bar kp4 and title wb9 show and xdbj1 hides; at -600 the
	 * reverse happens.
	 */
	private void handleOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// header scrolled away: show the compact title bar instead
		if (verticalOffset < -666) {
			st.xdbj(R.id.xdbj1).kjd("invisible");
			st.kp(R.id.kp4).kjd("visible");
			st.wb(R.id.wb9).kjd("visible");
		} else {
			st.xdbj(R.id.xdbj1).kjd("visible");
			st.kp(R.id.kp4).kjd("invisible");
			st.wb(R.id.wb9).kjd("invisible");
		}
	}

	/**
	 * Passing null as the view makes the lookups work against the activity itself.
	 */
	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * __layoutIsLoaded is called last, after the four click listeners and the offset listener are
	 * attached.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View vp)
	{
		CardView kp5 = (CardView) findViewById(activity, vp,R.id.kp5);
		kp5.setOnClickListener(chatClickListener);
		ImageView tx12 = (ImageView) findViewById(activity, vp,R.id.tx12);
		tx12.setOnClickListener(backClickListener);
		LinearLayout xxbj7 = (LinearLayout) findViewById(activity, vp,R.id.xxbj7);
		xxbj7.setOnClickListener(followClickListener);
		LinearLayout xxbj9 = (LinearLayout) findViewById(activity, vp,R.id.xxbj9);
		xxbj9.setOnClickListener(switchClickListener);
		AppBarLayout yylbj1 = (AppBarLayout)findViewById(activity, vp,R.id.yylbj1);
		yylbj1.addOnOffsetChangedListener(offsetChangedListener);
		__layoutIsLoaded(activity, vp);
	}
}
