/*
 * Shows contacts in an AdapterView, each row holding the contact's nickname and profile picture.
 * Data arrives through setList, which swaps in the caller's list and triggers a redraw. getView
 * reuses rows through a ViewHolder stored as the row's tag and hands the picture address to
 * GlideImageUtil's default-avatar loader.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ContactslistBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

/**
 * @description:联系人适配器
 */
public class ContactsAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater inflater;

    private ArrayList<ContactslistBean.AttlistBean> Attlist;

    /**
     * Starts with an empty list so getCount is zero until the first setList.
     */
    public ContactsAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext=mContext;
        Attlist=new ArrayList<ContactslistBean.AttlistBean>();
    }
    /**
     * The list is kept by reference, not copied; passing null makes getCount return zero, so the
     * view shows no rows.
     */
    public void setList(ArrayList<ContactslistBean.AttlistBean> list) {
        this.Attlist = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(Attlist==null){
            return 0;
        }
        return Attlist.size();
    }

    @Override
    public Object getItem(int position) {
        return Attlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Only a newly inflated row gets its views looked up; recycled rows bring their holder
        // back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.contact_item, null);
            holder.image=(ImageView)convertView.findViewById(R.id.imv_userimage);
            holder.nick_name=(TextView)convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ContactslistBean.AttlistBean angelAttentionBean= Attlist.get(position);
        holder.nick_name.setText(angelAttentionBean.getNick_name());
        String pic=angelAttentionBean.getProfile_image_url();
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext,pic,holder.image);

        return convertView;
    }

    class ViewHolder
    {
        /**
         * 头像
         */
        ImageView image;
        /**
         *用户昵称
         */
        TextView nick_name;
    }

}
