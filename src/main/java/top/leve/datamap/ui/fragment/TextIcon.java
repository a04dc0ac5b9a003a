package top.leve.datamap.ui.fragment;

/**
 * A title and an icon resource for a grid or list cell. The id the cell stands for (a tool flag of
 * ToolBoxConstant or a map control of MapControlConst) is not kept: nothing reads it.
 */
public class TextIcon {

    private final String mTitle;
    private final int mIconResId;

    public TextIcon(String title, int iconResId, int id) {
        mTitle = title;
        mIconResId = iconResId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIconResId() {
        return mIconResId;
    }

}
