/*
 * Turns one board's digest page into list rows. loaddata hands gj.xc a Thread that checks
 * main.network_security and passes a URL built from main.url and index.bankid to wl.hq. It cuts
 * the page at each <div class=nd_list_1> marker and pulls text fields out of each chunk with zf.qc
 * marker pairs. It then adds a row to the given adapter for each kept chunk that has a name. UI
 * work is posted through Runnables given to gj.jmxc, and both the success and the failure path
 * clear the shared flag bkxq.listd and switch bkxq.xlsxkj off when kg() reports true.
 */
package com.galvivio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;

public class jinghuafangfa extends iClass {
  
  /**
   * Both lei and the 类 field below hold a reference to this same instance.
   */
  public final jinghuafangfa lei = this;
  
  /**
   * Passes appInfo straight to the iClass constructor and does no other setup.
   */
  public jinghuafangfa(AppInfo appInfo) {
    super(appInfo);
  }
  
  public final jinghuafangfa 类 = this;
  
  /**
   * The adapter is used both inside the Thread (adapter.j per row) and inside the gj.jmxc Runnable
   * (adapter.sx), which is why it is declared final for the anonymous classes to capture.
   */
  public void loaddata(final v7lb.UserAdapter adapter){
                                                   gj.xc(new Thread(){
                                                    @Override
                                                    public void run() { 
                                                      // A true result ends the run before any request is
                                                      // made, so no row is added, no Runnable is posted
                                                      // and bkxq.listd keeps whatever value it had.
                                                      if(main.network_security()){return;};
                                                      try{
                                                        // Example: with index.bankid 7 the URL is main.url
                                                        // followed by /?plugins/digest/7.html.
                                                        String url =  main.url+"/?plugins/digest/"+index.bankid+".html";
                                                        // Any Throwable from here through the row loop lands
                                                        // in the catch block at the end instead of reaching
                                                        // the Thread.
                                                        String html=wl.hq(url,null,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
                                                        // The markers used further down are written without
                                                        // double quotes, for example <div class=nd_list_1>,
                                                        // and are applied to cleaned, while the check on the
                                                        // next line still looks at html.
                                                        String cleaned=zf.th(html, "\"", "");
                                                        // This branch only posts the 加载失败 (load failed)
                                                        // message and does not return, so the lines below
                                                        // still run with the same html.
                                                        if(zf.dy(html,null)){
                                                          gj.jmxc(new Runnable(){
                                                                  public void run(){
                                                                    gj.ts("加载失败");
                                                                  }
                                                                });
                                                        
                                                        };
                                                        // Only text from the <!-- 列表 --> (list) marker on is
                                                        // searched, and each element of ge from the split
                                                        // below is handled as one item chunk ht.
                                                        String lbhtml=zf.qc(cleaned,"<!-- 列表 -->",null);
                                                        String[] ge=zf.fg(lbhtml,"<div class=nd_list_1>");
                                                        for(String ht:ge){
                                                          // Chunks for which zf.cz(ht, "iconfont
                                                          // icon-daishenhe") is true produce no row at all.
                                                          if(!zf.cz(ht,"iconfont icon-daishenhe")){
                                                          String xinbie=zf.qc(ht,"<!-- 性别 -->"," -->");
                                                          String genderIcon=zf.qc(ht,"<i class=iconfont icon-nan1>","</i>");
                                                          String dengjidiv=zf.qc(ht,"<span class=lv group style=",">");
                                                          String xrwbk=zf.qc(dengjidiv,"background:",";box-shadow");
                                                          // The start marker here is the whole dengjidiv value
                                                          // plus >, so dengjics depends on dengjidiv from two
                                                          // lines up, as xrwbk does.
                                                          String dengjics=zf.qc(ht, dengjidiv+">", "</span>");
                                                          String dengji=zf.qc(ht,";>Lv.","</span>");
                                                          String tgdengjidiv=zf.qc(ht,"<span class=lv style=color:",null);
                                                          String dengjiys=zf.qc(tgdengjidiv,"background:",";border");
                                                          dengjiys=zf.qctwkg(dengjiys);
                                                          
                                                          String threadContent=zf.qc(ht,"<div class=thread_content style=box-shadow: none;>",null);
                                                          String img1=zf.qc(threadContent,"data-original=","alt=");
                                                          // The images are found as a chain: afterImg1 starts
                                                          // at the img1 text and ends at -2 >, img2 comes from
                                                          // it, then afterImg2 starts at the img2 text and
                                                          // ends at -3 > before img3 is taken.
                                                          String afterImg1=zf.qc(threadContent, img1,"-2 >");
                                                          String img2=zf.qc(afterImg1,"data-original=","alt=");
                                                          String afterImg2=zf.qc(threadContent, img2,"-3 >");
                                                          String img3=zf.qc(afterImg2,"data-original=","alt=");
                                                          String tzh=zf.qc(ht,"<img class=tuzhang src="," alt=>");
                                                          tzh=zf.qctwkg(tzh);
                                                          // Java concatenation writes a null reference as the
                                                          // text null, so genderIcon is reset to an empty
                                                          // string when zf.dy(genderIcon, null) holds, before
                                                          // it is appended to the gender label.
                                                          if(zf.dy(genderIcon,null)){
                                                            genderIcon="";
                                                          }
//男女
                                                          if(zf.cz(xinbie,"男")){
                                                          // Example: a note containing 男 becomes 猛男 plus the
                                                          // icon text, one containing 女 becomes 妹子 plus the
                                                          // icon text, and anything else becomes 未知 (unknown)
                                                          // plus the icon text. 男 is tested first.
                                                          xinbie="猛男"+genderIcon;                 
                                                          }else if(zf.cz(xinbie,"女")){
                                                            xinbie="妹子"+genderIcon;
                                                          }else{ xinbie="未知"+genderIcon;
                                                          };
                                                          
                                                          img1=zf.qctwkg(img1);
                                                          img2=zf.qctwkg(img2);
                                                          img3=zf.qctwkg(img3);
                                                    
                                                            //取内容
                                                            String lznr=zf.qc(ht,"src=","alt=");
                                                            lznr=zf.qctwkg(lznr);
                                                            String tpls=zf.qc(ht,"<div class=content_img_list>","<div class=list_footer>");
                                                            String spsrc=zf.qc(tpls,"data-pjax>","</span>");
                                                            spsrc=zf.th(spsrc,"<span>","");
                                                            spsrc=zf.qctwkg(spsrc);
                                                            // Each #MP4-# tag becomes a <font color=#E77471>
                                                            // label reading 【视频】 (video), which is why the row
                                                            // later gets this value with an (html) prefix.
                                                            spsrc=zf.th(spsrc,"#MP4-#","<font color=#E77471>【视频】</font>");
                                                            
                                                            String replies=zf.qc(ht,"<i class=icon-huifu1></i> ","回复</span>");
                                                            String visits=zf.qc(ht,"<i class=iconfont icon-yduizuji></i> ","人踩过</span>");          
                                                            String txid=zf.qc(ht,"data-pjax style=color:;><span>","</span></a>"); 
                                                            String likes=zf.qc(ht,"<i class=icon-zansel></i> <p>","</p><span>");
                                                            
                                                            // Only an empty likes string is replaced by 0.
                                                            // Replies is normalised on the next line because it
                                                            // is read as a number below.
                                                            if(zf.dy(likes,"")){likes="0";};
                                                            replies=String.valueOf(sj.zh(replies).zint());
                                                            String ItemBackgroundImg="@null";
                                                            // Reply count picks the row image: more than 200
                                                            // gives the hot image and less than 1 gives the new
                                                            // image, anything else keeps @null. For example, 250
                                                            // gives hot, 0 gives new and 50 gives @null.
                                                            if(Double.parseDouble(replies)>200){
                                                              ItemBackgroundImg="@ic_game_center_hot.png";
                                                            }
                                                            if(Double.parseDouble(replies)<1){
                                                              ItemBackgroundImg="@ic_game_center_new.png";
                                                            }
                                                         String zandeuser=zf.qc(ht,"<!-- 点赞用户列表 -->","<!-- 点赞用户列表 -->");
                                                          String wz=zf.qc(ht,"<a href="+main.url+"/?t/",".html data-pjax>");
                                                          String jj=zf.qc(ht,"<div class=summary>","</div>");
                                                          jj=zf.qctwkg(jj);
                                                          // hznc is taken between the first alt= and the next
                                                          // > in the chunk, and it alone decides below whether
                                                          // the chunk becomes a row.
                                                          String hznc=zf.qc(ht,"alt=",">");
                                                           String uid=zf.qc(ht,">ID:","</span>");
                                                          xrwbk=zf.qctwkg(xrwbk);
                                                          
                                                          // only items with a user name are added
                                                          if(!zf.dy(hznc,null)&&!zf.dy(hznc,"")){
                                                          // The two arrays are matched by position and hold 24
                                                          // entries each, so any change must keep them
                                                          // aligned. R.id.tx10 gets ItemBackgroundImg,
                                                          // R.id.wb10 gets LV plus the level and R.id.wb1 gets
                                                          // hznc. img1 to img3 appear twice, at the -1/-2/-3
                                                          // and the -34/-35/-36 slots.
                                                          adapter.j(
                                                          new int[]{
                                                            8848,-616,R.id.tx10,   -1888, -110,R.id.tx8,     R.id.wb10,R.id.wb11,R.id.wb12,  -99,R.id.wb8,R.id.wb5,R.id.wb6,R.id.wb7,R.id.wb2,R.id.wb4,-1,-2,-3,R.id.wb1,-33,-34,-35,-36
                                                          },
                                                          new String[]{
                                                         zandeuser  ,dengjiys  ,ItemBackgroundImg    ,  xrwbk        ,  tzh       ,  tzh        ,   "LV"+dengji,xinbie   ,dengjics,   wz,   txid,visits,replies,likes, "(html)"+spsrc,   jj,img1,img2,img3,hznc,lznr,img1,img2,img3
                                                            }
                                                            );
                                                          }
                                                          
                                                        }
                                                        };
                                                        
                                                        gj.jmxc(new Runnable(){
                                                                public void run(){
                                                                  // This Runnable is posted only after every chunk is
                                                                  // handled. bkxq.paeb is increased on this path alone
                                                                  // and never in the catch path, while listd and the
                                                                  // xlsxkj switch are reset on both.
                                                                  bkxq.paeb++;
                                                                  st.xxbj(R.id.xxbjjz).kjd("8");  
                                                                  st.jdt(R.id.jdt1).kjd("8");
                                                                  adapter.sx();
                                                                  
                                                                  bkxq.listd=false;
                                                                 
                                                                  if (bkxq.xlsxkj.kg()) {
                                                                    bkxq.xlsxkj.kg(false);}
                                                                }
                                                              });
                                                      }catch(Throwable e){
                                                        // A Throwable from the request or from any chunk
                                                        // lands here. Rows already passed to adapter.j are
                                                        // not taken out, adapter.sx is not called, and
                                                        // xxbjjz does not get the kjd("8") call the success
                                                        // path makes.
                                                        gj.jmxc(new Runnable(){
                                                                public void run(){
                                                                  gj.ts("加载失败");
                                                                  st.jdt(R.id.jdt1).kjd("8");
                                                                  bkxq.listd=false;
                                                                  
                                                                  if (bkxq.xlsxkj.kg()) {
                                                                    bkxq.xlsxkj.kg(false);}
                                                                }
                                                              });
                                                        
                                                      };
                                                    };
                                                    });
};
       


}
