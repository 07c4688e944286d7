// Stand-in for XBanner 1.x: a ViewFlipper of pages inflated from the item layout, filled by loadBanner, swiped or auto-played, clicks reported.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;
import com.stx.xhb.xbanner.transformers.Transformer;
import java.util.ArrayList;
import java.util.List;

public class XBanner extends ViewFlipper {
	public interface OnItemClickListener {
		void onItemClick(XBanner banner, Object model, View view, int position);
	}

	public interface XBannerAdapter {
		void loadBanner(XBanner banner, Object model, View view, int position);
	}

	private List<?> models = new ArrayList<>();
	private Transformer transformer = Transformer.Default;
	private OnItemClickListener clickListener;
	private XBannerAdapter adapter;
	private float downX;
	private boolean swiping;

	public XBanner(Context context) {
		this(context, null);
	}

	public XBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(5000);
		setPageTransformer(Transformer.Default);
	}

	public void setPageTransformer(Transformer t) {
		transformer = t;
		anims(1);
	}

	/**
	 * The tips list is ignored, so no page titles are shown, unlike XBanner, which displays them.
	 */
	public void setData(int layoutRes, List<?> models, List<String> tips) {
		this.models = models;
		removeAllViews();
		for (int i = 0; i < models.size(); i++) {
			View v = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
			int pos = i;
			v.setOnClickListener(x -> {
				if (clickListener != null) clickListener.onItemClick(this, this.models.get(pos), x, pos);
			});
			addView(v);
		}
		bind();
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		clickListener = l;
	}

	public void loadImage(XBannerAdapter a) {
		adapter = a;
		bind();
	}

	public void startAutoPlay() {
		startFlipping();
	}

	public void stopAutoPlay() {
		stopFlipping();
	}

	@Override
	public void showNext() {
		if (getChildCount() > 0) super.showNext(); // auto-play starts before the pages arrive: with none there is nothing to show
	}

	private void bind() {
		if (adapter == null) return;
		for (int i = 0; i < getChildCount() && i < models.size(); i++) adapter.loadBanner(this, models.get(i), getChildAt(i), i);
	}

	private void anims(int dir) {
		Animation in, out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -dir, 0, 0, 0, 0);
		// Only Alpha and Scale are told apart here; every other Transformer falls back to a plain
		// slide, where XBanner has a distinct animation for each.
		if (transformer == Transformer.Alpha) {
			in = new AlphaAnimation(0, 1);
			out = new AlphaAnimation(1, 0);
		} else {
			AnimationSet s = new AnimationSet(true);
			s.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, dir, Animation.RELATIVE_TO_PARENT, 0, 0, 0, 0, 0));
			if (transformer == Transformer.Scale) s.addAnimation(new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
			in = s;
		}
		in.setDuration(400);
		out.setDuration(400);
		setInAnimation(in);
		setOutAnimation(out);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = e.getX();
			swiping = false;
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			swiping = true;
		}
		return swiping;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = e.getX();
		if (e.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 1 && Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			boolean next = e.getX() < downX;
			anims(next ? 1 : -1);
			if (next) showNext();
			else showPrevious();
			anims(1);
		}
		return true;
	}
}
