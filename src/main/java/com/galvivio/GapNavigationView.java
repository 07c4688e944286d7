/*
 * Draws a bottom navigation bar whose top edge dips into a rounded notch at the horizontal centre.
 * onDraw lets the superclass draw first, then builds one closed outline and paints it twice: a
 * blurred gray stroke that acts as a soft shadow, then a white fill of the same shape. The notch
 * size is derived from 4/5 of the view height, so it scales with the bar.
 */
package com.galvivio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.View;

public class GapNavigationView extends BottomNavigationView {
	
	Context context;
	
    public GapNavigationView(Context context) {
        super(context);
        this.context = context;
    }

    public GapNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GapNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);	
        // BlurMaskFilter only renders on a software layer, so hardware acceleration is turned off
        // for this view before the blurred stroke is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        int border_width = 5;
        int border_color = Color.GRAY;
        int border2_width = 1;
        int border2_color = Color.WHITE;
        // Notch depth basis. For a 60 px bar this is 48, so the notch opens from centre-48 to
        // centre+48 at the top, slopes to centre±32 at y 12+5, and reaches a flat bottom from
        // centre-12 to centre+12 at y 36+5.
        int height = this.getHeight() * 4 / 5;
        
        // 先绘制模糊的灰色边框，再填充白色背景
        Paint paint = new Paint();
        paint.setAntiAlias(true);
		Path path = new Path();
		// The top edge starts border_width px down, leaving room above it for the blur to spread
		// without being clipped.
		path.moveTo(0, 0 + border_width);
		path.lineTo(this.getWidth() / 2f - height, 0 + border_width);
		path.lineTo(this.getWidth() / 2f - height / 3f * 2, height / 4f + border_width);
		path.lineTo(this.getWidth() / 2f - height / 4f, height * 3 / 4f + border_width);
		path.lineTo(this.getWidth() / 2f + height / 4f, height * 3 / 4f + border_width);
		path.lineTo(this.getWidth() / 2f + height / 3f * 2, height / 4f + border_width);
		path.lineTo(this.getWidth() / 2f + height, 0 + border_width);
		path.lineTo(this.getWidth(), 0 + border_width);
		path.lineTo(this.getWidth(), this.getHeight());
		path.lineTo(0, this.getHeight());
		path.lineTo(0, 0 + border_width);
		path.close();
		// Rounds every corner of the outline, including the notch joins; with a height of 48 the
		// radius is 16 px.
		paint.setPathEffect(new CornerPathEffect(height / 3f));
        paint.setStyle(Paint.Style.STROKE);
		paint.setColor(border_color); // 边框外一层的颜色
		paint.setStrokeWidth(1);
        // Blur radius is 5 - 1 = 4 px around a 1 px stroke.
        paint.setMaskFilter(new BlurMaskFilter(border_width - border2_width, BlurMaskFilter.Blur.NORMAL));
		canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
		paint.setColor(border2_color);
        paint.setStrokeWidth(1);
		// Without the mask filter the fill has a hard edge and covers the inner half of the blur,
		// so only the outer glow stays visible.
		paint.setMaskFilter(null);
		canvas.drawPath(path, paint);
    }
}
