// Stand-in for the iApp runtime's converter returned by sj.zh(o).
package i.runlibrary.app;

public class sj$zh {
	Object o;

	sj$zh(Object o) {
		this.o = o;
	}

	public String zstring() {
		return String.valueOf(o);
	}

	public int zint() {
		return zint(0);
	}

	public int zint(int dflt) {
		try {
			return Integer.parseInt(String.valueOf(o).trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}
}
