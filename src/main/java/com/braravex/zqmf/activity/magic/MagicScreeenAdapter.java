/*
 * Binds a list of config groups to RecyclerView rows, each row holding a title header and a flow
 * of selectable sub-module tags. On bind, the starting selection comes from a locally saved key
 * list when the user is logged out and the list can be read. Otherwise it comes from each
 * sub-module's own display flag. Tag taps toggle the display flag on the beans themselves, so the
 * caller's objects carry the user's choices. Drag moves reorder the shared list in place.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointHeadView;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.flowlayout.tag.FlowLayout;
import com.braravex.zqmf.views.flowlayout.tag.TagAdapter;
import com.braravex.zqmf.views.flowlayout.tag.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class MagicScreeenAdapter extends RecyclerView.Adapter<MagicScreeenAdapter.ViewHolder> implements onMoveAndSwipedListener {


    /**
     * This is the caller's list by reference, so swaps in onItemMove and display changes made
     * during binding show up in the caller's data.
     */
    private List<EPConfigBean> friends;
    private Activity activity;

    public MagicScreeenAdapter(Activity activity,List<EPConfigBean> friends){
        this.friends = friends;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 获取LayoutInflater实例
        LayoutInflater inflater =activity.getLayoutInflater();
        Logger.i("info","====MagicScreeenAdapter=onCreateViewHolder=viewType="+viewType);
        View view = inflater.inflate(R.layout.magic_screen_item, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        EPConfigBean ePConfigBean = friends.get(position);

        //标题
        String title = ePConfigBean.getTitle();
        ePConfigBean.getDisplay();
        // These sub-module beans are the same objects mutated by the selection logic and by the
        // tag click listener below.
        final List<EPConfigBean.EventPointBasic> basics = ePConfigBean.getModules();
        final LayoutInflater mInflater = LayoutInflater.from(activity);
        TagAdapter<EPConfigBean.EventPointBasic> tagAdapter = new TagAdapter<EPConfigBean.EventPointBasic>(basics) {
            @Override
            public View getView(FlowLayout parent, int position, EPConfigBean.EventPointBasic basic) {
                // The tag flow layout is passed only for layout params. attachToRoot is false
                // because the flow layout adds the returned view itself.
                TextView tv = (TextView)mInflater.inflate(R.layout.magic_scrreen_tagfl_item, viewHolder.tgf_item,false);
                tv.setText(basic.getName());
                return tv;
            }
        };
        viewHolder.tgf_item.setAdapter(tagAdapter);
        //定义需要默认选中的list
        List<Integer> choose_array = new ArrayList<>( );
        if(basics != null && basics.size() > 0) {
            //子模块的字符串排序
            String MagicSortString = PersonSharePreference.getSortKey();
            String[] chs = null;//拿到选中的子模块Array
            try {
                if (StrUtil.isNotEmpty(MagicSortString)) {
                    chs = new ObjectMapper().readValue(MagicSortString, String[].class);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (int t = 0; t < basics.size(); t++) {
                EPConfigBean.EventPointBasic basic = basics.get(t);
                //未登录且有本地排序时，按本地保存的子模块选中
                if (chs != null && !PersonSharePreference.isLogInState(activity)) {
                    boolean isAdd = false;
                    for (String ch : chs) {
                        if (ch.equals(basic.getKey())) {
                            isAdd = true;
                            choose_array.add(t);
                            break;
                        }
                    }
                    if (isAdd)
                        basic.setDisplay(1);
                    else
                        basic.setDisplay(0);
                } else {
                    //否则按子模块自身的display选中
                    if (basic.getDisplay() == 1)
                        choose_array.add(t);
                }

            }
        }

        // Preselection is applied after the adapter is attached, using the positions gathered
        // above.
        tagAdapter.setSelectedList(choose_array);
        viewHolder.tgf_item.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each tap flips the bean's display flag between 1 and 0, keeping the data in step
                // with the tag's selected state.
                if(basics.get(position).getDisplay() == 1)
                    basics.get(position).setDisplay(0);
                else
                    basics.get(position).setDisplay(1);
                Logger.i("----name->"+basics.get(position).getName()+"---display--->"+basics.get(position).getDisplay());
                return true;

            }
        });
        viewHolder.tgf_item.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Logger.i("-----choose------>"+selectPosSet.toString());
                // The current selection is shown in the activity title, for example "choose:[0,
                // 2]".
                activity.setTitle("choose:"+selectPosSet.toString());
            }
        });
        viewHolder.eph_title.setValue(null,title);
        viewHolder.eph_title.setImageView();

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return friends!=null ? friends.size():0;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the two given entries are exchanged, so a call from 0 to 2 swaps those two rather
        // than shifting the item at 1.
        Collections.swap(friends, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }
    protected class ViewHolder extends RecyclerView.ViewHolder implements onStateChangedListener {

        private TagFlowLayout tgf_item;
        private EventPointHeadView eph_title;

        public ViewHolder(View itemView) {
            super(itemView);
            eph_title = itemView.findViewById(R.id.eph_title);
            tgf_item = itemView.findViewById(R.id.tgf_item);
            // The header's head part is hidden once per holder here, not on each bind.
            eph_title.setHideVepHead();
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }
}
