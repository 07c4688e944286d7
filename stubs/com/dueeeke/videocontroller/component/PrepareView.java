// Stand-in for DKVideoPlayer's PrepareView: cover image (id R.id.thumb), a play button while idle and a spinner while preparing.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.dueeeke.videoplayer.player.VideoView;
import com.galvivio.R;

public class PrepareView extends FrameLayout {
	private final ProgressBar loading;
	private final TextView play;

	public PrepareView(Context context) {
		this(context, null);
	}

	public PrepareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ImageView thumb = new ImageView(context);
		thumb.setId(R.id.thumb);
		thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loading = new ProgressBar(context);
		addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		play = new TextView(context);
		play.setText("▶");
		play.setTextSize(40);
		play.setTextColor(0xffffffff);
		play.setOnClickListener(v -> {
			for (ViewParent p = getParent(); p != null; p = p.getParent()) {
				if (p instanceof VideoView) {
					((VideoView) p).start();
					return;
				}
			}
		});
		addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		onPlayStateChanged(VideoView.STATE_IDLE);
	}

	public void onPlayStateChanged(int s) {
		// Shown only while idle or preparing in this stub; DKVideoPlayer also shows it on
		// start-abort (8), with a mobile-data warning.
		setVisibility(s == VideoView.STATE_IDLE || s == VideoView.STATE_PREPARING ? VISIBLE : GONE);
		loading.setVisibility(s == VideoView.STATE_PREPARING ? VISIBLE : GONE);
		play.setVisibility(s == VideoView.STATE_IDLE ? VISIBLE : GONE);
	}
}
