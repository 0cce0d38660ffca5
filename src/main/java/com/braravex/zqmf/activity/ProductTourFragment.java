/*
 * One guide page: a fragment that inflates the layout id stored in its arguments, plays a
 * one-second wobble on the submit button of the guide_intro5 page, and forwards any tap on the
 * page to an optional listener with that layout id.
 */
package com.braravex.zqmf.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.braravex.zqmf.R;

public class ProductTourFragment extends Fragment {
    /**
     * Argument key for the layout resource id.
     */
    static final String LAYOUT_ID = "layoutid";

    Button btn_submit;

    /**
     * onCreateView reads the layout id from the arguments, so pages must be created here; a
     * fragment built without arguments has none to read.
     */
    public static ProductTourFragment newInstance(int layoutResId) {
        ProductTourFragment pageFragment = new ProductTourFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutResId);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup contentView = (ViewGroup) inflater.inflate(getArguments().getInt(LAYOUT_ID, -1), container, false);
        if (R.layout.guide_intro5 == getArguments().getInt(LAYOUT_ID, -1)) {
            btn_submit = (Button) contentView.findViewById(R.id.btn_submit);
             YoYo.with(Techniques.Wobble).duration(1000).interpolate(new AccelerateDecelerateInterpolator()).playOn(btn_submit);
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; taps are ignored while none is set.
                if (myViewOnclick != null) {
                    myViewOnclick.onMyFragmentClick(getArguments().getInt(LAYOUT_ID, -1));
                }
            }
        });
        return contentView;
    }

    public interface MyViewOnclick {
        void onMyFragmentClick(int layoutId);
    }

    private MyViewOnclick myViewOnclick;

    public MyViewOnclick getMyViewOnclick() {
        return myViewOnclick;
    }

    public void setMyViewOnclick(MyViewOnclick myViewOnclick) {
        this.myViewOnclick = myViewOnclick;
    }
}
