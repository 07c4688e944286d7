// Forum stand-in data: a post (first post of a thread or a reply).
package forum;

public class Post {
    public int pid, tid, uid;
    public String content;
    public long time;
    public int parent;
}
