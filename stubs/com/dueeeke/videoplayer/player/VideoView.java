// Stand-in for DKVideoPlayer 3.2's VideoView: a FrameLayout playing a URL with the platform MediaPlayer on a TextureView, with a controller on top.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dueeeke.videocontroller.StandardVideoController;
import java.util.Map;

public class VideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
	/**
	 * Only these six states are defined and set here. The library's VideoView also has states such
	 * as prepared (2) and buffering, so code that waits for those states never sees them with this
	 * stub.
	 */
	public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PLAYING = 3, STATE_PAUSED = 4, STATE_COMPLETED = 5;
	private final TextureView texture;
	private MediaPlayer player;
	private Surface surface;
	private String url;
	private Map<String, String> headers;
	private StandardVideoController controller;
	private int state, skip, scaleType, videoW, videoH;
	private float speed = 1;
	private boolean prepared, mute, full;
	private ViewGroup oldParent;
	private int oldIndex;
	private ViewGroup.LayoutParams oldParams;

	public VideoView(Context context) {
		this(context, null);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xff000000);
		texture = new TextureView(context);
		texture.setSurfaceTextureListener(this);
		addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
	}

	public void setUrl(String url, Map<String, String> headers) {
		this.url = url;
		this.headers = headers;
	}

	public void setVideoController(StandardVideoController c) {
		if (controller != null) removeView(controller);
		controller = c;
		if (c != null) {
			addView(c, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			c.setPlayer(this);
		}
	}

	public void skipPositionWhenPlay(int position) {
		skip = position;
	}

	public void start() {
		if (player != null) {
			if (prepared) {
				player.start();
				setState(STATE_PLAYING);
			}
			return;
		}
		if (url == null) return;
		player = new MediaPlayer();
		player.setOnPreparedListener(mp -> {
			prepared = true;
			if (skip > 0) mp.seekTo(skip);
			setMute(mute);
			mp.start();
			if (speed != 1) setSpeed(speed);
			setState(STATE_PLAYING);
		});
		player.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
		player.setOnErrorListener((mp, what, extra) -> {
			setState(STATE_ERROR);
			return true;
		});
		player.setOnVideoSizeChangedListener((mp, w, h) -> {
			videoW = w;
			videoH = h;
			applyScale();
		});
		setKeepScreenOn(true);
		try {
			player.setDataSource(getContext(), Uri.parse(url), headers);
			if (surface != null) player.setSurface(surface);
			player.prepareAsync();
			setState(STATE_PREPARING);
		} catch (Exception e) {
			release();
			setState(STATE_ERROR);
		}
	}

	public void pause() {
		if (prepared && player.isPlaying()) {
			player.pause();
			setState(STATE_PAUSED);
		}
	}

	public void resume() {
		if (prepared && state == STATE_PAUSED) {
			player.start();
			setState(STATE_PLAYING);
		}
	}

	public void release() {
		if (player != null) player.release();
		player = null;
		prepared = false;
		setKeepScreenOn(false);
		setState(STATE_IDLE);
	}

	public boolean onBackPressed() {
		if (!full) return false;
		stopFullScreen();
		return true;
	}

	public void startFullScreen() {
		Activity a = activity();
		if (full || a == null || !(getParent() instanceof ViewGroup)) return;
		full = true;
		oldParent = (ViewGroup) getParent();
		oldIndex = oldParent.indexOfChild(this);
		oldParams = getLayoutParams();
		oldParent.removeView(this);
		ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
		decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setState(state);
	}

	public void stopFullScreen() {
		Activity a = activity();
		if (!full || a == null) return;
		full = false;
		ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
		decor.removeView(this);
		decor.setSystemUiVisibility(0);
		oldParent.addView(this, oldIndex, oldParams);
		a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		setState(state);
	}

	public boolean isFullScreen() {
		return full;
	}

	public void setSpeed(float s) {
		speed = s;
		if (prepared) {
			try {
				player.setPlaybackParams(player.getPlaybackParams().setSpeed(s));
			} catch (Exception e) {
			}
		}
	}

	public void setScreenScaleType(int type) {
		scaleType = type;
		applyScale();
	}

	public long getCurrentPosition() {
		return prepared ? player.getCurrentPosition() : 0;
	}

	public long getDuration() {
		return prepared ? player.getDuration() : 0;
	}

	public void seekTo(long pos) {
		if (prepared) player.seekTo((int) Math.max(0, Math.min(pos, getDuration())));
	}

	public boolean isPlaying() {
		return state == STATE_PLAYING;
	}

	public int getCurrentPlayState() {
		return state;
	}

	public Bitmap doScreenShot() {
		return texture.getBitmap();
	}

	public boolean isMute() {
		return mute;
	}

	public void setMute(boolean m) {
		mute = m;
		if (player != null) player.setVolume(m ? 0 : 1, m ? 0 : 1);
	}

	private void setState(int s) {
		state = s;
		if (controller != null) controller.update();
	}

	private Activity activity() {
		Context c = getContext();
		while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
		return c instanceof Activity ? (Activity) c : null;
	}

	private void applyScale() {
		float w = getWidth(), h = getHeight();
		if (w == 0 || h == 0 || videoW == 0 || videoH == 0) return;
		float va = (float) videoW / videoH, a = scaleType == 1 ? 16f / 9 : scaleType == 2 ? 4f / 3 : va, dw, dh;
		if (scaleType == 3) {
			dw = w;
			dh = h;
		} else if (scaleType == 4) {
			dw = videoW;
			dh = videoH;
		} else if (scaleType == 5 ? w / h < a : w / h > a) {
			dh = h;
			dw = h * a;
		} else {
			dw = w;
			dh = w / a;
		}
		Matrix m = new Matrix();
		m.setScale(dw / w, dh / h, w / 2, h / 2);
		texture.setTransform(m);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		applyScale();
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
		surface = new Surface(st);
		if (player != null) player.setSurface(surface);
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
		if (player != null) player.setSurface(null);
		surface.release();
		surface = null;
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture st) {
	}
}
