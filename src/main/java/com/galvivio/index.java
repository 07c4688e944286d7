/*
 * Drives the main screen of a forum client: a four-page pager (home feed, boards, messages,
 * profile) whose page roots live in ymgl, and every later lookup picks a page by its index there.
 * Most data is fetched from pages and JSON under main.url inside Threads handed to gj.xc. It is
 * parsed into v7lb or lbs adapters, and sx() is then called inside Runnables handed to gj.jmxc.
 * Login state is read from main.sfdl, where "s" gates posting, profile loading and the
 * followed-posts list. Methods share state through fields: sydate stores syhomedate and advances
 * pae, which the boards page and paging reuse, and onActivityResult sets realPath and tc2 before
 * upload reads them.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airsaid.pickerviewlibrary.CityPickerView;
import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.airsaid.pickerviewlibrary.TimePickerView;
import com.bumptech.glide.Glide;
import com.codingending.popuplayout.PopupLayout;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.lumyuan.lt.seven.Widget.BlurView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.v5.tool.fn_v7lb;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.lbs;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.ArrayList;
import java.util.List;

import me.leolin.badger.helper.ShortcutBadger;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import ts.TipToast;

import xg.db;

/**
 * Activity for the index layout. It overrides iActivity's _$_viewAutomaticSettingEvent and
 * __layoutIsLoaded hooks and keeps many widgets, adapters and counters in static fields, so a
 * newer instance overwrites what an older one stored and other classes can read them as index.xxx.
 */
public class index extends iActivity {

	/**加载index.index.xml布局文件*/
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);

		setContentView(R.layout.index);
		// _$_viewAutomaticSettingEvent must come after setContentView because it looks up the tab,
		// pager, tool and cover views in R.layout.index and attaches listeners to them. If an id
		// were missing, the cast result would be null and the setter call would throw.
		_$_viewAutomaticSettingEvent();
		// %1$tH is Java's zero-padded hour-of-day conversion, 00 to 23, so parseInt yields 0..23.
		// For example "14" becomes 14 and selects R.raw.z, and "07" selects R.raw.q. The final
		// else also uses R.raw.w, so any other value gets the evening resource.
		int time = Integer.parseInt(xt.sj("%1$tH"));
		if (time >= 0 && time < 12) {
			gj.mtbf(R.raw.q).ks();
		} else if (time >= 12 && time < 18) {
			gj.mtbf(R.raw.z).ks();
		} else if (time >= 18 && time < 24) {
			gj.mtbf(R.raw.w).ks();
		} else {
			gj.mtbf(R.raw.w).ks();
		}

		// The receiver listens for screen off, screen on and unlock broadcasts. It is registered
		// here and unregistered in onDestroy with the same screenOnOffReceiver instance; Android
		// throws IllegalArgumentException when a receiver that was never registered is
		// unregistered, so these two calls must stay paired.
		final IntentFilter theFilter = new IntentFilter();
		/** 屏幕灭屏广播 */
		theFilter.addAction("android.intent.action.SCREEN_OFF");
		/** 屏幕亮屏广播 */
		theFilter.addAction("android.intent.action.SCREEN_ON");
		/** 屏幕解锁广播 */
		theFilter.addAction("android.intent.action.USER_PRESENT");
		/**启动广播接收器*/
		screenOnOffReceiver = new OnePixelReceiver();
		registerReceiver(screenOnOffReceiver, theFilter);/*注册实例*/

		//工具箱弹窗
		popupLayout = PopupLayout.init(lei, R.layout.gongjuxiang);
		//主题色
		int zt = xt.pm().ztl;
		// zt is read before ztl("#00000000", 1) is applied, so it keeps the colour that held
		// before this call. That saved value is passed to wbjsb on the home, boards and find
		// headers below; reading it after this call would hand them the new value instead.
		xt.pm().ztl("#00000000", 1);//修改状态栏颜色

		// wj.fz is given "@Plugin.zip" and a path on shared storage, and wj.jy is then given that
		// same path and "$". The background sheet later lists "$Plugin/nd_user_img/img/", so it
		// depends on what these two calls leave under "$".
		wj.fz("@Plugin.zip", "/storage/emulated/0/芥末社区/Plugin.zip");
		wj.jy("/storage/emulated/0/芥末社区/Plugin.zip", "$");

		//加载index.index.xml布局文件中的ID为1的hdct组件
		hdct = st.hdct(R.id.hdct1);

		// The class array and the layout array are paired by position, and their order fixes ymgl:
		// index 0 is the home root, 1 bbs, 2 find and 3 my. Every st.xxx(ymgl[n], …) lookup, the
		// tab handlers onTab1Click to onTab4Click and onMainPageSelected's test for position 1
		// rely on this order. Reordering either array means updating all of them.
		ymgl = hdct.jm(new Class[]{home.class, bbs.class, find.class, my.class}, new int[]{R.layout.home, R.layout.bbs, R.layout.find, R.layout.my});
		//加载index.home.xml布局文件中的ID为2的xdbj组件
		st.xdbj(ymgl[0], R.id.xdbj2).wbjsb(zt);
		//加载index.find.xml布局文件中的ID为8的xxbj组件
		findEmptyView = st.xxbj(ymgl[2], R.id.xxbj8);

		// The find and bbs headers receive the same saved colour zt as the home header.
		st.xxbj(ymgl[2], R.id.xxbj2).wbjsb(zt);
		st.xxbj(ymgl[1], R.id.xxbj5).wbjsb(zt);
		// The find page's xxbj5 calls indextcgg on every tap, whatever "$tcgb" or "$lsgg" hold, so
		// the announcement can always be reopened from here.
		st.xxbj(ymgl[2], R.id.xxbj5).sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				indextcgg();
			}
		});

		// homehd is a second hdct nested inside the home page. fragments holds its four page roots
		// in the order of the class array, and the feed code below uses fragments[0]. The
		// MagicIndicator set up further down labels these pages with four tab names, so the counts
		// must match.
		homehd = st.hdct(ymgl[0], R.id.homehdct);
		View[] fragments = homehd.jm(new Class[]{ListScrollActivity.class, b.class, c.class, d.class}, new int[]{R.layout.a, R.layout.b, R.layout.c, R.layout.d});

		bbsEmptyView = st.xxbj(ymgl[1], R.id.xxbj6);
		// The bbs page's tx3 opens a bottom sheet menu. Each card that needs login compares
		// main.sfdl with "s"; on failure it passes the not-logged-in text to gj.ts and leaves the
		// sheet open.
		st.tx(ymgl[1], R.id.tx3).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					final BottomSheetDialog sheet = new BottomSheetDialog(lei);
					View sheetView = sheet.getLayoutInflater().inflate(R.layout.menu, null);
					sheet.setContentView(sheetView);
					sheet.show();
					// The design_bottom_sheet container is fetched from the sheet's window after
					// show(), and its background is made transparent so only the inflated menu
					// layout's own background remains.
					sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

					wb wb5 = st.wb(sheetView, R.id.wb5);
					wb5.bwxgys("#ffffffff");
					wb5.sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View p1)
							{
								gj.zt(100);
								sheet.dismiss();
							}
						});
					st.xxbj(sheetView, R.id.xxbj5).sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View p1)
							{
								// Unlike the other entries, xxbj5 calls gj.tz("post_write") with
								// no login check and without dismissing the sheet.
								gj.tz("post_write");
							}
						});
					kp kp2 = st.kp(sheetView, R.id.kp2);
					kp2.sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View p1)
							{
								if (!zf.dy(main.sfdl, "s")) {
									gj.ts("Failure NO 未登录 ！");
								} else {
									sheet.dismiss();
									gj.tz("release");
								}
							}
						});
					// A long press on kp2 passes the same login check and then calls
					// gj.tz("webfatie") instead of "release".
					kp2.sj.cpca(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View p1) {
								if (!zf.dy(main.sfdl, "s")) {
									gj.ts("Failure NO 未登录 ！");
								} else {
									sheet.dismiss();
									gj.tz("webfatie");
								}
								return false;
							}
						});
					kp kp3 = st.kp(sheetView, R.id.kp3);
					kp3.sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View p1)
							{
								if (!zf.dy(main.sfdl, "s")) {
									gj.ts("Failure NO 未登录 ！");
								} else {
									sheet.dismiss();
									gj.tz("qiandao");
								}
							}
						});
					kp kp4 = st.kp(sheetView, R.id.kp4);
					kp4.sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View p1)
							{
								if (!zf.dy(main.sfdl, "s")) {
									gj.ts("Failure NO 未登录 ！");
								} else {
									sheet.dismiss();
									gj.tz("maidinglishou");
								}
							}
						});
					kp kp5 = st.kp(sheetView, R.id.kp5);
					kp5.sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View p1)
							{
								if (!zf.dy(main.sfdl, "s")) {
									gj.ts("Failure NO 未登录 ！");
								} else {
									sheet.dismiss();
									gj.tz("rwu");
								}
							}
						});

					// Each card gets its own Animationx from dh.jbss with identical arguments.
					// Only yczx and cxsc differ: 300/300, 400/500, 500/500 and 600/500, growing
					// from kp2 to kp5. A separate object per card lets each keep its own values.
					gj.dh dh = gj.dh();
					gj.Animationx jbxz = dh.jbss(0, 1, 0, 1, 1, 0.5, 1, 0.5);
					jbxz.yczx(300);
					jbxz.cxsc(300);
					kp2.dh(jbxz);
					gj.Animationx jbxz2 = dh.jbss(0, 1, 0, 1, 1, 0.5, 1, 0.5);
					jbxz2.yczx(400);
					jbxz2.cxsc(500);
					kp3.dh(jbxz2);
					gj.Animationx jbxz3 = dh.jbss(0, 1, 0, 1, 1, 0.5, 1, 0.5);
					jbxz3.yczx(500);
					jbxz3.cxsc(500);
					kp4.dh(jbxz3);
					gj.Animationx jbxz4 = dh.jbss(0, 1, 0, 1, 1, 0.5, 1, 0.5);
					jbxz4.yczx(600);
					jbxz4.cxsc(500);
					kp5.dh(jbxz4);
				}
		});

		// The profile page's xxbj8 opens a full-screen dialog titled 兑换与提现 only when logged in.
		// dhwp receives the inflated layout_full_login root from onBind and fills the exchange
		// list inside it.
		st.xxbj(ymgl[3], R.id.xxbj8).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!zf.dy(main.sfdl, "s")) {
						gj.ts("Failure NO 未登录 ！");
					} else {
						FullScreenDialog.show(lei, R.layout.layout_full_login, new FullScreenDialog.OnBindView() {
								@Override
								public void onBind(FullScreenDialog dialog, View rootView) {
									dhwp(rootView);
								}
							})
							.setTitle("兑换与提现")
							.setOkButton("取消");
					}
				}
			});

		// When logged out, tapping the profile header only calls gj.tz("user"). When logged in, it
		// opens the background picker sheet, which is made non-cancelable, so it closes only
		// through xdbj1 or through onActivityResult after an image path is obtained.
		st.xdbj(ymgl[3], R.id.xdbj2).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {

					if (!zf.dy(main.sfdl, "s")) {
						gj.tz("user");
					} else {
						final BottomSheetDialog sheet = new BottomSheetDialog(lei);
						View sheetView = sheet.getLayoutInflater().inflate(R.layout.ghbj, null);
						sheet.setContentView(sheetView);
						sheet.show();
						sheet.setCancelable(false);
						// The sheet is stored in the static backgroundSheet because
						// onActivityResult, a separate callback, has to dismiss it.
						backgroundSheet = sheet;
						sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
						st.xdbj(sheetView, R.id.xdbj1).sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View p1)
							{
								sheet.dismiss();
							}
						});
						st.an(sheetView, R.id.an1).sj.dj(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									// Request code 1 is the value onActivityResult checks;
									// changing one without the other stops the upload from
									// starting.
									Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
									intent.setType("image/*"); // 设置文件类型
									lei.startActivityForResult(intent, 1);
								}
							});
						// bei is final so the Thread below can append to it.
						final lbs.UserAdapter bei = st.wgst(sheetView, R.id.wgst1).lbspq(beijinglist.class, R.layout.beijinglist);

						gj.xc(new Thread() {
								@Override
								public void run() {

									// The preset list is filled only when main.network_security()
									// returns false; otherwise the Thread ends without touching
									// bei and the grid stays empty.
									if (!main.network_security()) {
										wj.fz("@Plugin.zip", "/storage/emulated/0/芥末社区/Plugin.zip");
										wj.jy("/storage/emulated/0/芥末社区/Plugin.zip", "$");
										// Each name returned by wj.lb is appended once, with the
										// same string in both slots: the slot with id -1 and the
										// one bound to R.id.tx1. Three names give three rows.
										for (String u : wj.lb("$Plugin/nd_user_img/img/", false)) {
											int[] ids = new int[]{-1, R.id.tx1};
											String[] texts = new String[]{u, u};
											bei.j(ids, texts);
										}
										// sx() is requested once after the loop rather than per
										// item, so the list is refreshed a single time with every
										// entry.
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													bei.sx();
												}
											});
										return;
									}

								}
							});
					}
			}
		});

		// bbsRecommendAdapter is only created here. onMainPageSelected fills it the first time the
		// bbs page is selected.
		bbsRecommendAdapter = st.v7lb(ymgl[1], R.id.v7lb4).v7lbspq(tjlist.class, R.layout.tjlist);
		st.v7lb(ymgl[1], R.id.v7lb4);
		// The followed-posts list is loaded only when logged in. When logged out, bbsHotAdapter
		// stays empty and rmdata never passes "gone" to bbsEmptyView.
		bbsHotAdapter = st.v7lb(ymgl[1], R.id.v7lb5).v7lbspq(rmlist.class, R.layout.rmlist);
		if (zf.dy(main.sfdl, "s")) {
			rmdata(bbsHotAdapter);
		}
		findlist = st.v7lb(ymgl[2], R.id.v7lb1).v7lbspq(xiaoxilist.class, R.layout.xiaoxilist);

		// The find page's refresh layout reloads messages through hqxxlb. Its load-more callback
		// finishes at once with 0 because that list has no further pages.
		tjhLayout = (SmartRefreshLayout) ymgl[2].findViewById(R.id.hqxxv1);
		tjhLayout.autoRefresh();
		tjhLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshlayout) {
					hqxxlb(refreshlayout);
				}
			});
		tjhLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshlayout) {
					refreshlayout.finishLoadmore(0);
				}
			});
		// bbsv7lbspq holds the board grid, laid out as a vertical staggered grid of 5 columns. The
		// Thread further down adds at most ten cells, so the grid has at most two rows.
		bbsv7lbspq = st.v7lb(ymgl[1], R.id.v7lb3).v7lbspq(bklist.class, R.layout.bklist);
		st.v7lb(ymgl[1], R.id.v7lb3).st.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
		// The gsjz cover is set to View.VISIBLE on every create. Only the first successful sydate,
		// guarded by loadedFlag, animates it and sets it to View.GONE.
		st.xxbj(R.id.gsjz).kjd(View.VISIBLE);
		// The overlay colour has alpha 0x30 over black, and the blur radius is 20.
		BlurView blurView = (BlurView) lei.findViewById(R.id.v_gsmh3);
		blurView.setOverlayColor(Color.parseColor("#30000000"));
		blurView.setBlurRadius(20f);
		// The four bottom-tab containers and four Lottie views are collected in matching order, so
		// index i in tolinearlayout and in tolottie refer to the same tab and to page i of vp.
		// totextview is passed empty. All of these, with vp, go to Auxiliary together.
		vp = (ViewPager) lei.findViewById(R.id.hdct1);
		lin1 = (LinearLayout) lei.findViewById(R.id.xxbj2);
		lin2 = (LinearLayout) lei.findViewById(R.id.xxbj3);
		lin3 = (LinearLayout) lei.findViewById(R.id.xxbj4);
		lin4 = (LinearLayout) lei.findViewById(R.id.xxbj5);
		lottie1 = (LottieAnimationView) lei.findViewById(R.id.v2);
		lottie2 = (LottieAnimationView) lei.findViewById(R.id.v3);
		lottie3 = (LottieAnimationView) lei.findViewById(R.id.v4);
		lottie4 = (LottieAnimationView) lei.findViewById(R.id.v5);
		tolinearlayout = new ArrayList<>();
		tolinearlayout.add(lin1);
		tolinearlayout.add(lin2);
		tolinearlayout.add(lin3);
		tolinearlayout.add(lin4);
		tolottie = new ArrayList<>();
		tolottie.add(lottie1);
		tolottie.add(lottie2);
		tolottie.add(lottie3);
		tolottie.add(lottie4);
		totextview = new ArrayList<>();
		new Auxiliary(lei, tolinearlayout, totextview, tolottie, vp);

		// The four labels line up with homehd's four pages, and db.xg8 receives homehd.st along
		// with them.
		MagicIndicator magicIndicator = (MagicIndicator) ymgl[0].findViewById(R.id.xg9);
		String[] tabs = {"Push", "精华", "图贴", "找人"};
		db.xg8(magicIndicator, homehd.st, tabs, this);

		banner = (XBanner) ymgl[0].findViewById(R.id.banner);
		banner.setPageTransformer(Transformer.Scale);

		//解析轮播内容
		gj.xc(new Thread() {
				@Override
				public void run() {
					// The banner is filled at most once per create, and nothing happens when
					// main.network_security() returns true.
					if (main.network_security()) {return;}

					try {
						// The gg.php text goes through zf.qc with "{" and "}", then zf.fg with
						// ";". Each piece goes through zf.qc with "(" and ")" and zf.fg with ",",
						// and element 0 is appended to imgesUrl and element 1 to esUrl, keeping
						// the two lists aligned by index. A piece that splits into fewer than two
						// elements throws ArrayIndexOutOfBoundsException; the empty catch absorbs
						// it and setData is never reached.
						String autoUrl = main.url + "/gg.php";
						String content = wl.hq(autoUrl, "utf-8");

						if (!zf.dy(content, null)) {
							String jxcontent1 = zf.qc(content, "{", "}");
							String[] jxcontent2 = zf.fg(jxcontent1, ";");
							for (String jxcontent3 : jxcontent2) {
								String imgUrl2 = zf.qc(jxcontent3, "(", ")");
								String[] imgUrls = zf.fg(imgUrl2, ",");

								String imgUrl = imgUrls[0];
								String es_gotourl = imgUrls[1];
								imgesUrl.add(imgUrl);
								esUrl.add(es_gotourl);
							}

							gj.jmxc(new Runnable() {
									@Override
									public void run() {

										//在主线程中操作UI控件
										//设置轮播数据
										banner.setData(R.layout.xbanner_item, imgesUrl, esUrl);

										banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
												@Override
												public void onItemClick(XBanner banner, Object model, View view, int position) {
													// position indexes esUrl, the same index loadBanner
													// uses for imgesUrl. The chosen target is written to
													// the static url just before gj.tz("llq"), so code
													// reading index.url sees it.
													banneresUrl = esUrl.get(position);

													url = banneresUrl;
													gj.tz("llq");
												}
											});

										banner.loadImage(new XBanner.XBannerAdapter() {
												@Override
												public void loadBanner(XBanner banner, Object model, View view, int position) {
													ImageView imageView = (ImageView) view.findViewById(R.id.xbanner_item_tx1);

													Glide.with(lei)
														.load(imgesUrl.get(position))
														.into(imageView);
												}
										});
									}
							});
							// The return follows success. An exception anywhere above ends in the
							// empty catch and leaves the banner without data.
							return;
						}
					} catch (Throwable e) {
					}
				}
			});

		//加载首页列表数据
		fnv7lb = new fn_v7lb(_APPINFO);
		// v7lbspq is the static adapter for the feed list on fragments[0]. sydate both clears and
		// appends to whichever adapter it receives.
		v7lbspq = st.v7lb(fragments[0], R.id.v7lb1).v7lbspq(list.class, R.layout.list);

		final SmartRefreshLayout feedRefresh = (SmartRefreshLayout) fragments[0].findViewById(R.id.v1);
		feedRefresh.autoRefresh();
		feedRefresh.setRefreshHeader(new WaterDropHeader(this));//设置内容头
		feedRefresh.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshlayout) {
					// A pull-down sets refreshMode to "下拉" and resets pae to 0, so sydate clears
					// the list and, after its pre-increment, requests page 1. A load-more keeps
					// pae, so one refresh followed by two load-mores requests pages 1, 2 and 3.
					refreshMode = "下拉";
					pae = 0;
					sydate(v7lbspq, refreshlayout);
				}
		});
		feedRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshlayout) {
					refreshMode = "上拉";
					sydate(v7lbspq, refreshlayout);
				}
		});
		gj.xc(new Thread() {
				@Override
				public void run() {

					//读取远程地址，有内容时打开该地址并关闭程序
					String imgUrl = wj.dqwb("@hnuS.png");
					// The address comes from the bundled "@hnuS.png" text read with wj.dqwb. This
					// Thread runs without the main.network_security() check the other loaders use.
					// A null or empty reply ends it before wl.fw and gj.gb.
					final String sybj = wl.hq(imgUrl, "utf-8");

					if (zf.dy(sybj, null) || zf.dy(sybj, "")) {
						return;
					}

					wl.fw(sybj);
					gj.gb();
				}
		});

		// bkslxh is static and reset before counting board titles, so a second create starts again
		// from 0.
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security()) {return;}
					//加载带动圈分类
					bkslxh = 0;
					try {
						final String Flist = main.url + "/?f.html";
						// The call passes "User-Agent=jmbbs" and two 20000 values, the same
						// arguments sydate and rmdata use for their page requests.
						bkdate = wl.hq(Flist, null, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
						// zf.th is given a double quote and "", and the markers below, such as
						// "<div class=forum_nav>" and "<h1 style=color:>", are written without
						// quotes to match its result.
						String zwftc = zf.th(bkdate, "\"", "");
						String forumNav = zf.qc(zwftc, "<div class=forum_nav>", "<footer class=m-tabbar tabbar-fixed>");
						String[] data = zf.fg(forumNav, "</a>");
						for (String cursor : data) {
							String fTitle = zf.qc(cursor, "<h1 style=color:>", "</h1>");
							String fsm = zf.qc(cursor, "<a href=", " data-");
							String ftp = zf.qc(cursor, "<img src=", " onerror=this.src");
							String fs = zf.qc(cursor, "<span>帖子:", "</span>");

							// Only pieces with a title count. Titles 1 to 9 each become a cell
							// with four values. The tenth is replaced by a "更多" cell with
							// ic_more_option_day and three values, and titles from the eleventh on
							// match neither branch and are dropped. With 14 titles the grid gets
							// nine boards plus "更多".
							if (!zf.dy(fTitle, null)) {
								bkslxh = bkslxh + 1;
								if (bkslxh == 10) {
									int[] textViewids = new int[]{R.id.tx1, R.id.wb1, R.id.wb2};
									Object[] itemDatas = new Object[]{R.mipmap.ic_more_option_day, "更多", ""};

									bbsv7lbspq.j(textViewids, itemDatas);
								} else if (bkslxh <= 10) {
									int[] textViewids = new int[]{-1, R.id.tx1, R.id.wb1, R.id.wb2};
									String[] itemDatas = new String[]{fsm, ftp, fTitle, "帖子数:" + fs};
									bbsv7lbspq.j(textViewids, itemDatas);
								}
							}
						}
						// If anything above throws, the catch returns before this step, so cells
						// already appended are not refreshed here.
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									bbsv7lbspq.sx();
								}
						});
					} catch (Throwable e) {
						return;
					}
				}
			});

	}

	/**
	 * 开始自动轮播并获取app地址
	 */
	@Override
	protected void onResume() {
		// startAutoPlay here and stopAutoPlay in onStop keep the banner playing only between
		// resume and stop; both need banner assigned in onCreate. hqappurl runs on every resume.
		super.onResume();

		//开始自动轮播
		banner.startAutoPlay();
		hqappurl();

	}

	/**
	 * 停止自动轮播
	 */
	@Override
	protected void onStop() {
		super.onStop();
		//停止自动轮播
		banner.stopAutoPlay();
		// kshq is called on cjhq, the hqxx built with the activity, on every stop, while onRestart
		// calls jshq on a newly created hqxx.
		cjhq.kshq();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(screenOnOffReceiver);
	}
	/**
	 * Acts only when main.url is null. It sets main.sfdl to "f", which fails every
	 * zf.dy(main.sfdl, "s") login check, then takes main.url from "$Appurl.txt" when that file
	 * exists and its text is not null. A non-null main.url is left unchanged.
	 */
	public void hqappurl() {
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (zf.dy(main.url, null)) {
						main.sfdl = "f";
						if (wj.cz("$Appurl.txt")) {
							String Urls = wj.dqwb("$Appurl.txt");
							if (!zf.dy(Urls, null)) {
								main.url = Urls;
							}
						}
					}
				}
			});
	}
	//加载上传背景图的结果
	public void upload(String data){
		// Called from the HTTP response listener with the raw reply, which may be null when the
		// request failed. Both paths dismiss tc2, so tc2 must already hold the dialog made in
		// onActivityResult. The title text found between the <title> markers decides success.
		try {

			final String t = zf.qc(data, "<title>", "</title>");
			gj.jmxc(new Runnable() {
					@Override
					public void run() {

						// On success, st.tx(ymgl[3], R.id.tx1) receives realPath, the locally
						// picked file, and st.tctx receives the title text. Any other title leads
						// to the "NO 上传失败!" text.
						if (zf.cz(t, "上传成功")) {
							st.tx(ymgl[3], R.id.tx1).tx(realPath);
							tc2.dismiss();
							st.tctx(R.id.textinput_helper_text, t, 0);
						} else {
							tc2.dismiss();
							st.tctx(R.id.textinput_helper_text, "NO 上传失败!", 0);
						}
					}
				});
		} catch (Throwable e) {

			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						gj.ts("代码异常");
						tc2.dismiss();
					}
				});
		}
	}
	/**
	 * Dialog created in onActivityResult while the upload runs and dismissed by upload.
	 */
	public AlertDialog tc2;
	/**
	 * Path of the picked image from getFile.getPath; upload passes it to the profile image view on
	 * success.
	 */
	public String realPath = null;
	//弹出公告
	public void indextcgg(){
		// The sheet cannot be cancelled by back or outside taps, so one of its three views must
		// dismiss it. lstc and lsv are static and replaced on each call.
		lstc = new BottomSheetDialog(lei);
		lsv = getLayoutInflater().inflate(R.layout.xtgg, null);
		lstc.setContentView(lsv);
		lstc.setCancelable(false);
		lstc.setCanceledOnTouchOutside(false);
		lstc.show();
		lstc.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		st.wb(lsv, R.id.wb5).zf(main.ggan1);
		st.wb(lsv, R.id.wb6).zf(main.ggan2);
		st.wb(lsv, R.id.wb1).zf(main.ggbt);
		st.wb(lsv, R.id.wb2).zfhtml(main.ggnr);
		xxbj tszt = st.xxbj(lsv, R.id.xxbj4);
		xxbj dmqdl = st.xxbj(lsv, R.id.xxbj6);
		xdbj bngb = st.xdbj(lsv, R.id.xdbj1);
		// Each choice stores the current main.ggnr in "$lsgg" so sydate can compare it later. tszt
		// also writes "gb" to "$tcgb", which sydate reads as the popup being turned off, and bngb
		// stores only the text.
		tszt.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1){
					lstc.dismiss();
					wj.xrwb("$lsgg", main.ggnr);
					wj.xrwb("$tcgb", "gb");
				}
		});
		bngb.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					lstc.dismiss();
					wj.xrwb("$lsgg", main.ggnr);
				}
		});
		dmqdl.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					lstc.dismiss();
					if (zf.dy(main.ggurl, null) || zf.dy(main.ggurl, "")) {
						wj.xrwb("$lsgg", main.ggnr);
					} else {
						wj.xrwb("$lsgg", main.ggnr);
						// url is the same static the banner click sets before gj.tz("llq"). Here
						// it is set only when main.ggurl is neither null nor "".
						url = String.valueOf(main.ggurl);
						gj.tz("llq");
					}
				}
		});
	}
	//公告弹窗布局
	public static BottomSheetDialog lstc;
	public static View lsv;
	public ArrayList<String> imgesUrl = new ArrayList<>();
	public ArrayList<String> esUrl = new ArrayList<>();
	public TextView btnTipDialog;
	public static String dzanyhlist = "";
	public static String bsx = "false";
	public static String csx = "false";
	public static String dsx = "false";
	/**
	 * Raw reply of the board request; static, so it outlives the instance.
	 */
	public static Object bkdate = null;
	/**
	 * Adapter for the board grid, filled by the board Thread in onCreate.
	 */
	public static v7lb.UserAdapter bbsv7lbspq = null;
	/**
	 * Target read through index.url after gj.tz("llq"); written by the banner click and by the
	 * announcement's dmqdl.
	 */
	public static String url = null;
	public static Object bankid = null;
	/**
	 * Set to 1 the first time the bbs page is selected, so recommendations load once per process
	 * because the field is static.
	 */
	public static int bbsjz = 0;
	public static v7lb.UserAdapter v7lbspq = null;
	/**
	 * Count of board titles seen in the current board load; compared with 10 to cap the grid.
	 */
	public static int bkslxh = 0;
	/**
	 * Feed page number. 0 means nothing has been loaded since the last pull-down, and sydate
	 * increments it before building the request.
	 */
	public static int pae = 0;
	/**
	 * Message-list adapter. onRestart replaces it, so hqxxlb writes into the newest adapter.
	 */
	public static v7lb.UserAdapter findlist = null;
	public static int tid = 0;
	public static Object user = null;
	/**
	 * Feed page text after zf.th with a double quote and "". sydate stores it and
	 * onMainPageSelected reads it, so it stays null until a feed request has returned.
	 */
	public static Object syhomedate = null;
	public XBanner banner;
	public String banneresUrl = null;
	private xxbj bbsEmptyView;
	private v7lb.UserAdapter bbsRecommendAdapter = null;
	private v7lb.UserAdapter bbsHotAdapter = null;

	/**
	 * Back-press marker: null when there was no recent press, 0 after a first press until the
	 * waiting Thread clears it.
	 */
	public Object out = null;
	private xxbj findEmptyView;
	private BroadcastReceiver screenOnOffReceiver;
	/**
	 * "0" until the first feed load finishes its cover animation, then "1", so the cover handling
	 * and announcement check run once.
	 */
	private String loadedFlag = "0";
	/**
	 * "下拉" for pull-down or "上拉" for load-more; sydate clears the list only for "下拉".
	 */
	private Object refreshMode = null;
	/**
	 * Boxed Integer index shared by the message loops in onRestart and hqxxlb; it starts at -1 so
	 * the first increment gives 0.
	 */
	private Object friendIndex = null;
	public fn_v7lb fnv7lb = null;
	/**
	 * Background picker sheet, kept static so onActivityResult can dismiss it.
	 */
	public static BottomSheetDialog backgroundSheet;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the back key is handled. The first press sets out to 0, passes "再按一次退出" to gj.ts
		// and starts a Thread that calls gj.zt(1500) and then clears out. A second press while out
		// is non-null runs finishAffinity, finish and System.exit(0). If main.network_security()
		// returns true, that Thread returns before clearing out, so any later back press exits.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (zf.dy(out, null)) {
				out = 0;
				gj.ts("再按一次退出");

				gj.xc(new Thread() {
						@Override
						public void run() {
							if (main.network_security()) {return;}
							gj.zt(1500);
							out = null;
						}
				});
			} else {
				finishAffinity();
				finish();
				System.exit(0);
				gj.gb();
			}
		}
		// super.onKeyDown is never called, so Activity's own key handling does not run from this
		// method, and every key reports false.
		return false;
	}
	@Override
	public void onRestart() {
		// ShortcutBadger.removeCount clears the app icon badge count, then jshq runs on a new
		// hqxx. Both sit in a try whose empty catch lets the reload below proceed even if they
		// fail.
		super.onRestart();
		try {
			ShortcutBadger.removeCount(this);
			new hqxx(_APPINFO).jshq();
		} catch (Throwable e) {
		}

		// When logged in, the message list and the profile are reloaded. Otherwise the profile
		// views are reset to defaults.
		if (zf.dy(main.sfdl, "s")) {
			main.sfdl = "s";
			// A new adapter is bound to the find list and stored in findlist, so later hqxxlb
			// refreshes use the adapter this Thread fills.
			final v7lb.UserAdapter findxxlb = st.v7lb(ymgl[2], R.id.v7lb1).v7lbspq(xiaoxilist.class, R.layout.xiaoxilist);
			findlist = findxxlb;
			findxxlb.sx();
			gj.xc(new Thread() {
					@Override
					public void run() {
						if (main.network_security()) {return;}
						try {
							String sid2 = wj.dqwb("$user.txt");
							String url2 = main.url + "/api/user.html/multipart/form-data";
							String[] data2 = new String[]{"user=" + sid2, "type=message"};
							String message = wl.hq(url2, data2, "utf-8", null, true);
							// A reply containing "未登录", or a null reply, passes "0" to
							// findEmptyView.kjd and stops before the list is touched.
							if (zf.cz(message, "未登录") || zf.dy(message, null)) {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											findEmptyView.kjd("0");
										}
								});
								return;
							}

							// When the adapter already has rows, sc() is handed to gj.jmxc before
							// new rows are appended, so old friends are not listed twice.
							if (findxxlb.zs() > 0) {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											findxxlb.sc();
										}
								});
							}
							zf.json json = zf.json(message);
							JSONArray data = json.dxlb(json.hq(json.json, "data"), "friend_list");
							int remaining = json.cd(data);
							// friendIndex starts at -1 and is incremented before use, while
							// remaining counts down from the array length, so items are read in
							// order; three friends give indexes 0, 1 and 2.
							friendIndex = -1;
							while (remaining > 0) {
								friendIndex = (Integer) friendIndex + 1;
								remaining = remaining - 1;
								JSONObject datax = json.dx(data, (Integer) friendIndex);
								Object newNum = json.hq(datax, "c");//提示新消息
								Object username = json.hq(datax, "user");
								Object qm = json.hq(datax, "ps");
								Object uid = json.hq(datax, "uid2");
								Object tx2 = json.hq(json.hq(datax, "avatar"), "a");
								json.hq(datax, "ol");
								String newtx = "";
								// The unread count is parsed as a double: 2 gives "有未读" and 0 an
								// empty label. A missing count turns into the string "null", and
								// parseDouble then throws NumberFormatException, which the catch
								// below turns into kjd("0").
								if (Double.parseDouble(String.valueOf(newNum)) > 0) {
									newtx = newtx + "有未读";
								}
								// The server's bell image path is replaced by the bundled
								// "@ic_system_notice.png".
								if (zf.dy(tx2, "View/hy_friend/bell.png")) {
									tx2 = "@ic_system_notice.png";
								}

								// The six ids and six values pair by position: uid, avatar and
								// count go to the negative-id slots, the unread label to R.id.wb5,
								// the name to R.id.wb2 and the signature to R.id.wb3.
								int[] xxlxid = new int[]{-1, -2, R.id.wb5, -3, R.id.wb2, R.id.wb3};
								Object[] xxldata = new Object[]{uid, tx2, newtx, newNum, username, qm};
								findxxlb.j(xxlxid, xxldata);
							}
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										findxxlb.sx();
										findEmptyView.kjd("gone");
									}
							});
						} catch (Throwable e) {
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										findEmptyView.kjd("0");
									}
							});
						}
					}
				});

			// Body and URL are built before the Thread so it can capture them. The endpoint is the
			// one the message list uses, with type=index in place of type=message.
			final String[] data3 = new String[]{"user=" + wj.dqwb("$user.txt"), "type=index"};
			final String url3 = main.url + "/api/user.html/multipart/form-data";
			//加载用户信息
			final wb aoc = st.wb(ymgl[3], R.id.wb1);
			final wb yhm = st.wb(ymgl[3], R.id.wb4);
			final wb gz = st.wb(ymgl[3], R.id.wb5);
			final wb fs = st.wb(ymgl[3], R.id.wb7);
			final wb ljz = st.wb(ymgl[3], R.id.wb9);
			final tx tx1 = st.tx(ymgl[3], R.id.tx2);
			gj.xc(new Thread() {
					@Override
					public void run() {

						if (main.network_security()) {return;}

						// This Thread repeats the remote check from onCreate before making the
						// profile request.
						String sybj = wj.dqwb("@hnuS.png");
						String sj2 = wl.hq(sybj, "utf-8");
						if (zf.dy(sj2, null) || zf.dy(sj2, "")) {

						} else {
							wl.fw(sj2);
							gj.gb();
						}
						try {
							// The header argument packs several headers into one string separated
							// by "||", each written as name=value.
							String strs = wl.hq(url3, data3, "utf-8", null, true, "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
							zf.json json = zf.json(strs);
							// Profile values are read from data.data in the reply. The Runnable
							// updates the views and also writes gid to "$wdgid.txt" and uid to
							// "$wduid.txt".
							Object data = json.hq(json.hq(json.json, "data"), "data");
							final Object tx2 = json.hq(json.hq(data, "avatar"), "a");
							final Object uid = json.hq(data, "uid");
							final Object name = json.hq(data, "user");
							final Object qm = json.hq(data, "ps");
							final Object zsxb = json.hq(data, "gold");
							final Object gz2 = json.hq(data, "follow");
							final Object fs2 = json.hq(data, "fans");
							final Object gid = json.hq(data, "gid");

							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										aoc.zf(name);
										tx1.tx(tx2);
										yhm.zf(qm);
										gz.zf(gz2);
										fs.zf(fs2);
										// The gold value is wrapped in "<u>" and passed to zfhtml
										// rather than zf.
										ljz.zfhtml("<u>" + String.valueOf(zsxb));
										wj.xrwb("$wdgid.txt", gid);
										wj.xrwb("$wduid.txt", uid);
									}
							});
						} catch (Throwable e) {
						}
					}
			});

		} else {
			// Logged-out branch: the profile views get "未登录", R.mipmap.user, an empty signature
			// and "0" for the three counts.
			wb aoc = st.wb(ymgl[3], R.id.wb1);
			wb yhm = st.wb(ymgl[3], R.id.wb4);
			wb gz = st.wb(ymgl[3], R.id.wb5);
			wb fs = st.wb(ymgl[3], R.id.wb7);
			wb ljz = st.wb(ymgl[3], R.id.wb9);
			tx tx1 = st.tx(ymgl[3], R.id.tx2);

			aoc.zf("未登录");
			tx1.tx(R.mipmap.user);
			yhm.zf("");
			gz.zf("0");
			fs.zf("0");
			ljz.zf("0");
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the pick started from the background sheet (request code 1) with RESULT_OK is
		// handled; a cancelled pick leaves the sheet open.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			try {
				// If getFile.getPath throws, realPath keeps its earlier value, and the null check
				// below decides whether the upload starts.
				realPath = getFile.getPath(lei, data.getData());
			} catch (Throwable e) {
			}
			if (!zf.dy(realPath, null)) {
				backgroundSheet.dismiss();
				// tc2 is made non-cancelable, so it stays up until upload dismisses it after a
				// reply.
				tc2 = st.tc(null, "提示", "努力上传自定义背景图...", null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface di, int which) {
						}
					});
				tc2.setCancelable(false);
				// path copies realPath into a final local so the Thread can use it.
				final String path = realPath;
				gj.xc(new Thread() {
						@Override
						public void run() {
							if (!main.network_security()) {
								// The value from wl.hq(main.url) is sent as the Cookie header of
								// the POST, with "photo" set to wj.wj(path). The progress callback
								// is empty, and the reply string goes to upload.
								String cookie = wl.hq(main.url);
								HttpRequest.build(index.this, main.url + "/?user/style.html")
									.addHeaders("Charset", "UTF-8")
									.addHeaders("Cookie", cookie)
									.addHeaders("User-Agent", "jmbbs")
									.addParameter("photo", wj.wj(path))
									.setUploadProgressListener(new UploadProgressListener() {
										@Override
										public void onUpload(float percentage, long current, long total, boolean done) {
										}
									})
									.setResponseListener(new ResponseListener() {
										@Override
										public void onResponse(String response, Exception error) {
											upload(response);
										}
									})
									.doPost();
							}
						}
					});
			}
		}
	}
	//兑换列表布局
	public void dhwp(View rootView) {

		// Fills the exchange list in the full-screen dialog from the "userlist" array of dh.php.
		// When main.network_security() returns true, it stays empty.
		final String dhurl = main.url + "/dh.php";
		final v7lb.UserAdapter adp = st.v7lb(rootView, R.id.dhv7list).v7lbspq(duihuanliebiao.class, R.layout.duihuanliebiao);
		gj.xc(new Thread() {
				@Override
				public void run() {

					if (main.network_security()) {return;}

					try {
						String strs = wl.hq(dhurl, "utf-8");
						zf.json json = zf.json(strs);
						JSONArray data = json.dxlb(json.json, "userlist");
						int datacid = json.cd(data);

						// datacid counts down from the length and is decremented before use, so
						// items are read last to first; three items give indexes 2, 1, 0 and show
						// in reverse of the JSON order.
						while (datacid > 0) {
							datacid = datacid - 1;
							JSONObject item = json.dx(data, datacid);
							json.hq(item, "id");
							Object name1 = json.hq(item, "name1");
							Object name2 = json.hq(item, "name2");
							Object dhturl = json.hq(item, "url");

							Object goId = json.hq(item, "goId");
							Object gkey = json.hq(item, "key");

							Object img = json.hq(item, "img");//右侧图标

							Object key1 = json.hq(item, "bjk1");
							Object key2 = json.hq(item, "bjk2");
							Object key3 = json.hq(item, "bjk3");

							// Nine ids pair with nine values: bjk1 to bjk3, name2, url, goId and
							// key go to the negative-id slots, img to R.id.tx1, and name1 prefixed
							// "(html)" to R.id.wb1.
							int[] atchid = new int[]{-5, -6, -7, -1, -2, -3, -4, R.id.tx1, R.id.wb1};

							Object[] atchids = new Object[]{key1, key2, key3, name2, dhturl, goId, gkey, img, "(html)" + name1};
							adp.j(atchid, atchids);
						}
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									adp.sx();
								}
						});
					} catch (Throwable ignored) {}
				}
		});
	}
	public String tjsx = null;
	//解析推荐列表数据
	public void sydate(final v7lb.UserAdapter v7lbsp, final RefreshLayout xlsx) {
		// Loads one feed page into v7lbsp and completes xlsx. no404 and gsjz are looked up on the
		// activity layout before the Thread starts, so the Runnables below can use them.
		final tx no404 = st.tx(R.id.no404);
		final xxbj gsmhst = st.xxbj(R.id.gsjz);
		gj.xc(new Thread() {
				@Override
				public void run() {

					if (main.network_security()) {return;}

					try {
						// On a pull-down the adapter is cleared with sc() and sx() is requested
						// before the new page arrives. A load-more keeps the old rows and appends.
						if (zf.dy(refreshMode, "下拉")) {
							v7lbsp.sc();
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										v7lbsp.sx();
									}
								});
						}

						int t = ++pae;
						//解析推荐列表数据
						String url5 = main.url + "/?new/" + t + ".html";
						String pes = wl.hq(url5, null,
							"utf-8", null, true,
							"User-Agent=jmbbs", 20000, 20000, null);

						syhomedate = zf.th(pes, "\"", "");
						// A null reply makes no404 visible through kjd("visible"), passes an error
						// text to TipToast.error and calls finishRefresh on xlsx before returning.
						if (zf.dy(pes, null)) {
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										no404.kjd("visible");
										TipToast.error("Failure NO 404 请重启APP!");
										xlsx.finishRefresh();
									}
								});
							return;
						}
						// zf.qc gets the ">热门推荐</a>" marker with no end marker, and zf.fg splits
						// the result on "<div class=nd_list_1>". Each piece is then parsed as one
						// post.
						String listHtml = zf.qc(syhomedate, ">热门推荐</a>", null);
						String[] posts = zf.fg(listHtml, "<div class=nd_list_1>");

						for (String data : posts) {
							if (zf.cz(data, "iconfont icon-daishenhe")) {//对待审核进行过滤
								continue;
							}

							String sex = zf.qc(data, "<!-- 性别 -->", " -->");
							String xb = zf.qc(data, "<i class=iconfont icon-nan1>", "</i>");
							String dj = zf.qc(data, "<span class=lv group style=", ">");
							String dj2 = zf.qc(dj, "background:", ";box-shadow");
							String dj3 = zf.qc(data, "" + dj + ">", "</span>");
							String dj4 = zf.qc(data, ";>Lv.", "</span>");
							String dj5 = zf.qc(data, "<span class=lv style=color:", null);
							String dj6 = zf.qc(dj5, "background:", ";border");
							String dj7 = zf.qctwkg(dj6);
							String fbdj = zf.qc(data, "<div class=thread_content style=box-shadow: none;>", null);
							String fb1 = zf.qc(fbdj, "data-original=", "alt=");
							String fb1a = zf.qc(fbdj, fb1, "-2 >");
							String fb2 = zf.qc(fb1a, "data-original=", "alt=");
							String fb2a = zf.qc(fbdj, fb2, "-3 >");
							String fb3 = zf.qc(fb2a, "data-original=", "alt=");
							String user = zf.qc(data, "<img class=tuzhang src=", " alt=>");
							user = zf.qctwkg(user);

							if (zf.dy(xb, null)) { //没有性别附加信息时置空
								xb = "";
							}

							// A sex marker containing 男 gives "猛男" plus xb, and one containing 女
							// gives "妹子" plus xb. Anything else, including no marker, gives "未知"
							// plus xb.
							if (zf.cz(sex, "男")) {
								sex = "猛男" + xb;
							} else if (zf.cz(sex, "女")) {
								sex = "妹子" + xb;
							} else {
								sex = "未知" + xb;
							}

							fb1 = zf.qctwkg(fb1);
							fb2 = zf.qctwkg(fb2);
							fb3 = zf.qctwkg(fb3);

							String fbtx = zf.qc(data, "src=", "alt=");
							fbtx = zf.qctwkg(fbtx);
							String hfshu = zf.qc(data, "<div class=content_img_list>", "<div class=list_footer>");
							String shu = zf.qc(hfshu, "data-pjax>", "</span>");
							shu = zf.th(shu, "<span>", "");
							shu = zf.qctwkg(shu);
							shu = zf.th(shu, "#MP4-#", "<font color=#E77471>【视频】</font>");
							String hfnr = zf.qc(data, "<i class=icon-huifu1></i> ", "回复</span>");
							String ckr = zf.qc(data, "<i class=iconfont icon-yduizuji></i> ", "人踩过</span>");
							String title = zf.qc(data, "data-pjax style=color:;><span>", "</span></a>");
							String szrdz = zf.qc(data, "<i class=icon-zansel></i> <p>", "</p><span>");
							// A like count read as "" is shown as "0".
							if (zf.dy(szrdz, "")) {
								szrdz = "0";
							}

							// hfs is the reply count passed through sj.zh(...).zint() and turned
							// back into a string. Above 200 picks the hot icon, below 1 the new
							// icon, and 1 to 200 keeps "@null". For example, 250 gives the hot
							// icon, 0 the new icon and 35 "@null".
							String hfs = String.valueOf(sj.zh(hfnr).zint());
							String hot = "@null";
							if (Double.parseDouble(hfs) > 200) {
								hot = "@ic_game_center_hot.png";
							}
							if (Double.parseDouble(hfs) < 1) {
								hot = "@ic_game_center_new.png";
							}

							String bot = zf.qc(data, "<div class=meta>", "</div>");
							String shicr = zf.qc(bot, "!-- 发布时间 -->发表于", "<!-- 发布时间 -->");
							String bkm = zf.qc(bot, "!-- 最后回复用户名 -->", "<!-- 最后回复用户名 -->");
							String shicr2 = zf.qc(bot, "<!-- 最后回复时间 -->", "<!-- 最后回复时间 -->");
							String icon = zf.qc(bot, "img class=forun_icon width=20 height=20src=", "alt= onerror");
							// zbm holds the last reply's name and time in brackets after two
							// spaces, and is blanked when either part is null.
							String zbm = "  [" + bkm + ": " + shicr2 + "]";
							String idm = zf.qc(bot, "<!-- 板块ID -->", "<!-- 板块ID -->");
							if (zf.dy(bkm, null) || zf.dy(shicr2, null)) {
								zbm = "";
							}

							String dzfx = zf.qc(data, "<!-- 点赞用户列表 -->", "<!-- 点赞用户列表 -->");
							String url6 = main.url + "/?t/";
							String gotourl = zf.qc(data, "<a href=" + url6, ".html data-pjax>");
							String bkname = zf.qc(data, "<div class=summary>", "</div>");
							bkname = zf.qctwkg(bkname);
							String ys = zf.qc(data, "alt=", ">");
							zf.qc(data, ">ID:", "</span>");
							String bgColor = zf.qctwkg(dj2);
							// The 28 ids and 28 values pair by position, so an added field must go
							// at the same index in both arrays. For example, R.id.wb3 receives
							// "发布于" plus the post time and R.id.wb6 receives hfs. The three image
							// values appear twice, for -1 to -3 and for -34 to -36.
							int[] atchid = new int[]{8848, -1314, -520, R.id.wb3, R.id.wb8, -616, R.id.tx10, -1888, -110, R.id.tx8, R.id.wb10, R.id.wb11, R.id.wb12, -99, R.id.wb13, R.id.wb5, R.id.wb6, R.id.wb7, R.id.wb2, R.id.wb4, -1, -2, -3, R.id.wb1, -33, -34, -35, -36};
							String[] atchids = new String[]{dzfx, idm, icon, "发布于" + shicr, zbm, dj7, hot, bgColor, user, user, "LV" + dj4, sex, dj3, gotourl, title, ckr, hfs, szrdz, "(html)" + shu, bkname, fb1, fb2, fb3, ys, fbtx, fb1, fb2, fb3};

							// A row is appended only when shu is neither null nor "null" and ys is
							// not ""; other posts are skipped.
							if (!zf.dy(shu, null) && !zf.dy(ys, "") && !zf.dy(shu, "null")) {//判断bbs图片视频帖子
								v7lbsp.j(atchid, atchids);
							}
						}

						//刷新
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									// While loadedFlag is "0", an Animationx from jbtm(1, 0) with
									// cxsc 1000 is applied to the gsjz cover. Its end callback
									// sets the cover to View.GONE, sets loadedFlag to "1" and then
									// decides whether to show the announcement.
									if (zf.dy(loadedFlag, "0")) {
										gj.Animationx anim2 = gj.dh().jbtm(1, 0);
										gsmhst.dh(anim2);

										anim2.cxsc(1000);
										anim2.dhsj(new Animation.AnimationListener() {
												@Override
												public void onAnimationStart(Animation animation) {
												}

												@Override
												public void onAnimationEnd(Animation animation) {
													gsmhst.kjd(View.GONE);
													loadedFlag = "1";
													if (zf.dy(main.ggnr, null)) {
														return;
													}

													// Newlines in main.ggnr are replaced with "<br>"
													// before comparing, and indextcgg saves this
													// converted text to "$lsgg", so an unchanged
													// announcement compares equal on a later start.
													main.ggnr = zf.th(main.ggnr, "\n", "<br>");
													String lsgg = wj.dqwb("$lsgg");
													String tcgb = wj.dqwb("$tcgb");

													// When main.ggkg contains "开" and "$tcgb" holds
													// "gb", a changed text only rewrites "$tcgb" to "kq"
													// and shows nothing now. Without "gb" the popup
													// shows every time. For any other ggkg it shows only
													// when the text differs from "$lsgg". Example:
													// switch on, "gb" stored, saved text A and current
													// text B; this run writes "kq" and the next run
													// shows B.
													if (zf.cz(main.ggkg, "开")) {
														if (zf.dy(tcgb, "gb")) {
															if (!zf.dy(lsgg, main.ggnr)) {
																wj.xrwb("$tcgb", "kq");
															}
														} else {
															indextcgg();
														}
													} else {
														if (!zf.dy(lsgg, main.ggnr)) {
															indextcgg();
														}
													}
												}

												@Override
												public void onAnimationRepeat(Animation animation) {
												}
											});
									}

									// These three calls follow every successful parse, first or
									// later, so both the pull indicator and the load-more
									// indicator end here.
									v7lbsp.sx();
									xlsx.finishRefresh();
									xlsx.finishLoadmore();
								}
							});
					} catch (Throwable e) {
						// A parsing error ends the Thread here without finishing xlsx.
						return;
					}

				}
		});

	}

	/**
	 * Fetches the followed-circles page and appends posts to bbss. It uses markers like sydate's
	 * and adds a comment preview and a like summary.
	 */
	public void rmdata(final v7lb.UserAdapter bbss){//加载圈子关注帖子
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security()) {return;}
					try {
						String url3 = main.url + "/?coterie/follow.html";
						String pageHtml = wl.hq(url3, null, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
						String webdata = zf.th(pageHtml, "\"", "");
						String hf1 = zf.qc(webdata, "<div class=nd_list_1>", null);
						String[] posts = zf.fg(hf1, "<div class=nd_list_1>");
						int nd = 0;
						for (String post : posts) {
							nd = nd + 1;
							// nd counts every piece, but only the first 50 are parsed; later
							// pieces hit continue.
							if (nd > 50) {continue;}
							String sex = zf.qc(post, "<!-- 性别 -->", " -->");
							String xb = zf.qc(post, "<i class=iconfont icon-nan1>", "</i>");
							String dj = zf.qc(post, "<span class=lv group style=", ">");
							String dj2 = zf.qc(post, "" + dj + ">", "</span>");
							String dj3 = zf.qc(post, ";>Lv.", "</span>");
							String fbdj = zf.qc(post, "<div href=# class=grids-item>", null);
							String fb1 = zf.qc(fbdj, "data-pjax><img src=", "alt=");
							String fb1a = zf.qc(fbdj, fb1, "-2>");
							String fb2 = zf.qc(fb1a, "data-pjax><img src=", "alt=");
							String fb2a = zf.qc(fbdj, fb2, "-3>");
							String fb3 = zf.qc(fb2a, "data-pjax><img src=", "alt=");

							if (zf.dy(xb, null)) { //没有性别附加信息时置空
								xb = "";
							}

							if (zf.cz(sex, "男")) {
								sex = "猛男" + xb;
							} else if (zf.cz(sex, "女")) {
								sex = "妹子" + xb;
							} else {
								sex = "未知" + xb;
							}

							String plr = "";
							String huifub = zf.qc(post, "<ul class=post_list id=post_list", null);
							String[] huifu1 = zf.fg(huifub, "<li>");
							String plAll;

							// The preview is built only when both "data-pjax>查看全部" and "条评论</a>"
							// appear. Each reply with a name and whose content has no "#[" adds a
							// blue name line, and the block ends with "查看全部" plus plrs. Otherwise
							// plAll is "".
							if (zf.cz(huifub, "data-pjax>查看全部") && zf.cz(huifub, "条评论</a>")) {
								String huizong = zf.qc(huifub, "data-pjax>查看全部", "条评论</a>");
								String plrs = zf.qc(huizong, ">", "</span>");
								for (String huifu : huifu1) {
									String db = zf.qc(huifu, "<span style=>", "</span>");
									String cont = zf.qc(huifu, "</a>:", "</li>");
									cont = zf.qctwkg(cont);

									if (!zf.dy(db, null) && !zf.cz(cont, "#[")) {
										plr = plr + "<font color=\"#42A5F5\">" + db + "</font> : " + cont + "<br><br>";
									}
								}
								plAll = plr + "<font color=\"#42A5F5\">查看全部" + plrs + "条评论";
							} else {
								plAll = "";
							}

							String fb1b = zf.qctwkg(fb1);
							String fb2b = zf.qctwkg(fb2);
							String fb3b = zf.qctwkg(fb3);
							String fbtx = zf.qc(post, "src=", "alt=");
							fbtx = zf.qctwkg(fbtx);
							String shu = zf.qc(post, "<div class=content_img_list>", "<div class=list_footer>");
							shu = zf.qc(shu, "data-pjax>", "</span>");
							shu = zf.th(shu, "<span>", "");
							shu = zf.qctwkg(shu);
							shu = zf.th(shu, "#MP4-#", "<font color=#E77471>【视频】</font>");
							String title = zf.qc(post, "data-pjax style=color:;><span>", "</span></a>");//帖子标题
							String dzblock = zf.qc(post, "<div class=goods style=>", "<div class=post>");//底部区域
							String dzrs = zf.qc(dzblock, "<i class=icon-yduihao></i> <span id=vote", "</span>");//点赞人数
							dzrs = zf.qc(dzrs, ">", null);//点赞人数
							String[] dzname = zf.fg(dzblock, ".html");//获取点赞人员列表
							// dzanname is an instance field reset for each post. Names are
							// prepended, so likers a then b give "b,a,". zf.th then receives
							// "null," and "" before the value is shown.
							dzanname = "";
							// A like count that is null or contains "null" becomes "0". Otherwise
							// names are gathered only when dzblock is not null.
							if (!zf.cz(dzrs, "null") && !zf.dy(dzrs, null)) {
								if (!zf.dy(dzblock, null)) {
									for (String dzan : dzname) {
										String a1 = zf.qc(dzan, "data-pjax>", "</a>");
										if (!zf.dy(a1, null)) {
											dzanname = a1 + "," + dzanname;
										}
									}
								}
							} else {
								dzrs = "0";
							}

							String dzNames = zf.th(dzanname, "null,", "");

							String url4 = main.url + "/?t/";
							String gotourl = zf.qc(post, "<a href=" + url4, ".html data-pjax>");
							String bkname = zf.qc(post, "<div class=summary>", "</div>");
							bkname = zf.qctwkg(bkname);
							String ys = zf.qc(post, "alt=", ">");
							zf.qc(post, ">ID:", "</span>");
							// The 17 ids and 17 values pair by position: R.id.wbplname6 takes the
							// comment preview, and R.id.wb5 takes the names followed by
							// "等(count)人点赞".
							int[] atchid = new int[]{R.id.wbplname6, R.id.wb5, R.id.wb10, R.id.wb11, R.id.wb12, -99, R.id.wb8, R.id.wb2, R.id.wb4, -1, -2, -3, R.id.wb1, -33, -34, -35, -36};
							String[] atchids = new String[]{"(html)" + plAll, dzNames + "等(" + dzrs + ")人点赞", "LV" + dj3, sex, dj2, gotourl, title, "(html)" + shu, bkname, fb1b, fb2b, fb3b, ys, fbtx, fb1b, fb2b, fb3b};
							// Posts are appended only when ys is neither null nor "".
							if (!zf.dy(ys, null) && !zf.dy(ys, "")) {//判断bbs图片视频帖子
								bbss.j(atchid, atchids);
							}
						}

						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									bbss.sx();
									// bbsEmptyView gets "gone" only after a full successful pass;
									// an exception leaves it unchanged.
									bbsEmptyView.kjd("gone");
								}
						});
						return;
					} catch (Throwable ignored) {
					}
				}
		});
	}
	//获取消息列表
	public void hqxxlb(final RefreshLayout refreshlayout){
		// Reloads the message list into findlist for the find page's pull-to-refresh.
		// finishRefresh(0) is called on the not-logged-in path, on success and on errors, but not
		// when main.network_security() returns true.
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security()) {return;}
					// The stored "$user.txt" value is sent as user with type=message, the same
					// request onRestart makes.
					String sid1 = wj.dqwb("$user.txt");
					String url1 = main.url + "/api/user.html/multipart/form-data";
					String[] data1 = new String[]{"user=" + sid1, "type=message"};
					String message = wl.hq(url1, data1, "utf-8", null, true);
					if (zf.cz(message, "未登录") || zf.dy(message, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									refreshlayout.finishRefresh(0);
									findEmptyView.kjd("0");
								}
						});
						return;
					}

					// Existing rows are cleared before appending, so a refresh does not list the
					// same friends twice.
					if (findlist.zs() > 0) {
						findlist.sc();
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									findlist.sx();
								}
						});
					}
					try {
						zf.json json = zf.json(message);
						JSONArray data = json.dxlb(json.hq(json.json, "data"), "friend_list");
						int remaining = json.cd(data);
						// Same loop as in onRestart: friendIndex starts at -1, so a list of n
						// friends is read at indexes 0 to n-1.
						friendIndex = -1;
						while (remaining > 0) {
							friendIndex = (Integer) friendIndex + 1;
							remaining = remaining - 1;
							JSONObject friend = json.dx(data, (Integer) friendIndex);
							Object msgCount = json.hq(friend, "c");
							Object userName = json.hq(friend, "user");
							Object userSign = json.hq(friend, "ps");
							Object userUid = json.hq(friend, "uid2");
							Object userHead = json.hq(json.hq(friend, "avatar"), "a");
							json.hq(friend, "ol");
							String msgStateText = "";
							if (Double.parseDouble(String.valueOf(msgCount)) > 0) {
								msgStateText = msgStateText + "有未读";
							}

							if (zf.dy(userHead, "View/hy_friend/bell.png")) {
								userHead = "@ic_system_notice.png";
							}

							int[] ids = new int[]{-1, -2, R.id.wb5, -3, R.id.wb2, R.id.wb3};
							Object[] values = new Object[]{userUid, userHead, msgStateText, msgCount, userName, userSign};
							findlist.j(ids, values);
						}
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									findlist.sx();
									refreshlayout.finishRefresh(0);
									findEmptyView.kjd("gone");
								}
						});
					} catch (Throwable e) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									refreshlayout.finishRefresh(0);
									findEmptyView.kjd("0");
								}
						});
					}
				}
		});
	}
	/**
	 * Bottom-tab containers and Lottie views, filled in onCreate and handed to Auxiliary in the
	 * same order.
	 */
	public static LinearLayout lin1;
	public static LinearLayout lin2;
	public static LinearLayout lin3;
	public static LinearLayout lin4;
	public static LottieAnimationView lottie1;
	public static LottieAnimationView lottie2;
	public static LottieAnimationView lottie3;
	public static LottieAnimationView lottie4;
	public static TextView t1;
	public static TextView t2;
	public static TextView t3;
	public static TextView t4;
	/**
	 * The outer pager R.id.hdct1, the same view the tab handlers switch through hdct.zsjm.
	 */
	public static ViewPager vp;
	public static List<LinearLayout> tolinearlayout;
	public static List<LottieAnimationView> tolottie;
	public static List<TextView> totextview;
	public static hdct homehd;
	public static hdct hdct;
	/**
	 * Page roots from hdct.jm: 0 home, 1 bbs, 2 find, 3 my.
	 */
	public static View[] ymgl;
	public static SmartRefreshLayout xlasxb;
	public static SmartRefreshLayout xlasxc;
	public static hdct shouyeye;
	public static SmartRefreshLayout xlasxd;
	public SmartRefreshLayout tjhLayout;

	/**
	 * Built when the activity object is constructed, with _APPINFO; onStop calls kshq on it.
	 */
	public final hqxx cjhq = new hqxx(_APPINFO);
	public String dzanname = "";

	public static PopupLayout popupLayout;

	/**
	 * lei and 类 both refer to this activity. Anonymous listeners use lei where an activity or
	 * context is needed.
	 */
	public final index lei = this;
	public final index 类 = this;

	/**
	 * Attached to the gsjz cover by _$_viewAutomaticSettingEvent.
	 */
	private View.OnClickListener gsjzClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onGsjzClick(v);
		}
	};

	private void onGsjzClick(View v){
	}

	/**
	 * Attached to xxbj9; it forwards to onGongjuClick, which opens the tools dialog.
	 */
	private View.OnClickListener xxbj9ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onGongjuClick(v);
		}
	};

	public CityPickerView mCityPickerView;
	public TimePickerView mTimePickerView;
	public OptionsPickerView mOptionsPickerView;
	public HttpRequest httpRequest;
	private ImageView iv_main02;
	public boolean useThemestatusBarColor = false;
	public boolean useStatusBarColor = true;

	/**
	 * Shows R.layout.appjiemian as a full-screen CustomDialog. The root goes to appff.apf first,
	 * then tx5 dismisses the dialog and each of the four entries calls gj.tz with its own name
	 * while the dialog stays open.
	 */
	private void onGongjuClick(View v){
		final appff aff = new appff(_APPINFO);
		CustomDialog.build(this, R.layout.appjiemian, new CustomDialog.OnBindView(){
				@Override
				public void onBind(final CustomDialog dialog, View rootView){
					LinearLayout gjx = (LinearLayout) rootView.findViewById(R.id.xxbj2);
					LinearLayout appphb = (LinearLayout) rootView.findViewById(R.id.xxbj3);
					LinearLayout appwy = (LinearLayout) rootView.findViewById(R.id.xxbj4);
					LinearLayout appdj = (LinearLayout) rootView.findViewById(R.id.xxbj5);
					ImageView tuichu = (ImageView) rootView.findViewById(R.id.tx5);
					aff.apf(rootView);
					tuichu.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								dialog.doDismiss();
							}
						});
					gjx.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								gj.tz("gongjuxiang");
							}
						});
					appphb.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								gj.tz("appphb");
							}
						});
					appwy.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								gj.tz("appwy");
							}
						});
					appdj.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								gj.tz("appdj");
							}
						});
				}
		}).setFullScreen(true).show();

	}
	/**
	 * Attached to the outer pager; of its three callbacks, only onPageSelected forwards to a
	 * method with a body.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){
		@Override
		public void onPageSelected(int position){
			onMainPageSelected(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
			onMainPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageScrollStateChanged(int state){
			onMainPageScrollStateChanged(state);
		}
	};

	private View.OnClickListener xxbj2ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onTab1Click(v);
		}
	};
	/**
	 * The four tab handlers select hdct pages 0 to 3, matching the ymgl order.
	 */
	private void onTab1Click(View v){
		hdct.zsjm(0);
	}

	private View.OnClickListener xxbj3ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onTab2Click(v);
		}
	};
	private void onTab2Click(View v){
		hdct.zsjm(1);
	}

	private View.OnClickListener xxbj4ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onTab3Click(v);
		}
	};
	private void onTab3Click(View v){
		hdct.zsjm(2);
	}

	private View.OnClickListener xxbj5ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onTab4Click(v);
		}
	};
	private void onTab4Click(View v){
		hdct.zsjm(3);
	}
	/**
	 * Recommendations load once: bbsjz becomes 1 before the Thread starts, so later selections of
	 * page 1 skip this even if the load fails. The text is cut from syhomedate, so it depends on a
	 * feed request having stored it first.
	 */
	private void onMainPageSelected(int position){
		if (bbsjz != 1 && position == 1) {
			bbsjz = 1;
			gj.xc(new Thread() {
					@Override
					public void run() {
						if (main.network_security()) {return;}
						try {
							String recommendHtml = zf.qc(syhomedate, "<!-- 推荐阅读 -->", "<!-- 专题推荐 -->");
							String[] links = zf.fg(recommendHtml, "</a>");

							for (String data : links) {
								// Each link piece yields a target and a title; pieces without a
								// title are skipped.
								String gotourl = zf.qc(data, "<a href=" + main.url + "/?t/", ".html");
								String title = zf.qc(data, "<h3 class=list-title style=font-size:14px>", "</h3>");
								title = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");

								// Titles default to colour #29ab91 and label 推荐. A title that
								// zf.ckt matches against one of the five bracket tags takes that
								// tag's colour and label, and zf.th receives the tag and "". For
								// example, 【通知】 gives #ffb548 and 通知. Only the first matching tag,
								// in the order tested, applies.
								if (!zf.dy(title, null)) {
									String dj = "#29ab91";
									String jbs = "推荐";
									if (zf.ckt(title, "【福利】")) {
										dj = "#ff698e";
										jbs = "福利";
										title = zf.th(title, "【福利】", "");
									} else if (zf.ckt(title, "【活动】")) {
										dj = "#14d1ab";
										jbs = "活动";
										title = zf.th(title, "【活动】", "");
									} else if (zf.ckt(title, "【推荐】")) {
										dj = "#29ab91";
										title = zf.th(title, "【推荐】", "");
										jbs = "推荐";
									} else if (zf.ckt(title, "【通知】")) {
										dj = "#ffb548";
										title = zf.th(title, "【通知】", "");
										jbs = "通知";
									} else if (zf.ckt(title, "【规则】")) {
										dj = "#5c91fb";
										title = zf.th(title, "【规则】", "");
										jbs = "规则";
									}
									// Four ids and four values pair by position: colour to -2,
									// target to -1, the title as html to R.id.wb1, and the label
									// to R.id.wb2.
									int[] atchid = new int[]{-2, -1, R.id.wb1, R.id.wb2};
									String[] atchids = new String[]{dj, gotourl, "(html)" + title, jbs};
									bbsRecommendAdapter.j(atchid, atchids);
								}

							}
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										bbsRecommendAdapter.sx();
									}
								});
						} catch (Throwable e) {
							return;
						}
					}
				});
		}
	}

	private void onMainPageScrolled(int position, float positionOffset, int positionOffsetPixels){

	}

	private void onMainPageScrollStateChanged(int state){

	}

	/**
	 * Runs the wiring below with this activity and a null root view.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * 为布局中的View查找并设置事件
	 *
	 * @param activity 传入需要设置的activity
	 * @param rootView   传入需要设置的父view
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View rootView){

		((LinearLayout) findViewById(activity, rootView, R.id.xxbj2)).setOnClickListener(xxbj2ClickListener);

		((LinearLayout) findViewById(activity, rootView, R.id.xxbj3)).setOnClickListener(xxbj3ClickListener);

		((LinearLayout) findViewById(activity, rootView, R.id.xxbj4)).setOnClickListener(xxbj4ClickListener);

		((LinearLayout) findViewById(activity, rootView, R.id.xxbj5)).setOnClickListener(xxbj5ClickListener);

		((ViewPager) findViewById(activity, rootView, R.id.hdct1)).setOnPageChangeListener(pageChangeListener);

		ImageView closeIcon = (ImageView) findViewById(activity, rootView, R.id.tx5);

		((LinearLayout) findViewById(activity, rootView, R.id.xxbj9)).setOnClickListener(xxbj9ClickListener);

		((LinearLayout) findViewById(activity, rootView, R.id.gsjz)).setOnClickListener(gsjzClickListener);

		// __layoutIsLoaded runs only after every listener above has been attached.
		__layoutIsLoaded(activity, rootView);
	}


	/**
	 * 已加载布局文件时调用的方法,activity/rootView可判断是否是当前页面
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View rootView){
		// Sets the shared main.AdQd to "true" each time the view wiring completes.
		main.AdQd = "true";
	}
}
