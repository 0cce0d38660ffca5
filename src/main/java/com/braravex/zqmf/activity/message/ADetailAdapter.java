/*
 * Turns a list of comment entries into rows for a list view. Each row shows the author's name, a
 * relative time, a like count and an avatar that opens the author's page when tapped, plus an
 * optional image and an optional quoted comment. When the super-user flag is set, each row also
 * shows three action areas. A click on one sends the row position as msg.what to the Handler, with
 * arg1 set to 0, 1 or 2. setIsSuperUser only stores the flag, so visible rows change only after
 * the next setData or notifyDataSetChanged.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

/**
 * 详情的适配器
 */
public class ADetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<ADetailListBean> list = new ArrayList<>();
    private Handler handler;
    private Context context;
    //是否有超级权限
    private boolean isSuperUser = false;

    public ADetailAdapter(Context context, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.context = context;
    }

    /**
     * A non-empty list is kept by reference, not copied, so later changes the caller makes show up
     * on the next refresh. An empty list instead clears whatever list is held now, which may be
     * one an earlier call passed in. Either way the view is refreshed.
     */
    public void setData(ArrayList<ADetailListBean> list) {
        if (list.size() > 0) {
            this.list = list;
        } else {
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    public void setIsSuperUser(boolean isSuperUser) {
        this.isSuperUser = isSuperUser;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // The bean is read before the view is recycled or inflated, so an out-of-range position
        // throws before any view work.
        final ADetailListBean bean = list.get(position);
        // Rows are inflated with no parent, and each child view is looked up once. The lookups are
        // cached in a ViewHolder stored as the view's tag, so recycled rows skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.msg_attention_detail_item_old, null);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.citeName = (TextView) view.findViewById(R.id.cite_name);
            holder.timeText = (TextView) view.findViewById(R.id.time);
            holder.citeText = (TextView) view.findViewById(R.id.cite);
            holder.supportText = (TextView) view.findViewById(R.id.praise_count);
            holder.contentText = (TextView) view.findViewById(R.id.content);
            holder.headImg = (ImageView) view.findViewById(R.id.head_img);
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.headIcon = (ImageView) view.findViewById(R.id.head_icon);
            holder.praiseLayout = (LinearLayout) view.findViewById(R.id.praise_layout);
            holder.deleteLayout = (LinearLayout) view.findViewById(R.id.delete_layout);
            holder.blackLayout = (LinearLayout) view.findViewById(R.id.black_layout);
            holder.originalLayout = (LinearLayout) view.findViewById(R.id.original_layout);
            holder.tv_pl_praise = (TextView) view.findViewById(R.id.tv_pl_praise);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ImageView iv_image = holder.image;

        //是否有主贴
        StringBuffer contentBuffer = new StringBuffer();
        int start_ = 0;
        int end_ = 0;
        // When the entry replies to someone with a non-empty nick name, the text starts with "@"
        // plus that name, and start_ and end_ bound that prefix for colouring. Otherwise both stay
        // 0, which gives an empty span that colours nothing.
        ADetailListBean.CommentBean comment_bean = bean.getComment_interaction();
        if (comment_bean != null) {
            if (!TextUtils.isEmpty(comment_bean.getNick_name())) {
                contentBuffer.append("@" + comment_bean.getNick_name());
                start_ = 0;
                end_ = contentBuffer.length();
            } else {
                contentBuffer.append("");
            }
        }
        //是否有主贴图片
        if (!TextUtils.isEmpty(bean.getImg())) {
            // The ImageView is sized from the bean's width and height before Glide loads the image
            // into it, with team_error_icon shown if the load fails.
            holder.image.setVisibility(View.VISIBLE);
            mathImageWH(holder.image, StrUtil.toInt(bean.getImg_width()), StrUtil.toInt(bean.getImg_height()));
            GlideImageUtil.getInstance().glideLoadImage(context, bean.getImg(), iv_image, R.drawable.team_error_icon);
        } else {
            holder.image.setVisibility(View.GONE);
        }


        // The content always follows a space. For example, nick "Ann" and content "hi" give "@Ann
        // hi" with the span over 0..4, and no nick gives " hi".
        contentBuffer.append(" " + bean.getContent());

        holder.contentText.setText(setTextColor(contentBuffer.toString(), start_, end_));
        holder.nameText.setText(bean.getNick_name());

        // create_time is treated as seconds and scaled to milliseconds. Long.parseLong throws if
        // the string is null or not a number.
        holder.timeText.setText(Tools.CountTime(Long.parseLong(bean.getCreate_time()) * 1000));
        holder.supportText.setText(bean.getGood_count());

        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context, bean.getAvater(), holder.headImg);
        holder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts context to Activity, so the adapter must be built with an Activity for
                // this click to work.
                MinemypageActivity.show((Activity) context, 2, bean.getUser_id() + "");
            }
        });

        //引用的评论
        if (bean.getCite().getContent().equals("")) {
            // The quote block is hidden when the cited content is empty. getCite() and its content
            // must not be null here, or the equals call throws.
            holder.originalLayout.setVisibility(View.GONE);
        } else {
            holder.originalLayout.setVisibility(View.VISIBLE);
            ADetailListBean.CiteBean citeBean = bean.getCite();
            holder.citeName.setText(citeBean.getNick_name() + "：");
            holder.citeText.setText(citeBean.getContent());
        }
        if (bean.getOpen_market().equals("1")) {
            // The head icon shows only when open_market equals "1". A null open_market throws on
            // the equals call.
            holder.headIcon.setVisibility(View.VISIBLE);
        } else {
            holder.headIcon.setVisibility(View.GONE);
        }
        //超级用户操作
        if (isSuperUser) {
            // The label switches to "已顶" when stop is non-empty and not "0", so both null and "0"
            // read as not done.
            String s = "顶";
            if (!TextUtils.isEmpty(bean.getStop()) && !bean.getStop().equals("0")) {
                s = "已顶";
            }
            holder.tv_pl_praise.setText(s);
            holder.praiseLayout.setVisibility(View.VISIBLE);
            // dispatchMessage runs the Handler at once on the clicking thread, not through its
            // queue. The position is captured from this getView call.
            holder.praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = new Message();
                    msg.what = position;
                    msg.arg1 = 0;
                    handler.dispatchMessage(msg);

                }
            });

            holder.deleteLayout.setVisibility(View.VISIBLE);
            // Same pattern as the praise area, with arg1 = 1.
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = new Message();
                    msg.what = position;
                    msg.arg1 = 1;
                    handler.dispatchMessage(msg);
                }
            });

            holder.blackLayout.setVisibility(View.VISIBLE);
            // Same pattern again, with arg1 = 2.
            holder.blackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = new Message();
                    msg.what = position;
                    msg.arg1 = 2;
                    handler.dispatchMessage(msg);
                }
            });
        } else {
            holder.deleteLayout.setVisibility(View.GONE);
            holder.praiseLayout.setVisibility(View.GONE);
            holder.blackLayout.setVisibility(View.GONE);

            // Rows are recycled, so a view last bound while the flag was on would keep its old
            // listeners and positions unless they are removed here.
            holder.deleteLayout.setOnClickListener(null);
            holder.praiseLayout.setOnClickListener(null);
            holder.blackLayout.setOnClickListener(null);
        }

        return view;
    }

    /**
     * Applies one fixed foreground colour to [start_, end_) with exclusive bounds. When both are 0
     * the string is returned with no visible colouring.
     */
    private SpannableString setTextColor(String str, int start_, int end_) {
        SpannableString ss = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(StrUtil.strToColor("#D08687"));
        ss.setSpan(span, start_, end_, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    class ViewHolder {
        TextView nameText;
        TextView timeText;
        TextView citeName;
        TextView citeText;
        TextView supportText;
        TextView contentText;
        TextView tv_pl_praise;
        ImageView headImg;
        ImageView image;
        ImageView headIcon;
        LinearLayout praiseLayout;
        LinearLayout deleteLayout;
        LinearLayout blackLayout;
        LinearLayout originalLayout;
    }

    /**
     * 设置图片宽高
     */
    private void mathImageWH(ImageView image, int imgWidth, int imgHeight) {
        // The width budget is the screen width in pixels minus 30. An image that fits keeps its
        // own size. A wider one is scaled down to the budget with its aspect ratio kept. For
        // example, a 1080 screen gives 1050, and a 2100x1000 image gets a = 0.5 and becomes
        // 1050x500.
        float width = DeviceUtil.getScreenPixelsWidth() - 30;
        ViewGroup.LayoutParams params = image.getLayoutParams();
        if (width >= imgWidth) {
            params.width = imgWidth;
            params.height = imgHeight;
        } else {
            params.width = (int) width;
            float a = width / imgWidth;
            params.height = (int) (imgHeight * a);
        }
        image.setLayoutParams(params);
    }
}
