/*
 * ListView adapter that shows a list of HallContentBean items using five row layouts.
 * getItemViewType maps each bean's viewType (1 to 5) to an ITEM_TYPE ordinal. getView inflates the
 * matching layout on first use and stores either the layout itself or an Item3ViewHolder in the
 * view tag. Recycled rows recover that object from the tag. Every type except the entertainment
 * row then receives the bean, this adapter, the list-wide type and the position. setDataList swaps
 * the whole list and triggers a redraw.
 */
package com.braravex.zqmf.activity.hall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.view.HallBoxItemLayout;
import com.braravex.zqmf.activity.hall.view.HallIntelligenceItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTopicItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTrainItemLayout;

import java.util.ArrayList;
import java.util.List;

public class HallContentAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument, so a null list passed there makes
     * getCount throw.
     */
    private List<HallContentBean> hallBeans = new ArrayList<>();
    /**
     * A list-wide category given at construction; each row receives it through setHallContentBean,
     * and it is separate from a bean's own viewType.
     */
    private int type;

    public HallContentAdapter(Context pContext, int pType, List<HallContentBean> pHallBeans) {
        this.context = pContext;
        this.type = pType;
        this.hallBeans = pHallBeans;
    }

    /**
     * 刷新数据
     */
    public void setDataList(List<HallContentBean> pHallBeans) {
        // The list is replaced by reference, not copied, so later changes by the caller also
        // change what the adapter shows.
        this.hallBeans = pHallBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hallBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return hallBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow an item if the list is reordered.
        return position;
    }


    @Override
    public int getViewTypeCount() {
        // Returns 5, covering ordinals 0 to 4, the only values getItemViewType can return;
        // BaseAdapter requires every view type to be below this count.
        return ITEM_TYPE.values().length;
    }

    public enum ITEM_TYPE {
        ITEM_TYPE1, ITEM_TYPE2, ITEM_TYPE3, ITEM_TYPE4, ITEM_TYPE5
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HallTrainItemLayout trainItemLayout = null; //战绩
        HallTopicItemLayout topicItemLayout = null; //现场
        HallIntelligenceItemLayout boxItemLayout = null; //情报
        HallBoxItemLayout boxItemLayout2 = null; //料包
        Item3ViewHolder item3ViewHolder;//娱乐活动
        // This local type is a view-type ordinal and hides the field this.type, which is the
        // list-wide category passed to the rows below.
        int type = getItemViewType(position);
        if (convertView == null) {
            if (type == ITEM_TYPE.ITEM_TYPE1.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_train_item, parent, false);
                trainItemLayout = (HallTrainItemLayout) convertView;
                // The train, topic, intelligence and box layouts are their own tag, so on reuse
                // getTag returns the same object as convertView.
                convertView.setTag(trainItemLayout);
            } else if (type == ITEM_TYPE.ITEM_TYPE2.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_topic_item, parent, false);
                topicItemLayout = (HallTopicItemLayout) convertView;
                convertView.setTag(topicItemLayout);
            } else if (type == ITEM_TYPE.ITEM_TYPE3.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_entertainment_item, parent, false);
                // Only the entertainment row uses a separate holder, so its child views are looked
                // up once per inflated row.
                item3ViewHolder = new Item3ViewHolder(convertView);
                convertView.setTag(item3ViewHolder);
            } else if (type == ITEM_TYPE.ITEM_TYPE4.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_intelligence_item, parent, false);
                boxItemLayout = (HallIntelligenceItemLayout) convertView;
                convertView.setTag(boxItemLayout);
            } else if (type == ITEM_TYPE.ITEM_TYPE5.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_box_item, parent, false);
                boxItemLayout2 = (HallBoxItemLayout) convertView;
                convertView.setTag(boxItemLayout2);
            }
        } else {
            if (type == ITEM_TYPE.ITEM_TYPE1.ordinal()) {
                trainItemLayout = (HallTrainItemLayout) convertView.getTag();
            } else if (type == ITEM_TYPE.ITEM_TYPE2.ordinal()) {
                topicItemLayout = (HallTopicItemLayout) convertView.getTag();
            } else if (type == ITEM_TYPE.ITEM_TYPE3.ordinal()) {
                item3ViewHolder = (Item3ViewHolder) convertView.getTag();
            } else if (type == ITEM_TYPE.ITEM_TYPE4.ordinal()) {
                boxItemLayout = (HallIntelligenceItemLayout) convertView.getTag();
            } else if (type == ITEM_TYPE.ITEM_TYPE5.ordinal()) {
                boxItemLayout2 = (HallBoxItemLayout) convertView.getTag();
            }
        }
        HallContentBean mContentBean = hallBeans.get(position);
        // The null checks keep binding from running when no branch above set the layout variable.
        if (type == ITEM_TYPE.ITEM_TYPE1.ordinal() && trainItemLayout != null) {
            trainItemLayout.setHallContentBean(mContentBean, this, this.type, position,true);
        } else if (type == ITEM_TYPE.ITEM_TYPE2.ordinal() && topicItemLayout != null) {
            topicItemLayout.setHallContentBean(mContentBean, this, this.type, position,true);
        } else if (type == ITEM_TYPE.ITEM_TYPE3.ordinal()) {
            // 娱乐活动不绑定数据
        } else if (type == ITEM_TYPE.ITEM_TYPE4.ordinal() && boxItemLayout != null) {
            boxItemLayout.setHallContentBean(mContentBean, this, this.type, position,true);
        } else if (type == ITEM_TYPE.ITEM_TYPE5.ordinal() && boxItemLayout2 != null) {
            boxItemLayout2.setHallContentBean(mContentBean, this, this.type, position,true);
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Guards only a null list; an out-of-range position still throws from get.
        if (hallBeans != null) {
            HallContentBean mContentBean = hallBeans.get(position);
            // Example: a bean with viewType 4 returns ITEM_TYPE4.ordinal(), which is 3, and
            // getView then inflates hall_intelligence_item.
            switch (mContentBean.viewType) {
                case 1:
                    return ITEM_TYPE.ITEM_TYPE1.ordinal();
                case 2:
                    return ITEM_TYPE.ITEM_TYPE2.ordinal();
                case 3:
                    return ITEM_TYPE.ITEM_TYPE3.ordinal();
                case 4:
                    return ITEM_TYPE.ITEM_TYPE4.ordinal();
                case 5:
                    return ITEM_TYPE.ITEM_TYPE5.ordinal();
            }
        }
        // Any viewType outside 1 to 5 falls back to ordinal 0, so the item is drawn as a train
        // row.
        return 0;
    }

    /**
     * 娱乐活动
     */
    class Item3ViewHolder {
        ImageView iv_left_icon;//发表者的头像
        TextView tv_left_content11;//内容
        TextView tv_left_time11;//时间
        ImageView img_hall_selector;

        /**
         * Looks up the four child views once, when the row is first inflated.
         */
        public Item3ViewHolder(View itemView) {
            iv_left_icon = (ImageView) itemView.findViewById(R.id.iv_left_icon);
            tv_left_content11 = (TextView) itemView.findViewById(R.id.tv_left_content_11);
            tv_left_time11 = (TextView) itemView.findViewById(R.id.tv_left_time_11);
            img_hall_selector = (ImageView) itemView.findViewById(R.id.img_hall_selector);
        }
    }
}
