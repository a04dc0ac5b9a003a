/*
 * Lets the user scan a code with the camera and keeps the scanned text as this fragment's value. A
 * scan starts from the start_scan button or from requestScan(). Either way it goes through the
 * hosting activity's camera permission request, whose callback opens the scanner with ScanActivity
 * as the capture screen. The result arrives in onActivityResult and is written to the text view
 * when non-empty; getValue() and hasValidValue() read that text back. If requestScan() comes
 * before the view exists, the scan is stored and run from onCreateView.
 */
package top.leve.datamap.ui.fragment.tool;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.base.PermissionRequester;
import top.leve.datamap.ui.datahelper.DataHelper;
import top.leve.datamap.ui.scan.ScanActivity;
import top.leve.datamap.utils.StringUtil;

/**
 * 扫码工具。
 */
public class ScannerFragment extends BaseFragment implements DataHelper {

    private static final String TAG = ScannerFragment.class.getSimpleName();
    @BindView(R.id.value)
    TextView mValueTextValue;
    private Unbinder unbinder;
    /**
     * Holds at most one deferred scan. A second requestScan() before the view exists replaces the
     * first. It is run and cleared in onCreateView.
     */
    private PendingAction pendingScanAction;

    private void startScanDeferred() {
        startScan();

    }

    /**
     * Does nothing unless getActivity() is non-null and a PermissionRequester. The scanner opens only from
     * the callback passed with the camera permission request.
     */
    @OnClick(R.id.start_scan)
    void startScan() {
        if (getActivity() == null ||
                !(getActivity() instanceof PermissionRequester)) {
            return;
        }

        ((PermissionRequester) getActivity()).request(new String[]{Manifest.permission.CAMERA},
                "扫码", () -> openScanner());
    }

    private void openScanner() {
        // forSupportFragment routes the scan result back to this fragment's onActivityResult
        // rather than to the activity's.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setCameraId(0);
        integrator.setPrompt(getString(R.string.String_scanner_instruction));
        integrator.initiateScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The requestCode is not checked here, so every activity result delivered to this fragment
        // is parsed as a scan.
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);

        Log.e(TAG, "扫码获取结果：" + result.getContents());
        String value = result.getContents();
        // Empty contents leave the old text in place, so a scan that returns nothing does not wipe
        // an earlier value.
        if (!StringUtil.isEmpty(value)) {

            mValueTextValue.setText(value);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scanner, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The deferred scan runs once, after the views are bound, and is then dropped so a later
        // view re-creation does not start it again.
        if (pendingScanAction != null) {
            pendingScanAction.run();
            pendingScanAction = null;
        }

        // Lets long scanned text scroll inside the text view instead of being cut off.
        mValueTextValue.setMovementMethod(ScrollingMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Reads the bound text view, so it and hasValidValue() need the view to exist, between
     * onCreateView and onDestroyView.
     */
    @Override
    public String getValue() {
        return mValueTextValue.getText().toString();
    }

    @Override
    public boolean hasValidValue() {
        return !StringUtil.isEmpty(getValue());
    }

    /**
     * When getView() is null the scan is deferred until onCreateView. Otherwise it starts at once.
     */
    public void requestScan() {
        if (getView() == null) {
            pendingScanAction = () -> startScanDeferred();
        } else {
            startScan();
        }
    }


}
