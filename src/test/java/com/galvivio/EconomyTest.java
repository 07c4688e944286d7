/*
 * Tests the app's economy features through its own screens against a local forum server, while
 * forum.Economy seeds gold, card keys and exchange settings on the server side. Each test starts
 * the app through main, with or without saved credentials, reaches the index screen and moves
 * around by tapping visible labels with Host.click. Results are read from dialogs, toasts,
 * snackbars, the clipboard and the server's user records. For pages shown in a web view, the tests
 * check the URL loaded and the session cookie the app set, then replay that cookie in a plain HTTP
 * request to confirm the server sees the user.
 */
package com.galvivio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import forum.Economy;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, tasks, card page, rankings, search, gold log, card-key recharge, invitation, exchange list, profile background. */
@RunWith(Host.Runner.class)
public class EconomyTest {

    forum.Server forum;
    Economy eco;
    forum.User me;

    @Before
    public void setUp() throws Exception {
        forum = Host.forum();
        // eco is built from this test's server, so the gold, cards and exchanges it sets are the
        // ones the app's requests reach.
        eco = Economy.of(forum);
        // Clears static fields of main and index so values from an earlier test can't carry over;
        // start(false) then expects sfdl to be "f".
        main.AdQd = null;
        main.sfdl = null;
        main.url = forum.base;
        index.syhomedate = null;
        // Granted for the whole class, so no flow meets a denied storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me = forum.addUser("alice", "1001@qq.com", "pw1");
        Host.write("lsgg", forum.ggnr); // a reader who has closed the forum's announcement
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    /** Starts the app with saved credentials (it logs in by itself) and returns the main screen. */
    index start(boolean loggedIn) throws Exception {
        // Writes user.txt and pass.txt into the app's files folder before main starts; after the
        // start, main.sfdl must be "s" with them and "f" without them.
        if (loggedIn) for (String[] f : new String[][]{{"user.txt", "alice"}, {"pass.txt", "pw1"}})
            Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), f[0]).toPath(), f[1].getBytes(StandardCharsets.UTF_8));
        Host.start(main.class);
        assertEquals(loggedIn ? "s" : "f", main.sfdl);
        // Host.next builds whichever screen main started; the cast fails if that screen isn't
        // index.
        return (index) Host.next();
    }

    View meTab(index ix) {
        Host.click(ix.getWindow().getDecorView(), "我的");
        // In these tests index.ymgl holds the tab pages: 0 has 搜索, 1 is the forum tab, 2 has 排行榜
        // and 3 is the one shown after tapping 我的.
        return index.ymgl[3];
    }

    /** Forum tab "+" sheet, then one of its entries. */
    Activity menu(index ix, String entry) {
        Host.click(ix.getWindow().getDecorView(), "论坛");
        // tx3 on the forum tab page opens the sheet. When the chosen entry starts no screen,
        // Host.next returns null, as the logged-out test expects.
        Host.click(index.ymgl[1].findViewById(R.id.tx3));
        Host.click(Host.dialog().getWindow().getDecorView(), entry);
        return Host.next();
    }

    static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    static String text(View v) {
        return String.join("\n", Host.texts(v));
    }

    /**
     * Plain HTTP outside the app: sends the cookie when one is given, turns the request into a
     * POST when there is a body, and returns the response body as UTF-8.
     */
    static String http(String url, String cookie, String post) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (post != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) { o.write(post.getBytes(StandardCharsets.UTF_8)); }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The web page gets the app's session, and after loading the app hides the page's own bars. */
    void webPage(Activity a, int id, String path) throws Exception {
        WebView w = a.findViewById(id);
        ShadowWebView sw = shadowOf(w);
        // The app must load exactly base + path and set a HYBBS_HEX cookie for the server;
        // replaying that cookie shows the server sees alice's session with 0 gold.
        assertEquals(forum.base + path, sw.getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(forum.base);
        assertTrue(cookie, cookie.matches("HYBBS_HEX=[0-9a-f]+"));
        assertTrue(http(forum.base + path, cookie, null).contains("alice，当前金币：0"));
        // The shadow WebView runs no page, so progress 100 and page-finished are fired by hand.
        // The app's handlers must then load the hideBottom script and hide xxbj2.
        sw.getWebChromeClient().onProgressChanged(w, 100);
        sw.getWebViewClient().onPageFinished(w, sw.getLastLoadedUrl());
        Host.settle();
        assertEquals("javascript:hideBottom();", sw.getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.xxbj2).getVisibility());
    }

    @Test
    public void signInPageOpensWithTheSession() throws Exception {
        webPage(menu(start(true), "签到"), R.id.llq1, "/?plugins/sign.html");
    }

    @Test
    public void taskPageOpensWithTheSession() throws Exception {
        webPage(menu(start(true), "任务"), R.id.llqrw, "/?plugins/task.html");
    }

    @Test
    public void cardPageOpensWithTheSession() throws Exception {
        Activity a = menu(start(true), "买定离手");
        assertEquals(forum.base + "/index/card_new_index", shadowOf((WebView) a.findViewById(R.id.llq1)).getLastLoadedUrl());
        // The card page is checked only for its URL and its session, not for the callbacks after
        // loading.
        assertTrue(http(forum.base + "/index/card_new_index", CookieManager.getInstance().getCookie(forum.base), null).contains("alice，当前金币：0"));
    }

    @Test
    public void webPagesOfTheMenuNeedALogin() throws Exception {
        index ix = start(false);
        for (String e : new String[]{"签到", "买定离手", "任务"}) {
            // While logged out, each entry starts no screen and shows the login-failure toast.
            assertNull(menu(ix, e));
            assertEquals("Failure NO 未登录 ！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void rankingsPutTheLeaderOnThePodium() throws Exception {
        String[] names = {"bob", "carol", "dave"};
        // Gold 50/10/20 and threads 1/3/2 give a different order on each tab: by gold bob, dave,
        // carol; by threads carol, dave, bob. alice ends both lists with 0.
        int[] gold = {50, 10, 20}, threads = {1, 3, 2};
        for (int i = 0; i < names.length; i++) {
            forum.User u = forum.addUser(names[i], i + "@qq.com", "p");
            eco.gold(u, gold[i], "测试");
            for (int t = 0; t < threads[i]; t++) forum.addThread(u, 1, names[i] + t, "正文", "");
        }
        index ix = start(false);
        Host.click(ix.getWindow().getDecorView(), "发现");
        Host.click(index.ymgl[2], "排行榜");
        paixingbang p = (paixingbang) Host.next();
        ViewGroup pages = p.findViewById(R.id.hdct1);
        // hdct1 holds one page per ranking: child 0 ranks by gold, child 1 by thread count.
        assertEquals(Arrays.asList("bob", "50", "dave", "20", "carol", "10", "alice", "0"), texts(pages.getChildAt(0)));
        assertEquals(Arrays.asList("carol", "3", "dave", "2", "bob", "1", "alice", "0"), texts(pages.getChildAt(1)));
        // Tapping a name stores it in index.user and opens .chakanziliao.
        Host.click(pages.getChildAt(0), "bob");
        assertEquals("bob", index.user);
        assertEquals(".chakanziliao", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName());
    }

    /** Names and numbers shown (avatar URLs and empty signatures left out). */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        for (String s : Host.texts(v)) if (!s.startsWith("http")) l.add(s);
        return l;
    }

    ssuo search() throws Exception {
        forum.User bob = forum.addUser("bob", "2@qq.com", "p");
        // Hello world is added before Other. In searchFindsUsersAndThreads nothing is posted
        // earlier, so Hello world gets tid 1.
        forum.addThread(bob, 1, "Hello world", "正文", "");
        forum.addThread(bob, 1, "Other", "正文", "");
        index ix = start(false);
        Host.click(index.ymgl[0], "搜索");
        return (ssuo) Host.next();
    }

    @Test
    public void searchFindsUsersAndThreads() throws Exception {
        ssuo s = search();
        // Before any search, xxbj3 already lists threads, Other among them.
        assertTrue(text(s.findViewById(R.id.xxbj3)).contains("Other"));
        ((EditText) s.findViewById(R.id.bjk1)).setText("o");
        // "o" matches the user bob and both titles; Other matches only if case is ignored. Threads
        // come newest first.
        Host.click(s.getWindow().getDecorView(), "搜索");
        assertEquals(Arrays.asList("bob"), Host.texts(s.findViewById(R.id.v7lb2)));
        assertEquals(Arrays.asList("Other", "Hello world"), Host.texts(s.findViewById(R.id.v7lb3)));
        Host.click(s.findViewById(R.id.v7lb3), "Hello world");
        assertEquals(1, index.tid);
    }

    @Test
    public void searchSendsTheWholeKeyword() throws Exception {
        forum.addThread(me, 1, "C# 入门", "正文", "");
        forum.addThread(me, 1, "C++ 入门", "正文", "");
        ssuo s = search();
        ((EditText) s.findViewById(R.id.bjk1)).setText("C# 入门");
        Host.click(s.getWindow().getDecorView(), "搜索");
        assertEquals(Arrays.asList(), Host.texts(s.findViewById(R.id.v7lb2)));
        assertEquals(Arrays.asList("C# 入门"), Host.texts(s.findViewById(R.id.v7lb3)));
    }

    @Test
    public void searchWithoutHitsSaysSo() throws Exception {
        ssuo s = search();
        ((EditText) s.findViewById(R.id.bjk1)).setText("zzz");
        Host.click(s.getWindow().getDecorView(), "搜索");
        // With no hits, a toast says so and the thread list stays empty.
        assertEquals("没有搜索到相关内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Host.texts(s.findViewById(R.id.v7lb3)).size());
    }

    @Test
    public void goldLogListsEveryChange() throws Exception {
        // The changes are +20 and then -5. The dialog lists the newest first, so the -5 reason and
        // line come before the +20 ones.
        eco.gold(me, 20, "活动奖励");
        eco.gold(me, -5, "购买主题");
        index ix = start(true);
        View m = meTab(ix);
        Host.click(m.findViewById(R.id.wb9));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("金币流水", shadowOf(d).getTitle().toString());
        List<String> rows = Host.texts(root(d));
        // Six texts in all, with the two changes at positions 1 to 4, each as a reason line
        // followed by an amount line.
        assertEquals(rows.toString(), 6, rows.size());
        assertEquals("原因:购买主题", rows.get(1));
        assertTrue(rows.get(2), rows.get(2).startsWith("金币:-5  积分:0  时间:20"));
        assertEquals("原因:活动奖励", rows.get(3));
        // Amounts carry their sign, +20 or -5, and 积分 stays 0.
        assertTrue(rows.get(4).startsWith("金币:+20  积分:0  时间:"));
    }

    /** Recharges a card key and returns the message the snackbar shows. */
    static String recharge(index ix, View m, String key) {
        Host.click(m, "充值");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Types the key into the first EditText found in the dialog, then taps the positive
        // button.
        find(root(d)).setText(key);
        Host.click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        List<String> t = Host.texts(ix.findViewById(android.R.id.content));
        // The snackbar's message is the text just before its last OK action label among the
        // content view's texts.
        return t.get(t.lastIndexOf("OK") - 1);
    }

    static EditText find(View v) {
        // Depth-first search of the view tree; returns the first EditText met, or null when there
        // is none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = find(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void cardKeyCreditsGoldOnceAndUnknownKeysAreRefused() throws Exception {
        // One key worth 50 gold. Using K-123 a second time and using an unknown key both get the
        // same refusal and leave gold at 50.
        eco.card("K-123", 50);
        index ix = start(true);
        View m = meTab(ix);
        assertEquals("充值成功，获得50金币", recharge(ix, m, "K-123"));
        assertEquals(50, me.gold);
        assertEquals("卡密错误或已被使用", recharge(ix, m, "K-123"));
        assertEquals("卡密错误或已被使用", recharge(ix, m, "K-999"));
        assertEquals(50, me.gold);
    }

    @Test
    public void inviteShowsTheLinkAndItsCounts() throws Exception {
        View m = meTab(start(true));
        // The invite link carries the inviter's uid: /?spread/<uid>.html.
        String link = forum.base + "/?spread/" + me.uid + ".html";
        // Two plain visits count as two link visits. An email code request and then a registration
        // with spread=uid count as one successful invite.
        http(link, null, null);
        http(link, null, null);
        http(forum.base + "/?user/getaddemailcode.html", null, "email=2002%40qq.com");
        // forum.lastCode gives the code just issued to that address, so the registration passes
        // its code check.
        http(forum.base + "/?user/add.html", null, "spread=" + me.uid + "&email=2002%40qq.com&user=bob&pass1=x&pass2=x&codec=" + forum.lastCode("2002@qq.com"));
        Host.click(m, "推广赚钱");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("邀请成功:1\n链接访问:2\n\n每引导一个IP注册，您可以获得:0金币", shadowOf(d).getMessage().toString());
        Host.click(root(d), "复制链接");
        ClipboardManager cb = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制链接 puts the invite link on the clipboard and shows a toast.
        assertEquals(link, cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请链接复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangeListShowsTheSettingsAndARowPostsItsForm() throws Exception {
        List<String> got = new ArrayList<>();
        // Records the parameters posted to /x/qb and replies 已提交, which the app must show as a
        // toast.
        forum.on("/x/qb", r -> { got.add(r.p.toString()); return "已提交"; });
        eco.exchange("提现到支付宝", "支付宝", "/x/zfb", "1", "a", "", "支付宝账号", "", "");
        // The markup in this title must show as plain 兑换Q币 in the list, where it comes before the
        // setting made first. 7 and k1 must be posted back with the form.
        eco.exchange("<b>兑换Q币</b>", "Q币", "/x/qb", "7", "k1", "", "QQ号", "数量", "");
        View m = meTab(start(true));
        Host.click(m, "兑换与提现");
        View list = root(Host.dialog());
        assertEquals(Arrays.asList("兑换与提现", "取消", "兑换Q币", "提现到支付宝"), Host.texts(list));
        Host.click(list, "兑换Q币");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Q币", shadowOf(d).getTitle().toString());
        EditText qq = find(root(d));
        assertEquals("QQ号", qq.getHint().toString());
        qq.setText("12345");
        Host.click(root(d), "兑换");
        // The form posts goId, key and the three fields bjk1 to bjk3; fields left blank are sent
        // empty.
        assertEquals(Arrays.asList("{goId=7, key=k1, bjk1=12345, bjk2=, bjk3=}"), got);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void presetAndOwnBackgroundsAreSetOnTheForum() throws Exception {
        index ix = start(true);
        View m = meTab(ix);
        Host.click(m.findViewById(R.id.xdbj2));
        Dialog sheet = Host.dialog();
        ViewGroup grid = sheet.findViewById(R.id.wgst1);
        // Three preset backgrounds. Tapping the first sets me.bg to one of the preset image paths
        // and shows a success message.
        assertEquals(3, grid.getChildCount());
        Host.click(grid.getChildAt(0).findViewById(R.id.tx1));
        assertTrue(me.bg, me.bg.matches("Plugin/nd_user_img/img/[123]\\.png"));
        assertTrue(text(ix.getWindow().getDecorView()).contains("背景更换成功"));

        Host.click(m.findViewById(R.id.xdbj2));
        Host.click(root(Host.dialog()), "上传自定义背景图");
        // Choosing a custom background asks for a file with ACTION_GET_CONTENT and waits for the
        // result.
        Intent pick = shadowOf(ix).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg.png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0};
        // Writes a small file and hands it back as the picked result, for the app to upload.
        Files.write(img.toPath(), png);
        shadowOf(ix).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // The upload runs on worker threads, so this settles up to 20 times until the success text
        // appears.
        for (int i = 0; i < 20 && !text(ix.getWindow().getDecorView()).contains("背景上传成功"); i++) Host.settle();
        assertTrue(text(ix.getWindow().getDecorView()).contains("背景上传成功"));
        assertTrue(me.bg, me.bg.startsWith(forum.base + "/upload/style/"));
        // The stored image under /upload/style/ must match the written bytes exactly.
        assertArrayEquals(png, new URL(me.bg).openStream().readAllBytes());
    }

    @Test
    public void meTabEntriesNeedALogin() throws Exception {
        View m = meTab(start(false));
        for (String e : new String[]{"充值", "推广赚钱", "兑换与提现"}) {
            Host.click(m, e);
            assertEquals("Failure NO 未登录 ！", ShadowToast.getTextOfLatestToast());
        }
        // None of the three entries leaves a dialog showing while logged out.
        assertNull(Host.dialog());
    }
}
