/*
 * Registers one Dagger subcomponent per activity screen and binds each subcomponent's Factory into
 * a map of AndroidInjector.Factory keyed by the activity class. When an activity asks to be
 * injected, Dagger-Android's dispatching injector looks up this map by the activity's class. It
 * then creates the matching subcomponent through the factory and uses it to fill the activity's
 * @Inject members. The subcomponents list and the @Binds methods work in pairs: listing a
 * subcomponent makes its Factory available in the parent graph, and the @Binds method exposes that
 * Factory under the activity's key. The class is abstract and holds no state, and Dagger generates
 * all working code from its annotations.
 */
package top.leve.datamap.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import top.leve.datamap.di.component.AttributeEditActivityComponent;
import top.leve.datamap.di.component.AttributeManageActivityComponent;
import top.leve.datamap.di.component.BrowseDataActivityComponent;
import top.leve.datamap.di.component.CalculateExpressionActivityComponent;
import top.leve.datamap.di.component.ConsumeEventActivityComponent;
import top.leve.datamap.di.component.CustomFunctionEditActivityComponent;
import top.leve.datamap.di.component.CustomFunctionManageActivityComponent;
import top.leve.datamap.di.component.DETPluginItemEditorActivityComponent;
import top.leve.datamap.di.component.DataBaseTableEditActivityComponent;
import top.leve.datamap.di.component.DataCollectActivityComponent;
import top.leve.datamap.di.component.DataCollectSingleEntityActivityComponent;
import top.leve.datamap.di.component.DataEntityProfileActivityComponent;
import top.leve.datamap.di.component.DataEntityTablePluginEditActivityComponent;
import top.leve.datamap.di.component.DataEntityTablePreviewActivityComponent;
import top.leve.datamap.di.component.DataHelperActivityComponent;
import top.leve.datamap.di.component.DepositActivityComponent;
import top.leve.datamap.di.component.EditPrimaryActivityComponent;
import top.leve.datamap.di.component.EntityEditActivityComponent;
import top.leve.datamap.di.component.EntityManageActivityComponent;
import top.leve.datamap.di.component.FieldBindActivityComponent;
import top.leve.datamap.di.component.GeoDataActivityComponent;
import top.leve.datamap.di.component.HomeActivityComponent;
import top.leve.datamap.di.component.LoginActivityComponent;
import top.leve.datamap.di.component.MemoActivityComponent;
import top.leve.datamap.di.component.MessageActivityComponent;
import top.leve.datamap.di.component.MyProfileActivityComponent;
import top.leve.datamap.di.component.OlMapActivityComponent;
import top.leve.datamap.di.component.OptionEditActivityComponent;
import top.leve.datamap.di.component.OptionManageActivityComponent;
import top.leve.datamap.di.component.PasswordActivityComponent;
import top.leve.datamap.di.component.PhoneVerifyActivityComponent;
import top.leve.datamap.di.component.PresentationActivityComponent;
import top.leve.datamap.di.component.ProjectActivityComponent;
import top.leve.datamap.di.component.ProjectTemplateGraphActivityComponent;
import top.leve.datamap.di.component.RasterDataSourceManageActivityComponent;
import top.leve.datamap.di.component.RegisterActivityComponent;
import top.leve.datamap.di.component.SettingActivityComponent;
import top.leve.datamap.di.component.TemplateNodeActivityComponent;
import top.leve.datamap.di.component.TutorialActivityComponent;
import top.leve.datamap.di.component.UserAgreementActivityComponent;
import top.leve.datamap.di.component.UsernameActivityComponent;
import top.leve.datamap.di.component.VectorDataSourceManageActivityComponent;
import top.leve.datamap.ui.account.login.LoginActivity;
import top.leve.datamap.ui.account.password.PasswordActivity;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity;
import top.leve.datamap.ui.account.register.RegisterActivity;
import top.leve.datamap.ui.account.username.UsernameActivity;
import top.leve.datamap.ui.attributeedit.AttributeEditActivity;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity;
import top.leve.datamap.ui.browsedata.BrowseDataActivity;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivity;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity;
import top.leve.datamap.ui.customfuncedit.CustomFunctionEditActivity;
import top.leve.datamap.ui.customfuncmanage.CustomFunctionManageActivity;
import top.leve.datamap.ui.datacollect.DataCollectActivity;
import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivity;
import top.leve.datamap.ui.dataentity.DataEntityProfileActivity;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivity;
import top.leve.datamap.ui.datahelper.DataHelperActivity;
import top.leve.datamap.ui.dbtable.DataBaseTableEditActivity;
import top.leve.datamap.ui.deposit.DepositActivity;
import top.leve.datamap.ui.entityedit.EntityEditActivity;
import top.leve.datamap.ui.entitymanage.EntityManageActivity;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivity;
import top.leve.datamap.ui.fieldbind.FieldBindActivity;
import top.leve.datamap.ui.geodata.GeoDataActivity;
import top.leve.datamap.ui.home.HomeActivity;
import top.leve.datamap.ui.memo.MemoActivity;
import top.leve.datamap.ui.message.MessageActivity;
import top.leve.datamap.ui.myprofile.MyProfileActivity;
import top.leve.datamap.ui.olmap.OlMapActivity;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivity;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivity;
import top.leve.datamap.ui.presentation.PresentationActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;
import top.leve.datamap.ui.project.ProjectActivity;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivity;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity;
import top.leve.datamap.ui.setting.SettingActivity;
import top.leve.datamap.ui.templatenode.TemplateNodeActivity;
import top.leve.datamap.ui.tutorial.TutorialActivity;
import top.leve.datamap.ui.useragreement.UserAgreementActivity;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity;

@Module(
        subcomponents = {
                HomeActivityComponent.class,
                ProjectActivityComponent.class,
                MessageActivityComponent.class,
                SettingActivityComponent.class,
                AttributeEditActivityComponent.class,
                AttributeManageActivityComponent.class,
                BrowseDataActivityComponent.class,
                TemplateNodeActivityComponent.class,
                EntityEditActivityComponent.class,
                EditPrimaryActivityComponent.class,
                OptionEditActivityComponent.class,
                OptionManageActivityComponent.class,
                EntityManageActivityComponent.class,
                ProjectTemplateGraphActivityComponent.class,
                DataCollectActivityComponent.class,
                MemoActivityComponent.class,
                VectorDataSourceManageActivityComponent.class,
                OlMapActivityComponent.class,
                RasterDataSourceManageActivityComponent.class,
                DepositActivityComponent.class,
                ConsumeEventActivityComponent.class,
                GeoDataActivityComponent.class,
                LoginActivityComponent.class,
                RegisterActivityComponent.class,
                PhoneVerifyActivityComponent.class,
                UsernameActivityComponent.class,
                PasswordActivityComponent.class,
                TutorialActivityComponent.class,
                MyProfileActivityComponent.class,
                DataEntityTablePreviewActivityComponent.class,
                CalculateExpressionActivityComponent.class,
                DataEntityTablePluginEditActivityComponent.class,
                DETPluginItemEditorActivityComponent.class,
                FieldBindActivityComponent.class,
                UserAgreementActivityComponent.class,
                DataHelperActivityComponent.class,
                PresentationActivityComponent.class,
                DataBaseTableEditActivityComponent.class,
                DataCollectSingleEntityActivityComponent.class,
                DataEntityProfileActivityComponent.class,
                CustomFunctionManageActivityComponent.class,
                CustomFunctionEditActivityComponent.class
        }
)
public abstract class AppCompatModule {
    // @Binds tells Dagger to hand out the given factory itself, so no method body is needed.
    // @IntoMap with @ClassKey adds it under HomeActivity.class. Each key may appear only once, and
    // a second binding with the same key fails the Dagger build.
    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindHomeActivityAndroidInjectorFactory (HomeActivityComponent.Factory factory);

    // The parameter type must be assignable to AndroidInjector.Factory<?>, so
    // ProjectActivityComponent.Factory has to extend it for this @Binds to compile.
    @Binds
    @IntoMap
    @ClassKey(ProjectActivity.class)
    abstract AndroidInjector.Factory<?> bindProjectActivityAndroidInjectorFactory(ProjectActivityComponent.Factory factory);

    // The dispatching injector matches on the activity's own runtime class, so a subclass of
    // MessageActivity would need its own key.
    @Binds
    @IntoMap
    @ClassKey(MessageActivity.class)
    abstract AndroidInjector.Factory<?> bindMessageActivityAndroidInjectorFactory(MessageActivityComponent.Factory factory);

    // The method name is only a label to Dagger; the key and the parameter type alone decide what
    // is bound.
    @Binds
    @IntoMap
    @ClassKey(SettingActivity.class)
    abstract AndroidInjector.Factory<?> bindSettingActivityAndroidInjectorFactory(SettingActivityComponent.Factory factory);

    // Each injection of AttributeEditActivity calls this factory again, so anything scoped to the
    // new subcomponent lives for that one activity instance.
    @Binds
    @IntoMap
    @ClassKey(AttributeEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAttributeEditActivityAndroidInjectorFactory(AttributeEditActivityComponent.Factory factory);

    // If this entry were removed while AttributeManageActivity still requests injection, the
    // dispatching injector would find no factory and throw at runtime.
    @Binds
    @IntoMap
    @ClassKey(AttributeManageActivity.class)
    abstract AndroidInjector.Factory<?> bindAttributeManageActivityAndroidInjectorFactory(AttributeManageActivityComponent.Factory factory);

    // The wildcard value type hides the activity type, so the key and the factory must belong to
    // the same activity for create to accept the instance.
    @Binds
    @IntoMap
    @ClassKey(BrowseDataActivity.class)
    abstract AndroidInjector.Factory<?> bindBrowseDataActivityAndroidInjectorFactory(BrowseDataActivityComponent.Factory factory);

    // TemplateNodeActivity follows the same key-to-factory pairing as every entry above and below.
    @Binds
    @IntoMap
    @ClassKey(TemplateNodeActivity.class)
    abstract AndroidInjector.Factory<?> bindTemplateNodeActivityAndroidInjectorFactory(TemplateNodeActivityComponent.Factory factory);

    // EntityEditActivity's subcomponent factory, created anew for every activity instance it
    // injects.
    @Binds
    @IntoMap
    @ClassKey(EntityEditActivity.class)
    abstract AndroidInjector.Factory<?> bindEntityEditActivityAndroidInjectorFactory(EntityEditActivityComponent.Factory factory);

    // The key is PrimaryEditActivity and the factory comes from EditPrimaryActivityComponent; the
    // word order differs, but only the key and the parameter type matter.
    @Binds
    @IntoMap
    @ClassKey(PrimaryEditActivity.class)
    abstract AndroidInjector.Factory<?> bindEditPrimaryActivityAndroidInjectorFactory(EditPrimaryActivityComponent.Factory factory);

    // OptionItemManageActivity is keyed to OptionEditActivityComponent.Factory, so that component
    // is what injects the option item screen.
    @Binds
    @IntoMap
    @ClassKey(OptionItemManageActivity.class)
    abstract AndroidInjector.Factory<?> bindOptionEditActivityAndroidInjectorFactory(OptionEditActivityComponent.Factory factory);

    // Likewise, OptionProfileManageActivity is injected by OptionManageActivityComponent, whatever
    // the names suggest.
    @Binds
    @IntoMap
    @ClassKey(OptionProfileManageActivity.class)
    abstract AndroidInjector.Factory<?> bindOptionManageActivityAndroidInjectorFactory(OptionManageActivityComponent.Factory factory);

    // EntityManageActivity's entry; the order of methods in this class has no effect on the map.
    @Binds
    @IntoMap
    @ClassKey(EntityManageActivity.class)
    abstract AndroidInjector.Factory<?> bindEntityManageActivityAndroidInjectorFactory(EntityManageActivityComponent.Factory factory);

    // ProjectTemplateGraphActivity maps to its own subcomponent factory, declared in the
    // subcomponents list above.
    @Binds
    @IntoMap
    @ClassKey(ProjectTemplateGraphActivity.class)
    abstract AndroidInjector.Factory<?> bindProjectTemplateGraphActivityInjectorFactory(ProjectTemplateGraphActivityComponent.Factory factory);

    // DataCollectActivity's factory; the single-entity collect screen has a separate key further
    // down.
    @Binds
    @IntoMap
    @ClassKey(DataCollectActivity.class)
    abstract AndroidInjector.Factory<?> bindDataCollectActivityInjectorFactory(DataCollectActivityComponent.Factory factory);

    // MemoActivity's entry; adding a screen needs both a list entry above and a @Binds method like
    // this one.
    @Binds
    @IntoMap
    @ClassKey(MemoActivity.class)
    abstract AndroidInjector.Factory<?> bindMemoActivityInjectorFactory(MemoActivityComponent.Factory factory);

    // The key here is VectorDataSourceManageActivity, even though the method name speaks of geo
    // data management; GeoDataActivity has its own entry below.
    @Binds
    @IntoMap
    @ClassKey(VectorDataSourceManageActivity.class)
    abstract AndroidInjector.Factory<?> bindGeoDataManageActivityInjectorFactory(VectorDataSourceManageActivityComponent.Factory factory);

    // OlMapActivity is injected through OlMapActivityComponent's factory under this key.
    @Binds
    @IntoMap
    @ClassKey(OlMapActivity.class)
    abstract AndroidInjector.Factory<?> bindOlMapActivityInjectorFactory(OlMapActivityComponent.Factory factory);

    // RasterDataSourceManageActivity sits beside the vector data source screen, each under its own
    // key.
    @Binds
    @IntoMap
    @ClassKey(RasterDataSourceManageActivity.class)
    abstract AndroidInjector.Factory<?> bindRasterDataSourceManageActivityInjectorFactory(RasterDataSourceManageActivityComponent.Factory factory);

    // DepositActivity's entry; the binding adds no logic and only exposes the factory.
    @Binds
    @IntoMap
    @ClassKey(DepositActivity.class)
    abstract AndroidInjector.Factory<?> bindDepositActivityInjectorFactory(DepositActivityComponent.Factory factory);

    // ConsumeEventActivity maps to ConsumeEventActivityComponent.Factory.
    @Binds
    @IntoMap
    @ClassKey(ConsumeEventActivity.class)
    abstract AndroidInjector.Factory<?> bindConsumeEventActivityInjectorFactory(ConsumeEventActivityComponent.Factory factory);

    // GeoDataActivity's key differs from VectorDataSourceManageActivity's, so the two screens get
    // separate subcomponents.
    @Binds
    @IntoMap
    @ClassKey(GeoDataActivity.class)
    abstract AndroidInjector.Factory<?> bindGeoDataActivityInjectorFactory(GeoDataActivityComponent.Factory factory);

    // LoginActivity opens the account screens, each of which gets its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindLoginActivityInjectorFactory(LoginActivityComponent.Factory factory);

    // RegisterActivity's factory; a missing binding here would only show up when that screen
    // requests injection.
    @Binds
    @IntoMap
    @ClassKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<?> bindRegisterActivityInjectorFactory(RegisterActivityComponent.Factory factory);

    // PhoneVerifyActivity is keyed to PhoneVerifyActivityComponent's factory.
    @Binds
    @IntoMap
    @ClassKey(PhoneVerifyActivity.class)
    abstract AndroidInjector.Factory<?> bindPhoneVerifyActivityInjectorFactory(PhoneVerifyActivityComponent.Factory factory);

    // UsernameActivity's entry in the injector map.
    @Binds
    @IntoMap
    @ClassKey(UsernameActivity.class)
    abstract AndroidInjector.Factory<?> bindUsernameActivityInjectorFactory(UsernameActivityComponent.Factory factory);

    // PasswordActivity's entry, which closes the run of account screens.
    @Binds
    @IntoMap
    @ClassKey(PasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindPasswordActivityInjectorFactory(PasswordActivityComponent.Factory factory);

    // TutorialActivity is injected through its own subcomponent like every other screen here.
    @Binds
    @IntoMap
    @ClassKey(TutorialActivity.class)
    abstract AndroidInjector.Factory<?> bindTutorialActivityInjectorFactory(TutorialActivityComponent.Factory factory);

    // MyProfileActivity maps to MyProfileActivityComponent.Factory.
    @Binds
    @IntoMap
    @ClassKey(MyProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindMyProfileActivityInjectorFactory(MyProfileActivityComponent.Factory factory);

    // DataEntityTablePreviewActivity's factory; the preview and plugin-edit screens have separate
    // keys.
    @Binds
    @IntoMap
    @ClassKey(DataEntityTablePreviewActivity.class)
    abstract AndroidInjector.Factory<?> bindDataEntityTablePreviewActivityInjectorFactory(DataEntityTablePreviewActivityComponent.Factory factory);

    // CalculateExpressionActivity's subcomponent factory.
    @Binds
    @IntoMap
    @ClassKey(CalculateExpressionActivity.class)
    abstract AndroidInjector.Factory<?> bindCalculateExpressionActivityInjectorFactory(CalculateExpressionActivityComponent.Factory factory);

    // The key is DataEntityTablePluginEditActivity, while the method name drops the DataEntity
    // prefix; only the key counts.
    @Binds
    @IntoMap
    @ClassKey(DataEntityTablePluginEditActivity.class)
    abstract AndroidInjector.Factory<?> bindEntityTablePluginEditActivityInjectorFactory(DataEntityTablePluginEditActivityComponent.Factory factory);

    // DETPluginItemEditorActivity is keyed here exactly as its class is named.
    @Binds
    @IntoMap
    @ClassKey(DETPluginItemEditorActivity.class)
    abstract AndroidInjector.Factory<?> bindDETPluginItemEditorActivityInjectorFactory(DETPluginItemEditorActivityComponent.Factory factory);

    // FieldBindActivity's entry.
    @Binds
    @IntoMap
    @ClassKey(FieldBindActivity.class)
    abstract AndroidInjector.Factory<?> bindFieldBindActivityInjectorFactory(FieldBindActivityComponent.Factory factory);

    // UserAgreementActivity's entry; every screen that requests injection needs a key, however
    // little it injects.
    @Binds
    @IntoMap
    @ClassKey(UserAgreementActivity.class)
    abstract AndroidInjector.Factory<?> bindUserAgreementActivityInjectorFactory(UserAgreementActivityComponent.Factory factory);

    // DataHelperActivity maps to DataHelperActivityComponent.Factory.
    @Binds
    @IntoMap
    @ClassKey(DataHelperActivity.class)
    abstract AndroidInjector.Factory<?> bindDataHelperActivityInjectorFactory(DataHelperActivityComponent.Factory factory);

    // PresentationActivity's factory under its class key.
    @Binds
    @IntoMap
    @ClassKey(PresentationActivity.class)
    abstract AndroidInjector.Factory<?> bindPresentationActivityInjectorFactory(PresentationActivityComponent.Factory factory);

    // DataBaseTableEditActivity's factory, created fresh for each injection.
    @Binds
    @IntoMap
    @ClassKey(DataBaseTableEditActivity.class)
    abstract AndroidInjector.Factory<?> bindDataBaseTableEditActivityInjectorFactory(DataBaseTableEditActivityComponent.Factory factory);

    // The key is DataCollectSingleEntityActivity, although the method name leaves out Activity.
    @Binds
    @IntoMap
    @ClassKey(DataCollectSingleEntityActivity.class)
    abstract AndroidInjector.Factory<?> bindDataCollectSingleEntityInjectorFactory(DataCollectSingleEntityActivityComponent.Factory factory);

    // DataEntityProfileActivity's entry.
    @Binds
    @IntoMap
    @ClassKey(DataEntityProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindDataEntityProfileActivityInjectorFactory(DataEntityProfileActivityComponent.Factory factory);

    // CustomFunctionManageActivity's entry, paired with the edit screen that follows.
    @Binds
    @IntoMap
    @ClassKey(CustomFunctionManageActivity.class)
    abstract AndroidInjector.Factory<?> bindCustomFunctionManageActivityInjectorFactory(CustomFunctionManageActivityComponent.Factory factory);

    // This is the last of the 42 bindings, and each one matches a single entry in the
    // subcomponents list.
    @Binds
    @IntoMap
    @ClassKey(CustomFunctionEditActivity.class)
    abstract AndroidInjector.Factory<?> bindCustomFunctionEditActivityInjectorFactory(CustomFunctionEditActivityComponent.Factory factory);
}
