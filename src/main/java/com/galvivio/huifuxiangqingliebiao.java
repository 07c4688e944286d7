package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

/**
 * Reply list row. Tapping the avatar opens a profile, tapping the row opens a reply dialog, and a
 * long press copies the comment text.
 */
public class huifuxiangqingliebiao extends iActivity {
 private View.OnLongClickListener commentLongClickListener = new View.OnLongClickListener(){
 
  @Override
   public boolean onLongClick(View view) { 
 	return onCommentLongClick(view); 
 }};
 private View.OnClickListener commentClickListener = new View.OnClickListener(){
 
  @Override
   public void onClick(View view) { 
 	      onReplyClick(view); 
 }};
 private View.OnClickListener avatarClickListener = new View.OnClickListener(){
 
  @Override
   public void onClick(View view) { 
 	       onAvatarClick(view); 
 }};
public final huifuxiangqingliebiao lei = this;
public final huifuxiangqingliebiao 类 = this;

@Override
public void onCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
setContentView(R.layout.huifuxiangqingliebiao);
  bindViewEvents(); //加载视图回调
}
/**
 * Sets index.user from the wb1 text before switching to chakanziliao, the same hand-off that
 * img.hqd uses.
 */
private void onAvatarClick(View view){
View lb = sj.lb(view).lbxmst();
String cnr = st.wb(lb,R.id.wb1).zf();
index.user=cnr;
gj.tz("chakanziliao");}
/**
 * pid is read when the row is tapped and captured by the send listener, so the reply posts under
 * that pid.
 */
private void onReplyClick(View view){
sj.lb(view);
final String pid = sj.hqtz("pid");
gj.sc(pid);
final String cnr = st.wb(view,R.id.wb1).zf();
// The dialog depends on liaotian.tzh being exactly "true". If it is, the hftcxq layout is shown
// through xxbj; otherwise the tc_str layout is inflated with tzxq.aty.
if(zf.dy(liaotian.tzh,"true"))
{
final xxbj xxbj = st.xxbj();
xxbj.jm(new Class[]{hftcxq.class},new int[]{R.layout.hftcxq});
DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener(){
public void onClick(DialogInterface dialog, int which){
String input = st.bjk(xxbj,R.id.bjk1).zf();
// Line breaks become <br>, and a green "回复［@name］:" header is put in front before posting.
String text = zf.th(input, "\n", "<br>");
String content = "<font color=\"#008000\">回复［@"+cnr+"］:</font>"+text;
String url = main.url+"/?post/post_post.html";
final String[] post = new String[]
{
"pid="+pid,"content="+content
};	
 // The post runs on a separate thread. The input box is cleared only after the response parses and
 // its info is shown; any throw shows "请稍候在试" instead.
 gj.xc(new Thread(){
 public void run(){
	 if(!main.network_security()){
	 String json = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
	 try{

	 zf.json zfjsonzf = zf.json(json);
	Object msg = zfjsonzf.hq(zfjsonzf.json, "info");
	 gj.jmxc(new Runnable(){
	 public void run(){
	gj.ts(msg);
	st.bjk(R.id.bjk1).zf("");
	 }});
	 }catch(Throwable tts){
		 gj.ts("请稍候在试");
		 }
	 }
 }});
 }};
DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener(){
public void onClick(DialogInterface dialog, int which){
}};
st.tc(null, "回复:"+cnr, xxbj,"回复", "取消", confirmListener, cancelListener);
}else{
	String css = "回复:"+cnr;
View tc_view = View.inflate(tzxq.aty,R.layout.tc_str,null);//加载录入布局
DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener(){
public void onClick(DialogInterface dialog, int which){
String input = st.bjk(tc_view,R.id.bjk1).zf();
String text = zf.th(input, "\n", "<br>");
String content = "<font color=\"#008000\">回复［@"+cnr+"］:</font>"+text;
String url = main.url+"/?post/post_post.html";
final String[] post = new String[]
{
"pid="+pid,"content="+content
};	
 gj.xc(new Thread(){
 public void run(){
	 if(!main.network_security()){
	 String json = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000,20000,null);
	 try{

	 zf.json zfjsonzf = zf.json(json);
	Object msg = zfjsonzf.hq(zfjsonzf.json, "info");
	 gj.jmxc(new Runnable(){
	 public void run(){
	gj.ts(msg);
	st.bjk(R.id.bjk1).zf("");
	 }});
	 }catch(Throwable tts){
		 gj.ts("请稍候在试");
		 }
	 }
 }});
 }};
DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener(){
public void onClick(DialogInterface dialog, int which){
}};
AlertDialog dialog = st.tc(null, css, tc_view,"回复", "取消",confirmListener,cancelListener);
st.bjk(tc_view,R.id.bjk1).tszf("请填写回复内容");
// The dialog cannot be dismissed with back or an outside touch, only with its two buttons.
dialog.setCancelable(false);
dialog.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
}}
/**
 * Returning false leaves the long press unconsumed, so Android also delivers the row click
 * afterwards and the reply dialog opens after the copy.
 */
private boolean onCommentLongClick(View view){
wb wb3 = st.wb(view,R.id.wb3);
xt.jqbxr(wb3.zf());
gj.ts("评论内容已复制");
return false;}
private void bindViewEvents() {
    _$_viewAutomaticSettingEvent(this, null);
}

@Override
public void _$_viewAutomaticSettingEvent(Activity mActivity, View rootView) {
  ((ImageView)findViewById(mActivity,rootView,R.id.tx1)).setOnClickListener(avatarClickListener);
  LinearLayout msw=(LinearLayout)findViewById(mActivity,rootView,R.id.huifuxiangqingliebiao_v);
msw.setOnClickListener(commentClickListener);
msw.setOnLongClickListener(commentLongClickListener);
  __layoutIsLoaded(mActivity,rootView);
}
}
