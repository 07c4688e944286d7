/*
 * Binds one post row. __layoutIsLoaded reads row values through sj.lb(view).lbcfsj, sets colours
 * and visibility, loads five images with Glide, replaces #[name]# tokens in the wb4 text with
 * inline mipmap images, and picks the vote icon from a wj.cz lookup. _$_viewAutomaticSettingEvent
 * attaches the handlers and then calls __layoutIsLoaded, which is the only place mg and
 * bezierFireworkAnim are created, so onVoteClick depends on it having run. Handlers store a user,
 * bank id or thread id in static fields of index before calling gj.tz.
 */
package com.galvivio;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.heyongrui.fireworkanim.BezierFireworkAnim;
import com.qintong.library.InsLoadingView;
import com.wx.goodview.GoodView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class list extends iActivity {
		public final list lei=this;
	public final list 类=this;

	/**
	 * Assigned only in __layoutIsLoaded and used by onVoteClick.
	 */
	public GoodView mg;
	public BezierFireworkAnim bezierFireworkAnim;
	@Override
	public void __layoutIsLoaded(Activity _app, View _view)
	{
		bezierFireworkAnim= new BezierFireworkAnim(_app);
		mg = new GoodView(_app);
		sj.lb lb=sj.lb(_view);
			Object yhtx=lb.lbcfsj(-1);
			Object vote=lb.lbcfsj(-99);
			Object yhwy=lb.lbcfsj(-1888);
			
			xxbj down=st.xxbj(_view, R.id.xxbj7);
			xxbj zise=st.xxbj(_view, R.id.xxbj18);
			Object biaoqian=lb.lbcfsj(-616);
			xxbj ztqh=st.xxbj(_view, R.id.xxbj16);
			ztqh.bj(biaoqian);
			
			
			// A null or empty slot -1888 value falls back to the fixed colour #ef6d11; any other
			// value goes to zise.bj unchanged.
			if(zf.dy(yhwy, null)||zf.dy(yhwy, ""))
			{
				zise.bj("#ef6d11");
				}
			else{
				zise.bj(yhwy);
				}
			
			if(zf.dy(yhtx, null)||zf.dy(yhtx, ""))
			{
			down.kjd("gone");
				}else{
					down.kjd("visible");
			}
			
			// String.valueOf turns a missing value into the text "null", so Glide never receives a
			// null reference.
			String avatarUrl=String.valueOf(lb.lbcfsj(-33));
			String tx2=String.valueOf(lb.lbcfsj(-34));
			String tx3=String.valueOf(lb.lbcfsj(-35));
			String tx4=String.valueOf(lb.lbcfsj(-36));
			String txbg=String.valueOf(lb.lbcfsj(-520));
			
			
			InsLoadingView i1=_view.findViewById(R.id.v1);
			
			//一个加载头像
			Glide.with(_app)
				.load(avatarUrl)
				.dontAnimate()
				.placeholder(R.mipmap.i)//默认头像
				.thumbnail(0.2f)
				.into(i1);
				
				
				
				ImageView i11=_view.findViewById(R.id.tx11);
				ImageView i2=_view.findViewById(R.id.tx2);
				ImageView i3=_view.findViewById(R.id.tx3);
				ImageView i4=_view.findViewById(R.id.tx4);
				
			   Glide.with(_app).load(txbg).into(i11);
			   Glide.with(_app).load(tx2).into(i2);
			   Glide.with(_app).load(tx3).into(i3);
			   Glide.with(_app).load(tx4).into(i4);
			
	
			wb toptext=st.wb(_view, R.id.wb4);
		
			String topic=toptext.zf();
			if(zf.cz(topic,"#["))
			{
				SpannableString spannableString = new SpannableString(toptext.zf());
				// The reluctant *? ends each match at the first ]#, so "#[a]# and #[b]#" gives two
				// matches rather than one covering both; [\\w\\W] also matches line breaks.
				Pattern p = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
				Matcher m = p.matcher(toptext.zf());
				while (m.find()) {
					String name = m.group(0);
					
					name = zf.qc(name, "#[", "]#");
					
					Resources res = _app.getResources();  
					Bitmap b=BitmapFactory.decodeResource(res, res.getIdentifier(name, "mipmap", _app.getPackageName()));
					// A token whose name decodes to no bitmap is skipped and stays as plain text.
					if (b == null) continue;
						
					int oldw = b.getWidth() ;
					int oldh = b.getHeight() ;
					// Every image is forced to 55×55 pixels whatever its aspect ratio; a 110×220
					// bitmap gets scale factors 0.5 and 0.25.
					int neww = 55;
					int newh = 55;
					float scalw = (float)neww/oldw;
					float scalh = (float)newh/oldh;
					Matrix m2= new Matrix();
					m2.postScale(scalw, scalh);
					Bitmap newbit = Bitmap.createBitmap(b, 0, 0, oldw, oldh, m2, true);
					ImageSpan exspan = new ImageSpan(_app,newbit);
					// Group 1 wraps the whole pattern, so the image covers the full token
					// including #[ and ]#.
					spannableString.setSpan(exspan, m.start(1), m.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

				}
				
				toptext.st.setText(spannableString);
			}

		
		
		wb toptan=st.wb(_view, R.id.wb12);
			String tantan=toptan.zf();
			// An empty or null wb12 text passes "8" to kjd of kp8; any other text passes "0".
			if(zf.dy(tantan, "")||zf.dy(tantan, null))
			{
					st.kp(_view, R.id.kp8).kjd("8");
			}
			else{
					st.kp(_view, R.id.kp8).kjd("0");
			
			
				}
				
				
			//点赞特效	
			
			tx tp7=st.tx(_view, R.id.tx7);
			// a stored "$.<id>" entry marks this post as already voted
			if(wj.cz("$."+vote))
			{
				tp7.tx(R.mipmap.png_topic_vote1_fill);
				}
			
			else
			{
				tp7.tx(R.mipmap.png_topic_vote1_not);
				};
			
		
		
	}
	
	/**
	 * Takes the wb1 text of the view returned by lbxmst, stores it in index.user and calls gj.tz
	 * with "chakanziliao"; onHeaderClick does the same.
	 */
	private void onImageTouch(View v){
		sj.lb lb=sj.lb(v);
		View xml=lb.lbxmst();
		index.user=st.wb(xml, R.id.wb1).zf();
		gj.tz("chakanziliao");
			
	}
	
	
		/**
		 * Returning false leaves the avatar's touch events unconsumed, so its click listener still
		 * fires.
		 */
		private boolean onTouch(View v, MotionEvent event)
	{
		return false;
	}
	
	private void onHeaderClick(View v){
		sj.lb lb=sj.lb(v);
		View xml=lb.lbxmst();
		index.user=st.wb(xml, R.id.wb1).zf();
		gj.tz("chakanziliao");
			
	}
	
	private void onMoreClick(View v){
		sj.lb lb=sj.lb(v);
		View xml=lb.lbxmst();
		Object dz=lb.lbcfsj(-99);
		Object pid=lb.lbcfsj(-110);
		// Only the slot -99 value and the clicked view go to a new tieziguanlifangfa built from
		// _APPINFO.
		new tieziguanlifangfa(_APPINFO).showPopWindows(v,dz);
			
	}
	
	private void onBankClick(View v){
		sj.lb lb=sj.lb(v);
		View xml=lb.lbxmst();
		index.bankid=lb.lbcfsj(-1314);
		gj.tz("bkxq");
		
			
	}
	
	
	
	private void onVoteClick(View v){
		wb tz=st.wb(v, R.id.wb7);
		bezierFireworkAnim.startAnim(tz.st);
		mg.setTextInfo("点赞+1 经验+5", Color.parseColor("#ff941A"), 13);
		mg.show(v);
		tx tp7=st.tx(v, R.id.tx7);
		wb wb7=st.wb(v, R.id.wb7);
		// The new count is computed before the request; non-numeric wb7 text throws here, after
		// the animations have already started and before anything is sent.
		int dzanssl = Integer.parseInt(wb7.zf())+1;
		
		Object bxdz=sj.lb(v).lbcfsj(-99);
		//提交点赞
		
		final String url= main.url + "/?s=post/vote";
			final String[] post= new String[]{
			"type=thread1",
			"id="+bxdz
			};
			
		// The thread returns at once when main.network_security() is true. Only an info field
		// containing "投票成功" leads to the Runnable, which fills the icon, writes the "$."+id entry
		// with wj.xrwb and shows the new count, and that Runnable is handed to gj.jmxc.
		gj.xc(new Thread(){

				@Override
				public void run()
				{
					if(main.network_security())
					{
						return;
						}
					String json = null;
					try
					{
						json = wl.hq(url,post,"utf-8",null,true);
						zf.json js = zf.json(json);
						Object databean = js.hq(js.json,"info");
						if(zf.cz(databean,"投票成功"))
						{
							
							final Runnable r = new Runnable(){
								public void run()
								{
									tp7.tx(R.mipmap.png_topic_vote1_fill);
									wj.xrwb("$."+bxdz, "");
									wb7.zf(dzanssl);
									}};
										//更新UI
										gj.jmxc(r);
									
								};
					
							}
						
	
							catch (Throwable e){
								
							};
							
					
						};
									
						
					
				});


		
	}
	
		private void onItemClick(View view){
		sj.lb lb=sj.lb(view);
		View xml=lb.lbxmst();
		// parseInt runs before the try, so a non-numeric slot -99 throws out of the handler and
		// never reaches the fallback below.
		index.tid = Integer.parseInt(String.valueOf(lb.lbcfsj(-99)));
			Object ttie=lb.lbcfsj(-110);
				index.dzanyhlist=String.valueOf(lb.lbcfsj(8848));
		// If the call that passes ttie under the key "ttie" throws, gj.tz is called again with
		// only "tzxq".
		try
		{
				String[] k={"ttie"};
				Object[] v={ttie};
			gj.tz("tzxq",k,v);
		}
		catch (Throwable t)
		{
				gj.tz("tzxq");
		}
		
			
		}
		
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	
		@Override
		public void _$_viewAutomaticSettingEvent(Activity _app, View _view) {
		InsLoadingView avatar=(InsLoadingView) findViewById(_app, _view, R.id.v1);avatar.setOnClickListener(new View.OnClickListener() {
 					@Override
 					public void onClick(View v) {
     					onImageTouch(v);
     					
     				}		});
    
		
		avatar.setOnTouchListener(new View.OnTouchListener (){

				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					return list.this.onTouch(v,event);
				}
			});		((LinearLayout) findViewById(_app, _view, R.id.xxbj3)).setOnClickListener(new View.OnClickListener() {
 					@Override
 					public void onClick(View v) {
     					onHeaderClick(v);
     					
     				}		});		((ImageView) findViewById(_app, _view, R.id.tx9)).setOnClickListener(new View.OnClickListener() {
 					@Override
 					public void onClick(View v) {
     					onMoreClick(v);
     					
     				}		});		((LinearLayout) findViewById(_app, _view, R.id.xxbj20)).setOnClickListener(new View.OnClickListener() {
 					@Override
 					public void onClick(View v) {
     					onBankClick(v);
     					
     				}		});		((LinearLayout) findViewById(_app, _view, R.id.xxbj15)).setOnClickListener(new View.OnClickListener() {
 					@Override
 					public void onClick(View v) {
     					onVoteClick(v);
     					
     				}		});		((LinearLayout) findViewById(_app, _view, R.id.list_v)).setOnClickListener(new View.OnClickListener() {
 					@Override
 					public void onClick(View v) {
     					onItemClick(v);
     					
     				}		});		__layoutIsLoaded(_app,_view);
}

}
