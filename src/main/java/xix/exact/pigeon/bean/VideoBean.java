/*
 * Holds a video's title, cover, video URL and duration text, all as Strings. Being Serializable,
 * it can travel as a Serializable extra.
 */
package xix.exact.pigeon.bean;

import java.io.Serializable;

/** A video. */
public class VideoBean implements Serializable {
    public String title;
    public String cover;
    public String video_url;
    public String video_time;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_time() {
        return video_time;
    }
}
