/*
 * Covers the toolbox gongjuxiang, the site packer bazhan, the app lists with their detail screen
 * and download, the file manager, the built-in browser llq and the WebViewActivity web version.
 * Each runs against a forum server plus a Tools object that registers tools and apps on it. Three
 * folders in external storage, SRC, LLQ and DL, are emptied before and after every test, so a
 * leftover file cannot satisfy another test's check. loggedIn starts main with saved credentials
 * and then empties the started-activity queue, so started() sees only what the test itself caused.
 * Downloads finish off the main thread, so until waits with real sleeps as well as looper time.
 */
package com.galvivio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import forum.Tools;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Toolbox, app lists, app detail and download, file manager, built-in browser, web version. */
@RunWith(Host.Runner.class)
public class ToolsTest {
    /**
     * SRC and LLQ sit under 示例论坛 and DL under 芥末社区. tearDown also removes both parent folders once
     * they are empty.
     */
    static final String SRC = "/storage/emulated/0/示例论坛/网站源码", LLQ = "/storage/emulated/0/示例论坛/Download", DL = "/storage/emulated/0/芥末社区/Download";

    forum.Server forum;
    Tools tools;
    forum.User u;

    @Before
    public void setUp() throws Exception {
        forum = Host.forum();
        tools = Tools.of(forum);
        u = forum.addUser("张三", "12345@qq.com", "pw123");
        main.url = forum.base;
        main.sfdl = null;
        main.AdQd = null;
        index.url = null;
        new i.runlibrary.app.wl(null).hq("del cookie");
        // assertSessionCookie reads CookieManager, so a cookie left from another test could pass
        // that check without the app having set one.
        CookieManager.getInstance().removeAllCookies(null);
        for (String d : new String[]{SRC, LLQ, DL}) rm(new File(d));
        Host.write("lsgg", forum.ggnr); // a reader who has closed the forum's announcement
    }

    @After
    public void tearDown() {
        forum.stop();
        for (String d : new String[]{SRC, LLQ, DL}) rm(new File(d));
        new File(SRC).getParentFile().delete();
        new File(DL).getParentFile().delete();
    }

    /**
     * Deletes depth-first. listFiles returns null for a plain file or a missing path, which ends
     * the recursion.
     */
    static void rm(File f) {
        File[] l = f.listFiles();
        if (l != null) for (File c : l) rm(c);
        f.delete();
    }

    /** Lets time pass (animations, the downloader's thread) until the condition holds. */
    static void until(BooleanSupplier c) {
        // Runs at most 300 rounds of 50 ms looper time plus 30 ms of real sleep, about 9 s of real
        // waiting, then returns without failing. Callers assert afterwards, so a timeout shows up
        // as a failed assertion.
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives time to work that the main looper does not drive. An interrupt
            // ends the wait early.
            try { Thread.sleep(30); } catch (InterruptedException e) { return; }
        }
        Host.settle();
    }

    static View root(Activity a) { return a.getWindow().getDecorView(); }

    static View root(android.app.Dialog d) { return d.getWindow().getDecorView(); }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the app with saved credentials: it logs in and opens index. */
    index loggedIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File fd = RuntimeEnvironment.getApplication().getFilesDir();
        Files.write(new File(fd, "user.txt").toPath(), "张三".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(fd, "pass.txt").toPath(), "pw123".getBytes(StandardCharsets.UTF_8));
        Host.start(main.class);
        assertEquals("s", main.sfdl);
        // The cast assumes main's next started activity is index, which the sfdl check just above
        // supports.
        index ix = (index) Host.next();
        // Empties the queue so that started() later returns only intents from the test's own
        // actions.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return ix;
    }

    /** The HYBBS_HEX cookie the app gave the WebViews must be this user's session at the stand-in. */
    void assertSessionCookie(String url) {
        String c = CookieManager.getInstance().getCookie(url);
        assertNotNull(c);
        assertTrue(c, c.startsWith("HYBBS_HEX="));
        // The cookie text after the 10 characters of HYBBS_HEX= must be a session the server maps
        // to this user's uid.
        assertEquals(Integer.valueOf(u.uid), forum.sessions.get(c.substring(10)));
    }

    static byte[] get(String url, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        // Returns the whole body. For an error status, HttpURLConnection throws from
        // getInputStream instead.
        return c.getInputStream().readAllBytes();
    }

    static View find(View v, String text) {
        // Needs an exact text match, searches depth-first and stops at the first hit. It returns
        // the TextView itself, not a row.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void toolboxListsTheForumsToolsAndOpensOneWithTheSession() throws Exception {
        tools.tool("翻译", "在线翻译", forum.base + "/?plugins/fy.html", "#3F51B5");
        // Both tools are registered before loggedIn, so the toolbox finds them when it opens.
        tools.tool("计算器", "科学计算", "https://calc.example/", "#E91E63");
        index ix = loggedIn();
        Activity g = toolsEntry(ix, "工具箱");
        assertTrue(g instanceof gongjuxiang);
        List<String> t = Host.texts(root(g));
        // 计算器 was registered second, yet it must come before 翻译 in the list.
        assertTrue(t.toString(), t.indexOf("计算器") >= 0 && t.indexOf("计算器") < t.indexOf("翻译"));
        assertTrue(t.contains("在线翻译") && t.contains("科学计算"));
        View card = find(root(g), "翻译");
        while (!(card instanceof CardView)) card = (View) card.getParent();
        assertEquals(0xFF3F51B5, ((android.graphics.drawable.GradientDrawable) card.getBackground()).getColor().getDefaultColor());

        Host.click(root(g), "翻译");
        Activity x = Host.next();
        assertTrue(x instanceof xcx);
        // The tool URL loads in xcx's llq1 WebView, and the forum base carries this user's session
        // cookie.
        assertEquals(forum.base + "/?plugins/fy.html", shadowOf((WebView) x.findViewById(R.id.llq1)).getLastLoadedUrl());
        assertSessionCookie(forum.base);
        WebView w = x.findViewById(R.id.llq1);
        // A non-http scheme is taken over by the client (it returns true) and handed on as an
        // intent whose data is that link.
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "alipays://platformapi/startapp"));
        assertEquals("alipays://platformapi/startapp", started().getDataString());
    }

    @Test
    public void websitePackerSavesThePageSource() throws Exception {
        forum.addThread(u, 1, "欢迎来到论坛", "内容", "");
        gongjuxiang g = Host.start(gongjuxiang.class);
        Host.click(root(g), "网站源码打包");
        Activity b = Host.next();
        assertTrue(b instanceof bazhan);

        Host.click(root(b), "打包");
        assertEquals("✖ 请填写正确的URL", ShadowToast.getTextOfLatestToast());

        ((EditText) b.findViewById(R.id.bjk1)).setText(forum.base.substring(7));
        Host.click(root(b), "打包");
        // The page is saved as SRC/index.html, and the label wb2 returns to 执行.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("✔ 打包成功" + SRC));
        String page = new String(Files.readAllBytes(new File(SRC, "index.html").toPath()), StandardCharsets.UTF_8);
        assertTrue(page.contains("欢迎来到论坛"));
        assertEquals("执行", ((TextView) b.findViewById(R.id.wb2)).getText().toString());

        ((EditText) b.findViewById(R.id.bjk1)).setText(forum.base + "/nothing-here");
        // A path the server does not serve gives the encrypted-site error toast.
        Host.click(root(b), "打包");
        assertEquals("✖ 打包异常网站可能存在加密,请换一个姿势试试", ShadowToast.getTextOfLatestToast());

        // an address that already says https is packed as written
        ((EditText) b.findViewById(R.id.bjk1)).setText("https://127.0.0.1:1/");
        Host.click(root(b), "打包");
        assertEquals("https://127.0.0.1:1/", ((bazhan) b).bjknr);
    }

    /** Opens one of the tools dialog's entries (toolbox, app lists) from the main screen's tools button. */
    static Activity toolsEntry(index ix, String label) {
        // The tools dialog that 工具 opens is the one Host.dialog() returns, and the chosen entry
        // starts the next activity.
        Host.click(root(ix), "工具");
        Host.click(root(Host.dialog()), label);
        return Host.next();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void appRankingRowOpensTheAppWhichDownloadsAndOffersToOpen() throws Exception {
        // The 40000 bytes count 0 to 255 over and over, so a download that is cut short or out of
        // order fails assertArrayEquals.
        byte[] apk = new byte[40000];
        for (int k = 0; k < apk.length; k++) apk[k] = (byte) k;
        Tools.App app = tools.app("phb", "记账本", "http://store.example/app/7", "一款记账应用", apk);
        app.size = "1.5MB";
        app.version = "2.1";
        // The uid is set to the forum user's own, so the developer link tx3 can open that user's
        // profile.
        app.uid = "" + u.uid;
        index ix = loggedIn();
        Activity list = toolsEntry(ix, "应用排行");
        assertTrue(list instanceof appphb);
        assertTrue(Host.texts(root(list)).contains("1.5MB"));

        Host.click(root(list), "记账本");
        Activity a = Host.next();
        assertTrue(a instanceof yingyongxiangqing);
        assertEquals("一款记账应用", text(a, R.id.wb3));
        assertEquals("应用大小：1.5MB  版本(2.1)", text(a, R.id.wb5));
        Host.click(root(a), "下载");
        File f = new File(DL, "记账本.apk");
        // wb1 changes to 打开安装 once the file is fully written to DL.
        until(() -> "打开安装".equals(text(a, R.id.wb1)));
        assertEquals("打开安装", text(a, R.id.wb1));
        assertArrayEquals(apk, Files.readAllBytes(f.toPath()));

        Host.click(root(a), "打开安装");
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(f.getPath(), open.getData().getPath());
        // 打开安装 starts ACTION_VIEW on the saved file with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", open.getType());

        Host.click(a.findViewById(R.id.tx3));
        // tx3 sets index.user to the developer's name and opens chakanziliao.
        assertEquals("张三", index.user);
        assertEquals(chakanziliao.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void singlePlayerGamesListOnlyTheirOwnKind() throws Exception {
        // The apps are tagged phb, dj and wy. The 单机游戏 list must hold only the two dj entries.
        tools.app("phb", "记账本", "http://store.example/app/7", "一款记账应用", null);
        tools.app("dj", "象棋", "http://store.example/app/8", "单机象棋", null);
        tools.app("wy", "跑酷", "http://store.example/app/9", null, null);
        tools.app("dj", "数独", "http://store.example/app/10", null, null);
        index ix = loggedIn();
        Activity list = toolsEntry(ix, "单机游戏");
        assertTrue(list instanceof appdj);
        List<String> t = Host.texts(root(list));
        assertTrue(t.toString(), t.contains("象棋") && t.contains("数独") && !t.contains("记账本") && !t.contains("跑酷"));

        // no developer in the forum and no download link: the detail screen says so
        Host.click(root(list), "象棋");
        Activity a = Host.next();
        assertEquals("单机象棋", text(a, R.id.wb3));
        assertEquals(View.GONE, a.findViewById(R.id.xdbj9).getVisibility());
        Host.click(a.findViewById(R.id.tx3));
        assertEquals("开发者没有入驻本社区,无法查看资料", ShadowToast.getTextOfLatestToast());
        // With no link the download does nothing: the button keeps Download and no file appears in
        // DL.
        Host.click(root(a), "下载");
        assertEquals("Download", text(a, R.id.wb1));
        assertFalse(new File(DL, "象棋.apk").exists());
    }

    @Test
    public void fileManagerListsOpensAndDeletesDownloads() throws Exception {
        index ix = loggedIn();
        Host.click(root(ix), "我的");
        // Once 我的 has been chosen, index.ymgl[3] holds the 文件管理 entry. With DL empty the manager
        // shows 文件空荡荡的~.
        Host.click(index.ymgl[3], "文件管理");
        Activity w = Host.next();
        assertTrue(w instanceof wenjianguanliqi);
        assertEquals("文件空荡荡的~", ShadowToast.getTextOfLatestToast());

        File txt = new File(DL, "说明.txt"), apk = new File(DL, "游戏.apk");
        txt.getParentFile().mkdirs();
        Files.write(txt.toPath(), "0123456789".getBytes());
        // The txt's 10 bytes show as 10B followed by its modified time in yyyy-MM-dd HH:mm:ss. The
        // apk is 3 × 1024 + 5 = 3077 bytes.
        Files.write(apk.toPath(), new byte[3 * 1024 + 5]);
        Host.click(index.ymgl[3], "文件管理");
        w = Host.next();
        List<String> t = Host.texts(root(w));
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(txt.lastModified()));
        assertTrue(t.toString(), t.contains("说明.txt") && t.contains("10B " + day) && t.contains("游戏.apk"));
        View txtRow = rowOf(w, "说明.txt");
        // A .txt row gets the ic_txt icon.
        assertEquals(R.mipmap.ic_txt, shadowOf(((android.widget.ImageView) txtRow.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

        Host.click(root(w), "说明.txt");
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(txt.getPath(), open.getData().getPath());

        // tx1 in a row asks before deleting. After a deletion the list updates without reopening,
        // and the toast counts one file each time.
        Host.click(rowOf(w, "游戏.apk").findViewById(R.id.tx1));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除后无法恢复,是否继续?", shadowOf(d).getMessage().toString());
        Host.click(root(d), "删除");
        assertFalse(apk.exists());
        assertEquals("您成功删除(1)个文件", ShadowToast.getTextOfLatestToast());
        t = Host.texts(root(w));
        assertTrue(t.toString(), t.contains("说明.txt") && !t.contains("游戏.apk"));

        Host.click(rowOf(w, "说明.txt").findViewById(R.id.tx1));
        Host.click(root(ShadowAlertDialog.getLatestAlertDialog()), "删除");
        assertEquals("您成功删除(1)个文件", ShadowToast.getTextOfLatestToast());
        assertFalse(Host.texts(root(w)).contains("说明.txt"));
    }

    static View rowOf(Activity a, String name) {
        View v = find(root(a), name);
        while (v.getId() != R.id.item_list_v) v = (View) v.getParent();
        return v;
    }

    @Test
    public void browserLoadsItsUrlMenuCopiesAndReloadsOtherSchemesAsk() throws Exception {
        loggedIn();
        // index.url is static and llq reads it on start, so it is set before Host.start.
        index.url = forum.base + "/?t/1.html";
        llq b = Host.start(llq.class);
        WebView w = b.findViewById(R.id.browser_llq1);
        assertEquals(index.url, shadowOf(w).getLastLoadedUrl());
        assertSessionCookie(forum.base);
        // kp1 stays gone for a page URL, and mixed content is never allowed.
        assertEquals(View.GONE, b.findViewById(R.id.kp1).getVisibility());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, w.getSettings().getMixedContentMode());

        // The menu is driven through the shadow. 复制 copies the current URL and 刷新 reloads exactly
        // once.
        shadowOf(b).clickMenuItem(R.id.复制);
        ClipboardManager cm = (ClipboardManager) b.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(index.url, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        shadowOf(b).clickMenuItem(R.id.刷新);
        assertEquals(1, shadowOf(w).getReloadInvocations());

        // An unknown scheme asks before opening, and 打开 starts an intent for it. An http link
        // loads in the same WebView and starts nothing.
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "weixin://dl/scan");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请求打开第三方应用,是否继续?", shadowOf(d).getMessage().toString());
        Host.click(root(d), "打开");
        assertEquals("weixin://dl/scan", started().getDataString());
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, forum.base + "/?t/2.html");
        assertEquals(forum.base + "/?t/2.html", shadowOf(w).getLastLoadedUrl());
        assertNull(started());
    }

    @Test
    public void browserDownloadsGoWhereTheSettingSays() throws Exception {
        // The download test serves the body "APK", whose 3 bytes match the length passed to
        // onDownloadStart below.
        tools.app("a", null, "APK".getBytes());
        String url = forum.base + "/down/1.apk";
        index.url = forum.base + "/";
        llq b = Host.start(llq.class);
        WebView w = b.findViewById(R.id.browser_llq1);
        // By default the file goes to LLQ under the filename from Content-Disposition, and an
        // ACTION_VIEW for it starts once it is written.
        shadowOf(w).getDownloadListener().onDownloadStart(url, "ua", "attachment; filename=demo.apk", "application/vnd.android.package-archive", 3);
        File f = new File(LLQ, "demo.apk");
        // Waits until all three hold: the file exists, it has its 3 bytes, and the view intent is
        // queued.
        until(() -> f.exists() && f.length() == 3 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(f.getPath(), open.getData().getPath());

        // a link that fails says so and opens nothing
        shadowOf(w).getDownloadListener().onDownloadStart(forum.base + "/down/9.apk", "ua", "attachment; filename=gone.apk", "application/vnd.android.package-archive", 3);
        // The failure toast starts with 下载失败, and no activity is started for it.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        assertNull(started());

        // Choosing 浏览器 under 下载设置 hands later downloads to an outside app: an intent carrying the
        // URL, and no file in LLQ.
        shadowOf(b).clickMenuItem(R.id.下载设置);
        Host.click(root(ShadowAlertDialog.getLatestAlertDialog()), "浏览器");
        f.delete();
        shadowOf(w).getDownloadListener().onDownloadStart(url, "ua", "attachment; filename=demo.apk", "application/vnd.android.package-archive", 3);
        Host.settle();
        assertEquals(url, started().getDataString());
        assertFalse(f.exists());
    }

    @Test
    public void browserSavesTheImageItShows() throws Exception {
        // An avatar URL is an image, so kp1 and its 保存图片 action are shown.
        index.url = forum.avatar(u);
        llq b = Host.start(llq.class);
        assertEquals(View.VISIBLE, b.findViewById(R.id.kp1).getVisibility());
        Host.click(root(b), "保存图片");
        String msg = ShadowToast.getTextOfLatestToast();
        assertTrue(msg, msg.startsWith("下载成功" + LLQ + "/") && msg.endsWith(".png"));
        // The toast text after its 4-character 下载成功 prefix is the saved path. The file's bytes
        // must equal a fresh GET of the same URL.
        File f = new File(msg.substring(4));
        assertArrayEquals(get(index.url, null), Files.readAllBytes(f.toPath()));
        List<Intent> bc = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("file://" + f.getPath(), bc.get(bc.size() - 1).getDataString());

        // A fresh llq with an avatar URL the server cannot serve gives the failure toast.
        index.url = forum.base + "/upload/avatar/99.png";
        b = Host.start(llq.class);
        Host.click(root(b), "保存图片");
        assertEquals("下载失败,请稍候再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webVersionLoadsTheForumWithTheSessionAndDownloadsByName() throws Exception {
        tools.app("a", null, "PK-DATA".getBytes());
        loggedIn();
        // In the 我的 page, a long click on xdbj9 opens the web version.
        index.ymgl[3].findViewById(R.id.xdbj9).performLongClick();
        Activity a = Host.next();
        assertTrue(a instanceof WebViewActivity);
        WebView w = a.findViewById(R.id.llq1);
        assertEquals(forum.base, shadowOf(w).getLastLoadedUrl());
        assertSessionCookie(forum.base);
        // Fetching the base page with the WebView's cookie shows 张三 as logged in, so the cookie is
        // a working session.
        assertTrue(new String(get(forum.base + "/", CookieManager.getInstance().getCookie(forum.base)), StandardCharsets.UTF_8).contains("张三</a> 已登录"));
        Host.click(root(a), "刷新");
        assertEquals(1, shadowOf(w).getReloadInvocations());
        Host.click(root(a), "浏览器打开");
        assertEquals(forum.base, started().getDataString());

        String url = forum.base + "/down/1.apk";
        // In this dialog the saved file lands at /mnt/sdcard/ under the name typed into bjk1. The
        // finally block deletes it whatever the outcome.
        File f = new File("/mnt/sdcard/工具test.apk");
        f.delete();
        try {
            shadowOf(w).getDownloadListener().onDownloadStart(url, "ua", "", "application/octet-stream", 7);
            Host.settle();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // bjk2 comes pre-filled with the download URL, while the name field bjk1 starts empty
            // and is refused as it is.
            assertEquals(url, ((EditText) root(d).findViewById(R.id.bjk2)).getText().toString());
            Host.click(root(d), "下载");
            assertEquals("保存路径不能为空", ShadowToast.getTextOfLatestToast());

            shadowOf(w).getDownloadListener().onDownloadStart(url, "ua", "", "application/octet-stream", 7);
            Host.settle();
            d = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) root(d).findViewById(R.id.bjk1)).setText(f.getName());
            Host.click(root(d), "下载");
            until(() -> ("下载完成\n保存路径是: " + f.getName()).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("下载完成\n保存路径是: " + f.getName(), ShadowToast.getTextOfLatestToast());
            assertEquals("PK-DATA", new String(Files.readAllBytes(f.toPath())));
            // The dialog closes after a successful download.
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

            // a link that fails says so, not 下载完成
            shadowOf(w).getDownloadListener().onDownloadStart(forum.base + "/down/9.apk", "ua", "", "application/octet-stream", 7);
            Host.settle();
            ((EditText) root(ShadowAlertDialog.getLatestAlertDialog()).findViewById(R.id.bjk1)).setText("gone.apk");
            Host.click(root(ShadowAlertDialog.getLatestAlertDialog()), "下载");
            until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
            // 后退 ends the activity.
            Host.click(root(a), "后退");
            assertTrue(a.isFinishing());
        } finally {
            f.delete();
        }
    }
}
