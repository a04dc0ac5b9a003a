/*
 * Picks a placeholder drawable for a project and spreads projects over four images by the last
 * character of their id.
 */
package top.leve.datamap.utils;

import top.leve.datamap.R;

public class ProjectProfileImageHelper {
    public static int getPlaceHolderImageResId(String projectId) {
        if (StringUtil.isEmpty(projectId)) {
            return R.drawable.project_profile_img_place_holder;
        }
        // floorMod keeps the index in 0..3; for example an id ending in "a" (code 97) gives 1,
        // while a null or empty id gets the generic placeholder.
        int suffixNumber = Math.floorMod(projectId.charAt(projectId.length() - 1), 4);
        switch (suffixNumber) {
            case 0:
                return R.drawable.project_profile_img_place_holder_0;
            case 1:
                return R.drawable.project_profile_img_place_holder_1;
            case 2:
                return R.drawable.project_profile_img_place_holder_2;
            default:
                return R.drawable.project_profile_img_place_holder_3;
        }
    }
}
