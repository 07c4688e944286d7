// Stand-in for the iApp runtime's media player result of gj.mtbf(raw): plays a raw sound, failures ignored.
package i.runlibrary.app;

import android.media.MediaPlayer;

public class gj$mtbf {
	AppInfo a;
	int raw;

	gj$mtbf(AppInfo a, int raw) {
		this.a = a;
		this.raw = raw;
	}

	public void ks() {
		try {
			MediaPlayer m = MediaPlayer.create(a.host, raw);
			m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer p) {
					p.release();
				}
			});
			m.start();
		} catch (Throwable e) {
		}
	}
}
