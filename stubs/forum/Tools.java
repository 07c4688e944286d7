// Forum stand-in: toolbox list, the app catalogue (a kind's list, description, download link and the file it points to), uid -> name, the site's home page.
package forum;

import java.util.*;
import static forum.Home.esc;
import static forum.Home.f;

public class Tools {
    /** A toolbox card: title, text, link, colour (#RRGGBB). */
    public final List<String[]> tools = new ArrayList<>();
    public final List<App> apps = new ArrayList<>();

    /** An app of the catalogue; kind is "phb" (应用排行), "wy" (网络游戏) or "dj" (单机游戏), as the app asks for it. */
    public static class App {
        public String url, desc;
        public byte[] file;
        /** What a list row and the detail screen show: name (also names the downloaded file), icon and four screenshots (served here when null), developer's uid, version, developer, notes, size. */
        public String kind, name, icon, uid = "", version = "", developer = "", notes = "", size = "";
        public String[] shots = new String[4];
    }

    static final Map<Server, Tools> all = Collections.synchronizedMap(new WeakHashMap<>());

    public static Tools of(Server s) { return all.get(s); }

    public synchronized void tool(String title, String text, String url, String colour) { tools.add(new String[]{title, text, url, colour}); }

    public synchronized App app(String url, String desc, byte[] file) {
        App a = new App();
        a.url = url;
        a.desc = desc;
        a.file = file;
        apps.add(a);
        return a;
    }

    /** An app listed under a kind. */
    public synchronized App app(String kind, String name, String url, String desc, byte[] file) {
        App a = app(url, desc, file);
        a.kind = kind;
        a.name = name;
        return a;
    }

    synchronized App app(Server.Req r) {
        int i = r.query == null ? -1 : r.query.indexOf("url=");
        String u = i < 0 ? "" : Server.dec(r.query.substring(i + 4), false);
        for (App a : apps) if (a.url.equals(u)) return a;
        return null;
    }

    static void install(Server s) {
        Tools t = new Tools();
        all.put(s, t);
        s.on("/gongjuxianglist.php", r -> {
            List<Object> l = new ArrayList<>();
            synchronized (t) {
                for (String[] e : t.tools) l.add(Server.obj("bt", e[0], "nr", e[1], "url", e[2], "ys", e[3]));
            }
            return Server.obj("列表", l);
        });
        s.on("/appphblist.php", r -> {
            List<Object> l = new ArrayList<>();
            synchronized (t) {
                for (App a : t.apps) if (a.kind != null && a.kind.equals(r.get("lx"))) {
                    String p = s.base + "/upload/app/" + (t.apps.indexOf(a) + 1);
                    String[] jt = new String[4];
                    for (int k = 0; k < 4; k++) jt[k] = a.shots[k] != null ? a.shots[k] : p + "/" + (k + 1) + ".png";
                    l.add(Server.obj("mc", a.name, "tb", a.icon != null ? a.icon : p + ".png", "uid", a.uid, "url", a.url,
                            "jt1", jt[0], "jt2", jt[1], "jt3", jt[2], "jt4", jt[3], "bb", a.version, "kfz", a.developer, "sm", a.notes, "dx", a.size));
                }
            }
            return Server.obj("列表", l);
        });
        // an app's icon <n>.png and its screenshots <n>/<k>.png
        s.on("/upload/app/", r -> {
            String[] p = r.rest.replace(".png", "").split("/");
            int n = r.rest.endsWith(".png") && p[0].matches("\\d+") ? Integer.parseInt(p[0]) - 1 : -1;
            App a = n >= 0 && n < t.apps.size() ? t.apps.get(n) : null;
            return a == null ? null : Site.png(r, a.url + (p.length > 1 ? "/" + p[1] : ""));
        });
        s.on("/cxxz.php", r -> {
            App a = t.app(r);
            r.type = "text/plain; charset=utf-8";
            return a == null || a.desc == null ? "" : a.desc;
        });
        s.on("/cs.php", r -> {
            App a = t.app(r);
            return Server.obj("url", a == null || a.file == null ? "" : s.base + "/down/" + (t.apps.indexOf(a) + 1) + ".apk");
        });
        s.on("/down/", r -> {
            int n = Site.id(r) - 1;
            App a = r.rest.endsWith(".apk") && n >= 0 && n < t.apps.size() ? t.apps.get(n) : null;
            if (a == null || a.file == null) return null;
            r.type = "application/vnd.android.package-archive";
            return a.file;
        });
        s.on("/api/uidzuser.html", r -> {
            User u = s.user(Integer.parseInt("0" + r.get("uid").replaceAll("\\D", "")));
            r.type = "text/plain; charset=utf-8";
            return u == null ? "" : u.name;
        });
        // "/" is also the longest prefix of every unknown path: only the bare root is the home page
        s.on("/", r -> r.rest.isEmpty() ? home(s, r) : null);
    }

    static String home(Server s, Server.Req r) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>论坛首页</title></head><body><header>");
        b.append(r.user == null ? f("<a href=`%s/?user/login.html`>登录</a>", s.base)
                : f("<a href=`%s/?u/%s.html`>%s</a> 已登录", s.base, r.user.name, esc(r.user.name)));
        b.append("</header><nav>");
        for (Board d : s.boards) b.append(f("<a href=`%s/?f/%d.html`>%s</a>", s.base, d.fid, esc(d.name)));
        b.append("</nav><ul>");
        for (Topic t : Home.top(Home.list(s, false))) b.append(f("<li><a href=`%s/?t/%d.html`>%s</a></li>", s.base, t.tid, esc(t.title)));
        return b.append("</ul></body></html>").toString();
    }
}
