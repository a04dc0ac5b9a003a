/*
 * Maps a DataDescriptor to one of six view-type constants. A calculated ProjectTemplateEle returns
 * CALCULATED at once, and NOTE values map to the NOTE view. For every other descriptor,
 * getViewType builds a four-digit code and looks it up in dict. The thousands digit is 1 for plain
 * stringable input and 2 for other types. The hundreds, tens and ones digits flag, in turn,
 * multiple values, an option profile, and an option-selecting page.
 */
package top.leve.datamap.data.utils;

import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;

public class ViewTypeUtil {
    public static final int NOTE = 0;

    public static final int INPUT_BOX = 1;

    public static final int ONE_AND_BUTTON = 2;

    public static final int LIST = 3;

    public static final int SELECT = 4;

    public static final int CALCULATED = 5;

    /**
     * Every code getViewType can build has an entry here. 9999 is listed, but getViewType returns
     * CALCULATED without a lookup.
     */
    private static final Map<Integer, Integer> dict = new HashMap<>();

    static {
        dict.put(9999, CALCULATED);
        dict.put(1000, INPUT_BOX);
        dict.put(1011, ONE_AND_BUTTON);
        dict.put(1010, SELECT);
        dict.put(1100, LIST);
        dict.put(1111, LIST);
        dict.put(1110, SELECT);
        dict.put(2000, ONE_AND_BUTTON);
        dict.put(2011, ONE_AND_BUTTON);
        dict.put(2010, SELECT);
        dict.put(2100, LIST);
        dict.put(2111, LIST);
        dict.put(2110, SELECT);
        dict.put(3000, NOTE);
    }

    /**
     * Worked examples: multiple TEXT with options and a selecting page gives 1000 + 100 + 10 + 1 =
     * 1111, which maps to LIST. A single DATE without options gives 2000, which maps to
     * ONE_AND_BUTTON.
     */
    public static Integer getViewType(DataDescriptor descriptor) {

        if (descriptor instanceof ProjectTemplateEle) {
            ProjectTemplateEle projectTemplateEle = (ProjectTemplateEle) descriptor;
            if (projectTemplateEle.isCalculated()) {
                return CALCULATED;
            }
        }

        ValueType valueType = descriptor.getValueType();
        OptionProfile optionProfile = descriptor.getOptionProfile();

        int result;
        // NOTE is handled before any flags are added, so multiple values and options never change
        // its view.
        if (valueType == ValueType.NOTE) {
            return dict.get(3000);
        } else {
            // Types that need a data access tool, plus IMAGE and VIDEO (which are not stringable),
            // start from 2000.
            if (ValueTypeUtil.isStringable(valueType) && !ValueTypeUtil.needsDataAccessTool(valueType)) {
                result = 1000;
            } else {
                result = 2000;
            }
            if (descriptor.isMultiple()) {
                result += 100;
            }
            if (optionProfile != null) {
                result += 10;
            }
            // The ones digit is added only when the tens digit is set, so codes ending in 01 never
            // arise.
            if (optionProfile != null && descriptor.needsOptionSelectingPage()) {
                result += 1;
            }
            return dict.get(result);
        }
    }
}
