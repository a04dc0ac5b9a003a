/*
 * Lists the interaction modes that list rows can switch between.
 */
package top.leve.datamap.ui.fragment;

/**
 * 列表视图的交互模式
 */
public enum RecyclerViewInteractionMode {
    NONE, RADIO, CHECK, DRAG, SWIPE, EDIT
}
