// Stand-in for the iApp runtime's view helper (st / 视图): finds views, wraps them, builds dialogs and snack messages.
package i.runlibrary.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import i.runlibrary.app.v.*;
import android.support.v4.widget.NestedScrollView;
import android.widget.SeekBar;
import android.support.design.widget.AppBarLayout;

public class st {
	AppInfo a;

	public st(AppInfo a) {
		this.a = a;
	}

	View f(int id) {
		return a.host.findViewById(id);
	}

	View f(Object p, int id) {
		View v = AppInfo.vw(p);
		return v == null ? f(id) : v.findViewById(id);
	}

	public wb wb(int id) { return new wb(f(id)); }
	public wb wb(View p, int id) { return new wb(f(p, id)); }
	public wb wb(xxbj p, int id) { return new wb(f(p, id)); }
	public tx tx(int id) { return new tx(f(id)); }
	public tx tx(View p, int id) { return new tx(f(p, id)); }
	public tx tx(xxbj p, int id) { return new tx(f(p, id)); }
	public bjk bjk() { return new bjk(new EditText(a.host)); }
	public bjk bjk(int id) { return new bjk(f(id)); }
	public bjk bjk(bjk same) { return same; }
	public bjk bjk(View p, int id) { return new bjk(f(p, id)); }
	public bjk bjk(xxbj p, int id) { return new bjk(f(p, id)); }
	public an an(int id) { return new an(f(id)); }
	public an an(View p, int id) { return new an(f(p, id)); }
	public kp kp(int id) { return new kp(f(id)); }
	public kp kp(View p, int id) { return new kp(f(p, id)); }
	public xdbj xdbj(int id) { return new xdbj(f(id)); }
	public xdbj xdbj(View p, int id) { return new xdbj(f(p, id)); }

	public xxbj xxbj() {
		LinearLayout l = new LinearLayout(a.host);
		l.setOrientation(LinearLayout.VERTICAL);
		return new xxbj(l);
	}

	public xxbj xxbj(int id) { return new xxbj(f(id)); }
	public xxbj xxbj(View p, int id) { return new xxbj(f(p, id)); }
	public v7lb v7lb() { return new v7lb(new RecyclerView(a.host)); }
	public v7lb v7lb(int id) { return new v7lb(f(id)); }
	public v7lb v7lb(View p, int id) { return new v7lb(f(p, id)); }
	public llq llq(int id) { return new llq(f(id)); }
	public kg kg(int id) { return new kg(f(id)); }
	public kg kg(xxbj p, int id) { return new kg(f(p, id)); }
	public jdt jdt(int id) { return new jdt(f(id)); }
	public gjlbj gjlbj(int id) { return new gjlbj(f(id)); }
	public hdct hdct(int id) { return new hdct(f(id)); }
	public hdct hdct(View p, int id) { return new hdct(f(p, id)); }
	public fddzan fddzan(int id) { return new fddzan(f(id)); }
	public xlsxkj xlsxkj(int id) { return new xlsxkj(f(id)); }
	public xlsxkj xlsxkj(View p, int id) { return new xlsxkj(f(p, id)); }
	public lbs lb(int id) { return new lbs(f(id)); }
	public lbs wgst(View p, int id) { return new lbs(f(p, id)); }
	public st.qtgd qtgd(int id) { return new st.qtgd(f(id)); }
	public st.tdt tdt(int id) { return new st.tdt(f(id)); }
	public View st(int id) { return f(id); }
	public st.yylbj 应用栏布局(int id) { return new st.yylbj(f(id)); }
	public st.kpView 卡片(int id) { return new st.kpView(f(id)); }

	public void dx(View p, int id) {
	}

	public void tctx(int anchorId, Object text, int duration) {
		tctx(anchorId, text, duration, null, null);
	}

	public void tctx(int anchorId, final Object text, int duration, final String action, final View.OnClickListener l) {
		AppInfo.ui(new Runnable() {
			public void run() {
				Activity h = a.host;
				final FrameLayout root = (FrameLayout) h.findViewById(android.R.id.content);
				final LinearLayout bar = new LinearLayout(h);
				bar.setBackgroundColor(0xff323232);
				bar.setGravity(Gravity.CENTER_VERTICAL);
				int p = (int) (16 * h.getResources().getDisplayMetrics().density);
				bar.setPadding(p, p / 2, p / 2, p / 2);
				TextView t = new TextView(h);
				t.setTextColor(Color.WHITE);
				t.setText(String.valueOf(text));
				bar.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				if (action != null) {
					Button b = new Button(h);
					b.setText(action);
					b.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							root.removeView(bar);
							if (l != null) l.onClick(v);
						}
					});
					bar.addView(b);
				}
				root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
				bar.postDelayed(new Runnable() {
					public void run() {
						root.removeView(bar);
					}
				}, 2750);
			}
		});
	}

	public AlertDialog tc(Object icon, Object content) {
		return tc(icon, null, content, null, null, null, null, null, null);
	}

	public AlertDialog tc(Object icon, Object title, Object content) {
		return tc(icon, title, content, null, null, null, null, null, null);
	}

	public AlertDialog tc(Object icon, Object title, Object content, String b1, DialogInterface.OnClickListener l1) {
		return tc(icon, title, content, b1, null, null, l1, null, null);
	}

	public AlertDialog tc(Object icon, Object title, Object content, String b1, String b2,
			DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2) {
		return tc(icon, title, content, b1, b2, null, l1, l2, null);
	}

	public AlertDialog 弹窗(Object icon, Object title, Object content, String b1, String b2,
			DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2) {
		return tc(icon, title, content, b1, b2, null, l1, l2, null);
	}

	public AlertDialog tc(Object icon, Object title, Object content, String b1, String b2, String b3,
			DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2, DialogInterface.OnClickListener l3) {
		AlertDialog.Builder b = new AlertDialog.Builder(a.host);
		if (title != null) b.setTitle(title instanceof CharSequence ? (CharSequence) title : String.valueOf(title));
		View v = content instanceof CharSequence ? null : AppInfo.vw(content);
		if (v != null) b.setView(v);
		else if (content != null) b.setMessage(content instanceof CharSequence ? (CharSequence) content : String.valueOf(content));
		if (b1 != null) b.setPositiveButton(b1, l1);
		if (b2 != null) b.setNegativeButton(b2, l2);
		if (b3 != null) b.setNeutralButton(b3, l3);
		AlertDialog d = b.create();
		d.show();
		return d;
	}

	// Stand-in for the iApp runtime's card holder returned by 视图.卡片(id).
	public static class kpView {
		public View 视图;

		kpView(View v) {
			视图 = v;
		}
	}

	// Stand-in for the iApp runtime's nested-scroll holder returned by st.qtgd(id).
	public static class qtgd {
		public NestedScrollView st;

		qtgd(View v) {
			st = (NestedScrollView) v;
		}
	}

	// Stand-in for the iApp runtime's seek-bar holder returned by st.tdt(id).
	public static class tdt {
		public SeekBar st;

		tdt(View v) {
			st = (SeekBar) v;
		}
	}

	// Stand-in for the iApp runtime's app-bar holder returned by 视图.应用栏布局(id).
	public static class yylbj {
		public AppBarLayout 视图;

		yylbj(View v) {
			视图 = (AppBarLayout) v;
		}
	}
}
