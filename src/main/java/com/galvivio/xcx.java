/*
 * Shows a WebView page and passes the page's file uploads to the system content picker. onCreate
 * sets the layout, attaches the page-event clients through _$_viewAutomaticSettingEvent, installs
 * a chrome client whose choosers start a picker, applies the WebView settings, and calls set to
 * store a cookie and hand the load of index.url to gj.jmxc. Each chooser stores a pending
 * ValueCallback and starts the picker with request code 0. onActivityResult answers whichever
 * callback is pending and clears it, so uploadFile and uploadFiles carry state from a chooser call
 * to its result. URLs that do not start with "http" go to other apps instead of the WebView.
 */
package com.galvivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;

public class xcx extends iActivity{

	public gjlbj gjl;
    public i.runlibrary.app.v.llq llq;
    public Uri cameraUri;
    /**
     * Pending single-Uri callback from an openFileChooser overload; it is set before the picker
     * starts and reset to null once onActivityResult has answered it.
     */
    public ValueCallback<Uri> uploadFile;
    public ValueCallback<Uri[]> uploadFiles;
    public Uri uri;
    public int REQUEST_CAMERA = 0x1;
    public int REQUEST_CHOOSE = 0x2;
    public static String hqdz = null;
    public boolean ftp = false;
    public Object llqkj = null;

    // 使用WebChromeClient处理网页事件
    private WebChromeClient webChromeClientHandler = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            handleProgressChanged(view, progress);
        }
    };

    // 使用WebViewClient处理网页加载事件
    private WebViewClient webViewClientHandler = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrlOverride(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            handlePageFinished(view, url);
        }
    };
    public final xcx lei = this;
	public final xcx 类 = this;


	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xcx);
        // 初始化视图监听器
        _$_viewAutomaticSettingEvent();
        
        xt.pm().ztl(false);
        llq = st.llq(R.id.llq1); // 获取WebView组件
        llq.st.setWebChromeClient(new WebChromeClient()); // 设置默认的WebChromeClient
        // 设置自定义WebChromeClient处理文件上传
        llq.st.setWebChromeClient(new WebChromeClient() {
        	// These overloads carry no @Override because they are not in the public
        	// WebChromeClient API, so only a WebView that calls them by these exact signatures
        	// reaches them; the accept type and capture arguments are ignored.
        	public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                xcx.this.uploadFile = uploadFile;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "test"), 0);
            }
        	public void openFileChooser(ValueCallback<Uri> uploadFile) {
                xcx.this.uploadFile = uploadFile;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "test"), 0);
            }
        	public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                xcx.this.uploadFile = uploadFile;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "test"), 0);
            }
            // Returning true tells the WebView that the answer will come through filePathCallback,
            // which happens later in onActivityResult; fileChooserParams is ignored, and at most
            // one Uri is ever returned.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "test"), 0);
                return true;
            }
        });
        
        // 初始化WebView holder
        set(st.llq(R.id.llq1));
        // 配置WebView设置
        WebSettings webSettings = llq.st.getSettings();
        // Built-in zoom stays on while the on-screen zoom buttons are hidden; JavaScript may run
        // and may open windows without a user gesture.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

	/**
     * 初始化WebView数据和设置
     * @param holder WebView持有者
     */
    public void set(final i.runlibrary.app.v.llq holder) {
    	
        // 设置URL对应的cookie
        String url = main.url + "";
        // The cookie value comes from what wl.hq returns for main.url, cut out by zf.qc with the
        // marker "HYBBS_HEX=", and that marker is put back in front to form the pair; it is stored
        // under main.url, while the page loaded later is index.url.
        String html = wl.hq(main.url + "");
        cookie.set(url, "HYBBS_HEX=" + zf.qc(html, "HYBBS_HEX=", null));
        cookie.get(url);
        // 加载URL
        gj.jmxc(new Runnable() {
            @Override
            public void run() {
            	// index.url is read when gj.jmxc runs this Runnable, not when set is called.
            	holder.st.loadUrl(index.url);
            }
        });
        
    }

    /**
     * 处理文件选择结果
     * @param requestCode 请求代码
     * @param resultCode 结果代码
     * @param intent 结果数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK and RESULT_CANCELED are handled, and any other result code leaves both
        // callbacks pending. Under RESULT_OK, only request code 0, which every chooser here uses,
        // is processed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x0:
                    if (uploadFile != null) {
                        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                        uploadFile.onReceiveValue(result);
                        uploadFile = null;
                    }
                    if (uploadFiles != null) {
                        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                        // The multi-file callback always gets a one-element array here, and that
                        // element is null when the intent is null or carries no data.
                        uploadFiles.onReceiveValue(new Uri[]{result});
                        uploadFiles = null;
                    }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Cancel answers both pending callbacks with null and clears them, so the next chooser
            // starts without a leftover callback.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    /**
     * 处理按键事件，实现返回键功能
     * @param keyCode 按键代码
     * @param event 按键事件
     * @return 是否消费事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llq.kht()) {
                llq.kzqjht(-1);
            } else {
                gj.gb();
            }
        }
        return false;
    }

   

    /**
     * 处理URL加载事件
     * @param view WebView
     * @param url 需要加载的URL
     * @return 是否自行处理URL加载
     */
    private boolean handleUrlOverride(WebView view, String url) {
        // Any URL whose text starts with "http", https included, returns false and is left to the
        // WebView. Any other URL, such as tel:123, becomes an ACTION_VIEW intent in a new task; if
        // starting it throws, for example because no app handles the scheme, gj.ts shows the
        // message. Both of these paths return true, so the WebView does not load the URL itself.
        if (!url.startsWith("http")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (Exception e) {
                gj.ts("没有安装该软件");
            }
            return true;
        }
        return false;
    }

    /**
     * 处理页面加载完成事件
     * @param view WebView
     * @param url 加载完成的URL
     */
    private void handlePageFinished(WebView view, String url) {
        st.xxbj(R.id.xxbj2).kjd("gone");
    }

    /**
     * 处理页面加载进度改变事件
     * @param view WebView
     * @param progress 当前加载进度
     */
    private void handleProgressChanged(WebView view, int progress) {
        // Progress values below 100 do nothing; only exactly 100 makes the call that
        // handlePageFinished also makes.
        if (progress == 100) {
            st.xxbj(R.id.xxbj2).kjd("gone");
        }
    }


    
	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}


	
		@Override
		public void _$_viewAutomaticSettingEvent(Activity act, View v) {
			// Any exception from the csh call is swallowed so that the client setup below still
			// runs.
			try {
				st.llq(R.id.llq1).csh();
			} catch (Exception e) {
				
			}
	final WebView webView1 = (WebView)this.findViewById(act, v, R.id.llq1);
		webView1.setWebViewClient(webViewClientHandler);
		webView1.setWebChromeClient(webChromeClientHandler);

	__layoutIsLoaded(act, v);
	}
}
