/*
 * Fetches one match's analysis data with a single POST and fills a scrolling screen from it. The
 * screen has comparison bars for rank, goals, recent form and head-to-head, recent-result lists
 * for both teams, a two-column list of upcoming fixtures and a list of past meetings. The loading
 * view stays up until every section has parsed; any exception turns it into a failure state whose
 * click repeats the request. Sections are filled in a fixed order because the past-meetings list
 * highlights the home team name that the recent-results step stores. A Handler passed to each
 * progress view shows or hides the last-six and past-meetings containers by message code.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisBean;
import com.braravex.zqmf.activity.score.bean.AnalysisHistoryBean;
import com.braravex.zqmf.activity.score.bean.AnalysisImpendingBean;
import com.braravex.zqmf.activity.score.bean.AnalysisMatchBean;
import com.braravex.zqmf.activity.score.bean.ProgressBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as its own click listener only for the upcoming-fixtures header, which expands or collapses
 * that section.
 */
public class AnalysisFragment extends Fragment implements View.OnClickListener{
    
    
    private String matchID;
    /**主队ListView*/
    private ListView homeListview;
    /**客队ListView*/
    private ListView awayListview;
    /**历史交锋ListView*/
    private ListView historyListview;
    /**即将交锋listview*/
    private ListView impendingListview;
    /**最近6场比赛容器*/
    private LinearLayout last6Layout;
    /**最近6场历史交锋容器*/
    private LinearLayout history6Layout;
    
    private TextView homenameText;
    private TextView awaynameText;
    
    private TextView leftName;
    
    private TextView rightName;
    
    private AnalysisFragmentAdapter homeAdapter;
    
    private AnalysisFragmentAdapter awayAdapter;
    
    private AnalysisFragmentAdapter historyAdapter;
    
    private AnalysisImpendingAdapter impendingAdapter;
    
    private LoadingView loadingview;
    
    private String homeName;
    
    private String awayName;
    
    private LinearLayout contentLayout;
    
    private RelativeLayout impendingLayout;
    
    private ImageView impendingArrow;
    
    private LinearLayout impnedingContent;
    
    private LinearLayout progressLayout;
    
    /**历史交锋布局*/
    private LinearLayout historyLayout;
    
    /**即将交锋标题布局*/
    private LinearLayout impendingTitleLayout;
    
    private TextView impendingEmptyText;
    
    /**
     * Stores the id under the "matchid" key that onCreate reads back, so the fragment must be
     * created here; without arguments, getArguments() returns null and onCreate throws.
     */
    public static AnalysisFragment newInstance(String matchID) {
	AnalysisFragment fragment = new AnalysisFragment();
	Bundle bundle = new Bundle();
	bundle.putString("matchid", matchID);
	fragment.setArguments(bundle);
	return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	matchID = getArguments().getString("matchid");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.analysis_fragment_layout, null);
        // initview also fires the first request, so data loading starts as soon as the view
        // exists.
        initview(view);
        return view;
    }
    
    private void initview(View view) {
	leftName = (TextView)view.findViewById(R.id.left_name);
	rightName = (TextView)view.findViewById(R.id.right_name);
	homenameText = (TextView)view.findViewById(R.id.home_name);
	awaynameText = (TextView)view.findViewById(R.id.away_name);
	loadingview = (LoadingView)view.findViewById(R.id.loadingview);
	contentLayout = (LinearLayout)view.findViewById(R.id.content_layout);
	impendingArrow = (ImageView)view.findViewById(R.id.impending_img);
	homeAdapter = new AnalysisFragmentAdapter(getActivity());
	awayAdapter = new AnalysisFragmentAdapter(getActivity());
	impendingAdapter = new AnalysisImpendingAdapter(getActivity());
	homeListview = (ListView)view.findViewById(R.id.home_listview);
	awayListview = (ListView)view.findViewById(R.id.away_listview);
	impendingListview = (ListView)view.findViewById(R.id.impending_listview);
	// Only the upcoming-fixtures adapter is attached now; the home, away and history adapters are
	// attached after their data arrives in matchLogic and historyLogic.
	impendingListview.setAdapter(impendingAdapter);
	historyListview = (ListView)view.findViewById(R.id.history_listview);
	historyAdapter = new AnalysisFragmentAdapter(getActivity());
	historyLayout = (LinearLayout)view.findViewById(R.id.history_layout);
	history6Layout= (LinearLayout)view.findViewById(R.id.history_content_layout);
	last6Layout= (LinearLayout)view.findViewById(R.id.last6_layout);
	impendingLayout = (RelativeLayout)view.findViewById(R.id.impending_layout);
	impendingLayout.setOnClickListener(this);
	impnedingContent = (LinearLayout)view.findViewById(R.id.impending_content);
	progressLayout = (LinearLayout)view.findViewById(R.id.progress_layout);
	impendingTitleLayout = (LinearLayout)view.findViewById(R.id.impending_title_layout);
	impendingEmptyText = (TextView)view.findViewById(R.id.impending_empty_text);
	// The loading view's click handler is the retry path: it reruns the same request after a
	// failure.
	loadingview.setOnClick(new LoadingView.LoadingClickListener() {
	    @Override
	    public void onClick(View view) {
		getTask();
	    }
	});
	getTask();
    };
    
    /**
     * Posts {"id": matchID} to the analysis endpoint and routes the reply to either the section
     * builders or the loading view's failure state.
     */
    private void getTask() {
	JSONObject params = new JSONObject();
	try {
	    params.put("id", matchID);
	} catch (Exception e) {
	}
	VolleyTask task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.ANALYSIS_MATCH);
	task.initPOST(params, new DataTaskListener() {
	    
	    @Override
	    public void success(String result) {
		try {
		    // The reply is one JSON object whose named fields each hold a nested JSON string that
		    // Jackson maps onto its bean; a missing key makes getString throw, which ends the
		    // whole parse.
		    JSONObject json = new JSONObject(result);
		    ObjectMapper mapper = new ObjectMapper();
		    //排名
		    ProgressBean rankBean = mapper.readValue(json.getString("rank"), ProgressBean.class);
		    // The last argument is handed to the progress view unchanged: rank and goals pass 0,
		    // recent form 1, head-to-head 2.
		    progressLogic(rankBean, progressLayout, 0);
		    //进球
		    ProgressBean goalsBean = mapper.readValue(json.getString("goals"), ProgressBean.class);
		    progressLogic(goalsBean, progressLayout, 0);
		    //最近状态
		    ProgressBean latest6Bean = mapper.readValue(json.getString("latest6"), ProgressBean.class);
		    progressLogic(latest6Bean, progressLayout, 1);
		    //交锋比赛
		    AnalysisMatchBean prevMatchBean = mapper.readValue(json.getString("schedule_prev"), AnalysisMatchBean.class);
		    // matchLogic must run before historyLogic, because it sets homeName, which
		    // historyLogic uses to pick the highlighted team.
		    matchLogic(prevMatchBean);
		    //即将交锋
		    AnalysisImpendingBean nextMatchBean = mapper.readValue(json.getString("schedule_next"), AnalysisImpendingBean.class);
		    impendingLogic(nextMatchBean);
		    //历史交锋
		    ProgressBean historyBean = mapper.readValue(json.getString("history"), ProgressBean.class);
		    progressLogic(historyBean, historyLayout, 2);
		    AnalysisHistoryBean history6Bean = mapper.readValue(json.getString("history6"), AnalysisHistoryBean.class);
		    historyLogic(history6Bean);
		    // Content is revealed only after every section above has been built without an
		    // exception.
		    loadingview.hiddenLoadingView();
		    contentLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		    loadingview.loadingFail();
		    e.printStackTrace();
		}
	    }
	    
	    @Override
	    public void fail(VolleyTaskError error) {
		loadingview.loadingFail();
	    }
	});
    }
    
    /**排名、进球、最近状态、历史交锋*/
    private void progressLogic(ProgressBean bean, LinearLayout layout, int tag) {
	AnalysisProgressView progressView = new AnalysisProgressView(getActivity());
	progressView.setValues(bean, handler, tag);
	layout.addView(progressView);
    }
    
    /**历史交锋比赛*/
    private void matchLogic(AnalysisMatchBean bean) {
	//主队
	homeName = bean.getData().get(0).getTeam_name();
	homenameText.setText(homeName);
	homeAdapter.setData(bean.getData().get(0).getRecords(), homeName, "#FF0000");
	//客队
	awayName = bean.getData().get(1).getTeam_name();
	awaynameText.setText(awayName);
	awayAdapter.setData(bean.getData().get(1).getRecords(), awayName, "#006DD0");
	// If a team's records are empty, setData ignores them and the list shows no rows.
	homeListview.setAdapter(homeAdapter);
	awayListview.setAdapter(awayAdapter);
	Tools.setListViewHeightBasedOnChildren(homeListview);
	Tools.setListViewHeightBasedOnChildren(awayListview);
    }
    
    /**历史交锋*/
    private void historyLogic(AnalysisHistoryBean bean) {
	// Copies each past-meeting entry into an AnalysisMatchBean.Records so that the same row
	// adapter used for the two teams' recent results can draw it.
	ArrayList<AnalysisMatchBean.Records> recordlist = new ArrayList<AnalysisMatchBean.Records>();
	ArrayList<AnalysisHistoryBean.DataBean> reclist = bean.getData();
	for (int i = 0; i < reclist.size(); i++) {
	    AnalysisMatchBean.Records records = new AnalysisMatchBean.Records();
	    records.setAway_name(reclist.get(i).getAway_name());
	    records.setColor(reclist.get(i).getColor());
	    records.setHome_name(reclist.get(i).getHome_name());
	    records.setLeague_name(reclist.get(i).getLeague_name());
	    records.setRemark(reclist.get(i).getRemark());
	    records.setScore(reclist.get(i).getScore());
	    records.setTime(reclist.get(i).getTime());
	    records.setRemark_num(reclist.get(i).getRemark_num());
	    recordlist.add(records);
	}
	// With no past meetings, the whole container is hidden and no adapter is attached.
	if (recordlist.size() < 1) {
	    history6Layout.setVisibility(View.GONE);
	    return;
	}
	historyAdapter.setData(recordlist, homeName, "#FF0000");
	historyListview.setAdapter(historyAdapter);
	Tools.setListViewHeightBasedOnChildren(historyListview);
    }
    
    /**
     * Merges both teams' upcoming fixtures into one row list, left team on the home side of each
     * row and right team on the away side, pairing them by index.
     */
    private void impendingLogic(AnalysisImpendingBean bean) {
	ArrayList<AnalysisImpendingBean.DataBean>  datalist = bean.getData();
	AnalysisImpendingBean.DataBean leftBean = datalist.get(0);
	AnalysisImpendingBean.DataBean rightBean = datalist.get(1);
	String leftname = leftBean.getTeam_name();
	leftName.setText(leftname);
	String rightname = rightBean.getTeam_name();
	rightName.setText(rightname);
	ArrayList<AnalysisBean> list = new ArrayList<AnalysisBean>();
	ArrayList<AnalysisImpendingBean.Records> leftReList = leftBean.getRecords();
	ArrayList<AnalysisImpendingBean.Records> rightReList = rightBean.getRecords();
	// The longer list creates the rows and the shorter one fills the first rows. With left 3 and
	// right 2, three rows are built, rows 0–1 get both sides and row 2 has only home fields.
	if (leftReList.size() > rightReList.size()) {
	    //以左侧的大小为准
	    for (int i = 0; i < leftReList.size(); i++) {
		AnalysisBean analysisBean = new AnalysisBean();
		AnalysisImpendingBean.Records record = leftReList.get(i);
		analysisBean.setHome_name(record.getOther_name());
		analysisBean.setHome_time(record.getTime());
		analysisBean.setHome_mark(record.getHome_or_away());
		list.add(analysisBean);
	    }
	    for (int i = 0; i < rightReList.size(); i++) {
		AnalysisBean analysisBean = list.get(i);
		AnalysisImpendingBean.Records record = rightReList.get(i);
		analysisBean.setAway_name(record.getOther_name());
		analysisBean.setAway_time(record.getTime());
		analysisBean.setAway_mark(record.getHome_or_away());
	    }
	}else {
	  //以右侧的大小为准
	    for (int i = 0; i < rightReList.size(); i++) {
		AnalysisBean analysisBean = new AnalysisBean();
		AnalysisImpendingBean.Records record = rightReList.get(i);
		analysisBean.setAway_name(record.getOther_name());
		analysisBean.setAway_time(record.getTime());
		analysisBean.setAway_mark(record.getHome_or_away());
		list.add(analysisBean);
	    }
	    for (int i = 0; i < leftReList.size(); i++) {
		AnalysisBean analysisBean = list.get(i);
		AnalysisImpendingBean.Records record = leftReList.get(i);
		analysisBean.setHome_name(record.getOther_name());
		analysisBean.setHome_time(record.getTime());
		analysisBean.setHome_mark(record.getHome_or_away());
	    }
	}
	// When both teams have no upcoming fixtures, the column titles and list are replaced by the
	// empty-state text.
	if (list.size() < 1) {
	    impendingListview.setVisibility(View.GONE);
	    impendingTitleLayout.setVisibility(View.GONE);
	    impendingEmptyText.setVisibility(View.VISIBLE);
	}else {
	    impendingEmptyText.setVisibility(View.GONE);
	    impendingListview.setVisibility(View.VISIBLE);
	    impendingTitleLayout.setVisibility(View.VISIBLE);
	    impendingAdapter.setData(list);
	    Tools.setListViewHeightBasedOnChildren(impendingListview);
	}
    }
    
    /**
     * Message codes 0 and 1 show or hide the last-six container, and 2 and 3 do the same for the
     * past-meetings container; other codes change nothing.
     */
    private Handler handler = new Handler(){
	public void handleMessage(Message msg) {
	    if (msg.what == 0) {
		last6Layout.setVisibility(View.VISIBLE);
	    }
	    if (msg.what == 1) {
		last6Layout.setVisibility(View.GONE);
	    }
	    if (msg.what == 2) {
		history6Layout.setVisibility(View.VISIBLE);
	    }
	    if (msg.what == 3) {
		history6Layout.setVisibility(View.GONE);
	    }
	};
    };
    
    
    
    /**
     * 设置部分文本大小
     *
     * @param content
     *            内容
     * @param size
     *            放大的大小
     * @param start
     *            开始的位置
     * @param end
     *            结束的位置
     * @return
     */
    private SpannableString setTextSize(String content, float size, int start, int end) {
		SpannableString style = new SpannableString(content);
		style.setSpan(new RelativeSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    return style;
    }
    
    /**
     * 设置部分文本大小
     *
     * @param style
     *            SpannableString
     * @param size
     *            放大的大小
     * @param start
     *            开始的位置
     * @param end
     *            结束的位置
     * @return
     */
    private SpannableString setTextSize(SpannableString style, float size, int start, int end) {
    	// Adds the span to the given object and returns that same object, so calls can be chained
    	// to enlarge several ranges.
    	style.setSpan(new RelativeSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	return style;
    }
    
    @Override
    public void onClick(View v) {
	// Expanding shows the content and swaps the arrow image; collapsing reverses both, and the
	// visibility check decides which way to go.
	if (v == impendingLayout) {
	    if (impnedingContent.getVisibility() == View.GONE) {
		impendingArrow.setImageResource(R.drawable.mclose_arrow_2x);
		impnedingContent.setVisibility(View.VISIBLE);
	    }else {
		impendingArrow.setImageResource(R.drawable.mcopen_arrow_2x);
		impnedingContent.setVisibility(View.GONE);
	    }
	}
    }
}
