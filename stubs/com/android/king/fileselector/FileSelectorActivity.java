// Stand-in for king's FileSelectorActivity: browse folders from "file_root" (default: external storage), pick one file; returns its path in ArrayList extra "ACTIVITY_KEY_RESULT_PATHLIST" (single selection only).
package com.android.king.fileselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileSelectorActivity extends Activity {
	public static final String ACTIVITY_KEY_RESULT_PATHLIST = "ACTIVITY_KEY_RESULT_PATHLIST";
	private final List<File> files = new ArrayList<>();
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		setContentView(list);
		list.setOnItemClickListener((p, v, i, id) -> {
			File f = files.get(i);
			if (f.isDirectory()) open(f);
			else {
				ArrayList<String> paths = new ArrayList<>();
				paths.add(f.getAbsolutePath());
				setResult(RESULT_OK, new Intent().putStringArrayListExtra(ACTIVITY_KEY_RESULT_PATHLIST, paths));
				finish();
			}
		});
		String root = getIntent().getStringExtra("file_root");
		open(root == null || root.isEmpty() ? Environment.getExternalStorageDirectory() : new File(root));
	}

	private void open(File dir) {
		setTitle(dir.getAbsolutePath());
		files.clear();
		List<String> names = new ArrayList<>();
		if (dir.getParentFile() != null) {
			files.add(dir.getParentFile());
			names.add("..");
		}
		File[] children = dir.listFiles();
		if (children != null) {
			Arrays.sort(children, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
			for (File f : children) {
				files.add(f);
				names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
			}
		}
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
	}
}
