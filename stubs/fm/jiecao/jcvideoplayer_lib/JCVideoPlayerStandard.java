// Plain stand-in for the video player library: shows the thumbnail; a click on it reports the start
// to the buried point listener, nothing is played.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * setUp only stores the url and title, sets state 0 and makes this view the current one for
 * releaseAllVideos; unlike the library's player, nothing ever loads or plays the url.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    public interface myChangeTimeListener {
        void getChangTime(int currentTime, int totalTime);
    }

    static JCBuriedPointStandard jcBuriedPointStandard;

    public ImageView ivThumb;
    private String title;
    private View myView;
    private boolean skProgress;
    private myChangeTimeListener changeTimeListener;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivThumb = new ImageView(context);
        ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivThumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jcBuriedPointStandard != null) {
                    jcBuriedPointStandard.onClickStartThumb(url, title);
                }
            }
        });
    }

    public static void setJcBuriedPointStandard(JCBuriedPointStandard buriedPoint) {
        jcBuriedPointStandard = buriedPoint;
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        setStateAndUi(0);
        current = this;
    }

    public void setMyView(View view) {
        myView = view;
    }

    public void setSkProgress(boolean skProgress) {
        this.skProgress = skProgress;
    }

    public void setMyChangeTimeListener(myChangeTimeListener listener) {
        changeTimeListener = listener;
    }
}
