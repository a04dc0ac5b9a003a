/*
 * Immutable snapshot of a map view's center and zoom, turned into a JSON object literal for the
 * page script.
 */
package top.leve.datamap.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 地图视图状态：中心坐标与缩放级别，存为设置 "last_location"，下次打开地图时交还页面恢复视图。
 */
public class MapViewState {

    @SerializedName("center")
    private final double[] mCenter;
    @SerializedName("zoom")
    private final double mZoom;

    public MapViewState(double centerX, double centerY, double zoom) {
        mCenter = new double[]{centerX, centerY};
        mZoom = zoom;
    }

    /**
     * @return 形如 {"center":[x,y],"zoom":z} 的对象字面量，可直接传入页面脚本
     */
    public String toJsObject() {
        // A fresh Gson is built per call. Output keys come from @SerializedName, e.g. center (3.0,
        // 4.0) and zoom 12.0 give {"center":[3.0,4.0],"zoom":12.0}.
        return new Gson().toJson(this);
    }
}
