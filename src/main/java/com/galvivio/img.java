/*
 * Handles a string passed in from WebView JavaScript through tp: a value with a Chinese character
 * or an "@" has every "@" removed, is stored in index.user and leads to gj.tz("chakanziliao"),
 * while any other value goes to index.url and gj.tz("llq").
 */
package com.galvivio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class img extends iClass {
    public String mss = "";
    public final img lei = this;
    public final img 类 = this;

    public img(AppInfo ys) {
        super(ys);
    }

    @android.webkit.JavascriptInterface
    public void tp(String url) {
        hqd(url);
    }

    public void hqd(String url) {
        boolean hasChinese = containsChinese(url);
        if (!hasChinese) {
            if (zf.cz(url, "@")) {
                mss = zf.th(url, "@", "");
                index.user = mss;
                gj.tz("chakanziliao");
            } else {
                index.url = url;
                gj.tz("llq");
            }
        } else {
            mss = zf.th(url, "@", "");
            index.user = mss;
            gj.tz("chakanziliao");
        }
    }

    public boolean containsChinese(String text) {
        // The range 一 to 龥 covers U+4E00 to U+9FA5, and find succeeds on any single such
        // character.
        Pattern p = Pattern.compile("[一-龥]");
        Matcher m = p.matcher(text);
        return m.find();

    }
}
