/*
 * A plain mutable holder for one video's id, title and duration strings; each field stays null
 * until its setter is called. The adapter shows the title and duration as they are, so the
 * duration is already display text.
 */
package mirirex.l.model;

/**
 * One video of the catalogue: its YouTube id, title and duration, as read from the shared string
 * arrays.
 */
public class YoutubeVideoModel {

    private String videoId;
    private String title;
    private String duration;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
