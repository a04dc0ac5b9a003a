/*
 * Maps help topics, including tracks, projects, attributes, options, data collection, security,
 * plugins, CSV import and style editing, to string flags.
 */
package top.leve.datamap.config;

public class HelpArticleFlagConstants {
    public static final String HELP_TRACK = "help_track";
    public static final String HELP_PROJECT = "help_project";
    public static final  String HELP_ATTRIBUTE = "help_attribute";
    public static final  String HELP_OPTION = "help_option";
    public static final String HELP_DATA_COLLECT = "help_data_collect";
    public static final String HELP_DATA_SECURITY = "help_data_security";
    public static final String HELP_PLUGIN = "help_plugin";
    /**
     * Unlike the other values, this one and the next have no help_ prefix.
     */
    public static final String HELP_IMPORT_CSV ="import_csv" ;
    public static final String HELP_STYLE_EDIT ="style_edit" ;
}
