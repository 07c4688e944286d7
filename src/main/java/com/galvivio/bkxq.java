/*
 * Shows one forum board: a header filled from a JSON API, moderators and pinned threads taken from
 * the board's HTML page, and three pages built by hdct.jm from Uptodate, huifu and jinghua under
 * the titles 最新, 回复 and 精华. onCreate sets the layout and wires listeners through bindViews. It
 * then builds the three tab lists and loads the first one with tj. Finally it starts two
 * background threads, one per request, and each hands its view updates to gj.jmxc in a Runnable.
 * The HTML thread stores the quote-free page in datebk, which the intro bottom sheet parses again
 * later and the header tap forwards together with forumg, htmlms and banguik from the JSON thread.
 * The reply and essence tabs load only on their first selection, guarded by sfjzhf and sfjzjh.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.v5.tool.fn_v7lb;

import i.app.iActivity;
import i.runlibrary.app.v.fddzan;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xlsxkj;
import i.runlibrary.app.zf;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xg.db;

public class bkxq extends iActivity {
    
    /**
     * These static views and adapters are shared by every instance of this screen and by any class
     * that reads them, and onCreate overwrites them each time the activity is created.
     */
    public static fddzan fddzan2;
    public static v7lb huifuv7lb;
    public static v7lb jinghuav7lb;
    public static BottomSheetDialog lstc;
    public static View lsv;
    public static v7lb v7lb;
    public static xlsxkj xlsxkj;
    
    /**
     * Both adapters stay null until onCreate builds them, and the page-change listener reads
     * huifuv7lbspq when tab 1 is first selected.
     */
    public static v7lb.UserAdapter v7lbspq = null;
    public static v7lb.UserAdapter huifuv7lbspq = null;
    
    public static int pae = 1;
    public static int paeb = 1;
    
    public static int paec = 1;
    
    public static boolean listd = false;
    public static boolean liste = false;
    public static boolean dy = true;
    public static boolean fm = false;
    
    public static Object kj = null;
    
    public AlertDialog alertDialog;
    public fn_v7lb fnv7lb = null;
    
    /**
     * The JSON thread fills these with String.valueOf, so a null from map.hq becomes the text
     * "null". They stay "" until that thread finishes, and the header tap forwards whatever they
     * hold at that moment.
     */
    public String forumg = "";
    public String htmlms = "";
    /**
     * Holds bg_img or, when that is "" or "null", the icon value, and the blurred Glide load reads
     * it.
     */
    public String iconurl = "";
    public String banguik = "";
    
    /**
     * These flags record whether the essence and reply tabs have been loaded, and as instance
     * fields they start false for each new activity.
     */
    public boolean sfjzjh = false;
    public boolean sfjzhf = false;
    
    /**
     * Holds the board page HTML with every double quote removed, and stays null until the first
     * background thread stores it.
     */
    public Object datebk = null;
    
    /**
     * Both names alias this, so the anonymous classes below can pass the activity as a Context.
     */
    public final bkxq lei = this;
    public final bkxq 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // setContentView must come before bindViews, because the listener setup looks up views by
        // id in this layout.
        setContentView(R.layout.bkxq);
        bindViews();
        
        int statusBarHeight = xt.pm().ztl;
        st.xdbj(R.id.xdbj5).wbjsb(statusBarHeight);
        
        // "#00000000" is a fully transparent ARGB colour.
        系统.屏幕().状态栏("#00000000", 0);
        
        AppBarLayout appBarLayout = 视图.应用栏布局(R.id.yylbj1).视图;
        // An alpha of 115 out of 255 leaves kp2's background drawable about 45% opaque.
        视图.卡片(R.id.kp2).视图.getBackground().setAlpha(115);
        
        hdct hoverTab = st.hdct(R.id.hdct1);
        
        // The classes and layouts go in matching order, and the returned tabPages are used below
        // as 0 for the newest list, 1 for replies and 2 for essence, matching the three titles
        // given to db.xg6.
        View[] tabPages = hoverTab.jm(
            new Class[]{ Uptodate.class, huifu.class, jinghua.class },
            new int[] { R.layout.Uptodate, R.layout.huifu, R.layout.jinghua }
        );
        
        MagicIndicator tabIndicator = (MagicIndicator) lei.findViewById(R.id.xg7);
        String[] tabTitles = { "最新", "回复", "精华" };
        db.xg6(tabIndicator, hoverTab.st, tabTitles, this);
        
        fnv7lb = new fn_v7lb(_APPINFO);
        
        // Every tab page has its own list with id v7lb1, so each lookup is scoped to that page's
        // view; the id-only st.v7lb(R.id.v7lb1) call further down is a separate lookup.
        v7lb = st.v7lb(tabPages[0], R.id.v7lb1);
        xlsxkj = st.xlsxkj(tabPages[0], R.id.xlsxkj1);
        huifuv7lb = st.v7lb(tabPages[1], R.id.v7lb1);
        huifuv7lbspq = huifuv7lb.v7lbspq(list.class, R.layout.list);
        jinghuav7lb = st.v7lb(tabPages[2], R.id.v7lb1);
        jinghuav7lb.v7lbspq(list.class, R.layout.list);
        
        v7lbspq = v7lb.v7lbspq(list.class, R.layout.list);
        
        fddzan2 = st.fddzan(R.id.fddzan2);
        // Tapping fddzan2 scrolls the newest and reply lists back to their first item.
        fddzan2.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v7lb.st.smoothScrollToPosition(0);
                huifuv7lb.st.smoothScrollToPosition(0);
            }
        });
        
        // pae and paec are static, so they keep values from an earlier instance, and resetting
        // them to 1 here happens before tj loads the newest list.
        pae = 1;
        paec = 1;
        new tj(_APPINFO).loaddata(v7lbspq);
        
        // These are final so the background thread below can fill their adapters.
        final v7lb pinnedList = st.v7lb(R.id.v7lb1);
        final v7lb moderatorList = st.v7lb(R.id.v7lb2);
        final v7lb.UserAdapter moderatorAdapter = moderatorList.v7lbspq(banzhu.class, R.layout.banzhu);
        final v7lb.UserAdapter pinnedAdapter = pinnedList.v7lbspq(bkdz.class, R.layout.bkdz);
        
        // First request, for the board's HTML page: adapter rows are added on this thread, and
        // only sx and the layout manager change are put in the gj.jmxc Runnable.
        gj.xc(new Thread() {
            
            @Override
            public void run() {
                
                // When main.network_security() returns true the thread ends before any request,
                // and both lists stay empty.
                if (main.network_security()) {
                    return;
                } else {
                
                    // With index.bankid 12, for example, the request goes to main.url +
                    // "/?f/12/new/1.html".
                    String path = "/?f/" + index.bankid + "/new/1.html";
                    String html = null;
                    
                    try {
                        
                        html = wl.hq(main.url + path,
                            null,
                            "utf-8",
                            null,
                            true,
                            "User-Agent=jmbbs",
                            20000,
                            20000,
                            null);
                        
                        // A result that zf.dy matches with null ends the thread with nothing
                        // shown.
                        if (zf.dy(html, null)) {
                            return;
                        } else {
                        
                        // 去掉引号，后面按无引号的属性截取
                        html = zf.th(html, "\"", "");
                        // The text is stored after quote removal, so the intro sheet and the
                        // bankuaixiangqing screen get the same quote-free text that the markers
                        // here rely on.
                        datebk = html;
                        
                        // 版块列表
                        final String boardBlock = zf.qc(html, "<div class=bankuai>", "</article>");
                        // The moderator markers are searched only within boardBlock, not the whole
                        // page.
                        final String moderatorBlock = zf.qc(boardBlock, "<div class=forum_list m-grids-4>", "<div class=nd_content>");
                        
                        for (String segment : zf.fg(moderatorBlock, "</a>")) {
                            
                            String title = zf.qc(segment, "<p>", "</p>");
                            String imgRaw = zf.qc(segment, "<img src=", " alt=");
                            String url = zf.qctwkg(imgRaw);
                            
                            // ids and vals pair by position: tx1 gets url, -1 gets title, and -2
                            // gets url again.
                            int[]    ids  = { R.id.tx1, -1, -2 };
                            String[] vals = { url, title, url };
                            
                            // Segments where zf.dy matches title or url with null add no row.
                            if (!zf.dy(title, null) && !zf.dy(url, null)) {
                                moderatorAdapter.j(ids, vals);
                            }
                            
                        }
                        
                        zf.qc(html, "<article class=bangui>", "</article>");
                        // Each "<div class=zhiding>" piece of this block is handled as one pinned
                        // entry.
                        final String pinnedBlock = zf.qc(html, "<div id=content>", "<div id=forun_list>");
                        
                        for (String band : zf.fg(pinnedBlock, "<div class=zhiding>")) {
                            
                            String nameTag = zf.qc(band, "data-pjax>", "</a>");
                            // "#MP4-#" in a name becomes a red 【视频】 font tag, and the name is sent
                            // to wb1 with an "(html)" prefix while bnum goes to -1.
                            String name = zf.th(nameTag,
                                "#MP4-#",
                                "<font color=#E77471>【视频】</font>");
                            String bnum = zf.qc(band, "href=" + main.url + "/?t/", ".html");
                            
                            int[]    id  = { R.id.wb1, -1 };
                            String[] tag = { "(html)" + name, bnum };
                            
                            // Only name is checked, against both null and "", and bnum is added as
                            // it is.
                            if (!zf.dy(name, null) && !zf.dy(name, "")) {
                                pinnedAdapter.j(id, tag);
                            }
                            
                        }
                        
                        gj.jmxc(new Runnable() {
                            
                            @Override
                            public void run() {
                                
                                // sx runs for both adapters filled earlier; v7lb2 then gets a
                                // horizontal LinearLayoutManager, so moderators are laid out in
                                // one row.
                                pinnedAdapter.sx();
                                moderatorAdapter.sx();
                                
                                v7lb moderatorRow = st.v7lb(R.id.v7lb2);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(lei);
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                moderatorRow.st.setLayoutManager(layoutManager);
                                
                            }
                        });
                        
                        }
                        
                    } catch (Throwable err) {
                        // Any failure during fetch or parse ends the thread silently, and rows
                        // added before the failure stay in the adapters, but sx is not reached.
                        return;
                    }
                }
            }
        });
        
        // Second request, for the board's JSON info: it runs alongside the HTML thread, so the
        // order in which the two finish is not fixed.
        gj.xc(new Thread() {
            
            @Override
            public void run() {
                
                if (main.network_security()) {
                    return;
                } else {
                
                    // For index.bankid 12 this builds main.url +
                    // "/api/forumlist.html?fid=12&pageid=1&type=New&size=10", and only foruminfo
                    // is read from the reply.
                    String apiUrl = main.url +
                        "/api/forumlist.html?fid=" +
                        index.bankid +
                        "&pageid=1&type=New&size=10";
                    
                    String json = null;
                    
                    try {
                        
                        json = wl.hq(apiUrl,
                            null,
                            "utf-8",
                            null,
                            true,
                            "User-Agent=jmbbs",
                            20000,
                            20000,
                            null);
                        
                        if (zf.dy(json, null)) {
                            return;
                        } else {
                        
                        zf.json map = zf.json(json);
                        
                        Object forumInfo = map.hq(map.json, "foruminfo");
                        final Object forumName    = map.hq(forumInfo, "name");
                        Object secondaryName = map.hq(forumInfo, "name2");
                        final Object threadsNum  = map.hq(forumInfo, "threads");
                        final Object postsNum    = map.hq(forumInfo, "posts");
                        final Object forumIcon   = map.hq(forumInfo, "icon");
                        // The header tap can fire before this thread sets these fields.
                        forumg  = String.valueOf(map.hq(forumInfo, "forumg"));
                        htmlms   = String.valueOf(map.hq(forumInfo, "html"));
                        banguik   = String.valueOf(map.hq(forumInfo, "bangui"));
                        
                        // String.valueOf turns a null bg_img into the text "null", which is why
                        // the test checks that string as well as "".
                        iconurl   = String.valueOf(map.hq(forumInfo, "bg_img"));
                        
                        if (zf.dy(iconurl, "") || zf.dy(iconurl, "null")) {
                            
                            iconurl = String.valueOf(forumIcon);
                            
                        }
                        // 刷新UI
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                
                                // With threads 120 and posts 3400, for example, this gives "帖子:
                                // 120 回复: 3400".
                                String stfs =
                                    "帖子: " +
                                    String.valueOf(threadsNum) +
                                    " " +
                                    "回复: " +
                                    String.valueOf(postsNum);
                                st.wb(R.id.wb1).zf(forumName);
                                st.wb(R.id.wb2).zf(stfs);
                                st.tx(R.id.tx2).tx(forumIcon);
                                
                                // tx1 first gets forumIcon through st.tx, and then Glide loads
                                // iconurl, blurred with radius 20, into the same ImageView.
                                st.tx(R.id.tx1).tx(forumIcon);
                                ImageView tx = (ImageView) findViewById(R.id.tx1);
                                Glide.with(lei)
                                
                                  .load(iconurl)
                                  
                                  .bitmapTransform(new BlurTransformation(lei, 20))
                                  
                                  .into(tx);
                                  
                            }
                        });
                        
                        }
                        
                    } catch (Throwable err) {
                        // A failure here leaves the header texts and images as the layout defines
                        // them.
                        return;
                    }
                }
            }
        });
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // The back key runs gj.gb. Neither key method calls super and both return false, so the
        // Activity's own key handling is not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gj.gb();
        }
        
        return false;
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        
        return false;
    }
    
    private void bindViews() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        
        // A tap on tx3 runs the same gj.gb as the back key.
        ImageView back = (ImageView) findViewById(activity, view, R.id.tx3);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gj.gb();
            }
        });
        
        ImageView tx4 = (ImageView) findViewById(activity, view, R.id.tx4);
        tx4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // Each tap builds a new sheet and overwrites the static lstc and lsv, and the
                // Runnable below reads lsv when it runs, not when it was posted.
                lstc = new BottomSheetDialog(bkxq.this);
                LayoutInflater introInflater = getLayoutInflater();
                lsv = introInflater.inflate(R.layout.bankuaixiangqingjieshao, null);
                lstc.setContentView(lsv);
                
                lstc.setCancelable(true);
                lstc.setCanceledOnTouchOutside(true);
                lstc.show();
                // Clears the default background of the support library's bottom-sheet container,
                // so only the inflated layout's own background shows.
                lstc.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                
                v7lb moderatorList = st.v7lb(lsv, R.id.v7lb1);
                
                final v7lb.UserAdapter moderatorAdapter = moderatorList.v7lbspq(banzhuxq.class, R.layout.banzhuxq);
                
                // Moderators are laid out in five columns that scroll vertically.
                StaggeredGridLayoutManager layoutManager =
                    new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
                moderatorList.st.setLayoutManager(layoutManager);
                
                gj.xc(new Thread() {
                    
                    @Override
                    public void run() {
                        
                        try {
                            
                            // Parses datebk from the first onCreate request again instead of
                            // fetching, so the sheet shows what that request got.
                            final String boardBlock = zf.qc(datebk, "<div class=bankuai>", "</article>");
                            
                            // rules is taken with a null end marker, unlike the other fields.
                            final String rules = zf.qc(boardBlock, "<article class=bangui>", null);
                            final String img = zf.qc(boardBlock, "<div><img src=", " alt=");
                            final String bknm = zf.qc(boardBlock, "<h3>", "</h3>");
                            final String intro = zf.qc(boardBlock, "<p>", "</p>");
                            final String moderatorBlock = zf.qc(boardBlock, "<div class=forum_list m-grids-4>", "<div class=nd_content>");
                            
                            for (String segment : zf.fg(moderatorBlock, "</a>")) {
                                
                                String title = zf.qc(segment, "<p>", "</p>");
                                String imgRaw = zf.qc(segment, "<img src=", " alt=");
                                String url = zf.qctwkg(imgRaw);
                                
                                // Uses the same pairing as the header moderator row, plus wb1,
                                // which shows the title a second time.
                                int[]    ids  = { R.id.tx1, -1, -2, R.id.wb1};
                                String[] vals = { url, title, url , title};
                                
                                if (!zf.dy(title, null) && !zf.dy(url, null)) {
                                    moderatorAdapter.j(ids, vals);
                                }
                                
                            }
                            
                            gj.jmxc(new Runnable() {
                                
                                @Override
                                public void run() {
                                    
                                    moderatorAdapter.sx();
                                    
                                    // Name, intro and rules go through zfhtml, and tx2 takes img.
                                    st.wb(lsv, R.id.wb2).zfhtml(bknm);
                                    st.wb(lsv, R.id.wb3).zfhtml(intro);
                                    st.tx(lsv, R.id.tx2).tx(img);
                                    st.wb(lsv, R.id.wb7).zfhtml(rules);
                                    
                                }
                            });
                            
                        } catch (Throwable tt) {
                            // After a failure the sheet stays open with its layout defaults.
                            return;
                        }
                        
                    }
                });
                
            }
        });
        
        RelativeLayout xdbj7 = (RelativeLayout) findViewById(activity, view, R.id.xdbj7);
        xdbj7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // Keys and values pair by index, so "html" carries htmlms and "bangui" carries
                // banguik. The values are read at tap time and may still be null or "" if the
                // requests have not finished.
                String[] inkeys = { "datebk", "forumg", "html", "bangui" };
                Object[] invals = { datebk, forumg, htmlms, banguik };
                gj.tz("bankuaixiangqing", inkeys, invals);
                
            }
        });
        
        RecyclerView v7lb1 = (RecyclerView) findViewById(activity, view, R.id.v7lb1);
        
        AppBarLayout yylbj1 = (AppBarLayout) findViewById(activity, view, R.id.yylbj1);
        yylbj1.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                
                fddzan postButton = st.fddzan(R.id.fddzan1);
                
                // AppBarLayout reports an offset of 0 only when fully expanded, so fddzan1 gets
                // "0" then and "8" once the bar moves.
                if (verticalOffset == 0) {
                    postButton.kjd("0");
                } else {
                    postButton.kjd("8");
                }
                
            }
        });
        
        ViewPager hdct1 = (ViewPager) findViewById(activity, view, R.id.hdct1);
        hdct1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int tabIndex) {
                
                // 当切换到第二个页面时，加载回复列表数据
                if (!sfjzhf && tabIndex == 1) {
                    huifufangfa handler = new huifufangfa(_APPINFO);
                    handler.loaddata(huifuv7lbspq);
                    // Set after loaddata is called, so later visits to tab 1 do not load again;
                    // tab 0 was already loaded in onCreate.
                    sfjzhf = true;
                }
                
                // 当切换到第三个页面时，加载精华列表数据
                if (!sfjzjh && tabIndex == 2) {
                    jinghuafangfa handler = new jinghuafangfa(_APPINFO);
                    // The adapter loaded here comes from a new v7lbspq call on jinghuav7lb made at
                    // selection time.
                    handler.loaddata(jinghuav7lb.v7lbspq(list.class, R.layout.list));
                    sfjzjh = true;
                }
                
            }
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
        
        // 点击发帖按钮：未登录时提示，已登录则打开发布页
        final FloatingActionButton fab = (FloatingActionButton) findViewById(activity, view, R.id.fddzan1);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                Object isLoggedIn = main.sfdl;// "s"表示已登录
                
                // When zf.dy does not match main.sfdl with "s", only the notice shows and release
                // is not opened.
                if (!zf.dy(isLoggedIn, "s")) {
                    gj.ts("Failure NO 未登录 ！");
                } else {
                    gj.tz("release");
                }
                
            }
        });
        
        final FloatingActionButton fab1 = (FloatingActionButton) findViewById(activity, view, R.id.fddzan2);
        LinearLayout xxbjjz = (LinearLayout) findViewById(activity, view, R.id.xxbjjz);
        
        // An empty listener still makes xxbjjz clickable, so taps on it are consumed there instead
        // of reaching the views beneath.
        xxbjjz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
            }
        });
        
        // Called last, after every listener in this method is attached.
        __layoutIsLoaded(activity, view);
        
    }
}
