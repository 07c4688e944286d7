// Forum stand-in: writing threads (image/video upload, edit, web forms), the @-mention list, deleting and moderating threads.
package forum;

import java.util.*;
import static forum.Server.obj;

class Posting {
    static final String[] STAMPS = {"普通", "精华", "热帖", "美图", "优秀", "推荐", "原创", "爆料", "版主认证", "版主推荐"};

    static void install(Server s) {
        Map<String, byte[]> files = new HashMap<>();
        s.on("/mus/iapp.php", r -> {
            byte[] b = r.files.get("file");
            if (b == null || b.length == 0) return obj("msg", "上传失败");
            return obj("msg", store(s, files, "/video/", r.get("filename"), ".mp4", b));
        });
        s.on("/video/", r -> files.get("/video/" + r.rest));
        s.on("/?post/edit.html", r -> edit(s, r));
        s.on("/?s=thread/del", r -> {
            Topic t = Home.thread(s, r.get("id"));
            boolean admin = r.user != null && r.user.gid == 1;
            String err = r.user == null ? "请登录后再操作" : t == null ? "主题不存在" : !admin && t.uid != r.user.uid ? "你没有权限删除该主题"
                    : !admin && t.state == 1 ? "主题已锁定，无法删除" : null;
            if (err != null) return obj("error", false, "info", err);
            s.threads.remove(t);
            s.posts.removeIf(p -> p.tid == t.tid);
            if (t.uid != r.user.uid) s.addChat(0, t.uid, "你的主题 <a href=\"" + s.base + "/?t/" + t.tid + ".html\">" + Home.esc(t.title) + "</a> 已被管理员删除"
                    + (r.get("scly").isEmpty() ? "" : "，理由：" + Home.esc(r.get("scly"))));
            return obj("error", true, "info", "删除成功");
        });
        s.on("/?s=thread/set_state", r -> admin(s, r, r.get("id"), t -> {
            t.state = r.get("state").equals("1") ? 1 : 0;
            return t.state == 1 ? "锁定成功" : "已取消锁定";
        }));
        s.on("/?s=thread/top", r -> admin(s, r, r.get("id"), t -> {
            boolean on = r.get("type").equals("on");
            int top = r.get("top").equals("2") ? 2 : 1;
            if (!on && t.top != top) return null;
            t.top = on ? top : 0;
            t.pinned = on;
            return on ? "置顶成功" : "已取消置顶";
        }));
        s.on("/?s=plugins/stamp", r -> admin(s, r, r.get("tid"), t -> {
            int i = Integer.parseInt("0" + r.get("type").replaceAll("\\D", ""));
            if (i >= STAMPS.length) return null;
            t.stamp = i;
            t.featured = i == 1;
            return "已设置为" + STAMPS[i];
        }));
        s.on("/?post.html", r -> {
            if (r.user == null) return "<html><body><p>请登录后再发帖</p></body></html>";
            if (r.method.equals("POST")) {
                Board d = s.board(Integer.parseInt("0" + r.get("forum").replaceAll("\\D", "")));
                String err = r.get("title").isEmpty() ? "标题不能为空" : r.get("content").isEmpty() ? "内容不能为空" : d == null ? "请选择发布板块" : null;
                if (err != null) return page("发表主题", "<p>" + err + "</p>" + form(s, "/?post.html", null, null, 0));
                return done(s, s.addThread(r.user, d.fid, r.get("title"), r.get("content"), ""));
            }
            return page("发表主题", form(s, "/?post.html", null, null, 0));
        });
        s.on("/?post/edit/id/", r -> {
            Post p = post(s, Site.id(r));
            Topic t = p == null ? null : Home.thread(s, "" + p.tid);
            if (r.user == null || t == null || t.uid != r.user.uid && r.user.gid != 1) return page("编辑主题", "<p>" + (r.user == null ? "请登录" : "你没有权限编辑该主题") + "</p>");
            if (r.method.equals("POST")) {
                r.p.put("id", "" + p.pid);
                r.p.put("fid", r.get("forum"));
                Map<String, Object> m = edit(s, r);
                if (!Boolean.TRUE.equals(m.get("error"))) return page("编辑主题", "<p>" + m.get("msg") + "</p>" + form(s, "/?post/edit/id/" + p.pid + ".html", t, p, t.fid));
                return done(s, t);
            }
            return page("编辑主题", form(s, "/?post/edit/id/" + p.pid + ".html", t, p, t.fid));
        });
    }

    static String store(Server s, Map<String, byte[]> files, String dir, String name, String ext, byte[] b) {
        String e = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).replaceAll("[^.\\w]", "") : ext;
        String path = dir + (files.size() + 1) + e;
        files.put(path, b);
        return s.base + path;
    }

    static Post post(Server s, int pid) {
        for (Post p : s.posts) if (p.pid == pid) return p;
        return null;
    }

    static Map<String, Object> edit(Server s, Server.Req r) {
        Post p = post(s, Integer.parseInt("0" + r.get("id").replaceAll("\\D", "")));
        Topic t = p == null ? null : Home.thread(s, "" + p.tid);
        String title = r.get("title").replace("\\&", "&"), content = r.get("content").replace("\\&", "&");
        Board d = s.board(Integer.parseInt("0" + r.get("fid").replaceAll("\\D", "")));
        String err = r.user == null ? "请登录后再操作" : t == null ? "主题不存在" : t.uid != r.user.uid && r.user.gid != 1 ? "你没有权限编辑该主题"
                : t.state == 1 && r.user.gid != 1 ? "主题已锁定，无法编辑" : title.isEmpty() ? "标题不能为空" : content.isEmpty() ? "内容不能为空" : d == null ? "请选择发布板块" : null;
        if (err != null) return obj("error", false, "msg", err);
        t.title = title;
        t.fid = d.fid;
        if (r.p.containsKey("img")) t.img = r.get("img");
        if (r.p.containsKey("thide")) t.hide = r.get("thide").equals("1") ? 1 : 0;
        if (r.p.containsKey("tgold")) t.gold = Integer.parseInt("0" + r.get("tgold").replaceAll("\\D", ""));
        t.review = s.review;
        p.content = content;
        return obj("error", true, "msg", t.review ? "修改成功,等待审核" : "修改成功");
    }

    static Object admin(Server s, Server.Req r, String id, java.util.function.Function<Topic, String> act) {
        Topic t = Home.thread(s, id);
        String err = r.user == null ? "请登录后再操作" : r.user.gid != 1 ? "你没有权限进行该操作" : t == null ? "主题不存在" : null;
        String info = err == null ? act.apply(t) : null;
        return err != null ? obj("error", false, "info", err) : info == null ? obj("error", false, "info", "参数错误") : obj("error", true, "info", info);
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    static String form(Server s, String action, Topic t, Post p, int fid) {
        StringBuilder b = new StringBuilder(Home.f("<form method=`post` action=`%s%s`><input name=`title` value=`%s`><select name=`forum`>", s.base, action, t == null ? "" : Home.esc(t.title)));
        for (Board d : s.boards) b.append(Home.f("<option value=`%d`%s>%s</option>", d.fid, d.fid == fid ? " selected" : "", Home.esc(d.name)));
        return b.append(Home.f("</select><textarea name=`content`>%s</textarea><button id=`edit` type=`submit`>%s</button></form>",
                p == null ? "" : Home.esc(p.content), t == null ? "发表" : "保存")).toString();
    }

    // after a web form is saved the browser goes on to the thread (the app takes leaving the form as success)
    static String done(Server s, Topic t) {
        String u = s.base + "/?t/" + t.tid + ".html";
        return page("成功", Home.f("<meta http-equiv=`refresh` content=`0;url=%s`><a href=`%1$s`>%s</a>", u, t.review ? "发表成功,等待审核" : "成功"));
    }
}
