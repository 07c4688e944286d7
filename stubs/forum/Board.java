// Forum stand-in data: a board (forum section).
package forum;

public class Board {
    public int fid;
    public String name, icon, html = "";
    public String bangui = "", forumg = "", bg = "";
    public final java.util.List<Integer> mods = new java.util.ArrayList<>();
}
