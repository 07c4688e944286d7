// Stand-in for the Design Library's BottomSheetDialog: a Dialog at the bottom of the screen whose content sits in a sheet with the app's id design_bottom_sheet.
package android.support.design.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BottomSheetDialog extends Dialog {
	public BottomSheetDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void setContentView(int layoutResId) {
		setContentView(getLayoutInflater().inflate(layoutResId, null));
	}

	/**
	 * The sheet here is a plain FrameLayout that cannot be dragged, while the library's sheet can
	 * be swiped down to dismiss the dialog.
	 */
	@Override
	public void setContentView(View view) {
		Context c = getContext();
		FrameLayout sheet = new FrameLayout(c);
		sheet.setId(c.getResources().getIdentifier("design_bottom_sheet", "id", c.getPackageName()));
		sheet.setBackgroundColor(0xFFFFFFFF);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		sheet.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, lp == null ? FrameLayout.LayoutParams.WRAP_CONTENT : lp.height));
		super.setContentView(sheet);
		Window w = getWindow();
		w.setBackgroundDrawable(new ColorDrawable(0));
		w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		w.setGravity(Gravity.BOTTOM);
	}
}
