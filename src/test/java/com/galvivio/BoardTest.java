/*
 * Tests the board screen bkxq against a local forum server: each test seeds boards, users and
 * threads through the forum.Server API, starts bkxq with Host.start, lets the main looper and the
 * app's worker threads settle, then reads the rows, texts and started screens a person would see.
 * setUp points the app at the server and resets the static index and bkxq fields, so every test
 * begins from the same values. A page size of five makes the lists page after a few rows, so the
 * scrolling helpers can drive several page loads. tearDown stops the server.
 */
package com.galvivio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A board's header, its 最新 / 回复 / 精华 lists, pinned threads, moderators, intro sheet, details screen and post button. */
@RunWith(Host.Runner.class)
public class BoardTest {

    /**
     * A fresh server from Host.forum for each test, stopped again in tearDown.
     */
    forum.Server forum;
    forum.Board board;
    forum.User op, mod;

    @Before
    public void setUp() {
        forum = Host.forum();
        // Sends the app's requests to this server. A null main.sfdl stands for logged out, as
        // postButtonAsksForLoginThenOpensRelease shows when it sets "s".
        main.url = forum.base;
        main.sfdl = null;
        board = forum.addBoard("安卓玩机");
        board.html = "刷机与root交流";
        board.bangui = "禁止广告";
        op = forum.addUser("楼主甲", "1@qq.com", "pw");
        mod = forum.addUser("版主乙", "2@qq.com", "pw");
        board.mods.add(mod.uid);
        // index.bankid picks the board that bkxq opens;
        // anotherBoardsRepliesTabStartsAtItsFirstPage changes it to switch boards.
        index.bankid = board.fid;
        bkxq.paec = 1;
        bkxq.listd = bkxq.liste = bkxq.fm = false;
        bkxq.dy = true;
        // Five threads per page, so 12 threads fill three pages (5, 5, 2) and 23 threads fill
        // five.
        forum.pageSize = 5;
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    void threads(int n) {
        // Threads are created in order, so a higher n means a newer thread; on a fresh server 帖子23
        // gets tid 23, as the latest-list test asserts.
        for (int i = 1; i <= n; i++) forum.addThread(op, board.fid, "帖子" + i, "内容" + i, "");
    }

    static String nextScreen() {
        Intent i;
        // Skips started intents that name no component until it reaches a screen. Returns its
        // short class name, such as ".tzxq", or null when nothing more was started.
        do i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        return i == null ? null : i.getComponent().getShortClassName();
    }

    /** The titles of a list's rows, top to bottom, each as its row shows it. */
    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Binds each adapter position into a fresh holder of view type 0 rather than reading
            // the laid-out children, so rows off screen still count; every row must have a wb2
            // TextView.
            RecyclerView.ViewHolder h = a.onCreateViewHolder(rv, 0);
            a.onBindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.wb2)).getText().toString());
        }
        return out;
    }

    static List<String> newest(int from, int to) {
        List<String> l = new ArrayList<>();
        // Counts down from `from` to `to`, both inclusive: newest(23, 19) gives 帖子23 to 帖子19.
        for (int i = from; i >= to; i--) l.add("帖子" + i);
        return l;
    }

    /** Lets the screen draw a frame (layout) and the work it starts finish. */
    static void frame() {
        // 100 ms of main-looper time lets posted layout and delayed callbacks run before
        // Host.settle waits for the worker threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Host.settle();
    }

    /** Lets the screen lay out until the list shows rows (the first page may arrive after the first frame). */
    static void rowsShown(RecyclerView rv) {
        // The list's first child is a ListView. Polls up to 100 frames for it to get rows, then
        // stops quietly and leaves the failure to the asserts.
        for (int i = 0; i < 100 && ((ListView) rv.getChildAt(0)).getChildCount() == 0; i++) frame();
    }

    /** Scrolls a list to its last row and lets the screen lay out and load. */
    static void scrollToEnd(RecyclerView rv) {
        ListView lv = (ListView) rv.getChildAt(0);
        // Selecting the last row brings the end of the list on screen, and that is what lets the
        // next page load.
        lv.setSelection(lv.getCount() - 1);
        frame();
    }

    static void pull(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // A down, a move 50 ms later and an up at 100 ms, all at x=10, dragging from y=from to
        // y=to; 10 to 400 is the pull-to-refresh drag used here.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
        Host.settle();
    }

    @Test
    public void headerModeratorsAndPinnedThreadsShowTheBoard() {
        threads(3);
        // With three threads, size()-3 is the first one added, 帖子1.
        forum.Topic pinned = forum.threads.get(forum.threads.size() - 3);
        pinned.pinned = true;
        // The moderator's one reply is what makes the header read 回复: 1.
        forum.addPost(pinned.tid, mod.uid, "顶");
        bkxq b = Host.start(bkxq.class);
        frame();
        assertEquals("安卓玩机", ((TextView) b.findViewById(R.id.wb1)).getText().toString());
        assertEquals("帖子: 3 回复: 1", ((TextView) b.findViewById(R.id.wb2)).getText().toString());
        assertNotNull(((android.widget.ImageView) b.findViewById(R.id.tx2)).getDrawable());

        RecyclerView pins = b.findViewById(R.id.v7lb1), mods = b.findViewById(R.id.v7lb2);
        // v7lb1 holds the pinned threads and v7lb2 the moderators; only the one pinned thread is
        // listed.
        assertEquals(Arrays.asList("帖子1"), Host.texts(pins));
        assertEquals(1, mods.getAdapter().getItemCount());
        // Tapping a pinned row records its tid in index.tid and opens .tzxq. Tapping a moderator
        // records the name in index.user and opens .chakanziliao.
        Host.click(pins, "帖子1");
        assertEquals(pinned.tid, index.tid);
        assertEquals(".tzxq", nextScreen());
        Host.click(mods, "版主");
        assertEquals("版主乙", index.user);
        assertEquals(".chakanziliao", nextScreen());
    }

    @Test
    public void latestListPagesOnAsItScrollsAndATapOpensTheThread() {
        threads(23);
        // get(5) is the sixth thread created, 帖子6; marking it under review keeps it out of the
        // list, so the final expected list drops it.
        forum.threads.get(5).review = true;
        Host.start(bkxq.class);
        RecyclerView rv = bkxq.v7lb.st;
        rowsShown(rv);
        List<String> shown = titles(rv);
        // How many rows the first layout loads depends on paging. The upper bound keeps 24 - size
        // at 8 or more, so the expected range never reaches the hidden 帖子6.
        assertTrue(shown.size() >= 5 && shown.size() < 17);
        // The first rows must be the newest ones with no gaps: with 10 rows shown, newest(23, 14)
        // gives 帖子23 down to 帖子14.
        assertEquals(newest(23, 24 - shown.size()), shown);
        Host.click(rv, "帖子23");
        assertEquals(".tzxq", nextScreen());
        assertEquals(23, index.tid);

        // Three scrolls reach the end; the full list is all 23 threads except 帖子6.
        scrollToEnd(rv);
        scrollToEnd(rv);
        scrollToEnd(rv);
        List<String> all = newest(23, 1);
        all.remove("帖子6");
        assertEquals(all, titles(rv));
    }

    @Test
    public void pullToRefreshStartsAgainFromTheNewestThread() {
        threads(12);
        bkxq b = Host.start(bkxq.class);
        RecyclerView rv = bkxq.v7lb.st;
        // Further pages load first, and only then is 帖子13 added on the server, so only a refresh,
        // not paging, can bring it in.
        scrollToEnd(rv);
        forum.addThread(op, board.fid, "帖子13", "新内容", "");
        ((ListView) rv.getChildAt(0)).setSelection(0);
        frame();
        // The RecyclerView's parent is the SwipeRefreshLayout that handles the drag.
        SwipeRefreshLayout srl = (SwipeRefreshLayout) rv.getParent();
        pull(srl, 10, 400);
        // The spinner must have stopped after the settle inside pull, and the new thread must lead
        // the list.
        assertFalse(srl.isRefreshing());
        assertEquals("帖子13", titles(rv).get(0));
        scrollToEnd(rv);
        scrollToEnd(rv);
        // After a refresh, paging starts again from page one: two scrolls load all 13 threads with
        // no duplicates or gaps.
        assertEquals(newest(13, 1), titles(rv));
    }

    @Test
    public void repliesTabListsByLastReplyAndItsNextPageAppears() {
        threads(12);
        // Replying to 7 and then to 2 makes 2 the most recent reply; threads without replies
        // follow, newest first.
        forum.addPost(7, op.uid, "回复七");
        forum.addPost(2, mod.uid, "回复二");
        bkxq b = Host.start(bkxq.class);
        Host.click(b.findViewById(R.id.xg7), "回复");
        RecyclerView rv = bkxq.huifuv7lb.st;
        assertEquals(Arrays.asList("帖子2", "帖子7", "帖子12", "帖子11", "帖子10"), titles(rv).subList(0, 5));
        scrollToEnd(rv);
        scrollToEnd(rv);
        assertEquals(Arrays.asList("帖子2", "帖子7", "帖子12", "帖子11", "帖子10", "帖子9", "帖子8", "帖子6", "帖子5", "帖子4", "帖子3", "帖子1"), titles(rv));
    }

    @Test
    public void anotherBoardsRepliesTabStartsAtItsFirstPage() {
        threads(12);
        bkxq a = Host.start(bkxq.class);
        Host.click(a.findViewById(R.id.xg7), "回复");
        // Board A's replies tab is paged past its first page before a second bkxq opens another
        // board.
        scrollToEnd(bkxq.huifuv7lb.st);
        forum.Board other = forum.addBoard("苹果");
        forum.addThread(op, other.fid, "苹果帖", "内容", "");
        index.bankid = other.fid;
        bkxq b = Host.start(bkxq.class);
        Host.click(b.findViewById(R.id.xg7), "回复");
        // The second bkxq must not go on from A's page number; it shows the other board's single
        // thread.
        assertEquals(Arrays.asList("苹果帖"), titles(bkxq.huifuv7lb.st));
    }

    @Test
    public void featuredTabShowsOnlyTheBoardsFeaturedThreads() {
        threads(4);
        // size()-2 is 帖子3 and size()-4 is 帖子1, so the tab lists them newest first.
        forum.threads.get(forum.threads.size() - 2).featured = true;
        forum.threads.get(forum.threads.size() - 4).featured = true;
        // A featured thread posted to board 1 must not appear, since the expected list holds only
        // this board's two threads.
        forum.addThread(op, 1, "别的版块", "内容", "").featured = true;
        bkxq b = Host.start(bkxq.class);
        Host.click(b.findViewById(R.id.xg7), "精华");
        assertEquals(Arrays.asList("帖子3", "帖子1"), titles(bkxq.jinghuav7lb.st));
    }

    @Test
    public void introSheetAndDetailsScreenShowDescriptionRulesAndModerators() {
        threads(1);
        bkxq b = Host.start(bkxq.class);
        // tx4 opens the intro sheet as a dialog; its texts must include the name, description,
        // rules and moderator.
        Host.click(b.findViewById(R.id.tx4));
        frame();
        List<String> sheet = Host.texts(Host.dialog().getWindow().getDecorView());
        assertTrue(sheet.toString(), sheet.containsAll(Arrays.asList("安卓玩机", "刷机与root交流", "禁止广告", "版主乙")));

        // The 版块详情 entry inside xdbj7 opens bankuaixiangqing, which must show the same four texts.
        Host.click(b.findViewById(R.id.xdbj7), "版块详情");
        Activity d = Host.next();
        assertTrue(d instanceof bankuaixiangqing);
        List<String> details = Host.texts(d.getWindow().getDecorView());
        assertTrue(details.toString(), details.containsAll(Arrays.asList("安卓玩机", "刷机与root交流", "禁止广告", "版主乙")));
    }

    @Test
    public void postButtonAsksForLoginThenOpensRelease() {
        bkxq b = Host.start(bkxq.class);
        // With main.sfdl null, the tap only shows a toast and starts nothing; once it is set to
        // "s", the same tap opens .release.
        Host.click(b.findViewById(R.id.fddzan1));
        assertEquals("Failure NO 未登录 ！", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
        main.sfdl = "s";
        Host.click(b.findViewById(R.id.fddzan1));
        assertEquals(".release", nextScreen());
    }
}
