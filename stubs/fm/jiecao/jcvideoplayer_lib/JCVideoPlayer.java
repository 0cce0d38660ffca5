// Plain stand-in for the video player library: a view that lets the code run and plays nothing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout {

    static JCVideoPlayer current;

    public int CURRENT_STATE = 0;
    protected String url;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateAndUi(int state) {
        CURRENT_STATE = state;
    }

    public static void releaseAllVideos() {
        // Only resets the player last given to setUp; releases no MediaPlayer.
        if (current != null) {
            current.setStateAndUi(0);
            current = null;
        }
    }
}
