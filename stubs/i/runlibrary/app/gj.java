// Stand-in for the iApp runtime's tools (gj): toast, navigation, threads, sound, notification, animations, images.
package i.runlibrary.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import java.io.InputStream;
import android.view.animation.Animation;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.media.MediaPlayer;

public class gj {
	AppInfo a;

	public gj(AppInfo a) {
		this.a = a;
	}

	public void ts(Object msg) {
		ts(msg, 0);
	}

	public void ts(final Object msg, final int duration) {
		AppInfo.ui(new Runnable() {
			public void run() {
				Toast.makeText(a.host, String.valueOf(msg), duration >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void tz(String name) {
		tz(name, null, null);
	}

	public void tz(Class<?> c) {
		tz(c, null, null);
	}

	public void tz(String name, String[] keys, Object[] values) {
		try {
			tz(Class.forName("com.galvivio." + name, false, a.host.getClassLoader()), keys, values);
		} catch (ClassNotFoundException e) {
		}
	}

	public void tz(Class<?> c, String[] keys, Object[] values) {
		final Intent i = in(c, keys, values);
		AppInfo.ui(new Runnable() {
			public void run() {
				a.host.startActivity(i);
			}
		});
	}

	Intent in(Class<?> c, String[] keys, Object[] values) {
		Intent i = new Intent(a.host, c);
		for (int k = 0; keys != null && k < keys.length; k++) i.putExtra(keys[k], values[k] == null ? null : String.valueOf(values[k]));
		return i;
	}

	public void gb() {
		AppInfo.ui(new Runnable() {
			public void run() {
				a.host.finish();
			}
		});
	}

	public void xc(Thread t) {
		t.start();
	}

	public void jmxc(Runnable r) {
		AppInfo.ui(r);
	}

	public void sc(Object o) {
		Log.i("gj", String.valueOf(o));
	}

	public void zt(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	public gj.dh dh() {
		return new gj.dh();
	}

	public gj.mtbf mtbf(int raw) {
		return new gj.mtbf(a, raw);
	}

	public void ftz(Object title, Object ticker, String text, int smallIcon, Object unused,
			Class<?> target, String[] keys, Object[] values) {
		Activity h = a.host;
		NotificationManager m = (NotificationManager) h.getSystemService(Context.NOTIFICATION_SERVICE);
		m.createNotificationChannel(new NotificationChannel("gj", "gj", NotificationManager.IMPORTANCE_DEFAULT));
		PendingIntent p = PendingIntent.getActivity(h, 0, in(target, keys, values),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification n = new Notification.Builder(h, "gj").setContentTitle(String.valueOf(title))
				.setTicker(String.valueOf(ticker)).setContentText(text).setSmallIcon(smallIcon)
				.setContentIntent(p).setAutoCancel(true).build();
		m.notify(String.valueOf(title).hashCode(), n);
	}

	public static void xstp(final ImageView iv, final Object src) {
		if (iv == null) return;
		AppInfo.ui(new Runnable() {
			public void run() {
				Context c = iv.getContext();
				String s = src == null || src instanceof Integer || src instanceof Bitmap ? "" : String.valueOf(src);
				if (s.startsWith("http://") || s.startsWith("https://")) {
					Glide.with(c.getApplicationContext()).load(s).into(iv);
					return;
				}
				if (iv.getTag() instanceof Request) Glide.clear(iv);
				if (src instanceof Integer) iv.setImageResource((Integer) src);
				else if (src instanceof Bitmap) iv.setImageBitmap((Bitmap) src);
				else if (s.isEmpty()) iv.setImageDrawable(null);
				else {
					Bitmap b = null;
					try (InputStream in = wj.in(c, s)) {
						b = BitmapFactory.decodeStream(in);
					} catch (Exception e) {
					}
					iv.setImageBitmap(b);
				}
			}
		});
	}

	// Stand-in for the iApp runtime's view-animation holder (gj.Animationx), started by a wrapper's dh(a).
	public static class Animationx {
		public Animation dh;

		Animationx(Animation dh) {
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

	// Stand-in for the iApp runtime's property-animator holder (gj.Animatorx).
	public static class Animatorx {
		public Animator dh;

		Animatorx(Animator dh) {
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

	// Stand-in for the iApp runtime's animation factory returned by gj.dh().
	public static class dh {
		dh() {
		}

		public gj.Animatorx dl(Object target, String property, int... values) {
			float[] f = new float[values.length];
			for (int i = 0; i < f.length; i++) f[i] = values[i];
			return new gj.Animatorx(ObjectAnimator.ofFloat(AppInfo.vw(target), property, f));
		}

		public gj.Animationx jbss(double fromX, double toX, double fromY, double toY,
				int pivotXType, double pivotX, int pivotYType, double pivotY) {
			return new gj.Animationx(new ScaleAnimation((float) fromX, (float) toX, (float) fromY, (float) toY,
					pivotXType, (float) pivotX, pivotYType, (float) pivotY));
		}

		public gj.Animationx jbtm(double fromAlpha, double toAlpha) {
			return new gj.Animationx(new AlphaAnimation((float) fromAlpha, (float) toAlpha));
		}
	}

	// Stand-in for the iApp runtime's media player result of gj.mtbf(raw): plays a raw sound, failures ignored.
	public static class mtbf {
		AppInfo a;
		int raw;

		mtbf(AppInfo a, int raw) {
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
}
