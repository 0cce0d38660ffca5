/*
 * Fills a legend of up to seven rows, each made of a coloured swatch and a name taken from one
 * Qualification_config entry. setValue reveals rows 1 to n for a list of n entries when n is
 * between 1 and 7. Any other size leaves the view unchanged. Rows that are not touched keep
 * whatever visibility the layout or an earlier call gave them.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.Rank1Bean;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.List;

public class RankBottomView extends RelativeLayout {

	/**
	 * These are the name labels of the seven rows, in row order.
	 */
	private TextView tv_rank1;
	private TextView tv_rank2;
	private TextView tv_rank3;
	private TextView tv_rank4;
	private TextView tv_rank5;
	private TextView tv_rank6;
	private TextView tv_rank7;
	private Context context;

	/**
	 * These are the containers for the seven rows. A setRank method makes its container visible,
	 * and nothing in this class hides one again.
	 */
	private LinearLayout ll_rank_bottom1;
	private LinearLayout ll_rank_bottom2;
	private LinearLayout ll_rank_bottom3;
	private LinearLayout ll_rank_bottom4;
	private LinearLayout ll_rank_bottom5;
	private LinearLayout ll_rank_bottom6;
	private LinearLayout ll_rank_bottom7;

	/**
	 * These are the swatches of the seven rows, and each one's background is recoloured per entry.
	 */
	private TextView tv_bg_rank1;
	private TextView tv_bg_rank2;
	private TextView tv_bg_rank3;
	private TextView tv_bg_rank4;
	private TextView tv_bg_rank5;
	private TextView tv_bg_rank6;
	private TextView tv_bg_rank7;

	public RankBottomView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	public RankBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	/**
	 * The layout is inflated into this view, and the three sets of seven views are looked up by
	 * id. The setRank methods rely on every one of these lookups finding its view.
	 */
	private void init(Context context) {

		View view = LayoutInflater.from(context).inflate(
				R.layout.rank_fragment1_bottom, RankBottomView.this, true);

		ll_rank_bottom1 = (LinearLayout) view
				.findViewById(R.id.ll_rank_bottom1);
		ll_rank_bottom2 = (LinearLayout) view
				.findViewById(R.id.ll_rank_bottom2);
		ll_rank_bottom3 = (LinearLayout) view
				.findViewById(R.id.ll_rank_bottom3);
		ll_rank_bottom4 = (LinearLayout) view
				.findViewById(R.id.ll_rank_bottom4);
		ll_rank_bottom5 = (LinearLayout) view
				.findViewById(R.id.ll_rank_bottom5);
		ll_rank_bottom6 = (LinearLayout) view
				.findViewById(R.id.ll_rank_bottom6);
		ll_rank_bottom7 = (LinearLayout) view
				.findViewById(R.id.ll_rank_bottom7);

		tv_bg_rank1 = (TextView) view.findViewById(R.id.tv_bg_rank1);
		tv_bg_rank2 = (TextView) view.findViewById(R.id.tv_bg_rank2);
		tv_bg_rank3 = (TextView) view.findViewById(R.id.tv_bg_rank3);
		tv_bg_rank4 = (TextView) view.findViewById(R.id.tv_bg_rank4);
		tv_bg_rank5 = (TextView) view.findViewById(R.id.tv_bg_rank5);
		tv_bg_rank6 = (TextView) view.findViewById(R.id.tv_bg_rank6);
		tv_bg_rank7 = (TextView) view.findViewById(R.id.tv_bg_rank7);

		tv_rank1 = (TextView) view.findViewById(R.id.tv_rank1);
		tv_rank2 = (TextView) view.findViewById(R.id.tv_rank2);
		tv_rank3 = (TextView) view.findViewById(R.id.tv_rank3);
		tv_rank4 = (TextView) view.findViewById(R.id.tv_rank4);
		tv_rank5 = (TextView) view.findViewById(R.id.tv_rank5);
		tv_rank6 = (TextView) view.findViewById(R.id.tv_rank6);
		tv_rank7 = (TextView) view.findViewById(R.id.tv_rank7);
	}

	/**
	 * Example: a list of 3 entries fills rows 1 to 3 and leaves rows 4 to 7 untouched. A later
	 * call with 2 entries therefore leaves row 3 showing its old values. A list of 0 or 8 entries
	 * changes nothing, and a null list throws a NullPointerException on size().
	 */
	public void setValue(List<Rank1Bean.Qualification_config> qualification_configs) {
		switch (qualification_configs.size()) {
		case 1:
			setRank1(qualification_configs.get(0));
			break;
		case 2:
			setRank1(qualification_configs.get(0));
			setRank2(qualification_configs.get(1));
			break;
		case 3:
			setRank1(qualification_configs.get(0));
			setRank2(qualification_configs.get(1));
			setRank3(qualification_configs.get(2));
			break;
		case 4:
			setRank1(qualification_configs.get(0));
			setRank2(qualification_configs.get(1));
			setRank3(qualification_configs.get(2));
			setRank4(qualification_configs.get(3));
			break;
		case 5:
			setRank1(qualification_configs.get(0));
			setRank2(qualification_configs.get(1));
			setRank3(qualification_configs.get(2));
			setRank4(qualification_configs.get(3));
			setRank5(qualification_configs.get(4));
			break;
		case 6:
			setRank1(qualification_configs.get(0));
			setRank2(qualification_configs.get(1));
			setRank3(qualification_configs.get(2));
			setRank4(qualification_configs.get(3));
			setRank5(qualification_configs.get(4));
			setRank6(qualification_configs.get(5));
			break;
		case 7:
			setRank1(qualification_configs.get(0));
			setRank2(qualification_configs.get(1));
			setRank3(qualification_configs.get(2));
			setRank4(qualification_configs.get(3));
			setRank5(qualification_configs.get(4));
			setRank6(qualification_configs.get(5));
			setRank7(qualification_configs.get(6));
			break;
		default:
			break;
		}
	}

	/**
	 * mutate() gives this swatch its own drawable state, so setColor does not recolour other views
	 * that share the same background resource. The cast requires the background to be a
	 * GradientDrawable. Rows 1 to 5 convert the colour string with StrUtil.strToColor.
	 */
	private void setRank1(Rank1Bean.Qualification_config qualification) {
		ll_rank_bottom1.setVisibility(VISIBLE);
		((GradientDrawable) tv_bg_rank1.getBackground().mutate()).setColor(StrUtil
				.strToColor(qualification.getColor()));
		tv_rank1.setText(qualification.getCn_name());
	}

	private void setRank2(Rank1Bean.Qualification_config qualification) {
		ll_rank_bottom2.setVisibility(VISIBLE);
		((GradientDrawable) tv_bg_rank2.getBackground().mutate()).setColor(StrUtil
				.strToColor(qualification.getColor()));
		tv_rank2.setText(qualification.getCn_name());
	}

	private void setRank3(Rank1Bean.Qualification_config qualification) {
		ll_rank_bottom3.setVisibility(VISIBLE);
		((GradientDrawable) tv_bg_rank3.getBackground().mutate()).setColor(StrUtil
				.strToColor(qualification.getColor()));
		tv_rank3.setText(qualification.getCn_name());
	}

	private void setRank4(Rank1Bean.Qualification_config qualification) {
		ll_rank_bottom4.setVisibility(VISIBLE);
		((GradientDrawable) tv_bg_rank4.getBackground().mutate()).setColor(StrUtil
				.strToColor(qualification.getColor()));
		tv_rank4.setText(qualification.getCn_name());
	}

	private void setRank5(Rank1Bean.Qualification_config qualification) {
		ll_rank_bottom5.setVisibility(VISIBLE);
		((GradientDrawable) tv_bg_rank5.getBackground().mutate()).setColor(StrUtil
				.strToColor(qualification.getColor()));
		tv_rank5.setText(qualification.getCn_name());
	}

	/**
	 * Rows 6 and 7 convert the colour with Color.parseColor instead. It accepts forms such as
	 * "#RRGGBB", "#AARRGGBB" and named colours, and throws an IllegalArgumentException for an
	 * unknown colour string.
	 */
	private void setRank6(Rank1Bean.Qualification_config qualification) {
		ll_rank_bottom6.setVisibility(VISIBLE);
		((GradientDrawable) tv_bg_rank6.getBackground().mutate()).setColor(Color
				.parseColor(qualification.getColor()));
		tv_rank6.setText(qualification.getCn_name());
	}

	/**
	 * This row takes the same Color.parseColor path as row 6, so it behaves the same way on
	 * malformed colour strings.
	 */
	private void setRank7(Rank1Bean.Qualification_config qualification) {
		ll_rank_bottom7.setVisibility(VISIBLE);
		((GradientDrawable) tv_bg_rank7.getBackground().mutate()).setColor(Color
				.parseColor(qualification.getColor()));
		tv_rank7.setText(qualification.getCn_name());
	}

}
