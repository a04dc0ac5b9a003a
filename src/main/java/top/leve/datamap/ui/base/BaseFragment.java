/*
 * Base fragment that shows text to the user either as a short toast or as a dialog. It also acts
 * as a touch listener and declares callbacks for a prepared view and for work held until the view
 * exists.
 */
package top.leve.datamap.ui.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import top.leve.datamap.App;
import top.leve.datamap.ui.dialog.MessageDialog;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener {
    private BaseMvpActivity mActivity;

    public BaseFragment() {
    }

    /**
     * APP内的toast，会在屏幕下方显示一会
     * @param message 显示内容
     */
    public void showMessage(String message) {
        Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    // 弹出的消息窗口
    public void showMessageDialog(String message) {
        MessageDialog.show(getContext(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true reports every touch as consumed, so a view using this listener does not
        // pass the event on.
        return true;
    }

    public interface OnViewPreparedCallback {
        /**
         * 回调方法
         */
        void onViewPrepared();
    }

    /**
     * 视图尚未创建时暂存的操作，视图创建后执行
     */
    public interface PendingAction {
        void run();
    }

}
