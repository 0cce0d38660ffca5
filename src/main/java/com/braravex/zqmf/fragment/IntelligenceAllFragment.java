/*
 * Hosts two child fragments in fl_child_content and swaps between them when a child asks. initView
 * creates one HotIntelligenceFragment and one IntelligenceNewFragment, registers this fragment as
 * the MyIntelligenceInterface of both, and shows the hot list first. setFragment later replaces
 * the container's content with whichever child is requested.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;

public class IntelligenceAllFragment extends Fragment implements MyIntelligenceInterface {

    private static final String ARG_POSITION = "position";

    private HotIntelligenceFragment hotIntellFrag;
    private IntelligenceNewFragment intellFrag;
    /**
     * Puts only position, under ARG_POSITION, into the arguments bundle.
     */
    public static IntelligenceAllFragment newInstance(int position, String url) {
        IntelligenceAllFragment fragment = new IntelligenceAllFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }  
  
    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
        View view = inflater.inflate(R.layout.intelligenceall_frame_layout, null);  
        initView(view);
        return view;  
    }
  
    private void initView(View view) {
        // Both children are created once per view and reused by setFragment, so switching back and
        // forth replaces the container with the same instances rather than new ones.
        hotIntellFrag = new HotIntelligenceFragment();
        intellFrag = new IntelligenceNewFragment();
        hotIntellFrag.setIntellInterface(this);
        intellFrag.setIntellinterface(this);
        // commitAllowingStateLoss lets the swap run even after the host's state has been saved, at
        // the cost of losing the change if that saved state is later restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_child_content, hotIntellFrag).commitAllowingStateLoss();
    }

    @Override
    public void setFragment(int tab){
        // 1 selects the hot list; any other value selects IntelligenceNewFragment.
        if (1 == tab){
            getChildFragmentManager().beginTransaction().replace(R.id.fl_child_content, hotIntellFrag).commitAllowingStateLoss();
        } else{
            getChildFragmentManager().beginTransaction().replace(R.id.fl_child_content, intellFrag).commitAllowingStateLoss();
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child fragments do not get the parent's hidden change on their own, so it is forwarded,
        // and only to intellFrag while it is the child shown.
        if (intellFrag != null && intellFrag.isAdded()){
            intellFrag.onHiddenChanged(hidden);
        }
    }
    
}
