// Forum stand-in data: a thread; its text is the first Post with the same tid, replies are the later ones.
package forum;

import java.util.LinkedHashSet;
import java.util.Set;

public class Topic {
    public int tid, fid, uid, views, gold, hide;
    public String title, img = "";
    public long time;
    public boolean featured, pinned, review;
    public final Set<Integer> likes = new LinkedHashSet<>();
    public int shares, fileGold, fileDowns;
    public String fileName;
    public byte[] fileData;
    public final Set<Integer> favs = new LinkedHashSet<>(), buyers = new LinkedHashSet<>(), fileBuyers = new LinkedHashSet<>();
    public final java.util.List<int[]> rewards = new java.util.ArrayList<>();
    public int state, top, stamp = -1;
}
