/*
 * Shows a confirmation dialog that, once confirmed, publishes one image with a title to a station
 * through a POST request built from the logged-in user's stored profile. showDialog inflates the
 * layout, wires the close and confirm buttons, positions the window and shows it, and addPost then
 * builds the JSON body and sends it with VolleyTask. However the dialog ends (close button, a
 * reply of any kind, an unparsable reply or a network failure), it is dismissed and, when a
 * Handler was supplied, message 1 is sent to it so the caller can react.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BetAccountdailog extends Dialog {

    private Window window = null;
    private Activity context;
    private LinearLayout ll_null;
    private ImageView im_colse;
    private TextView tv_name;
    private TextView tv_createold;
    private TextView tv_createnew;
    private String title;
    private String post_id;
    private String imgUrl;
    /**
     * Optional: it stays null with the four-argument constructor, and then no completion message
     * is sent.
     */
    private Handler handler;


    /**
     * Leaves handler null, so closing the dialog or finishing the post notifies no one.
     */
    public BetAccountdailog(Activity context, String title,String post_id,String imgUrl) {
        super(context);
        this.context = context;
        this.title=title;
        this.post_id=post_id;
        this.imgUrl=imgUrl;
    }

    public BetAccountdailog (Activity context, String title, String post_id, String imgUrl, Handler handler) {
        super(context);
        this.context = context;
        this.title=title;
        this.post_id=post_id;
        this.imgUrl=imgUrl;
        this.handler=handler;
    }

    public void showDialog (Context context, int xPostion, int yPostion) {
        // Window features must be requested before setContentView, so this call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_createaccounts_dialog);
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
        im_colse = (ImageView) findViewById(R.id.im_colse);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_createnew = (TextView) findViewById(R.id.tv_createnew);
        tv_createnew.setText("确定");
        tv_createold = (TextView) findViewById(R.id.tv_createold);
        ll_null.setBackgroundResource(ThemeSwitchUtils.getold());
        tv_name.setText("即将帮您晒单至情报站");
        im_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (handler!=null){
                    handler.sendEmptyMessage(1);
                }
            }
        });
        tv_createnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open while the request runs and is dismissed only from the
                // callbacks, so the button is disabled to keep a second tap from sending again.
                tv_createnew.setEnabled(false);
                addPost(title,post_id,imgUrl);
            }
        });
        // The offsets and the outside-touch rule are set before show() so that they apply when the
        // window first appears.
        windowDeploy(xPostion, yPostion);
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * Replaces the window animation and makes the window background transparent, so only the
     * layout's own drawable is visible around the content.
     */
    public void windowDeploy (int x, int y) {
        window = getWindow(); //得到对话框
        window.setWindowAnimations(R.style.translucent); //设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); //设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        //根据x，y坐标设置窗口需要显示的位置
        wl.x = x; //x小于0左移，大于0右移
        wl.y = y; //y小于0上移，大于0下移
        window.setAttributes(wl);
    }

    /**
     * 发布晒单
     */

    public void addPost (final String title, String station_id, String img) {
        JSONObject param = new JSONObject();
        try {

            String userId = PersonSharePreference.getUserLogInId();
            String nickname = PersonSharePreference.getNickName();
            String userIcon = PersonSharePreference.getUserImgURL();

            // The body carries the image as an array, here holding exactly one entry.
            JSONArray pic_array = new JSONArray();
            pic_array.put(img);

            JSONArray tag_array = new JSONArray();
            JSONObject addObject = new JSONObject();
            addObject.put("tag_name", "足彩数据");
            addObject.put("color", 0);
            tag_array.put(addObject);

            // vate_data
            ObjectMapper mapper = new ObjectMapper();
            List<Object> list = new LinkedList<>();
            String vote_data = mapper.writeValueAsString(list);
            JSONArray vate_data = new JSONArray(vote_data);

            // box_data
            List<Object> itemList = new ArrayList<>();
            String box_data = mapper.writeValueAsString(itemList);
            JSONArray box_data_list = new JSONArray(box_data);


            param.put("user_id", userId);
            param.put("user_name", nickname);
            param.put("user_img", userIcon);
            param.put("img", pic_array);
            param.put("title", title);
            param.put("content", title);
            param.put("posts_tag", tag_array);
            param.put("station_id", station_id);
            param.put("is_vote", 0);
            param.put("vate_data", vate_data);
            param.put("is_box", 0);
            param.put("box_data", box_data_list);

        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(context,
                AppIntefaceUrlConfig.CIRCLE_ADDPOST);

        task.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success (String response) {
                // 发布文章请求成功后，提示用户
                try {
                    // A reply that is not JSON, or that lacks msg_code or msg, falls into the
                    // catch block.
                    JSONObject json = new JSONObject(response);
                    // 发布文章成功
                    if (json.getString("msg_code").equals("9004")) {
                        String msg = json.getString("msg");
                        Tips.showTips(context, msg);

                        dismiss();
                    } else {
                        Tips.showTips(context, "添加失败");
                        dismiss();
                    }
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                    dismiss();
                } finally {
                    // Runs once however the reply was handled, including the parse-error path, so
                    // the caller is always told the dialog has closed.
                    if (handler!=null){
                        handler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void fail (VolleyTaskError volleyTaskError) {

                // A network or server error shows its message, closes the dialog and notifies the
                // handler, just as a completed reply does.
                volleyTaskError.printStackTrace();
                Tips.showTips(context, volleyTaskError.getMessage());

                dismiss();
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }
}
