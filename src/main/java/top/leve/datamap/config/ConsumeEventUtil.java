/*
 * Defines codes for chargeable actions and builds their descriptions: getConsumeEventList makes a
 * new list of seventeen ConsumeEvent entries, each with a code, a label and an amount, some with a
 * billing note. getConsumeEvent builds that list again and returns the first entry whose code
 * equals the one asked for, or null if none does.
 */
package top.leve.datamap.config;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.data.model.ConsumeEvent;

public class ConsumeEventUtil {

    public static final String CONSUME_EVENT_VERSION = "consumeEventVersion";
    public static final int VERSION = 11;

    /**
     * Codes share the CEC_ prefix and the number groups them: 2000s for loading map data, 3000 for
     * export, 4000 for importing options, 5000s for tool readings.
     */
    public static final String CEC_USE_LOCAL_TILE = "CEC_2000";
    public static final String CEC_USE_KML = "CEC_2001";
    public static final String CEC_USE_GEOJSON = "CEC_2002";
    public static final String CEC_USE_ESRIJSON = "CEC_2003";
    public static final String CEC_USE_GPKG = "CEC_2004";
    public static final String CEC_USE_PROJECT_GEOMETRY = "CEC_2005";

    public static final String CEC_EXPORT_ESRIJSON = "CEC_3000";

    public static final String CEC_IMPORT_OPTION = "CEC_4000";

    public static final String CEC_USE_TOOL_SLOPE = "CEC_5001";
    /**
     * The tool codes are declared out of numeric order, with CEC_5000 listed after CEC_5001, so
     * compare codes as strings, not by position.
     */
    public static final String CEC_USE_TOOL_COUNTER = "CEC_5000";
    public static final String CEC_USE_TOOL_COMPASS = "CEC_5002";
    public static final String CEC_USE_TOOL_HYPSOMETER = "CEC_5003";
    public static final String CEC_USE_TOOL_SCANNER = "CEC_5004";
    public static final String CEC_USE_TOOL_CALCULATOR = "CEC_5006";
    public static final String CEC_USE_TOOL_FUNCTION_CALCULATOR = "CEC_5008";
    public static final String CEC_USE_TOOL_DISTANCE = "CEC_5007";
    public static final String CEC_USE_TOOL_TIMER = "CEC_5005";

    private static final String TOOL_DESC = "按天扣除。不保存测量值不计费。";

    public static List<ConsumeEvent> getConsumeEventList(){
        List<ConsumeEvent> events = new ArrayList<>();
        int count;
        events.add(new ConsumeEvent(CEC_USE_LOCAL_TILE,"地图加载本地地图瓦片",10));
        events.add(new ConsumeEvent(CEC_USE_KML,"地图加载KML矢量数据",1));
        events.add(new ConsumeEvent(CEC_USE_GEOJSON,"地图加载Geojson矢量数据",10));
        events.add(new ConsumeEvent(CEC_USE_ESRIJSON,"地图加载EsriJSON矢量数据",10));
        events.add(new ConsumeEvent(CEC_USE_GPKG,"地图加载GeoPackage矢量数据",15));
        events.add(new ConsumeEvent(CEC_USE_PROJECT_GEOMETRY,"地图加载非当前项目地理数据",5));

        // The export event passes its own note instead of TOOL_DESC; events built with only three
        // arguments carry no note.
        events.add(new ConsumeEvent(CEC_EXPORT_ESRIJSON,"项目地理数据导出EsriJSON",10,
                "按天扣除。轨迹、兴趣点导出不计费。"));
        events.add(new ConsumeEvent(CEC_IMPORT_OPTION,"导入选项",10));

        // All nine tool events share this count of 1 and TOOL_DESC, so changing count here changes
        // every one of them.
        count = 1;
        events.add(new ConsumeEvent(CEC_USE_TOOL_SLOPE,"使用坡度计拾取（保存）值",count, TOOL_DESC));
        events.add(new ConsumeEvent(CEC_USE_TOOL_COUNTER,"使用计数器拾取（保存）值",count, TOOL_DESC));
        events.add(new ConsumeEvent(CEC_USE_TOOL_COMPASS,"使用指南针拾取（保存）值",count, TOOL_DESC));
        events.add(new ConsumeEvent(CEC_USE_TOOL_DISTANCE,"使用测距仪拾取（保存）值",count, TOOL_DESC));
        events.add(new ConsumeEvent(CEC_USE_TOOL_HYPSOMETER,"使用测高器拾取（保存）值",count, TOOL_DESC));
        events.add(new ConsumeEvent(CEC_USE_TOOL_SCANNER,"使用扫码器拾取（保存）值",count, TOOL_DESC));
        events.add(new ConsumeEvent(CEC_USE_TOOL_CALCULATOR,"使用计算器拾取（保存）值",count, TOOL_DESC));
        events.add(new ConsumeEvent(CEC_USE_TOOL_FUNCTION_CALCULATOR,"使用公式计算器拾取（保存）值",count, TOOL_DESC));
        events.add(new ConsumeEvent(CEC_USE_TOOL_TIMER,"使用计时器拾取（保存）值",count, TOOL_DESC));
        return events;
    }

    public static ConsumeEvent getConsumeEvent(String eventCode){
        // Each call builds the full seventeen-entry list anew; if two entries ever shared a code,
        // findFirst would pick the one added earlier.
        ConsumeEvent event = getConsumeEventList().stream()
                .filter(e -> e.getEventCode().equals(eventCode))
                .findFirst().orElse(null);
        return event;
    }
}
