package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yyz.webtozip.util.WebToFile;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.wb;

import ts.ts_2;

public class bazhan extends iActivity {
	
	/**
	 * Kept as a field, not a local, because it is reassigned when the scheme is added, and the
	 * anonymous Thread below can only capture effectively final locals.
	 */
	public String bjknr;
	public final bazhan lei = this;
	public final bazhan 类 = this;
	

		@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bazhan);
_$_viewAutomaticSettingEvent();
int ztl = xt.pm().ztl;
// The ARGB colour has alpha 00, so it is fully transparent.
xt.pm().ztl("#00ffffff",1);
}
	
		
	
		
		private void $_onClick_cb1d655d23(View _v) {
			gj.gb();
		}
	
		
		private void $_onClick_i9068f5d66e(View _v) {
			xt.ycxnjp();
            bjk bjk1 = st.bjk(R.id.bjk1);
            final wb wb2 = st.wb(R.id.wb2);
            // Whatever the user typed is read fresh on each click; the previous value is simply
            // overwritten.
            bjknr = bjk1.zf();
            
            // The label switches to the in-progress text first, and every branch below sets it
            // back to "执行" once it finishes.
            wb2.zf("执行中");
            if(zf.dy(bjknr,"")){
                ts_2.error("请填写正确的URL");
                wb2.zf("执行");
            }else{
                if(!zf.ckt(bjknr,"http://") && !zf.ckt(bjknr,"https://")){
                    bjknr = "http://"+bjknr;
                }

                gj.xc(new Thread(){
                        @Override
                        public void run(){
                            // Declared final so the Runnable passed to gj.jmxc can read it.
                            final boolean fhss = new WebToFile("/storage/emulated/0/示例论坛/网站源码",bjknr).getSrc();
                            
                             gj.jmxc(new Runnable(){
                             
                             	@Override
                             	public void run() {
                             		
                                if(fhss){
                            
                            ts_2.success("打包成功/storage/emulated/0/示例论坛/网站源码/",0,true).show();
                            wb2.zf("执行");
                            }else{
                            	ts_2.error("打包异常网站可能存在加密,请换一个姿势试试");
                            	wb2.zf("执行");
                            }
                            }
                             });
                        }
                    });
            }	
			
			
			
}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _v) 	{
		
		((ImageView)findViewById(_activity, _v, R.id.tx8)).setOnClickListener($_on_setOnClickListener_cb1d655d23);
		((LinearLayout)findViewById(_activity, _v, R.id.xxbj4)).setOnClickListener($_on_setOnClickListener_i9068f5d66e);
// The layout-loaded hook runs only after both listeners are attached.
__layoutIsLoaded(_activity, _v);
	}
	
	private View.OnClickListener $_on_setOnClickListener_cb1d655d23 = new View.OnClickListener() {
		@Override
		public void onClick(final View _v) {
				$_onClick_cb1d655d23(_v);
		}
	};
	
	
	private View.OnClickListener $_on_setOnClickListener_i9068f5d66e = new View.OnClickListener() {
		@Override
		public void onClick(final View _v) {
				$_onClick_i9068f5d66e(_v);
		}
	};
	
	
	

               
                    }
