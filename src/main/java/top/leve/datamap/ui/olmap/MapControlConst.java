/*
 * Defines the map control entries shown as text-and-icon items, each tagged with an integer id
 * constant; the static block fills the shared list once, when the class loads.
 */
package top.leve.datamap.ui.olmap;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.fragment.TextIcon;

public class MapControlConst {

    public static final List<TextIcon> MAP_CONTROLS = new ArrayList<>();
    public static final int MAP_BASE_MAP = 0;
    public static final int MAP_DATA = 1;
    public static final int MAP_TRACK = 2;
    public static final int MAP_SEARCH_BY_COORDINATE = 3;
    public static final int MAP_SEARCH_BY_ADDRESS = 4;


    static {
        MAP_CONTROLS.add(new TextIcon("底图", R.mipmap.icon_map_base_map, MAP_BASE_MAP));
        MAP_CONTROLS.add(new TextIcon("数据", R.mipmap.icon_map_vector_data,MAP_DATA));
        MAP_CONTROLS.add(new TextIcon("找点", R.mipmap.icon_map_search_by_coor, MAP_SEARCH_BY_COORDINATE));
        MAP_CONTROLS.add(new TextIcon("地名", R.mipmap.icon_map_search_by_adress, MAP_SEARCH_BY_ADDRESS));
        // List order is not id order: the track entry (id 2) is added last, so index 2 holds the
        // coordinate search entry with id 3. Look entries up by their id, not by position.
        MAP_CONTROLS.add(new TextIcon("轨迹", R.mipmap.icon_map_track, MAP_TRACK));
    }

}
