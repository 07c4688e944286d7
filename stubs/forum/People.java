// Forum stand-in: profiles, a user's threads/replies/favourites, follow, friend list, chat, admin user switches, system notices.
package forum;

import java.util.*;
import static forum.Home.*;
import static forum.Server.obj;

class People {
    static void install(Server s) {
        s.on("/u/", r -> {
            User u = s.user(r.rest.replaceAll("\\.html$", ""));
            if (u == null) return null;
            boolean f = r.user != null && r.user.follows.contains(u.uid);
            return f("<html><body><div class=`user_ipc`><div style=`background-image:url(%s);` class=`forum_thread_header`></div></div><div class=`user_info`>"
                    + "<!-- 用户组 --><span class=`lv` style=`background:%s;`>%s</span></div><div class=`user_menu`><!-- 等级 --><span style=`color:#fff;`>Lv.%d</span>"
                    + "<a href=`javascript:;` class=`actionsheet-item` onclick=`friend(%d,this)`>%s</a><a href=`javascript:;` class=`actionsheet-item` onclick=`open_lt('%s')`>私信</a></div></body></html>",
                    u.bg, u.gid == 1 ? "#ff5722" : "#ef6d11", group(u), level(s, u), u.uid, f ? "取消关注" : "加关注", u.name);
        });
        Server.Handler more = s.routes.get("/?u/");
        s.on("/?u/", r -> {
            String[] a = r.rest.replaceAll("\\.html$", "").split("/");
            User u = a.length > 1 ? s.user(a[0]) : null;
            int page = Math.max(1, a.length > 2 ? Integer.parseInt("0" + a[2].replaceAll("\\D", "")) : 1), from = page * s.pageSize - s.pageSize;
            if (u == null) return more == null ? null : more.handle(r);
            StringBuilder b = new StringBuilder("<html><body>");
            if (a[1].equals("thread")) {
                b.append("<div  id=\"list_thread\" class=\"user_thread\">");
                List<Topic> l = new ArrayList<>();
                for (Topic t : list(s, r.user == u)) if (t.uid == u.uid) l.add(t);
                for (Topic t : l.subList(Math.min(from, l.size()), Math.min(from + s.pageSize, l.size()))) b.append(gridItem(s, t));
                b.append("<!--ajax end--></div>");
            } else if (a[1].equals("post")) {
                b.append("<div class=\"g-view\"><ul>");
                List<Post> l = new ArrayList<>();
                for (int i = s.posts.size() - 1; i >= 0; i--) {
                    Post p = s.posts.get(i);
                    Topic t = thread(s, "" + p.tid);
                    if (p.uid == u.uid && t != null && !t.review && s.posts(p.tid).get(0) != p) l.add(p);
                }
                for (Post p : l.subList(Math.min(from, l.size()), Math.min(from + s.pageSize, l.size())))
                    b.append(f("<li class=`yd-timeline-item`><img src=`%s` style=`width:30px`><p style=`margin-top: 10px;`>%s 回复了 <a href=`%s/?t/%d.html` data-pjax style=`color: #0d6fbd;font-size: 14px;`>%s</a></p>"
                            + "<p style=`margin-top: 10px;padding: 8px 5px;background: #f7f7f7;border-radius: 5px;`>%s</p></li>", s.avatar(u), ago(p.time), s.base, p.tid, esc(thread(s, "" + p.tid).title), text(p.content, 200)));
                b.append("</ul></div></section>");
            } else if (a[1].equals("collection")) {
                b.append("<div class=\"g-view\">");
                List<Integer> l = new ArrayList<>(u.favourites);
                Collections.reverse(l);
                for (int tid : l.subList(Math.min(from, l.size()), Math.min(from + s.pageSize, l.size()))) {
                    Topic t = thread(s, "" + tid);
                    if (t != null) b.append(gridItem(s, t));
                }
            } else return more == null ? null : more.handle(r);
            return b.append("</body></html>").toString();
        });
        s.on("/friend/friend_state.html", r -> {
            User u = s.user(Integer.parseInt("0" + r.get("uid").replaceAll("\\D", "")));
            String err = r.user == null ? "请登录后再操作" : u == null ? "用户不存在" : u == r.user ? "不能关注自己" : null;
            if (err != null) return obj("error", false, "info", err);
            if (r.user.follows.remove(u.uid)) return obj("error", true, "info", "删除成功");
            r.user.follows.add(u.uid);
            return obj("error", true, "info", "添加成功");
        });
        s.on("/?s=Friend/friend_list", r -> {
            if (r.user == null) return obj("error", false, "info", "未登录");
            Map<String, Object> m = new LinkedHashMap<>();
            for (User u : s.users) {
                boolean mine = r.user.follows.contains(u.uid), theirs = u.follows.contains(r.user.uid);
                String a = s.avatar(u);
                if (mine || theirs) m.put("" + (m.size() + 1), obj("uid", "" + u.uid, "user", u.name, "ps", u.ps, "state", mine ? theirs ? "2" : "1" : "3",
                        "c", "" + unread(s, u.uid, r.user.uid), "ol", "0", "avatar", obj("a", a.startsWith(s.base + "/") ? a.substring(s.base.length() + 1) : a)));
            }
            return m;
        });
        s.on("/Friend/get_old_chat.html/multipart/form-data", r -> {
            if (r.user == null) return obj("error", false, "info", "未登录");
            int me = r.user.uid, uid = Integer.parseInt("0" + r.get("uid").replaceAll("\\D", "")), skip = Integer.parseInt("0" + r.get("start_li").replaceAll("\\D", ""));
            List<Object> l = new ArrayList<>();
            for (int i = s.chats.size() - 1; i >= 0; i--) {
                Chat c = s.chats.get(i);
                if (!(c.from == uid && c.to == me || c.from == me && c.to == uid)) continue;
                if (c.to == me) c.read = true;
                if (skip-- <= 0) l.add(obj("uid1", "" + c.to, "uid2", "" + c.from, "content", c.content, "time", ago(c.time)));
            }
            return l;
        });
        s.on("/Friend/send_chat.html/multipart/form-data", r -> {
            User u = s.user(Integer.parseInt("0" + r.get("uid").replaceAll("\\D", "")));
            String err = r.user == null ? "请登录后再操作" : u == null || u == r.user ? "用户不存在" : r.get("content").isEmpty() ? "内容不能为空" : null;
            if (err != null) return obj("error", false, "info", err);
            return obj("error", true, "info", "发送成功", "text", s.addChat(r.user.uid, u.uid, r.get("content")).content);
        });
        s.on("/api/ajax_user_switch.html", r -> {
            User u = s.user(Integer.parseInt("0" + r.get("uid").replaceAll("\\D", "")));
            String t = r.get("type");
            if (r.user == null || r.user.gid != 1) return obj("error", false, "info", "没有权限");
            if (u == null) return obj("error", false, "info", "用户不存在");
            if (t.equals("cxzt")) return obj("ban_login", u.banLogin ? "1" : "0", "ban_post", u.banPost ? "1" : "0");
            if (t.equals("login")) return obj("error", true, "state", (u.banLogin = !u.banLogin) ? 1 : 0);
            if (t.equals("post")) return obj("error", true, "state", (u.banPost = !u.banPost) ? 1 : 0);
            return obj("error", false, "info", "参数错误");
        });
    }

    static String group(User u) { return u.gid == 1 ? "管理员" : u.gid == 5 ? "VIP" : "会员"; }

    static long level(Server s, User u) { return 1 + s.posts.stream().filter(p -> p.uid == u.uid).count() / 10; }

    static void notice(Server s, int to, String html) { s.addChat(0, to, html); }

    static String who(Server s, int uid) { return f("<a href=`%s/?u/%s.html` target=`_blank`>%2$s</a>", s.base, s.user(uid).name); }

    static String topic(Server s, Topic t) { return f("<a href=`%s/?t/%d.html` target=`_blank`>%s</a>", s.base, t.tid, esc(t.title)); }

    // called by Server.addPost: a reply to someone else's thread tells its author
    static void posted(Server s, Post p) {
        Topic t = thread(s, "" + p.tid);
        if (t != null && t.uid != p.uid && s.posts(p.tid).get(0) != p) notice(s, t.uid, who(s, p.uid) + " 回复了你的主题 " + topic(s, t));
    }

    // called by Server.addThread: a thread waiting for review tells the reviewers (groups 1, 11, 17)
    static void added(Server s, Topic t) {
        if (t.review) for (User u : new ArrayList<>(s.users))
            if ((u.gid == 1 || u.gid == 11 || u.gid == 17) && u.uid != t.uid) notice(s, u.uid, who(s, t.uid) + " 发表的主题 " + topic(s, t) + " 需要审核");
    }

    // for the comment-reply endpoint: a reply to someone else's comment tells the comment's author
    static void commented(Server s, Post comment, Post reply) {
        if (comment.uid != reply.uid)
            notice(s, comment.uid, f("%s 评论了你的回复 <a href=`%s/?t/post/%d.html` target=`_blank`>%s</a>", who(s, reply.uid), s.base, comment.pid, esc(text(comment.content, 30))));
    }
}
