/*
 * Binds one post entry of a list from its row data. xxbj7 is shown or hidden from the -1 entry,
 * and Glide loads four tag images. Tokens of the form #[name]# in the wb4 text are replaced by 55
 * by 55 pixel mipmap images. kp8 is set according to whether wb12 has text. Tapping the list
 * layout stores the row's -99 entry in index.tid, and tapping xxbj3 stores the wb1 text in
 * index.user, each before gj.tz is called with a target name.
 */
package com.galvivio;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 论坛-rmlist
 */
public class rmlist extends iActivity{

	public final rmlist lei = this;
	public final rmlist 类 = this;

	private void bindViews(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View view) {
		LinearLayout xxbj3 = (LinearLayout) findViewById(act, view,R.id.xxbj3);
		LinearLayout list_v = (LinearLayout) findViewById(act, view,R.id.list_v);
		
		xxbj3.setOnClickListener(infoClickListener);
		list_v.setOnClickListener(listClickListener);
		
		__layoutIsLoaded(act, view);
	}
	
	@Override
	public void __layoutIsLoaded(Activity act, View view) {
		sj.lb lb = sj.lb(view);
		//1.初始化头像
		Object avatarurl = lb.lbcfsj(-1);	
		// Its result is discarded; handleListClick reads the same index again to get the row id.
		lb.lbcfsj(-99);	 
		xxbj xxbj7 = st.xxbj(view,R.id.xxbj7);
		// xxbj7 is made visible only when both zf.dy calls, against null and against "", return
		// false.
		if(false == zf.dy(avatarurl, null) && false == zf.dy(avatarurl, "")){ 
			xxbj7.kjd("visible");
		}else{
			xxbj7.kjd("gone");
		}
		//标签值
		String img1 = String.valueOf(lb.lbcfsj(-33));
		String img2 = String.valueOf(lb.lbcfsj(-34));
		String img3 = String.valueOf(lb.lbcfsj(-35));
		String img4 = String.valueOf(lb.lbcfsj(-36));
		
		ImageView tx1 = (ImageView) view.findViewById(R.id.tx1);
		ImageView tx2 = (ImageView) view.findViewById(R.id.tx2);
		ImageView tx3 = (ImageView) view.findViewById(R.id.tx3);
		ImageView tx4 = (ImageView) view.findViewById(R.id.tx4);

		Glide.with(act).load(img1).into(tx1);
		Glide.with(act).load(img2).into(tx2);
		Glide.with(act).load(img3).into(tx3);
		Glide.with(act).load(img4).into(tx4);

		
		wb wb = st.wb(view,R.id.wb4);
		
		String content_ = wb.zf();
		if(zf.cz(content_, "#[")){ 
			String content = wb.zf();
			SpannableString spannableContent = new SpannableString(content);
			// Lazy match over any characters, newlines included: in a #[smile]# b #[cry]# it finds
			// #[smile]# and #[cry]# separately. The match indexes are applied to spannableContent,
			// so both must come from identical text.
			Matcher mc = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(wb.zf());
			while(mc.find()){
				String emo = mc.group(0);
				String imgname = zf.qc(emo, "#[", "]#");
				Resources resources = act.getResources();
				int imageId = resources.getIdentifier(imgname, "mipmap", act.getPackageName());
				Bitmap myImage = BitmapFactory.decodeResource(resources, imageId);
				// getIdentifier returns 0 for an unknown name and the decode then yields null, so
				// tokens without a matching mipmap stay as plain text.
				if (myImage == null) continue;
				//创建Bitmap对象
				int width = myImage.getWidth();//获得图片宽度
				int height = myImage.getHeight();//获得图片高度
				int newWidth = 55;
				int newHeight = 55;

				//计算出缩放比例
				float scaleWidth = ((float) newWidth) / width;
				// Each axis is scaled on its own: a 110 by 88 bitmap gets factors 0.5 and 0.625
				// and ends up 55 by 55, so the aspect ratio is not kept.
				float scaleHeight = ((float) newHeight) / height;
				//取得想要缩放的matrix参数
				Matrix matrix = new Matrix();    //可以用于平移、缩放等操作的3x3矩阵
				matrix.postScale(scaleWidth, scaleHeight);//对Matrix对象调定义了sale参数
				Bitmap resizeBitmap = Bitmap.createBitmap(myImage, 0, 0, width, height, matrix, true);  //得到新的图片   
				ImageSpan imgSpan = new ImageSpan(act, resizeBitmap);
				spannableContent.setSpan(imgSpan, mc.start(1), mc.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}


			wb.st.setText(spannableContent);
		}
		//隐藏查看全文
		wb wb12 = st.wb(view,R.id.wb12);
		String fullText =  wb12.zf();
		if(zf.dy(fullText, "") || zf.dy(fullText, null)){
			st.kp(view,R.id.kp8).kjd("8");
		}else{
			st.kp(view,R.id.kp8).kjd("0");
		}	
	}
	
	private View.OnClickListener listClickListener=new View.OnClickListener() {
		public void onClick(View view) {
			handleListClick(view);
		}
	};
	private void handleListClick(View view) {
		sj.lb lb = sj.lb(view);
		// Integer.parseInt throws NumberFormatException if this entry is not a decimal integer,
		// for example when it is null and becomes the text null.
		index.tid = Integer.parseInt(String.valueOf(lb.lbcfsj(-99)));
		gj.tz("tzxq");
	}
	
	private View.OnClickListener infoClickListener=new View.OnClickListener() {
		public void onClick(View view) {
			handleInfoClick(view);
		}
	};
	private void handleInfoClick(View view) {
		View xmst = sj.lb(view).lbxmst();
		index.user = st.wb(xmst,R.id.wb1).zf();
		
		gj.tz("chakanziliao");
	}

}
