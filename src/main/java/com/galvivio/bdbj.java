/*
 * Runs the screen for editing an existing forum post: __layoutIsLoaded fills the title, body,
 * board, hide and price controls and up to six image slots from the JSON held in tzxq.editdate,
 * and onSubmitClick posts the edited fields to main.url plus /?post/edit.html. Image slots share
 * three fields: a pick goes out with nun_img_size as its request code, onActivityResult fills that
 * slot and calls sc, and upload puts the server's file_path into scimg at the entry chosen by
 * imgsize. A video is attached by setting crsp, either from a typed link or through xzsp and
 * okhttpscsp. Every network request runs on its own thread, and the UI changes that follow each
 * reply are wrapped in Runnables passed to gj.jmxc.
 */
package com.galvivio;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

/**
 * Keeps all edit state in public fields, so click handlers, dialog listeners and worker-thread
 * Runnables all read and write the same values; the slot fields scimg, imgsize and nun_img_size
 * must stay in step with the slot views that each handler sets to VISIBLE or GONE.
 */
public class bdbj extends iActivity {
	public Activity ay;

	public View vw = null;
	public View tc_vw;
	public wb contents;
	/**
	 * Static, so it holds the bjk2 EditText of the most recently created bdbj and is shared by
	 * every instance; onCreate assigns it.
	 */
	public static EditText edit = null;
	/**
	 * Next free image slot, 1 to 7, and also the request code that onPickImageClick sends: 1 means
	 * no images, 7 means all six slots are in use. Remove handler N sets it to N, and a pick
	 * result for slot N sets it to N+1.
	 */
	public int nun_img_size = 1;//第几张图
	/**
	 * Image paths of the post being edited, in slot order a to f; __layoutIsLoaded fills the first
	 * imgcount of them and leaves the rest null.
	 */
	public String imgedita, imgeditb, imgeditc, imgeditd, imgedite, imgeditf;
	/**
	 * Static, like forum below, so both outlive this instance; __layoutIsLoaded sets them from
	 * tzxq.editflname and the thread's fid, and onRestart puts forumname back into wb10.
	 */
	public static String forumname = "选择分类";//版块名称
	/**
	 * Sent as fid= in the edit request; onSubmitClick stops with a toast while zf.dy(forum, null)
	 * holds.
	 */
	public static Object forum = null;//版块ID
	public EditText editUserName, editPassword;
	public RelativeLayout boxUserName, boxPassword;
	public TextView btnTipDialog;
	public HttpRequest httpRequest;
	/**
	 * Slot number plus one of the most recent pick, 2 to 7; upload reads it to choose which scimg
	 * entry, jdt view and delete button to update.
	 */
	public int imgsize = 1;//当前上传图片的位置
	public File file;
	/**
	 * 0 while the bq_viwe panel is off through tx8 and 1 while on; any focus change of bjk2 resets
	 * it to 0.
	 */
	public int bq_ztai = 0;//表情板状态
	/**
	 * Same 0/1 toggle for the tp_viwe image panel driven by tx9; __layoutIsLoaded starts it at 1
	 * when the post has images.
	 */
	public int tp_ztai = 0;//图片板状态
	public int lj_ztai = 0;//链接板状态
	public int file_ztai = 0;
	/**
	 * Separate 0/1 toggle for the same bq_viwe panel driven by tx13; focus changes do not reset
	 * it, so it can differ from bq_ztai.
	 */
	public int srf_ztai = 0;//表情按钮状态
	//图片上传进度条
	public jdt jdt1;
	/**
	 * jdt1 to jdt6 stay null until the end of __layoutIsLoaded, which runs inside onCreate;
	 * onActivityResult sets the picked slot's one to VISIBLE and upload sets it to GONE when that
	 * slot's upload succeeds.
	 */
	public jdt jdt2;
	public jdt jdt3;
	public jdt jdt4;
	public jdt jdt5;
	public jdt jdt6;
	public String crsp = null;//视频标签
	/**
	 * Read by the rotation listener in okhttpscsp each time the animation ends, to decide between
	 * ks and qx; every completion path of the video upload sets it to false.
	 */
	public boolean dhjt = false;//是否正在上传
	/**
	 * Set to 1 or 0 from kg2.xzzt() at submit time and sent as thide=.
	 */
	public int thide = 0;//帖子是否隐藏
	/**
	 * Sent as tgold=; holds the text typed in the paid-post dialog exactly as entered, or "0" when
	 * the switch is turned off, the input is empty or the dialog is cancelled; __layoutIsLoaded
	 * seeds it from the thread's gold.
	 */
	public String tgold = "";//设置帖子的价格

	/**
	 * Kept in a field so the positive button of the file dialog can read its bjk1 box;
	 * onAttachFileClick replaces it with a fresh inflation each time.
	 */
	public View tc_file_view = null;

	/**
	 * Six comma-separated entries, one per slot in order; an empty slot k holds the placeholder
	 * 图(k+1), e.g. slot 3 holds 图4, and a filled slot holds the path the server returned.
	 * __layoutIsLoaded, the remove handlers and upload split it on commas, pick an entry by index
	 * and pass it to zf.th, while onSubmitClick passes each remaining placeholder with "" before
	 * sending the result as img=.
	 */
	public String scimg = "图2,图3,图4,图5,图6,图7";
	/**
	 * Post id for the edit request, taken from post_data.pid; String.valueOf turns a null from
	 * json.hq into the text "null".
	 */
	public String tid = "";

	/**
	 * Final aliases of this so anonymous listeners and the face loop can reach the activity; lei
	 * and 类 are the same object.
	 */
	public final bdbj lei = this;
	public final bdbj 类 = this;

	/**
	 * setContentView must come first, because _$_viewAutomaticSettingEvent looks views up by id
	 * and, through __layoutIsLoaded, fills them from the post being edited before the emoticon
	 * pages and focus handling below are set up.
	 */
	@Override
	public void onCreate(Bundle __savedInstanceState) {
		super.onCreate( __savedInstanceState);
		setContentView(R.layout.bdbj);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffffff",1);
		// Runs after __layoutIsLoaded has already set nun_img_size from the post's image count, so
		// it is reset to 1 here and the next pick is sent with request code 1 whatever that method
		// chose.
		nun_img_size = 1;//第一张图
		edit = st.bjk(R.id.bjk2).st;
		st.tx(R.id.tx1);

		// One resource id per face, write_face_1 to write_face_158; getIdentifier returns 0 for a
		// name with no mipmap, and that 0 is passed on unchanged.
		int[] array = new int[158];
		// Six emio pages, v[k] being page k; each must contain a RecyclerView with id v7lb1, which
		// the adapter setup and the grid managers below look up.
		View[] v = st.hdct(R.id.hdct1).jm(new Class[]{emio.class, emio.class, emio.class,
			emio.class, emio.class, emio.class}, new int[]{
			R.layout.emio,
			R.layout.emio,
			R.layout.emio, R.layout.emio, R.layout.emio, R.layout.emio});

		// Adapter k backs the v7lb1 list on page k and is filled by the partition loop below.
		v7lb.UserAdapter userAdapter1 = st.v7lb(v[0], R.id.v7lb1).v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter userAdapter2 = st.v7lb(v[1], R.id.v7lb1).v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter userAdapter3 = st.v7lb(v[2], R.id.v7lb1).v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter userAdapter4 = st.v7lb(v[3], R.id.v7lb1).v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter userAdapter5 = st.v7lb(v[4], R.id.v7lb1).v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter userAdapter6 = st.v7lb(v[5], R.id.v7lb1).v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);

		contents = st.bjk(R.id.bjk2);

		for (int i = 0; i < array.length; i++) {
			// getResources and getPackageName go through lei, the final alias of this activity.
			array[i] = lei.getResources().getIdentifier("write_face_" + (i + 1), "mipmap", lei.getPackageName());
		}

		// Splits the faces into pages by index: 0–27 page 1, 28–55 page 2, 56–83 page 3, 84–111
		// page 4, 112–139 page 5 and 140–157 page 6, which gets 18 because the loop ends at 157.
		// Example: i = 30 gives write_face_31 on page 2. Each entry binds the converted id to wb1
		// and the name to wb2.
		for (int i = 0; i < array.length; i++) {
			String name = "write_face_" + (i + 1);

			if (i >= 0 && i <= 27) {
				userAdapter1.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(array[i]).zstring(), name});
			}
			if (28 <= i && i <= 55) {
				userAdapter2.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(array[i]).zstring(), name});
			}
			if (56 <= i && i <= 83) {
				userAdapter3.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(array[i]).zstring(), name});
			}
			if (84 <= i && i <= 111) {
				userAdapter4.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(array[i]).zstring(), name});
			}
			if (112 <= i && i <= 139) {
				userAdapter5.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(array[i]).zstring(), name});
			}
			if (140 <= i && i <= 158) {
				userAdapter6.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(array[i]).zstring(), name});
			}
		}

		// sx is called on each adapter only after the loop has added every entry; with 7 grid
		// columns a page of 28 faces fills 4 rows and page 6 fills 2 rows plus 4.
		userAdapter1.sx();
		userAdapter3.sx();
		userAdapter2.sx();
		userAdapter4.sx();
		userAdapter5.sx();
		userAdapter6.sx();

		((RecyclerView) v[0].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
		((RecyclerView) v[1].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
		((RecyclerView) v[2].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
		((RecyclerView) v[3].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
		((RecyclerView) v[4].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));
		((RecyclerView) v[5].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 7));

		st.tx(R.id.tx8);


		// Kept as finals so the focus listener below can reach both panels.
		final xxbj bq_views = st.xxbj(R.id.bq_viwe);
		final xxbj tp_views = st.xxbj(R.id.tp_viwe);


		((EditText) findViewById(R.id.bjk2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Both branches do the same thing, so any focus change of bjk2, gained or lost,
				// sets both panels to GONE, resets bq_ztai and tints tx8 grey; tp_ztai and
				// srf_ztai are not touched, so if either was 1 the next tap on tx9 or tx13 only
				// resets it to 0.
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


		st.xdbj(R.id.xdbj1);
		st.xdbj(R.id.xdbj2);
		st.xdbj(R.id.xdbj3);
		st.xdbj(R.id.xdbj4);
		st.xdbj(R.id.xdbj5);
		st.xdbj(R.id.xdbj6);
		st.tx(R.id.tx26);
		st.bjk(R.id.bjk2);
		st.tx(R.id.tx15);
		st.tx(R.id.tx17);
		st.tx(R.id.tx19);
		st.tx(R.id.tx21);
		st.tx(R.id.tx23);
		st.tx(R.id.tx25);

		st.tx(R.id.tx14);
		st.tx(R.id.tx16);
		st.tx(R.id.tx18);
		st.tx(R.id.tx20);
		st.tx(R.id.tx22);
		st.tx(R.id.tx24);
	}

	/**
	 * Attaches every listener with this activity and no root view, and through that also runs the
	 * data fill in __layoutIsLoaded.
	 */
	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this,null);
	}
	/**
	 * Each listener field forwards to a private handler of this class; field initialisers run when
	 * the instance is built, before onCreate, so they are all set when
	 * _$_viewAutomaticSettingEvent attaches them.
	 */
	private View.OnClickListener emoticonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onEmoticonClick(p);
		}
	};
	/**
	 * The touch listeners return the handler's result; every touch handler here returns false, so
	 * the event is not consumed and the click listener on the same view still fires.
	 */
	private View.OnTouchListener emoticonTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View p1, MotionEvent p) {
			return bdbj.this.onEmoticonTouch(p1,p);
		}
	};
	private View.OnClickListener imagePanelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onImagePanelClick(p);
		}
	};
	private View.OnClickListener videoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onVideoClick(p);
		}
	};
	private View.OnClickListener addLinkClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onAddLinkClick(p);
		}
	};
	private View.OnClickListener attachFileClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onAttachFileClick(p);
		}
	};
	private View.OnClickListener emoticonSrfClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onEmoticonSrfClick(p);
		}
	};
	private View.OnTouchListener emoticonSrfTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View p1, MotionEvent p) {
			return bdbj.this.onEmoticonSrfTouch(p1,p);
		}
	};
	private View.OnClickListener removeImage1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onRemoveImage1Click(p);
		}
	};
	private View.OnClickListener removeImage2ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onRemoveImage2Click(p);
		}
	};
	private View.OnClickListener removeImage3ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onRemoveImage3Click(p);
		}
	};
	private View.OnClickListener removeImage4ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onRemoveImage4Click(p);
		}
	};
	private View.OnClickListener removeImage5ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onRemoveImage5Click(p);
		}
	};
	private View.OnClickListener removeImage6ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onRemoveImage6Click(p);
		}
	};
	private View.OnClickListener pickImageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onPickImageClick(p);
		}
	};
	private View.OnClickListener imageWaitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onImageWaitClick(p);
		}
	};
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onBackClick(p);
		}
	};
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onSubmitClick(p);
		}
	};
	private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView p1, int p2, KeyEvent p) {
			return bdbj.this.onEditorAction(p1,p2,p);
		}
	};
	private View.OnTouchListener editTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View p1, MotionEvent p) {
			return bdbj.this.onEditTouch(p1,p);
		}
	};
	private View.OnClickListener boardSelectClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onBoardSelectClick(p);
		}
	};
	private View.OnClickListener paidSwitchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p) {
			bdbj.this.onPaidSwitchClick(p);
		}
	};

	/**
	 * activity监听事件
	 **/
	@Override
	public void  _$_viewAutomaticSettingEvent(Activity activity,View view) {
		
		((ImageView) findViewById(activity,view,  R.id.tx8)).setOnClickListener(emoticonClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx8)).setOnTouchListener(emoticonTouchListener);
		((ImageView) findViewById(activity,view,  R.id.tx9)).setOnClickListener(imagePanelClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx10)).setOnClickListener(videoClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx12)).setOnClickListener(addLinkClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx27)).setOnClickListener(attachFileClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx13)).setOnClickListener(emoticonSrfClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx13)).setOnTouchListener(emoticonSrfTouchListener);
		RelativeLayout xdbj7 = (RelativeLayout) findViewById(activity,view,  R.id.xdbj7);
		ImageView tx14 = (ImageView) findViewById(activity,view,  R.id.tx14);
		((ImageView) findViewById(activity,view,  R.id.tx15)).setOnClickListener(removeImage1ClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx17)).setOnClickListener(removeImage2ClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx19)).setOnClickListener(removeImage3ClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx21)).setOnClickListener(removeImage4ClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx23)).setOnClickListener(removeImage5ClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx25)).setOnClickListener(removeImage6ClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx26)).setOnClickListener(pickImageClickListener);
		((LinearLayout) findViewById(activity,view,  R.id.xxbj14)).setOnClickListener(imageWaitClickListener);
		((ImageView) findViewById(activity,view,  R.id.tx1)).setOnClickListener(backClickListener);
		LinearLayout xxbj3 = (LinearLayout) findViewById(activity,view,  R.id.xxbj3);
		((LinearLayout) findViewById(activity,view,  R.id.xxbj13)).setOnClickListener(submitClickListener);
		((EditText) findViewById(activity,view,  R.id.bjk2)).setOnEditorActionListener(editorActionListener);
		((EditText) findViewById(activity,view,  R.id.bjk2)).setOnTouchListener(editTouchListener);
		((LinearLayout) findViewById(activity,view,  R.id.xxbj9)).setOnClickListener(boardSelectClickListener);
		((SwitchCompat) findViewById(activity,view,  R.id.kg1)).setOnClickListener(paidSwitchClickListener);
		// Called last, after every listener is attached, so the form is filled from the post data
		// during onCreate itself.
		__layoutIsLoaded(activity,view);
	}

	/**
	 * Fills the edit form from the JSON in the static tzxq.editdate: data.post_data gives pid and
	 * content, and data.thread_data gives title, fid, hide, gold and the comma list img. It also
	 * sets the slot state (imgedit fields, scimg, imgsize, nun_img_size, slot visibility) and
	 * assigns jdt1 to jdt6, which later handlers rely on.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		xdbj xdbj2 = st.xdbj(R.id.xdbj2);
		xdbj xdbj3 = st.xdbj(R.id.xdbj3);
		xdbj xdbj4 = st.xdbj(R.id.xdbj4);
		xdbj xdbj5 = st.xdbj(R.id.xdbj5);
		xdbj xdbj6 = st.xdbj(R.id.xdbj6);
		tx tx26 = st.tx(R.id.tx26);
		bjk bjk2 = st.bjk(R.id.bjk2);

		tx tx15 = st.tx(R.id.tx15);
		tx tx17 = st.tx(R.id.tx17);
		tx tx19 = st.tx(R.id.tx19);
		tx tx21 = st.tx(R.id.tx21);
		tx tx23 = st.tx(R.id.tx23);
		tx tx25 = st.tx(R.id.tx25);

		tx tx14 = st.tx(R.id.tx14);
		tx tx16 = st.tx(R.id.tx16);
		tx tx18 = st.tx(R.id.tx18);
		tx tx20 = st.tx(R.id.tx20);
		tx tx22 = st.tx(R.id.tx22);
		tx tx24 = st.tx(R.id.tx24);

		xxbj tp_views = st.xxbj(R.id.tp_viwe);
		tx tx9 = st.tx(R.id.tx9);

		// json.hq is applied to nested objects in turn: data from the root, then post_data and
		// thread_data from data.
		Object editdate = tzxq.editdate;
		zf.json json = zf.json(editdate);
		Object data = json.hq(json.json, "data");
		Object post_data = json.hq(data, "post_data");
		tid = String.valueOf(json.hq(post_data,"pid"));
		Object thread_data = json.hq(data, "thread_data");
		Object content = json.hq(post_data, "content");
		Object title = json.hq(thread_data, "title");
		Object fid = json.hq(thread_data, "fid");
		Object user = json.hq(thread_data, "user");

		// #MP4-# is the marker onSubmitClick puts before the title when crsp is set; here it is
		// passed with "" and the result goes into the title box.
		String plainTitle = zf.th(title, "#MP4-#", "");

		Object views = json.hq(thread_data, "views");
		Object posts = json.hq(thread_data, "posts");
		Object goods = json.hq(thread_data, "goods");
		Object state = json.hq(thread_data, "state");
		Object hide = json.hq(thread_data, "hide");
		Object gold = json.hq(thread_data, "gold");
		Object img = json.hq(thread_data, "img");
		// imgcount picks one of the six branches below; a count above 6 matches none, leaving
		// scimg, imgsize and the slot views as they were.
		String[] imgarr = zf.fg(img, ",");
		int imgcount = imgarr.length;

		// The six placeholders in slot order, read from scimg before any branch changes it, so
		// imga is 图2 and imgf is 图7.
		String[] arraynames = zf.fg(scimg, ",");
		String imga = arraynames[0];
		String imgb = arraynames[1];
		String imgc = arraynames[2];
		String imgd = arraynames[3];
		String imge = arraynames[4];
		String imgf = arraynames[5];


		// When img is neither null nor "" by zf.dy, the image panel starts VISIBLE with tp_ztai 1
		// and a blue tx9; otherwise GONE with tp_ztai 0. Both branches hide the soft keyboard.
		if (!zf.dy(img, null) && !zf.dy(img, "")) {
			tx9.tx(R.mipmap.ic_image_grey600_24dp);
			tp_views.kjd(View.VISIBLE);
			tp_ztai = 1;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#2196F3"));
		} else {
			tx9.tx(R.mipmap.ic_kutu_white_24dp);
			tp_views.kjd(View.GONE);
			tp_ztai = 0;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#757575"));
		}

		// For n images (1 to 6) each branch follows one pattern: copy imgarr[0..n-1] into imgedita
		// onward, put each into its slot's image view, pass each with its slot's placeholder to
		// zf.th in a chain ending in scimg, set imgsize and nun_img_size to n+1, set xdbj1 to xdbj
		// n VISIBLE and make only slot n's delete button VISIBLE.
		if (zf.cz(imgcount, "1")) {//1 图 只有一张图
			imgedita = imgarr[0];
			tx14.tx(imgedita);
			scimg = zf.th(scimg, imga, imgedita);

			// The next pick is then sent with request code 2.
			imgsize = 2;
			nun_img_size = 2;
			xdbj1.kjd(View.VISIBLE);
			xdbj2.kjd(View.GONE);
			xdbj3.kjd(View.GONE);
			xdbj4.kjd(View.GONE);
			xdbj5.kjd(View.GONE);
			xdbj6.kjd(View.GONE);
			tx26.kjd(View.VISIBLE);

			tx15.kjd(View.VISIBLE);
			tx17.kjd(View.GONE);
			tx19.kjd(View.GONE);
			tx21.kjd(View.GONE);
			tx23.kjd(View.GONE);
			tx25.kjd(View.GONE);
		} else if (zf.cz(imgcount, "2")) {//2图
			imgedita = imgarr[0];
			imgeditb = imgarr[1];
			// The zf.th calls are chained, each working on the previous result, and only the last
			// one is stored back in scimg.
			String imgtumg1 = zf.th(scimg, imga, imgedita);
			scimg = zf.th(imgtumg1, imgb, imgeditb);
			imgsize = 3;
			nun_img_size = 3;
			tx16.tx(imgeditb);
			tx14.tx(imgedita);
			xdbj1.kjd(View.VISIBLE);
			xdbj2.kjd(View.VISIBLE);
			xdbj3.kjd(View.GONE);
			xdbj4.kjd(View.GONE);
			xdbj5.kjd(View.GONE);
			xdbj6.kjd(View.GONE);

			tx26.kjd(View.VISIBLE);
			tx15.kjd(View.GONE);
			tx17.kjd(View.VISIBLE);
			tx19.kjd(View.GONE);
			tx21.kjd(View.GONE);
			tx23.kjd(View.GONE);
			tx25.kjd(View.GONE);
		} else if (zf.cz(imgcount, "3")) {//3图
			imgedita = imgarr[0];
			imgeditb = imgarr[1];
			imgeditc = imgarr[2];
			tx18.tx(imgeditc);

			String imgtum1_2 = zf.th(scimg, imga, imgedita);
			String imgtum2_3 = zf.th(imgtum1_2, imgb, imgeditb);
			scimg = zf.th(imgtum2_3, imgc, imgeditc);
			imgsize = 4;
			nun_img_size = 4;
			tx14.tx(imgedita);
			tx16.tx(imgeditb);
			xdbj1.kjd(View.VISIBLE);
			xdbj2.kjd(View.VISIBLE);
			xdbj3.kjd(View.VISIBLE);
			xdbj4.kjd(View.GONE);
			xdbj5.kjd(View.GONE);
			xdbj6.kjd(View.GONE);

			tx26.kjd(View.VISIBLE);
			tx15.kjd(View.GONE);
			tx17.kjd(View.GONE);
			tx19.kjd(View.VISIBLE);
			tx21.kjd(View.GONE);
			tx23.kjd(View.GONE);
			tx25.kjd(View.GONE);
		} else if (zf.cz(imgcount, "4")) {//4图
			imgedita = imgarr[0];
			imgeditb = imgarr[1];
			imgeditc = imgarr[2];
			imgeditd = imgarr[3];
			tx20.tx(imgeditd);

			String imgtum1_2 = zf.th(scimg, imga, imgedita);
			String imgtum2_3 = zf.th(imgtum1_2, imgb, imgeditb);
			String imgtum2_4 = zf.th(imgtum2_3, imgc, imgeditc);
			scimg = zf.th(imgtum2_4, imgd, imgeditd);
			imgsize = 5;
			nun_img_size = 5;

			tx14.tx(imgedita);
			tx16.tx(imgeditb);
			tx18.tx(imgeditc);

			xdbj1.kjd(View.VISIBLE);
			xdbj2.kjd(View.VISIBLE);
			xdbj3.kjd(View.VISIBLE);
			xdbj4.kjd(View.VISIBLE);
			xdbj5.kjd(View.GONE);
			xdbj6.kjd(View.GONE);

			tx26.kjd(View.VISIBLE);
			tx15.kjd(View.GONE);
			tx17.kjd(View.GONE);
			tx19.kjd(View.GONE);
			tx21.kjd(View.VISIBLE);
			tx23.kjd(View.GONE);
			tx25.kjd(View.GONE);
		} else if (zf.cz(imgcount, "5")) {//5图
			imgedita = imgarr[0];
			imgeditb = imgarr[1];
			imgeditc = imgarr[2];
			imgeditd = imgarr[3];
			imgedite = imgarr[4];
			tx22.tx(imgedite);

			String imgtum1_2 = zf.th(scimg, imga, imgedita);
			String imgtum2_3 = zf.th(imgtum1_2, imgb, imgeditb);
			String imgtum2_4 = zf.th(imgtum2_3, imgc, imgeditc);
			String imgtum2_5 = zf.th(imgtum2_4, imgd, imgeditd);
			scimg = zf.th(imgtum2_5, imge, imgedite);

			imgsize = 6;
			nun_img_size = 6;
			tx14.tx(imgedita);
			tx16.tx(imgeditb);
			tx18.tx(imgeditc);
			tx20.tx(imgeditd);


			xdbj1.kjd(View.VISIBLE);
			xdbj2.kjd(View.VISIBLE);
			xdbj3.kjd(View.VISIBLE);
			xdbj4.kjd(View.VISIBLE);
			xdbj5.kjd(View.VISIBLE);
			xdbj6.kjd(View.GONE);

			tx26.kjd(View.VISIBLE);
			tx15.kjd(View.GONE);
			tx17.kjd(View.GONE);
			tx19.kjd(View.GONE);
			tx21.kjd(View.GONE);
			tx23.kjd(View.VISIBLE);
			tx25.kjd(View.GONE);

		} else if (zf.cz(imgcount, "6")) {//6图
			imgedita = imgarr[0];
			imgeditb = imgarr[1];
			imgeditc = imgarr[2];
			imgeditd = imgarr[3];
			imgedite = imgarr[4];
			imgeditf = imgarr[5];

			tx24.tx(imgeditf);

			String imgtum1_2 = zf.th(scimg, imga, imgedita);
			String imgtum2_3 = zf.th(imgtum1_2, imgb, imgeditb);
			String imgtum2_4 = zf.th(imgtum2_3, imgc, imgeditc);
			String imgtum2_5 = zf.th(imgtum2_4, imgd, imgeditd);
			String imgtum2_6 = zf.th(imgtum2_5, imge, imgedite);
			scimg = zf.th(imgtum2_6, imgf, imgeditf);
			imgsize = 7;
			nun_img_size = 7;
			tx14.tx(imgedita);
			tx16.tx(imgeditb);
			tx18.tx(imgeditc);
			tx20.tx(imgeditd);
			tx22.tx(imgedite);

			xdbj1.kjd(View.VISIBLE);
			xdbj2.kjd(View.VISIBLE);
			xdbj3.kjd(View.VISIBLE);
			xdbj4.kjd(View.VISIBLE);
			xdbj5.kjd(View.VISIBLE);
			xdbj6.kjd(View.VISIBLE);

			tx26.kjd(View.GONE);
			tx15.kjd(View.GONE);
			tx17.kjd(View.GONE);
			tx19.kjd(View.GONE);
			tx21.kjd(View.GONE);
			tx23.kjd(View.GONE);
			tx25.kjd(View.VISIBLE);
		}
		kg ykl = st.kg(R.id.kg2);
		kg tgold_kg = st.kg(R.id.kg1);

		// gold goes through String.valueOf and Double.parseDouble, so a non-numeric value,
		// including the text "null" from a missing field, throws NumberFormatException out of this
		// method. Example: gold 5 gives tgold "5" and kg1 true; 0 or a negative value gives "0"
		// and false.
		if (Double.parseDouble(String.valueOf(gold)) > 0) {
			tgold = String.valueOf(gold);
			tgold_kg.xzzt(true);
		} else {
			tgold = "0";
			tgold_kg.xzzt(false);
		}


		// Only a hide value matching "1" by zf.dy passes true to kg2.
		if (zf.dy(hide, "1")) {
			ykl.xzzt(true);
		} else {
			ykl.xzzt(false);
		}


		st.bjk(R.id.bjk1).zf(plainTitle);//标题

		st.bjk(R.id.bjk2).zfhtml(content);//内容

		// The board label and the static board fields come from the post itself, so a submit
		// passes the forum check without the board picker being opened.
		st.wb(R.id.wb10).zf(tzxq.editflname);
		forumname = String.valueOf(tzxq.editflname);
		forum = fid;


		// Reads the body back from bjk2 after zfhtml so the steps below work on its text; U+FFFC
		// is the Unicode object replacement character that Android text uses in place of an
		// embedded object such as an image, and it is passed to zf.th with "" before zf.qctwkg.
		bjk contentBox = st.bjk(R.id.bjk2);
		String text = contentBox.zf();
		text = zf.th(text, "\ufffc", "");
		contentBox.zf(zf.qctwkg(text));
		//创建一个 SpannableString对象
		SpannableString sp = new SpannableString(contentBox.zf());
		//正则表达式，获得#[...]#格式的所有表情
		Matcher matcher = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(contentBox.zf());
		//遍历显示表情
		while (matcher.find()) {
			// The pattern matches #[ then the fewest characters of any kind, newlines included, up
			// to ]#; e.g. in "hi #[write_face_3]# ok" group 0 is #[write_face_3]#, and the text
			// zf.qc takes from it is used as the mipmap name.
			final String png_get = matcher.group(0);//获得完整名字
			final String png_name = zf.qc(png_get, "#[", "]#");//获得表情名

			Resources res = activity.getResources();
			int enId = res.getIdentifier(png_name, "mipmap", activity.getPackageName());

			//根据资源ID获取图片
			Bitmap bitmap = BitmapFactory.decodeResource(res, enId);
			// decodeResource returns null when the id is 0 or the resource is not a decodable
			// bitmap, so an unknown name stays plain text in the box.
			if (bitmap == null) continue;
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			//设置需要的宽高
			int newWidth = 55;
			int newHeight = 55;
			//计算缩放因子
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;

			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			//新的图片
			Bitmap bitmap_png = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
			ImageSpan span = new ImageSpan(activity, bitmap_png);
			// Group 1 spans the whole match here; the span only draws over the #[name]# characters
			// without changing them, so the text onSubmitClick reads still holds the markers, and
			// EXCLUSIVE_INCLUSIVE lets text typed right after a face join its span.
			sp.setSpan(span, matcher.start(1), matcher.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		//设置给EditText
		contentBox.st.setText(sp);//编辑页面


		String api_article_json = main.url + "/api/article.html?tid=" + index.tid + "&pageid=1&order=ASC";
		// Assigned at the very end, so an exception thrown earlier in this method leaves all six
		// null.
		jdt1 = st.jdt(R.id.jdt1);
		jdt2 = st.jdt(R.id.jdt2);
		jdt3 = st.jdt(R.id.jdt3);
		jdt4 = st.jdt(R.id.jdt4);
		jdt5 = st.jdt(R.id.jdt5);
		jdt6 = st.jdt(R.id.jdt6);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		if (zf.dy(forum, null)) {

		} else {
			st.wb(R.id.wb10).zf(forumname);
		}

	}

	/**
	 * 编辑表情
	 **/
	private void onEmoticonClick(View p) {
		// Toggles bq_viwe on bq_ztai: from 0 it is set VISIBLE, a different mipmap goes to tx8 and
		// tx8 is tinted blue #2196F3; from 1 it is set GONE and tinted grey #757575. The soft
		// keyboard is hidden through the decor view's window token in both cases.
		tx bq_b = st.tx(R.id.tx8);
		xxbj xxbj2 = st.xxbj(R.id.bq_viwe);
		if (bq_ztai == 0) {///表情板状态
			bq_b.tx(R.mipmap.ic_emoticon_s);
			xxbj2.kjd(View.VISIBLE);
			bq_ztai = 1;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#2196F3"));
		} else {
			bq_b.tx(R.mipmap.ic_emoticon_grey600_48dp);
			xxbj2.kjd(View.GONE);
			bq_ztai = 0;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
		}
	}

	private boolean onEmoticonTouch(View p1, MotionEvent p) {
		// Returning false leaves the touch unconsumed, so tx8's click listener still runs.
		return false;
	}

	/**
	 * 插入图片
	 **/
	private void onImagePanelClick(View p) {
		// Same toggle as onEmoticonClick but for tp_viwe, tx9 and tp_ztai, with its own pair of
		// mipmaps.
		tx tp_b = st.tx(R.id.tx9);
		xxbj xxbj2 = st.xxbj(R.id.tp_viwe);
		if (tp_ztai == 0) {///图片板状态
			tp_b.tx(R.mipmap.ic_image_grey600_24dp);
			xxbj2.kjd(View.VISIBLE);
			tp_ztai = 1;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#2196F3"));
		} else {
			tp_b.tx(R.mipmap.ic_kutu_white_24dp);
			xxbj2.kjd(View.GONE);
			tp_ztai = 0;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#757575"));
		}
	}

	/**
	 * 视频管理
	 **/
	private void onVideoClick(View p) {
		// A fresh bjk box goes into a three-button dialog: 插入链接 builds crsp from the typed text,
		// 选择上传视频 hands off to xzsp, and 取消 does nothing.
		final bjk tc_str_url = st.bjk();
		tc_str_url.id();

		st.tc(null, "视频管理", tc_str_url,
			"插入链接", "选择上传视频", "取消",
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface di, int p1) {
					String url = st.bjk(tc_str_url).zf();
					// Accepted only when zf.cjw(url, ".mp4") holds; then the @mp4 template from
					// wj.dqwb and the URL go through zf.th into crsp. Any other text sets crsp to
					// null, dropping a video attached earlier.
					if (zf.cjw(url, ".mp4")) {
						String getmp4 = wj.dqwb("@mp4", "utf-8");
						crsp = zf.th(getmp4, "@", url);
						gj.ts("视频已插入");
					} else {
						crsp = null;
						gj.ts("未能识别到视频链接，已自动取消插入");
					}
				}
			},
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface di, int p1) {
					xzsp();
				}
			},
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface di, int p1) {
				}
			});

		// Runs after the dialog is built: with no video the box only gets a hint, with one it is
		// prefilled with a status line, and pressing 插入链接 without editing sends that line through
		// the .mp4 check above.
		if (zf.dy(crsp, null) || zf.dy(crsp, "")) {
			tc_str_url.tszf("取消或留空则不会插入视频");
		} else {
			tc_str_url.zf("已插入视频，待发布 1");
		}
		tc_str_url.wbj("20dp", "20dp", "20dp", "20dp");

	}

	/**
	 * 添加链接
	 **/
	private void onAddLinkClick(View p) {
		final View tc_view = View.inflate(lei, R.layout.tc_str, null);
		AlertDialog tc_layout = st.tc(null, "添加网页链接", tc_view, "确定", "取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface p1, int p2) {
					// The typed link is only passed to gj.ts; nothing here stores it or adds it to
					// the body.
					String url = st.bjk(tc_view,R.id.bjk1).zf();
					gj.ts(url);
				}
			},new   DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface p1, int p2) {
				}
			});
		st.bjk(tc_view,R.id.bjk1).tszf("请输入网页链接(带http://或https://)");

		// setCancelable(false) stops back presses from closing the dialog, leaving its buttons;
		// getButton returns null for a dialog not yet shown, so these calls rely on st.tc
		// returning one already shown.
		tc_layout.setCancelable(false);
		tc_layout.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
		tc_layout.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
		tc_layout.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
	}

	/**
	 * 上传添加文件
	 **/
	private void onAttachFileClick(View p) {
		tc_file_view = View.inflate(lei, R.layout.tc_str, null);
		AlertDialog tc_file = st.tc(null, "上传文件", tc_file_view, "确定", "取消", "选择文件", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2) {
					// Like the link dialog, the typed path is only passed to gj.ts; the neutral
					// button is the one that leads anywhere.
					String url = st.bjk(tc_file_view,R.id.bjk1).zf();
					gj.ts(url);
				}
			},new   DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface p1, int p2) {
				}
			},new   DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface p1, int p2) {
				// Launches the file selector for one file with request code 100, separate from 0
				// for video and 1 to 6 for image slots.
				Intent intent1 = new Intent(lei, FileSelectorActivity.class);
				intent1.putExtra("multi_select", false); //开启多选，单选传false
				intent1.putExtra("max_select_count", 1);//最大选择数量
				intent1.putExtra("file_root", "");//默认目录
				lei.startActivityForResult(intent1, 100);
				}
			});

		st.bjk(tc_file_view,R.id.bjk1).tszf("请输入文件路径或选择文件");

		tc_file.setCancelable(false);
		tc_file.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
		tc_file.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2196F3"));
		tc_file.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
		tc_file.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#2196F3"));
	}

	/**
	 * 插入表情
	 **/
	private void onEmoticonSrfClick(View p) {
		// Same toggle as onEmoticonClick but keyed on srf_ztai and tx13's image while the tint
		// still goes to tx8; since the two flags are separate, a panel opened from tx8 and then
		// tapped on tx13 is set VISIBLE again rather than GONE.
		tx bq_b = st.tx(R.id.tx13);
		xxbj xxbj2 = st.xxbj(R.id.bq_viwe);
		if (srf_ztai == 0) {///表情板状态
			bq_b.tx(R.mipmap.ic_emoticon_s);
			xxbj2.kjd(View.VISIBLE);
			srf_ztai = 1;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#2196F3"));
		} else {
			bq_b.tx(R.mipmap.ic_emoticon_grey600_48dp);
			xxbj2.kjd(View.GONE);
			srf_ztai = 0;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
		}
	}

	private boolean onEmoticonSrfTouch(View p1, MotionEvent p) {
		// Returning false lets tx13's click listener run.
		return false;
	}

	/**
	 * 删除图片1
	 **/
	private void onRemoveImage1Click(View p) {
		// Clears slot 1 and returns to the empty state: nun_img_size 1, every slot and delete
		// button GONE, tx26 VISIBLE, tx14 given null, and scimg's first entry passed to zf.th with
		// 图2. The remove handlers leave only one delete button VISIBLE at a time, that of the
		// highest filled slot, so slots are emptied from the top down.
		xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		xdbj xdbj2 = st.xdbj(R.id.xdbj2);
		xdbj xdbj3 = st.xdbj(R.id.xdbj3);
		xdbj xdbj4 = st.xdbj(R.id.xdbj4);
		xdbj xdbj5 = st.xdbj(R.id.xdbj5);
		xdbj xdbj6 = st.xdbj(R.id.xdbj6);


		tx tx26 = st.tx(R.id.tx26);
		bjk bjk2 = st.bjk(R.id.bjk2);

		tx tx15 = st.tx(R.id.tx15);
		tx tx17 = st.tx(R.id.tx17);
		tx tx19 = st.tx(R.id.tx19);
		tx tx21 = st.tx(R.id.tx21);
		tx tx23 = st.tx(R.id.tx23);
		tx tx25 = st.tx(R.id.tx25);

		tx tx14 = st.tx(R.id.tx14);
		tx tx16 = st.tx(R.id.tx16);
		tx tx18 = st.tx(R.id.tx18);
		tx tx20 = st.tx(R.id.tx20);
		tx tx22 = st.tx(R.id.tx22);
		tx tx24 = st.tx(R.id.tx24);

		nun_img_size = 1;
		xdbj1.kjd(View.GONE);
		xdbj2.kjd(View.GONE);
		xdbj3.kjd(View.GONE);
		xdbj4.kjd(View.GONE);
		xdbj5.kjd(View.GONE);
		xdbj6.kjd(View.GONE);

		tx15.kjd(View.GONE);
		tx17.kjd(View.GONE);
		tx19.kjd(View.GONE);
		tx21.kjd(View.GONE);
		tx23.kjd(View.GONE);
		tx25.kjd(View.GONE);

		tx26.kjd(View.VISIBLE);

		tx14.tx(null);

		String[] array = zf.fg(scimg, ",");
		String img = array[0];

		scimg = zf.th(scimg, img, "图2");
	}

	/**
	 * 删除图片2
	 **/
	private void onRemoveImage2Click(View p) {
		// Remove handler N follows one pattern, shown here for N = 2: nun_img_size N, xdbj1 to
		// xdbj N-1 VISIBLE, only slot N-1's delete button (here tx15) VISIBLE, slot N's image view
		// given null, and entry N-1 of scimg passed to zf.th with 图(N+1), here 图3.
		xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		xdbj xdbj2 = st.xdbj(R.id.xdbj2);
		xdbj xdbj3 = st.xdbj(R.id.xdbj3);
		xdbj xdbj4 = st.xdbj(R.id.xdbj4);
		xdbj xdbj5 = st.xdbj(R.id.xdbj5);
		xdbj xdbj6 = st.xdbj(R.id.xdbj6);

		tx tx26 = st.tx(R.id.tx26);
		bjk bjk2 = st.bjk(R.id.bjk2);

		tx tx15 = st.tx(R.id.tx15);
		tx tx17 = st.tx(R.id.tx17);
		tx tx19 = st.tx(R.id.tx19);
		tx tx21 = st.tx(R.id.tx21);
		tx tx23 = st.tx(R.id.tx23);
		tx tx25 = st.tx(R.id.tx25);

		tx tx14 = st.tx(R.id.tx14);
		tx tx16 = st.tx(R.id.tx16);
		tx tx18 = st.tx(R.id.tx18);
		tx tx20 = st.tx(R.id.tx20);
		tx tx22 = st.tx(R.id.tx22);
		tx tx24 = st.tx(R.id.tx24);

		nun_img_size = 2;
		xdbj1.kjd(View.VISIBLE);
		xdbj2.kjd(View.GONE);
		xdbj3.kjd(View.GONE);
		xdbj4.kjd(View.GONE);
		xdbj5.kjd(View.GONE);
		xdbj6.kjd(View.GONE);

		tx15.kjd(View.VISIBLE);
		tx17.kjd(View.GONE);
		tx19.kjd(View.GONE);
		tx21.kjd(View.GONE);
		tx23.kjd(View.GONE);
		tx25.kjd(View.GONE);

		tx26.kjd(View.VISIBLE);


		tx16.tx(null);

		String[] array = zf.fg(scimg, ",");
		String img = array[1];

		scimg = zf.th(scimg, img, "图3");
	}

	/**
	 * 删除图片3
	 **/
	private void onRemoveImage3Click(View p) {
		xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		xdbj xdbj2 = st.xdbj(R.id.xdbj2);
		xdbj xdbj3 = st.xdbj(R.id.xdbj3);
		xdbj xdbj4 = st.xdbj(R.id.xdbj4);
		xdbj xdbj5 = st.xdbj(R.id.xdbj5);
		xdbj xdbj6 = st.xdbj(R.id.xdbj6);

		tx tx26 = st.tx(R.id.tx26);
		bjk bjk2 = st.bjk(R.id.bjk2);

		tx tx15 = st.tx(R.id.tx15);
		tx tx17 = st.tx(R.id.tx17);
		tx tx19 = st.tx(R.id.tx19);
		tx tx21 = st.tx(R.id.tx21);
		tx tx23 = st.tx(R.id.tx23);
		tx tx25 = st.tx(R.id.tx25);

		tx tx14 = st.tx(R.id.tx14);
		tx tx16 = st.tx(R.id.tx16);
		tx tx18 = st.tx(R.id.tx18);
		tx tx20 = st.tx(R.id.tx20);
		tx tx22 = st.tx(R.id.tx22);
		tx tx24 = st.tx(R.id.tx24);

		// N = 3: the next pick is sent with request code 3 and tx17 becomes the one VISIBLE delete
		// button.
		nun_img_size = 3;
		xdbj1.kjd(View.VISIBLE);
		xdbj2.kjd(View.VISIBLE);
		xdbj3.kjd(View.GONE);
		xdbj4.kjd(View.GONE);
		xdbj5.kjd(View.GONE);
		xdbj6.kjd(View.GONE);

		tx15.kjd(View.GONE);
		tx17.kjd(View.VISIBLE);
		tx19.kjd(View.GONE);
		tx21.kjd(View.GONE);
		tx23.kjd(View.GONE);
		tx25.kjd(View.GONE);

		tx26.kjd(View.VISIBLE);

		tx18.tx(null);

		String[] array = zf.fg(scimg, ",");
		String img = array[2];

		scimg = zf.th(scimg, img, "图4");
	}

	/**
	 * 删除图片4
	 **/
	private void onRemoveImage4Click(View p) {
		xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		xdbj xdbj2 = st.xdbj(R.id.xdbj2);
		xdbj xdbj3 = st.xdbj(R.id.xdbj3);
		xdbj xdbj4 = st.xdbj(R.id.xdbj4);
		xdbj xdbj5 = st.xdbj(R.id.xdbj5);
		xdbj xdbj6 = st.xdbj(R.id.xdbj6);

		tx tx26 = st.tx(R.id.tx26);

		bjk bjk2 = st.bjk(R.id.bjk2);

		tx tx15 = st.tx(R.id.tx15);
		tx tx17 = st.tx(R.id.tx17);
		tx tx19 = st.tx(R.id.tx19);
		tx tx21 = st.tx(R.id.tx21);
		tx tx23 = st.tx(R.id.tx23);
		tx tx25 = st.tx(R.id.tx25);

		tx tx14 = st.tx(R.id.tx14);
		tx tx16 = st.tx(R.id.tx16);
		tx tx18 = st.tx(R.id.tx18);
		tx tx20 = st.tx(R.id.tx20);
		tx tx22 = st.tx(R.id.tx22);
		tx tx24 = st.tx(R.id.tx24);

		// N = 4: entry 3 of scimg is passed with 图5 and tx19 becomes the one VISIBLE delete
		// button.
		nun_img_size = 4;
		xdbj1.kjd(View.VISIBLE);
		xdbj2.kjd(View.VISIBLE);
		xdbj3.kjd(View.VISIBLE);
		xdbj4.kjd(View.GONE);
		xdbj5.kjd(View.GONE);
		xdbj6.kjd(View.GONE);

		tx15.kjd(View.GONE);
		tx17.kjd(View.GONE);
		tx19.kjd(View.VISIBLE);
		tx21.kjd(View.GONE);
		tx23.kjd(View.GONE);
		tx25.kjd(View.GONE);

		tx26.kjd(View.VISIBLE);


		tx20.tx(null);

		String[] array = zf.fg(scimg, ",");
		String img = array[3];

		scimg = zf.th(scimg, img, "图5");
	}

	/**
	 * 删除图片5
	 **/
	private void onRemoveImage5Click(View p) {
		xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		xdbj xdbj2 = st.xdbj(R.id.xdbj2);
		xdbj xdbj3 = st.xdbj(R.id.xdbj3);
		xdbj xdbj4 = st.xdbj(R.id.xdbj4);
		xdbj xdbj5 = st.xdbj(R.id.xdbj5);
		xdbj xdbj6 = st.xdbj(R.id.xdbj6);

		tx tx26 = st.tx(R.id.tx26);
		bjk bjk2 = st.bjk(R.id.bjk2);

		tx tx15 = st.tx(R.id.tx15);
		tx tx17 = st.tx(R.id.tx17);
		tx tx19 = st.tx(R.id.tx19);
		tx tx21 = st.tx(R.id.tx21);
		tx tx23 = st.tx(R.id.tx23);
		tx tx25 = st.tx(R.id.tx25);

		tx tx14 = st.tx(R.id.tx14);
		tx tx16 = st.tx(R.id.tx16);
		tx tx18 = st.tx(R.id.tx18);
		tx tx20 = st.tx(R.id.tx20);
		tx tx22 = st.tx(R.id.tx22);
		tx tx24 = st.tx(R.id.tx24);

		// N = 5: entry 4 of scimg is passed with 图6 and tx21 becomes the one VISIBLE delete
		// button.
		nun_img_size = 5;
		xdbj1.kjd(View.VISIBLE);
		xdbj2.kjd(View.VISIBLE);
		xdbj3.kjd(View.VISIBLE);
		xdbj4.kjd(View.VISIBLE);
		xdbj5.kjd(View.GONE);
		xdbj6.kjd(View.GONE);

		tx15.kjd(View.GONE);
		tx17.kjd(View.GONE);
		tx19.kjd(View.GONE);
		tx21.kjd(View.VISIBLE);
		tx23.kjd(View.GONE);
		tx25.kjd(View.GONE);

		tx26.kjd(View.VISIBLE);

		tx22.tx(null);

		String[] array = zf.fg(scimg, ",");
		String img = array[4];

		scimg = zf.th(scimg, img, "图6");
	}

	/**
	 * 删除图片6
	 **/
	private void onRemoveImage6Click(View p) {
		xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		xdbj xdbj2 = st.xdbj(R.id.xdbj2);
		xdbj xdbj3 = st.xdbj(R.id.xdbj3);
		xdbj xdbj4 = st.xdbj(R.id.xdbj4);
		xdbj xdbj5 = st.xdbj(R.id.xdbj5);
		xdbj xdbj6 = st.xdbj(R.id.xdbj6);

		tx tx26 = st.tx(R.id.tx26);
		bjk bjk2 = st.bjk(R.id.bjk2);

		tx tx15 = st.tx(R.id.tx15);
		tx tx17 = st.tx(R.id.tx17);
		tx tx19 = st.tx(R.id.tx19);
		tx tx21 = st.tx(R.id.tx21);
		tx tx23 = st.tx(R.id.tx23);
		tx tx25 = st.tx(R.id.tx25);

		tx tx14 = st.tx(R.id.tx14);
		tx tx16 = st.tx(R.id.tx16);
		tx tx18 = st.tx(R.id.tx18);
		tx tx20 = st.tx(R.id.tx20);
		tx tx22 = st.tx(R.id.tx22);
		tx tx24 = st.tx(R.id.tx24);

		// N = 6: tx26 is set VISIBLE again now that a slot is free, and entry 5 of scimg is passed
		// with 图7.
		nun_img_size = 6;
		xdbj1.kjd(View.VISIBLE);
		xdbj2.kjd(View.VISIBLE);
		xdbj3.kjd(View.VISIBLE);
		xdbj4.kjd(View.VISIBLE);
		xdbj5.kjd(View.VISIBLE);
		xdbj6.kjd(View.GONE);

		tx15.kjd(View.GONE);
		tx17.kjd(View.GONE);
		tx19.kjd(View.GONE);
		tx21.kjd(View.GONE);
		tx23.kjd(View.VISIBLE);
		tx25.kjd(View.GONE);

		tx26.kjd(View.VISIBLE);

		tx24.tx(null);

		String[] array = zf.fg(scimg, ",");
		String img = array[5];

		scimg = zf.th(scimg, img, "图7");
	}

	/**
	 * 选择图片
	 **/
	private void onPickImageClick(View p) {
		Activity activity = bdbj.this;
		// The request code is nun_img_size, so onActivityResult knows which slot to fill, 1 to 6;
		// at 7 every slot is used and tx26, the only trigger for this handler, is GONE.
		int requestCode = nun_img_size;
		activity.startActivityForResult(SelectedPhotoActivity.makeIntent(activity, new ImgOptions(0, false)), requestCode);
	}

	private void onImageWaitClick(View p) {
		// Click handler for the xxbj14 layout, which sc sets VISIBLE during an image upload and
		// upload sets GONE; a tap only passes a wait message to gj.ts.
		gj.ts("请等待上一个图片加载完成");
	}

	/**
	 * 取消
	 **/

	private void onBackClick(View p) {
		gj.gb();
	}
	/**
	 * 提交修改
	 **/
	private void onSubmitClick(View p) {
		// Order matters: the busy check on wb2's label comes first, then empty title or body, then
		// an unset board, and only after all three pass is the label set to 修改中, so a second tap
		// is refused until a reply path sets it back to 修改.
		xt.ycxnjp();

		// LogImg is a local copy, so scimg keeps its placeholders for a later submit; each
		// placeholder still present goes to zf.th with "" together with the comma on the side
		// shown, and the leftover ",," and a lone "," are passed the same way before the result is
		// sent as img=.
		String LogImg = scimg;
		if (zf.cz(LogImg, "图2")) {
			LogImg = zf.th(LogImg, "图2,", "");//□图2,
		}
		if (zf.cz(LogImg, "图3")) {
			if (zf.dy(LogImg, "图2")) {
				LogImg = zf.th(LogImg, "图2", "");
			}
			LogImg = zf.th(LogImg, "图3", "");//图2,□图3
		}
		if (zf.cz(LogImg, "图4")) {
			LogImg = zf.th(LogImg, ",图4", "");//图2,图3,□图4
		}
		if (zf.cz(LogImg, "图5")) {
			LogImg = zf.th(LogImg, ",图5", "");//图2,图3,图4,□图5
		}
		if (zf.cz(LogImg, "图6")) {
			LogImg = zf.th(LogImg, ",图6", "");//图2,图3,图4,图5,□图6
		}
		if (zf.cz(LogImg, "图7")) {
			LogImg = zf.th(LogImg, ",图7", "");//图2,图3,图4,图5,图6,□图7
		}

		LogImg = zf.th(LogImg, ",,", "");

		if (zf.dy(LogImg, ",")) {
			LogImg = zf.th(LogImg, ",", "");
		}

		String yk_title = st.bjk(R.id.bjk1).zf();

		String tiez_yk_content = st.bjk(R.id.bjk2).zf();//获得表单框
		final String post_img = LogImg;
		final wb annl = st.wb(R.id.wb2);//获得button
		// The button label is the only busy flag for the edit request.
		if (zf.dy(annl.zf(), "修改中")) {
			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						gj.ts("正在努力修改中，稍安勿躁");

					}
				});
			return;
		}
		if (zf.dy(yk_title, "") || zf.dy(tiez_yk_content, "")) {
			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						gj.ts("标题与内容不能为空噢");

					}
				});
			return;
		}

		if (zf.dy(forum, null)) {
			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						gj.ts("请选择修改板块");

					}
				});
			return;
		}


		annl.zf("修改中");

		kg tykl = st.kg(R.id.kg2);
		// kg2's state is read only here, at submit time, into thide.
		if (tykl.xzzt()) {
			thide = 1;
		} else {
			thide = 0;
		}

		yk_title = zf.th(yk_title, "\n", ""); //消除回车
		yk_title = zf.th(yk_title, "&", "\\&"); //转义&

		tiez_yk_content = zf.th(tiez_yk_content, "\n", "<br>"); //消除回车为HTML格式<br>
		tiez_yk_content = zf.th(tiez_yk_content, "&", "\\&"); //转义&
		// With a video, #MP4-# goes before the title and crsp after the body; __layoutIsLoaded
		// looks for the same marker when this post is edited again.
		if (zf.dy(crsp, "") || zf.dy(crsp, null)) {
			//没有视频
		} else {
			yk_title = "#MP4-#" + yk_title;
			tiez_yk_content = tiez_yk_content + crsp;//加上视频
		}
		final String url = main.url + "/?post/edit.html";
		final String gold = tgold;
		final String tdhide = String.valueOf(thide);
		// Each parameter is one key=value string; id is the pid read by __layoutIsLoaded, and
		// tmp_md5 plus the four file fields are sent with empty values.
		final String[] post = new String[]{"id=" + tid, "fid=" + forum, "title=" + yk_title,
			"content=" + tiez_yk_content, "tmp_md5=" + "", "fileid=", "filegold=", "filemess=",
			"filehide=", "img=" + post_img, "thide=" + tdhide, "tgold=" + gold};

		gj.xc(new Thread() {
				@Override
				public void run() {
					// If main.network_security() returns true the thread ends here, before any
					// path that resets wb2's label.
					if (main.network_security()) return;
					// wl.hq gets the URL, the parameter array, utf-8, a header string joined with
					// ||, and 50000 for both numeric arguments.
					String result = wl.hq(url, post, "utf-8", null, true, 
						"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 50000, 50000, null);
					try {
						final zf.json json = zf.json(result);
						JSONObject jsonobj = json.json;
						final Object msg = json.hq(jsonobj, "msg");
						final Object error = json.hq(jsonobj, "error");
						// A reply whose error field matches true by zf.dy takes the success path
						// here: ts() shows the 修改成功 notification and gj.gb() follows, and this
						// path leaves the label at 修改中.
						if (zf.dy(error, true)) {
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										bdbj.this.ts();//弹出通知提示
										gj.gb();    
									}
								});
						} else {
							// result is checked only after zf.json(result) has already been called
							// on it; if that call throws, the catch below handles it instead.
							if (zf.dy(result, null)) {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts("服务器连接失败，请稍候再试");
											annl.zf("修改");
										}
									});
							} else {
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts(msg);
											annl.zf("修改");
										}
									});
							}
						}
					} catch (final Throwable e) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts("异常" + e);
									annl.zf("修改");
								}
							});
					}
				}
			});




		return;
	}

	private boolean onEditorAction(TextView p1, int p2, KeyEvent p) {
		return false;
	}

	private boolean onEditTouch(View p1, MotionEvent p) {
		return false;
	}

	/**
	 * 板块选择
	 **/
	private void onBoardSelectClick(View p) {
		gj.tz("fatiebankuaixuanze");

	}

	private void onPaidSwitchClick(View p) {
		// SwitchCompat flips its checked state before its OnClickListener runs, so kg1.xzzt() here
		// sees the state after the tap. On the paid path the tiezff layout goes into a dialog: 设置
		// stores the typed price unchanged, or "0" when empty, and 取消 stores "0"; both pass the
		// matching value to kg1.xzzt so the switch agrees with tgold.
		final xxbj xxbj = st.xxbj();

		final kg kg1 = st.kg(R.id.kg1);
		if (kg1.xzzt()) {
			xxbj.jm(new Class[]{tiezff.class}, new int[]{R.layout.tiezff});
			AlertDialog dialog = st.tc(null, "帖子付费", xxbj, "设置", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface di, int p1) {
						String tgolds = st.bjk(xxbj, R.id.bjk1).zf();
						if (zf.dy(tgolds, "")) {
							tgold = "0";
							kg1.xzzt(false);
						} else {
							tgold = tgolds;
							kg1.xzzt(true);
						}
					}
				},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface di, int p1) {
						tgold = "0";
						kg1.xzzt(false);
					}
				});
		} else {
			// Turning the switch off always sets the price to "0".
			tgold = "0";
			kg1.xzzt(false);
		}

	}


	public void sc(final String file_path) {
		// Uploads one image file as form field photo to main.url plus /?post/upload.html; xxbj14
		// is set VISIBLE first and stays so until upload() handles the reply. Each call starts its
		// own thread, so several paths from one pick result start uploads side by side.
		xxbj jiaz = st.xxbj(R.id.xxbj14);    //图片上传加载框
		jiaz.kjd(View.VISIBLE);//显示框
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security()) return;
					final String url = main.url + "/?post/upload.html";
					// The value from wl.hq(main.url) is sent as the Cookie header of the upload.
					String cookie = wl.hq(main.url);

					HttpRequest.build(bdbj.this, url)
						.addHeaders("Charset", "UTF-8")
						.addHeaders("Cookie", cookie)
						.addHeaders("User-Agent=", "jmbbs")
						.addParameter("photo", wj.wj(file_path))
						.setUploadProgressListener(new UploadProgressListener() {

						// Progress is not used; the slot's jdt view stays as onActivityResult set
						// it until upload sets it GONE.
						@Override
						public void onUpload(float fraction, long current, long total, boolean done) {
						}
						})
						.setResponseListener(new ResponseListener() {
						@Override
						public void onResponse(String response, Exception error) {
							// Only the response text is passed on and error is not read; upload
							// sets xxbj14 to GONE on every path, success, failure reply or
							// exception.
							upload(response);
						}
						})
						.doPost();
				}
			});
	}

	public void ts() {

		// DialogSettings.style is static, so setting STYLE_MATERIAL here also styles every later
		// dialog from that library; tapping the notification opens a MessageDialog on this
		// activity.
		DialogSettings.style = DialogSettings.STYLE.STYLE_MATERIAL;
		Notification.show(getApplication(), "提示", "修改成功,等待审核通过 !", R.mipmap.de9)
			.setOnNotificationClickListener(new OnNotificationClickListener() {
				@Override
				public void onClick() {
					MessageDialog.show(bdbj.this, "提示", "快叫管理大大给你审核");
				}
			})
			.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
				}
			});
	}

	public void okhttpscsp(final String filePath, final String fileName) {

		// Uploads the chosen video to main.url plus /mus/iapp.php under a loading dialog built
		// from the jiazai layout, and on success sets crsp from the @mp4 template with the
		// returned URL.
		xxbj xxbj = st.xxbj();
		xxbj.jm(new Class[]{jiazai.class}, new int[]{R.layout.jiazai});

		final AlertDialog UpLoadFile = st.tc(null, "提示", xxbj);
		final tx UpLoadLoading = st.tx(xxbj, R.id.tx1);
		wb textView = st.wb(xxbj, R.id.wb1);
		textView.zf("正在努力上传视频中...");

		final gj.dh dh = gj.dh();
		// A 0 to 720 degree rotation of the dialog's tx1, with 3000 passed to cxsc; the end
		// listener below restarts it with ks only while dhjt is true and otherwise calls qx.
		final gj.Animatorx animatorx = dh.dl(UpLoadLoading, "rotation", new int[]{0, 720});
		animatorx.cxsc(3000);
		animatorx.ks();

		animatorx.dhjtsj(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator p1) {
				}


				@Override
				public void onAnimationEnd(Animator p1) {
					if (dhjt) {
						animatorx.ks();
					} else {
						animatorx.qx();
					}
				}


				@Override
				public void onAnimationCancel(Animator p1) {
				}


				@Override
				public void onAnimationRepeat(Animator p1) {
				}
			});
		// Neither back nor an outside tap closes this dialog, so only the dismiss calls in the
		// thread below do; if main.network_security() returns true the thread ends first and no
		// dismiss runs.
		UpLoadFile.setCancelable(false);
		UpLoadFile.setCanceledOnTouchOutside(false);
		String FileByte = String.valueOf(wj.dx(filePath));
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security()) return;

					try {
						// The chosen file's name travels as the filename extra and its path as the
						// matching value, so the two arrays must stay the same length.
						String[] extras_key = new String[]{"filename=" + fileName};
						String[] extras_value = new String[]{filePath};
						String url = main.url + "/mus/iapp.php";
						String result = wl.scwj(url, extras_key, extras_value, "utf-8",
							"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN");

						final zf.json json = zf.json(result);
						final Object msg = json.hq(json.json, "msg");

						// A reply is accepted only if msg is present and zf.cz finds http in it;
						// e.g. an error text without a link ends with 上传视频失败 and crsp set to null.
						if (zf.dy(msg, null) || !zf.cz(msg, "http")) {
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										gj.ts("上传视频失败");
										crsp = null;
										UpLoadFile.dismiss();
										dhjt = false;
									}
								});
						} else {
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										// Same template step as the link path in onVideoClick,
										// with the returned URL in place of a typed one.
										String endMp4 = wj.dqwb("@mp4", "utf-8");
										crsp = zf.th(endMp4, "@", msg);
										gj.ts("视频插入成功");
										UpLoadFile.dismiss();
										//设置上传状态
										dhjt = false;
									}
								});
						}
					} catch (Throwable e) {
						// Any exception, from the upload or from parsing, clears crsp, dismisses
						// the dialog and sets dhjt to false, like the failure reply.
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									crsp = null;
									UpLoadFile.dismiss();
									dhjt = false;
									gj.ts("视频插入失败");
								}
							});
					}
				}
			});
	}


	public void hqjson(String result) {
		// Same success steps as okhttpscsp for a reply string already in hand, run on the caller's
		// thread; only the failure path goes through gj.jmxc, and msg is not checked for http
		// before crsp is built.
		try {
			zf.json json = zf.json(result);
			Object msg = json.hq(json.json, "msg");
			String endMp4 = wj.dqwb("@mp4", "utf-8");
			crsp = zf.th(endMp4, "@", msg);
			gj.ts("视频插入成功");
		} catch (Throwable e) {
			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						crsp = null;
						gj.ts("视频插入失败");
					}
				});
		}
	}

	public void xzsp() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);
		try {
			startActivityForResult(
				Intent.createChooser(intent, "Choose File"), 0);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Handles the reply of one image upload: on success the scimg entry for imgsize (2 is entry 0,
	 * 7 is entry 5) is passed to zf.th with the returned file_path, that slot's jdt is set GONE
	 * and its delete button becomes the only one VISIBLE; a failure reply passes msg to gj.ts and
	 * an exception a fixed message.
	 */
	public void upload(String result) {

		final tx b1 = st.tx(R.id.tx15);
		final tx b2 = st.tx(R.id.tx17);
		final tx b3 = st.tx(R.id.tx19);
		final tx b4 = st.tx(R.id.tx21);
		final tx b5 = st.tx(R.id.tx23);
		final tx b6 = st.tx(R.id.tx25);
		try {
			zf.json json = zf.json(result);
			JSONObject jsonobj = json.json;

			final Object success = json.hq(jsonobj, "success");
			final Object file_path = json.hq(jsonobj, "file_path");
			final Object msg = json.hq(jsonobj, "msg");

			if (zf.dy(success, true)) {
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							// scimg and imgsize are read when this Runnable runs, not when the
							// upload began, so a pick made in between changes which slot this
							// reply updates. Example: imgsize 4 passes entry 2 (图4 while empty)
							// with file_path, sets jdt3 GONE and leaves only tx19 VISIBLE.
							String[] array = zf.fg(scimg, ",");
							String img1 = array[0];
							String img2 = array[1];
							String img3 = array[2];
							String img4 = array[3];
							String img5 = array[4];
							String img6 = array[5];

							// An imgsize outside 2 to 7 changes no slot; only xxbj14 is set GONE.
							if (imgsize == 2) {
								scimg = zf.th(scimg, img1, file_path);
								jdt1.kjd(View.GONE);//隐藏进度条
								b1.kjd(View.VISIBLE);
								b2.kjd(View.GONE);
								b3.kjd(View.GONE);
								b4.kjd(View.GONE);
								b5.kjd(View.GONE);
								b6.kjd(View.GONE);
							} else if (imgsize == 3) {
								scimg = zf.th(scimg, img2, file_path);
								jdt2.kjd(View.GONE);//隐藏进度条
								b1.kjd(View.GONE);
								b2.kjd(View.VISIBLE);
								b3.kjd(View.GONE);
								b4.kjd(View.GONE);
								b5.kjd(View.GONE);
								b6.kjd(View.GONE);
							} else if (imgsize == 4) {
								scimg = zf.th(scimg, img3, file_path);
								jdt3.kjd(View.GONE);//隐藏进度条
								b1.kjd(View.GONE);
								b2.kjd(View.GONE);
								b3.kjd(View.VISIBLE);
								b4.kjd(View.GONE);
								b5.kjd(View.GONE);
								b6.kjd(View.GONE);
							} else if (imgsize == 5) {
								scimg = zf.th(scimg, img4, file_path);
								jdt4.kjd(View.GONE);//隐藏进度条
								b1.kjd(View.GONE);
								b2.kjd(View.GONE);
								b3.kjd(View.GONE);
								b4.kjd(View.VISIBLE);
								b5.kjd(View.GONE);
								b6.kjd(View.GONE);
							} else if (imgsize == 6) {
								scimg = zf.th(scimg, img5, file_path);
								jdt5.kjd(View.GONE);//隐藏进度条
								b1.kjd(View.GONE);
								b2.kjd(View.GONE);
								b3.kjd(View.GONE);
								b4.kjd(View.GONE);
								b5.kjd(View.VISIBLE);
								b6.kjd(View.GONE);
							} else if (imgsize == 7) {
								scimg = zf.th(scimg, img6, file_path);
								jdt6.kjd(View.GONE);//隐藏进度条
								b1.kjd(View.GONE);
								b2.kjd(View.GONE);
								b3.kjd(View.GONE);
								b4.kjd(View.GONE);
								b5.kjd(View.GONE);
								b6.kjd(View.VISIBLE);
							}
							st.xxbj(R.id.xxbj14).kjd(View.GONE); //图片加载框
						}

					});
			} else {
				gj.jmxc(new Runnable() { //图册上传：错误
						@Override
						public void run() {
							gj.ts(msg);
							st.xxbj(R.id.xxbj14).kjd(View.GONE); //图片加载框
						}

					});
			}



		} catch (Throwable e) {
			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						gj.ts("上传图片失败");
						st.xxbj(R.id.xxbj14).kjd(View.GONE); //图片加载框
					}
				});
		}
	}
	@Override//处理选择视频和图片的返回结果
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//区域选择框


		final xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		final xdbj xdbj2 = st.xdbj(R.id.xdbj2);
		final xdbj xdbj3 = st.xdbj(R.id.xdbj3);
		final xdbj xdbj4 = st.xdbj(R.id.xdbj4);
		final xdbj xdbj5 = st.xdbj(R.id.xdbj5);
		final xdbj xdbj6 = st.xdbj(R.id.xdbj6);

		final tx tx26 = st.tx(R.id.tx26);
		final bjk bjk2 = st.bjk(R.id.bjk2);

		final tx tx15 = st.tx(R.id.tx15);
		final tx tx17 = st.tx(R.id.tx17);
		final tx tx19 = st.tx(R.id.tx19);
		final tx tx21 = st.tx(R.id.tx21);
		final tx tx23 = st.tx(R.id.tx23);
		final tx tx25 = st.tx(R.id.tx25);

		final tx tx14 = st.tx(R.id.tx14);
		final tx tx16 = st.tx(R.id.tx16);
		final tx tx18 = st.tx(R.id.tx18);
		final tx tx20 = st.tx(R.id.tx20);
		final tx tx22 = st.tx(R.id.tx22);
		final tx tx24 = st.tx(R.id.tx24);

		//视频文件处理
		if (Activity.RESULT_OK == resultCode) {
			if (requestCode == 0) {
				Uri uri = data.getData();
				// getFile.getPath may return null, which becomes an empty path; zf.dc then looks
				// for "/" and -1 rejects the choice.
				String user_file_path = getFile.getPath(bdbj.this, uri);
				file = new File(user_file_path == null ? "" : user_file_path);
				final String file_path = file.getPath();
				int file_int = zf.dc(file_path, "/");
				if (file_int == -1) {
					gj.ts("非正确视频路径");
				} else {
					if (zf.cjw(file_path, ".mp4")) {
						int fint = file_int + 1;
						// file2 is taken from file_path starting one past the position zf.dc
						// returned, and is shown and sent as the file name.
						String file2 = zf.qc(file_path, fint);
						//文件大小(MB)
						float FileByte = wj.dx(file_path);
						FileByte = FileByte / 1024;
						FileByte = FileByte / 1024;
						FileByte = (float) (Math.round(FileByte * 100) / 100.0);

						final String fileInfo = "文件名:" + file2 + "\n\n文件大小:" + FileByte + "MB";
						final String file_name = file2;

						st.tc(null, "视频信息", fileInfo + "\n\n文件路径:" + file_path, "确定插入", "取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface di, int p) {
									// Only the confirm button starts okhttpscsp; cancelling leaves
									// crsp as it was.
									okhttpscsp(file_path, file_name);
								}
							},

							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface di, int p) {
								}
							});
					} else {
						// A chosen file that fails the .mp4 check clears crsp, removing any video
						// attached earlier.
						crsp = null;
						gj.ts("未能识别到视频链接，已自动取消插入");
					}
				}
			}
		}
		if (zf.dy(data, null)) {

		} else {
			// Slot 1 result: imgsize and nun_img_size become 2, jdt1 and xdbj1 are set VISIBLE
			// with the later slots GONE, the image goes to tx14 and sc starts its upload.
			// getStringArrayListExtra returns null when extra_data is missing, and the for-each
			// then throws NullPointerException; several returned paths all target slot 1, each
			// with its own upload.
			if (requestCode == 1 && resultCode == resultCode) {
				ArrayList<String> imgs = data.getStringArrayListExtra("extra_data");
				for (String img : imgs) {
					imgsize = 2;

					nun_img_size = 2;

					jdt1.kjd(View.VISIBLE);

					//图片处理序列
					xdbj1.kjd(View.VISIBLE);
					xdbj2.kjd(View.GONE);
					xdbj3.kjd(View.GONE);
					xdbj4.kjd(View.GONE);
					xdbj5.kjd(View.GONE);
					xdbj6.kjd(View.GONE);

					tx26.kjd(View.VISIBLE);
					tx14.tx(img);
					sc(img);
				}

			}
			// Request code k follows the same steps for slot k: imgsize and nun_img_size k+1, jdt
			// k VISIBLE, xdbj1 to xdbj k VISIBLE, the image into slot k's view, then sc.
			if (requestCode == 2 && resultCode == resultCode) {
				ArrayList<String> imgs = data.getStringArrayListExtra("extra_data");
				for (String img : imgs) {

					imgsize = 3;

					nun_img_size = 3;

					jdt2.kjd(View.VISIBLE);

					//图片处理序列
					xdbj1.kjd(View.VISIBLE);
					xdbj2.kjd(View.VISIBLE);
					xdbj3.kjd(View.GONE);
					xdbj4.kjd(View.GONE);
					xdbj5.kjd(View.GONE);
					xdbj6.kjd(View.GONE);

					tx26.kjd(View.VISIBLE);

					tx16.tx(img);

					sc(img);
				}

			}
			if (requestCode == 3 && resultCode == resultCode) {
				ArrayList<String> imgs = data.getStringArrayListExtra("extra_data");
				for (String img : imgs) {


					imgsize = 4;

					nun_img_size = 4;

					jdt3.kjd(View.VISIBLE);

					//图片处理序列
					xdbj1.kjd(View.VISIBLE);
					xdbj2.kjd(View.VISIBLE);
					xdbj3.kjd(View.VISIBLE);
					xdbj4.kjd(View.GONE);
					xdbj5.kjd(View.GONE);
					xdbj6.kjd(View.GONE);

					tx26.kjd(View.VISIBLE);
					tx18.tx(img);
					sc(img);
				}

			}
			if (requestCode == 4 && resultCode == resultCode) {
				ArrayList<String> imgs = data.getStringArrayListExtra("extra_data");
				for (String img : imgs) {

					imgsize = 5;

					nun_img_size = 5;

					jdt4.kjd(View.VISIBLE);

					//图片处理序列
					xdbj1.kjd(View.VISIBLE);
					xdbj2.kjd(View.VISIBLE);
					xdbj3.kjd(View.VISIBLE);
					xdbj4.kjd(View.VISIBLE);
					xdbj5.kjd(View.GONE);
					xdbj6.kjd(View.GONE);

					tx26.kjd(View.VISIBLE);
					tx20.tx(img);
					sc(img);
				}

			}
			if (requestCode == 5 && resultCode == resultCode) {
				ArrayList<String> imgs = data.getStringArrayListExtra("extra_data");
				for (String img : imgs) {

					jdt5.kjd(View.VISIBLE);
					imgsize = 6;
					nun_img_size = 6;

					//图片处理序列
					xdbj1.kjd(View.VISIBLE);
					xdbj2.kjd(View.VISIBLE);
					xdbj3.kjd(View.VISIBLE);
					xdbj4.kjd(View.VISIBLE);
					xdbj5.kjd(View.VISIBLE);
					xdbj6.kjd(View.GONE);

					tx26.kjd(View.VISIBLE);
					tx22.tx(img);
					sc(img);
				}

			}
			// Slot 6 is the only case that sets tx26 GONE, since nun_img_size 7 leaves no slot for
			// another pick.
			if (requestCode == 6 && resultCode == resultCode) {
				ArrayList<String> imgs = data.getStringArrayListExtra("extra_data");
				for (String img : imgs) {

					imgsize = 7;
					nun_img_size = 7;
					jdt6.kjd(View.VISIBLE);

					//图片处理序列
					xdbj1.kjd(View.VISIBLE);
					xdbj2.kjd(View.VISIBLE);
					xdbj3.kjd(View.VISIBLE);
					xdbj4.kjd(View.VISIBLE);
					xdbj5.kjd(View.VISIBLE);
					xdbj6.kjd(View.VISIBLE);

					tx26.kjd(View.GONE);
					tx24.tx(img);
					sc(img);
				}

			}
		}

	}
}
