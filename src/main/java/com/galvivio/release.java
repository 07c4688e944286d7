/*
 * Drives a post-composing screen that collects a title, body text, a board choice, up to six
 * uploaded images, an optional video snippet, an at string and a paid-post amount, then sends them
 * as one form post to main.url + "/api/thread_add.html/multipart/form-data". An image pick goes
 * through startActivityForResult with nun_img_size as its request code. onActivityResult marks
 * that slot, and sc uploads the file on a worker thread and hands the server reply to upload,
 * which records file_path against the slot's entry in the comma-separated scimg string. Video
 * insertion, from a pasted link or from an upload in okhttpscsp, leaves its result in crsp, which
 * the publish handler appends to the body. View listeners are bound by
 * _$_viewAutomaticSettingEvent, which onCreate calls right after setContentView and which ends by
 * filling jdt1..jdt6.
 */
package com.galvivio;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.king.fileselector.FileSelectorActivity;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnNotificationClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.Notification;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kg;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

/**
 * Most composer state lives in instance fields shared by the click handlers, onActivityResult and
 * the upload callbacks. forum, forumname, at and edit are static, so their values outlive any
 * single instance of the screen.
 */
public class release extends iActivity{
  /**
   * Object that st returns for R.id.bjk2, the body editor, and is passed to gj.sc just before a
   * post is sent. The publish handler has a local String with the same name, so there it must be
   * written as this.contents.
   */
  public wb contents;
  public HttpRequest httpRequest;
  public View tc_vw;
  public TextView btnTipDialog;
  /**
   * The video last chosen through the picker with request code 0. It is built from an empty string
   * when getFile.getPath cannot map the uri.
   */
  public File file;
  /**
   * Per-slot objects for R.id.jdt1..jdt6, filled by __layoutIsLoaded. The nth one is passed
   * VISIBLE when an image for slot n is picked and GONE when that slot's upload succeeds.
   */
  public jdt jdt1,jdt2,jdt3,jdt4,jdt5,jdt6;
  public EditText editUserName,editPassword;
  public RelativeLayout boxUserName,boxPassword;
  /**
   * Request code for the next photo pick, from 1 to 6, which is also the number of the slot the
   * pick will fill. Each pick result sets it one higher, and each slot-reset handler sets it back
   * to that slot's own number.
   */
  public int nun_img_size=1;
  /**
   * Static handle to the body editor's EditText. It is replaced every time onCreate runs.
   */
  public static EditText edit=null;
  /**
   * One more than the request code of the last image picked, so 2 to 7. upload reads it when the
   * reply arrives, not when the upload starts, to choose the scimg entry, the jdt object and the
   * reset view.
   */
  public int imgsize=1;
  /**
   * Label written to wb10 in onRestart once forum is non-null. Nothing in this class changes it
   * from its initial value.
   */
  public static String forumname="选择分类";
  /**
   * 0/1 toggles for the face panel (bq_ztai) and the image panel (tp_ztai).
   */
  public int bq_ztai=0,tp_ztai=0,lj_ztai=0,file_ztai=0;
  /**
   * A separate 0/1 toggle for the tx13 button, which opens and closes the same face panel as tx8.
   */
  public int srf_ztai=0;
  /**
   * The selected board. Publishing refuses to run while it is null, and otherwise sends it as
   * forum=<value>; this class only reads it.
   */
  public static Object forum=null;
  /**
   * Text appended to the body after "<br>" when it is non-empty. It is cleared after a successful
   * post and when wb19 is tapped.
   */
  public static String at="";
  public String crsp=null;
  /**
   * Set at publish time to 1 when the kg2 switch reads as selected and to 0 otherwise, then sent
   * as thide.
   */
  public int thide=0;
  /**
   * Keeps the okhttpscsp spinner looping, because its end listener restarts the animation while
   * this is true. xzsp sets it before the chooser opens, and every outcome of the video upload
   * clears it.
   */
  public boolean dhjt=false;
  /**
   * Amount sent as tgold. It stays empty until the kg1 handler runs, and it is "0" whenever that
   * handler leaves the switch off.
   */
  public String tgold="";
  /**
   * View inflated for the file dialog. It is kept in a field so the confirm listener reads bjk1
   * from the dialog currently shown.
   */
  public View tc_file_view=null;
  /**
   * Six comma-separated entries, one per image slot in order. An entry still equal to 图n, where n
   * is the slot number plus one, marks a slot with no uploaded file. upload passes a slot's entry
   * and the server's file_path to zf.th, the reset handlers pass the entry and its placeholder,
   * and the publish handler's pruning is keyed on these same placeholders.
   */
  public String scimg="图2,图3,图4,图5,图6,图7";
  
  @Override

  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.release);
    // Must run right after setContentView: it binds every listener and fills jdt1..jdt6, which
    // onActivityResult and upload later use without null checks.
    _$_viewAutomaticSettingEvent();
    
    
    xt.pm().ztl("#ffffffff", 1);
    // Starts at slot 1, which matches the initial view state set at the end of this method.
    nun_img_size = 1;
    edit = st.bjk(R.id.bjk2).st;
    final xxbj bq_views = st.xxbj(R.id.bq_viwe);
    final xxbj tp_views = st.xxbj(R.id.tp_viwe);
    st.tx(R.id.tx1);
    // Builds six pages from the emio layout. Each page's RecyclerView v7lb1 gets its own adapter
    // below, one adapter per group of faces.
    View[] bqs = st.hdct(R.id.hdct1)
      .jm(new Class[] {emio.class, emio.class, emio.class, emio.class, emio.class, emio.class},
        new int[] {R.layout.emio, R.layout.emio, R.layout.emio, R.layout.emio, R.layout.emio, R.layout.emio});
    // Each adapter uses list_emio as its item layout. Items are added in the loop below, and sx is
    // called on each adapter only after every item has been added.
    v7lb.UserAdapter faceAdapter1 = st.v7lb(bqs[0], R.id.v7lb1).v7lbspq(list_emio.class, R.layout.list_emio);
    v7lb.UserAdapter faceAdapter2 = st.v7lb(bqs[1], R.id.v7lb1).v7lbspq(list_emio.class, R.layout.list_emio);
    v7lb.UserAdapter faceAdapter3 = st.v7lb(bqs[2], R.id.v7lb1).v7lbspq(list_emio.class, R.layout.list_emio);
    v7lb.UserAdapter faceAdapter4 = st.v7lb(bqs[3], R.id.v7lb1).v7lbspq(list_emio.class, R.layout.list_emio);
    v7lb.UserAdapter faceAdapter5 = st.v7lb(bqs[4], R.id.v7lb1).v7lbspq(list_emio.class, R.layout.list_emio);
    v7lb.UserAdapter faceAdapter6 = st.v7lb(bqs[5], R.id.v7lb1).v7lbspq(list_emio.class, R.layout.list_emio);
    contents = st.bjk(R.id.bjk2);
    // Holds the mipmap ids for write_face_1 through write_face_158. getIdentifier returns 0 for a
    // name with no matching resource, and that 0 is stored as is.
    final int[] mEmoticonIds = new int[158];
    for (int i = 0; i < mEmoticonIds.length; i++) {
      String emoticonName = "write_face_" + (i + 1);
      int resID = lei.getResources().getIdentifier(emoticonName, "mipmap", lei.getPackageName());
      mEmoticonIds[i] = resID;
    }
    // Assigns faces to pages by index, 28 per page: indices 0–27 go to page 1, 28–55 to page 2,
    // 56–83 to page 3, 84–111 to page 4, 112–139 to page 5, and 140 onward to page 6. The last
    // index is 157, so page 6 gets 18 faces. Each item carries the converted id for wb1 and the
    // face name for wb2.
    for (int i = 0; i < mEmoticonIds.length; i++) {
      String emoticonName = "write_face_" + (i + 1);
      if (0 <= i && i <= 27) {
        faceAdapter1.j(new int[] {R.id.wb1, R.id.wb2}, new String[] {sj.zh(mEmoticonIds[i]).zstring(), emoticonName});
      }
      if (28 <= i && i <= 55) {
        faceAdapter2.j(new int[] {R.id.wb1, R.id.wb2}, new String[] {sj.zh(mEmoticonIds[i]).zstring(), emoticonName});
      }
      if (56 <= i && i <= 83) {
        faceAdapter3.j(new int[] {R.id.wb1, R.id.wb2}, new String[] {sj.zh(mEmoticonIds[i]).zstring(), emoticonName});
      }
      if (84 <= i && i <= 111) {
        faceAdapter4.j(new int[] {R.id.wb1, R.id.wb2}, new String[] {sj.zh(mEmoticonIds[i]).zstring(), emoticonName});
      }
      if (112 <= i && i <= 139) {
        faceAdapter5.j(new int[] {R.id.wb1, R.id.wb2}, new String[] {sj.zh(mEmoticonIds[i]).zstring(), emoticonName});
      }
      if (140 <= i && i <= 158) {
        faceAdapter6.j(new int[] {R.id.wb1, R.id.wb2}, new String[] {sj.zh(mEmoticonIds[i]).zstring(), emoticonName});
      }
    }
    // Each page's RecyclerView then gets a 7-column GridLayoutManager. A full page of 28 faces
    // therefore fills 4 rows, and page 6 with 18 faces fills 3 rows, the last one partly.
    faceAdapter1.sx();
    faceAdapter2.sx();
    faceAdapter3.sx();
    faceAdapter4.sx();
    faceAdapter5.sx();
    faceAdapter6.sx();
    ((RecyclerView) bqs[0].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
    ((RecyclerView) bqs[1].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
    ((RecyclerView) bqs[2].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
    ((RecyclerView) bqs[3].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
    ((RecyclerView) bqs[4].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
    ((RecyclerView) bqs[5].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
    
    
    final tx bqtp = st.tx(R.id.tx8);
  
  ((EditText) findViewById(R.id.bjk2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {

        // Both branches do the same work, so any focus change on the body editor closes the face
        // and image panels. It also resets bq_ztai, so the next tx8 tap opens the face panel
        // again, and sets the tx8 tint back to grey #757575. srf_ztai and tp_ztai are not reset
        // here.
        if (hasFocus) {
          bq_ztai = 0;
          bq_views.kjd(View.GONE);
          tp_views.kjd(View.GONE);
          ((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
        } else {
          bq_ztai = 0;
          bq_views.kjd(View.GONE);
          tp_views.kjd(View.GONE);
          ((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
        }
      }
    });
    
    
    // Slot views: xdbj1..6 are the six per-slot views, tx14..tx24 (even ids) receive the picked
    // image paths, tx15..tx25 (odd ids) are the per-slot reset buttons, and tx26 opens the photo
    // picker. onActivityResult and each reset handler repeat the same lookups.
    xdbj xdbj1 = st.xdbj(R.id.xdbj1);
    xdbj xdbj2 = st.xdbj(R.id.xdbj2);
    xdbj xdbj3 = st.xdbj(R.id.xdbj3);
    xdbj xdbj4 = st.xdbj(R.id.xdbj4);
    xdbj xdbj5 = st.xdbj(R.id.xdbj5);
    xdbj xdbj6 = st.xdbj(R.id.xdbj6);
    tx tx1 = st.tx(R.id.tx15);
    tx tx2 = st.tx(R.id.tx17);
    tx tx3 = st.tx(R.id.tx19);
    tx tx4 = st.tx(R.id.tx21);
    tx tx5 = st.tx(R.id.tx23);
    tx tx6 = st.tx(R.id.tx25);
    tx tx7 = st.tx(R.id.tx26);
    bjk bjk1 = st.bjk(R.id.bjk2);
    tx tx8 = st.tx(R.id.tx14);
    tx tx9 = st.tx(R.id.tx16);
    tx tx10 = st.tx(R.id.tx18);
    tx tx11 = st.tx(R.id.tx20);
    tx tx12 = st.tx(R.id.tx22);
    tx tx13 = st.tx(R.id.tx24);
    // Initial state for an empty composer: every slot view and every reset view gets View.GONE,
    // and only tx26 gets View.VISIBLE.
    xdbj1.kjd(View.GONE);
    xdbj2.kjd(View.GONE);
    xdbj3.kjd(View.GONE);
    xdbj4.kjd(View.GONE);
    xdbj5.kjd(View.GONE);
    xdbj6.kjd(View.GONE);
    tx1.kjd(View.GONE);
    tx2.kjd(View.GONE);
    tx3.kjd(View.GONE);
    tx4.kjd(View.GONE);
    tx5.kjd(View.GONE);
    tx6.kjd(View.GONE);
    tx7.kjd(View.VISIBLE);
  } 
  /**
   * Uploads one picked image file. xxbj14 is passed VISIBLE first, and while it shows, its click
   * handler only asks the user to wait. The request runs on a thread handed to gj.xc and ends in
   * upload, which passes xxbj14 GONE on every path it takes.
   */
  public void sc(String str) {
    xxbj jiaz = st.xxbj(R.id.xxbj14);
    jiaz.kjd(View.VISIBLE);
    gj.xc(new Thread() {
        @Override
        public void run() {
          // No request is made when main.network_security() returns true.
          if (main.network_security())return;
          // The value from wl.hq(main.url) is sent as the Cookie header of the upload request.
          final String ck = wl.hq(main.url);
          HttpRequest.build(release.this, main.url + "/?post/upload.html")
            .addHeaders("Charset", "UTF-8")
            .addHeaders("Cookie", ck)
            .addHeaders("User-Agent=", "jmbbs")
            .addParameter("photo", wj.wj(str))
            // 可选：监听上传进度                            
            .setUploadProgressListener(new UploadProgressListener() {
                @Override
                public void onUpload(float progress, long uploadedBytes, long totalBytes, boolean done) {
                }
              })
            // 设置返回监听
            .setResponseListener(new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                  // The Exception argument is not read. upload decides the outcome from the
                  // response text alone.
                  upload(response);
                }
              })
                .doPost();
        }
      }
    );
  }
  
  
  /**
   * Shows the "submitted, awaiting review" notice after a successful publish. DialogSettings.style
   * is a static of the dialog library, so setting Material here also applies to later dialogs from
   * that library. Tapping the notification opens a MessageDialog on this activity; dismissing it
   * does nothing.
   */
  public void ts() {
    DialogSettings.style = DialogSettings.STYLE.STYLE_MATERIAL;
    Notification.show(getApplication(), "提示", "发布成功,等待审核通过 !", R.mipmap.de9)
        .setOnNotificationClickListener(new OnNotificationClickListener() {
          @Override
          public void onClick() {
            MessageDialog.show(release.this, "提示", "快叫管理大大给你审核");
          }
        })
        .setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
          });
  }
  
  
  /**
   * Uploads a chosen video behind a blocking progress dialog and, on success, stores the video
   * snippet in crsp. str is the local path, and filens is the name sent as filename=. The dialog
   * cannot be cancelled by the back key or by touches outside it, so it closes only through the
   * Runnables at the end of the worker.
   */
  public void okhttpscsp(final String str, final String filens) {
    xxbj xxbj = st.xxbj();
    xxbj.jm(new Class[] {jiazai.class}, new int[] {R.layout.jiazai});
    final AlertDialog dialog = st.tc(null, "提示", xxbj);
    final tx img = st.tx(xxbj, R.id.tx1);
    wb wb1 = st.wb(xxbj, R.id.wb1);
    wb1.zf("正在努力上传视频中...");
    // Rotates the dialog's tx1 from 0 to 720 degrees, two turns per 3000 ms run. The end listener
    // is attached right after start, well before the first run ends, and decides whether another
    // run follows.
    final gj.Animatorx animator = gj.dh()
      .dl(img, "rotation", 0, 360 * 2);
    animator.cxsc(3000);
    animator.ks();
    animator.dhjtsj(new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator anim) {
          // Loop condition: while dhjt stays true, each finished run starts another. Once a result
          // handler clears dhjt, the next end calls qx instead.
          if (dhjt) {
            animator.ks();
          } else {
            animator.qx();
          }
        }

        @Override
        public void onAnimationStart(Animator animator) {}

        @Override
        public void onAnimationCancel(Animator animator) {}

        @Override
        public void onAnimationRepeat(Animator animator) {}
      });
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    final String filesize = wj.dx(str) + "";
    Thread h=new Thread(){
      @Override
      public void run() {
        if (main.network_security())return;
        try {
          // a holds the form fields and b the file paths for wl.scwj; the filename field is paired
          // with the single file.
          String[]a={"filename="+filens},b={str};
          String urls=main.url + "/mus/iapp.php";
          String re=wl.scwj(urls, a,b,"utf-8","User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN");
          zf.json j=zf.json(re);
          // msg is used as the video address. It is accepted only when it is non-null and
          // zf.cz(url, "http") holds; otherwise the upload is reported as failed and crsp is
          // cleared.
          final Object url = j.hq(j.json, "msg");
          boolean noUrl=zf.dy(url,null);
          boolean isHttp=zf.cz(url,"http");
          if(noUrl||!isHttp){
            gj.jmxc(new Runnable(){
                @Override
                public void run() {
                  gj.ts("上传视频失败");
                  crsp = null;
                  dialog.dismiss();
                  dhjt = false;
                }
              });
          }else{
            gj.jmxc(new Runnable(){
                @Override
                public void run() {
                  // The snippet comes from the @mp4 template read with wj.dqwb, with the "@"
                  // marker and url passed to zf.th. The video dialog uses the same template step
                  // for pasted links.
                  String tmxz=wj.dqwb("@mp4","utf-8");
                  crsp = zf.th(tmxz, "@", url);
                  gj.ts("视频插入成功");
                  dialog.dismiss();
                  dhjt = false;
                }
              });
          }
        } catch (final Throwable e) {
          gj.jmxc(new Runnable(){
              @Override
              public void run() {
                crsp = null;
                dialog.dismiss();
                dhjt = false;
                gj.ts("视频插入失败");
              }
            });
        }
      }
    };
    gj.xc(h);
  }
  /**
   * Opens the system chooser for any openable video; the result arrives in onActivityResult with
   * request code 0. okhttpscsp never sets dhjt itself, so setting it here is what keeps the later
   * spinner looping.
   */
  public void xzsp() {
    dhjt = true;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

    intent.setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);

    try {
      startActivityForResult(
        Intent.createChooser(intent, "Choose File"), 0);

    } catch (ActivityNotFoundException ex) {
      // ActivityNotFoundException is thrown when no installed app can handle the chooser intent.
      // In that case the user only sees a short toast and no request code 0 result ever arrives.
      Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT)
        .show();
    }
  }
  /**
   * Handles the image-upload reply from sc by reading the JSON fields success, file_path and msg.
   * On success, imgsize (2 to 7, for slots 1 to 6) selects the slot: its scimg entry and file_path
   * go to zf.th, its jdt is passed GONE, and its reset view becomes the only visible one of
   * tx15..tx25. So only the newest filled slot can be reset. Every outcome, including a thrown
   * error, passes xxbj14 GONE.
   */
  public void upload(String str) {
    final tx sa = st.tx(R.id.tx15);
    final tx sb = st.tx(R.id.tx17);
    // The local sc is the reset view for tx19; it shadows the sc method inside this method.
    final tx sc = st.tx(R.id.tx19);
    final tx sd = st.tx(R.id.tx21);
    final tx se = st.tx(R.id.tx23);
    final tx sf = st.tx(R.id.tx25);
    try {
      zf.json json = zf.json(str);
      JSONObject b = json.json;
      final Object success = json.hq(b, "success");
      final Object file_path = json.hq(b, "file_path");
      final Object msg = json.hq(b, "msg");
      // success must equal true as judged by zf.dy. Any other value, including a missing field,
      // goes to the branch that shows msg.
      if (zf.dy(success, true)) {
        gj.jmxc(new Runnable() {
            @Override
            public void run() {
              // Reads indexes 0 to 5, so the array zf.fg returns for scimg and "," must have at
              // least six entries, or this Runnable throws ArrayIndexOutOfBoundsException.
              String[] imgPic = zf.fg(scimg, ",");
              String b2 = imgPic[0];
              String b3 = imgPic[1];
              String b4 = imgPic[2];
              String b5 = imgPic[3];
              String b6 = imgPic[4];
              String b7 = imgPic[5];
              // Example: after a pick with request code 3, imgsize is 4. b4 (index 2, slot 3) then
              // goes to zf.th with file_path, jdt3 gets GONE, and sc (tx19) is the only visible
              // reset view. An imgsize outside 2..7 matches no branch, and only xxbj14 is passed
              // GONE.
              if (imgsize == 2) {
                scimg = zf.th(scimg, b2, file_path);
                jdt1.kjd(View.GONE);
                sa.kjd(View.VISIBLE);
                sb.kjd(View.GONE);
                sc.kjd(View.GONE);
                sd.kjd(View.GONE);
                se.kjd(View.GONE);
                sf.kjd(View.GONE);

              } else if (imgsize == 3) {
                scimg = zf.th(scimg, b3, file_path);
                jdt2.kjd(View.GONE);
                sa.kjd(View.GONE);
                sb.kjd(View.VISIBLE);
                sc.kjd(View.GONE);
                sd.kjd(View.GONE);
                se.kjd(View.GONE);
                sf.kjd(View.GONE);

              } else if (imgsize == 4) {
                scimg = zf.th(scimg, b4, file_path);
                jdt3.kjd(View.GONE);
                sa.kjd(View.GONE);
                sb.kjd(View.GONE);
                sc.kjd(View.VISIBLE);
                sd.kjd(View.GONE);
                se.kjd(View.GONE);
                sf.kjd(View.GONE);
              } else if (imgsize == 5) {
                scimg = zf.th(scimg, b5, file_path);
                jdt4.kjd(View.GONE);
                sa.kjd(View.GONE);
                sb.kjd(View.GONE);
                sc.kjd(View.GONE);
                sd.kjd(View.VISIBLE);
                se.kjd(View.GONE);
                sf.kjd(View.GONE);
              } else if (imgsize == 6) {
                scimg = zf.th(scimg, b6, file_path);
                jdt5.kjd(View.GONE);
                sa.kjd(View.GONE);
                sb.kjd(View.GONE);
                sc.kjd(View.GONE);
                sd.kjd(View.GONE);
                se.kjd(View.VISIBLE);
                sf.kjd(View.GONE);
              } else if (imgsize == 7) {
                scimg = zf.th(scimg, b7, file_path);
                jdt6.kjd(View.GONE);
                sa.kjd(View.GONE);
                sb.kjd(View.GONE);
                sc.kjd(View.GONE);
                sd.kjd(View.GONE);
                se.kjd(View.GONE);
                sf.kjd(View.VISIBLE);
              }
              st.xxbj(R.id.xxbj14).kjd(View.GONE);

            }});

      } else {
        gj.jmxc(new Runnable() {
            @Override
            public void run() {
              gj.ts(msg);
              st.xxbj(R.id.xxbj14).kjd(View.GONE);
            }
          });
      }
    } catch (final Throwable e) {
      // Any exception while reading the reply is reported as a failed image upload. The slot's jdt
      // stays VISIBLE and scimg is not touched.
      gj.jmxc(new Runnable() {
          @Override
          public void run() {
            gj.ts("上传图片失败");
            st.xxbj(R.id.xxbj14).kjd(View.GONE);
          }
        });
    }

  }
  /**
   * Holds two independent blocks that share the view lookups at the top. The first handles the
   * video chooser (request code 0) and runs only on RESULT_OK. The second handles photo picks
   * (request codes 1 to 6) and runs whenever data is non-null.
   */
  @Override
  public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    final xdbj xdbj1 = st.xdbj(R.id.xdbj1);
    final xdbj xdbj2 = st.xdbj(R.id.xdbj2);
    final xdbj xdbj3 = st.xdbj(R.id.xdbj3);
    final xdbj xdbj4 = st.xdbj(R.id.xdbj4);
    final xdbj xdbj5 = st.xdbj(R.id.xdbj5);
    final xdbj xdbj6 = st.xdbj(R.id.xdbj6);
    final tx sa = st.tx(R.id.tx15);
    final tx sb = st.tx(R.id.tx17);
    final tx sc = st.tx(R.id.tx19);
    final tx sd = st.tx(R.id.tx21);
    final tx se = st.tx(R.id.tx23);
    final tx sf = st.tx(R.id.tx25);
    final tx tx7 = st.tx(R.id.tx26);
    final bjk bjk1 = st.bjk(R.id.bjk2);
    final tx tx8 = st.tx(R.id.tx14);
    final tx tx9 = st.tx(R.id.tx16);
    final tx tx10 = st.tx(R.id.tx18);
    final tx tx11 = st.tx(R.id.tx20);
    final tx tx12 = st.tx(R.id.tx22);
    final tx tx13 = st.tx(R.id.tx24);

    if (Activity.RESULT_OK == resultCode) {
      if (requestCode == 0) {
        // getFile.getPath may return null for a uri it cannot map. That becomes a File with an
        // empty path, which then fails the slash test below.
        Uri uri = data.getData();
        final String str = getFile.getPath(this, uri);
        file = new File(str == null ? "" : str);

        final String path=file.getPath();
        // A path whose zf.dc index for "/" is -1 is rejected before any size or name work is done.
        if (zf.dc(path, "/") == -1) {
          gj.ts("非正确视频路径");
        } else {
          // Only paths for which zf.cjw(path, ".mp4") holds are offered for upload; any other
          // choice clears crsp.
          boolean isMp4 = zf.cjw(path, ".mp4");
          if (isMp4) {
            // The value from wj.dx is divided by 1024 twice and shown with an MB label, rounded to
            // two decimals. Example: 5,500,000 gives 5.2452…, times 100 is 524.52, Math.round
            // gives 525, and 5.25 is shown.
            float size = wj.dx(path) / 1024f / 1024f;
            float mb = (float) (Math.round(size * 100f) / 100.0);
            // The name that is shown and sent as filename= is what zf.qc returns starting one past
            // that slash index.
            final String files2=zf.qc(path,zf.dc(path,"/")+1);
            // Confirming starts okhttpscsp with the path and the name. The negative button does
            // nothing, so any earlier crsp stays in place.
            st.tc(null,"视频信息", "文件名:" +files2+ "\n\n文件大小:"+mb+"MB\n\n文件路径:"+path,"确定插入","取消",
                new DialogInterface.OnClickListener(){

                  @Override
                  public void onClick(DialogInterface p1, int p2)
                  {
                    okhttpscsp(path,files2);
                  }},
                new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface p1, int p2)
                {
                }});
              
          } else {
            crsp = null;
            gj.ts("未能识别到视频链接，已自动取消插入");
          }
        }
      }
    }

    // Image results are handled here whenever data is non-null. Request code 100 from the file
    // dialog also passes this check but matches none of the branches below.
    if (!zf.dy(data, null)) {
      if (requestCode == 1) {
        if (resultCode == resultCode) {
          // Request code n from 1 to 6 stands for slot n. imgsize and nun_img_size become n + 1,
          // jdtn is shown, xdbj1..xdbjn become VISIBLE and the rest GONE, the path goes to slot
          // n's thumbnail view, and sc starts the upload. Every item in the list uses the same
          // slot, so several items would each start an upload into that one slot.
          List<String> path = data.getStringArrayListExtra("extra_data");
          for (final String item : path) {
            // After this, the next picker launch uses request code 2, which means slot 2.
            imgsize = 2;
            nun_img_size = 2;
            jdt1.kjd(View.VISIBLE);
            xdbj1.kjd(View.VISIBLE);
            xdbj2.kjd(View.GONE);
            xdbj3.kjd(View.GONE);
            xdbj4.kjd(View.GONE);
            xdbj5.kjd(View.GONE);
            xdbj6.kjd(View.GONE);
            tx7.kjd(View.VISIBLE);
            tx8.tx(item);
            sc(item);
          }
        }
      }

      if (requestCode == 2) {
        if (resultCode == resultCode) {
          List<String> path = data.getStringArrayListExtra("extra_data");
          for (final String item : path) {
            imgsize = 3;
            nun_img_size = 3;
            jdt2.kjd(View.VISIBLE);
            xdbj1.kjd(View.VISIBLE);
            xdbj2.kjd(View.VISIBLE);
            xdbj3.kjd(View.GONE);
            xdbj4.kjd(View.GONE);
            xdbj5.kjd(View.GONE);
            xdbj6.kjd(View.GONE);
            tx7.kjd(View.VISIBLE);
            tx9.tx(item);
            sc(item);
          }
        }
      }

      if (requestCode == 3) {
        if (resultCode == resultCode) {
          List<String> path = data.getStringArrayListExtra("extra_data");
          for (final String item : path) {
            imgsize = 4;
            nun_img_size = 4;
            jdt3.kjd(View.VISIBLE);
            xdbj1.kjd(View.VISIBLE);
            xdbj2.kjd(View.VISIBLE);
            xdbj3.kjd(View.VISIBLE);
            xdbj4.kjd(View.GONE);
            xdbj5.kjd(View.GONE);
            xdbj6.kjd(View.GONE);
            tx7.kjd(View.VISIBLE);
            tx10.tx(item);
            sc(item);
          }
        }
      }

      if (requestCode == 4) {
        if (resultCode == resultCode) {
          List<String> path = data.getStringArrayListExtra("extra_data");
          for (final String item : path) {
            imgsize = 5;
            nun_img_size = 5;
            jdt4.kjd(View.VISIBLE);
            xdbj1.kjd(View.VISIBLE);
            xdbj2.kjd(View.VISIBLE);
            xdbj3.kjd(View.VISIBLE);
            xdbj4.kjd(View.VISIBLE);
            xdbj5.kjd(View.GONE);
            xdbj6.kjd(View.GONE);
            tx7.kjd(View.VISIBLE);
            tx11.tx(item);
            sc(item);
          }
        }
      }

      if (requestCode == 5) {
        if (resultCode == resultCode) {
          List<String> path = data.getStringArrayListExtra("extra_data");
          for (final String item : path) {
            jdt5.kjd(View.VISIBLE);
            imgsize = 6;
            nun_img_size = 6;
            xdbj1.kjd(View.VISIBLE);
            xdbj2.kjd(View.VISIBLE);
            xdbj3.kjd(View.VISIBLE);
            xdbj4.kjd(View.VISIBLE);
            xdbj5.kjd(View.VISIBLE);
            xdbj6.kjd(View.GONE);
            tx7.kjd(View.VISIBLE);
            tx12.tx(item);
            sc(item);
          }
        }
      }

      if (requestCode == 6) {
        if (resultCode == resultCode) {
          List<String> path = data.getStringArrayListExtra("extra_data");
          for (final String item : path) {
            imgsize = 7;
            nun_img_size = 7;
            jdt6.kjd(View.VISIBLE);
            xdbj1.kjd(View.VISIBLE);
            xdbj2.kjd(View.VISIBLE);
            xdbj3.kjd(View.VISIBLE);
            xdbj4.kjd(View.VISIBLE);
            xdbj5.kjd(View.VISIBLE);
            xdbj6.kjd(View.VISIBLE);
            // Slot 6 is the last one, so tx26, the picker button, gets GONE. This way request code
            // 7 is never issued; a reset handler must make tx26 visible again first.
            tx7.kjd(View.GONE);
            tx13.tx(item);
            sc(item);
          }
        }
      }
    }
  }
  /**
   * Called at the end of _$_viewAutomaticSettingEvent. It fills jdt1..jdt6, which onActivityResult
   * and upload dereference without null checks.
   */
  @Override
	public void __layoutIsLoaded(Activity activity,View view){
		jdt1=st.jdt(R.id.jdt1);
		jdt2=st.jdt(R.id.jdt2);
		jdt3=st.jdt(R.id.jdt3);
		jdt4=st.jdt(R.id.jdt4);
		jdt5=st.jdt(R.id.jdt5);
		jdt6=st.jdt(R.id.jdt6);
	}
  @Override
  public void onRestart() {
    super.onRestart();
    
    // forum, forumname and at are static, and this class only clears at and never sets the other
    // two. Any value shown here therefore comes from code outside this class.
    if(!zf.dy(forum, null))
      st.wb(R.id.wb10).zf(forumname);
    // wb19 shows at with a tap-to-cancel hint as HTML. Tapping wb19 clears both at and the label.
    if(!zf.dy(at, "")&&(!zf.dy(at,null)))
      st.wb(R.id.wb19).zfhtml(at+"(点击取消)");
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_cb1d655d23(final View _v){
    // Opens or closes the face panel on tx8 taps, flipping bq_ztai between 0 and 1. It swaps the
    // tx8 image and sets the tint to blue #2196F3 when open and grey #757575 when closed. The soft
    // keyboard is hidden in both branches.
    final tx bqtps = st.tx(R.id.tx8);
    final xxbj bq_views = st.xxbj(R.id.bq_viwe);
    
    
    if (bq_ztai == 0) {
      bqtps.tx(R.mipmap.ic_emoticon_s);
      bq_views.kjd(View.VISIBLE);
      bq_ztai = 1;
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
      ((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#2196F3"));

    } else {
      bqtps.tx(R.mipmap.ic_emoticon_grey600_48dp);
      bq_views.kjd(View.GONE);
      bq_ztai = 0;
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
      ((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
    }
    
  }
  private boolean $_onTouch_cb1d655d23(final View _v, MotionEvent _event){
    // Returning false leaves the touch unconsumed, so the view still reports the tap to its click
    // listener.
    return false;
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_ee0ece10ae(final View _v){
    // Same toggle pattern as the face panel, but for the image panel tp_viwe: it uses tp_ztai and
    // the tx9 image and tint.
    final tx tptps = st.tx(R.id.tx9);
    final xxbj tp_views = st.xxbj(R.id.tp_viwe);
    
    
    if (tp_ztai == 0) {
      tptps.tx(R.mipmap.ic_image_grey600_24dp);
      tp_views.kjd(View.VISIBLE);
      tp_ztai = 1;
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
      ((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#2196F3"));

    } else {
      tptps.tx(R.mipmap.ic_kutu_white_24dp);
      tp_views.kjd(View.GONE);
      tp_ztai = 0;
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
      ((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#757575"));
    }
    
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i3ab5c5fd62(final View _v){
    
    // Video dialog with a fresh editor as its content. The first button treats the text as a video
    // link when zf.cjw(url, ".mp4") holds and builds crsp from the @mp4 template; otherwise it
    // clears crsp. The second button goes to xzsp for an upload, and the third does nothing.
    final bjk tc = st.bjk();
    tc.id();
    final AlertDialog dialog = st.tc(null, "视频管理", tc, "插入链接", "选择上传视频", "取消", new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
          String url=st.bjk(tc).zf();
          if(zf.cjw(url,".mp4")){
            String tmxz=wj.dqwb("@mp4","utf-8");
            crsp = zf.th(tmxz, "@",url);
            gj.ts("视频已插入");
          }
          else {
            crsp = null;
            gj.ts("未能识别到视频链接，已自动取消插入");
          }
          
        }
      }, new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
          xzsp();
        }
      }, new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
      });

    // Runs after the dialog is built. With a video already attached, the editor is prefilled with
    // an "attached" notice; otherwise it shows only a hint. Pressing the first button without
    // editing the prefilled notice fails the .mp4 test and clears crsp.
    if (!zf.dy(crsp, null)&&!zf.dy(crsp, "")) {
      tc.zf("已插入视频，待发布 1");
    } else {
      tc.tszf("取消或留空则不会插入视频");
    }
    tc.wbj("20dp", "20dp", "20dp", "20dp");
    
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i75b44e9f85(final View _v){
    gj.tz("aitexuanze");
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_f1070075ac(final View _v){
    // The confirm button only passes the entered text to gj.ts. The link is not stored in any
    // field or added to the post.
    final View tc_view = View.inflate(lei, R.layout.tc_str, null);
    final AlertDialog dialog = st.tc(null, "添加网页链接", tc_view, "确定", "取消", new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
          String url=st.bjk(tc_view, R.id.bjk1).zf();
          gj.ts(url);
        }
      }, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
      });
    st.bjk(tc_view, R.id.bjk1).tszf("请输入网页链接(带http://或https://)");
    dialog.setCancelable(false);
    dialog.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i79585454cd(final View _v){
    // The third button opens FileSelectorActivity for one file with request code 100, which
    // onActivityResult has no branch for. Like the link dialog's confirm, the confirm button here
    // only passes the typed text to gj.ts.
    tc_file_view = View.inflate(lei, R.layout.tc_str, null);
    final AlertDialog dialog = st.tc(null, "上传文件", tc_file_view, "确定", "取消", "选择文件", new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
          String url=st.bjk(tc_file_view, R.id.bjk1).zf();
          gj.ts(url);
        }
      }, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
      },

      new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
          Intent i = new Intent(lei, FileSelectorActivity.class);
          i.putExtra("multi_select", false);
          i.putExtra("max_select_count", 1);
          i.putExtra("file_root", "");
          // Started through lei, which is this same activity, so the result comes back to this
          // class's onActivityResult.
          lei.startActivityForResult(i, 100);
        }
      }
    );
    st.bjk(tc_file_view, R.id.bjk1).tszf("请输入文件路径或选择文件");
    dialog.setCancelable(false);
    dialog.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2196F3"));
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#2196F3"));
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i16ad18f521(final View _v){
    // A second button for the face panel, on tx13. It flips srf_ztai and swaps tx13's image, but
    // it tints tx8. bq_ztai and srf_ztai are separate, so a panel opened with one button may take
    // two taps of the other to close.
    final tx bqtpt = st.tx(R.id.tx13);
    final xxbj bq_views = st.xxbj(R.id.bq_viwe);
    
    
    if (srf_ztai == 0) {
      bqtpt.tx(R.mipmap.ic_emoticon_s);
      bq_views.kjd(View.VISIBLE);
      srf_ztai = 1;
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
      ((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#2196F3"));

    } else {
      bqtpt.tx(R.mipmap.ic_emoticon_grey600_48dp);
      bq_views.kjd(View.GONE);
      srf_ztai = 0;
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
      ((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
    }
    
  }
  private boolean $_onTouch_i16ad18f521(final View _v, MotionEvent _event){
    // Same as the tx8 touch handler: it never consumes the event.
    return false;
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i7a998f9ecb(final View _v){
    // Resets slot 1 through tx15, which is visible only while slot 1 is the newest filled slot.
    // nun_img_size returns to 1, so the next pick refills slot 1. Every slot view and reset view
    // gets GONE, tx26 becomes VISIBLE again, the thumbnail gets null, and scimg index 0 goes to
    // zf.th with its placeholder 图2.
    final xdbj xdbj1 = st.xdbj(R.id.xdbj1);
    final xdbj xdbj2 = st.xdbj(R.id.xdbj2);
    final xdbj xdbj3 = st.xdbj(R.id.xdbj3);
    final xdbj xdbj4 = st.xdbj(R.id.xdbj4);
    final xdbj xdbj5 = st.xdbj(R.id.xdbj5);
    final xdbj xdbj6 = st.xdbj(R.id.xdbj6);
    final tx sa = st.tx(R.id.tx15);
    final tx sb = st.tx(R.id.tx17);
    final tx sc = st.tx(R.id.tx19);
    final tx sd = st.tx(R.id.tx21);
    final tx se = st.tx(R.id.tx23);
    final tx sf = st.tx(R.id.tx25);
    final tx tx7 = st.tx(R.id.tx26);
    final bjk bjk1 = st.bjk(R.id.bjk2);
    final tx tx8 = st.tx(R.id.tx14);
    final tx tx9 = st.tx(R.id.tx16);
    final tx tx10 = st.tx(R.id.tx18);
    final tx tx11 = st.tx(R.id.tx20);
    final tx tx12 = st.tx(R.id.tx22);
    final tx tx13 = st.tx(R.id.tx24);

    nun_img_size = 1;
    xdbj1.kjd(View.GONE);
    xdbj2.kjd(View.GONE);
    xdbj3.kjd(View.GONE);
    xdbj4.kjd(View.GONE);
    xdbj5.kjd(View.GONE);
    xdbj6.kjd(View.GONE);
    sa.kjd(View.GONE);
    sb.kjd(View.GONE);
    sc.kjd(View.GONE);
    sd.kjd(View.GONE);
    se.kjd(View.GONE);
    sf.kjd(View.GONE);
    tx7.kjd(View.VISIBLE);
    tx8.tx(null);
    // Index 0 is slot 1's entry, and 图2 is the placeholder the publish handler tests at that
    // index.
    String b1 = zf.fg(scimg, ",")[0];
    scimg = zf.th(scimg, b1, "图2");
        
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i7e0b6a66c3(final View _v){
    final xdbj xdbj1 = st.xdbj(R.id.xdbj1);
    final xdbj xdbj2 = st.xdbj(R.id.xdbj2);
    final xdbj xdbj3 = st.xdbj(R.id.xdbj3);
    final xdbj xdbj4 = st.xdbj(R.id.xdbj4);
    final xdbj xdbj5 = st.xdbj(R.id.xdbj5);
    final xdbj xdbj6 = st.xdbj(R.id.xdbj6);
    final tx sa = st.tx(R.id.tx15);
    final tx sb = st.tx(R.id.tx17);
    final tx sc = st.tx(R.id.tx19);
    final tx sd = st.tx(R.id.tx21);
    final tx se = st.tx(R.id.tx23);
    final tx sf = st.tx(R.id.tx25);
    final tx tx7 = st.tx(R.id.tx26);
    final bjk bjk1 = st.bjk(R.id.bjk2);
    final tx tx8 = st.tx(R.id.tx14);
    final tx tx9 = st.tx(R.id.tx16);
    final tx tx10 = st.tx(R.id.tx18);
    final tx tx11 = st.tx(R.id.tx20);
    final tx tx12 = st.tx(R.id.tx22);
    final tx tx13 = st.tx(R.id.tx24);
    
    // Resets slot 2: slot 1 stays VISIBLE, and sa (tx15) becomes the only reset view, so slot 1 is
    // now the one that can be reset next.
    nun_img_size = 2;
    xdbj1.kjd(View.VISIBLE);
    xdbj2.kjd(View.GONE);
    xdbj3.kjd(View.GONE);
    xdbj4.kjd(View.GONE);
    xdbj5.kjd(View.GONE);
    xdbj6.kjd(View.GONE);
    sa.kjd(View.VISIBLE);
    sb.kjd(View.GONE);
    sc.kjd(View.GONE);
    sd.kjd(View.GONE);
    se.kjd(View.GONE);
    sf.kjd(View.GONE);
    tx7.kjd(View.VISIBLE);
    tx9.tx(null);
    String b1 = zf.fg(scimg, ",")[1];
    scimg = zf.th(scimg, b1, "图3");
        
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_ffcc56bc04(final View _v){
    final xdbj xdbj1 = st.xdbj(R.id.xdbj1);
    final xdbj xdbj2 = st.xdbj(R.id.xdbj2);
    final xdbj xdbj3 = st.xdbj(R.id.xdbj3);
    final xdbj xdbj4 = st.xdbj(R.id.xdbj4);
    final xdbj xdbj5 = st.xdbj(R.id.xdbj5);
    final xdbj xdbj6 = st.xdbj(R.id.xdbj6);
    final tx sa = st.tx(R.id.tx15);
    final tx sb = st.tx(R.id.tx17);
    final tx sc = st.tx(R.id.tx19);
    final tx sd = st.tx(R.id.tx21);
    final tx se = st.tx(R.id.tx23);
    final tx sf = st.tx(R.id.tx25);
    final tx tx7 = st.tx(R.id.tx26);
    final bjk bjk1 = st.bjk(R.id.bjk2);
    final tx tx8 = st.tx(R.id.tx14);
    final tx tx9 = st.tx(R.id.tx16);
    final tx tx10 = st.tx(R.id.tx18);
    final tx tx11 = st.tx(R.id.tx20);
    final tx tx12 = st.tx(R.id.tx22);
    final tx tx13 = st.tx(R.id.tx24);
    
    // Example for slot 3: nun_img_size becomes 3, so the next pick uses request code 3 and refills
    // slot 3. xdbj1 and xdbj2 stay VISIBLE, sb (tx17) becomes the only reset view, and scimg index
    // 2 is paired with 图4.
    nun_img_size = 3;
    xdbj1.kjd(View.VISIBLE);
    xdbj2.kjd(View.VISIBLE);
    xdbj3.kjd(View.GONE);
    xdbj4.kjd(View.GONE);
    xdbj5.kjd(View.GONE);
    xdbj6.kjd(View.GONE);
    sa.kjd(View.GONE);
    sb.kjd(View.VISIBLE);
    sc.kjd(View.GONE);
    sd.kjd(View.GONE);
    se.kjd(View.GONE);
    sf.kjd(View.GONE);
    tx7.kjd(View.VISIBLE);
    tx10.tx(null);
    String b1 = zf.fg(scimg, ",")[2];
    scimg = zf.th(scimg, b1, "图4");
        
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i105c265b00(final View _v){
    final xdbj xdbj1 = st.xdbj(R.id.xdbj1);
    final xdbj xdbj2 = st.xdbj(R.id.xdbj2);
    final xdbj xdbj3 = st.xdbj(R.id.xdbj3);
    final xdbj xdbj4 = st.xdbj(R.id.xdbj4);
    final xdbj xdbj5 = st.xdbj(R.id.xdbj5);
    final xdbj xdbj6 = st.xdbj(R.id.xdbj6);
    final tx sa = st.tx(R.id.tx15);
    final tx sb = st.tx(R.id.tx17);
    final tx sc = st.tx(R.id.tx19);
    final tx sd = st.tx(R.id.tx21);
    final tx se = st.tx(R.id.tx23);
    final tx sf = st.tx(R.id.tx25);
    final tx tx7 = st.tx(R.id.tx26);
    final bjk bjk1 = st.bjk(R.id.bjk2);
    final tx tx8 = st.tx(R.id.tx14);
    final tx tx9 = st.tx(R.id.tx16);
    final tx tx10 = st.tx(R.id.tx18);
    final tx tx11 = st.tx(R.id.tx20);
    final tx tx12 = st.tx(R.id.tx22);
    final tx tx13 = st.tx(R.id.tx24);
    
    
    // Resets slot 4: slots 1 to 3 stay VISIBLE, sc (tx19) is the only reset view, and index 3 is
    // paired with 图5.
    nun_img_size = 4;
    xdbj1.kjd(View.VISIBLE);
    xdbj2.kjd(View.VISIBLE);
    xdbj3.kjd(View.VISIBLE);
    xdbj4.kjd(View.GONE);
    xdbj5.kjd(View.GONE);
    xdbj6.kjd(View.GONE);
    sa.kjd(View.GONE);
    sb.kjd(View.GONE);
    sc.kjd(View.VISIBLE);
    sd.kjd(View.GONE);
    se.kjd(View.GONE);
    sf.kjd(View.GONE);
    tx7.kjd(View.VISIBLE);
    tx11.tx(null);
    String b1 = zf.fg(scimg, ",")[3];
    scimg = zf.th(scimg, b1, "图5");
        
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_f30b3946fe(final View _v){
    final xdbj xdbj1 = st.xdbj(R.id.xdbj1);
    final xdbj xdbj2 = st.xdbj(R.id.xdbj2);
    final xdbj xdbj3 = st.xdbj(R.id.xdbj3);
    final xdbj xdbj4 = st.xdbj(R.id.xdbj4);
    final xdbj xdbj5 = st.xdbj(R.id.xdbj5);
    final xdbj xdbj6 = st.xdbj(R.id.xdbj6);
    final tx sa = st.tx(R.id.tx15);
    final tx sb = st.tx(R.id.tx17);
    final tx sc = st.tx(R.id.tx19);
    final tx sd = st.tx(R.id.tx21);
    final tx se = st.tx(R.id.tx23);
    final tx sf = st.tx(R.id.tx25);
    final tx tx7 = st.tx(R.id.tx26);
    final bjk bjk1 = st.bjk(R.id.bjk2);
    final tx tx8 = st.tx(R.id.tx14);
    final tx tx9 = st.tx(R.id.tx16);
    final tx tx10 = st.tx(R.id.tx18);
    final tx tx11 = st.tx(R.id.tx20);
    final tx tx12 = st.tx(R.id.tx22);
    final tx tx13 = st.tx(R.id.tx24);
    
    // Resets slot 5: slots 1 to 4 stay VISIBLE, sd (tx21) is the only reset view, and index 4 is
    // paired with 图6.
    nun_img_size = 5;
    xdbj1.kjd(View.VISIBLE);
    xdbj2.kjd(View.VISIBLE);
    xdbj3.kjd(View.VISIBLE);
    xdbj4.kjd(View.VISIBLE);
    xdbj5.kjd(View.GONE);
    xdbj6.kjd(View.GONE);
    sa.kjd(View.GONE);
    sb.kjd(View.GONE);
    sc.kjd(View.GONE);
    sd.kjd(View.VISIBLE);
    se.kjd(View.GONE);
    sf.kjd(View.GONE);
    tx7.kjd(View.VISIBLE);
    tx12.tx(null);
    String b1 = zf.fg(scimg, ",")[4];
    scimg = zf.th(scimg, b1, "图6");
        
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i84c613795d(final View _v){
    final xdbj xdbj1 = st.xdbj(R.id.xdbj1);
    final xdbj xdbj2 = st.xdbj(R.id.xdbj2);
    final xdbj xdbj3 = st.xdbj(R.id.xdbj3);
    final xdbj xdbj4 = st.xdbj(R.id.xdbj4);
    final xdbj xdbj5 = st.xdbj(R.id.xdbj5);
    final xdbj xdbj6 = st.xdbj(R.id.xdbj6);
    final tx sa = st.tx(R.id.tx15);
    final tx sb = st.tx(R.id.tx17);
    final tx sc = st.tx(R.id.tx19);
    final tx sd = st.tx(R.id.tx21);
    final tx se = st.tx(R.id.tx23);
    final tx sf = st.tx(R.id.tx25);
    final tx tx7 = st.tx(R.id.tx26);
    final bjk bjk1 = st.bjk(R.id.bjk2);
    final tx tx8 = st.tx(R.id.tx14);
    final tx tx9 = st.tx(R.id.tx16);
    final tx tx10 = st.tx(R.id.tx18);
    final tx tx11 = st.tx(R.id.tx20);
    final tx tx12 = st.tx(R.id.tx22);
    final tx tx13 = st.tx(R.id.tx24);
    
    
    // Resets slot 6: slots 1 to 5 stay VISIBLE, se (tx23) is the only reset view, and tx26 is
    // shown again after slot 6 had hidden it.
    nun_img_size = 6;
    xdbj1.kjd(View.VISIBLE);
    xdbj2.kjd(View.VISIBLE);
    xdbj3.kjd(View.VISIBLE);
    xdbj4.kjd(View.VISIBLE);
    xdbj5.kjd(View.VISIBLE);
    xdbj6.kjd(View.GONE);
    sa.kjd(View.GONE);
    sb.kjd(View.GONE);
    sc.kjd(View.GONE);
    sd.kjd(View.GONE);
    se.kjd(View.VISIBLE);
    sf.kjd(View.GONE);
    tx7.kjd(View.VISIBLE);
    tx13.tx(null);
    String b1 = zf.fg(scimg, ",")[5];
    scimg = zf.th(scimg, b1, "图7");
        
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_ededc2dd29(final View _v){
    // nun_img_size doubles as the request code, which is how onActivityResult learns which slot
    // the pick is for.
    startActivityForResult(SelectedPhotoActivity.makeIntent(this, new ImgOptions(0, false)), nun_img_size);
    
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i65b8294486(final View _v){
    // Reached by tapping xxbj14, which sc makes VISIBLE and upload passes GONE, so taps land here
    // while an image upload is pending.
    gj.ts("请等待上一个图片加载完成");
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i34dc7bf20a(final View _v){
    gj.gb();
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i0726d8c523(final View _v){
    // Publish handler. It builds img from scimg, then checks the in-flight label, an empty title
    // or body, and a null forum, in that order. If all pass, it posts every field on a gj.xc
    // thread. The wb2 label doubles as a lock: it reads 发布中 from just before the request until a
    // failure path sets it back to 发布; the success path ends with gj.gb() instead.
    xt.ycxnjp();
    String str = scimg;
    String[] b = zf.fg(str, ",");
    String b2 = b[0];
    String b3 = b[1];
    String b4 = b[2];
    String b5 = b[3];
    String b6 = b[4];
    String b7 = b[5];
    // 去掉未上传图片的占位项
    if(zf.dy(b2,"图2")){
      str=zf.th(str, b2+",", "");
    }
    if(zf.dy(b3,"图3")){
      if(zf.dy(b2,"图2")){
        str=zf.th(str, b3, "");
      }else{
        str=zf.th(str, ","+b3, "");
      }
    }
    if(zf.dy(b4,"图4")){
      str=zf.th(str, ","+b4, "");
    }
    if(zf.dy(b5,"图5")){
      str=zf.th(str, ","+b5, "");
    }
    if(zf.dy(b6,"图6")){
      str=zf.th(str, ","+b6, "");
    }
    if(zf.dy(b7,"图7")){
      str=zf.th(str, ","+b7, "");
    }
    // These last two steps handle any commas left over from the steps above, including a result
    // that is a lone ",".
    str=zf.th(str, ",,", "");
    if(zf.dy(str, ",")){
      str=zf.th(str, ",", "");
    }
    final String img=str;
    // The title comes from bjk1 and the body from bjk2, both read on the UI thread before the
    // worker starts.
    final String title=st.bjk(R.id.bjk1).zf();
    String contents = st.bjk(R.id.bjk2).zf();
    final wb annl = st.wb(R.id.wb2);
    // A second tap while a post is in flight only shows a wait message and sends nothing.
    if (zf.dy(annl.zf(), "发布中")) {
      gj.jmxc(new Runnable() {
          @Override
          public void run() {
            gj.ts("正在努力发布中，稍安勿躁");
          }
        });
    } else if (zf.dy(title, "") || zf.dy(contents, "")) {
      gj.jmxc(new Runnable() {
          @Override
          public void run() {
            gj.ts("标题与内容不能为空噢");
          }
        });

    } else if (zf.dy(forum, null)) {
      gj.jmxc(new Runnable() {
          @Override
          public void run() {
            gj.ts("请选择发布板块");
          }
        });

    } else {
      annl.zf("发布中");
      // kg2 is read once here, so later changes to the switch do not affect this post.
      if(st.kg(R.id.kg2).xzzt()){
        thide=1;
      }else{
        thide=0;
      }
      // Title line breaks are paired with "" and body line breaks with "<br>". Then every & in
      // both is paired with the two characters backslash and ampersand.
      String title1=zf.th(title,"\n","");
      String content1 = zf.th(contents, "\n", "<br>");
      String title2=zf.th(title1,"&","\\&");
      String content2=zf.th(content1,"&","\\&");
      // With a video attached, the title is prefixed and the snippet goes at the end of the body,
      // before any at text.
      if(!zf.dy(crsp, "")&&!zf.dy(crsp, null)){
        title2="#MP4-#"+title2;
        content2+=crsp;
      }
      if(!zf.dy(at, "")&&!zf.dy(at, null)){
        content2+="<br>"+at;
      }
      gj.sc(this.contents);
      final String url = main.url+"/api/thread_add.html/multipart/form-data";
      // Sends eleven key=value fields. forum is concatenated as an Object, so its toString() is
      // sent. tmp_md5 and the four file fields go out empty, and tgold stays empty unless the kg1
      // handler has run.
      final String[] post = new String[]{"title=" + title2,
        "content=" + content2,
        "forum=" + forum,
        "tmp_md5=" + "",
        "fileid=" ,
        "filegold=",
        "filemess=",
        "filehide=",
        "img=" +img,
        "thide="+thide,
        "tgold="+tgold,};
      gj.xc(new Thread() {
          @Override
          public void run() {
            if (main.network_security())return;
            final String rq =wl.hq(url, post, "utf-8",null,true);
            try {
              zf.json j = zf.json(rq);
              JSONObject p = j.json;
              final Object msg = j.hq(p, "msg");
              Object error_n = j.hq(p, "error");
              // An error field equal to true is handled as the success case here. at is cleared,
              // ts shows the notice and gj.gb() runs, and the button label is not restored.
              if (zf.dy(error_n, true)) {
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                    	at = "";
                      ts();
                      gj.gb();
                    }
                  });
              } else if (zf.dy(rq, null)) {
                // For a null reply from wl.hq, the user gets a connection-failure message, and the
                // label goes back to 发布 so publishing can be tried again.
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                      gj.ts("服务器连接失败，请稍候再试");
                      annl.zf("发布");
                    }
                  });
              } else {
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                      gj.ts(msg);
                      annl.zf("发布");
                    }
                  });
              }
            } catch (final Throwable e) {
              // A thrown error also restores the label and shows the exception text after 异常.
              gj.jmxc(new Runnable() {
                  @Override
                  public void run() {
                    gj.ts("异常" + e);
                    annl.zf("发布");
                  }
                });
            }
          }
        });

    }
    
  }
  
  
  // 自动生成声明点击事件
  private boolean $_onEditorAction_i63f06183a1(final TextView _v, int _actionId, KeyEvent _event){
    // Returning false leaves editor actions to the default handling.
    return false;
  }
  
  private boolean $_onTouch_i63f06183a1(final View _v, MotionEvent _event){
    return false;
  }
  
  // 自动生成声明点击事件
  private void $_onClick_i16d7dc6512(final View _v){
    // Clears the at text both in the static field and on the wb19 label.
    at = "";
    st.wb(R.id.wb19).zf(at);
    
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i9926c2f556(final View _v){
    gj.tz("fatiebankuaixuanze");
  }
  
  
  // 自动生成声明点击事件
  private void $_onClick_i1bca89f073(final View _v){
    // CompoundButton toggles itself before it calls its click listener, so the switch has already
    // moved when this runs. When the switch is on, a dialog asks for an amount: empty input sets
    // tgold to "0" and switches it off, and any other text is kept in tgold exactly as typed.
    // Cancel also sets "0" and off, and when the switch is off, "0" is set directly.
    final xxbj xxbj = st.xxbj();
    final kg kg1 = st.kg(R.id.kg1);
    if (kg1.xzzt()) {
      xxbj.jm(new Class[]{tiezff.class}, new int[]{R.layout.tiezff});
      st.tc(null, "帖子付费", xxbj, "设置", "取消",
                    new DialogInterface.OnClickListener() {

                      @Override
                      public void onClick(DialogInterface p1, int p2) {
                        String tgolds = st.bjk(xxbj, R.id.bjk1).zf();
                        if (zf.dy(tgolds, "")) {
                          tgold = "0";
                          kg1.xzzt(false);
                        } else {
                          tgold = tgolds;
                          kg1.xzzt(true);
                        }
                      }
                    }, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface p1, int p2) {
							tgold = "0";
							kg1.xzzt(false);
						}
					});
    } else {
      tgold = "0";
      kg1.xzzt(false);
    }
    
  }
    
  /**
   * Entry point used by onCreate; it passes this activity and a null root view.
   */
  private void _$_viewAutomaticSettingEvent(){
    _$_viewAutomaticSettingEvent(this,null);
  }
  /**
   * Both fields hold this activity. lei is used as the Context and to start the file selector.
   */
  public final release lei=this;
  public final release 类=this;

  @Override
  public void _$_viewAutomaticSettingEvent(Activity activity,View view){
    // Looks up each view by id and binds the listener fields declared below. xdbj7, tx14, xxbj3
    // and wb3 are only looked up here and get no listener. __layoutIsLoaded runs last, after every
    // binding is in place.
    ImageView $_ref_tx8=(ImageView)findViewById(activity,view,R.id.tx8);
    $_ref_tx8.setOnClickListener($_on_setOnClickListener_cb1d655d23);
    $_ref_tx8.setOnTouchListener($_on_setOnTouchListener_cb1d655d23);
    ImageView $_ref_tx9=(ImageView)findViewById(activity,view,R.id.tx9);
    $_ref_tx9.setOnClickListener($_on_setOnClickListener_ee0ece10ae);
    ImageView $_ref_tx10=(ImageView)findViewById(activity,view,R.id.tx10);
    $_ref_tx10.setOnClickListener($_on_setOnClickListener_i3ab5c5fd62);
    ImageView $_ref_tx11=(ImageView)findViewById(activity,view,R.id.tx11);
    $_ref_tx11.setOnClickListener($_on_setOnClickListener_i75b44e9f85);
    ImageView $_ref_tx12=(ImageView)findViewById(activity,view,R.id.tx12);
    $_ref_tx12.setOnClickListener($_on_setOnClickListener_f1070075ac);
    ImageView $_ref_tx27=(ImageView)findViewById(activity,view,R.id.tx27);
    $_ref_tx27.setOnClickListener($_on_setOnClickListener_i79585454cd);
    ImageView $_ref_tx13=(ImageView)findViewById(activity,view,R.id.tx13);
    $_ref_tx13.setOnClickListener($_on_setOnClickListener_i16ad18f521);
    $_ref_tx13.setOnTouchListener($_on_setOnTouchListener_i16ad18f521);
    RelativeLayout $_ref_xdbj7=(RelativeLayout)findViewById(activity,view,R.id.xdbj7);
    ImageView $_ref_tx14=(ImageView)findViewById(activity,view,R.id.tx14);
    ImageView $_ref_tx15=(ImageView)findViewById(activity,view,R.id.tx15);
    $_ref_tx15.setOnClickListener($_on_setOnClickListener_i7a998f9ecb);
    ImageView $_ref_tx17=(ImageView)findViewById(activity,view,R.id.tx17);
    $_ref_tx17.setOnClickListener($_on_setOnClickListener_i7e0b6a66c3);
    ImageView $_ref_tx19=(ImageView)findViewById(activity,view,R.id.tx19);
    $_ref_tx19.setOnClickListener($_on_setOnClickListener_ffcc56bc04);
    ImageView $_ref_tx21=(ImageView)findViewById(activity,view,R.id.tx21);
    $_ref_tx21.setOnClickListener($_on_setOnClickListener_i105c265b00);
    ImageView $_ref_tx23=(ImageView)findViewById(activity,view,R.id.tx23);
    $_ref_tx23.setOnClickListener($_on_setOnClickListener_f30b3946fe);
    ImageView $_ref_tx25=(ImageView)findViewById(activity,view,R.id.tx25);
    $_ref_tx25.setOnClickListener($_on_setOnClickListener_i84c613795d);
    ImageView $_ref_tx26=(ImageView)findViewById(activity,view,R.id.tx26);
    $_ref_tx26.setOnClickListener($_on_setOnClickListener_ededc2dd29);
    LinearLayout $__ref_xxbj14=(LinearLayout)findViewById(activity,view,R.id.xxbj14);
    $__ref_xxbj14.setOnClickListener($_on_setOnClickListener_i65b8294486);
    ImageView $_ref_tx1=(ImageView)findViewById(activity,view,R.id.tx1);
    $_ref_tx1.setOnClickListener($_on_setOnClickListener_i34dc7bf20a);
    LinearLayout $__ref_xxbj3=(LinearLayout)findViewById(activity,view,R.id.xxbj3);
    LinearLayout $__ref_xxbj13=(LinearLayout)findViewById(activity,view,R.id.xxbj13);
    $__ref_xxbj13.setOnClickListener($_on_setOnClickListener_i0726d8c523);
    TextView $_ref_wb3=(TextView)findViewById(activity,view,R.id.wb3);
    EditText $_ref_bjk2=(EditText)findViewById(activity,view,R.id.bjk2);
    $_ref_bjk2.setOnEditorActionListener($_on_setOnEditorActionListener_i63f06183a1);
    $_ref_bjk2.setOnTouchListener($_on_setOnTouchListener_i63f06183a1);
    TextView $_ref_wb19=(TextView)findViewById(activity,view,R.id.wb19);
    $_ref_wb19.setOnClickListener($_on_setOnClickListener_i16d7dc6512);
    LinearLayout $__ref_xxbj9=(LinearLayout)findViewById(activity,view,R.id.xxbj9);
    $__ref_xxbj9.setOnClickListener($_on_setOnClickListener_i9926c2f556);
    SwitchCompat $_ref_kg1=(SwitchCompat)findViewById(activity,view,R.id.kg1);
    $_ref_kg1.setOnClickListener($_on_setOnClickListener_i1bca89f073);
    
    
    __layoutIsLoaded(activity,view);
  }
  /**
   * The listener fields are created by field initializers, which run during construction, so they
   * already exist when onCreate binds them. Each one forwards to its matching $_on handler.
   */
  private View.OnClickListener $_on_setOnClickListener_cb1d655d23 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_cb1d655d23(v);}};
  private View.OnTouchListener $_on_setOnTouchListener_cb1d655d23 = new View.OnTouchListener() { @Override public boolean onTouch(View v, MotionEvent ev) { return $_onTouch_cb1d655d23(v, ev); }};
  private View.OnClickListener $_on_setOnClickListener_ee0ece10ae = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_ee0ece10ae(v);}};
  private View.OnClickListener $_on_setOnClickListener_i3ab5c5fd62 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i3ab5c5fd62(v);}};
  private View.OnClickListener $_on_setOnClickListener_i75b44e9f85 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i75b44e9f85(v);}};
  private View.OnClickListener $_on_setOnClickListener_f1070075ac = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_f1070075ac(v);}};
  private View.OnClickListener $_on_setOnClickListener_i79585454cd = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i79585454cd(v);}};
  private View.OnClickListener $_on_setOnClickListener_i16ad18f521 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i16ad18f521(v);}};
  private View.OnTouchListener $_on_setOnTouchListener_i16ad18f521 = new View.OnTouchListener() { @Override public boolean onTouch(View v, MotionEvent ev) { return $_onTouch_i16ad18f521(v, ev); }};
  private View.OnClickListener $_on_setOnClickListener_i7a998f9ecb = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i7a998f9ecb(v);}};
  private View.OnClickListener $_on_setOnClickListener_i7e0b6a66c3 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i7e0b6a66c3(v);}};
  private View.OnClickListener $_on_setOnClickListener_ffcc56bc04 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_ffcc56bc04(v);}};
  private View.OnClickListener $_on_setOnClickListener_i105c265b00 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i105c265b00(v);}};
  private View.OnClickListener $_on_setOnClickListener_f30b3946fe = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_f30b3946fe(v);}};
  private View.OnClickListener $_on_setOnClickListener_i84c613795d = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i84c613795d(v);}};
  private View.OnClickListener $_on_setOnClickListener_ededc2dd29 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_ededc2dd29(v);}};
  private View.OnClickListener $_on_setOnClickListener_i65b8294486 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i65b8294486(v);}};
  private View.OnClickListener $_on_setOnClickListener_i34dc7bf20a = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i34dc7bf20a(v);}};
  private View.OnClickListener $_on_setOnClickListener_i0726d8c523 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i0726d8c523(v);}};
  private TextView.OnEditorActionListener $_on_setOnEditorActionListener_i63f06183a1 = new TextView.OnEditorActionListener() { @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent ev){return $_onEditorAction_i63f06183a1(v, actionId, ev);}};
  private View.OnTouchListener $_on_setOnTouchListener_i63f06183a1 = new View.OnTouchListener() { @Override public boolean onTouch(View v, MotionEvent ev) { return $_onTouch_i63f06183a1(v, ev); }};
  private View.OnClickListener $_on_setOnClickListener_i16d7dc6512 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i16d7dc6512(v);}};
  private View.OnClickListener $_on_setOnClickListener_i9926c2f556 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i9926c2f556(v);}};
  private View.OnClickListener $_on_setOnClickListener_i1bca89f073 = new View.OnClickListener() { @Override public void onClick(View v) { $_onClick_i1bca89f073(v);}};
}
