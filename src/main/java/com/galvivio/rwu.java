/*
 * Hosts a web page in the llqrw web view. onCreate binds that view and its clients. Unless
 * main.network_security() is true, it passes the saved ztl value to wbjsb and calls set. set
 * stores a cookie for main.url and then schedules loading of plugins/task.html through gj.jmxc.
 * Each finished page gets script calls that remove the first element of several classes and call
 * hideBottom(). Full progress hides xxbj2, and any SSL error cancels the load.
 */
package com.galvivio;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.xxbj;

/**
 * 论坛-rwu
 */
public class rwu extends iActivity{

	public final rwu lei = this;
	public final rwu 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.rwu);
		
		
		bindViews();
		
		//判断是否安全
		if(main.network_security()){
			gj.gb();
		}else{
			//加载webview
			
			int ztl = xt.pm().ztl;
			xt.pm().ztl( true);
			st.llq(R.id.llqrw).wbjsb(ztl);
			xt.pm().ztl("#ffffff", 1);
			set(st.llq(R.id.llqrw));
		}
		
	}
public void set(final i.runlibrary.app.v.llq webView){

		//设置api路径
		String packageurl = ""+main.url;
		//请求api页面
		String page = wl.hq(packageurl);
		//取COOKIE
		String cookieKey = zf.qc(page, "HYBBS_HEX=", null);
		String cookieVal = "HYBBS_HEX="+cookieKey;
		cookie.set(packageurl,cookieVal);
		// The cookie is stored before the Runnable is handed to gj.jmxc, so it exists by the time
		// zrwz is called.
		cookie.get(packageurl);
		//加载任务页面
		gj.jmxc(new Runnable() {
			
			@Override
			public void run() {
				String packageurl = ""+main.url;
				webView.zrwz(packageurl+"/?plugins/task.html");

			}
		});
	}
	
	private View.OnClickListener clickListener=new View.OnClickListener() {
		public void onClick(View view) {
			handleClick(view);
		}
	};
	private void handleClick(View view) {
		
	}
	
	/** 重写加载 **/
	private WebViewClient webViewClient=new WebViewClient() {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return shouldOverrideUrl(view, url);
		}
		public void onPageFinished(WebView view, String url) {
			handlePageFinished(view, url);
		}
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			handleSslError(view, handler, error);
		}
		

	};
	private boolean shouldOverrideUrl(WebView view, String url) {
		return false;
	}
	private void handlePageFinished(WebView view, String url) {
		// Each line is a separate javascript: URL, so a class with no element makes only its own
		// statement fail.
		view.loadUrl("javascript:document.getElementsByClassName('tabbar-icon')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('icon-fanhui')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('tabbar-txt')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('tabbar-item')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('navbar-title')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('navbar-center')[0].remove();");
		view.loadUrl("javascript:hideBottom();");
	}
	private void handleSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling on every SslError means a page with any certificate problem is not loaded.
		handler.cancel();// 拒绝无效证书
	}
	/** 重写进度改变 **/
	private WebChromeClient webChromeClient=new WebChromeClient() {
		public void onProgressChanged(WebView view, int progress) {
			handleProgressChanged(view, progress);
		}
	};
	private void handleProgressChanged(WebView view, int progress) {
		
		if(progress == 100) {
			xxbj xxbj2 = st.xxbj(R.id.xxbj2);
			xxbj2.kjd("gone");
		}
	}

	private void bindViews(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View view) {
		// Any exception from the lookup or from csh() is discarded and binding continues; the cast
		// below still requires llqrw to be a WebView.
		try {
			i.runlibrary.app.v.llq s = st.llq(R.id.llqrw);
			s.csh();
		} catch (Exception e) {}
		WebView llq1 = (WebView) findViewById(act, view,R.id.llqrw);
		LinearLayout textinput_helper_text = (LinearLayout) findViewById(act, view,R.id.textinput_helper_text);


		llq1.setWebViewClient(webViewClient);
		llq1.setWebChromeClient(webChromeClient);
		textinput_helper_text.setOnClickListener(clickListener);


		__layoutIsLoaded(act, view);
	}
}
