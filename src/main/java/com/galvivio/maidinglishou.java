/*
 * Shows a site page in a WebView after first getting a HYBBS_HEX cookie from the site root, and
 * skips loading when VpnUtils reports an active VPN. A progress client hides the xxbj2 view once
 * loading reaches 100. The back key steps back in the WebView history and calls gj.gb when no
 * history is left.
 */
package com.galvivio;

import Armadillo.Utils.VpnUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import i.app.iActivity;

public  class maidinglishou  extends iActivity {
   private WebChromeClient progressChromeClient = new WebChromeClient() { 
		@Override
		public void onProgressChanged(WebView view, int progress) {
			maidinglishou.this.onProgressChanged(view,progress);
		}}; 
 public final maidinglishou lei = this;
public final maidinglishou 类 = this;
   @Override
   public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maidinglishou);
		_$_viewAutomaticSettingEvent();
		// The old ztl value has to be read before ztl(true) changes it, because that old value is
		// what goes to wbjsb.
		int ztl1 = xt.pm().ztl;
		xt.pm().ztl(true);
		i.runlibrary.app.v.llq wb1 = st.llq(R.id.llq1);
		wb1.wbjsb(ztl1);
		xt.pm().ztl("#ffffff", 1);
		VpnUtils vpn = new VpnUtils();
		// With a VPN up, only a toast is shown and set never runs, so no page loads.
		if ((vpn.isVpnConnected())) {
			gj.ts("请不要抓包");
			
		} else {
			set(st.llq(R.id.llq1));
		}
	}
       
	/**
	 * The cookie is set from wl.hq's response before the card page is loaded, so that first page
	 * request can carry it.
	 */
	public void set(final i.runlibrary.app.v.llq wbllq) {
	      String RT = String.valueOf(main.url);
		String response = wl.hq(RT);
		// The cookie value is the zf.qc slice of the response after "HYBBS_HEX=", with null as the
		// end marker.
		cookie.set(RT,"HYBBS_HEX=" + zf.qc(response, "HYBBS_HEX=", null));
		cookie.get(RT);
		gj.jmxc(new Runnable() {
				@Override
				public void run() {
					wbllq.zrwz(main.url + "/index/card_new_index");
				}
			});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		i.runlibrary.app.v.llq webv = st.llq(R.id.llq1);
		if (keyCode == KeyEvent.KEYCODE_BACK) {			
			if (webv.kht()) {
				webv.kzqjht(-1);
			} else {
				gj.gb();
			}
		}
		// Every key, back included, returns false, so none is reported as handled.
		return false;
	}
	private void onProgressChanged(WebView view, int progress) {
			// Only a progress of exactly 100 hides xxbj2; lower values leave it showing.
			if (progress == 100) {
				st.xxbj(R.id.xxbj2).kjd("gone");
			}
	}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity_,View view) {
		try{
		i.runlibrary.app.v.llq llq1 = st.llq(R.id.llq1);
		llq1.csh();
		}catch(Exception e){}

		WebView llq1 = (WebView) findViewById(activity_,view,R.id.llq1);
		llq1.setWebChromeClient(progressChromeClient);

		__layoutIsLoaded(activity_,view);
	}
}
