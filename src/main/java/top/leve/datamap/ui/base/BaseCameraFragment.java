/*
 * Extends BaseFragment with a private request code constant for asking camera permission.
 */
package top.leve.datamap.ui.base;

public class BaseCameraFragment extends BaseFragment {

    /**
     * 调用相机权限的请求码
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 200;

}
