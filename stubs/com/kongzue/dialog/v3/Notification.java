// Stand-in for Kongzue DialogV3 Notification: a top toast with icon, title and message (works from an Application context; a toast cannot be tapped, so the click listener only gets stored).
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.kongzue.dialog.interfaces.OnNotificationClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class Notification extends BaseDialog {
	private OnNotificationClickListener clickListener;
	private Toast toast;

	public static Notification show(Context context, String title, String message, int iconRes) {
		Notification n = new Notification();
		ui(() -> {
			Context c = context.getApplicationContext();
			boolean dark = DialogSettings.tipTheme == DialogSettings.THEME.DARK;
			LinearLayout box = new LinearLayout(c);
			box.setGravity(Gravity.CENTER_VERTICAL);
			GradientDrawable bg = new GradientDrawable();
			bg.setColor(dark ? 0xee333333 : 0xeeffffff);
			bg.setCornerRadius(12 * c.getResources().getDisplayMetrics().density);
			box.setBackground(bg);
			ImageView icon = new ImageView(c);
			icon.setImageResource(iconRes);
			box.addView(icon, new LinearLayout.LayoutParams((int) (48 * c.getResources().getDisplayMetrics().density), LinearLayout.LayoutParams.WRAP_CONTENT));
			LinearLayout texts = new LinearLayout(c);
			texts.setOrientation(LinearLayout.VERTICAL);
			TextView t = text(c, title, 16), m = text(c, message, 14);
			t.setTypeface(Typeface.DEFAULT_BOLD);
			for (TextView v : new TextView[] {t, m}) {
				v.setGravity(Gravity.START);
				v.setTextColor(dark ? 0xffffffff : 0xff333333);
				texts.addView(v);
			}
			box.addView(texts);
			n.toast = new Toast(c);
			n.toast.setView(box);
			n.toast.setDuration(Toast.LENGTH_LONG);
			n.toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
			n.toast.show();
			// The dismiss listener fires on a fixed 3.5 s timer, even after doDismiss has
			// cancelled the toast, rather than when the notification actually closes.
			MAIN.postDelayed(() -> {
				if (n.dismissListener != null) n.dismissListener.onDismiss();
			}, 3500);
		});
		return n;
	}

	public Notification setOnNotificationClickListener(OnNotificationClickListener l) {
		clickListener = l;
		return this;
	}

	@Override
	public void doDismiss() {
		ui(() -> {
			if (toast != null) toast.cancel();
		});
	}
}
