/*
 * Backs a grouped multi-select list: each row is a group with a first-letter header and a nested
 * grid, whose ScoreScreenAdapter2_1 shows the group's items. Selection is kept in each item's own
 * is_check flag, so the getString methods read the beans directly rather than asking the grids.
 * Counts reach the outside handler as messages: arg1 66 forwarded from the grid's 44, and 67 from
 * select-all and clear-all, with the count in arg2. getPositionForSection lets a letter index jump
 * to the first group with that letter.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreScreenActivity3;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.bean.ScoreScreenBean;
import com.braravex.zqmf.bean.ScoreScreenBean2;
import com.braravex.zqmf.branch.app.AppMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoreScreenAdapter2 extends BaseAdapter {

    private ArrayList<ScoreScreenBean2> list = new ArrayList<ScoreScreenBean2>();

    private LayoutInflater inflater;

    private AppMain app = AppMain.getApp();

    private Context myContext;
    private ScoreScreenActivity3 activity3;
    /**
     * Grid adapter created by the latest getView; select-all and clear-all send their message only
     * once a row has been bound.
     */
    private ScoreScreenAdapter2_1 adapter;
    private int score_type = 0;
    private Handler handler;

    /**
     * Stored by updateListView and used as the map key saved to the app on an item click.
     */
    private int type;
    public ScoreScreenAdapter2(Context context,Handler handler) {
        inflater = LayoutInflater.from(context);
        this.myContext = context;
        this.handler = handler;
    }

    public ScoreScreenAdapter2(ScoreScreenActivity3 activity3,Context context,Handler handler,int score_type) {
        inflater = LayoutInflater.from(context);
        this.myContext = context;
        this.activity3 = activity3;
        this.score_type = score_type;
        this.handler = handler;
    }

    public void updateListView(ArrayList<ScoreScreenBean2> item_list,int type) {
        this.list = item_list;
        this.type = type;
        notifyDataSetChanged();
    }

    // 子列表的选中数量消息（44）转发给外部 handler（66）
    private Handler handlernumber = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.arg1==44){
                Message mm = new Message();
                mm.arg1=66;
                mm.arg2=msg.arg2;
                handler.dispatchMessage(mm);
            }
        }
    };

    /**
     * 全选
     */
    public void setAlltrue(){
        // Every item in every group is checked and counted in arg2; groups of 3 and 4 items give
        // 7. An empty list returns before sending or refreshing.
        if(adapter!=null){
            Message msg = new Message();
            msg.arg1=67;
            if(list==null||list.size()==0){
                return;
            }
            for(int i=0;i<list.size();i++){
                ScoreScreenBean2 bean = list.get(i);
                for(int j=0;j<bean.getBeandata().size();j++){
                    bean.getBeandata().get(j).setIs_check(true);
                    msg.arg2++;
                }
            }
            handler.dispatchMessage(msg);
        }
        notifyDataSetChanged();
    }
    /**
     * 全部取消选中
     */
    public void contrary(){
        // Clears every item and always reports a count of 0.
        if(adapter!=null){
            Message msg2 = new Message();
            msg2.arg1=67;
            if(list==null||list.size()==0){
                return;
            }
            for(int i=0;i<list.size();i++){
                ScoreScreenBean2 bean = list.get(i);
                for(int j=0;j<bean.getBeandata().size();j++){
                    bean.getBeandata().get(j).setIs_check(false);
                }

            }
            msg2.arg2=0;
            handler.dispatchMessage(msg2);
        }
        notifyDataSetChanged();
    }

    //选中项的联赛ID（无联赛ID时取比赛ID），逗号分隔
    public String getString(){
        String value = "";
        for(int i=0;i<list.size();i++){
            ScoreScreenBean2 bean = list.get(i);
            for(int j=0;j<bean.getBeandata().size();j++){
                ScoreScreenBean.ScoreScreenBeandata data = bean.getBeandata().get(j);
                if(data.is_check()){
                    if(!TextUtils.isEmpty(data.getLeague_id())){
                        value += data.getLeague_id()+",";
                    }else{
                        value += data.getGsm_match_ids()+",";
                    }
                }
            }
        }
        if(TextUtils.isEmpty(value)){
            return "";
        }
        return value.substring(0,value.length()-1);
    }

    //选中项的比赛ID，逗号分隔
    public String getMatchIdString() {
        String value = "";
        for(int i=0;i<list.size();i++){
            ScoreScreenBean2 bean = list.get(i);
            for(int j=0;j<bean.getBeandata().size();j++){
                ScoreScreenBean.ScoreScreenBeandata league = bean.getBeandata().get(j);
                if(league.is_check()){
                    value += league.getGsm_match_ids()+",";
                }

            }
        }
        if(TextUtils.isEmpty(value)){
            return "";
        }
        return value.substring(0,value.length()-1);
    }

    //选中项的联赛名称，逗号分隔
    public String getStringScore(){
        String value = "";
        for(int i=0;i<list.size();i++){
            ScoreScreenBean2 bean = list.get(i);
            for(int j=0;j<bean.getBeandata().size();j++){
                ScoreScreenBean.ScoreScreenBeandata league = bean.getBeandata().get(j);
                if(league.is_check()){
                    if(!TextUtils.isEmpty(league.getLeague_id())){
                        value += league.getLeague_name()+",";
                    }else{
                        value += league.getLeague_name()+",";
                    }
                }
            }
        }
        if(TextUtils.isEmpty(value)){
            return "";
        }
        return value.substring(0,value.length()-1);
    }
    public Map<Integer, Map<Integer,Boolean>> saveXuanze() {
        return new HashMap<>();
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
        ViewHolder holder = null;
        ScoreScreenBean2 bean2=null;
        if(list!=null){
            bean2 = list.get(position);
        }
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.magic_filter_item2, null);
            // 获取id
            holder.alpha = (TextView) view.findViewById(R.id.alpha);
            holder.gv_lvcountry = (MyGridView) view.findViewById(R.id.gv_lvcountry);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // 设置首字母
        if (bean2!=null&& !TextUtils.isEmpty(bean2.getF_char())) {
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alpha.setText(bean2.getF_char());
        } else {
            holder.alpha.setVisibility(View.GONE);
        }
        // A new grid adapter is made on every bind and overwrites the field, so the field refers
        // to the grid of the row bound last. It gets both the outside handler and handlernumber.
        adapter = new ScoreScreenAdapter2_1(myContext,handler,handlernumber,score_type);
        holder.gv_lvcountry.setAdapter(adapter);
        adapter.updateListView(list, bean2.getBeandata());
        // A click saves {type: group position} to the app, toggles the item via setOneState(group,
        // item), and refreshes the activity's checkAdapter with stringZList(true) when one exists.
        holder.gv_lvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                ScoreScreenAdapter2_1 adapter = (ScoreScreenAdapter2_1) parent.getAdapter();
                Map<Integer, String> map = new HashMap<>();
                map.put(type,position+"");
                app.setAg0(map);
                adapter.setOneState(position,position1);
                if(activity3!=null){
                    if(activity3.checkAdapter != null){
                        activity3.checkAdapter.updateListView(null,activity3.stringZList(true));  //传入空的集合
                    }
                }
                setViewState(adapter.isSelectAll());
            }
        });
        return view;
    }

    /**
     * Returns the character code of the first letter without changing case; "A" gives 65.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getF_char().charAt(0);
    }

    /**
     * Compares each group's upper-cased first letter with section and returns the first match, or
     * -1; section 66 matches a group starting with "b" or "B".
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getF_char();
            if (!TextUtils.isEmpty(sortStr)) {
                int firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    static final class ViewHolder {
        TextView alpha; // name首字母
        MyGridView gv_lvcountry;
    }

    private void setViewState(boolean isAll) {
    }
}
