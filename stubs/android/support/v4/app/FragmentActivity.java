// Stand-in for the Support Library's FragmentActivity: an Activity whose support FragmentManager follows its start/stop/destroy/low-memory.
package android.support.v4.app;

import android.app.Activity;

/**
 * The stub forwards only these four events, while the Support Library also forwards create, resume
 * and pause.
 */
public class FragmentActivity extends Activity {
	FragmentManager fragments;

	public FragmentManager getSupportFragmentManager() {
		if (fragments == null) fragments = new FragmentManager(this, null);
		return fragments;
	}

	@Override
	protected void onStart() {
		super.onStart();
		getSupportFragmentManager().dispatch(FragmentManager.START);
	}

	@Override
	protected void onStop() {
		super.onStop();
		getSupportFragmentManager().dispatch(FragmentManager.STOP);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getSupportFragmentManager().dispatch(FragmentManager.DESTROY);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		getSupportFragmentManager().dispatch(FragmentManager.LOW_MEMORY);
	}
}
