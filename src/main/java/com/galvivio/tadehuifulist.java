/*
 * Shows a row whose wb3 text has each #[name]# tag drawn as a 55-pixel mipmap image. A tap on
 * tadehuifulist_v parses the row's -1 value into index.tid, then calls gj.tz("tzxq").
 */
package com.galvivio;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class tadehuifulist extends iActivity{

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tadehuifulist.this.openThread(view);
		}
	};
	public final tadehuifulist lei = this;
	public final tadehuifulist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tadehuifulist);
		_$_viewAutomaticSettingEvent();
	}

	// 将文本中的 #[名称]# 替换为同名的 mipmap 图片
	@Override
	public void __layoutIsLoaded(Activity _activity, View view) {
	
		wb wb = st.wb(view,R.id.wb3);
		String tbk= wb.zf();
		if (zf.cz(tbk, "#[")) {
			final SpannableString ms = new SpannableString(wb.zf());
			// The lazy *? ends each match at the first ]#, so "#[a]# x #[b]#" gives two tags;
			// [\w\W] also matches line breaks.
			Pattern localPattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
			Matcher localMatcher = localPattern.matcher(wb.zf());
			while (localMatcher.find()) {
				String tag = localMatcher.group(0);
				String name = zf.qc(tag, "#[", "]#");
				Resources res = _activity.getResources();
				Bitmap bmp = BitmapFactory.decodeResource(res, res.getIdentifier(name, "mipmap", _activity.getPackageName()));
				// When no bitmap is decoded for the name, that tag stays as plain text.
				if (bmp == null) continue;
				int bmpWidth = bmp.getWidth();
				int bmpHeight = bmp.getHeight();
				Matrix matrix = new Matrix();
				// Each side is scaled on its own: a 110x220 bitmap gets factors 0.5 and 0.25 and
				// ends up 55x55, so the aspect ratio is not kept.
				matrix.postScale((float) 55 / bmpWidth,(float) 55 / bmpHeight);
				Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight,matrix, true);
				// Group 1 spans the whole tag, so the image covers all of "#[name]#".
				ms.setSpan(new ImageSpan(_activity, resizeBmp), localMatcher.start(1),localMatcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			wb.st.setText(ms);
		}
	}

	private void openThread(View view) {
		// Integer.parseInt throws NumberFormatException when the row's -1 value is not a whole
		// number.
		index.tid=Integer.parseInt(String.valueOf( sj.lb(view).lbcfsj(-1)));
		gj.tz("tzxq");
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((LinearLayout) findViewById(activity, view, R.id.tadehuifulist_v))
			.setOnClickListener(itemClickListener);
		__layoutIsLoaded(activity, view);
	}
}
