/*
 * Runs a search screen that fills lists from HTML text. At creation it parses index.syhomedate
 * into a horizontal list on v7lb1 and a post list on lb1. On search it fetches the site's search
 * page for the typed keyword. Entries found after the "/?u/" marker go into ppspq1, and entries
 * found after "/?t/" go into ppspq2. Each parse runs in a Thread handed to gj.xc, view updates run
 * in Runnables handed to gj.jmxc, and nothing is parsed when main.network_security() returns true.
 */
package com.galvivio;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.WaitDialog;

import i.app.iActivity;
import i.runlibrary.app.v.lbs;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

public class ssuo extends iActivity {

	public TextView btnTipDialog;

	/**
	 * Static, so it is held by the class, not by one screen; each onCreate replaces it with the
	 * result of st.xxbj(R.id.xxbj2).
	 */
	public static xxbj xxbj2ss = null;

	/**
	 * Bound in onCreate: ppspq1 to v7lb2 with the sousuoyonghuliebiao rows, ppspq2 to v7lb3 with
	 * lllslist rows; both search methods add rows to them.
	 */
	public v7lb.UserAdapter ppspq1;
	public v7lb.UserAdapter ppspq2;
	public Object name=null,jrtx=null;

	public static EditText editUserName;
	public static RelativeLayout boxUserName;


	public static EditText editPassword;
	public static RelativeLayout boxPassword;

	/**
	 * Forwards taps to onSearchClick; it is attached to the xxbj6 layout in
	 * _$_viewAutomaticSettingEvent.
	 */
	private View.OnClickListener searchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			ssuo.this.onSearchClick(view);
		}
	};
	/**
	 * Forwards to onSearchEditorAction and hands its return value back to the EditText.
	 */
	private TextView.OnEditorActionListener searchEditorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
			return ssuo.this.onSearchEditorAction(view, actionId, event);
		}
	};
	/**
	 * Both point to this activity; the anonymous Thread and Runnable bodies use lei where a
	 * Context is needed, because this there names the inner object.
	 */
	public final ssuo lei = this;
	public final ssuo 类 = this;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssuo);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff",1);
		xxbj2ss = st.xxbj(R.id.xxbj2);
		ppspq1 = st.v7lb(R.id.v7lb2).v7lbspq(sousuoyonghuliebiao.class, R.layout.sousuoyonghuliebiao);
		ppspq2 = st.v7lb(R.id.v7lb3).v7lbspq(lllslist.class, R.layout.lllslist);
		// DialogSettings fields are static, so these themes apply to every dialog shown while they
		// stay set, on any screen.
		DialogSettings.theme = DialogSettings.THEME.DARK;
		DialogSettings.tipTheme = DialogSettings.THEME.LIGHT;
		// 推荐关注列表
		gj.xc(new Thread() {
			@Override
			public void run() {
				// When main.network_security() returns true, the thread adds no rows and the list
				// stays empty.
				if (!main.network_security()){
					v7lb.UserAdapter simpleListViewAdapter = st.v7lb(R.id.v7lb1).v7lbspq(tjgz.class, R.layout.tjgz);
					String key = zf.qc(index.syhomedate,"<!-- 推荐关注 -->","</script>");

					// Each piece after the swiper-slide split gives one candidate row, and pieces
					// where zf.dy(UserName, null) holds are skipped.
					for (String keys : zf.fg(key,"<div class=swiper-slide")) {
						String UserName = zf.qc(keys,"<span class=user_name style=>","</span>");
						String v =zf.qc(keys,"data-src=","style=border-radius:");
						if (!zf.dy(UserName,null)){
							//解决NULL判断
							String UserName_s = zf.qctwkg(UserName);
							String avatar = zf.qctwkg(v);
							// Ids and values are parallel arrays: tx1 pairs with the avatar text
							// and wb1 with the user name.
							simpleListViewAdapter.j(new int[]{R.id.tx1, R.id.wb1}, new String[]{avatar,UserName_s});
						}
					}

					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							simpleListViewAdapter.sx();
							// A horizontal LinearLayoutManager makes this list scroll sideways.
							v7lb recommendList = st.v7lb(R.id.v7lb1);
							LinearLayoutManager linearLayoutManager = new LinearLayoutManager(lei);
							linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
							recommendList.st.setLayoutManager(linearLayoutManager);
						}
					});
					return;}
			}
		});
		// 社区新帖列表
		lbs.UserAdapter bbsListAdapter = st.lb(R.id.lb1).lbspq(bbszxtz.class,R.layout.bbszxtz);
		gj.xc(new Thread() {
			@Override
			public void run() {
				if (!main.network_security()){
					// The cast requires index.syhomedate to hold a String; anything else throws
					// ClassCastException inside this thread.
					String key = (String) index.syhomedate;
					String zxtz = zf.qc(key,"<h4>社区新帖</h4>","<!-- 推荐阅读 -->");
					for (String zxtzn : zf.fg(zxtz,"<li>")) {
						// The start marker is built from main.url, so only links written with that
						// base and "/?t/" match.
						String Url_c = zf.qc(zxtzn,"<a data-pjax href="+main.url+"/?t/",".html>");
						String Avatar_c =zf.qc(zxtzn,"<div class=user_img><img src=","alt=></div>");
						String Title = zf.qc(zxtzn,".html>","<em>");
						//视频的判断
						String Title1 = zf.th(Title,"#MP4-#","<font color=#E77471>【视频】</font>");
						String Comments = zf.qc(zxtzn,"<em>","</em></a>");
						// A row is added only when the title passes both checks, against null and
						// against the empty string.
						if (!zf.dy(Title1,null) && !zf.dy(Title1,"")){
							//解决NULL判断
							String Avatar= zf.qctwkg(Avatar_c);
							// The path is joined with a slash, so an Avatar of "a/b.png" gives
							// main.url + "/a/b.png".
							String Avatar_d = main.url+"/"+Avatar;
							// Position -1 pairs with Url_c rather than a view id; tx1, wb1 and wb2
							// pair in order with the avatar, the title and Comments.
							int[] ids = {-1,R.id.tx1,R.id.wb1,R.id.wb2};
							String[] values = {Url_c,Avatar_d,"(html)" + Title1,Comments};
							bbsListAdapter.j(ids,values);
						}
					}
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							bbsListAdapter.sx();
						}
					});
					return;}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Sets the static themes back to the reverse of what onCreate chose, so dialogs shown
		// after this screen closes use LIGHT and DARK.
		DialogSettings.theme = DialogSettings.THEME.LIGHT;
		DialogSettings.tipTheme = DialogSettings.THEME.DARK;
	}

	private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
		// 0：输入法回车键（未指定动作）
		if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
			WaitDialog.show(this, "努力搜索中").setOnBackClickListener(new OnBackClickListener() {
				@Override
				public boolean onBackClick() {
					return false;
				}
			});
			String keyword = st.bjk(R.id.bjk1).zf();
			// An empty keyword shows a prompt and closes the wait dialog, with no thread started.
			if (zf.dy(keyword, "")) {
				gj.ts( "请输入搜索内容");
				WaitDialog.dismiss(0);
			} else {
				// Each adapter gets sc() and sx() only when its zs() is above zero.
				if (ppspq2.zs() > 0)
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							ppspq2.sc();
							ppspq2.sx();
						}
					});
				if (ppspq1.zs() > 0)
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							ppspq1.sc();
							ppspq1.sx();
						}
					});
				xt.ycxnjp();
				// Declared final so the Runnables below can call kjd on it.
				final xxbj xxbj3 = st.xxbj(R.id.xxbj3);

				gj.xc(new Thread() {
					@Override
					public void run() {
						if (!main.network_security()){
							// Uri.encode percent-encodes the keyword, so "a b" is sent as "a%20b"
							// and non-ASCII text as UTF-8 bytes.
							String search = main.url+"/Search/index.html?key="+Uri.encode(keyword);
							String cb = wl.hq(search,"utf-8");
							// The markers matched after this point are all written without double
							// quotes.
							String key = zf.th(cb,"\"","");
							// Any Throwable in the user section is swallowed, so the topic check
							// below still runs.
							try{
								// A null end marker is passed here, while the topic parse below
								// stops at </section>.
								String usr = zf.qc(key,"<section class=search-page>",null);
								for (String usr_d : zf.fg(usr,"</a>")) {
									String usr_c = "<a class=user-box href="+main.url+"/?u/";
									String usr_a = zf.qc(usr_d,usr_c,".html");
									if (!zf.dy(usr_a,null)){
										int[] ids = {R.id.wb1};
										String[] values = {usr_a};
										ppspq1.j(ids,values);
									}
								}
								gj.jmxc(new Runnable() {
									@Override
									public void run() {
										xxbj3.kjd("8");
										ppspq1.sx();
									}
								});
							} catch (Throwable r){

							}

							//检测有无话题
							if(zf.cz(key,"没有搜索到相关内容")){
								// When the page contains the no-results text, the dialog closes,
								// that text is shown and the topic parse is skipped.
								gj.jmxc(new Runnable() {
									@Override
									public void run() {
										WaitDialog.dismiss(0);
										gj.ts( "没有搜索到相关内容");
									}
								});

							} else {

								try{
									String hot = zf.qc(key,"<section class=search-page>","</section>");
									// Each piece split on </div> gives one candidate row, with
									// hot_c at position -1 and the title at wb1.
									for (String h : zf.fg(hot,"</div>")) {
										String hots = "<a href="+main.url+"/?t/";
										String hot_c= zf.qc(h,hots,".html");
										String hot_s = zf.qc(h,"target=_blank>","</h4>");
										String hot_d= zf.qctwkg(hot_s);
										String hot_x = zf.th(hot_d,"#MP4-#","<font color=#E77471>【视频】</font>");
										zf.qc(h,"<font color=red>","</font>");
										if (!zf.dy(hot_x,null)){
											int[] ids = {-1,R.id.wb1};
											String[] values = {hot_c,"(html)" + hot_x};
											ppspq2.j(ids,values);
										}
									}
									gj.jmxc(new Runnable() {
										@Override
										public void run() {
											xxbj3.kjd("8");
											ppspq2.sx();
											v7lb postList = st.v7lb(R.id.v7lb2);
											LinearLayoutManager imageLinearLayoutManager = new LinearLayoutManager(lei);
											imageLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
											postList.st.setLayoutManager(imageLinearLayoutManager);
											WaitDialog.dismiss(0);
										}
									});
									return;
								} catch (Throwable o){

								}
							}
						}
					}
				});}
		}
		return false;
	}

	/**
	 * Follows the same flow as onSearchEditorAction with no action check, except that its last
	 * Runnable omits xxbj3.kjd("8") before ppspq2.sx().
	 */
	private void onSearchClick(View view) {
		WaitDialog.show(this, "努力搜索中").setOnBackClickListener(new OnBackClickListener() {
			@Override
			public boolean onBackClick() {
				return false;
			}
		});
		String keyword = st.bjk(R.id.bjk1).zf();
		if (zf.dy(keyword, "")) {
			gj.ts( "请输入搜索内容");
			WaitDialog.dismiss(0);
		} else {
			if (ppspq2.zs() > 0)
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						ppspq2.sc();
						ppspq2.sx();
					}
				});
			if (ppspq1.zs() > 0)
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							ppspq1.sc();
							ppspq1.sx();
						}
					});
			xt.ycxnjp();
			final xxbj xxbj3 = st.xxbj(R.id.xxbj3);

			gj.xc(new Thread() {
					@Override
					public void run() {
						if (!main.network_security()){
							String search = main.url+"/Search/index.html?key="+Uri.encode(keyword);
							String cb = wl.hq(search,"utf-8");
							String key = zf.th(cb,"\"","");
							try{
								String usr = zf.qc(key,"<section class=search-page>",null);
								for (String usr_d : zf.fg(usr,"</a>")) {
									String usr_c = "<a class=user-box href="+main.url+"/?u/";
									String usr_a = zf.qc(usr_d,usr_c,".html");
									if (!zf.dy(usr_a,null)){
										int[] ids = {R.id.wb1};
										String[] values = {usr_a};
										ppspq1.j(ids,values);
									}
								}
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											xxbj3.kjd("8");
											ppspq1.sx();

										}
									});
							} catch (Throwable r){

							}

							//检测有无话题
							if(zf.cz(key,"没有搜索到相关内容")){
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											WaitDialog.dismiss(0);
											gj.ts( "没有搜索到相关内容");
										}
									});

							} else {

								try{
									String hot = zf.qc(key,"<section class=search-page>","</section>");
									for (String h : zf.fg(hot,"</div>")) {
										String hots = "<a href="+main.url+"/?t/";
										String hot_c= zf.qc(h,hots,".html");
										String hot_s = zf.qc(h,"target=_blank>","</h4>");
										String hot_d= zf.qctwkg(hot_s);
										String hot_x = zf.th(hot_d,"#MP4-#","<font color=#E77471>【视频】</font>");
										zf.qc(h,"<font color=red>","</font>");
										if (!zf.dy(hot_x,null)){
											int[] ids = {-1,R.id.wb1};
											String[] values = {hot_c,"(html)" + hot_x};
											ppspq2.j(ids,values);
										}
									}
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												ppspq2.sx();
												v7lb postList = st.v7lb(R.id.v7lb2);
												LinearLayoutManager imageLinearLayoutManager = new LinearLayoutManager(lei);
												imageLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
												postList.st.setLayoutManager(imageLinearLayoutManager);
												WaitDialog.dismiss(0);
											}
										});
									return;
								} catch (Throwable o){

								}
							}
						}
					}
				});}
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * The no-argument overload calls this with the activity and a null view; it binds both search
	 * triggers before __layoutIsLoaded runs.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((EditText) findViewById(activity, view, R.id.bjk1))
			.setOnEditorActionListener(searchEditorActionListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj6))
			.setOnClickListener(searchClickListener);
		Button button = (Button) findViewById(activity, view, R.id.an1);
		__layoutIsLoaded(activity, view);
	}
}
