// Stand-in for the Support Library's CardView: a FrameLayout on a rounded, coloured, elevated background (app:cardCornerRadius/cardBackgroundColor/cardElevation read when the app declares those attrs).
package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
	final GradientDrawable card = new GradientDrawable();
	float maxElevation;

	public CardView(Context context) {
		this(context, null);
	}

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float dp = getResources().getDisplayMetrics().density;
		// Only these three app attributes are read. Content padding, cardUseCompatPadding and
		// cardMaxElevation are ignored here, unlike in the library's CardView.
		TypedArray t = attr(attrs, "cardBackgroundColor");
		card.setColor(t == null ? 0xFFFFFFFF : t.getColor(0, 0xFFFFFFFF));
		t = attr(attrs, "cardCornerRadius");
		card.setCornerRadius(t == null ? 2 * dp : t.getDimension(0, 2 * dp));
		t = attr(attrs, "cardElevation");
		setElevation(t == null ? 2 * dp : t.getDimension(0, 2 * dp));
		maxElevation = getElevation();
		setBackground(card);
		setClipToOutline(true);
	}

	TypedArray attr(AttributeSet attrs, String name) {
		int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
		if (id == 0) return null;
		TypedArray t = getContext().obtainStyledAttributes(attrs, new int[]{id});
		if (t.hasValue(0)) return t;
		t.recycle();
		return null;
	}

	public void setCardBackgroundColor(int color) {
		card.setColor(color);
	}

	public void setRadius(float radius) {
		card.setCornerRadius(radius);
	}

	public float getRadius() {
		return card.getCornerRadius();
	}

	public void setCardElevation(float elevation) {
		setElevation(elevation);
	}

	public float getCardElevation() {
		return getElevation();
	}

	public void setMaxCardElevation(float elevation) {
		maxElevation = elevation;
	}

	public float getMaxCardElevation() {
		return maxElevation;
	}
}
