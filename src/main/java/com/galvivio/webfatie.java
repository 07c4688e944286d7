/*
 * Hosts a WebView page for composing a post: onCreate configures the view and calls set, which
 * prepares a HYBBS_HEX cookie and then loads main.url + "/?post.html". When the page asks for a
 * file, webChromeClient stores the WebView's callback in uploadFile or uploadFiles and starts a
 * system chooser with request code 0. onActivityResult later hands the picked Uri, or null on
 * cancel, to whichever callback is pending and clears it. webViewClient handles the first
 * navigation away from the post page once, and passes non-http links to other apps.
 */
package com.galvivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.llq;

public class webfatie extends iActivity{
	
    public llq llq;
    // 用于存储上传的文件
    public ValueCallback<Uri> uploadFile;
    /**
     * Pending result callbacks. They are set by the chooser callbacks and reset to null in
     * onActivityResult once a value has been delivered, so each is answered once.
     */
    public ValueCallback<Uri[]> uploadFiles;
    public gjlbj gjl;
     public Uri uri;

    public static String hqdz = null;
    
    //拍照请求码
     public int REQUEST_CAMERA = 1;
    //选择图片请求码
     public int REQUEST_CHOOSE = 2;
     //存储照相的图片
      public Uri cameraUri;
    
	/**
	 * One-shot guard so the leave-page handling in shouldOverrideUrlLoading runs once, even if the
	 * page navigates several times.
	 */
	public boolean ftp=false;
	public Object llqkj = null;

@Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
setContentView(R.layout.webfatie);
	_$_viewAutomaticSettingEvent();
llq=st.llq(R.id.llq1);
	llq.st.setWebChromeClient(new WebChromeClient());
	// Each setWebChromeClient call replaces the previous client, so the webChromeClient set here
	// is the one left on llq.st.
	llq.st.setWebChromeClient(new webChromeClient());
	set(st.llq(R.id.llq1));
llq.st.getSettings().setBuiltInZoomControls(true);
	llq.st.getSettings().setDisplayZoomControls(false);
	llq.st.getSettings().setJavaScriptEnabled(true);
	llq.st.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	}
	// Cookie的同步
    public void set(final llq webView) {
		// The cookie is set before the load is queued through gj.jmxc, so it is in place when the
		// post page request is made.
		final String urls=main.url+"";
		final String ck=wl.hq(main.url+"");
		cookie.set(urls,"HYBBS_HEX="+zf.qc(ck,"HYBBS_HEX=",null));
		cookie.get(urls);
		gj.jmxc(new Runnable() {
				@Override
				public void run() {
					webView.st.loadUrl(main.url+"/?post.html");
				}
			});
	}
	// 网页选择文件时打开系统文件选择器
	class webChromeClient extends WebChromeClient {
        /**
         * None of the three openFileChooser overloads uses acceptType or capture; all allow any
         * MIME type and share request code 0.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
			uploadFile = valueCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			startActivityForResult(Intent.createChooser(intent, "test"),0);
		}

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
			uploadFile = valueCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			startActivityForResult(Intent.createChooser(intent,"test"), 0);
		}

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
			uploadFile = valueCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			startActivityForResult(Intent.createChooser(intent,"test"), 0);
		}

		@Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			uploadFiles = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			startActivityForResult(Intent.createChooser(intent,"test"), 0);
			return true;
		}

    }

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
		
		// Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves a pending
		// callback set.
		if(resultCode == Activity.RESULT_OK) {
		switch(requestCode) {
		case 0:
			if(null != uploadFile) {
				Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
				uploadFile.onReceiveValue(result);
				uploadFile = null;
			}
			if(null != uploadFiles) {
				Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
				// Delivers a one-element array holding intent.getData(); when the intent is null
				// the array holds a single null.
				uploadFiles.onReceiveValue(new Uri[]{result});
				uploadFiles = null;
			}
			break;
		default:
			break;
		}
		} else if(resultCode == Activity.RESULT_CANCELED) {
		if(null != uploadFile) {
			uploadFile.onReceiveValue(null);
			uploadFile = null;
		}
		if(null != uploadFiles) {
			uploadFiles.onReceiveValue(null);
			uploadFiles = null;
		}
	}
	
}

    private View.OnClickListener clickListener =new View.OnClickListener(){
		public void onClick(View p1)
		{   //返回  
			gj.gb();                                           
        }                                                   
	 };

    /** 监听浏览器*/ 
    private WebChromeClient chromeClient =new WebChromeClient(){
		public void onProgressChanged(WebView p1 ,int newProgress)
		{
			if(newProgress==100){
				st.xxbj(R.id.xxbj2).kjd("gone");
			}        
		}
	 };

    /** 监听点击事件在webview本身打开*/
    private WebViewClient webViewClient =new WebViewClient(){
		public boolean shouldOverrideUrlLoading(WebView p1 ,String url)
		{
			// Any URL other than the post page itself shows the edit message and calls gj.gb();
			// ftp keeps this from repeating.
			if(!zf.dy(url,main.url+"/?post.html")){
			if(ftp==false){
				ftp=true;
				gj.ts("编辑成功");       

				gj.gb();                              
			}  
			}      

			// http and https URLs return false so the WebView loads them itself. Other schemes are
			// offered to an external app via ACTION_VIEW, and returning true stops the WebView
			// from trying to load them.
			if(url.startsWith("http")){
				return false;                                                     
			}else{
				try{
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);    
					}catch(Exception e){              
					gj.ts("没有安装该软件");           
					}
				return true;                                           
			}                  
        }

		public void onPageFinished(WebView p1 ,String p2)
		{
			st.xxbj(R.id.xxbj2).kjd("gone");  
		}
	};

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity $selfRef, View viewSource){
		try{
			st.llq(R.id.llq1).csh();
		}catch(Exception e){}
		// The WebClient and ChromeClient are attached to the WebView found by id, and xxbj3 gets
		// clickListener, before __layoutIsLoaded runs.
		WebView web=(WebView)findViewById($selfRef, viewSource, R.id.llq1);
		web.setWebViewClient(webViewClient);
		web.setWebChromeClient(chromeClient);
		((LinearLayout)findViewById($selfRef, viewSource, R.id.xxbj3)).setOnClickListener(clickListener);
		__layoutIsLoaded($selfRef, viewSource);
	}

	public final webfatie lei = this;
	public final webfatie 类 = this;
	}
