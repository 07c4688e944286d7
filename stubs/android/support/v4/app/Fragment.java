// Stand-in for the Support Library's Fragment: a non-UI fragment attached to a FragmentActivity that follows its lifecycle (the part Glide 3 uses).
package android.support.v4.app;

import android.app.Activity;

/**
 * Only start, stop, low-memory, destroy and detach reach this stub, while the Support Library also
 * delivers create, resume and pause.
 */
public class Fragment {
	FragmentActivity activity;
	Fragment parent;
	FragmentManager child;
	String tag;
	boolean started;

	public Fragment() {
	}

	public final FragmentActivity getActivity() {
		return activity;
	}

	public final Fragment getParentFragment() {
		return parent;
	}

	public final String getTag() {
		return tag;
	}

	public final FragmentManager getChildFragmentManager() {
		if (child == null) child = new FragmentManager(null, this);
		return child;
	}

	public void onAttach(Activity activity) {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onDetach() {
	}

	public void onLowMemory() {
	}

	void dispatch(int event) {
		if (event == FragmentManager.START) {
			started = true;
			onStart();
		} else if (event == FragmentManager.STOP) {
			started = false;
			onStop();
		} else if (event == FragmentManager.LOW_MEMORY) onLowMemory();
		if (child != null) child.dispatch(event);
		if (event == FragmentManager.DESTROY) {
			onDestroy();
			onDetach();
			activity = null;
		}
	}
}
