/*
 * Shows the price list of billable items. In onCreate, the content view and injection come before
 * binding and attaching the presenter, so the toolbar and presenter exist when used. The fragment
 * is added with commitNow, so it is in place synchronously before the presenter fills it.
 * onDestroy detaches the presenter before the activity is torn down.
 */
package top.leve.datamap.ui.consumeevent;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 收费项目价格表。
 */
public class ConsumeEventActivity extends BaseMvpActivity implements ConsumeEventActivityMVP.View {

    @Inject
    ConsumeEventActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    ConsumeEventFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_event);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        setUpToolbar(mToolbar, "收费项目");

        mFragment = new ConsumeEventFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.consume_event_fragment_container, mFragment)
                .commitNow();
        mPresenter.populateDataIntoFragment();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}
