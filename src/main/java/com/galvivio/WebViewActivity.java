/*
 * Hosts a WebView page viewer with a toolbar, bottom bar buttons, an options menu and a two-step
 * download flow. onCreate inflates the layout and lets _$_viewAutomaticSettingEvent attach the
 * page, progress and download listeners and the button handlers. It then sets up the toolbar and
 * the chrome client, and hands the link from sj.hqtz("lj") to set, which stores a HYBBS_HEX cookie
 * before queuing the load. A download reads the %xzsz preference: "系统" passes the URL to wl.fw,
 * while "内置" clicks 内置下载弹窗 from code to open the name dialog, whose confirm button clicks 内置下载 to
 * start the progress dialog and the transfer. File chooser requests keep their callback in
 * uploadFile or uploadFiles until onActivityResult answers it.
 */
package com.galvivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;

public class WebViewActivity extends iActivity {
    /**
     * Refreshed from %xzsz at each download start, and compared only with "内置" and "系统".
     */
    public String 下载设置 = "内置";
    /**
     * URL of the latest download, set in handleDownloadStart and read later by showNameDialog and
     * showProgressDialog, which run from separate clicks.
     */
    public String 下载链接 = "";
    /**
     * File name typed into bjk1; the transfer saves to "/mnt/sdcard/" plus this value, and the
     * completion toast repeats it.
     */
    public String 标题 = "";
    public gjlbj gjl;
    public i.runlibrary.app.v.llq llq;
    /**
     * Pending callback of the openFileChooser overloads; onActivityResult answers it once and then
     * clears it.
     */
    public ValueCallback<Uri> uploadFile;
    /**
     * Pending callback of onShowFileChooser; it needs exactly one onReceiveValue call, which
     * onActivityResult makes before clearing it.
     */
    public ValueCallback<Uri[]> uploadFiles;
    /** xxbj3：后退 */
    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goBack();
        }
    };
    /** xxbj5：前进 */
    private View.OnClickListener forwardListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goForward();
        }
    };
    /** xxbj7：刷新 */
    private View.OnClickListener refreshListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            refreshPage();
        }
    };
    /** xxbj9：用外部浏览器打开 */
    private View.OnClickListener openBrowserListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openInBrowser();
        }
    };
    /** 内置下载弹窗：按钮点击时弹出命名对话框 */
    private View.OnClickListener nameDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showNameDialog();
        }
    };
    /** 内置下载：显示下载进度对话框 */
    private View.OnClickListener progressDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showProgressDialog();
        }
    };
    /** llq1：下载监听 */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            handleDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
        }
    };
    /** llq1：进度变化监听 */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int i) {
            handleProgressChanged(view, i);
        }
    };
    /** llq1：页面加载监听 */
    private WebViewClient pageClient = new WebViewClient() {
        // Delegates to handleOverrideUrl; returning true stops the WebView from loading the URL
        // itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleOverrideUrl(view, url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            handlePageFinished(view, url);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            handlePageStarted(view, url, bitmap);
        }
    };
    public final WebViewActivity lei = this;
    public final WebViewActivity 类 = this;


    public int REQUEST_CAMERA = 1;
    public int REQUEST_CHOOSE = 2;
    public Uri cameraUri;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        //创建，启动必然执行的方法
        super.onCreate(savedInstanceState);
        // Inflated before _$_viewAutomaticSettingEvent, which looks up llq1, the xxbj bars and
        // both download TextViews by id.
        setContentView(R.layout.webviewactivity);
        _$_viewAutomaticSettingEvent();
        gjl = st.gjlbj(R.id.gjlbj1);
        gjlbj.gjl gjlBJ = gjl.gjl();
        gjl.btys("#ffffffff");
        gjlBJ.zanxs(true);
        gjlBJ.zanxjt(true);
        gjlBJ.zanky(true);
        gjlBJ.zanjtsj(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gj.gb();
            }
        });
        // Writes the default "内置" on first run, so handleDownloadStart reads a value it
        // recognises.
        if (!wj.cz("%xzsz")) {
            wj.xrwb("%xzsz", "内置");
        }
        gjl.bt("浏览器");
        String link = sj.hqtz("lj");
        llq = st.llq(R.id.llq1);
        llq.st.setWebChromeClient(new WebChromeClient());
        // Replaces the plain client set on the line above with one that forwards progress to jdt1
        // and also answers file uploads.
        llq.st.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                handleProgressChanged(view, i);
            }

            // Keeps filePathCallbacks so onActivityResult can deliver the picked file.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallbacks;
                Intent i = new Intent("android.intent.action.GET_CONTENT");
                i.addCategory("android.intent.category.OPENABLE");
                i.setType("*/*");
                // Request code 0 is the only code onActivityResult handles.
                startActivityForResult(Intent.createChooser(i, "test"), 0);
                // Returning true commits to calling filePathCallbacks.onReceiveValue later, which
                // onActivityResult does for both the OK and the cancel result.
                return true;
            }

            // These overloads carry no @Override; older WebViews look them up by name, so their
            // signatures must stay exact. The one- and two-argument forms delegate to the
            // three-argument form, which ignores acceptType and capture and asks for any type.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
                openFileChooser(filePathCallback, "*/*", null);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback) {
                openFileChooser(filePathCallback, "*/*", null);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                uploadFile = filePathCallback;
                Intent i = new Intent("android.intent.action.GET_CONTENT");
                i.addCategory("android.intent.category.OPENABLE");
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "test"), 0);
            }
        });
        llq.csh();
        WebSettings webSettings = llq.st.getSettings();
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        set(link, st.llq(R.id.llq1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //创建标题栏上的菜单
        final MenuInflater inflater = lei.getMenuInflater();
        inflater.inflate(R.menu.webview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The menu ids are tested in separate ifs, and false is returned for every item.
        int id = menuItem.getItemId();
        if (id == R.id.复制) {
            xt.jqbxr(llq.wz());
            gj.ts("已复制");
        }
        if (id == R.id.刷新) {
            llq.st.reload();
        }
        if (id == R.id.打开) {
            wl.fw(llq.wz());
        }
        // The first button stores "内置" and the second "系统"; the choice applies at the next
        // download because handleDownloadStart rereads %xzsz.
        if (id == R.id.下载设置) {
            st.tc(null, "下载设置:", "请设置下载方式", "内置", "系统", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface p1, int p2) {
                    wj.xrwb("%xzsz", "内置");
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface p1, int p2) {
                    wj.xrwb("%xzsz", "系统");
                }
            }).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
        }
        return false;
    }

    /**
     * The HYBBS_HEX cookie for String.valueOf(main.url) is built from what zf.qc returns for the
     * result of wl.hq on that URL. It is stored before target.zrwz is queued through gj.jmxc.
     */
    public void set(final Object content, final i.runlibrary.app.v.llq target) {
        String cookies;
        String domain = String.valueOf(main.url);
        String jmcontent = wl.hq(String.valueOf(main.url));
        cookies = zf.qc(jmcontent, "HYBBS_HEX=", null);
        cookie.set(domain, "HYBBS_HEX=" + cookies);
        cookie.get(domain);
        gj.jmxc(new Runnable() {
            @Override
            public void run() {
                target.zrwz(content);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键事件
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same decision as goBack: step back in history while llq.kht() is true, otherwise
                // call gj.gb(); other keys fall through to return false.
                if (llq.kht()) {
                    llq.kzqjht(-1);
                } else {
                    gj.gb();
                }
                break;

        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Callbacks are answered and released for RESULT_OK with request code 0, and for
        // RESULT_CANCELED with any request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // 上传文件值处理及释放
                    if (uploadFile != null) {
                        // Inside this branch resultCode is already RESULT_OK, so uri is null only
                        // when data is null.
                        Uri uri = data == null || resultCode != RESULT_OK ? null : data.getData();
                        uploadFile.onReceiveValue(uri);
                        // Cleared so a later chooser request does not reuse a callback that was
                        // already answered.
                        uploadFile = null;
                    }
                    if (uploadFiles != null) {
                        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                        // Wraps the single chosen Uri in a one-element array, because this
                        // callback takes Uri[].
                        uploadFiles.onReceiveValue(new Uri[]{result});
                        uploadFiles = null;
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // 返回/取消 值处理及释放
            if (uploadFile != null) {
                // Passing null tells the WebView nothing was chosen, so the page can ask for files
                // again.
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View v) {
        xt.pm().ztl(false);
    }

    /**
     * For example, "tel:123" does not start with "http", so a VIEW Intent opens it outside and
     * true keeps the WebView from loading it; an https URL returns false and loads in place.
     */
    private boolean handleOverrideUrl(WebView view, String url) {
        boolean consumed = false;
        if (!url.startsWith("http")) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)); //非 http 链接交给外部应用处理
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (Exception e) {
                gj.ts("没有安装该软件");
            }
            consumed = true;
        }
        return consumed;
    }

    private void handlePageFinished(WebView view, String url) {
        // Hides progress bar jdt1 once the page finishes and copies llq.bt() into the toolbar
        // title.
        st.jdt(R.id.jdt1).kjd(View.GONE);
        gjl.bt(llq.bt());
    }

    private void handlePageStarted(WebView view, String url, Bitmap bitmap) {
        // Shows jdt1 again for each new navigation, and handleProgressChanged then moves it.
        st.jdt(R.id.jdt1).kjd(View.VISIBLE);
        gjl.bt(llq.bt());
    }

    private void handleProgressChanged(WebView view, int i) {
        // i runs from 0 to 100, as WebChromeClient reports progress.
        st.jdt(R.id.jdt1).jdz(i);
    }

    private void handleDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Reread at each download, so a change made in the menu applies right away.
        下载设置 = wj.dqwb("%xzsz");
        下载链接 = url;
        if (zf.dy(下载设置, "系统")) {
            wl.fw(url);
        }
        if (zf.dy(下载设置, "内置")) {
            // performClick fires nameDialogListener, so the internal path always passes through
            // the name dialog before any transfer.
            st.wb(R.id.内置下载弹窗).v.performClick();
        }
    }

    private void goBack() {
        if (llq.kht()) {
            llq.kzqjht(-1);
        } else {
            gj.gb();
        }
    }

    private void goForward() {
        llq.kzqjht(1);
    }

    private void refreshPage() {
        llq.st.reload();
    }

    private void openInBrowser() {
        wl.fw(llq.wz());
    }

    private void showNameDialog() {
        // dialogView is final because the confirm handler reads bjk1 from it later.
        final View dialogView = View.inflate(lei, R.layout.xiazaibianji, null);
        bjk bjk2 = st.bjk(dialogView, R.id.bjk2);
        // bjk2 shows 下载链接 for reference; the file name comes from bjk1.
        bjk2.zf(下载链接);
        bjk2.kbj(false);
        st.tc(null, "下载文件", dialogView, "下载", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface p1, int p2) {
                标题 = st.bjk(dialogView, R.id.bjk1).zf();
                // An empty name is refused with a toast; otherwise clicking 内置下载 fires
                // progressDialogListener, which starts the transfer.
                if (zf.dy(标题, "")) {
                    gj.ts("保存路径不能为空");
                } else {
                    st.wb(R.id.内置下载).v.performClick();
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface p1, int p2) {
            }
        }).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
    }

    private void showProgressDialog() {
        // Shown before its window is customised, because an AlertDialog installs its own content
        // when shown, which would replace the xztc layout.
        final AlertDialog downDlg = new AlertDialog.Builder(this).create();
        downDlg.show();
        // With cancel and outside-touch both turned off, the dialog stays until dowok dismisses
        // it.
        downDlg.setCancelable(false);
        downDlg.getWindow().setBackgroundDrawableResource(R.drawable.xz);
        Window window = downDlg.getWindow();
        // 设置窗口的内容页面
        window.setContentView(R.layout.xztc);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a display 1080 pixels wide gives a dialog 864 pixels wide; the cast drops
        // any fraction.
        lp.width = (int) (display.getWidth() * 0.8); // 设置宽度
        window.setAttributes(lp);
        downDlg.setCanceledOnTouchOutside(false);
        final TextView jd = (TextView) window.findViewById(R.id.jd);
        final xz.dow download = new xz.dow();
        download.setondow(new xz.dow.ondow() {
            @Override
            public void dowing(int total, int current) {
                // For example, current 512 of total 2048 gives 25.0, shown as "25%"; casting to
                // double avoids integer division, which would give 0 here.
                double 百分比 = (double) current / (double) total * 100;
                // The cast truncates, so 99.9 shows as 99%.
                int i = (int) 百分比;
                String content = i + "%";
                jd.setText(content);
            }

            @Override
            public void dowok(String file) {
                downDlg.dismiss();
                // zf.ckt(file, "下载失败") decides whether the toast shows file itself or a completion
                // message naming 标题.
                Toast.makeText(WebViewActivity.this, zf.ckt(file, "下载失败") ? file : "下载完成\n保存路径是: " + 标题, Toast.LENGTH_SHORT).show();
            }
        });
        // Saves under "/mnt/sdcard/" with the name typed into the dialog.
        download.dowmFile(下载链接, "/mnt/sdcard/" + 标题);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {

        // Any exception from this call is swallowed, so the view wiring below still runs.
        try {
            st.llq(R.id.llq1).csh();
        } catch (Exception e) {
        }
        // 浏览器初始化
        WebView webView = (WebView) findViewById(activity, view, R.id.llq1);
        // These three listeners route page, progress and download events to the private handle
        // methods.
        webView.setWebViewClient(this.pageClient);
        webView.setWebChromeClient(this.chromeClient);
        webView.setDownloadListener(this.downloadListener);
        LinearLayout layout2 = (LinearLayout) findViewById(activity, view, R.id.textinput_helper_text);
        LinearLayout layout3 = (LinearLayout) findViewById(activity, view, R.id.xxbj3);
        layout3.setOnClickListener(this.backListener);
        LinearLayout layout5 = (LinearLayout) findViewById(activity, view, R.id.xxbj5);
        layout5.setOnClickListener(this.forwardListener);
        LinearLayout layout7 = (LinearLayout) findViewById(activity, view, R.id.xxbj7);
        layout7.setOnClickListener(this.refreshListener);
        LinearLayout layout9 = (LinearLayout) findViewById(activity, view, R.id.xxbj9);
        layout9.setOnClickListener(this.openBrowserListener);
        TextView textView = (TextView) findViewById(activity, view, R.id.内置下载弹窗);
        // The two TextViews chain the internal download: 内置下载弹窗 opens the name dialog and 内置下载
        // starts the transfer, and both are also clicked from code.
        textView.setOnClickListener(this.nameDialogListener);
        TextView textView2 = (TextView) findViewById(activity, view, R.id.内置下载);
        textView2.setOnClickListener(this.progressDialogListener);
        // Runs last, after every listener is attached.
        __layoutIsLoaded(activity, view);
    }
}
