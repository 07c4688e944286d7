/*
 * Chat screen for one contact. onCreate reads uid, xxuser and xxtx through sj.hqtz, builds an
 * adapter on the v7lb1 list with the liaotianlist row class, then calls lt. lt passes a history
 * URL and a uid/start_li body to wl.hq inside a Thread given to gj.xc, wraps the reply as a JSON
 * object and adds one row per entry. Sending passes the typed text to another URL, and on a reply
 * containing 发送成功 (sent successfully) it calls lbspq.sc and runs lt again.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class liaotian extends iActivity {

    public static iActivity aty;

    public v7lb v7lb;

    public v7lb.UserAdapter lbspq;

    /**
     * lba and lbb are static, so every instance shares them. lt rebuilds both for each message
     * just before lbspq.j, and the two must keep the same length because entries are matched by
     * position.
     */
    public static int[] lba;

    public static Object[] lbb;

    /**
     * Static, so the value outlives any one instance; onCreate sets it back to "true" each time
     * the screen is created.
     */
    public static String tzh = "true";

    /**
     * xxuser, xxtx and uid stay null until onCreate fills them from sj.hqtz, and lt and its rows
     * read them, so lt must run only after that.
     */
    public Object xxuser = null;

    public Object xxtx = null;

    public Object uid = null;

    private View.OnClickListener sendClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onSendClick(v);
        }
    };

    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onBackClick(v);
        }
    };

    public final liaotian lei = this;
    public final liaotian 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liaotian);

        bindEvents();
        int ztl=xt.pm().ztl;
        xt.pm().ztl("#00ffffff", 1);
        tzh = "true";
        st.xdbj(R.id.xdbj3);
        uid = sj.hqtz("uid");
        xxuser = sj.hqtz("xxuser");
        xxtx = sj.hqtz("xxtx");
        // The file name is built from uid, so the 0 value is tied to this contact's id each time
        // the screen opens.
        wj.xrwb("$lkxxx"+uid+".txt", "0");
        st.wb(R.id.wb2).zf(xxuser);
        v7lb = st.v7lb(R.id.v7lb1);
        lbspq = v7lb.v7lbspq(liaotianlist.class, R.layout.liaotianlist);
        lt(lbspq);
      }

    public void lt(final v7lb.UserAdapter adapter) {
        this.lbspq = adapter;
        final String wduser = wj.dqwb("$user.txt");
        // start_li is always 0 here, so every call to lt asks for history from the same starting
        // value.
        final String[] body = {
            "uid=" + uid , 
            "start_li=0"
        };
        final String url = main.url + "/Friend/get_old_chat.html/multipart/form-data";
        gj.xc(new Thread(){
                @Override
                public void run() {
                    if(main.network_security()){return;};
                    try{
                        // The reply is placed after {"userlist": and a closing } is appended
                        // before parsing. For example, a reply [{...}] becomes
                        // {"userlist":[{...}]}.
                        String html = "{\"userlist\":"+wl.hq(url, body, "utf-8", null, true);
                        String jsonhs = zf.th(html, "\"}]\"}", "}]}");
                        //同过刚才跟换的jsonhs 定义对象
                        zf.json parser = zf.json(jsonhs + "}");
                        JSONArray userarr = parser.dxlb(parser.json, "userlist");
                        int userarrlength = parser.cd(userarr);
                        // Entries are read from the last index down to 0, so with three entries
                        // rows are added for indices 2, 1, 0, in reverse array order.
                        while (userarrlength>0) {
                            userarrlength--;
                            JSONObject userlist = parser.dx(userarr, userarrlength );
                            gj.sc(userlist);
                            //ID
                            Object uid2 = parser.hq(userlist, "uid2");
                            //消息
                            Object content = parser.hq(userlist, "content");
                            //时间
                            parser.hq(userlist, "time");
                            String cleanContent = zf.th(content, "\"", "");


                            String wzpl = zf.qc(cleanContent, "评论了你的回复 <a href=" + main.url + "/?t/post/", ".html target=_blank>");
                            String wz = zf.qc(cleanContent, "<a href=" + main.url + "/?t/post/", ".html target=_blank>");
                            String wztz = zf.qc(cleanContent, main.url + "/?t/", ".html");
                            String xihquan = zf.qc(cleanContent, "在评论 <a href=" + main.url + "/?t/post/", ".html target=_blank>");
                           
                            // message starts from the raw content rather than cleanContent, turns
                            // each #MP4-# into the 【视频】 (video) label and gets the (html) prefix.
                            String message = "(html)" + zf.th(content, "#MP4-#", "<font color=#E77471>【视频】</font>");
                            // When neither zf.dy(uid, uid2) nor zf.dy(uid2, "0") holds, the row
                            // fills wb2, wb1 and tx1 with message, wduser and "$user.png" (9
                            // paired entries). Otherwise it fills wb4, wb3 and tx2 with message,
                            // xxuser and xxtx (10 paired entries).
                            if(!zf.dy(uid, uid2) && !zf.dy(uid2, "0")){
                                lba = new int[]{
                                       -96,-11,-66,-10,-12,-3,R.id.wb2,R.id.wb1,R.id.tx1 
                                }; 
                                lbb = new Object[]{wz, message, xihquan, wzpl, wztz, "空", message, wduser, "$user.png"};
                            }
                            else{
                                lba = new int[]{
                                       -96, -52 ,-11,-66,-10,-12,-2,R.id.wb4,R.id.wb3,R.id.tx2
                                }; 
                                lbb = new Object[]{wz, xxuser, message, xihquan, wzpl, wztz, "空", message, xxuser, xxtx};
                            }
                            lbspq.j(lba,lbb);
                              
                        }

                        // Posted once after all entries are added: lbspq.sx is called, then the
                        // list smoothly scrolls to the position v7lb.lbxmzs() returns.
                        gj.jmxc(new Runnable(){
                                public void run(){
                                    lbspq.sx();
                                    int lbxmzs = v7lb.lbxmzs();
                                    v7lb.st.smoothScrollToPosition(lbxmzs);
                                }

                            });

                    }
                    catch(Throwable e){
                        // a failed load leaves the list unchanged
                    }
                };
            });
    }
    
    private void onBackClick(View v) {
        gj.gb();
    }

    private void onSendClick(View v) {
        // sid comes from the same uid key that onCreate reads. Newlines in the typed text become
        // <br> before it goes into the content field.
        String sid = sj.hqtz("uid");
        xt.ycxnjp();
        String text = st.bjk(R.id.bjk1).zf();
        text = zf.th(text, "\n", "<br>");
        final String[] body = {
            "uid=" + sid , 
            "content=" + text
        };
        final String url = main.url + "/Friend/send_chat.html/multipart/form-data";
        gj.xc(new Thread(){
                @Override
                public void run() {
                    if(main.network_security()){return;};

                    String html = wl.hq(url, body, "utf-8", null, true);
                    zf.json parser = zf.json(html);
                    JSONObject result = parser.json;
                    parser.hq(result , "text");
                    // Success is decided only by zf.cz on the parsed object with 发送成功 (sent
                    // successfully). Any other reply posts 消息发送失败咯 (message sending failed).
                    if(zf.cz(result, "发送成功")){
                        gj.jmxc(new Runnable(){
                                public void run(){

                                    // lbspq.sc runs before lt(lbspq) reloads the conversation from
                                    // start_li 0, and the input box is emptied in between.
                                    lbspq.sc();
                                    st.bjk(R.id.bjk1).zf("");
                                    lt(lbspq);

                                }

                            });
                    }
                    else {
                        gj.jmxc(new Runnable(){
                                public void run(){
                                    gj.ts("消息发送失败咯");
                                }

                            });
                    }

                };
            });
    }

    private void bindEvents() {
    _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _activity,View _view) {
      // tx1 serves as the back button that calls gj.gb, and the xxbj2 layout serves as the send
      // button.
      ImageView tx1 = (ImageView) findViewById(_activity,_view,R.id.tx1);
      tx1.setOnClickListener(backClickListener);
      LinearLayout xxbj2 = (LinearLayout) findViewById(_activity,_view,R.id.xxbj2);
      xxbj2.setOnClickListener(sendClickListener);
      __layoutIsLoaded(_activity,_view);
    }

}
