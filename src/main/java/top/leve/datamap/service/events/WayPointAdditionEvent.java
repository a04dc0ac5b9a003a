/*
 * Wraps one SimpleWayPoint reported as added; getWayPoint returns the same object that was passed
 * in.
 */
package top.leve.datamap.service.events;

import top.leve.datamap.data.model.SimpleWayPoint;

public class WayPointAdditionEvent {
    private SimpleWayPoint mWayPoint;

    public WayPointAdditionEvent(SimpleWayPoint wayPoint){
        mWayPoint = wayPoint;
    }

    public SimpleWayPoint getWayPoint() {
        return mWayPoint;
    }
}
