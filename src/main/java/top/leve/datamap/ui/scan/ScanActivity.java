package top.leve.datamap.ui.scan;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 扫码页：ZXing的嵌入式取景框，可开关手电筒。由ScannerFragment经IntentIntegrator打开，结果经CaptureManager返回。
 */
public class ScanActivity extends BaseMvpActivity implements ScanActivityMVP.View,
        DecoratedBarcodeView.TorchListener {

    @BindView(R.id.barcode_scanner)
    DecoratedBarcodeView barcodeScannerView;

    @BindView(R.id.switch_flashlight)
    ImageView mSwitchFlashlightIcon;

    @BindView(R.id.zxing_viewfinder_view)
    ViewfinderView viewfinderView;

    private final ScanActivityPresenter mPresenter = new ScanActivityPresenter();
    private CaptureManager mCaptureManager;
    private boolean mFlashlightOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        mPresenter.attach(this);

        barcodeScannerView.setTorchListener(this);
        // 设备没有闪光灯时不显示手电筒开关
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            mSwitchFlashlightIcon.setVisibility(View.GONE);
        }

        mCaptureManager = new CaptureManager(this, barcodeScannerView);
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        mCaptureManager.decode();
    }

    @OnClick(R.id.switch_flashlight)
    public void switchFlashlight(View view) {
        if (mFlashlightOn) {
            barcodeScannerView.setTorchOff();
        } else {
            barcodeScannerView.setTorchOn();
        }
    }

    @Override
    public void onTorchOn() {
        mFlashlightOn = true;
        mSwitchFlashlightIcon.setImageResource(R.drawable.tools_flashlight_on);
    }

    @Override
    public void onTorchOff() {
        mFlashlightOn = false;
        mSwitchFlashlightIcon.setImageResource(R.drawable.tools_flashlight_off);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureManager.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        mCaptureManager.onDestroy();
        super.onDestroy();
    }
}
