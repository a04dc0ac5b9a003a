/*
 * Fourteen value kinds, each bound to an integer code from 0 to 13 and a Chinese display name;
 * plainNameOf maps a display name back, and toJson serializes through Gson.
 */
package top.leve.datamap.data.enums;

import com.google.gson.Gson;

import top.leve.datamap.data.model.Jsonable;

public enum ValueType implements Jsonable {

    /*
        需要将code绑定，code绑定后不能再修改
     */
    TEXT(0, "文本"),
    INTEGER(1, "整数"),
    DECIMAL(2, "小数"),
    DATE(3, "日期"),
    TIME(4, "时间"),
    DATETIME(5, "日期时间"),
    IMAGE(6, "图像"),
    AUDIO(7, "音频"),
    VIDEO(8, "视频"),
    POINT(9, "坐标/点"),
    POLYLINE(10, "多线段"),
    POLYGON(11, "多边形/面"),
    FILE(12, "文件"),
    NOTE(13, "提示");

    private final int code;
    private final String plainName;

    ValueType(int code, String plainName) {
        this.code = code;
        this.plainName = plainName;
    }

    public int getCode() {
        return code;
    }

    public String getPlainName() {
        return plainName;
    }

    /**
     * Scans values() in declaration order and returns the first exact, case-sensitive match; an
     * unknown name or null gives null, because equals with a null argument is false.
     */
    public static ValueType plainNameOf(String st) {
        for (ValueType e : values()) {
            if (e.plainName.equals(st)) {
                return e;
            }
        }
        return null;
    }

    @Override
    public String toJson() {
        // Gson writes an enum by its name, so TEXT becomes the JSON string "TEXT", not its code or
        // display name.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
