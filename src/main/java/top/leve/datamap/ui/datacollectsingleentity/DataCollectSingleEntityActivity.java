/*
 * A collect page with only a toolbar and a save button. Saving returns RESULT_OK with no data and
 * closes the page. The presenter is attached in onCreate and detached in onDestroy.
 */
package top.leve.datamap.ui.datacollectsingleentity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import dagger.android.AndroidInjection;
import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 单个实体的采集页。其MVP契约、presenter与model均为空，本版本中也没有页面启动它：
 * 这里只有标题栏和保存按钮，保存即确认返回。
 */
public class DataCollectSingleEntityActivity extends BaseMvpActivity implements DataCollectSingleEntityActivityMVP.View {

    @Inject
    DataCollectSingleEntityActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datacollect_single_entity);
        // Injection runs before mPresenter.attach, because mPresenter is null until Dagger fills
        // it.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        setUpToolbar(mToolbar, "采集");
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    @OnClick(R.id.save)
    void onSave() {
        // No Intent data is attached, so the caller gets only the result code.
        setResult(RESULT_OK);
        finish();
    }
}
