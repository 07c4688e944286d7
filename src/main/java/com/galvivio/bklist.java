/*
 * A section list that decides what to do from the wb1 text of the clicked row. A 更多 row rebuilds
 * index.bbsv7lbspq with every section parsed from index.bkdate and ends it with a 收起 row. A 收起 row
 * rebuilds it with up to nine sections and, once a tenth is reached, puts a 更多 row in that place.
 * Both rebuilds run in a Thread passed to gj.xc and end by handing sx() to gj.jmxc, even after a
 * failure. Any other row passes bkxq.class to gj.tz.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class bklist extends iActivity{
    
    public final bklist lei = this;
    public final bklist 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bklist);
        _$_viewAutomaticSettingEvent();
    }

    //bklist[R.id.textinput_helper_text] clicked
    private void onItemClick(View view){
        // The wb1 title is looked up under root, taken from lb.lbxmst(). lbcfsj(-1) reads the
        // value under key -1, the same key the rebuild loops fill with each section's url.
        sj.lb lb = sj.lb(view);
        View root = lb.lbxmst();

        Object bankUrl = lb.lbcfsj(-1);
        String title = st.wb(root, R.id.wb1).zf();

        // This is written on every click, before the title test, so it is already set when the
        // last branch passes bkxq.class to gj.tz. It is also overwritten for 更多 and 收起 rows, whose
        // key lists have no -1 entry.
        index.bankid = zf.qc(bankUrl, main.url + "/?f/" , ".html");
        if(zf.dy(title, "更多")){
            index.bbsv7lbspq.sc();

            // expand: list every section, then a "收起" row
            gj.xc(new Thread() {
                    @Override
                    public void run(){
                        // When main.network_security() returns true, the worker stops here, so no
                        // rows are added and the sx() calls below never run.
                        if(main.network_security()){
                            return;
                        }

                        // The counter is reset for each rebuild. In this branch it counts every
                        // piece from the split, including pieces that add no row.
                        index.bkslxh = 0;
                        try{
                            String html = zf.th(index.bkdate, "\"", "");
                            html = zf.qc(html, "<div class=forum_nav>", "<footer class=m-tabbar tabbar-fixed>");

                            // Each piece is parsed with the same four marker pairs. A piece for
                            // which zf.dy(text, null) holds adds no row.
                            String[] sections = zf.fg(html, "</a>");
                            for(String section : sections){
                                index.bkslxh = index.bkslxh + 1;

                                String text = zf.qc(section, "<h1 style=color:>", "</h1>");
                                String url = zf.qc(section, "<a href=", " data-");
                                String icon = zf.qc(section, "<img src=", " onerror=this.src");
                                String postCount = zf.qc(section, "<span>帖子:", "</span>");

                                if(zf.dy(text, null)){
                                    continue;
                                }

                                // Keys and values pair by position. -1 holds the url that
                                // onItemClick reads back with lbcfsj(-1), tx1 the icon, wb1 the
                                // title tested on click, and wb2 the count text.
                                int[] ids = {-1, R.id.tx1, R.id.wb1, R.id.wb2};
                                String[] values = {url, icon, text, "帖子数:" + postCount};
                                index.bbsv7lbspq.j(ids, values);
                            }
                            // The closing 收起 row has no -1 key, so its wb1 text alone sends a
                            // click on it into the collapse branch.
                            int[] ids = {R.id.tx1, R.id.wb1, R.id.wb2};
                            Object[] values = {R.mipmap.ic_more_option_day, "收起", ""};
                            index.bbsv7lbspq.j(ids, values);

                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run(){
                                        index.bbsv7lbspq.sx();
                                    }
                                });
                        }
                        catch (Throwable e){
                            // Any Throwable from the parsing calls still ends in sx(), followed by
                            // gj.ts with the failure text.
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run(){
                                        index.bbsv7lbspq.sx();
                                        gj.ts("加载失败");
                                    }
                                });
                        }
                    }
                });
        } else if(zf.dy(title, "收起")){
            index.bbsv7lbspq.sc();

            // collapse: list the first sections, with a "更多" row in tenth place
            gj.xc(new Thread() {
                    @Override
                    public void run(){
                        if(main.network_security()){
                            return;
                        }

                        index.bkslxh = 0;
                        try{
                            String html = zf.th(index.bkdate, "\"", "");
                            html = zf.qc(html, "<div class=forum_nav>", "<footer class=m-tabbar tabbar-fixed>");

                            String[] sections = zf.fg(html, "</a>");
                            for(String section : sections){
                                String text = zf.qc(section, "<h1 style=color:>", "</h1>");
                                String url = zf.qc(section, "<a href=", " data-");
                                String icon = zf.qc(section, "<img src=", " onerror=this.src");
                                String postCount = zf.qc(section, "<span>帖子:", "</span>");
                                if(zf.dy(text, null)){
                                    continue;
                                }
                                // Unlike the expand branch, the counter moves only after the text
                                // test, so it numbers rows that pass. With 15 such sections,
                                // counts 1 to 9 add sections, count 10 adds the 更多 row in place of
                                // the tenth section, and counts 11 to 15 add nothing.
                                index.bkslxh = index.bkslxh + 1;
                                
                                if(index.bkslxh == 10){
                                    int[] ids = {R.id.tx1, R.id.wb1, R.id.wb2};
                                    Object[] values = {R.mipmap.ic_more_option_day, "更多", ""};
                                    index.bbsv7lbspq.j(ids, values);
                                } else if(index.bkslxh <= 10){
                                    int[] ids = {-1, R.id.tx1, R.id.wb1, R.id.wb2};
                                    String[] values = {url, icon, text, "帖子数:" + postCount};
                                    index.bbsv7lbspq.j(ids, values);
                                }
                            }

                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run(){
                                        index.bbsv7lbspq.sx();
                                    }
                                });
                        }
                        catch (Throwable e){
                            gj.jmxc(new Runnable(){
                                    @Override
                                    public void run(){
                                        index.bbsv7lbspq.sx();
                                        gj.ts("加载失败");
                                    }
                                });
                        }
                    }
                });
        } else{
            gj.tz(bkxq.class);
        }
    }

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity self, View view){
        ((LinearLayout) findViewById(self, view, R.id.textinput_helper_text)).setOnClickListener(onClickListener);
        LinearLayout wrapper = ((LinearLayout) findViewById(self, view, R.id.wrie__v));

        //@onload
        __layoutIsLoaded(self, view);
    }

    //onclick
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onItemClick(view);
        }
    };

}
