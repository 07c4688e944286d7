/*
 * Robolectric tests of the profile screen, following, the chat screen, the message list on index's
 * discover tab, the lists of my follows, fans, threads, replies and favourites, and the history
 * screen, each run against a forum server with two users. login() saves credentials, starts main,
 * requires main.sfdl to read "s" and then empties the started-activity queue, so later checks see
 * only intents the test itself causes. The lookup helpers search visible text views by substring
 * and climb to the enclosing tagged row; started() pops intents that name a component. Tests that
 * skip login() exercise the guest refusals.
 */
package com.galvivio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static com.galvivio.Host.write;
import static org.robolectric.Shadows.shadowOf;

/** Profiles, follow, chat, messages, my follows/fans/threads/replies/favourites and history, with two users on the stand-in. */
@RunWith(Host.Runner.class)
public class PeopleTest {

    /**
     * Created in setUp and stopped in tearDown, so each test starts with exactly these two users
     * and no threads.
     */
    forum.Server forum;
    forum.User me, bob;

    @Before
    public void setUp() throws Exception {
        forum = Host.forum();
        // Pointing main.url at the server's base makes the app's requests reach this test's
        // server.
        main.url = forum.base;
        main.sfdl = null;
        main.AdQd = null;
        index.user = null;
        me = forum.addUser("阿狸", "111@qq.com", "pw1");
        bob = forum.addUser("波波", "222@qq.com", "pw2");
        bob.ps = "你好呀";
        bob.city = "深圳";
        bob.sex = 1;
        // Clears intents queued by earlier work, so started() returns only what this test's
        // actions start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.write("lsgg", forum.ggnr); // a reader who has closed the forum's announcement
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    /** Logs in the way the app does at start-up with saved credentials; the Me tab then keeps the group id in $wdgid.txt. */
    static void login(forum.User u) throws Exception {
        write("user.txt", u.name);
        write("pass.txt", u.pass);
        write("wdgid.txt", "" + u.gid);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.start(main.class);
        // main.sfdl set to "s" is the sign that main accepted the saved credentials; the queue is
        // then emptied of main's own starts.
        assertEquals("s", main.sfdl);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static Intent started() {
        Intent i;
        // Skips intents with no component and returns null once the queue is empty; unlike
        // MainScreenTest.nextIntent, it makes no exception for HOME intents.
        do i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        return i;
    }

    static String startedName() {
        Intent i = started();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View root(android.app.Dialog d) {
        return d.getWindow().getDecorView();
    }

    static String all(View v) {
        return String.join("|", Host.texts(v));
    }

    static TextView text(View v, String part) {
        // The search is depth-first in child order, and a view that is INVISIBLE or GONE is
        // skipped together with its whole subtree, so hidden copies of a text never match; the
        // first visible match wins.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), part);
            if (t != null) return t;
        }
        return null;
    }

    /** The list row (root holding the row data) that shows this text. */
    static View row(View list, String part) {
        View v = text(list, part);
        while (v != null && v.getTag(i.runlibrary.app.sj.lb.KEY) == null) v = (View) v.getParent();
        assertNotNull("no row with " + part + " in " + all(list), v);
        return v;
    }

    static void tap(View root, String part) {
        View v = text(root, part);
        assertNotNull("no " + part + " in " + all(root), v);
        Host.click(v);
    }

    /** A slow finger drag up the list, released without a fling. */
    static void drag(View v) {
        // There is one move 500 ms after the down event and the release comes 1000 ms later with
        // no further movement, so the release velocity is near zero and no fling follows. On a
        // view 800 px high the finger goes from 600 to 200 px.
        long t = SystemClock.uptimeMillis();
        int x = v.getWidth() / 2, from = v.getHeight() * 3 / 4, to = v.getHeight() / 4;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, to, 0));
        Host.settle();
    }

    static int rows(Activity a) {
        // Counts the adapter's items, not the laid-out children, so rows scrolled out of view
        // still count.
        return ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.v7lb1)).getAdapter().getItemCount();
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherUsersProfileShowsInfoThreadsWithPagingAndReplies() throws Exception {
        // Twelve public threads plus one pending make the header read "13 动态", while the list
        // shows only public threads: 10 before the drag and 12 after it.
        for (int i = 1; i <= 12; i++) forum.addThread(bob, 1, "波波的帖子" + i, "内容" + i, "");
        forum.review = true;
        forum.addThread(bob, 1, "还在审核", "内容", "");
        forum.review = false;
        forum.Topic mine = forum.addThread(me, 1, "阿狸的主题", "正文", "");
        forum.addPost(mine.tid, bob.uid, "说得好");
        login(me);
        index.user = "波波";
        chakanziliao p = Host.start(chakanziliao.class);
        String head = all(root(p));
        for (String s : new String[]{"波波", "你好呀", "13 动态", "0 关注", "0 粉丝", "加关注", "关注", "私信"}) assertTrue(s + " in " + head, head.contains(s));
        // The logged-in user is not an admin here, so the header must not offer user management.
        assertFalse(head.contains("用户管理"));
        String info = all(p.sz[0]);
        for (String s : new String[]{"" + bob.uid, "222", "深圳", "会员"}) assertTrue(s + " in " + info, info.contains(s));

        assertEquals(10, chakanziliao.v7lbspq.zs());
        Host.click(root(p), "帖子");
        assertTrue(all(p.sz[1]).contains("波波的帖子12"));
        drag(p.sz[1].findViewById(R.id.v7lb1));
        assertEquals(12, chakanziliao.v7lbspq.zs());

        // The other user's single reply must show the title of the thread it answers, and clicking
        // it must open that thread through index.tid.
        assertEquals(1, p.hfv7lbspq.zs());
        Host.click(root(p), "回复");
        View reply = row(p.sz[2], "说得好");
        assertEquals("阿狸的主题", rowText(reply, R.id.wb4));
        Host.click(reply, "说得好");
        assertEquals(".tzxq", startedName());
        assertEquals(mine.tid, index.tid);
    }

    @Test
    public void aProfileWhoseUserIsNotFoundStaysOpen() throws Exception {
        login(me);
        // For a user the server does not know, the screen must stay open and must never show the
        // text "null".
        index.user = "无此人";
        chakanziliao p = Host.start(chakanziliao.class);
        assertFalse(p.isFinishing());
        assertFalse(all(root(p)), all(root(p)).contains("null"));
    }

    @Test
    public void emoticonsWithoutAPictureStayAsTextInTheProfileLists() throws Exception {
        // Emoticon markers with no matching picture must stay as literal text in both the thread
        // list and the reply list.
        forum.addThread(bob, 1, "新表情", "看#[write_face_999]#", "");
        forum.Topic mine = forum.addThread(me, 1, "阿狸的主题", "正文", "");
        forum.addPost(mine.tid, bob.uid, "好#[write_face_999]#");
        login(me);
        index.user = "波波";
        chakanziliao p = Host.start(chakanziliao.class);
        Host.click(root(p), "帖子");
        assertTrue(all(p.sz[1]), all(p.sz[1]).contains("看#[write_face_999]#"));
        Host.click(root(p), "回复");
        assertTrue(all(p.sz[2]), all(p.sz[2]).contains("好#[write_face_999]#"));
    }

    @Test
    public void myOwnProfileHasNoFollowOrChat() throws Exception {
        login(me);
        // On the user's own profile, xxbj7 and kp5 must be GONE.
        index.user = "阿狸";
        chakanziliao p = Host.start(chakanziliao.class);
        assertTrue(all(root(p)).contains("阿狸"));
        assertEquals(View.GONE, p.findViewById(R.id.xxbj7).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.kp5).getVisibility());
    }

    @Test
    public void anAdminSwitchesOffTheUsersLoginFromTheProfile() throws Exception {
        // Group 1 gives the logged-in user the management sheet; both switches start on, and
        // turning off "允许登录" must ban only login, leaving posting allowed.
        forum.setGroup("阿狸", 1);
        login(me);
        index.user = "波波";
        chakanziliao p = Host.start(chakanziliao.class);
        Host.click(root(p), "用户管理");
        View sheet = root(Host.dialog());
        CompoundButton login = sheet.findViewById(R.id.kg1), post = sheet.findViewById(R.id.kg2);
        assertTrue(login.isChecked() && post.isChecked());
        Host.click(sheet, "允许登录");
        assertTrue(bob.banLogin);
        assertFalse(bob.banPost);
        assertFalse(login.isChecked());
        assertTrue(post.isChecked());
    }

    @Test
    public void followAndUnfollowToggleOnTheStandIn() throws Exception {
        // Each click must flip the server's follow set and the wb8 label together.
        login(me);
        index.user = "波波";
        chakanziliao p = Host.start(chakanziliao.class);
        Host.click(root(p), "加关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", ((TextView) p.findViewById(R.id.wb8)).getText().toString());
        assertTrue(me.follows.contains(bob.uid));
        Host.click(root(p), "取消关注");
        assertEquals("加关注", ((TextView) p.findViewById(R.id.wb8)).getText().toString());
        assertFalse(me.follows.contains(bob.uid));
    }

    @Test
    public void followAndChatAreRefusedWithoutLogin() {
        // No login() here, so every action is a guest's: each must toast, start no screen and
        // leave both follow sets empty.
        index.user = "波波";
        chakanziliao p = Host.start(chakanziliao.class);
        Host.click(root(p), "加关注");
        assertEquals("请稍候再试一下叭", ShadowToast.getTextOfLatestToast());
        assertEquals("加关注", ((TextView) p.findViewById(R.id.wb8)).getText().toString());
        ShadowToast.reset();
        Host.click(root(p), "私信");
        Host.click(root(Host.dialog()), "发起私聊");
        assertEquals("请稍候再试一下叭", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertTrue(me.follows.isEmpty() && bob.follows.isEmpty());
    }

    @Test
    public void chatFromAProfileFollowsFirstLoadsHistoryAndSends() throws Exception {
        // The chat sits in history before the screen opens. The dialog requires a follow, "发起私聊"
        // must create it, and loading the history must mark the chat read.
        forum.addChat(bob.uid, me.uid, "在吗");
        login(me);
        index.user = "波波";
        chakanziliao p = Host.start(chakanziliao.class);
        Host.click(root(p), "私信");
        assertTrue(all(root(Host.dialog())).contains("私聊功能需要关注对方，是否继续？"));
        Host.click(root(Host.dialog()), "发起私聊");
        assertTrue(me.follows.contains(bob.uid));
        Activity chat = Host.next();
        assertTrue(chat instanceof liaotian);
        assertTrue(all(root(chat)).contains("在吗"));
        assertTrue(forum.chats.get(0).read);

        ((EditText) chat.findViewById(R.id.bjk1)).setText("晚上好\n明天见");
        Host.click(root(chat), "发送");
        forum.Chat sent = forum.chats.get(forum.chats.size() - 1);
        assertEquals(me.uid, sent.from);
        assertEquals(bob.uid, sent.to);
        assertEquals("晚上好<br>明天见", sent.content);
        assertFalse(sent.read);
        View mineRow = row(root(chat), "晚上好");
        assertEquals("阿狸", rowText(mineRow, R.id.wb1));
        assertEquals("", ((EditText) chat.findViewById(R.id.bjk1)).getText().toString());
    }

    @Test
    public void messageListShowsUnreadCountsAndANoticeOpensItsThread() throws Exception {
        // A reply on my thread feeds the system row with a count of 1; two unread chats from one
        // user give that user's row a count of 2 and "有未读".
        forum.Topic t = forum.addThread(me, 1, "我的主题", "正文", "");
        forum.addPost(t.tid, bob.uid, "沙发");
        forum.addChat(bob.uid, me.uid, "一");
        forum.addChat(bob.uid, me.uid, "二");
        login(me);
        index ix = Host.start(index.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.click(root(ix), "发现");
        View bobRow = row(index.ymgl[2], "波波");
        assertEquals("2", rowText(bobRow, R.id.wb1));
        assertEquals("有未读", rowText(bobRow, R.id.wb5));
        View system = row(index.ymgl[2], "系统");
        assertEquals("1", rowText(system, R.id.wb1));

        // The system row opens the chat screen with uid "0", and tapping a notice there opens its
        // thread.
        tap(system, "系统");
        Activity chat = Host.next();
        assertEquals("0", chat.getIntent().getStringExtra("uid"));
        tap(root(chat), "回复了你的主题");
        assertEquals(".tzxq", startedName());
        assertEquals(t.tid, index.tid);
    }

    @Test
    public void myFollowsAndFansListTheirUsersAndOpenAChat() throws Exception {
        // One user is followed and another is a fan, so each list must contain exactly one of
        // them; a tap in the follows list must open liaotian with the uid and xxuser extras.
        forum.User carol = forum.addUser("卡罗", "333@qq.com", "pw3");
        me.follows.add(bob.uid);
        carol.follows.add(me.uid);
        login(me);
        Activity follows = Host.start(wodeguanzhu.class);
        assertTrue(all(root(follows)).contains("波波"));
        assertFalse(all(root(follows)).contains("卡罗"));
        Activity fans = Host.start(wodefensi.class);
        assertTrue(all(root(fans)).contains("卡罗"));
        assertFalse(all(root(fans)).contains("波波"));
        tap(root(follows), "波波");
        Intent chat = started();
        assertEquals(liaotian.class.getName(), chat.getComponent().getClassName());
        assertEquals("" + bob.uid, chat.getStringExtra("uid"));
        assertEquals("波波", chat.getStringExtra("xxuser"));
    }

    @Test
    public void myThreadsMarkTheOneUnderReview() throws Exception {
        // Only the pending thread's row has a tx5 image, so one drawable must be set and the other
        // null.
        forum.addThread(me, 1, "已经发布", "正文", "");
        forum.review = true;
        forum.addThread(me, 1, "等待审核", "正文", "");
        login(me);
        Activity a = Host.start(wodetiezi.class);
        assertNotNull(((ImageView) row(root(a), "等待审核").findViewById(R.id.tx5)).getDrawable());
        assertNull(((ImageView) row(root(a), "已经发布").findViewById(R.id.tx5)).getDrawable());
    }

    @Test
    public void myRepliesShowMeAsTheirAuthor() throws Exception {
        forum.Topic t = forum.addThread(bob, 1, "波波的主题", "正文", "");
        forum.addPost(t.tid, me.uid, "我来回复");
        login(me);
        // index.user names the other user, yet the reply row must still show the logged-in user as
        // its author, with the thread title in wb4.
        index.user = "波波";
        Activity a = Host.start(wodehuifu.class);
        View r = row(root(a), "我来回复");
        assertEquals("阿狸", rowText(r, R.id.wb1));
        assertEquals("波波的主题", rowText(r, R.id.wb4));
    }

    @Test
    public void myFavouritesListTheThreadAndOpenIt() throws Exception {
        forum.Topic t = forum.addThread(bob, 1, "收藏的主题", "正文", "");
        me.favourites.add(t.tid);
        login(me);
        Activity a = Host.start(wodeshoucang.class);
        Host.click(root(a), "收藏的主题");
        assertEquals(".tzxq", startedName());
        assertEquals(t.tid, index.tid);
    }

    @Test
    public void pullingMyListsDownReloadsTheirFirstPage() throws Exception {
        forum.Topic t = forum.addThread(bob, 1, "波波的主题", "正文", "");
        forum.addThread(me, 1, "第一帖", "正文", "");
        forum.addPost(t.tid, me.uid, "第一条回复");
        me.favourites.add(t.tid);
        login(me);
        // All three lists load with one item each, and a second item is then added to each; the
        // pull-down must reload the first page and show 2 rows with the new item in every list.
        Activity threads = Host.start(wodetiezi.class), replies = Host.start(wodehuifu.class), favourites = Host.start(wodeshoucang.class);
        forum.Topic later = forum.addThread(me, 1, "第二帖", "正文", "");
        forum.addPost(t.tid, me.uid, "第二条回复");
        me.favourites.add(later.tid);
        for (Activity a : new Activity[]{threads, replies, favourites}) MainScreenTest.pullDown(a.findViewById(R.id.v1));
        assertEquals(2, rows(threads));
        assertTrue(all(root(threads)).contains("第二帖"));
        assertEquals(2, rows(replies));
        assertTrue(all(root(replies)).contains("第二条回复"));
        assertEquals(2, rows(favourites));
        assertTrue(all(root(favourites)).contains("第二帖"));
    }

    @Test
    public void historyListsOpensAndClears() throws Exception {
        // With no history files, the screen toasts and finishes at once.
        Activity none = Host.start(llls.class);
        assertEquals("没有历史记录", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        // A history entry is a file under llls named by the title, holding the time on its first
        // line and the tid on its second; this one opens thread 7.
        write("llls/读过的主题", "12:30:00\n7");
        Activity a = Host.start(llls.class);
        View r = row(root(a), "读过的主题");
        assertEquals("12:30:00", rowText(r, R.id.wb2));
        Host.click(r, "读过的主题");
        assertEquals(".tzxq", startedName());
        assertEquals(7, index.tid);
        // Clearing must empty the llls directory, toast success and finish the screen.
        Host.click(root(a), "清空");
        Host.click(root(Host.dialog()), "立即清空");
        assertEquals("清空浏览历史记录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(RuntimeEnvironment.getApplication().getFilesDir(), "llls").list().length);
        assertTrue(a.isFinishing());
    }

    @Test
    public void meAndDiscoverEntriesRefuseWithoutLogin() {
        // Each Me entry and the discover tab's favourites must refuse a guest with the same toast,
        // and none may start a screen.
        index ix = Host.start(index.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.click(root(ix), "我的");
        View my = index.ymgl[3];
        for (String entry : new String[]{"关注", "粉丝", "我的帖子", "我的回复", "我的收藏", "浏览历史"}) {
            ShadowToast.reset();
            Host.click(my, entry);
            assertEquals("Failure NO 未登录 ！", ShadowToast.getTextOfLatestToast());
        }
        Host.click(root(ix), "发现");
        ShadowToast.reset();
        Host.click(index.ymgl[2], "收藏");
        assertEquals("Failure NO 未登录 ！", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
}
