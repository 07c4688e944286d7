/*
 * Loads one page of list entries into a v7lb.UserAdapter on a Thread handed to gj.xc, deriving
 * text and image fields for each entry from the string wl.hq returns for the page url. The
 * one-argument loaddata builds the url from main.url, index.bankid and bkxq.paec, and supplies a
 * callback that increments bkxq.paec and sets bkxq.liste to false, so the shared page counter
 * moves forward. The after callback is queued through gj.jmxc on both the normal path and the
 * Throwable path, but nothing is run when main.network_security() returns true.
 */
package com.galvivio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;

public class huifufangfa extends iClass {
public final huifufangfa lei = this;
public final huifufangfa 类 = this;

/**
 * With bkxq.paec at 3 the url ends in "/btime/3.html", and once after runs paec becomes 4.
 */
public void loaddata(final v7lb.UserAdapter adapter){
	loaddata(adapter, main.url+"/?f/"+index.bankid+"/btime/"+bkxq.paec+".html", new Runnable(){public void run(){bkxq.paec+=1;bkxq.liste=false;}});
}
public void loaddata(final v7lb.UserAdapter adapter, final String url, final Runnable after){
	gj.xc(new Thread(){
			public void run(){
			if(!main.network_security()){
				try{
					String html = wl.hq(url,null,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
					// Double quotes are removed so the markers below can be written without them,
					// such as "<div class=nd_list_1>".
					String cleaned = zf.th(html ,"\"","");
					if(zf.dy(html,null)){
						gj.jmxc(new Runnable(){
						public void run(){
							gj.ts("加载失败");
						}});
					}
					String listHtml = zf.qc(cleaned, "<!-- 列表 -->", null);
					String[] items = zf.fg(listHtml, "<div class=nd_list_1>");
					for(final String nrjd:items) if(!zf.cz(nrjd, "iconfont icon-daishenhe")){
						String xb = zf.qc(nrjd, "<!-- 性别 -->"," -->");
						String xgname = zf.qc(nrjd, "<i class=iconfont icon-nan1>","</i>");
						//等级标签样式
						String levzl = zf.qc(nrjd, "<span class=lv group style=",">");
						String levzl1 = zf.qc(levzl, "background:",";box-shadow");
						String levzl2 = zf.qc(nrjd, levzl+">", "</span>");
						String levzl3 = zf.qc(nrjd, ";>Lv.", "</span>");
						//这3个是等级
						String jb = zf.qc(nrjd, "<span class=lv style=color:", null);
						String jb1 = zf.qc(jb, "background:", ";border");
						String jb2 = zf.qctwkg(jb1);
						//下面抓取图片
						String post_content = zf.qc(nrjd, "<div class=thread_content style=box-shadow: none;>", null);
						// The second and third images are looked up in text chosen using the
						// previous image's value together with the "-2 >" and "-3 >" markers.
						String tu1 = zf.qc(post_content, "data-original=","alt=");
						String tu1s = zf.qc(post_content, tu1, "-2 >");
						String tu2 = zf.qc(tu1s, "data-original=","alt=");
						String tu2s = zf.qc(post_content, tu2, "-3 >");
						String tu3 = zf.qc(tu2s, "data-original=","alt=");
						String tuzhang = zf.qc(nrjd, "<img class=tuzhang src="," alt=>");
						String tuzhang2=zf.qctwkg(tuzhang);

						if(zf.dy(xgname,null)) xgname="";
						String xvbie = "";
						if(zf.cz(xb, "男")){
							xvbie="猛男"+xgname;
						}else if(zf.cz(xb, "女")){
							xvbie="妹子"+xgname;
						}else{
							xvbie="未知"+xgname;}

						String tu1Url = zf.qctwkg(tu1);
						String tu2Url = zf.qctwkg(tu2);
						String tu3Url = zf.qctwkg(tu3);
						String txUrl = zf.qc(nrjd, "src=", "alt=");
						String tx = zf.qctwkg(txUrl);
						String wangyou = zf.qc(nrjd, "<div class=content_img_list>","<div class=list_footer>");
						String wangyou0 = zf.qc(wangyou, "data-pjax>", "</span>");
						String wangyou1 = zf.th(wangyou0, "<span>", "");
						String title = zf.qctwkg(wangyou1);
						String titleHtml = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");
						String hf = zf.qc(nrjd, "<i class=icon-huifu1></i> ", "回复</span>");
						String lookstr = zf.qc(nrjd, "<i class=iconfont icon-yduizuji></i> ", "人踩过</span>");
						String people = zf.qc(nrjd, "data-pjax style=color:;><span>", "</span></a>");
						String likes = zf.qc(nrjd, "<i class=icon-zansel></i> <p>", "</p><span>");
						if(zf.dy(likes, "")) likes ="0";

						String hfs = String.valueOf(sj.zh(hf).zint());
						String sfre = "@null";
						// Both checks run on the reply count: 250 gives the hot icon, 0 gives the
						// new icon, and 50 keeps "@null".
						if(Double.parseDouble(hfs)>200) sfre="@ic_game_center_hot.png";
						if(Double.parseDouble(hfs)<1) sfre="@ic_game_center_new.png";
						String zpzh = zf.qc(nrjd, "<!-- 点赞用户列表 -->", "<!-- 点赞用户列表 -->");
						String tidqu = zf.qc(nrjd, "<a href="+main.url+"/?t/",".html data-pjax>");
						String contentstr = zf.qc(nrjd, "<div class=summary>","</div>");
						String content = zf.qctwkg(contentstr);
						String bssj=zf.qc(nrjd, "alt=",">");
						zf.qc(nrjd, ">ID:","</span>");
						String levzl1s=zf.qctwkg(levzl1);
						// Entries with an empty bssj are not added; the 24 ids and 24 strings are
						// paired by position, so any change must keep both arrays aligned.
						if(!zf.dy(bssj,null) && !zf.dy(bssj,""))
							adapter.j(new int[]{8848,-616,R.id.tx10,-1888,-110,R.id.tx8,R.id.wb10,R.id.wb11,R.id.wb12,-99,R.id.wb8,R.id.wb5,R.id.wb6,R.id.wb7,R.id.wb2,R.id.wb4,-1,-2,-3,R.id.wb1,-33,-34,-35,-36},new String[]{zpzh,jb2,sfre,levzl1s
								,tuzhang2,tuzhang2,"LV"+levzl3,xvbie,levzl2,tidqu,people,lookstr,hfs,likes,"(html)"+titleHtml,content,tu1Url,tu2Url,tu3Url,bssj,tx,tu1Url,tu2Url,tu3Url});
						
						}

					gj.jmxc(new Runnable(){
					public void run(){
						after.run();
						st.xxbj(R.id.xxbjjz).kjd("8");
						st.jdt(R.id.jdt1).kjd("8");
						adapter.sx();

						}});


					}catch(Throwable ex){
						// On any Throwable, after still runs and jdt1 gets kjd("8"), but
						// adapter.sx() is not called and the xxbjjz view is not touched.
						gj.jmxc(new Runnable(){
						public void run(){
							after.run();
							st.jdt(R.id.jdt1).kjd("8");
							}});
						}}}});
	}
public huifufangfa(AppInfo info){
		super(info);
}

}
