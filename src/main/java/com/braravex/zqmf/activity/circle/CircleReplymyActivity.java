/*
 * Shows one comment, passed in through the launching Intent, and lets the user reply to it or like
 * it. show() packs the comment bean and a type number into extras, and onInitParams reads them
 * back into fields; initview dereferences commentBean without a check, so the bean must be present
 * before the views are bound. When type is 1, the comment is shown as an "@" interaction and sent
 * through replyTask; any other type quotes the comment and sends through addReplyTask. Both send
 * paths leave the screen when msg_code is "9004", and the like path bumps the shown count locally.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.MycommentsBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.net.URLEncoder;

import org.json.JSONObject;

/** 回复界面 **/
public class CircleReplymyActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Upper bound on reply length in characters, checked in onClick: 100 characters are accepted
     * and 101 are rejected.
     */
    private static final int MAX_COUNT = 100;
    private CommonTopView topview;

    private TextView tv_cite;//引用原帖

    private ImageView head_img;

    private TextView tv_name;

    private TextView tv_time;

    private TextView tv_zanmun;

    private TextView tv_content;

    private EditText et_reply;

    private TextView tv_huifu;

    private LinearLayout ll_zan;

    private RelativeLayout rl_null;

    /**
     * The comment being answered; it is set once from the extras and read by every binding and
     * request method.
     */
    private MycommentsBean.CommentsBean commentBean;//回复对象

    /**
     * Picks the display text and the endpoint: 1 goes to replyTask and CIRCLE_addInteraction,
     * anything else goes to addReplyTask and CIRCLE_addComment; getInt yields 0 if the extra is
     * missing.
     */
    private int type;

    /**
     * The keys "commentBean" and "type" must match the ones read in onInitParams; the bean travels
     * through the Bundle as a Serializable.
     */
    public static void show(Activity activity, MycommentsBean.CommentsBean commentBean, int type) {
        Intent intent = new Intent(activity, CircleReplymyActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("commentBean", commentBean);
        b.putInt("type", type);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        commentBean = (MycommentsBean.CommentsBean) bundle.getSerializable("commentBean");
        type = bundle.getInt("type");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_replymy_layout);
        initview();
    }

    private void initview() {
        // top
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("回复");
        topview.getRightTextView().setText("发送");
        topview.getRightTextView().setOnClickListener(this);
        tv_cite = (TextView) findViewById(R.id.tv_cites);
        head_img = (ImageView) findViewById(R.id.head_imgs);
        tv_name = (TextView) findViewById(R.id.tv_names);
        tv_time = (TextView) findViewById(R.id.tv_times);
        tv_zanmun = (TextView) findViewById(R.id.tv_zanmuns);
        tv_content = (TextView) findViewById(R.id.tv_contents);
        et_reply = (EditText) findViewById(R.id.tv_replys);
        tv_huifu = (TextView) findViewById(R.id.tv_huifu);
        ll_zan = (LinearLayout) findViewById(R.id.ll_zans);
        ll_zan.setOnClickListener(this);

        rl_null = (RelativeLayout) findViewById(R.id.rl_null);
        // Every branch sets the "原帖：" prefix, so the label never keeps stale text; the title is
        // appended only when posts is non-null and the title is non-empty.
        if(commentBean.getPosts()!=null) {
            if (!TextUtils.isEmpty(commentBean.getPosts().getTitle())) {
                tv_cite.setText("原帖：" + commentBean.getPosts().getTitle());
            } else {
                tv_cite.setText("原帖：");
            }
        }else {
            tv_cite.setText("原帖：");
        }

        String imgUrl = commentBean.getAvater();
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(this,imgUrl,head_img);


        tv_name.setText(commentBean.getNick_name());
        tv_zanmun.setText(commentBean.getGood_count());
        if(commentBean.getCreate_time()!=null) {
            // create_time holds seconds as a string and is scaled to milliseconds for
            // Tools.CountTime, for example "1500000000" becomes 1500000000000; a non-numeric
            // string makes Long.parseLong throw NumberFormatException.
            tv_time.setText(Tools.CountTime(Long.parseLong(commentBean.getCreate_time()) * 1000));
        }

        // The profile opens only when anonymous is empty or "0"; any other value makes the avatar
        // tap do nothing.
        head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //匿名不能点击进入
                if(TextUtils.isEmpty(commentBean.getAnonymous())||commentBean.getAnonymous().equals("0"))
                    MinemypageActivity.show(CircleReplymyActivity.this,2,commentBean.getUser_id());
            }
        });

        // For type 1 the body is "@<inter nick>,<content>", so getInter() must be non-null, and
        // the header names the commenter as the reply target.
        if (type == 1) {
            tv_content.setText("@" + commentBean.getInter().getNick_name() + "," + commentBean.getContent());//评论
            tv_huifu.setText("回复：@" + commentBean.getNick_name());
            // A comment type of "1" opens the match detail by match id; otherwise the post detail
            // opens using the id from the nested posts object.
            tv_cite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //"1"为比赛，其余为帖子
                    if (commentBean.getType().equals("1")) {
                        IntelligenceDetailActivity2.show(CircleReplymyActivity.this, commentBean.getMatch().getMatch_id());
                    } else {
                        IntelligenceDetailActivity.show(CircleReplymyActivity.this, commentBean.getPosts().getId(),true);
                    }
                }
            });
        } else {
            // For other types the comment is quoted instead, and the citation tap falls back to
            // getStation_post_id() rather than the posts object.
            tv_content.setText("引用：" + commentBean.getNick_name() + "的”" + commentBean.getContent() + "“");
            tv_huifu.setText("回复：");
            tv_cite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentBean.getType().equals("1")) {
                        IntelligenceDetailActivity2.show(CircleReplymyActivity.this, commentBean.getMatch().getMatch_id());
                    } else {
                       IntelligenceDetailActivity.show(CircleReplymyActivity.this,commentBean.getStation_post_id(),true);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: too long (over 100), then empty, then dispatch by type, so an
        // over-limit reply never reaches a request.
        if (v == topview.getRightTextView()) {//发送
            if (et_reply.length() > MAX_COUNT) {
                Tips.showTips("超过" + MAX_COUNT + "字了。");
            } else if (et_reply.length() <= 0) {
                Tips.showTips("请输入内容");
            } else if (type == 1) {
                replyTask();
            } else {
                addReplyTask();
            }
        } else if (v == ll_zan) {
            addSupportTask();
        }

    }

    /**
     * 回复评论 1
     */
    private void addReplyTask() {
        // Every success and fail path below hides this waiting tip again.
        Tips.showWaitingTips(this);
        JSONObject object = new JSONObject();
        try {
            object.put("posts_id", commentBean.getStation_post_id());
            object.put("cid", commentBean.getId());
            // The text is URL-encoded before it goes into the JSON body, so a space, for example,
            // is sent as "+"; the single-argument encode uses the platform default charset.
            object.put("content", URLEncoder.encode(et_reply.getText().toString()));
            object.put("user_id", PersonSharePreference.getUserLogInId());
            // org.json's put with a null value removes the key, so img, img_width and img_height
            // are left out of the body.
            object.put("img", null);
            object.put("img_width", null);
            object.put("img_height", null);
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(CircleReplymyActivity.this, AppIntefaceUrlConfig.CIRCLE_addComment);
        task.initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String arg0) {
                Tips.hiddenWaitingTips(CircleReplymyActivity.this);
                try {
                    JSONObject object = new JSONObject(arg0);
                    // "9004" is the completion code. The send listener is detached so a second tap
                    // cannot resend while the screen closes, and the keyboard is hidden before
                    // returning.
                    if (object.getString("msg_code").equals("9004")) {//完成
                        topview.getRightTextView().setOnClickListener(null);
                        SoftKeyboardUtil.hidenInputMethod(CircleReplymyActivity.this);
                        backToParentActivity();
                    }
                    // The server's msg is shown for every parsed response, whether it succeeded or
                    // not.
                    Tips.showTips(object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                Tips.hiddenWaitingTips(CircleReplymyActivity.this);
                Tips.showTips(CircleReplymyActivity.this, arg0.getMessage());
            }
        });
    }

    /**
     * 回复评论 2
     */
    private void replyTask() {
        Tips.showWaitingTips(this);
        //post请求需要json
        final JSONObject json1 = new JSONObject();
        try {
            //客户端公共参数
            json1.put("user_id", PersonSharePreference.getUserLogInId());
            // If commentBean is null, only user_id is sent.
            if (commentBean != null) {
                json1.put("posts_id", commentBean.getStation_post_id());
                json1.put("comment_id", commentBean.getId());
                // Besides the comment id, this endpoint also receives the commenter's user id as
                // comment_user_id.
                json1.put("comment_user_id", commentBean.getUser_id());
                json1.put("content", URLEncoder.encode(et_reply.getText().toString()));
                json1.put("img", null);
                json1.put("img_width", null);
                json1.put("img_height", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike addReplyTask, a parse failure here shows a fixed "数据错误" tip, and a network
        // failure shows a fixed message instead of the error text.
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addInteraction);
        task.initPOST(json1, true, new DataTaskListener() {
            @Override
            public void success(String arg0) {
                Tips.hiddenWaitingTips(CircleReplymyActivity.this);
                try {
                    JSONObject object = new JSONObject(arg0);
                    if (object.getString("msg_code").equals("9004")) {//完成
                        topview.getRightTextView().setOnClickListener(null);
                        SoftKeyboardUtil.hidenInputMethod(CircleReplymyActivity.this);
                        backToParentActivity();
                    }
                    Tips.showTips(object.getString("msg"));
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                Tips.showTips("数据请求错误");
                Tips.hiddenWaitingTips(CircleReplymyActivity.this);
            }
        });
    }

    /**
     * 添加点赞
     */
    private void addSupportTask() {
        Tips.showWaitingTips(this);
        //客户端公共参数
        JSONObject json1 = new JSONObject();
        try {
            // The like is attributed to the logged-in user, and the comment and its author are
            // identified by id.
            json1.put("good_user_id", PersonSharePreference.getUserLogInId());
            json1.put("comment_id", commentBean.getId());
            json1.put("comment_user_id", commentBean.getUser_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(CircleReplymyActivity.this, AppIntefaceUrlConfig.CIRCLE_addCommendation);
        task.initPOST(json1, true, new DataTaskListener() {
            @Override
            public void success(String s) {
                Tips.hiddenWaitingTips(CircleReplymyActivity.this);
                try {
                    JSONObject json = new JSONObject(s);
                    // The new count comes from the bean, not the label, so good_count "5" shows
                    // "6" after any parseable response, whatever its msg_code; the int sum is
                    // formed before the "" concatenation.
                    tv_zanmun.setText(StrUtil.toInt(commentBean.getGood_count()) + 1 + "");
                    Tips.showTips(CircleReplymyActivity.this, json.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                Tips.hiddenWaitingTips(CircleReplymyActivity.this);
                Tips.showTips(CircleReplymyActivity.this, arg0.getMessage());
            }
        });
    }
}
