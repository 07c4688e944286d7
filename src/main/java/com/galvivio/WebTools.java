/*
 * Activity around the WebView R.id.llqrw. onCreate calls gj.gb() when main.network_security() is
 * true. Otherwise it adjusts xt.pm() and calls set, which stores a HYBBS_HEX cookie for main.url
 * and then, through gj.jmxc, has the llq view load gongjuxiang.weburl. The two clients attached in
 * _$_viewAutomaticSettingEvent strip page elements with JavaScript on every progress update and
 * again when loading finishes.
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
import i.runlibrary.app.v.llq;

public class WebTools extends iActivity {  // WebTools

    public final WebTools lei = this;  // 此窗体当前对象
	public final WebTools 类 = this; 
  
    @Override public void onCreate(Bundle bundle) { super.onCreate(bundle); 
        setContentView(R.layout.WebTools);  // 装入窗体
		// Must follow setContentView, because the listener setup looks views up in the inflated
		// layout.
		_$_viewAutomaticSettingEvent();
		if(main.network_security()){
		    gj.gb();
		}else{
		    // The current ztl value is read before ztl(true) changes it, and that earlier value is
		    // what wbjsb receives.
		    int statusBarColor = xt.pm().ztl;
		    xt.pm().ztl(true);
		    st.llq(R.id.llqrw).wbjsb(statusBarColor);
		    xt.pm().ztl("#ffffff", 1);
		    set(st.llq(R.id.llqrw));
		}
    }
    /**
     设置cookie
     @param llq
     */
    public void set(final llq llq){

        // Concatenating with "" gives a String whatever main.url's type is, and "null" if it is
        // null.
        String url = ""+main.url;
        String html = wl.hq(""+main.url);
        // The result of wl.hq is passed to zf.qc with the marker "HYBBS_HEX=", and the returned
        // value is rebuilt into a name=value pair.
        String hex = zf.qc(html,"HYBBS_HEX=",null);
        cookie.set(url,"HYBBS_HEX="+hex);
        String cook = cookie.get(url);
        
        // The cookie is stored before this Runnable is created, so it is in place before zrwz
        // loads the page.
        gj.jmxc(
            new Runnable(){
            @Override
            public void run() {
                llq.zrwz(gongjuxiang.weburl);
            }
        }
        );
    }
     private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every link inside this WebView instead of handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each selector runs as its own javascript: URL. If an element is missing,
            // querySelector returns null and .remove() throws, and that aborts only that one
            // snippet, not the rest.
            view.loadUrl("javascript:document.querySelector('#top').remove();");
			view.loadUrl("javascript:document.querySelector('.navbarwarp').remove();");
			view.loadUrl("javascript:document.querySelector('.bg10').remove();");
		
			view.loadUrl("javascript:document.querySelector('#tw-ftwrap').remove();");
			view.loadUrl("javascript:document.querySelector('iframe').remove();");
			
			// Calls the page's own hideBottom function, which must exist on the loaded page.
			view.loadUrl("javascript:hideBottom();");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Certificate errors stop the load instead of proceeding.
            handler.cancel();
        }
    };
	 private WebChromeClient webChromeClient = new WebChromeClient() {
        /**返回给用户加载进度
         *
         * @param view
         * @param newProgress
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // querySelector removes only the first match, so repeating this on every progress step
            // removes one more .bg10 or iframe per call and hides elements before the page
            // finishes.
            view.loadUrl("javascript:document.querySelector('#top').remove();");
			view.loadUrl("javascript:document.querySelector('.navbarwarp').remove();");
			view.loadUrl("javascript:document.querySelector('.bg10').remove();");
		
			view.loadUrl("javascript:document.querySelector('#tw-ftwrap').remove();");
			view.loadUrl("javascript:document.querySelector('iframe').remove();");
			
			view.loadUrl("javascript:hideBottom();");

            // The xxbj2 view is told "gone" only once loading is complete.
            if (newProgress == 100) {
                st.xxbj(R.id.xxbj2).kjd("gone");
            }
        }
    };

       private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
        /**
         * Does nothing on click, but attaching it makes textinput_helper_text clickable, so it
         * consumes taps.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() { public void onClick(View view) {
        }};

       @Override
       public void _$_viewAutomaticSettingEvent(Activity act, View view) { {
			// Any exception from csh is ignored, so the WebView clients are still attached.
			try { st.llq(R.id.llqrw).csh(); } catch (Exception e) {}
			WebView webView= (WebView)findViewById(act, view, R.id.llqrw);
   
			
			webView.setWebViewClient(webViewClient);
			 webView.setWebChromeClient(webChromeClient);
			((LinearLayout)findViewById(act, view, R.id.textinput_helper_text)).setOnClickListener(clickListener);

			__layoutIsLoaded(act, view);

		}}
   
}
