/*
 * Drives the launch activity, main, with Robolectric against a forum server that is started fresh
 * for each test and stopped afterwards. Each test sets the server's fields or the storage
 * permission before main starts. It then checks the dialog shown, the static fields main leaves
 * behind (url, sfdl), files in the app's storage, and which activity starts next. setUp clears
 * AdQd and sfdl because they are static and would otherwise carry one test's outcome into the
 * next.
 */
package com.galvivio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static com.galvivio.Host.file;
import static com.galvivio.Host.read;
import static org.robolectric.Shadows.shadowOf;

/** The agreement and permission gate, the update/maintenance check and the automatic login at start-up. */
@RunWith(Host.Runner.class)
public class StartupTest {

    forum.Server forum;

    @Before
    public void setUp() throws Exception {
        forum = Host.forum();
        main.AdQd = null;
        main.sfdl = null;
        // This runs in setUp, before any test starts main, so every test begins as that reader.
        Host.write("lsgg", forum.ggnr); // a reader who has closed the forum's announcement
    }

    @After
    public void tearDown() {
        forum.stop();
    }

    /**
     * Tests that call this before Host.start skip the agreement sheet and go straight on, as
     * serverAddressComesFromTheUpdateCheck shows.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Pops started intents until one names a component, so implicit intents such as links are
     * passed over. Returns that component's short class name, for example ".index", or null once
     * the queue is empty.
     */
    static String nextScreen() {
        Intent i;
        do i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void agreeingAsksForStorageThenStartUpGoesOn() {
        main m = Host.start(main.class);
        Dialog sheet = Host.dialog();
        assertTrue(String.join("", Host.texts(sheet.getWindow().getDecorView())).contains("《用户服务协议》"));
        // No screen starts while the sheet is up, so start-up waits for agreement.
        assertNull(nextScreen());

        Host.click(sheet.getWindow().getDecorView(), "同意");
        assertFalse(sheet.isShowing());
        // Request code 101 is the one main used, and the test hands the same code back to
        // onRequestPermissionsResult below.
        assertEquals(101, shadowOf(m).getLastRequestedPermission().requestCode);

        // Robolectric does not answer the request by itself. The permission is granted first, so
        // the grant result delivered next matches the real permission state.
        grant();
        m.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.settle();
        assertEquals(".index", nextScreen());
    }

    @Test
    public void disagreeingClosesTheApp() {
        main m = Host.start(main.class);
        Host.click(Host.dialog().getWindow().getDecorView(), "不同意");
        assertTrue(m.isFinishing());
    }

    @Test
    public void permissionStillMissingShowsTheSheetAgain() {
        main m = Host.start(main.class);
        Host.click(Host.dialog().getWindow().getDecorView(), "同意");
        // The denial arrives without grant(), so the permission really is still missing and the
        // sheet has to come back.
        m.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Host.settle();
        assertNotNull(Host.dialog());
        assertNull(nextScreen());
    }

    @Test
    public void serverAddressComesFromTheUpdateCheck() throws Exception {
        grant();
        Host.start(main.class);
        // With the permission already granted, the base address from the update check becomes
        // main.url and is also saved to Appurl.txt.
        assertEquals(forum.base, main.url);
        assertEquals(forum.base, read("Appurl.txt"));
        // No credentials are saved, so sfdl ends as "f".
        assertEquals("f", main.sfdl);
        assertEquals(".index", nextScreen());
    }

    @Test
    public void maintenanceShowsItsDialogAndExitEnds() {
        // Setting wh to 开 makes start-up show the maintenance dialog, with whnr as part of its
        // text.
        forum.wh = "开";
        forum.whnr = "今晚升级";
        grant();
        main m = Host.start(main.class);
        View root = Host.dialog().getWindow().getDecorView();
        assertTrue(Host.texts(root).contains("维护提示-404"));
        assertTrue(Host.texts(root).contains("今晚升级"));
        Host.click(root, "退出");
        assertTrue(m.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void qqGroupLinksWithoutQqSaySo() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, and the app must answer that with a toast rather than closing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app takes mqqapi://
        forum.wh = "开";
        grant();
        main m = Host.start(main.class);
        Host.click(Host.dialog().getWindow().getDecorView(), "官方Q群");
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());

        // weihu has its own QQ button with the same fallback.
        weihu w = Host.start(weihu.class);
        Host.click(w.getWindow().getDecorView(), "QQ群");
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());
    }

    @Test
    public void newerVersionForcesTheUpdate() {
        // A server version of 206 counts as newer here, so an update dialog appears, titled with
        // the server's title, and cancelling it ends the app.
        forum.version = "206";
        forum.title = "新版本";
        grant();
        main m = Host.start(main.class);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("新版本", shadowOf(d).getTitle().toString());
        Host.click(d.getWindow().getDecorView(), "取消");
        assertTrue(m.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void serverDownOpensTheMaintenanceScreen() {
        // With the server stopped the update check fails, and start-up opens weihu instead of
        // index.
        forum.stop();
        grant();
        Host.start(main.class);
        assertEquals(".weihu", nextScreen());
    }

    @Test
    public void savedCredentialsLogInAndIndexShows() throws Exception {
        forum.User u = forum.addUser("张三", "12345@qq.com", "pw123");
        grant();
        // The credentials are written through Host.file before start, so the automatic login picks
        // them up.
        Files.write(file("user.txt").toPath(), "张三".getBytes(StandardCharsets.UTF_8));
        Files.write(file("pass.txt").toPath(), "pw123".getBytes(StandardCharsets.UTF_8));
        Host.start(main.class);
        assertEquals("s", main.sfdl);
        // A successful login leaves sfdl as "s" and stores the server's uid for the user in
        // wduid.txt.
        assertEquals(String.valueOf(u.uid), read("wduid.txt"));
        // Host.next yields the activity object itself, so the test can check that index is really
        // on screen and not merely requested.
        Activity index = Host.next();
        assertTrue(index instanceof index);
        assertTrue(index.getWindow().getDecorView().isShown());
    }

    @Test
    public void wrongSavedPasswordStartsAsGuest() throws Exception {
        forum.addUser("张三", "12345@qq.com", "pw123");
        grant();
        Files.write(file("user.txt").toPath(), "张三".getBytes(StandardCharsets.UTF_8));
        Files.write(file("pass.txt").toPath(), "wrong".getBytes(StandardCharsets.UTF_8));
        Host.start(main.class);
        assertEquals("f", main.sfdl);
        // A failed login writes no wduid.txt and leaves sfdl at "f", yet index still opens.
        assertFalse(file("wduid.txt").exists());
        assertEquals(".index", nextScreen());
    }
}
