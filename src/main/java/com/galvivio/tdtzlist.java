/*
 * Binds one list row from values attached to its layout and read by index through
 * sj.lb(layoutParent).lbcfsj: slot -1 sets xxbj7, slots -33 to -36 are the four Glide image
 * sources, and slot -99 supplies the thread id on click. In wb4's text, #[name]# tokens are drawn
 * as mipmap images, and kp8 is set from wb12's text. Both click handlers set a static index field
 * before calling gj.tz.
 */
package com.galvivio;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class tdtzlist extends iActivity {
	public final tdtzlist lei = this;
	public final tdtzlist 类 = this;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		((LinearLayout)findViewById(activity,layout,R.id.xxbj3)).setOnClickListener(onViewUserClickListener);
		((LinearLayout)findViewById(activity,layout,R.id.list_v)).setOnClickListener(onThreadItemClickListener);
	    __layoutIsLoaded(activity, layout);
	}
	@Override
	public void __layoutIsLoaded(final Activity _activity, View layoutParent) {
	        final sj.lb viewTag = sj.lb(layoutParent);
	        
	        Object id = viewTag.lbcfsj(-1);
	        viewTag.lbcfsj(-99);
	        xxbj xxbj = st.xxbj(layoutParent,R.id.xxbj7);
	        // xxbj7 gets "visible" only when the slot -1 value matches neither null nor "" under
	        // zf.dy; otherwise it gets "gone".
	        if(!zf.dy(id,null) && !zf.dy(id,"")){
	            xxbj.kjd("visible");
	        }else{
	            xxbj.kjd("gone");
	        }
	        // String.valueOf turns a null slot into the text "null", and that text is what Glide
	        // is then given as the load source.
	        String tx1 = String.valueOf(viewTag.lbcfsj(-33));
	        String tx2 = String.valueOf(viewTag.lbcfsj(-34));
	        String tx3 = String.valueOf(viewTag.lbcfsj(-35));
	        String tx4 = String.valueOf(viewTag.lbcfsj(-36));


	        ImageView circleImageView = (ImageView)layoutParent.findViewById(R.id.tx1);
	        ImageView circleImageView2 = (ImageView)layoutParent.findViewById(R.id.tx2);
	        ImageView circleImageView3 = (ImageView)layoutParent.findViewById(R.id.tx3);
	        ImageView circleImageView4 = (ImageView)layoutParent.findViewById(R.id.tx4);
	        
	        Glide.with(_activity).load(tx1).into(circleImageView);
	        Glide.with(_activity).load(tx2).into(circleImageView2);
	        Glide.with(_activity).load(tx3).into(circleImageView3);
	        Glide.with(_activity).load(tx4).into(circleImageView4);
	        
	        wb wb4 = st.wb(layoutParent,R.id.wb4);
	        String wb = wb4.zf();
	        if (zf.cz(wb,"#[")) {
	            SpannableString spannableString = new SpannableString(wb4.zf());
	            // This is a lazy match from "#[" to the first "]#" after it, and [\w\W] also spans
	            // line breaks. In "a #[x]# b #[y]#" it finds "#[x]#" and then "#[y]#", and group 1
	            // is the whole token.
	            Pattern pattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
	            Matcher matcher = pattern.matcher(wb4.zf());
	            while (matcher.find ()) {
	                String tag = matcher.group(0);
	                String name = zf.qc(tag,"#[","]#");
	                Resources resources = _activity.getResources();
	                // The token's inner name is looked up as a mipmap in this app's package. If
	                // that gives no bitmap, the next line skips the token and it stays plain text.
	                Bitmap bitmap = BitmapFactory.decodeResource(resources,resources.getIdentifier(name,"mipmap", _activity.getPackageName()));
	                if (bitmap == null) continue;
	                int w = 55;
	                int h = 55;
	                int width = bitmap.getWidth();
	                int height = bitmap.getHeight();
	                Matrix matrix = new Matrix();
	                // Each axis is scaled on its own to 55 by 55, so the aspect ratio is not kept.
	                // For example, a 110x220 bitmap gets factors 0.5 and 0.25.
	                float scaleWidth = ((float)w / width);
	                float scaleHeight = ((float)h / height);
	                matrix.postScale(scaleWidth, scaleHeight);
	                Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	                ImageSpan span = new ImageSpan(_activity,newbmp);
	                spannableString.setSpan(span, matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
	            }
	            wb4.st.setText(spannableString);
	        }
	        
	        wb wb12 = st.wb(layoutParent,R.id.wb12);
	        String wb_zf = wb12.zf();
	        // kp8 gets "8" when wb12's text matches "" or null under zf.dy, and "0" otherwise.
	        if(zf.dy(wb_zf,"") || zf.dy(wb_zf,null)){
	            st.kp(layoutParent, R.id.kp8).kjd("8");
	        }else{
	            st.kp(layoutParent, R.id.kp8).kjd("0");
	        }


	}
	private View.OnClickListener onViewUserClickListener = new View.OnClickListener(){
		@Override public void onClick(View view) {
			onViewUserClick(view);
		}
	};
	private void onViewUserClick(View view) {
		// wb1 is found through the view that lbxmst returns for the clicked view. Its text is
		// stored in static index.user before gj.tz is called.
		View mView = sj.lb(view).lbxmst();
		wb wb = st.wb(mView,R.id.wb1);
		index.user = wb.zf();
		gj.tz("chakanziliao");
	}
	private View.OnClickListener onThreadItemClickListener = new View.OnClickListener(){
		@Override public void onClick(View view) {
			onThreadItemClick(view);
		}
	};
	private void onThreadItemClick(View view) {
		// Slot -99 must hold text that parses as an int. A null slot becomes "null", and then
		// Integer.parseInt throws NumberFormatException before gj.tz runs.
		index.tid = Integer.parseInt(String.valueOf(sj.lb(view).lbcfsj(-99)));
		gj.tz("tzxq");
	}
}
