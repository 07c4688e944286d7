// Forum stand-in: home page, board grid, followed circle, user summary and conversations, thread like, new thread.
package forum;

import java.text.SimpleDateFormat;
import java.util.*;
import static forum.Server.obj;

class Home {
    static void install(Server s) {
        s.on("/?new/", r -> home(s, Integer.parseInt("0" + r.rest.replaceAll("\\D", ""))));
        s.on("/?f.html", r -> {
            StringBuilder b = new StringBuilder("<html><body><div class=\"forum_nav\">");
            for (Board d : s.boards) b.append(f("<a href=`%s/?f/%d.html` data-pjax><img src=`%s` onerror=`this.src=''`><h1 style=`color:`>%s</h1><span>帖子:%d</span></a>",
                    s.base, d.fid, s.icon(d), esc(d.name), list(s, false).stream().filter(t -> t.fid == d.fid).count()));
            return b.append("</div><footer class=\"m-tabbar tabbar-fixed\"></footer></body></html>").toString();
        });
        s.on("/?coterie/follow.html", r -> {
            StringBuilder b = new StringBuilder("<html><body><h4>圈子关注</h4>");
            if (r.user == null) b.append("<p>请登录</p>");
            else for (Topic t : list(s, false)) if (r.user.follows.contains(t.uid)) b.append(gridItem(s, t));
            return b.append("</body></html>").toString();
        });
        s.on("/api/user.html/multipart/form-data", r -> {
            if (r.get("type").equals("message")) {
                if (r.user == null) return obj("error", false, "info", "未登录");
                int me = r.user.uid;
                List<Object> l = new ArrayList<>();
                l.add(obj("uid2", "0", "user", "系统", "ps", "系统通知", "c", "" + unread(s, 0, me), "ol", "0", "avatar", obj("a", "View/hy_friend/bell.png")));
                LinkedHashSet<Integer> ids = new LinkedHashSet<>();
                for (int i = s.chats.size() - 1; i >= 0; i--) {
                    Chat c = s.chats.get(i);
                    if (c.from > 0 && c.to == me) ids.add(c.from);
                    if (c.from == me) ids.add(c.to);
                }
                for (int id : ids) {
                    User u = s.user(id);
                    l.add(obj("uid2", "" + id, "user", u.name, "ps", u.ps, "c", "" + unread(s, id, me), "ol", "0", "avatar", obj("a", s.avatar(u))));
                }
                return obj("error", true, "data", obj("friend_list", l));
            }
            User u = s.user(r.get("user"));
            if (u == null) return obj("error", false, "info", "用户不存在");
            int fans = 0, n = 0;
            for (User v : s.users) if (v.follows.contains(u.uid)) fans++;
            for (Topic t : s.threads) if (t.uid == u.uid) n++;
            return obj("error", true, "data", obj("data", obj("uid", "" + u.uid, "user", u.name, "ps", u.ps, "gold", "" + u.gold,
                    "follow", "" + u.follows.size(), "fans", "" + fans, "threads", "" + n, "email", u.email, "city", u.city, "sex", "" + u.sex,
                    "gid", "" + u.gid, "avatar", obj("a", s.avatar(u)), "friend_state", r.user != null && r.user.follows.contains(u.uid))));
        });
        s.on("/?s=post/vote", r -> {
            Topic t = thread(s, r.get("id"));
            String err = r.user == null ? "请登录后再操作" : !r.get("type").equals("thread1") || t == null ? "主题不存在"
                    : !t.likes.add(r.user.uid) ? "你已经投过票了" : null;
            return obj("error", err == null, "info", err == null ? "投票成功" : err);
        });
        s.on("/api/thread_add.html/multipart/form-data", r -> {
            String title = r.get("title").replace("\\&", "&"), content = r.get("content").replace("\\&", "&");
            Board d = s.board(Integer.parseInt("0" + r.get("forum").replaceAll("\\D", "")));
            String err = r.user == null ? "请登录后再发帖" : title.isEmpty() ? "标题不能为空" : content.isEmpty() ? "内容不能为空" : d == null ? "请选择发布板块" : null;
            if (err != null) return obj("error", false, "msg", err);
            Topic t = s.addThread(r.user, d.fid, title, content + (r.get("img").isEmpty() ? "" : "<br><img src=\"" + String.join("\"><img src=\"", r.get("img").split(",")) + "\">"), r.get("img"));
            t.hide = r.get("thide").equals("1") ? 1 : 0;
            t.gold = Integer.parseInt("0" + r.get("tgold").replaceAll("\\D", ""));
            return obj("error", true, "msg", t.review ? "发表成功,等待审核" : "发表成功", "id", "" + t.tid);
        });
    }

    static String f(String t, Object... a) { return String.format(t.replace('`', '"'), a); }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static String text(String html, int n) {
        String t = html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return t.length() > n ? t.substring(0, n) + "…" : t;
    }

    static String ago(long t) {
        long d = System.currentTimeMillis() / 1000 - t;
        return d < 60 ? "刚刚" : d < 3600 ? d / 60 + "分钟前" : d < 86400 ? d / 3600 + "小时前" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000));
    }

    static Topic thread(Server s, String id) {
        for (Topic t : s.threads) if (("" + t.tid).equals(id)) return t;
        return null;
    }

    static int unread(Server s, int from, int to) {
        int n = 0;
        for (Chat c : s.chats) if (c.from == from && c.to == to && !c.read) n++;
        return n;
    }

    // threads newest first; pending ones only when asked (list items then carry the 待审核 mark)
    static List<Topic> list(Server s, boolean pending) {
        List<Topic> l = new ArrayList<>();
        for (int i = s.threads.size() - 1; i >= 0; i--) if (pending || !s.threads.get(i).review) l.add(s.threads.get(i));
        return l;
    }

    static List<Topic> top(List<Topic> l) { return l.subList(0, Math.min(10, l.size())); }

    static String[] imgs(Topic t) { return t.img == null || t.img.isEmpty() ? new String[0] : t.img.split(","); }

    static String home(Server s, int page) {
        List<Topic> all = list(s, false), l = new ArrayList<>();
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>首页</title></head><body><h4>社区新帖</h4><ul>");
        for (Topic t : top(all)) {
            String a = s.avatar(s.user(t.uid));
            b.append(f("<li><div class=`user_img`><img src=`%s` alt=``></div><a data-pjax href=`%s/?t/%d.html`>%s<em>%d</em></a></li>",
                    a.startsWith(s.base + "/") ? a.substring(s.base.length() + 1) : a, s.base, t.tid, esc(t.title), s.posts(t.tid).size() - 1));
        }
        b.append("</ul><!-- 推荐阅读 -->");
        l.addAll(all);
        l.sort((x, y) -> x.pinned != y.pinned ? (x.pinned ? -1 : 1) : y.views - x.views);
        for (Topic t : top(l)) b.append(f("<a href=`%s/?t/%d.html`><h3 class=`list-title` style=`font-size:14px`>%s</h3></a>", s.base, t.tid, esc(t.title)));
        b.append("<!-- 专题推荐 --><!-- 精华文章 -->");
        l.clear();
        for (Topic t : all) if (t.featured) l.add(t);
        for (Topic t : top(l)) {
            String[] im = imgs(t);
            b.append(f("<a href=`%s/?t/%d.html`><img src=`/x/load_q.svg` data-src=`%s`><span style=`padding:2px 6px;border-radius: 5px 0;`>%s</span><h3 class=`list-title` style=`font-size:14px`>%s</h3><span><i class=`iconfont icon-eye`></i>&nbsp;%d</span></a>",
                    s.base, t.tid, im.length > 0 ? im[0] : s.avatar(s.user(t.uid)), esc(s.board(t.fid).name), esc(t.title), t.views));
        }
        b.append("<!-- Initialize Swiper --><!-- 精彩贴图 -->");
        l.clear();
        for (Topic t : all) if (imgs(t).length > 0) l.add(t);
        for (Topic t : top(l)) b.append(f("<a href=`%s/?t/%d.html`><img class=`lazy` data-original=`%s`><h3 class=`list-title`>%s</h3></a>", s.base, t.tid, imgs(t)[0], esc(t.title)));
        b.append("<h4>手机专区</h4><!-- 推荐关注 -->");
        List<User> us = new ArrayList<>(s.users);
        Map<Integer, Integer> n = new HashMap<>();
        for (Topic t : all) n.merge(t.uid, 1, Integer::sum);
        us.sort((x, y) -> n.getOrDefault(y.uid, 0) - n.getOrDefault(x.uid, 0));
        for (User u : us.subList(0, Math.min(10, us.size())))
            b.append(f("<div class=`swiper-slide`><img data-src=`%s` style=`border-radius:50%%`><span class=`user_name` style=``>%s</span></div>", s.avatar(u), u.name));
        b.append("<script>var swiper = 0;</script><div class=\"tab\"><a class=\"active\">热门推荐</a></div>");
        all = list(s, true);
        for (int i = Math.max(page, 1) * s.pageSize - s.pageSize; i < all.size() && i < Math.max(page, 1) * s.pageSize; i++) b.append(listItem(s, all.get(i)));
        return b.append("</body></html>").toString();
    }

    // shared start of the list items listItem and gridItem: author, gender, group, level, thread links, board name, summary
    static String head(Server s, Topic t, List<Post> ps) {
        User u = s.user(t.uid);
        return f("<div class=`nd_list_1`><a href=`%s/?u/%s.html` data-pjax><img src=`%s` alt=`%s`></a><!-- 性别 --><!--%s -->"
                        + "<span class=`lv group` style=`background:%s;box-shadow:none`>%s</span><span class=`lv` style=`color:#fff;background:#5fb878;border:0;`>Lv.%d</span><span>ID:%d</span>%s"
                        + "<a href=`%s/?t/%d.html` data-pjax>%s</a><a href=`%s/?t/%d.html` data-pjax style=`color:;`><span>%s</span></a><div class=`summary`>%s</div>",
                s.base, u.name, s.avatar(u), u.name, u.sex == 1 ? "男" : u.sex == 2 ? "女" : "保密",
                u.gid == 1 ? "#ff5722" : "#ef6d11", u.gid == 1 ? "管理员" : u.gid == 5 ? "VIP" : "会员",
                1 + s.posts.stream().filter(p -> p.uid == u.uid).count() / 10, u.uid, t.review ? "<i class=\"iconfont icon-daishenhe\">待审核</i>" : "",
                s.base, t.tid, ago(t.time), s.base, t.tid, esc(s.board(t.fid).name), esc(text(ps.get(0).content, 80)));
    }

    static String foot(Server s, Topic t, List<Post> ps) {
        return f("<div class=`content_img_list`><a href=`%s/?t/%d.html` data-pjax><span>%s</span></a></div><div class=`list_footer`><span><i class=`icon-huifu1`></i> %d回复</span>"
                + "<span><i class=`iconfont icon-yduizuji`></i> %d人踩过</span><i class=`icon-zansel`></i> <p>%d</p><span>赞</span></div>", s.base, t.tid, esc(t.title), ps.size() - 1, t.views, t.likes.size());
    }

    static String likers(Server s, Topic t) {
        StringBuilder b = new StringBuilder();
        for (int id : t.likes) b.append(f("<a href=`%s/?u/%s.html` data-pjax>%2$s</a>", s.base, s.user(id).name));
        return b.toString();
    }

    static String listItem(Server s, Topic t) {
        List<Post> ps = s.posts(t.tid);
        StringBuilder b = new StringBuilder(head(s, t, ps)).append("<div class=\"thread_content\" style=\"box-shadow: none;\">");
        String[] im = imgs(t);
        for (int i = 0; i < im.length && i < 3; i++) b.append(f("<img data-original=`%s` alt=`pic-%d` >", im[i], i + 1));
        Post last = ps.get(ps.size() - 1);
        return b.append("</div>").append(foot(s, t, ps)).append(f("<div class=`meta`><!-- 发布时间 -->发表于%s<!-- 发布时间 -->%s<img class=`forun_icon` width=`20` height=`20`src=`%s`alt=`` onerror=`this.style.display='none'`>"
                + "<!-- 板块ID -->%d<!-- 板块ID --></div><!-- 点赞用户列表 --><span id=`vote_user%d`>%s</span><!-- 点赞用户列表 --></div>",
                ago(t.time), ps.size() < 2 ? "" : f("<!-- 最后回复用户名 -->%s<!-- 最后回复用户名 --><!-- 最后回复时间 -->%s<!-- 最后回复时间 -->", s.user(last.uid).name, ago(last.time)),
                s.icon(s.board(t.fid)), t.fid, t.tid, likers(s, t))).toString();
    }

    static String gridItem(Server s, Topic t) {
        List<Post> ps = s.posts(t.tid);
        StringBuilder b = new StringBuilder(head(s, t, ps)).append("<div href=\"#\" class=\"grids-item\">");
        String[] im = imgs(t);
        for (int i = 0; i < im.length && i < 3; i++) b.append(f("<a href=`%s/?t/%d.html` data-pjax><img src=`%s` alt=`pic-%d`></a>", s.base, t.tid, im[i], i + 1));
        b.append("</div>").append(foot(s, t, ps)).append(f("<div class=`goods` style=``><i class=`icon-yduihao`></i> <span id=`vote%d`>%d</span> %s</div><div class=`post`><ul class=`post_list` id=`post_list%d`>",
                t.tid, t.likes.size(), likers(s, t), t.tid));
        for (Post p : ps.subList(Math.max(1, ps.size() - 3), ps.size()))
            b.append(f("<li><a href=`%s/?u/%s.html` data-pjax><span style=``>%2$s</span></a>:%s</li>", s.base, s.user(p.uid).name, text(p.content, 50)));
        if (ps.size() > 1) b.append(f("<li><a href=`%s/?t/%d.html` data-pjax>查看全部<span>%d</span>条评论</a></li>", s.base, t.tid, ps.size() - 1));
        return b.append("</ul></div></div>").toString();
    }
}
