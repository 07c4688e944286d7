/*
 * Robolectric tests that drive the app's posting, editing and moderation screens against a local
 * forum server object, then check what that server stored. setUp builds a fresh server, clears
 * static fields on the screen classes and adds two users. Each test logs in through the launcher
 * before opening screens, and tearDown stops the server after each test. Screens and dialogs are
 * driven by clicking visible labels. Photo and video picks are answered by handing a result back
 * to the screen that asked for one. Checks read the server's threads, posts, chats and sessions
 * directly, or the latest toast.
 */
package com.galvivio;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static com.galvivio.Host.write;
import static org.robolectric.Shadows.shadowOf;

/** Posting a thread (native and web form), editing and deleting my thread, moderating threads. */
@RunWith(Host.Runner.class)
public class PostingTest {

    /**
     * A fresh server per test; tests read and change its threads, posts, chats and sessions
     * directly, both to set up cases and to see what the app sent.
     */
    forum.Server forum;
    forum.User alice, bob;

    @Before
    public void setUp() {
        forum = Host.forum();
        // Points the app at this test's server so every request made by the screens reaches it.
        main.url = forum.base;
        // Static fields live as long as their class does, so values from an earlier test could
        // carry over; for example, release.forum is set to "1" by one test and must be null for
        // the test that expects a missing board to be refused.
        main.AdQd = null;
        main.sfdl = null;
        release.forum = null;
        release.forumname = "选择分类";
        release.at = "";
        bdbj.forum = null;
        alice = forum.addUser("alice", "1001@qq.com", "pa");
        bob = forum.addUser("bob", "1002@qq.com", "pb");
        // Grants storage write permission on the application's shadow so the app's permission
        // checks for it pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    /** Logs in at start-up as the app does with saved credentials; the group is what the Me tab saves from the user data. */
    void login(forum.User u) throws Exception {
        // Saved credentials and the user's group id, as decimal text, are written before the
        // launcher starts so that start-up logs in with them.
        write("user.txt", u.name);
        write("pass.txt", u.pass);
        write("wdgid.txt", "" + u.gid);
        Host.start(main.class);
        // setUp cleared main.sfdl to null, so "s" here can only have come from this start-up.
        assertEquals("s", main.sfdl);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Clears earlier toasts so that toast() reports only what happens after login.
        ShadowToast.reset();
    }

    /**
     * Newest toast text since the last reset, or null if none was shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Goes back to a screen after the one it opened has closed, as Android does. */
    static void back(ActivityController<?> c) {
        // Runs the lifecycle a stopped activity goes through when it comes back to the front, so
        // whatever the screen does on returning happens before the test checks it.
        c.pause().stop().restart().start().resume();
        Host.settle();
    }

    /** Returns a picked photo the way tp.xz.SelectedPhotoActivity does. */
    static void pick(Activity a, String name) throws Exception {
        // Peeks rather than takes, so the request stays queued until its result has been
        // delivered.
        Intent asked = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(tp.xz.SelectedPhotoActivity.class.getName(), asked.getComponent().getClassName());
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            // A real 8×8 PNG, so the upload carries a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // The picked paths go back as a string list under "extra_data", for the request the screen
        // actually made.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_data", paths));
        // Takes the answered request off the queue, so that the next pick peeks the new one.
        shadowOf(a).getNextStartedActivityForResult();
        // the upload runs on the HTTP library's own thread: wait until the screen hides its progress
        for (long end = System.currentTimeMillis() + 20000; a.findViewById(R.id.xxbj14).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; ) Host.settle();
        // Fails here if the 20 seconds ran out with the progress still showing.
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.xxbj14).getVisibility());
    }

    static void menu(String item) {
        // Uses the first ListView found depth-first in the current dialog.
        ListView l = find(Host.dialog().getWindow().getDecorView(), ListView.class);
        // Matches an item by equality with the label and clicks it with a null view, using its
        // position as both position and id.
        for (int i = 0; i < l.getCount(); i++)
            if (item.equals(l.getItemAtPosition(i))) { l.performItemClick(null, i, i); Host.settle(); return; }
        throw new AssertionError("no menu item " + item);
    }

    /**
     * Depth-first search that returns v itself when it matches, the first match among its
     * descendants otherwise, or null.
     */
    static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    forum.Topic only() {
        // Fails unless exactly one thread exists, so callers get the only one.
        assertEquals(1, forum.threads.size());
        return forum.threads.get(0);
    }

    @Test
    public void postWithBoardImagesAndMention() throws Exception {
        // Mutual follows between alice and bob, set before login; the list opened from tx11 is
        // then expected to offer bob.
        alice.follows.add(bob.uid);
        bob.follows.add(alice.uid);
        login(alice);
        ActivityController<release> c = Robolectric.buildActivity(release.class).setup();
        release r = c.get();
        Host.settle();

        Host.click(r.getWindow().getDecorView(), "发布板块");
        Activity boards = Host.next();
        Host.click(boards.getWindow().getDecorView(), "资源分享");
        // Picking a board finishes the board screen; back(c) then resumes the posting screen so it
        // can show the choice in wb10.
        assertTrue(boards.isFinishing());
        back(c);
        assertEquals("资源分享", ((TextView) r.findViewById(R.id.wb10)).getText().toString());

        // The picker is first reached with tx9 then tx26; the second picture needs only tx26.
        Host.click(r.findViewById(R.id.tx9));
        Host.click(r.findViewById(R.id.tx26));
        pick(r, "a.png");
        Host.click(r.findViewById(R.id.tx26));
        pick(r, "b.png");

        Host.click(r.findViewById(R.id.tx11));
        Activity people = Host.next();
        Host.click(people.getWindow().getDecorView(), "bob");
        assertTrue(people.isFinishing());
        back(c);

        type(r, R.id.bjk1, "第一帖");
        type(r, R.id.bjk2, "你好\n世界 & 朋友");
        Host.click(r.getWindow().getDecorView(), "发布");
        Host.settle();

        forum.Topic t = only();
        assertTrue(r.isFinishing());
        assertEquals("第一帖", t.title);
        // The board named 资源分享 is stored as board id 2.
        assertEquals(2, t.fid);
        assertEquals(alice.uid, t.uid);
        // Uploaded image URLs are stored comma-separated; two picks must give two URLs under the
        // server's /upload/ path.
        String[] img = t.img.split(",");
        assertEquals(2, img.length);
        for (String i : img) assertTrue(i, i.startsWith(forum.base + "/upload/"));
        String body = forum.posts(t.tid).get(0).content;
        // Line breaks become <br>, the ampersand is sent as it is, and the mention of bob follows
        // as an anchor after a further <br>.
        assertTrue(body, body.startsWith("你好<br>世界 & 朋友<br><a href='' onclick=\"at($(this).text()) \">@bob</a>"));
        assertTrue(body, body.contains("<img src=\"" + img[1] + "\">"));
        assertEquals(0, t.hide);
        assertEquals(0, t.gold);
        // The first uploaded image must also be served back with status 200.
        HttpURLConnection get = (HttpURLConnection) new URL(img[0]).openConnection();
        assertEquals(200, get.getResponseCode());
    }

    @Test
    public void hiddenAndPaidSwitchesAreStored() throws Exception {
        login(alice);
        // Presets board 1, so no board screen is needed.
        release.forum = "1";
        release r = Host.start(release.class);
        type(r, R.id.bjk1, "付费帖");
        type(r, R.id.bjk2, "内容");
        Host.click(r.getWindow().getDecorView(), "回复可见");
        Host.click(r.getWindow().getDecorView(), "帖子付费");
        // The price dialog reuses the id bjk1; 5 typed there becomes the stored gold, and the 回复可见
        // switch becomes hide 1.
        Dialog price = Host.dialog();
        ((EditText) price.findViewById(R.id.bjk1)).setText("5");
        Host.click(price.getWindow().getDecorView(), "设置");
        Host.click(r.getWindow().getDecorView(), "发布");
        Host.settle();
        forum.Topic t = only();
        assertEquals(1, t.hide);
        assertEquals(5, t.gold);
    }

    @Test
    public void missingTitleContentOrBoardIsRefused() throws Exception {
        login(alice);
        release r = Host.start(release.class);
        type(r, R.id.bjk1, "标题");
        // With the content empty, the content check answers first; once content is typed, the
        // board check answers, because setUp left release.forum null.
        Host.click(r.getWindow().getDecorView(), "发布");
        assertEquals("标题与内容不能为空噢", toast());
        type(r, R.id.bjk2, "内容");
        Host.click(r.getWindow().getDecorView(), "发布");
        Host.settle();
        assertEquals("请选择发布板块", toast());
        assertTrue(forum.threads.isEmpty());
        assertFalse(r.isFinishing());
    }

    @Test
    public void webFormLoadsWithTheSessionAndItsSubmitCountsAsDone() throws Exception {
        login(alice);
        webfatie w = Host.start(webfatie.class);
        WebView v = w.findViewById(R.id.llq1);
        // The web form is the forum's post.html page.
        assertEquals(forum.base + "/?post.html", shadowOf(v).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(forum.base);
        // The session cookie must be in WebView's cookie store for the forum, and the requests
        // below reuse it.
        assertTrue(cookie, cookie.contains("HYBBS_HEX="));

        // the page does what a person's submit in the WebView does: the form posts with the session cookie
        HttpURLConnection c = (HttpURLConnection) new URL(forum.base + "/?post.html").openConnection();
        c.setRequestProperty("Cookie", cookie);
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("name=\"title\""));
        c = (HttpURLConnection) new URL(forum.base + "/?post.html").openConnection();
        c.setRequestProperty("Cookie", cookie);
        c.setDoOutput(true);
        // Posts the form as a browser would: URL-encoded title, board 1 and the content.
        c.getOutputStream().write(("title=" + URLEncoder.encode("网页帖", "UTF-8") + "&forum=1&content=hi").getBytes(StandardCharsets.UTF_8));
        String page = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        forum.Topic t = only();
        assertEquals("网页帖", t.title);
        assertEquals(alice.uid, t.uid);
        String next = forum.base + "/?t/" + t.tid + ".html";
        // The reply must redirect, through url=, to the new thread's page.
        assertTrue(page, page.contains("url=" + next));

        // Offering that redirect to the screen's WebViewClient is how the screen learns that the
        // post went through; it toasts 编辑成功 and closes.
        shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v, next);
        assertEquals("编辑成功", toast());
        assertTrue(w.isFinishing());
    }

    tzxq open(forum.Topic t) {
        // The thread page takes its thread id from the static index.tid, so it is set before
        // starting it.
        index.tid = t.tid;
        return Host.start(tzxq.class);
    }

    /** The author's way to the edit screen: the thread page's manage icon, then 编辑帖子. */
    bdbj edit(forum.Topic t) {
        Host.click(open(t).findViewById(R.id.tx13));
        Host.click(Host.dialog().getWindow().getDecorView(), "编辑帖子");
        return (bdbj) Host.next();
    }

    @Test
    public void editMyThreadPrefilledAndStored() throws Exception {
        forum.Topic t = forum.addThread(alice, 2, "旧标题", "旧内容", "");
        // hide 1 is set so the edit screen's kg2 switch must come up checked.
        t.hide = 1;
        login(alice);
        tzxq page = open(t);
        // The author sees the manage icon.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tx13).getVisibility());
        Host.click(page.findViewById(R.id.tx13));
        Host.click(Host.dialog().getWindow().getDecorView(), "编辑帖子");
        bdbj e = (bdbj) Host.next();
        assertEquals("旧标题", ((EditText) e.findViewById(R.id.bjk1)).getText().toString());
        assertEquals("旧内容", ((EditText) e.findViewById(R.id.bjk2)).getText().toString());
        assertTrue(((CompoundButton) e.findViewById(R.id.kg2)).isChecked());
        type(e, R.id.bjk1, "新标题");
        type(e, R.id.bjk2, "新内容");
        Host.click(e.getWindow().getDecorView(), "修改");
        Host.settle();
        assertTrue(e.isFinishing());
        assertEquals("新标题", t.title);
        // Editing keeps the board and the hidden flag as they were.
        assertEquals(2, t.fid);
        assertEquals(1, t.hide);
        assertEquals("新内容", forum.posts(t.tid).get(0).content);
    }

    @Test
    public void deleteMyThreadButNotWhenLocked() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "要删的", "内容", "");
        forum.Topic locked = forum.addThread(alice, 1, "锁定的", "内容", "");
        // state 1 marks the thread as locked.
        locked.state = 1;
        login(alice);
        tzxq page = open(t);
        Host.click(page.findViewById(R.id.tx13));
        Host.click(Host.dialog().getWindow().getDecorView(), "删除帖子");
        assertEquals("删除成功", toast());
        assertFalse(forum.threads.contains(t));
        assertTrue(forum.posts(t.tid).isEmpty());

        page = open(locked);
        // A locked thread shows the lock notice in wb8, and its manage icon only toasts a refusal,
        // so it cannot be deleted.
        assertEquals("已锁定，禁止评论", ((TextView) page.findViewById(R.id.wb8)).getText().toString());
        Host.click(page.findViewById(R.id.tx13));
        assertEquals("已锁定，禁止编辑", toast());
        assertTrue(forum.threads.contains(locked));
    }

    @Test
    public void adminLocksPinsAndDeletesWithReason() throws Exception {
        forum.Topic t = forum.addThread(bob, 1, "bob的帖子", "内容", "");
        // The group is changed before login, so the start-up that follows already sees it.
        forum.setGroup("alice", 1);
        login(alice);
        tzxq page = open(t);

        Host.click(page.findViewById(R.id.tx13));
        menu("锁定帖子");
        Host.click(Host.dialog().getWindow().getDecorView(), "取消锁定");
        // state 1 is the same locked value the delete test sets by hand.
        assertEquals(1, t.state);

        Host.click(page.findViewById(R.id.tx13));
        menu("全站顶置");
        Host.click(Host.dialog().getWindow().getDecorView(), "全站顶置");
        assertTrue(t.pinned);
        // Pinning site-wide stores pinned with top 2.
        assertEquals(2, t.top);

        Host.click(page.findViewById(R.id.tx13));
        menu("印章设置");
        // The stamp menu opens a second list, from which 精华 gives stamp 1 and featured.
        menu("精华");
        Host.click(Host.dialog().getWindow().getDecorView(), "确定操作");
        assertEquals(1, t.stamp);
        assertTrue(t.featured);

        Host.click(page.findViewById(R.id.tx13));
        menu("删除帖子");
        Dialog d = Host.dialog();
        ((EditText) d.findViewById(R.id.bjk1)).setText("广告");
        Host.click(d.getWindow().getDecorView(), "确定删除");
        assertEquals("删除成功", toast());
        assertTrue(forum.threads.isEmpty());
        // The newest chat is the notice to the thread's author, with the reason and a link to the
        // deleted thread.
        forum.Chat notice = forum.chats.get(forum.chats.size() - 1);
        assertEquals(bob.uid, notice.to);
        assertTrue(notice.content, notice.content.contains("理由：广告") && notice.content.contains(forum.base + "/?t/" + t.tid + ".html"));
    }

    @Test
    public void memberCannotModerateFromTheRowMenu() throws Exception {
        forum.Topic t = forum.addThread(bob, 1, "bob的帖子", "内容", "");
        login(alice);
        // A member who is not the author gets no manage icon on the thread page.
        assertNotEquals(View.VISIBLE, open(t).findViewById(R.id.tx13).getVisibility());
        write("lsgg", forum.ggnr); // a reader who has closed the forum's announcement
        Host.start(index.class);
        // The row menu is reached from the first row card of the index's first sub-page.
        View card = MainScreenTest.subPage(0).findViewById(R.id.v7lb1).findViewById(R.id.list_v);
        Host.click(card.findViewById(R.id.tx9));
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "锁定帖子");
        Host.click(Host.dialog().getWindow().getDecorView(), "取消锁定");
        // Both actions reach the server and are refused; the checks below confirm nothing changed.
        assertEquals("你没有权限进行该操作", toast());
        Host.click(card.findViewById(R.id.tx9));
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除帖子");
        Host.click(Host.dialog().getWindow().getDecorView(), "确定删除");
        assertEquals("你没有权限删除该主题", toast());
        assertEquals(0, t.state);
        assertTrue(forum.threads.contains(t));
    }

    @Test
    public void failedVideoUploadInsertsNoVideo() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "标题", "内容", "");
        login(alice);
        bdbj e = edit(t);
        Host.click(e.findViewById(R.id.tx10));
        Host.click(Host.dialog().getWindow().getDecorView(), "选择上传视频");
        Intent asked = shadowOf(e).peekNextStartedActivityForResult().intent;
        // A zero-byte file is given as the picked video, so the upload fails.
        File empty = new File(e.getCacheDir(), "v.mp4");
        empty.createNewFile();
        shadowOf(e).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(empty)));
        Host.settle();
        Host.click(Host.dialog().getWindow().getDecorView(), "确定插入");
        assertEquals("上传视频失败", toast());
        Host.click(e.getWindow().getDecorView(), "修改");
        Host.settle();
        // After saving, the content is unchanged, so no video was inserted.
        assertEquals("内容", forum.posts(t.tid).get(0).content);
        assertEquals("标题", t.title);
    }

    @Test
    public void editKeepsAnEmoticonTagWithNoPicture() throws Exception {
        // #[nosuch]# is an emoticon tag with no picture; the editor must show it exactly as
        // stored.
        forum.Topic t = forum.addThread(alice, 1, "标题", "你好#[nosuch]#", "");
        login(alice);
        bdbj e = edit(t);
        assertEquals("你好#[nosuch]#", ((EditText) e.findViewById(R.id.bjk2)).getText().toString());
    }

    /** The server refuses an image (the session ran out): the screen says so and its picker can be used again. */
    @Test
    public void failedImageUploadFreesThePicker() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "标题", "内容", "");
        login(alice);
        release r = Host.start(release.class);
        bdbj e = edit(t);
        // Clearing the server's sessions makes it refuse uploads, on both the new post screen and
        // the edit screen.
        forum.sessions.clear();
        for (Activity a : new Activity[] {r, e}) {
            Host.click(a.findViewById(R.id.tx9));
            Host.click(a.findViewById(R.id.tx26));
            pick(a, "a.png");
            assertEquals("请登录", toast());
            // A second tap must open the picker again, which shows the failed upload did not leave
            // it blocked.
            Host.click(a.findViewById(R.id.tx26));
            assertEquals(tp.xz.SelectedPhotoActivity.class.getName(), shadowOf(a).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        }
    }

    /**
     * Opens the video picker through tx10 and the dialog item, then answers it with u as the
     * result's data.
     */
    static void video(Activity a, Uri u) {
        Host.click(a.findViewById(R.id.tx10));
        Host.click(Host.dialog().getWindow().getDecorView(), "选择上传视频");
        Intent asked = shadowOf(a).peekNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(u));
        shadowOf(a).getNextStartedActivityForResult();
        Host.settle();
    }

    /** A video picked from Downloads (its id carries the path), then one from an app that gives no file path. */
    @Test
    public void videoFromDownloadsOrWithoutAFilePath() throws Exception {
        // Registers a provider under the downloads documents authority, with the documents
        // provider filter, so that URIs built for it resolve as document URIs.
        ProviderInfo p = new ProviderInfo();
        p.authority = "com.android.providers.downloads.documents";
        p.packageName = "com.android.providers.downloads";
        p.name = "DownloadStorageProvider";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(p);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForProvider(new ComponentName(p.packageName, p.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        login(alice);
        release r = Host.start(release.class);
        File v = new File(r.getCacheDir(), "v.mp4");
        Files.write(v.toPath(), new byte[] {1});
        // Document ids of the form raw: plus a path carry the file path itself.
        video(r, DocumentsContract.buildDocumentUri(p.authority, "raw:" + v.getPath()));
        View info = Host.dialog().getWindow().getDecorView();
        // The info dialog must show the path recovered from the id.
        assertTrue(Host.texts(info).toString(), Host.texts(info).toString().contains("文件路径:" + v.getPath()));
        Host.click(info, "取消");
        // A content URI from a provider that gives no file path must be refused with a toast.
        video(r, Uri.parse("content://com.example.cloud/video/1"));
        assertEquals("非正确视频路径", toast());
    }
}
