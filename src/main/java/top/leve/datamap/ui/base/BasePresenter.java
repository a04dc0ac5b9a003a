/*
 * Holds the view that subclasses call back into, set by attach and cleared by detach.
 */
package top.leve.datamap.ui.base;

/**
 * 所有Presenter的基类：持有视图，在Activity的onCreate中attach，在onDestroy中detach。
 *
 * @param <V> 视图（通常是对应的Activity）
 */
public abstract class BasePresenter<V> {

    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    /**
     * 解除视图，之后mView为null，异步回调不应再访问它。
     */
    public void detach() {
        mView = null;
    }
}
