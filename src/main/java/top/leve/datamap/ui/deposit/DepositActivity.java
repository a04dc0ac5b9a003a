package top.leve.datamap.ui.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.DMCoinConstants;
import top.leve.datamap.data.model.User;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity;

/**
 * 数图币账户：余额、可透支额度和收支记录（本地记录，登录用户另从服务器分页获取）。
 */
public class DepositActivity extends BaseMvpActivity implements DepositActivityMVP.View,
        DepositFragment.OnDepositFragmentInteractionListener {

    @Inject
    DepositActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tips_text_view)
    TextView mTipsView;

    DepositFragment mDepositFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        setUpToolbar(mToolbar, "数图币");

        User user = App.getCurrUser();
        mTipsView.setText("余额：" + user.getBalance() + DMCoinConstants.DMCOIN_UNIT + "，可透支："
                + getOverdraft(user) + DMCoinConstants.DMCOIN_UNIT + "。点此查看收费项目");
        mTipsView.setOnClickListener(v -> startActivity(new Intent(this, ConsumeEventActivity.class)));

        mDepositFragment = new DepositFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.deposit_fragment_container, mDepositFragment)
                .commitNow();
        mPresenter.populateData();
    }

    @Override
    public void onLoadMoreDeposits() {
        mPresenter.fetchMoreData();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}
