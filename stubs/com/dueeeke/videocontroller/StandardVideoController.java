// Stand-in for DKVideoPlayer's StandardVideoController: title, play/pause, seek bar, time and full-screen toggle; tap shows/hides, horizontal drag seeks.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.player.VideoView;
import java.util.ArrayList;
import java.util.List;

public class StandardVideoController extends FrameLayout {
	private final List<View> components = new ArrayList<>();
	private VideoView player;
	private TextView title, playButton, time, fullButton, message;
	private LinearLayout bar;
	private SeekBar seek;
	private boolean enableInNormal, dragging;
	private float downX;
	private long target;
	private final Runnable tick = new Runnable() {
		public void run() {
			showTime(player.getCurrentPosition());
			postDelayed(this, 1000);
		}
	};

	public StandardVideoController(Context context) {
		this(context, null);
	}

	public StandardVideoController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addDefaultControlComponent(String titleText, boolean isLive) {
		Context c = getContext();
		title = label(titleText);
		title.setBackgroundColor(0x66000000);
		addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
		bar = new LinearLayout(c);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0x66000000);
		playButton = label(null);
		playButton.setOnClickListener(v -> {
			if (player.isPlaying()) player.pause();
			else if (player.getCurrentPlayState() == VideoView.STATE_PAUSED) player.resume();
			else player.start();
		});
		bar.addView(playButton);
		seek = new SeekBar(c);
		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar s, int p, boolean user) {
			}

			public void onStartTrackingTouch(SeekBar s) {
			}

			public void onStopTrackingTouch(SeekBar s) {
				player.seekTo(s.getProgress());
			}
		});
		bar.addView(seek, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		if (isLive) seek.setVisibility(INVISIBLE);
		time = label(null);
		bar.addView(time);
		fullButton = label(null);
		fullButton.setOnClickListener(v -> {
			if (player.isFullScreen()) player.stopFullScreen();
			else player.startFullScreen();
		});
		bar.addView(fullButton);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		message = label(null);
		message.setOnClickListener(v -> {
			if (player.getCurrentPlayState() == VideoView.STATE_ERROR) player.release();
			player.start();
		});
		addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		update();
	}

	/**
	 * This only turns on the horizontal drag-to-seek outside full screen. The library's gesture
	 * controller also changes volume and brightness with vertical swipes, and this stub has no
	 * such gestures.
	 */
	public void setEnableInNormal(boolean enable) {
		enableInNormal = enable;
	}

	public void addControlComponent(View... views) {
		for (View v : views) {
			components.add(v);
			addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		update();
	}

	public void setPlayer(VideoView v) {
		player = v;
		update();
	}

	public void update() {
		int s = player == null ? VideoView.STATE_IDLE : player.getCurrentPlayState();
		for (View v : components) if (v instanceof PrepareView) ((PrepareView) v).onPlayStateChanged(s);
		removeCallbacks(tick);
		if (bar == null || player == null) return;
		playButton.setText(s == VideoView.STATE_PLAYING ? "暂停" : "播放");
		fullButton.setText(player.isFullScreen() ? "退出全屏" : "全屏");
		message.setVisibility(s == VideoView.STATE_ERROR || s == VideoView.STATE_COMPLETED ? VISIBLE : GONE);
		message.setText(s == VideoView.STATE_ERROR ? "播放失败，点击重试" : "重新播放");
		if (s == VideoView.STATE_PLAYING) post(tick);
	}

	private TextView label(String s) {
		TextView t = new TextView(getContext());
		int p = (int) (10 * getResources().getDisplayMetrics().density);
		t.setPadding(p, p, p, p);
		t.setTextColor(0xffffffff);
		t.setText(s);
		return t;
	}

	private void showTime(long pos) {
		long d = player.getDuration();
		seek.setMax((int) d);
		seek.setProgress((int) pos);
		time.setText(String.format("%02d:%02d/%02d:%02d", pos / 60000, pos / 1000 % 60, d / 60000, d / 1000 % 60));
	}

	/**
	 * The bars here hide or show only on a tap and never hide by themselves. The library's
	 * controller hides them after a timeout.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (player == null || bar == null) return false;
		float dx = e.getX() - downX;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getX();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if ((enableInNormal || player.isFullScreen()) && player.getDuration() > 0 && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				dragging = true;
				target = Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + (long) (dx / getWidth() * 120000)));
				removeCallbacks(tick);
				showTime(target);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) player.seekTo(target);
			else {
				int v = bar.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
				bar.setVisibility(v);
				title.setVisibility(v);
			}
			update();
			break;
		}
		return true;
	}
}
