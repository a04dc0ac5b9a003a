/*
 * Bundles the extraction and statistics table definitions of one plugin for Gson, under the keys
 * extracts and statistics; both lists start empty and are returned directly, not copied.
 */
package top.leve.datamap.data.model.plugin;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据实体表插件：一组提取表和统计表的定义，以JSON存于一个项目数据元素的取值中。
 */
public class DataEntityTablePlugin {

    @SerializedName("extracts")
    private List<DataEntityExtract> mExtracts = new ArrayList<>();
    @SerializedName("statistics")
    private List<DataEntityStatistic> mStatistics = new ArrayList<>();

    public List<DataEntityExtract> getExtracts() {
        return mExtracts;
    }

    public List<DataEntityStatistic> getStatistics() {
        return mStatistics;
    }
}
