// Forum stand-in: gold and its pages — sign-in, tasks, card page, rankings, search, gold log, card keys, invitation, exchange list, profile background.
package forum;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import static forum.Home.esc;
import static forum.Home.f;
import static forum.Server.obj;

public class Economy {
    static final Map<Server, Economy> all = Collections.synchronizedMap(new WeakHashMap<>());

    public static Economy of(Server s) { return all.get(s); }

    final Server s;
    // settings: sign-in reward, tasks {name, "thread"|"post", count needed today, reward}, exchange list (/dh.php)
    public int signGold = 5;
    public final List<Object[]> tasks = new ArrayList<>(Arrays.asList(new Object[]{"发表一篇主题", "thread", 1, 10}, new Object[]{"发表三条回复", "post", 3, 5}));
    public final List<Map<String, Object>> exchange = new ArrayList<>();
    // data
    final Map<String, Integer> cards = new HashMap<>();
    final List<Object[]> log = new ArrayList<>();
    final Set<String> done = new HashSet<>();
    final Map<Integer, Integer> visits = new HashMap<>(), invited = new HashMap<>();
    final Map<Integer, byte[]> styles = new HashMap<>();

    Economy(Server s) { this.s = s; }

    /** Every gold change goes through here and is logged. */
    public synchronized void gold(User u, int d, String reason) {
        u.gold += d;
        log.add(new Object[]{u.uid, d, reason, System.currentTimeMillis()});
    }

    /** A card key worth this much gold; only a test creates them. */
    public synchronized void card(String key, int gold) { cards.put(key, gold); }

    public synchronized void exchange(String name1, String name2, String url, String goId, String key, String img, String bjk1, String bjk2, String bjk3) {
        exchange.add(obj("id", "" + (exchange.size() + 1), "name1", name1, "name2", name2, "url", url, "goId", goId, "key", key, "img", img, "bjk1", bjk1, "bjk2", bjk2, "bjk3", bjk3));
    }

    static String day(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }

    String page(String title, String body) {
        return f("<!DOCTYPE html><html><head><meta charset=`utf-8`><title>%s</title><script>function hideBottom(){var t=document.getElementsByClassName('m-tabbar')[0];if(t)t.style.display='none';}</script></head><body>"
                + "<header class=`m-navbar`><a class=`navbar-item` href=`javascript:history.back()`><i class=`icon-fanhui`></i></a><div class=`navbar-center`><span class=`navbar-title`>%1$s</span></div></header>%s"
                + "<footer class=`m-tabbar tabbar-fixed`><a class=`tabbar-item` href=`%s`><span class=`tabbar-icon`></span><span class=`tabbar-txt`>首页</span></a></footer></body></html>", title, body, s.base);
    }

    String form(String url, String fields, String button) {
        return f("<form method=`post` action=`%s%s`>%s<button type=`submit`>%s</button></form>", s.base, url, fields, button);
    }

    synchronized String sign(Server.Req r) {
        User u = r.user;
        if (u == null) return page("每日签到", "<p>请先登录</p>");
        String key = u.uid + "/sign/" + day(System.currentTimeMillis());
        if (r.method.equals("POST") && done.add(key)) gold(u, signGold, "每日签到");
        return page("每日签到", f("<p>%s，当前金币：%d</p><p>每日签到可获得%d金币</p>", esc(u.name), u.gold, signGold)
                + (done.contains(key) ? "<p>今日已签到</p>" : form("/?plugins/sign.html", "", "签到")));
    }

    synchronized String task(Server.Req r) {
        User u = r.user;
        if (u == null) return page("任务中心", "<p>请先登录</p>");
        String today = day(System.currentTimeMillis());
        StringBuilder b = new StringBuilder(f("<p>%s，当前金币：%d</p><ul>", esc(u.name), u.gold));
        for (int i = 0; i < tasks.size(); i++) {
            Object[] t = tasks.get(i);
            int n = 0, need = (Integer) t[2];
            if (t[1].equals("thread")) { for (Topic x : s.threads) if (x.uid == u.uid && day(x.time * 1000).equals(today)) n++; }
            else for (Post p : s.posts) if (p.uid == u.uid && day(p.time * 1000).equals(today) && s.posts(p.tid).get(0) != p) n++;
            String key = u.uid + "/task/" + i + "/" + today;
            if (r.method.equals("POST") && r.get("id").equals("" + i) && n >= need && done.add(key)) gold(u, (Integer) t[3], "完成任务:" + t[0]);
            b.append(f("<li>%s（%d/%d）奖励%d金币 ", esc((String) t[0]), Math.min(n, need), need, t[3]))
                    .append(done.contains(key) ? "已领取" : n < need ? "未完成" : form("/?plugins/task.html", f("<input type=`hidden` name=`id` value=`%d`>", i), "领取")).append("</li>");
        }
        return page("任务中心", b.append("</ul>").toString());
    }

    static void install(Server s) {
        Economy e = new Economy(s);
        all.put(s, e);
        s.on("/?plugins/sign.html", e::sign);
        s.on("/?plugins/task.html", e::task);
        s.on("/index/card_new_index", r -> e.page("买定离手", r.user == null ? "<p>请先登录</p>" : f("<p>%s，当前金币：%d</p>", esc(r.user.name), r.user.gold)));
        s.on("/api/phb.html", r -> {
            boolean gold = r.get("type").equals("gold");
            List<Object> l = new ArrayList<>();
            if (!gold && !r.get("type").equals("thread")) return obj("列表", l);
            Map<Integer, Integer> n = new HashMap<>();
            for (Topic t : Home.list(s, false)) n.merge(t.uid, 1, Integer::sum);
            List<User> us = new ArrayList<>(s.users);
            us.sort(gold ? (x, y) -> y.gold - x.gold : (x, y) -> n.getOrDefault(y.uid, 0) - n.getOrDefault(x.uid, 0));
            for (User u : us.subList(0, Math.min(10, us.size())))
                l.add(obj("user", u.name, "avatar", s.avatar(u), "gold", "" + u.gold, "threads", "" + n.getOrDefault(u.uid, 0), "ps", u.ps, "sex", "" + u.sex));
            return obj("列表", l);
        });
        s.on("/Search/index.html", r -> {
            String k = r.get("key");
            StringBuilder b = new StringBuilder();
            if (!k.isEmpty()) {
                for (User u : s.users) if (u.name.toLowerCase().contains(k.toLowerCase())) b.append(f("<a class=`user-box` href=`%s/?u/%s.html`>%2$s</a>", s.base, u.name));
                for (Topic t : Home.list(s, false))
                    if (t.title.toLowerCase().contains(k.toLowerCase()))
                        b.append(f("<div class=`s-item`><h4><a href=`%s/?t/%d.html` target=`_blank`>%s</a></h4></div>", s.base, t.tid,
                                esc(t.title).replaceAll("(?i)(" + Pattern.quote(esc(k)) + ")", "<font color=\"red\">$1</font>")));
            }
            return f("<!DOCTYPE html><html><head><meta charset=`utf-8`><title>搜索</title></head><body><section class=`search-page`>%s</section></body></html>",
                    b.length() == 0 ? "<p>没有搜索到相关内容</p>" : b);
        });
        Server.Handler users = s.routes.get("/?u/");
        s.on("/?u/", r -> r.rest.endsWith("/log.html") ? e.log(r, r.rest.substring(0, r.rest.length() - 9)) : users == null ? null : users.handle(r));
        s.on("/?user/paygold.html", r -> {
            r.type = "text/plain; charset=utf-8";
            synchronized (e) {
                Integer g = r.user == null ? null : e.cards.remove(r.get("card"));
                if (g == null) return r.user == null ? "请先登录" : r.get("card").isEmpty() ? "请输入卡密" : "卡密错误或已被使用";
                e.gold(r.user, g, "卡密充值");
                return "充值成功，获得" + g + "金币";
            }
        });
        s.on("/?u/spreadPlugin.html", r -> {
            if (r.user == null) return e.page("推广赚钱", "<p>请先登录</p>");
            synchronized (e) {
                return e.page("推广赚钱", f("<h3>你的邀请链接</h3><textarea class=`form-control` readonly>%s/?spread/%d.html</textarea>"
                        + "<h3>你当前已成功邀请注册的人数为：<span class=`label label-badge label-success`>%d</span>人</h3>"
                        + "<h3>你的邀请链接当前共被访问<span class=`label label-badge label-success`>%d</span>次</h3>"
                        + "<p>每引导一个IP注册，您可以获得<span class=`label label-badge label-success`>0金币</span></p>",
                        s.base, r.user.uid, e.invited.getOrDefault(r.user.uid, 0), e.visits.getOrDefault(r.user.uid, 0)));
            }
        });
        s.on("/?spread/", r -> {
            User u = s.user(Site.id(r));
            if (u == null) return null;
            synchronized (e) { e.visits.merge(u.uid, 1, Integer::sum); }
            return e.page("注册", f("<p>%s 邀请你加入</p>", esc(u.name)) + e.form("/?user/add.html", f("<input type=`hidden` name=`spread` value=`%d`>", u.uid)
                    + "<input name=`email` placeholder=`邮箱`><input name=`codec` placeholder=`验证码`><input name=`user` placeholder=`用户名`>"
                    + "<input name=`pass1` type=`password`><input name=`pass2` type=`password`>", "注册"));
        });
        Server.Handler add = s.routes.get("/?user/add.html");
        s.on("/?user/add.html", r -> {
            Object out = add.handle(r);
            User by = s.user(Integer.parseInt("0" + r.get("spread").replaceAll("\\D", "")));
            if (by != null && out instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) out).get("error"))) synchronized (e) { e.invited.merge(by.uid, 1, Integer::sum); }
            return out;
        });
        s.on("/dh.php", r -> { synchronized (e) { return obj("userlist", new ArrayList<>(e.exchange)); } });
        s.on("/?user/user_img.html", r -> {
            Matcher m = Pattern.compile("(Plugin/nd_user_img/img/[\\w.-]+\\.(png|jpe?g|gif))$").matcher(r.get("url"));
            if (r.user == null || !m.find()) return obj("error", false, "info", r.user == null ? "请先登录" : "图片不存在");
            r.user.bg = m.group(1);
            return obj("error", true, "info", "背景更换成功");
        });
        s.on("/?user/style.html", r -> {
            byte[] b = r.files.get("photo");
            if (r.user == null || b == null || b.length == 0) return f("<html><head><title>%s</title></head></html>", r.user == null ? "请先登录" : "请选择图片");
            synchronized (e) { e.styles.put(r.user.uid, b); }
            r.user.bg = s.base + "/upload/style/" + r.user.uid + ".img?r=" + b.length;
            return "<html><head><title>背景上传成功</title></head></html>";
        });
        s.on("/upload/style/", r -> {
            synchronized (e) {
                byte[] b = e.styles.get(Site.id(r));
                if (b != null) r.type = Objects.requireNonNullElse(java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(b)), "application/octet-stream");
                return b;
            }
        });
    }

    synchronized String log(Server.Req r, String name) {
        StringBuilder b = new StringBuilder("<table><thead><tr><th>金币</th><th>积分</th><th>原因</th><th>时间</th></tr></thead><tbody class=\"the-list\">");
        SimpleDateFormat t = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (r.user != null && r.user.name.equals(name))
            for (int i = log.size() - 1; i >= 0; i--) {
                Object[] l = log.get(i);
                if ((Integer) l[0] == r.user.uid)
                    b.append(f("<tr><td style=`color:forestgreen`>%+d</td><td style=`color:forestgreen`>0</td><td>%s</td><td>%s</td></tr>", l[1], esc((String) l[2]), t.format(new Date((Long) l[3]))));
            }
        return page("金币流水", (r.user == null ? "<p>请先登录</p>" : "") + b + "</tbody></table><div class=\"pagination\"></div>");
    }
}
