// Stand-in for FireworkAnim's BezierFireworkAnim: coloured sparks fly out of the target view on curved paths and fade, drawn on an overlay in the window's decor view.
package com.heyongrui.fireworkanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import java.util.Random;

public class BezierFireworkAnim {
	private static final int[] COLORS = {0xffff5252, 0xffffc107, 0xff4caf50, 0xff2196f3, 0xffe040fb, 0xffff9800};
	private final Activity activity;
	private final Random random = new Random();

	public BezierFireworkAnim(Activity activity) {
		this.activity = activity;
	}

	public void startAnim(View target) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		int[] t = new int[2], d = new int[2];
		target.getLocationInWindow(t);
		decor.getLocationInWindow(d);
		float x0 = t[0] - d[0] + target.getWidth() / 2f, y0 = t[1] - d[1] + target.getHeight() / 2f, size = 60 * activity.getResources().getDisplayMetrics().density;
		int n = 14;
		float[][] sparks = new float[n][5];
		for (float[] s : sparks) {
			double a = random.nextDouble() * 2 * Math.PI;
			float len = size * (0.6f + random.nextFloat());
			s[0] = x0 + (float) Math.cos(a) * len;
			s[1] = y0 + (float) Math.sin(a) * len;
			s[2] = (x0 + s[0]) / 2;
			s[3] = Math.min(y0, s[1]) - size / 2;
			s[4] = COLORS[random.nextInt(COLORS.length)];
		}
		float[] f = new float[1];
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		View overlay = new View(activity) {
			@Override
			protected void onDraw(Canvas c) {
				float p = f[0], q = 1 - p;
				for (float[] s : sparks) {
					paint.setColor((int) s[4]);
					paint.setAlpha((int) (255 * q));
					c.drawCircle(q * q * x0 + 2 * q * p * s[2] + p * p * s[0], q * q * y0 + 2 * q * p * s[3] + p * p * s[1], size / 15 * (0.5f + q), paint);
				}
			}
		};
		decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(800);
		a.addUpdateListener(v -> {
			f[0] = (Float) v.getAnimatedValue();
			overlay.invalidate();
		});
		a.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator x) {
				decor.removeView(overlay);
			}
		});
		a.start();
	}
}
