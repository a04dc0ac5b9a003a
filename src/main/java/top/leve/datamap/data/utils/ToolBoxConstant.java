/*
 * Defines the numeric flags for the data helper tools and a TextIcon array that pairs each flag
 * with a label and a mipmap icon.
 */
package top.leve.datamap.data.utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.fragment.TextIcon;

public class ToolBoxConstant {
    /**
     * The flags run from 0 to 9 without gaps, and each appears once in DATA_HELPER_TOOLS at the
     * array index equal to its value, so a flag also works as that array's index.
     */
    public final static int FLAG_COUNTER = 0;
    public final static int FLAG_TIMER = 1;
    public final static int FLAG_CALCULATOR = 2;
    public final static int FLAG_FUNCTION_CALCULATOR = 3;
    public final static int FLAG_COMPASS = 4;
    public final static int FLAG_SLOPE = 5;
    public final static int FLAG_DISTANCE = 6;
    public final static int FLAG_HYPSOMETER = 7;
    public final static int FLAG_SCANNER = 8;
    public final static int FLAG_MEASURE_ON_MAP = 9;

    /**
     * Adding a tool means adding a new flag and appending its entry at the matching position,
     * which keeps flag and index aligned.
     */
    public static final TextIcon[] DATA_HELPER_TOOLS = new TextIcon[]{
        new TextIcon("计数器", R.mipmap.icon_counter, FLAG_COUNTER),
            new TextIcon("计时器", R.mipmap.icon_timer, FLAG_TIMER),
            new TextIcon("计算器", R.mipmap.icon_calculator, FLAG_CALCULATOR),
            new TextIcon("公式计算器", R.mipmap.icon_calc_expression, FLAG_FUNCTION_CALCULATOR),
            new TextIcon("指南针", R.mipmap.icon_compass, FLAG_COMPASS),
            new TextIcon("坡度计", R.mipmap.icon_slope, FLAG_SLOPE),
            new TextIcon("测距仪", R.mipmap.icon_distance, FLAG_DISTANCE),
            new TextIcon("测高器", R.mipmap.icon_hypsometer, FLAG_HYPSOMETER),
            new TextIcon("扫码器", R.mipmap.icon_scan, FLAG_SCANNER),
            new TextIcon("地图测量", R.mipmap.icon_measure_on_map, FLAG_MEASURE_ON_MAP)
    };
}
