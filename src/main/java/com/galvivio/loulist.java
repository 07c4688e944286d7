/*
 * Binds one list row showing a comment (author, avatar, text and images) and runs the actions a
 * user can take on that row. _$_viewAutomaticSettingEvent attaches the shared listener fields to
 * the row's views, then calls __layoutIsLoaded to fill them. That method also stores the host
 * activity in tzxq.aty, which the reply dialog later inflates with, so a row must be bound before
 * its reply action runs. Delete and reply both need main.sfdl to match "s", then do their network
 * work in a thread started by gj.xc and report through gj.jmxc.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ts.ts_2;

public  class loulist  extends iActivity {
   /**
    * Each listener field is created once per activity and shared by every bound row, so a handler
    * finds its row only through the clicked View.
    */
   private View.OnLongClickListener replyLongClickListener = new View.OnLongClickListener() { 
		@Override
		public boolean onLongClick(View v) {
			return onReplyLongClick(v);
		}
	};
   private View.OnClickListener replyClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View v) {
			onReplyClick(v);
		}
	};
   private View.OnClickListener postDetailClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View v) {
			onPostDetailClick(v);
		}
	};
   private View.OnClickListener avatarClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View v) {
			onAvatarClick(v);
		}
	};
   private View.OnClickListener deleteClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View v) {
			onDeleteClick(v);
		}
	};
   private View.OnClickListener viewProfileClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View v) {
			onViewProfileClick(v);
		}
	};
 /**
  * Both fields point back to this same instance.
  */
 public final loulist lei = this;
public final loulist 类 = this;
  
   
   @Override
   public void __layoutIsLoaded(Activity activity_,View view) {
		tzxq.aty=(iActivity) activity_;
		sj.lb st1=sj.lb(view);
		Object headImage=st1.lbcfsj(-2);
		// The value from index -2 is handed to the tx1 image.
		st.tx(view, R.id.tx1).tx(headImage);
		st.wb(view, R.id.plname1);
		st.wb(view, R.id.plname2);
		st.kp(view, R.id.kp6);
		st.wb(view, R.id.xbnl);
		st.wb(view, R.id.yhsf);
		st.xdbj(view, R.id.xdbj2);
		st1.lbcfsj(-999);
		st.xxbj(view, R.id.xxbj8);
		Object img=st1.lbcfsj(-521);
		// A null or empty value from index -521 gives tx2 visibility "8" and leaves it unloaded;
		// anything else goes to Glide and gets "0".
		if((zf.dy(img,null))||(zf.dy(img,"")))
		{
			st.tx(view, R.id.tx2).kjd("8");
		}else
		{
			ImageView imageView = (ImageView)view.findViewById(R.id.tx2);
			Glide.with(activity_).load(img).into(imageView);
			st.tx(view, R.id.tx2).kjd("0");
		}
		wb pnnr=st.wb(view, R.id.pnnr);
		// Span building runs only after the zf.cz check for "#[", so plain text skips the regex
		// pass.
		if(zf.cz(pnnr.zf(),"#["))
		{
			// 把#[名称]#替换成同名mipmap图片
			SpannableString ss = new SpannableString(pnnr.zf());
			// The lazy *? makes "#[a]# and #[b]#" give two separate matches, not one spanning
			// both.
			Pattern pattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
			Matcher matcher = pattern.matcher(pnnr.zf());
			while (matcher.find()) {
				String matchStr = matcher.group(0);// 得到#[名称]#形式的匹配
				String s = zf.qc(matchStr,"#[","]#");// 取出#[与]#之间的名称
				int id_ = activity_.getResources().getIdentifier(s, "mipmap", activity_.getPackageName());
				Bitmap bitmap = BitmapFactory.decodeResource(activity_.getResources(),id_);
				// A name with no decodable mipmap leaves bitmap null, so that token stays as plain
				// text and the loop moves to the next match.
				if (bitmap == null) {
					continue;
				}
				int pngViewWidth = bitmap.getWidth();
        		int pngViewHeight = bitmap.getHeight();
				Matrix matrix = new Matrix();
				int gb_w = 55;
				int gb_h = 55;
        		// Each emoji is scaled to a fixed 55x55, whatever its source size; a 110x110
        		// mipmap gets factors 0.5 and 0.5.
        		matrix.postScale((float)gb_w/(float)pngViewWidth, (float)gb_h/(float)pngViewHeight);
        		bitmap = Bitmap.createBitmap(bitmap, 0, 0, pngViewWidth, pngViewHeight, matrix, true);
				ImageSpan imgSpan = new ImageSpan(activity_,bitmap);
				// Group 1 covers the whole #[name]# token, so the image replaces the markers along
				// with the name.
				ss.setSpan(imgSpan, matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			pnnr.st.setText(ss);
			}
	}
	private void onViewProfileClick(View v) {
		// The name comes from wb1 inside the view that lbxmst returns, not from the clicked view
		// itself.
		View xxbj2 = sj.lb(v).lbxmst();
		index.user= st.wb(xxbj2,R.id.wb1).zf();
		gj.tz("chakanziliao");
	}
			private void onDeleteClick(View v) {
		try{
			sj.lb lb = sj.lb(v);
			Object post_id=lb.lbcfsj(-66);
			Object user = lb.lbcfsj(-4);
			// When the zf.dy check of main.sfdl against "s" fails, a not-logged-in toast is shown
			// and nothing else runs.
			Object wd = main.sfdl;
			if (!zf.dy(wd,"s")) {
				gj.ts("Failure NO 未登录 ！");
				return;
			}
			// Content in $wdgid.txt that is not an integer throws here, and the outer catch shows
			// "删除失败".
			int wdgid2 = Integer.parseInt(wj.dqwb("$wdgid.txt"));
			String wdmc = wj.dqwb("$user.txt");
			// Deleting is allowed when the row's index -4 value matches $user.txt or the group id
			// is 1; any other case shows an error through gj.jmxc and returns.
			if (zf.dy(user,wdmc) || wdgid2 == 1) { 
			} else {
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							ts_2.error("您没有权限操作");
						}
					});
				return;
			}

			// Any failure while building the dialog is swallowed here without a message.
			try {
				String[] canshu = {"id=" + post_id};
				String urls = main.url + "/?s=post/del";
				st.tc(null,
					"评论管理", "是否删除评论?",
					"确定删除", "取消",
					new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface p1, int p2) {
							gj.xc(new Thread(){
									@Override
									public void run() {
										// The request goes out only when main.network_security()
										// is false; otherwise the confirmed delete gives no
										// feedback.
										if (!main.network_security()) {
											String post = wl.hq(urls, canshu, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 50000, 50000, null);
											if (zf.dy(post,null)) {
												gj.jmxc(new Runnable(){
														@Override
														public void run() {
															gj.ts("服务器连接失败");
														}
													});
											} else {
												zf.json json=zf.json(post);
												JSONObject data =json.json;
												Object error=json.hq(data, "error");
												Object info=json.hq(data, "info");
												gj.jmxc(new Runnable(){
														@Override
														public void run() {
															// When error is true, the server's info text is
															// shown; any other value gives the generic
															// permission message.
															if (zf.dy(error,true)) {
																gj.ts(info);
															} else {
																gj.ts("删除失败，可能是因为你权限不足");
															}
														}
													});
											}
										}
									}
								});
						}}, 
					new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface p1, int p2) {

						}});
			} catch (Throwable e) {}
		} catch (Throwable e) {
			gj.ts("删除失败");
		}
	}
	private void onAvatarClick(View v) {
		// String.valueOf turns a null index -521 value into the text "null", which still gets
		// passed on.
		index.url = String.valueOf(sj.lb(v).lbcfsj(-521));
		gj.tz("llq");
	}
    private void onPostDetailClick(View v){
		Object pid = sj.lb(v).lbcfsj(-66); // 从视图本身获取标签
		String[] ids={"pid"};
		Object[]values={pid};
		// The id reaches the "hfuxq" screen under the single key "pid".
		gj.tz("hfuxq", ids, values);
	
	}
	private void onReplyClick(View v) {
		final Object dflc = sj.lb(v).lbcfsj(-66); 
		// The title nickname is read from wb1 in the clicked view.
		String nc = st.wb(v, R.id.wb1).zf(); 
		String dzqx = "s";
		Object wd = main.sfdl;
		if (!zf.dy(wd,dzqx)) {
			gj.ts("Failure NO 未登录 ！");
			return;
		}
		// tzxq.aty is only set in __layoutIsLoaded, so the row must be bound before this inflate.
		final View tc_view = View.inflate(tzxq.aty, R.layout.tc_str, null); 
		AlertDialog dialog = st.tc(null,
												
												"回复:" + nc, 
												tc_view, 
												"回复", 
												"取消", 
												new android.content.DialogInterface.OnClickListener(){
													@Override
													public void onClick(DialogInterface p1, int p2) {
														String huifu=st.bjk(tc_view, R.id.bjk1).zf();
														// The text passes through zf.th with "\n" and "<br>"
														// before it goes into the content parameter.
														final String bjknr=zf.th(huifu,"\n","<br>");
														gj.xc(new Thread(){
																@Override
																public void run() {
																	if (!main.network_security()) {
																		try {
																			String url_comment = main.url + "/api/post_post/multipart/form-data"; 
																			String[] canshu2 = {"pid=" + dflc, "content=" + bjknr};
																			String result = wl.hq(url_comment, canshu2, "utf-8", null, true, "X-UA-Compatible", 20000, 20000, null);

																			zf.json json=zf.json(result);
																			JSONObject JSONObjectData=json.json;
																			Object pd=json.hq(JSONObjectData, "msg");
																			// String.valueOf makes a missing info field show as
																			// "null" in the error toast.
																			final String 	info=String.valueOf(json.hq(JSONObjectData, "info"));
																			// Success is judged only by the zf.cz check of msg
																			// against "发表成功"; any other reply shows info.
																			if (zf.cz(pd,"发表成功")) {
																				gj.jmxc(new Runnable() {
																						@Override
																						public void run() {
																							ts_2.success("回复成功", 0, true).show();
																						}
																					});
																			} else {
																				gj.jmxc(new Runnable() {
																						@Override
																						public void run() {
																							ts_2.error(info);
																						}
																					});

																			}
																		} catch (Throwable e) {
																			gj.jmxc(new Runnable() {
																					@Override
																					public void run() {
																						ts_2.error("回复失败");
																					}
																				});
																		}
																	}
																}
															});

													}}, 
												new android.content.DialogInterface.OnClickListener(){
													@Override
													public void onClick(DialogInterface p1, int p2) {
														// 取消按钮的点击事件
													}});

		// These settings are applied to the dialog object that st.tc returned.
		st.bjk(tc_view, R.id.bjk1).tszf("请填写回复内容");
		// Turning off cancel means only the two buttons can close the dialog.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
	}
	private boolean onReplyLongClick(View v) {
		wb content = st.wb(v, R.id.pnnr); 
		xt.jqbxr(content.zf());
		gj.ts("评论内容已复制");
		// Returning true consumes the long press, so the reply click listener on the same view
		// does not also fire.
		return true;
	}
	private void _$_viewAutomaticSettingEvent() {
		// A null view makes the lookups run against this activity.
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity_,View view) {
		// Every lookup goes through findViewById(activity_, view, id), so the same wiring works
		// with a passed row view or with the activity.
		ImageView tx1 = (ImageView) findViewById(activity_,view,R.id.tx1);
		
		LinearLayout xxbj3 = (LinearLayout) findViewById(activity_,view,R.id.xxbj3);
		xxbj3.setOnClickListener(viewProfileClickListener);

		ImageView txxxx2 = (ImageView) findViewById(activity_,view,R.id.txxxx2);

		LinearLayout xxbj10 = (LinearLayout) findViewById(activity_,view,R.id.xxbj10);
		xxbj10.setOnClickListener(deleteClickListener);

		ImageView tx2 = (ImageView) findViewById(activity_,view,R.id.tx2);
		tx2.setOnClickListener(avatarClickListener);

		RelativeLayout xdbj3 = (RelativeLayout) findViewById(activity_,view,R.id.xdbj3);
		xdbj3.setOnClickListener(postDetailClickListener);

		LinearLayout textinput_helper_text = (LinearLayout) findViewById(activity_,view,R.id.textinput_helper_text);
		textinput_helper_text.setOnClickListener(replyClickListener);
		textinput_helper_text.setOnLongClickListener(replyLongClickListener);

		CardView kp1 = (CardView) findViewById(activity_,view,R.id.kp1);

		LinearLayout pl_v = (LinearLayout) findViewById(activity_,view,R.id.pl_v);

		// The listeners are attached before __layoutIsLoaded fills the views.
		__layoutIsLoaded(activity_,view);
	}
}
