/*
 * Inserts an emoji into an EditText as the text #[name]#, drawn as the bitmap scaled to 55×55
 * pixels, so the text still carries the tag.
 */
package com.galvivio;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

public class Expression {

	public void rt(Context context, String name, Bitmap emoji, EditText edit, String text, int start) {
		SpannableString bq = new SpannableString("#[" + name + "]#");
		bq.setSpan(new ImageSpan(context, Bitmap.createScaledBitmap(emoji, 55, 55, true)), 0, bq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		Editable e = edit.getText();
		// A start outside 0..length appends at the end. The cursor then lands just past the tag,
		// so name "ok" at 3 leaves it at 9.
		int i = start < 0 || start > e.length() ? e.length() : start;
		e.insert(i, bq);
		edit.setSelection(i + bq.length());
	}
}
