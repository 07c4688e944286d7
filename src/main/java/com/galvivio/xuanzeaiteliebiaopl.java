/*
 * Same flow as xuanzeaiteliebiao, shown with R.layout.xuanzeaiteliebiaopl; the one difference is
 * that a tap on R.id.xdbj1 writes the HTML link for the tapped name to tzxq.at instead of
 * release.at. The three listeners are created during construction and registered in
 * _$_viewAutomaticSettingEvent. A tap on R.id.textinput_helper_text stores the R.id.wb2 name in
 * index.user and calls gj.tz("chakanziliao"). __layoutIsLoaded shows data slot -3 as a count in
 * R.id.wb1 and uses slot -2 as the R.id.tx1 image.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class xuanzeaiteliebiaopl extends iActivity{

	public final xuanzeaiteliebiaopl lei = this;
	public final xuanzeaiteliebiaopl 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xuanzeaiteliebiaopl);
		_$_viewAutomaticSettingEvent();
	}
	
	private void _$_viewAutomaticSettingEvent() {
	    this._$_viewAutomaticSettingEvent(this, null);
	}

	
		@Override
		public void _$_viewAutomaticSettingEvent(final Activity act, final View v) {
	    // 注册点击事件监听器
	    ((LinearLayout)findViewById(act, v, R.id.textinput_helper_text)).setOnClickListener(profileClickListener);
	    ((RelativeLayout)findViewById(act, v, R.id.xdbj1)).setOnClickListener(chatClickListener);

	    // 注册选中状态改变事件监听器
	    ((CheckBox)findViewById(act, v, R.id.dx1)).setOnCheckedChangeListener(checkedChangeListener);

	    // 设置布局加载完成事件
	    __layoutIsLoaded(act, v);
	}
	/**
	 * Filled by the instance initializer below during construction, before onCreate hands it to
	 * the R.id.dx1 CheckBox.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	{
		checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
	onCheckedChangedHandler(buttonView, isChecked);
			}
		};
	}

	private View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onProfileClick(v);
        }
    };

    private View.OnClickListener chatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onChatClick(v);
        }
    };



    private void onCheckedChangedHandler(CompoundButton buttonView,
    		boolean isChecked) {
    	
    }




    @Override
    public void __layoutIsLoaded(Activity act, View v) {
    	 // 获取 sj.lb 对象
        sj.lb lb = sj.lb(v);
        // 获取头像和消息数量
        String tx = String.valueOf(lb.lbcfsj(-2));
        // A null or non-integer slot -3 makes Integer.parseInt throw; a count of 0 passes "8" to
        // R.id.kp2, any other count passes "0".
        int short_info_count = Integer.parseInt(String.valueOf(lb.lbcfsj(-3)));
        // 设置消息数量和显示状态
        st.wb(v, R.id.wb1).zf(short_info_count);
        if (short_info_count == 0) {
            st.kp(v, R.id.kp2).kjd("8");
        } else {
            st.kp(v, R.id.kp2).kjd("0");
        }
        // 设置头像
        if (zf.dy(tx, "@ic_system_notice.png")) {
            st.tx(v, R.id.tx1).tx("@ic_system_notice.png");
        } else {
            ImageView imageview = (ImageView) v.findViewById(R.id.tx1);
            // Any value other than the literal "@ic_system_notice.png" is handed to Glide as the
            // image source, with the request bound to act.
            Glide.with(act).load(tx).into(imageview);
        }
    }
  
	
	private void onProfileClick(View v) {
		      // 获取点击事件所在的列表项视图
		      View view = sj.lb(v).lbxmst();
		      // 获取视图 R.id.wb2 中的文本值
		      String user = st.wb(view, R.id.wb2).zf();
		      // 如果文本值不为 "系统"，则执行以下操作
		      if (!zf.dy(user, "系统")) {
		          index.user = user;
		          gj.tz("chakanziliao");
		      }
	}
  

	private void onChatClick(View v) {
		       // 获取点击事件所在的列表项数据
		       sj.lb model = sj.lb(v);
		       // 读取特定 ID 的值
		       model.lbcfsj(-1);
		       // 获取视图 R.id.wb2 中的文本值
		       String user = st.wb(v, R.id.wb2).zf();
		       // 读取特定 ID 的值
		       model.lbcfsj(-2);
		       // 获取视图 R.id.dx1 的复选框
		       st.dx(v, R.id.dx1);
		       // 设置 tzxq 的 @某人 标签
		       tzxq.at = "<a href='' onclick=\"at($(this).text()) \">@" + TextUtils.htmlEncode(user) + "</a>";
		       // The link was built with TextUtils.htmlEncode, so a name like a<b is stored as
		       // a&lt;b; reading tzxq.at straight back means the test below checks the link just
		       // built, and gj.gb() runs when zf.dy does not report it equal to "".
		       String atDb = tzxq.at;
		       // 如果 @某人 标签不等于空，则执行以下操作
		       if (!zf.dy(atDb, "")) {
		           gj.gb();
		       }
	}
    
 
	
}
