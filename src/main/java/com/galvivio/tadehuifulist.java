package com.galvivio;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.SpannableString;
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
			tadehuifulist.this.lb(view);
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
			Pattern localPattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
			Matcher localMatcher = localPattern.matcher(wb.zf());
			while (localMatcher.find()) {
				String str2 = localMatcher.group(0);
				String str3 = zf.qc(str2, "#[", "]#");
				Resources res = _activity.getResources();
				Bitmap bmp = BitmapFactory.decodeResource(res, res.getIdentifier(str3, "mipmap", _activity.getPackageName()));
				if (bmp == null) continue;
				int bmpWidth = bmp.getWidth();
				int btmHeight = bmp.getHeight();
				Matrix matrix = new Matrix();
				matrix.postScale((float) 55 / bmpWidth,(float) 55 / btmHeight);
				Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, btmHeight,matrix, true);
				ms.setSpan(new ImageSpan(_activity, resizeBmp), localMatcher.start(1),localMatcher.end(1), 34);
			}
			wb.st.setText(ms);
		}
	}

	private void lb(View view) {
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
