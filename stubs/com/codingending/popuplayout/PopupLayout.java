// Stand-in for CodingEnding's PopupLayout: a layout shown in a dialog sliding up from the bottom of the screen.
package com.codingending.popuplayout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

public class PopupLayout {
	private final Context context;
	private final int layoutRes;
	private Dialog dialog;

	private PopupLayout(Context context, int layoutRes) {
		this.context = context;
		this.layoutRes = layoutRes;
	}

	public static PopupLayout init(Context context, int layoutRes) {
		return new PopupLayout(context, layoutRes);
	}

	public void show() {
		if (dialog == null) {
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(layoutRes);
			Window w = dialog.getWindow();
			w.setBackgroundDrawable(new ColorDrawable(0));
			w.setGravity(Gravity.BOTTOM);
			w.setLayout(-1, -2);
			w.setWindowAnimations(android.R.style.Animation_InputMethod);
		}
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null) dialog.dismiss();
	}
}
