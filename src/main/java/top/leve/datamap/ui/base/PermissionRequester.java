package top.leve.datamap.ui.base;

/**
 * 能够代为申请权限的宿主（Activity），供Fragment使用。
 */
public interface PermissionRequester {

    /**
     * 申请权限，全部获准后执行onAllGranted
     *
     * @param permissions  请求的权限
     * @param rationale    申请权限的用途，用于向用户说明
     * @param onAllGranted 全部权限获准后执行
     */
    void request(String[] permissions, String rationale, Runnable onAllGranted);
}
