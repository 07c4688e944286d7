/*
 * Draws a rounded rectangle with a drop shadow as a view's background. setShadowDrawable puts the
 * view on a software layer before installing the drawable, because hardware rendering ignores
 * Paint shadow layers on shapes on many Android versions. draw paints the same rectangle twice:
 * first with the shadow paint, then with a plain paint of the same colour on top of it.
 */
package com.galvivio;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowDrawable extends Drawable {

    private final Paint yyhb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bjhb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shapeRadius, shadowRadius, offsetX, offsetY;
    private final RectF fw = new RectF();

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        yyhb.setColor(bgColor);
        yyhb.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bjhb.setColor(bgColor);
    }

    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    public void draw(Canvas canvas) {
        // Insets the shape by shadowRadius on every side and shifts it against the offset, so the
        // blurred shadow stays inside the bounds. For bounds 0..100, radius 10 and offsetX 4, the
        // shape spans 6..86. Its shadow sits at 10..90 and blurs out to 0..100.
        fw.set(getBounds().left + shadowRadius - offsetX, getBounds().top + shadowRadius - offsetY,
               getBounds().right - shadowRadius - offsetX, getBounds().bottom - shadowRadius - offsetY);
        canvas.drawRoundRect(fw, shapeRadius, shapeRadius, yyhb);
        canvas.drawRoundRect(fw, shapeRadius, shapeRadius, bjhb);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the shadow paint takes alpha and colour filters; the top paint keeps its colour
        // unchanged.
        yyhb.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        yyhb.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
