// Stand-in for GoodView: a "+1"-style text that floats up and fades out above the anchor view, in a PopupWindow.
package com.wx.goodview;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView {
	private final Context context;
	private String text = "+1";
	private int color = 0xffff0000, textSize = 18;

	public GoodView(Context context) {
		this.context = context;
	}

	public void setTextInfo(String text, int textColor, int textSize) {
		this.text = text;
		this.color = textColor;
		this.textSize = textSize;
	}

	public void show(View anchor) {
		TextView t = new TextView(context);
		t.setText(text);
		t.setTextColor(color);
		t.setTextSize(textSize);
		t.measure(0, 0);
		int h = t.getMeasuredHeight() * 3;
		PopupWindow p = new PopupWindow(t, t.getMeasuredWidth(), h, false);
		p.setTouchable(false);
		p.setClippingEnabled(false);
		p.showAsDropDown(anchor, (anchor.getWidth() - t.getMeasuredWidth()) / 2, -anchor.getHeight() - h);
		t.setTranslationY(h - t.getMeasuredHeight());
		t.animate().translationY(0).alpha(0).setDuration(800).withEndAction(p::dismiss).start();
	}
}
