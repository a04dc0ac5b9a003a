/*
 * Drives the home screen. It pages the project list, seeds default vector data groups, recharges
 * and refreshes the account from the server, and reports a guest's device balance. It also uploads
 * unsynced deposits, reassigns guest projects to the current user, and copies bundled functions
 * and web pages once per stored version. Network and storage work runs on the RxJava io scheduler,
 * and results that touch mView are observed on the Android main thread. State is shared through
 * App's current user and authorization and the "app_setting" preferences. recharge chains into
 * fetchUserDataFromServe, and takeBackProject chains into updateProjectList.
 */
package top.leve.datamap.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import top.leve.datamap.App;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.config.CustomFunctionConfig;
import top.leve.datamap.config.DmTreeJsApi;
import top.leve.datamap.config.OlmapJsApi;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.DeviceId;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.SimpleGeoDataGroup;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.events.DataTablePreviewResourcesPreparedEvent;
import top.leve.datamap.service.events.OlMapResourcesPreparedEvent;
import top.leve.datamap.service.events.UserInfoUpdatedEvent;
import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.service.net.DeviceIdModel;
import top.leve.datamap.service.net.DeviceIdService;
import top.leve.datamap.service.net.RefillableCard;
import top.leve.datamap.service.net.ServerProblem;
import top.leve.datamap.service.net.UserDataService;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.utils.DeviceIdUtil;
import top.leve.datamap.utils.HttpResponseErrorParser;
import top.leve.datamap.utils.StringUtil;

public class HomeActivityPresenter extends BasePresenter<HomeActivity>
        implements HomeActivityMvp.Presenter {

    private static final String TAG = "HomeActivityPresenter";

    /**
     * The four fields are public so field injection can assign them after construction; until then
     * they are null. mModel is assigned twice, first by the constructor and then by injection.
     */
    @Inject
    public DMCoinService mDMCoinService;
    @Inject
    public UserDataService mUserDataService;
    @Inject
    public HomeActivityMvp.Model mModel;
    @Inject
    public DeviceIdService mDeviceIdService;

    @Inject
    public HomeActivityPresenter(HomeActivityMvp.Model model) {
        mModel = model;
    }

    @Override
    public void updateProjectList(Pageable pageable) {
        // The bar is switched to loading before the query starts, and exactly one of onNext or
        // onError moves it out of that state.
        mView.mProjectFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);

        // just(true) only provides a trigger so that getProjects runs inside map on the io thread
        // rather than on the caller's thread.
        Observable.just(true)
                .map((b) -> mModel.getProjects(pageable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Page<ProjectTemplateEntityProfile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Page<ProjectTemplateEntityProfile> projectTemplateEntityProfilePage) {
                        // The first page replaces the list and every later page appends. For
                        // example, a Pageable from getFirstPageable gives isFirst true and clears
                        // older rows, while the Pageable stored from that result appends the
                        // second page.
                        if(projectTemplateEntityProfilePage.isFirst()){
                            mView.mProjectFragment.populateData(projectTemplateEntityProfilePage.getContent());
                        } else {
                            mView.mProjectFragment.appendData(projectTemplateEntityProfilePage.getContent());
                        }
                        if(projectTemplateEntityProfilePage.hasNextPage()){
                            mView.mProjectFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        } else {
                            mView.mProjectFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        }
                        // The cursor is stored even on the last page; a later load-more request is
                        // expected to be held back by the NO_MORE_DATA state.
                        mView.updateNextPageable(projectTemplateEntityProfilePage.getNextPageable());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is shown as the end of the list, with no message; the bar
                        // leaves the loading state either way.
                        mView.mProjectFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkDefaultPoiGroup() {
        // Each default group is saved only when its own existence check fails, so repeated calls
        // do not create duplicates. The two checks are independent, and either group can be
        // restored alone.
        if(!mModel.isDefaultPoiGroupExists()){
            POIGroup poiGroup = POIGroup.getDefaultPOIGroup();
            mModel.save(poiGroup);
        }

        if(!mModel.isDefaultSimpleGeoDataGroupExists()){
            SimpleGeoDataGroup simpleGeoDataGroup = SimpleGeoDataGroup.getDefaultSimpleGeoDataGroup();
            mModel.save(simpleGeoDataGroup);
        }
    }

    @Override
    public void saveUser(User user) {
        mModel.saveUser(user);
    }

    @Override
    public void recharge(RefillableCard refillableCard) {
        // Loading is hidden in onNext, onError and onComplete, so on success hideLoading runs
        // twice.
        mView.showLoading();
        mDMCoinService.recharge(App.getAuthorization(), refillableCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        mView.hideLoading();
                        mView.showMessage("充值成功");
                        // After a successful recharge, the account is reloaded from the server,
                        // which also saves it locally and triggers the view's balance check.
                        fetchUserDataFromServe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // When the error parses into a ServerProblem, its detail is shown as a
                        // message; otherwise a generic retry dialog is shown.
                        ServerProblem problem = HttpResponseErrorParser.parse(e);
                        if(problem != null){
                            mView.showMessage(problem.getDetail());
                        } else {
                            mView.showMessageDialog("充值失败，请重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void fetchUserDataFromServe() {
        String authorization = App.getAuthorization();
        User currUser = App.getCurrUser();
        String username = currUser.getUsername();
        // Requests are skipped for the guest username and for an empty authorization.
        // App.getCurrUser must be non-null here because its username is dereferenced first.
        if(username.equals("dm_guest_")){
            return;
        }
        if(StringUtil.isEmpty(authorization)){
            return;
        }
        mUserDataService.getUserInfo(authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(User user) {
                        // The fetched user becomes current, and the captured authorization is
                        // stored again. The user is then persisted and an event is posted, so
                        // EventBus subscribers can refresh before the view checks the balance.
                        App.setCurrUser(user);
                        App.setAuthorization(authorization);
                        saveUser(user);
                        EventBus.getDefault().post(new UserInfoUpdatedEvent());
                        mView.checkBalance();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage("更新用户数据失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void fetchSavedUser(String userId) {
        // A missing stored user leaves App's current user unchanged.
        User saverUser = mModel.getUserById(userId);
        if(saverUser != null){
            App.setCurrUser(saverUser);
        }
    }

    @Override
    public void updateDeviceId() {
        // This only runs for a guest who has accepted the privacy policies, and only when a
        // non-empty Android ID is available.
        if (!App.getCurrUser().isGuest()) return;
        if (!mView.isUserAgreePrivacyPolicies()) return;
        String deviceId = DeviceIdUtil.getAndroidId(mView);
        if (!StringUtil.isEmpty(deviceId)) {
            DeviceIdModel deviceIdModel = new DeviceIdModel();
            deviceIdModel.setDeviceUuid(deviceId);
            deviceIdModel.setGuestBalance(App.getCurrUser().getBalance());
            // The security code is derived from the same device ID that is sent, so the two travel
            // together.
            deviceIdModel.setSecurityCode(DeviceIdUtil.getSecurityCode(deviceId));
            deviceIdModel.setCreateAt(new Date());
            mDeviceIdService.editDeviceId(deviceIdModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DeviceId>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DeviceId deviceId) {
                            User currUser = App.getCurrUser();
                            // The user is re-read in the callback because the account may have
                            // changed while the request was in flight. A guest gets the returned
                            // balance directly; otherwise the balance goes to the stored guest
                            // record instead.
                            if (currUser.isGuest()) {
                                currUser.setBalance(deviceId.getGuestBalance());
                                mModel.saveUser(currUser);
                            } else {
                                mModel.updateGuestUserBalance(deviceId.getGuestBalance());
                                Log.i(TAG, "当前用户非GUEST");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged, and only when they parse into a
                            // ServerProblem; the user sees nothing.
                            ServerProblem problem = HttpResponseErrorParser.parse(e);
                            if (problem != null) {
                                Log.i(TAG, "更新设备信息到服务器失败：" + problem.getDetail());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void uploadDepositsAndSyncUser() {
        // The guard is the reverse of updateDeviceId: only signed-in, non-guest users upload
        // deposits, and no request is made when nothing is pending.
        if (App.getCurrUser().isGuest()) return;
        if (!mView.isUserAgreePrivacyPolicies()) return;
        List<Deposit> deposits = mModel.findAllDepositsNotSync();
        if(!deposits.isEmpty()){
            mDMCoinService.syncToEnd(App.getAuthorization(), deposits)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<User>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(User user) {
                            App.setCurrUser(user);
                            mModel.saveUser(user);
                            // Deposits are marked synced only after the server returns the user,
                            // so a failed upload leaves them pending for the next call.
                            labelDepositsToSynced(deposits);
                            Log.i(TAG, "前端消费数据同步到服务器--成功");
                        }

                        @Override
                        public void onError(Throwable e) {
                            ServerProblem problem = HttpResponseErrorParser.parse(e);
                            if (problem != null) {
                                Log.i(TAG, "消费数据同步服务器失败：" + problem.getDetail());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Stamps each deposit with its own current time and saves it, one by one, on the thread that
     * runs the callback.
     */
    private void labelDepositsToSynced(List<Deposit> deposits) {
        for(Deposit deposit : deposits){
            deposit.setSyncAt(new Date());
            mModel.saveDeposit(deposit);
        }
    }

    @Override
    public List<ProjectTemplateEntityProfile> findAllGuestProjects() {
        return mModel.findAllGuestProjects();
    }

    @Override
    public void takeBackProject(ProjectTemplateEntityProfile projectTemplateEntityProfile) {
        mView.showLoading();

        // On the io thread, every template element of the profile's template gets the current user
        // as both user and admin user. Every data element gets the current user as data collector,
        // and each element is saved separately. The template ID is emitted only to signal
        // completion.
        Observable.just(projectTemplateEntityProfile)
                .map( profile -> {
                    String userId = App.getCurrUser().getUserId();
                    List<ProjectTemplateEle> projectTemplateEles = mModel.findAllProjectTemplateElesByProjectTemplateId(profile.getProjectTemplateId());
                    projectTemplateEles.forEach(projectTemplateEle -> {
                        projectTemplateEle.setUserId(userId);
                        projectTemplateEle.setAdminUserId(userId);
                        mModel.saveProjectTemplateEle(projectTemplateEle);
                    });
                    List<ProjectDataEle> projectDataEles = mModel.finAllProjectDataElesByProjectTemplateId(profile.getProjectTemplateId());
                    projectDataEles.forEach(projectDataEle -> {
                        projectDataEle.setDataCollectorId(userId);
                        mModel.saveProjectDataEle(projectDataEle);
                    });
                    return profile.getProjectTemplateId();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The list is reloaded from the first page so reassigned projects appear;
                        // loading is hidden in onComplete.
                        updateProjectList(mView.getFirstPageable());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.showMessage("发生错误，请重试！");
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void prepareCustomFunctionResource() {
        SharedPreferences prefs =
                mView.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        // A missing key reads as -1. Only the exact stored value 11 skips the work, so any other
        // value causes every configured function to be saved again.
        int customFuncVersion = prefs.getInt("customFuncVersion", -1);
        if(customFuncVersion == 11) return;

        Observable.just(true)
                .map((b) -> {
                    List<CustomFunction> customFunctions = CustomFunctionConfig.getCustomFunctions();
                    customFunctions.forEach((customFunction) -> mModel.save(customFunction));
                    // The value is written after all functions are saved, so an exception during
                    // saving leaves it unset and the work is repeated on the next call.
                    SharedPreferences.Editor editor = mView.getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit();
                    editor.putInt("customFuncVersion", 11);
                    editor.apply();
                    return 1;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 地图与数据表预览页面（版本 OlmapJsApi.VERSION）、模板图示页面（DmTreeJsApi.VERSION）：所存版本不同时
     * 清空旧目录并从assets拷贝；地图与预览页面准备好后通知已打开的页面重新加载
     */
    @Override
    public void prepareWebPageResource() {
        SharedPreferences prefs = mView.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        // Each flag is true when its stored version is missing (-1) or differs from the bundled
        // constant, so a downgrade also triggers a copy.
        boolean olMapChanged = prefs.getInt(AppConstants.MY_OLMAP_VERSION, -1) != OlmapJsApi.VERSION;
        boolean dmTreeChanged = prefs.getInt(AppConstants.MY_DMTREE_VERSION, -1) != DmTreeJsApi.VERSION;
        if (!olMapChanged && !dmTreeChanged) return;

        Observable.just(true)
                .map((b) -> {
                    // The tree page and the map pages are copied and versioned independently, so a
                    // failure in one does not mark the other as done. The map version covers both
                    // the map root and the data table preview root.
                    if (dmTreeChanged) {
                        DataStorageUtils.copyPageFromAssets(DataStorageUtils.getProjectGraphRootPath());
                        prefs.edit().putInt(AppConstants.MY_DMTREE_VERSION, DmTreeJsApi.VERSION).apply();
                    }
                    if (olMapChanged) {
                        DataStorageUtils.copyPageFromAssets(DataStorageUtils.getOlMapRootPath());
                        DataStorageUtils.copyPageFromAssets(DataStorageUtils.getDataTablePreviewRootPath());
                        prefs.edit().putInt(AppConstants.MY_OLMAP_VERSION, OlmapJsApi.VERSION).apply();
                        // Events are posted from the io thread after both copies finish and the
                        // version is stored, letting already opened pages reload.
                        EventBus.getDefault().post(new OlMapResourcesPreparedEvent());
                        EventBus.getDefault().post(new DataTablePreviewResourcesPreparedEvent());
                    }
                    return 1;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
