/*
 * Polls the server for private-message counts while main.sfdl is "s", and raises a notification
 * for each friend whose count rose. kshq starts a Handler loop that runs hqxx on a new instance
 * after 300 ms and then every 5000 ms; jshq removes that Runnable. Each poll runs on a worker
 * thread and posts the saved user with type=message. It then walks data.friend_list and compares
 * each friend's count c with the count stored in that friend's per-uid file.
 */
package com.galvivio;

import android.os.Handler;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class hqxx extends iClass {
    /**
     * Static, so jshq on any instance stops the loop started by kshq; both fields stay null until
     * kshq runs with main.sfdl equal to "s".
     */
    public static Handler handler;
    public static Runnable runnable;

    public hqxx(AppInfo i) {
        super(i);
    }

    private Object friendIndex = null;
    public final hqxx lei = this;
    public final hqxx 类 = this;

    public void kshq() {

        if (zf.dy(main.sfdl, "s")) {
            final hqxx poller = new hqxx(_APPINFO);
                
            // new Handler() binds to the calling thread's Looper, so kshq must be called from a
            // thread that has one, such as the main thread.
            handler = new Handler();
    
            runnable = new Runnable() {
                @Override
    
                public void run() {

                    poller.hqxx();
                    // The Runnable reposts itself after each poll, so polling repeats until
                    // removeCallbacks.
                    handler.postDelayed(this, 5000);//设置延迟时间，此处是5秒

                }
            };
            handler.postDelayed(runnable, 300);
        } 
       
    }

    public void jshq() {
        handler.removeCallbacks(runnable);
    }

    public void hqxx() {
        gj.xc(new Thread() {
                @Override
                public void run() {
                    if (main.network_security()) {

                    } else {
                        String user = wj.dqwb("$user.txt");
                        String url = main.url + "/api/user.html/multipart/form-data";
                        String[] post = {"user=" + user, "type=message"};
                        try {
                            String page = wl.hq(url, post, "utf-8", null, true);
                            zf.json js = zf.json(page);
                            JSONArray jsa = js.dxlb(js.hq(js.json, "data"), "friend_list");
                            int cs = js.cd(jsa);
                            // friendIndex starts at -1 and is raised before each read, so a list
                            // of 3 gives indices 0, 1 and 2, while cs counts down the entries
                            // left.
                            friendIndex = -1; 
                            while (cs > 0) {
                                friendIndex = (Integer) friendIndex + 1;
                                JSONObject ro = js.dx(jsa, friendIndex);
                                cs--;
                                Object userName = js.hq(ro, "user");
                                Object ps = js.hq(ro, "ps");
                                Object uid = js.hq(ro, "uid2");
                                Object userHead = js.hq(js.hq(ro, "avatar"), "a");
                                Object newns = js.hq(ro, "c");
                                Object isol = js.hq(ro, "ol");
                                // The last notified count for this uid is read back from its file,
                                // or "0" when there is no file.
                                String p = wj.cz("$lkxxx"+uid+".txt") ? wj.dqwb("$lkxxx"+uid+".txt") : "0";
                                // Worked case: a stored 3 with c = 5 notifies and stores 5, while
                                // c = 3 or less is skipped. A count that is not numeric throws and
                                // ends this poll in the empty catch.
                                if (Double.parseDouble(String.valueOf(newns)) <= Double.parseDouble(p)) {

                                    //至此代表没有新消息因此不做提示
                                    continue;
                                } else if (Double.parseDouble(String.valueOf(newns)) > 0) {
                                    final String[] keys = {"uid", "xxtx", "xxuser"};
                                    Object[] values = {uid, userHead, userName};
                                    //至此代表有新消息提示
                                    wj.xrwb("$lkxxx"+uid+".txt", newns);
                                    // The notification opens liaotian with uid, xxtx and xxuser
                                    // taken from the friend's uid2, avatar a and user name.
                                    gj.ftz(userName, userName, "给您发了一条私聊消息", R.mipmap.i, null, liaotian.class, keys, values);

                                    gj.mtbf(R.integer.abc_max_action_buttons).ks();

                                    continue;
                                }}
                        } catch (Throwable error) {}
                    }
                }
            });
    }

}
