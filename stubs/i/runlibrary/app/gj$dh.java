// Stand-in for the iApp runtime's animation factory returned by gj.dh().
package i.runlibrary.app;

import android.animation.ObjectAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;

public class gj$dh {
	gj$dh() {
	}

	public gj$Animatorx dl(Object target, String property, int... values) {
		float[] f = new float[values.length];
		for (int i = 0; i < f.length; i++) f[i] = values[i];
		return new gj$Animatorx(ObjectAnimator.ofFloat(AppInfo.vw(target), property, f));
	}

	public gj$Animationx jbss(double fromX, double toX, double fromY, double toY,
			int pivotXType, double pivotX, int pivotYType, double pivotY) {
		return new gj$Animationx(new ScaleAnimation((float) fromX, (float) toX, (float) fromY, (float) toY,
				pivotXType, (float) pivotX, pivotYType, (float) pivotY));
	}

	public gj$Animationx jbtm(double fromAlpha, double toAlpha) {
		return new gj$Animationx(new AlphaAnimation((float) fromAlpha, (float) toAlpha));
	}
}
