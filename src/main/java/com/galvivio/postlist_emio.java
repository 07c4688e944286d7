/*
 * Binds one image entry of a list: once the layout loads, the text of wb1 is parsed as a resource
 * id and set as the image of tx1. Tapping the entry's clickable layout decodes that same resource
 * into a Bitmap and passes it, with the wb2 text, to Expression.rt together with the text and
 * cursor position of the shared tzxq.edit field.
 */
package com.galvivio;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

/**
 * 论坛-表情列表项
 */
public class postlist_emio extends iActivity{

	public final postlist_emio lei = this;
	public final postlist_emio 类 = this;

	private void bindViews(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View view) {
		TextView wb = (TextView) findViewById(act, view,R.id.wb1);
		RelativeLayout bitch_v = (RelativeLayout) findViewById(act, view,R.id.bitch_v);
		
		bitch_v.setOnClickListener(clickListener);
		
		__layoutIsLoaded(act, view);
	}
	
	@Override
	public void __layoutIsLoaded(Activity act, View view) {
		//1.layout模板加载完毕时回调,将wb1的文本作为资源ID，为tx1指定图像
		wb wb1 = st.wb(view,R.id.wb1);
		tx imaview = st.tx(view,R.id.tx1);
		// wb1 must hold a decimal integer; Integer.parseInt throws NumberFormatException on any
		// other text, including empty text.
		imaview.st.setImageResource(Integer.parseInt(wb1.zf()));
	}
	
	private View.OnClickListener clickListener=new View.OnClickListener() {
		public void onClick(View view) {
			handleClick(view);
		}
	};
	private void handleClick(View view) {
		wb wb2 = st.wb(view,R.id.wb2);
		wb wb1 = st.wb(view,R.id.wb1);
		
		Expression exp = new Expression();
		Resources resources = view.getContext().getResources();
		// Static field of another class; it must be set before a click, or the getText() call
		// below throws.
		EditText content = tzxq.edit;

		Bitmap bmp = BitmapFactory.decodeResource(resources, Integer.parseInt(wb1.zf()));
		
		exp.rt(view.getContext(), wb2.zf(), bmp, content, content.getText().toString(), content.getSelectionStart());
	}

}
