package top.leve.datamap.data.model.style;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 矢量数据源的显示方案：一组按条件匹配的样式，以 JSON 存于数据源的 presentation 键。
 */
public class Presentation {

    @SerializedName("styles")
    private List<Style> mStyles = new ArrayList<>();
}
