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
		return Integer.parseInt(String.valueOf(o).trim());
	}

	public int zint(int dflt) {
		try {
			return zint();
		} catch (RuntimeException e) {
			return dflt;
		}
	}
}
