/*
 * Defines five geographic data kinds, each built with an integer code from 0 to 4 and a Chinese
 * display name.
 */
package top.leve.datamap.data.enums;

public enum GeoDataType {
    TRACK(0, "轨迹"),
    POI(1, "兴趣点"),
    GEO_POINT(2, "地理几何点"),
    GEO_POLYLINE(3, "地理多线段"),
    GEO_POLYGON(4,"地理多边形");

    /**
     * 代码
     */
    private int code;

    /**
     * 意义
     */
    private String plainName;

    GeoDataType(int code, String plainName) {
        this.code = code;
        this.plainName = plainName;
    }

    public int getCode() {
        return code;
    }

    /**
     * The setters change a shared enum constant, so every user of that constant in the process
     * sees the new code or name.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getPlainName() {
        return plainName;
    }

    public void setPlainName(String plainName) {
        this.plainName = plainName;
    }
}
