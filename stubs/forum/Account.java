// Forum stand-in: account endpoints (login, registration code, register).
package forum;

class Account {
    static Object userData(Server s, User u) {
        return Server.obj("uid", "" + u.uid, "user", u.name, "gid", "" + u.gid, "avatar", Server.obj("a", s.avatar(u)));
    }

    static void install(Server s) {
        s.on("/api/login.html/multipart/form-data", r -> {
            String name = r.get("user"), pass = r.p.containsKey("pass") ? r.p.get("pass") : "";
            User u = s.user(name);
            String err = name.isEmpty() ? "请输入用户名" : pass.isEmpty() ? "请输入密码" : u == null ? "账号不存在" : !u.pass.equals(pass) ? "密码错误" : null;
            if (err != null) return Server.obj("error", false, "msg", err);
            if (r.user == u) return Server.obj("error", true, "msg", "已经登录", "data", Server.obj("user", userData(s, u)));
            r.setCookies.add("HYBBS_HEX=" + s.newSession(u) + "; Path=/");
            return Server.obj("error", true, "msg", "登录成功", "data", Server.obj("user", userData(s, u)));
        });
        s.on("/?user/getaddemailcode.html", r -> {
            String email = r.get("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+")) return Server.obj("error", false, "info", "邮箱格式不正确");
            if (s.userByEmail(email) != null) return Server.obj("error", false, "info", "该邮箱已被注册");
            String code = String.format("%06d", Server.rnd.nextInt(1000000));
            s.codes.put(email, code);
            System.out.println("[forum] registration code for " + email + ": " + code);
            return Server.obj("error", true, "info", "验证码已发送到 " + email);
        });
        s.on("/?user/add.html", r -> {
            String email = r.get("email"), name = r.get("user"), code = r.get("codec"), p1 = r.p.getOrDefault("pass1", ""), p2 = r.p.getOrDefault("pass2", "");
            String err = name.isEmpty() ? "用户名不能为空"
                    : !name.matches("[^/?&#\"'.|<>\\\\\\s]+") ? "用户名不能包含特殊字符"
                    : s.user(name) != null ? "用户名已存在"
                    : s.userByEmail(email) != null ? "该邮箱已被注册"
                    : code.isEmpty() || !code.equals(s.codes.get(email)) ? "邮箱验证码错误"
                    : p1.isEmpty() ? "密码不能为空"
                    : !p1.equals(p2) ? "两次输入的密码不一致" : null;
            if (err != null) return Server.obj("error", false, "info", err);
            s.codes.remove(email);
            s.addUser(name, email, p1);
            return Server.obj("error", true, "info", "注册成功");
        });
    }
}
