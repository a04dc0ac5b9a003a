/*
 * Delivers a list of track waypoints; the list is kept by reference, so the sender's later edits
 * show through.
 */
package top.leve.datamap.service.events;

import java.util.List;

import top.leve.datamap.data.model.SimpleWayPoint;

public class TrackUpdateEvent {
   private List<SimpleWayPoint> mWayPoints;

    public TrackUpdateEvent(List<SimpleWayPoint> wayPoints) {
        mWayPoints = wayPoints;
    }

    public List<SimpleWayPoint> getWayPoints() {
        return mWayPoints;
    }
}
