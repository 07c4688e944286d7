package com.galvivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app under Robolectric as Android would: the forum stand-in, the main looper, the app's worker threads, the screens it opens. */
public class Host {

    /** Robolectric, with the forum stand-in left outside the sandbox: it is another machine, one for the whole run. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> c) throws InitializationError {
            super(c);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Classes in package forum. bypass Robolectric's instrumenting loader, so all
            // sandboxes share one copy and its static state.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("forum.").build();
        }
    }

    public static forum.Server forum() {
        // Port 8080 every time. Each test stops the server in tearDown.
        return forum.Server.start(8080);
    }

    /** Runs the main looper until it and the app's worker threads have been quiet for a while. */
    public static void settle() {
        // Gives up after 20 s even if work is still running.
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        // Needs 8 quiet checks in a row, 50 ms apart, so about 400 ms with none of the app's
        // threads alive.
        while (quiet < 8 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // Threads are matched by their class name. A plain java.lang.Thread running app
                // code is not counted.
                String n = t.getClass().getName();
                if (t.isAlive() && (n.startsWith("com.galvivio.") || n.startsWith("xz.") || n.startsWith("com.kongzue."))) busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
        // Runs whatever the last worker thread posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the screen the app started last, as Android would, or returns null when none was started. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null also for an intent that names no component.
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the screen through create, start, resume and visible, as a launch
            // would.
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        settle();
        return a;
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed counts as none.
        return d != null && d.isShowing() ? d : null;
    }

    /** A file of the app's private folder ("$name" in the app). */
    public static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    public static String read(String name) throws Exception {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    public static void write(String name, String text) throws Exception {
        // Creates the folders for names that contain a path.
        file(name).getParentFile().mkdirs();
        Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Taps the visible view under root that shows this text (or its nearest clickable parent), as a person would. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        click(v);
    }

    /** Taps a label or an icon as a finger does: a touch (down, then up) at the centre of its visible part, through its window. */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        View shown = v;
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        Rect r = shownPart(shown);
        View meant = v.isClickable() ? v : v.getParent() instanceof AdapterView ? (View) v.getParent() : null, root = shown.getRootView();
        // Fails on a disabled view rather than sending a tap that would do nothing.
        if (meant == null || !v.isEnabled()) throw new AssertionError(shown + " takes no tap: nothing clickable or enabled holds it");
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        View took = root;
        // Follows ViewGroup's private first-touch-target chain to find the view that took the down
        // event.
        for (Object target; took instanceof ViewGroup && (target = ReflectionHelpers.getField(took, "mFirstTouchTarget")) != null; ) took = ReflectionHelpers.getField(target, "child");
        // When another view took the down event, it gets a cancel rather than an up, so no click
        // fires there before the failure.
        MotionEvent up = MotionEvent.obtain(t, t, took == meant ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, r.exactCenterX(), r.exactCenterY(), 0);
        root.dispatchTouchEvent(up);
        if (took != meant) throw new AssertionError(took + " took the tap meant for " + meant);
        // Click and unpress are posted. Idling past the pressed-state duration runs both.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        settle();
    }

    /** The part of a view on screen, after scrolling to it as a person does; fails when a finger can't reach it. */
    static Rect shownPart(View shown) {
        Rect r = new Rect();
        // With immediate set to true, the parents scroll at once to bring the view on screen.
        if (!shown.getGlobalVisibleRect(r)) shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true); // scrolls to it
        shadowOf(Looper.getMainLooper()).idle();
        if (shown.getWidth() == 0 || shown.getHeight() == 0 || !shown.getGlobalVisibleRect(r)) throw new AssertionError(shown + " is not shown: a person can't tap it");
        return r;
    }

    private static View find(View v, String text) {
        // A view that isn't VISIBLE hides its whole subtree.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        // Whole-text match only, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The texts a person sees under a view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. Order is depth-first, parents before children.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
