// Forum stand-in: a board's page (header, moderators, pinned threads, latest list), its info, its threads by last reply and its digest.
package forum;

import java.util.ArrayList;
import java.util.List;
import static forum.Home.esc;
import static forum.Home.f;

class Boards {
    static void install(Server s) {
        s.on("/?f/", r -> {
            String[] a = r.rest.replace(".html", "").split("/");
            Board b = a.length == 3 ? s.board(Integer.parseInt("0" + a[0].replaceAll("\\D", ""))) : null;
            if (b == null || !a[1].matches("new|btime")) return null;
            int page = Math.max(1, Integer.parseInt("0" + a[2].replaceAll("\\D", "")));
            List<Topic> l = threads(s, b, true);
            if (a[1].equals("btime")) l.sort((x, y) -> last(s, y) - last(s, x));
            StringBuilder h = new StringBuilder("<html><body>");
            if (a[1].equals("new")) h.append(head(s, b));
            h.append("<!-- 列表 -->");
            for (int i = page * s.pageSize - s.pageSize; i < l.size() && i < page * s.pageSize; i++) h.append(Home.listItem(s, l.get(i)));
            return h.append("</body></html>").toString();
        });
        s.on("/?plugins/digest/", r -> {
            Board b = s.board(Site.id(r));
            if (b == null) return null;
            StringBuilder h = new StringBuilder("<html><body><!-- 列表 -->");
            for (Topic t : threads(s, b, true)) if (t.featured) h.append(Home.listItem(s, t));
            return h.append("</body></html>").toString();
        });
        s.on("/api/forumlist.html", r -> {
            Board b = s.board(Integer.parseInt("0" + r.get("fid").replaceAll("\\D", "")));
            if (b == null) return Server.obj("error", false, "info", "版块不存在");
            int posts = 0;
            List<Topic> l = threads(s, b, false);
            for (Topic t : l) posts += s.posts(t.tid).size() - 1;
            return Server.obj("foruminfo", Server.obj("fid", "" + b.fid, "name", b.name, "name2", b.name, "threads", "" + l.size(), "posts", "" + posts,
                    "icon", s.icon(b), "forumg", b.forumg, "html", b.html, "bangui", b.bangui, "bg_img", b.bg));
        });
    }

    // a board's threads, newest first (pending ones only when asked; list items then carry the 待审核 mark)
    static List<Topic> threads(Server s, Board b, boolean pending) {
        List<Topic> l = new ArrayList<>();
        for (Topic t : Home.list(s, pending)) if (t.fid == b.fid) l.add(t);
        return l;
    }

    static int last(Server s, Topic t) {
        List<Post> ps = s.posts(t.tid);
        return ps.get(ps.size() - 1).pid;
    }

    static String head(Server s, Board b) {
        StringBuilder h = new StringBuilder(f("<div class=`bankuai`><div><img src=`%s` alt=`%s`></div><h3>%2$s</h3><p>%s</p><div class=`forum_list m-grids-4`>",
                s.icon(b), esc(b.name), b.html));
        for (int uid : b.mods) {
            User u = s.user(uid);
            h.append(f("<a href=`%s/?u/%s.html` data-pjax><img src=`%s` alt=`%2$s`><p>%2$s</p></a>", s.base, u.name, s.avatar(u)));
        }
        h.append(f("</div><div class=`nd_content`><article class=`bangui`>%s</article></div><div id=`content`>", b.bangui));
        for (Topic t : threads(s, b, false)) if (t.pinned) h.append(f("<div class=`zhiding`><a href=`%s/?t/%d.html` data-pjax>%s</a></div>", s.base, t.tid, esc(t.title)));
        return h.append("<div id=\"forun_list\">").toString();
    }
}
