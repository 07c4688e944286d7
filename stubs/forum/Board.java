// Forum stand-in data: a board (forum section).
package forum;

public class Board {
    public int fid;
    public String name, icon, html = "";
}
