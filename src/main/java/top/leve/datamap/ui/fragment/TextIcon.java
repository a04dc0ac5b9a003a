package top.leve.datamap.ui.fragment;

/**
 * A title and an icon resource for a grid or list cell, with the id the cell stands for (a tool flag
 * of ToolBoxConstant or a map control of MapControlConst).
 */
public class TextIcon {

    private final String mTitle;
    private final int mIconResId;
    private final int mId;

    public TextIcon(String title, int iconResId, int id) {
        mTitle = title;
        mIconResId = iconResId;
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIconResId() {
        return mIconResId;
    }

}
