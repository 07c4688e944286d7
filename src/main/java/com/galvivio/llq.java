/*
 * Shows the page at index.url in a WebView, with a toolbar whose title and progress bar follow
 * loading. Links go through llqurl: http and https load in place, other schemes ask before opening
 * an outside activity. Downloads go to the outside handler when "$llqxzsz" holds "浏览器"; otherwise
 * they run through dow with progress on the DownloadView and the file is opened by dkwj on
 * completion. The save-image control writes index.url to a random .png name under the Download
 * folder.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chenghui.downloadprogress.widget.DownloadView;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.xt;

import java.net.URLDecoder;

import xz.dow;

public class llq extends iActivity {
    
    public static String hqdz = null ;

	public final llq lei = this;
	public final llq 类 = this;
	public Uri uri;
	/**
	 * File name of the current download, set in onBrowserDownloadStart and used both for the save
	 * path and by dkwj after completion.
	 */
	public String 下载路径;
	public String 下载链接;
	public String 状态 = "开始下载";
	/**
	 * Set in __layoutIsLoaded; llqurl starts outside activities through it, so it must be assigned
	 * before the first link is handled.
	 */
	public Activity 活动;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llq);
		// Runs before browser and jd are assigned; it attaches browserViewClient,
		// browserChromeClient and the download listener, then calls __layoutIsLoaded.
		_$_viewAutomaticSettingEvent();
		final String lj = index.url;
		browser = st.llq(R.id.browser_llq1);
		jd = st.jdt(R.id.browser_jdt1);
		browser.zrwz(lj);

		button = (DownloadView) st.st(R.id.v1);
		
		// When zf.cjw is true for any of the eight image extensions, kp1 gets "visible"; for other
		// URLs it keeps its layout state.
		if (zf.cjw(lj,"bmp") || zf.cjw(lj,"jpg") || zf.cjw(lj,"png") || zf.cjw(lj,"tif") || zf.cjw(lj,"gif") || zf.cjw(lj,"svg") || zf.cjw(lj,"webp") || zf.cjw(lj,"jpeg")) {
			st.kp(R.id.kp1).kjd("visible");
		}  

		WebSettings settings = browser.st.getSettings();
		//不显示webview缩放按钮
		settings.setDisplayZoomControls(false);
		settings.setBuiltInZoomControls(false);
		
        WebSettings webSettings = browser.st.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		// 设置可以缩放
		webSettings.setSupportZoom(true);
		// 设置排版方式
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.supportMultipleWindows();
		//优先使用缓存数据
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		//支持文件读取
		webSettings.setAllowFileAccess(true);
		webSettings.setNeedInitialFocus(true);
		//启用内置缩放控件
		webSettings.setBuiltInZoomControls(true);
		//允许脚本自动打开窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 适应屏幕,内容包含在屏幕
		webSettings.setLoadWithOverviewMode(true);
		
		// An HTTPS page here never loads HTTP subresources.
		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		webSettings.setLoadsImagesAutomatically(true);

		browser.st.loadUrl(lj);
		// setWebViewClient replaces any client already on this WebView, so if browser.st is the
		// view found in _$_viewAutomaticSettingEvent, this client, not browserViewClient, handles
		// its links.
		browser.st.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					llqurl(view, url);
					// Returning true stops the WebView from loading the URL by itself; llqurl
					// decides whether and how it is loaded.
					return true;
				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					// A certificate error cancels the load instead of continuing.
					handler.cancel();
				}
			});
		browser.st.setOnClickListener(new View.OnClickListener() {
				public void onClick(View p1) {
					llq.this.finish ();
				}
			});
		
		set(st.llq(R.id.llq1));
	}
	
	
	@Override
	public void __layoutIsLoaded(final Activity _the_activity, final View _the_view) {
		xt.pm().hsp(false);
		 xt.pm pm = xt.pm();
	        pm.ztl("#ffffff", 1);
		st.xdbj(R.id.browser_ztl).g(pm.ztl);
		tool = st.gjlbj(R.id.browser_gjlbj1).gjl();
		tool.zanxs(true);
		tool.zanxjt(true);
		tool.zanky(true);
		tool.zanjtsj( new View.OnClickListener(){
			public void onClick(View p1){
				gj.gb(); 
			}
		});
		this.活动=_the_activity;
	}
	
	public DownloadView button;
	
	/**
	 * Both path variables hold the same path under the Download folder. If wj.dk throws, the file
	 * is offered through an ACTION_SEND chooser instead; Uri.parse on this bare path gives a URI
	 * with no scheme.
	 */
	public void dkwj(String path) {
		final String ljs="/storage/emulated/0/示例论坛/Download/"+path;
		final String ljf="/storage/emulated/0/示例论坛/Download/"+path;
		// xxbj2 gets "8" here and in the failure branch of dowok, and "0" when a built-in download
		// starts.
		st.xxbj(R.id.xxbj2).kjd("8");
		gj.sc(ljf);
		try {
				wj.dk(ljf);
		} catch (Throwable e) {
			gj.sc(e);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("*/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(ljs));// 直接分享文件
			startActivity(Intent.createChooser(shareIntent, "分享文件"));// 设置分享列表的标题，并且每次都显示分享列表
		}

	}
	
	
	
	public void llqurl(final WebView wv, final String lj) {

		// When zf.ckt is true for either web prefix the page loads in this WebView; anything else,
		// such as a "tel:" link, goes through a confirmation dialog.
		if (zf.ckt(lj, "http://") || zf.ckt(lj, "https://")) {
			wv.loadUrl(lj);
		} else {
			AlertDialog alertDialog = 视图.弹窗(null, "提示", "请求打开第三方应用,是否继续?" 
					, "打开", "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(lj));
								// If no activity accepts the ACTION_VIEW intent, the throw falls
								// back to wl.fw with the same link.
								活动.startActivity(intent);
							} catch (Throwable w) {
								wl.fw(lj);
							}
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {}
					});
			// Not cancelable, so the dialog closes only through one of its two buttons.
			alertDialog.setCancelable(false);
			alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
		}

	}

	
	
	@Override
	public void finish() {
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		super.finish();
	}
    
	private WebViewClient browserViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// onBrowserUrlLoading returns false, so the WebView loads the URL itself while this
			// client is active.
			return onBrowserUrlLoading(view, url);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			onBrowserSslError(view, handler, error);
		}

	};
	
	/**
	 * Builds a "HYBBS_HEX=" cookie for main.url from the text zf.qc takes out of wl.hq's result,
	 * then reloads index.url in ll through gj.jmxc. Any throw along the way is swallowed, leaving
	 * no cookie and no reload.
	 */
	public void set(final i.runlibrary.app.v.llq ll) {
		String ljs = String.valueOf(main.url);
			try {
				String url=String.valueOf(main.url);
				String hq = wl.hq(url);
				String kttb="HYBBS_HEX=";
				String val= zf.qc(hq,kttb,null);
				this.cookie.set(ljs,kttb+val);
				this.cookie.get(ljs);
				gj.jmxc(new Runnable() {
					public void run() {
						ll.st.loadUrl(index.url);
					
					}
				});
			} catch (Throwable w) {
			}
	}
	
	private WebChromeClient browserChromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			onBrowserProgressChanged(view, newProgress);
		}
	};
	
	
	public i.runlibrary.app.v.llq browser;
	@Override
	public void onDestroy() {
		super.onDestroy();
		browser.st.loadUrl("about:blank");
	}
	
	public jdt jd;
	public gjlbj.gjl tool;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When kht() is false, back calls gj.gb instead of moving through page history. Every
			// key returns false.
			if (browser.kht()) {
				browser.kzqjht(-1);
			} else {
				gj.gb();
			}
		}
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The checks are separate ifs, and false is returned for every item, including handled
		// ones.
		if (itemId == R.id.复制) {
			xt.jqbxr(browser.wz());
			gj.ts("已复制");
		}
		if (itemId == R.id.刷新) {
			browser.st.reload();
		}
		if (itemId == R.id.打开) {
			wl.fw(browser.wz());
		}
		if (itemId == R.id.下载设置) {
			// The positive button stores "浏览器" and the negative stores "内置" under "$llqxzsz";
			// onBrowserDownloadStart reads that choice back on every download.
			st.tc(null, "下载设置", "默认内置下载器,也可以到设置切换", "浏览器", "内置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						wj.xrwb("$llqxzsz", "浏览器");
					}
				}, new DialogInterface.OnClickListener() { @Override  public void onClick(DialogInterface dialog, int which) {
					wj.xrwb("$llqxzsz", "内置"); }
			}).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
		}
		return false;
	}
	
	private void onBrowserSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}
	private void onBrowserProgressChanged(WebView view, int newProgress) {
			// At 100 the title update and hiding of the bar happen after gj.zt(60), inside the
			// Thread handed to gj.xc, through gj.jmxc.
			if (newProgress == 100) {
				gj.xc(new Thread() {
						@Override
						public void run() {
							gj.zt(60);
							gj.jmxc(new Runnable(){
									public void run(){
										tool.bt(browser.bt());
										jd.kjd(View.INVISIBLE);
									}
								});
						}
					});
			} else {
				tool.bt("正在加载...");
				jd.jdz(0);
				jd.kjd(View.VISIBLE);
			}
			// Runs in both branches, so the 0 set above is replaced at once: a callback with 35
			// leaves the bar at 35.
			jd.jdz(newProgress);
	}

	private boolean onBrowserUrlLoading(WebView view, String url) {
		return false;
	}

	/**
	 * Keeps only the text after the last '/' or '\': "a/b\c.apk" gives "c.apk", a name with
	 * neither separator comes back whole, and null stays null.
	 */
	private static String fileNameOnly(String name) {
		if (name == null) {
			return null;
		}
		int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(cut + 1);
	}
	private DownloadListener browserDownloadListener = new DownloadListener(){
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength){
			onBrowserDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
		}
	};
	/**
	 * Decoding turns "my%20file.zip" into "my file.zip"; if URLDecoder throws, for example on a
	 * stray "%", the raw name is trimmed instead. Either way the URL is kept for dow.
	 */
	private void onBrowserDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength){
		 String downFileName = zf.qc(contentDisposition,"filename=",null);
		try {
			String decoded=URLDecoder.decode(downFileName);
			this.下载路径 = fileNameOnly(decoded);
			this.下载链接 = url;
		} catch (Throwable t) {
			this.下载路径 = fileNameOnly(downFileName);
			this.下载链接 = url;
		}
		String llqxzsz = wj.dqwb("$llqxzsz");
		if (zf.cz(llqxzsz, "浏览器")) {
			wl.fw( url) ;
		} else {
			st.xxbj(R.id.xxbj2).kjd("0");
			try {
				button.start(new DownloadView.OnCompleteListener() {
						@Override
						public void startComplete() {
							dow dow = new dow();
							dow.setondow(new dow.ondow() {
									@Override
									public void dowing(int progress, int cur) {
										try {
											// progress is the divisor and cur the count, in double
											// arithmetic: cur 512 of 2048 shows 25%. A divisor of
											// 0 gives an infinite or NaN quotient, which the int
											// cast turns into Integer.MAX_VALUE or 0 instead of
											// throwing.
											button.setProgress((int)((double)cur / progress * 100));
											button.setText((int)((double)cur / progress * 100) + "%");
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									@Override
									public void dowok(String path) {
										// When zf.ckt matches "下载失败", the path holds the message
										// shown in the toast, and dkwj is skipped.
										if (zf.ckt(path, "下载失败")) {
											st.xxbj(R.id.xxbj2).kjd("8");
											gj.ts(path);
											return;
										}
										状态 = "下载完成";
										dkwj(下载路径);
									}
								});
							dow.dowmFile(下载链接, "/storage/emulated/0/示例论坛/Download/" + 下载路径);
						}
					});
					
			} catch (Throwable e) {
				// If the built-in download cannot be started, the URL goes to wl.fw instead.
				wl.fw(url);
			}
		}

	}
	

	 @Override
	 public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view){
	 final Activity _this_activity = _the_activity;
	 ProgressBar bar = (ProgressBar) findViewById(_this_activity, _the_view, R.id.browser_jdt1);

	 try {
	 // Exceptions from csh are ignored so the listeners below are still attached.
	 st.llq(R.id.browser_llq1).csh();
	 } catch (Exception e) { }
		WebView webView = (WebView) findViewById(_this_activity, _the_view, R.id.browser_llq1);
		webView.setWebViewClient(browserViewClient);
		webView.setWebChromeClient(browserChromeClient);
		webView.setDownloadListener(browserDownloadListener);
		LinearLayout layout = (LinearLayout) findViewById(_this_activity, _the_view, R.id.browser_xxbj1);
		((LinearLayout) findViewById(_this_activity, _the_view, R.id.textinput_helper_text)).setOnClickListener(saveImageClickListener);
		DownloadView downloadView = (DownloadView) findViewById(_this_activity, _the_view, R.id.v1);
	 __layoutIsLoaded(_this_activity, _the_view);
	 }


	 private View.OnClickListener saveImageClickListener = new View.OnClickListener(){
	 @Override
	 public void onClick(View _id){
	 onSaveImageClick(_id);
	 }
	 };

	 private void onSaveImageClick(View _id){


	 gj.xc(new Thread() {
			public void run() {

				// Nothing happens, and no message is shown, when main.network_security() is true.
				if(!main.network_security()){
					long randomNumber=zf.sjs(1,999999);
					// The name is sj.md5 of the number zf.sjs(1,999999) returns, so a repeated
					// number gives the same file name.
					final String pdwz="/storage/emulated/0/示例论坛/Download/" + sj.md5(randomNumber) + ".png";
					final int xz=wl.xz(index.url,pdwz,true);
					gj.jmxc(new Runnable(){
						public void run(){
							if(xz==0){
								gj.ts("下载成功"+pdwz);

								String hqml = wj.hqml(pdwz);
								sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+hqml)));
							} else if(xz==1){
								gj.ts("文件已存在");
							} else {
								gj.ts("下载失败,请稍候再试");
							}
						}
					});
				}



			}
		});
	 }

	 
	 /**
	  * Passes the activity itself and a null view; onCreate calls it right after setContentView,
	  * so the looked-up ids are in the inflated layout.
	  */
	 private void _$_viewAutomaticSettingEvent(){
	 _$_viewAutomaticSettingEvent(lei, null);
	 }

	 
	 
	 
}
