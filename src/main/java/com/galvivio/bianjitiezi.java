/*
 * Opens the site's post edit page for the pid read with sj.hqtz inside a WebView, and routes the
 * page's file inputs to the system picker. onCreate first wires listeners through
 * _$_viewAutomaticSettingEvent. It then installs a WebChromeClient whose chooser callbacks save
 * the page's ValueCallback and start ACTION_GET_CONTENT with request code 0. JavaScript and zoom
 * are enabled, and set() loads the edit URL. onActivityResult returns the picked Uri, or null on
 * cancel, to whichever callback is stored, then clears it. The first navigation to a different URL
 * shows a toast and calls gj.gb(), guarded by ftp.
 */
package com.galvivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;

public class bianjitiezi extends iActivity {
	
	public i.runlibrary.app.v.llq llq;
	public int REQUEST_CAMERA = 1, REQUEST_CHOOSE = 2;
	/**
	 * Set on the first URL that differs from the edit page, so the toast and gj.gb() run at most
	 * once per activity.
	 */
	public boolean ftp = false;
	public Object llqkj = null;
	/**
	 * At most one pending callback of each kind is kept. A new chooser request overwrites it, and
	 * onActivityResult nulls it after answering.
	 */
	public ValueCallback<Uri> uploadFile;
	public ValueCallback<Uri[]> uploadFiles;
	public Uri cameraUri;
	public Uri uri ;
	public static String hqdz;
	public gjlbj gjl;
	public final bianjitiezi lei = this;
	public final bianjitiezi 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bianjitiezi);
_$_viewAutomaticSettingEvent();
// Read here for set(), and read again with sj.hqtz in the URL handler to build the same edit URL.
final String pid = sj.hqtz("pid");
llq = st.llq(R.id.llq1);
llq.st.setWebChromeClient(new WebChromeClient());
 // A WebView holds one chrome client at a time. This one replaces both the bare client just set
 // and the progress client installed by _$_viewAutomaticSettingEvent. The openFileChooser
 // overloads serve older WebView versions, and onShowFileChooser serves Android 5.0 and later. All
 // of them start the same picker with request code 0.
 llq.st.setWebChromeClient(new WebChromeClient() {
                public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                    bianjitiezi.this.uploadFile = uploadFile;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "test"), 0);
                }

                public void openFileChooser(ValueCallback<Uri> uploadFile) {
                    bianjitiezi.this.uploadFile = uploadFile;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "test"), 0);
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                    bianjitiezi.this.uploadFile = uploadFile;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "test"), 0);
                }

                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFiles, WebChromeClient.FileChooserParams fileChooserParams) {
                    bianjitiezi.this.uploadFiles = uploadFiles;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "test"), 0);

                    // Returning true tells the WebView this client will answer uploadFiles; it
                    // must then get a value, null if cancelled, before the page can open another
                    // chooser.
                    return true;
                }
            });
   WebSettings settings = llq.st.getSettings();
settings.setBuiltInZoomControls(true);
settings.setDisplayZoomControls(false);
// The page's edit control is clicked through a javascript: URL, so scripts must stay enabled.
settings.setJavaScriptEnabled(true);
 set(pid,st.llq(R.id.llq1));
}




	
	/**
	 * The wl.hq call and the cookie.set call run on the calling thread before the page loads. Only
	 * the zrwz call is handed to gj.jmxc. For example, ppid 15 loads main.url +
	 * "/?post/edit/id/15.html".
	 */
	public void set(final Object ppid, final i.runlibrary.app.v.llq ll) {
		
		final String ym = main.url+"";
final String ck = wl.hq(main.url+"");
// The HYBBS_HEX value is taken from the wl.hq response with zf.qc and written back as a cookie for
// main.url, before the edit page is requested.
final String tok =  zf.qc(ck,"HYBBS_HEX=",null);
cookie.set(ym, "HYBBS_HEX="+tok);
cookie.get(ym);

gj.jmxc(new Runnable(){
  public void run(){
  ll.zrwz(main.url+"/?post/edit/id/"+ppid+".html");
}});
}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The outer switch is on resultCode and the inner one on requestCode. Only request code 0
		// is answered on success, while cancel answers regardless of request code.
		switch (resultCode) {
                case RESULT_OK: {
                    switch (requestCode) {
                        case 0: {
                        	if (uploadFile != null) {
                        		Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                        		uploadFile.onReceiveValue(result);

                        		uploadFile = null;
                        	}
                        	if (uploadFiles != null) {
                        		Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                        		// With a null intent the array passed is {null}, not null.
                        		uploadFiles.onReceiveValue(new Uri[]{result});

                        		uploadFiles = null;
                        	}
                            break;

                        }
                        default: {
                            break;
                        }
                    }
                    break;
                }

                // Both callbacks receive null and are cleared, so the page's file input can be
                // used again.
                case RESULT_CANCELED: {

                    if (uploadFile != null) {
                        uploadFile.onReceiveValue(null);
                        uploadFile = null;
                    }

                    if (uploadFiles != null) {
                        uploadFiles.onReceiveValue(null);
                        uploadFiles = null;
                    }
                    break;
                }
                default: {
                    break;
                }
            }
	}
	
	/**
	 * For pid 7, only main.url + "/?post/edit/id/7.html" leaves ftp unchanged; any other URL
	 * triggers the one-time toast and gj.gb(). After that, a URL not starting with "http" (for
	 * example tel:123) goes to an ACTION_VIEW intent and true is returned, so the WebView does not
	 * load it. http and https URLs return false and load in place.
	 */
	private boolean $_shouldOverrideUrlLoading_fe5869cb80(WebView _param1, String _url) {
		final boolean flag;
		final String pid = sj.hqtz("pid");

if(!zf.dy(_url,main.url+"/?post/edit/id/"+pid+".html")&&!ftp){
ftp=true;
gj.ts("编辑成功");
gj.gb();
}
if (!_url.startsWith("http")) {
    try {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    } catch (final Exception _e) {
        gj.ts("没有安装该软件");
    }
    flag = true;
} else {
    flag = false;
}
return flag;
	}
	
	private void $_onPageFinished_fe5869cb80(WebView _param1, String _param2) {
		// Hides xxbj2 and calls kjd("0") on the helper bar once the page ends. $_onProgressChanged
		// does the same at progress 100.
		st.xxbj(R.id.xxbj2).kjd("gone");
st.xxbj(R.id.textinput_helper_text).kjd("0");
	}
	
	private void $_onProgressChanged_fe5869cb80(WebView _param1, int _param2) {
		if(_param2==100){
st.xxbj(R.id.xxbj2).kjd("gone");
st.xxbj(R.id.textinput_helper_text).kjd("0");
}
	}
	
	private boolean $_onTouch_e1433e26d6(View _view, MotionEvent _ev) {
		// Returning false leaves the touch unconsumed, so the click listener on the same view
		// still fires.
		return false;
	}
	
	private void $_onClick_e1433e26d6(View _v) {
		st.llq(R.id.llq1).st.loadUrl("javascript:document.getElementById('edit').click();"); 
	}
	
	private void $_onClick_efa568dfe6(View _v) {
gj.gb();
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _v) 	{
		
		// An Exception from csh() is ignored, so the client and listener wiring below still runs.
		try{
			st.llq(R.id.llq1).csh();
			}catch(Exception e){
				
				}
WebView llq1 = (WebView)findViewById(_activity, _v, R.id.llq1);
// These clients are attached during the setup call, before onCreate installs its own chrome
// client.
llq1.setWebViewClient($_on_setWebViewClient_fe5869cb80);
llq1.setWebChromeClient($_on_setWebChromeClient_fe5869cb80);
LinearLayout textinputhelpertext = (LinearLayout)findViewById(_activity, _v, R.id.textinput_helper_text);
textinputhelpertext.setOnTouchListener($_on_setOnTouchListener_e1433e26d6);
textinputhelpertext.setOnClickListener($_on_setOnClickListener_e1433e26d6);
((LinearLayout)findViewById(_activity, _v, R.id.xxbj3)).setOnClickListener($_on_setOnClickListener_efa568dfe6);
__layoutIsLoaded(_activity, _v);
	}
	
	private WebViewClient $_on_setWebViewClient_fe5869cb80 = new WebViewClient() {
		@Override
	public boolean shouldOverrideUrlLoading(WebView _param1, String _url) {
        return $_shouldOverrideUrlLoading_fe5869cb80(_param1, _url);
	}

	@Override
	public void onPageFinished(WebView _param1, String _param2) {
        $_onPageFinished_fe5869cb80(_param1, _param2);
	}

	};
	
	
	
	
	private WebChromeClient $_on_setWebChromeClient_fe5869cb80 = new WebChromeClient() {
		@Override
	public void onProgressChanged(WebView _param1, int _param2) {
        $_onProgressChanged_fe5869cb80(_param1, _param2);
	}

	};
	
	private View.OnTouchListener $_on_setOnTouchListener_e1433e26d6 = new View.OnTouchListener() {
		@Override
		public boolean onTouch(final View _view, final MotionEvent _ev) {
			return $_onTouch_e1433e26d6(_view, _ev);
		}
	};
	
	private View.OnClickListener $_on_setOnClickListener_e1433e26d6 = new View.OnClickListener() {
		@Override
		public void onClick(final View _v) {
				$_onClick_e1433e26d6(_v);
		}
	};
	
	
	private View.OnClickListener $_on_setOnClickListener_efa568dfe6 = new View.OnClickListener() {
		@Override
		public void onClick(final View _v) {
				$_onClick_efa568dfe6(_v);
		}
	};
	
	
	
}
