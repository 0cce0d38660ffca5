/*
 * A comment input dialog that sits at the bottom of the screen. It has a text box and panels for
 * emoticons, extra actions, anonymous posting and an attached image preview. getFace loads
 * emoticon groups from the server, and initEmotion pages them eight at a time in a ViewPager.
 * Tapping one builds a submit bean and hands it to the SubmitCallBack set by the host. Photo
 * picking starts a camera or gallery activity through the host fragment or activity, and
 * setImageBitmap shows a picture the host supplies. The anonymous, atName, citeID and last_time
 * fields are shared across handlers, and restore resets them whenever the dialog hides or is
 * dismissed.
 */
package com.braravex.zqmf.activity.score;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ContactsActivity;
import com.braravex.zqmf.activity.circle.IntelligenceCommentDialog;
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyFaceAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyfaceBotomAdapter;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FileProvider7;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MyHorizontalListView;
import com.braravex.zqmf.views.ScrollPoints;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatMsgDialog extends Dialog implements View.OnClickListener {

    private TextView tv_face; // 表情
    private TextView tv_notname; // 不出名
    private TextView tv_at; // @他
    private TextView tv_print; // 发送图片
    private TextView tv_send; // 发送
    private ViewPager viewpager;
    private ScrollPoints scrollpoint;
    private ImageView img_pic, img_cloes_img,img_open_other,img_xiaomei; // 图片预览
    private View ll_other; // 加号添加布局
    private View ll_pw_null2; // 表情布局
    private EditText et_input;
    private MyfaceBotomAdapter myfaceBotomAdapter;
    private MyHorizontalListView hls_match_date;
    /**
     * Emoticon groups from the last successful getFace; the tapped position in the bottom strip
     * picks which group fills the pager.
     */
    private ArrayList<FaceBean.faceDataBean> faceDataBeanlist = new ArrayList<>();
    private IntelligenceCommentDialog.SubmitCallBack mSubmitCallBack;
    /**
     * Time of the last send or emoticon tap. sendMsg and the grid click both write it, so they
     * pass through one shared Tools.LongSpace check.
     */
    private long last_time = 0;
    private String citeID;  //引用ID
    /**
     * Prefix placed in front of the input, trailing space included; afterTextChanged compares the
     * text length against it.
     */
    private String atName = "";    // @他
    private Fragment fragment;
    private MatchBaseAllBean match_bean;
    /**
     * Either 0 or 1, taken from the selected state of tv_notname and copied into each emoticon
     * submit bean.
     */
    private int anonymous;  // 不出名
    private File sdcardTempFile;
    private Activity mActivity;
    /**
     * Focused view captured by openInput; closeInput needs its window token and does nothing while
     * it is null.
     */
    private View mView;
    /**
     * Assigned in show and stopped in dismiss.
     */
    private AnimationDrawable imgDrawable;
    private View rl_img;  // 发送图片父布局
    private RelativeLayout rl_image;

    /**
     * The context is cast to Activity, so any other kind of Context throws ClassCastException
     * here.
     */
    public ChatMsgDialog(@NonNull Context context, File sdcardTempFileCache) {
        super(context, R.style.tp_dialog);
        this.mActivity = (Activity) context;
        this.sdcardTempFile = sdcardTempFileCache;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_chat);
        setDialogXY();
        // initView must follow setContentView, since every findViewById reads the inflated
        // dialog_new_chat layout.
        initView();
    }

    public void setMatch_bean(MatchBaseAllBean match_bean) {
        this.match_bean = match_bean;
    }

    private void initView() {
        tv_face = (TextView) findViewById(R.id.tv_face);
        tv_notname = (TextView) findViewById(R.id.tv_notname);
        tv_at = (TextView) findViewById(R.id.tv_at);
        tv_print = (TextView) findViewById(R.id.tv_print);
        tv_send = (TextView) findViewById(R.id.tv_send);
        tv_face.setOnClickListener(this);
        tv_notname.setOnClickListener(this);
        tv_at.setOnClickListener(this);
        tv_print.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        img_pic = (ImageView) findViewById(R.id.img_pic);
        img_cloes_img = (ImageView) findViewById(R.id.img_cloes_img);
        img_cloes_img.setOnClickListener(this);
        img_open_other = (ImageView) findViewById(R.id.img_open_other);
        img_xiaomei = (ImageView) findViewById(R.id.img_xiaomei);
        et_input = (EditText) findViewById(R.id.et_input);
        img_xiaomei.setOnClickListener(this);
        img_open_other.setOnClickListener(this);
        et_input.setOnClickListener(this);
        ll_other = findViewById(R.id.ll_other);
        rl_img = findViewById(R.id.rl_img);
        rl_img.setOnClickListener(this);
        ll_pw_null2 = findViewById(R.id.ll_pw_null2);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        scrollpoint = (ScrollPoints) findViewById(R.id.scrollpoint);
        hls_match_date = (MyHorizontalListView) findViewById(R.id.hls_match_date);
        myfaceBotomAdapter = new MyfaceBotomAdapter(mActivity);
        hls_match_date.setAdapter(myfaceBotomAdapter);
        // Starts non-anonymous, then requests the emoticons and attaches the text listeners last.
        anonymous = 0;
        getFace();
        addEditWatch();
    }

    private void addEditWatch() {
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) // 判断actionId
                {
                    // The keyboard's send action takes the same path as tapping tv_send.
                    case EditorInfo.IME_ACTION_SEND:
                        sendMsg();
                        break;
                }
                // Returning false lets the editor still apply its default handling of the action
                // after sendMsg runs.
                return false;
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt_str = s.toString();
                // Treats deleting one character of the @ or reply prefix as removing the whole
                // prefix. Example: atName "Tom " has length 4, so text of length 3 clears the
                // field and drops citeID. It checks only the length, so any text of that exact
                // length triggers it.
                if (atName != null && atName.length() > 0 && txt_str.length() == atName.length() - 1) {
                    // The whole field is cleared, including any text typed after the prefix. Then
                    // the reply target is dropped and the idle buttons (animated icon and plus)
                    // replace the send button.
                    s.clear();
                    atName = "";
                    citeID = null;
                    if (img_xiaomei.getVisibility() == View.GONE) {
                        img_xiaomei.setVisibility(View.VISIBLE);
                        tv_send.setVisibility(View.GONE);
                        img_open_other.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show runs onCreate on its first call, so img_xiaomei exists here. Its drawable
        // must be an AnimationDrawable or this cast throws.
        imgDrawable = (AnimationDrawable) img_xiaomei.getDrawable();
        imgDrawable.start();
    }

    /**
     * Returns the dialog to its idle state: empty text, no reply target, non-anonymous, all panels
     * closed, and icon buttons shown instead of send. hide and dismiss both call it, so reopening
     * never shows leftover input.
     */
    private void restore() {
        // 文本重置
        et_input.setText("");
        hideFastCommand();
        anonymous = 0;
        citeID = "";
        atName = "";
        tv_notname.setSelected(false);
        ll_other.setVisibility(View.GONE);
        ll_pw_null2.setVisibility(View.GONE);
        rl_img.setVisibility(View.GONE);
        if (tv_send.getVisibility() == View.VISIBLE
                || img_open_other.getVisibility() == View.GONE
                || img_xiaomei.getVisibility() == View.GONE) {
            img_open_other.setVisibility(View.VISIBLE);
            img_xiaomei.setVisibility(View.VISIBLE);
            tv_send.setVisibility(View.GONE);
        }
        // Hides the keyboard only if openInput has already stored a focused view.
        closeInput();
    }

    @Override
    public void hide() {
        restore();
        super.hide();
    }

    @Override
    public void dismiss() {
        restore();
        // Null if the dialog was never shown, since only show assigns it.
        if (imgDrawable != null) {
            imgDrawable.stop();
        }
        super.dismiss();
    }

    /**
     * Dispatches by identity against the views registered in initView; a tap on the input closes
     * both the extra-actions and emoticon panels.
     */
    @Override
    public void onClick(View v) {
        //打开添加布局
        if (v == img_open_other) {
            clickAdd();
        }
        else if (v == img_xiaomei) {
        } else if (v == et_input) {
            ll_other.setVisibility(View.GONE);
            ll_pw_null2.setVisibility(View.GONE);
        }
        //打开表情
        else if (v == tv_face) {
            ll_other.setVisibility(View.GONE);
            ll_pw_null2.setVisibility(View.VISIBLE);
            rl_img.setVisibility(View.GONE);
            // Opening emoticons also hides the image preview and the keyboard, so only the
            // emoticon panel remains.
            closeInput();
        }
        //打开好友列表
        else if (v == tv_at) {
            ContactsActivity.show(mActivity);
        }
        //不出名
        else if (v == tv_notname) {
            tv_notname.setSelected(!tv_notname.isSelected());
            // The toggled state drives the flag: selected maps to 1 and unselected to 0.
            anonymous = tv_notname.isSelected() ? 1 : 0;
        }
        //发送图片
        else if (v == tv_print) {
            openSelectImg();
        }
        //发送文字
        else if (v == tv_send) {
            sendMsg();
        }
        //关闭图片
        else if (v == img_cloes_img) {
            cloesImg();
        }
    }

    /**
     * 添加布局
     */
    private void clickAdd() {
        // An already open panel is left as it is, so a second tap does not close it.
        if (ll_other.getVisibility() == View.VISIBLE) {
            return;
        }
        ll_other.setVisibility(View.VISIBLE);
        ll_pw_null2.setVisibility(View.GONE);
        hideFastCommand();
        closeInput();
    }

    /**
     * 发送图片
     */
    private void openSelectImg() {
        // Photo picking goes ahead only when the stored is_phone flag equals 1; otherwise a toast
        // and the account dialog are shown instead.
        if (PersonSharePreference.getIs_phone() == 1) {
            photoChoose();
        } else {
            Toast.makeText(mActivity, "绑定手机后才能发布图片", Toast.LENGTH_SHORT).show();
            new LoginNewAccountdailog(mActivity).showDialog(mActivity, 0, 0);
        }
    }

    /**
     * Tells the host with a bean of comment type 4, then hides the preview; with no callback set,
     * only the preview is hidden.
     */
    private void cloesImg() {
        if (mSubmitCallBack != null) {
            MyCommentSubmitBean submitBean = new MyCommentSubmitBean();
            submitBean.setCommentType(4);
            mSubmitCallBack.onSubmitCallBack(submitBean);
        }
        rl_img.setVisibility(View.GONE);
    }


    private void sendMsg() {
        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
            last_time = System.currentTimeMillis();
            // Empty text shows a prompt and returns. last_time has already been refreshed, so the
            // next call compares against this new time.
            if (et_input.getText().toString().length() <= 0) { // 内容为空
                Tips.showTips(mActivity, "请输入评论内容！");
                return;
            }
        } else {
            last_time = System.currentTimeMillis();
        }
    }


    private void photoChoose() {
        // Item 0 is the camera and item 1 the gallery. From Marshmallow on, each path first
        // requests runtime permissions. Camera results use request code 1 and gallery results use
        // 2. They arrive in the fragment's onActivityResult if setFragment was called, otherwise
        // in the activity's.
        Dialog alertDialog = new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"相机", "相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoftKeyboardUtil.hidenInputMethod(mActivity);
                        if (which == 0) {
                            if (SDKUtil.hasMarshmallow()) {
                                XPermissionUtils.requestPermissions(mActivity, 10002, new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                        new XPermissionUtils.OnPermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                // The camera opens only after permission is granted
                                                // and Tools.isCameraEnable passes; a denial does
                                                // nothing.
                                                if (Tools.isCameraEnable()) {
                                                    openCamera(1);
                                                }
                                            }

                                            @Override
                                            public void onPermissionDenied() {

                                            }
                                        });
                            } else {
                                openCamera(1);
                            }
                        } else {
                            if (SDKUtil.hasMarshmallow()) {
                                XPermissionUtils.requestPermissions(mActivity, 10001, new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                        new XPermissionUtils.OnPermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                chosePhoto(2);

                                            }

                                            @Override
                                            public void onPermissionDenied() {

                                            }
                                        });
                            } else {
                                chosePhoto(2);
                            }
                        }
                    }
                }).create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * 打开相册选照片
     */
    private void chosePhoto(int requestCode) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT,
                null);
        // Asks for image content from external media. If no app resolves the intent, nothing is
        // launched and no message is shown.
        i.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        // 判断是否有可处理的页面
        if (i.resolveActivity(mActivity.getPackageManager()) != null) {
            // 开始此页面并添加选择回来事件
            if (fragment != null) {
                fragment.startActivityForResult(i, requestCode);
            } else {
                mActivity.startActivityForResult(i, requestCode);
            }
        }
    }

    /**
     * 打开摄像头拍照
     */
    private void openCamera(int requestCode) {
        Intent i = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The same cache file, headimg.jpg, is deleted and recreated on every capture, so the
        // camera writes into an empty file. An IOException is only logged, and the intent still
        // launches.
        File file = new File(mActivity.getExternalCacheDir(), "headimg.jpg");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With EXTRA_OUTPUT set, the camera app writes the full photo to this FileProvider7
        // content URI instead of returning it in the result data.
        Uri imageUri = FileProvider7.getUriForFile(mActivity, file);
        i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        if (fragment != null) {
            fragment.startActivityForResult(i, requestCode);
        } else {
            mActivity.startActivityForResult(i, requestCode);
        }
    }

    /**
     * 设置@某人，某球队标识
     *
     * @param name
     */
    public void setInputATa(String name) {
        // The trailing space is part of atName and counts in the length check in
        // afterTextChanged. The prefix goes before any text already typed.
        this.atName = name + " ";
        et_input.setText(atName + et_input.getText().toString());
        et_input.setSelection(et_input.getText().length());

        // Shows the send button in place of the animated icon and the plus button, clears
        // anonymous mode and closes the extra panel before raising the keyboard.
        img_xiaomei.setVisibility(View.GONE);
        img_open_other.setVisibility(View.GONE);
        tv_send.setVisibility(View.VISIBLE);

        tv_notname.setSelected(false);
        anonymous = 0;
        ll_other.setVisibility(View.GONE);
        openInput();
    }

    /**
     * 设置回复的名称
     *
     * @param ciite
     * @param name
     */
    public void setCiteID(String ciite, String name) {
        // Both values get a trailing space. Unlike setInputATa, this leaves the anonymous flag and
        // the extra panel unchanged.
        this.citeID = ciite + " ";
        this.atName = name + " ";
        et_input.setText(atName + et_input.getText().toString());
        et_input.setSelection(et_input.getText().length());

        img_xiaomei.setVisibility(View.GONE);
        img_open_other.setVisibility(View.GONE);
        tv_send.setVisibility(View.VISIBLE);
        openInput();
    }

    /**
     * 设置发送的图片
     *
     * @param bitmap    //拍照或选择的照片
     */
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap leaves the preview unchanged.
        if (bitmap != null) {
            img_pic.setImageBitmap(bitmap);
            rl_img.setVisibility(View.VISIBLE);
        }
    }

    public void setImageBitmap(int resId) {
        if (resId == 0) {
            rl_img.setVisibility(View.GONE);
        }
        img_pic.setImageResource(resId);
        rl_img.setVisibility(View.VISIBLE);
    }

    /**
     * 设置dialog的位置
     */
    private void setDialogXY() {
        // Anchors the window to the bottom edge at full screen width, with its height wrapping the
        // content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 查询表情集合
     */
    public void getFace() {
        // Posts the platform name to the emoticon endpoint. The bottom strip and pager fill only
        // when the parsed msg_code equals the checked code.
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_EMOTICON).initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String jsonData) {
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    FaceBean faceBean = objectMapper.readValue(jsonData, FaceBean.class);
                    // An empty data list makes get(0) throw. The catch below logs it and the pager
                    // stays empty, which is also how parse errors end.
                    if (faceBean.getMsg_code().equals("9004")) {
                        faceDataBeanlist = faceBean.getData();
                        myfaceBotomAdapter.setData(faceDataBeanlist);
                        initEmotion(faceDataBeanlist.get(0).getData_info());
                        // The strip listener is attached only after a successful load. Each tap
                        // marks the chosen tab and rebuilds the pager from that group.
                        hls_match_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                myfaceBotomAdapter.setLableStr(position);
                                initEmotion(faceDataBeanlist.get(position).getData_info());
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(mActivity, error.getMessage());
            }
        });
    }

    /**
     * 初始化表情，每页8个表情，拆成多个gridview，使用ViewPager分屏展示
     *
     * @param face_bag 所有的表情
     */
    private void initEmotion(ArrayList<FaceBean.data_infoBean> face_bag) {
        // Example: a 1080 px screen with px1 of 48 gives w_px = (1080 - 240) / 4 = 210, for four
        // columns with five gaps. view_height = 144 + 420 = 564, for two rows with three gaps.
        int screenWidth = DeviceUtil.getScreenPixelsWidth();
        int px1 = DeviceUtil.dip2px(16);
        final int w_px = (screenWidth - px1 * 5) / 4;
        int view_height = px1 * 3 + w_px * 2;

        int pageCount = 0;
        List<View> viewList = new ArrayList<>();
        ArrayList<FaceBean.data_infoBean> arr = new ArrayList<>();
        // Faces are cut into pages of eight. 19 faces give pages of 8, 8 and 3, so pageCount is 3;
        // an empty list gives no pages and zero points.
        for (FaceBean.data_infoBean face : face_bag) {
            // 装入固定大小
            arr.add(face);
            if (arr.size() == 8) {
                // 一个grid
                View gridView = createEmotionGridView(arr, screenWidth, px1, w_px, view_height);
                //添加到集合
                viewList.add(gridView);
                // 为下一次做准备
                pageCount += 1;
                arr = new ArrayList<>();
            }
        }
        // 余下的，直接添加

        if (arr.size() > 0) {
            pageCount += 1;
            // 一个grid
            View gridView = createEmotionGridView(arr, screenWidth, px1, w_px, view_height);
            //添加到集合
            viewList.add(gridView);
        }

        // 加载初始化数据
        scrollpoint.initPoints(mActivity, pageCount, 0);
        EmotionPagerAdapter viewPagerAdapter = new EmotionPagerAdapter(viewList);
        //设置adapter
        viewpager.setAdapter(viewPagerAdapter);
        //viewpager监听
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                scrollpoint.changeSelectedPoint(arg0);
            }
        });
        // Fixes the pager at the computed page height so each page has room for two rows.
        android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(screenWidth, view_height);
        viewpager.setLayoutParams(layoutParams1);
    }

    /**
     * Receives (screen width, gap, item width, page height) under the names w_px, p_px, item_w,
     * item_h. Padding and both spacings use p_px, the gap initEmotion subtracted five times, so
     * four item_w columns fill the width.
     */
    private View createEmotionGridView(ArrayList<FaceBean.data_infoBean> gridItems,
                                       int w_px, int p_px, final int item_w, int item_h) {
        //创建装8个表情的GridView
        View gridView = LayoutInflater.from(mActivity).inflate(R.layout.face_gridview, null);
        GridView myGridview = (GridView) gridView.findViewById(R.id.myGridView);
        myGridview.setSelector(R.color.circle_common_line);
        myGridview.setNumColumns(4); // 4列
        myGridview.setPadding(p_px, p_px, p_px, p_px);
        myGridview.setHorizontalSpacing(p_px);
        myGridview.setVerticalSpacing(p_px);
        MyFaceAdapter adapter = new MyFaceAdapter(mActivity);
        adapter.setData(gridItems, item_w);
        myGridview.setAdapter(adapter);
        myGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                final FaceBean.data_infoBean infoBean = gridItems.get(position);
                // When Tools.LongSpace rejects the gap since last_time, the tap only refreshes
                // last_time and sends nothing.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    MyCommentSubmitBean submitBean = new MyCommentSubmitBean();
                    submitBean.setGifimgHeight(item_w);
                    submitBean.setGifimgWidth(item_w);
                    submitBean.setBoxBean(infoBean);
                    // A type 2 bean carries the tapped emoticon, a square size of item_w and the
                    // current anonymous flag.
                    submitBean.setCommentType(2);
                    submitBean.setAnonymous(anonymous);
                    // Without a callback the bean is dropped and the dialog stays open.
                    if (mSubmitCallBack != null) {
                        mSubmitCallBack.onSubmitCallBack(submitBean);
                        // 隐藏底部布局
                        closeInput();
                        dismiss();
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        return gridView;
    }


    /**
     * 关闭键盘
     */
    public void closeInput() {
        InputMethodManager im = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null && mView != null) {
            im.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 打开键盘
     */
    public void openInput() {
        // Waits 100 ms before looking up focus, then keeps it in mView for closeInput.
        // toggleSoftInput flips the keyboard, so if it is already showing, this hides it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                mView = getCurrentFocus();
                if (imm != null && mView != null) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 100);
    }

    /**
     * 隐藏快捷指令
     */
    private void hideFastCommand() {
    }

    /**
     * The callback receives emoticon submits (type 2) and image-close notices (type 4).
     */
    public void setmSubmitCallBack(IntelligenceCommentDialog.SubmitCallBack mSubmitCallBack) {
        this.mSubmitCallBack = mSubmitCallBack;
    }
}
