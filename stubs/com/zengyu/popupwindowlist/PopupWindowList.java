// Stand-in for PopupWindowList: a PopupWindow with a ListView of strings, dropped down from the anchor view.
package com.zengyu.popupwindowlist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import java.util.List;

public class PopupWindowList {
	private final Context context;
	private final ListView list;
	private PopupWindow popup;
	private View anchor;
	private boolean modal;
	private AdapterView.OnItemClickListener itemClickListener;

	public PopupWindowList(Context context) {
		this.context = context;
		list = new ListView(context);
		list.setBackgroundColor(0xff333333);
		list.setOnItemClickListener((p, v, i, id) -> {
			if (itemClickListener != null) itemClickListener.onItemClick(p, v, i, id);
		});
	}

	public void setAnchorView(View v) {
		anchor = v;
	}

	public void setItemData(List<String> items) {
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, android.view.ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				((android.widget.TextView) v).setTextColor(0xffffffff);
				return v;
			}
		});
	}

	public void setModal(boolean modal) {
		this.modal = modal;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		itemClickListener = l;
	}

	public void show() {
		hide();
		int w = anchor.getWidth() > 0 ? anchor.getWidth() / 2 : (int) (160 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View item = list.getAdapter().getView(i, null, list);
			item.measure(0, 0);
			w = Math.max(w, item.getMeasuredWidth());
		}
		popup = new PopupWindow(list, w, -2, modal);
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor, (anchor.getWidth() - w) / 2, 0);
	}

	public void hide() {
		if (popup != null && popup.isShowing()) popup.dismiss();
	}
}
