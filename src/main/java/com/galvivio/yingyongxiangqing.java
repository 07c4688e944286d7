/*
 * Shows one app's detail page and lets the user download that app, open a developer profile, or
 * close the page. onCreate reads thirteen values through sj.hqtz, puts them into text views,
 * styles a rounded panel and starts a background request for extra text. It also stores uid and
 * url in fields, and the click handlers read those fields later. A download click first asks the
 * server for a link, then starts the DownloadView, reports progress on it and switches its label
 * when the download ends. Each network call runs on a separate Thread passed to gj.xc, and view
 * updates are posted back through gj.jmxc.
 */
package com.galvivio;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chenghui.downloadprogress.widget.DownloadView;

import i.app.iActivity;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONObject;

import xz.dow;

public class yingyongxiangqing extends iActivity  {
	
	/**
	 * uid stays "" until onCreate fills it; "", "no" and null all mean the developer has no
	 * profile to open.
	 */
	public String uid ="";
	/**
	 * url is the value sent to both cxxz.php and cs.php.
	 */
	public String url ="";
	/**
	 * 下载链接 is written on the download worker thread and read later inside the startComplete
	 * callback.
	 */
	public String 下载链接 ;
	public String 下载路径 ;
	public DownloadView button;
	/**
	 * 状态 changes only in the success branch of dowok.
	 */
	public String 状态 = "开始下载" ;


	public yingyongxiangqing() {}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yingyongxiangqing);
		_$_viewAutomaticSettingEvent();
		button=(DownloadView) st.st(R.id.v1v);
		// Tag "-1" serves both as display text for wb2 and as the apk file name.
		String id=sj.hqtz("-1");
		String mc=sj.hqtz("-2");
		uid=sj.hqtz("-3");
		url=sj.hqtz("-4");

		gj.sc(url);
		String txzt=sj.hqtz("-5");
		String bbh=sj.hqtz("-6");
		String szh=sj.hqtz("-7");
		String rx=sj.hqtz("-8");
		sj.hqtz("-9");
		String bb=sj.hqtz("-10");
		String kfz=sj.hqtz("-11");
		st.xxbj(R.id.textinput_helper_text);
		String sjText=sj.hqtz("-12");
		String dx=sj.hqtz("-13");
		st.tx(R.id.tx4).tx(mc);
		st.tx(R.id.tx6).tx(txzt);
		st.tx(R.id.tx7).tx(bbh);
		st.tx(R.id.tx8).tx(szh);
		st.tx(R.id.tx10).tx(rx);
		st.wb(R.id.wb2).zf(id);
		// For example, dx "12MB" and bb "1.0" give "应用大小：12MB  版本(1.0)".
		st.wb(R.id.wb5).zf("应用大小："+dx+"  版本("+bb+")");
		st.wb(R.id.wb6).zf("应用开发者："+kfz);
		st.wb(R.id.wb9).zf(sjText);
		findViewById(R.id.xxbj4).setElevation(10.0F);
		View xxbj5 = findViewById(R.id.xxbj5);
		xxbj5.setElevation(10.0F);
		// A corner radius of 100 with a 5-pixel white stroke makes the xxbj5 panel pill-shaped on
		// the #28afbe fill.
		GradientDrawable bj = new GradientDrawable();
		bj.setColor(Color.parseColor("#28afbe"));
		// 设置颜色
		bj.setCornerRadius(100);
		bj.setStroke(5, Color.parseColor("#ffffff"));
		// 设置圆角和边框
        xxbj5.setBackground(bj);
		// With id "42", this checks ".../Download/42.apk". onDownloadClick rebuilds the same path
		// from tag "-1", so both must stay in step.
		String lj= "/storage/emulated/0/芥末社区/Download/" + id + ".apk";
		// If the file already exists, the button reads 打开安装 before any click.
		if(wj.cz(lj)){
			st.wb(R.id.wb1).zf("打开安装");
		}
		// The response goes to wb3 only when none of the three zf checks (against null, "" and
		// "br") holds; otherwise wb3 keeps its layout text.
		gj.xc(new Thread(){
				@Override
				public void run(){
					try {
						String link = main.url + "/cxxz.php?url=" + url;
						final String text = wl.hq(link, "utf-8");
						if (zf.dy(text, null) || zf.dy(text, "") || zf.cz(text, "br")) {
						} else {
					
								gj.jmxc(new Runnable() { public void run(){
										  st.wb(R.id.wb3).zf(text);
										  
										}});
	
						}
					} catch (final Throwable e) {
						// Any Throwable from the request, not only an exception, leads to the
						// 服务器连接失败 message.
						gj.jmxc(new Runnable() { public void run() { gj.ts("服务器连接失败");}});
					}
				}
			});
		// This is the same three-way uid test that onDeveloperClick uses in negated form.
		if (zf.dy(uid,"") || (zf.dy(uid,"no")) ||(zf.dy(uid,null))) {
			st.xdbj(R.id.xdbj9).kjd("8");
		}
		
	}
	
	@Override
    public void __layoutIsLoaded(Activity activity, View view) {{
		xt.pm().ztl("#00000000",1);

		}}
	
    
    /**
     * Takes one of two paths. If the apk already exists at the fixed path, it is handed to wj.dk
     * and no request is made. Otherwise a worker thread fetches the link and drives the
     * DownloadView.
     */
    private void onDownloadClick(final View _view) {
        final String lj= "/storage/emulated/0/芥末社区/Download/" + sj.hqtz("-1") + ".apk";
        final wb wb1 = st.wb(R.id.wb1);
        final xxbj xxbj1 = st.xxbj(R.id.textinput_helper_text);
        if(wj.cz(lj)){
        	
			xxbj1.kjd("0");
			st.wb(R.id.wb1).zf("打开安装");
			wj.dk(lj);
  
        }else{
        gj.xc(new Thread(){
                @Override
                public void run(){
                    try{
                        // The 等待下载中 label is posted before the request, so the user sees it while
                        // wl.hq blocks.
                        gj.jmxc(new Runnable() {
                                public void run() {
                                    xxbj1.kjd("8");
                                    st.wb(R.id.wb1).zf("等待下载中");
                                }
                            });
                        String link = main.url + "/cs.php?url=" + url;
                        final String text = wl.hq(link, "utf-8");
                        final zf.json parsed = zf.json(text);
                        final JSONObject json = parsed.json;
                        // Appending "" turns a null return into the text "null", which is why
                        // "null" is checked as a third case.
                        下载链接 = parsed.hq(json, "url")+"";
						// If there is no usable link, the label goes back to Download and no
						// download starts.
						if (zf.dy(下载链接, null) ||zf.dy(下载链接, "") || zf.dy(下载链接, "null")) {
                            gj.jmxc(new Runnable(){
                                @Override
                                public void run() {
                                    xxbj1.kjd("0");
                                    wb1.zf("Download");
                                }
                            });
                        } else {
                            gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                        xxbj1.kjd("8");
                                		// The actual transfer begins only inside startComplete,
                                		// after the DownloadView finishes its start animation.
                                		button.start(new DownloadView.OnCompleteListener() {
                                                @Override
                                                public void startComplete() {
                                                    dow dow1 = new dow();
                                                    dow1.setondow(new dow.ondow(){

                                                            @Override
                                                            public void dowing(int zz, int jz) {
                                               
                                            				try {
																				// The percentage is jz/zz×100, truncated. For
																				// example, jz 512 and zz 2048 give 25 and "25%". The
																				// double casts keep integer division from yielding 0
																				// until completion. If zz is 0, the cast gives 0 for
																				// 0/0 and Integer.MAX_VALUE otherwise.
																				button.setProgress((int) ((((double) jz / (double) zz) * 100)));
																				button.setText((int) ((((double) jz / (double) zz) * 100))+"%");
                                               
                                            				} catch (Exception e) {e.printStackTrace();}
														}
                                                            
                                                            // dowok sets the final label. The 下载完成 branch
                                                            // records 状态 and shows 打开安装; any other info restores
                                                            // Download.
                                                            @Override
                                                            public void dowok(String info) {
                                                                if (info == "下载完成") {
                                                                    状态 = "下载完成";
                                                                    xxbj1.kjd("0");
                                                                    wb1.zf("打开安装");
                                                                } else {
                                                                    xxbj1.kjd("0");
                                                                    wb1.zf("Download");
                                                                }
                                                            }
                                                        });
                                                    // The target path lj is the same one the existence
                                                    // check at the top of this method used, so a
                                                    // finished file switches the next click to wj.dk.
                                                    dow1.dowmFile(下载链接, lj);
                                                }
                                            });
                                    }
                                });
                        }
                    }catch(Throwable e){
                        gj.sc(e);
                        // On failure the label is restored to Download so the user can retry.
                        gj.jmxc(new Runnable(){
                                @Override
                                public void run() {
                                    xxbj1.kjd("0");
                                    st.wb(R.id.wb1).zf("Download");
                                    gj.ts("服务器连接失败");
                                }
                            });
                    }
                }
            });
        }
    }
	
	
    /**
     * Runs only when uid passes the zf checks against "", "no" and null. It fetches the profile by
     * uid and stores the raw text in index.user before calling gj.tz with "chakanziliao". An empty
     * or null response only shows a retry message.
     */
    private void onDeveloperClick(final View _view){
    	if (!(zf.dy(uid,"") || zf.dy(uid,"no")) &&!(zf.dy(uid,null))) {
            gj.xc(new Thread(){
                    @Override
                    public void run(){
                        try{
                            String link = main.url + "/api/uidzuser.html?uid=" + uid;
                            final String text = wl.hq(link, "utf-8");
							if (zf.dy(text, null) || zf.dy(text, "")) {
								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											gj.ts("获取资料，失败请稍候再试");
										}
									});
							} else {
								// index.user must be set before gj.tz runs, so that whatever
								// follows can read the profile text.
								index.user = text;
								gj.tz("chakanziliao");
							}
                        }catch(Throwable e){
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run() {
                                    	
                                        gj.ts("服务器连接失败");
                                    }
                                });
                        }
                    }

                });
        } else {
            gj.ts("开发者没有入驻本社区,无法查看资料");
        }
    }
    

	private void onCloseClick(final View _view) {
        gj.gb();
    }

	/**
	 * This no-argument overload passes this and a null view, so lookups go through the activity
	 * itself.
	 */
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view)
	{
        ((ImageView) findViewById(activity, view, R.id.tx2)).setOnClickListener(closeClickListener);
        ((ImageView) findViewById(activity, view, R.id.tx3)).setOnClickListener(developerClickListener);
        LinearLayout layout4 = (LinearLayout) findViewById(activity, view, R.id.xxbj4);
        LinearLayout layout999 = (LinearLayout) findViewById(activity, view, R.id.xxbj999);
        ((DownloadView) findViewById(activity, view, R.id.v1v)).setOnClickListener(downloadClickListener);
		// __layoutIsLoaded runs last, after all three click listeners are attached.
		__layoutIsLoaded(activity, view);
	}
	/**
	 * These listener fields are initialised at construction, before onCreate runs, so they are
	 * non-null by the time _$_viewAutomaticSettingEvent attaches them.
	 */
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			yingyongxiangqing.this.onDownloadClick(v);
		}
	};
	private View.OnClickListener developerClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			yingyongxiangqing.this.onDeveloperClick(v);
		}
	};
	private View.OnClickListener closeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			yingyongxiangqing.this.onCloseClick(v);
		}
	};
	public final yingyongxiangqing lei = this;
	public final yingyongxiangqing 类 = this;
}
