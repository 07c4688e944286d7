/*
 * Loads one page of a section's new list into an adapter through huifufangfa. For example, with
 * index.bankid 5 and bkxq.pae 2 the url is main.url + "/?f/5/new/2.html". The Runnable passed
 * along increments bkxq.pae, clears bkxq.listd, and switches bkxq.xlsxkj off when kg() is true.
 */
package com.galvivio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;

public class tj extends iClass {
public final tj lei = this;
public final tj 类 = this;

public void loaddata(final v7lb.UserAdapter adapter){
	new huifufangfa(_APPINFO).loaddata(adapter, main.url+"/?f/"+index.bankid+"/new/"+bkxq.pae+".html", new Runnable(){public void run(){bkxq.pae+=1;bkxq.listd=false;if(bkxq.xlsxkj.kg())bkxq.xlsxkj.kg(false);}});
}
public tj(AppInfo info){
		super(info);
}

}
