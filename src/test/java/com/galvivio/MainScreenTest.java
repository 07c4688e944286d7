/*
 * Robolectric tests that launch the app's main activity, follow it into the index screen and check
 * the home feed, the sub tabs, the banner, the announcement sheet, the boards grid, the Me card,
 * the message poller's notifications, the one-pixel screen and the double-back exit, all against a
 * forum server object created for each test. The activities keep state in static fields and in
 * files, so setUp resets those statics, deletes the saved login and flag files and adds two users
 * before anything starts. The helpers open the app, skip started intents that carry no target,
 * bind every list row through its adapter, and send synthetic finger drags. later() moves the main
 * looper's clock forward between settles so that delayed callbacks fire.
 */
package com.galvivio;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static com.galvivio.Host.file;
import static com.galvivio.Host.read;
import static com.galvivio.Host.write;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and its list rows: bottom navigation, menu sheet, Me card, message poller, badge, one-pixel screen. */
@RunWith(Host.Runner.class)
public class MainScreenTest {

    /**
     * Built fresh in setUp and stopped in tearDown, so no test sees another test's users, threads
     * or chats.
     */
    forum.Server forum;
    forum.User zs, ls;

    @Before
    public void setUp() throws Exception {
        forum = Host.forum();
        // These statics outlive a single activity in the shared JVM, so each is cleared here;
        // otherwise a login, board id or URL from one test would leak into the next.
        main.AdQd = null;
        main.sfdl = null;
        index.syhomedate = null;
        index.bsx = index.csx = index.dsx = "false";
        index.bbsjz = 0;
        index.bankid = null;
        index.url = null;
        // Deleting the saved credentials makes every launch a guest unless open() writes them
        // again; tcgb and lkxxx.txt hold flags that some tests read back after the app writes
        // them.
        for (String f : new String[]{"user.txt", "pass.txt", "tcgb", "lkxxx.txt"}) file(f).delete();
        write("lsgg", forum.ggnr); // a reader who has closed the forum's announcement
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        zs = forum.addUser("张三", "1@qq.com", "pw1");
        ls = forum.addUser("李四", "2@qq.com", "pw2");
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    /**
     * Pops started intents until one names a component or carries the HOME category, skipping
     * intents that have neither; it returns null once the queue is empty.
     */
    static Intent nextIntent() {
        Intent i;
        do i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); while (i != null && i.getComponent() == null && !i.hasCategory(Intent.CATEGORY_HOME));
        return i;
    }

    /**
     * Gives the short class name of the next real screen, such as ".tzxq", or null when nothing
     * was started.
     */
    static String nextScreen() {
        Intent i = nextIntent();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    /** Launches the app (logged in as u when given) and lets main open index; the loading cover fades out. */
    ActivityController<index> open(forum.User u) throws Exception {
        // Credentials are written only for a user; setUp has already deleted them, so a null
        // argument launches a guest.
        if (u != null) {
            write("user.txt", u.name);
            write("pass.txt", u.pass);
        }
        Host.start(main.class);
        Intent i = nextIntent();
        assertEquals(".index", i.getComponent().getShortClassName());
        // index is built from the exact intent main started, so any extras main put on it reach
        // index as they would on a device.
        ActivityController<index> c = Robolectric.buildActivity(index.class, i).setup();
        later(2000);
        return c;
    }

    /**
     * Settles pending work, advances the main looper's clock by ms, then settles again, so work
     * started by the timed callbacks also completes before the test asserts.
     */
    static void later(long ms) {
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Host.settle();
    }

    /** Each row of a list as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<View> rows(View list) {
        // Creates a new holder for every adapter position and binds it, so off-screen rows are
        // counted and read as well; for example, a feed of 9 items yields 9 views even when only a
        // few would be visible. The views are never attached to the RecyclerView.
        RecyclerView r = (RecyclerView) list;
        RecyclerView.Adapter a = r.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.onCreateViewHolder(r, a.getItemViewType(i));
            a.onBindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }

    static List<String> lines(View list) {
        List<String> out = new ArrayList<>();
        // Joins each row's texts with "|", giving whole strings such as "更多" or "综合讨论|帖子数:2" that
        // the tests compare exactly.
        for (View v : rows(list)) out.add(String.join("|", Host.texts(v)));
        return out;
    }

    /** Scrolls a list to its end and drags further up, so its refresh layout loads the next page. */
    static void pullUp(View refresh) {
        ViewGroup l = (ViewGroup) refresh;
        // The refresh layout's v7lb1 holds an AbsListView as its first child. That inner list is
        // scrolled half a height at a time, for at most 200 steps, until it can scroll no further,
        // and the outer list must then be at its end too before the upward drag starts 5 px above
        // the bottom.
        RecyclerView r = l.findViewById(R.id.v7lb1);
        android.widget.AbsListView lv = (android.widget.AbsListView) r.getChildAt(0);
        for (int i = 0; i < 200 && lv.canScrollVertically(1); i++) lv.scrollListBy(lv.getHeight() / 2);
        assertFalse(r.canScrollVertically(1));
        drag(l, l.getHeight() - 5, -20);
    }

    /** Drags a finger down from the top of a list, so its refresh layout reloads it. */
    static void pullDown(View refresh) {
        drag(refresh, 5, 20);
    }

    /** A finger from y down (or up, for a negative step) ten steps of stepDp, down the middle of the view. */
    static void drag(View l, float y, float stepDp) {
        // The step is converted from dp to pixels with the display density, so at density 2 a
        // stepDp of 20 moves 40 px per event and 400 px over the ten moves; event times run from t
        // to t+11 ms.
        float x = l.getWidth() / 2f, step = stepDp * l.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) l.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        // Half a second of looper time lets the refresh callbacks and any load they start finish.
        later(500);
    }

    /** While a refresh layout refreshes, its list stays pushed down under the spinner. */
    static boolean spinning(View refresh) {
        // A translation other than zero means the list is still pushed down under the spinner, so
        // the refresh has not ended.
        return refresh.findViewById(R.id.v7lb1).getTranslationY() != 0;
    }

    static View subPage(int n) {
        // 0 gives the first child of the home pager; 1, 2 and 3 give the parents of xlasxb, xlasxc
        // and xlasxd; any other n also falls through to xlasxd's parent.
        return n == 0 ? index.homehd.st.getChildAt(0) : (View) (n == 1 ? index.xlasxb : n == 2 ? index.xlasxc : index.xlasxd).getParent();
    }

    /** Drags a finger from right to left across a view, as a person swipes to the next page. */
    static void swipeLeft(View v) {
        // The finger moves at mid height from 80% to 20% of the width; on a view 1000 px wide that
        // is 800 to 200 px in ten steps of 60 px.
        float y = v.getHeight() / 2f, from = v.getWidth() * 0.8f, to = v.getWidth() * 0.2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, to, y, 0));
        later(500);
    }

    static String joined(View v) {
        return String.join("|", Host.texts(v));
    }

    @Test
    public void homeFeedListsThreadsWithoutPendingOnesAndLoadsTheNextPage() throws Exception {
        zs.sex = 1;
        // 1 + i % 2 puts odd-numbered threads in board 2 and even-numbered ones in board 1, so the
        // newest thread, number 12, lands in board 1, shown as "综合讨论".
        for (int i = 1; i <= 12; i++) forum.addThread(zs, 1 + i % 2, "标题" + i, "内容" + i, "");
        forum.Topic t12 = forum.threads.get(11);
        t12.views = 5;
        t12.likes.add(ls.uid);
        forum.addPost(t12.tid, ls.uid, "回复");
        // With review on, only threads added from here on are pending, so the pending thread must
        // stay out of every feed page.
        forum.review = true;
        forum.addThread(ls, 1, "待审帖子", "内容", "");

        open(null);
        View feed = subPage(0).findViewById(R.id.v7lb1);
        List<String> rows = lines(feed);
        // The first page holds 9 of the 12 public threads, newest first; the first row carries
        // thread 12's views, reply and like.
        assertEquals(9, rows.size());
        assertEquals("张三|LV2|猛男|会员|  [李四: 刚刚]|发布于刚刚|综合讨论|标题12|内容12|5|浏览|1|回复|1|赞", rows.get(0));
        assertFalse(String.join("", rows).contains("待审帖子"));
        // Each click sets an index static and starts a screen; nextScreen() consumes that intent
        // so the next check sees only its own.
        Host.click(feed, "综合讨论");
        assertEquals("1", String.valueOf(index.bankid));
        assertEquals(".bkxq", nextScreen());
        Host.click(feed, "回复");
        assertEquals(t12.tid, index.tid);
        assertEquals(".tzxq", nextScreen());
        Host.click(feed, "张三");
        assertEquals("张三", index.user);
        assertEquals(".chakanziliao", nextScreen());

        // Pulling up loads the remaining 3 threads, ending with thread 1; a second pull finds
        // nothing more and leaves 12 rows.
        pullUp(subPage(0).findViewById(R.id.v1));
        rows = lines(feed);
        assertEquals(12, rows.size());
        assertTrue(rows.get(11).contains("|标题1|"));

        pullUp(subPage(0).findViewById(R.id.v1));
        assertEquals(12, lines(feed).size());
    }

    @Test
    public void homePageMissingShows404() throws Exception {
        Host.start(main.class);
        Intent i = nextIntent();
        // The server stops after main has started index but before index is built, so index's
        // first load is the one that fails.
        forum.stop();
        index a = Robolectric.buildActivity(index.class, i).setup().get();
        later(2000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.no404).getVisibility());
        assertEquals("✖ Failure NO 404 请重启APP!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshesEndWhenTheHomePageCannotBeLoaded() throws Exception {
        index a = open(null).get();
        // Once the server stops, each of the three lists must end its refresh spinner after
        // showing its failure.
        forum.stop();
        View home = subPage(0).findViewById(R.id.v1);
        pullDown(home);
        assertEquals(View.VISIBLE, a.findViewById(R.id.no404).getVisibility());
        assertFalse(spinning(home));
        Host.click(index.ymgl[0], "精华");
        assertEquals("✖ 404～没有网络呐", ShadowToast.getTextOfLatestToast());
        assertFalse(spinning(index.xlasxb));
        Host.click(index.ymgl[0], "图贴");
        assertEquals("✖ 404～没有网络呕", ShadowToast.getTextOfLatestToast());
        assertFalse(spinning(index.xlasxc));
    }

    @Test
    public void loadingCoverGoesWhenTheForumHasNoAnnouncement() throws Exception {
        // With no announcement text, the loading cover must still be gone after open() and the
        // feed rows must still respond.
        forum.ggnr = null;
        forum.addThread(zs, 1, "标题", "内容", "");
        index a = open(null).get();
        assertEquals(View.GONE, a.findViewById(R.id.gsjz).getVisibility());
        Host.click(subPage(0).findViewById(R.id.v7lb1), "综合讨论");
        assertEquals(".bkxq", nextScreen());
    }

    @Test
    public void feedCardShowsAnEmojiMarkerWithoutPictureAsWritten() throws Exception {
        forum.addThread(zs, 1, "标题", "你好#[没有这个]#", "");
        open(null);
        assertTrue(lines(subPage(0).findViewById(R.id.v7lb1)).get(0).contains("|你好#[没有这个]#|"));
    }

    @Test
    public void subTabsOpenAsScreensOfTheirOwn() throws Exception {
        Activity featured = Host.start(b.class), pictures = Host.start(c.class), people = Host.start(d.class);
        assertSame(featured.findViewById(R.id.v1), index.xlasxb);
        assertSame(pictures.findViewById(R.id.v1), index.xlasxc);
        assertSame(people.findViewById(R.id.v1), index.xlasxd);
    }

    @Test
    public void featuredTabListsFeaturedThreads() throws Exception {
        // A featured thread with a picture URL; its row shows the board name in brackets, the
        // title and "浏览 7", while the plain thread stays out of this tab.
        forum.Topic t = forum.addThread(zs, 2, "精华帖", "内容", forum.base + "/upload/avatar/1.png");
        t.featured = true;
        t.views = 7;
        forum.addThread(zs, 1, "普通帖", "内容", "");
        open(null);
        Host.click(index.ymgl[0], "精华");
        assertEquals(List.of("[资源分享]|精华帖|浏览 7"), lines(index.xlasxb.findViewById(R.id.v7lb1)));
        Host.click(subPage(1), "精华帖");
        assertEquals(t.tid, index.tid);
        assertEquals(".tzxq", nextScreen());
    }

    @Test
    public void pictureTabListsThreadsWithPictures() throws Exception {
        forum.addThread(zs, 1, "无图", "内容", "");
        forum.addThread(zs, 1, "有图", "内容", forum.base + "/upload/avatar/1.png," + forum.base + "/upload/avatar/2.png");
        open(null);
        Host.click(index.ymgl[0], "图贴");
        List<View> rows = rows(index.xlasxc.findViewById(R.id.v7lb1));
        assertEquals(1, rows.size());
        assertEquals(List.of("有图"), Host.texts(rows.get(0)));

        pullUp(index.xlasxc);   // the load-more ends: the footer asks again
        assertTrue(Host.texts(index.xlasxc).contains("上拉加载更多"));
    }

    @Test
    public void findPeopleTabListsUsersByThreadsAndOpensProfiles() throws Exception {
        forum.addThread(ls, 1, "帖子", "内容", "");
        open(null);
        Host.click(index.ymgl[0], "找人");
        // Users are ordered by thread count: the user with one thread comes before the user with
        // none.
        assertEquals(List.of("李四", "张三"), lines(index.xlasxd.findViewById(R.id.v7lb1)));
        Host.click(subPage(3), "李四");
        assertEquals("李四", index.user);
        assertEquals(".chakanziliao", nextScreen());
    }

    @Test
    public void bannerShowsItsPagesAndOpensTheirLinks() throws Exception {
        // Each banner entry pairs a picture URL with a link. After one left swipe the second page
        // is showing, and clicking it passes that page's link through index.url to the .llq
        // screen.
        forum.banner.add(new String[]{forum.base + "/upload/avatar/1.png", "http://example.com/a"});
        forum.banner.add(new String[]{forum.base + "/upload/avatar/2.png", "http://example.com/b"});
        open(null);
        android.widget.ViewFlipper banner = index.ymgl[0].findViewById(R.id.banner);
        assertEquals(2, banner.getChildCount());
        swipeLeft(banner);
        assertEquals(1, banner.getDisplayedChild());
        Host.click(banner.getCurrentView());
        assertEquals("http://example.com/b", index.url);
        assertEquals(".llq", nextScreen());
    }

    @Test
    public void announcementShowsUntilDoNotShowAgainAndAgainWhenItChanges() throws Exception {
        // The sequence checked: the first launch shows the sheet; "不再提示" stores the text in lsgg
        // and "gb" in tcgb; the next launch shows nothing; after the text changes, the following
        // launch still shows nothing but turns tcgb to "kq"; the launch after that shows the new
        // text.
        forum.ggkg = "开";
        forum.ggbt = "系统公告";
        forum.ggnr = "今晚维护";
        open(null);
        Dialog sheet = Host.dialog();
        assertTrue(Host.texts(sheet.getWindow().getDecorView()).containsAll(List.of("系统公告", "今晚维护", "不再提示", "我知道了")));
        Host.click(sheet.getWindow().getDecorView(), "不再提示");
        assertFalse(sheet.isShowing());
        assertEquals("今晚维护", read("lsgg"));
        assertEquals("gb", read("tcgb"));

        open(null);
        assertNull(Host.dialog());
        forum.ggnr = "明晚维护";
        open(null);
        assertNull(Host.dialog());
        assertEquals("kq", read("tcgb"));
        open(null);
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("明晚维护"));
    }

    @Test
    public void forumTabShowsNineBoardsMoreOrLessAndRecommendedReading() throws Exception {
        // Nine more boards makes 11 in all. The grid shows 9 boards plus "更多" (10 cells);
        // expanding it shows all 11 plus "收起" (12 cells).
        for (int i = 3; i <= 11; i++) forum.addBoard("板块" + i);
        forum.addThread(zs, 1, "普通", "内容", "").views = 3;
        // The pinned thread's "【福利】" title prefix is shown as a tag after the bare title, while
        // the other thread is tagged "推荐".
        forum.addThread(zs, 1, "【福利】送书", "内容", "").pinned = true;
        index a = open(null).get();
        Host.click(a.getWindow().getDecorView(), "论坛");
        assertEquals(1, index.hdct.st.getCurrentItem());
        assertEquals(List.of("送书|福利", "普通|推荐"), lines(index.ymgl[1].findViewById(R.id.v7lb4)));

        View grid = index.ymgl[1].findViewById(R.id.v7lb3);
        List<String> boards = lines(grid);
        assertEquals(10, boards.size());
        assertEquals("综合讨论|帖子数:2", boards.get(0));
        assertEquals("更多", boards.get(9));
        Host.click(grid, "更多");
        boards = lines(grid);
        assertEquals(12, boards.size());
        assertEquals("板块11|帖子数:0", boards.get(10));
        assertEquals("收起", boards.get(11));
        Host.click(grid, "收起");
        assertEquals("更多", lines(grid).get(9));
        assertEquals(10, lines(grid).size());

        Host.click(grid, "资源分享");
        assertEquals("2", index.bankid);
        assertEquals(".bkxq", nextScreen());
    }

    @Test
    public void forumTabShowsTheFollowedCircleWhenLoggedIn() throws Exception {
        // Only threads by users the logged-in user follows belong in the circle, so the user's own
        // thread must not appear.
        zs.follows.add(ls.uid);
        forum.addThread(ls, 2, "关注的人发的帖", "内容", "");
        forum.addThread(ls, 2, "带表情的帖", "看 #[nosuch]# 呀", ""); // an emoji name with no picture stays as written
        forum.addThread(zs, 1, "自己的帖", "内容", "");
        open(zs);
        String circle = String.join("\n", lines(index.ymgl[1].findViewById(R.id.v7lb5)));
        assertTrue(circle, circle.contains("关注的人发的帖") && circle.contains("李四"));
        assertTrue(circle, circle.contains("看 #[nosuch]# 呀"));
        assertFalse(circle.contains("自己的帖"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the selected tab's title changes the pager's height, so the list is laid out again
    public void likeFromAListRowCountsOnceAndIsRemembered() throws Exception {
        // A like is sent to the server and also remembered in a file named "." plus the tid.
        // Switching tabs away and back rebinds the row, which must still show the count 1 and the
        // filled icon, and a second click must not add another like.
        forum.Topic t = forum.addThread(zs, 1, "求赞", "内容", "");
        open(ls);
        View feed = subPage(0).findViewById(R.id.v7lb1), row = feed.findViewById(R.id.list_v);
        Host.click(row, "赞");
        assertEquals(List.of(ls.uid), new ArrayList<>(t.likes));
        assertTrue(file("." + t.tid).exists());
        Host.click(index.ymgl[0], "精华");
        later(500);
        Host.click(index.ymgl[0], "Push");
        later(500);
        assertEquals("1", ((android.widget.TextView) feed.findViewById(R.id.wb7)).getText().toString());
        View again = rows(feed).get(0);
        assertEquals(R.mipmap.png_topic_vote1_fill, shadowOf(((ImageView) again.findViewById(R.id.tx7)).getDrawable()).getCreatedFromResId());

        Host.click(feed.findViewById(R.id.list_v), "赞");
        assertEquals(1, t.likes.size());
    }

    @Test
    public void menuSheetAsksGuestsToLogInAndOpensItsEntries() throws Exception {
        index a = open(null).get();
        Host.click(a.getWindow().getDecorView(), "论坛");
        // tx3 opens the menu sheet. A guest gets a toast, the sheet stays open and no screen
        // starts; a logged-in user's choice closes the sheet and opens its screen.
        Host.click(index.ymgl[1].findViewById(R.id.tx3));
        Dialog sheet = Host.dialog();
        Host.click(sheet.getWindow().getDecorView(), "签到");
        assertEquals("Failure NO 未登录 ！", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertNull(nextScreen());

        a = open(zs).get();
        Host.click(a.getWindow().getDecorView(), "论坛");
        Host.click(index.ymgl[1].findViewById(R.id.tx3));
        sheet = Host.dialog();
        Host.click(sheet.getWindow().getDecorView(), "任务");
        assertFalse(sheet.isShowing());
        assertEquals(".rwu", nextScreen());
    }

    @Test
    public void meTabShowsTheCardAndRestartRefreshesItAndClearsTheBadge() throws Exception {
        // The card must show the signature, 0 follows, 1 fan and 30 gold, and the Me tab writes
        // the group id "2" to wdgid.txt.
        zs.ps = "我的签名";
        zs.gold = 30;
        ls.follows.add(zs.uid);
        ActivityController<index> c = open(zs);
        Host.click(c.get().getWindow().getDecorView(), "我的");
        assertEquals(3, index.hdct.st.getCurrentItem());
        assertTrue(Host.texts(index.ymgl[3]).containsAll(List.of("张三", "我的签名", "0", "1", "30")));
        assertEquals("2", read("wdgid.txt"));

        // Gold and group change while the screen is stopped; the restart must show 45 and write
        // group 5 and the uid into their files.
        zs.gold = 45;
        forum.setGroup("张三", 5);
        c.pause().stop();
        Host.settle();
        // Broadcasts are cleared before the restart, so the badge intent found below can only have
        // come from the restart; the loop keeps the last one sent.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        c.restart().resume();
        Host.settle();
        assertTrue(Host.texts(index.ymgl[3]).contains("45"));
        assertEquals("5", read("wdgid.txt"));
        assertEquals(String.valueOf(zs.uid), read("wduid.txt"));
        Intent badge = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) badge = i;
        assertEquals(0, badge.getIntExtra("badge_count", -1));
    }

    @Test
    public void messagesAreCheckedWhileStoppedAndEveryConversationCounts() throws Exception {
        ActivityController<index> c = open(zs);
        // The chat arrives after open(). Stopping the screen and waiting 300 ms must produce
        // exactly one notification, naming the sender and opening liaotian with the sender's uid,
        // and lkxxx plus the uid plus .txt records the count 1.
        forum.addChat(ls.uid, zs.uid, "在吗");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        c.pause().stop();
        later(300);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        assertEquals("李四", shadowOf(all.get(0)).getContentTitle().toString());
        assertEquals("给您发了一条私聊消息", shadowOf(all.get(0)).getContentText().toString());
        Intent chat = shadowOf(all.get(0).contentIntent).getSavedIntent();
        assertEquals(liaotian.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(ls.uid), String.valueOf(chat.getExtras().get("uid")));
        assertEquals("1", read("lkxxx" + ls.uid + ".txt"));

        // After the notifications are cancelled, five more seconds of polling must not raise them
        // again, because the count is unchanged.
        nm.cancelAll();
        later(5000);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        // Once resumed, a new chat must produce no notification within 10 s and must leave the
        // stored count at 1.
        c.restart().resume();
        Host.settle();
        forum.addChat(ls.uid, zs.uid, "人呢");
        later(10000);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertEquals("1", read("lkxxx" + ls.uid + ".txt"));
    }

    @Test
    public void eachFriendsUnreadMessagesAreNotifiedOnTheirOwn() throws Exception {
        // Three chats from two senders must give two notifications, one per sender; the titles are
        // sorted because the notification order is not checked.
        forum.User ww = forum.addUser("王五", "3@qq.com", "pw3");
        ActivityController<index> c = open(zs);
        forum.addChat(ww.uid, zs.uid, "在吗");
        forum.addChat(ls.uid, zs.uid, "在吗");
        forum.addChat(ls.uid, zs.uid, "人呢");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        c.pause().stop();
        later(300);
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) titles.add(shadowOf(n).getContentTitle().toString());
        Collections.sort(titles);
        assertEquals(Arrays.asList("李四", "王五"), titles);
    }

    @Test
    public void messagesListPulledKeepsItsConversationsAndStopsWhenItCannotBeRead() throws Exception {
        forum.addChat(ls.uid, zs.uid, "在吗");
        ActivityController<index> c = open(zs);
        Host.click(c.get().getWindow().getDecorView(), "发现");
        // The pull-down must reload the same rows rather than append duplicates, and the spinner
        // must end.
        View refresh = index.ymgl[2].findViewById(R.id.hqxxv1), list = refresh.findViewById(R.id.v7lb1);
        List<String> rows = lines(list);
        assertEquals(2, rows.size());
        pullDown(refresh);
        assertEquals(rows, lines(list));
        assertFalse(spinning(refresh));

        c.pause().stop();
        Host.settle();
        c.restart().resume();
        Host.settle();
        // A new sender after a stop and restart must add a third row on the next pull.
        forum.addChat(forum.addUser("王五", "3@qq.com", "pw3").uid, zs.uid, "你好");
        pullDown(refresh);
        assertEquals(3, lines(list).size());

        // From here the list endpoint returns an error, so the pull must still end its spinner,
        // and xxbj8 becomes visible.
        forum.on("/api/user.html/multipart/form-data", r -> "{\"error\":true,\"data\":{\"friend_list\":[{\"uid2\":\"" + ls.uid + "\",\"user\":\"李四\"}]}}"); // no count
        pullDown(refresh);
        assertFalse(spinning(refresh));
        assertEquals(View.VISIBLE, index.ymgl[2].findViewById(R.id.xxbj8).getVisibility());
    }

    @Test
    public void screenOffOpensTheOnePixelScreenAndScreenOnClosesIt() throws Exception {
        // A screen-off broadcast must start OnePiexlActivity in a new task, and its window is one
        // pixel wide.
        index a = open(null).get();
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.settle();
        Intent i = nextIntent();
        assertEquals(OnePiexlActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity pixel = Robolectric.buildActivity(OnePiexlActivity.class, i).setup().get();
        assertEquals(1, pixel.getWindow().getAttributes().width);

        // Android hands a receiver the context it was registered with (here index); Robolectric would hand it a ContextImpl
        Intent on = new Intent(Intent.ACTION_SCREEN_ON);
        // Screen-on must finish the pixel screen and start a HOME intent.
        for (android.content.BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(on)) r.onReceive(a, on);
        Host.settle();
        assertTrue(pixel.isFinishing());
        assertTrue(nextIntent().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void backTwiceWithinOneAndAHalfSecondsExits() throws Exception {
        // The first back press only shows a toast. Waiting 1.7 s, past the 1.5 s window, makes the
        // second press count as a first press again, so a second toast shows and the screen stays.
        index a = open(null).get();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1700);
        Host.settle();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());

        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        // checkPermission is left empty so every other check passes while this manager is
        // installed; checkExit records the status and throws, so the System.exit(0) from the third
        // press, made within the window, cannot end the JVM. The finally block always puts the
        // previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int s) {
                status[0] = s;
                throw new SecurityException("exit");
            }
        });
        try {
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException e) {
            assertEquals("exit", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(a.isFinishing());
        assertEquals(0, status[0]);
    }
}
