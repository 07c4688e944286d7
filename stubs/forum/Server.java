// Stand-in for the forum server (HYBBS site + its extra PHP scripts): JDK HttpServer, data in memory.
package forum;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {
    public interface Handler { Object handle(Req r) throws Exception; }

    static final Map<Integer, Server> running = new HashMap<>();
    static final SecureRandom rnd = new SecureRandom();

    public final int port;
    public String base;
    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final Map<String, Handler> routes = new HashMap<>();

    // settings (Updatesv5.php, gg.php); null = key left out
    public String version = "205", title = "发现新版本", content = "", link = "", time = "";
    public String wh = "关", whnr = "服务器维护中，请稍后再试", qq = "";
    public String ggbt = "公告", ggnr = "欢迎来到论坛", ggkg = "关", ggurl = "", ggan1 = "不再提示", ggan2 = "我知道了";
    public final List<String[]> banner = new ArrayList<>();
    public boolean review;
    public int pageSize = 10;

    // data
    public final List<User> users = new ArrayList<>();
    public final List<Board> boards = new ArrayList<>();
    public final List<Topic> threads = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Chat> chats = new ArrayList<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();

    Server(int p) throws java.io.IOException {
        http = HttpServer.create(new InetSocketAddress(p), 0);
        port = http.getAddress().getPort();
        base = "http://127.0.0.1:" + port;
        Site.install(this);
        Account.install(this);
        Home.install(this);
        People.install(this);
        Recovery.install(this);
        Economy.install(this);
        Tools.install(this);
        Threads.install(this);
        Posting.install(this);
        Boards.install(this);
        addBoard("综合讨论");
        addBoard("资源分享");
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static synchronized Server start(int port) {
        Server s = running.get(port);
        if (s != null) return s;
        try {
            s = new Server(port);
        } catch (java.io.IOException e) {
            throw new RuntimeException("forum: port " + port + (running(port) ? " is used by a stand-in of another process" : " not free"), e);
        }
        running.put(s.port, s);
        return s;
    }

    public static boolean running(int port) {
        synchronized (Server.class) { if (running.containsKey(port)) return true; }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/Updatesv5.php").openConnection();
            c.setConnectTimeout(1000);
            c.setReadTimeout(2000);
            return c.getResponseCode() == 200 && new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"Appurl\"");
        } catch (Exception e) {
            return false;
        }
    }

    public void stop() {
        synchronized (Server.class) { running.remove(port); }
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] a) throws Exception {
        Server s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("[forum] serving " + s.base);
        Thread.currentThread().join();
    }

    // routes: a key ending in "/" matches as prefix (longest wins, Req.rest = remainder), others exactly
    public void on(String key, Handler h) { routes.put(key, h); }

    // data helpers
    public synchronized User addUser(String name, String email, String pass) {
        User u = new User();
        u.uid = users.isEmpty() ? 1 : users.get(users.size() - 1).uid + 1;
        u.name = name;
        u.email = email;
        u.pass = pass;
        u.time = System.currentTimeMillis() / 1000;
        users.add(u);
        return u;
    }

    public synchronized User user(String name) {
        for (User u : users) if (u.name.equals(name)) return u;
        return null;
    }

    public synchronized User user(int uid) {
        for (User u : users) if (u.uid == uid) return u;
        return null;
    }

    public synchronized User userByEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public synchronized String lastCode(String email) { return codes.get(email); }

    public synchronized void setGroup(String name, int gid) { user(name).gid = gid; }

    public synchronized Board addBoard(String name) {
        Board b = new Board();
        b.fid = boards.isEmpty() ? 1 : boards.get(boards.size() - 1).fid + 1;
        b.name = name;
        boards.add(b);
        return b;
    }

    public synchronized Board board(int fid) {
        for (Board b : boards) if (b.fid == fid) return b;
        return null;
    }

    public synchronized Topic addThread(User u, int fid, String title, String content, String img) {
        Topic t = new Topic();
        t.tid = threads.isEmpty() ? 1 : threads.get(threads.size() - 1).tid + 1;
        t.fid = fid;
        t.uid = u.uid;
        t.title = title;
        t.img = img;
        t.review = review;
        t.time = System.currentTimeMillis() / 1000;
        threads.add(t);
        addPost(t.tid, u.uid, content);
        People.added(this, t);
        return t;
    }

    public synchronized Post addPost(int tid, int uid, String content) {
        Post p = new Post();
        p.pid = posts.isEmpty() ? 1 : posts.get(posts.size() - 1).pid + 1;
        p.tid = tid;
        p.uid = uid;
        p.content = content;
        p.time = System.currentTimeMillis() / 1000;
        posts.add(p);
        People.posted(this, p);
        return p;
    }

    public synchronized List<Post> posts(int tid) {
        List<Post> l = new ArrayList<>();
        for (Post p : posts) if (p.tid == tid) l.add(p);
        return l;
    }

    public synchronized Chat addChat(int from, int to, String content) {
        Chat c = new Chat();
        c.from = from;
        c.to = to;
        c.content = content;
        c.time = System.currentTimeMillis() / 1000;
        chats.add(c);
        return c;
    }

    public String icon(Board b) { return b.icon != null ? b.icon : base + "/upload/forum/" + b.fid + ".png"; }

    public String avatar(User u) { return u.avatar != null ? u.avatar : base + "/upload/avatar/" + u.uid + ".png"; }

    String newSession(User u) {
        String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        sessions.put(t, u.uid);
        return t;
    }

    // request handling
    public static class Req {
        public String method, path, query, key, rest = "", token, type = "text/html; charset=utf-8";
        public User user;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final List<String> setCookies = new ArrayList<>();
        public HttpExchange x;

        public String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    }

    void serve(HttpExchange x) {
        try (x) {
            Req r = new Req();
            r.x = x;
            r.method = x.getRequestMethod();
            String rp = x.getRequestURI().getRawPath(), rq = x.getRequestURI().getRawQuery();
            System.out.println("[forum] " + r.method + " " + rp + (rq == null ? "" : "?" + rq));
            r.path = dec(rp, false);
            r.query = rq;
            r.key = r.path;
            if (rq != null && !rq.isEmpty()) {
                String more = rq;
                if (r.path.equals("/")) {
                    int i = rq.startsWith("s=") ? rq.indexOf('&') : indexOfAny(rq, "?&");
                    r.key = "/?" + dec(i < 0 ? rq : rq.substring(0, i), false);
                    more = i < 0 ? "" : rq.substring(i + 1);
                }
                form(more, r.p);
            }
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.contains("multipart/form-data") && ct.contains("boundary=")) multipart(body, ct, r);
            else form(new String(body, StandardCharsets.UTF_8), r.p);
            String ck = x.getRequestHeaders().getFirst("Cookie");
            Object out;
            synchronized (this) {
                if (ck != null) for (String c : ck.split(";")) {
                    c = c.trim();
                    if (c.startsWith("HYBBS_HEX=") && sessions.containsKey(c.substring(10))) {
                        r.token = c.substring(10);
                        r.user = user(sessions.get(r.token));
                    }
                }
                Handler h = routes.get(r.key);
                if (h == null) {
                    String best = null;
                    for (String k : routes.keySet())
                        if (k.endsWith("/") && r.key.startsWith(k) && (best == null || k.length() > best.length())) best = k;
                    if (best != null) { h = routes.get(best); r.rest = r.key.substring(best.length()); }
                }
                out = h == null ? null : h.handle(r);
            }
            byte[] b;
            if (out instanceof byte[]) b = (byte[]) out;
            else if (out instanceof String) b = ((String) out).getBytes(StandardCharsets.UTF_8);
            else if (out != null) { b = json(out).getBytes(StandardCharsets.UTF_8); r.type = "application/json; charset=utf-8"; }
            else { b = "not found".getBytes(); r.type = "text/plain"; }
            x.getResponseHeaders().set("Content-Type", r.type);
            for (String c : r.setCookies) x.getResponseHeaders().add("Set-Cookie", c);
            x.sendResponseHeaders(out == null ? 404 : 200, b.length == 0 ? -1 : b.length);
            x.getResponseBody().write(b);
        } catch (Throwable e) {
            e.printStackTrace();
            try { x.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        }
    }

    static int indexOfAny(String s, String cs) {
        int m = -1;
        for (char c : cs.toCharArray()) { int i = s.indexOf(c); if (i >= 0 && (m < 0 || i < m)) m = i; }
        return m;
    }

    static void form(String s, Map<String, String> m) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(dec(i < 0 ? kv : kv.substring(0, i), true), i < 0 ? "" : dec(kv.substring(i + 1), true));
        }
    }

    public static String dec(String s, boolean plus) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                b.write(Character.digit(s.charAt(i + 1), 16) * 16 + Character.digit(s.charAt(i + 2), 16));
                i += 2;
            } else if (c == '+' && plus) b.write(' ');
            else if (c < 0x80) b.write(c);
            else {
                int n = Character.isHighSurrogate(c) && i + 1 < s.length() ? 2 : 1;
                b.writeBytes(s.substring(i, i + n).getBytes(StandardCharsets.UTF_8));
                i += n - 1;
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    static void multipart(byte[] body, String ct, Req r) {
        String bd = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(java.util.regex.Pattern.quote("--" + bd))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (name == null) continue;
            byte[] v = val.getBytes(StandardCharsets.ISO_8859_1);
            if (fn == null) r.p.put(name, new String(v, StandardCharsets.UTF_8));
            else { r.files.put(name, v); r.fileNames.put(name, new String(fn.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)); }
        }
    }

    static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // JSON: Map -> object, List/array -> array, String -> string, Boolean/Number -> literal, null -> null
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String json(Object o) {
        StringBuilder b = new StringBuilder();
        json(o, b);
        return b.toString();
    }

    static void json(Object o, StringBuilder b) {
        if (o instanceof Map) {
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (b.charAt(b.length() - 1) != '{') b.append(',');
                json(String.valueOf(e.getKey()), b);
                b.append(':');
                json(e.getValue(), b);
            }
            b.append('}');
        } else if (o instanceof Collection || o instanceof Object[]) {
            b.append('[');
            for (Object e : o instanceof Collection ? ((Collection<?>) o).toArray() : (Object[]) o) {
                if (b.charAt(b.length() - 1) != '[') b.append(',');
                json(e, b);
            }
            b.append(']');
        } else if (o instanceof Boolean || o instanceof Number || o == null) b.append(o);
        else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c == '\r') b.append("\\r");
                else if (c == '\t') b.append("\\t");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
