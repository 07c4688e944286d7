/*
 * Runs a login screen. onCreate wires text, focus and click listeners to the layout's views,
 * styles the layout, then restores a stored username and password into the two input fields. Each
 * edit recomputes which of two shadows the regis_an1 button gets. Each focus gain recolours three
 * regis_wb views so the focused field's one stands out. A login click reads both fields, hands a
 * Thread to gj.xc that posts them to main.url and parses the JSON reply, and reports back through
 * Runnables passed to gj.jmxc, which set main.sfdl to "s" or "f".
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
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

import ts.ts_2;

public class user extends iActivity {
    /**
     * Assigned in __layoutIsLoaded, which _$_viewAutomaticSettingEvent calls last, so onCreate's
     * restore step sees it already set.
     */
    public bjk bjk_user;
    public bjk bjk_pass;

    public final user lei = this;
	public final user 类 = this;
    /**
     * Copied from the fields in onLoginClick so the request thread reads a snapshot rather than
     * the live inputs.
     */
    public String user_word;
	public String pass_word;
	public int code_word;
	/**
	 * Written on the request thread from the reply's msg, and read later by the failure Runnable
	 * that passes it to ts_2.error.
	 */
	public String tw;
    /**
     * Starts false, so the first toggle applies PasswordTransformationMethod and sets it true;
     * true always pairs with masked text and the ic_eye_close image.
     */
    public boolean status;
	/**
	 * Starts false; each tap flips it and writes the new state to a file.
	 */
	public boolean protoco = false;
			
    @Override
    public void onCreate (Bundle b) {
        super.onCreate(b);
		setContentView(R.layout.user);
		// Must run before the restore below, because it ends by calling __layoutIsLoaded, which
		// fills bjk_user and bjk_pass.
		_$_viewAutomaticSettingEvent();
		// Fill in the saved credentials
		if (wj.cz("$user.txt") == true) {
			String user_word = wj.dqwb("$user.txt");
			String pass_word = wj.dqwb("$pass.txt");
			bjk_user.zf(user_word);
			bjk_pass.zf(pass_word);
		}
		
    }
	
	@Override
 public void __layoutIsLoaded(Activity baseActivity, View view) {
  xt.pm().hsp(false);
  xt.pm().ztl("#00000000", 1);
  st.xdbj(R.id.regis_ztl).g(xt.pm().ztl);
  bjk_user = st.bjk(R.id.regis_user);
  bjk_pass = st.bjk(R.id.regis_pass);
  bjk_user.gbys("#2DCEE2");
  bjk_pass.gbys("#2DCEE2");
  // Starts with the same qy(false) the watchers pick when a field is empty.
  st.an(R.id.regis_an1).qy(false);
  
  gjlbj.gjl gjl1 = st.gjlbj(R.id.regis_gjlbj1).gjl();
  gjl1.zanky(true);
  gjl1.zanxs(true);
  gjl1.zanxjt(true);
  // The back arrow calls gj.gb(), the same call that ends a successful login.
  gjl1.zanjtsj(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gj.gb();
        }
    });
  View buttonView = st.an(R.id.regis_an1).v;
  // setNavigationBarColor exists only from API 21, hence the version guard.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
   getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
  }
  // Rounded shadow behind the login button
  ShadowDrawable.setShadowDrawable(buttonView, Color.parseColor("#97DDE5"), dp(999), Color.parseColor("#9997DDE5"), dp(6), 0, dp(4));
 }
	
 private int dp(int value) {
  // Uses system display metrics; with density 3.0, dp(6) gives 6*3+0.5 = 18.5, truncated to 18,
  // and dp(4) gives 12. The +0.5 rounds halves up.
  float density = Resources.getSystem().getDisplayMetrics().density;
  return (int) (value * density + 0.5f);
 }

	@Override
	public void onRestart() {
		super.onRestart();
		// Re-reads the stored files so values saved while this activity was stopped appear when it
		// returns.
		if (wj.cz("$user.txt") == true) {
			String user_word = wj.dqwb("$user.txt");
			String pass_word = wj.dqwb("$pass.txt");
			bjk_user.zf(user_word);
			bjk_pass.zf(pass_word);
		}
	}

	// Username field
private void userAfterTextChanged(Editable editable){ 
an an = st.an(R.id.regis_an1);
int userLength = zf.cd(editable);
int passLength = zf.cd(bjk_pass.zf());
// Needs one character in both username and password; the code field is ignored here. For example,
// user "a" with an empty password gives passLength 0 and takes the else branch.
if (userLength >= 1 && passLength >= 1) {
		ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#2DCEE2"), dp(999), Color.parseColor("#992DCEE2"), dp(6), 0, dp(4));
		an.qy(true);
		an.bwxgys("#3fffffff");
} else {
		ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#97DDE5"), dp(999), Color.parseColor("#9997DDE5"), dp(6), 0, dp(4));
		an.qy(false);
}
}

private void userOnTextChanged(CharSequence charSequence, int start, int before, int count){
}

private void userBeforeTextChanged(CharSequence charSequence, int start, int before, int count){
}

private void userOnFocusChange(View v, boolean hasFocus) {
wb wb = st.wb(R.id.regis_wb1);
wb wb2 = st.wb(R.id.regis_wb2);
wb wb4 = st.wb(R.id.regis_wb4);
 // Nothing happens on focus loss; the field that gains focus repaints all three views itself.
 if (hasFocus) {
wb.bj("#2DCEE2");
wb2.bj("#30000000");
wb4.bj("#30000000");
	}
}
	
// Verification code field
private void codeAfterTextChanged(Editable editable){ 
an an = st.an(R.id.regis_an1);
int userLength = zf.cd(bjk_user.zf());
int codeLength = zf.cd(editable);
int passLength = zf.cd(bjk_pass.zf());
// These thresholds are stricter than the other two watchers. User "abcd", code "1234", pass
// "123456" stays pale here, yet a later edit in the user or password field applies the 1/1 rule,
// so the last field edited decides the button state.
if (userLength >= 5 && codeLength >= 4 && passLength >= 6) {
		ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#2DCEE2"), dp(999), Color.parseColor("#992DCEE2"), dp(6), 0, dp(4));
		an.qy(true);
		an.bwxgys("#3fffffff");
	} else {
		ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#97DDE5"), dp(999), Color.parseColor("#9997DDE5"), dp(6), 0, dp(4));
		an.qy(false);
	}
}
	
	
private void codeOnTextChanged(CharSequence charSequence, int start, int before, int count){ 
}

private void codeBeforeTextChanged(CharSequence charSequence, int start, int before, int count){
}

private void codeOnFocusChange(View v, boolean hasFocus) {
wb wb = st.wb(R.id.regis_wb1);
wb wb2 = st.wb(R.id.regis_wb2);
wb wb4 = st.wb(R.id.regis_wb4);
		if (hasFocus) {
wb.bj("#30000000");
wb2.bj("#2dcee2");
wb4.bj("#30000000");
	}
}
	
// Password field
private void passAfterTextChanged(Editable editable){
an an = st.an(R.id.regis_an1);
int userLength = zf.cd(bjk_user.zf());
int passLength = zf.cd(editable);
if (userLength >= 1 && passLength >= 1) {
		ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#2DCEE2"), dp(999), Color.parseColor("#992DCEE2"), dp(6), 0, dp(4));
		an.qy(true);
		an.bwxgys("#3fffffff");
} else {
		ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#97DDE5"), dp(999), Color.parseColor("#9997DDE5"), dp(6), 0, dp(4));
		an.qy(false);
}
}
	
	
private void passOnTextChanged(CharSequence charSequence, int start, int before, int count){
}

private void passBeforeTextChanged(CharSequence charSequence, int start, int before, int count){
}

private void passOnFocusChange(View v, boolean hasFocus) {
wb wb = st.wb(R.id.regis_wb1);
wb wb2 = st.wb(R.id.regis_wb2);
wb wb4 = st.wb(R.id.regis_wb4);

		if (hasFocus) {
wb.bj("#30000000");
wb2.bj("#30000000");
wb4.bj("#2dcee2");
		}
	
}
	
	private void onTogglePasswordVisibility(View view) {
EditText editText = (EditText) super.findViewById(R.id.regis_pass);
// Flips between plain and masked display; the image below is chosen from the new value of status.
if (status == true) {
			editText.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            status = false;
		} else {
			editText.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            status = true;
		}
		// Keep the cursor at the end of the text
		editText.setSelection(editText.getText().toString().length());
		tx tx = st.tx(R.id.regis_tx4);
		if (status == false) {
			tx.tx(R.mipmap.ic_eye_open);
		} else {
			tx.tx(R.mipmap.ic_eye_close);
		}
	}
	
	

 private void onLoginClick(View view) {
  // Taken before any focus or keyboard change, on the calling thread.
  user_word = bjk_user.zf();
  pass_word = bjk_pass.zf();
  
  // clearFocus alone repaints nothing, because the focus handlers act only when hasFocus is true,
  // so the three views are dimmed explicitly below.
  bjk_user.st.clearFocus();
  bjk_pass.st.clearFocus();
  wb wb = st.wb(R.id.regis_wb1);
  wb wb2 = st.wb(R.id.regis_wb2);
  wb wb4 = st.wb(R.id.regis_wb4);
  wb.bj("#30000000");
  wb2.bj("#30000000");
  wb4.bj("#30000000");
  // Hide the soft keyboard
  InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  imm.hideSoftInputFromWindow(bjk_user.st.getWindowToken(), 0);
  imm.hideSoftInputFromWindow(bjk_pass.st.getWindowToken(), 0);
  
  // If either value fails its zf.dy check, ts_2.error runs on this thread and no request is sent.
  if (!zf.dy(user_word, "") && !zf.dy(pass_word, "")) {
   
   // The label changes before the thread starts, and it is set back on every failure branch.
   st.an(R.id.regis_an1).zf("\u767b\u5f55\u4e2d");
   gj.xc(new Thread() {@Override public void run() {
		// The request runs only when main.network_security() returns false; otherwise the error
		// path resets the label but leaves main.sfdl unchanged.
		if (!main.network_security()) {
    try {
    String loginUrlString = main.url + "/api/login.html/multipart/form-data"; 
   // Raw values are concatenated into user= and pass= entries with no escaping.
   String[] pmList = {"user=" + user_word, "pass=" + pass_word}; 
    String responseString = wl.hq(loginUrlString, pmList, "utf-8", null, true); 
    zf.json json = zf.json(responseString);
    JSONObject root = json.json;
    Object msg = json.hq(root, "msg");
    // Expects a reply shaped like {"msg":...,"data":{"user":{"uid":...,"avatar":{"a":...}}}}; uid
    // and the avatar URL come from that nesting.
    Object userObj = json.hq(json.hq(root, "data"), "user");
    Object uid = json.hq(userObj, "uid");
    Object avatarUrl = json.hq(json.hq(userObj, "avatar"), "a");
    // Concatenating with "" turns a missing msg into the text "null" rather than throwing.
    user.this.tw = (msg+"");

    // Success means msg matches either of two fixed strings through zf.cz; any other msg goes to
    // the failure branch.
    boolean isSuccess = zf.cz(msg, "\u767b\u5f55\u6210\u529f") || zf.cz(msg, "\u5df2\u7ecf\u767b\u5f55");


    if (isSuccess) {
	    
	     // Set on the request thread, before the success label is posted.
	     main.sfdl = "s";
	     
	    gj.jmxc(new Runnable() {
    @Override public void run() {
   
     st.an(R.id.regis_an1).zf("\u767b\u5f55\u6210\u529f");
    }
}); 
	    // The uid and both credentials are stored before the avatar download, so a failed download
	    // does not lose them.
	    wj.xrwb("$wduid.txt", uid);
	    wj.xrwb("$user.txt", user_word);
	    wj.xrwb("$pass.txt", pass_word);
	    // Download the avatar; the page closes either way
	    int ret = wl.xz(avatarUrl, "$user.png", false);
		// Both branches post gj.gb(), so the download result does not change what happens next.
		if (ret == 1 || ret == 0) { 
    gj.jmxc(new Runnable() {
    @Override public void run() {
     gj.gb();
			
    }
});	

   } else {
    gj.jmxc(new Runnable() {
    @Override public void run() {
    gj.gb();
    }
		});
	}
} else {  
gj.jmxc(new Runnable() {
    @Override public void run() {
     ts_2.error(tw);
     st.an(R.id.regis_an1).zf("\u7acb\u5373\u767b\u5f55");
     // On this branch main.sfdl is set inside the posted Runnable, not on the request thread.
     main.sfdl = "f";
     
		
    }
}); 
	
}

	    
	 } catch (Throwable e) {

		// Catches any Throwable from the request, parsing, file writes or download. If one is
		// thrown after main.sfdl was set to "s", the Runnable below resets it to "f".
		gj.ts(e);
	 gj.jmxc(new Runnable() {
    @Override public void run() {
     st.an(R.id.regis_an1).zf("\u7acb\u5373\u767b\u5f55");
     main.sfdl = "f";
     
    }
});
			
			
		}	
	} else {
	 gj.jmxc(new Runnable() {
    @Override public void run() {
     ts_2.error("\u8bf7\u5173\u95edVPN\u540e\u91cd\u542fAPP");
     st.an(R.id.regis_an1).zf("\u7acb\u5373\u767b\u5f55");
    }
});
	}

  
    
   }});
   
   
   
   
  } else {
   
   ts_2.error("\u8bf7\u586b\u5199\u8d26\u53f7\u6216\u5bc6\u7801");
   
  }
  
  
 }
 
	
 private void onRegisterClick(View view) {
	 
	gj.tz("zc");
  
 }
	
 private void onRecoverPasswordClick(View view) {
	 	 
	gj.tz("zhmm");
  
 }
	
 private void toggleProtocol(View view) {
	 
	// Writes "1" when turning the flag off and "0" when turning it on, so the file holds "0" while
	// the selected image shows. Starting from false, the first tap writes "0".
	if (protoco == true) {
		wj.xrwb("/storage/emulated/0/Android/data/com.kingqi.youyan/file/ini/protoco", "1");
		protoco = false; 
		tx tx = st.tx(R.id.regis_tx5);
		tx.tx(R.mipmap.ic_unselected_label);
	} else {
		 wj.xrwb("/storage/emulated/0/Android/data/com.kingqi.youyan/file/ini/protoco", "0");
		protoco = true;
		tx tx = st.tx(R.id.regis_tx5);
		tx.tx(R.mipmap.ic_selected_label);
	}
	  
 }
	 
	

	
	private void _$_viewAutomaticSettingEvent() {
		// Passes a null view, so the lookups go through the activity itself.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity baseActivity, View view) { 
		EditText yhm = (EditText) findViewById(baseActivity, view, R.id.yhm);
		EditText regis_user = (EditText) findViewById(baseActivity, view, R.id.regis_user);
		regis_user.addTextChangedListener(userTextWatcher);
		regis_user.setOnFocusChangeListener(userFocusListener);
		
		EditText regis_code = (EditText) findViewById(baseActivity, view, R.id.regis_code);
		regis_code.addTextChangedListener(codeTextWatcher);
		regis_code.setOnFocusChangeListener(codeFocusListener);
		LinearLayout regis_xxbj4 = (LinearLayout) findViewById(baseActivity, view, R.id.regis_xxbj4);
		EditText regis_pass = (EditText) findViewById(baseActivity, view, R.id.regis_pass);
		regis_pass.addTextChangedListener(passTextWatcher);
		regis_pass.setOnFocusChangeListener(passFocusListener);
		LinearLayout regis_xxbj5 = (LinearLayout) findViewById(baseActivity, view, R.id.regis_xxbj5);
		regis_xxbj5.setOnClickListener(eyeClickListener);
		Button an1 = (Button) findViewById(baseActivity, view, R.id.regis_an1);
		an1.setOnClickListener(loginClickListener);
		TextView wb2 = (TextView) findViewById(baseActivity, view, R.id.wb2);
		wb2.setOnClickListener(registerClickListener);
		TextView wb3 = (TextView) findViewById(baseActivity, view, R.id.wb3);
		wb3.setOnClickListener(recoverPasswordClickListener);
		ImageView regis_tx5 = (ImageView) findViewById(baseActivity, view, R.id.regis_tx5);
		LinearLayout regis_xxbj7 = (LinearLayout) findViewById(baseActivity, view, R.id.regis_xxbj7);
		regis_xxbj7.setOnClickListener(protocolClickListener);
		// Runs last so listeners are attached before the fields are assigned and styled.
		__layoutIsLoaded(baseActivity, view);
	}

	/**
	 * Field initializers run during construction, before onCreate, so every listener is non-null
	 * when registered.
	 */
	private View.OnClickListener protocolClickListener = new View.OnClickListener() { @Override public void onClick(View view) { toggleProtocol(view); } };
	
	private View.OnClickListener recoverPasswordClickListener = new View.OnClickListener() { @Override public void onClick(View view) { onRecoverPasswordClick(view); } };
	
	private View.OnClickListener registerClickListener = new View.OnClickListener() { @Override public void onClick(View view) { onRegisterClick(view); } };
	
	private View.OnClickListener loginClickListener = new View.OnClickListener() { @Override public void onClick(View view) { onLoginClick(view); } };
	
	private View.OnClickListener eyeClickListener = new View.OnClickListener() { @Override public void onClick(View view) { onTogglePasswordVisibility(view); } };
	
	private View.OnFocusChangeListener passFocusListener = new View.OnFocusChangeListener() { @Override public void onFocusChange(View v, boolean hasFocus) { passOnFocusChange(v,hasFocus);} };
	
	/**
	 * Only afterTextChanged does work; the other two callbacks forward to empty methods.
	 */
	private TextWatcher passTextWatcher = new TextWatcher() { @Override public void afterTextChanged(Editable editable) { passAfterTextChanged(editable);} @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) { passOnTextChanged(charSequence,start,before,count);} @Override public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) { passBeforeTextChanged(charSequence,start,before,count);} };
	
	private View.OnFocusChangeListener codeFocusListener = new View.OnFocusChangeListener() { @Override public void onFocusChange(View v, boolean hasFocus) { codeOnFocusChange(v,hasFocus);} };
	
	private TextWatcher codeTextWatcher = new TextWatcher() { @Override public void afterTextChanged(Editable editable) { codeAfterTextChanged(editable);} @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) { codeOnTextChanged(charSequence,start,before,count);} @Override public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) { codeBeforeTextChanged(charSequence,start,before,count);} };
	
	private View.OnFocusChangeListener userFocusListener = new View.OnFocusChangeListener() { @Override public void onFocusChange(View v, boolean hasFocus) { userOnFocusChange(v,hasFocus);} };
	
	private TextWatcher userTextWatcher = new TextWatcher() { @Override public void afterTextChanged(Editable editable) { userAfterTextChanged(editable);} @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) { userOnTextChanged(charSequence,start,before,count);} @Override public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) { userBeforeTextChanged(charSequence,start,before,count);} };


}
