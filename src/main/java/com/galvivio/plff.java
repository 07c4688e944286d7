/*
 * Loads one page of a user's thread list and adds one adapter row per parsed item. pl passes a
 * Thread to gj.xc. That thread does nothing when main.network_security() returns true. Otherwise
 * it builds the URL from main.url, index.user and the shared page counter chakanziliao.zltzsl,
 * fetches it with wl.hq, and splits the list section into per-item blocks. Each block becomes a
 * parallel id array and value array that is handed to adapter.j. Afterwards a Runnable given to
 * gj.jmxc calls adapter.sx, advances the counter and clears chakanziliao.listd.
 */
package com.galvivio;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;

/**
 * 解析用户主页的帖子列表并填充到适配器。
 */
public class plff extends iClass{
	/**
	 * Shared by all items. It is reset to "" for each item and then built by prepending each liker
	 * name plus a comma, so names come out in reverse link order: links for A then B give "B,A,".
	 */
	public Object dzanname =null;
	public final plff lei = this;
	public final plff 类 = this;

	public plff(AppInfo appInfo) {
		super(appInfo);
	}

	public void pl(v7lb.UserAdapter adapter) {
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (!main.network_security()) {
						try {
							// The page number is read once here and only advanced in the success
							// Runnable below, so a failed fetch leaves it unchanged and a later
							// call asks for the same page again.
							int page = chakanziliao.zltzsl;

							String url = main.url + "/?u/" + index.user + "/thread/" + page + ".html";
							String headers = "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
							String html = wl.hq(url, null, "utf-8", null, true, headers, 20000, 20000, null);

							// The marker strings used below contain no double quotes (for example
							// id=list_thread). That is why the quote character is passed here with
							// an empty replacement before any search.
							html = zf.th(html, "\"", "");
							String div_content = zf.qc(html, "<div  id=list_thread class=user_thread>", "<!--ajax end-->");
							for (String div : zf.fg(div_content, "<div class=nd_list_1>")) {
								String gender = zf.qc(div, "<!-- 性别 -->", " -->");
                                String levicon = zf.qc(div, "<i class=iconfont icon-nan1>", "</i>");
								String group_style = zf.qc(div, "<span class=lv group style=", ">");
								// This marker depends on the style value found just above. If
								// group_style is empty, the marker is just ">".
								String group_name = zf.qc(div, group_style + ">", "</span>");
								String group_lv = zf.qc(div, ";>Lv.", "</span>");
								String imglist = zf.qc(div, "<div href=# class=grids-item>", null);

								String img1 = zf.qc(imglist, "data-pjax><img src=", "alt=");
								// Each later image is looked up in text that starts at the
								// previous image's src, so img2 and img3 are searched after the
								// earlier ones.
								String afterImg1 = zf.qc(imglist, img1, "-2>");

								String img2 = zf.qc(afterImg1, "data-pjax><img src=", "alt=");
								String afterImg2 = zf.qc(imglist, img2, "-3>");

								String img3 = zf.qc(afterImg2, "data-pjax><img src=", "alt=");
                                // A null icon becomes "" so that the sex label built below never
                                // carries a literal "null" suffix.
                                if (zf.dy(levicon,null)){
                                    levicon="";
                                }
								String sex = null;
								// "男" is checked before "女", and any other gender text falls
								// through to 未知. Example: gender containing 男 with levicon "X"
								// gives "猛男X".
								if (zf.cz(gender, "男")) {
                                    sex="猛男"+levicon;
								} else if (zf.cz(gender, "女")) {
                                    sex="妹子"+levicon;
								} else {
                                    sex="未知"+levicon;
                                }

                                String img1Url = zf.qctwkg(img1);
                                String img2Url = zf.qctwkg(img2);
                                String img3Url = zf.qctwkg(img3);

								String src = zf.qc(div, "src=", "alt=");
								String srcurl = zf.qctwkg(src);
								String content_img_list = zf.qc(div, "<div class=content_img_list>", "<div class=list_footer>");
								String data_pjax = zf.qc(content_img_list, "data-pjax>", "</span>");
								String span = zf.th(data_pjax, "<span>", "");
								String spans = zf.qctwkg(span);
								String mp4 = zf.th(spans, "#MP4-#", "<font color=#E77471>【视频】</font>");
                                String zhuti = zf.qc(div, "data-pjax style=color:;><span>", "</span></a>");


								String goods = zf.qc(div, "<div class=goods style=>", "<div class=post>");
								String yvote = zf.qc(goods, "<i class=icon-yduihao></i> <span id=vote", "</span>");
                                String dzannum = zf.qc(yvote, ">", null);

								String[] likeLinks = zf.fg(goods, ".html");
                                dzanname="";

                                // A count that contains "null" or is null is shown as 0, and no
                                // liker names are collected. Otherwise one name is taken from each
                                // piece of goods split on ".html", and pieces without a name are
                                // skipped.
                                if (zf.cz(dzannum, "null") || (zf.dy(dzannum, null))) {
                                    dzannum="0";
                                } else if (! zf.dy(goods, null)) {for (String likeHtml : likeLinks) {
                                        String likerName = zf.qc(likeHtml, "data-pjax>", "</a>");
                                        if (! zf.dy(likerName, null)) {dzanname = likerName + "," + dzanname;}   
                                    } }

                                // Any "null," entries are passed with an empty replacement, so
                                // they do not reach the like summary.
                                String dzananame = zf.th(dzanname, "null,", "");
                                String threadId = zf.qc(div, "<a href=" + main.url + "/?t/", ".html data-pjax>");
                                String intro = zf.qc(div, "<div class=summary>", "</div>");
								String content = zf.qctwkg(intro);
                                String userName = zf.qc(div, "alt=", ">");
                                zf.qc(div, ">ID:", "</span>");

                                // 列表项各控件id，负数为附加数据的键，与下方内容一一对应
                                int [] id = {
                                        R.id.wb5,R.id.wb10,
                                        R.id.wb11,R.id.wb12,
                                        -99, R.id.wb8, R.id.wb2, R.id.wb4, -1, -2, -3, R.id.wb1, -33, -34, -35, -36};


								// Position i here pairs with position i of id. Example: liker text
								// "B,A," and count "2" give "B,A,等(2)人点赞" for R.id.wb5, threadId
								// goes under key -99, and img1Url appears twice, under -1 and -33.
								String [] values = {
                                    dzananame + "等(" + dzannum + ")人点赞", "LV"+group_lv,
                                    sex, group_name, threadId, zhuti, "(html)" + mp4, content, 
                                    img1Url, img2Url, img3Url, userName, srcurl, img1Url, img2Url, img3Url};

								// Blocks with a null or empty userName are not added, so pieces of
								// the split without a user produce no row.
								if (!(zf.dy(userName, null) || zf.dy(userName, ""))) {
                                    adapter.j(id, values);
                                }
							}

							// The refresh, page advance and flag resets run together after the
							// whole page has been parsed, so rows from one page appear at once.
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										adapter.sx();
										chakanziliao.zltzsl ++;
										chakanziliao.listd = false;
										chakanziliao.xlsxkj.kg("false");
									}
								});
						} catch (Throwable e) {
							// On any failure only kg("false") runs. zltzsl and listd keep their
							// values.
							chakanziliao.xlsxkj.kg("false");
						}
					}
				}
			});
    }
}
