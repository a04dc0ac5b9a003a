/*
 * Carries one GeoData object to be shown; it matches ShowPoiEvent field for field, so only the
 * event type tells them apart.
 */
package top.leve.datamap.service.events;

import top.leve.datamap.data.model.GeoData;

public class ShowSimpleGeoDataEvent {
    private final GeoData mSimpleGeoData;

    public ShowSimpleGeoDataEvent(GeoData simpleGeoData) {
        mSimpleGeoData = simpleGeoData;
    }

    public GeoData getSimpleGeoData() {
        return mSimpleGeoData;
    }
}
