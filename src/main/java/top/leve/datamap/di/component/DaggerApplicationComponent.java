/*
 * Assembles the application's object graph: memoized data repositories over one shared database
 * provider, Retrofit-based network services, and a small component per screen that builds that
 * screen's model and presenter and places them into the activity. The builder or create() makes
 * the root component, whose constructor stores the API module and runs initialize, which fills
 * every provider field before any injection can happen. inject(App) hands the application a
 * dispatching injector whose map ties each activity class to a provider of that activity's
 * factory. The factory creates a component, and its inject method does the wiring. Repositories
 * are shared by every screen of one root, while models, presenters, services and Retrofit objects
 * are requested anew on each injection.
 */
package top.leve.datamap.di.component;

import com.couchbase.lite.Database;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;
import top.leve.datamap.App;
import top.leve.datamap.App_MembersInjector;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.ConsumeEventRepository;
import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.ApiModule_ProvideAccountServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideArticleServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideCommonResourceServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDMCoinServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDefaultRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideDeviceIdServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideMapSearchServiceFactory;
import top.leve.datamap.di.module.ApiModule_ProvideOkHttpClientFactory;
import top.leve.datamap.di.module.ApiModule_ProvideTianDiTuRetrofitFactory;
import top.leve.datamap.di.module.ApiModule_ProvideUserDataServiceFactory;
import top.leve.datamap.di.module.ApplicationModule;
import top.leve.datamap.di.module.AttributeEditActivityModule;
import top.leve.datamap.di.module.AttributeEditActivityModule_ProvideAttributeEditActivityModeFactory;
import top.leve.datamap.di.module.AttributeManageActivityModule;
import top.leve.datamap.di.module.AttributeManageActivityModule_ProvideAttributeManageActivityModelFactory;
import top.leve.datamap.di.module.BrowseDataActivityModule;
import top.leve.datamap.di.module.BrowseDataActivityModule_ProvideBrowseDataActivityModelFactory;
import top.leve.datamap.di.module.CalculateExpressionActivityModule;
import top.leve.datamap.di.module.CalculateExpressionActivityModule_ProvideCalculateExpressionActivityModelFactory;
import top.leve.datamap.di.module.ConsumeEventActivityModule;
import top.leve.datamap.di.module.ConsumeEventActivityModule_ProvideConsumeEventActivityModeFactory;
import top.leve.datamap.di.module.CustomFunctionEditActivityModule;
import top.leve.datamap.di.module.CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityModelFactory;
import top.leve.datamap.di.module.CustomFunctionManageActivityModule;
import top.leve.datamap.di.module.CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityModelFactory;
import top.leve.datamap.di.module.DETPluginItemEditorActivityModule;
import top.leve.datamap.di.module.DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityModelFactory;
import top.leve.datamap.di.module.DataBaseTableEditActivityModule;
import top.leve.datamap.di.module.DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityModelFactory;
import top.leve.datamap.di.module.DataCollectActivityModule;
import top.leve.datamap.di.module.DataCollectActivityModule_ProvideDataCollectActivityModelFactory;
import top.leve.datamap.di.module.DataCollectSingleEntityActivityModule;
import top.leve.datamap.di.module.DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory;
import top.leve.datamap.di.module.DataEntityProfileActivityModule;
import top.leve.datamap.di.module.DataEntityProfileActivityModule_ProvideDataEntityProfileActivityModelFactory;
import top.leve.datamap.di.module.DataEntityTablePluginEditActivityModule;
import top.leve.datamap.di.module.DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityModelFactory;
import top.leve.datamap.di.module.DataHelperActivityModule;
import top.leve.datamap.di.module.DataHelperActivityModule_ProvideDataHelperActivityModelFactory;
import top.leve.datamap.di.module.DepositActivityModule;
import top.leve.datamap.di.module.DepositActivityModule_ProvideDepositActivityModeFactory;
import top.leve.datamap.di.module.EntityEditActivityModule;
import top.leve.datamap.di.module.EntityEditActivityModule_ProvideEntityEditActivityModelFactory;
import top.leve.datamap.di.module.EntityManageActivityModule;
import top.leve.datamap.di.module.EntityManageActivityModule_ProvideEntityManageActivityModelFactory;
import top.leve.datamap.di.module.FieldBindActivityModule;
import top.leve.datamap.di.module.FieldBindActivityModule_ProvideFieldBindActivityMvpModelFactory;
import top.leve.datamap.di.module.GeoDataActivityModule;
import top.leve.datamap.di.module.GeoDataActivityModule_ProvideGeoDataActivityModelFactory;
import top.leve.datamap.di.module.HomeActivityModule;
import top.leve.datamap.di.module.HomeActivityModule_ProvideHomeActivityModelFactory;
import top.leve.datamap.di.module.LoginActivityModule;
import top.leve.datamap.di.module.LoginActivityModule_ProvideLoginActivityModelFactory;
import top.leve.datamap.di.module.MemoActivityModule;
import top.leve.datamap.di.module.MemoActivityModule_ProvideMemoActivityModelFactory;
import top.leve.datamap.di.module.MessageActivityModule;
import top.leve.datamap.di.module.MessageActivityModule_ProvideMessageActivityModelFactory;
import top.leve.datamap.di.module.MessageActivityModule_ProvidesMessageRepositoryFactory;
import top.leve.datamap.di.module.OlMapActivityModule;
import top.leve.datamap.di.module.OlMapActivityModule_ProvideOlMapActivityModelFactory;
import top.leve.datamap.di.module.OlMapActivityModule_ProvideOlMapActivityPresenterFactory;
import top.leve.datamap.di.module.OptionEditActivityModule;
import top.leve.datamap.di.module.OptionEditActivityModule_ProvideOptionEditActivityModelFactory;
import top.leve.datamap.di.module.OptionManageActivityModule;
import top.leve.datamap.di.module.OptionManageActivityModule_ProvideOptionManageActivityModelFactory;
import top.leve.datamap.di.module.PresentationActivityModule;
import top.leve.datamap.di.module.PresentationActivityModule_ProvidePresentationActivityModelFactory;
import top.leve.datamap.di.module.PrimaryEditActivityModule;
import top.leve.datamap.di.module.PrimaryEditActivityModule_ProvideEditPrimaryActivityModelFactory;
import top.leve.datamap.di.module.ProjectActivityModule;
import top.leve.datamap.di.module.ProjectActivityModule_ProvideProjectActivityModelFactory;
import top.leve.datamap.di.module.ProjectTemplateGraphActivityModule;
import top.leve.datamap.di.module.ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityModelFactory;
import top.leve.datamap.di.module.RasterDataSourceManageActivityModule;
import top.leve.datamap.di.module.RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityModelFactory;
import top.leve.datamap.di.module.RepositoryModule;
import top.leve.datamap.di.module.RepositoryModule_ProvideAttributeRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideConsumeEventRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideCustomFunctionRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideDatabaseFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideDepositRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideEntityDataEleRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideEntityTemplateEleRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideGeoDataRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideOptionItemRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideOptionProfileRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectAuthorityRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectDataEleRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectDataEntityProfileRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectTemplateEleRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideProjectTemplateEntityProfileRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideRasterDataSourceRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideReminderRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideSettingRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideTemplateEntityProfileRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideUserRepositoryFactory;
import top.leve.datamap.di.module.RepositoryModule_ProvideVectorDataSourceRepositoryFactory;
import top.leve.datamap.di.module.SettingActivityModule;
import top.leve.datamap.di.module.SettingActivityModule_ProvideSettingActivityModelFactory;
import top.leve.datamap.di.module.TemplateNodeActivityModule;
import top.leve.datamap.di.module.TemplateNodeActivityModule_ProvideTemplateNodeActivityModelFactory;
import top.leve.datamap.di.module.VectorDataSourceManageActivityModule;
import top.leve.datamap.di.module.VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityModelFactory;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.service.net.ArticleService;
import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.service.net.DeviceIdService;
import top.leve.datamap.service.net.MapSearchService;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.service.net.UserDataService;
import top.leve.datamap.ui.account.login.LoginActivity;
import top.leve.datamap.ui.account.login.LoginActivityMVP;
import top.leve.datamap.ui.account.login.LoginActivityPresenter;
import top.leve.datamap.ui.account.login.LoginActivityPresenter_Factory;
import top.leve.datamap.ui.account.login.LoginActivityPresenter_MembersInjector;
import top.leve.datamap.ui.account.login.LoginActivity_MembersInjector;
import top.leve.datamap.ui.account.password.PasswordActivity;
import top.leve.datamap.ui.account.password.PasswordActivity_MembersInjector;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity_MembersInjector;
import top.leve.datamap.ui.account.register.RegisterActivity;
import top.leve.datamap.ui.account.register.RegisterActivity_MembersInjector;
import top.leve.datamap.ui.account.username.UsernameActivity;
import top.leve.datamap.ui.account.username.UsernameActivity_MembersInjector;
import top.leve.datamap.ui.attributeedit.AttributeEditActivity;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityMVP;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityPresenter;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityPresenter_Factory;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.attributeedit.AttributeEditActivity_MembersInjector;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityMVP;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityPresenter;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityPresenter_Factory;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity_MembersInjector;
import top.leve.datamap.ui.browsedata.BrowseDataActivity;
import top.leve.datamap.ui.browsedata.BrowseDataActivityMVP;
import top.leve.datamap.ui.browsedata.BrowseDataActivityPresenter;
import top.leve.datamap.ui.browsedata.BrowseDataActivity_MembersInjector;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivity;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityMVP;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityPresenter;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityPresenter_Factory;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivityPresenter_MembersInjector;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivity_MembersInjector;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityMVP;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityPresenter;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityPresenter_Factory;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityPresenter_MembersInjector;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity_MembersInjector;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivity;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityMVP;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityPresenter;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityPresenter_Factory;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivity_MembersInjector;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivity;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityMVP;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityPresenter;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityPresenter_Factory;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivity_MembersInjector;
import top.leve.datamap.ui.datacollect.DataCollectActivity;
import top.leve.datamap.ui.datacollect.DataCollectActivityMVP;
import top.leve.datamap.ui.datacollect.DataCollectActivityPresenter;
import top.leve.datamap.ui.datacollect.DataCollectActivityPresenter_Factory;
import top.leve.datamap.ui.datacollect.DataCollectActivityPresenter_MembersInjector;
import top.leve.datamap.ui.datacollect.DataCollectActivity_MembersInjector;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivity;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityPresenter;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityPresenter_Factory;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityPresenter_MembersInjector;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivity_MembersInjector;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivity;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityMVP;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityPresenter;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityPresenter_Factory;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivityPresenter_MembersInjector;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivity_MembersInjector;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivity;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityModel;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityModel_Factory;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityModel_MembersInjector;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityPresenter;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityPresenter_Factory;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivityPresenter_MembersInjector;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivity_MembersInjector;
import top.leve.datamap.ui.datahelper.DataHelperActivity;
import top.leve.datamap.ui.datahelper.DataHelperActivityMVP;
import top.leve.datamap.ui.datahelper.DataHelperActivityPresenter;
import top.leve.datamap.ui.datahelper.DataHelperActivityPresenter_Factory;
import top.leve.datamap.ui.datahelper.DataHelperActivityPresenter_MembersInjector;
import top.leve.datamap.ui.datahelper.DataHelperActivity_MembersInjector;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivity;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityMVP;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityPresenter;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityPresenter_Factory;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivity_MembersInjector;
import top.leve.datamap.ui.deposit.DepositActivity;
import top.leve.datamap.ui.deposit.DepositActivityMVP;
import top.leve.datamap.ui.deposit.DepositActivityPresenter;
import top.leve.datamap.ui.deposit.DepositActivityPresenter_Factory;
import top.leve.datamap.ui.deposit.DepositActivityPresenter_MembersInjector;
import top.leve.datamap.ui.deposit.DepositActivity_MembersInjector;
import top.leve.datamap.ui.entityedit.EntityEditActivity;
import top.leve.datamap.ui.entityedit.EntityEditActivityMVP;
import top.leve.datamap.ui.entityedit.EntityEditActivityPresenter;
import top.leve.datamap.ui.entityedit.EntityEditActivityPresenter_Factory;
import top.leve.datamap.ui.entityedit.EntityEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.entityedit.EntityEditActivity_MembersInjector;
import top.leve.datamap.ui.entitymanage.EntityManageActivity;
import top.leve.datamap.ui.entitymanage.EntityManageActivityMVP;
import top.leve.datamap.ui.entitymanage.EntityManageActivityPresenter;
import top.leve.datamap.ui.entitymanage.EntityManageActivityPresenter_Factory;
import top.leve.datamap.ui.entitymanage.EntityManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.entitymanage.EntityManageActivity_MembersInjector;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivityMVP;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity_MembersInjector;
import top.leve.datamap.ui.entitytableplugin.EntityTablePluginEditActivityPresenter;
import top.leve.datamap.ui.entitytableplugin.EntityTablePluginEditActivityPresenter_Factory;
import top.leve.datamap.ui.entitytableplugin.EntityTablePluginEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivity;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityMVP;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityPresenter;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityPresenter_Factory;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivityPresenter_MembersInjector;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivity_MembersInjector;
import top.leve.datamap.ui.fieldbind.FieldBindActivity;
import top.leve.datamap.ui.fieldbind.FieldBindActivityMVP;
import top.leve.datamap.ui.fieldbind.FieldBindActivityPresenter;
import top.leve.datamap.ui.fieldbind.FieldBindActivityPresenter_Factory;
import top.leve.datamap.ui.fieldbind.FieldBindActivityPresenter_MembersInjector;
import top.leve.datamap.ui.fieldbind.FieldBindActivity_MembersInjector;
import top.leve.datamap.ui.geodata.GeoDataActivity;
import top.leve.datamap.ui.geodata.GeoDataActivityMVP;
import top.leve.datamap.ui.geodata.GeoDataActivityPresenter;
import top.leve.datamap.ui.geodata.GeoDataActivityPresenter_Factory;
import top.leve.datamap.ui.geodata.GeoDataActivityPresenter_MembersInjector;
import top.leve.datamap.ui.geodata.GeoDataActivity_MembersInjector;
import top.leve.datamap.ui.home.HomeActivity;
import top.leve.datamap.ui.home.HomeActivityMvp;
import top.leve.datamap.ui.home.HomeActivityPresenter;
import top.leve.datamap.ui.home.HomeActivityPresenter_Factory;
import top.leve.datamap.ui.home.HomeActivityPresenter_MembersInjector;
import top.leve.datamap.ui.home.HomeActivity_MembersInjector;
import top.leve.datamap.ui.memo.MemoActivity;
import top.leve.datamap.ui.memo.MemoActivityMVP;
import top.leve.datamap.ui.memo.MemoActivityPresenter;
import top.leve.datamap.ui.memo.MemoActivityPresenter_Factory;
import top.leve.datamap.ui.memo.MemoActivityPresenter_MembersInjector;
import top.leve.datamap.ui.memo.MemoActivity_MembersInjector;
import top.leve.datamap.ui.message.MessageActivity;
import top.leve.datamap.ui.message.MessageActivityMVP;
import top.leve.datamap.ui.message.MessageActivityPresenter;
import top.leve.datamap.ui.message.MessageActivityPresenter_Factory;
import top.leve.datamap.ui.message.MessageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.message.MessageActivity_MembersInjector;
import top.leve.datamap.ui.myprofile.MyProfileActivity;
import top.leve.datamap.ui.myprofile.MyProfileActivity_MembersInjector;
import top.leve.datamap.ui.olmap.OlMapActivity;
import top.leve.datamap.ui.olmap.OlMapActivityMVP;
import top.leve.datamap.ui.olmap.OlMapActivityPresenter;
import top.leve.datamap.ui.olmap.OlMapActivity_MembersInjector;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivity;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivityMVP;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivity_MembersInjector;
import top.leve.datamap.ui.optionitemmanage.OptionItemMangeActivityPresenter;
import top.leve.datamap.ui.optionitemmanage.OptionItemMangeActivityPresenter_Factory;
import top.leve.datamap.ui.optionitemmanage.OptionItemMangeActivityPresenter_MembersInjector;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivity;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivityMVP;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivityPresenter;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivityPresenter_Factory;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivity_MembersInjector;
import top.leve.datamap.ui.presentation.PresentationActivity;
import top.leve.datamap.ui.presentation.PresentationActivityMVP;
import top.leve.datamap.ui.presentation.PresentationActivityPresenter;
import top.leve.datamap.ui.presentation.PresentationActivityPresenter_Factory;
import top.leve.datamap.ui.presentation.PresentationActivityPresenter_MembersInjector;
import top.leve.datamap.ui.presentation.PresentationActivity_MembersInjector;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityMvp;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityPresenter;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityPresenter_Factory;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity_MembersInjector;
import top.leve.datamap.ui.project.ProjectActivity;
import top.leve.datamap.ui.project.ProjectActivityMVP;
import top.leve.datamap.ui.project.ProjectActivityPresenter;
import top.leve.datamap.ui.project.ProjectActivityPresenter_Factory;
import top.leve.datamap.ui.project.ProjectActivityPresenter_MembersInjector;
import top.leve.datamap.ui.project.ProjectActivity_MembersInjector;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivity;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityMVP;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityPresenter;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityPresenter_Factory;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityPresenter_MembersInjector;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivity_MembersInjector;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityMVP;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityPresenter;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityPresenter_Factory;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity_MembersInjector;
import top.leve.datamap.ui.setting.SettingActivity;
import top.leve.datamap.ui.setting.SettingActivityMVP;
import top.leve.datamap.ui.setting.SettingActivityPresenter;
import top.leve.datamap.ui.setting.SettingActivityPresenter_Factory;
import top.leve.datamap.ui.setting.SettingActivityPresenter_MembersInjector;
import top.leve.datamap.ui.setting.SettingActivity_MembersInjector;
import top.leve.datamap.ui.templatenode.TemplateNodeActivity;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityMVP;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityPresenter;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityPresenter_Factory;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityPresenter_MembersInjector;
import top.leve.datamap.ui.templatenode.TemplateNodeActivity_MembersInjector;
import top.leve.datamap.ui.tutorial.TutorialActivity;
import top.leve.datamap.ui.tutorial.TutorialActivityPresenter;
import top.leve.datamap.ui.tutorial.TutorialActivityPresenter_Factory;
import top.leve.datamap.ui.tutorial.TutorialActivityPresenter_MembersInjector;
import top.leve.datamap.ui.tutorial.TutorialActivity_MembersInjector;
import top.leve.datamap.ui.useragreement.UserAgreementActivity;
import top.leve.datamap.ui.useragreement.UserAgreementActivity_MembersInjector;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityMVP;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityPresenter;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityPresenter_Factory;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity_MembersInjector;

/**
 * Root component. The provider fields are not final because they are assigned inside initialize
 * rather than directly in the constructor body, and Java allows a final field to be set only in a
 * constructor or initializer. They stay null until the constructor's call to initialize returns,
 * so nothing may read them earlier. The inner component classes read these fields through the
 * enclosing instance each time they build a model, so they always see the values initialize
 * stored.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This field and the other fields typed as a provider of an activity component factory, 42 in
   * all, become the values of the dispatch map. Each get() on them returns a brand-new factory
   * rather than a cached one, so every activity injection also creates a new component object.
   */
  private Provider<AttributeEditActivityComponent.Factory> attributeEditActivityComponentFactoryProvider;

  private Provider<AttributeManageActivityComponent.Factory> attributeManageActivityComponentFactoryProvider;

  private Provider<BrowseDataActivityComponent.Factory> browseDataActivityComponentFactoryProvider;

  private Provider<CalculateExpressionActivityComponent.Factory> calculateExpressionActivityComponentFactoryProvider;

  private Provider<ConsumeEventActivityComponent.Factory> consumeEventActivityComponentFactoryProvider;

  private Provider<CustomFunctionEditActivityComponent.Factory> customFunctionEditActivityComponentFactoryProvider;

  private Provider<CustomFunctionManageActivityComponent.Factory> customFunctionManageActivityComponentFactoryProvider;

  private Provider<DETPluginItemEditorActivityComponent.Factory> dETPluginItemEditorActivityComponentFactoryProvider;

  private Provider<DataBaseTableEditActivityComponent.Factory> dataBaseTableEditActivityComponentFactoryProvider;

  private Provider<DataCollectActivityComponent.Factory> dataCollectActivityComponentFactoryProvider;

  private Provider<DataCollectSingleEntityActivityComponent.Factory> dataCollectSingleEntityActivityComponentFactoryProvider;

  private Provider<DataEntityProfileActivityComponent.Factory> dataEntityProfileActivityComponentFactoryProvider;

  private Provider<DataEntityTablePluginEditActivityComponent.Factory> dataEntityTablePluginEditActivityComponentFactoryProvider;

  private Provider<DataEntityTablePreviewActivityComponent.Factory> dataEntityTablePreviewActivityComponentFactoryProvider;

  private Provider<DataHelperActivityComponent.Factory> dataHelperActivityComponentFactoryProvider;

  private Provider<DepositActivityComponent.Factory> depositActivityComponentFactoryProvider;

  /**
   * This provider serves PrimaryEditActivity in the dispatch map, although its name puts the words
   * the other way round. The map key, the factory class and the activity type that factory's
   * create method accepts must stay in agreement.
   */
  private Provider<EditPrimaryActivityComponent.Factory> editPrimaryActivityComponentFactoryProvider;

  private Provider<EntityEditActivityComponent.Factory> entityEditActivityComponentFactoryProvider;

  private Provider<EntityManageActivityComponent.Factory> entityManageActivityComponentFactoryProvider;

  private Provider<FieldBindActivityComponent.Factory> fieldBindActivityComponentFactoryProvider;

  private Provider<GeoDataActivityComponent.Factory> geoDataActivityComponentFactoryProvider;

  private Provider<HomeActivityComponent.Factory> homeActivityComponentFactoryProvider;

  private Provider<LoginActivityComponent.Factory> loginActivityComponentFactoryProvider;

  private Provider<MemoActivityComponent.Factory> memoActivityComponentFactoryProvider;

  private Provider<MessageActivityComponent.Factory> messageActivityComponentFactoryProvider;

  private Provider<MyProfileActivityComponent.Factory> myProfileActivityComponentFactoryProvider;

  private Provider<OlMapActivityComponent.Factory> olMapActivityComponentFactoryProvider;

  /**
   * This provider is mapped to OptionItemManageActivity, not to a screen named option edit. Its
   * factory builds that activity's model from the option item, option profile and project template
   * repositories.
   */
  private Provider<OptionEditActivityComponent.Factory> optionEditActivityComponentFactoryProvider;

  /**
   * This provider is mapped to OptionProfileManageActivity, whose model uses only the option
   * profile repository.
   */
  private Provider<OptionManageActivityComponent.Factory> optionManageActivityComponentFactoryProvider;

  private Provider<PasswordActivityComponent.Factory> passwordActivityComponentFactoryProvider;

  private Provider<PhoneVerifyActivityComponent.Factory> phoneVerifyActivityComponentFactoryProvider;

  private Provider<PresentationActivityComponent.Factory> presentationActivityComponentFactoryProvider;

  private Provider<ProjectActivityComponent.Factory> projectActivityComponentFactoryProvider;

  private Provider<ProjectTemplateGraphActivityComponent.Factory> projectTemplateGraphActivityComponentFactoryProvider;

  /**
   * The repository provider fields, from this one through the vector data source one, are each
   * wrapped in DoubleCheck during initialize. Repeated get() calls on one root component therefore
   * return the same repository instance to every screen that asks.
   */
  private Provider<AttributeRepository> provideAttributeRepositoryProvider;

  private Provider<ConsumeEventRepository> provideConsumeEventRepositoryProvider;

  private Provider<CustomFunctionRepository> provideCustomFunctionRepositoryProvider;

  /**
   * Memoized database provider that initialize passes to most repository factories. Because it is
   * wrapped once and shared, any repository that asks it for the database receives the same
   * Database instance within one root component.
   */
  private Provider<Database> provideDatabaseProvider;

  private Provider<DepositRepository> provideDepositRepositoryProvider;

  private Provider<EntityDataEleRepository> provideEntityDataEleRepositoryProvider;

  private Provider<EntityTemplateEleRepository> provideEntityTemplateEleRepositoryProvider;

  /**
   * Built from the database and the vector data source repository provider, so initialize assigns
   * the vector one first.
   */
  private Provider<GeoDataRepository> provideGeoDataRepositoryProvider;

  private Provider<OptionItemRepository> provideOptionItemRepositoryProvider;

  private Provider<OptionProfileRepository> provideOptionProfileRepositoryProvider;

  private Provider<ProjectAuthorityRepository> provideProjectAuthorityRepositoryProvider;

  /**
   * Built from both the database and the project template repository provider, so its creation in
   * initialize must come after that provider is assigned.
   */
  private Provider<ProjectDataEleRepository> provideProjectDataEleRepositoryProvider;

  private Provider<ProjectDataEntityProfileRepository> provideProjectDataEntityProfileRepositoryProvider;

  private Provider<ProjectTemplateEleRepository> provideProjectTemplateEleRepositoryProvider;

  /**
   * Depends on the project template and project data repository providers, not on the database
   * provider directly.
   */
  private Provider<ProjectTemplateEntityProfileRepository> provideProjectTemplateEntityProfileRepositoryProvider;

  private Provider<RasterDataSourceRepository> provideRasterDataSourceRepositoryProvider;

  private Provider<ReminderRepository> provideReminderRepositoryProvider;

  private Provider<SettingRepository> provideSettingRepositoryProvider;

  private Provider<TemplateEntityProfileRepository> provideTemplateEntityProfileRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<VectorDataSourceRepository> provideVectorDataSourceRepositoryProvider;

  private Provider<RasterDataSourceManageActivityComponent.Factory> rasterDataSourceManageActivityComponentFactoryProvider;

  private Provider<RegisterActivityComponent.Factory> registerActivityComponentFactoryProvider;

  private Provider<SettingActivityComponent.Factory> settingActivityComponentFactoryProvider;

  private Provider<TemplateNodeActivityComponent.Factory> templateNodeActivityComponentFactoryProvider;

  private Provider<TutorialActivityComponent.Factory> tutorialActivityComponentFactoryProvider;

  private Provider<UserAgreementActivityComponent.Factory> userAgreementActivityComponentFactoryProvider;

  private Provider<UsernameActivityComponent.Factory> usernameActivityComponentFactoryProvider;

  private Provider<VectorDataSourceManageActivityComponent.Factory> vectorDataSourceManageActivityComponentFactoryProvider;

  /**
   * Kept for the life of the component. Every Retrofit helper, in this class and in the inner
   * component classes, passes it to the module's static methods each time a network service is
   * requested.
   */
  private final ApiModule apiModule;

  /**
   * Sets apiModule first, then runs initialize. The repository module is not kept in a field; it
   * is handed only to the repository factories that initialize creates.
   */
  private DaggerApplicationComponent(RepositoryModule repositoryModuleParam, ApiModule apiModuleParam) {

    this.apiModule = apiModuleParam;
    initialize(repositoryModuleParam, apiModuleParam);

  }


  /**
   * Starts a builder with no modules set. build fills in a default for any module left unset, so
   * calling build straight away gives the same result as create.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Shortcut for a builder with a default RepositoryModule and ApiModule. Each call gives an
   * independent root component whose DoubleCheck providers, and hence memoized repositories, are
   * not shared with any other root.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  /**
   * Builds a new immutable map on every call, keyed by activity class, with the matching factory
   * provider as the value. 42 entries are added, equal to the expected size passed to the builder.
   * The raw Provider casts are needed because a provider of one specific component factory type is
   * not assignable to a provider of AndroidInjector.Factory under Java generics. Guava's builder
   * rejects a repeated key when build runs, so listing one activity twice fails as soon as this
   * map is built instead of letting one entry quietly override the other.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(42)
        .put(HomeActivity.class, (Provider) homeActivityComponentFactoryProvider)
        .put(ProjectActivity.class, (Provider) projectActivityComponentFactoryProvider)
        .put(MessageActivity.class, (Provider) messageActivityComponentFactoryProvider)
        .put(SettingActivity.class, (Provider) settingActivityComponentFactoryProvider)
        .put(AttributeEditActivity.class, (Provider) attributeEditActivityComponentFactoryProvider)
        .put(AttributeManageActivity.class, (Provider) attributeManageActivityComponentFactoryProvider)
        .put(BrowseDataActivity.class, (Provider) browseDataActivityComponentFactoryProvider)
        .put(TemplateNodeActivity.class, (Provider) templateNodeActivityComponentFactoryProvider)
        .put(EntityEditActivity.class, (Provider) entityEditActivityComponentFactoryProvider)
        .put(PrimaryEditActivity.class, (Provider) editPrimaryActivityComponentFactoryProvider)
        .put(OptionItemManageActivity.class, (Provider) optionEditActivityComponentFactoryProvider)
        .put(OptionProfileManageActivity.class, (Provider) optionManageActivityComponentFactoryProvider)
        .put(EntityManageActivity.class, (Provider) entityManageActivityComponentFactoryProvider)
        .put(ProjectTemplateGraphActivity.class, (Provider) projectTemplateGraphActivityComponentFactoryProvider)
        .put(DataCollectActivity.class, (Provider) dataCollectActivityComponentFactoryProvider)
        .put(MemoActivity.class, (Provider) memoActivityComponentFactoryProvider)
        .put(OlMapActivity.class, (Provider) olMapActivityComponentFactoryProvider)
        .put(VectorDataSourceManageActivity.class, (Provider) vectorDataSourceManageActivityComponentFactoryProvider)
        .put(RasterDataSourceManageActivity.class, (Provider) rasterDataSourceManageActivityComponentFactoryProvider)
        .put(DepositActivity.class, (Provider) depositActivityComponentFactoryProvider)
        .put(ConsumeEventActivity.class, (Provider) consumeEventActivityComponentFactoryProvider)
        .put(GeoDataActivity.class, (Provider) geoDataActivityComponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivityComponentFactoryProvider)
        .put(RegisterActivity.class, (Provider) registerActivityComponentFactoryProvider)
        .put(PhoneVerifyActivity.class, (Provider) phoneVerifyActivityComponentFactoryProvider)
        .put(UsernameActivity.class, (Provider) usernameActivityComponentFactoryProvider)
        .put(PasswordActivity.class, (Provider) passwordActivityComponentFactoryProvider)
        .put(TutorialActivity.class, (Provider) tutorialActivityComponentFactoryProvider)
        .put(MyProfileActivity.class, (Provider) myProfileActivityComponentFactoryProvider)
        .put(DataEntityTablePreviewActivity.class, (Provider) dataEntityTablePreviewActivityComponentFactoryProvider)
        .put(CalculateExpressionActivity.class, (Provider) calculateExpressionActivityComponentFactoryProvider)
        .put(DataEntityTablePluginEditActivity.class, (Provider) dataEntityTablePluginEditActivityComponentFactoryProvider)
        .put(DETPluginItemEditorActivity.class, (Provider) dETPluginItemEditorActivityComponentFactoryProvider)
        .put(FieldBindActivity.class, (Provider) fieldBindActivityComponentFactoryProvider)
        .put(UserAgreementActivity.class, (Provider) userAgreementActivityComponentFactoryProvider)
        .put(DataHelperActivity.class, (Provider) dataHelperActivityComponentFactoryProvider)
        .put(PresentationActivity.class, (Provider) presentationActivityComponentFactoryProvider)
        .put(DataBaseTableEditActivity.class, (Provider) dataBaseTableEditActivityComponentFactoryProvider)
        .put(DataCollectSingleEntityActivity.class, (Provider) dataCollectSingleEntityActivityComponentFactoryProvider)
        .put(DataEntityProfileActivity.class, (Provider) dataEntityProfileActivityComponentFactoryProvider)
        .put(CustomFunctionManageActivity.class, (Provider) customFunctionManageActivityComponentFactoryProvider)
        .put(CustomFunctionEditActivity.class, (Provider) customFunctionEditActivityComponentFactoryProvider)
        .build();
  }

  /**
   * Pairs the class-keyed map with an empty string-keyed map, so every lookup goes through the
   * class keys. An activity whose runtime class has no entry cannot be injected through the
   * returned dispatcher. It is called once per injectApp, so each App injection gets its own
   * dispatcher and its own map.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Copies the field into a local and asks the module for an OkHttp client on each call before
   * building the default Retrofit. Nothing here caches either object, so every service request
   * repeats the whole chain.
   */
  private Retrofit getProvideDefaultRetrofit() {
    ApiModule apiModule = this.apiModule;
    return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
        ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
  }

  /**
   * Same chain as the default Retrofit, but through the module's TianDiTu method. Each of the two
   * helpers makes its own client request, so building one map costs two client requests.
   */
  private Retrofit getProvideTianDiTuRetrofit() {
    ApiModule apiModule = this.apiModule;
    return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
        ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
  }

  /**
   * Both Retrofit objects are built eagerly when the map is created, even if the service that
   * receives the map reads only one key. Example: one getUserDataService call builds one map,
   * which means two Retrofit builds and two OkHttp client requests. The service methods receive
   * exactly the key strings "default" and "tianDiTu".
   */
  private Map<String, Retrofit> getMapOfStringAndRetrofit() {
    return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
  }

  /**
   * Used by injectApp for the App's user data service. Each call builds a new Retrofit map, and
   * nothing here shares the result with the user data services that activity components build.
   */
  private UserDataService getUserDataService() {
    return ApiModule_ProvideUserDataServiceFactory.provideUserDataService(apiModule, getMapOfStringAndRetrofit());
  }

  /**
   * The SettingService comes from the module's provideCommonResourceService method, so the type
   * name and the method name differ. UserAgreementActivity and SettingActivity get their
   * SettingService through this root helper, and HomeActivity and MyProfileActivity use copies of
   * it.
   */
  private SettingService getSettingService() {
    return ApiModule_ProvideCommonResourceServiceFactory.provideCommonResourceService(apiModule,
        getMapOfStringAndRetrofit());
  }

  /**
   * Only the OlMapActivity component calls this, and it passes the result straight to the module's
   * presenter method.
   */
  private MapSearchService getMapSearchService() {
    return ApiModule_ProvideMapSearchServiceFactory.provideMapSearchService(apiModule, getMapOfStringAndRetrofit());
  }

  /**
   * Used by the DepositActivity component. HomeActivity's component has its own copy of this
   * helper, which builds the same chain.
   */
  private DMCoinService getDMCoinService() {
    return ApiModule_ProvideDMCoinServiceFactory.provideDMCoinService(apiModule, getMapOfStringAndRetrofit());
  }

  /**
   * Runs once, from the constructor. The 42 factory providers come first because creating them
   * reads no other field; they touch the repository providers only later, inside components. The
   * repository providers follow in dependency order: each create call reads the current value of
   * its dependency fields, so reading a field before its assignment would hand null to that
   * factory.
   */
  private void initialize(
      final RepositoryModule repositoryModuleParam,
      final ApiModule apiModuleParam) {
    // An anonymous provider whose get() creates a new factory on every call. It is declared inside
    // an instance method, so it holds the enclosing component, and the factory and its components
    // need that to reach the repository providers and apiModule.
    this.homeActivityComponentFactoryProvider =
        new Provider<HomeActivityComponent.Factory>() {
          @Override
          public HomeActivityComponent.Factory get() {
            return new HomeActivityComponentFactory();
          }
        };
    this.projectActivityComponentFactoryProvider =
        new Provider<ProjectActivityComponent.Factory>() {
          @Override
          public ProjectActivityComponent.Factory get() {
            return new ProjectActivityComponentFactory();
          }
        };
    this.messageActivityComponentFactoryProvider =
        new Provider<MessageActivityComponent.Factory>() {
          @Override
          public MessageActivityComponent.Factory get() {
            return new MessageActivityComponentFactory();
          }
        };
    this.settingActivityComponentFactoryProvider =
        new Provider<SettingActivityComponent.Factory>() {
          @Override
          public SettingActivityComponent.Factory get() {
            return new SettingActivityComponentFactory();
          }
        };
    this.attributeEditActivityComponentFactoryProvider =
        new Provider<AttributeEditActivityComponent.Factory>() {
          @Override
          public AttributeEditActivityComponent.Factory get() {
            return new AttributeEditActivityComponentFactory();
          }
        };
    this.attributeManageActivityComponentFactoryProvider =
        new Provider<AttributeManageActivityComponent.Factory>() {
          @Override
          public AttributeManageActivityComponent.Factory get() {
            return new AttributeManageActivityComponentFactory();
          }
        };
    // The component this factory creates builds its presenter with a plain constructor call and
    // skips the member-injection step that most other screens use.
    this.browseDataActivityComponentFactoryProvider =
        new Provider<BrowseDataActivityComponent.Factory>() {
          @Override
          public BrowseDataActivityComponent.Factory get() {
            return new BrowseDataActivityComponentFactory();
          }
        };
    this.templateNodeActivityComponentFactoryProvider =
        new Provider<TemplateNodeActivityComponent.Factory>() {
          @Override
          public TemplateNodeActivityComponent.Factory get() {
            return new TemplateNodeActivityComponentFactory();
          }
        };
    this.entityEditActivityComponentFactoryProvider =
        new Provider<EntityEditActivityComponent.Factory>() {
          @Override
          public EntityEditActivityComponent.Factory get() {
            return new EntityEditActivityComponentFactory();
          }
        };
    // The field and factory are named for edit primary, but the dispatch map keys this provider
    // under PrimaryEditActivity, which is the type the factory's create method takes.
    this.editPrimaryActivityComponentFactoryProvider =
        new Provider<EditPrimaryActivityComponent.Factory>() {
          @Override
          public EditPrimaryActivityComponent.Factory get() {
            return new EditPrimaryActivityComponentFactory();
          }
        };
    // OptionEditActivityComponentFactory creates components for OptionItemManageActivity, and the
    // map uses that class as this provider's key.
    this.optionEditActivityComponentFactoryProvider =
        new Provider<OptionEditActivityComponent.Factory>() {
          @Override
          public OptionEditActivityComponent.Factory get() {
            return new OptionEditActivityComponentFactory();
          }
        };
    // OptionManageActivityComponentFactory takes an OptionProfileManageActivity, matching the map
    // key this provider is stored under.
    this.optionManageActivityComponentFactoryProvider =
        new Provider<OptionManageActivityComponent.Factory>() {
          @Override
          public OptionManageActivityComponent.Factory get() {
            return new OptionManageActivityComponentFactory();
          }
        };
    this.entityManageActivityComponentFactoryProvider =
        new Provider<EntityManageActivityComponent.Factory>() {
          @Override
          public EntityManageActivityComponent.Factory get() {
            return new EntityManageActivityComponentFactory();
          }
        };
    this.projectTemplateGraphActivityComponentFactoryProvider =
        new Provider<ProjectTemplateGraphActivityComponent.Factory>() {
          @Override
          public ProjectTemplateGraphActivityComponent.Factory get() {
            return new ProjectTemplateGraphActivityComponentFactory();
          }
        };
    this.dataCollectActivityComponentFactoryProvider =
        new Provider<DataCollectActivityComponent.Factory>() {
          @Override
          public DataCollectActivityComponent.Factory get() {
            return new DataCollectActivityComponentFactory();
          }
        };
    this.memoActivityComponentFactoryProvider =
        new Provider<MemoActivityComponent.Factory>() {
          @Override
          public MemoActivityComponent.Factory get() {
            return new MemoActivityComponentFactory();
          }
        };
    // The component behind this factory is the one that gets its presenter from a module method
    // instead of from the presenter's own factory.
    this.olMapActivityComponentFactoryProvider =
        new Provider<OlMapActivityComponent.Factory>() {
          @Override
          public OlMapActivityComponent.Factory get() {
            return new OlMapActivityComponentFactory();
          }
        };
    this.vectorDataSourceManageActivityComponentFactoryProvider =
        new Provider<VectorDataSourceManageActivityComponent.Factory>() {
          @Override
          public VectorDataSourceManageActivityComponent.Factory get() {
            return new VectorDataSourceManageActivityComponentFactory();
          }
        };
    this.rasterDataSourceManageActivityComponentFactoryProvider =
        new Provider<RasterDataSourceManageActivityComponent.Factory>() {
          @Override
          public RasterDataSourceManageActivityComponent.Factory get() {
            return new RasterDataSourceManageActivityComponentFactory();
          }
        };
    this.depositActivityComponentFactoryProvider =
        new Provider<DepositActivityComponent.Factory>() {
          @Override
          public DepositActivityComponent.Factory get() {
            return new DepositActivityComponentFactory();
          }
        };
    this.consumeEventActivityComponentFactoryProvider =
        new Provider<ConsumeEventActivityComponent.Factory>() {
          @Override
          public ConsumeEventActivityComponent.Factory get() {
            return new ConsumeEventActivityComponentFactory();
          }
        };
    this.geoDataActivityComponentFactoryProvider =
        new Provider<GeoDataActivityComponent.Factory>() {
          @Override
          public GeoDataActivityComponent.Factory get() {
            return new GeoDataActivityComponentFactory();
          }
        };
    this.loginActivityComponentFactoryProvider =
        new Provider<LoginActivityComponent.Factory>() {
          @Override
          public LoginActivityComponent.Factory get() {
            return new LoginActivityComponentFactory();
          }
        };
    this.registerActivityComponentFactoryProvider =
        new Provider<RegisterActivityComponent.Factory>() {
          @Override
          public RegisterActivityComponent.Factory get() {
            return new RegisterActivityComponentFactory();
          }
        };
    this.phoneVerifyActivityComponentFactoryProvider =
        new Provider<PhoneVerifyActivityComponent.Factory>() {
          @Override
          public PhoneVerifyActivityComponent.Factory get() {
            return new PhoneVerifyActivityComponentFactory();
          }
        };
    this.usernameActivityComponentFactoryProvider =
        new Provider<UsernameActivityComponent.Factory>() {
          @Override
          public UsernameActivityComponent.Factory get() {
            return new UsernameActivityComponentFactory();
          }
        };
    this.passwordActivityComponentFactoryProvider =
        new Provider<PasswordActivityComponent.Factory>() {
          @Override
          public PasswordActivityComponent.Factory get() {
            return new PasswordActivityComponentFactory();
          }
        };
    // The component behind this factory builds its presenter with no constructor arguments and
    // supplies an article service through member injection.
    this.tutorialActivityComponentFactoryProvider =
        new Provider<TutorialActivityComponent.Factory>() {
          @Override
          public TutorialActivityComponent.Factory get() {
            return new TutorialActivityComponentFactory();
          }
        };
    this.myProfileActivityComponentFactoryProvider =
        new Provider<MyProfileActivityComponent.Factory>() {
          @Override
          public MyProfileActivityComponent.Factory get() {
            return new MyProfileActivityComponentFactory();
          }
        };
    // The component behind this factory has no module. Its model comes from the model's own
    // factory plus a member-injection step.
    this.dataEntityTablePreviewActivityComponentFactoryProvider =
        new Provider<DataEntityTablePreviewActivityComponent.Factory>() {
          @Override
          public DataEntityTablePreviewActivityComponent.Factory get() {
            return new DataEntityTablePreviewActivityComponentFactory();
          }
        };
    this.calculateExpressionActivityComponentFactoryProvider =
        new Provider<CalculateExpressionActivityComponent.Factory>() {
          @Override
          public CalculateExpressionActivityComponent.Factory get() {
            return new CalculateExpressionActivityComponentFactory();
          }
        };
    this.dataEntityTablePluginEditActivityComponentFactoryProvider =
        new Provider<DataEntityTablePluginEditActivityComponent.Factory>() {
          @Override
          public DataEntityTablePluginEditActivityComponent.Factory get() {
            return new DataEntityTablePluginEditActivityComponentFactory();
          }
        };
    this.dETPluginItemEditorActivityComponentFactoryProvider =
        new Provider<DETPluginItemEditorActivityComponent.Factory>() {
          @Override
          public DETPluginItemEditorActivityComponent.Factory get() {
            return new DETPluginItemEditorActivityComponentFactory();
          }
        };
    this.fieldBindActivityComponentFactoryProvider =
        new Provider<FieldBindActivityComponent.Factory>() {
          @Override
          public FieldBindActivityComponent.Factory get() {
            return new FieldBindActivityComponentFactory();
          }
        };
    // The component behind this factory holds no module and no presenter. It only places a
    // SettingService into the activity.
    this.userAgreementActivityComponentFactoryProvider =
        new Provider<UserAgreementActivityComponent.Factory>() {
          @Override
          public UserAgreementActivityComponent.Factory get() {
            return new UserAgreementActivityComponentFactory();
          }
        };
    this.dataHelperActivityComponentFactoryProvider =
        new Provider<DataHelperActivityComponent.Factory>() {
          @Override
          public DataHelperActivityComponent.Factory get() {
            return new DataHelperActivityComponentFactory();
          }
        };
    this.presentationActivityComponentFactoryProvider =
        new Provider<PresentationActivityComponent.Factory>() {
          @Override
          public PresentationActivityComponent.Factory get() {
            return new PresentationActivityComponentFactory();
          }
        };
    this.dataBaseTableEditActivityComponentFactoryProvider =
        new Provider<DataBaseTableEditActivityComponent.Factory>() {
          @Override
          public DataBaseTableEditActivityComponent.Factory get() {
            return new DataBaseTableEditActivityComponentFactory();
          }
        };
    this.dataCollectSingleEntityActivityComponentFactoryProvider =
        new Provider<DataCollectSingleEntityActivityComponent.Factory>() {
          @Override
          public DataCollectSingleEntityActivityComponent.Factory get() {
            return new DataCollectSingleEntityActivityComponentFactory();
          }
        };
    this.dataEntityProfileActivityComponentFactoryProvider =
        new Provider<DataEntityProfileActivityComponent.Factory>() {
          @Override
          public DataEntityProfileActivityComponent.Factory get() {
            return new DataEntityProfileActivityComponentFactory();
          }
        };
    this.customFunctionManageActivityComponentFactoryProvider =
        new Provider<CustomFunctionManageActivityComponent.Factory>() {
          @Override
          public CustomFunctionManageActivityComponent.Factory get() {
            return new CustomFunctionManageActivityComponentFactory();
          }
        };
    this.customFunctionEditActivityComponentFactoryProvider =
        new Provider<CustomFunctionEditActivityComponent.Factory>() {
          @Override
          public CustomFunctionEditActivityComponent.Factory get() {
            return new CustomFunctionEditActivityComponentFactory();
          }
        };
    // Repository providers are scoped singletons sharing one database provider
    this.provideDatabaseProvider =
        DoubleCheck.provider(RepositoryModule_ProvideDatabaseFactory.create(repositoryModuleParam));
    // Depends only on the database provider. This memoized instance is what injectApp places into
    // the App and what HomeActivity's model receives.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideUserRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Must be assigned before the project data, project template entity profile and project data
    // entity profile repositories below, because all of them take this provider as an argument.
    this.provideProjectTemplateEleRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectTemplateEleRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Takes the database provider and the project template provider assigned just above. The
    // project template entity profile and project data entity profile repositories below depend on
    // it in turn.
    this.provideProjectDataEleRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectDataEleRepositoryFactory.create(
                repositoryModuleParam,
                provideDatabaseProvider,
                provideProjectTemplateEleRepositoryProvider));
    // Built only from the two project repository providers above; no database provider is passed
    // here.
    this.provideProjectTemplateEntityProfileRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectTemplateEntityProfileRepositoryFactory.create(
                repositoryModuleParam,
                provideProjectTemplateEleRepositoryProvider,
                provideProjectDataEleRepositoryProvider));
    // Assigned before the geo data repository, which takes this provider as its second dependency.
    this.provideVectorDataSourceRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideVectorDataSourceRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // From here through the option item repository, every repository is built from the database
    // provider alone. Only the entity template one is read later by another factory in this
    // method, so the others can be reordered freely.
    this.provideDepositRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideDepositRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideCustomFunctionRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideCustomFunctionRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideProjectAuthorityRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectAuthorityRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideSettingRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSettingRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideReminderRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideReminderRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideAttributeRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideAttributeRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Built from the database alone, but the template entity profile factory reads this field
    // later, so this assignment must stay above that one.
    this.provideEntityTemplateEleRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideEntityTemplateEleRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideOptionProfileRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideOptionProfileRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    this.provideOptionItemRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideOptionItemRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Takes the same two project providers as the project template entity profile repository. Both
    // were assigned earlier in this method.
    this.provideProjectDataEntityProfileRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideProjectDataEntityProfileRepositoryFactory.create(
                repositoryModuleParam,
                provideProjectTemplateEleRepositoryProvider,
                provideProjectDataEleRepositoryProvider));
    // Must come before the template entity profile repository, which reads this field as its
    // second dependency.
    this.provideEntityDataEleRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideEntityDataEleRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Combines the entity template and entity data repository providers and receives no database
    // provider of its own.
    this.provideTemplateEntityProfileRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideTemplateEntityProfileRepositoryFactory.create(
                repositoryModuleParam,
                provideEntityTemplateEleRepositoryProvider,
                provideEntityDataEleRepositoryProvider));
    // Depends on the database alone. The OlMapActivity and RasterDataSourceManageActivity models
    // read it.
    this.provideRasterDataSourceRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideRasterDataSourceRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
    // Takes the database and the vector data source provider. Because it is wrapped in
    // DoubleCheck, the OlMap, GeoData and vector data source management screens share one geo data
    // repository.
    this.provideGeoDataRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideGeoDataRepositoryFactory.create(
                repositoryModuleParam,
                provideDatabaseProvider,
                provideVectorDataSourceRepositoryProvider));
    // The last assignment. Only the ConsumeEventActivity model reads this repository.
    this.provideConsumeEventRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideConsumeEventRepositoryFactory.create(
                repositoryModuleParam, provideDatabaseProvider));
  }

  /**
   * Entry point for the application object. It delegates to injectApp and discards the returned
   * instance.
   */
  @Override
  public void inject(App mainApp) {
    injectApp(mainApp);
  }

  /**
   * Sets three App members in this order: a new dispatching injector with its own activity map,
   * the memoized user repository, and a user data service. The first get() on the user repository
   * provider may cause the shared database provider to create the database. The user data service
   * costs two Retrofit builds.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    App_MembersInjector.injectMUserRepository(instance, provideUserRepositoryProvider.get());
    App_MembersInjector.injectMUserDataService(instance, getUserDataService());
    return instance;
  }

  /**
   * Collects optional modules before build. Any module left null is replaced with a default
   * instance when build runs.
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Kept for callers that still pass an ApplicationModule. It throws on null but otherwise drops
     * the argument, so that module plays no part in what build produces.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException. If it is
     * called twice, only the later module is kept.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Same contract as repositoryModule. The module given here is the one every Retrofit helper in
     * the built component passes to its module methods.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Defaults are created here and stored back into the builder. A builder reused for a second
     * build therefore passes the same module objects again, yet the second component still gets
     * its own DoubleCheck providers.
     */
    public ApplicationComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(repositoryModule, apiModule);
    }
  }

  /**
   * Checks that the activity is non-null and pairs it with a new DataEntityProfileActivityModule.
   * The activity itself is not stored by the component.
   */
  private final class DataEntityProfileActivityComponentFactory implements DataEntityProfileActivityComponent.Factory {
    @Override
    public DataEntityProfileActivityComponent create(DataEntityProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DataEntityProfileActivityComponentImpl(new DataEntityProfileActivityModule(), activity);
    }
  }

  /**
   * Per-activity component that owns only its module. It reads repository providers from the
   * enclosing root each time a model is built.
   */
  private final class DataEntityProfileActivityComponentImpl implements DataEntityProfileActivityComponent {
    private final DataEntityProfileActivityModule dataEntityProfileActivityModule;

    private DataEntityProfileActivityComponentImpl(DataEntityProfileActivityModule dataEntityProfileActivityModuleParam,
        DataEntityProfileActivity dataEntityProfileActivityParam) {
      this.dataEntityProfileActivityModule = dataEntityProfileActivityModuleParam;
    }

    /**
     * Builds the model from the project data entity profile and project template repositories. The
     * repositories are memoized at the root, but each call here asks the module for a model again.
     */
    private DataEntityProfileActivityMVP.Model getModel() {
      return DataEntityProfileActivityModule_ProvideDataEntityProfileActivityModelFactory.provideDataEntityProfileActivityModel(dataEntityProfileActivityModule, provideProjectDataEntityProfileRepositoryProvider.get(), provideProjectTemplateEleRepositoryProvider.get());
    }

    /**
     * Creates the presenter with one model, after which member injection calls getModel a second
     * time. Whether the two models are the same object is decided by the module method.
     */
    private DataEntityProfileActivityPresenter getDataEntityProfileActivityPresenter() {
      return injectDataEntityProfileActivityPresenter(DataEntityProfileActivityPresenter_Factory.newInstance(getModel()));
    }

    /**
     * Reached through the factory the dispatcher obtains. The only member set on the activity is
     * its presenter.
     */
    @Override
    public void inject(DataEntityProfileActivity activity) {
      injectDataEntityProfileActivity(activity);
    }

    /**
     * Sets the presenter's model field from a separate getModel call, after construction has
     * already supplied one.
     */
    private DataEntityProfileActivityPresenter injectDataEntityProfileActivityPresenter(DataEntityProfileActivityPresenter instance) {
      DataEntityProfileActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    /**
     * Builds a whole presenter chain on every call, so injecting the same activity twice gives it
     * a second, newly built presenter.
     */
    private DataEntityProfileActivity injectDataEntityProfileActivity(DataEntityProfileActivity instance) {
      DataEntityProfileActivity_MembersInjector.injectMPresenter(instance, getDataEntityProfileActivityPresenter());
      return instance;
    }
  }

  /**
   * Checks the activity for null and gives the component a fresh
   * DataCollectSingleEntityActivityModule.
   */
  private final class DataCollectSingleEntityActivityComponentFactory implements DataCollectSingleEntityActivityComponent.Factory {
    @Override
    public DataCollectSingleEntityActivityComponent create(DataCollectSingleEntityActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DataCollectSingleEntityActivityComponentImpl(new DataCollectSingleEntityActivityModule(), activity);
    }
  }

  /**
   * Unlike most screens here, this component's model needs no repository: the module method
   * receives only the module.
   */
  private final class DataCollectSingleEntityActivityComponentImpl implements DataCollectSingleEntityActivityComponent {
    private final DataCollectSingleEntityActivityModule dataCollectSingleEntityActivityModule;

    private DataCollectSingleEntityActivityComponentImpl(DataCollectSingleEntityActivityModule dataCollectSingleEntityActivityModuleParam,
        DataCollectSingleEntityActivity dataCollectSingleEntityActivityParam) {
      this.dataCollectSingleEntityActivityModule = dataCollectSingleEntityActivityModuleParam;
    }

    /**
     * The model passed to the constructor and the one injected next come from two separate calls
     * to the module method, so the module alone decides whether they are shared.
     */
    private DataCollectSingleEntityActivityPresenter getDataCollectSingleEntityActivityPresenter() {
      return injectDataCollectSingleEntityActivityPresenter(DataCollectSingleEntityActivityPresenter_Factory.newInstance(DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory.provideDataCollectSingleEntityModel(dataCollectSingleEntityActivityModule)));
    }

    @Override
    public void inject(DataCollectSingleEntityActivity activity) {
      injectDataCollectSingleEntityActivity(activity);
    }

    /**
     * Calls the module method directly instead of through a getModel helper. This is the second
     * model request for each presenter.
     */
    private DataCollectSingleEntityActivityPresenter injectDataCollectSingleEntityActivityPresenter(DataCollectSingleEntityActivityPresenter instance) {
      DataCollectSingleEntityActivityPresenter_MembersInjector.injectMModel(instance, DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory.provideDataCollectSingleEntityModel(dataCollectSingleEntityActivityModule));
      return instance;
    }

    /**
     * inject reaches this in one hop. The presenter is the only member set.
     */
    private DataCollectSingleEntityActivity injectDataCollectSingleEntityActivity(DataCollectSingleEntityActivity instance) {
      DataCollectSingleEntityActivity_MembersInjector.injectMPresenter(instance, getDataCollectSingleEntityActivityPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the activity and creates a new CustomFunctionManageActivityModule for each
   * component.
   */
  private final class CustomFunctionManageActivityComponentFactory implements CustomFunctionManageActivityComponent.Factory {
    @Override
    public CustomFunctionManageActivityComponent create(CustomFunctionManageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CustomFunctionManageActivityComponentImpl(new CustomFunctionManageActivityModule(), activity);
    }
  }

  /**
   * Holds its module and reaches the root's custom function repository provider when a model is
   * requested.
   */
  private final class CustomFunctionManageActivityComponentImpl implements CustomFunctionManageActivityComponent {
    private final CustomFunctionManageActivityModule customFunctionManageActivityModule;

    private CustomFunctionManageActivityComponentImpl(CustomFunctionManageActivityModule customFunctionManageActivityModuleParam,
        CustomFunctionManageActivity customFunctionManageActivityParam) {
      this.customFunctionManageActivityModule = customFunctionManageActivityModuleParam;
    }

    /**
     * Only the custom function repository feeds this model. The same memoized repository also
     * reaches the custom function edit, data helper and home models.
     */
    private CustomFunctionManageActivityMVP.Model getModel() {
      return CustomFunctionManageActivityModule_ProvideCustomFunctionManageActivityModelFactory.provideCustomFunctionManageActivityModel(customFunctionManageActivityModule, provideCustomFunctionRepositoryProvider.get());
    }

    /**
     * Each presenter made here triggers two getModel calls: one for the constructor and one in
     * injectCustomFunctionManageActivityPresenter.
     */
    private CustomFunctionManageActivityPresenter getCustomFunctionManageActivityPresenter() {
      return injectCustomFunctionManageActivityPresenter(CustomFunctionManageActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(CustomFunctionManageActivity activity) {
      injectCustomFunctionManageActivity(activity);
    }

    private CustomFunctionManageActivityPresenter injectCustomFunctionManageActivityPresenter(CustomFunctionManageActivityPresenter instance) {
      CustomFunctionManageActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private CustomFunctionManageActivity injectCustomFunctionManageActivity(CustomFunctionManageActivity instance) {
      CustomFunctionManageActivity_MembersInjector.injectMPresenter(instance, getCustomFunctionManageActivityPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the activity and pairs it with a new CustomFunctionEditActivityModule.
   */
  private final class CustomFunctionEditActivityComponentFactory implements CustomFunctionEditActivityComponent.Factory {
    @Override
    public CustomFunctionEditActivityComponent create(CustomFunctionEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CustomFunctionEditActivityComponentImpl(new CustomFunctionEditActivityModule(), activity);
    }
  }

  /**
   * Keeps only the module. The edit activity passed to the constructor is not retained.
   */
  private final class CustomFunctionEditActivityComponentImpl implements CustomFunctionEditActivityComponent {
    private final CustomFunctionEditActivityModule customFunctionEditActivityModule;

    private CustomFunctionEditActivityComponentImpl(CustomFunctionEditActivityModule customFunctionEditActivityModuleParam,
        CustomFunctionEditActivity customFunctionEditActivityParam) {
      this.customFunctionEditActivityModule = customFunctionEditActivityModuleParam;
    }

    /**
     * Receives the same custom function repository instance as the manage screen, because both
     * read the same DoubleCheck provider.
     */
    private CustomFunctionEditActivityMVP.Model getModel() {
      return CustomFunctionEditActivityModule_ProvideCustomFunctionEditActivityModelFactory.provideCustomFunctionEditActivityModel(customFunctionEditActivityModule, provideCustomFunctionRepositoryProvider.get());
    }

    /**
     * Constructs the presenter with one model, and the member-injection step supplies a second
     * from another getModel call.
     */
    private CustomFunctionEditActivityPresenter getCustomFunctionEditActivityPresenter() {
      return injectCustomFunctionEditActivityPresenter(CustomFunctionEditActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(CustomFunctionEditActivity activity) {
      injectCustomFunctionEditActivity(activity);
    }

    private CustomFunctionEditActivityPresenter injectCustomFunctionEditActivityPresenter(CustomFunctionEditActivityPresenter instance) {
      CustomFunctionEditActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private CustomFunctionEditActivity injectCustomFunctionEditActivity(CustomFunctionEditActivity instance) {
      CustomFunctionEditActivity_MembersInjector.injectMPresenter(instance, getCustomFunctionEditActivityPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the activity and supplies a new DataBaseTableEditActivityModule.
   */
  private final class DataBaseTableEditActivityComponentFactory implements DataBaseTableEditActivityComponent.Factory {
    @Override
    public DataBaseTableEditActivityComponent create(DataBaseTableEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DataBaseTableEditActivityComponentImpl(new DataBaseTableEditActivityModule(), activity);
    }
  }

  /**
   * Component for the database table edit screen. It keeps only its module.
   */
  private final class DataBaseTableEditActivityComponentImpl implements DataBaseTableEditActivityComponent {
    private final DataBaseTableEditActivityModule dataBaseTableEditActivityModule;

    private DataBaseTableEditActivityComponentImpl(DataBaseTableEditActivityModule dataBaseTableEditActivityModuleParam,
        DataBaseTableEditActivity dataBaseTableEditActivityParam) {
      this.dataBaseTableEditActivityModule = dataBaseTableEditActivityModuleParam;
    }

    /**
     * The vector data source repository is the only dependency. The presentation, home, geo data,
     * OlMap, vector management and this screen's models all receive the same instance.
     */
    private DataBaseTableEditActivityMVP.Model getModel() {
      return DataBaseTableEditActivityModule_ProvideDataBaseTableEditActivityModelFactory.provideDataBaseTableEditActivityModel(dataBaseTableEditActivityModule, provideVectorDataSourceRepositoryProvider.get());
    }

    /**
     * The usual two-step presenter build: construction with one model, then member injection with
     * another.
     */
    private DataBaseTableEditActivityPresenter getDataBaseTableEditActivityPresenter() {
      return injectDataBaseTableEditActivityPresenter(DataBaseTableEditActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(DataBaseTableEditActivity activity) {
      injectDataBaseTableEditActivity(activity);
    }

    private DataBaseTableEditActivityPresenter injectDataBaseTableEditActivityPresenter(DataBaseTableEditActivityPresenter instance) {
      DataBaseTableEditActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private DataBaseTableEditActivity injectDataBaseTableEditActivity(DataBaseTableEditActivity instance) {
      DataBaseTableEditActivity_MembersInjector.injectMPresenter(instance, getDataBaseTableEditActivityPresenter());
      return instance;
    }
  }

  /**
   * Has no module and no presenter. Constructing it keeps nothing from the activity.
   */
  private final class UserAgreementActivityComponentImpl implements UserAgreementActivityComponent {
    private UserAgreementActivityComponentImpl(UserAgreementActivity userAgreementActivityParam) {
    }

    @Override
    public void inject(UserAgreementActivity activity) {
      injectUserAgreementActivity(activity);
    }

    /**
     * Places a SettingService from the root helper into the activity, which builds a Retrofit map
     * holding two Retrofit objects on each injection.
     */
    private UserAgreementActivity injectUserAgreementActivity(UserAgreementActivity instance) {
      UserAgreementActivity_MembersInjector.injectMSettingService(instance, getSettingService());
      return instance;
    }
  }

  /**
   * Null-checks the activity and gives the component a new DataHelperActivityModule.
   */
  private final class DataHelperActivityComponentFactory implements DataHelperActivityComponent.Factory {
    @Override
    public DataHelperActivityComponent create(DataHelperActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DataHelperActivityComponentImpl(new DataHelperActivityModule(), activity);
    }
  }

  /**
   * Keeps its module and draws two root repositories when a model is built.
   */
  private final class DataHelperActivityComponentImpl implements DataHelperActivityComponent {
    private final DataHelperActivityModule dataHelperActivityModule;

    private DataHelperActivityComponentImpl(DataHelperActivityModule dataHelperActivityModuleParam,
        DataHelperActivity dataHelperActivityParam) {
      this.dataHelperActivityModule = dataHelperActivityModuleParam;
    }

    /**
     * Combines the deposit and custom function repositories, both root-level singletons, so this
     * screen works on the same objects as the deposit and custom function screens.
     */
    private DataHelperActivityMVP.Model getModel() {
      return DataHelperActivityModule_ProvideDataHelperActivityModelFactory.provideDataHelperActivityModel(dataHelperActivityModule, provideDepositRepositoryProvider.get(), provideCustomFunctionRepositoryProvider.get());
    }

    /**
     * Two getModel calls happen per presenter: here, and again in
     * injectDataHelperActivityPresenter.
     */
    private DataHelperActivityPresenter getDataHelperActivityPresenter() {
      return injectDataHelperActivityPresenter(DataHelperActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(DataHelperActivity activity) {
      injectDataHelperActivity(activity);
    }

    private DataHelperActivityPresenter injectDataHelperActivityPresenter(DataHelperActivityPresenter instance) {
      DataHelperActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private DataHelperActivity injectDataHelperActivity(DataHelperActivity instance) {
      DataHelperActivity_MembersInjector.injectMPresenter(instance, getDataHelperActivityPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the activity and creates a new PresentationActivityModule.
   */
  private final class PresentationActivityComponentFactory implements PresentationActivityComponent.Factory {
    @Override
    public PresentationActivityComponent create(PresentationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PresentationActivityComponentImpl(new PresentationActivityModule(), activity);
    }
  }

  /**
   * Component for the presentation screen. Only its module is stored.
   */
  private final class PresentationActivityComponentImpl implements PresentationActivityComponent {
    private final PresentationActivityModule presentationActivityModule;

    private PresentationActivityComponentImpl(PresentationActivityModule presentationActivityModuleParam,
        PresentationActivity presentationActivityParam) {
      this.presentationActivityModule = presentationActivityModuleParam;
    }

    /**
     * Depends only on the vector data source repository, the same instance the database table edit
     * screen uses.
     */
    private PresentationActivityMVP.Model getModel() {
      return PresentationActivityModule_ProvidePresentationActivityModelFactory.providePresentationActivityModel(presentationActivityModule, provideVectorDataSourceRepositoryProvider.get());
    }

    /**
     * Presenter built with one model and then member-injected with a second.
     */
    private PresentationActivityPresenter getPresentationActivityPresenter() {
      return injectPresentationActivityPresenter(PresentationActivityPresenter_Factory.newInstance(getModel()));
    }

    @Override
    public void inject(PresentationActivity activity) {
      injectPresentationActivity(activity);
    }

    private PresentationActivityPresenter injectPresentationActivityPresenter(PresentationActivityPresenter instance) {
      PresentationActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    private PresentationActivity injectPresentationActivity(PresentationActivity instance) {
      PresentationActivity_MembersInjector.injectMPresenter(instance, getPresentationActivityPresenter());
      return instance;
    }
  }

    /**
     * Unlike most factories here, it passes no module, because this component declares none.
     */
    private final class UserAgreementActivityComponentFactory implements UserAgreementActivityComponent.Factory {
        @Override
        public UserAgreementActivityComponent create(UserAgreementActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UserAgreementActivityComponentImpl(activity);
        }
    }

    /**
     * Here getModel and the presenter helper are declared before the constructor. Member order has
     * no effect on behaviour.
     */
    private final class FieldBindActivityComponentImpl implements FieldBindActivityComponent {
        private final FieldBindActivityModule fieldBindActivityModule;

        /**
         * Uses three repositories: project template, project template entity profile and project
         * data. All are memoized root instances.
         */
        private FieldBindActivityMVP.Model getModel() {
            return FieldBindActivityModule_ProvideFieldBindActivityMvpModelFactory.provideFieldBindActivityMvpModel(fieldBindActivityModule, provideProjectTemplateEleRepositoryProvider.get(), provideProjectTemplateEntityProfileRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get());
        }

        /**
         * The constructor receives one model, and injectFieldBindActivityPresenter then sets
         * another from a second getModel call.
         */
        private FieldBindActivityPresenter getFieldBindActivityPresenter() {
            return injectFieldBindActivityPresenter(FieldBindActivityPresenter_Factory.newInstance(getModel()));
        }

        private FieldBindActivityComponentImpl(FieldBindActivityModule fieldBindActivityModuleParam, FieldBindActivity fieldBindActivityParam) {

            this.fieldBindActivityModule = fieldBindActivityModuleParam;
        }


        @Override
        public void inject(FieldBindActivity activity) {
            injectFieldBindActivity(activity);
        }

        private FieldBindActivityPresenter injectFieldBindActivityPresenter(FieldBindActivityPresenter instance) {
            FieldBindActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private FieldBindActivity injectFieldBindActivity(FieldBindActivity instance) {
            FieldBindActivity_MembersInjector.injectMPresenter(instance, getFieldBindActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new FieldBindActivityModule.
     */
    private final class FieldBindActivityComponentFactory implements FieldBindActivityComponent.Factory {
        @Override
        public FieldBindActivityComponent create(FieldBindActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FieldBindActivityComponentImpl(new FieldBindActivityModule(), activity);
        }
    }

    /**
     * Component for the DET plugin item editor screen. It keeps only the module.
     */
    private final class DETPluginItemEditorActivityComponentImpl implements DETPluginItemEditorActivityComponent {
        private final DETPluginItemEditorActivityModule dETPluginItemEditorActivityModule;

        /**
         * Only the project template repository feeds this model.
         */
        private DETPluginItemEditorActivityMVP.Model getModel() {
            return DETPluginItemEditorActivityModule_ProvideDETPluginItemEditorActivityModelFactory.provideDETPluginItemEditorActivityModel(dETPluginItemEditorActivityModule, provideProjectTemplateEleRepositoryProvider.get());
        }

        /**
         * Same two-model pattern: constructor argument first, member injection second.
         */
        private DETPluginItemEditorActivityPresenter getDETPluginItemEditorActivityPresenter() {
            return injectDETPluginItemEditorActivityPresenter(DETPluginItemEditorActivityPresenter_Factory.newInstance(getModel()));
        }

        private DETPluginItemEditorActivityComponentImpl(DETPluginItemEditorActivityModule dETPluginItemEditorActivityModuleParam, DETPluginItemEditorActivity dETPluginItemEditorActivityParam) {

            this.dETPluginItemEditorActivityModule = dETPluginItemEditorActivityModuleParam;
        }


        @Override
        public void inject(DETPluginItemEditorActivity activity) {
            injectDETPluginItemEditorActivity(activity);
        }

        private DETPluginItemEditorActivityPresenter injectDETPluginItemEditorActivityPresenter(DETPluginItemEditorActivityPresenter instance) {
            DETPluginItemEditorActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private DETPluginItemEditorActivity injectDETPluginItemEditorActivity(DETPluginItemEditorActivity instance) {
            DETPluginItemEditorActivity_MembersInjector.injectMPresenter(instance, getDETPluginItemEditorActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and supplies a new DETPluginItemEditorActivityModule.
     */
    private final class DETPluginItemEditorActivityComponentFactory implements DETPluginItemEditorActivityComponent.Factory {
        @Override
        public DETPluginItemEditorActivityComponent create(DETPluginItemEditorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DETPluginItemEditorActivityComponentImpl(new DETPluginItemEditorActivityModule(), activity);
        }
    }

    /**
     * Its presenter type is EntityTablePluginEditActivityPresenter, whose name drops the leading
     * Data found in the activity and component names.
     */
    private final class DataEntityTablePluginEditActivityComponentImpl implements DataEntityTablePluginEditActivityComponent {
        private final DataEntityTablePluginEditActivityModule dataEntityTablePluginEditActivityModule;

        /**
         * Built from the project template and project data repositories, the same pair the table
         * preview model uses.
         */
        private DataEntityTablePluginEditActivityMVP.Model getModel() {
            return DataEntityTablePluginEditActivityModule_ProvideDataEntityTablePluginEditActivityModelFactory.provideDataEntityTablePluginEditActivityModel(dataEntityTablePluginEditActivityModule, provideProjectTemplateEleRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get());
        }

        /**
         * Creates the presenter from one model, and member injection adds a second.
         */
        private EntityTablePluginEditActivityPresenter getEntityTablePluginEditActivityPresenter() {
            return injectEntityTablePluginEditActivityPresenter(EntityTablePluginEditActivityPresenter_Factory.newInstance(getModel()));
        }

        private DataEntityTablePluginEditActivityComponentImpl(DataEntityTablePluginEditActivityModule dataEntityTablePluginEditActivityModuleParam, DataEntityTablePluginEditActivity dataEntityTablePluginEditActivityParam) {

            this.dataEntityTablePluginEditActivityModule = dataEntityTablePluginEditActivityModuleParam;
        }


        @Override
        public void inject(DataEntityTablePluginEditActivity activity) {
            injectDataEntityTablePluginEditActivity(activity);
        }

        private EntityTablePluginEditActivityPresenter injectEntityTablePluginEditActivityPresenter(EntityTablePluginEditActivityPresenter instance) {
            EntityTablePluginEditActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private DataEntityTablePluginEditActivity injectDataEntityTablePluginEditActivity(DataEntityTablePluginEditActivity instance) {
            DataEntityTablePluginEditActivity_MembersInjector.injectMPresenter(instance, getEntityTablePluginEditActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new DataEntityTablePluginEditActivityModule.
     */
    private final class DataEntityTablePluginEditActivityComponentFactory implements DataEntityTablePluginEditActivityComponent.Factory {
        @Override
        public DataEntityTablePluginEditActivityComponent create(DataEntityTablePluginEditActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DataEntityTablePluginEditActivityComponentImpl(new DataEntityTablePluginEditActivityModule(), activity);
        }
    }

    /**
     * Component for the expression calculation screen. Only the module is kept.
     */
    private final class CalculateExpressionActivityComponentImpl implements CalculateExpressionActivityComponent {
        private final CalculateExpressionActivityModule calculateExpressionActivityModule;

        /**
         * Uses the project template and project template entity profile repositories.
         */
        private CalculateExpressionActivityMVP.Model getModel() {
            return CalculateExpressionActivityModule_ProvideCalculateExpressionActivityModelFactory.provideCalculateExpressionActivityModel(calculateExpressionActivityModule, provideProjectTemplateEleRepositoryProvider.get(), provideProjectTemplateEntityProfileRepositoryProvider.get());
        }

        /**
         * Presenter built with one model, then injected with another from a separate getModel
         * call.
         */
        private CalculateExpressionActivityPresenter getCalculateExpressionActivityPresenter() {
            return injectCalculateExpressionActivityPresenter(CalculateExpressionActivityPresenter_Factory.newInstance(getModel()));
        }

        private CalculateExpressionActivityComponentImpl(CalculateExpressionActivityModule calculateExpressionActivityModuleParam, CalculateExpressionActivity calculateExpressionActivityParam) {

            this.calculateExpressionActivityModule = calculateExpressionActivityModuleParam;
        }


        @Override
        public void inject(CalculateExpressionActivity activity) {
            injectCalculateExpressionActivity(activity);
        }

        private CalculateExpressionActivityPresenter injectCalculateExpressionActivityPresenter(CalculateExpressionActivityPresenter instance) {
            CalculateExpressionActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private CalculateExpressionActivity injectCalculateExpressionActivity(CalculateExpressionActivity instance) {
            CalculateExpressionActivity_MembersInjector.injectMPresenter(instance, getCalculateExpressionActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new CalculateExpressionActivityModule.
     */
    private final class CalculateExpressionActivityComponentFactory implements CalculateExpressionActivityComponent.Factory {
        @Override
        public CalculateExpressionActivityComponent create(CalculateExpressionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CalculateExpressionActivityComponentImpl(new CalculateExpressionActivityModule(), activity);
        }
    }

    /**
     * Has no module. The model class is built through its own factory instead of a module method.
     */
    private final class DataEntityTablePreviewActivityComponentImpl implements DataEntityTablePreviewActivityComponent {
        /**
         * Constructs the model with the project template and project data repositories, then
         * member-injects the same two repositories into it again. Both come from DoubleCheck
         * providers, so the constructor arguments and the injected fields refer to the same
         * repository objects.
         */
        private DataEntityTablePreviewActivityModel getDataEntityTablePreviewActivityModel() {
            return injectDataEntityTablePreviewActivityModel(DataEntityTablePreviewActivityModel_Factory.newInstance(provideProjectTemplateEleRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get()));
        }

        /**
         * The constructor gets one model and the member-injection step a second, each produced by
         * a full call to the model helper, including its own repository injection.
         */
        private DataEntityTablePreviewActivityPresenter getDataEntityTablePreviewActivityPresenter() {
            return injectDataEntityTablePreviewActivityPresenter(DataEntityTablePreviewActivityPresenter_Factory.newInstance(getDataEntityTablePreviewActivityModel()));
        }

        private DataEntityTablePreviewActivityComponentImpl(DataEntityTablePreviewActivity dataEntityTablePreviewActivityParam) {

        }


        @Override
        public void inject(DataEntityTablePreviewActivity activity) {
            injectDataEntityTablePreviewActivity(activity);
        }

        /**
         * Sets the two repository fields after construction. With memoized providers, each field
         * receives the instance the constructor already got.
         */
        private DataEntityTablePreviewActivityModel injectDataEntityTablePreviewActivityModel(DataEntityTablePreviewActivityModel instance) {
            DataEntityTablePreviewActivityModel_MembersInjector.injectMProjectTemplateEleRepository(instance, provideProjectTemplateEleRepositoryProvider.get());
            DataEntityTablePreviewActivityModel_MembersInjector.injectMProjectDataEleRepository(instance, provideProjectDataEleRepositoryProvider.get());
            return instance;
        }

        private DataEntityTablePreviewActivityPresenter injectDataEntityTablePreviewActivityPresenter(DataEntityTablePreviewActivityPresenter instance) {
            DataEntityTablePreviewActivityPresenter_MembersInjector.injectMModel(instance, getDataEntityTablePreviewActivityModel());
            return instance;
        }

        private DataEntityTablePreviewActivity injectDataEntityTablePreviewActivity(DataEntityTablePreviewActivity instance) {
            DataEntityTablePreviewActivity_MembersInjector.injectMPresenter(instance, getDataEntityTablePreviewActivityPresenter());
            return instance;
        }
    }

    /**
     * Passes only the activity, because this component has no module.
     */
    private final class DataEntityTablePreviewActivityComponentFactory implements DataEntityTablePreviewActivityComponent.Factory {
        @Override
        public DataEntityTablePreviewActivityComponent create(DataEntityTablePreviewActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DataEntityTablePreviewActivityComponentImpl(activity);
        }
    }

    /**
     * Has no module and no presenter. It sets two network services on the activity.
     */
    private final class MyProfileActivityComponentImpl implements MyProfileActivityComponent {
        private MyProfileActivityComponentImpl(MyProfileActivity myProfileActivityParam) {

        }

        /**
         * Local copies of the root's Retrofit helpers. They read the enclosing component's
         * apiModule, because this class declares no field of that name.
         */
        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        /**
         * Builds both Retrofit objects each time it is called, so each service getter below costs
         * two Retrofit builds.
         */
        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.<String, Retrofit>of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        private UserDataService getUserDataService() {
            return ApiModule_ProvideUserDataServiceFactory.provideUserDataService(apiModule, getMapOfStringAndRetrofit());
        }

        private SettingService getSettingService() {
            return ApiModule_ProvideCommonResourceServiceFactory.provideCommonResourceService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(MyProfileActivity activity) {
            injectMyProfileActivity(activity);
        }

        /**
         * Two services mean two Retrofit maps, so each injection here causes four Retrofit builds
         * and four OkHttp client requests.
         */
        private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
            MyProfileActivity_MembersInjector.injectMUserDataService(instance, getUserDataService());
            MyProfileActivity_MembersInjector.injectMSettingService(instance, getSettingService());
            return instance;
        }
    }

    /**
     * Passes only the activity, because this component has no module.
     */
    private final class MyProfileActivityComponentFactory implements MyProfileActivityComponent.Factory {
        @Override
        public MyProfileActivityComponent create(MyProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MyProfileActivityComponentImpl(activity);
        }
    }

    /**
     * Component for the tutorial screen. No module, and network access comes through an article
     * service.
     */
    private final class TutorialActivityComponentImpl implements TutorialActivityComponent {
        private TutorialActivityComponentImpl(TutorialActivity tutorialActivityParam) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.<String, Retrofit>of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        /**
         * Built from a fresh Retrofit map on every call. Nothing here caches it between
         * injections.
         */
        private ArticleService getArticleService() {
            return ApiModule_ProvideArticleServiceFactory.provideArticleService(apiModule, getMapOfStringAndRetrofit());
        }

        /**
         * The presenter takes no constructor argument; its only dependency arrives through member
         * injection.
         */
        private TutorialActivityPresenter getTutorialActivityPresenter() {
            return injectTutorialActivityPresenter(TutorialActivityPresenter_Factory.newInstance());
        }

        @Override
        public void inject(TutorialActivity activity) {
            injectTutorialActivity(activity);
        }

        /**
         * The article service is the only member set on the presenter, costing one map and two
         * Retrofit builds per injection.
         */
        private TutorialActivityPresenter injectTutorialActivityPresenter(TutorialActivityPresenter instance) {
            TutorialActivityPresenter_MembersInjector.injectMArticleService(instance, getArticleService());
            return instance;
        }

        private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
            TutorialActivity_MembersInjector.injectMPresenter(instance, getTutorialActivityPresenter());
            return instance;
        }
    }

    /**
     * Passes only the activity, because this component has no module.
     */
    private final class TutorialActivityComponentFactory implements TutorialActivityComponent.Factory {
        @Override
        public TutorialActivityComponent create(TutorialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TutorialActivityComponentImpl(activity);
        }
    }

    /**
     * Component for the password screen. It supplies an account service straight to the activity,
     * with no presenter.
     */
    private final class PasswordActivityComponentImpl implements PasswordActivityComponent {
        private PasswordActivityComponentImpl(PasswordActivity activity) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        /**
         * Account service built from a fresh two-entry Retrofit map, the same chain the username,
         * phone verify, register and login screens use.
         */
        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(PasswordActivity activity) {
            injectPasswordActivity(activity);
        }

        /**
         * One service per injection, so each injection costs one Retrofit map and two Retrofit
         * builds.
         */
        private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
            PasswordActivity_MembersInjector.injectMAccountService(instance, getAccountService());
            return instance;
        }
    }

    private final class PasswordActivityComponentFactory implements PasswordActivityComponent.Factory {
        @Override
        public PasswordActivityComponent create(PasswordActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PasswordActivityComponentImpl(activity);
        }
    }

    /**
     * Same shape as the password screen's component: no module and one account service.
     */
    private final class UsernameActivityComponentImpl implements UsernameActivityComponent {
        private UsernameActivityComponentImpl(UsernameActivity activity) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        /**
         * Each call builds its own Retrofit map. The username screen does not share the password
         * screen's account service object.
         */
        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(UsernameActivity activity) {
            injectUsernameActivity(activity);
        }

        /**
         * The account service is the only member the activity receives.
         */
        private UsernameActivity injectUsernameActivity(UsernameActivity instance) {
            UsernameActivity_MembersInjector.injectMAccountService(instance, getAccountService());
            return instance;
        }
    }

    private final class UsernameActivityComponentFactory implements UsernameActivityComponent.Factory {
        @Override
        public UsernameActivityComponent create(UsernameActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UsernameActivityComponentImpl(activity);
        }
    }

    /**
     * Same shape as the password and username components, but for phone verification.
     */
    private final class PhoneVerifyActivityComponentImpl implements PhoneVerifyActivityComponent {
        private PhoneVerifyActivityComponentImpl(PhoneVerifyActivity activity) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        /**
         * Account service from a new Retrofit map, requested once per injection.
         */
        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(PhoneVerifyActivity activity) {
            injectPhoneVerifyActivity(activity);
        }

        private PhoneVerifyActivity injectPhoneVerifyActivity(PhoneVerifyActivity instance) {
            PhoneVerifyActivity_MembersInjector.injectMAccountService(instance, getAccountService());
            return instance;
        }
    }

    private final class PhoneVerifyActivityComponentFactory implements PhoneVerifyActivityComponent.Factory {
        @Override
        public PhoneVerifyActivityComponent create(PhoneVerifyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PhoneVerifyActivityComponentImpl(activity);
        }
    }

    /**
     * Component for registration, built like the other account screens: no module and one account
     * service.
     */
    private final class RegisterActivityComponentImpl implements RegisterActivityComponent {
        private RegisterActivityComponentImpl(RegisterActivity activity) {

        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        /**
         * Requests the account service through its own Retrofit helpers. It is called once per
         * injectRegisterActivity.
         */
        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }

        private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
            RegisterActivity_MembersInjector.injectMAccountService(instance, getAccountService());
            return instance;
        }
    }

    private final class RegisterActivityComponentFactory implements RegisterActivityComponent.Factory {
        @Override
        public RegisterActivityComponent create(RegisterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RegisterActivityComponentImpl(activity);
        }
    }

    /**
     * Null-checks the activity and creates a new LoginActivityModule. Unlike the other account
     * screens, login has a module, model and presenter.
     */
    private final class LoginActivityComponentFactory implements LoginActivityComponent.Factory {
        @Override
        public LoginActivityComponent create(LoginActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginActivityComponentImpl(new LoginActivityModule(), activity);
        }
    }

    /**
     * Null-checks the activity and gives the component a new GeoDataActivityModule.
     */
    private final class GeoDataActivityComponentFactory implements GeoDataActivityComponent.Factory {
        @Override
        public GeoDataActivityComponent create(GeoDataActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GeoDataActivityComponentImpl(new GeoDataActivityModule(), activity);
        }
    }

    /**
     * Null-checks the activity and creates a new ConsumeEventActivityModule.
     */
    private final class ConsumeEventActivityComponentFactory implements ConsumeEventActivityComponent.Factory {
        @Override
        public ConsumeEventActivityComponent create(ConsumeEventActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumeEventActivityComponentImpl(new ConsumeEventActivityModule(), activity);
        }
    }

    /**
     * Null-checks the activity and creates a new DepositActivityModule.
     */
    private final class DepositActivityComponentFactory implements DepositActivityComponent.Factory {
        @Override
        public DepositActivityComponent create(DepositActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DepositActivityComponentImpl(new DepositActivityModule(), activity);
        }
    }

    /**
     * Component for the deposit screen. It keeps the module and calls back into the root for the
     * DMCoin service.
     */
    private final class DepositActivityComponentImpl implements DepositActivityComponent {
        private final DepositActivityModule depositActivityModule;

        private DepositActivityComponentImpl(DepositActivityModule depositActivityModule, DepositActivity activity) {
            this.depositActivityModule = depositActivityModule;

        }

        /**
         * Builds the object the presenter calls its mode from the deposit repository alone.
         */
        private DepositActivityMVP.Mode getMode() {
            return DepositActivityModule_ProvideDepositActivityModeFactory.provideDepositActivityMode(depositActivityModule,
                    provideDepositRepositoryProvider.get());
        }

        /**
         * The constructor takes one getMode result, and injectDepositActivityPresenter requests
         * another.
         */
        private DepositActivityPresenter getDepositActivityPresenter() {
            return injectDepositActivityPresenter(DepositActivityPresenter_Factory.newInstance(getMode()));
        }

        @Override
        public void inject(DepositActivity activity) {
            injectDepositActivity(activity);
        }

        /**
         * Sets the mode field from a second getMode call and adds a DMCoinService from the root
         * helper, whose construction builds two Retrofit objects.
         */
        private DepositActivityPresenter injectDepositActivityPresenter(DepositActivityPresenter instance) {
            DepositActivityPresenter_MembersInjector.injectMMode(instance, getMode());
            DepositActivityPresenter_MembersInjector.injectMDMCoinService(instance, getDMCoinService());
            return instance;
        }

        private DepositActivity injectDepositActivity(DepositActivity instance) {
            DepositActivity_MembersInjector.injectMPresenter(instance, getDepositActivityPresenter());
            return instance;
        }
    }

    /**
     * Component for login. The model wraps a network account service instead of a repository.
     */
    private final class LoginActivityComponentImpl implements LoginActivityComponent {
        private final LoginActivityModule loginActivityModule;

        private LoginActivityComponentImpl(LoginActivityModule loginActivityModule, LoginActivity activity) {

            this.loginActivityModule = loginActivityModule;
        }

        private Retrofit getProvideDefaultRetrofit() {
            return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Retrofit getProvideTianDiTuRetrofit() {
            return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule,
                    ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
        }

        private Map<String, Retrofit> getMapOfStringAndRetrofit() {
            return ImmutableMap.of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
        }

        /**
         * Uncached: every call builds a new Retrofit map and service.
         */
        private AccountService getAccountService() {
            return ApiModule_ProvideAccountServiceFactory.provideAccountService(apiModule, getMapOfStringAndRetrofit());
        }

        /**
         * The model depends on the account service rather than on a repository. Since
         * getAccountService is uncached, each getModel call builds its own service.
         */
        private LoginActivityMVP.Model getModel() {
            return LoginActivityModule_ProvideLoginActivityModelFactory.provideLoginActivityModel(loginActivityModule,
                    getAccountService());
        }

        /**
         * Worked count: one inject call runs getModel twice, each running getAccountService once,
         * which gives two Retrofit maps, four Retrofit builds and four OkHttp client requests.
         */
        private LoginActivityPresenter getLoginActivityPresenter() {
            return injectLoginActivityPresenter(LoginActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * The second getModel call happens here and builds its own account service and Retrofit
         * map.
         */
        private LoginActivityPresenter injectLoginActivityPresenter(LoginActivityPresenter instance) {
            LoginActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectMPresenter(instance, getLoginActivityPresenter());
            return instance;
        }
    }

    /**
     * Component for the geo data screen. It keeps only the module.
     */
    private final class GeoDataActivityComponentImpl implements GeoDataActivityComponent {
        private final GeoDataActivityModule geoDataActivityModule;

        private GeoDataActivityComponentImpl(GeoDataActivityModule geoDataActivityModule, GeoDataActivity activity) {
            this.geoDataActivityModule = geoDataActivityModule;

        }

        /**
         * Combines the geo data and vector data source repositories. The geo data repository
         * itself was built on top of the vector one.
         */
        private GeoDataActivityMVP.Model getModel() {
            return GeoDataActivityModule_ProvideGeoDataActivityModelFactory.provideGeoDataActivityModel(geoDataActivityModule,
                    provideGeoDataRepositoryProvider.get(), provideVectorDataSourceRepositoryProvider.get());
        }

        /**
         * Presenter built with one model and then injected with a second.
         */
        private GeoDataActivityPresenter getGeoDataActivityPresenter() {
            return injectGeoDataActivityPresenter(GeoDataActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(GeoDataActivity activity) {
            injectGeoDataActivity(activity);
        }

        private GeoDataActivityPresenter injectGeoDataActivityPresenter(GeoDataActivityPresenter instance) {
            GeoDataActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private GeoDataActivity injectGeoDataActivity(GeoDataActivity instance) {
            GeoDataActivity_MembersInjector.injectMPresenter(instance, getGeoDataActivityPresenter());
            return instance;
        }
    }

    /**
     * Component for the consume event screen. It keeps only the module.
     */
    private final class ConsumeEventActivityComponentImpl implements ConsumeEventActivityComponent {
        private final ConsumeEventActivityModule consumeEventActivityModule;

        private ConsumeEventActivityComponentImpl(ConsumeEventActivityModule consumeEventActivityModule, ConsumeEventActivity activity) {

            this.consumeEventActivityModule = consumeEventActivityModule;
        }

        /**
         * Builds the object named mode from the consume event repository, the only consumer of
         * that repository in this class.
         */
        private ConsumeEventActivityMVP.Mode getMode() {
            return ConsumeEventActivityModule_ProvideConsumeEventActivityModeFactory.provideConsumeEventActivityMode(
                    consumeEventActivityModule, provideConsumeEventRepositoryProvider.get());
        }

        /**
         * Two getMode calls per presenter: the constructor argument and the member-injected field.
         */
        private ConsumeEventActivityPresenter getConsumeEventActivityPresenter() {
            return injectConsumeEventActivityPresenter(ConsumeEventActivityPresenter_Factory.newInstance(getMode()));
        }

        @Override
        public void inject(ConsumeEventActivity activity) {
            injectConsumeEventActivity(activity);
        }

        private ConsumeEventActivityPresenter injectConsumeEventActivityPresenter(ConsumeEventActivityPresenter instance) {
            ConsumeEventActivityPresenter_MembersInjector.injectMMode(instance, getMode());
            return instance;
        }

        private ConsumeEventActivity injectConsumeEventActivity(ConsumeEventActivity instance) {
            ConsumeEventActivity_MembersInjector.injectMPresenter(instance, getConsumeEventActivityPresenter());
            return instance;
        }
    }

    /**
     * Builds the entity-management model from the template-profile, project-template,
     * project-data, entity-template and entity-data repositories. The activity passed in is not
     * kept; only the module is stored.
     * This is an inner, non-static class so it can reach the outer repository providers directly.
     * The same holds for every component class below.
     */
    private final class EntityManageActivityComponentImpl implements EntityManageActivityComponent {
        private final EntityManageActivityModule entityManageActivityModule;

        private EntityManageActivityComponentImpl(EntityManageActivityModule entityManageActivityModuleParam, EntityManageActivity entityManageActivityParam) {
            this.entityManageActivityModule = entityManageActivityModuleParam;
        }

        /**
         * Reads five root repository providers through the qualified
         * DaggerApplicationComponent.this form, which other components leave implicit. Both forms
         * reach the same fields.
         */
        private EntityManageActivityMVP.Model getModel() {
            return EntityManageActivityModule_ProvideEntityManageActivityModelFactory.provideEntityManageActivityModel(this.entityManageActivityModule, DaggerApplicationComponent.this.provideTemplateEntityProfileRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectDataEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideEntityTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideEntityDataEleRepositoryProvider.get());
        }

        /**
         * The constructor receives one model, and the injection step then supplies a second from
         * another getModel call.
         */
        private EntityManageActivityPresenter getEntityManageActivityPresenter() {
            return injectEntityManageActivityPresenter(
                    EntityManageActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(EntityManageActivity activity) {
            injectEntityManageActivity(activity);
        }

        /**
         * The member-injection method here is injectModel, not injectMModel as in some other
         * presenters. The name has to match the presenter's own injector.
         */
        private EntityManageActivityPresenter injectEntityManageActivityPresenter(EntityManageActivityPresenter instance) {
            EntityManageActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        private EntityManageActivity injectEntityManageActivity(EntityManageActivity instance) {
            EntityManageActivity_MembersInjector.injectMPresenter(instance, getEntityManageActivityPresenter());
            return instance;
        }
    }

    /**
     * Component for the project template graph screen. It stores only the module.
     */
    private final class ProjectTemplateGraphActivityComponentImpl implements ProjectTemplateGraphActivityComponent {
        private final ProjectTemplateGraphActivityModule projectTemplateGraphActivityModule;

        private ProjectTemplateGraphActivityComponentImpl(ProjectTemplateGraphActivityModule projectTemplateGraphActivityModuleParam, ProjectTemplateGraphActivity projectTemplateGraphActivityParam) {
            this.projectTemplateGraphActivityModule = projectTemplateGraphActivityModuleParam;
        }

        /**
         * Uses the project template entity profile and project template repositories.
         */
        private ProjectTemplateGraphActivityMVP.Model getModel() {
            return ProjectTemplateGraphActivityModule_ProvideProjectTemplateGraphActivityModelFactory.provideProjectTemplateGraphActivityModel(this.projectTemplateGraphActivityModule, DaggerApplicationComponent.this.provideProjectTemplateEntityProfileRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get());
        }

        /**
         * Same two-model pattern as the other presenters built through their factories.
         */
        private ProjectTemplateGraphActivityPresenter getProjectTemplateGraphActivityPresenter() {
            return injectProjectTemplateGraphActivityPresenter(ProjectTemplateGraphActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(ProjectTemplateGraphActivity activityParam) {
            injectProjectTemplateGraphActivity(activityParam);
        }

        private ProjectTemplateGraphActivityPresenter injectProjectTemplateGraphActivityPresenter(ProjectTemplateGraphActivityPresenter instance) {
            ProjectTemplateGraphActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        private ProjectTemplateGraphActivity injectProjectTemplateGraphActivity(ProjectTemplateGraphActivity instance) {
            ProjectTemplateGraphActivity_MembersInjector.injectMPresenter(instance, getProjectTemplateGraphActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new ProjectTemplateGraphActivityModule.
     */
    private final class ProjectTemplateGraphActivityComponentFactory implements ProjectTemplateGraphActivityComponent.Factory {
        @Override
        public ProjectTemplateGraphActivityComponent create(ProjectTemplateGraphActivity projectTemplateGraphActivity) {
            Preconditions.checkNotNull(projectTemplateGraphActivity);
            return new ProjectTemplateGraphActivityComponentImpl(new ProjectTemplateGraphActivityModule(), projectTemplateGraphActivity);
        }
    }

    /**
     * Component for data collection. It keeps only the module.
     */
    private final class DataCollectActivityComponentImpl implements DataCollectActivityComponent {
        private final DataCollectActivityModule dataCollectActivityModule;

        private DataCollectActivityComponentImpl(DataCollectActivityModule dataCollectActivityModuleParam, DataCollectActivity dataCollectActivityParam) {
            this.dataCollectActivityModule = dataCollectActivityModuleParam;
        }

        /**
         * Takes four repositories: project data entity profile, project template, project data and
         * option item.
         */
        private DataCollectActivityMVP.Model getModel() {
            return DataCollectActivityModule_ProvideDataCollectActivityModelFactory.provideDataCollectActivityModel(this.dataCollectActivityModule, DaggerApplicationComponent.this.provideProjectDataEntityProfileRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectDataEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideOptionItemRepositoryProvider.get());
        }

        /**
         * Constructor model first, member-injected model second, each from its own getModel call.
         */
        private DataCollectActivityPresenter getDataCollectActivityPresenter() {
            return injectDataCollectActivityPresenter(DataCollectActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(DataCollectActivity activityParam) {
            injectDataCollectActivity(activityParam);
        }

        private DataCollectActivityPresenter injectDataCollectActivityPresenter(DataCollectActivityPresenter instance) {
            DataCollectActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private DataCollectActivity injectDataCollectActivity(DataCollectActivity instance) {
            DataCollectActivity_MembersInjector.injectMPresenter(instance, getDataCollectActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new DataCollectActivityModule.
     */
    private final class DataCollectActivityComponentFactory implements DataCollectActivityComponent.Factory {
        @Override
        public DataCollectActivityComponent create(DataCollectActivity dataCollectActivity) {
            Preconditions.checkNotNull(dataCollectActivity);
            return new DataCollectActivityComponentImpl(new DataCollectActivityModule(), dataCollectActivity);
        }
    }

    /**
     * Component for the memo screen. It stores only the module.
     */
    private final class MemoActivityComponentImpl implements MemoActivityComponent {
        private final MemoActivityModule memoActivityModule;

        private MemoActivityComponentImpl(MemoActivityModule memoActivityModuleParam, MemoActivity memoActivityParam) {
            this.memoActivityModule = memoActivityModuleParam;
        }

        /**
         * Depends only on the project data repository.
         */
        private MemoActivityMVP.Model getModel() {
            return MemoActivityModule_ProvideMemoActivityModelFactory.provideMemoActivityModel(this.memoActivityModule, DaggerApplicationComponent.this.provideProjectDataEleRepositoryProvider.get());
        }

        /**
         * Presenter built with one model and then injected with another.
         */
        private MemoActivityPresenter getMemoActivityPresenter() {
            return injectMemoActivityPresenter(MemoActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(MemoActivity activityParam) {
            injectMemoActivity(activityParam);
        }

        private MemoActivityPresenter injectMemoActivityPresenter(MemoActivityPresenter instance) {
            MemoActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        private MemoActivity injectMemoActivity(MemoActivity instance) {
            MemoActivity_MembersInjector.injectMPresenter(instance, getMemoActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new MemoActivityModule.
     */
    private final class MemoActivityComponentFactory implements MemoActivityComponent.Factory {
        @Override
        public MemoActivityComponent create(MemoActivity memoActivity) {
            Preconditions.checkNotNull(memoActivity);
            return new MemoActivityComponentImpl(new MemoActivityModule(), memoActivity);
        }
    }

    /**
     * Component for the map screen. Its presenter comes from the module rather than from a
     * presenter factory.
     */
    private final class OlMapActivityComponentImpl implements OlMapActivityComponent {
        private final OlMapActivityModule olMapActivityModule;

        private OlMapActivityComponentImpl(OlMapActivityModule olMapActivityModuleParam, OlMapActivity olMapActivityParam) {
            this.olMapActivityModule = olMapActivityModuleParam;
        }

        /**
         * Eight repository providers feed this model, tied with the primary edit model for the
         * largest count in this class.
         */
        private OlMapActivityMVP.Model getModel() {
            return OlMapActivityModule_ProvideOlMapActivityModelFactory.provideOlMapActivityModel(this.olMapActivityModule, DaggerApplicationComponent.this.provideSettingRepositoryProvider.get(), DaggerApplicationComponent.this.provideRasterDataSourceRepositoryProvider.get(), DaggerApplicationComponent.this.provideVectorDataSourceRepositoryProvider.get(), DaggerApplicationComponent.this.provideGeoDataRepositoryProvider.get(), DaggerApplicationComponent.this.provideReminderRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectDataEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectDataEntityProfileRepositoryProvider.get());
        }

        /**
         * The presenter comes from the module, given the model and a MapSearchService. There is no
         * presenter member-injection step, so the model is built once per injection, not twice.
         */
        private OlMapActivityPresenter getOlMapActivityPresenter() {
            return OlMapActivityModule_ProvideOlMapActivityPresenterFactory.provideOlMapActivityPresenter(this.olMapActivityModule, getModel(), DaggerApplicationComponent.this.getMapSearchService());
        }

        @Override
        public void inject(OlMapActivity activityParam) {
            injectOlMapActivity(activityParam);
        }

        /**
         * Sets only the presenter. Each call costs one model and one MapSearchService with its
         * two-Retrofit map.
         */
        private OlMapActivity injectOlMapActivity(OlMapActivity instance) {
            OlMapActivity_MembersInjector.injectMPresenter(instance, getOlMapActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new OlMapActivityModule.
     */
    private final class OlMapActivityComponentFactory implements OlMapActivityComponent.Factory {
        @Override
        public OlMapActivityComponent create(OlMapActivity olMapActivity) {
            Preconditions.checkNotNull(olMapActivity);
            return new OlMapActivityComponentImpl(new OlMapActivityModule(), olMapActivity);
        }
    }

    /**
     * Component for the vector data source management screen. It keeps only the module.
     */
    private final class VectorDataSourceManageActivityComponentImpl implements VectorDataSourceManageActivityComponent {
        private final VectorDataSourceManageActivityModule vectorDataSourceManageActivityModule;

        private VectorDataSourceManageActivityComponentImpl(VectorDataSourceManageActivityModule vectorDataSourceManageActivityModuleParam, VectorDataSourceManageActivity vectorDataSourceManageActivityParam) {
            this.vectorDataSourceManageActivityModule = vectorDataSourceManageActivityModuleParam;
        }

        /**
         * The module method is named for geo data management but returns this screen's model. It
         * takes five repositories: vector data source, geo data, project template, project
         * template entity profile and deposit.
         */
        private VectorDataSourceManageActivityMVP.Model getModel() {
            return VectorDataSourceManageActivityModule_ProvideGeoDataManageActivityModelFactory.provideGeoDataManageActivityModel(this.vectorDataSourceManageActivityModule, DaggerApplicationComponent.this.provideVectorDataSourceRepositoryProvider.get(), DaggerApplicationComponent.this.provideGeoDataRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEleRepositoryProvider.get(), DaggerApplicationComponent.this.provideProjectTemplateEntityProfileRepositoryProvider.get(), DaggerApplicationComponent.this.provideDepositRepositoryProvider.get());
        }

        /**
         * Two getModel calls per presenter, each drawing all five repositories.
         */
        private VectorDataSourceManageActivityPresenter getVectorDataSourceManageActivityPresenter() {
            return injectVectorDataSourceManageActivityPresenter(VectorDataSourceManageActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(VectorDataSourceManageActivity activityParam) {
            injectVectorDataSourceManageActivity(activityParam);
        }

        private VectorDataSourceManageActivityPresenter injectVectorDataSourceManageActivityPresenter(VectorDataSourceManageActivityPresenter instance) {
            VectorDataSourceManageActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private VectorDataSourceManageActivity injectVectorDataSourceManageActivity(VectorDataSourceManageActivity instance) {
            VectorDataSourceManageActivity_MembersInjector.injectMPresenter(instance, getVectorDataSourceManageActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new VectorDataSourceManageActivityModule.
     */
    private final class VectorDataSourceManageActivityComponentFactory implements VectorDataSourceManageActivityComponent.Factory {
        @Override
        public VectorDataSourceManageActivityComponent create(VectorDataSourceManageActivity vectorDataSourceManageActivity) {
            Preconditions.checkNotNull(vectorDataSourceManageActivity);
            return new VectorDataSourceManageActivityComponentImpl(new VectorDataSourceManageActivityModule(), vectorDataSourceManageActivity);
        }
    }

    /**
     * Component for the raster data source management screen. It keeps only the module.
     */
    private final class RasterDataSourceManageActivityComponentImpl implements RasterDataSourceManageActivityComponent {
        private final RasterDataSourceManageActivityModule rasterDataSourceManageActivityModule;

        private RasterDataSourceManageActivityComponentImpl(RasterDataSourceManageActivityModule rasterDataSourceManageActivityModuleParam, RasterDataSourceManageActivity rasterDataSourceManageActivityParam) {
            this.rasterDataSourceManageActivityModule = rasterDataSourceManageActivityModuleParam;
        }

        /**
         * The module method uses the provides prefix rather than provide. It takes the raster data
         * source and deposit repositories.
         */
        private RasterDataSourceManageActivityMVP.Model getModel() {
            return RasterDataSourceManageActivityModule_ProvidesRasterDataSourceManageActivityModelFactory.providesRasterDataSourceManageActivityModel(this.rasterDataSourceManageActivityModule, DaggerApplicationComponent.this.provideRasterDataSourceRepositoryProvider.get(), DaggerApplicationComponent.this.provideDepositRepositoryProvider.get());
        }

        /**
         * Presenter built with one model and then injected with a second.
         */
        private RasterDataSourceManageActivityPresenter getRasterDataSourceManageActivityPresenter() {
            return injectRasterDataSourceManageActivityPresenter(RasterDataSourceManageActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(RasterDataSourceManageActivity activityParam) {
            injectRasterDataSourceManageActivity(activityParam);
        }

        private RasterDataSourceManageActivityPresenter injectRasterDataSourceManageActivityPresenter(RasterDataSourceManageActivityPresenter instance) {
            RasterDataSourceManageActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private RasterDataSourceManageActivity injectRasterDataSourceManageActivity(RasterDataSourceManageActivity instance) {
            RasterDataSourceManageActivity_MembersInjector.injectMPresenter(instance, getRasterDataSourceManageActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new RasterDataSourceManageActivityModule.
     */
    private final class RasterDataSourceManageActivityComponentFactory implements RasterDataSourceManageActivityComponent.Factory {
        @Override
        public RasterDataSourceManageActivityComponent create(RasterDataSourceManageActivity rasterDataSourceManageActivity) {
            Preconditions.checkNotNull(rasterDataSourceManageActivity);
            return new RasterDataSourceManageActivityComponentImpl(new RasterDataSourceManageActivityModule(), rasterDataSourceManageActivity);
        }
    }

    /**
     * Null-checks the activity and creates a new EntityManageActivityModule for the component.
     */
    private final class EntityManageActivityComponentFactory implements EntityManageActivityComponent.Factory {
        @Override
        public EntityManageActivityComponent create(EntityManageActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EntityManageActivityComponentImpl(new EntityManageActivityModule(), activity);
        }
    }

    /**
     * The component type says option manage, but the activity it serves is
     * OptionProfileManageActivity.
     */
    private final class OptionManageActivityComponentImpl implements OptionManageActivityComponent {
        private final OptionManageActivityModule optionManageActivityModule;


        private OptionManageActivityComponentImpl(OptionManageActivityModule optionManageActivityModuleParam, OptionProfileManageActivity activity) {
            this.optionManageActivityModule = optionManageActivityModuleParam;

        }

        /**
         * Only the option profile repository feeds this model.
         */
        private OptionProfileManageActivityMVP.Model getModel() {
            return OptionManageActivityModule_ProvideOptionManageActivityModelFactory.provideOptionManageActivityModel(
                    optionManageActivityModule, provideOptionProfileRepositoryProvider.get());
        }

        /**
         * Two getModel calls per presenter: constructor and member injection.
         */
        private OptionProfileManageActivityPresenter getOptionProfileManageActivityPresenter() {
            return injectOptionProfileManageActivityPresenter(
                    OptionProfileManageActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(OptionProfileManageActivity activity) {
            injectOptionProfileManageActivity(activity);
        }

        private OptionProfileManageActivityPresenter injectOptionProfileManageActivityPresenter(OptionProfileManageActivityPresenter instance) {
            OptionProfileManageActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        private OptionProfileManageActivity injectOptionProfileManageActivity(OptionProfileManageActivity instance) {
            OptionProfileManageActivity_MembersInjector.injectMPresenter(instance, getOptionProfileManageActivityPresenter());
            return instance;
        }
    }

    /**
     * Accepts an OptionProfileManageActivity, matching the map key for this factory's provider.
     */
    private final class OptionManageActivityComponentFactory implements OptionManageActivityComponent.Factory {
        @Override
        public OptionManageActivityComponent create(OptionProfileManageActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OptionManageActivityComponentImpl(new OptionManageActivityModule(), activity);
        }
    }

    /**
     * Serves OptionItemManageActivity despite the option edit naming of the component and module.
     */
    private final class OptionEditActivityComponentImpl implements OptionEditActivityComponent {
        private final OptionEditActivityModule optionEditActivityModule;


        private OptionEditActivityComponentImpl(OptionEditActivityModule optionEditActivityModuleParam, OptionItemManageActivity activity) {
            this.optionEditActivityModule = optionEditActivityModuleParam;

        }

        /**
         * Uses the option item, option profile and project template repositories.
         */
        private OptionItemManageActivityMVP.Model getModel() {
            return OptionEditActivityModule_ProvideOptionEditActivityModelFactory.provideOptionEditActivityModel(
                    optionEditActivityModule, provideOptionItemRepositoryProvider.get(), provideOptionProfileRepositoryProvider.get(), provideProjectTemplateEleRepositoryProvider.get());
        }

        /**
         * The presenter type is spelled OptionItemMangeActivityPresenter, and every reference here
         * uses that exact spelling.
         */
        private OptionItemMangeActivityPresenter getOptionItemMangeActivityPresenter() {
            return injectOptionItemMangeActivityPresenter(
                    OptionItemMangeActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(OptionItemManageActivity activity) {
            injectOptionItemManageActivity(activity);
        }

        private OptionItemMangeActivityPresenter injectOptionItemMangeActivityPresenter(OptionItemMangeActivityPresenter instance) {
            OptionItemMangeActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        private OptionItemManageActivity injectOptionItemManageActivity(OptionItemManageActivity instance) {
            OptionItemManageActivity_MembersInjector.injectMPresenter(instance, getOptionItemMangeActivityPresenter());
            return instance;
        }
    }

    /**
     * Accepts an OptionItemManageActivity, which is the class the dispatch map keys this factory's
     * provider under.
     */
    private final class OptionEditActivityComponentFactory implements OptionEditActivityComponent.Factory {
        @Override
        public OptionEditActivityComponent create(OptionItemManageActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OptionEditActivityComponentImpl(new OptionEditActivityModule(), activity);
        }
    }

    /**
     * Component for PrimaryEditActivity. Its module is PrimaryEditActivityModule, although the
     * component name says edit primary.
     */
    private final class EditPrimaryActivityComponentImpl implements EditPrimaryActivityComponent {
        private final PrimaryEditActivityModule primaryEditActivityModule;


        private EditPrimaryActivityComponentImpl(PrimaryEditActivityModule primaryEditActivityModuleParam, PrimaryEditActivity activity) {
            this.primaryEditActivityModule = primaryEditActivityModuleParam;

        }

        /**
         * Draws eight repositories: project template, project data, entity template, entity data,
         * project template entity profile, template entity profile, project authority and option
         * item.
         */
        private PrimaryEditActivityMvp.Model getModel() {
            return PrimaryEditActivityModule_ProvideEditPrimaryActivityModelFactory.provideEditPrimaryActivityModel(
                    primaryEditActivityModule,
                    provideProjectTemplateEleRepositoryProvider.get(),
                    provideProjectDataEleRepositoryProvider.get(),
                    provideEntityTemplateEleRepositoryProvider.get(),
                    provideEntityDataEleRepositoryProvider.get(),
                    provideProjectTemplateEntityProfileRepositoryProvider.get(),
                    provideTemplateEntityProfileRepositoryProvider.get(),
                    provideProjectAuthorityRepositoryProvider.get(),
                    provideOptionItemRepositoryProvider.get());
        }

        /**
         * Each presenter costs two getModel calls, each of which reads all eight repository
         * providers.
         */
        private PrimaryEditActivityPresenter getPrimaryEditActivityPresenter() {
            return injectPrimaryEditActivityPresenter(
                    PrimaryEditActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(PrimaryEditActivity activity) {
            injectPrimaryEditActivity(activity);
        }

        private PrimaryEditActivityPresenter injectPrimaryEditActivityPresenter(PrimaryEditActivityPresenter instance) {
            PrimaryEditActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        private PrimaryEditActivity injectPrimaryEditActivity(PrimaryEditActivity instance) {
            PrimaryEditActivity_MembersInjector.injectMPresenter(instance, getPrimaryEditActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new PrimaryEditActivityModule.
     */
    private final class EditPrimaryActivityComponentFactory implements EditPrimaryActivityComponent.Factory {
        @Override
        public EditPrimaryActivityComponent create(PrimaryEditActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EditPrimaryActivityComponentImpl(new PrimaryEditActivityModule(), activity);
        }
    }

    /**
     * Component for the entity edit screen. It keeps only the module.
     */
    private final class EntityEditActivityComponentImpl implements EntityEditActivityComponent {
        private final EntityEditActivityModule entityEditActivityModule;


        private EntityEditActivityComponentImpl(EntityEditActivityModule entityEditActivityModuleParam, EntityEditActivity activity) {
            this.entityEditActivityModule = entityEditActivityModuleParam;
        }

        /**
         * Only the entity template repository feeds this model.
         */
        private EntityEditActivityMVP.Model getModel() {
            return EntityEditActivityModule_ProvideEntityEditActivityModelFactory.provideEntityEditActivityModel(
                    entityEditActivityModule, provideEntityTemplateEleRepositoryProvider.get());
        }

        /**
         * Presenter built with one model and then member-injected with another.
         */
        private EntityEditActivityPresenter getEntityEditActivityPresenter() {
            return injectEntityEditActivityPresenter(
                    EntityEditActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(EntityEditActivity activity) {
            injectEntityEditActivity(activity);
        }

        private EntityEditActivityPresenter injectEntityEditActivityPresenter(EntityEditActivityPresenter instance) {
            EntityEditActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        private EntityEditActivity injectEntityEditActivity(EntityEditActivity instance) {
            EntityEditActivity_MembersInjector.injectMPresenter(instance, getEntityEditActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new EntityEditActivityModule.
     */
    private final class EntityEditActivityComponentFactory implements EntityEditActivityComponent.Factory {
        @Override
        public EntityEditActivityComponent create(EntityEditActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EntityEditActivityComponentImpl(new EntityEditActivityModule(), activity);
        }
    }

    /**
     * Component for the template node screen. It keeps only the module.
     */
    private final class TemplateNodeActivityComponentImpl implements TemplateNodeActivityComponent {
        private final TemplateNodeActivityModule templateNodeActivityModule;

        private TemplateNodeActivityComponentImpl(TemplateNodeActivityModule templateNodeActivityModuleParam, TemplateNodeActivity activity) {
            this.templateNodeActivityModule = templateNodeActivityModuleParam;
        }

        /**
         * Six repositories feed this model: attribute, project template entity profile, project
         * template, project data, entity template and entity data.
         */
        private TemplateNodeActivityMVP.Model getModel() {
            return TemplateNodeActivityModule_ProvideTemplateNodeActivityModelFactory.provideTemplateNodeActivityModel(
                    templateNodeActivityModule,
                    provideAttributeRepositoryProvider.get(),
                    provideProjectTemplateEntityProfileRepositoryProvider.get(),
                    provideProjectTemplateEleRepositoryProvider.get(),
                    provideProjectDataEleRepositoryProvider.get(),
                    provideEntityTemplateEleRepositoryProvider.get(),
                    provideEntityDataEleRepositoryProvider.get()
            );
        }

        /**
         * Constructor model first, injected model second.
         */
        private TemplateNodeActivityPresenter getTemplateNodeActivityPresenter() {
            return injectTemplateNodeActivityPresenter(
                    TemplateNodeActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(TemplateNodeActivity activity) {
            injectTemplateNodeActivity(activity);
        }

        private TemplateNodeActivityPresenter injectTemplateNodeActivityPresenter(TemplateNodeActivityPresenter instance) {
            TemplateNodeActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        private TemplateNodeActivity injectTemplateNodeActivity(TemplateNodeActivity instance) {
            TemplateNodeActivity_MembersInjector.injectMPresenter(instance, getTemplateNodeActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new TemplateNodeActivityModule.
     */
    private final class TemplateNodeActivityComponentFactory implements TemplateNodeActivityComponent.Factory {
        @Override
        public TemplateNodeActivityComponent create(TemplateNodeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TemplateNodeActivityComponentImpl(new TemplateNodeActivityModule(), activity);
        }
    }

    /**
     * Component for the data browsing screen. It keeps only the module.
     */
    private final class BrowseDataActivityComponentImpl implements BrowseDataActivityComponent {
        private final BrowseDataActivityModule browseDataActivityModule;

        private BrowseDataActivityComponentImpl(BrowseDataActivityModule browseDataActivityModuleParam, BrowseDataActivity activity) {
            this.browseDataActivityModule = browseDataActivityModuleParam;

        }

        /**
         * Depends only on the project data entity profile repository.
         */
        private BrowseDataActivityMVP.Model getModel() {
            return BrowseDataActivityModule_ProvideBrowseDataActivityModelFactory.provideBrowseDataActivityModel(
                    browseDataActivityModule, provideProjectDataEntityProfileRepositoryProvider.get());
        }

        /**
         * Calls the presenter constructor directly rather than a presenter factory, and no member
         * injection follows, so BrowseDataActivityPresenter receives exactly one model.
         */
        private BrowseDataActivityPresenter getBrowseDataActivityPresenter() {
            return new BrowseDataActivityPresenter(getModel());
        }

        @Override
        public void inject(BrowseDataActivity activity) {
            injectBrowseDataActivity(activity);
        }

        private BrowseDataActivity injectBrowseDataActivity(BrowseDataActivity instance) {
            BrowseDataActivity_MembersInjector.injectMPresenter(instance, getBrowseDataActivityPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity and creates a new BrowseDataActivityModule.
     */
    private final class BrowseDataActivityComponentFactory implements BrowseDataActivityComponent.Factory {
        @Override
        public BrowseDataActivityComponent create(BrowseDataActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BrowseDataActivityComponentImpl(new BrowseDataActivityModule(), activity);
        }
    }

    /**
     * Component for attribute management. It keeps only the module.
     */
    private final class AttributeManageActivityComponentImpl implements AttributeManageActivityComponent {
        private final AttributeManageActivityModule attributeManageActivityModule;

        private AttributeManageActivityComponentImpl(AttributeManageActivityModule attributeManageActivityModuleParam, AttributeManageActivity activity) {
            this.attributeManageActivityModule = attributeManageActivityModuleParam;
        }

        /**
         * Combines the attribute, entity template and project template repositories.
         */
        private AttributeManageActivityMVP.Model getModel() {
            return AttributeManageActivityModule_ProvideAttributeManageActivityModelFactory.provideAttributeManageActivityModel(
                    attributeManageActivityModule,
                    provideAttributeRepositoryProvider.get(),
                    provideEntityTemplateEleRepositoryProvider.get(),
                    provideProjectTemplateEleRepositoryProvider.get()
            );
        }

    /**
     * The constructor gets one model, and injectAttributeManageActivityPresenter then requests
     * another.
     */
    private AttributeManageActivityPresenter getAttributeManageActivityPresenter() {
      return injectAttributeManageActivityPresenter(AttributeManageActivityPresenter_Factory.newInstance(getModel()));
    }

    private AttributeManageActivity injectAttributeManageActivity(
        AttributeManageActivity instance) {
      AttributeManageActivity_MembersInjector.injectMPresenter(instance, getAttributeManageActivityPresenter());
      return instance;
    }

    /**
     * Uses injectModel, the spelling this presenter's injector exposes.
     */
    private AttributeManageActivityPresenter injectAttributeManageActivityPresenter(
        AttributeManageActivityPresenter instance) {
      AttributeManageActivityPresenter_MembersInjector.injectModel(instance, getModel());
      return instance;
    }

    /**
     * Declared last in this class. Member order does not change how injection proceeds.
     */
    @Override
    public void inject(AttributeManageActivity attributeManageActivity) {
      injectAttributeManageActivity(attributeManageActivity);
    }
    }

  /**
   * Null-checks the activity and creates a new AttributeManageActivityModule.
   */
  private final class AttributeManageActivityComponentFactory implements AttributeManageActivityComponent.Factory {
    @Override
    public AttributeManageActivityComponent create(AttributeManageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AttributeManageActivityComponentImpl(new AttributeManageActivityModule(), activity);
    }
  }

  /**
   * Null-checks the activity and creates a new AttributeEditActivityModule.
   */
  private final class AttributeEditActivityComponentFactory implements AttributeEditActivityComponent.Factory {
    @Override
    public AttributeEditActivityComponent create(AttributeEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AttributeEditActivityComponentImpl(new AttributeEditActivityModule(), activity);
    }
  }

  /**
   * Component for attribute editing. Its model type is named Mode.
   */
  private final class AttributeEditActivityComponentImpl implements AttributeEditActivityComponent {
    private final AttributeEditActivityModule attributeEditActivityModule;

    private AttributeEditActivityComponentImpl(AttributeEditActivityModule attributeEditActivityModule,
        AttributeEditActivity activity) {
      this.attributeEditActivityModule = attributeEditActivityModule;
    }

    /**
     * Five repositories feed it: attribute, entity template, project template, option profile and
     * option item.
     */
    private AttributeEditActivityMVP.Mode getMode() {
      return AttributeEditActivityModule_ProvideAttributeEditActivityModeFactory.provideAttributeEditActivityMode(attributeEditActivityModule, provideAttributeRepositoryProvider.get(), provideEntityTemplateEleRepositoryProvider.get(), provideProjectTemplateEleRepositoryProvider.get(), provideOptionProfileRepositoryProvider.get(), provideOptionItemRepositoryProvider.get());
    }

    private AttributeEditActivityPresenter getAttributeEditActivityPresenter() {
      return injectAttributeEditActivityPresenter(AttributeEditActivityPresenter_Factory.newInstance(getMode()));
    }

    private AttributeEditActivity injectAttributeEditActivity(AttributeEditActivity instance) {
      AttributeEditActivity_MembersInjector.injectMPresenter(instance, getAttributeEditActivityPresenter());
      return instance;
    }

    /**
     * The member-injected mode comes from a second getMode call.
     */
    private AttributeEditActivityPresenter injectAttributeEditActivityPresenter(
        AttributeEditActivityPresenter instance) {
      AttributeEditActivityPresenter_MembersInjector.injectMMode(instance, getMode());
      return instance;
    }

    @Override
    public void inject(AttributeEditActivity activity) {
      injectAttributeEditActivity(activity);
    }
  }

  /**
   * Null-checks the activity and creates a new SettingActivityModule.
   */
  private final class SettingActivityComponentFactory implements SettingActivityComponent.Factory {
    @Override
    public SettingActivityComponent create(SettingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingActivityComponentImpl(new SettingActivityModule(), activity);
    }
  }

  /**
   * Component for the settings screen. It keeps only the module.
   */
  private final class SettingActivityComponentImpl implements SettingActivityComponent {
    private final SettingActivityModule settingActivityModule;

    private SettingActivityComponentImpl(SettingActivityModule settingActivityModule, SettingActivity activity) {
      this.settingActivityModule = settingActivityModule;
    }

    /**
     * Combines the setting and reminder repositories, which the map screen's model also receives.
     */
    private SettingActivityMVP.Model getModel() {
      return SettingActivityModule_ProvideSettingActivityModelFactory.provideSettingActivityModel(settingActivityModule, provideSettingRepositoryProvider.get(), provideReminderRepositoryProvider.get());
    }

    private SettingActivityPresenter getSettingActivityPresenter() {
      return injectSettingActivityPresenter(SettingActivityPresenter_Factory.newInstance(getModel()));
    }

    /**
     * Sets two members on the activity: the presenter chain, and a SettingService from the root
     * helper whose construction builds two Retrofit objects.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectMPresenter(instance, getSettingActivityPresenter());
      SettingActivity_MembersInjector.injectMSettingService(instance, DaggerApplicationComponent.this.getSettingService());
      return instance;
    }

    private SettingActivityPresenter injectSettingActivityPresenter(
        SettingActivityPresenter instance) {
      SettingActivityPresenter_MembersInjector.injectModel(instance, getModel());
      return instance;
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }
  }

  /**
   * Null-checks the activity and creates a new MessageActivityModule.
   */
  private final class MessageActivityComponentFactory implements MessageActivityComponent.Factory {
    @Override
    public MessageActivityComponent create(MessageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MessageActivityComponentImpl(new MessageActivityModule(), activity);
    }
  }

  /**
   * Component for the message screen. It keeps only the module.
   */
  private final class MessageActivityComponentImpl implements MessageActivityComponent {
    private final MessageActivityModule messageActivityModule;

    private MessageActivityComponentImpl(MessageActivityModule messageActivityModule, MessageActivity activity) {
      this.messageActivityModule = messageActivityModule;
    }

    /**
     * The repository comes from the module's providesMessageRepository, not from the root's
     * memoized providers. This is the one screen model here whose repository is requested from its
     * module on every call.
     */
    private MessageActivityMVP.Model getModel() {
      return MessageActivityModule_ProvideMessageActivityModelFactory.provideMessageActivityModel(messageActivityModule, MessageActivityModule_ProvidesMessageRepositoryFactory.providesMessageRepository(messageActivityModule));
    }

    /**
     * Two getModel calls per presenter, so the module is asked for a message repository twice per
     * injection.
     */
    private MessageActivityPresenter getMessageActivityPresenter() {
      return injectMessageActivityPresenter(MessageActivityPresenter_Factory.newInstance(getModel()));
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
      MessageActivity_MembersInjector.injectMPresenter(instance, getMessageActivityPresenter());
      return instance;
    }

    private MessageActivityPresenter injectMessageActivityPresenter(
        MessageActivityPresenter instance) {
      MessageActivityPresenter_MembersInjector.injectModel(instance, getModel());
      return instance;
    }

    @Override
    public void inject(MessageActivity activity) {
      injectMessageActivity(activity);
    }
  }

  /**
   * Null-checks the activity and creates a new ProjectActivityModule.
   */
  private final class ProjectActivityComponentFactory implements ProjectActivityComponent.Factory {
    @Override
    public ProjectActivityComponent create(ProjectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProjectActivityComponentImpl(new ProjectActivityModule(), activity);
    }
  }

  /**
   * Component for the project screen. It keeps only the module.
   */
  private final class ProjectActivityComponentImpl implements ProjectActivityComponent {
    private final ProjectActivityModule projectActivityModule;

    private ProjectActivityComponentImpl(ProjectActivityModule projectActivityModule, ProjectActivity activity) {
      this.projectActivityModule = projectActivityModule;
    }

    /**
     * Uses four repositories: project template, project data, project authority and project
     * template entity profile.
     */
    private ProjectActivityMVP.Model getModel() {
      return ProjectActivityModule_ProvideProjectActivityModelFactory.provideProjectActivityModel(projectActivityModule, provideProjectTemplateEleRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get(), provideProjectAuthorityRepositoryProvider.get(), provideProjectTemplateEntityProfileRepositoryProvider.get());
    }

    /**
     * Constructor model first, member-injected model second.
     */
    private ProjectActivityPresenter getProjectActivityPresenter() {
      return injectProjectActivityPresenter(ProjectActivityPresenter_Factory.newInstance(getModel()));
    }

    private ProjectActivity injectProjectActivity(ProjectActivity instance) {
      ProjectActivity_MembersInjector.injectMPresenter(instance, getProjectActivityPresenter());
      return instance;
    }

    private ProjectActivityPresenter injectProjectActivityPresenter(
        ProjectActivityPresenter instance) {
      ProjectActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      return instance;
    }

    @Override
    public void inject(ProjectActivity activity) {
      injectProjectActivity(activity);
    }
  }

  /**
   * Null-checks the activity and creates a new HomeActivityModule.
   */
  private final class HomeActivityComponentFactory implements HomeActivityComponent.Factory {
    @Override
    public HomeActivityComponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivityComponentImpl(new HomeActivityModule(), activity);
    }
  }

  /**
   * Component for the home screen, the one that sets the most network services in this class.
   */
  private final class HomeActivityComponentImpl implements HomeActivityComponent {
    private final HomeActivityModule homeActivityModule;

    private HomeActivityComponentImpl(HomeActivityModule homeActivityModule, HomeActivity activity) {
      this.homeActivityModule = homeActivityModule;
    }

    /**
     * Seven repositories feed the home model, including the user repository that injectApp also
     * hands to the App.
     */
    private HomeActivityMvp.Model getModel() {
      return HomeActivityModule_ProvideHomeActivityModelFactory.provideHomeActivityModel(homeActivityModule, provideProjectTemplateEntityProfileRepositoryProvider.get(), provideVectorDataSourceRepositoryProvider.get(), provideUserRepositoryProvider.get(), provideDepositRepositoryProvider.get(), provideProjectTemplateEleRepositoryProvider.get(), provideProjectDataEleRepositoryProvider.get(), provideCustomFunctionRepositoryProvider.get());
    }

    /**
     * Home keeps its own copies of the Retrofit helpers instead of calling the root ones. Both
     * sets read the same apiModule.
     */
    private Retrofit getProvideDefaultRetrofit() {
      return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
    }

    private Retrofit getProvideTianDiTuRetrofit() {
      return ApiModule_ProvideTianDiTuRetrofitFactory.provideTianDiTuRetrofit(apiModule, ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(apiModule));
    }

    /**
     * Builds both Retrofit objects per call. Four service getters in this class call it.
     */
    private Map<String, Retrofit> getMapOfStringAndRetrofit() {
      return ImmutableMap.<String, Retrofit>of("default", getProvideDefaultRetrofit(), "tianDiTu", getProvideTianDiTuRetrofit());
    }

    private DMCoinService getDMCoinService() {
      return ApiModule_ProvideDMCoinServiceFactory.provideDMCoinService(apiModule, getMapOfStringAndRetrofit());
    }

    private UserDataService getUserDataService() {
      return ApiModule_ProvideUserDataServiceFactory.provideUserDataService(apiModule, getMapOfStringAndRetrofit());
    }

    private DeviceIdService getDeviceIdService() {
      return ApiModule_ProvideDeviceIdServiceFactory.provideDeviceIdService(apiModule, getMapOfStringAndRetrofit());
    }

    /**
     * Constructs the presenter with one model. The injection step that follows adds a second model
     * and three network services.
     */
    private HomeActivityPresenter getHomeActivityPresenter() {
      return injectHomeActivityPresenter(HomeActivityPresenter_Factory.newInstance(getModel()));
    }

    private SettingService getSettingService() {
      return ApiModule_ProvideCommonResourceServiceFactory.provideCommonResourceService(apiModule, getMapOfStringAndRetrofit());
    }

    /**
     * Worked count per injection: the DMCoin, user data and device id services plus the
     * SettingService make four Retrofit maps, so eight Retrofit builds and eight OkHttp client
     * requests, besides two getModel calls.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectMPresenter(instance, getHomeActivityPresenter());
      HomeActivity_MembersInjector.injectMSettingService(instance, getSettingService());
      return instance;
    }

    /**
     * Sets four presenter members in order: a second model, then the DMCoin, user data and device
     * id services, each built from its own Retrofit map.
     */
    private HomeActivityPresenter injectHomeActivityPresenter(HomeActivityPresenter instance) {
      HomeActivityPresenter_MembersInjector.injectMModel(instance, getModel());
      HomeActivityPresenter_MembersInjector.injectMDMCoinService(instance, getDMCoinService());
      HomeActivityPresenter_MembersInjector.injectMUserDataService(instance, getUserDataService());
      HomeActivityPresenter_MembersInjector.injectMDeviceIdService(instance, getDeviceIdService());
      return instance;
    }

    /**
     * Entry for home injection. It delegates to injectHomeActivity and discards the returned
     * instance.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }
  }
}
