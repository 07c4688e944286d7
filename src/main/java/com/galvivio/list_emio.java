/*
 * Binds one emoticon cell in which wb1 holds a drawable resource id as decimal text.
 * __layoutIsLoaded shows that drawable in tx1. A click on bitch_v decodes it into a bitmap and
 * passes it to Expression.rt, along with the wb2 text and the text and cursor position of
 * release.edit.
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

public class list_emio extends iActivity {
		public final list_emio lei=this;
	 public final list_emio 类=this;		
	
	
		@Override
	public void __layoutIsLoaded(Activity _app, View _view)
	{
		wb wb1=st.wb(_view, R.id.wb1);
		tx im=st.tx(_view, R.id.tx1);
		// parseInt throws unless wb1 already holds a decimal resource id when the layout is bound.
		im.st.setImageResource(Integer.parseInt(wb1.zf()));
		
	}
	
	private void onEmoticonClick(View v){
		
		wb wb2=st.wb(v, R.id.wb2);
		wb wb1=st.wb(v, R.id.wb1);
		Resources res = v.getContext().getResources();  
		EditText et=release.edit;
		Bitmap b= BitmapFactory.decodeResource(res, Integer.parseInt(wb1.zf()));
		Expression e=new Expression();
		e.rt(v.getContext(), wb2.zf(), b, et, et.getText().toString(), et.getSelectionStart());
	
			
	}
	
	
	
	
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
		public void _$_viewAutomaticSettingEvent(Activity _app, View _view) {
		 TextView wb1=(TextView) findViewById(_app, _view, R.id.wb1);
		((RelativeLayout) findViewById(_app, _view, R.id.bitch_v)).setOnClickListener(new View.OnClickListener() {
 					@Override
 					public void onClick(View v) {
     					onEmoticonClick(v);
     					
     				}		});		__layoutIsLoaded(_app,_view);
}

}
