/*
 * Robolectric tests of logging in, registering (zc), resetting the password (zhmm), logging out
 * and the settings screen (appsz), run against a fake forum server from Host.forum(). Before each
 * test, setUp points main.url at that server, sets main.sfdl to "f" (the value the tests expect
 * while logged out), clears main.AdQd and passes "del cookie" to wl.hq. Saved account state is
 * checked through the files that Host.read and Host.file reach. The code helpers interrupt the
 * screen's own threads so that no test waits out the countdown.
 */
package com.galvivio;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static com.galvivio.Host.file;
import static com.galvivio.Host.read;
import static com.galvivio.Host.write;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset the password, log out, the settings screen. */
@RunWith(Host.Runner.class)
public class AccountTest {

    /**
     * A new server is created for each test in setUp and stopped in tearDown.
     */
    forum.Server forum;

    @Before
    public void setUp() {
        forum = Host.forum();
        main.url = forum.base;
        main.sfdl = "f";
        main.AdQd = null;
        new i.runlibrary.app.wl(null).hq("del cookie");
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Each edit is followed by Host.settle(), and loginButtonWaitsForBothFields asserts the button
     * state right after type returns.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        Host.settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String cookies() {
        return new i.runlibrary.app.wl(null).hq("http://127.0.0.1/");
    }

    /** Texts of the custom toasts shown (the Kongzue notification). */
    static List<String> notes() {
        List<String> out = new ArrayList<>();
        // Only toasts with a custom view are kept, and their texts are joined with spaces. For
        // example, "提示", "清理成功" and "!" give "提示 清理成功 !".
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            if (t.getView() != null) out.add(String.join(" ", Host.texts(t.getView())));
        return out;
    }

    /** Logs in on the login screen; then, as index.onRestart does with api/user.html when the screen closes, keeps the group id. */
    user logIn(user u, String name, String pass) throws Exception {
        // The assert on main.sfdl makes a failed login fail the test here rather than at a later
        // check.
        type(u, R.id.regis_user, name);
        type(u, R.id.regis_pass, pass);
        Host.click(root(u), "立即登录");
        assertEquals("s", main.sfdl);
        // The gid comes from the fake server, so a later forum.setGroup also needs its own write
        // of wdgid.txt, as serverCleanupOnlyForGroupOne does.
        write("wdgid.txt", String.valueOf(forum.user(name).gid));
        return u;
    }

    /** Taps "获取验证码" and returns the first count shown (null if none; "59" unless this thread stalled); each second of the countdown passes as soon as it is shown. */
    static String requestCode(Activity a) {
        TextView label = a.findViewById(R.id.regis_wb3);
        // first is a one-element array so that the anonymous watcher can assign it.
        String[] first = {null};
        TextWatcher count = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int before, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int after) {
                if (!s.toString().matches("\\d+")) return;
                if (first[0] == null) first[0] = s.toString();
                for (Thread t : workers(a)) t.interrupt();
            }
            @Override public void afterTextChanged(Editable s) {}
        };
        label.addTextChangedListener(count);
        Host.click(root(a), "获取验证码");
        // The watcher is removed right after the tap, so only counts shown during the click are
        // seen. The loop then interrupts the screen's threads every 2 ms until none of them is
        // alive.
        label.removeTextChangedListener(count);
        for (List<Thread> w; !(w = workers(a)).isEmpty(); sleep(2)) for (Thread t : w) t.interrupt();
        Host.settle();
        return first[0];
    }

    /**
     * Finds live threads whose class name starts with the activity's class name plus "$", for
     * example "com.galvivio.zc$1" for a zc screen.
     */
    static List<Thread> workers(Activity a) {
        List<Thread> out = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.isAlive() && t.getClass().getName().startsWith(a.getClass().getName() + "$")) out.add(t);
        return out;
    }

    static void sleep(int ms) {
        // An interrupt of the test thread becomes a failed assertion instead of being lost.
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    // log in

    @Test
    public void logInSavesTheAccountAndTheAvatarAndCloses() throws Exception {
        // z keeps the uid the server assigned. It is compared later with wduid.txt and with the
        // session named in the cookie.
        forum.User z = forum.addUser("张三", "12345@qq.com", "pw123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.start(main.class);
        index ix = (index) Host.next();
        Host.click(Host.dialog().getWindow().getDecorView(), "我知道了"); // the forum's announcement, on a first launch
        Host.click(root(ix), "我的");
        // "未登录" is looked up in the page view index.ymgl[3], not in the activity's root.
        Host.click(index.ymgl[3], "未登录");
        user u = logIn((user) Host.next(), "张三", "pw123");
        assertEquals("登录成功", text(u, R.id.regis_an1));
        assertTrue(u.isFinishing());
        assertEquals("张三", read("user.txt"));
        assertEquals("pw123", read("pass.txt"));
        assertEquals(String.valueOf(z.uid), read("wduid.txt"));
        byte[] png = Files.readAllBytes(file("user.png").toPath());
        // Bytes 1 to 3 of every PNG file are "PNG", so this checks that the saved avatar is a PNG.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
        // The regex keeps what follows "HYBBS_HEX=" up to the next ";", and the server must map
        // that value to z's uid. The pattern needs a ";" after the value to match.
        assertEquals(Integer.valueOf(z.uid), forum.sessions.get(cookies().replaceAll(".*HYBBS_HEX=([^;]*);.*", "$1")));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndSavesNothing() throws Exception {
        forum.addUser("张三", "12345@qq.com", "pw123");
        // This saved account should fill in both fields, and the server rejects its password.
        write("user.txt", "张三");
        write("pass.txt", "old");
        user u = Host.start(user.class);
        assertEquals("张三", text(u, R.id.regis_user));
        assertEquals("old", text(u, R.id.regis_pass));
        Host.click(root(u), "立即登录");
        assertEquals("✖ 密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("立即登录", text(u, R.id.regis_an1));
        assertFalse(u.isFinishing());
        assertEquals("f", main.sfdl);
        assertEquals("old", read("pass.txt"));
        // A failed login writes no uid file and leaves no cookie.
        assertFalse(file("wduid.txt").exists());
        assertEquals("", cookies());
    }

    @Test
    public void loginButtonWaitsForBothFields() {
        user u = Host.start(user.class);
        View an = u.findViewById(R.id.regis_an1);
        // The button is enabled only while both fields are non-empty, and emptying either one
        // disables it again.
        assertFalse(an.isEnabled());
        type(u, R.id.regis_user, "张三");
        assertFalse(an.isEnabled());
        type(u, R.id.regis_pass, "pw");
        assertTrue(an.isEnabled());
        type(u, R.id.regis_user, "");
        assertFalse(an.isEnabled());
    }

    // register

    @Test
    public void registerWithTheMailedCodeThenLogIn() throws Exception {
        // The login screen is built as a controller so that it can be stopped and restarted,
        // showing what it reads back after zc closes.
        ActivityController<user> login = Robolectric.buildActivity(user.class).setup();
        Host.click(root(login.get()), "注册");
        Activity zc = Host.next();
        assertTrue(zc instanceof zc);
        login.pause().stop();
        type(zc, R.id.yhm, "李四");
        type(zc, R.id.regis_user, "54321");
        // String.valueOf turns null (no count seen) into "null", which fails the match, while
        // counts from 50 to 59 pass.
        assertTrue(String.valueOf(requestCode(zc)).matches("5\\d"));
        assertTrue(ShadowToast.showedToast("验证码已发送到 54321@qq.com 验证码可能在垃圾箱里面哟"));
        assertEquals("重新发送", text(zc, R.id.regis_wb3));
        // The code the fake server recorded for this address is typed back in.
        type(zc, R.id.regis_code, forum.lastCode("54321@qq.com"));
        type(zc, R.id.regis_pass, "secret1");
        Host.click(root(zc), "注册");
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertTrue(zc.isFinishing());
        forum.User l = forum.user("李四");
        assertEquals("54321@qq.com", l.email);
        assertEquals("secret1", l.pass);

        login.restart().resume();
        Host.settle();
        assertEquals("李四", text(login.get(), R.id.regis_user));
        assertEquals("secret1", text(login.get(), R.id.regis_pass));
        Host.click(root(login.get()), "立即登录");
        assertEquals("s", main.sfdl);
        assertEquals(String.valueOf(l.uid), read("wduid.txt"));
    }

    @Test
    public void registrationRefusesAMissingNameABoundMailAndAWrongCode() throws Exception {
        forum.addUser("张三", "12345@qq.com", "pw123");
        zc z = Host.start(zc.class);
        type(z, R.id.regis_user, "12345");
        assertNull(requestCode(z));
        assertEquals("重新发送", text(z, R.id.regis_wb3));
        assertTrue(ShadowToast.showedToast("查看邮箱是否有验证码，没有请重新发送(或者你的邮箱已经绑定过了)"));
        // The server recorded no code for the bound address.
        assertNull(forum.lastCode("12345@qq.com"));

        type(z, R.id.regis_user, "54321");
        type(z, R.id.regis_code, "1234");
        type(z, R.id.regis_pass, "secret1");
        Host.click(root(z), "注册");
        // With the name missing, the name toast appears, and the code "1234" only meets its own
        // error once 李四 is typed.
        assertEquals("请填写用户名", ShadowToast.getTextOfLatestToast());

        type(z, R.id.yhm, "李四");
        Host.click(root(z), "注册");
        assertEquals("邮箱验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("注册", text(z, R.id.regis_an1));
        assertFalse(z.isFinishing());
        // A refused registration creates no forum user and writes no user.txt.
        assertNull(forum.user("李四"));
        assertFalse(file("user.txt").exists());
    }

    /** Taps "获取验证码", and again while the countdown runs; true if the second tap sent another code. */
    static boolean secondTapSends(Activity a, String mail, forum.Server forum) {
        Host.click(root(a), "获取验证码"); // the countdown is still running when this returns
        // The label must show a number here, so the second tap happens during the countdown.
        assertTrue(text(a, R.id.regis_wb3).matches("\\d+"));
        String code = forum.lastCode(mail);
        Host.click(a.findViewById(R.id.regis_wb3)); // it shows the count now
        String again = forum.lastCode(mail);
        // Ends the countdown threads as requestCode does, so none of them outlives the test.
        for (List<Thread> w; !(w = workers(a)).isEmpty(); sleep(2)) for (Thread t : w) t.interrupt();
        Host.settle();
        // A new send is detected as a change in forum.lastCode, and an unchanged code counts as no
        // send.
        return !code.equals(again);
    }

    @Test
    public void sendCodeTappedAgainDuringTheCountdownSendsNothing() {
        zc z = Host.start(zc.class);
        type(z, R.id.regis_user, "54321");
        assertFalse(secondTapSends(z, "54321@qq.com", forum));
        assertEquals("请等待验证结束", ShadowToast.getTextOfLatestToast());

        forum.addUser("张三", "12345@qq.com", "old123");
        zhmm r = Host.start(zhmm.class);
        type(r, R.id.regis_user, "12345");
        // zhmm gets the same check, using an address that is already registered.
        assertFalse(secondTapSends(r, "12345@qq.com", forum));
    }

    // reset the password

    @Test
    public void resetFindsTheNameAndTheNewPasswordLogsIn() throws Exception {
        forum.addUser("张三", "12345@qq.com", "old123");
        ActivityController<user> login = Robolectric.buildActivity(user.class).setup();
        Host.click(root(login.get()), "找回密码");
        Activity r = Host.next();
        assertTrue(r instanceof zhmm);
        login.pause().stop();
        type(r, R.id.regis_user, "12345");
        // Typing the address alone makes zhmm announce the user name found for it.
        assertTrue(ShadowToast.showedToast("当前邮箱查询到用户名:张三"));
        type(r, R.id.yhm, "张三");
        assertTrue(String.valueOf(requestCode(r)).matches("5\\d"));
        type(r, R.id.regis_code, forum.lastCode("12345@qq.com"));
        type(r, R.id.regis_pass, "new456");
        Host.click(root(r), "找回密码");
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        assertTrue(r.isFinishing());
        assertEquals("new456", forum.user("张三").pass);

        login.restart().resume();
        Host.settle();
        assertEquals("new456", text(login.get(), R.id.regis_pass));
        Host.click(root(login.get()), "立即登录");
        assertEquals("s", main.sfdl);
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void resetRefusesAnUnknownMailAndAWrongCode() throws Exception {
        forum.addUser("张三", "12345@qq.com", "old123");
        zhmm r = Host.start(zhmm.class);
        type(r, R.id.regis_user, "99999");
        assertNull(requestCode(r));
        assertEquals("查看邮箱是否有验证码，没有请重新发送(或者你的邮箱已经绑定过了)", ShadowToast.getTextOfLatestToast());
        // Exactly one toast is shown in total: the failure text.
        assertEquals(1, ShadowToast.shownToastCount());

        type(r, R.id.regis_user, "12345");
        type(r, R.id.yhm, "张三");
        type(r, R.id.regis_code, "000000");
        type(r, R.id.regis_pass, "new456");
        Host.click(root(r), "找回密码");
        assertEquals("邮箱验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());
        assertEquals("old123", forum.user("张三").pass);
        // A refused reset also writes no pass.txt.
        assertFalse(file("pass.txt").exists());
    }

    // log out

    @Test
    public void logOutForgetsTheSessionAndTheSavedAccount() throws Exception {
        forum.User z = forum.addUser("张三", "12345@qq.com", "pw123");
        logIn(Host.start(user.class), "张三", "pw123");
        appsz s = Host.start(appsz.class);
        Host.click(root(s), "退出登录");
        assertTrue(s.isFinishing());
        assertEquals("f", main.sfdl);
        assertEquals("", cookies());
        // Logging out removes user.txt, pass.txt and the cookie, but wduid.txt keeps the old uid.
        assertFalse(file("user.txt").exists());
        assertFalse(file("pass.txt").exists());
        assertEquals(String.valueOf(z.uid), read("wduid.txt"));

        // A new settings screen opened after logging out has no "退出登录" entry.
        appsz guest = Host.start(appsz.class);
        assertFalse(Host.texts(root(guest)).contains("退出登录"));
    }

    // the settings screen

    @Test
    public void switchesWriteTheirSettingsAndShowThemAgain() throws Exception {
        appsz s = Host.start(appsz.class);
        Host.click(root(s), "隐藏不含中文的评论");
        Host.click(root(s), "内置下载器");
        // After one tap on each switch, glbq.txt holds "true" and llqxzsz (no .txt) holds "浏览器". A
        // second tap on "内置下载器" writes "内置".
        assertEquals("true", read("glbq.txt"));
        assertEquals("浏览器", read("llqxzsz"));

        appsz again = Host.start(appsz.class);
        // A new screen reads the saved values back, showing kg1 on and kg2 off.
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.kg1)).isChecked());
        assertFalse(((android.widget.CompoundButton) again.findViewById(R.id.kg2)).isChecked());
        Host.click(root(again), "内置下载器");
        assertEquals("内置", read("llqxzsz"));
    }

    @Test
    public void cacheSizeIsShownAndClearingEmptiesTheCacheFolder() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        new File(cache, "img").mkdirs();
        // 2048 bytes are shown as "2.0KB", and after clearing the screen shows "0B".
        Files.write(new File(cache, "img/a.jpg").toPath(), new byte[2048]);
        appsz s = Host.start(appsz.class);
        assertEquals("2.0KB", text(s, R.id.wb1));
        Host.click(root(s), "清理缓存");
        Dialog d = Host.dialog();
        assertTrue(Host.texts(d.getWindow().getDecorView()).contains("是否清理应用缓存?"));
        Host.click(d.getWindow().getDecorView(), "清理");
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        // Clearing removes the img folder itself, not only the files inside it.
        assertEquals(0, cache.list().length);
        assertEquals("0B", text(s, R.id.wb1));
    }

    @Test
    public void aboutAndPolicyPagesOpen() {
        appsz s = Host.start(appsz.class);
        Host.click(root(s), "关于我们");
        assertTrue(Host.next() instanceof guanyuwomen);
        Host.click(root(s), "隐私政策");
        Activity p = Host.next();
        assertTrue(p instanceof llq);
        WebView w = p.findViewById(R.id.browser_llq1);
        // The policy page is forum.base + "/yszc.html", loaded in llq's WebView.
        assertEquals(forum.base + "/yszc.html", shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void joinGroupWithoutQqSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app takes mqqapi://
        appsz s = Host.start(appsz.class);
        Host.click(root(s), "加入QQ群");
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
    }

    /**
     * Searches the dialog's view tree breadth-first for the first ListView. It returns null when
     * the dialog has none, which is the case for a regular member.
     */
    static ListView menu(Dialog d) {
        List<View> all = new ArrayList<>();
        all.add(d.getWindow().getDecorView());
        for (int i = 0; i < all.size(); i++)
            if (all.get(i) instanceof ListView) return (ListView) all.get(i);
            else if (all.get(i) instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) all.get(i)).getChildCount(); k++) all.add(((ViewGroup) all.get(i)).getChildAt(k));
        return null;
    }

    @Test
    public void serverCleanupOnlyForGroupOne() throws Exception {
        forum.addUser("张三", "12345@qq.com", "pw123");
        logIn(Host.start(user.class), "张三", "pw123");
        appsz member = Host.start(appsz.class);
        Host.click(root(member), "清理缓存");
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("是否清理应用缓存?"));
        // A regular member gets only the plain confirm dialog, with no list.
        assertNull(menu(Host.dialog()));
        Host.click(Host.dialog().getWindow().getDecorView(), "取消");

        // Group 1 must be set both on the server and in wdgid.txt, because logIn wrote the
        // previous gid.
        forum.setGroup("张三", 1);
        write("wdgid.txt", "1");
        appsz admin = Host.start(appsz.class);
        Host.click(root(admin), "清理缓存");
        Dialog d = Host.dialog();
        assertTrue(Host.texts(d.getWindow().getDecorView()).contains("尊敬的管理员，您好"));
        ListView m = menu(d);
        // An admin gets a six-item list, and item 4 shows a log size such as "清理日志1.25MB".
        assertEquals(6, m.getCount());
        String log = (String) m.getItemAtPosition(4);
        assertTrue(log, log.matches("清理日志\\d+\\.\\d+MB"));
        m.performItemClick(null, 4, 4);
        Host.settle();
        assertTrue(notes().contains("提示 清理成功 !"));

        // The server now reports group 2 while wdgid.txt still says 1. The list still opens, but
        // the request from item 1 ends with "清理失败".
        forum.setGroup("张三", 2);
        appsz demoted = Host.start(appsz.class);
        Host.click(root(demoted), "清理缓存");
        menu(Host.dialog()).performItemClick(null, 1, 1);
        Host.settle();
        assertEquals("清理失败", ShadowToast.getTextOfLatestToast());
    }
}
