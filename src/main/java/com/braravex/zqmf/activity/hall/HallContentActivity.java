/*
 * Screen for posting an opinion on one chosen hall item. show packs a HallContentBean into the
 * intent under "data", and onInitParams reads it back into mBean. setupViews inflates the layout,
 * wires the top bar and adds a read-only preview of the item chosen by its viewType. Tapping the
 * top bar's right text copies the typed opinion into mBean.commitContent and passes the same bean
 * on to CIAHallActivity.
 */
package com.braravex.zqmf.activity.hall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.view.HallBoxItemLayout;
import com.braravex.zqmf.activity.hall.view.HallIntelligenceItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTopicItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTrainItemLayout;
import com.braravex.zqmf.views.CommonTopView;

/**
 * 文 件 名：HallContentActivity.java
 * 功能描述：热门大厅-发表内容 - 选择内容填写观点
 */
public class HallContentActivity extends BasicActivity {

    private CommonTopView topview;
    private TextView iv_icon_next;
    private EditText add_content;
    private LinearLayout ll_hall_content;
    /**
     * Can be null when the intent carries no "data" extra; both the submit click and
     * addContentView check for this.
     */
    private HallContentBean mBean;

    /**
     * 打开本界面的统一接口
     *
     * @param activity
     * @param pContentBean
     */
    public static void show(Activity activity, HallContentBean pContentBean) {
        Intent intent = new Intent(activity, HallContentActivity.class);
        Bundle bundle = new Bundle();
        // The key "data" must match the one read in onInitParams.
        bundle.putSerializable("data", pContentBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        mBean = (HallContentBean) bundle.getSerializable("data");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The content view must be set before initview, because every findViewById there depends
        // on it.
        setContentView(R.layout.hall_content);
        initview();
    }

    private void initview() {
        ll_hall_content = (LinearLayout) findViewById(R.id.ll_hall_content);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(getString(R.string.hall_send_content));
        topview.setRightTextViewText(getString(R.string.zamf_commint));
        topview.getRightTextView().setTextSize(14);
        // The listener reads add_content, which is assigned a few lines later; this works because
        // a click cannot happen until initview has returned.
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    // The opinion text is written into the bean itself, so the object sent to
                    // CIAHallActivity carries both the chosen item and the comment.
                    mBean.commitContent = add_content.getText().toString();
                    CIAHallActivity.show(HallContentActivity.this, mBean);
                    closeInput();
                }
            }
        });
        iv_icon_next = (TextView) findViewById(R.id.iv_icon_next);
        add_content = (EditText) findViewById(R.id.add_content);
        // Must run after ll_hall_content is looked up, because the preview is appended to it.
        addContentView();
    }

    /**
     * 添加不同样式的view
     */
    private void addContentView() {
        if (mBean != null) {
            // Only viewType 1, 2, 4 and 5 have a preview; for 3 or any other value the container
            // stays empty.
            switch (mBean.viewType) {
                case 1: //战绩
                    HallTrainItemLayout trainItemLayout = (HallTrainItemLayout) LayoutInflater.from(this).inflate(R.layout.hall_train_item, null);
                    ll_hall_content.addView(trainItemLayout);
                    // The preview is bound with no adapter, zero for both int arguments and false,
                    // unlike the list rows in HallContentAdapter, which pass the adapter, list
                    // type, position and true.
                    trainItemLayout.setHallContentBean(mBean, null, 0,0,false);
                    trainItemLayout.hideLayoutSelector();
                    break;
                case 2://现场
                    HallTopicItemLayout topicItemLayout = (HallTopicItemLayout) LayoutInflater.from(this).inflate(R.layout.hall_topic_item, null);
                    ll_hall_content.addView(topicItemLayout);
                    topicItemLayout.setHallContentBean(mBean, null, 0,0,false);
                    topicItemLayout.hideLayoutSelector();
                    break;
                case 4:// 情报
                    HallIntelligenceItemLayout boxItemLayout = (HallIntelligenceItemLayout) LayoutInflater.from(this).inflate(R.layout.hall_intelligence_item, null);
                    ll_hall_content.addView(boxItemLayout);
                    boxItemLayout.setHallContentBean(mBean, null, 0,0,false);
                    boxItemLayout.hideLayoutSelector();
                    break;
                case 5: //料包
                    HallBoxItemLayout boxItemLayout2 = (HallBoxItemLayout) LayoutInflater.from(this).inflate(R.layout.hall_box_item, null);
                    ll_hall_content.addView(boxItemLayout2);
                    boxItemLayout2.setHallContentBean(mBean, null, 0,0,false);
                    boxItemLayout2.hideLayoutSelector();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview views are removed here when the screen is destroyed.
        if (ll_hall_content != null) {
            ll_hall_content.removeAllViews();
        }
    }
}
