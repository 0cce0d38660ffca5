/*
 * Builds a placeholder card: a FrameLayout holding a centred TextView labelled "CARD" followed by
 * the one-based position taken from the arguments. After the first layout pass it logs the frame's
 * measured height once.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.Logger;

public class RubikFragment extends Fragment {

    private static final String ARG_POSITION = "position";

    private int position;

    /**
     * The index stored here is read back in onCreate and shown on the card.
     */
    public static RubikFragment newInstance(int position) {
        RubikFragment f = new RubikFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FrameLayout.LayoutParams matchParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );

        final FrameLayout fl = new FrameLayout(getActivity());
        fl.setLayoutParams(matchParams);

        // 8 dp converted to pixels for the current screen; at a density of 2.0 this gives 16 px on
        // each side.
        final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        final TextView v = new TextView(getActivity());
        matchParams.setMargins(margin, margin, margin, margin);
        v.setLayoutParams(matchParams);
        v.setLayoutParams(matchParams);
        v.setGravity(Gravity.CENTER);
        // Position 0 shows "CARD 1", because the label adds one to the stored index.
        v.setText("CARD " + (position + 1));
        fl.addView(v);
        fl.getHeight();
        ViewTreeObserver vto = fl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener ( new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout () {
                Logger.i("info", "=======设置高度222==" + fl.getMeasuredHeight());
                // Removing the listener in its own first call means the height is logged only
                // after the first layout.
                fl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        return fl;
    }

}
