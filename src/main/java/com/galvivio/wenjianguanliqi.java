/*
 * Lists files from a fixed Download folder in a v7lb list. hqwj scans the folder and adds one row
 * per file holding its path, suffix, name, and a size-and-date line. The row binder picks an icon
 * from the suffix, opens the file on row tap, and deletes it after a confirm dialog. After a
 * delete, the adapter is refreshed and hqwj scans again.
 */
package com.galvivio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class wenjianguanliqi extends iActivity {
	public v7lb.UserAdapter v7lbspq;
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wenjianguanliqi);
		_$_viewAutomaticSettingEvent();
		v7lbspq=st.v7lb(R.id.v7lb1).v7lbspq(item_list.class,R.layout.item_list,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter v7lb,int index, android.view.View item)
				{
					tx icon=st.tx(item,R.id.icon);
					sj.lb sjlb=sj.lb(item);
					// Keys -1 and -2 match the nums array in hqwj, so data is the file suffix and
					// 地址 the full path.
					final Object data = sjlb.lbcfsj(-1);
					final Object 地址=sjlb.lbcfsj(-2);
					if(zf.cz(data,"txt")){
						icon.tx(R.mipmap.ic_txt);
					}else if(zf.cz(data,"java")||zf.cz(data,"html")||zf.cz(data,"css")||zf.cz(data,"json")){
						icon.tx(R.mipmap.ic_code);
					}else if(zf.cz(data,"mp4")){
						icon.tx(R.mipmap.ic_video);
					}else if(zf.cz(data,"png")||zf.cz(data,"jpg")||zf.cz(data,"jpeg")){
						// For the image suffixes the path itself is passed to icon.tx instead of a
						// mipmap resource.
						icon.tx(地址);
					}else{
						icon.tx(R.mipmap.ic_none);
						}
					xxbj xxbj=st.xxbj(item,R.id.item_list_v);
					xxbj.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1)
							{
								wj.dk(地址);                    
							}
						});
					tx tx=st.tx(item,R.id.tx1);
					tx.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1)
							{//删除 文件    
							st.tc(null,"提示","删除后无法恢复,是否继续?","删除","取消",new DialogInterface.OnClickListener(){
									@Override
									public void onClick(DialogInterface p1, int p2)
									{
										// The count returned by wj.sc is held in a final local so
										// the queued Runnable can include it in its message.
										final int count=wj.sc(地址);
										gj.jmxc(new Runnable(){
												@Override
												public void run()
												{
													v7lbspq.sc();
													gj.ts("您成功删除("+count+")个文件");     
													v7lbspq.sx(); 
													// hqwj re-adds a row for each file still in the
													// folder.
													hqwj();
												}
											});  
									}                               
								},new DialogInterface.OnClickListener(){
									@Override
									public void onClick(DialogInterface p1, int p2)
									{                                
									}                                
								});                    
							}
						});                         
				}
				});
		hqwj();
	}
	public void hqwj(){
		try{          
			for (String 路径a:wj.lb("/storage/emulated/0/芥末社区/Download/",false)){
				//后缀    
				String 后缀=路径a.substring(路径a.lastIndexOf(".")+1);
				//文件名字
				String 文件名字=路径a.substring(路径a.lastIndexOf("/")+1);
				//文件
				File 文件=new File(路径a);
				long time= 文件.lastModified();
				Date date = new Date(time);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
				String time2 = simpleDateFormat.format(date);
				long size=文件.length();
				String psize; //文件大小  
				// Integer division truncates: 1536 bytes gives 1536/1024 = 1, shown as "1KB", and
				// 5000000 bytes gives 4882 then 4, shown as "4MB".
				if (size<1024) {
					psize=size+"B";  
				}else if (size>=1024&&size<(1024)*(1024)) {
					psize=(size/(1024))+"KB";  
				}else {
					psize=(size/(1024)/(1024))+"MB"; 
				}
				gj.sc(文件名字);
				// -2 and -1 store path and suffix under keys the binder reads back; R.id.name and
				// R.id.config receive the name and the size-and-date text.
				int[]nums={-2,-1,R.id.name,R.id.config};
				String [] 数据=new String[]{路径a,后缀,文件名字,psize+" "+time2};
				v7lbspq.j(nums,数据);  
				}
			v7lbspq.sx(); 
			}catch (Throwable e){
			gj.ts("文件空荡荡的~");
			}
	}

	@Override
	public void __layoutIsLoaded(Activity activity, View view){
		//状态栏设为透明
		int ztl = xt.pm().ztl;
		xt.pm().ztl("#00000000", 1);
	}

	private View.OnClickListener backClickListener =new View.OnClickListener(){
		public void onClick(View p1)
		{//返回
			gj.gb();                        
		}
		
	
	};
    private View.OnClickListener openClickListener =new View.OnClickListener(){
		public void onClick(View p1)
		{//打开文件夹
			gj.ts("请选择文件管理打开");
			try{    
				Intent it=new Intent(Intent.ACTION_VIEW);  
				it.setDataAndType(Uri.parse("/storage/emulated/0/芥末社区/Download/"),"*/*");  
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);          
				startActivity(it);                  
				}catch (Throwable aa) {
				gj.ts("打开失败，系统不支持或权限不足");
				}                
		}
	};
	

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){
		((ImageView)findViewById(activity, view, R.id.tx1)).setOnClickListener(backClickListener);
	    ((ImageView)findViewById(activity, view, R.id.tx2)).setOnClickListener(openClickListener);
		__layoutIsLoaded(activity, view);
	}

	public final wenjianguanliqi lei = this;
	public final wenjianguanliqi 类 = this;
	}
