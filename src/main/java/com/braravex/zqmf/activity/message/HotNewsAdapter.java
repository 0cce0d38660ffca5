/*
 * Binds each headline group to one row that has two forms, chosen by head_type. Type "1" shows a
 * large picture entry beside two side tiles, and each side tile is either an image or a colored
 * text tile. Any other type shows three colored tiles in a row. The constructor computes one
 * square tile size from the screen width, and getView inflates a row only when no recycled view
 * exists, keeping its views in MyHolder. Color codes "1" to "7" on each item pick the text colors
 * and backgrounds through the lookup helpers, and every tapped tile opens a page through
 * ClutterFunction.pageShow with that item's link fields.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.AHeaderBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

public class HotNewsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<AHeaderBean> list = new ArrayList<>();
    /**
     * Side of a square tile in pixels, computed once in the constructor and applied by setParams.
     */
    private int height = 0;

    public HotNewsAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        // This is the screen width minus two 8dp gaps, split three ways. For example, at 1080 px
        // wide with 8dp equal to 24 px, the side is (1080 - 48) / 3 = 344.
        height = (DeviceUtil.getScreenPixelsWidth() - 2 * DeviceUtil.dip2px(8)) / 3;
        Logger.i("info", "=====HotNewsAdapter==" + height);
    }

    public void setData(ArrayList<AHeaderBean> list){
        // Keeps the caller's list reference rather than a copy, so the list must not be null or
        // getCount will throw.
        this.list = list;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each group needs at least three items, because both forms read items 0, 1 and 2 by
        // index.
        final AHeaderBean bean = list.get(position);
        final MyHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MyHolder();
            // With a null parent, the layout_* attributes on the inflated root are not applied;
            // each child's own params still are.
            convertView = inflater.inflate(R.layout.hot_news_item, null);
            viewHolder.countText1 = (TextView) convertView.findViewById(R.id.count_text1);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.title_text);
            viewHolder.markText = (TextView) convertView.findViewById(R.id.mark_text);
            viewHolder.image1 = (ImageView) convertView.findViewById(R.id.image1);
            viewHolder.professionText1 = (TextView) convertView.findViewById(R.id.profession_text1);
            viewHolder.introduceText1 = (TextView) convertView.findViewById(R.id.introduce_text1);
            viewHolder.layout1 = (RelativeLayout) convertView.findViewById(R.id.layout1);
            viewHolder.layout2 = (RelativeLayout) convertView.findViewById(R.id.layout2);

            viewHolder.image2 = (ImageView) convertView.findViewById(R.id.image2);
            viewHolder.text2 = (TextView) convertView.findViewById(R.id.text2);

            viewHolder.layout2Left = (RelativeLayout) convertView.findViewById(R.id.left_layout);
            viewHolder.layout2Title1 = (TextView) convertView.findViewById(R.id.layout2_title1);
            viewHolder.layout2Count1 = (TextView) convertView.findViewById(R.id.layout2_count1);
            viewHolder.layout2Mark1 = (TextView) convertView.findViewById(R.id.layout2_mark1);

            viewHolder.layout2Middle = (RelativeLayout) convertView.findViewById(R.id.middle_layout);
            viewHolder.layout2Title2 = (TextView) convertView.findViewById(R.id.layout2_title2);
            viewHolder.layout2Count2 = (TextView) convertView.findViewById(R.id.layout2_count2);
            viewHolder.layout2Mark2 = (TextView) convertView.findViewById(R.id.layout2_mark2);

            viewHolder.layout2Right = (RelativeLayout) convertView.findViewById(R.id.right_layout);
            viewHolder.layout2Title3 = (TextView) convertView.findViewById(R.id.layout2_title3);
            viewHolder.layout2Count3 = (TextView) convertView.findViewById(R.id.layout2_count3);
            viewHolder.layout2Mark3 = (TextView) convertView.findViewById(R.id.layout2_mark3);

            viewHolder.rv_small_layout1= (RelativeLayout) convertView.findViewById(R.id.rv_small_layout1);
            viewHolder.bigLayout = (LinearLayout) convertView.findViewById(R.id.big_layout);
            viewHolder.bigLayout1 = (RelativeLayout) convertView.findViewById(R.id.right_layout1);
            viewHolder.bigLayout2 = (RelativeLayout) convertView.findViewById(R.id.right_layout2);

            viewHolder.dxxLayout2 = (RelativeLayout) convertView.findViewById(R.id.right_layout3);
            viewHolder.dxxImage3 = (ImageView) convertView.findViewById(R.id.image3);
            viewHolder.dxxText3 = (TextView) convertView.findViewById(R.id.text3);

            viewHolder.dxxX1Layout = (RelativeLayout) convertView.findViewById(R.id.dxx_x1_layout);
            viewHolder.dxxX1ProfessionText = (TextView) convertView.findViewById(R.id.dxx_x1_profession_text);
            viewHolder.dxxX1IntroduceText = (TextView) convertView.findViewById(R.id.dxx_x1_introduce_text);
            viewHolder.dxxX1CountText = (TextView) convertView.findViewById(R.id.dxx_x1_count_text);

            viewHolder.dxxX2Layout = (RelativeLayout) convertView.findViewById(R.id.dxx_x2_layout);

            // Makes these tiles squares of side height.
            setParams(viewHolder.rv_small_layout1);
            setParams(viewHolder.bigLayout2);
            setParams(viewHolder.layout2Left);
            setParams(viewHolder.layout2Middle);
            setParams(viewHolder.layout2Right);

            // The cast requires image1's parent to be a LinearLayout. The large image is 4/3 as
            // tall as a tile; at a tile size of 344 that is 344 * 4 / 3 = 458.
            LinearLayout.LayoutParams imageparams = (LinearLayout.LayoutParams) viewHolder.image1.getLayoutParams();
            imageparams.height = height * 4 / 3;
            viewHolder.image1.setLayoutParams(imageparams);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyHolder) convertView.getTag();
        }

        // Only the exact string "1" selects the large form. Every other value, including unknown
        // codes, falls to the three-tile form, and a null head_type throws.
        if(bean.getHead_type().equals("1")){
            viewHolder.layout1.setVisibility(View.VISIBLE);
            viewHolder.layout2.setVisibility(View.GONE);
            // Item 0 fills the large picture entry, and tapping anywhere in bigLayout opens its
            // link.
            final AHeaderBean.AHeaderItemBean item0 = bean.getItems().get(0);
            viewHolder.titleText.setText(item0.getItem_title());
            viewHolder.markText.setText(item0.getItem_remark());
            GlideImageUtil.getInstance().glideLoadImage(context, item0.getImg_url(), viewHolder.image1);
            viewHolder.bigLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context, item0.getLink_type(), item0.getLink_id(),item0.getLink_id2());
                }
            });

            final AHeaderBean.AHeaderItemBean item1 = bean.getItems().get(1);
            // An is_image of "1" swaps the colored text tile for a picture tile in the item 1
            // slot. Each variant sets only its own click listener.
            if(item1.getIs_image().equals("1")){
                viewHolder.bigLayout1.setVisibility(View.GONE);
                viewHolder.dxxLayout2.setVisibility(View.VISIBLE);
                viewHolder.dxxText3.setText(item1.getItem_title());
                GlideImageUtil.getInstance().glideLoadImage(context, item1.getImg_url(), viewHolder.dxxImage3);

                viewHolder.dxxLayout2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ClutterFunction.pageShow((Activity)context, item1.getLink_type(), item1.getLink_id(),item1.getLink_id2());
                    }
                });
            } else{
                String item1color = item1.getItem_color();
                viewHolder.bigLayout1.setVisibility(View.VISIBLE);
                viewHolder.dxxLayout2.setVisibility(View.GONE);
                // The remark is shown through setTextSize, so a value ending in "%" has its number
                // drawn larger.
                viewHolder.countText1.setText(setTextSize(item1.getItem_remark()));
                viewHolder.countText1.setTextColor(StrUtil.strToColor(getCountColor(item1color)));
                viewHolder.professionText1.setText(item1.getItem_title_short());
                viewHolder.introduceText1.setText(item1.getItem_title());
                viewHolder.introduceText1.setTextColor(StrUtil.strToColor(getTextColor(item1color)));
                // If the color code is not 1 to 7, getBgImg returns 0 and this background call
                // clears the background.
                viewHolder.bigLayout1.setBackgroundResource(getBgImg(item1color));

                viewHolder.bigLayout1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ClutterFunction.pageShow((Activity)context, item1.getLink_type(), item1.getLink_id(),item1.getLink_id2());
                    }
                });
            }

            final AHeaderBean.AHeaderItemBean item2 = bean.getItems().get(2);
            // Item 2 toggles between the text variant and the picture variant. Only the text
            // variant sets a background, and one click listener on bigLayout2 is set for both
            // variants.
            if(item2.getIs_image().equals("1")){
                viewHolder.dxxX1Layout.setVisibility(View.GONE);
                viewHolder.dxxX2Layout.setVisibility(View.VISIBLE);
                viewHolder.text2.setText(item2.getItem_title());
                GlideImageUtil.getInstance().glideLoadImage(context, item2.getImg_url(), viewHolder.image2);
            } else{
                String item2color = item2.getItem_color();
                viewHolder.dxxX1Layout.setVisibility(View.VISIBLE);
                viewHolder.dxxX2Layout.setVisibility(View.GONE);
                viewHolder.dxxX1ProfessionText.setText(item2.getItem_title_short());
                viewHolder.dxxX1IntroduceText.setTextColor(StrUtil.strToColor(getTextColor(item2color)));
                viewHolder.dxxX1IntroduceText.setText(item2.getItem_title());
                viewHolder.dxxX1CountText.setText(setTextSize(item2.getItem_remark()));
                viewHolder.dxxX1CountText.setTextColor(StrUtil.strToColor(getCountColor(item2color)));
                viewHolder.bigLayout2.setBackgroundResource(getBgImg(item2color));
            }
            viewHolder.bigLayout2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context, item2.getLink_type(), item2.getLink_id(),item2.getLink_id2());
                }
            });

            // Recycled rows may last have shown the three-tile form, so its listeners are cleared
            // so hidden tiles cannot still react to taps.
            viewHolder.layout2Left.setOnClickListener(null);
            viewHolder.layout2Middle.setOnClickListener(null);
            viewHolder.layout2Right.setOnClickListener(null);
        } else{
            viewHolder.layout1.setVisibility(View.GONE);
            viewHolder.layout2.setVisibility(View.VISIBLE);

            // Likewise clears the large form's listeners left on a recycled row.
            viewHolder.bigLayout.setOnClickListener(null);
            viewHolder.bigLayout1.setOnClickListener(null);
            viewHolder.bigLayout2.setOnClickListener(null);

            // Items 0, 1 and 2 go to the left, middle and right tiles in turn, and each is styled
            // by its own color code.
            final AHeaderBean.AHeaderItemBean item1 = bean.getItems().get(0);
            String item1color = item1.getItem_color();
            viewHolder.layout2Left.setBackgroundResource(getBgImg(item1color));
            viewHolder.layout2Title1.setText(item1.getItem_title_short());
            viewHolder.layout2Count1.setText(setTextSize(item1.getItem_remark()));
            viewHolder.layout2Count1.setTextColor(StrUtil.strToColor(getCountColor(item1color)));
            viewHolder.layout2Mark1.setText(item1.getItem_title());
            viewHolder.layout2Mark1.setTextColor(StrUtil.strToColor(getTextColor(item1color)));
            viewHolder.layout2Left.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context, item1.getLink_type(), item1.getLink_id(),item1.getLink_id2());
                }
            });

            final AHeaderBean.AHeaderItemBean item2 = bean.getItems().get(1);
            String item2color = item2.getItem_color();
            viewHolder.layout2Middle.setBackgroundResource(getBgImg(item2color));
            viewHolder.layout2Title2.setText(item2.getItem_title_short());
            viewHolder.layout2Count2.setText(setTextSize(item2.getItem_remark()));
            viewHolder.layout2Count2.setTextColor(StrUtil.strToColor(getCountColor(item2color)));
            viewHolder.layout2Mark2.setText(item2.getItem_title());
            viewHolder.layout2Mark2.setTextColor(StrUtil.strToColor(getTextColor(item2color)));
            viewHolder.layout2Middle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context, item2.getLink_type(), item2.getLink_id(),item2.getLink_id2());
                }
            });

            final AHeaderBean.AHeaderItemBean item3 = bean.getItems().get(2);
            String item3color = item3.getItem_color();
            viewHolder.layout2Right.setBackgroundResource(getBgImg(item3color));
            viewHolder.layout2Title3.setText(item3.getItem_title_short());
            viewHolder.layout2Count3.setText(setTextSize(item3.getItem_remark()));
            viewHolder.layout2Count3.setTextColor(StrUtil.strToColor(getCountColor(item3color)));
            viewHolder.layout2Mark3.setText(item3.getItem_title());
            viewHolder.layout2Mark3.setTextColor(StrUtil.strToColor(getTextColor(item3color)));
            viewHolder.layout2Right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context, item3.getLink_type(), item3.getLink_id(),item3.getLink_id2());
                }
            });
        }
        return convertView;
    }

    /**
     * Sets the view's width and height to the shared tile side. The view's existing layout params
     * are changed in place and then reapplied.
     */
    private void setParams(View image){
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.height = height;
        params.width = height;
        image.setLayoutParams(params);
    }

    /**
     * Holds the child views of one inflated row so that findViewById runs only once per row, and
     * getView reads the holder back from the view's tag when it reuses a row.
     */
    class MyHolder{
        TextView countText1;
        LinearLayout bigLayout;
        RelativeLayout bigLayout1;
        RelativeLayout bigLayout2;
        TextView titleText;
        TextView markText;
        ImageView image1;
        TextView professionText1;
        TextView introduceText1;
        RelativeLayout layout1;
        RelativeLayout layout2;

        ImageView image2;
        TextView text2;

        RelativeLayout rv_small_layout1;
        RelativeLayout layout2Left;
        TextView layout2Title1;
        TextView layout2Count1;
        TextView layout2Mark1;

        RelativeLayout layout2Middle;
        TextView layout2Title2;
        TextView layout2Count2;
        TextView layout2Mark2;

        RelativeLayout layout2Right;
        TextView layout2Title3;
        TextView layout2Count3;
        TextView layout2Mark3;

        RelativeLayout dxxLayout2;
        ImageView dxxImage3;
        TextView dxxText3;

        RelativeLayout dxxX1Layout;
        TextView dxxX1ProfessionText;
        TextView dxxX1IntroduceText;
        TextView dxxX1CountText;

        RelativeLayout dxxX2Layout;
    }

    /**
     * Codes "1" to "4" give their own color; any other code gets the same color as "1", and a null
     * code throws.
     */
    private String getBGColor(String code){
        String bgcolor = "#CBE0FE";
        if(code.equals("1")){
            bgcolor = "#CBE0FE";
        } else if(code.equals("2")){
            bgcolor = "#d3f2d3";
        } else if(code.equals("3")){
            bgcolor = "#f2eada";
        } else if(code.equals("4")){
            bgcolor = "#ffcccc";
        }
        return bgcolor;
    }

    /**
     * Maps color codes "1" to "7" to backgrounds in reverse order; any other code returns 0,
     * meaning no background.
     */
    private int getBgImg(String code){
        int resid = 0;
        if(code.equals("1")){
            resid = R.drawable.bg_7_2x;
        } else if(code.equals("2")){
            resid = R.drawable.bg_6_2x;
        } else if(code.equals("3")){
            resid = R.drawable.bg_5_2x;
        } else if(code.equals("4")){
            resid = R.drawable.bg_4_2x;
        } else if(code.equals("5")){
            resid = R.drawable.bg_3_2x;
        } else if(code.equals("6")){
            resid = R.drawable.bg_2_2x;
        } else if(code.equals("7")){
            resid = R.drawable.bg_1_2x;
        }
        return resid;
    }

    /**
     * Same scheme as getBGColor: four listed codes, and any other code gets the value of "1".
     */
    private String getProfessionColor(String code){
        String color = "#b2d1ff";
        if(code.equals("1")){
            color = "#b2d1ff";
        } else if(code.equals("2")){
            color = "#c4e7c4";
        } else if(code.equals("3")){
            color = "#e6dac3";
        } else if(code.equals("4")){
            color = "#ffb2b2";
        }
        return color;
    }

    /**
     * Each of the codes "1" to "7" has its own count color; any other code returns white.
     */
    private String getCountColor(String code){
        String color = "#ffffff";
        if(code.equals("1")){
            color = "#96d1fc";
        } else if(code.equals("2")){
            color = "#f9b9b9";
        } else if(code.equals("3")){
            color = "#ccaafa";
        } else if(code.equals("4")){
            color = "#fef2c1";
        } else if(code.equals("5")){
            color = "#f3dab9";
        } else if(code.equals("6")){
            color = "#b8c7f3";
        } else if(code.equals("7")){
            color = "#566288";
        }
        return color;
    }

    /**
     * Every branch returns the same white, so the result is white for any non-null code.
     */
    private String getTextColor(String code){
        String color = "#ffffff";
        if(code.equals("1")){
            color = "#ffffff";
        } else if(code.equals("2")){
            color = "#ffffff";
        } else if(code.equals("3")){
            color = "#ffffff";
        } else if(code.equals("4")){
            color = "#ffffff";
        }
        return color;
    }

    /**
     * If the text contains "%", every character except the last is drawn 1.5 times larger; for
     * "85%", "85" is enlarged and "%" stays normal. This assumes the "%" is the last character.
     * Otherwise a 1x span covers the whole text and the size does not change.
     */
    private SpannableString setTextSize(String content){
        SpannableString s = new SpannableString(content);
        if (content.contains("%")){
            s.setSpan( new RelativeSizeSpan(1.5f), 0, content.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            s.setSpan( new RelativeSizeSpan(1f), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
