// Forum stand-in data: a user account (gid 2 = ordinary member; the group is set only by tests, gold by tests and the gold endpoints).
package forum;

import java.util.LinkedHashSet;
import java.util.Set;

public class User {
    public int uid, gold, gid = 2, sex;
    public String name, email, pass, avatar, ps = "", city = "";
    public long time;
    public final Set<Integer> follows = new LinkedHashSet<>();
    public String bg = "/Plugin/nd_user_img/img/1.png";
    public boolean banLogin, banPost;
    public final Set<Integer> favourites = new LinkedHashSet<>();
    public final java.util.List<int[]> rewarded = new java.util.ArrayList<>();
}
