/*
 * Lists the search condition types op, yp, gs and lm used to build a data model. Each row shows
 * the type's name with its count and an on/off icon. The click handlers read the values stored by
 * setData, so setData should run before rows can be tapped. Tapping the toggle area opens the
 * type's settings screen when its count is "0". Otherwise the tap flips the bean's open flag,
 * writes or clears the type's slot in the app-wide search_term_type map, redraws the list and
 * hands a message with arg1 10 to the handler. The gear icon opens the settings screen for the
 * four known types whatever the count.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.DataCreateModelSetGsActivity;
import com.braravex.zqmf.activity.bigdatanew.DataCreateModelSetLmActivity;
import com.braravex.zqmf.activity.bigdatanew.DataCreateModelSetOpActivity;
import com.braravex.zqmf.activity.bigdatanew.DataCreateModelSetYpActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.List;

public class DataCreateModelAdapter extends MyBaseAdapter<DataSearchBean.SearchTypeBean> implements ListAdapter {

    private long last_time = 0;
    private Context context;
    private ViewHolder holder = null;
    /**
     * App-wide singleton whose search_term_type map these clicks edit. The slots are keyed by
     * type: lm at 0, op at 1, yp at 2, gs at 3, and dgs at 4, which is tied to op.
     */
    private AppMain app = AppMain.getApp();
    private int screenWidth = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(20);
    private DataSearchBean searchBean;
    private Handler Myhandler;
    private String lmstrs;
    private String dgsjson;
    private int maintype;
    private int moretype;

    public DataCreateModelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns the adapter's own list, not a copy, so the caller sees the open flags that clicks
     * have changed on the beans.
     */
    public List<DataSearchBean.SearchTypeBean> getchoobeans() {
        return mList;
    }

    /**
     * Only stores the values for the click handlers and does not redraw. searchBean, maintype and
     * moretype are passed on to the settings screens, and lmstrs to the lm screen.
     */
    public void setData(DataSearchBean searchBean, Handler Myhandler, String lmstrs, String dgsjson, int maintype, int moretype) {
        this.searchBean = searchBean;
        this.Myhandler = Myhandler;
        this.lmstrs = lmstrs;
        this.dgsjson = dgsjson;
        this.maintype = maintype;
        this.moretype = moretype;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.bigdatanew_createmodel_item, null);

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_seting = (ImageView) convertView.findViewById(R.id.iv_seting);
            holder.tv_open_op = (ImageView) convertView.findViewById(R.id.tv_open_op);
            holder.ll_open = (LinearLayout) convertView.findViewById(R.id.ll_open);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        DataSearchBean.SearchTypeBean S_TBean = mList.get(position);
        // The label is the name followed by the count in brackets. For example, a type named X
        // with count 3 shows "X(3)".
        holder.tv_name.setText(S_TBean.getName() + "(" + S_TBean.getType_num() + ")");

        // An open value of "0" shows select_genera_2x and any other value shows select_grayon_2x.
        // The click handler switches between the same two drawables.
        if (S_TBean.getOpen().equals("0")) {
            holder.tv_open_op.setImageResource(R.drawable.select_genera_2x);
        } else {
            holder.tv_open_op.setImageResource(R.drawable.select_grayon_2x);
        }


        // A new listener is attached on every bind. It captures this position's S_TBean, so a tap
        // acts on the bean last bound to this row.
        holder.ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a count of "0" the tap does not toggle anything. It opens the same screen
                // the gear icon would: op, yp and gs go through showResutfor, and lm goes through
                // show with lmstrs.
                if (S_TBean.getType_num().equals("0")) {
                    if (S_TBean.getType().equals("op")) {
                        DataCreateModelSetOpActivity.showResutfor(((Activity) context), S_TBean, searchBean, maintype, moretype);
                    } else if (S_TBean.getType().equals("yp")) {
                        DataCreateModelSetYpActivity.showResutfor(((Activity) context), S_TBean.getName(), searchBean);
                    } else if (S_TBean.getType().equals("gs")) {
                        DataCreateModelSetGsActivity.showResutfor(((Activity) context), S_TBean.getName(), searchBean);
                    } else if (S_TBean.getType().equals("lm")) {
                        DataCreateModelSetLmActivity.show(((Activity) context), lmstrs);
                    }
                } else {


                    if (S_TBean.getOpen().equals("0")) {
                        if (S_TBean.getType().equals("op")) {
                            app.getSearch_term_type().put(1, "op");
                            // Slot 4 gets "dgs" only when dgsjson is non-null and is not the
                            // literal "{}". Otherwise an empty string is written to slot 4.
                            if (dgsjson != null && !dgsjson.equals("{}"))
                                app.getSearch_term_type().put(4, "dgs");
                            else
                                app.getSearch_term_type().put(4, "");
                        } else if (S_TBean.getType().equals("yp")) {
                            app.getSearch_term_type().put(2, "yp");
                        } else if (S_TBean.getType().equals("gs")) {
                            app.getSearch_term_type().put(3, "gs");
                        } else if (S_TBean.getType().equals("lm")) {
                            app.getSearch_term_type().put(0, "lm");
                        }


                        holder.tv_open_op.setImageResource(R.drawable.select_grayon_2x);
                        // The flag and the map slot change together, so the icon drawn on the next
                        // bind matches the map entry for this type.
                        S_TBean.setOpen("1");
                    } else {
                        holder.tv_open_op.setImageResource(R.drawable.select_genera_2x);
                        S_TBean.setOpen("0");
                        // Turning op off clears slot 4 as well, so dgs is removed together with
                        // op.
                        if (S_TBean.getType().equals("op")) {
                            app.getSearch_term_type().put(1, "");
                            app.getSearch_term_type().put(4, "");
                        } else if (S_TBean.getType().equals("yp")) {
                            app.getSearch_term_type().put(2, "");
                        } else if (S_TBean.getType().equals("gs")) {
                            app.getSearch_term_type().put(3, "");
                        } else if (S_TBean.getType().equals("lm")) {
                            app.getSearch_term_type().put(0, "");
                        }
                    }


                    // The redraw rebinds every row from its bean's open flag. dispatchMessage runs
                    // the handler's handling right away on the calling thread instead of queueing
                    // the message.
                    notifyDataSetChanged();
                    Message message = new Message();
                    message.arg1 = 10;
                    Myhandler.dispatchMessage(message);
                }
            }
        });

        // The gear icon ignores both the count and the open state. A type other than the four
        // listed does nothing.
        holder.iv_seting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (S_TBean.getType().equals("op")) {
                    DataCreateModelSetOpActivity.showResutfor(((Activity) context), S_TBean, searchBean, maintype, moretype);
                } else if (S_TBean.getType().equals("yp")) {
                    DataCreateModelSetYpActivity.showResutfor(((Activity) context), S_TBean.getName(), searchBean);
                } else if (S_TBean.getType().equals("gs")) {
                    DataCreateModelSetGsActivity.showResutfor(((Activity) context), S_TBean.getName(), searchBean);
                } else if (S_TBean.getType().equals("lm")) {
                    DataCreateModelSetLmActivity.show(((Activity) context), lmstrs);
                }
            }
        });


        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        ImageView iv_seting, tv_open_op;
        LinearLayout ll_open;

    }
}
