// iApp runtime replacement: shared helpers of the view wrappers (main-thread posting, value conventions, row/page binding).
package i.runlibrary.app.v;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import i.app.iActivity;

final class vgj {
	static void ui(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) r.run();
		else new Handler(Looper.getMainLooper()).post(r);
	}

	static Activity host(View v) {
		Context c = v.getContext();
		while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
		return c instanceof Activity ? (Activity) c : null;
	}

	static void bind(Class<?> c, View root) {
		iActivity._$_bind(c, host(root), root);
	}

	static void kjd(View v, Object o) {
		String s = String.valueOf(o).trim().toLowerCase();
		int k = s.equals("0") || s.equals("visible") ? View.VISIBLE : s.equals("4") || s.equals("invisible") ? View.INVISIBLE : s.equals("8") || s.equals("gone") ? View.GONE : -1;
		if (k >= 0) ui(() -> v.setVisibility(k));
	}

	static Integer ys(Object c) {
		try {
			return Color.parseColor(String.valueOf(c).trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	static void bj(View v, Object c) {
		Integer k = ys(c);
		if (k != null) ui(() -> v.setBackgroundColor(k));
	}

	static void bw(View v, String c) {
		Integer k = ys(c);
		if (k != null) ui(() -> {
			Drawable b = v.getBackground();
			ColorStateList s = ColorStateList.valueOf(k);
			if (b instanceof RippleDrawable) ((RippleDrawable) b).setColor(s);
			else v.setBackground(new RippleDrawable(s, b, b == null ? new ColorDrawable(Color.WHITE) : null));
		});
	}

	static int dx(View v, String s) {
		s = s.trim().toLowerCase();
		String n = s.replaceAll("[a-z]+$", "");
		int u = s.endsWith("dp") || s.endsWith("dip") ? TypedValue.COMPLEX_UNIT_DIP : s.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX;
		return Math.round(TypedValue.applyDimension(u, Float.parseFloat(n), v.getResources().getDisplayMetrics()));
	}

	static void wbj(View v, int... m) {
		ui(() -> {
			ViewGroup.LayoutParams p = v.getLayoutParams();
			if (p != null && !(p instanceof ViewGroup.MarginLayoutParams)) return;
			ViewGroup.MarginLayoutParams q = p == null ? new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : (ViewGroup.MarginLayoutParams) p;
			if (m.length == 1) q.topMargin = m[0];
			else q.setMargins(m[0], m[1], m[2], m[3]);
			v.setLayoutParams(q);
		});
	}

	static void text(TextView t, Object o) {
		if (o instanceof Integer) try {
			if ("string".equals(t.getResources().getResourceTypeName((Integer) o))) {
				t.setText((Integer) o);
				return;
			}
		} catch (RuntimeException e) {
		}
		String s = o == null ? "" : String.valueOf(o);
		t.setText(s.startsWith("(html)") ? Html.fromHtml(s.substring(6), Html.FROM_HTML_MODE_LEGACY) : s);
	}
}
