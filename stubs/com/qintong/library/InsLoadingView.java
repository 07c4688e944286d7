// Stand-in for InsLoadingView: an ImageView drawn as a circle inside a gradient ring (Instagram-story style avatar).
package com.qintong.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

public class InsLoadingView extends ImageView {
	private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clip = new Path();

	public InsLoadingView(Context context) {
		this(context, null);
	}

	public InsLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ring.setStyle(Paint.Style.STROKE);
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onDraw(Canvas c) {
		float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, s = Math.max(2, r / 12);
		ring.setStrokeWidth(s);
		ring.setShader(new LinearGradient(0, h, w, 0, 0xffffc107, 0xffe91e63, Shader.TileMode.CLAMP));
		clip.reset();
		clip.addCircle(w / 2, h / 2, r - 2 * s, Path.Direction.CW);
		c.save();
		c.clipPath(clip);
		super.onDraw(c);
		c.restore();
		// The ring is drawn the same way on every frame and never moves; the library's view
		// animates its ring while it is in its loading status.
		c.drawCircle(w / 2, h / 2, r - s / 2, ring);
	}
}
