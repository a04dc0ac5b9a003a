/*
 * Wraps a single GeoData value as the point of interest to show.
 */
package top.leve.datamap.service.events;

import top.leve.datamap.data.model.GeoData;

public class ShowPoiEvent {

    private final GeoData mPOI;

    public ShowPoiEvent(GeoData POI) {
        mPOI = POI;
    }

    public GeoData getPOI() {
        return mPOI;
    }

}
