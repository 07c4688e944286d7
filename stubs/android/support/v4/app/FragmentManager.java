// Stand-in for the Support Library's FragmentManager: holds the fragments of a FragmentActivity (or of a parent fragment) by tag and passes the lifecycle on.
package android.support.v4.app;

import java.util.ArrayList;

public class FragmentManager {
	static final int START = 1, STOP = 2, DESTROY = 3, LOW_MEMORY = 4;
	final FragmentActivity activity;
	final Fragment parent;
	final ArrayList<Fragment> added = new ArrayList<>();
	boolean started;

	FragmentManager(FragmentActivity activity, Fragment parent) {
		this.activity = activity;
		this.parent = parent;
	}

	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(this);
	}

	public Fragment findFragmentByTag(String tag) {
		// Duplicate tags give the oldest fragment; the library returns the newest.
		for (Fragment f : added) if (tag != null && tag.equals(f.tag)) return f;
		return null;
	}

	void attach(Fragment f, String tag) {
		f.tag = tag;
		f.parent = parent;
		f.activity = parent != null ? parent.activity : activity;
		added.add(f);
		f.onAttach(f.activity);
		if (parent != null ? parent.started : started) f.dispatch(START);
	}

	void dispatch(int event) {
		if (event == START || event == STOP) started = event == START;
		for (Fragment f : new ArrayList<>(added)) f.dispatch(event);
		if (event == DESTROY) added.clear();
	}
}
