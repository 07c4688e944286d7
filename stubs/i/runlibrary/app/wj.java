// Stand-in for the iApp runtime's file helper (wj): "$x" private files, "@x" assets, "%x" a second private store, else absolute.
package i.runlibrary.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.webkit.MimeTypeMap;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class wj {
	AppInfo a;

	public wj(AppInfo a) {
		this.a = a;
	}

	static File f(Context c, String p) {
		if (p.startsWith("$")) return new File(c.getFilesDir(), p.substring(1));
		if (p.startsWith("%")) return new File(c.getDir("wj", Context.MODE_PRIVATE), p.substring(1));
		return new File(p);
	}

	static InputStream in(Context c, String p) throws IOException {
		return p.startsWith("@") ? c.getAssets().open(p.substring(1)) : new FileInputStream(f(c, p));
	}

	static void cp(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
	}

	static void put(File f, InputStream in) throws IOException {
		if (f.getParentFile() != null) f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) {
			cp(in, out);
		}
	}

	public boolean cz(String p) {
		if (!p.startsWith("@")) return f(a.host, p).exists();
		try (InputStream in = in(a.host, p)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public String dqwb(String p) {
		return dqwb(p, "UTF-8");
	}

	public String dqwb(String p, String cs) {
		try (InputStream in = in(a.host, p)) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			cp(in, b);
			return b.toString(cs);
		} catch (IOException e) {
			return null;
		}
	}

	public void xrwb(String p, Object text) {
		xrwb(p, text, "UTF-8");
	}

	public void xrwb(String p, Object text, String cs) {
		File f = f(a.host, p);
		if (f.getParentFile() != null) f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) {
			out.write(String.valueOf(text).getBytes(cs));
		} catch (IOException e) {
		}
	}

	public void fz(String from, String to) {
		try (InputStream in = in(a.host, from)) {
			put(f(a.host, to), in);
		} catch (IOException e) {
		}
	}

	public void jy(String zip, String dest) {
		File d = f(a.host, dest);
		try (ZipInputStream z = new ZipInputStream(in(a.host, zip))) {
			for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
				if (e.getName().contains("..")) continue;
				File f = new File(d, e.getName());
				if (e.isDirectory()) f.mkdirs();
				else put(f, z);
			}
		} catch (IOException e) {
		}
	}

	public String[] lb(String dir, boolean unused) {
		File[] l = f(a.host, dir).listFiles();
		if (l == null) return null;
		String[] r = new String[l.length];
		for (int i = 0; i < r.length; i++) r[i] = l[i].getPath();
		return r;
	}

	public int sc(Object p) {
		return del(f(a.host, String.valueOf(p)));
	}

	static int del(File f) {
		int n = 0;
		boolean dir = f.isDirectory();
		File[] l = f.listFiles();
		if (l != null) for (File c : l) n += del(c);
		return f.delete() && !dir ? n + 1 : n;
	}

	public File wj(String p) {
		return f(a.host, p);
	}

	public long dx(String p) {
		return f(a.host, p).length();
	}

	public void dk(Object p) {
		File f = f(a.host, String.valueOf(p));
		String n = f.getName(), ext = n.substring(n.lastIndexOf('.') + 1).toLowerCase();
		String t = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		final Intent i = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(f), t == null ? "*/*" : t)
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		AppInfo.ui(new Runnable() {
			public void run() {
				StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
				try {
					a.host.startActivity(i);
				} catch (ActivityNotFoundException e) {
				}
			}
		});
	}

	public String hqml(String p) {
		return f(a.host, p).getAbsolutePath();
	}
}
