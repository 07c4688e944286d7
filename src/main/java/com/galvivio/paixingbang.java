/*
 * Shows two ranking pages that the user switches between. onCreate builds both pages inside an
 * hdct view, links them to the xg7 MagicIndicator, and passes the page array to jmph and ftph.
 * Each method looks up the same view ids in its own page. It then reads the JSON array 列表 from
 * api/phb.html (type=gold or type=thread) inside a Thread given to gj.xc. Entries 0 to 2 fill
 * three top slots, later entries become adapter rows, and sx is called once after the loop.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

public class paixingbang extends iActivity {
	/**
	 * Both fields hold the activity itself, so anonymous classes can reach it as lei.
	 */
	public final paixingbang lei = this;
	public final paixingbang 类 = this;

	private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View view) {
			onTx1Click(view);
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.paixingbang);
		// Must come after setContentView, because it looks up tx1 in the loaded layout and then
		// runs __layoutIsLoaded.
		_$_viewAutomaticSettingEvent();
		
		final hdct hdct1 = st.hdct(R.id.hdct1);
		// Classes and layouts are paired by position, so hdctView[0] is the jmphb page and
		// hdctView[1] the ftphb page; jmph and ftph depend on those indexes.
		View[] hdctView = hdct1.jm(new Class<?>[]{jmphb.class, ftphb.class}, new int[]{R.layout.jmphb, R.layout.ftphb});

		MagicIndicator xg7=(MagicIndicator) lei.findViewById(R.id.xg7);
		// Title order must match page order: the first title labels page 0 (gold), the second
		// labels page 1 (thread).
		String[] titles=new String[]{"喵爪排行","发帖排行"};
		db.xg7(xg7, hdct1.st, titles, this);
		
		jmph(hdctView);
		ftph(hdctView);
	}

	@Override
	public void __layoutIsLoaded(final Activity activity, final View view) {
		final int ztl = xt.pm().ztl;
		// #00ffffff has alpha 00, so this passes a fully transparent color to ztl.
		xt.pm().ztl("#00ffffff", 1);
		
	}

	public void jmph(View[] hdctView){
		// Every lookup here is scoped to page 0, so the same ids in page 1 are not affected.
		final v7lb.UserAdapter findlist = st.v7lb(hdctView[0], R.id.v7lb1).v7lbspq(paixingbanglist.class, R.layout.paixingbanglist);
		final tx jmtx2 = st.tx(hdctView[0], R.id.tx2);
        final tx jmtx3 = st.tx(hdctView[0], R.id.tx3);
        final tx jmtx5 = st.tx(hdctView[0], R.id.tx5);
		final wb jmwb1 = st.wb(hdctView[0], R.id.wb1);
		final wb jmwb2 = st.wb(hdctView[0], R.id.wb2);
		final wb jmwb3 = st.wb(hdctView[0], R.id.wb3);
		final wb jmwb4 = st.wb(hdctView[0], R.id.wb4);
		final wb jmwb5 = st.wb(hdctView[0], R.id.wb5);
		final wb jmwb6 = st.wb(hdctView[0], R.id.wb6);
		
		gj.xc(new Thread() {
				@Override
				public void run() {
					try{
						String url = main.url + "/api/phb.html?type=gold";
						String jsonText = wl.hq(url, "utf-8");
						final zf.json cdjson = zf.json(jsonText);
						JSONArray dxlb = cdjson.dxlb(cdjson.json, "列表");
						int cd = cdjson.cd(dxlb);
						// i counts up while cd counts down, so an array of length 5 visits i =
						// 0..4 once each; an empty array skips the loop and only sx runs.
						int i = -1;
						while (cd > 0) {
							i++;
							cd--;
							JSONObject dx = cdjson.dx(dxlb, i);
							final Object avatar = cdjson.hq(dx, "avatar");
							final Object user = cdjson.hq(dx, "user");
							final Object gold = cdjson.hq(dx, "gold");
							final Object ps = cdjson.hq(dx, "ps");
							cdjson.hq(dx, "sex");
							// 第 1 到 3 项显示在顶部区域，其余加入列表
							if (i == 0 || i == 1 || i == 2) {
								// Copied into a final local for the Runnable, since i keeps
								// changing; i = 1 gives qsm = 2, which fills tx3, wb3 and wb4.
								final int qsm = i + 1;
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											if(qsm == 1) {
												jmtx2.tx(avatar);
												jmwb1.zf(user);
												jmwb2.zf(gold);
											}else if (qsm == 2) {
												jmtx3.tx(avatar);
												jmwb3.zf(user);
												jmwb4.zf(gold);
											}else if (qsm == 3) {
												jmtx5.tx(avatar);
												jmwb5.zf(user);
												jmwb6.zf(gold);
											}
										}
									});
							} else {
								if (zf.dy(user, null) == false) {
									// Ids and values pair by position: -1 gets user, wb1 avatar,
									// wb2 user, wb3 ps, wb4 gold; -1 is the key paixingbanglist
									// passes to lbcfsj on a row click.
									findlist.j(new int[]{-1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4}, new Object[]{user, avatar, user, ps, gold});
								}
							}
						}
						// sx is posted once after every row has been added, not once per row.
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									findlist.sx();
								}
							});
					}catch(Throwable e){
						// Any Throwable ends the run without reaching the sx call, while top slots
						// already posted keep their values.
						return;
					}
				}
			});
	}
	
	/**
	 * Mirrors jmph for page 1, with the threads field in place of gold.
	 */
	public void ftph(View[] hdctView){
		final v7lb.UserAdapter findlist = st.v7lb(hdctView[1], R.id.v7lb1).v7lbspq(paixingbanglist.class, R.layout.paixingbanglist);
		final tx jmtx2 = st.tx(hdctView[1], R.id.tx2);
		final tx jmtx3 = st.tx(hdctView[1], R.id.tx3);
		final tx jmtx5 = st.tx(hdctView[1], R.id.tx5);
		final wb jmwb1 = st.wb(hdctView[1], R.id.wb1);
		final wb jmwb2 = st.wb(hdctView[1], R.id.wb2);
		final wb jmwb3 = st.wb(hdctView[1], R.id.wb3);
		final wb jmwb4 = st.wb(hdctView[1], R.id.wb4);
		final wb jmwb5 = st.wb(hdctView[1], R.id.wb5);
		final wb jmwb6 = st.wb(hdctView[1], R.id.wb6);

		gj.xc(new Thread() {
				@Override
				public void run() {
					try{
						String url = main.url + "/api/phb.html?type=thread";
						String jsonText = wl.hq(url, "utf-8");
						final zf.json cdjson = zf.json(jsonText);
						JSONArray dxlb = cdjson.dxlb(cdjson.json, "列表");
						int cd = cdjson.cd(dxlb);
						int i = -1;
						while (cd > 0) {
							i++;
							cd--;
							JSONObject dx = cdjson.dx(dxlb, i);
							final Object avatar = cdjson.hq(dx, "avatar");
							final Object user = cdjson.hq(dx, "user");
							final Object threads = cdjson.hq(dx, "threads");
							final Object ps = cdjson.hq(dx, "ps");
							cdjson.hq(dx, "sex");
							// 前三项显示在顶部区域，其余加入列表
							if (i == 0 || i == 1 || i == 2) {
								// Here qsm runs 0..2, not 1..3 as in jmph, but the slot mapping is
								// the same: index 0 fills tx2, wb1 and wb2.
								final int qsm = i;
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											if(qsm == 0) {
												jmtx2.tx(avatar);
												jmwb1.zf(user);
												jmwb2.zf(threads);
											}else if (qsm == 1) {
												jmtx3.tx(avatar);
												jmwb3.zf(user);
												jmwb4.zf(threads);
											}else if (qsm == 2) {
												jmtx5.tx(avatar);
												jmwb5.zf(user);
												jmwb6.zf(threads);
											}
										}
									});
							} else {
								if (zf.dy(user, null) == false) {
									findlist.j(new int[]{-1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4}, new Object[]{user, avatar, user, ps, threads});
								}
							}
						}
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									findlist.sx();
								}
							});
					}catch(Throwable e){
						return;
					}
				}
			});
	}

	private void onTx1Click(final View view) {
		gj.gb();
		
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
		((ImageView)findViewById(activity, view, R.id.tx1)).setOnClickListener(tx1ClickListener);
		// Runs once the tx1 listener is attached, so __layoutIsLoaded sees the wired layout.
		__layoutIsLoaded(activity, view);
	}
}
