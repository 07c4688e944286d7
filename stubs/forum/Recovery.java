// Forum stand-in: user name for an e-mail, password reset by e-mail code, site admin (log size and cleanup, group 1 only), privacy page.
package forum;

import java.util.HashSet;
import java.util.Set;

class Recovery {
    static void install(Server s) {
        Set<String> admins = new HashSet<>();   // sessions that passed /?admin/login.html
        StringBuilder log = new StringBuilder(); // the site log that "清理日志" empties
        s.on("/api/zhyhm.html", r -> {
            User u = s.userByEmail(r.get("email"));
            return Server.obj("error", true, "info", u == null ? "" : u.name);
        });
        s.on("/?user/recode.html", r -> {
            String email = r.get("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+")) return Server.obj("error", false, "info", "邮箱格式不正确");
            if (s.userByEmail(email) == null) return Server.obj("error", false, "info", "该邮箱未绑定账号");
            String code = String.format("%06d", Server.rnd.nextInt(1000000));
            s.codes.put(email, code);
            // The code goes to standard output and the admin log instead of being mailed, though
            // the reply says it was sent to the address.
            String line = "[forum] password reset code for " + email + ": " + code;
            System.out.println(line);
            log.append(line).append('\n');
            return Server.obj("error", true, "info", "验证码已发送到 " + email);
        });
        s.on("/?user/recode2.html", r -> {
            String email = r.get("email"), code = r.get("code"), p1 = r.p.getOrDefault("pass1", ""), p2 = r.p.getOrDefault("pass2", "");
            User u = s.userByEmail(email);
            String err = u == null ? "该邮箱未绑定账号"
                    : code.isEmpty() || !code.equals(s.codes.get(email)) ? "邮箱验证码错误"
                    : p1.isEmpty() ? "密码不能为空"
                    : !p1.equals(p2) ? "两次输入的密码不一致" : null;
            if (err != null) return Server.obj("error", false, "info", err);
            s.codes.remove(email);
            u.pass = p1;
            return Server.obj("error", true, "info", "密码修改成功");
        });
        s.on("/?admin/login.html", r -> {
            boolean ok = r.user != null && r.user.gid == 1 && r.user.pass.equals(r.p.getOrDefault("pass", ""));
            if (!ok) return page("后台登录", r.user == null ? "请先登录" : "没有管理权限或密码错误");
            admins.add(r.token);
            log.append("[admin] login ").append(r.user.name).append('\n');
            return page("后台管理", "<p>日志文件大小: " + String.format("%.3f", log.toString().getBytes("UTF-8").length / 1048576.0) + " MB</p>");
        });
        s.on("/?admin.html", r -> {
            if (r.token == null || !admins.contains(r.token) || r.user == null || r.user.gid != 1) return null;
            String done = r.p.containsKey("one4") ? "日志已清理" : r.p.containsKey("one2") ? "板块主题与评论数量已重构"
                    : r.p.containsKey("one1") || r.p.containsKey("lang") || r.p.containsKey("one3") ? "缓存已清理" : "请选择操作";
            if (r.p.containsKey("one4")) log.setLength(0);
            else log.append("[admin] ").append(r.user.name).append(": ").append(done).append('\n');
            return page("后台管理", "<p>" + done + "</p>");
        });
        s.on("/yszc.html", r -> page("隐私政策", "<p>本站（" + s.base + "）只保存你注册时填写的用户名、邮箱和密码，以及你发表的帖子、评论与私信；"
                + "它们只用于论坛本身，不提供给第三方。注销账号请联系管理员。</p>"));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
