package tp.xz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galvivio.getFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import tp.xz.bean.ImgOptions;

public class SelectedPhotoActivity extends Activity {

	public static Intent makeIntent(Activity a, ImgOptions o) {
		return new Intent(a, SelectedPhotoActivity.class).putExtra("max", o.max);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is skipped when the activity is re-created from saved state, so each pick opens the
		// chooser only once.
		if (savedInstanceState == null) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
			// Any max other than 1 allows multiple selection. A missing extra counts as 1, which
			// means a single pick.
			i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("max", 1) != 1);
			startActivityForResult(Intent.createChooser(i, "选择图片"), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ArrayList<String> l = new ArrayList<>();
		if (resultCode == RESULT_OK && data != null) {
			// Multiple picks arrive as ClipData, while a single pick may arrive only through
			// getData, so ClipData is checked first.
			if (data.getClipData() != null) {
				for (int i = 0; i < data.getClipData().getItemCount(); i++) lj(l, data.getClipData().getItemAt(i).getUri());
			} else if (data.getData() != null) {
				lj(l, data.getData());
			}
		}
		// A cancelled pick, a result with no data, or a failed copy of every item all end as
		// RESULT_CANCELED.
		if (l.isEmpty()) setResult(RESULT_CANCELED);
		else setResult(RESULT_OK, new Intent().putStringArrayListExtra("extra_data", l));
		finish();
	}

	/**
	 * Adds a readable path for u to l, or adds nothing. A file: Uri gives its path directly.
	 * Otherwise getFile.getPath is tried and any exception from it is ignored. If there is still
	 * no readable file, the content is copied into the cache dir as "xz_<millis>_<index>.jpg",
	 * where l.size() keeps names apart within one result. A failed copy deletes the partial file
	 * and skips this Uri.
	 */
	void lj(ArrayList<String> l, Uri u) {
		String p = "file".equals(u.getScheme()) ? u.getPath() : null;
		try {
			if (p == null) p = getFile.getPath(this, u);
		} catch (Exception e) {
		}
		if (p == null || !new File(p).canRead()) {
			File f = new File(getCacheDir(), "xz_" + System.currentTimeMillis() + "_" + l.size() + ".jpg");
			try (InputStream in = getContentResolver().openInputStream(u); FileOutputStream out = new FileOutputStream(f)) {
				byte[] b = new byte[8192];
				for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
				p = f.getPath();
			} catch (Exception e) {
				f.delete();
				return;
			}
		}
		l.add(p);
	}
}
