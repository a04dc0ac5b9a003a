package top.leve.datamap.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.ads.splash.SplashView;

import butterknife.ButterKnife;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.ui.dialog.PersonalInformationDialog;
import top.leve.datamap.ui.home.HomeActivity;
import top.leve.datamap.ui.useragreement.UserAgreementActivity;

/**
 * 启动页：显示开屏广告位；首次使用时先征求个人信息保护同意，然后进入主页。
 */
public class LauncherActivity extends AppCompatActivity {

    private static final int REQUEST_PRIVACY_DECISION = 1;

    SplashView mSplashView;

    private final PersonalInformationDialog.CallBack mCallBack = new PersonalInformationDialog.CallBack() {
        @Override
        public void onAgree() {
            super.onAgree();
            navigateToHome();
        }

        @Override
        public void onDisagree() {
            super.onDisagree();
            navigateToHome();
        }

        @Override
        public void onNavigateToPrivacyAgreement() {
            Intent intent = new Intent(LauncherActivity.this, UserAgreementActivity.class);
            intent.putExtra("flag", 1);
            intent.putExtra("needUserDecision", true);
            startActivityForResult(intent, REQUEST_PRIVACY_DECISION);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        if (getSharedPreferences("app_setting", Context.MODE_PRIVATE)
                .getBoolean(AppConstants.PERSONAL_INFORMATION_AGREE, false)) {
            navigateToHome();
        } else {
            PersonalInformationDialog.show(this, mCallBack);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PRIVACY_DECISION) return;
        if (data != null && data.getBooleanExtra("agree", false)) {
            mCallBack.onAgree();
        } else {
            mCallBack.onDisagree();
        }
    }

    private void navigateToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
