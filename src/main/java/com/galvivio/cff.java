/*
 * Fills a list adapter from the shared home-page HTML in index.syhomedate. It takes the part
 * between the "精彩贴图" comment and the "手机专区" heading and turns each "</a>" piece into a row of
 * image, title and thread id. c does this work on a thread from gj.xc and sends the adapter
 * refresh and the end of the refresh or load-more animation through gj.jmxc. refreshMode and paec
 * are static and set by the caller first: "下拉" makes adapter.sc run before rows are added, and
 * each success adds 1 to paec.
 */
package com.galvivio;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;

import ts.ts_2;

public class cff extends iClass {
    
    /**
     * Static, so the last value set by any caller applies to the next c call.
     */
    public static Object refreshMode = null;
    
    /**
     * Grows by one per successful c, so after c.java resets it to 1 on a pull, one success leaves
     * it at 2.
     */
    public static int paec = 1;
    
    public Object xbtb = null;
    
    public final cff lei = this;
    public final cff 类 = this;
    
    public cff(AppInfo appInfo) {
        super ( appInfo);
        
    }
    
    public void c(final v7lb.UserAdapter adapter, final RefreshLayout refreshlayout) {
        gj.xc(new Thread() {
            
            public void run() {
                
                if (main.network_security()) {
                    return;
                } else {
                
                    if (zf.dy(refreshMode, "下拉")) {
                        adapter.sc();
                    }
                    
                    // When zf.dy matches index.syhomedate with null, no parse is tried: an error
                    // toast shows and the refresh animation ends.
                    if (zf.dy(index.syhomedate, null)) {
                        gj.jmxc(new Runnable() {
                            public void run() {
                                ts_2.error("404～没有网络呕");
                                refreshlayout.finishRefresh();
                            }
                        });
                        return;
                    } else {
                    
                    try {
                        
                    final String homeData = zf.qc(index.syhomedate, "<!-- 精彩贴图 -->", "<h4>手机专区</h4>");
                    
                    for (String block : zf.fg(homeData, "</a>")) {
                        
                        // Each block gives tid, img and title, and each passes through zf.qctwkg
                        // before use.
                        String tidRaw = zf.qc(block, "<a href=" + main.url + "/?t/", ".html");
                        String imgRaw = zf.qc(block, "data-original=", ">");
                        String titleRaw= zf.qc(block, "<h3 class=list-title>", "</h3>");
                        
                        String tid = zf.qctwkg(tidRaw);
                        String img = zf.qctwkg(imgRaw);
                        String title = zf.qctwkg(titleRaw);
                        
                        // "#MP4-#" is replaced by a red 【视频】 font tag, and the row text gets an
                        // "(html)" prefix below.
                        title = zf.th(title,
                            "#MP4-#",
                            "<font color=#E77471>【视频】</font>");
                            
                        // Blocks where zf.dy matches title with null are skipped, and img and tid
                        // are not checked.
                        if (!zf.dy(title, null)) {
                            // ids and values pair by position: tx1 gets img, wb1 the prefixed
                            // title, and -1 the tid.
                            int[]    ids  = { R.id.tx1, R.id.wb1, -1 };
                            String[] values = { img, "(html)" + title, tid };
                            adapter.j(ids, values);
                        }
                        
                    }
                    
                    gj.jmxc(new Runnable() {
                        
                        @Override
                        public void run() {
                            
                            // paec changes only here, after the whole block loop has finished.
                            paec = paec + 1;
                            
                            adapter.sx();
                            
                            // Both finish calls run because the same method serves pull refresh
                            // and load more.
                            refreshlayout.finishLoadmore();
                            refreshlayout.finishRefresh();
                            
                        }
                    });
                    
                } catch (Throwable err) {
                    // On a parse failure only finishRefresh runs, and paec is left unchanged.
                    gj.jmxc(new Runnable() {
                        public void run() {
                            refreshlayout.finishRefresh();
                        }
                    });
                    return;
                }
                
                }
                }
            }
        });
        
    }
    
}
