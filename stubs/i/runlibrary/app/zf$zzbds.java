// Stand-in for the iApp runtime's regex matcher holder (zf.zzbds): the first match is found once and kept.
package i.runlibrary.app;

import java.util.regex.Matcher;

public class zf$zzbds {
	Matcher m;
	Boolean found;

	zf$zzbds(Matcher m) {
		this.m = m;
	}

	public boolean sfppcg() {
		if (found == null) found = m.find();
		return found;
	}

	public boolean pp() {
		return sfppcg();
	}

	public String zf(int group) {
		return sfppcg() ? m.group(group) : null;
	}
}
