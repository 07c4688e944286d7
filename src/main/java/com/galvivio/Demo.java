/*
 * Gives web pages a bf(url) method. The url is passed to gj.tz with "mainly" and a single "url"
 * key, inside a Runnable handed to gj.jmxc.
 */
package com.galvivio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class Demo extends iClass {
    public final Demo lei = this;
    public final Demo 类 = this;

    public Demo(AppInfo ys) {
        super(ys);
    }

    @android.webkit.JavascriptInterface
    public void bf(final String url) {
        gj.jmxc(new Runnable() {
            public void run() {
                gj.tz("mainly", new String[]{"url"}, new String[]{url});
            }
        });
    }
}
