/*
 * Binds a list of comment beans to recycled rows for an AdapterView showing comments on a match. A
 * caller hands in data with setData. getView then inflates or reuses a row, caches its child views
 * in a ViewHolder, and fills text, avatar, optional picture, quoted comment and badges from the
 * bean at that position. The reply target's nickname is prefixed as "@name" and colored by
 * setTextColor, and the picture is sized by mathImageWH before loading. Taps on the row's menu
 * icon go to the Handler given to the constructor, after a login step when the user is logged out.
 */
package com.braravex.zqmf.activity;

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
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class ScoreDetailCommentsAdapter extends BaseAdapter{
    /**
     * Backing list; it starts empty so getCount returns 0 before setData is called, and setData
     * may replace it with the caller's own list object.
     */
    private ArrayList<ADetailListBean> list = new ArrayList<ADetailListBean>();
    private LayoutInflater inflater;
    private Handler handler;
    private Context context;
    private boolean isSuperUser = false; //判断是不是超级用户，true-超级用户 false 普通用户

    /**
     * The Context is used to inflate rows and is also cast to Activity when a tap opens another
     * screen, so it must be an Activity or those taps throw ClassCastException.
     */
    public ScoreDetailCommentsAdapter(Context ctx,Handler hl){
        inflater = LayoutInflater.from(ctx);
        handler = hl;
        context = ctx;
    }
    /**
     * A non-empty argument becomes the adapter's list by reference, so later changes the caller
     * makes to it show up at the next refresh. An empty one clears the current list instead, which
     * also empties a list the caller handed in earlier. Either way the view is told to redraw.
     */
    public void setData(ArrayList<ADetailListBean> exprsDatas){
        if(exprsDatas.size()>0){
            list = exprsDatas;
        }else{
            list.clear();
        }
        notifyDataSetChanged();
    }
    public void setIsSuperUser(boolean is){
        this.isSuperUser = is;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with a comment when the data
        // changes.
        return position;
    }
    /**
     * Holds a row's child views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder{
        LinearLayout blackLayout;
        LinearLayout deleteLayout;
        LinearLayout praiseLayout;
        LinearLayout originalLayout;
        TextView nameText;
        TextView timeText;
        TextView citeText;
        TextView supportText;
        TextView contentText;
        TextView citeName;
        TextView tv_pl_praise;
        ImageView headImg;
        ImageView image;
        ImageView headIcon;
        ImageView iv_floor_hot;
        ImageView iv_user_menu;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        final ADetailListBean bean = list.get(position);
        // A null convertView means no row is free for reuse; otherwise the holder stored as its
        // tag is reused. Because rows are recycled, each branch below sets visibility both ways,
        // so state from the previous bean does not carry over.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.msg_attention_detail_item_old, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.citeName = (TextView) convertView.findViewById(R.id.cite_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.citeText = (TextView) convertView.findViewById(R.id.cite);
            holder.supportText = (TextView) convertView.findViewById(R.id.praise_count);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            holder.headImg = (ImageView) convertView.findViewById(R.id.head_img);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.headIcon = (ImageView) convertView.findViewById(R.id.head_icon);
            holder.praiseLayout = (LinearLayout) convertView.findViewById(R.id.praise_layout);
            holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.delete_layout);
            holder.blackLayout = (LinearLayout) convertView.findViewById(R.id.black_layout);
            holder.originalLayout = (LinearLayout) convertView.findViewById(R.id.original_layout);
            holder.tv_pl_praise =  (TextView) convertView.findViewById(R.id.tv_pl_praise);
            holder.iv_user_menu = (ImageView) convertView.findViewById(R.id.iv_user_menu);
            holder.iv_floor_hot = (ImageView) convertView.findViewById(R.id.iv_floor_hot);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The text is an optional "@nickname", then a space and the content. mStart stays 0 and
        // mEnd marks the end of the nickname, so only that part is colored. Example: nickname
        // "Tom" and content "hi" give "@Tom hi" with mEnd 4, coloring characters 0 to 4. Without a
        // nickname mEnd stays 0 and the span covers nothing.
        StringBuffer contentBuffer  = new StringBuffer();
        int mStart = 0;
        int mEnd  = 0;
        ImageView image = holder.image;

        ADetailListBean.CommentBean comment_interaction   =  bean.getComment_interaction();
        if(comment_interaction!=null){
            if(!TextUtils.isEmpty(comment_interaction.getNick_name())){
                contentBuffer.append("@"+comment_interaction.getNick_name());
                mEnd = contentBuffer.length();
            }else{
                contentBuffer.append("");
            }
        }

        //回复的回复 评论图片
        if(!TextUtils.isEmpty(bean.getImg())){
            holder.image.setVisibility(View.VISIBLE);
            // The string width and height are converted to ints and the view's layout size is set
            // from them before the loader is asked for the picture, with team_error_icon passed to
            // it.
            mathImageWH(holder.image,StrUtil.toInt(bean.getImg_width()),StrUtil.toInt(bean.getImg_height()));
            GlideImageUtil.getInstance().glideLoadImage(context, bean.getImg(),image,R.drawable.team_error_icon);
        }else{
            holder.image.setVisibility(View.GONE);
        }

        contentBuffer.append(" "+bean.getContent());
        holder.contentText.setText(setTextColor(contentBuffer.toString(),mStart,mEnd));
        holder.nameText.setText(bean.getNick_name());
        // create_time is parsed as seconds and multiplied by 1000 into milliseconds before
        // formatting; a non-numeric value throws NumberFormatException here.
        holder.timeText.setText(Tools.CountTime(Long.parseLong(bean.getCreate_time())*1000));
        holder.supportText.setText(bean.getGood_count());

        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context,bean.getAvater(),holder.headImg);//加载头像

        holder.headImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //点用户头像跳转我的主页
                MinemypageActivity.show((Activity)context,2, bean.getUser_id()+"");
            }
        });


        //无引用的情况
        if(bean.getCite().getContent().equals("")){
            holder.originalLayout.setVisibility(View.GONE);
        }else{
            holder.originalLayout.setVisibility(View.VISIBLE);
            ADetailListBean.CiteBean cite = bean.getCite();

            holder.citeName.setText(cite.getNick_name()+"：");
            holder.citeText.setText(cite.getContent());
        }

        //精彩评论人物头像灯判断
        if(bean.getOpen_market().equals("1")){
            holder.headIcon.setVisibility(View.VISIBLE);
        }else{
            holder.headIcon.setVisibility(View.GONE);
        }

        //热帖标志判断
        if(bean.getStop().equals("1")){
            holder.iv_floor_hot.setVisibility(View.VISIBLE);
        }else{
            holder.iv_floor_hot.setVisibility(View.GONE);
        }

        // position and v are captured when the row is bound, and the listener is replaced on each
        // bind, so a recycled row reports the bean it currently shows.
        holder.iv_user_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // When logged out, the message is sent only after LoginActivity reports success,
                // and a failed login sends nothing. Both paths build the same message: what is the
                // row position, arg1 is 99 and obj is the tapped view. dispatchMessage handles it
                // at once on the calling thread rather than queuing it.
                if(!PersonSharePreference.isLogInState(context)) {
                    LoginActivity.show((Activity)context, new LoginActivity.LoginCallback(){
                        @Override
                        public void success() {
                            Message msg = new Message();
                            msg.what = position;
                            msg.arg1 = 99;
                        msg.obj = v;
                            handler.dispatchMessage(msg);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    Message msg = new Message();
                    msg.what = position;
                    msg.arg1 = 99;
                    msg.obj = v;
                    handler.dispatchMessage(msg);
                }
            }
        });


        return convertView;
    }

    /*****
     * 填充@数据 改变TextView 字体颜色
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    private SpannableString setTextColor(String text, int start, int end) {
        // Wraps the text and colors the range from start up to end with #D08687; an equal start
        // and end colors nothing.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(StrUtil.strToColor("#D08687")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 计算评论图片控件预览宽高
     */
    private  void mathImageWH(ImageView imageView,int w ,int h){
        // The available width is the screen width in pixels minus 30. An image that fits keeps its
        // own size; a wider one is scaled down to that width, and its height is scaled by the same
        // factor. Example: a 1080-pixel screen gives 1050, so an image 2100 by 1000 gets factor
        // 0.5 and becomes 1050 by 500.
        float screenWidth = DeviceUtil.getScreenPixelsWidth() - 30;
        ViewGroup.LayoutParams para;
        para = imageView.getLayoutParams();
        if(screenWidth>=w){
            para.width = w;
            para.height = h;
        }else{
            float f = screenWidth/w;
            para.height = (int) (h * f);// 等比例缩放
            para.width = (int) screenWidth;// 等比例缩放

        }
        // Setting the params back is what makes the view request a layout with the changed size.
        imageView.setLayoutParams(para);
    }
}
