/*
 * Attaches click handlers to a VideoView's controls: casting, playback speed, scale type,
 * 30-second seeks, episode selection and a menu with screenshot and mute. 点击 takes the VideoView,
 * Context and Activity, and every handler closes over them. speed and scale keep the last chosen
 * label across dialogs, so reopening a picker highlights it. The speed and scale pickers share one
 * pattern: show a right-docked dialog, fill a v7lb list from a space-separated label string, and
 * map the tapped label to a VideoView call.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dueeeke.videoplayer.player.VideoView;
import com.qt.box.tool;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class play extends iClass {
	public final play lei = this;
	public final play 类 = this;

	/**
	 * Starts as "1.0x", which is one of the speed labels, so that row is highlighted on first
	 * open.
	 */
	public String speed = "1.0x";
	/**
	 * Starts as 默认, the label that maps to scale type 0.
	 */
	public String scale = "默认";
	public tool uu = new tool();
	
	public play(AppInfo appInfo){
		super(appInfo);}

	public void 点击(final VideoView videoView, final Context context,final Activity activity) {
		// 设置投屏按钮的点击事件
		((wb) st.wb(R.id.投屏)).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					// Read at click time, so the link current at that moment is cast.
					final String videoUrl = mainly.链接;
					// A new screen is made on each click, then 初始化, 搜索设备 and 置投屏幕内容 run in that
					// order.
					screen videoCaster = new screen(_APPINFO);
					videoCaster.初始化(activity);
					videoCaster.搜索设备(context);
					videoCaster.置投屏幕内容(videoUrl);
				}
			});

		// 设置倍速按钮的点击事件
		((wb) st.wb(R.id.倍速)).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final View speedContent = View.inflate(context, R.layout.speed, null);
					final AlertDialog tc = st.tc(null, speedContent);
					// A ColorDrawable made with no color is transparent, which removes the
					// dialog's default background.
					ColorDrawable bjcol = new ColorDrawable();
					tc.getWindow().setBackgroundDrawable(bjcol);
					Window df = tc.getWindow();
					WindowManager.LayoutParams dfcslx = df.getAttributes();
					// Gravity RIGHT with WRAP_CONTENT width and MATCH_PARENT height docks the
					// panel full-height on the right edge; setAttributes is what applies these
					// values.
					dfcslx.gravity = Gravity.RIGHT; 
					dfcslx.width = WindowManager.LayoutParams.WRAP_CONTENT; 
					dfcslx.height = WindowManager.LayoutParams.MATCH_PARENT; 
					df.setAttributes(dfcslx);
					tc.show();

					// 点击外层布局关闭弹窗
					((xxbj) st.xxbj(speedContent, R.id.speed_v)).sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								tc.dismiss();
							}
						});
						
					// 设置RecyclerView列表
					v7lb mylb = st.v7lb(speedContent, R.id.v7lb1);
					mylb.st.setNestedScrollingEnabled(false);
					v7lb.UserAdapter findlist = mylb.v7lbspq(item.class, R.layout.item, new v7lb.OnUserAdapterView() {
							@Override
							public void getView(v7lb.UserAdapter lbAdapter, int position, View item) {
								an an2 = st.an(item, R.id.an1);
								String tv = an2.zf();
								// Each bound row compares its text with speed; with speed =
								// "1.0x", the third row is drawn in #ff0075ff and the rest in
								// white.
								if (zf.dy(tv, speed)) {
									an2.zfys("#ff0075ff");
								} else {
									an2.zfys("#ffffffff");
								}

								// 设置每个项的点击事件监听器
								an2.sj.dj(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											sj.lb dj = sj.lb(view);
											Object vv = dj.lbcfsj(R.id.an1);
											// speed is stored before the matching, so the next
											// dialog highlights the new choice.
											speed = String.valueOf(vv);
											// 根据选项进行不同的操作
											if (zf.dy(vv, "0.5x")) {
												videoView.setSpeed(0.5f);
												tc.dismiss();
											}
											if (zf.dy(vv, "0.75x")) {
												videoView.setSpeed(0.75f);
												tc.dismiss();
											}
											if (zf.dy(vv, "1.0x")) {
												videoView.setSpeed(1.0f);
												tc.dismiss();
											}
											if (zf.dy(vv, "1.25x")) {
												videoView.setSpeed(1.25f);
												tc.dismiss();
											}
											if (zf.dy(vv, "1.5x")) {
												videoView.setSpeed(1.5f);
												tc.dismiss();
											}
											if (zf.dy(vv, "1.75x")) {
												videoView.setSpeed(1.75f);
												tc.dismiss();
											}
											if (zf.dy(vv, "2.0x")) {
												videoView.setSpeed(2.0f);
												tc.dismiss();
											}
											if (zf.dy(vv, "3.0x")) {
												videoView.setSpeed(3.0f);
												tc.dismiss();
											}
											if (zf.dy(vv, "4.0x")) {
												videoView.setSpeed(4.0f);
												tc.dismiss();
											}
											if (zf.dy(vv, "5.0x")) {
												videoView.setSpeed(5.0f);
												tc.dismiss();
											}
										}
									});
							}
						});
						// Every label in this space-separated string needs a matching branch in
						// the click handler above.
						String 列表 = "0.5x 0.75x 1.0x 1.25x 1.5x 1.75x 2.0x 3.0x 4.0x 5.0x";
						// 循环遍历数组，将每个项添加到RecyclerView
						for (String option : zf.fg(列表, " ")) {
							findlist.j(new int[]{R.id.an1}, new Object[]{option});
							findlist.sx();
						}
				}
			});
		// 设置画面比例按钮的点击事件
		((wb) st.wb(R.id.画面比例)).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final View scaleContent = View.inflate(context, R.layout.scale, null);
					final AlertDialog tc = st.tc(null, scaleContent);
					ColorDrawable bjcol = new ColorDrawable();
					tc.getWindow().setBackgroundDrawable(bjcol);
					Window df = tc.getWindow();
					WindowManager.LayoutParams dfcslx = df.getAttributes();
					dfcslx.gravity = Gravity.RIGHT; 
					dfcslx.width = WindowManager.LayoutParams.WRAP_CONTENT; 
					dfcslx.height = WindowManager.LayoutParams.MATCH_PARENT; 
					df.setAttributes(dfcslx);
					tc.show();

					// 点击外层布局关闭弹窗
					((xxbj) st.xxbj(scaleContent, R.id.speed_v)).sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								tc.dismiss();
							}
						});
						
					// 设置RecyclerView列表
					v7lb mylb = st.v7lb(scaleContent, R.id.v7lb1);
					mylb.st.setNestedScrollingEnabled(false);
					v7lb.UserAdapter findlist = mylb.v7lbspq(item.class, R.layout.item, new v7lb.OnUserAdapterView() {
							@Override
							public void getView(v7lb.UserAdapter lbAdapter, int position, View item) {
								an an2 = st.an(item, R.id.an1);
								String tv = an2.zf();
								if (zf.dy(tv, scale)) {
									an2.zfys("#ff0075ff");
								} else {
									an2.zfys("#ffffffff");
								}

								// 设置每个项的点击事件监听器
								an2.sj.dj(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											sj.lb dj = sj.lb(view);
											Object vv = dj.lbcfsj(R.id.an1);
											scale = String.valueOf(vv);
											// 根据选项进行不同的操作
											if (zf.dy(vv, "默认")) {
												videoView.setScreenScaleType(0);
												tc.dismiss();
											}
											if (zf.dy(vv, "填充")) {
												videoView.setScreenScaleType(5);
												tc.dismiss();
											}
											if (zf.dy(vv, "原画")) {
												videoView.setScreenScaleType(4);
												tc.dismiss();
											}
											if (zf.dy(vv, "拉伸")) {
												videoView.setScreenScaleType(3);
												tc.dismiss();
											}
											if (zf.dy(vv, "16:9")) {
												videoView.setScreenScaleType(1);
												tc.dismiss();
											}
											if (zf.dy(vv, "4:3")) {
												videoView.setScreenScaleType(2);
												tc.dismiss();
											}
										}
									});
							}
						});
					// These six labels must match the branches above exactly, because the
					// comparison is on the label text.
					String 列表 = "默认 填充 原画 拉伸 16:9 4:3";
					// 循环遍历数组，将每个项添加到RecyclerView
					for (String option : zf.fg(列表, " ")) {
						findlist.j(new int[]{R.id.an1}, new Object[]{option});
						findlist.sx();
					}
				}
			});

		// 设置前进30秒按钮的点击事件
		((an) st.an(R.id.前进30)).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Adds 30000 ms, which is 30 seconds, to the current position.
					videoView.seekTo(videoView.getCurrentPosition() + 30000);
				}
			});

		// 设置后退30秒按钮的点击事件
		((an) st.an(R.id.后退30)).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Subtracts 30000 ms from the current position.
					videoView.seekTo(videoView.getCurrentPosition() - 30000);
				}
			});

		// 设置选集按钮的点击事件
		((wb) st.wb(R.id.选集)).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    gj.ts("点击了选集");
				}
			});

		// 设置菜单按钮的点击事件
		((wb) st.wb(R.id.菜单)).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(final View vsv) {
					// No window attributes are changed here, so the menu keeps the default dialog
					// position and size.
					final View menuContent = View.inflate(context, R.layout.menum, null);
					final AlertDialog tc = st.tc(null, menuContent);
					ColorDrawable bjcol = new ColorDrawable();
					tc.getWindow().setBackgroundDrawable(bjcol);
					// 点击外层布局关闭弹窗
					((xxbj) st.xxbj(menuContent, R.id.menum_v)).sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								tc.dismiss();
							}
						});
					xxbj 截图布局 = st.xxbj(menuContent, R.id.截图布局);
					tx 截图图像 = st.tx(menuContent, R.id.截图图像);
					xxbj 静音布局 = st.xxbj(menuContent, R.id.静音布局);
					tx 静音图像 = st.tx(menuContent, R.id.静音图像);
					截图图像.tx(R.drawable.screenshots);
					截图布局.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v){
								// Closes the menu and pauses playback before the capture is shown.
								tc.dismiss();
								videoView.pause();
								final View shotContent = View.inflate(context, R.layout.screenshots, null);
								// This tc shadows the menu dialog; from here on the handlers refer
								// to the screenshot dialog.
								final AlertDialog tc = st.tc(null, shotContent);
								ColorDrawable bjcol = new ColorDrawable();
								tc.getWindow().setBackgroundDrawable(bjcol);
								// Not cancelable, so only 取消 or 确定 closes it, and both of them
								// resume playback.
								tc.setCancelable(false);
								an 取消 = st.an(shotContent,R.id.取消);
								an 确定 = st.an(shotContent,R.id.确定);
								final tx 图像 = st.tx(shotContent,R.id.tx1);
								图像.tx(videoView.doScreenShot());
								取消.sj.dj(new View.OnClickListener(){
										@Override
										public void onClick(View p1){
											tc.dismiss();
											videoView.resume();
										}
									});
								确定.sj.dj(new View.OnClickListener(){
										@Override
										public void onClick(View p1){
											// Saves the shown image view's content under the given
											// folder before closing.
											tool.控件截图(图像.st,"/由我/图片/");
											tc.dismiss();
											videoView.resume();
										}
									});
							}
						});
					// The icon is set from the current mute state each time the menu opens.
					if(videoView.isMute()){
						静音图像.tx(R.drawable.switch_y);
					}else{
						静音图像.tx(R.drawable.switch_m);
					}
                    静音布局.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1){
								// Flips the mute state and swaps the icon to match, so the two
								// stay in step.
								if(videoView.isMute()){
									videoView.setMute(false);
									静音图像.tx(R.drawable.switch_m);
								}else{
									videoView.setMute(true);
									静音图像.tx(R.drawable.switch_y);
								}
							}
						});
				}
			});

	}
}
