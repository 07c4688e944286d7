// Stand-in for Kongzue DialogV3 MessageDialog: a platform AlertDialog with title, message, OK and optional cancel button.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {
	private OnDialogButtonClickListener okListener;

	public static MessageDialog show(Activity activity, String title, String message) {
		return show(activity, title, message, "确定", null);
	}

	public static MessageDialog show(Activity activity, String title, String message, String okButton, String cancelButton) {
		MessageDialog m = new MessageDialog();
		m.activity = activity;
		ui(() -> {
			AlertDialog.Builder b = new AlertDialog.Builder(activity, theme(DialogSettings.theme)).setTitle(title).setMessage(message).setPositiveButton(okButton, null);
			if (cancelButton != null) b.setNegativeButton(cancelButton, null);
			AlertDialog d = b.create();
			m.open(d);
			if (d.isShowing()) d.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
				if (m.okListener == null || !m.okListener.onClick(m, v)) d.dismiss();
			});
		});
		return m;
	}

	public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener l) {
		okListener = l;
		return this;
	}
}
