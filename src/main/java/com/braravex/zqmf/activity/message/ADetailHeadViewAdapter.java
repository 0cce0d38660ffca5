/*
 * Shows vote options as rows, each with a percentage, a bar whose width follows that share, and a
 * support button. setData marks every option tied for the highest vote_val. It also precomputes
 * one rounded share per option in lists_count, nudging the largest share so the shares add up to
 * 1. getView reads lists_count by position, so setData must run before rows are drawn. Tapping
 * support sends an empty message whose what is the row position.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.ADetailVoteBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ADetailHeadViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The full bar length in pixels, taken as the screen width in dp minus 70, times the density.
     * It is computed once when the adapter is built, and a share of 1 fills it.
     */
    private float width = (DeviceUtil.getScreenDpWidth() - 70) * DeviceUtil.getScreenDensity();
    private Context context;
    private ArrayList<ADetailVoteBean> voteList = new ArrayList<>();
    private Handler handler;
    private List<Float> lists_count;

    public ADetailHeadViewAdapter(Context context, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
    }

    /**
     * A null list is ignored and the current data and shares stay as they are.
     */
    public void setData(ArrayList<ADetailVoteBean> voteList) {
        if (voteList == null) {
            return;
        }
        // Clears the old list before swapping references, unless the caller passes back the same list.
        if (this.voteList != voteList) {
            this.voteList.clear();
        }
        this.voteList = voteList;
        //获取比分最大数
        int index = 0;
        // An empty non-null list starts from 0 and leaves nothing to mark.
        float maxVote = voteList.isEmpty() ? 0f : voteList.get(0).getVote_val();
        for (int i = 0; i < this.voteList.size(); i++) {
            ADetailVoteBean bean = this.voteList.get(i);
            if (bean.getVote_val() >= maxVote) {
                maxVote = bean.getVote_val();
                index = i;
            }
        }

        // Every option whose value exactly equals the highest value is flagged big, so ties are
        // all highlighted.
        for (int i = 0; i < this.voteList.size(); i++) {
            if (this.voteList.get(index).getVote_val() == this.voteList.get(i).getVote_val()) {
                this.voteList.get(i).setBig(true);
            } else {
                this.voteList.get(i).setBig(false);

            }
        }

        //计算百分比
        try {
            // Each value is rounded half-up to two decimals through a BigDecimal built from the
            // float, and the rounded values are summed in tempCount.
            lists_count = new ArrayList<>();
            float tempCount = 0;
            for (int i = 0; i < this.voteList.size(); i++) {
                float vote_val = this.voteList.get(i).getVote_val();
                BigDecimal bigDecimal = new BigDecimal(vote_val);
                Float aFloat = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tempCount += aFloat;
                lists_count.add(aFloat);
            }
            // If the rounded shares add to neither exactly 1 nor 0, the gap is added to the first
            // largest share and rounded again. For example, 0.333 three times gives 0.33 each and
            // a sum of 0.99, so the first becomes 0.34.
            if (tempCount != 1.0f && tempCount != 0f) {
                float max = Collections.max(lists_count);
                int max_index = lists_count.indexOf(max);
                Float max_float = max + (1 - tempCount);
                max_float = new BigDecimal(max_float).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                lists_count.set(max_index, max_float);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the index of the highest option and the highest value found.
        Logger.i("-------------->index:" + index + " | temp:" + maxVote);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return voteList.size();
    }

    @Override
    public Object getItem(int i) {
        return voteList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        ADetailVoteBean bean = voteList.get(position);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.msg_attention_detail_headview_item, null);
            holder.lineView = view.findViewById(R.id.line_view);
            holder.countText = (TextView) view.findViewById(R.id.count_text);
            holder.contentText = (TextView) view.findViewById(R.id.content_text);
            holder.supportImg = (ImageView) view.findViewById(R.id.support_img);
            holder.countLayout = (LinearLayout) view.findViewById(R.id.count_layout);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            //百分比
            float count = lists_count.get(position);
            // The bar width is the share times the full width, so 0.34 gives 34% of the bar.
            mathWidth(count, holder.lineView);
            // %.0f of share × 100 turns 0.34 into "34%". The size span covers every character but
            // the trailing "%", at 1.7 times the normal size.
            String count_str = String.format("%.0f", count * 100) + "%";
            holder.countText.setText(setTextSize(count_str, 1.7f, 0, count_str.length() - 1));
            holder.contentText.setText(bean.getVote_opt());
            // Options flagged big in setData get the white text, the focus background and a fixed
            // bar colour. The rest get the plain colours, and both branches set all three so
            // recycled rows are fully reset.
            if (bean.isBig()) {
                holder.countText.setTextColor(context.getResources().getColor(R.color.white));
                holder.countLayout.setBackgroundResource(R.drawable.adetail_bg_focus);
                holder.lineView.setBackgroundColor(StrUtil.strToColor("#FF5050"));
            } else {
                holder.countText.setTextColor(context.getResources().getColor(R.color.greadDark));
                holder.countLayout.setBackgroundResource(R.drawable.adetail_bg_unfocus);
                holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.common_line_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When timeout is 1 only the support button is hidden. The count block and bar visibility
        // are not set in this branch.
        if (bean.getTimeout() == 1) {
            holder.supportImg.setVisibility(View.GONE);
        } else {
            if (bean.getVote_show() == 1) {
                holder.countLayout.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.countLayout.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            }
            // flag 1 shows the supported image and removes the listener, so a recycled row cannot
            // send a vote for this option.
            if (bean.getFlag() == 1) {
                holder.supportImg.setImageResource(R.drawable.adetail_supported);
                holder.supportImg.setOnClickListener(null);
            } else {
                holder.supportImg.setImageResource(R.drawable.adetail_support);
                holder.supportImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (handler != null) {
                            // sendEmptyMessage posts to the Handler's queue rather than running it
                            // at once. Nothing is sent when the adapter was built with a null
                            // Handler.
                            handler.sendEmptyMessage(position);
                        }
                    }
                });
            }
        }
        return view;
    }


    /**
     * 设置不同部分不同字号大小的文字段落
     *
     * @param sizeProportion 为原大小的倍率
     */
    private SpannableString setTextSize(String count_str, float sizeProportion, int start_, int end_) {
        SpannableString ss = new SpannableString(count_str);
        RelativeSizeSpan span = new RelativeSizeSpan(sizeProportion);
        ss.setSpan(span, start_, end_, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 根据最大和比例动态设置宽度
     */
    private void mathWidth(float count, View lineView) {
        ViewGroup.LayoutParams params = lineView.getLayoutParams();
        params.width = (int) (count * width);
        lineView.setLayoutParams(params);
    }

    class ViewHolder {
        TextView countText;
        TextView contentText;
        ImageView supportImg;
        View lineView;
        LinearLayout countLayout;
    }

}
