// Stand-in for the Support Library's FragmentTransaction: queued fragment additions, applied on the main thread after commit.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class FragmentTransaction {
	final FragmentManager manager;
	final ArrayList<Fragment> fragments = new ArrayList<>();
	final ArrayList<String> tags = new ArrayList<>();

	FragmentTransaction(FragmentManager manager) {
		this.manager = manager;
	}

	public FragmentTransaction add(Fragment fragment, String tag) {
		fragments.add(fragment);
		tags.add(tag);
		return this;
	}

	public int commit() {
		new Handler(Looper.getMainLooper()).post(() -> {
			for (int i = 0; i < fragments.size(); i++) manager.attach(fragments.get(i), tags.get(i));
		});
		return -1;
	}

	public int commitAllowingStateLoss() {
		return commit();
	}
}
