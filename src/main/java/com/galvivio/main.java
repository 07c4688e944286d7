/*
 * An activity that requires storage permission, then fetches a remote JSON that drives
 * maintenance, update and login, and finally opens index. onCreate and onRequestPermissionsResult
 * both route the same way: to qxsq when WRITE_EXTERNAL_STORAGE is missing, otherwise to gx. gx
 * runs on a worker thread through gj.xc and aborts when a VPN is detected. It copies the
 * announcement keys into the static gg* fields, then shows either a maintenance dialog or an
 * update dialog, or replaces url with the returned Appurl and calls dl. dl posts the stored
 * credentials and sets sfdl to "s" or "f" before calling gj.tz with index.class.
 */
package com.galvivio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import easypermission.davidinchina.com.easylibrary.EasyPermission;

import i.app.iActivity;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONObject;

import ts.ts_2;

public class main extends iActivity
{  
    public static RelativeLayout boxUserName; 
    public static RelativeLayout boxPassword; 
    public static EditText editUserName; 
    public static EditText editPassword; 
    /**
     * Base address for every request. gx first sets it from R.string.url, then replaces it with
     * Appurl before dl builds its login endpoint from it.
     */
    public static String url = "";
    public static String hddy = "hnu";
    /**
     * Set to "s" only when dl's login reply message is 登录成功 or 已经登录. It is set to "f" for any
     * other message, and also when the credential files do not pass wj.cz.
     */
    public static Object sfdl = null;
    /**
     * Compared with "true" in onStart. This class never assigns it.
     */
    public static Object AdQd = null;
    
    /**
     * The consent sheet and its inflated qxxr view, both built by qxsq. The xxbj6 handler
     * dismisses lstc, so qxsq must have run before that click. A later call to qxsq replaces both
     * fields.
     */
    public static BottomSheetDialog lstc;
    public static View lsv;  
    /**
     * Passed to EasyPermission. onRequestPermissionsResult never compares requestCode with it.
     */
    public int REQUEST_CODE = 101; 
    public AlertDialog alertDialog; 
    public TextView btnTipDialog; 
    
    /**
     * Assigned on gx's worker thread and read later by the update dialog Runnable. content is
     * reassigned after it is read, so a local variable could not be captured there.
     */
    public Object content = null;
    public Object title = null;
    public Object link = null;
    
    /**
     * Public static copies of the update JSON keys with the same names. gx overwrites them on each
     * call.
     */
    public static Object ggbt = null;
    public static Object ggnr = null;
    public static Object ggkg = null;
    public static Object ggurl = null;
    public static Object ggan1 = null;
    public static Object ggan2 = null;
    
    /**
     * Aliases for this, usable inside anonymous listeners where this means the listener, as in
     * EasyPermission.with(lei).
     */
    public final main lei = this;
    public final main 类 = this;
    
    /**
     * Creates a new VPN and returns its isVpnUsed result. gx and dl call it on their worker
     * threads and send no request when it returns true.
     */
    public static boolean network_security() {
        
        VPN vpn = new VPN();
        return vpn.isVpnUsed();
    }
     
    @Override
    public void onCreate(Bundle savedInstanceState)
    { 
       
       super.onCreate(savedInstanceState);
       setContentView(R.layout.main);
       // Runs __layoutIsLoaded once the layout is set.
       _$_viewAutomaticSettingEvent();
       
       // Global style for the kongzue dialog library. It is set before gx can show its
       // MessageDialog.
       DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
       
       // "false" is written only when wj.cz is false for $glbq.txt, so an existing value is kept
       // across launches.
       if(!wj.cz("$glbq.txt")){
           wj.xrwb("$glbq.txt","false");
       }
      
       // 未授予存储权限时先展示用户协议和隐私政策
       if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { 
           qxsq();
       }else{
       
          // Permission is already granted, so the consent sheet is skipped.
          gx();
       }
       
       
    }
    
    /**
     * Shows the consent sheet. The xxbj4 button only calls gj.gb. The xxbj6 button dismisses the
     * sheet and asks EasyPermission for permissions, and the outcome returns through
     * onRequestPermissionsResult.
     */
    public void qxsq() {
    
     lstc = new BottomSheetDialog(this);
     lsv = getLayoutInflater().inflate(R.layout.qxxr, null);
     lstc.setContentView(lsv);
     // Neither back nor an outside tap closes the sheet, so one of the two buttons has to be
     // pressed.
     lstc.setCancelable(false);
     lstc.setCanceledOnTouchOutside(false);
     lstc.show();
     //设置布局背景透明
     lstc.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
     //设置用户服务协议和隐私政策
     st.wb(lsv, R.id.wb2).zfhtml("我们将依据<font color=\"#3F51B5\">《用户服务协议》</font>及<font color=\"#3F51B5\">《用户隐私政策》</font>来帮助您了解我们在收集、使用、存储和共享您个人信息的情况以及您享有的相关权利。<br><br>在您使用过程中，我们可能根据业务的实际需要,收集您的设备信息，以保障您的账户及交易安全,IP地理位置信息，以提供帖子加载服务,应用安装列表，以为您提供更准确的搜索结果<br>并申请您的存储(和相册)权限，用于保存文件或缓存信息到手机，发布帖子，评论等功能，届时将向您申请授权。  <br><br>您可以在相关页面访问、修改、删除您的个人信息或管理您的授权。 <br><br>我们会采用行业内领先的技术来保护您的个人信息。");
     
     xxbj xxbj4= st.xxbj(lsv, R.id.xxbj4);
     xxbj xxbj6 = st.xxbj(lsv, R.id.xxbj6);
     
     // No permission request is made on this path.
     xxbj4.sj.dj(new View.OnClickListener(){
     
         @Override
         public void onClick(View p1)
         {
             gj.gb();
         }
     
     });
     
     
     
     xxbj6.sj.dj(new View.OnClickListener(){

             @Override
             public void onClick(View p1)
             {
                 // The sheet is closed before the request. If permission is still missing
                 // afterwards, onRequestPermissionsResult calls qxsq again and a new sheet
                 // replaces lstc.
                 lstc.dismiss();
                 EasyPermission.with(lei)
                         .code(REQUEST_CODE)
                   
                        .request();
             }
    
            });
    
    
    
    }

    
    /**
     * Auto-login. When both $user.txt and $pass.txt pass wj.cz, their contents are posted on a
     * worker thread. Otherwise sfdl becomes "f" and index opens without any request.
     */
    public void dl(){
        
        // $lkxxx.txt is seeded with "0" only when wj.cz is false for it.
        if(!wj.cz("$lkxxx.txt")){ 
           wj.xrwb("$lkxxx.txt","0");
        }

        boolean panfile1 = wj.cz("$user.txt");
        boolean panfile2 = wj.cz("$pass.txt");

       if(panfile1 && panfile2){
           
           // Read before the thread starts and declared final so the anonymous Thread can capture
           // them.
           final String yhm =  wj.dqwb("$user.txt");
           final String pass =  wj.dqwb("$pass.txt");
           
           gj.xc(new Thread() { 
            public void run() { 
                   
                // The same VPN guard as in gx. The credentials are not sent when it trips.
                if(network_security()){
                    gj.ts("请关闭VPN后重启APP");
                    gj.tz("weihu");
                    gj.gb(); 
                }else{
                 
                    // By this point url holds the Appurl value that gx saved, not the resource
                    // string.
                    final String posturl = url + "/api/login.html/multipart/form-data"; 
                    // name=value pairs handed to wl.hq as the post data.
                    String[] postData = new String[] {
                       "user=" + yhm,
                       "pass=" + pass
                    }; 
                    String response = wl.hq(posturl,postData,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);

                    // When zf.dy(response, null) holds, parsing is skipped and the flow calls
                    // gj.tz with "weihu".
                    if(zf.dy(response, null)){
                        
                        gj.tz("weihu");
                        gj.gb();
                    }else{
                        try{
                            
                            // Any Throwable from parsing or from the chained Json.hq lookups lands
                            // in the catch below, which routes to "weihu" just like a failed
                            // request.
                            zf.json Json = zf.json(response);
                            JSONObject jsonObj = Json.json;
                            
                            
                            Object msg = Json.hq(jsonObj,"msg"); 
                            Object data = Json.hq(jsonObj,"data"); 
                            Object user = Json.hq(data,"user"); 
                            Object uid = Json.hq(user,"uid"); 
                            Object avatar = Json.hq(user,"avatar"); 
                            Object touxiang = Json.hq(avatar,"a");
                            // Either message counts as logged in, and uid goes to $wduid.txt
                            // before index opens. Any other msg still opens index, but with sfdl
                            // "f".
                            if(zf.cz(msg, "登录成功") || zf.cz(msg, "已经登录")){
                                
                                   sfdl = "s";
                                   wj.xrwb("$wduid.txt", uid); 
                                   gj.tz(index.class);
                                   gj.gb();
                                }else{
                                   sfdl = "f";
                                   gj.tz(index.class);
                                   gj.gb();
                                }
                            
                        }
                      
                        catch(Throwable e){
                           
                            gj.tz("weihu");
                            gj.gb();
                        }
                    }
                }
                }
            });

        }
        else
        {
           sfdl = "f";
           gj.tz(index.class);
           gj.gb();
        }
        
    } 
    
    /**
     * Fetches the update JSON on a worker thread through gj.xc. Each dialog branch is wrapped in a
     * Runnable passed to gj.jmxc, while the Appurl branch calls dl directly from this thread.
     */
    public void gx(){
        url = "http://bbs.example";
        // The R.string.url value is what the update request below uses.
        url = getString(R.string.url);
        gj.xc(new Thread() { 
            public void run() { 
                
                 
                if(network_security()){
                    gj.ts("请关闭VPN后重启APP");
                    gj.tz("weihu");
                    gj.gb();
                }else{
                        // The update document is requested with no post data.
                        final String posturl = url + "/Updatesv5.php"; 
                        String response = wl.hq(posturl,null,"utf-8",null,true);
                    
                        if(zf.dy(response, null)){
                            gj.tz("weihu");
                            gj.gb();
                        }else{
                           
                                try
                                {
                                    
                                    
                                    zf.json Json = zf.json(response);
                                    JSONObject jsonObj = Json.json;
                                    
                                    content = Json.hq(jsonObj,"content");
                                    Object version = Json.hq(jsonObj,"version");
                                    title = Json.hq(jsonObj,"title");
                                    link = Json.hq(jsonObj,"link");
                                    Object time = Json.hq(jsonObj,"time");
                                    
                                    content = zf.th(content, "\n", "\n");
                                    
                                    ggnr = Json.hq(jsonObj,"ggnr");
                                    ggbt = Json.hq(jsonObj,"ggbt");
                                    ggkg = Json.hq(jsonObj,"ggkg");
                                    ggurl = Json.hq(jsonObj,"ggurl");
                                    ggan1 = Json.hq(jsonObj,"ggan1");
                                    ggan2 = Json.hq(jsonObj,"ggan2");
                                    
                                    Object wh = Json.hq(jsonObj,"wh");
                                    // String.valueOf turns a null value into the text "null". Both
                                    // strings are effectively final, so the dialog listeners can
                                    // capture them.
                                    String whnr =String.valueOf(Json.hq(jsonObj,"whnr")); 
                                    String qq =String.valueOf(Json.hq(jsonObj,"qq")); 
                                    
                                    // Maintenance switch. When wh is "开", only this dialog is
                                    // shown, and neither the version check nor dl runs.
                                    if(zf.dy(wh, "开")){
                                        gj.jmxc(new Runnable() {

                                            @Override
                                            public void run()
                                            {
                                        // OK opens the group card for qq. Dismissing the dialog
                                        // runs ts_2.error and then gj.gb.
                                        MessageDialog.show(main.this, "维护提示-404", whnr, "官方Q群", "退出")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {

                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                // qq is placed into the card URI as the uin. If no
                                                // activity handles the scheme,
                                                // ActivityNotFoundException is caught and gj.ts is
                                                // called instead of crashing.
                                                String qqUri = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin="+qq+"&card_type=group&source=qrcode";
                                                try{
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUri)) );
                                                }catch(ActivityNotFoundException e){
                                                    gj.ts("未安装QQ");
                                                }

                                                return true;
                                            }

                                        })
                                        .setOnDismissListener(new OnDismissListener() {

                                            @Override
                                            public void onDismiss() {
                                                ts_2.error("给您带来不便，我们深表歉意");
                                                gj.gb();
                                            }

                                        });
                                            }
                                        });

                                    }else{
                                        
                                        Object Appurl = Json.hq(jsonObj,"Appurl"); 
                                        
                                        // Numeric comparison with 205: a version of "206" shows
                                        // the update dialog, while "205" or "200" go on to the
                                        // Appurl step. A non-numeric version, including "null",
                                        // throws NumberFormatException into the catch and routes
                                        // to "weihu".
                                        if (Double.parseDouble(String.valueOf(version)) > Double.parseDouble("205")) { 
                                            gj.jmxc(new Runnable() {

                                                    @Override
                                                    public void run()
                                                    {
                                                        

                                                            gj.mtbf(R.raw.gx).ks();

                                                            // 更新 calls wl.fw(link) and then gj.gb, 官方Q群 opens
                                                            // the group card, and 取消 calls gj.gb. None of the
                                                            // three calls dl, so no login happens when an update
                                                            // is offered.
                                                            st.tc(null, title, content, "更新","官方Q群", "取消", 
                                                                  new DialogInterface.OnClickListener() { 
                                                                            @Override
                                                                            public void onClick(DialogInterface p1, int p2)
                                                                            {    
                                                                                 wl.fw(link);
                                                                                 gj.gb(); 
                                                                            }
                                                                      }, 
                                                                  new DialogInterface.OnClickListener() { 
                                                                            @Override
                                                                            public void onClick(DialogInterface p1, int p2)
                                                                            {   
                                                                               String qqUri = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin="+qq+"&card_type=group&source=qrcode";
                                                                                try{
                                                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUri)) ); 
                                                                                }catch(ActivityNotFoundException e){
                                                                                    gj.ts("未安装QQ");
                                                                                }
                                                                            }
                                                                      }, 
                                                                  new DialogInterface.OnClickListener() { 
                                                                            @Override
                                                                            public void onClick(DialogInterface p1, int p2)
                                                                            {   
                                                                                gj.gb(); 
                                                                            }
                                                                      }); 

                                                    }
                                                });

                                        }else{

                                            // Without Appurl there is no login address, so the
                                            // flow stops at "weihu".
                                            if(zf.dy(Appurl, null)){
                                                
                                                gj.jmxc(new Runnable() {

                                                        @Override
                                                        public void run()
                                                        {
                                                                 gj.ts("获取Appurl失败!请重启APP或者联系管理员");
                                                                 gj.tz("weihu");
                                                                 gj.gb(); 
                                                        }
                                                    });
                                            }else{
                                                
                                                // Appurl is saved to $Appurl.txt and becomes url. dl
                                                // is called from this worker thread and starts its
                                                // own thread through gj.xc.
                                                wj.xrwb("$Appurl.txt", Appurl);
                                                url = String.valueOf(Appurl);
                                                dl();
                                                
                                            }
                                        }
                                    } 
                                    
                                }
                                
                                catch(Throwable e){
                                    
                                    gj.tz("weihu");
                                    gj.gb(); 
                                    
                                }
                            }
                    }
              }
        });
    }
    
    /**
     * Called through _$_viewAutomaticSettingEvent during onCreate, after setContentView.
     */
    @Override
    public void __layoutIsLoaded(Activity p1, View p2)
    {
        // 状态栏颜色
        int ztl = xt.pm().ztl;                //获取当前状态栏颜色
        xt.pm().ztl("#00000000", 1);           //设置当前状态栏颜色为#00000000
        
        st.jdt(R.id.jdt1);
    }
    
    
    /**
     * requestCode and grantResults are ignored and the permission is checked again. A refusal
     * brings back the consent sheet, and a grant continues to gx.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { 
    
           qxsq();
    } else {
        gx();
       
    }
}
 
    
    /**
     * Runs on every start, including returns from other activities, and calls gj.gb whenever
     * zf.dy(AdQd, "true") holds.
     */
    @Override
    public void onStart(){ 
        super.onStart();
        
        if(zf.dy(AdQd, "true")){
        
            gj.gb();
        } 
        
    } 

    /**
     * The no-argument form passes this activity and a null view to the overridden two-argument
     * form.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity p1, View p2) {
        __layoutIsLoaded(p1, p2);
    }
    
}
