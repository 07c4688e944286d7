/*
 * Exercises tzxq, the page for one forum thread, against a forum server. The tests set the
 * server's users, threads, posts, gold and groups directly, act through the UI, and then read
 * those fields back. setUp resets the static fields the app shares between screens (main.url,
 * main.sfdl, main.AdQd, tzxq.Videolink, tzxq.at, index.dzanyhlist) so no state leaks between
 * tests, and it adds alice and bob. open passes the thread through the static index.tid before
 * starting tzxq. login leaves the files a logged-in start-up leaves. rows, row and rowWith turn
 * RecyclerView contents into the texts a reader sees.
 */
package com.galvivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import forum.Threads;
import i.runlibrary.app.wl;

import static org.junit.Assert.*;
import static com.galvivio.Host.file;
import static com.galvivio.Host.read;
import static com.galvivio.Host.write;
import static org.robolectric.Shadows.shadowOf;

/** The thread page and what it does. */
@RunWith(Host.Runner.class)
public class ThreadTest {

    forum.Server forum;
    forum.User alice, bob;

    @Before
    public void setUp() {
        forum = Host.forum();
        // main.url aims the app at this test's server. sfdl starts at "f", so every test is logged
        // out until login runs.
        main.url = forum.base;
        main.sfdl = "f";
        main.AdQd = null;
        tzxq.Videolink = "";
        tzxq.at = "";
        index.dzanyhlist = "";
        new wl(null).hq("del cookie");
        alice = forum.addUser("alice", "a@x.cn", "pa");
        bob = forum.addUser("bob", "b@x.cn", "pb");
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    /** Logged in as the app is after start-up: the session from the login request, the saved name, uid and group. */
    void login(forum.User u) throws Exception {
        // The saved user.txt, wduid.txt and wdgid.txt and an sfdl of "s" match what a successful
        // start-up leaves in StartupTest, so tzxq sees a logged-in reader with this user's uid and
        // group.
        new wl(null).hq(forum.base + "/api/login.html/multipart/form-data", new String[]{"user=" + u.name, "pass=" + u.pass}, "utf-8", null, true);
        main.sfdl = "s";
        write("user.txt", u.name);
        write("wduid.txt", "" + u.uid);
        write("wdgid.txt", "" + u.gid);
    }

    tzxq open(forum.Topic t) {
        // tzxq takes its thread from the static index.tid, so it must be set before Host.start.
        // Opening the same topic again starts a new tzxq that reads the server again.
        index.tid = t.tid;
        return Host.start(tzxq.class);
    }

    static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows a list shows, each as the texts a person sees in it. */
    static List<List<String>> rows(android.app.Activity a, int id) {
        // rv.getAdapter() is used, so this needs the list to have an adapter set.
        RecyclerView rv = a.findViewById(id);
        List<List<String>> out = new ArrayList<>();
        // Counts from the adapter, not from laid-out children, so rows outside the visible area
        // are included too.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(Host.texts(row(rv, i)));
        return out;
    }

    static View row(RecyclerView rv, int i) {
        // Every row is bound into a fresh holder created with view type 0, separate from the
        // holders the RecyclerView shows.
        RecyclerView.ViewHolder h = rv.getAdapter().onCreateViewHolder(rv, 0);
        rv.getAdapter().onBindViewHolder(h, i);
        return h.itemView;
    }

    static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    static boolean shown(android.app.Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The list row (its root view) that shows this text. */
    static View rowWith(View v, String text) {
        // Needs an exact text match through contentEquals, not a substring. It then climbs parents
        // until one carries a tag under i.runlibrary.app.sj.lb.KEY and treats that view as the
        // row.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            while (v.getTag(i.runlibrary.app.sj.lb.KEY) == null) v = (View) v.getParent();
            return v;
        }
        // Searches depth-first in child order, so the first matching TextView decides the row.
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View r = rowWith(((android.view.ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    static View dialogView() {
        return Host.dialog().getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void readsTheThreadWithItsComments() throws Exception {
        // A page size of 3 with five posts gives a first page of 3 rows and a second of 2, which
        // the scroll below loads.
        forum.pageSize = 3;
        write("glbq.txt", "false");
        // The #[w1]# tag in the body has to come out as an emotion img in the saved index.html.
        forum.Topic t = forum.addThread(alice, 2, "第一帖", "<p>你好 #[w1]#</p>", "");
        for (int i = 1; i <= 4; i++) forum.addPost(t.tid, bob.uid, "评论" + i);
        forum.addPost(t.tid, alice.uid, "楼主说");
        tzxq a = open(t);
        assertEquals("第一帖", text(a, R.id.wb1));
        assertEquals("alice", text(a, R.id.wb2));
        assertEquals("资源分享", text(a, R.id.wb9));
        // All five posts count toward 评论（5） even though the first page shows only three.
        assertEquals("评论（5）", text(a, R.id.wb11));
        // The body is rendered into index.html, and the $content placeholder has to be replaced.
        String page = read("index.html");
        assertTrue(page, page.contains("<div id=\"c\"><p>你好 <img src=\"emotion/w1.png\""));
        assertFalse(page.contains("$content"));
        // Opening a thread writes llls/<title>, and the second line of that file holds the tid.
        assertEquals("" + t.tid, read("llls/第一帖").split("\n")[1]);
        List<List<String>> rs = rows(a, R.id.v7lb1);
        assertEquals(3, rs.size());
        assertTrue(rs.get(0).containsAll(List.of("bob", "评论1")));

        android.widget.ScrollView sv = a.findViewById(R.id.qtgd1);
        // Scrolling qtgd1 to its end (child height minus view height) loads the next page, so the
        // 3 rows become 5 with 楼主说 last.
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight());
        Host.settle();
        rs = rows(a, R.id.v7lb1);
        assertEquals(5, rs.size());
        assertTrue(rs.get(4).contains("楼主说"));

        sv.scrollTo(0, 0);
        // tx7 reverses the order and goes back to one page of 3: the newest post, 楼主说, comes first
        // and 评论4 second.
        Host.click(a.findViewById(R.id.tx7));
        rs = rows(a, R.id.v7lb1);
        assertEquals(3, rs.size());
        assertTrue(rs.get(0).contains("楼主说"));
        assertTrue(rs.get(1).contains("评论4"));

        // 只看楼主 hides v7lb1 and fills v7lb3 with the author's posts only. Alice wrote one of the
        // five, so v7lb3 has one row.
        Host.click(root(a), "只看楼主");
        assertFalse(shown(a, R.id.v7lb1));
        rs = rows(a, R.id.v7lb3);
        assertEquals(1, rs.size());
        assertTrue(rs.get(0).containsAll(List.of("alice", "楼主说")));
    }

    @Test
    public void scriptInAPostIsNotRunOnThePage() throws Exception {
        // The body holds a script element, an inline alert onclick, a plain img and an @mention
        // link with its own onclick.
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>你好</p><script>alert(1)</script><b onclick=\"alert(1)\">粗</b><img src=\"a.png\"><br><a href='' onclick=\"at($(this).text()) \">@bob</a>", "");
        open(t);
        String page = read("index.html");
        // What the page keeps: text and bold, the img rewired to img(this.src), and the @mention
        // link exactly as written. What it drops: the script element and the alert onclick.
        assertTrue(page, page.contains("<div id=\"c\"><p>你好</p>"));
        assertTrue(page, page.contains(">粗</b>"));
        assertTrue(page, page.contains("onclick=\"img(this.src)\" src=\"a.png\""));
        assertFalse(page, page.contains("<script>alert"));
        assertFalse(page, page.contains(" onclick=\"alert"));
        assertTrue(page, page.contains("<a href='' onclick=\"at($(this).text()) \">@bob</a>"));
    }

    @Test
    public void threadUnderReviewIsRefused() {
        // With review on, the page closes right away and shows a toast instead of the thread.
        forum.review = true;
        tzxq a = open(forum.addThread(alice, 1, "待审", "<p>x</p>", ""));
        assertTrue(a.isFinishing());
        assertTrue(ShadowToast.showedToast("帖子审核中，无法查看"));
    }

    @Test
    public void commentWithAnImageOpensReplyToSeeContent() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "回复可见", "<p>秘密</p>", "");
        // hide = 1 makes the body visible only after a reply. Bob has not replied, so wb14 shows
        // the notice and xxbj22 stays hidden.
        t.hide = 1;
        login(bob);
        tzxq a = open(t);
        assertEquals("内容需要回复可见", text(a, R.id.wb14));
        assertFalse(shown(a, R.id.xxbj22));

        Host.click(root(a), "发表评论");
        // tx3 in the comment sheet (tzxq.lsv) starts a picker for a result, and the test answers
        // it with a file URI for pic.png.
        Host.click(tzxq.lsv.findViewById(R.id.tx3));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        write("pic.png", "PNGDATA");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("pic.png"))));
        Host.settle();
        // The loop stops as soon as no dialog is left, with at most 100 rounds.
        for (int i = 0; i < 100 && Host.dialog() != null; i++) Host.settle(); // the upload runs on the HTTP library's own thread
        ((android.widget.EditText) tzxq.lsv.findViewById(R.id.bjk1)).setText("好帖\n顶");
        Host.click(tzxq.lsv, "发表");

        assertEquals("✔ 评论成功", toast());
        forum.Post p = forum.posts(t.tid).get(1);
        // The first upload is named 1.png under /upload/img, and fetching that URL returns the
        // bytes written to pic.png.
        String url = forum.base + "/upload/img/1.png";
        assertEquals("好帖<br>顶<img src=\"" + url + "\">", p.content);
        assertEquals("PNGDATA", new String(new java.net.URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8));
        View row = rowWith(a.getWindow().getDecorView(), "好帖\n顶");
        // The row's tag map holds the image URL under key -521, and tx2 shows for a comment with
        // an image.
        assertEquals(url, ((java.util.Map<?, ?>) row.getTag(i.runlibrary.app.sj.lb.KEY)).get(-521));
        assertTrue(row.findViewById(R.id.tx2).getVisibility() == View.VISIBLE);
        // After the comment is posted, hide/<tid> exists and xxbj22 shows without reopening the
        // thread.
        assertTrue(file("hide/" + t.tid).exists());
        assertTrue(shown(a, R.id.xxbj22));
    }

    @Test
    public void aMentionGoesWithItsOwnCommentOnly() throws Exception {
        // The two users follow each other so that alice can be picked from the people list that 艾特
        // opens.
        alice.follows.add(bob.uid);
        bob.follows.add(alice.uid);
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>x</p>", ""), other = forum.addThread(alice, 1, "另一帖", "<p>y</p>", "");
        login(bob);
        tzxq a = open(t);
        Host.click(root(a), "发表评论");
        Host.click(tzxq.lsv, "艾特");
        Activity people = Host.next();
        Host.click(root(people), "alice");
        ((android.widget.EditText) tzxq.lsv.findViewById(R.id.bjk1)).setText("请看");
        Host.click(tzxq.lsv, "发表");
        assertTrue(forum.posts(t.tid).get(1).content.contains("@alice</a>"));

        // tzxq.at is static. The comment on the second thread must not carry the @alice chosen for
        // the first.
        tzxq b = open(other);
        Host.click(root(b), "发表评论");
        ((android.widget.EditText) tzxq.lsv.findViewById(R.id.bjk1)).setText("第二条");
        Host.click(tzxq.lsv, "发表");
        assertEquals("第二条", forum.posts(other.tid).get(1).content);
    }

    @Test
    public void commentIsRefusedLoggedOutAndOnALockedThread() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>x</p>", "");
        tzxq a = open(t);
        Host.click(root(a), "发表评论");
        // When logged out, 发表评论 only shows a toast. lstc must either not exist or not be showing.
        assertEquals("Failure NO 未登录 ！", toast());
        assertNull(tzxq.lstc != null && tzxq.lstc.isShowing() ? tzxq.lstc : null);

        // state 1 locks the thread. The comment bar then shows the lock notice, and tapping it
        // adds nothing, so the thread keeps its single opening post.
        t.state = 1;
        login(bob);
        a = open(t);
        assertEquals("已锁定，禁止评论", text(a, R.id.wb8));
        Host.click(root(a), "已锁定，禁止评论");
        assertEquals("已锁定，禁止评论", toast());
        assertEquals(1, forum.posts(t.tid).size());
    }

    @Test
    public void replyToACommentAndReadItsReplies() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>x</p>", "");
        forum.Post c = forum.addPost(t.tid, bob.uid, "沙发");
        login(alice);
        tzxq a = open(t);
        // Tapping a comment's text opens a reply dialog with its own bjk1 field.
        Host.click(a.getWindow().getDecorView(), "沙发");
        ((android.widget.EditText) Host.dialog().findViewById(R.id.bjk1)).setText("谢谢");
        Host.click(dialogView(), "回复");
        assertEquals("✔ 回复成功", toast());

        a = open(t);
        // Reopening reloads the list, where the reply appears as 查看1条评论 and opens hfuxq.
        Host.click(a.getWindow().getDecorView(), "查看1条评论");
        Activity h = Host.next();
        assertTrue(h instanceof hfuxq);
        assertEquals("bob", text(h, R.id.wb2));
        assertEquals("沙发", text(h, R.id.wb3));
        assertEquals(1, rows(h, R.id.v7lb1).size());
        assertTrue(rows(h, R.id.v7lb1).get(0).containsAll(List.of("alice", "谢谢")));

        ((android.widget.EditText) h.findViewById(R.id.bjk1)).setText("不客气");
        Host.click(root(h), "回复");
        // hfuxq's own reply toast has no ✔, unlike the dialog's. Its list grows to 2 without
        // reopening.
        assertEquals("回复成功", toast());
        assertEquals(2, rows(h, R.id.v7lb1).size());
        assertTrue(rows(h, R.id.v7lb1).get(1).contains("不客气"));
        // The newest post on the server is this reply, and its parent is the 沙发 comment's pid.
        assertEquals(c.pid, forum.posts.get(forum.posts.size() - 1).parent);
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    static void longPress(View v) {
        // Touches the centre of the part Host.shownPart reports, so the event reaches the view
        // that is actually visible.
        android.graphics.Rect r = Host.shownPart(v);
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        // Advancing the main looper past the tap timeout plus the long-press timeout, with a 100
        // ms margin, lets the long press fire before ACTION_UP.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getTapTimeout() + android.view.ViewConfiguration.getLongPressTimeout() + 100));
        // The up event reuses the down time t, so both events belong to one gesture.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        Host.settle();
    }

    @Test
    public void longPressCopiesACommentWithoutOpeningAReply() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>x</p>", "");
        forum.addPost(t.tid, bob.uid, "沙发");
        forum.addPost(t.tid, alice.uid, "楼主说");
        login(alice);
        tzxq a = open(t);
        android.content.ClipboardManager cb = (android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The long press lands on pnnr inside the comment row. Copying it must open no reply
        // dialog, which a tap would do.
        longPress(rowWith(root(a), "沙发").findViewById(R.id.pnnr));
        assertEquals("评论内容已复制", toast());
        assertEquals("沙发", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(Host.dialog());

        Host.click(root(a), "只看楼主");
        // Rows in the author-only list v7lb3 copy the same way.
        longPress(rowWith(a.findViewById(R.id.v7lb3), "楼主说").findViewById(R.id.pnnr));
        assertEquals("楼主说", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(Host.dialog());
    }

    @Test
    public void likeCountsOncePerUser() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>x</p>", "");
        login(bob);
        tzxq a = open(t);
        // Like is offered in two bars, xxbj28 and xdbj9. Pressing both still adds bob once: both
        // counts read 1 and likes holds only his uid.
        Host.click(a.findViewById(R.id.xxbj28), "点赞");
        assertEquals("1", text(a, R.id.wb18));
        Host.click(a.findViewById(R.id.xdbj9), "点赞");
        assertEquals("1", text(a, R.id.wb10));
        assertEquals(java.util.Set.of(bob.uid), t.likes);
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>x</p>", "");
        login(bob);
        tzxq a = open(t);
        // After favouriting, a reopened page still shows 1. A tap in the other bar, xdbj10, then
        // removes the favourite.
        Host.click(a.findViewById(R.id.xxbj30), "收藏");
        assertEquals("收藏成功", toast());
        assertEquals("1", text(a, R.id.wb20));
        assertTrue(t.favs.contains(bob.uid));
        a = open(t);
        assertEquals("1", text(a, R.id.wb20));
        Host.click(a.findViewById(R.id.xdbj10), "收藏");
        assertEquals("已取消收藏", toast());
        assertTrue(t.favs.isEmpty());
    }

    @Test
    public void shareIsCountedAndSendsTheThreadLink() {
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>x</p>", "");
        tzxq a = open(t);
        // Sharing needs no login. It raises shares and wb21 to 1 and sends an ACTION_SEND with the
        // /?t/<tid>.html link.
        Host.click(root(a), "分享");
        assertEquals("1", text(a, R.id.wb21));
        assertEquals(1, t.shares);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(forum.base + "/?t/" + t.tid + ".html", i.getStringExtra(Intent.EXTRA_TEXT));
    }

    void reward(tzxq a, String amount) {
        // Opens the reward dialog, types the amount into bjk1 and confirms.
        Host.click(root(a), "打赏楼主");
        ((android.widget.EditText) Host.dialog().findViewById(R.id.bjk1)).setText(amount);
        Host.click(dialogView(), "确定打赏");
    }

    @Test
    public void rewardMovesGoldAndTooLittleIsRefused() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>x</p>", "");
        bob.gold = 20;
        login(bob);
        tzxq a = open(t);
        assertEquals("打赏我，更有动力哟~", text(a, R.id.wb12));
        reward(a, "5");
        assertEquals("打赏成功", toast());
        // Bob's 20 less 5 leaves 15 and alice gains 5. wb12 sums one reward of 5, and v7lb2 has
        // one row showing 5.
        assertEquals(15, bob.gold);
        assertEquals(5, alice.gold);
        assertEquals("1次打赏,共(5)芥末", text(a, R.id.wb12));
        assertEquals(List.of(List.of("5")), rows(a, R.id.v7lb2));

        // 50 is more than bob's 15, so no gold moves.
        reward(a, "50");
        assertEquals("你的芥末不足", toast());
        assertEquals(15, bob.gold);
        assertEquals(5, alice.gold);
    }

    void buy(tzxq a, int price) {
        // The button is found by its full text, and that text includes the price, so price must
        // equal t.gold.
        Host.click(root(a), "内容你需要付费可见 (点击购买) 售价：" + price + " 芥末");
        Host.click(dialogView(), "确定购买");
    }

    @Test
    public void buyingRevealsThePaidBody() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "付费", "<p>干货</p>", "");
        t.gold = 10;
        bob.gold = 3;
        login(bob);
        tzxq a = open(t);
        assertTrue(text(a, R.id.wb14).contains("售价：10 芥末"));
        // With 3 gold against a price of 10 the purchase is refused and nothing changes.
        buy(a, 10);
        assertEquals("您的芥末不足", toast());
        assertFalse(shown(a, R.id.xxbj22));
        assertEquals(3, bob.gold);

        bob.gold = 30;
        // With 30 gold, bob keeps 30 − 10 = 20 and alice gets 10. xxbj22 shows, xxbj24 hides and
        // gold/id=<tid> is written.
        buy(a, 10);
        assertTrue(shown(a, R.id.xxbj22));
        assertFalse(shown(a, R.id.xxbj24));
        assertTrue(file("gold/id=" + t.tid).exists());
        assertEquals(20, bob.gold);
        assertEquals(10, alice.gold);
    }

    @Test
    public void memberOfGroupFiveReadsPaidBodyFree() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "付费", "<p>干货</p>", "");
        t.gold = 10;
        // Group 5 reads the paid body without paying, so bob's gold stays at its starting 0.
        forum.setGroup("bob", 5);
        login(bob);
        tzxq a = open(t);
        assertTrue(shown(a, R.id.xxbj22));
        assertFalse(shown(a, R.id.xxbj24));
        assertEquals(0, bob.gold);
    }

    @Test
    public void pricedAttachmentIsBoughtAndDownloaded() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "附件", "<p>x</p>", "");
        // A price of 5 against bob's 8 leaves 3 after buying, and fileDowns rises to 1.
        Threads.attach(t, "工具.zip", "ZIPDATA".getBytes(StandardCharsets.UTF_8), 5);
        bob.gold = 8;
        login(bob);
        tzxq a = open(t);
        assertEquals("工具.zip", text(a, R.id.wb15));
        File out = new File("/storage/emulated/0/芥末社区/Download/工具.zip");
        // The file lies in shared storage outside the app's own files, so it is deleted before and
        // after the test, keeping reruns independent.
        out.delete();
        Host.click(root(a), "下载附件");
        Host.click(dialogView(), "立即购买");
        assertEquals("下载成功至:" + out, toast());
        assertEquals("ZIPDATA", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
        assertEquals(3, bob.gold);
        assertEquals(1, t.fileDowns);
        out.delete();
    }

    @Test
    public void attachmentIsSavedInTheDownloadFolderAndAFailedDownloadEnds() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "附件", "<p>x</p>", "");
        // The attachment name starts with ../, yet the saved file must land inside Download as
        // 说明.txt and not one folder up.
        Threads.attach(t, "../说明.txt", "TXT".getBytes(StandardCharsets.UTF_8), 0);
        login(bob);
        tzxq a = open(t);
        File out = new File("/storage/emulated/0/芥末社区/Download/说明.txt"), outside = new File("/storage/emulated/0/芥末社区/说明.txt");
        out.getParentFile().mkdirs(); // a download was made before
        out.delete();
        outside.delete();
        Host.click(root(a), "下载附件");
        assertEquals("下载成功至:" + out, toast());
        assertEquals("TXT", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
        assertFalse(outside.exists());
        out.delete();

        // With fileName null the same button shows 附件不存在 and opens no dialog.
        t.fileName = null;
        Host.click(root(a), "下载附件");
        assertEquals("附件不存在", toast());
        assertNull(Host.dialog());
    }

    @Test
    public void videoInTheBodyOpensThePlayer() throws Exception {
        String v = forum.base + "/v/clip.mp4";
        // A title that starts with #MP4-# is shown without that prefix and turns on kp11. 播放视频
        // passes the video's src to mainly as the url extra and also sets the static 链接.
        forum.Topic t = forum.addThread(alice, 1, "#MP4-#视频", "<p>看</p><video controls=\"controls\" src=\"" + v + "\"></video>", "");
        login(bob);
        tzxq a = open(t);
        assertEquals("视频", text(a, R.id.wb1));
        assertTrue(shown(a, R.id.kp11));
        Host.click(root(a), "播放视频");
        Activity m = Host.next();
        assertTrue(m instanceof mainly);
        assertEquals(v, m.getIntent().getStringExtra("url"));
        assertEquals(v, mainly.链接);
    }

    @Test
    public void deleteOwnCommentButNotAnothers() throws Exception {
        forum.Topic t = forum.addThread(alice, 1, "帖", "<p>x</p>", "");
        forum.Post mine = forum.addPost(t.tid, bob.uid, "我的");
        forum.addPost(t.tid, alice.uid, "她的");
        login(bob);
        tzxq a = open(t);
        // txxxx2 on another user's comment is refused before any dialog. On bob's own comment it
        // asks first, and the deletion leaves the opening post and alice's comment.
        Host.click(rowWith(root(a), "她的").findViewById(R.id.txxxx2));
        assertEquals("✖ 您没有权限操作", toast());
        Host.click(rowWith(root(a), "我的").findViewById(R.id.txxxx2));
        Host.click(dialogView(), "确定删除");
        assertEquals("删除成功", toast());
        assertFalse(forum.posts.contains(mine));
        assertEquals(2, forum.posts(t.tid).size());
    }
}
