/*
 * Binds one comment row and handles its taps. __layoutIsLoaded reads values stored under negative
 * keys on the row's sj.lb tag (-2 avatar, -999 and -616 backgrounds, -848 poster flag, -521 image,
 * -1 reply flag). It uses them to show or hide parts of the row, then turns #[name]# codes in the
 * comment text into scaled mipmap images. _$_viewAutomaticSettingEvent attaches the six listeners
 * before calling __layoutIsLoaded. Handlers pass data onward through static fields: tzxq.aty,
 * index.url and index.user.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ts.ts_2;

public class pllist extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity p1, View lay){
		// Reset on every bind. $_onClick_comment later inflates its dialog view with tzxq.aty, so
		// a row must have been bound before the reply dialog can open.
		tzxq.aty = (iActivity)p1;
		
		sj.lb tag = sj.lb(lay); 
		Object tag_headImage = tag.lbcfsj(-2); 

        //静态头像 
		st.tx(lay,R.id.tx1).tx(tag_headImage); 

        //昵称
		wb tvName1 = st.wb(lay,R.id.plname1); 
		wb tvName2 = st.wb(lay,R.id.plname2); 
		kp kp_rep = st.kp(lay,R.id.kp6);
		wb tvAge = st.wb(lay,R.id.xbnl); 
		wb tvGroup = st.wb(lay,R.id.yhsf); 
		xdbj bj_rep = st.xdbj(lay,R.id.xdbj2); 
		
		//获取背景颜色及设置
		Object tagtextc = tag.lbcfsj(-999); 
		xxbj bj_text = st.xxbj(lay, R.id.xxbj8);		

		Object tagtextx = tag.lbcfsj(-616);  
		xxbj tv_lz = st.xxbj(lay,R.id.xxbj16); 
		
		Object sfpllz = tag.lbcfsj(-848); 
		kp linear2s = st.kp(lay,R.id.kp4);
		// The poster badge container kp4 is visible only when the -848 value contains "楼主".
		if (zf.cz(sfpllz, "楼主")) {
			linear2s.kjd("visible");
		} else {
			linear2s.kjd("gone");
		}
		
		tv_lz.bj(tagtextx);
		// When -999 is null or empty, the background falls back to "#ef6d11".
		if (zf.dy(tagtextc, null) || zf.dy(tagtextc, "")) {
			bj_text.bj("#" + "ef6d11");
		} else {
			bj_text.bj(tagtextc);
		}

		//获取头像
		Object tagUri = tag.lbcfsj(-521); 
		// The "8" and "0" arguments match the numeric values of View.GONE and View.VISIBLE. With
		// no image URI, tx2 is hidden instead of loaded.
		if (zf.dy(tagUri, null) || zf.dy(tagUri, "")) {
			st.tx(lay, R.id.tx2).kjd("8");
		} else {
			ImageView tx2= (ImageView)lay.findViewById(R.id.tx2);
			// Glide loads the URI asynchronously into tx2, scoped to the activity p1.
			Glide.with(p1).load(tagUri).into(tx2);
			st.tx(lay, R.id.tx2).kjd("0");
		}
		
		Object hasReplies = tag.lbcfsj(-1);
		// The value "no" hides the whole reply area. Otherwise the inner preview bj_rep is also
		// hidden when the plname2 text is "" or "null:".
		if (zf.dy(hasReplies, "no")) {
			kp_rep.kjd("8");;
		} else {
			kp_rep.kjd("0");
			if (zf.dy(tvName2.zf(), "") || zf.dy(tvName2.zf(), "null:")) {
				bj_rep.kjd("8");
			} else {
				bj_rep.kjd("0");
			} 
		}
		
		// The group badge row plkp5 is hidden when the yhsf text is empty or null.
		if (zf.dy(tvGroup.zf(), "") || zf.dy(tvGroup.zf(), null)) {
			st.kp(lay, R.id.plkp5).kjd("8");
		} else {
			st.kp(lay, R.id.plkp5).kjd("0");
		}
		
		wb t1 = st.wb(lay,R.id.pnnr);
		String imgkg = t1.zf();
		
		// 将内容中的 #[名称]# 替换为对应的 mipmap 表情图片
		if (zf.cz(imgkg, "#[")) {
			SpannableString ss = new SpannableString(t1.zf());  //设置正则表达式  
			// The lazy [\w\W]*? picks the shortest match. "#[a]# x #[b]#" yields two matches,
			// #[a]# and #[b]#, not one span covering both.
			Pattern p = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");  
			Matcher m = p.matcher(t1.zf());  
			while (m.find()) {  
			    String imgUri = m.group(0);  
			    String keyUri = zf.qc(imgUri, "#[", "]#");  
			    
			    final Resources re = p1.getResources();  
				// getIdentifier returns 0 when no mipmap has that name. decodeResource then gives
				// null and the check below skips that code, leaving it as plain text.
				int imgid = re.getIdentifier(keyUri, "mipmap" , p1.getPackageName());
			    
			    Bitmap bitmap = BitmapFactory.decodeResource(re, imgid);  
			    if (bitmap == null) {
			        continue;
			    }
			    int width = bitmap.getWidth();
			    int height = bitmap.getHeight();
			    Matrix matrix = new Matrix();
			    // Scales each axis separately to 55 pixels, ignoring aspect ratio. A 110x80 bitmap
			    // is scaled by 0.5 and 0.6875.
			    matrix.postScale((float)55/width,(float)55/height);  
			   	Bitmap image = Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);  
			    // Group 1 spans the whole match, so the image replaces the entire #[name]# code.
			    ss.setSpan(new ImageSpan(p1, image), m.start(1), m.end(1),Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
			  }  
			// Set once after the loop, so every replaced code appears in a single update.
			t1.st.setText(ss);  
		} 
	}
	/**
	 * Each listener field only forwards to the matching private handler. They are created with the
	 * instance, so _$_viewAutomaticSettingEvent can attach them.
	 */
	private View.OnClickListener $_on_setOnClickListener_openUser = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			pllist.this.$_onClick_openUser(view);
		}
	};
	private View.OnClickListener $_on_setOnClickListener_deleteComment = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			pllist.this.$_onClick_deleteComment(view);
		}
	};
	private View.OnClickListener $_on_setOnClickListener_openImage = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			pllist.this.$_onClick_openImage(view);
		}
	};
	private View.OnClickListener $_on_setOnClickListener_openReplies = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			pllist.this.$_onClick_openReplies(view);
		}
	};
	private View.OnClickListener $_on_setOnClickListener_comment = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			pllist.this.$_onClick_comment(view);
		}
	};
	private View.OnLongClickListener $_on_setOnLongClickListener_comment = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View view) {
			return pllist.this.$_onLongClick_comment(view);
		}
	};
	public final pllist lei = this;
	public final pllist 类 = this;
	private void $_onClick_openImage(final View _self) {
		// The -521 value becomes index.url. String.valueOf turns a null value into "null".
		sj.lb stag = sj.lb(_self); Object utag = stag.lbcfsj(-521); 
		index.url = String.valueOf(utag);
		
		gj.tz("llq");
	}
	private void $_onClick_openUser(final View _self) {
		// The name comes from the wb1 view inside the view returned by lbxmst() on the tapped
		// view's tag. It is stored in index.user before the screen change.
		View xxbj1 = sj.lb(_self).lbxmst(); 
		wb name = st.wb(xxbj1,R.id.wb1); 
		index.user = name.zf();
		gj.tz("chakanziliao");
	}
	private void $_onClick_deleteComment(final View _self) {
		try {
			sj.lb tag = sj.lb(_self);

			// -66 holds the comment id sent to the server, and -4 holds its author's name.
			Object pidtag = tag.lbcfsj(-66); 
			Object author = tag.lbcfsj(-4); 
			
			Object islogin = main.sfdl;

			// Deletion needs main.sfdl to equal "s".
			if (!zf.dy(islogin, "s")) {
				gj.ts("Failure NO 未登录 ！");
			} else {
				// Permission is granted when the author matches the name read from $user.txt, or
				// the group id read from $wdgid.txt is 1. A non-numeric group id makes parseInt
				// throw, which the outer catch reports as 删除失败.
				int gid = Integer.parseInt(wj.dqwb("$wdgid.txt"));
				String myName = wj.dqwb("$user.txt");

				if (zf.dy(author, myName) || gid == 1) {
					try {
						String[] params =  new String[] { 
							"id=" + pidtag 
						}; 
						final String url = main.url + "/?s=post/del";
						// The request is only sent after the user confirms. The cancel button's
						// handler is empty.
						st.tc(null, "评论管理", "是否删除评论?", "确定删除", "取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface p1, int p2) {
									gj.xc(new Thread() {
											@Override
											public void run() {
												if (!main.network_security()) {
													String html = wl.hq(url, params, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 50000, 50000, null);
													// A null response shows a connection failure
													// message. The json branch below is used only when
													// text came back.
													if (zf.dy(html, null)) {
														gj.jmxc(new Runnable() {
																@Override
																public void run() {
																	gj.ts("服务器连接失败");
																}
															});
													} else {
														zf.json json = zf.json(html);
														JSONObject object = json.json;
														final Object error = json.hq(object, "error");
														final Object info = json.hq(object, "info");
														gj.jmxc(new Runnable() {
																@Override
																public void run() {
																	// The server's info text is shown only when error
																	// equals true. Any other value shows the permission
																	// message.
																	if (zf.dy(error, true)) {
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
								}
								}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface p1, int p2) {
								}
								});

					} catch (Throwable r) {}

				} else {
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								ts_2.error("您没有权限操作");
							}
						});
				}
			}
		} catch (Throwable q) {
			gj.ts("删除失败");
		}

	}
	private void $_onClick_openReplies(final View _self) {
		Object pid = sj.lb(_self).lbcfsj(-66); 

	    String[] keys = new String []{"pid"};
		Object[] values = new Object []{pid};
		// The -66 comment id is passed to hfuxq under the key "pid".
		gj.tz("hfuxq", keys, values);
	}
	private void $_onClick_comment(final View _self) {

		Object pid = sj.lb(_self).lbcfsj(-66); 
		// The reply target name is read from wb1 inside the tapped view itself, not from the tag.
		wb name = st.wb(_self,R.id.wb1); 
		String user = name.zf();
		Object islogin = main.sfdl;

		if (!zf.dy(islogin, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {
			//自定义 view 可以是控件  也可以是布局
			final View tc_view = View.inflate(tzxq.aty, R.layout.tc_str, null ); 
			final AlertDialog sdialog_like = st.tc(null, "回复:" + user, tc_view, "回复", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface p1, int p2) {
						final String bianjatext = st.bjk(tc_view,R.id.bjk1).zf();
						// Each "\n" in the typed reply is passed with "<br>" as its replacement
						// before sending.
						final String bjknr = zf.th(bianjatext, "\n", "<br>");

						gj.xc(new Thread() {
								@Override
								public void run() {
									if (!main.network_security()) {
										try {
										    String url1 = main.url+"/api/post_post/multipart/form-data";
											String[] params = new String[]{"pid=" + pid, "content=" + bjknr}; 
										    String html = wl.hq(url1, params, "utf-8", null, true, "X-UA-Compatible", 20000, 20000, null);
										    zf.json json = zf.json(html);
										    JSONObject data = json.json;
									        Object msg = json.hq(data, "msg");
											String info = String.valueOf(json.hq(data, "info"));
											// Success is decided by msg containing "发表成功".
											// Otherwise info is shown, and a missing info prints
											// as "null" because of String.valueOf.
											if (zf.cz(msg, "发表成功")) {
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
					}
					}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface p1, int p2) {
					}
					});

			st.bjk(tc_view,R.id.bjk1).tszf("请填写回复内容");
			// With cancel disabled, only the two buttons close the dialog. AlertDialog.getButton
			// returns a button only once the dialog is shown, so the color lines depend on st.tc
			// having shown it.
			sdialog_like.setCancelable(false);
			sdialog_like.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
			sdialog_like.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff")); 
			sdialog_like.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2")); 
		}
	
	}
	private boolean $_onLongClick_comment(final View _self) {
		wb t1 = st.wb(_self,R.id.pnnr); 
		xt.jqbxr(t1.zf());
		gj.ts("评论内容已复制");
		// Returning true consumes the long press, so the same gesture does not also trigger the
		// click handler that opens the reply dialog.
		return true;
	}
	private void _$_viewAutomaticSettingEvent() {
		// The no-argument form passes this activity and a null view.
		this._$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity p1, final View p2) {
		ImageView tx1 = (ImageView)findViewById(p1, p2, R.id.tx1);
		LinearLayout xxbj3 = (LinearLayout)findViewById(p1, p2, R.id.xxbj3);
		xxbj3.setOnClickListener($_on_setOnClickListener_openUser);
		ImageView txxxx2 = (ImageView)findViewById(p1, p2, R.id.txxxx2);
		LinearLayout xxbj10 = (LinearLayout)findViewById(p1, p2, R.id.xxbj10);
		xxbj10.setOnClickListener($_on_setOnClickListener_deleteComment);
		ImageView tx2 = (ImageView)findViewById(p1, p2, R.id.tx2);
		tx2.setOnClickListener($_on_setOnClickListener_openImage);
		RelativeLayout xdbj3 = (RelativeLayout)findViewById(p1, p2, R.id.xdbj3);
		xdbj3.setOnClickListener($_on_setOnClickListener_openReplies);
		LinearLayout textinput_helper_text = (LinearLayout)findViewById(p1, p2, R.id.textinput_helper_text);
		textinput_helper_text.setOnClickListener($_on_setOnClickListener_comment);
		// This container carries both the reply click and the copy long-press.
		textinput_helper_text.setOnLongClickListener($_on_setOnLongClickListener_comment);
		CardView kp1 = (CardView)findViewById(p1, p2, R.id.kp1);
		LinearLayout pl_v = (LinearLayout)findViewById(p1, p2, R.id.pl_v);
		// Called last, so every listener is attached before the row's data is bound.
		__layoutIsLoaded(p1, p2);
	}
}
