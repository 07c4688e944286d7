// Stand-in for SmartRefreshHeader's WaterDropHeader: a drop that stretches as the list is pulled, a spinning arc while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class WaterDropHeader extends View implements RefreshHeader {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private float percent;
	private boolean busy;

	public WaterDropHeader(Context context) {
		this(context, null);
	}

	public WaterDropHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff9e9e9e);
	}

	public void onMove(float p, boolean refreshing) {
		percent = Math.max(0, Math.min(p, 1.5f));
		busy = refreshing;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas c) {
		float d = getResources().getDisplayMetrics().density, cx = getWidth() / 2f, h = getHeight(), R = 12 * d;
		if (busy) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3 * d);
			float a = (SystemClock.uptimeMillis() % 1000) * 0.36f;
			c.drawArc(cx - R, h / 2 - R, cx + R, h / 2 + R, a, 270, false, paint);
			postInvalidateOnAnimation();
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		float top = h * (1 - Math.min(percent, 1)) + 4 * d + R, y2 = top + percent * h * 0.4f, r = R * (1 - 0.5f * Math.min(percent, 1));
		path.reset();
		path.moveTo(cx - R, top);
		path.quadTo(cx - r, (top + y2) / 2, cx - r, y2);
		path.lineTo(cx + r, y2);
		path.quadTo(cx + r, (top + y2) / 2, cx + R, top);
		path.close();
		c.drawPath(path, paint);
		c.drawCircle(cx, top, R, paint);
		c.drawCircle(cx, y2, r, paint);
	}
}
