// Forum stand-in: the thread page (header, comments, replies, author-only list, rewards) and its actions (comment, reply, favourite, share, reward, buy, attachment, delete comment, image upload).
package forum;

import java.util.*;
import static forum.Home.esc;
import static forum.Home.f;
import static forum.Server.obj;

public class Threads {
    static final Map<Server, List<byte[]>> uploads = Collections.synchronizedMap(new WeakHashMap<>());

    static void install(Server s) {
        s.on("/?t/", r -> {
            String[] a = r.rest.replace(".html", "").split("/");
            if (a[0].equals("post")) return reply(s, r, post(s, a[1]), a.length > 2 ? Math.max(1, num(a[2])) : 1);
            Topic t = Home.thread(s, a[0]);
            if (t == null) return "<html><body>不存在该主题</body></html>";
            if (a.length == 1) t.views++;
            return page(s, r, t, a.length > 1 ? Math.max(1, num(a[1])) : 1, r.get("order").equals("desc"));
        });
        s.on("/api/article.html", r -> {
            Topic t = Home.thread(s, r.get("tid"));
            if (t == null || t.review) return obj("error", false, "info", "不存在该主题");
            User u = s.user(t.uid);
            Post p = s.posts(t.tid).get(0);
            List<Object> fl = new ArrayList<>();
            if (t.fileName != null) fl.add(obj("fileid", "" + t.tid, "name", t.fileName, "gold", "" + t.fileGold, "downs", "" + t.fileDowns, "size", "" + t.fileData.length));
            return obj("data", obj("post_data", obj("pid", "" + p.pid, "content", p.content),
                    "thread_data", obj("tid", "" + t.tid, "fid", "" + t.fid, "title", t.title, "user", u.name, "uid", "" + u.uid, "avatar", obj("a", s.avatar(u)),
                            "views", "" + t.views, "posts", "" + (s.posts(t.tid).size() - 1), "goods", t.likes.size(), "state", "" + t.state,
                            "hide", "" + t.hide, "gold", "" + t.gold, "files", "" + fl.size(), "img", t.img), "filelist", fl));
        });
        s.on("/api/popost_list/", r -> {
            Topic t = Home.thread(s, r.rest.split("/")[1]);
            List<Object> l = new ArrayList<>();
            if (t != null) for (Post p : comments(s, t)) if (p.uid == t.uid) {
                String a = s.avatar(s.user(p.uid));
                l.add(obj("pid", "" + p.pid, "uid", "" + p.uid, "user", s.user(p.uid).name, "content", p.content, "atime_str", ago(p.time),
                        "avatar", obj("a", a.startsWith(s.base + "/") ? a.substring(s.base.length() + 1) : a), "key", ""));
            }
            return obj("评论", l);
        });
        s.on("/fold/", r -> {
            Topic t = r.rest.endsWith("/gold.txt") ? Home.thread(s, r.rest.split("/")[0]) : null;
            if (t == null || t.rewards.isEmpty()) return null;
            StringBuilder b = new StringBuilder();
            for (int[] w : t.rewards) b.append(b.length() == 0 ? "" : "\n").append('{').append(s.user(w[0]).name).append("}[").append(s.avatar(s.user(w[0]))).append("](").append(w[1]).append(')');
            r.type = "text/plain; charset=utf-8";
            return b.toString();
        });
        s.on("/?post/upload.html", r -> {
            byte[] b = r.files.get("photo");
            if (r.user == null || b == null || b.length == 0) return obj("success", false, "msg", r.user == null ? "请登录" : "没有文件");
            List<byte[]> l = uploads.computeIfAbsent(s, k -> new ArrayList<>());
            l.add(b);
            String n = r.fileNames.get("photo");
            return obj("success", true, "msg", "上传成功", "file_path", s.base + "/upload/img/" + l.size() + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : ".jpg"));
        });
        s.on("/upload/img/", r -> {
            List<byte[]> l = uploads.get(s);
            int i = num(r.rest.split("\\.")[0]);
            if (l == null || i < 1 || i > l.size()) return null;
            r.type = "image/" + (r.rest.endsWith(".png") ? "png" : "jpeg");
            return l.get(i - 1);
        });
        s.on("/api/post.html/multipart/form-data", r -> {
            Topic t = Home.thread(s, r.get("id"));
            String c = r.get("content"), img = r.get("img");
            String err = r.user == null ? "请登录后再评论" : t == null || t.review ? "主题不存在" : t.state == 1 ? "主题已锁定,禁止评论" : c.isEmpty() && img.isEmpty() ? "内容不能为空" : null;
            if (err != null) return obj("error", false, "msg", err);
            s.addPost(t.tid, r.user.uid, c + (img.isEmpty() ? "" : "<img src=\"" + img + "\">"));
            if (t.uid != r.user.uid) s.addChat(0, t.uid, f("%s 回复了你的主题 <a href=`%s/?t/%d.html`>%s</a>", r.user.name, s.base, t.tid, esc(t.title)));
            return obj("error", true, "msg", "发表成功");
        });
        Server.Handler sub = r -> {
            Post p = post(s, r.get("pid"));
            String c = r.get("content");
            String err = r.user == null ? "请登录后再回复" : p == null || p.tid == 0 ? "评论不存在" : Home.thread(s, "" + p.tid).state == 1 ? "主题已锁定,禁止评论" : c.isEmpty() ? "内容不能为空" : null;
            if (err != null) return obj("error", false, "msg", "", "info", err);
            Post q = s.addPost(0, r.user.uid, c);
            q.parent = p.pid;
            if (p.uid != r.user.uid) s.addChat(0, p.uid, f("%s 评论了你的回复 <a href=`%s/?t/post/%d.html` target=`_blank`>%s</a>", r.user.name, s.base, p.pid, esc(Home.text(c, 20))));
            return obj("error", true, "msg", "发表成功", "info", "回复成功");
        };
        s.on("/api/post_post/multipart/form-data", sub);
        s.on("/?post/post_post.html", sub);
        s.on("/plugins/collection", r -> {
            Topic t = Home.thread(s, r.get("tid"));
            if (r.user == null || t == null) return obj("error", false, "info", r.user == null ? "请登录" : "主题不存在");
            r.user.favourites.remove(t.tid);
            if (t.favs.remove(r.user.uid)) return obj("error", true, "info", "已取消收藏");
            t.favs.add(r.user.uid);
            r.user.favourites.add(t.tid);
            return obj("error", true, "info", "收藏成功");
        });
        s.on("/plugins/share", r -> {
            Topic t = Home.thread(s, r.get("share"));
            if (t == null) return obj("error", false, "info", "主题不存在");
            t.shares++;
            return obj("error", true, "info", "分享成功");
        });
        s.on("/?Thread/aReward.html", r -> {
            User to = s.user(num(r.get("id")));
            int n = num(r.get("num"));
            String err = r.user == null ? "请登录后再打赏" : to == null ? "用户不存在" : to == r.user ? "不能打赏自己" : n <= 0 ? "请输入打赏数量" : r.user.gold < n ? "你的芥末不足" : null;
            if (err != null) return obj("success", "false", "msg", err);
            Economy.of(s).gold(r.user, -n, "打赏");
            Economy.of(s).gold(to, n, "收到打赏");
            r.user.rewarded.add(new int[]{to.uid, n});
            return obj("success", "true", "msg", "打赏成功");
        });
        s.on("/api/ds.html", r -> {
            Topic t = Home.thread(s, r.get("tid"));
            int n = num(r.get("gold"));
            if (r.user != null && t != null) for (int[] w : r.user.rewarded) if (w[0] == t.uid && w[1] == n) {
                r.user.rewarded.remove(w);
                t.rewards.add(new int[]{r.user.uid, n});
                return obj("error", true, "info", "记录成功");
            }
            return obj("error", false, "info", "没有这笔打赏");
        });
        s.on("/?s=ajax/buythread", r -> {
            Topic t = Home.thread(s, r.get("id"));
            return buy(s, r, t, t == null ? 0 : t.gold, t == null ? null : t.buyers);
        });
        s.on("/?s=ajax/buyfile", r -> {
            Topic t = Home.thread(s, r.get("id"));
            return buy(s, r, t == null || t.fileName == null ? null : t, t == null ? 0 : t.fileGold, t == null ? null : t.fileBuyers);
        });
        s.on("/?s=ajax/downfile/id/", r -> {
            Topic t = Home.thread(s, r.rest);
            if (t == null || t.fileName == null) return obj("error", false, "info", "附件不存在");
            if (!mayDownload(r, t)) return obj("error", false, "info", r.user == null ? "请登录" : "请先购买附件");
            return obj("error", true, "info", s.base + "/upload/file/" + t.tid + "/" + t.fileName);
        });
        s.on("/upload/file/", r -> {
            Topic t = Home.thread(s, r.rest.split("/")[0]);
            if (t == null || t.fileName == null || !mayDownload(r, t)) return null;
            t.fileDowns++;
            r.type = "application/octet-stream";
            return t.fileData;
        });
        s.on("/?s=post/del", r -> {
            Post p = post(s, r.get("id"));
            Topic t = p == null ? null : Home.thread(s, "" + p.tid);
            if (r.user == null || t == null || s.posts(t.tid).get(0) == p || p.uid != r.user.uid && r.user.gid != 1) return obj("error", false, "info", "权限不足");
            s.posts.removeIf(q -> q == p || q.parent == p.pid);
            return obj("error", true, "info", "删除成功");
        });
    }

    /** A test's own call: gives a thread an attachment (file id = tid). */
    public static void attach(Topic t, String name, byte[] data, int gold) {
        t.fileName = name;
        t.fileData = data;
        t.fileGold = gold;
    }

    static int num(String x) { return Integer.parseInt("0" + x.replaceAll("\\D", "")); }

    static Post post(Server s, String pid) {
        for (Post p : s.posts) if (("" + p.pid).equals(pid)) return p;
        return null;
    }

    static List<Post> comments(Server s, Topic t) {
        List<Post> l = s.posts(t.tid);
        return l.subList(1, l.size());
    }

    static List<Post> subs(Server s, Post p) {
        List<Post> l = new ArrayList<>();
        for (Post q : s.posts) if (q.parent == p.pid) l.add(q);
        return l;
    }

    static String ago(long t) {
        long d = Math.max(1, System.currentTimeMillis() / 1000 - t);
        return d < 60 ? d + "秒" : d < 3600 ? d / 60 + "分钟" : d < 86400 ? d / 3600 + "小时" : d / 86400 + "天";
    }

    static boolean mayDownload(Server.Req r, Topic t) {
        return r.user != null && (t.fileGold <= 0 || t.uid == r.user.uid || t.fileBuyers.contains(r.user.uid));
    }

    static Object buy(Server s, Server.Req r, Topic t, int price, Set<Integer> buyers) {
        String err = r.user == null ? "请登录后再购买" : t == null || price <= 0 ? "无需购买" : null;
        if (err == null && (t.uid == r.user.uid || buyers.contains(r.user.uid))) return obj("error", true, "info", "你已经购买过了");
        if (err == null && r.user.gold < price) err = "芥末不足";
        if (err != null) return obj("error", false, "info", err);
        Economy.of(s).gold(r.user, -price, "购买");
        Economy.of(s).gold(s.user(t.uid), price, "出售");
        buyers.add(r.user.uid);
        return obj("error", true, "info", "购买成功");
    }

    static String group(Server s, User u) {
        return f("<span class=`lv group` style=`background:%s;box-shadow:none`>%s</span><span class=`lv` style=`color:#fff;background:#5fb878;box-shadow:none;`>Lv.%d</span>",
                u.gid == 1 ? "#ff5722" : "#ef6d11", u.gid == 1 ? "管理员" : u.gid == 5 ? "VIP" : "会员", 1 + s.posts.stream().filter(p -> p.uid == u.uid).count() / 10);
    }


    static String sex(User u) { return u.sex == 1 ? "男" : u.sex == 2 ? "女" : "保密"; }

    // the thread header and the comments of one page
    static String page(Server s, Server.Req r, Topic t, int page, boolean desc) {
        User u = s.user(t.uid);
        Board d = s.board(t.fid);
        List<Post> cs = new ArrayList<>(comments(s, t));
        if (desc) Collections.reverse(cs);
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(t.title)).append("</title></head><body>");
        if (t.review) b.append("<div class=\"shenhe\">帖子审核中<script></script></div>");
        b.append(f("<div class=`thread_header`><h1>%s</h1><p><a href=`%s/?u/%s.html` data-pjax>%3$s</a> <span>浏览%d</span></p></div><div class=`thread_user`>", esc(t.title), s.base, u.name, t.views));
        b.append(f("<div class=`g-view container` style=`height: auto;`><img src=`%s`><!-- 性别 --><!--%s -->%s<a href=`javascript:;` onclick=`friend(%d,this)` class=`btn_gz jcenter`>%s</a> <div class=`text-center thread_content_foot`>",
                s.avatar(u), sex(u), group(s, u), u.uid, r.user != null && r.user.follows.contains(u.uid) ? "已关注" : "加关注"));
        b.append(f("<a href=`javascript:;` data-share=`{tid:'%d'}`><div><i class=`iconfont icon-fenxiang`></i></div><p>%d</p></a><a href=`javascript:;`><div><i class=`iconfont icon-shoucang`></i></div><p>%d</p></a></div></div></div>",
                t.tid, t.shares, t.favs.size()));
        b.append(f("<div class=`thread_footer`><img src=`%s` onerror=`this.src=''`><h2>%s</h2></div><!-- 楼主帖子 -->", s.icon(d), esc(d.name)));
        b.append(f("<div class=`post_info`>共有%d条评论<div class=`post_sort`></div></div>", cs.size()));
        for (int i = (page - 1) * s.pageSize; i < cs.size() && i < page * s.pageSize; i++) {
            Post p = cs.get(i);
            User w = s.user(p.uid);
            List<Post> sb = subs(s, p);
            b.append(f("<div class=`thread_post`><img style=`width:35px;height:35px;` src=`%s` alt=`%s`><span class=`user_name` style=``>%2$s</span><!-- 性别 --><!--%s -->%s<!-- 用户组 --></div>Android|%s前"
                    + "<span><a href=`%s/?t/post/%d.html` data-pjax><i class=`icon-huaban`></i> %d</a></span><div class=`post_conent`><p>%s</p>",
                    s.avatar(w), w.name, sex(w), group(s, w), ago(p.time), s.base, p.pid, sb.size(), p.content));
            if (!sb.isEmpty()) {
                b.append("<div class=\"thread_post_post_list\" style=\"\"><ul>");
                for (Post q : sb.subList(0, Math.min(2, sb.size()))) b.append(f("<li><a href=`%s/?u/%s.html` data-pjax>%2$s</a>:%s</li>", s.base, s.user(q.uid).name, Home.text(q.content, 50)));
                b.append("</ul></div>");
            }
            b.append("</div><div class=\"post_footer\"></div></div>");
        }
        b.append(f("<footer class=`m-tabbar tabbar-fixed footer`><a href=`javascript:;`%s><i class=`icon-shoucang1`></i></a></footer>", r.user != null && t.favs.contains(r.user.uid) ? " style=\"color:#F44336\"" : ""));
        return b.append("</body></html>").toString();
    }

    // one comment and a page of its replies
    static String reply(Server s, Server.Req r, Post p, int page) {
        if (p == null) return "<html><body>评论不存在</body></html>";
        User u = s.user(p.uid);
        StringBuilder b = new StringBuilder(f("<html><body><div class=`thread_user`><a href=`%s/?u/%s.html` data-pjax><img src=`%s`></a><div><h2>%2$s</h2><i class=`iconfont icon-nan sex-%s`></i><p>%s前</p></div>"
                + "<article class=`thread_content` style=`padding: 10px;`>%s</article><div class=`text-center thread_content_foot` style=`margin-top: 10px;`></div></div> <div class=`post_nav` id=`thread_post`>",
                s.base, u.name, s.avatar(u), u.sex == 1 ? "nan" : "nv", ago(p.time), p.content));
        List<Post> sb = subs(s, p);
        for (int i = (page - 1) * s.pageSize; i < sb.size() && i < page * s.pageSize; i++) {
            User w = s.user(sb.get(i).uid);
            b.append(f("<div class=`thread_post`><img src=`%s`><h2>%s</h2><p>%s前</p><div class=`post_conent`>%s</div></div>", s.avatar(w), w.name, ago(sb.get(i).time), sb.get(i).content));
        }
        return b.append("</div></body></html>").toString();
    }
}
