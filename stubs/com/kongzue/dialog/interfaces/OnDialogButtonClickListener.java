// Stand-in for Kongzue DialogV3 OnDialogButtonClickListener: return true to keep the dialog open after the click.
package com.kongzue.dialog.interfaces;

import android.view.View;
import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
	boolean onClick(BaseDialog baseDialog, View v);
}
