/*
 * Sets up one item view, passed in as _v. After layout load, wb1's text is parsed as an integer
 * resource id and shown in the image tx1. A click on the root bitch_v decodes that same resource
 * into a Bitmap. The Bitmap, wb2's text, and the text and cursor position of the static bdbj.edit
 * field are then handed to Expression.rt.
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
import i.runlibrary.app.v.wb;

public class bdbj_emio extends iActivity {
	
	public final bdbj_emio lei = this;
	public final bdbj_emio 类 = this;
	

		@Override
	public void __layoutIsLoaded(Activity _activity, View _v) {
		wb wb1 = st.wb(_v, R.id.wb1);
// wb1 must hold a decimal int resource id; other text throws NumberFormatException here.
st.tx(_v, R.id.tx1).st.setImageResource(Integer.parseInt(wb1.zf()));
}
	
		
		private void $_onClick_a7d92f8f62(View _v) {
		final wb wb2 = st.wb(_v, R.id.wb2);
wb wb1 = st.wb(_v, R.id.wb1);

Resources res = _v.getContext().getResources();

// bdbj.edit is static and read at click time, so it has to be set before any item is clicked, or
// getText() throws NullPointerException.
EditText edit = bdbj.edit;
Bitmap emoji = BitmapFactory.decodeResource(res,Integer.parseInt(wb1.zf()));
new Expression().rt(_v.getContext(), wb2.zf(), emoji, edit, edit.getText().toString(), edit.getSelectionStart());
		}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _v) 	{
		
		TextView wb1 = (TextView)findViewById(_activity, _v, R.id.wb1);
((RelativeLayout)findViewById(_activity, _v, R.id.bitch_v)).setOnClickListener($_on_setOnClickListener_a7d92f8f62);
__layoutIsLoaded(_activity, _v);
	}
	
	private View.OnClickListener $_on_setOnClickListener_a7d92f8f62 = new View.OnClickListener() {
		@Override
		public void onClick(final View _v) {
				$_onClick_a7d92f8f62(_v);
		}
	};
	
	
	
}
