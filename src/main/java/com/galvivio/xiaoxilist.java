/*
 * Binds the views of one list item and handles two taps on it. __layoutIsLoaded shows slot -3 of
 * the item's sj.lb data as a count in R.id.wb1 and uses slot -2 as the image source for R.id.tx1.
 * The click listeners are field initializers, so they already exist when onCreate registers them.
 * One stores the R.id.wb2 name in index.user and calls gj.tz("chakanziliao"); the other calls
 * gj.tz for liaotian with the keys uid, xxtx and xxuser.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class xiaoxilist extends iActivity{

	public final xiaoxilist lei = this;
	public final xiaoxilist 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiaoxilist);
		
        // 设置列表项点击事件监听器
        _$_viewAutomaticSettingEvent();
	}
	
	@Override
	public void __layoutIsLoaded(Activity act, View v) {
	    // 获取sj.lb对象
	    sj.lb item = sj.lb(v);
	    // 获取头像和消息数量
	    String tx = String.valueOf(item.lbcfsj(-2));
	    // String.valueOf turns a null slot into "null", which makes Integer.parseInt throw
	    // NumberFormatException, so slot -3 must hold integer text. A count of 0 passes "8" to
	    // R.id.kp2; any other value, negatives included, passes "0".
	    int short_info_count = Integer.parseInt(String.valueOf(item.lbcfsj(-3)));
	    // 设置消息数量和显示样式
	    st.wb(v, R.id.wb1).zf(short_info_count);
	    if (short_info_count == 0) {
	        st.kp(v, R.id.kp2).kjd("8");
	    } else {
	        st.kp(v, R.id.kp2).kjd("0");
	    }
	    // 设置头像图片
	    if (zf.dy(tx, "@ic_system_notice.png")) {
	        st.tx(v, R.id.tx1).tx("@ic_system_notice.png");
	    } else {
	        // Any other value is given to Glide as the load source, and the request is bound to
	        // the activity act.
	        ImageView imageview = (ImageView) v.findViewById(R.id.tx1);
	        Glide.with(act).load(tx).into(imageview);
	    }
	}
	
    // 点击事件处理器
    private View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 处理头像点击事件
            onProfileClick(v);
        }
    };


	private void onProfileClick(View v) {
		    // 获取点击的列表项视图
		    View view = sj.lb(v).lbxmst();
		    // 获取用户名
		    String user = st.wb(view, R.id.wb2).zf();
		    // 如果用户名不是"系统"，则跳转到用户详情页面
		    if (!zf.dy(user, "系统")) {
		        index.user = user;
		        gj.tz("chakanziliao");
		    }
	}


	private View.OnClickListener chatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 处理聊天点击事件
            onChatClick(v);
        }
    };

		private void onChatClick(View v) {
		    // 获取点击的列表项数据
		    sj.lb model = sj.lb(v);
		    // 获取用户ID
		    Object uid = model.lbcfsj(-1);
		    // 获取用户名
		    String user = st.wb(v, R.id.wb2).zf();
		    // 获取用户头像URL
		    Object tx = model.lbcfsj(-2);
		    // 创建要传递的参数数组
		    String[] keys = { "uid", "xxtx", "xxuser" };
		    // keys and values pair by position: uid goes with "uid", the slot -2 value with
		    // "xxtx", and the R.id.wb2 name with "xxuser".
		    Object[] values = { uid, tx, user };
		    // 跳转到聊天页面
		    gj.tz(liaotian.class, keys, values);
	}

	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}



		@Override
		public void _$_viewAutomaticSettingEvent(final Activity act, final View v) {
			((LinearLayout)findViewById(act, v, R.id.textinput_helper_text)).setOnClickListener(profileClickListener);
			((RelativeLayout)findViewById(act, v, R.id.xdbj1)).setOnClickListener(chatClickListener);
	
		__layoutIsLoaded(act, v);
		}
}
