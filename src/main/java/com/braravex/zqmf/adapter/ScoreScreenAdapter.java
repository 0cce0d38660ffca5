/*
 * Backs a multi-select grid of options, where each row is a String[] with the code at index 0 and
 * the label at index 1. Selection lives in a map from position to flag, which setData rebuilds as
 * all false. Select-all, invert, single toggle and preset-from-codes each change the map and
 * refresh, and getString joins the selected codes. getView draws each row's background from its
 * flag.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoreScreenAdapter extends BaseAdapter {

  private ArrayList<String[]> list = new ArrayList<String[]>();

  /**
   * One entry per row after setData; getView and setOneState read it by position, so they rely on
   * setData having covered that position.
   */
  private Map<Integer,Boolean> is_select = new HashMap<>();

  private LayoutInflater inflater;

  public ScoreScreenAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  /**
   * A null list is ignored, keeping both rows and selections.
   */
  public void setData(ArrayList<String[]> item_list) {
    if (item_list != null) {
      this.list = item_list;
      if(is_select!=null){
        is_select.clear();
      }
      for(int i=0;i<item_list.size();i++){
        is_select.put(i,false);
      }
      notifyDataSetChanged();
    }
  }

  /**
   * 全选事件
   */
  public void setAlltrue(){
    for(int key : is_select.keySet()){
      is_select.put(key,true);
    }
    notifyDataSetChanged();
  }
  /**
   * 反选
   */
  public void contrary(){
    // Flips every flag, so selected rows become unselected and the reverse.
    for(int key : is_select.keySet()){
      if(is_select.get(key)){
        is_select.put(key,false);
      }else{
        is_select.put(key,true);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * 单选事件，切换该位置的选中状态
   * @param check 位置
   */
  public void setOneState(int check){
    if(is_select.get(check)){
      is_select.put(check,false);
    }else{
      is_select.put(check,true);
    }
    notifyDataSetChanged();
  }

  /**
   * 将该位置设为选中（不刷新列表）
   * @param check 位置
   */
  public void setOneStateTure(int check){
    // Does not refresh; setListCheckTure refreshes once after all its marks.
    is_select.put(check,true);
  }

  /*
  获取选中项的编号，以逗号分隔
   */
  public String getString(){
    // With rows ["1","A"], ["2","B"], ["3","C"] and positions 0 and 2 selected, the result is
    // "1,3"; the trailing comma is cut off, and no selection gives "". Order follows the map's key
    // iteration.
    String value = "";
    for(int key : is_select.keySet()){
      if(is_select.get(key)){
        value += list.get(key)[0] + ",";
      }
    }
    if(TextUtils.isEmpty(value))
      return value;
    return value.substring(0,value.length()-1);
  }

  public boolean isSelectAll(){
    // An empty map counts as all selected.
    for(int key : is_select.keySet()){
      if(!is_select.get(key)){
        return false;
      }
    }
    return true;
  }

  /**
   * 处理传入数据的选中状态
   */
  public void setListCheckTure(String code){
    if(TextUtils.isEmpty(code))
      return;
    try{
      String[] codes = code.split(",");
      for(int i=0;i<codes.length;i++){
        for(int j=0;j<list.size();j++){
          if(codes[i].equals(list.get(j)[0])){
            setOneStateTure(j);
          }
        }
      }
      notifyDataSetChanged();
    }catch (Exception e){

    }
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
    // A new view is inflated on every call; convertView is not reused.
    View view = inflater.inflate(R.layout.magic_filter_item, null);
    String[] info = list.get(position);
    TextView tv = (TextView) view.findViewById(R.id.content);
    tv.setText(info[1]);
    if(is_select.get(position)){
      view.setBackgroundResource(R.drawable.mdsx_bg1_2x);
    }else{
      view.setBackgroundResource(R.drawable.mdsx_bg2_2x);
    }
    return view;
  }

}
