/*
 * Handles taps on the xdbj1 row. The row's stored value is passed through zf.th with "$" and "".
 * Then index.backgroundSheet is dismissed and a dialog is shown. Inside a Thread given to gj.xc,
 * and only when main.network_security() is false, the result is sent as url=... to the site's
 * user_img endpoint via wl.hq. The reply is read with zf.json, and its info field decides the
 * outcome in a Runnable given to gj.jmxc. If zf.cz(info, "成功") holds, the original value goes to
 * tx1 of index.ymgl[3] and info is shown; otherwise a failure text is shown. Any Throwable shows
 * the network notice instead.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.zf;

public class beijinglist extends iActivity {
	
	public final beijinglist lei = this;
	public final beijinglist 类 = this;
	

		@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beijinglist);
_$_viewAutomaticSettingEvent();
}
	
		
		private void onXdbj1Click(View _v) {
			// tplj keeps the unmodified value for display in tx1, while img, the zf.th result, is
			// what gets sent.
			final Object tplj = sj.lb(_v).lbcfsj(-1);
			final String img = zf.th(tplj,"$","");
index.backgroundSheet.dismiss();
// The dialog's button handler is empty; the dialog is closed only by the dismiss() calls in the
// result and error Runnables.
final AlertDialog show = st.tc(null,
    "提示",
    "正在努力更换背景图...", null,
    new DialogInterface.OnClickListener(){
    @Override
    public void onClick(DialogInterface _dialog, int _which) {}
});

gj.xc(new Thread() {
    public void run() {
        if(!main.network_security()) {
            try {
                final String url = main.url+"/?user/user_img.html";
                // A one-element form array, for example {"url=a.jpg"} when img is "a.jpg".
                String[] post  = new String[]{"url=" + img};
                String da = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
                final zf.json json = zf.json(da);
            // info is read before gj.jmxc, so the Runnable captures a final value.
            final Object info = json.hq(json.json,"info");
            gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                            if(zf.cz(info,"成功")){
                                show.dismiss();
                                    st.tx(index.ymgl[3], R.id.tx1).tx(tplj);
                                    st.tctx(R.id.textinput_helper_text,info,0);
                                }else{
                                    show.dismiss();
                                    st.tctx(R.id.textinput_helper_text,"NO 上传失败!",0);
                                }
                                
                    }
                });
                        
            } catch (final Throwable _e) {
                gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            	gj.ts("网络异常");
	show.dismiss();
                        }
                    });
            }
        }
    }
    
    });
		}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _v) 	{
		
		((RelativeLayout)findViewById(_activity, _v, R.id.xdbj1)).setOnClickListener(xdbj1ClickListener);
LinearLayout beijinglist_v = (LinearLayout)findViewById(_activity, _v, R.id.beijinglist_v);
__layoutIsLoaded(_activity, _v);
	}
	
	private View.OnClickListener xdbj1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View _v) {
				onXdbj1Click(_v);
		}
	};
	
	
	
}
