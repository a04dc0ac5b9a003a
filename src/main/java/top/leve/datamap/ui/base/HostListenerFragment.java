/*
 * Casts the host context to listener type L on attach and clears it on detach, so subclasses may
 * use mListener only between those two callbacks.
 */
package top.leve.datamap.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * 宿主须实现监听接口L的Fragment：onAttach时取得宿主为mListener，宿主未实现时抛出异常；onDetach时释放。
 */
public abstract class HostListenerFragment<L> extends Fragment {

    protected L mListener;
    private final Class<L> mListenerType;

    protected HostListenerFragment(Class<L> listenerType) {
        mListenerType = listenerType;
    }

    /**
     * 宿主未实现监听接口时抛出异常
     */
    public static <L> L requireListener(Context context, Class<L> listenerType) {
        // isInstance is also false for null, so a null context throws here rather than at first
        // use.
        if (!listenerType.isInstance(context)) {
            throw new RuntimeException(context + " must implement " + listenerType.getSimpleName());
        }
        return listenerType.cast(context);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = requireListener(context, mListenerType);
    }

    @Override
    public void onDetach() {
        // Cleared before detaching so the fragment keeps no reference to the departed host.
        mListener = null;
        super.onDetach();
    }
}
