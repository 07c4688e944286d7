// Stand-in for Kongzue DialogV3 BottomMenu: a bottom dialog with an optional title and custom view, the item list and a cancel row.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class BottomMenu extends BaseDialog {
	public interface OnBindView {
		void onBind(BottomMenu dialog, View v);
	}

	private TextView title;
	private FrameLayout custom;

	public static BottomMenu show(Activity activity, String[] items, OnMenuItemClickListener listener) {
		BottomMenu m = new BottomMenu();
		m.activity = activity;
		ui(() -> {
			Dialog d = new Dialog(activity, theme(DialogSettings.theme));
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LinearLayout box = new LinearLayout(activity);
			box.setOrientation(LinearLayout.VERTICAL);
			m.title = text(activity, null, 14);
			m.title.setVisibility(View.GONE);
			m.custom = new FrameLayout(activity);
			ListView list = new ListView(activity);
			list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
			list.setOnItemClickListener((p, v, i, id) -> {
				d.dismiss();
				if (listener != null) listener.onClick(items[i], i);
			});
			TextView cancel = text(activity, "取消", 16);
			cancel.setOnClickListener(v -> d.dismiss());
			box.addView(m.title);
			box.addView(m.custom);
			box.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			box.addView(cancel);
			d.setContentView(box);
			d.getWindow().setGravity(Gravity.BOTTOM);
			d.getWindow().setLayout(-1, -2);
			m.open(d);
		});
		return m;
	}

	public BottomMenu setTitle(String s) {
		ui(() -> {
			title.setText(s);
			title.setVisibility(View.VISIBLE);
		});
		return this;
	}

	public BottomMenu setCustomView(int layoutRes, OnBindView onBindView) {
		ui(() -> {
			View v = LayoutInflater.from(activity).inflate(layoutRes, custom, false);
			custom.addView(v);
			if (onBindView != null) onBindView.onBind(this, v);
		});
		return this;
	}
}
