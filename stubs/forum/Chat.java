// Forum stand-in data: a private message (from uid 0 = system notice).
package forum;

public class Chat {
    public int from, to;
    public String content;
    public long time;
    public boolean read;
}
