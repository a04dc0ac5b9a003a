/*
 * Reports whether the track recording service has started, along with the track id passed in.
 */
package top.leve.datamap.service.events;

/**
 * 记录track后台服务状态事件
 */
public class TrackServiceStatusEvent {

    private final boolean mStarted;

    private final String mTrackId;

    public TrackServiceStatusEvent(boolean started, String trackId) {
        mStarted = started;
        mTrackId = trackId;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public String getTrackId() {
        return mTrackId;
    }
}
