package top.leve.datamap.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.impl.CBConsumeEventRepository;
import top.leve.datamap.data.utils.RasterDataSourceUtil;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.events.UserChangedEvent;
import top.leve.datamap.service.net.AppVersion;
import top.leve.datamap.service.net.RefillableCard;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;
import top.leve.datamap.ui.project.ProjectActivity;
import top.leve.datamap.utils.ApkVersionUtil;

/**
 * 主页：项目、工具箱和“我的”三个标签页。启动时准备基础数据，并与服务器同步用户信息。
 */
public class HomeActivity extends BaseMvpActivity implements HomeActivityMvp.View,
        ProjectFragment.OnProjectFragmentInteractionListener, MineFragment.OnMineFragmentInteractionListener {

    private static final int PAGE_SIZE = 20;
    private static final String TAG_PROJECT = "home_fragment_project";
    private static final String TAG_TOOLBOX = "home_fragment_toolbox";
    private static final String TAG_MINE = "home_fragment_mine";

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    HomeActivityPresenter mPresenter;

    @Inject
    SettingService mSettingService;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.panel_tack_back_project)
    ViewGroup mTackBackProjectPanel;
    @BindView(R.id.icon_tack_back_panel_close)
    ImageView mTackBackPanelCloseIcon;
    @BindView(R.id.text_tack_back_panel_info)
    TextView mTackBackPanelInfoTextView;
    @BindView(R.id.navigation)
    BottomNavigationView mBottomNavigationView;

    ProjectFragment mProjectFragment;
    private ToolBoxFragment mToolBoxFragment;
    private MineFragment mMineFragment;
    private Fragment mCurrentFragment;

    private Pageable mNextPageable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mPresenter.attach(this);
        setSupportActionBar(mToolbar);

        if (savedInstanceState == null) {
            mProjectFragment = new ProjectFragment();
            mToolBoxFragment = new ToolBoxFragment();
            mMineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_fragment_container, mProjectFragment, TAG_PROJECT)
                    .add(R.id.home_fragment_container, mToolBoxFragment, TAG_TOOLBOX).hide(mToolBoxFragment)
                    .add(R.id.home_fragment_container, mMineFragment, TAG_MINE).hide(mMineFragment)
                    .commitNow();
        } else {
            mProjectFragment = (ProjectFragment) getSupportFragmentManager().findFragmentByTag(TAG_PROJECT);
            mToolBoxFragment = (ToolBoxFragment) getSupportFragmentManager().findFragmentByTag(TAG_TOOLBOX);
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(TAG_MINE);
        }
        mCurrentFragment = !mToolBoxFragment.isHidden() ? mToolBoxFragment
                : !mMineFragment.isHidden() ? mMineFragment : mProjectFragment;
        mBottomNavigationView.setOnItemSelectedListener(item -> {
            showFragment(item.getItemId() == R.id.nav_toolbox ? mToolBoxFragment
                    : item.getItemId() == R.id.nav_mine ? mMineFragment : mProjectFragment);
            setTitle(item.getTitle());
            return true;
        });
        setTitle(R.string.home_nav_project);

        prepareBaseData();
        mPresenter.fetchUserDataFromServe();
        mPresenter.updateDeviceId();
        mPresenter.uploadDepositsAndSyncUser();
        checkAppSettings();
        updateTackBackProjectPanel();
    }

    /**
     * 准备默认的POI组与简单矢量数据组、内置函数、页面（地图、模板图示、数据表预览）、底图、存储目录和消费事件列表。
     */
    private void prepareBaseData() {
        mPresenter.checkDefaultPoiGroup();
        mPresenter.prepareCustomFunctionResource();
        mPresenter.prepareWebPageResource();
        RasterDataSourceUtil.prepareBaseData();
        DataStorageUtils.prepareBaseStorageDirectory();
        SharedPreferences prefs = getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        if (prefs.getInt(ConsumeEventUtil.CONSUME_EVENT_VERSION, -1) != ConsumeEventUtil.VERSION) {
            CBConsumeEventRepository repository = new CBConsumeEventRepository(DatabaseManager.getSharedInstance().getDatabase());
            ConsumeEventUtil.getConsumeEventList().forEach(repository::save);
            prefs.edit().putInt(ConsumeEventUtil.CONSUME_EVENT_VERSION, ConsumeEventUtil.VERSION).apply();
        }
    }

    /**
     * 查询新版本与分享奖励状态；出错时不提示。
     */
    private void checkAppSettings() {
        mSettingService.getCurrentAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppVersion>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(AppVersion appVersion) {
                        if (ApkVersionUtil.getVersionCode(HomeActivity.this) < appVersion.getVersionCode()
                                && !appVersion.getAvailableMarkets().isEmpty()) {
                            handleAppVersion(appVersion);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        mSettingService.getShareRewardState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Boolean state) {
                        App.setInvitationAdEnabled(state);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showFragment(Fragment fragment) {
        if (fragment == mCurrentFragment) return;
        getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).show(fragment).commit();
        mCurrentFragment = fragment;
    }

    /**
     * 登录用户发现访客身份创建的项目时，提示收回；最多提示3次。
     */
    private void updateTackBackProjectPanel() {
        SharedPreferences prefs = getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        int showCount = prefs.getInt(AppConstants.TACK_BACK_PROJECT_INFO_PANEL_SHOW_COUNT, 0);
        List<ProjectTemplateEntityProfile> guestProjects = App.getCurrUser().isGuest() ? null : mPresenter.findAllGuestProjects();
        if (guestProjects == null || guestProjects.isEmpty()
                || showCount >= AppConstants.TACK_BACK_PROJECT_INFO_PANEL_MAX_SHOW_COUNT) {
            mTackBackProjectPanel.setVisibility(View.GONE);
            return;
        }
        mTackBackPanelInfoTextView.setText("发现" + guestProjects.size() + "个访客身份创建的项目，点击转到当前账户");
        mTackBackProjectPanel.setVisibility(View.VISIBLE);
        prefs.edit().putInt(AppConstants.TACK_BACK_PROJECT_INFO_PANEL_SHOW_COUNT, showCount + 1).apply();
    }

    void onTackBackProjectPanelClicked() {
        mPresenter.findAllGuestProjects().forEach(mPresenter::takeBackProject);
        mTackBackProjectPanel.setVisibility(View.GONE);
    }

    void onCloseTackBackProjectPanelClicked() {
        mTackBackProjectPanel.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChanged(UserChangedEvent event) {
        mPresenter.fetchUserDataFromServe();
        mPresenter.updateProjectList(getFirstPageable());
        updateTackBackProjectPanel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_create_project) {
            Intent intent = new Intent(this, PrimaryEditActivity.class);
            intent.putExtra(PrimaryEditActivity.MODE, "4_proj");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.updateProjectList(getFirstPageable());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mDisposables.dispose();
        mPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onProjectFragmentItemClicked(ProjectTemplateEntityProfile profile) {
        Intent intent = new Intent(this, ProjectActivity.class);
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, profile);
        startActivity(intent);
    }

    @Override
    public void loadMoreProjects() {
        if (mNextPageable != null) {
            mPresenter.updateProjectList(mNextPageable);
        }
    }

    @Override
    public void onRechargeCodeSelected(RefillableCard rechargeCode) {
        mPresenter.recharge(rechargeCode);
    }

    @Override
    public void updateNextPageable(Pageable pageable) {
        mNextPageable = pageable;
    }

    @Override
    public Pageable getFirstPageable() {
        return new Pageable(0, PAGE_SIZE);
    }
}
