/*
 * Runs a reset-password screen in which the QQ-number field, with "@qq.com" appended, serves as
 * the account address. That address is used first to request an emailed code from main.url plus
 * "/?user/recode.html", then to post the code and new password to "/?user/recode2.html". Text
 * watchers on the three inputs recompute from field lengths whether the submit button gets
 * qy(true) or qy(false), and focus listeners recolour three underline views. onCreate calls
 * bindViews, which attaches every listener and ends in __layoutIsLoaded, so the bjk_ fields are
 * assigned before typing can fire a watcher that reads them. Network work runs inside Thread
 * objects passed to gj.xc, and view changes made from them are wrapped in Runnables passed to
 * gj.jmxc.
 */
package com.galvivio;

import android.app.Activity;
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

public class zhmm extends iActivity {

	/**
	 * Wrappers for the QQ, new-password and code inputs, assigned in __layoutIsLoaded and read by
	 * all three watchers and by onSubmitClick.
	 */
	public bjk bjk_user;
	public bjk bjk_pass;
	public bjk bjk_code;
	/**
	 * True while the password is masked; it starts false, so the first eye tap applies
	 * PasswordTransformationMethod and sets it true.
	 */
	public boolean status;
	/**
	 * Snapshots of the three inputs, taken when submit is tapped and read later by the submit
	 * thread.
	 */
	public String user_word;
	public String pass_word;
	public String code_word;
	public bjk bjk_yhm;
	// 验证码倒计时秒数
	public String djs = "60";
	/**
	 * Mirrors the stored agreement file with inverted encoding: "1" on disk means false, "0" means
	 * true.
	 */
	public boolean protoco = false;

	public final zhmm lei = this;
	
	public final zhmm 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.zhmm);

		bindViews();
		if(wj.cz("/storage/emulated/0/Android/data/com.kingqi.youyan/file/ini/protoco")){
			String p = wj.dqwb("/storage/emulated/0/Android/data/com.kingqi.youyan/file/ini/protoco");
			if(zf.dy(p,"1")){
				protoco = false;
				tx protocolImage = st.tx(R.id.regis_tx5);
				protocolImage.tx(R.mipmap.ic_unselected_label);
			}else{
				protoco = true;
				tx protocolImage = st.tx(R.id.regis_tx5);
				protocolImage.tx(R.mipmap.ic_selected_label);
			}
		}else{
			protoco = false;
		}
		

	}

	@Override
	
	public void __layoutIsLoaded(Activity activity, View view) {
		xt.pm().hsp(false);
		xt.pm().ztl("#00000000", 1);
		st.xdbj(R.id.regis_ztl).g(xt.pm().ztl);
		
		bjk_yhm = st.bjk(R.id.yhm);
		
		bjk_user = st.bjk(R.id.regis_user);
		bjk_pass = st.bjk(R.id.regis_pass);
		bjk_code = st.bjk(R.id.regis_code);
		bjk_user.gbys("#2DCEE2");
		bjk_pass.gbys("#2DCEE2");
		bjk_code.gbys("#2DCEE2");
		an submitButton = st.an(R.id.regis_an1);
		submitButton.qy( false);
		gjlbj.gjl toolbar = st.gjlbj(R.id.regis_gjlbj1).gjl();
		toolbar.zanky(true);
		toolbar.zanxs(true);
		toolbar.zanxjt(true);
		toolbar.zanjtsj(new View.OnClickListener() {
				@Override
				public void onClick(View p1)
				{
					gj.gb(); //关闭当前页面
				}
			});
		View v = submitButton.v;
		// Window.setNavigationBarColor exists only from API 21 (Lollipop), so older devices skip
		// this step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
		}
		// Uses the same pale colours as the not-ready branch of the watchers, so the button starts
		// in that look until the lengths qualify.
		ShadowDrawable.setShadowDrawable(v,Color.parseColor("#97DDE5"),dpToPx(999),Color.parseColor("#9997DDE5"),dpToPx(6),0,dpToPx(4)); // 阴影
		
	}

	/**
	 * Multiplies by the system display density and adds 0.5 before truncation, which rounds half
	 * up; at density 2.75, 6 dp gives 16.5 + 0.5 = 17 px and 4 dp gives 11.5, truncated to 11.
	 */
	private int dpToPx(int dp) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
	
	/**
	 * Recomputes readiness whenever the QQ field changes. Here the QQ length only needs to be at
	 * least 2, whereas the other two watchers require 5. So QQ "123" with a 4-character code and a
	 * 6-character password gets qy(true) after an edit in this field but qy(false) after an edit
	 * in the other two.
	 */
	private void afterUserTextChanged(Editable s) { //改变之后
		an submitButton = st.an(R.id.regis_an1);	
		int s_user = zf.cd(s);
		int s_code = zf.cd(bjk_code.zf());
		int s_pass = zf.cd(bjk_pass.zf());
		if((s_user >=  2) && ( s_code >= 4 ) &&( s_pass >= 6 )){		
			ShadowDrawable.setShadowDrawable(submitButton.st,Color.parseColor("#2DCEE2"),dpToPx(999),Color.parseColor("#992DCEE2"),dpToPx(6),0,dpToPx(4)); // 阴影
			submitButton.qy( true);
			submitButton.bwxgys("#3fffffff");
			
		}else{
			ShadowDrawable.setShadowDrawable(submitButton.st,Color.parseColor("#97DDE5"),dpToPx(999),Color.parseColor("#9997DDE5"),dpToPx(6),0,dpToPx(4)); // 阴影
			submitButton.qy( false);
			
		}
		// Read on the UI thread before the Thread is built, so the anonymous class captures a
		// fixed value.
		String email = bjk_user.zf();
		// 按邮箱查询已绑定的用户名
		gj.xc (new Thread()
            {
                @Override
                public void run()
                {
                   try
                    {
						String url	 = main.url+"/api/zhyhm.html?email="+email+"@qq.com";
                        String content	 = wl.hq(url,"utf-8");
						zf.json json = zf.json(content);                      
						JSONObject j	 = json.json; 
						gj.sc (j);	 
						gj.sc (url);	 
					    json.hq(j,"error");
					    String  info = String.valueOf(json.hq(j,"info"));
						// String.valueOf turns a missing info value into the text "null", which is
						// why that string is excluded along with null and empty.
						if(!zf.dy(info,null) && !zf.dy(info,"null") && !zf.dy(info,"") ){
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										// Passed to gj.ts with 6000, which the other gj.ts calls
										// in this class do not pass.
										gj.ts("当前邮箱查询到用户名:"+info,6000);
									}
								});
						}
						} catch (Throwable e){} 
					}
			});
	}
	
	/**
	 * Readiness needs QQ ≥ 5, code ≥ 4 and password ≥ 6 characters. For example "12345", "1234"
	 * and "abcdef" give the accent shadow, qy(true) and bwxgys("#3fffffff"), while any shorter
	 * field gives the pale shadow and qy(false).
	 */
	private void afterPassTextChanged(Editable s) { //改变之后
		an submitButton = st.an(R.id.regis_an1);
		int s_user = zf.cd(bjk_user.zf());
		int s_code = zf.cd(bjk_code.zf());
		int s_pass = zf.cd(s);
		if((s_user >=  5) && ( s_code >= 4 ) &&( s_pass >= 6 )){		
			ShadowDrawable.setShadowDrawable(submitButton.st,Color.parseColor("#2DCEE2"),dpToPx(999),Color.parseColor("#992DCEE2"),dpToPx(6),0,dpToPx(4)); // 阴影
			submitButton.qy( true);
			submitButton.bwxgys("#3fffffff");
			
		}else{
			ShadowDrawable.setShadowDrawable(submitButton.st,Color.parseColor("#97DDE5"),dpToPx(999),Color.parseColor("#9997DDE5"),dpToPx(6),0,dpToPx(4)); // 阴影
			submitButton.qy( false);
			
		}
	}
	/**
	 * TextWatcher requires all three callbacks, so the before and on hooks exist only to be
	 * forwarded to and do nothing.
	 */
	private void onPassTextChanged(CharSequence s, int start, int before, int count) {  //改变过程中
		
	}
    private void beforePassTextChanged(CharSequence s, int start, int count, int after) { //改变之前

	}
	
	
	/**
	 * When the field gains focus, the password underline regis_wb4 gets the accent colour and the
	 * other two the dim #30000000. Losing focus changes nothing, so that highlight stays until
	 * another field gains focus or submit dims all three.
	 */
	private void onPassFocusChange(View v, boolean hasFocus) { //输入框获取和失去焦点的时候
		 wb xx1 = st.wb(R.id.regis_wb1);
		 wb xx2 = st.wb(R.id.regis_wb2);
		 wb xx4 = st.wb(R.id.regis_wb4);
		 if(hasFocus == true){
			 xx1.bj("#30000000");
			 xx2.bj("#30000000");
			 xx4.bj("#2dcee2");
			 
		 }
	}
	
	
	private void onPassVisibilityClick(View v) { //显示密码
		EditText password = (EditText) findViewById(R.id.regis_pass);
		if(status){
			//显示密码					
			password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			status=false;
		}else{
			//不显示密码
			password.setTransformationMethod(PasswordTransformationMethod.getInstance());
			status=true;
		}
		// Setting a transformation method can move the caret, so it is put back after the last
		// character.
		password.setSelection(password.getText().toString().length());
		tx eyeIcon = st.tx(R.id.regis_tx4);
		if(!status){
			eyeIcon.tx(R.mipmap.ic_eye_open);				
		}else{
			eyeIcon.tx(R.mipmap.ic_eye_close);	
		}
	}

	
	
	
	/**
	 * Checks the fields in a fixed order (QQ, then code, then password) and reports only the first
	 * empty one. It posts only when all three are non-empty; the length thresholds used by the
	 * watchers are not checked here.
	 */
	private void onSubmitClick(View v) {// 找回密码
		xt.ycxnjp();
		// Read from the view at submit time rather than from bjk_yhm; it is the value written out
		// on success.
		String yhm = st.bjk(R.id.yhm).zf();
		user_word = bjk_user.zf();
		pass_word = bjk_pass.zf();
		code_word = bjk_code.zf();
		bjk_user.st.clearFocus();
		bjk_pass.st.clearFocus();
		bjk_code.st.clearFocus();
		wb xx1 = st.wb(R.id.regis_wb1);
		wb xx2 = st.wb(R.id.regis_wb2);
		wb xx4 = st.wb(R.id.regis_wb4);
		xx1.bj("#30000000");
		xx2.bj("#30000000");
		xx4.bj("#30000000");
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(bjk_user.st.getWindowToken(), 0); //强制隐藏键盘
		imm.hideSoftInputFromWindow(bjk_pass.st.getWindowToken(), 0); 
		imm.hideSoftInputFromWindow(bjk_code.st.getWindowToken(), 0);
		
		if(zf.dy(user_word,"")){
			gj.ts("请填写QQ");
		}else {
			if(zf.dy(code_word,"")){
				gj.ts("请填写邮箱验证码");
			}else{
				if(zf.dy(pass_word,"")){
					gj.ts("请填写密码");
				}else{
					code_word = zf.qctwkg(code_word);
					an submitButton = st.an(R.id.regis_an1);
					submitButton.zf("正在努力修改");
					String url =main.url+"/?user/recode2.html";
					// The form has one password field, so the same value is sent as both pass1 and
					// pass2.
					String[] post1 = {"email="+user_word+"@qq.com","code="+code_word,"pass1="+pass_word,"pass2="+pass_word};
					gj.xc(new Thread() {
							public void run() { 
								// The request is made only when main.network_security() returns
								// false; otherwise the label stays "正在努力修改".
								if(!main.network_security()){//网络安全服务
									String response = wl.hq(url,post1,"utf-8",null,true,"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest",50000,50000,null);
									
									// A null response only restores the button label, without any
									// message.
									if(zf.dy(response,null)){
										gj.jmxc(new Runnable(){
												@Override
												public void run()
												{
													an submitButton = st.an(R.id.regis_an1);
													submitButton.zf("找回密码");
												}
											});
									}else{
											 try { 
												zf.json json = zf.json(response);
												JSONObject j = json.json;  
												Object msg = json.hq(j, "info");
												Object err = json.hq(j, "error");	  		
												// Success is error == true. Only then are the
												// username and new password passed to wj.xrwb,
												// followed by wl.hq("del cookie"), gj.zt(1000) and
												// gj.gb.
												if (zf.dy(err, true)) {	
													gj.jmxc(new Runnable(){
															@Override
															public void run()
															{
																wj.xrwb("$user.txt", yhm);
																wj.xrwb("$pass.txt", pass_word);
																wl.hq("del cookie");
																gj.ts(msg);
																gj.zt(1000);
																gj.gb();
															}
														});
													
												} else {																
													gj.jmxc(new Runnable(){
															@Override
															public void run()
															{
																gj.ts(msg);
																// Uses the submitButton local captured from the
																// enclosing block, not a fresh lookup.
																submitButton.zf("找回密码");
																
															}
														});
												}	
											} catch (Throwable e) {													
												// Any Throwable while reading the reply shows a
												// fixed message; unlike the other branches, it does
												// not rewrite the button label.
												gj.jmxc(new Runnable(){
														@Override
														public void run()
														{
															gj.ts("异常");
															
														}
													});
											}
									}
								}
							}
						});
				}
			}
		}
	}
	/**
	 * Toggles the flag and writes its inverse encoding ("0" when becoming selected, "1" when
	 * cleared), so onCreate restores the same state on the next launch.
	 */
	private void onProtocolClick(View v) {// 同意协议按钮
		if(protoco){
			wj.xrwb("/storage/emulated/0/Android/data/com.kingqi.youyan/file/ini/protoco","1");
			protoco = false;
			tx protocolImage = st.tx(R.id.regis_tx5);
			protocolImage.tx(R.mipmap.ic_unselected_label);
		}else{
			wj.xrwb("/storage/emulated/0/Android/data/com.kingqi.youyan/file/ini/protoco","0");
			protoco = true;
			tx protocolImage = st.tx(R.id.regis_tx5);
			protocolImage.tx(R.mipmap.ic_selected_label);
		}
	}
	/**
	 * Sends a code only while the label is one of the three idle texts. During the countdown the
	 * label holds digits, so taps are ignored until it becomes "重新发送" again.
	 */
	private void onSendCodeClick(View v) {// 获取邮箱验证码
		xt.ycxnjp();
		bjk userInput = st.bjk(R.id.regis_user);
		String user = userInput.zf();
		if(zf.dy(user,"")){
			gj.ts("请认真填写QQ号");
		}else{	
			wb codeButtonText = st.wb(R.id.regis_wb3);
			String label = codeButtonText.zf();
			if(zf.dy(label,"获取验证码") || zf.dy(label,"重新发送") || zf.dy(label,"发送中") ){
				codeButtonText.zf("发送中");
				
				String[] post = {"email="+user+"@qq.com"};
				String url = main.url+"/?user/recode.html";
				gj.xc(new Thread() {
						public void run() { 
							if(!main.network_security()){//网络安全服务
								// Any Throwable from here on is swallowed and leaves the label at
								// "发送中", which still passes the label check, so another tap
								// retries.
								try {String response = wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest",20000,20000,null);
									zf.json json = zf.json(response);
									JSONObject j = json.json;  
									Object err = json.hq(j, "error");
									Object info = json.hq(j, "info");
									if(zf.dy(err,true)){
										
										gj.jmxc(new Runnable(){
												@Override
												public void run()
												{
													gj.ts(info+" 验证码可能在垃圾箱里面哟");
												}
											});
										
										// The loop decrements before posting, so the label shows
										// 59, 58, … 0 (sixty values) with gj.zt(1000) after each.
										// It stops once djs is "0", and the label is then set to
										// "重新发送".
										djs = 	String.valueOf(60);
										while(Double.parseDouble(djs)>0) {
											djs = 	String.valueOf(Integer.parseInt(djs)- 1);
											gj.jmxc(new Runnable(){
													@Override
													public void run()
													{
														codeButtonText.zf(djs);
													}
												});
											gj.zt(1000);
											
										}
									}else{
										
										gj.jmxc(new Runnable(){
												@Override
												public void run()
												{
													codeButtonText.zf("重新发送");
													gj.ts("查看邮箱是否有验证码，没有请重新发送(或者你的邮箱已经绑定过了)");
												}
											});
									}
									// Runs after both branches, so a failed send and a finished
									// countdown both end at "重新发送".
									gj.jmxc(new Runnable(){
											@Override
											public void run()
											{
												codeButtonText.zf("重新发送");
											}
										});
									
								} catch (Throwable e){
									
								} 
							}
						}
					});
			}
		}
	}

	/**
	 * Passes this activity and a null layout, so every view lookup goes through the activity.
	 */
	private void bindViews() {
		_$_viewAutomaticSettingEvent(this,null);
	}

	/**
	 * usernameInput and protocolCheckbox are looked up but get no listener. The agreement click is
	 * attached to the parent row regis_xxbj7, so a tap anywhere on that row toggles the flag.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent (final Activity iActivity, View layout) {
		
		EditText usernameInput = (EditText) findViewById(iActivity, layout, R.id.yhm);
		
		// 邮箱输入框
		EditText emailInput = (EditText) findViewById(iActivity, layout, R.id.regis_user);
		emailInput.addTextChangedListener(userWatcher);
		emailInput.setOnFocusChangeListener(userFocusListener);
		
		// 邮箱验证码输入框
		EditText codeInput = (EditText) findViewById(iActivity, layout, R.id.regis_code);
		codeInput.addTextChangedListener(codeWatcher);
		codeInput.setOnFocusChangeListener(codeFocusListener);

		// 获取验证码按钮
		LinearLayout sendCodeLayout = (LinearLayout) findViewById(iActivity, layout, R.id.regis_xxbj4);
		sendCodeLayout.setOnClickListener(sendCodeListener);
		
		// 重新设置密码输入框
		EditText passwordInput = (EditText) findViewById(iActivity, layout, R.id.regis_pass);
		passwordInput.addTextChangedListener(passWatcher);
		passwordInput.setOnFocusChangeListener(passFocusListener);
		
		// 显示/隐藏密码按钮
		LinearLayout passwordEye = (LinearLayout) findViewById(iActivity, layout, R.id.regis_xxbj5);
		passwordEye.setOnClickListener(passVisibilityListener);
		
		// 找回密码按钮
		Button registerButton = (Button) findViewById(iActivity, layout, R.id.regis_an1);
		registerButton.setOnClickListener(submitListener);

		
		
		// 同意用户协议复选框
		ImageView protocolCheckbox = (ImageView) findViewById(iActivity, layout, R.id.regis_tx5);
		LinearLayout protocolCheckboxParent = (LinearLayout) findViewById(iActivity, layout, R.id.regis_xxbj7);
		protocolCheckboxParent.setOnClickListener(protocolListener);
					
		__layoutIsLoaded(iActivity, layout);
	}
	
	// 同意用户协议复选框点击事件
	private View.OnClickListener protocolListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onProtocolClick(v);
		}
	};
	
	// 找回密码按钮
	private View.OnClickListener submitListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSubmitClick(v);
		}
	};
	
	// 显示/隐藏密码按钮点击事件
	private View.OnClickListener passVisibilityListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onPassVisibilityClick(v);
		}
	};
	
	// 重新设置密码输入框焦点变化事件
	private View.OnFocusChangeListener passFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			onPassFocusChange(v, hasFocus);
		}
	};
	
	/**
	 * Field initializers run when the instance is constructed, before onCreate, so these listener
	 * fields are non-null when _$_viewAutomaticSettingEvent attaches them.
	 */
	private TextWatcher passWatcher = new TextWatcher() {   
        @Override   
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	onPassTextChanged(s, start, before, count);
        }   
  
        @Override   
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        	beforePassTextChanged(s, start, count, after);
        }   
  
        @Override   
        public void afterTextChanged(Editable s) {
        	afterPassTextChanged(s);
        }   
  
    };  
	
	// 获取验证码按钮
	private View.OnClickListener sendCodeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSendCodeClick(v);
		}
	};
	
	// 邮箱验证码输入框焦点变化事件
	private View.OnFocusChangeListener codeFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			onCodeFocusChange(v, hasFocus);
		}
	};
	
	/**
	 * Only afterTextChanged does work here; the other two callbacks forward to empty hooks.
	 */
	private TextWatcher codeWatcher = new TextWatcher() {   
        @Override   
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	onCodeTextChanged(s, start, before, count);
        }   
  
        @Override   
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        	beforeCodeTextChanged(s, start, count, after);
        }   
  
        @Override   
        public void afterTextChanged(Editable s) {
        	afterCodeTextChanged(s);
        }   
  
    };  
	
	// 邮箱输入框焦点变化事件
	private View.OnFocusChangeListener userFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			onUserFocusChange(v, hasFocus);
		}
	};
	
	/**
	 * Every QQ edit goes through afterUserTextChanged, which both recomputes readiness and starts
	 * a new lookup thread.
	 */
	private TextWatcher userWatcher = new TextWatcher() {   
        @Override   
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	onUserTextChanged(s, start, before, count);
        }   
  
        @Override   
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        	beforeUserTextChanged(s, start, count, after);
        }   
  
        @Override   
        public void afterTextChanged(Editable s) {
        	afterUserTextChanged(s);
        }   
  
    };  
	

	
	private void onCodeTextChanged(CharSequence s, int start, int before, int count) {  //改变过程中
		
	}
    private void beforeCodeTextChanged(CharSequence s, int start, int count, int after) { //改变之前

	}
	
	/**
	 * On gaining focus, highlights the code underline regis_wb2 and dims the other two; losing
	 * focus leaves the colours as they are.
	 */
	private void onCodeFocusChange(View v, boolean hasFocus) { //输入框获取和失去焦点的时候
		 wb xx1 = st.wb(R.id.regis_wb1);
		 wb xx2 = st.wb(R.id.regis_wb2);
		 wb xx4 = st.wb(R.id.regis_wb4);
		 if(hasFocus == true){
			 xx1.bj("#30000000");
			 xx2.bj("#2dcee2");
			 xx4.bj("#30000000");		 
		 }

	}
	
	/**
	 * Uses the same thresholds as afterPassTextChanged; the conditions are listed in a different
	 * order, but because they are joined with &&, the result is the same.
	 */
	private void afterCodeTextChanged(Editable s) { //改变之后
		an submitButton = st.an(R.id.regis_an1);		
		int s_user = zf.cd(bjk_user.zf());
		int s_code = zf.cd(s);
		int s_pass = zf.cd(bjk_pass.zf());
		if((s_user >=  5) && ( s_pass >= 6 ) &&( s_code >= 4 )){		
			ShadowDrawable.setShadowDrawable(submitButton.st,Color.parseColor("#2DCEE2"),dpToPx(999),Color.parseColor("#992DCEE2"),dpToPx(6),0,dpToPx(4)); // 阴影
			submitButton.qy( true);
			submitButton.bwxgys("#3fffffff");
			
		}else{
			ShadowDrawable.setShadowDrawable(submitButton.st,Color.parseColor("#97DDE5"),dpToPx(999),Color.parseColor("#9997DDE5"),dpToPx(6),0,dpToPx(4)); // 阴影
			submitButton.qy( false);
			
		}
	}
	
	
	
	private void onUserTextChanged(CharSequence s, int start, int before, int count) {  //改变过程中
		
	}
    private void beforeUserTextChanged(CharSequence s, int start, int count, int after) { //改变之前

	}
	
	/**
	 * On gaining focus, highlights the QQ underline regis_wb1 and dims regis_wb2 and regis_wb4.
	 */
	private void onUserFocusChange(View v, boolean hasFocus) { //输入框获取和失去焦点的时候
		wb xx1 = st.wb(R.id.regis_wb1);
		wb xx2 = st.wb(R.id.regis_wb2);
		wb xx4 = st.wb(R.id.regis_wb4);
		if(hasFocus == true){
			xx1.bj("#2DCEE2");
			xx2.bj("#30000000");
			xx4.bj("#30000000");		 
		}
	}
	
}
