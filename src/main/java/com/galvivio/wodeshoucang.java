/*
 * Loads a paged list of collection entries for the user read from "$user.txt", fetched as HTML
 * from main.url, and turns each entry into one row of a v7lb adapter. onCreate builds the page and
 * a SmartRefreshLayout. Its refresh listener resets the page counter zltzsl to 1 and calls
 * findlist.sc() before fetching; its load-more listener fetches with the counter as it stands. pl
 * runs the request and parsing inside a Thread handed to gj.xc and gives each entry's view ids and
 * display strings to adapter.j. It then ends both refresh states through gj.jmxc, calls
 * adapter.sx() and advances zltzsl.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class wodeshoucang extends iActivity{

@SuppressWarnings({ "all","all" })public static boolean listd=false;
@SuppressWarnings({ "all","all" })public SmartRefreshLayout tjhLayout;
/**
 * Page number for the next request: it starts at 1, the refresh listener sets it back to 1, and it
 * grows by one after a page is parsed without a Throwable.
 */
public int zltzsl=1;

    /**
     * Collects the liker names of the entry being parsed. pl sets it to an empty string at the
     * start of each entry, so names never carry over between rows.
     */
    public Object dzanname =null;
    
    
    
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.wodeshoucang);
        
    	bindViewEvents();
        
        
        // ztl is read before the call that passes "#ffffff", so xdbj1 receives the value from
        // before that call.
        int ztl = xt.pm().ztl;
	st.xdbj(R.id.xdbj1).wbjsb(ztl);
        xt.pm().ztl("#ffffff", 1);
        
    
    // This one adapter is captured by both listeners and passed into every pl call, so refresh and
    // load-more add rows to the same list.
    final v7lb.UserAdapter findlist = st.v7lb(R.id.v7lb1).
    v7lbspq(rmlist.class, 
             R.layout.rmlist);

//刷新
tjhLayout = (SmartRefreshLayout) findViewById(R.id.v1);
			// autoRefresh is requested before the listeners are attached.
			tjhLayout.autoRefresh();
			tjhLayout.setOnRefreshListener(new OnRefreshListener() {
					@Override
				public void onRefresh(RefreshLayout refreshlayout) {
// The counter is reset and findlist.sc() is called before pl, so a pull-to-refresh requests page 1
// again.
zltzsl=1;
findlist.sc();
pl(findlist, refreshlayout);
}
});
//加载
tjhLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
					@Override
				public void onLoadmore(RefreshLayout refreshlayout) {
// Load-more does not touch zltzsl; it relies on the increment done after the previous page, so
// after page 1 it asks for page 2.
pl(findlist, refreshlayout);
}
});

    }
    
    
     /**
      * The page number is taken from zltzsl inside the thread, and the same adapter and
      * RefreshLayout are reused for the finishing step.
      */
     public void pl(final v7lb.UserAdapter adapter, final RefreshLayout refreshlayout){
          final String user = wj.dqwb("$user.txt");
      gj.xc(new Thread() { 
		@Override public void run() {  
           // The request and parsing happen only when main.network_security() returns false.
           if(main.network_security()== false ){
            final int page=zltzsl;
            // With zltzsl at 3 the address is main.url + "/?u/" + user + "/collection/3.html".
            String url = main.url+"/?u/"+user+"/collection/"+page+".html";
            
            String json = wl.hq(url,null,"utf-8",null,true,"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest"
	,20000,20000,null);
           
            // Every marker used below is written without double quotes, for example <div
            // class=nd_list_1>, so matching depends on the response going through this call with
            // the quote character as its argument.
            json = zf.th(json,"\"","");
            
    try {
    
    String html = zf.qc(json, "<div class=g-view>", null);
    
    String[] 条目 = zf.fg(html,"<div class=nd_list_1>");
    
    	for(int i = 0; i < 条目.length; i++) {
    	
    	    String tq = 条目[i];
        
            String 性别标记 = zf.qc(tq,"<!-- 性别 -->" ," -->");
            String 性别图标 = zf.qc(tq,"<i class=iconfont icon-nan1>" ,"</i>");
            
            String 等级样式 = zf.qc(tq,"<span class=lv group style="  ,">");
            String 等级头衔 = zf.qc(tq, 等级样式+">"	,	"</span>");
            String 等级 = zf.qc(tq, ";>Lv."		,	"</span>");
            String 头像 = zf.qc(tq, "<div href=# class=grids-item>", null);
            String 头像一 =   zf.qc(头像,"data-pjax><img src="	,	"alt=");
            // Each later avatar lookup uses the previous avatar value as its first marker, with
            // "-2>" or "-3>" as the second. The second avatar therefore depends on the first, and
            // the third on the second.
            String 头像段二 = zf.qc(头像, 头像一, "-2>");
            String 头像二 =   zf.qc(头像段二,"data-pjax><img src="	,	"alt=");
            String 头像段三 = zf.qc(头像, 头像二, "-3>"); 
            String 头像三 =   zf.qc(头像段三,"data-pjax><img src="	,	"alt=");
            
            String 性别 ="";
            
            
            
            if(zf.dy(性别图标,null)){性别图标="";}
            if(zf.cz(性别标记,"男")){性别="猛男"+性别图标;} 
            else  if(zf.cz(性别标记,"女")){性别="妹子"+性别图标;} 
            else{性别="未知"+性别图标;} 
         
            String 最新回复1 ="";
            
           
            String 帖子列表 = zf.qc(tq,"<ul class=post_list id=post_list",null);
            
            String[] 帖子筛选 = zf.fg(帖子列表,"<li>");
            
            // The reply summary is built only when the post list holds both the 查看全部 and 条评论</a>
            // markers. Otherwise 最新回复1 stays "".
            if(zf.cz(帖子列表,"data-pjax>查看全部")&&zf.cz(帖子列表,"条评论</a>")){final String 评论数段 = zf.qc(帖子列表,"data-pjax>查看全部","条评论</a>");
            	 final String 评论数 = zf.qc(评论数段,">","</span>");
            	
                  	for(int k = 0; k < 帖子筛选.length; k++) {
                          	
          	
                          	final String 帖子_id = 帖子筛选[k];
      
                          	
           
                           	String 楼回复楼= zf.qc( 帖子_id,"<span style=>"	,	"</span>");
                           	String 回复内容 = zf.qctwkg(zf.qc( 帖子_id,"</a>:"	,	"</li>"));
                              
                                 // A reply is kept only if its name fails the zf.dy test and its
                                 // content does not match "#[". Each kept reply adds "name :
                                 // content" in blue, followed by two <br>.
                                 if(!zf.dy(楼回复楼,null)){
                                       if(!zf.cz(回复内容,"#[")){
                                 最新回复1 +="<font color=\"#0099EE\">"+楼回复楼+"</font> : "+回复内容+"<br><br>";
                              
                             
                                     }    
                                     } 
                          	
                              
                          
                            	}
            // After the replies, the text 查看全部, the count and 条评论 are appended, also in blue.
            最新回复1 +="<font color=\"#0099EE\">";
            最新回复1 +="查看全部";
            最新回复1 +=评论数;
            最新回复1 +="条评论";
		}
    
String 头像地址 = zf.qctwkg(头像一);
String 头像地址2 = zf.qctwkg(头像二);
String 头像地址3 = zf.qctwkg(头像三);

String 图片地址= zf.qc(tq, "src=", "alt=");
图片地址 = zf.qctwkg(图片地址);

//文字主题
String 文字主题 = zf.qc(tq, "<div class=content_img_list>", "<div class=list_footer>");

//视频#MP4-#
文字主题 = zf.qc(文字主题, "data-pjax>", "</span>");
文字主题=zf.th(文字主题,"<span>","");
文字主题 = zf.qctwkg(文字主题);
文字主题=zf.th(文字主题,"#MP4-#","<font color=#E77471>【视频】</font>");




//主题
String 主题_a = zf.qc(tq, "data-pjax style=color:;><span>", "</span></a>");


String 赞数_1 = zf.qc(tq, "<div class=goods style=>", "<div class=post>");

String 赞数_2 = zf.qc(赞数_1, "<i class=icon-yduihao></i> <span id=vote", "</span>");
// 赞数_3 holds the like count taken after ">" in the vote span. When it matches "null" or passes the
// zf.dy test it becomes "0", giving the text "等(0)人点赞".
String 赞数_3 = zf.qc(赞数_2, ">", null);
    
    //点赞
     String[] yidian_1 = zf.fg(赞数_1,".html");
     dzanname="";
    	 
    	  if(!zf.cz(赞数_3,"null")&&!zf.dy(赞数_3,null)){
    	  if(!zf.dy(赞数_1,null)){
                for(int j = 0; j < yidian_1.length; j++) {
                String 点赞人名字 = zf.qc(yidian_1[j],"data-pjax>","</a>");
                // Each name is placed before the earlier ones, so likers A then B make dzanname
                // "B,A,".
                if(!zf.dy(点赞人名字,null)){dzanname=点赞人名字+","+dzanname;}
            }
                }
    	  }else{赞数_3="0";}

String 点赞人赞数 = zf.th(dzanname,"null,","");
            
             
             
    
// The marker is built from main.url, so only thread links on that same base address are picked up.
String 接口码 = zf.qc(tq, "<a href="+main.url+"/?t/", ".html data-pjax>");

String zhaiyao	= zf.qc(tq, "<div class=summary>", "</div>");
     
zhaiyao = zf.qctwkg(zhaiyao);
String navnav = zf.qc(tq, "alt=", ">");
zf.qc(tq, ">ID:", "</span>");

//列表项控件 id 与对应的值
final int[]  ids1	={
     R.id.wbplname6	,R.id.wb5	,R.id.wb10	,R.id.wb11	,R.id.wb12	,-99	,R.id.wb8	,R.id.wb2	,R.id.wb4	,-1	,-2	,-3	,R.id.wb1	,-33	,-34	,-35	,-36	};

		final String[] values1={
	
	   

	"(html)"+最新回复1	, 点赞人赞数 +"等("+ 赞数_3 +")人点赞"	,"LV"+ 等级  ,性别 ,等级头衔,  接口码 ,主题_a ,"(html)"+文字主题 ,zhaiyao	,头像地址	,头像地址2	,头像地址3	, navnav	,	图片地址,	头像地址	,头像地址2	,头像地址3	};


	
// The row is given to the adapter only in the else branch, so an entry whose navnav value passes
// either zf.dy test adds no row.
if(zf.dy(navnav,null)||zf.dy(navnav,"") == true ){ }else{  adapter.j(ids1,values1);}

      } 
      
            // Reached only if no Throwable was thrown while parsing. The catch calls only
            // finishLoadmore(0) and leaves zltzsl unchanged, so the next load-more asks for the
            // same page.
            gj.jmxc(new Runnable() { @Override
      		public void run() { refreshlayout.finishLoadmore(0); refreshlayout.finishRefresh(); 
      		adapter.sx();  zltzsl++;
      		 } });
      		 
      		 }catch(Throwable e){ refreshlayout.finishLoadmore(0);  }
      		 
      		 }  
              
              
              
              
            }});
          
          }
          

	/**
	 * Single listener instance; _$_viewAutomaticSettingEvent attaches it only to tx1.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			handleClick(v);
		}
	};

	
	private void handleClick(View _v) {
		gj.gb();
	}

		/**
		 * Both fields refer to this activity instance.
		 */
		public final wodeshoucang lei = this;
		public final wodeshoucang 类 = this;

		
		private void bindViewEvents() {
			_$_viewAutomaticSettingEvent(this, null);
		}

		@Override
		public void _$_viewAutomaticSettingEvent(Activity act, android.view.View parent) {
		((ImageView) findViewById(act, parent, R.id.tx1)).setOnClickListener(clickListener);
			// Called after tx1's listener is attached.
			__layoutIsLoaded(act, parent);
		}
}
