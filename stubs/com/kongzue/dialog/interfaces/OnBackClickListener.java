// Stand-in for Kongzue DialogV3 OnBackClickListener: return true to keep the dialog open on Back.
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
	boolean onBackClick();
}
