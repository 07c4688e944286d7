/*
 * Shows one forum thread and its replies, and posts a new reply. onCreate reads the "pid" extra
 * and fetches page 1 of the thread on a worker thread. It cuts the author block and post body out
 * of that HTML and applies them to the views from a Runnable, where #[name]# markers in the body
 * become scaled image spans. Replies are loaded page by page by pl, driven by the refresh layout's
 * refresh and load-more callbacks, which share zltzsl as the next page to request. Sending a reply
 * posts the edit box text and then triggers a refresh, so the list reloads from page 1.
 */
package com.galvivio;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class hfuxq extends iActivity {

	public Object plnianl = null;
	public Object plnr = null;
	/**
	 * Holds the first image src found in the post body; it is written on the worker thread and
	 * read by the UI Runnable and by $_onClick_openImage.
	 */
	public String qcurl = "";
	public String nr = "";
	public Object dzanname = null;
	public SmartRefreshLayout tjhLayout;
	/**
	 * Next reply page to fetch: reset to 1 on refresh and advanced only after pl parses a page
	 * without throwing.
	 */
	public int zltzsl = 1;
	public static boolean listd = false;
	/**
	 * The listeners are created as field initializers, so they already exist when onCreate wires
	 * them in _$_viewAutomaticSettingEvent.
	 */
	private View.OnClickListener $_on_setOnClickListener_send = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			$_onClick_send(v);
		}
	};
	private View.OnClickListener $_on_setOnClickListener_openImage = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			$_onClick_openImage(v);
		}
	};
	private View.OnClickListener $_on_setOnClickListener_back = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			$_onClick_back(v);
		}
	};
	public final hfuxq lei = this;
	public final hfuxq 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hfuxq);
		_$_viewAutomaticSettingEvent();
		{
			int color = xt.pm().ztl;
			st.xdbj(R.id.xdbj1);
			xt.pm().ztl("#ffffff", 1);
		}
		final String pid = sj.hqtz("pid");
		final v7lb.UserAdapter bbss = st.v7lb(R.id.v7lb1).v7lbspq(huifuxiangqingliebiao.class, R.layout.huifuxiangqingliebiao);
		// The author block and body come only from the thread's first page; for example, pid 42
		// gives main.url + "/?t/post/42/1.html".
		final String url = main.url + "/?t/post/" + pid + "/1.html";
		gj.xc(new Thread() {
			@Override
			public void run() {
				// Nothing is fetched or shown when main.network_security() returns true.
				if (main.network_security() == false) {
					String page = wl.hq(url, null, "utf-8", null, true, "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
					page = zf.th(page, "\"", "");
					try {
						String htmls = "";
						// The author header and body lie between the thread_user div and the
						// thread_post nav; the markers are written without quotes, matching the
						// page after the zf.th call above.
						htmls = zf.qc(page, "<div class=thread_user>", " <div class=post_nav id=thread_post>");

						String contentHtml = zf.qc(htmls, "<article class=thread_content style=padding: 10px;>", "<div class=text-center thread_content_foot style=margin-top: 10px;>");
						nr = zf.qctwkg(contentHtml);
					
						if (zf.cz(nr, "<img")) {
							
							// Only the first <img src=...> in the body is taken; it is cut out of
							// nr so the text view does not repeat it, and the src goes to tx4 and
							// to the open-image handler.
							qcurl = zf.qc(nr, "<img src=", ">");
							nr = zf.th(nr, "<img src=" + qcurl + ">", "");
							
						}

						String userName = zf.qc(htmls, "<a href=" + main.url + "/?u/", ".html data-pjax>");
						String httx = zf.qc(htmls, "<img src=", ">");
						String lv = zf.qc(htmls, "<i class=iconfont icon-nan sex-", "></i>");
						String fhtime = zf.qc(zf.qc(htmls, "</h2>", "</div>"), "<p>", "</p>");

						// Views are updated only from this Runnable, not from the fetch thread.
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								// A null or empty image src takes the kjd("8") branch on tx4;
								// otherwise tx4 is given the src.
								if (zf.dy(qcurl, null) || zf.dy(qcurl, "")) {
									st.tx(R.id.tx4).kjd("8");
								} else {
									st.tx(R.id.tx4).tx(qcurl);
								}
								// lv is the text after the sex- class prefix; any value containing
								// "nan" picks the male icon, and anything else, even an empty
								// string, picks the girl icon.
								if (zf.cz(lv, "nan")) {
									st.tx(R.id.tx3).tx("@ic_login_male.png");
								} else {
									st.tx(R.id.tx3).tx("@ic_login_girl.png");
								}
								st.wb(R.id.wb4).zf(fhtime);
								st.tx(R.id.tx2).tx(httx);
								st.wb(R.id.wb2).zf(userName);
								st.wb(R.id.wb3).zfhtml(nr);
								wb pcontent = st.wb(R.id.wb3);
								// Span offsets must match the text as shown, so both the
								// SpannableString and the regex input come from wb3 after zfhtml
								// has set the body, not from raw nr.
								SpannableString emojiText = new SpannableString(pcontent.zf());
								String text = pcontent.zf();
								
								// 把 #[名称]# 替换成同名 mipmap 表情图片
								Pattern pattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
								Matcher matcher = pattern.matcher(text);
								while (matcher.find()) {
									String match = matcher.group(0);
									// The name between #[ and ]# is looked up as a mipmap in this
									// package; getIdentifier gives 0 when there is no such
									// resource.
									match = zf.qc(match, "#[", "]#");
									
									Resources rs = lei.getResources();
									int id = rs.getIdentifier(match, "mipmap", lei.getPackageName());
									Bitmap bitmap = BitmapFactory.decodeResource(rs, id);
									// A marker whose bitmap cannot be decoded stays as plain text.
									if (bitmap == null) {
										continue;
									}
									int sw = bitmap.getWidth();
									int sh = bitmap.getHeight();
									//设置缩放比例,括号里必须是浮点类型，否则无效
									int rx = 55;
									int ry = 55;
									// Worked case: a 110x110 source gives sx = sy = 0.5, so every
									// emoji is drawn at 55x55 whatever its source size.
									float sx = (float)rx/sw;
									float sy = (float)ry/sh;
									Matrix matrix = new Matrix();
									matrix.postScale(sx,sy);//长和宽放大缩小的比例
									Bitmap Scalebitmap = Bitmap.createBitmap(bitmap,0,0,sw,sh,matrix,true);
									
									ImageSpan imageSpan = new ImageSpan(lei, Scalebitmap);
									// Group 1 is the whole match, markers included, so the image
									// covers the full #[name]# text.
									emojiText.setSpan(imageSpan, matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
								
								}
								// The finished spannable replaces the text on the view held by
								// pcontent.st.
								pcontent.st.setText(emojiText);
							}
						});
					} catch (Throwable error) {
						// Any exception while cutting the page is passed to gj.ts, and the views
						// keep their layout values.
						gj.ts("数据加载失败");
					}
				}
			}
		});
		tjhLayout = (SmartRefreshLayout) lei.findViewById(R.id.v1);
		// autoRefresh starts the refresh that calls onRefresh below, which loads reply page 1.
		tjhLayout.autoRefresh();
		bbss.zs();
		tjhLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshlayout) {
					// A pull-to-refresh starts again at page 1 and calls bbss.sc() before pl adds
					// new rows.
					zltzsl = 1;
					bbss.sc();
					pl(bbss, refreshlayout);
				}
			});
		tjhLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshlayout) {
					// Load-more uses zltzsl as left by the last successful pl, so pages go 1, 2, 3
					// in turn.
					pl(bbss, refreshlayout);
				}
			});
	
	}
	
	/**
	 * Fetches one page of replies for the current pid on a worker thread and adds one row per
	 * reply to bbss. On the UI side it ends refreshlayout's animations. The page number is read
	 * from zltzsl when the thread runs and is raised only on success; for example, a refresh loads
	 * page 1 and leaves 2 for the next load-more.
	 */
	public void pl(final v7lb.UserAdapter bbss,final RefreshLayout refreshlayout) {
		final String pid = sj.hqtz("pid");
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security() == false) {
						int pageNumber = zltzsl;
						String url = main.url + "/?t/post/" + pid + "/" + pageNumber + ".html";
						String page = wl.hq(url, null, "utf-8", null, true, "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
						page = zf.th(page, "\"", "");
						try {
							String htmls = "";
							// Everything after the thread_post nav is split on each thread_post
							// div, and each piece is handled as one reply.
							htmls = zf.qc(page, "<div class=post_nav id=thread_post>", null);
							for (String html: zf.fg(htmls, "<div class=thread_post>")) {
								String bt = zf.qc(html, "<h2>", "</h2>");
								String mcs = zf.qc(html, "<img src=", ">");
								// txt is the first img src, passed to zf.th with a doubled
								// main.url + "/" prefix and a single one.
								String txt = zf.th(mcs, main.url + "/" +main.url + "/" , (main.url + "/"));
								String lgs = zf.qc(html, "<div class=post_conent>", "</div>");
								String hfxxf = zf.qc(html, "</h2>", "</p>");
								String hfxxfs = zf.qc(hfxxf, "<p>", null);
								hfxxfs = zf.qctwkg(hfxxfs);
								String lgsfs = zf.qctwkg(lgs);
								// Pieces where zf.dy matches bt or lgs against null add no row.
								if (zf.dy(bt, null) || zf.dy(lgs, null)) {
								} else {

									// The id and value arrays pair by index: tx1 gets the image
									// src, wb1 the heading, wb2 the text after the first <p>
									// following it, and wb3 the body prefixed with (html).
									int[] idarr = {R.id.tx1, R.id.wb1, R.id.wb2, R.id.wb3};
									String[] zfarr = {txt, bt, hfxxfs, "(html)"+lgsfs};
									bbss.j(idarr, zfarr);
								}
							}

							// Finishing both load-more and refresh covers whichever callback
							// called pl; bbss.sx() runs after the worker has added the rows.
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										refreshlayout.finishLoadmore(0);
										refreshlayout.finishRefresh();
										bbss.sx();
										zltzsl++;
									}
								});

						} catch (Throwable error) {
							// On failure the animations still end, but zltzsl stays put, so the
							// next load-more asks for the same page.
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										refreshlayout.finishLoadmore(0);
										refreshlayout.finishRefresh();
									}
								});
						}
					}
				}
			});
	} 
	private void $_onClick_back(View _v) {
		gj.gb();
	}
	
	
	private void $_onClick_openImage(View _v) {
		// qcurl is empty when page 1 had no image or has not loaded yet.
		index.url = qcurl;
		gj.tz("llq");
	}
	
	
	private void $_onClick_send(View _v) {
		
		String pid = sj.hqtz("pid");
		String ccts = st.bjk(R.id.bjk1).zf();
		// Before it is sent as content, the reply text goes through zf.th with "\n" and "<br>".
		ccts = zf.th(ccts, "\n", "<br>");
		String url = main.url + "/?post/post_post.html";
		// The POST form fields are the thread pid and the reply content.
		String[] post = {
			"pid=" + pid,
			"content=" + ccts
		};
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security() == false) {
						String page = wl.hq(url, post, "utf-8", null, true,"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
						try {
							// The response's JSON info field is shown as it is; if parsing throws,
							// the edit box keeps its text and no refresh runs.
							zf.json js = zf.json(page);
							final Object info = js.hq(js.json, "info");
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										gj.ts(info);
										st.bjk(R.id.bjk1).zf("");
										// A successful post clears the edit box and triggers
										// autoRefresh, so the reply list reloads from page 1.
										tjhLayout.autoRefresh();
									}
								});
						} catch (Throwable error) {
							gj.ts("请稍候在试");
						}

					}
				}
			});
	}
	

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		{
			ImageView _view = (ImageView)findViewById(activity, view, R.id.tx1);
			_view.setOnClickListener($_on_setOnClickListener_back);
		}
		{
			ImageView _view = (ImageView)findViewById(activity, view, R.id.tx4);
			_view.setOnClickListener($_on_setOnClickListener_openImage);
		}
		{
			LinearLayout _view = (LinearLayout)findViewById(activity, view, R.id.xxbj3);
			_view.setOnClickListener($_on_setOnClickListener_send);
		}
		__layoutIsLoaded(activity, view);
	}

}
