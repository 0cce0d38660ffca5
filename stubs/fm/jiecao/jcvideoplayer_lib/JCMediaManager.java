// Plain stand-in for the video player library: holds the one MediaPlayer (never given a source here).
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

public class JCMediaManager {

    private static JCMediaManager instance;

    public MediaPlayer mediaPlayer = new MediaPlayer();

    public static synchronized JCMediaManager intance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }
}
