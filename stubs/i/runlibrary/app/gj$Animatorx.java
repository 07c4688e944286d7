// Stand-in for the iApp runtime's property-animator holder (gj.Animatorx).
package i.runlibrary.app;

import android.animation.Animator;

public class gj$Animatorx {
	public Animator dh;

	gj$Animatorx(Animator dh) {
		this.dh = dh;
	}

	public void cxsc(int ms) {
		dh.setDuration(ms);
	}

	public void dhjtsj(Animator.AnimatorListener l) {
		dh.addListener(l);
	}

	public void ks() {
		AppInfo.ui(new Runnable() {
			public void run() {
				dh.start();
			}
		});
	}

	public void qx() {
		AppInfo.ui(new Runnable() {
			public void run() {
				dh.cancel();
			}
		});
	}
}
