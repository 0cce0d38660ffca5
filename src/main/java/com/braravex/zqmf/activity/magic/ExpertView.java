/*
 * Shows expert commentary as a name line, a text block and two columns of MFLCView items. setValue
 * walks each ExpertData entry, whose list holds pairs: the first element picks the destination and
 * the second is the value. Code "3" goes to the text block, "1" to the left column, and any other
 * code to the right column.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.ExpertBean;

import java.util.ArrayList;

public class ExpertView extends LinearLayout{
    private TextView expertName;//姓名
    private TextView contentText;//心得
    private LinearLayout leftLayout;//左列内容
    private LinearLayout rightLayout;//右列内容

    public ExpertView(Context context) {
        super(context);
        initview(context);
    }

    public ExpertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.expert_view,this,true);
        expertName = (TextView)view.findViewById(R.id.expert_name);
        contentText = (TextView)view.findViewById(R.id.content_text);
        leftLayout = (LinearLayout)view.findViewById(R.id.left_layout);
        rightLayout = (LinearLayout)view.findViewById(R.id.right_layout);
    }

    /**
     * A null list hides the whole view. Any non-null list, even an empty one, clears both columns
     * first, so repeated calls rebuild rather than append. The name and text block are overwritten
     * per entry, so with two entries the second entry's title and nick name are shown.
     */
    public void setValue(ArrayList<ExpertBean.ExpertData> arrayList){
        if(arrayList==null){
            setVisibility(View.GONE);
            return;
        }
        leftLayout.removeAllViews();
        rightLayout.removeAllViews();
        for(int j=0;j<arrayList.size();j++){
            ExpertBean.ExpertData bean = arrayList.get(j);

            expertName.setText(bean.getTitle() + " " + bean.getNick_name());
            for (int i = 0; i < bean.getList().length; i++) {

                if(bean.getList()[i][0].equals("3")){//心得
                    // An empty second element leaves the text block unchanged, including its
                    // visibility.
                    if(bean.getList()[i][1].length()>0){
                        contentText.setText(bean.getList()[i][1]);
                        contentText.setVisibility(VISIBLE);
                    }
                }else if(bean.getList()[i][0].equals("1")){//主队
                    MFLCView mflcView = new MFLCView(getContext());
                    mflcView.setValue(bean.getList()[i][1]);
                    leftLayout.addView(mflcView);
                }else {//客队
                    MFLCView mflcView = new MFLCView(getContext());
                    mflcView.setValue(bean.getList()[i][1]);
                    rightLayout.addView(mflcView);
                }
            }
        }

    }

}
