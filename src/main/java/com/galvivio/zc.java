/*
 * Runs a sign-up screen. Text watchers on the QQ, code and password inputs decide whether the
 * register button is enabled and restyle its shadow, and focus listeners highlight one of three
 * underline views. Click handlers request an email code, toggle password masking, toggle the
 * agreement checkbox and submit the form. onCreate inflates the layout, then
 * _$_viewAutomaticSettingEvent attaches every listener and ends by calling __layoutIsLoaded, which
 * caches the bjk_* wrappers that the watchers read. Both requests call wl.hq inside Thread objects
 * handed to gj.xc, and their UI changes are wrapped in Runnables handed to gj.jmxc.
 */
package com.galvivio;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class zc extends iActivity
{
	/**
	 * Filled from the inputs only when register is clicked; pass_word is read again later by the
	 * success Runnable.
	 */
	public String user_word;
	public String pass_word;
	public String code_word;
	/**
	 * Masking flag flipped by onEyeClick: true after PasswordTransformationMethod is applied,
	 * false after HideReturnsTransformationMethod. It starts false, so the first click masks the
	 * field.
	 */
	public boolean status;
	/**
	 * These wrappers stay null until __layoutIsLoaded runs; the text watchers dereference
	 * bjk_user, bjk_code and bjk_pass.
	 */
	public bjk bjk_yhm;
	public bjk bjk_user;
	public bjk bjk_pass;
	public bjk bjk_code;
	/**
	 * Countdown text shared between the send-code thread, which lowers it from 60 to 0, and the
	 * Runnables it posts, which copy it to regis_wb3.
	 */
	public String djs = "60";
	/**
	 * Agreement state; true pairs with the ic_selected_label icon. Restored in onCreate from the
	 * stored file and flipped by onProtocolClick.
	 */
	public boolean protoco = false;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zc);
		// Must run before the file check, because it attaches the listeners and fills the bjk
		// fields through __layoutIsLoaded.
		_$_viewAutomaticSettingEvent();

		// 检查协议状态
		if (wj.cz("/storage/emulated/0/Android/data/com.example.forumapp/file/ini/protoco")) {

			// A stored "1" means unchecked; any other content, such as the "0" written by
			// onProtocolClick, means checked.
			String rs = wj.dqwb("/storage/emulated/0/Android/data/com.example.forumapp/file/ini/protoco");
			if (zf.dy(rs, "1")) {
				protoco = false;
				st.tx(R.id.regis_tx5).tx(R.mipmap.ic_unselected_label);
			} else {
				protoco = true;
				st.tx(R.id.regis_tx5).tx(R.mipmap.ic_selected_label);
			}
		} else {
			// No file yet: unchecked, and the icon is left as the layout defines it.
			protoco = false;
		}
	}

	/**
	 * Called at the end of _$_viewAutomaticSettingEvent. It caches the four input wrappers, starts
	 * the register button disabled until a watcher enables it, attaches a toolbar click listener
	 * that calls gj.gb, and gives the button its pale shadow.
	 */
	@Override
	public void __layoutIsLoaded(Activity self, View view)
	{
		// 设置 启动页是否高沉浸式，启用状态栏
		xt.pm().hsp(false);
		xt.pm().ztl("#00000000", 1);
		st.xdbj(R.id.regis_ztl).g(xt.pm().ztl);
		// 获取输入框id
		bjk_yhm = st.bjk(R.id.yhm); // yhm=账号
		bjk_user = st.bjk(R.id.regis_user); // 用户QQ
		bjk_pass = st.bjk(R.id.regis_pass); // 用户密码
		bjk_code = st.bjk(R.id.regis_code); // 用户邮箱验证码
		bjk_user.gbys("#2DCEE2");
		bjk_pass.gbys("#2DCEE2");
		bjk_code.gbys("#2DCEE2");
		// 设置注册按钮 是否 可点击
		st.an(R.id.regis_an1).qy(false);
		gjlbj.gjl toolbar = st.gjlbj(R.id.regis_gjlbj1).gjl();
		toolbar.zanky(true);
		toolbar.zanxs(true);
		toolbar.zanxjt(true);
		toolbar.zanjtsj(new View.OnClickListener(){
			public void onClick(View v) {
				gj.gb();
			}
		});

		// 注册按钮的 View
		View buttonView = st.an(R.id.regis_an1).v;
		// Window.setNavigationBarColor exists only from API 21, hence the version guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
		}

		// 参数：View, 背景色, 圆角, 阴影颜色, 阴影大小, dx, dy
		ShadowDrawable.setShadowDrawable(buttonView, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));

	
	}
	

	
	/**
	 * Two aliases for this activity, usable inside anonymous classes in place of zc.this.
	 */
	public final zc lei = this;
	public final zc 类 = this;
	// dp 转 px 简易方法
	private int dpToPx(int dp) {
		// Uses the system-wide display density, not this activity's resources. Adding 0.5f before
		// the int cast rounds to nearest: 4 dp at density 2.75 gives 11.0 + 0.5 = 11.5, cast to
		// 11.
		float density = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Delegates to the overload with this activity and a null view.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	// 内部类函数封装
	private TextWatcher userTextWatcher = new TextWatcher(){
		@Override
		public void afterTextChanged(Editable editable) {
			// Each watcher and listener in these fields only forwards to a private method of zc,
			// so any change in behavior belongs in those methods.
			zc.this.afterUserTextChanged(editable);
		}
	
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			zc.this.onUserTextChanged(s, start, before, count);
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			zc.this.beforeUserTextChanged(s, start, count, after);
		}
		
		
	};
	
	// 内部类函数封装
	private View.OnFocusChangeListener userFocusListener = new View.OnFocusChangeListener(){
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			zc.this.onUserFocusChange(v, hasFocus);
		}
	};
	
	// 内部类函数封装
	private TextWatcher codeTextWatcher = new TextWatcher(){
		@Override
		public void afterTextChanged(Editable editable) {
			zc.this.afterCodeTextChanged(editable);
		}
	
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			zc.this.onCodeTextChanged(s, start, before, count);
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			zc.this.beforeCodeTextChanged(s, start, count, after);
		}
		
		
	};
	
	// 内部类函数封装
	private View.OnFocusChangeListener codeFocusListener = new View.OnFocusChangeListener(){
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			zc.this.onCodeFocusChange(v, hasFocus);
		}
	};
	
	// 内部类函数封装
	private View.OnClickListener sendCodeClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			zc.this.onSendCodeClick(v);
		}
	};
	
	// 内部类函数封装
	private TextWatcher passTextWatcher = new TextWatcher(){
		@Override
		public void afterTextChanged(Editable editable) {
			zc.this.afterPassTextChanged(editable);
		}
	
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			zc.this.onPassTextChanged(s, start, before, count);
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			zc.this.beforePassTextChanged(s, start, count, after);
		}
		
		
	};
	
	// 内部类函数封装
	private View.OnFocusChangeListener passFocusListener = new View.OnFocusChangeListener(){
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			zc.this.onPassFocusChange(v, hasFocus);
		}
	};
	
	// 内部类函数封装
	private View.OnClickListener eyeClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			zc.this.onEyeClick(v);
		}
	};
	
	// 内部类函数封装
	private View.OnClickListener registerClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			zc.this.onRegisterClick(v);
		}
	};
	
	// 内部类函数封装
	private View.OnClickListener protocolClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			zc.this.onProtocolClick(v);
		}
	};
	
	/**
	 * Each view is looked up by id and given its forwarding listener. The final call to
	 * __layoutIsLoaded is what fills the bjk fields.
	 */
	@Override public void _$_viewAutomaticSettingEvent(Activity self, View view) {
		EditText yhmText = (EditText) findViewById(self, view, R.id.yhm);
		
		// 获取 View
		EditText userText = (EditText) findViewById(self, view, R.id.regis_user);
		// addTextChangedListener adds rather than replaces, so running this method twice would
		// fire each watcher twice per edit.
		userText.addTextChangedListener(userTextWatcher);
		userText.setOnFocusChangeListener(userFocusListener);
		
		// 获取 View
		EditText codeText = (EditText) findViewById(self, view, R.id.regis_code);
		codeText.addTextChangedListener(codeTextWatcher);
		codeText.setOnFocusChangeListener(codeFocusListener);
		
		// 获取 View
		LinearLayout sendCodeLayout = (LinearLayout) findViewById(self, view, R.id.regis_xxbj4);
		// A tap anywhere on the regis_xxbj4 row, not only on its label, starts a code request.
		sendCodeLayout.setOnClickListener(sendCodeClickListener);
		
		// 获取 View
		EditText passText = (EditText) findViewById(self, view, R.id.regis_pass);
		passText.addTextChangedListener(passTextWatcher);
		passText.setOnFocusChangeListener(passFocusListener);
		
		// 获取 View
		LinearLayout eyeLayout = (LinearLayout) findViewById(self, view, R.id.regis_xxbj5);
		eyeLayout.setOnClickListener(eyeClickListener);
		
		// 获取 View
		Button registerButton = (Button) findViewById(self, view, R.id.regis_an1);
		registerButton.setOnClickListener(registerClickListener);
		// 协议
		ImageView xy = (ImageView) findViewById(self, view, R.id.regis_tx5);
		
		// 获取 View
		LinearLayout protocolLayout = (LinearLayout) findViewById(self, view, R.id.regis_xxbj7);
		protocolLayout.setOnClickListener(protocolClickListener);
		
		__layoutIsLoaded(self, view);
	}
	
	// QQ
	private void afterUserTextChanged(Editable editable) {
		// This watcher requires QQ length at least 2, while the code and password watchers require
		// 5. So "123" with code "1234" and password "abcdef" enables the button when the QQ is
		// typed last, but a later edit to the code disables it, because 3 < 5.
		an registerButton = st.an(R.id.regis_an1);
		// 当QQ 至少两位，邮箱验证码4位以上才开始可以点
		int user_length = zf.cd(editable);
		String code = bjk_code.zf();
		int codec = zf.cd(code);
		String pass = bjk_pass.zf();
		int passc = zf.cd(pass);
		// The disabled state uses the pale #97DDE5 fill. The enabled branch uses #2DCEE2, the same
		// color as the focused underline and the input tints.
		if (user_length < 2 || codec < 4 || passc < 6) {
			ShadowDrawable.setShadowDrawable(registerButton.st, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));
			registerButton.qy(false);
		} else {
			ShadowDrawable.setShadowDrawable(registerButton.st, Color.parseColor("#2DCEE2"), dpToPx(999), Color.parseColor("#992DCEE2"), dpToPx(6), 0, dpToPx(4));
			registerButton.qy(true);
			registerButton.bwxgys("#3fffffff");
		}
	}

	private void onUserTextChanged(CharSequence s, int start, int before, int count){

	}

	private void beforeUserTextChanged(CharSequence s, int start, int count, int after){

	}

	/**
	 * Colors change only on gaining focus. The field that gains focus next recolors all three, so
	 * one underline stays highlighted: regis_wb1 for the QQ, wb2 for the code, wb4 for the
	 * password.
	 */
	private void onUserFocusChange(View v, boolean hasFocus) {
		wb w = st.wb(R.id.regis_wb1);
		wb w2 = st.wb(R.id.regis_wb2);
		wb w4 = st.wb(R.id.regis_wb4);
		if (hasFocus) {
			w.bj("#2DCEE2");
			w2.bj("#30000000");
			w4.bj("#30000000");
		}
	}
	
	// 邮箱验证码
	private void afterCodeTextChanged(Editable editable) {
		// Same rule as afterPassTextChanged; the code length comes from the edited text and the
		// other two from the cached wrappers.
		an registerButton = st.an(R.id.regis_an1);
		// 当QQ 至少5位，密码6位以上才开始可以点
		int user_length = zf.cd(bjk_user.zf());
		int codec = zf.cd(editable);
		String pass = bjk_pass.zf();
		int passc = zf.cd(pass);
		if (user_length < 5 || codec < 4 || passc < 6) {
			ShadowDrawable.setShadowDrawable(registerButton.st, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));
			registerButton.qy(false);
		} else {
			ShadowDrawable.setShadowDrawable(registerButton.st, Color.parseColor("#2DCEE2"), dpToPx(999), Color.parseColor("#992DCEE2"), dpToPx(6), 0, dpToPx(4));
			registerButton.qy(true);
			registerButton.bwxgys("#3fffffff");
		}
	}

	private void onCodeTextChanged(CharSequence s, int start, int before, int count){
		

	}

	private void beforeCodeTextChanged(CharSequence s, int start, int count, int after){
		
	}

	private void onCodeFocusChange(View v, boolean hasFocus) {
		wb w = st.wb(R.id.regis_wb1);
		wb w2 = st.wb(R.id.regis_wb2);
		wb w4 = st.wb(R.id.regis_wb4);
		if (hasFocus) {
			w.bj("#30000000");
			w2.bj("#2dcee2");
			w4.bj("#30000000");
		}
	}
	
	// 获取验证码
	private void onSendCodeClick(View v) {
		// The label on regis_wb3 serves as the request state. A request starts only while it reads
		// 获取验证码, 重新发送 or 发送中.
		xt.ycxnjp();
		// 获取QQ号
		String qq = st.bjk(R.id.regis_user).zf();
		if (zf.dy(qq, "")) {
			gj.ts("请认真填写QQ号");
		} else {
			String w3 = st.wb(R.id.regis_wb3).zf();
			if (zf.dy(w3, "获取验证码") || zf.dy(w3, "重新发送") || zf.dy(w3, "发送中")) {
				st.wb(R.id.regis_wb3).zf("发送中");
				String[] post = new String[]{"email=" + qq + "@qq.com"};
				String url = main.url + "/?user/getaddemailcode.html";

				gj.xc(new Thread() {
						@Override
						public void run() {
							// If main.network_security() returns true, the thread ends at once and
							// the label stays at 发送中.
							if (main.network_security()) return;

							try {

								// Any Throwable from here on is caught and ignored, so the label
								// then also stays at 发送中.
								String rs = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
								zf.json json = zf.json(rs);
								JSONObject jsobj = json.json;
								final Object err = json.hq(jsobj, "error");
								final Object message = json.hq(jsobj, "info");

								// error equal to true is the success case here: the info text is
								// shown, and then the countdown runs on this background thread.
								if (zf.dy(err, true)) {
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												gj.ts(message + " 验证码可能在垃圾箱里面哟");
											}
										});
									// 倒计时
									djs = String.valueOf(60);
									while (Double.parseDouble(djs) > 0) {
										djs = String.valueOf(Integer.parseInt(djs) - 1);
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													st.wb(R.id.regis_wb3).zf(djs);
												}
											});
										gj.zt(1000);
									}
								} else {
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												st.wb(R.id.regis_wb3).zf("重新发送");
												gj.ts("查看邮箱是否有验证码，没有请重新发送(或者你的邮箱已经绑定过了)");
											}
										});
								}
								// Runs after either branch, so once the countdown reaches 0 the
								// label becomes 重新发送 again.
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											st.wb(R.id.regis_wb3).zf("重新发送");
										}
									});
							} catch (Throwable e) {}

						}

					});
			} else {
				// While the countdown runs the label holds digits, so this branch is taken. The
				// running loop overwrites the reset label on its next step.
				gj.ts("请等待验证结束");
				st.wb(R.id.regis_wb3).zf("获取验证码");
			}
		}
	}
	
	// 密码
	private void afterPassTextChanged(Editable editable) {
		an registerButton = st.an(R.id.regis_an1);
		// 当QQ 至少5位，邮箱验证码4位以上才开始可以点
		int user_length = zf.cd(bjk_user.zf());
		String code = bjk_code.zf();
		int codec = zf.cd(code);
		int passc = zf.cd(editable);
		if (user_length < 5 || codec < 4 || passc < 6) {
			ShadowDrawable.setShadowDrawable(registerButton.st, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));
			registerButton.qy(false);
		} else {
			ShadowDrawable.setShadowDrawable(registerButton.st, Color.parseColor("#2DCEE2"), dpToPx(999), Color.parseColor("#992DCEE2"), dpToPx(6), 0, dpToPx(4));
			registerButton.qy(true);
			registerButton.bwxgys("#3fffffff");
		}
	}

	private void onPassTextChanged(CharSequence s, int start, int before, int count){
		

	}

	private void beforePassTextChanged(CharSequence s, int start, int count, int after){
		
	}

	private void onPassFocusChange(View v, boolean hasFocus) {
		wb w = st.wb(R.id.regis_wb1);
		wb w2 = st.wb(R.id.regis_wb2);
		wb w4 = st.wb(R.id.regis_wb4);
		if (hasFocus) {
			w.bj("#30000000");
			w2.bj("#30000000");
			w4.bj("#2dcee2");
		}
	}
	
	
	// 小眼睛
	private void onEyeClick(View v) {
		// Resetting the selection to the text length keeps the cursor at the end after the
		// transformation method is swapped.
		EditText et_pass=(EditText)findViewById(R.id.regis_pass);
		if (status) {
			et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			status = false;
		} else {
			et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());     
			status = true;
		}
		et_pass.setSelection(et_pass.getText().toString().length());

		// The icon follows the new state: an open eye while text is shown (status false) and a
		// closed eye while it is masked.
		tx bt = st.tx(R.id.regis_tx4);
		if (!status) {
			bt.tx(R.mipmap.ic_eye_open);
		} else {
			bt.tx(R.mipmap.ic_eye_close);
		}

	}
	
	
	// 注册
	private void onRegisterClick(View v) {
		// Focus, underline highlights and the keyboard are cleared before validation, so this
		// happens even when a field is empty.
		xt.ycxnjp();
		final String yhm = st.bjk(R.id.yhm).zf(); // 用户名
		user_word = bjk_user.zf(); // QQ
		pass_word = bjk_pass.zf(); // 密码
		code_word = bjk_code.zf();
		bjk_user.st.clearFocus();
		bjk_pass.st.clearFocus();
		bjk_code.st.clearFocus();
		wb w = st.wb(R.id.regis_wb1);
		wb w2 = st.wb(R.id.regis_wb2);
		wb w4 = st.wb(R.id.regis_wb4);
		w.bj("#30000000");
		w2.bj("#30000000");
		w4.bj("#30000000");
		// 关闭软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(bjk_user.st.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(bjk_pass.st.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(bjk_code.st.getWindowToken(), 0);

		// 校验后提交到服务器
		if (zf.dy(yhm, "")) {
			// Fields are checked in the order username, QQ, code, password, and only the first
			// empty one is reported. Length rules apply only in the watchers.
			gj.ts("请填写用户名");
		} else if (zf.dy(user_word, "")) {
			gj.ts("请填写QQ");
		} else if (zf.dy(code_word, "")) {
			gj.ts("请填写邮箱验证码");		
		} else if (zf.dy(pass_word, "")) {
			gj.ts("请填写密码");
		} else {
			
			// 按钮文字改为注册中
			st.an(R.id.regis_an1).zf("注册中");
			// 注册中 is replaced with 注册 on the null-result and error paths; the success path calls
			// gj.gb instead.
			String url = main.url + "/?user/add.html";
			// 注册表单
			final String[] post = new String[]{"email=" + user_word + "@qq.com", "user=" + yhm, "codec=" + code_word, "pass1=" + pass_word, "pass2=" + pass_word, "verifyKey="};
			// The password goes out twice, as pass1 and pass2, and the QQ becomes the email
			// address as in onSendCodeClick.
			gj.xc(new Thread() {
					@Override
					public void run() {
						// Returning here leaves the button reading 注册中.
						if (main.network_security()) return;

						String rs = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 50000, 50000, null);

						// A null result only restores the label and shows no message.
						if (zf.dy(rs, null)) {
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										// 按钮文字恢复
										st.an(R.id.regis_an1).zf("注册");
									}
								});
						} else {
							try {
								zf.json json = zf.json(rs);
								JSONObject jsobj = json.json;
								final Object message = json.hq(jsobj, "info");
								final Object err = json.hq(jsobj, "error");

								// As with the code request, error equal to true is success. The
								// username and password are written to $user.txt and $pass.txt,
								// wl.hq gets "del cookie", the info text is shown, and gj.gb
								// follows gj.zt(1000).
								if (zf.dy(err, true)) {
									gj.jmxc(new Runnable() {
											@Override
											public void run() {

												wj.xrwb("$user.txt", yhm);
												wj.xrwb("$pass.txt", pass_word);
												wl.hq("del cookie");
												gj.ts(message); //弹窗 注册成功
												gj.zt(1000); //延时1
												gj.gb(); //返回
											}
										});
								} else {
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												gj.ts(message);
												// 按钮文字恢复
												st.an(R.id.regis_an1).zf("注册");
											}
										});
								}
							} catch (Throwable e) {
								// Parse or field errors show 异常 but leave the button reading 注册中.
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts("异常");
										}
									});
							}
						}

					}

				});

		}
	}
	
	// 协议
	private void onProtocolClick(View v) {
		// The file always receives the value for the new state, "1" when unchecking and "0" when
		// checking, which matches how onCreate reads it back.
		if (protoco) {
			wj.xrwb("/storage/emulated/0/Android/data/com.example.forumapp/file/ini/protoco", "1");
			protoco = false;
			st.tx(R.id.regis_tx5).tx(R.mipmap.ic_unselected_label);
		} else {

			wj.xrwb("/storage/emulated/0/Android/data/com.example.forumapp/file/ini/protoco", "0");
			protoco = true;
			st.tx(R.id.regis_tx5).tx(R.mipmap.ic_selected_label);
		}
		
	}

}
