// Stand-in for glide-transformations' BlurTransformation (Glide 3): box-blurs a downscaled copy of the bitmap.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
	/**
	 * Fixed at 4 here, so each side of the result is a quarter of the source's. The library's
	 * two-argument constructor samples at 1.
	 */
	private static final int SAMPLING = 4;
	private final int radius;

	public BlurTransformation(Context context, int radius) {
		super(context);
		this.radius = radius;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap src, int outWidth, int outHeight) {
		int w = Math.max(1, src.getWidth() / SAMPLING), h = Math.max(1, src.getHeight() / SAMPLING);
		Bitmap b = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
		int[] p = new int[w * h], q = new int[w * h];
		b.getPixels(p, 0, w, 0, 0, w, h);
		int r = Math.max(1, radius / 2);
		pass(p, q, w, h, r);
		pass(q, p, h, w, r);
		b.setPixels(p, 0, w, 0, 0, w, h);
		return b;
	}

	private static void pass(int[] in, int[] out, int w, int h, int r) {
		for (int y = 0; y < h; y++) {
			int a = 0, rr = 0, g = 0, bb = 0, n = 2 * r + 1;
			for (int k = -r; k <= r; k++) {
				int c = in[y * w + Math.min(w - 1, Math.max(0, k))];
				a += c >>> 24; rr += (c >> 16) & 255; g += (c >> 8) & 255; bb += c & 255;
			}
			for (int x = 0; x < w; x++) {
				out[x * h + y] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | bb / n;
				int c1 = in[y * w + Math.min(w - 1, x + r + 1)], c0 = in[y * w + Math.max(0, x - r)];
				a += (c1 >>> 24) - (c0 >>> 24); rr += ((c1 >> 16) & 255) - ((c0 >> 16) & 255);
				g += ((c1 >> 8) & 255) - ((c0 >> 8) & 255); bb += (c1 & 255) - (c0 & 255);
			}
		}
	}

	@Override
	public String getId() {
		return "BlurTransformation(radius=" + radius + ")";
	}
}
