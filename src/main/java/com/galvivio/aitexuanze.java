/*
 * Shows a selectable friend list. onCreate inflates the layout, wires the xdbj1 back handler and
 * binds the v7lb1 list to row class xuanzeaiteliebiao and its layout. A Thread given to gj.xc
 * requests main.url + "/?s=Friend/friend_list", parses the reply as JSON and adds one row per
 * friend whose state is "1" or "2". A Runnable passed to gj.jmxc then calls userAdapter.sx() and
 * st.xxbj(R.id.xxbj2).kjd("8").
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class aitexuanze extends iActivity {
    /** xdbj1 */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View __view) {
            onBackClick();
        }
    };
    /**
     * Stays -1 until a reply is parsed; afterwards it holds the last friend index read, which
     * equals the friend count.
     */
    public int friendIndex = -1;
    /**
     * Placed in wb5 of every row.
     */
    public String xxts = "";
    /**
     * Row class and layout handed to v7lbspq when the adapter is created.
     */
    public Class<?> hang = xuanzeaiteliebiao.class;
    public int hangbj = R.layout.xuanzeaiteliebiao;
    public final aitexuanze lei = this;
    public final aitexuanze 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //创建，启动必然执行的方法
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aitexuanze);
        _$_viewAutomaticSettingEvent();
        // Read before the next line changes it, so wbjsb receives the earlier value.
        int topColor = xt.pm().ztl;
        xt.pm().ztl("#00000000", 1);
        st.xdbj(R.id.xdbj1).wbjsb(topColor);
        
        final v7lb.UserAdapter userAdapter = st.v7lb(R.id.v7lb1).v7lbspq(hang, hangbj);
        gj.xc(new Thread() {
            @Override
            public void run() {
                // The fetch and the list fill run only when main.network_security() returns false.
                if (!main.network_security()) {
                    wj.dqwb("$user.txt");
                    String[] str = {"user="};
                    String url = main.url + "/?s=Friend/friend_list";
                    String re = wl.hq(url, str, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XML.HttpRequest", 50000, 50000, null);
                    // A reply that contains "未登录", or is null, ends in an empty Runnable, so the
                    // list stays as it was created.
                    if (zf.cz(re, "未登录") || zf.dy(re, null)) {
                        gj.jmxc(new Runnable() {
                        
                            @Override
                            public void run() {
                            }
                        });
                    } else {
                        try {
                            zf.json JSON = zf.json(re);
                            JSONObject friends = JSON.json;
                            int FOR循环 = JSON.cd(friends);
                            // Incremented before each read, so with 3 friends the indices 1, 2 and
                            // 3 are read.
                            friendIndex = 0;
                            while (FOR循环 > 0) {
                                friendIndex += 1;
                                FOR循环--;
                                JSONObject friend = JSON.dx(friends, friendIndex);
                                Object 状态 = JSON.hq(friend, "state");
                                Object 用户名 = JSON.hq(friend, "user");
                                Object 个性签名 = JSON.hq(friend, "ps");
                                Object UID = JSON.hq(friend, "uid");
                                Object avatar = JSON.hq(friend, "avatar");
                                Object a头像 = JSON.hq(avatar, "a");
                                // main.url joined to the avatar's a field, with one slash between
                                // them.
                                String 头像 = main.url + "/" + a头像;
                                Object content = JSON.hq(friend, "c");
                                Object ol = JSON.hq(friend, "ol");
                                // Friends with any other state are skipped.
                                if (zf.dy(状态, "1") || zf.dy(状态, "2")) {
                                    // ids and values pair by position: wb5 gets xxts, wb2 the user
                                    // name and wb3 the signature, while the negative ids carry
                                    // UID, c and the avatar URL.
                                    final int[] ids = {-1, R.id.wb5, -3, -2, R.id.wb2, R.id.wb3};
                                    final Object[] values = {UID, xxts, content, 头像, 用户名, 个性签名};
                                    userAdapter.j(ids, values);
                                }
                            }
                            // Queued only after every friend is added, so the adapter refreshes
                            // once; a Throwable during parsing skips the refresh.
                            gj.jmxc(new Runnable() {
                            
                                @Override
                                public void run() {
                                    userAdapter.sx();
                                    st.xxbj(R.id.xxbj2).kjd("8");
                                }
                            });
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        });
        
        
    }
    
    private void onBackClick() {
        gj.gb();
    }
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    
    
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
        
        ImageView imageView = (ImageView) findViewById(activity, view, R.id.tx1);
        RelativeLayout xdbj = (RelativeLayout) findViewById(activity, view, R.id.xdbj1);
        xdbj.setOnClickListener(this.backClickListener);
        // Runs after the back listener is attached.
        __layoutIsLoaded(activity, view);
    }
    
}
