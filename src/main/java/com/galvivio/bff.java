/*
 * Loads featured-post rows into a v7lb adapter. b() runs inside a Thread given to gj.xc and only
 * acts when main.network_security() is false. If the static refreshMode equals "下拉", the adapter's
 * sc() is called first. When index.syhomedate is null, an error toast is shown and the refresh is
 * finished. Otherwise the HTML is passed to zf.qc with two marker comments and split with zf.fg on
 * "</a>". Each piece yields five fields through zf.qc and zf.qctwkg, and a row is added for every
 * piece whose title is not null. Afterwards paeb is incremented, sx() is called, and both
 * load-more and refresh are finished; on any Throwable only the refresh is finished.
 */
package com.galvivio;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;

import ts.ts_2;

public class bff extends iClass {
	
	public final bff lei = this;
	public final bff 类 = this;
	
	public bff(final AppInfo _appinfo) {
		super(_appinfo);
	}
	
	/**
	 * Static and shared, so whoever sets it before b() decides whether existing rows are dropped.
	 */
	public static Object refreshMode = null;
	
	/**
	 * Static page counter that starts at 1 and rises by one after each successful pass.
	 */
	public static int paeb = 1;
	
	public Object xbtb = null;
	
	
	public void b(final v7lb.UserAdapter adapter, final RefreshLayout refreshLayout) {
		gj.xc(new Thread() {
			public void run() {
				if(! main.network_security()) {
					if(zf.dy(refreshMode,"下拉")){
                        adapter.sc();
                    }
				if(zf.dy(index.syhomedate,null)){
                      gj.jmxc(new Runnable() {
                          @Override
                          public void run() {
                              ts_2.error("404～没有网络呐");
                              refreshLayout.finishRefresh();
                          }
                      });  
                  }else{
					try{
						final String featuredHtml = zf.qc(index.syhomedate ,"<!-- 精华文章 -->","<!-- Initialize Swiper -->");
						final String[] hw = zf.fg(featuredHtml,"</a>");
						for(final String js:hw){
							   final String lx = zf.qc(js,"2px 6px;border-radius: 5px 0;>","</span>");
                               final String it = zf.qc(js,"<a href="+main.url+"/?t/",".html");
							   final String pp = zf.qc(js,"oad_q.svg data-src=",">");
							   final String tx = zf.qc(js,"</i>&nbsp;","</span>");
							   final String bt = zf.qc(js,"<h3 class=list-title style=font-size:14px>","</h3>");
							   final String img = zf.qctwkg(pp);
                               final String titleText = zf.qctwkg(bt);
                                // Every "#MP4-#" in the title is passed to zf.th together with a
                                // coloured 【视频】 label.
                                String title = zf.th(titleText,"#MP4-#","<font color=#E77471>【视频】</font>");
							   final String tid = zf.qctwkg(it);
							   if(!zf.dy(title,null)){
								   
								   // The -1 slot carries tid, the same slot bbszxtz reads with
								   // lbcfsj(-1). The other slots take the image, the bracketed lx
								   // (for example "[公告]"), the "(html)"-prefixed title, and "浏览 "
								   // plus the view text.
								   adapter.j(new int[]{-1,R.id.tx1,R.id.wb1,R.id.wb2,R.id.wb3}, new String[]{tid,img,"["+lx+"]","(html)"+title,"浏览 "+tx});
								   }
						}
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
							    paeb++;
								adapter.sx();
								refreshLayout.finishLoadmore();
                                refreshLayout.finishRefresh();
							}
						});}catch(final Throwable _e) {
				            gj.jmxc(new Runnable() {
				                @Override
				                public void run() {
				                    refreshLayout.finishRefresh();
				                }
				            });
				        }
					}
				}
			}
		});}
	}
