// Stand-in for com.qt.box.tool: 控件截图 ("view screenshot") draws a view into a PNG under external storage + dir and returns the file path (null on failure).
package com.qt.box;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;

public class tool {
	public tool() {
	}

	public static String 控件截图(View view, String dir) {
		if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		File f = new File(new File(Environment.getExternalStorageDirectory(), dir), System.currentTimeMillis() + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
			return f.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}
}
