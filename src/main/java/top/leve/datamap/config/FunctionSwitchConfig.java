package top.leve.datamap.config;

/**
 * These are compile-time flags. Because they are static final, a change takes effect only after a
 * rebuild.
 */
public class FunctionSwitchConfig {
    /**
     * true -> 显示地图样式配置功能
     * false -> 不显示地图样式配置功能
     */
    public static final boolean MAP_STYLE = true;
}
