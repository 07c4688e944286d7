// Stand-in for the iApp runtime's view-animation holder (gj.Animationx), started by a wrapper's dh(a).
package i.runlibrary.app;

import android.view.animation.Animation;

public class gj$Animationx {
	public Animation dh;

	gj$Animationx(Animation dh) {
		this.dh = dh;
	}

	public void cxsc(int ms) {
		dh.setDuration(ms);
	}

	public void yczx(int ms) {
		dh.setStartOffset(ms);
	}

	public void dhsj(Animation.AnimationListener l) {
		dh.setAnimationListener(l);
	}
}
