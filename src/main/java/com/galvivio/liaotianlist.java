/*
 * Binds one message-list row from the liaotianlist layout. onCreate sets the layout and calls the
 * no-argument _$_viewAutomaticSettingEvent, which attaches handlers to tx2 and xxbj2 and then runs
 * __layoutIsLoaded to choose between xdbj1 and xdbj2. Row values come from sj.lb(view).lbcfsj with
 * negative slot numbers. Each handler writes a user name or thread id into a static field of index
 * before calling gj.tz, so that call sees the value just stored.
 */
package com.galvivio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.xdbj;

public class liaotianlist extends iActivity {
		public final liaotianlist lei=this;
	 public final liaotianlist 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liaotianlist);
		_$_viewAutomaticSettingEvent();
	}
	
	@Override
	public void __layoutIsLoaded(Activity _app, View _view)
	{
		sj.lb lb=sj.lb(_view);
		Object reply=lb.lbcfsj(-2);
		Object notice=lb.lbcfsj(-3);
		xdbj xd1=st.xdbj(_view, R.id.xdbj1);
		xdbj xd2=st.xdbj(_view, R.id.xdbj2);
		
		// When reply equals "空", xdbj1 gets "gone" and xdbj2 "visible"; when only notice equals
		// it, the pair is swapped; when neither matches, kjd is not called and both views keep
		// their layout state.
		if (zf.dy(reply, "空"))
		{
		xd1.kjd("gone");
		xd2.kjd("visible");
		}
		else if (zf.dy(notice, "空"))
		{
		xd2.kjd("gone");
		xd1.kjd("visible");
		}
		
		
	}
	
	private void onUserClick(View view){
		View item=sj.lb(view).lbxmst();
		String ren=st.wb(item, R.id.wb3).zf();
		// Rows whose wb3 text is "系统" leave index.user unchanged and make no gj.tz call.
		if (!zf.dy(ren,"系统")){
			index.user=ren;
			gj.tz("chakanziliao");
		}
	}
	
	private void onThreadClick(View view){
		
		sj.lb lb=sj.lb(view);
		View item=lb.lbxmst();
		Object pid=lb.lbcfsj(-10);
		Object reply=lb.lbcfsj(-96);
		Object tid=lb.lbcfsj(-12);
		Object quote=lb.lbcfsj(-66);
		Object text=lb.lbcfsj(-11);
		Object user=lb.lbcfsj(-52);
		try
		{
			// A null or empty tid stops here with a gj.ts message; a row whose user is not "系统"
			// matches no branch and does nothing.
			if (zf.dy(tid, null) || zf.dy(tid, ""))
			{
				gj.ts("获取tid错误");
			}
			else if (zf.dy(user, "系统"))
			{
				if (zf.cz(text, "回复了你的主题"))
				{
					// A non-numeric tid makes parseInt throw, which sends control to the catch
					// block below.
					index.tid = Integer.parseInt(String.valueOf(tid));
					gj.tz("tzxq");
				}
				else if (zf.cz(text, "需要审核"))
				{
					// The first listener calls gj.tz with "tiezishenhe"; the second parses tid
					// into index.tid, as the plain thread branch does.
					st.tc(null, "", "操作管理", "审核管理", "查看详情", new android.content.DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								gj.tz("tiezishenhe");
							}
						}, new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								index.tid = Integer.parseInt(String.valueOf(tid));
								gj.tz("tzxq");
							}
						});
				}
				else if (zf.cz(text, "评论了你的回复"))
				{
					String[] k={"pid"};
					Object[] v={pid};

					gj.tz(hfuxq.class, k, v);
				}
				else if (zf.cz(text, "的时候@了你"))
				{
					// The outer test already requires "的时候@了你", so only "回复评论" decides whether
					// hfuxq gets reply (slot -96) or quote (slot -66) under the key pid.
					if (zf.cz(text, "的时候@了你")&&zf.cz(text, "回复评论"))
					{
						String[] k={"pid"};
						Object[] v={reply};

						gj.tz(hfuxq.class, k, v);
					}
					else{
						String[] k={"pid"};
						Object[] v={quote};

						gj.tz(hfuxq.class, k, v);
					}

				}else{
					index.tid = Integer.parseInt(String.valueOf(tid));
					gj.tz("tzxq");}
				}
			
		}
		catch (Throwable t)
		{
			if (zf.cz(text, "在发表主题")&&zf.cz(text, "@"))
			{
				index.tid = Integer.parseInt(String.valueOf(tid));
				gj.tz("tzxq");
			}
			else
			{
			gj.ts("获取tid错误");
			}
		}


		
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
		@Override
	public void _$_viewAutomaticSettingEvent(Activity _app, View _view) {
		((ImageView)findViewById(_app, _view, R.id.tx2)).setOnClickListener(new View.OnClickListener (){

			@Override
			public void onClick(View view)
			{
				onUserClick(view);
			}
		});
		((LinearLayout) findViewById(_app, _view, R.id.xxbj2)).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view) {
					onThreadClick(view);
				}
			});
		CardView kp4=(CardView) findViewById(_app, _view, R.id.kp4);
		RelativeLayout xdbj2=(RelativeLayout) findViewById(_app, _view, R.id.xdbj2);
		RelativeLayout xdbj1=(RelativeLayout) findViewById(_app, _view, R.id.xdbj1);
		LinearLayout liaotianlist_v=(LinearLayout) findViewById(_app, _view, R.id.liaotianlist_v);
		__layoutIsLoaded(_app,_view);
	
	}


}
