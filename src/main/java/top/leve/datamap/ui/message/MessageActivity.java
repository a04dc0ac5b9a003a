package top.leve.datamap.ui.message;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 消息页。
 */
public class MessageActivity extends BaseMvpActivity implements MessageActivityMVP.View {

    @Inject
    MessageActivityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        AndroidInjection.inject(this);
        mPresenter.attach(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setUpToolbar(toolbar, "消息");
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}
