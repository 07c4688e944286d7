// Stand-in for DownloadProgress's DownloadView (app's modified copy with setText): a button that shrinks into a progress bar, with a centred label.
package com.chenghui.downloadprogress.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DownloadView extends RelativeLayout {
	public interface OnCompleteListener {
		void startComplete();
	}

	private final ProgressBar bar;
	private final TextView label;

	public DownloadView(Context context) {
		this(context, null);
	}

	public DownloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		LayerDrawable d = new LayerDrawable(new Drawable[] {new ColorDrawable(0xffdddddd), new ClipDrawable(new ColorDrawable(0xff3f9ae8), Gravity.START, ClipDrawable.HORIZONTAL)});
		d.setId(1, android.R.id.progress);
		bar.setProgressDrawable(d);
		bar.setMax(100);
		bar.setProgress(100);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		label = new TextView(context);
		label.setTextColor(Color.WHITE);
		label.setText("下载");
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(CENTER_IN_PARENT);
		addView(label, lp);
	}

	public void start(OnCompleteListener listener) {
		label.setText("0%");
		ValueAnimator a = ValueAnimator.ofInt(100, 0).setDuration(300);
		a.addUpdateListener(x -> bar.setProgress((Integer) x.getAnimatedValue()));
		a.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator x) {
				if (listener != null) listener.startComplete();
			}
		});
		a.start();
	}

	public void setProgress(int progress) throws Exception {
		bar.setProgress(progress);
	}

	public void setText(String text) {
		label.setText(text);
	}
}
