/*
 * An Android screen that shows one forum thread, the one whose id is in index.tid. It fetches the
 * thread JSON, fills a local HTML template and loads the result into the llq1 web view. It also
 * scrapes the thread page for header details, pages through the comments into a list adapter, and
 * lists the tips given to the author. Work that touches the network is put in Thread objects
 * handed to gj.xc, and view updates go in Runnables handed to gj.jmxc. The fields page, sortMode
 * and listd are shared by loaddata, the scroll listener and the tab handlers. The field dhjt
 * decides whether the spinner animations restart. The static fields at, lsv and image carry state
 * between the comment sheet, the image upload and onRestart.
 */
package com.galvivio;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.airsaid.pickerviewlibrary.TimePickerView;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.v5.tool.fn_v7lb;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import ts.ts_2;

public class tzxq extends iActivity {
	public static iActivity aty;
	public AlertDialog alertDialog;
	/**
	 * Holds the whole post content string, not just a link, whenever the content has video tags;
	 * onXdbj15Click later pulls the first http(s)…mp4 or m3u8 match out of it, and several
	 * handlers test it for null or empty before showing the kp11 card.
	 */
	public static String Videolink = "";
	public gj.Animatorx xz;
	public RelativeLayout boxUserName;

	public Object uid = null;

	public RelativeLayout boxPassword;
	public CityPickerView mCityPickerView;
	public TextView btnTipDialog;
	public AlertDialog tc2;
	public EditText editUserName;
	public ProgressBar progressIndicator;

	public EditText editPassword;
	public OptionsPickerView mOptionsPickerView;
	public void openImage(String str) {
	}
	public AlertDialog tcsj;
	public SeekBar jd;

	public	int totalDistanceX;
	/**
	 * Raw response text of the article API call, stored before any check on it so other code can
	 * reach it through the static field.
	 */
	public static Object editdate = null;
	/**
	 * Post HTML after tag rewriting and emoji substitution; the second onCreate thread places it
	 * into the page template at the "$content" placeholder.
	 */
	public static Object Emojiimg = null;
	/**
	 * Running sum of tip amounts while adddasls parses gold.txt; it only ever adds, so tijds sets
	 * it to 0 before reloading to avoid counting tips twice.
	 */
	public int dsgold = 0;
	public int dzanrs;
	public String dzanname = "";
	public	float scrollX;
	public v7lb lb;
	public	float percentage;
	public	TimePickerView mTimePickerView;
	public wb contents;
	public HttpRequest httpRequest;
	private ImageView iv_main02;
	public static EditText edit = null;
	/**
	 * Gives the tip list a horizontal LinearLayoutManager; adddasls calls it after the tip rows
	 * are added and before sx is called on the adapter.
	 */
	public void jzdslb() {
		// 设置布局管理器为水平方向
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		lb.st.setLayoutManager(layoutManager);
	}
	public String image = "";
	public String lzuser  = "";
	public String sfpllz  = "";
	public String lstid = "";
	public String realPath = "";
	public String sfglbq = "false";
	public int nun_img_size = 1;
	/**
	 * Name of the thread author from the JSON "user" field; the comment-post flow compares it with
	 * the locally stored user name to decide whether paid content stays locked.
	 */
	public static String master = "";
	public int bq_ztai = 0;
	public int tp_ztai = 0;
	public int lj_ztai = 0;
	public int file_ztai = 0;
	public int srf_ztai = 0;
	/**
	 * The attachment fields fileid, filename, filegold, sizefile and filedowns are overwritten on
	 * each pass of the filelist loop, which counts down from the end, so after the loop they hold
	 * element 0 of the list.
	 */
	public Object fileid = null;
	public Object filename= null;
	public Object filegold= null;
	public Object sizefile = null;
	public Object filedowns = null;
	public Object tfj = null;
	public String hqdz = null;
	/**
	 * Price of the paid content as text, taken from the JSON "gold" field; it is parsed with
	 * Double.parseDouble, so "0" means free and any positive value triggers the payment checks.
	 */
	public String fftie = "";
	/**
	 * Mention text added to the end of a new comment; onRestart shows it in the sheet with a
	 * cancel hint, tapping that hint clears it, and a successful post resets it to "".
	 */
	public static String at = "";
	/**
	 * Comment order for loaddata: "z" requests pages in default order and "f" adds order=desc.
	 * onXxbj37Click sets "lz", and loaddata then returns before making any request.
	 */
	private String sortMode = "z";
	/**
	 * While true, each spinner animation restarts itself when it ends; upload and the purchase
	 * flow set it to false so that the next end cancels the animation instead.
	 */
	public boolean dhjt = true;
	public static Object editflname  = null;
	public Object scimg = null;
	private String genderLabel ="";
	private String userGroup = "";
	private String nianl = "";
	private String followLabel = "";
	private String avatarUrl = "";
	private Object replyContent = null;
	private Object plname1 = null;
	private Object plname2 = null;
	private Object plnrnco1 = null;
	private Object plnrnco2 = null;
	private Object replyCountText = null;
	private Object plnianl = null;
	/**
	 * The comment bottom sheet opened by onXdbj7Click, dismissed after a successful post.
	 */
	public static BottomSheetDialog lstc;

	public fn_v7lb fnv7lb = null;
	public v7lb.UserAdapter v7lbspq = null;
	/**
	 * Root view of the inflated comment sheet; upload, onActivityResult and onRestart look views
	 * up inside it, so it must have been set by onXdbj7Click before those run.
	 */
	public static View lsv;
	public int listi = 1;
	/**
	 * Paging guard: "false" lets the scroll listener request the next comment page, "true" marks a
	 * load in progress, and "1", set by the floor-owner tab, never equals "false", so scrolling
	 * stops loading.
	 */
	public String listd = "false";
	/**
	 * Number of the last comment page requested; loaddata increments it before building the URL,
	 * so resetting it to 0 makes the next load fetch page 1.
	 */
	private int page = 0;
	private Object plurl = null;
	private Object txid7 = null;
	/**
	 * Post id from the article JSON; the edit option in onTx13Click passes it to the "bdbj" screen
	 * under the key "pid".
	 */
	public String pid = "";

	/**
	 * Each listener field only forwards to a private handler below; _$_viewAutomaticSettingEvent
	 * attaches these fields to the views.
	 */
	private View.OnClickListener xxbjjzClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbjjzClick(view);
		}
	};
	private View.OnClickListener xdbj10ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXdbj10Click(view);
		}
	};
	private View.OnClickListener xdbj9ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXdbj9Click(view);
		}
	};
	private View.OnClickListener xdbj7ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXdbj7Click(view);
		}
	};
	private View.OnClickListener xdbj14ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXdbj14Click(view);
		}
	};
	private View.OnClickListener xdbj15ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXdbj15Click(view);
		}
	};
	private RecyclerView.OnScrollListener v7lb1ScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView view, int newState) {
			onV7lb1ScrollStateChanged(view, newState);
		}

		@Override
		public void onScrolled(RecyclerView view, int dx, int dy) {
			onV7lb1Scrolled(view, dx, dy);
		}
	};
	private View.OnKeyListener xdbj12KeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View view, int keyCode, KeyEvent event) {
			return onXdbj12Key(view, keyCode, event);
		}
	};
	private View.OnClickListener xxbj37ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj37Click(view);
		}
	};
	private View.OnClickListener xxbj36ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj36Click(view);
		}
	};
	private View.OnClickListener xxbj35ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj35Click(view);
		}
	};
	private View.OnClickListener tx7ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onTx7Click(view);
		}
	};
	private View.OnClickListener xxbj24ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj24Click(view);
		}
	};
	private View.OnClickListener xxbj33ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj33Click(view);
		}
	};
	private View.OnClickListener xxbj30ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj30Click(view);
		}
	};
	private View.OnClickListener xxbj23ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj23Click(view);
		}
	};
	private View.OnClickListener xxbj28ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj28Click(view);
		}
	};
	private RecyclerView.OnScrollListener v7lb2ScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView view, int dx, int dy) {
			onV7lb2Scrolled(view, dx, dy);
		}

		@Override
		public void onScrollStateChanged(RecyclerView view, int newState) {
			onV7lb2ScrollStateChanged(view, newState);
		}
	};
	/**
	 * Progress callbacks go to handleLlq1Progress, which does nothing.
	 */
	private WebChromeClient llq1ChromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			handleLlq1Progress(view, newProgress);
		}
	};
	/**
	 * URL loads are not overridden because handleLlq1UrlLoading returns false, and SSL errors are
	 * sent to handleLlq1SslError, which cancels the load.
	 */
	private WebViewClient llq1WebViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return handleLlq1UrlLoading(view, url);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			handleLlq1SslError(view, handler, error);
		}
	};
	private View.OnClickListener llq1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onLlq1Click(view);
		}
	};
	private View.OnClickListener xxbj6ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onXxbj6Click(view);
		}
	};
	private View.OnClickListener kp1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onKp1Click(view);
		}
	};
	private View.OnTouchListener zdgjlbj1TouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			return onZdgjlbj1Touch(view, event);
		}
	};
	private View.OnClickListener tx13ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onTx13Click(view);
		}
	};
	private View.OnClickListener tx8ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onTx8Click(view);
		}
	};
	private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onTx1Click(view);
		}
	};

	/**
	 * Passes a null view so the lookups go through the activity; it must run after setContentView,
	 * and it ends by calling __layoutIsLoaded.
	 */
	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	/**
	 * Set to "ok" when the thread JSON has state "1"; after that, the comment button and the
	 * non-admin manage menu refuse to act.
	 */
	public String suodin = "no";
	/**
	 * Startup order: the layout is set and events bound, the first comment page and the tip list
	 * are requested, and then two threads run. One scrapes the HTML thread page for header
	 * details. The other reads the article JSON, builds $index.html and decides what content is
	 * visible. The two threads update different views, so neither waits for the other.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzxq);
		bindViewEvents();
		// The value of ztl is read before xt.pm().ztl(...) is called with the white colour, and
		// the saved value is passed to wbjsb on xdbj1, so this read must stay before that call.
		int ztl = xt.pm().ztl;
		xt.pm().ztl("#ffffffff", 1);
		st.xdbj(R.id.xdbj1).wbjsb(ztl);
		fnv7lb = new fn_v7lb(_APPINFO);

		// The comment adapter is created here because loaddata, called a few lines later, appends
		// rows to v7lbspq.
		v7lbspq = st.v7lb(R.id.v7lb1).v7lbspq(pllist.class, R.layout.pllist);

		// Article API URL for page 1 in ASC order; the second thread captures it.
		String url = main.url + "/api/article.html?tid=" + index.tid + "&pageid=1&order=ASC";
		// These wj calls run before either thread starts; the second thread reads "@index.html" as
		// its page template and writes the finished page to "$index.html".
		wj.fz("@index.html", "$index.html");
		wj.fz("@emotion.zip", "/storage/emulated/0/芥末社区/emotion.zip");
		wj.jy("/storage/emulated/0/芥末社区/emotion.zip", "$");
		// The first loaddata call moves page from 0 to 1; adddasls fills the tip strip
		// independently.
		loaddata();
		adddasls();
		// The first thread scrapes the HTML thread page for the header: favourite state, category,
		// author level colours, gender and age label, share and favourite counts, follow label and
		// view count.
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (!main.network_security()) {

						try {

							// The HTML page, not the JSON API, is used because these header fields
							// are read from its markup.
							String pageUrl = main.url + "/?t/" + index.tid + ".html";
							String net = wl.hq(pageUrl, null, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
							// All double quotes are removed first, so every marker below is
							// written without quotes, for example "<div class=shenhe>".
							net = zf.th(net, "\"", "");
							String failNet = zf.qc(net, "<div class=shenhe>", "<script>");
							// If the review block contains either review marker, the thread cannot
							// be shown; a toast is raised and gj.gb is called, and none of the
							// header views are filled.
							if (zf.cz(failNet, "点击审核") || zf.cz(failNet, "审核中")) {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts("帖子审核中，无法查看");
											gj.gb();
										}
									});
							} else {

								// Each zf.qc call below takes a start and an end marker; the
								// nested calls narrow from a large page section down to one value.
								String editPickup = zf.qc(net, "<footer class=m-tabbar tabbar-fixed footer>", "</footer>");
								String shou =  zf.qc(editPickup, null, "<i class=icon-shoucang1>");
								String fenxiang =  zf.qc(net, "<div class=thread_footer>", "<!-- 楼主帖子 -->");
								String flname = zf.qc(fenxiang, "<h2>", "</h2>");
								String flimg = zf.qc(fenxiang, "<img src=", " onerror=this.src");
								String userTouxiang = zf.qc(net, "<div class=g-view container style=height: auto;>", " <div class=text-center thread_content_foot>");
								String sex = zf.qc(userTouxiang, "<!-- 性别 -->", "-->");
								String gender = zf.qc(sex, "<!--", null);
								nianl = zf.qc(userTouxiang, "<i class=iconfont icon-nv1>", "</i>");
								String lvs = zf.qc(userTouxiang, ">Lv.", "</span>");
								String managerQ = zf.qc(userTouxiang, "<span class=lv style=color:", null);
								String xidu = zf.qc(managerQ, "background:", ";box-shadow");
								String lvBackground = zf.qctwkg(xidu);
								String fxsl = zf.qc(net, "'}><div><i class=iconfont icon-fenxiang></i></div><p>", "</p></a>");
								String scsl = zf.qc(net, "div><i class=iconfont icon-shoucang></i></div><p>", "</p></a>");
								String header = zf.qc(net, "<div class=thread_header>", "<div class=thread_user>");
								String user = zf.qc(header, "data-pjax>", "</a>");
								String sfuser = zf.qc(userTouxiang, "<span class=lv group style=", "</span>");
								String userzfc = zf.qc(sfuser, "background:", ";box-shadow");
								String userzfcname = zf.qc(sfuser, ">", null);
								followLabel = zf.qc(userTouxiang, "this) class=btn_gz jcenter>", "</a>");
								String time = zf.qc(net, "<div class=thread_header>", "</div>");
								String sjssl = zf.qc(time, "浏览", "</span>");
								userGroup = userzfcname;
								// Favourite state comes from the colour marker inside the footer
								// section: the filled star image if that colour is present, the
								// outline star otherwise.
								if (zf.cz(shou, "style=color:#F44336")) {
									scimg = "@ic_star_grey600_24dp.png";

								} else {
									scimg = "@ic_star_outline_grey600_36dp.png";

								}

								String lvzf = zf.qctwkg(userzfc);
								// The values for which zf.dy(…, null) holds are replaced by "" so
								// that label text built from them, such as genderLabel, does not
								// carry that value.
								if (zf.dy(followLabel, null)) {
									followLabel = "";
								}
								if (zf.dy(nianl, null)) {
									nianl = "";
								}
								String browseText = user + " 浏览量" + sjssl;
								// The gender label is chosen by the character found in the gender
								// comment, with the age appended; for example, a gender text
								// containing 男 and nianl "18" gives "猛男18".
								if (zf.cz(gender, "男")) {
									genderLabel = "猛男" + nianl;
								} else if (zf.cz(gender, "女")) {
									genderLabel = "妹子" + nianl;
								} else {
									genderLabel = "未知" + nianl;
								}
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											st.wb(R.id.wb20).zf(scsl);
											st.wb(R.id.wb21).zf(fxsl);

											editflname = flname;
											st.tx(R.id.tx6).tx(scimg);
											st.wb(R.id.wb9).zf(flname);
											st.tx(R.id.tx9).tx(flimg);

											// With no user group text, the group card kp4 is given
											// "gone".
											if (zf.dy(userGroup, null)) {
												userGroup = "";
												st.kp(R.id.kp4).kjd("gone");
											}
											xxbj xxbj1 =	st.xxbj(R.id.xxbj5);
											st.xxbj(R.id.xxbj3).bj(lvBackground);
											// The level badge falls back to #ef6d11 when the
											// trimmed colour is null or empty; otherwise the
											// scraped colour is used as is.
											if (zf.dy(lvzf, null) || zf.dy(lvzf, "")) {
												xxbj1.bj("#ef6d11");
											} else {
												xxbj1.bj(lvzf);
											}
											st.wb(R.id.wb7).zf(followLabel);

											st.wb(R.id.wb6).zf(userGroup);
											st.wb(R.id.wb5).zf(genderLabel);
											st.wb(R.id.wb4).zf("LV" + lvs);

											st.wb(R.id.wb3).zf(browseText);


											// Once the header fields are filled, xxbjjz is given
											// "gone", and the two cards below get a 3dp value
											// through yyzdgd and kpyydx.
											st.xxbj(R.id.xxbjjz).kjd("gone");

											kp kp1 =	st.kp(R.id.kp10);
											kp kp2 =	st.kp(R.id.kp11);
											kp1.yyzdgd("3dp");
											kp1.kpyydx("3dp");
											kp2.yyzdgd("3dp");
											kp2.kpyydx("3dp");
										}
									});
							}
						}

						catch (Throwable e) {

						}
					}
				}
			});
		// The load-more trigger fires when scrollY equals the child height minus the viewport
		// height, that is, at the very bottom; for example, a 3000px child in a 1200px view fires
		// at scrollY 1800.
		st.qtgd(R.id.qtgd1).st.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
				@Override
				public void onScrollChange(NestedScrollView p1, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
					if (listd == "false") {
						// listd is set to "true" before loaddata so that further scroll events at
						// the bottom do not start a second request for the same page.
						if (scrollY == p1.getChildAt(0).getMeasuredHeight() - p1.getMeasuredHeight()) {
							listd = "true";
							loaddata();
						}
					}
				}
			});

		// The second thread loads the article JSON, builds the local HTML page and decides which
		// parts are shown for the current user.
		gj.xc(new Thread() {
				@Override
				public void run() {
					// 检查网络安全
					if (!main.network_security()) {
						try {
							// The history entry is the time text, a newline, then the thread id;
							// it is written once per title at the end of this thread.
							String 时间 = xt.sj(6);
							// 构建历史记录标识
							String 历史记录标识 = 时间 + "\n" + index.tid;
							// 构建隐藏路径
							String 隐藏路径 = "$hide/" + index.tid;
							// 构建金币路径
							String 金币路径 = "$gold/id=" + index.tid;
							// A marker file path exists for each thread: $hide/<tid> for
							// reply-to-view content and $gold/id=<tid> for paid content; when
							// wj.cz finds the marker, the matching lock below is skipped.
							String 编辑 = wl.hq(url, "utf-8");
							String 表情 = wj.dqwb("@Emoji", "utf-8");
							String 我的狗币 = "$wdgid.txt";
							String myindex = wj.dqwb("@index.html", "utf-8");
							// The page template is rewritten once here, and the result is the text
							// in which "$content" is later replaced by the post HTML.
							String myemojiurl = zf.th(myindex, "[(https?|ftp|file)|]]", "/(http[s]{0,1}:\\/\\/[\\w.\\/-\\?\\#\\*\\+@_&-]+)(?![^<]+>)/gi;");
							editdate = 编辑;
							zf.json qwes = zf.json(编辑);
							JSONObject asda = qwes.json;

							// A null response shows a load-failure toast and calls gj.gb, and the
							// method returns before any field access.
							if (zf.dy(编辑, null)) {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts("数据加载失败");
											gj.gb();
										}
									});
								return;
							}
							// If the parsed object contains the topic-missing text, a toast is
							// raised, gj.gb is called and the method returns.
							if (zf.cz(asda, "不存在该主题")) {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts("主题已被清理或还在审核，换一个试试吧~");
											gj.gb();
										}
									});
								return;
							}
							// Names are crossed here: pid and content come from data.post_data,
							// while title, avatar, user, uid, counts, state, hide, gold and files
							// come from data.thread_data.
							Object shuju = qwes.hq(asda, "data");
							Object thread_data = qwes.hq(shuju, "post_data");
							Object post_data = qwes.hq(shuju, "thread_data");
							// String.valueOf is used, so a missing pid becomes the text "null"
							// rather than a Java null.
							pid = String.valueOf(qwes.hq(thread_data, "pid"));
							Object content = qwes.hq(thread_data, "content");
							Object rawTitle = qwes.hq(post_data, "title");
							Object avatar = qwes.hq(post_data, "avatar");
							Object user = qwes.hq(post_data, "user");
							lzuser = String.valueOf(user);
							Object a = qwes.hq(avatar, "a");
							avatarUrl = String.valueOf(a);
							uid = qwes.hq(post_data, "uid");

							master = String.valueOf(user);
							// The literal tag "#MP4-#" is removed from the title before it is
							// displayed and used as the history file name.
							String title = zf.th(rawTitle, "#MP4-#", "");
							qwes.hq(post_data, "views");
							Object posts = qwes.hq(post_data, "posts");

							Object goods = qwes.hq(post_data, "goods");

							Object state = qwes.hq(post_data, "state");

							Object hide = qwes.hq(post_data, "hide");

							Object gold = qwes.hq(post_data, "gold");
							fftie = String.valueOf(gold);

							Object files = qwes.hq(post_data, "files");

							// The filelist is read only when the files count parses to more than
							// zero; a non-numeric count throws and is caught by the outer catch,
							// which stops the rest of this thread.
							if (Double.parseDouble(String.valueOf(files)) > 0) {
								JSONArray filearry = qwes.dxlb(shuju, "filelist");
								if (!zf.dy(filearry, "[]") && !zf.dy(filearry, null)) {
									int cs = qwes.cd(filearry);
									// Counts down from the last index, so the attachment fields
									// end up holding the first attachment in the list.
									while (cs > 0)
									{
										cs--;
										JSONObject feg = qwes.dx(filearry, cs);
										fileid = qwes.hq(feg, "fileid");
										filegold = qwes.hq(feg, "gold");
										filename = qwes.hq(feg, "name");
										filedowns = qwes.hq(feg, "downs");
										sizefile = qwes.hq(feg, "size");
									}
									// Size in bytes to MB with two decimals: 1,234,567 / 1024 /
									// 1024 ≈ 1.1773, ×100 gives 117.73, which rounds to 118,
									// giving 1.18.
									int filentm = Integer.parseInt(String.valueOf(sizefile));
									float mbs = filentm / 1024f / 1024f;
									float sizeNum = (float) (Math.round(mbs * 100) / 100.0);
									tfj = "文件大小" + sizeNum + "MB" + "(下载: " + filedowns + ")";
								}

							}

							// 帖子内容只留排版：脚本等标签转成文字，on事件属性改名（本应用的@点击除外），javascript:链接失效
							String cleaned = String.valueOf(content).replaceAll("(?i)<(?=/?(script|i?frame|object|embed|base|meta|form|area)\\b)", "&lt;").replaceAll("(?i)(?<=[\\s/\"'])(on\\w+\\s*=)", "data-$1").replaceAll("(?i)javascript:", "#");
							// The previous step renamed every on… attribute to data-on…, including
							// the mention handler; this restores exactly that one attribute, so
							// mention links stay clickable.
							cleaned = zf.th(cleaned, "data-onclick=\"at($(this).text()) \"", "onclick=\"at($(this).text()) \"");
							// Closing span tags and the primary label span are removed, leaving
							// the label text in place.
							cleaned = zf.th(cleaned, "</span>", "");
							cleaned = zf.th(cleaned, "<span class=\"label label-primary\">", "");
							// Bare @ links after a line break get the same at() onclick as other
							// mentions.
							cleaned = zf.th(cleaned, "<br><a href=''>@", "<br><a href='' onclick=\"at($(this).text()) \">@");
							// Every " src=" gets width 100% and an img(this.src) onclick, so
							// images fill the width and taps go to the page's img function.
							Emojiimg = zf.th(cleaned, " src=", " width=\"100%\" onclick=\"img(this.src)\" src=");

							// An avatar URL that, by zf.ckt, does not start with "http" is treated
							// as relative and prefixed with main.url and a slash.
							if (!zf.ckt(avatarUrl, "http")) {
								avatarUrl = main.url + "/" + avatarUrl;}
							// 编辑标签 
							String replceTag = zf.th(content, "#[", "@#[");
							// Each piece gets an image snippet: "@" in the 表情 template is replaced
							// by emotion/<name>.png, and the snippet replaces "#[name]#" in
							// Emojiimg. For example, "#[smile]#" refers to emotion/smile.png.
							String zemojis[] = zf.fg(replceTag, "@");
							for (String zemoji:zemojis) {
								String emojiTxt = zf.qc(zemoji, "#[", "]#");
								emojiTxt = "#[" + emojiTxt + "]#";
								String emoji = "emotion/" + zf.qc(zemoji, "#[", "]#") + ".png";
								emoji = zf.th(表情, "@", emoji);
								Emojiimg = zf.th(Emojiimg, emojiTxt, emoji);
							}
							// The template's "$content" placeholder gets the rewritten post HTML,
							// and the page is written to $index.html for the web view to load.
							String pageHtml = zf.th(myemojiurl, "$content", Emojiimg);

							wj.xrwb("$index.html", pageHtml, "utf-8");
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										wb wb14 = st.wb(R.id.wb14);
										i.runlibrary.app.v.llq webview = st.llq(R.id.llq1);
										xxbj 创建xxbj24 =	st.xxbj(R.id.xxbj24);
										xxbj 创建xxbj22 =	st.xxbj(R.id.xxbj22);
										st.wb(R.id.allwb9).zf(posts);
										st.wb(R.id.wb18).zf(goods);
										st.wb(R.id.wb10).zf(goods);
										st.tx(R.id.tx2).tx(avatarUrl);
										st.wb(R.id.wb2).zf(user);
										st.wb(R.id.wb11).zf("评论（" + String.valueOf(posts) + "）");
										st.wb(R.id.wb1).zf(title);
										// Video is detected by three substrings being present at
										// once: "controls=", "<video" and ".mp4"; the kp11 card is
										// then passed "0".
										if (zf.cz(content, "controls=") && zf.cz(content, "<video") && zf.cz(content, ".mp4")) {
											Videolink = String.valueOf(content);
											st.kp(R.id.kp11).kjd("0");
										}

										// Reply-to-view lock: hide equal to "1" with no $hide
										// marker shows the reply prompt. xxbj24 is passed "0",
										// while xxbj22, the web view and kp11 are passed "8".
										if (zf.dy(hide, "1") && !wj.cz(隐藏路径)) {
											wb14.zfhtml("内容需要回复可见");
											创建xxbj24.kjd("0");
											创建xxbj22.kjd("8");
											webview.kjd("8");
											st.kp(R.id.kp11).kjd("8");
										}

										// Paid lock: a positive price with no $gold marker shows
										// the price prompt, with the same view states as the reply
										// lock; it runs after that lock, so its text wins when
										// both apply.
										if (Double.parseDouble(fftie) > Double.parseDouble("0") && !wj.cz(金币路径)) {
											wb14.zfhtml("内容你需要付费可见<font color=#1E90FF> (点击购买) </font>售价：" + fftie + " 芥末");
											创建xxbj24.kjd("0");
											创建xxbj22.kjd("8");
											webview.kjd("8");
											st.kp(R.id.kp11).kjd("8");
										}
										Object loginState = main.sfdl;

										// Only when main.sfdl is "s" are the group id, user name
										// and uid files read.
										if (zf.dy(loginState, "s")) {
											String uuiu = 我的狗币;
											// The group id file must hold an integer; a parse
											// failure throws inside this Runnable.
											int gsa = Integer.parseInt(wj.dqwb(uuiu));
											String msdx = wj.dqwb("$user.txt");
											String myid = wj.dqwb("$wduid.txt");
											if (zf.dy(user, msdx) || gsa == 1 || zf.dy(uid, myid)) {
												st.tx(R.id.tx13).kjd("0");

											}
											// Runs after both locks and undoes them for the
											// author, for group ids 5 and 1, and for a matching
											// uid, so these users always get the content and, for
											// video posts, the kp11 card.
											if (zf.dy(msdx, user) || gsa == 5 || gsa == 1 || zf.dy(uid, myid)) {
												创建xxbj24.kjd("8");
												创建xxbj22.kjd("0");
												webview.kjd("0");
												if (zf.cz(content, "controls=") && zf.cz(content, "<video") && zf.cz(content, ".mp4")) {
													Videolink = String.valueOf(content);
													st.kp(R.id.kp11).kjd("0");
												}
											}
										}


										// A state of "1" locks commenting; suodin is what the
										// comment button and the manage menu check.
										if (zf.dy(state, "1")) {
											suodin = "ok";
											st.wb(R.id.wb8).zf("已锁定，禁止评论");

										}
										// The page is loaded only after the visibility decisions
										// above; the llq1 view is set up with csh before zrwz
										// loads $index.html.
										i.runlibrary.app.v.llq bendi = st.llq(R.id.llq1);
										bendi.csh();

										bendi.zrwz("$index.html");
										Demo demo = new Demo(_APPINFO);
										img img = new img(_APPINFO);

										// Page script reaches the Demo and img objects under the
										// names "mos" and "mod".
										bendi.st.addJavascriptInterface(demo, "mos");
										bendi.st.addJavascriptInterface(img, "mod");
										// The attachment card is filled only when files is
										// positive; tfj is still null if the filelist was empty.
										if (Double.parseDouble(String.valueOf(files)) > 0) {

											st.kp(R.id.kp10).kjd("0");
											st.wb(R.id.wb15).zf(filename);
											st.wb(R.id.wb16).zf(tfj);
										}
										try {
											// One history file per thread title, created only if
											// it does not already exist, so the first visit time
											// is kept.
											String nrml = "$llls/" + title;
											if (!wj.cz(nrml)) {
												wj.xrwb(nrml, 历史记录标识);
											}
										} catch (Throwable e) {

										}
									}
								});
						} catch (Throwable e) {

						}
					}
				}
			});
	}

	/**
	 * Handles the server reply to a comment-image upload. On "success" true it keeps file_path in
	 * image, which the comment post sends as img=. Any other result, or an exception, puts the
	 * add-image icon back in the sheet and shows an error. Every path sets dhjt to false and
	 * dismisses tc2, so tc2 and lsv must already exist.
	 */
	public void upload(String text) {
		try {
			zf.json qe = zf.json(text);
			JSONObject qwe = qe.json;
			Object zfhuifu = qe.hq(qwe, "success");
			Object file_path = qe.hq(qwe, "file_path");
			qe.hq(qwe, "msg");
			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						// dhjt is cleared before the dismiss so the spinner stops at the end of
						// its current turn.
						if (zf.dy(zfhuifu, true)) {
							dhjt = false;

							tc2.dismiss();
							image = String.valueOf(file_path);

						} else {
							st.tx(lsv, R.id.tx3).tx(R.mipmap.ic_add_new_qa);

							dhjt = false;
							ts_2.error("上传失败,请稍候再试");

							tc2.dismiss();

						}
					}
				});
		} catch (Throwable e) {

			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						st.tx(lsv, R.id.tx3).tx(R.mipmap.ic_add_new_qa);

						dhjt = false;
						ts_2.error("上传失败,请稍候再试");

						tc2.dismiss();
					}
				});
		}

	}

	/**
	 * Fills the horizontal tip list from the thread's gold.txt and updates the tip summary text.
	 * tijds calls it again after a new tip, so existing rows are cleared first. The v7lb2 scroll
	 * handler keeps the tdt1 seek bar in step with this list.
	 */
	public void adddasls() {

		lb = st.v7lb(R.id.v7lb2);
		jd = st.tdt(R.id.tdt1).st;
		lb.st.setNestedScrollingEnabled(false);
		v7lb.UserAdapter fens = lb.v7lbspq(dashanglist.class, R.layout.dashanglist);
		// Existing rows are removed and the list refreshed before the new load, so a reload does
		// not duplicate tips.
		if (fens.zs() > 0) {
			fens.sc();
			fens.sx();
     
		}
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (!main.network_security()) {

						try {
							// One tip per line in the form {name}[image](amount); for example,
							// "{amy}[a.png](20)" gives name amy, image a.png and adds 20 to
							// dsgold.
							String goldUrl = main.url + "/fold/" + index.tid + "/gold.txt";
							String goldText = wl.hq(goldUrl, "utf-8");
							String trimmed = zf.qctwkg(goldText);
							// The text is split on "\n" after zf.qctwkg has been applied to it.
							String allLines[] = zf.fg(trimmed, "\n");
							int len = allLines.length;
							for (String lines:allLines) {
								// Column -1 takes the name, tx1 the image and wb1 the amount text,
								// paired by position in addid and addtxt.
								String names = zf.qc(lines, "{", "}");
								String imginfo = zf.qc(lines, "[", "]");
								String gold = zf.qc(lines, "(", ")");
								// The amount is converted with zint(0), so the value 0 is passed
								// as the fallback.
								int golds =	sj.zh(gold).zint(0);
								int addid[] = {-1, R.id.tx1, R.id.wb1};
								String addtxt[] = {names, imginfo, gold};
								// Lines without a name or an image are skipped, but len still
								// counts every line, so the shown tip count can be higher than the
								// number of rows.
								if (!zf.dy(names, null) && !zf.dy(imginfo, null)) {
									dsgold = dsgold + golds;
									fens.j(addid, addtxt);
								}
							}
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										// With any lines, both the count badge and the summary get
										// the count and the total; otherwise the xdbj16 tip
										// section is passed "8" and a prompt text is shown.
										if (len > 0) {
											st.wb(R.id.wb19).zf(len);
											st.wb(R.id.wb12).zfhtml("<font color=\"#03A9F4\">" + len + "</font>次打赏,共(<font color=\"#F4511E\">" + dsgold + "</font>)芥末");
										} else {
											// On failure the whole tip section is passed "8"
											// rather than left half filled.
											st.xdbj(R.id.xdbj16).kjd("8");
											st.wb(R.id.wb12).zf("打赏我，更有动力哟~");
										}
										jzdslb();
										fens.sx();
										
									}
								});
						} catch (Throwable e) {
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.xdbj(R.id.xdbj16).kjd("8");
									}
								});
						}
					}
				}
			});
	}

	/**
	 * Sends a completed tip amount to the ds.html endpoint for this thread and then reloads the
	 * tip list. It passes "0" to the tip section first, because adddasls may have passed it "8"
	 * when there were no tips.
	 */
	public void tijds(Object gold) {
		
		st.xdbj(R.id.xdbj16).kjd("0");
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (!main.network_security()) {
						// The response body is not read; the reload below is what reflects the new
						// tip.
						String dsUrl = main.url + "/api/ds.html?tid=" + index.tid + "&gold=" + gold;
						wl.hq(dsUrl, null, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);

						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									// The total is set to 0 before adddasls because adddasls adds
									// every line's amount to dsgold again.
									dsgold = 0;
									
									adddasls();

								}
							});

					}}});
	}

	/**
	 * Moderator actions chosen by index from the manage menu in onTx13Click: 0 lock, 1 board pin,
	 * 2 site-wide pin, 3 delete with a reason, 4 edit and 5 stamp. Each action is confirmed in a
	 * dialog, then posted by a Thread handed to gj.xc with the same header string, and the
	 * server's info text is shown.
	 */
	public void glmb(int con) {
		
		final int tid = index.tid;
		String refer = main.url + "/?t/" + tid + ".html";
		// Headers are joined with "||" and include a Referer that points at this thread's page.
		final String headers = "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest||Origin=" + main.url + "||Sec-Fetch-Site=same-origin||Sec-Fetch-Mode=cors||Sec-Fetch-Dest=empty||Referer=" + refer;
		// In this dialog the first button posts state=0 and the second state=1 to
		// thread/set_state; the third button does nothing.
		if (con == 0) {
			st.tc(null, "提示", "你或许需要?", "锁定帖子", "取消锁定", "取消操作", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String post[] = {"id=" + tid, "state=0"};
											String api = main.url + "/?s=thread/set_state";
											final String zong = wl.hq(api, post, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json qe = zf.json(zong);
											JSONObject qwe = qe.json;
											Object error = qe.hq(qwe, "error");
											Object info = qe.hq(qwe, "info");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														// Response rule used by every action: error true
														// shows info; otherwise a null response shows the
														// connection-failure text, and any other response
														// also shows info.
														if (zf.dy(error, true)) {
															gj.ts(info);
														} else {
															if (zf.dy(zong, null)) {
																gj.ts("服务器连接失败,请稍候再试");
															} else {
																gj.ts(info);
															}
														}
													}
												});
										} catch (Throwable e) {	}
									}
								}
							});
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String post[] = {"id=" + tid, "state=1"};
											String api = main.url + "/?s=thread/set_state";
											final String zong = wl.hq(api, post, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json qe = zf.json(zong);
											JSONObject qwe = qe.json;
											Object error = qe.hq(qwe, "error");
											Object info = qe.hq(qwe, "info");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														if (zf.dy(error, true)) {
															gj.ts(info);
														} else {
															if (zf.dy(zong, null)) {
																gj.ts("服务器连接失败,请稍候再试");
															} else {
																gj.ts(info);
															}
														}
													}
												});
										} catch (Throwable e) {	}
									}
								}
							});

					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
					}
				});
		} else if (con == 1) {
			// Board pin: both buttons post top=1, with type=on for the first and type=off for the
			// second.
			st.tc(null, "提示", "你或许需要?", "板块顶置", "取消顶置", "取消操作", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String post[] = {"id=" + tid, "type=on", "top=1"};
											String api = main.url + "/?s=thread/top";
											final String zong = wl.hq(api, post, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json qe = zf.json(zong);
											JSONObject qwe = qe.json;
											Object error = qe.hq(qwe, "error");
											Object info = qe.hq(qwe, "info");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														if (zf.dy(error, true)) {
															gj.ts(info);
														} else {
															if (zf.dy(zong, null)) {
																gj.ts("服务器连接失败,请稍候再试");
															} else {
																gj.ts(info);
															}
														}
													}
												});
										} catch (Throwable e) {	}
									}
								}
							});
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String post[] = {"id=" + tid, "type=off", "top=1"};
											String api = main.url + "/?s=thread/top";
											final String zong = wl.hq(api, post, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json qe = zf.json(zong);
											JSONObject qwe = qe.json;
											Object error = qe.hq(qwe, "error");
											Object info = qe.hq(qwe, "info");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														if (zf.dy(error, true)) {
															gj.ts(info);
														} else {
															if (zf.dy(zong, null)) {
																gj.ts("服务器连接失败,请稍候再试");
															} else {
																gj.ts(info);
															}
														}
													}
												});
										} catch (Throwable e) {	}
									}
								}
							});

					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
					}
				});
		} else if (con == 2) {
			// Site-wide pin: the same as the board pin but with top=2.
			st.tc(null, "提示", "你或许需要?", "全站顶置", "取消顶置", "取消操作", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String post[] = {"id=" + tid, "type=on", "top=2"};
											String api = main.url + "/?s=thread/top";
											final String zong = wl.hq(api, post, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json qe = zf.json(zong);
											JSONObject qwe = qe.json;
											Object error = qe.hq(qwe, "error");
											Object info = qe.hq(qwe, "info");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														if (zf.dy(error, true)) {
															gj.ts(info);
														} else {
															if (zf.dy(zong, null)) {
																gj.ts("服务器连接失败,请稍候再试");
															} else {
																gj.ts(info);
															}
														}
													}
												});
										} catch (Throwable e) {	}
									}
								}
							});
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String post[] = {"id=" + tid, "type=off", "top=2"};
											String api = main.url + "/?s=thread/top";
											final String zong = wl.hq(api, post, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json qe = zf.json(zong);
											JSONObject qwe = qe.json;
											Object error = qe.hq(qwe, "error");
											Object info = qe.hq(qwe, "info");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														if (zf.dy(error, true)) {
															gj.ts(info);
														} else {
															if (zf.dy(zong, null)) {
																gj.ts("服务器连接失败,请稍候再试");
															} else {
																gj.ts(info);
															}
														}
													}
												});
										} catch (Throwable e) {	}
									}
								}
							});
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
					}
				});
		} else if (con == 3) {
			// Delete uses an inflated scly layout as the dialog body so that a reason can be
			// typed.
			final xxbj xxbj = st.xxbj();
			xxbj.jm(new Class[] {scly.class}, new int[] {R.layout.scly});
			st.tc(null, "删除操作提示\n是否确认当前操作?", xxbj, "确定删除", "取消",  new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
						// The reason is read when the confirm button is pressed, before the Thread
						// is created, and it is sent as scly=.
						final String bjknr = st.bjk(xxbj, R.id.bjk1).zf();

						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
											String post[] = {"id=" + tid, "scly=" + bjknr};
											String api = main.url + "/?s=thread/del";
											final String qeas = wl.hq(api, post, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json qe = zf.json(qeas);
											JSONObject qwe = qe.json;
											Object error = qe.hq(qwe, "error");
											Object info = qe.hq(qwe, "info");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														if (zf.dy(error, true)) {
															gj.ts(info);
														} else {
															if (zf.dy(qeas, null)) {
																gj.ts("服务器连接失败,请稍候再试");
															} else {
																gj.ts(info);
															}
														}
													}
												});
										} catch (Throwable e) {	}
									}
								}
							});
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2) {
					}
				});
		} else if (con == 4) {
			// Edit calls gj.tz with "bdbj" and no pid extra, unlike the edit button in
			// onTx13Click.
			gj.tz("bdbj");
		} else if (con == 5) {
      
			// DialogSettings.style is a static setting and stays as set after this call.
			DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
			// The menu position becomes the stamp type; for example, "精华" at index 1 posts type=1
			// through yzsz.
			BottomMenu.show(this, new String[] {"普通", "精华", "热帖", "美图", "优秀", "推荐", "原创", "爆料", "版主认证", "版主推荐"}, new OnMenuItemClickListener() {
					@Override
					public void onClick(String text, int index) {
						yzsz(text, index);
					}
				}).setCustomView(R.layout.layout_custom, new BottomMenu.OnBindView() {
					@Override
					public void onBind(BottomMenu dialog, View v) {
						v.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								gj.ts("点击了自定义布局");
							}
						});
					}
				});
		} else if (con == 6) {
			// Shows a titled menu of cache entries; a tap only toasts the entry text.
			DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE;
			BottomMenu.show(this, new String[] {"缓存文件(Tmp)", "多语言缓存文件(Tmp/Lang)", "清理数据缓存(慎用)", "清理日志"}, new OnMenuItemClickListener() {
					@Override
					public void onClick(String text, int index) {
						gj.ts("点击了：" + (text));
					}
				}).setTitle("这里是标题文字");
		}
	}

	/**
	 * Asks to confirm the stamp name, then posts the thread id and the stamp type to
	 * plugins/stamp. It uses the same header string and the same info, error and null handling as
	 * glmb.
	 */
	public void yzsz(final String stamp, final int type) {
		final int tid = index.tid;
		final String refer = main.url + "/?t/" + tid + ".html";
		final String headers = "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest||Origin=" + main.url + "||Sec-Fetch-Site=same-origin||Sec-Fetch-Mode=cors||Sec-Fetch-Dest=empty||Referer=" + refer;
		st.tc(null, "操作提示", "是否将该帖设置为:" + stamp, "确定操作", "取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface p1, int p2) {
					gj.xc(new Thread() {
							@Override
							public void run() {
								if (!main.network_security()) {
									try {
										// The stamp endpoint names the field tid, unlike the
										// thread endpoints, which use id.
										String post[] = {"tid=" + tid, "type=" + type};
										String api = main.url + "/?s=plugins/stamp";
										final String qwes = wl.hq(api, post, "utf-8", null, true, headers, 20000, 20000, null);
										zf.json qe = zf.json(qwes);
										JSONObject qwe = qe.json;
										Object error = qe.hq(qwe, "error");
										Object info = qe.hq(qwe, "info");
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													if (zf.dy(error, true)) {
														gj.ts(info);
													} else {
														if (zf.dy(qwes, null)) {
															gj.ts("服务器连接失败,请稍候再试");
														} else {
															gj.ts(info);
														}
													}
												}
											});
									} catch (Throwable e) {	}
								}
							}
						});
				}
			},  new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface p1, int p2) {
				}
			});
	}

	/**
	 * Opens a dialog that can be closed neither by back nor by touching outside, and keeps it in
	 * tcsj; the download paths in onXdbj14Click dismiss tcsj on each outcome.
	 */
	public void xztc(Object text) {
		tcsj = st.tc(null, "提示", text);
		tcsj.setCancelable(false);
		tcsj.setCanceledOnTouchOutside(false);

	}
	/**
	 * True when at least one character lies in the CJK range U+4E00 to U+9FA5; for example, "好ok"
	 * gives true and "ok" gives false, and a null text throws.
	 */
	public boolean containsChinese(String text) {
		String chinese = "[\u4e00-\u9fa5]"; 
		return Pattern.compile(chinese).matcher(text).find();
	}
	/**
	 * Loads the next page of comments by scraping the thread HTML and appends one adapter row per
	 * comment. Callers that want a fresh list must first clear v7lbspq with sc and set page to 0.
	 * On success it resets listd to "false" so that the scroll listener can request the next page.
	 */
	public void loaddata() {
    
		// The loading views are turned on before the request and turned off on every path that
		// reaches the final Runnable or the catch.
		st.xdbj(R.id.xdbj13).kjd("0");
		st.xlsxkj(R.id.xlsxkj1).kg(true);
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (!main.network_security()) {
						// The filter flag is read from $glbq.txt on each load; only the exact text
						// "true" turns on the filter for comments without Chinese characters.
						if (wj.cz("$glbq.txt")) {
							sfglbq = wj.dqwb("$glbq.txt");
						}
						// The page number is advanced before the URL is built, so after a reset to
						// 0 the request is for page 1.
						int i = page + 1; 
						page = i;
						// "z" uses the plain page URL and "f" adds ?order=desc; any other mode
						// returns here without touching the loading views.
						if (zf.dy(sortMode, "z")) {
							plurl = main.url + "/?t/" + index.tid + "/" + i + "/.html";
						} else if (!zf.dy(sortMode, "f")) {
							return;
						} else {
							plurl = main.url + "/?t/" + index.tid + "/" + i + "/.html?order=desc";
						}
						String a =wl.hq(plurl, "", "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
						// Quotes are removed so that the markers below, written without quotes,
						// match.
						a = zf.th(a, "\"", "");
						try {
							String 没评论 = zf.qc(a, "<div class=post_info>", "<div class=post_sort>");
							String all = zf.qc(a, "<div class=thread_post>", null);
							// The section after the first post marker is split into one piece per
							// comment; pieces without a name and a level are skipped by the check
							// below.
							String[] hq = zf.fg(all, "<div class=thread_post>");
							// When the summary text says there are zero comments, the empty-state
							// view is passed "0" and kg(false) is called on the refresh view;
							// listd is left unchanged.
							if (zf.cz(没评论, "共有0条评论")) {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											st.xlsxkj(R.id.xlsxkj1).kg(false);
											st.xxbj(R.id.xxbj21).kjd("0");
										}
									});
							} else {

								for (String hqs:hq) {
									String hqmz = zf.qc(hqs, "<span class=user_name style=>", "</span>");
									String hqtx = zf.qc(hqs, "<img style=width:35px;height:35px; src=", " alt=");

									// A doubled base URL prefix is collapsed to one; for example,
									// "U/U/a.png" becomes "U/a.png" when main.url is U.
									hqtx = zf.th(hqtx, main.url + "/" + main.url + "/", main.url + "/");

									zf.qc(hqs, ">ID:", "</span>");
									String hqlv = zf.qc(hqs, ">Lv.", "</span>");
									String sfManager = zf.qc(hqs, "<span class=lv group style=", ">");
									String qxdx = zf.qc(sfManager, "background:", ";box-shadow");

									// The group name is the text after the exact style attribute
									// captured in sfManager, so a different style on the same
									// comment still finds the right span.
									String userGroup = zf.qc(hqs, sfManager + ">", "</span>");

									String hqlvyan = zf.qc(hqs, "<span class=lv style=color:", null);
									hqlvyan = zf.qc(hqlvyan, "background:", ";box-shadow");
									hqlvyan = zf.qctwkg(hqlvyan);


									String ff = zf.qc(hqs, "<!-- 用户组 -->", "前");

									String nrltyg = zf.qc(ff, "</div>", "|");


									zf.qc(hqs, "<p style=display: inherit;>", "</p></span>");

									// The relative time is the text between "|" and "前"; the row
									// later shows it as "评论于" + timeAgo + "前".
									String timeAgo = zf.qc(hqs, "|", "前");

									// Age text is kept in the plnianl field, so each comment
									// overwrites it, and a null becomes "" before it is used.
									plnianl = zf.qc(hqs, "<i class=iconfont icon-xingbie>", "</i>");
									String gender = zf.qc(hqs, "<!-- 性别 -->", " -->");
									String postId = zf.qc(hqs, "<span><a href=" + main.url + "/?t/post/", ".html data-pjax>");
									if (zf.dy(plnianl, null)) {
										plnianl = "";
									}
									String genderText;
									// Unlike the header label, an unknown gender gives "未知"
									// without the age.
									if (zf.cz(gender, "男")) {
										genderText = "♂猛男" + plnianl;
									} else if (zf.cz(gender, "女")) {
										genderText = "♀妹子" + plnianl;
									} else {
										genderText = "未知";
									}
									// A group text that contains "null" is blanked.
									if (zf.cz(userGroup, "null")) {
										userGroup = "";
									}
									hqmz = zf.qctwkg(hqmz);
									timeAgo = zf.qctwkg(timeAgo);
									hqtx = zf.qctwkg(hqtx);
									userGroup = zf.qctwkg(userGroup);
									nrltyg = zf.qctwkg(nrltyg);
									// Comments whose trimmed name equals the thread author's name
									// are marked with the owner tag.
									if (zf.dy(hqmz, lzuser)) {
										sfpllz = "楼主";
									} else {
										sfpllz = "";
									}

									// Only pieces that have both a name and a level become rows.
									if (!zf.dy(hqmz, null) && !zf.dy(hqlv, null)) {

										replyContent = zf.qc(hqs, "<div class=post_conent>", "<div class=post_footer>");

										// Comments with a sub-reply block show the first two
										// replies and a "view N replies" link; everything after
										// the block is cut from the main text.
										if (zf.cz(replyContent, "<div class=thread_post_post_list style=>")) {
											replyContent = zf.qc(replyContent, null, "<div class=thread_post_post_list style=>");
											String plgs = zf.qc(hqs, "<div class=thread_post_post_list style=>", "</div>");
											// The block is split on "</li>" and entries 0 and 1
											// are read, so the split result is expected to have at
											// least two entries.
											String[] plLoudnameList = zf.fg(plgs, "</li>");
											String plLoudnameYi = plLoudnameList[0];
											String plLoudnameEr = plLoudnameList[1];
											zf.qc(hqs, "<span><a href=", " data-pjax><i class=icon-huaban>");
											String plcount = zf.qc(hqs, "><i class=icon-huaban></i> ", "</a></span>");
											// The reply count comes from the icon link text; for
											// example, a count of 5 gives "查看5条评论".
											replyCountText = "查看" + plcount + "条评论";
											plname1 = zf.qc(plLoudnameYi, "data-pjax>", "<");
											plname2 = zf.qc(plLoudnameEr, "data-pjax>", "<");
											String reply1 = zf.qc(plLoudnameYi, "</a>:", null);
											String reply2 = zf.qc(plLoudnameEr, "</a>:", null);
											plnrnco1 = zf.qctwkg(reply1);
											plnrnco2 = zf.qctwkg(reply2);
											replyContent = zf.th(replyContent, "<p>", "");
											replyContent = zf.th(replyContent, "</p>", "");
											replyContent = zf.qctwkg(replyContent);
											String tupian = "";
											// Only the first image in the text is taken out as
											// tupian, and its tag is removed from the text shown.
											if (zf.cz(replyContent, "<img")) {
												tupian = zf.qc(replyContent, "<img src=", ">");
												replyContent = zf.th(replyContent, "<img src=" + tupian + ">", "");
											}
											// get and rycas are paired by position: view ids
											// receive text, while the negative entries carry data
											// such as the owner tag, image, level colour, group
											// colour, post id, avatar and the "yes" sub-reply
											// flag.
											int[] get = {-848, -521, -616, -999, -66, -2, -1, R.id.xbnl, R.id.yhsf, R.id.plnr1, R.id.plnr2, R.id.plname1, R.id.plname2, R.id.pltd, R.id.pnnr, R.id.wb3, R.id.wb1, R.id.wblv, R.id.wb8};
											Object rycas[] = {sfpllz, tupian, hqlvyan, qxdx, postId, hqtx, "yes", genderText, userGroup, plnrnco1, plnrnco2, String.valueOf(plname1) + ":", String.valueOf(plname2) + ":", replyCountText, "(html)" + String.valueOf(replyContent), "评论于" + timeAgo + "前", hqmz, "LV" + hqlv, nrltyg};
											v7lbspq.j(get, rycas);
										} else {

											// Without sub-replies, the text is cut at the first
											// "</div>" and paragraph tags are removed.
											replyContent = zf.qc(replyContent, null, "</div>");
											replyContent = zf.th(replyContent, "<p>", "");
											replyContent = zf.th(replyContent, "</p>", "");

											replyContent = zf.qctwkg(replyContent);
											// Filter: when sfglbq is "true", a comment without any
											// Chinese character is skipped; for example, "hello"
											// is dropped and "hello 好" is kept.
											if (!zf.dy(sfglbq, "true") || containsChinese(String.valueOf(replyContent))) {

												String tupian = "";
												if (zf.cz(replyContent, "<img")) {
													tupian = zf.qc(replyContent, "<img src=", ">");
													replyContent = zf.th(replyContent, "<img src=" + tupian + ">", "");
												}
												// Same layout as the sub-reply row but with "no" and
												// without the reply fields; the name is given to
												// both wb1 and key -4.
												int[] get = {-848, -521, -616, -999, -66, -2, -1, R.id.xbnl, R.id.yhsf, R.id.pnnr, R.id.wb3, R.id.wb1, -4, R.id.wblv, R.id.wb8};
												Object rycas[] = {sfpllz, tupian, hqlvyan, qxdx, postId, hqtx, "no", genderText, userGroup, "(html)" + String.valueOf(replyContent), "评论于" + timeAgo + "前", hqmz, hqmz, "LV" + hqlv, nrltyg};
												v7lbspq.j(get, rycas);
											}
										}
									}
								}
								// The empty-state view is passed "0" or "8" depending on the total
								// row count, not on this page alone, so earlier pages keep it
								// passed "8".
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											if (v7lbspq.zs() <= 0) {
												st.xxbj(R.id.xxbj21).kjd("0");
											} else {
												st.xxbj(R.id.xxbj21).kjd("8");
											}
											st.xlsxkj(R.id.xlsxkj1).kg(false);
											v7lbspq.sx();
											// listd is reset only here, after the rows are shown,
											// so that the next scroll to the bottom can request
											// the following page.
											listd = "false";
											st.xdbj(R.id.xdbj13).kjd("gone");
										}
									});
							}
						} catch (Throwable e) {
							// Any exception during parsing turns off the loading views; rows
							// already added in this pass stay in the adapter.
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										st.xlsxkj(R.id.xlsxkj1).kg(false);
										st.xdbj(R.id.xdbj13).kjd("gone");
									}
								});
						}
					}
				}
			});
	}  

	/**
	 * Called at the end of _$_viewAutomaticSettingEvent. It resets liaotian.tzh and the pending
	 * image, sets tx11 from the "ttie" extra, and builds the names of users who liked the thread
	 * from index.dzanyhlist. It also hides the soft keyboard and tints three toolbar icons white.
	 */
	@Override
	public void __layoutIsLoaded(Activity _activity, View _view) {
		liaotian.tzh = "false";
		image = "";
		try {

			// Any failure reading the extra or setting the image is swallowed.
			String ttie = sj.hqtz("ttie");
			st.tx(R.id.tx11).tx(ttie);

		} catch (Throwable e) {

		}

		gj.xc(new Thread() {
				@Override
				public void run() {
					try {
						// The like list is split on ".html"; each name is placed before the
						// previous ones, so pieces A then B give "B,A,".
						String dz =  zf.qc(index.dzanyhlist, "<span id=vote_user", "</span>");
						String[] dzs = zf.fg(dz, ".html");
						dzanname = "";
						for (String dd:dzs) {
							String name = zf.qc(dd, "data-pjax>", "</a>");
							if (!zf.dy(name, null)) {
								dzanname = name + "," + dzanname;
							}
						}
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									// The names are shown only when zf.cd(dzanname) is at least 6,
									// with the suffix appended.
									if (zf.cd(dzanname) >= 6) {
										dzanname +="等人点👍";
										st.wb(R.id.wb25).zf(dzanname);
									}
								}});

					} catch (Throwable e) {}
				}
			});



		// The keyboard is hidden using the decor view's window token.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		ImageView bishou = (ImageView) findViewById(R.id.tx16);
		ImageView shanchu = (ImageView) findViewById(R.id.tx18);
		ImageView bianji = (ImageView) findViewById(R.id.tx17);
		bishou.setColorFilter(Color.parseColor("#ffffffff"));
		bianji.setColorFilter(Color.parseColor("#ffffffff"));
		shanchu.setColorFilter(Color.parseColor("#ffffffff"));

	}

	/**
	 * Returns false for every key, so nothing is reported as handled; the back key only adds a
	 * call to gj.gb.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gj.gb();
			return false;
		}
		return false;
	}

	/**
	 * When the screen comes back with a mention in at that is not empty, the sheet's wb5 shows it
	 * followed by the cancel hint; tapping wb5 while that hint is shown clears at.
	 */
	@Override public void onRestart() {
		super.onRestart();
		if (!zf.dy(at, "") && !zf.dy(at, null)) {
			st.wb(lsv, R.id.wb5).zfhtml(at + "(点击取消)");
		}
	}
	/**
	 * lei and 类 both hold this for use inside the anonymous classes.
	 */
	public final tzxq lei = this;
	public final tzxq 类 = this;
	/**
	 * Handles the image picked from the comment sheet, request code 1 from tx3. It shows a preview
	 * in the sheet, opens a spinner dialog that cannot be dismissed, and posts the file to
	 * post/upload.html as "photo". The reply goes to upload, which keeps the file path or reports
	 * the failure.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			try {
				// If the path cannot be resolved, realPath keeps its previous value.
				realPath = getFile.getPath(lei, data.getData());
			} catch (Throwable e) {	}
			st.tx(lsv, R.id.tx3).tx(realPath);
			if (!zf.dy(realPath, null)) {
				// The spinner turns 0 to 720 degrees in 3000 ms and restarts on each end while
				// dhjt is true; upload clears dhjt, so the loop stops after the current turn.
				dhjt = true;
				xxbj xxbj1 = st.xxbj();
				xxbj1.jm(new Class[] {jiazai.class}, new int[] {R.layout.jiazai});
				tc2 = st.tc(null, "提示", xxbj1);
				wb jiazbfb = st.wb(xxbj1, R.id.wb1);
				tx tx1 = st.tx(xxbj1, R.id.tx1);
				xz = gj.dh().dl(tx1, "rotation", new int[] {0, 720});
				xz.cxsc(3000);
				xz.ks();
				xz.dhjtsj(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							if (dhjt) {

								xz.ks();
								} else {
								xz.qx();
							}
						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					});
				// tc2 cannot be closed by the user; only upload or the network_security branch
				// dismisses it.
				tc2.setCancelable(false);
				tc2.setCanceledOnTouchOutside(false);

				// The path is copied into a local variable so that the Thread reads the value
				// chosen at this moment.
				String path = realPath;
				gj.xc(new Thread() {
						@Override
						public void run() {
							// When main.network_security() is true, the dialog is dismissed and no
							// upload is made.
							if (main.network_security()) {
								tc2.dismiss();
							} else {
								// The value returned by wl.hq(main.url) is sent as the Cookie
								// header of the upload.
								String cookie = wl.hq(main.url);
								final HttpRequest request = HttpRequest.build(tzxq.this, main.url + "/?post/upload.html");
								request.addHeaders("Charset", "UTF-8").addHeaders("Cookie", cookie).addHeaders("User-Agent=", "jmbbs").addParameter("photo", wj.wj(path)).setUploadProgressListener(new UploadProgressListener() {
										@Override
										public void onUpload(float rate, long uploadUnitSize, long total, boolean done) {

											// The progress rate is multiplied by 100 for the
											// label; for example, 0.25 shows "正在努力上传中25.0%".
											jiazbfb.zf("正在努力上传中" + rate * 100 + "%");
										}
									}).setResponseListener(new ResponseListener() {
										@Override
										public void onResponse(String response, Exception error) {
											// The error argument is ignored; upload decides only
											// from the response text, and its catch covers text it
											// cannot parse.
											upload(response);
										}
									}).doPost();
							}
						}
					});
			}
		}
	}
	private void onTx1Click(View _view) {
		gj.gb();
	}
	/**
	 * Sends a fixed promotional text through ACTION_SEND to one hard-coded external component with
	 * FLAG_ACTIVITY_NEW_TASK; startActivity is called directly, without a check that the component
	 * exists.
	 */
	private void onTx8Click(View _view) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND");
		intent.setType("text/plain");
		intent.putExtra("android.intent.extra.SUBJECT", "分享");
		intent.putExtra("android.intent.extra.TEXT", "这是一款有很多用户的app，在这里会有很多的游戏推出的，每一款都是十分的火爆的，时下热门游戏都有破解的，更多精彩的游戏可以在这里体验到的，喜欢玩游戏的朋友一起来体验吧。\n\n下载地址『百度搜索芥末社区』");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
		startActivity(intent);
	}

	/**
	 * Manage button. Users with group id 1 get the full moderator menu, and each choice goes to
	 * glmb by index. Other users get a three-button dialog: cancel, delete and edit. That dialog
	 * is refused when the thread is locked.
	 */
	private void onTx13Click(View _view) {
		Object loginState = main.sfdl;
		if (!zf.dy(loginState, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {
			int ids = Integer.parseInt(wj.dqwb("$wdgid.txt"));
			// The group id file must parse as an integer.
			if (ids == 1) {

				DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
				BottomMenu.show(this, new String[] {"锁定帖子", "板块顶置", "全站顶置", "删除帖子", "编辑帖子", "印章设置"}, new OnMenuItemClickListener() {
						@Override
						public void onClick(String text, int index) {
							// The menu order must match the con values in glmb; for example,
							// "删除帖子" is index 3.
							glmb(index);
						}
					}).setCustomView(R.layout.layout_custom, new BottomMenu.OnBindView() {
						@Override
						public void onBind(BottomMenu dialog, View v) {
							v.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										gj.ts("点击了自定义布局");
									}
								});
						}
					});
			} else {
				if (zf.dy(suodin, "ok")) {
					gj.ts("已锁定，禁止编辑");

				} else {
					// Button order here is cancel, delete, edit; the first listener does nothing.
					st.tc(null, "提示", "你或许需要?\n删除帖子无法恢复，请认真考虑", "取消", "删除帖子", "编辑帖子", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface p1, int p2) {
						 
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface p1, int p2) {
								gj.xc(new Thread() {
										@Override
										public void run() {
											if (!main.network_security()) {
												try {
													String url = main.url + "/?s=thread/del";
													String post[] = {"id=" + index.tid};
													String result = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
													zf.json qe = zf.json(result);
													JSONObject qwe = qe.json;
													final Object info = qe.hq(qwe, "info");
													gj.jmxc(new Runnable() {
															@Override
															public void run() {
																gj.ts(info);
															}
														});
												} catch (Throwable e) {}
											}
										}
									});
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface p1, int p2) {
								// Edit passes this thread's pid to "bdbj" under the key "pid".
								String[] bdbj = {"pid"};
								String[] pids = {pid};
								gj.tz("bdbj", bdbj, pids);
							}
						});
				}
			}}}
	private boolean onZdgjlbj1Touch(View _view, MotionEvent _event) {
		return false;
	}
	/**
	 * The author name is copied from wb2 into index.user before calling gj.tz with "chakanziliao".
	 */
	private void onKp1Click(View _view) {
		index.user = st.wb(R.id.wb2).zf();
		gj.tz("chakanziliao");
	}
	/**
	 * Follows or unfollows the author by posting uid to friend_state.html; the result text decides
	 * the toast and the next label on wb7.
	 */
	private void onXxbj6Click(View _view) {
		String url = main.url + "/friend/friend_state.html";
		String post[] = {"uid=" + uid};
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (!main.network_security()) {
						String result = wl.hq(url, post, "utf-8", null, true);
						zf.json qe = zf.json(result);
						JSONObject info = qe.json;
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									// The parsed JSON object is searched as text: the add-success
									// text shows the followed state, and "删除" shows the unfollowed
									// state.
									if (zf.cz(info, "添加成功")) {
										gj.ts("关注成功");

										st.wb(R.id.wb7).zf("取消关注");
									} else if (zf.cz(info, "删除")) {
										gj.ts("删除成功");
										st.wb(R.id.wb7).zf("加关注");

									} else {
										gj.ts("请稍候再试一下叭");
									}
								}
							});
					}

				}
			});
	}

	private void onLlq1Click(View _view) {
	}

	/**
	 * Returning false lets the web view itself load every link.
	 */
	private boolean handleLlq1UrlLoading(WebView p1, String p2) {
		return false;
	}

	/**
	 * Every SSL error cancels the load rather than proceeding.
	 */
	private void handleLlq1SslError(WebView p1, SslErrorHandler p2, SslError p3) {
		p2.cancel();
	}

	private void handleLlq1Progress(WebView p1, int p2) {

	}
	/**
	 * Keeps the tdt1 seek bar in step with the horizontal tip list. percentage carries the
	 * position between calls and is rebuilt from the real offset only while it is exactly 0. The
	 * bar's maximum is the scroll range, and an eighth of that range is added to its progress.
	 */
	private void onV7lb2Scrolled(RecyclerView _recyclerView, int _dx, int _dy) {
		int offset = _recyclerView.computeHorizontalScrollOffset();
		// 获取横向滑动总长度
		totalDistanceX = _recyclerView.computeHorizontalScrollRange() - _recyclerView.computeHorizontalScrollExtent();

		// 计算滑动位置占总长度的百分比
		if (percentage == 0) {
			// For example, with range 1000 and extent 400 the total is 600; an offset of 150 gives
			// 0.25, and a dx of 30 then gives scrollX 180 and percentage 0.3.
			percentage = offset * 1.0f / totalDistanceX;}
		scrollX = percentage * totalDistanceX + _dx;
		// At either end the estimate is replaced by the exact edge value: 0 at the start and the
		// full distance at the end.
		if (offset == 0) {
			scrollX = 0;}
		if (offset == totalDistanceX) {
			scrollX = offset;}
		// Progress for the example is 180 + 600 / 8 = 255, with the maximum set to 600.
		percentage = scrollX / totalDistanceX;

		//设置最大刻度为rv的滑动范围
		jd.setMax(totalDistanceX);
		//设置进度为移动的距离
		jd.setProgress((int) scrollX + totalDistanceX / 8);
	}
	private void onV7lb2ScrollStateChanged(RecyclerView _recyclerView, int _newState) {

	}

	/**
	 * Vote button in the bottom bar. It reads the counts on wb18 and wb10, both of which show
	 * goods, and adds one to each only when the server info contains the vote-success text.
	 */
	private void onXxbj28Click(View _view) {
		Object loginState = main.sfdl;
		if (!zf.dy(loginState, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {
			wb wb = st.wb(R.id.wb18);
			// Both counts are parsed on the UI side before the request, so the new values are
			// fixed at tap time; text that is not a number throws here.
			final int count = Integer.parseInt(wb.zf());
			final wb wb10 = st.wb(R.id.wb10);
			final int dzanssl = Integer.parseInt(wb10.zf()) + 1;
			final int newCount = count + 1;
			final String url = main.url + "/?s=post/vote";
			final String post[] = {"type=thread1", "id=" + index.tid};
			gj.xc(new Thread() {
					@Override
					public void run() {
						try {
							String qh = wl.hq(url, post, "utf-8", null, true);
							zf.json qe = zf.json(qh);
							JSONObject qwe = qe.json;
							Object info = qe.hq(qwe, "info");
							if (zf.cz(info, "投票成功")) {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											// The new counts are written only inside the success
											// branch, so a failed vote leaves the display
											// unchanged.
											wb.zf(newCount);
											wb10.zf(dzanssl);
										}
									});
							}
						} catch (Throwable e) {}
					}
				});
		}
	}

	/**
	 * Tip dialog. The amount typed in bjk1 of the dashang layout is posted to aReward.html with
	 * the author's uid. On success, tijds records the tip and reloads the list; the msg text is
	 * shown in either case.
	 */
	private void onXxbj23Click(View _view) {
		xxbj xxbj = st.xxbj();
		xxbj.jm(new Class[] {dashang.class}, new int[] {R.layout.dashang});
		st.tc(null, "打赏楼主", xxbj, "确定打赏", "取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface p1, int p2) {
					final String bjknr = st.bjk(xxbj, R.id.bjk1).zf();
					gj.xc(new Thread() {
							@Override
							public void run() {
								if (!main.network_security()) {
									String url = main.url + "/?Thread/aReward.html";
									// id is the thread author's uid from the article JSON, not the
									// thread id.
									String[] post = {"id=" + uid, "num=" + bjknr};
									final String cke = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
									zf.json qe = zf.json(cke);
									JSONObject qwe = qe.json;
									Object success = qe.hq(qwe, "success");
									Object msg = qe.hq(qwe, "msg");
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												// success is compared with the string "true".
												if (zf.dy(success, "true")) {
													tijds(bjknr);
													gj.ts(msg);
												} else {
													if (zf.dy(cke, null)) {
														gj.ts("打赏失败,服务器链接失败");
													} else {
														gj.ts(msg);
													}
												}
											}
										});
								}
							}
						});
				}
			}, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface p1, int p2) {
					
				}
			});

	}
	
	/**
	 * Favourite toggle that also counts. A response containing the success text adds one to wb20
	 * and shows the filled star. Any other response, including a failed request, shows the
	 * cancelled text and the outline star.
	 */
	private void onXxbj30Click(View _view) {
		Object loginState = main.sfdl;
		if (!zf.dy(loginState, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {
			final wb wb = st.wb(R.id.wb20);
			final int count = Integer.parseInt(wb.zf());
			gj.xc(new Thread() {
					@Override
					public void run() {
						if (!main.network_security()) {
							final String url = main.url + "/plugins/collection";
							final String post[] = {"tid=" + index.tid};
							final String qh = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
							try {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											// The count is parsed before the request and increased
											// only on success; a cancel does not lower it.
											if (zf.cz(qh, "收藏成功")) {
												int newCount = count + 1;
												wb.zf(newCount);
												gj.ts("收藏成功");
												st.tx(R.id.tx6).tx("@ic_star_grey600_24dp.png");
												
											} else {
												gj.ts("已取消收藏");
												st.tx(R.id.tx6).tx("@ic_star_outline_grey600_36dp.png");

											}
										}
									});

							} catch (Throwable e) {	}
						}
					}
				});
		}
	}

	/**
	 * Share button: the share is recorded on the server first, and when error is true the share
	 * count is raised by one and the thread URL is sent with ACTION_SEND to the same fixed
	 * component as onTx8Click.
	 */
	private void onXxbj33Click(View _view) {
		final wb wb = st.wb(R.id.wb21);
		final int count = Integer.parseInt(wb.zf());
		String url = main.url + "/plugins/share";
		String post[] = {"share=" + index.tid};
		gj.xc(new Thread() {
				@Override
				public void run() {
					try {
						String qh = wl.hq(url, post, "utf-8", null, true, "X-Requested-With=XMLHttpRequest", 20000, 20000, null);
						zf.json qe = zf.json(qh);
						JSONObject qwe = qe.json;
						Object error = qe.hq(qwe, "error");
						gj.sc(error);
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									// Here, error equal to true is the branch that counts the
									// share and opens the share intent.
									if (zf.dy(error, true)) {
										int newCount = count + 1;
										wb.zf(newCount);
										String url = main.url + "/?t/" + index.tid + ".html";
										Intent intent = new Intent();
										intent.setAction("android.intent.action.SEND");
										intent.setType("text/plain");
										intent.putExtra("android.intent.extra.SUBJECT", "分享");
										intent.putExtra("android.intent.extra.TEXT", url);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
										startActivity(intent);
									}
								}
							});
					} catch (Throwable e) {}
				}
			});
	}

	/**
	 * Buy button for paid content. It checks the user's group first: groups 5 and 1 skip payment.
	 * Otherwise it calls ajax/buythread. A success, or an already-bought reply, writes the $gold
	 * marker and reveals the content. Each outcome clears dhjt and dismisses the payment dialog.
	 */
	private void onXxbj24Click(View _view) {
		String buystate = st.wb(R.id.wb14).zf();
		Object loginState = main.sfdl;
		if (!zf.dy(loginState, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {
			// While wb14 shows the reply-required text, the tap does nothing, since that lock is
			// lifted by commenting rather than by paying.
			if (!zf.cz(buystate, "内容需要回复可见")) {
				st.tc(null, "购买付费内容", "您需要支付" + fftie + "芥末,是否继续操作?", "确定购买", "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface p1, int p2) {
							xxbj xxbj1 = st.xxbj();
							xxbj1.jm(new Class[] {jiazai.class}, new int[] {R.layout.jiazai});
							AlertDialog 支付中Dialog = st.tc(null, "支付中", xxbj1);
							tx tx1 = st.tx(xxbj1, R.id.tx1);
							// A local spinner with the same rule as the upload spinner: it
							// restarts while dhjt is true.
							gj.Animatorx rotateAnimator = gj.dh().dl(tx1, "rotation", new int[] {0, 720});
							rotateAnimator.cxsc(3000);
							rotateAnimator.ks();
							rotateAnimator.dhjtsj(new Animator.AnimatorListener() {
									@Override
									public void onAnimationStart(Animator animation) {
  
									}

									@Override
									public void onAnimationEnd(Animator animation) {
										if (dhjt) {
											rotateAnimator.ks();
											} else {
											rotateAnimator.qx();
										}
									}

									@Override
									public void onAnimationCancel(Animator animation) {

									}

									@Override
									public void onAnimationRepeat(Animator animation) {

									}
								});
							支付中Dialog.setCancelable(false);
							支付中Dialog.setCanceledOnTouchOutside(false);
							String user = wj.dqwb("$user.txt");
							final i.runlibrary.app.v.llq bendi = st.llq(R.id.llq1);
							final xxbj xxbj24 = st.xxbj(R.id.xxbj24);
							final xxbj xxbj22 = st.xxbj(R.id.xxbj22);

							gj.xc(new Thread() {
									@Override
									public void run() {
										if (!main.network_security()) {
											String url = main.url + "/api/user.html/multipart/form-data";
											String url2 = main.url + "/?s=ajax/buythread";
											String post1[] = {"user=" + user, "type=index"};
											String post2[] = {"id=" + index.tid};

											// The user's group id is read from data.data.gid of
											// the user API.
											String html2 = wl.hq(url, post1, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
											zf.json qe = zf.json(html2);
											JSONObject qwe = qe.json;
											Object data = qe.hq(qwe, "data");
											data = qe.hq(data, "data");
											Object icken = qe.hq(data, "gid");
											// For groups 5 and 1, the marker is written as if the
											// content had been bought, so the paid lock in
											// onCreate is skipped on later visits.
											if (zf.dy(icken, "5") || zf.dy(icken, "1")) {
												gj.jmxc(new Runnable() {
														@Override
														public void run() {
															dhjt = false;
															String gold = "$gold/id=" + index.tid;
															// An empty file at $gold/id=<tid> is the record that
															// this user may see the paid content.
															wj.xrwb(gold, "");
															xxbj24.kjd("8");
															xxbj22.kjd("0");
															bendi.kjd("0");
															if (!zf.dy(Videolink, null) && !zf.dy(Videolink, "")) {
																st.kp(R.id.kp11).kjd("0");
															}
															gj.ts("已开启会员免付费特权");
															支付中Dialog.dismiss();
														}
													});
											} else {
												// Only users outside those groups reach the purchase
												// request.
												String test = wl.hq(url2, post2, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);

												zf.json qe2 = zf.json(test);
												JSONObject qwe2 = qe2.json;
												Object info = qe.hq(qwe2, "info");
												gj.jmxc(new Runnable() {
														@Override
														public void run() {
															// An info text containing "成功" reveals the content
															// and writes the marker.
															if (zf.cz(info, "成功")) {
																dhjt = false;
																String loadid = "$gold/id=" + index.tid;
																wj.xrwb(loadid, "");
																xxbj24.kjd("8");
																xxbj22.kjd("0");
																bendi.kjd("0");
																if (!zf.dy(Videolink, null) && !zf.dy(Videolink, "")) {
																	st.kp(R.id.kp11).kjd("0");
																}
																支付中Dialog.dismiss();
															} else {
																// A null response is treated as a network failure,
																// and the content stays locked.
																if (zf.dy(test, null)) {
																	dhjt = false;
																	gj.ts("网络连接失败，请稍候再试！");
																	支付中Dialog.dismiss();

																} else {
																	// An already-bought reply is treated like a
																	// purchase: the marker is written and the content
																	// revealed.
																	if (zf.cz(info, "购买过了")) {
																		dhjt = false;
																		String loadid = "$gold/id=" + index.tid;
																		wj.xrwb(loadid, "");
																		xxbj24.kjd("8");
																		xxbj22.kjd("0");
																		bendi.kjd("0");
																		if (!zf.dy(Videolink, null) && !zf.dy(Videolink, "")) {
																			st.kp(R.id.kp11).kjd("0");
																		}
																		gj.ts("购买过无需付费");
																		支付中Dialog.dismiss();

																	} else {
																		// Every other reply is shown as not enough currency.
																		dhjt = false;
																		gj.ts("您的芥末不足");

																		支付中Dialog.dismiss();
																	}
																}}}
												});
											}}
									}
								});
						}
					}, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface p1, int p2) {
							gj.sc("按钮2");
						}
					});
			}}}
	public static String postimgck = "";
	/**
	 * Toggles the comment order between "z" and "f", clears the rows, resets page to 0, swaps the
	 * sort icon and reloads page 1. From the "lz" mode, the else branch sets "z".
	 */
	private void onTx7Click(View _view) {
		tx tx = st.tx(R.id.tx7);

		if (zf.dy(sortMode, "z")) {
			sortMode = "f";
			v7lbspq.sc();
			page = 0;
			tx.tx(R.mipmap.g5o);
			loaddata();
		} else {

			// The clear and the reset come before loaddata, because loaddata appends rows and
			// increments page.
			v7lbspq.sc();
			page = 0;
			tx.tx(R.mipmap.g5n);
			sortMode = "z";
			loaddata();
		}}
	/**
	 * "All" tab: it highlights kp16 and wb22 and dims the other two, shows v7lb1 instead of the
	 * floor-owner list, and reloads from page 1 in default order.
	 */
	private void onXxbj35Click(View _view) {
		v7lb bfhqg = st.v7lb(R.id.v7lb3);
		st.v7lb(R.id.v7lb1).kjd("visible");
		bfhqg.kjd("gone");
		st.tx(R.id.tx7);
		kp kp1 = st.kp(R.id.kp16);
		kp kp2 = st.kp(R.id.kp17);
		kp kp3 = st.kp(R.id.kp18);
		wb wb1 = st.wb(R.id.wb22);
		wb wb2 = st.wb(R.id.wb23);
		wb wb3 = st.wb(R.id.wb24);
		wb1.zfys("#ff000000");
		kp1.yyzdgd("1dp");
		kp1.kpyydx("1dp");
		kp1.kpbjys("#ffffffff");
		wb2.zfys("#A2A5AC");
		kp2.yyzdgd("0dp");
		kp2.kpyydx("0dp");
		kp2.kpbjys("#F4F4F4");
		wb3.zfys("#A2A5AC");
		kp3.yyzdgd("0dp");
		kp3.kpyydx("0dp");
		kp3.kpbjys("#F4F4F4");
		// sortMode is set to "z" before loaddata; from the "lz" mode, loaddata would return
		// without loading.
		sortMode = "z";
		v7lbspq.sc();
		page = 0;
		loaddata();
	}
	/**
	 * "Newest" tab: the same as the "All" tab but highlights the second tab and sets sortMode to
	 * "f" for desc order.
	 */
	private void onXxbj36Click(View _view) {
		v7lb bfhqg = st.v7lb(R.id.v7lb3);
		st.v7lb(R.id.v7lb1).kjd("visible");
		bfhqg.kjd("gone");
		st.tx(R.id.tx7);
		kp kp1 = st.kp(R.id.kp16);
		kp kp2 = st.kp(R.id.kp17);
		kp kp3 = st.kp(R.id.kp18);
		wb wb1 = st.wb(R.id.wb22);
		wb wb2 = st.wb(R.id.wb23);
		wb wb3 = st.wb(R.id.wb24);
		wb2.zfys("#ff000000");
		kp2.yyzdgd("1dp");
		kp2.kpyydx("1dp");
		kp2.kpbjys("#ffffffff");
		wb1.zfys("#A2A5AC");
		kp1.yyzdgd("0dp");
		kp1.kpyydx("0dp");
		kp1.kpbjys("#F4F4F4");
		wb3.zfys("#A2A5AC");
		kp3.yyzdgd("0dp");
		kp3.kpyydx("0dp");
		kp3.kpbjys("#F4F4F4");
		v7lbspq.sc();
		page = 0;
		sortMode = "f";
		loaddata();
	}
	/**
	 * Floor-owner tab. It shows v7lb3 in place of the comment list and fills it from the
	 * popost_list API with type lou, page 1 only. It also clears the main comment adapter and sets
	 * its mode to "lz".
	 */
	private void onXxbj37Click(View _view) {
		st.tx(R.id.tx7);
		kp kp1 = st.kp(R.id.kp16);
		kp kp2 = st.kp(R.id.kp17);
		kp kp3 = st.kp(R.id.kp18);
		wb wb1 = st.wb(R.id.wb22);
		wb wb2 = st.wb(R.id.wb23);
		wb wb3 = st.wb(R.id.wb24);
		wb3.zfys("#ff000000");
		kp3.yyzdgd("1dp");
		kp3.kpyydx("1dp");
		kp3.kpbjys("#ffffffff");
		wb2.zfys("#A2A5AC");
		kp2.yyzdgd("0dp");
		kp2.kpyydx("0dp");
		kp2.kpbjys("#F4F4F4");
		wb1.zfys("#A2A5AC");
		kp1.yyzdgd("0dp");
		kp1.kpyydx("0dp");
		kp1.kpbjys("#F4F4F4");
		v7lb fens  = st.v7lb(R.id.v7lb3);
		v7lb bfhqg = st.v7lb(R.id.v7lb1);
		fens.kjd("visible");
		bfhqg.kjd("gone");
		// A new adapter is created for v7lb3 each time the tab is tapped.
		v7lb.UserAdapter louAdapter = fens.v7lbspq(loulist.class, R.layout.loulist);

		page = 0;
		// "lz" makes loaddata return without loading, and listd "1" keeps the scroll listener from
		// calling it.
		sortMode = "lz";
		v7lbspq.sc();
		// listd stays "1" until another tab runs loaddata to completion, which sets it back to
		// "false".
		listd = "1";

		gj.xc(new Thread() {
				@Override
				public void run() {
					if (!main.network_security()) {
						try {
							// Only page 1 of the owner's posts is requested.
							String plurl = main.url + "/api/popost_list/tid/" + index.tid + "/pageid/1/type/lou";
							String a =wl.hq(plurl, "utf-8");
							zf.json qe = zf.json(a);
							JSONArray qwens = qe.dxlb(qe.json, "评论");
							int len = qe.cd(qwens);
							// The list array is read from its last element to its first, so rows
							// are appended in that order.
							while (len > 0) {
								len -= 1;
								JSONObject qwe = qe.dx(qwens, len);
								Object zans = qe.hq(qwe, "content");
								Object postId = qe.hq(qwe, "pid");
								qe.hq(qwe, "uid");
								Object userName = qe.hq(qwe, "user");
								Object atime = qe.hq(qwe, "atime_str");
								Object avatar = qe.hq(qwe, "avatar");
								Object touImg = qe.hq(avatar, "a");
								qe.hq(qwe, "key");
								String allymg = "";
								Object qttp = "";
								// The first image src, in quotes, is taken out of the content, and
								// its tag is removed from the text shown.
								if (zf.cz(zans, "<img")) {
									allymg = zf.qc(zans, "<img src=\"", "\">");
									zans = zf.th(zans, "<img src=\"" + allymg + "\">", "");
								}

								// Rows use a fixed owner label, a level text of just "LV" and an
								// empty wb8 value, and the name is given to both wb1 and key -4.
								int[] ids = {-521, -999, -66, -2, -1, R.id.xbnl, R.id.yhsf, R.id.pnnr, R.id.wb3, R.id.wb1, -4, R.id.wblv, R.id.wb8};
								Object[] rycas = {allymg, qttp, postId, main.url + "/" + touImg, "no", "", "楼主", "(html)" + zans, "评论于" + atime + "前", userName, userName, "LV", ""};
								louAdapter.j(ids, rycas);

							}
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										if (louAdapter.zs() <= 0) {
											st.xxbj(R.id.xxbj21).kjd("0");
										} else {
											st.xxbj(R.id.xxbj21).kjd("8");
										}
										louAdapter.sx();
									}
								});
						} catch (Throwable e) {}
					}
				}
			});
	}
	private boolean onXdbj12Key(View _view, int _keyCode, KeyEvent _event) {
		return false;
	}
	private void onV7lb1ScrollStateChanged(RecyclerView _recyclerView, int _newState) {
	}
	private void onV7lb1Scrolled(RecyclerView _recyclerView, int _dx, int _dy) {
	}
	/**
	 * Video button. For a logged-in user, it searches the stored post content for a URL ending in
	 * mp4 or m3u8 and passes the match to the "mainly" screen under the key "url".
	 */
	private void onXdbj15Click(View _view) {
		gj.sc(Videolink);
		Object loginState = main.sfdl;
		if (!zf.dy(loginState, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {
			try {
				final zf.zzbds matcher = zf.zzbds(Videolink, "(http|https).*.(mp4|m3u8)", 0);
				matcher.sfppcg();
				boolean found = matcher.pp();
				gj.sc(found);
				// With no match, nothing happens; the not-found toast appears only when an
				// exception is caught.
				if (found) {
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								// The value of matcher.zf(0) is what is sent as "url".
								String videoUrl = matcher.zf(0);
								String[] keys = {"url"};
								String[] values = {videoUrl};
								gj.tz("mainly", keys, values);
							}
						});
				}
			} catch (Throwable e) {
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							gj.ts("未获取到视频资源");
						}
					});
			}
		}
	}
	/**
	 * Attachment download. Paid attachments are first bought through ajax/buyfile after a confirm
	 * dialog. Free ones skip that step. Both paths then request ajax/downfile with a timestamp to
	 * get the real URL and save the file under the Download folder with its base name.
	 */
	private void onXdbj14Click(View _view) {
		Object loginState = main.sfdl;
		if (!zf.dy(loginState, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {
			// File.getName keeps only the last path part; for example, a name "docs/a.zip" is
			// saved as "a.zip".
			final String savePath = "/storage/emulated/0/芥末社区/Download/" + new java.io.File(String.valueOf(filename)).getName();
			final String downloadUrl = "http://forum.example/?s=ajax/downfile/id/" + fileid;
			// The price is parsed from filegold; any value above zero goes through the purchase
			// dialog.
			if (Double.parseDouble(String.valueOf(filegold)) > 0) {
				String message = "是否付费:" + filegold + "金币购买下载\n如果您之前购买过，不会再重复收费";
				final String url = main.url + "/?s=ajax/buyfile";
				final String post[] = {"id=" + fileid};
				st.tc(null, "购买附件", message, "立即购买", "取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface p1, int p2) {
							xztc("正在努力下载中...");
							gj.xc(new Thread() {
									@Override
									public void run() {
										if (!main.network_security()) {
											wl.hq(downloadUrl, "utf-8");
											final String cookie = wl.hq(main.url);
											final String headers = "User-Agent=jmbbs||cookie=" + cookie + "||X-Requested-With=XMLHttpRequest";
											String result = wl.hq(url, post, "utf-8", null, true, headers, 20000, 20000, null);
											zf.json qe = zf.json(result);
											final Object info = qe.hq(qe.json, "info");
											// The purchase reply counts as success when it
											// contains either the already-bought text or "成功";
											// anything else is shown and the dialog closed.
											if (!zf.cz(info, "已经购买过了") && !zf.cz(info, "成功")) {
												gj.jmxc(new Runnable() {
														@Override
														public void run() {
															gj.ts(info);
															tcsj.dismiss();
														}
													});
											} else {
												gj.xc(new Thread() {
														@Override
														public void run() {
															if (!main.network_security()) {
																String stamp = xt.sj(4);
																// A timestamp from xt.sj(4) is added as "_=" to the
																// download request.
																String fileUrl = main.url + "/?s=ajax/downfile/id/" + fileid + "&_=" + stamp;
																String response = wl.hq(fileUrl, null, "utf-8", null, true, headers, 20000, 20000, null);
																zf.json qe2 = zf.json(response);
																JSONObject json = qe2.json;
																Object error = qe2.hq(json, "error");
																final Object realUrl = qe2.hq(json, "info");
																// On this endpoint, error equal to true is the
																// branch that carries the real file URL in info;
																// otherwise info holds the message shown.
																if (zf.dy(error, true)) {
																	final int state = wl.xz(realUrl, savePath, true, null, "utf-8", cookie, true, headers);
																	gj.jmxc(new Runnable() {
																			@Override
																			public void run() {
																				// Download states 0 and 1 are reported as success;
																				// any other state shows the failure toast.
																				if (state != 0 && state != 1) {
																					gj.ts("下载失败,请稍候再试!");
																					tcsj.dismiss();
																				} else {
																					gj.ts("下载成功至:" + savePath);
																					tcsj.dismiss();
																				}
																			}
																		});
																} else {
																	gj.jmxc(new Runnable() {
																			@Override
																			public void run() {
																				gj.ts(realUrl);
																				tcsj.dismiss();
																			}
																		});
																}
															} else {
																tcsj.dismiss();
															}
														}
													});
											}
										} else {
											tcsj.dismiss();
										}
									}
								});
						}
					}, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface p1, int p2) {
						}
					});
			} else {
				xztc("努力下载中...");
				gj.xc(new Thread() {
						@Override
						public void run() {
							if (!main.network_security()) {
								wl.hq(downloadUrl, "utf-8");
								String cookie = wl.hq(main.url);
								String headers = "User-Agent=jmbbs||cookie=" + cookie + "||X-Requested-With=XMLHttpRequest";
								String stamp = xt.sj(4);
								String fileUrl = main.url + "/?s=ajax/downfile/id/" + fileid + "&_=" + stamp;
								String response = wl.hq(fileUrl, null, "utf-8", null, true, headers, 20000, 20000, null);
								zf.json qe = zf.json(response);
								JSONObject json = qe.json;
								Object error = qe.hq(json, "error");
								final Object realUrl = qe.hq(json, "info");
								if (zf.dy(error, true)) {
									final int state = wl.xz(realUrl, savePath, true, null, "utf-8", cookie, true, headers);
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												if (state != 0 && state != 1) {
													gj.ts("下载失败,请稍候再试!");
													tcsj.dismiss();
												} else {
													gj.ts("下载成功至:" + savePath);
													tcsj.dismiss();
												}
											}
										});
								} else {
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												gj.ts(realUrl);
												tcsj.dismiss();
											}
										});
								}
							} else {
								tcsj.dismiss();
							}
						}
					});
			}
		}
	}
	/**
	 * Comment button. It refuses when the thread is locked or the user is not logged in. Otherwise
	 * it opens a bottom sheet with an emoji strip, a mention picker, an image picker and a send
	 * button. A successful post reloads the comments newest first and decides the content locks
	 * again.
	 */
	private void onXdbj7Click(View _view) {
		if (zf.dy(suodin, "ok")) {
			gj.ts("已锁定，禁止评论");
		} else {
			Object loginState = main.sfdl;
			if (zf.dy(loginState, "s")) {
				// The sheet and its root view are kept in static fields, because upload,
				// onActivityResult and onRestart reach the sheet's views through lsv.
				lstc = new BottomSheetDialog(this);
				lsv = getLayoutInflater().inflate(R.layout.post, null);
				lstc.setContentView(lsv);
				lstc.setCancelable(true);
				lstc.setCanceledOnTouchOutside(true);
				lstc.show();
				// The sheet's design_bottom_sheet container gets a transparent background after
				// show.
				lstc.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				((ImageView) lsv.findViewById(R.id.tx1)).setColorFilter(Color.parseColor("#ffc4c4c4"));
				// The mention picker opens "aitexuanzepl"; the chosen mention comes back through
				// at and appears in onRestart.
				st.xdbj(lsv, R.id.xdbj2).sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							gj.tz("aitexuanzepl");
						}
					});
				final wb atwb5 = st.wb(lsv, R.id.wb5);
				// Tapping the mention label clears at only while the label shows the cancel hint,
				// and then restores the default prompt text.
				atwb5.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String text = atwb5.zf();
							if (zf.cz(text, "(点击取消)")) {
								at = "";
								atwb5.zf("艾特基佬来助力(\u00a0\uff70\u0300\u03b5\uff70\u0301\u00a0)");
							}
						}
					});
				// Emoji rows get a horizontal layout manager on the same v7lb1 inside the sheet.
				final v7lb.UserAdapter adapter = st.v7lb(lsv, R.id.v7lb1).v7lbspq(postlist_emio.class, R.layout.postlist_emio);
				v7lb emojiList = st.v7lb(lsv, R.id.v7lb1);
				LinearLayoutManager manager = new LinearLayoutManager(lei);
				manager.setOrientation(LinearLayoutManager.HORIZONTAL);
				emojiList.st.setLayoutManager(manager);
				final bjk ed = st.bjk(lsv, R.id.bjk1);
				edit = ed.st;
				contents = st.bjk(lsv, R.id.bjk1);
				// 查找表情图片资源 write_face_1 ~ write_face_158
				int[] faceIds = new int[158];
				// Resource ids are looked up by name for write_face_1 to write_face_158;
				// getIdentifier returns 0 for a name that is not found.
				for (int i = 0; i < 158; i++) {
					String faceName = "write_face_" + (i + 1);
					faceIds[i] = lei.getResources().getIdentifier(faceName, "mipmap", lei.getPackageName());
				}
				for (int i = 0; i < 158; i++) {
					String faceName = "write_face_" + (i + 1);
					// Only the first 28 faces, indices 0 to 27, are added to the adapter: the
					// resource id as text in wb1 and the name in wb2.
					if (i >= 0 && i <= 27) {
						adapter.j(new int[] {R.id.wb1, R.id.wb2}, new String[] {sj.zh(faceIds[i]).zstring(), faceName});
					}
				}
				adapter.sx();
				// The group id and the user name are read once when the sheet opens and used when
				// a post succeeds.
				final int gid = Integer.parseInt(wj.dqwb("$wdgid.txt"));
				final String bdiuser = wj.dqwb("$user.txt");
				// Request code 1 must match the check in onActivityResult.
				st.tx(lsv, R.id.tx3).sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent("android.intent.action.GET_CONTENT");
							intent.setType("image/*");
							lei.startActivityForResult(intent, 1);
						}
					});
				st.wb(lsv, R.id.wb2).sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							gj.xc(new Thread() {
									@Override
									public void run() {
										if (!main.network_security()) {
											// The text is read inside the Thread, at the moment
											// send is tapped.
											String text = ed.zf();
											// Line breaks become <br>; for example, "a\nb" is sent
											// as "a<br>b".
											String content = zf.th(text, "\n", "<br>");
											// A pending mention is appended after the text.
											if (!zf.dy(at, "") && !zf.dy(at, null)) {
												content = content + at;
											}
											// With no upload, img is sent as an empty value.
											if (zf.dy(image, null) || zf.dy(image, "")) {
												image = "";
											}
											String api = main.url + "/api/post.html/multipart/form-data";
											String post[] = {"id=" + index.tid, "content=" + content, "img=" + image};
											String result = wl.hq(api, post, "utf-8", null, true);
											try {
												zf.json qe = zf.json(result);
												final String msg = String.valueOf(qe.hq(qe.json, "msg"));
												final String fwk = "$hide/" + index.tid;
												final String fwe = "$gold/id=" + index.tid;
												gj.jmxc(new Runnable() {
														@Override
														public void run() {
															i.runlibrary.app.v.llq bendi = st.llq(R.id.llq1);
															xxbj xxbj24 = st.xxbj(R.id.xxbj24);
															xxbj xxbj22 = st.xxbj(R.id.xxbj22);
															wb wb14 = st.wb(R.id.wb14);
															// Success is judged by the message containing
															// "发表成功"; the image and mention are cleared before
															// the list reloads.
															if (zf.cz(msg, "发表成功")) {
																image = "";
																at = "";
																ts_2.success("评论成功", 0, true).show();
																// After posting, the list switches to the "f" order
																// and reloads from page 1.
																sortMode = "f";
																v7lbspq.sc();
																page = 0;
																loaddata();
																lstc.dismiss();
																if (!zf.dy(Videolink, null) && !zf.dy(Videolink, "")) {
																	st.kp(R.id.kp11).kjd("0");
																}
																st.xxbj(R.id.xxbj21).kjd("8");
																// A priced thread without a $gold marker stays
																// locked for users who are not the author and not in
																// groups 5 or 1, and kp11 is passed "8" even when
																// the content is revealed.
																if (Double.parseDouble(fftie) > Double.parseDouble("0")) {
																	if (!wj.cz(fwe)) {
																		// The author and groups 5 and 1 see the content even
																		// without the $gold marker.
																		if (!zf.dy(bdiuser, master) && gid != 5 && gid != 1) {
																			wb14.zfhtml("内容你需要付费可见<font color=#1E90FF> (点击购买) </font>售价：" + fftie + " 芥末");
																			xxbj24.kjd("0");
																			xxbj22.kjd("8");
																			bendi.kjd("8");
																		} else {
																			xxbj24.kjd("8");
																			xxbj22.kjd("0");
																			bendi.kjd("0");
																		}
																		if (!zf.dy(Videolink, null) && !zf.dy(Videolink, "")) {
																			st.kp(R.id.kp11).kjd("8");
																		}
																	} else {
																		// Commenting writes the $hide marker, which lifts
																		// the reply-to-view lock on later visits; in this
																		// if-chain that happens only when the thread is free
																		// or already has a $gold marker.
																		wj.xrwb(fwk, "");
																		xxbj24.kjd("8");
																		xxbj22.kjd("0");
																		bendi.kjd("0");
																		if (!zf.dy(Videolink, null) && !zf.dy(Videolink, "")) {
																			st.kp(R.id.kp11).kjd("0");
																		}
																	}
																} else {
																	wj.xrwb(fwk, "");
																	xxbj24.kjd("8");
																	xxbj22.kjd("0");
																	bendi.kjd("0");
																	if (!zf.dy(Videolink, null) && !zf.dy(Videolink, "")) {
																		st.kp(R.id.kp11).kjd("0");
																	}
																}
															} else if (zf.dy(msg, null)) {
																// The generic error text is used when msg matches
																// null by zf.dy.
																ts_2.error("评论异常,请换一个姿势吧");
															} else {
																ts_2.error(msg);
															}
														}
													});
											} catch (Throwable e) {}
										}
									}
								});
						}
					});
				// This return keeps the not-logged-in toast below from showing after the sheet
				// opens.
				return;
			}
			gj.ts("Failure NO 未登录 ！");
		}
	}
	/**
	 * Vote button that updates only wb10, raising it by one when the server info contains the
	 * vote-success text.
	 */
	private void onXdbj9Click(View _view) {
		Object loginState = main.sfdl;
		if (!zf.dy(loginState, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {

			final wb wb = st.wb(R.id.wb10);
			// Parsed before the request, so text on wb10 that is not a number throws at tap time.
			final int newCount = Integer.parseInt(wb.zf()) + 1;
			final String url = main.url + "/?s=post/vote";
			final String post[] = {"type=thread1", "id=" + index.tid};
			gj.xc(new Thread() {
					@Override
					public void run() {
						try {
							String qh = wl.hq(url, post, "utf-8", null, true);
							zf.json qe = zf.json(qh);
							JSONObject qwe = qe.json;
							Object info = qe.hq(qwe, "info");
							if (zf.cz(info, "投票成功")) {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											wb.zf(newCount);
										}
									});

							}

						} catch (Throwable e) {}
					}
				});}}
	/**
	 * Favourite toggle without a counter: it changes only the star icon and the toast, by whether
	 * the response contains the success text.
	 */
	private void onXdbj10Click(View _view) {
		Object loginState = main.sfdl;
		if (!zf.dy(loginState, "s")) {
			gj.ts("Failure NO 未登录 ！");

		} else {
			gj.xc(new Thread() {
					@Override
					public void run() {
						if (!main.network_security()) {
							final String url = main.url + "/plugins/collection";
							final String post[] = {"tid=" + index.tid};
							final String qh = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
							try {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											if (zf.cz(qh, "收藏成功")) {
												gj.ts("收藏成功");
												st.tx(R.id.tx6).tx("@ic_star_grey600_24dp.png");

											} else {
												gj.ts("已取消收藏");
												st.tx(R.id.tx6).tx("@ic_star_outline_grey600_36dp.png");
											}
										}
									});



							} catch (Throwable e) {	}
						}
					}
				});

		}

	}
	private void onXxbjjzClick(View _view) {
	}

	/**
	 * Attaches every listener field to its view and sets up the llq1 web view before giving it its
	 * WebViewClient and WebChromeClient. It finishes with __layoutIsLoaded, so that method runs
	 * only after all views have handlers. Lookups go through the activity when view is null, as in
	 * bindViewEvents.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(tx1ClickListener);
		RelativeLayout xdbj1Layout = (RelativeLayout) findViewById(activity, view, R.id.xdbj1);
		((ImageView) findViewById(activity, view, R.id.tx8)).setOnClickListener(tx8ClickListener);
		LinearLayout xxbj18Layout = (LinearLayout) findViewById(activity, view, R.id.xxbj18);
		((ImageView) findViewById(activity, view, R.id.tx13)).setOnClickListener(tx13ClickListener);
		((CollapsingToolbarLayout) findViewById(activity, view, R.id.zdgjlbj1)).setOnTouchListener(zdgjlbj1TouchListener);
		((CardView) findViewById(activity, view, R.id.kp1)).setOnClickListener(kp1ClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj6)).setOnClickListener(xxbj6ClickListener);
		// Any exception from csh is swallowed, so the clients below are still attached.
		try {
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {}
		// The WebViewClient and WebChromeClient set here decide how links, SSL errors and progress
		// are handled for the page that onCreate loads later.
		WebView llq1View = (WebView) findViewById(activity, view, R.id.llq1);
		llq1View.setOnClickListener(llq1ClickListener);
		llq1View.setWebViewClient(llq1WebViewClient);
		llq1View.setWebChromeClient(llq1ChromeClient);
		((RecyclerView) findViewById(activity, view, R.id.v7lb2)).addOnScrollListener(v7lb2ScrollListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj28)).setOnClickListener(xxbj28ClickListener);
		LinearLayout xxbj27Layout = (LinearLayout) findViewById(activity, view, R.id.xxbj27);
		((LinearLayout) findViewById(activity, view, R.id.xxbj23)).setOnClickListener(xxbj23ClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj30)).setOnClickListener(xxbj30ClickListener);
		LinearLayout xxbj29Layout = (LinearLayout) findViewById(activity, view, R.id.xxbj29);
		((LinearLayout) findViewById(activity, view, R.id.xxbj33)).setOnClickListener(xxbj33ClickListener);
		LinearLayout xxbj32Layout = (LinearLayout) findViewById(activity, view, R.id.xxbj32);
		((LinearLayout) findViewById(activity, view, R.id.xxbj24)).setOnClickListener(xxbj24ClickListener);
		((ImageView) findViewById(activity, view, R.id.tx7)).setOnClickListener(tx7ClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj35)).setOnClickListener(xxbj35ClickListener);
		CardView kp16View = (CardView) findViewById(activity, view, R.id.kp16);
		((LinearLayout) findViewById(activity, view, R.id.xxbj36)).setOnClickListener(xxbj36ClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj37)).setOnClickListener(xxbj37ClickListener);
		AppBarLayout yylbj1Layout = (AppBarLayout) findViewById(activity, view, R.id.yylbj1);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj12)).setOnKeyListener(xdbj12KeyListener);
		((RecyclerView) findViewById(activity, view, R.id.v7lb1)).addOnScrollListener(v7lb1ScrollListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj15)).setOnClickListener(xdbj15ClickListener);
		CardView kp11View = (CardView) findViewById(activity, view, R.id.kp11);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj14)).setOnClickListener(xdbj14ClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj7)).setOnClickListener(xdbj7ClickListener);
		RelativeLayout xdbj8Layout = (RelativeLayout) findViewById(activity, view, R.id.xdbj8);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj9)).setOnClickListener(xdbj9ClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj10)).setOnClickListener(xdbj10ClickListener);
		LinearLayout xxbj20Layout = (LinearLayout) findViewById(activity, view, R.id.xxbj20);
		((LinearLayout) findViewById(activity, view, R.id.xxbjjz)).setOnClickListener(xxbjjzClickListener);
		// Called last, after all listeners are attached.
		__layoutIsLoaded(activity, view);
	}
}
