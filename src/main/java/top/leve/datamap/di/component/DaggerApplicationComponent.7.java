package top.leve.datamap.di.component;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.di.module.AttributeManageActivityModule;
import top.leve.datamap.di.module.AttributeManageActivityModule_ProvideAttributeManageActivityModelFactory;
import top.leve.datamap.di.module.BrowseDataActivityModule;
import top.leve.datamap.di.module.BrowseDataActivityModule_ProvideBrowseDataActivityModelFactory;
import top.leve.datamap.di.module.EntityEditActivityModule;
import top.leve.datamap.di.module.EntityEditActivityModule_ProvideEntityEditActivityModelFactory;
import top.leve.datamap.di.module.EntityManageActivityModule;
import top.leve.datamap.di.module.OptionEditActivityModule;
import top.leve.datamap.di.module.OptionEditActivityModule_ProvideOptionEditActivityModelFactory;
import top.leve.datamap.di.module.OptionManageActivityModule;
import top.leve.datamap.di.module.OptionManageActivityModule_ProvideOptionManageActivityModelFactory;
import top.leve.datamap.di.module.PrimaryEditActivityModule;
import top.leve.datamap.di.module.PrimaryEditActivityModule_ProvideEditPrimaryActivityModelFactory;
import top.leve.datamap.di.module.TemplateNodeActivityModule;
import top.leve.datamap.di.module.TemplateNodeActivityModule_ProvideTemplateNodeActivityModelFactory;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityMVP;
import top.leve.datamap.ui.browsedata.BrowseDataActivity;
import top.leve.datamap.ui.browsedata.BrowseDataActivityMVP;
import top.leve.datamap.ui.browsedata.BrowseDataActivityPresenter;
import top.leve.datamap.ui.browsedata.BrowseDataActivity_MembersInjector;
import top.leve.datamap.ui.entityedit.EntityEditActivity;
import top.leve.datamap.ui.entityedit.EntityEditActivityMVP;
import top.leve.datamap.ui.entityedit.EntityEditActivityPresenter;
import top.leve.datamap.ui.entityedit.EntityEditActivityPresenter_Factory;
import top.leve.datamap.ui.entityedit.EntityEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.entityedit.EntityEditActivity_MembersInjector;
import top.leve.datamap.ui.entitymanage.EntityManageActivity;
import top.leve.datamap.ui.entitymanage.EntityManageActivityPresenter;
import top.leve.datamap.ui.entitymanage.EntityManageActivityPresenter_Factory;
import top.leve.datamap.ui.entitymanage.EntityManageActivityPresenter_MembersInjector;
import top.leve.datamap.ui.entitymanage.EntityManageActivity_MembersInjector;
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
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityMvp;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityPresenter;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityPresenter_Factory;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityPresenter_MembersInjector;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity_MembersInjector;
import top.leve.datamap.ui.templatenode.TemplateNodeActivity;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityMVP;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityPresenter;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityPresenter_Factory;
import top.leve.datamap.ui.templatenode.TemplateNodeActivityPresenter_MembersInjector;
import top.leve.datamap.ui.templatenode.TemplateNodeActivity_MembersInjector;

/**
 * Root component. It owns one provider per repository, and every per-screen component below reads
 * from these providers each time it builds a model.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each of these fields is read with get() on every model build. Whether the same repository
     * instance comes back each time depends on how the provider is bound, not on this class.
     */
    private Provider<AttributeRepository> provideAttributeRepositoryProvider;
    private Provider<EntityDataEleRepository> provideEntityDataEleRepositoryProvider;
    private Provider<EntityTemplateEleRepository> provideEntityTemplateEleRepositoryProvider;
    private Provider<OptionItemRepository> provideOptionItemRepositoryProvider;
    private Provider<OptionProfileRepository> provideOptionProfileRepositoryProvider;
    private Provider<ProjectAuthorityRepository> provideProjectAuthorityRepositoryProvider;
    private Provider<ProjectDataEleRepository> provideProjectDataEleRepositoryProvider;
    private Provider<ProjectDataEntityProfileRepository> provideProjectDataEntityProfileRepositoryProvider;
    private Provider<ProjectTemplateEleRepository> provideProjectTemplateEleRepositoryProvider;
    private Provider<ProjectTemplateEntityProfileRepository> provideProjectTemplateEntityProfileRepositoryProvider;
    private Provider<TemplateEntityProfileRepository> provideTemplateEntityProfileRepositoryProvider;

    /**
     * This is an inner, non-static class so it can reach the outer repository providers directly.
     * The same holds for every component class below.
     */
    private final class EntityManageActivityComponentImpl implements EntityManageActivityComponent {


        /**
         * The presenter is constructed with one model and then gets a second one through member
         * injection. Both come from separate getModel() calls.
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
         * Member injection runs after the constructor has finished, so the model set here is
         * written last.
         */
        private EntityManageActivityPresenter injectEntityManageActivityPresenter(EntityManageActivityPresenter instance) {
            EntityManageActivityPresenter_MembersInjector.injectModel(instance, getModel());
            return instance;
        }

        /**
         * The presenter is fully built, both constructed and member-injected, before it is handed
         * to the activity.
         */
        private EntityManageActivity injectEntityManageActivity(EntityManageActivity instance) {
            EntityManageActivity_MembersInjector.injectMPresenter(instance, getEntityManageActivityPresenter());
            return instance;
        }
    }

    /**
     * Every create call yields a new component with its own new module. Components share nothing
     * except the outer providers.
     */
    private final class EntityManageActivityComponentFactory implements EntityManageActivityComponent.Factory {
        @Override
        public EntityManageActivityComponent create(EntityManageActivity activity) {
            // A null activity fails here with a NullPointerException, before any module or
            // component exists.
            Preconditions.checkNotNull(activity);
            return new EntityManageActivityComponentImpl(new EntityManageActivityModule(), activity);
        }
    }

    private final class OptionManageActivityComponentImpl implements OptionManageActivityComponent {
        private final OptionManageActivityModule optionManageActivityModule;


        /**
         * The activity argument is not stored. Later injection acts on whatever instance is passed
         * to inject.
         */
        private OptionManageActivityComponentImpl(OptionManageActivityModule optionManageActivityModuleParam, OptionProfileManageActivity activity) {
            this.optionManageActivityModule = optionManageActivityModuleParam;

        }

        /**
         * Nothing is cached here. Every call runs the module's provide method again and fetches
         * repositories afresh from the providers.
         */
        private OptionProfileManageActivityMVP.Model getModel() {
            return OptionManageActivityModule_ProvideOptionManageActivityModelFactory.provideOptionManageActivityModel(
                    optionManageActivityModule, provideOptionProfileRepositoryProvider.get());
        }

        /**
         * The model handed to the constructor and the one injected afterwards come from two
         * separate getModel() calls.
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

        /**
         * The presenter is finished before it is assigned, so the activity never holds a partly
         * injected presenter.
         */
        private OptionProfileManageActivity injectOptionProfileManageActivity(OptionProfileManageActivity instance) {
            OptionProfileManageActivity_MembersInjector.injectMPresenter(instance, getOptionProfileManageActivityPresenter());
            return instance;
        }
    }

    private final class OptionManageActivityComponentFactory implements OptionManageActivityComponent.Factory {
        @Override
        public OptionManageActivityComponent create(OptionProfileManageActivity activity) {
            // A null activity is rejected here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new OptionManageActivityComponentImpl(new OptionManageActivityModule(), activity);
        }
    }

    private final class OptionEditActivityComponentImpl implements OptionEditActivityComponent {
        private final OptionEditActivityModule optionEditActivityModule;


        /**
         * Only the module is kept. The activity passed in is dropped.
         */
        private OptionEditActivityComponentImpl(OptionEditActivityModule optionEditActivityModuleParam, OptionItemManageActivity activity) {
            this.optionEditActivityModule = optionEditActivityModuleParam;

        }

        /**
         * Three repositories are passed in the parameter order of the module's provide method:
         * option items, option profiles, then project template elements.
         */
        private OptionItemManageActivityMVP.Model getModel() {
            return OptionEditActivityModule_ProvideOptionEditActivityModelFactory.provideOptionEditActivityModel(
                    optionEditActivityModule, provideOptionItemRepositoryProvider.get(), provideOptionProfileRepositoryProvider.get(), provideProjectTemplateEleRepositoryProvider.get());
        }

        /**
         * Building the presenter calls getModel() twice, once for the constructor and once for
         * member injection, so the repository providers are read twice.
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

    private final class OptionEditActivityComponentFactory implements OptionEditActivityComponent.Factory {
        @Override
        public OptionEditActivityComponent create(OptionItemManageActivity activity) {
            // A null activity is rejected here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new OptionEditActivityComponentImpl(new OptionEditActivityModule(), activity);
        }
    }

    private final class EditPrimaryActivityComponentImpl implements EditPrimaryActivityComponent {
        private final PrimaryEditActivityModule primaryEditActivityModule;


        /**
         * Only the module is kept. The activity passed in is dropped.
         */
        private EditPrimaryActivityComponentImpl(PrimaryEditActivityModule primaryEditActivityModuleParam, PrimaryEditActivity activity) {
            this.primaryEditActivityModule = primaryEditActivityModuleParam;

        }

        /**
         * Eight repositories are passed by position. Each must line up with the matching parameter
         * of the module's provide method.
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

        private PrimaryEditActivityPresenter getPrimaryEditActivityPresenter() {
            return injectPrimaryEditActivityPresenter(
                    PrimaryEditActivityPresenter_Factory.newInstance(getModel()));
        }

        @Override
        public void inject(PrimaryEditActivity activity) {
            injectPrimaryEditActivity(activity);
        }

        /**
         * This presenter's model setter is injectMModel, not injectModel like the other
         * presenters.
         */
        private PrimaryEditActivityPresenter injectPrimaryEditActivityPresenter(PrimaryEditActivityPresenter instance) {
            PrimaryEditActivityPresenter_MembersInjector.injectMModel(instance, getModel());
            return instance;
        }

        /**
         * The presenter is finished before it is assigned to the activity.
         */
        private PrimaryEditActivity injectPrimaryEditActivity(PrimaryEditActivity instance) {
            PrimaryEditActivity_MembersInjector.injectMPresenter(instance, getPrimaryEditActivityPresenter());
            return instance;
        }
    }

    private final class EditPrimaryActivityComponentFactory implements EditPrimaryActivityComponent.Factory {
        @Override
        public EditPrimaryActivityComponent create(PrimaryEditActivity activity) {
            // A null activity is rejected here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new EditPrimaryActivityComponentImpl(new PrimaryEditActivityModule(), activity);
        }
    }

    private final class EntityEditActivityComponentImpl implements EntityEditActivityComponent {
        private final EntityEditActivityModule entityEditActivityModule;


        /**
         * Only the module is kept. The activity passed in is dropped.
         */
        private EntityEditActivityComponentImpl(EntityEditActivityModule entityEditActivityModuleParam, EntityEditActivity activity) {
            this.entityEditActivityModule = entityEditActivityModuleParam;
        }

        /**
         * This model depends only on the entity template element repository.
         */
        private EntityEditActivityMVP.Model getModel() {
            return EntityEditActivityModule_ProvideEntityEditActivityModelFactory.provideEntityEditActivityModel(
                    entityEditActivityModule, provideEntityTemplateEleRepositoryProvider.get());
        }

        /**
         * The presenter is built and then member-injected, with one getModel() call for each step.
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

    private final class EntityEditActivityComponentFactory implements EntityEditActivityComponent.Factory {
        @Override
        public EntityEditActivityComponent create(EntityEditActivity activity) {
            // A null activity is rejected here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new EntityEditActivityComponentImpl(new EntityEditActivityModule(), activity);
        }
    }

    private final class TemplateNodeActivityComponentImpl implements TemplateNodeActivityComponent {
        private final TemplateNodeActivityModule templateNodeActivityModule;

        /**
         * Only the module is kept. The activity passed in is dropped.
         */
        private TemplateNodeActivityComponentImpl(TemplateNodeActivityModule templateNodeActivityModuleParam, TemplateNodeActivity activity) {
            this.templateNodeActivityModule = templateNodeActivityModuleParam;
        }

        /**
         * Six repositories are passed by position, in the order the module's provide method
         * declares them.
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
         * The presenter is built and then member-injected, with one getModel() call for each step.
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

    private final class TemplateNodeActivityComponentFactory implements TemplateNodeActivityComponent.Factory {
        @Override
        public TemplateNodeActivityComponent create(TemplateNodeActivity activity) {
            // A null activity is rejected here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new TemplateNodeActivityComponentImpl(new TemplateNodeActivityModule(), activity);
        }
    }

    private final class BrowseDataActivityComponentImpl implements BrowseDataActivityComponent {
        private final BrowseDataActivityModule browseDataActivityModule;

        /**
         * Only the module is kept. The activity passed in is dropped.
         */
        private BrowseDataActivityComponentImpl(BrowseDataActivityModule browseDataActivityModuleParam, BrowseDataActivity activity) {
            this.browseDataActivityModule = browseDataActivityModuleParam;

        }

        /**
         * This model depends only on the project data entity profile repository.
         */
        private BrowseDataActivityMVP.Model getModel() {
            return BrowseDataActivityModule_ProvideBrowseDataActivityModelFactory.provideBrowseDataActivityModel(
                    browseDataActivityModule, provideProjectDataEntityProfileRepositoryProvider.get());
        }

        /**
         * This presenter is built with a plain constructor and has no member-injection step.
         * getModel() therefore runs once per presenter, unlike the other screens where it runs
         * twice.
         */
        private BrowseDataActivityPresenter getBrowseDataActivityPresenter() {
            return new BrowseDataActivityPresenter(getModel());
        }

        @Override
        public void inject(BrowseDataActivity activity) {
            injectBrowseDataActivity(activity);
        }

        /**
         * The activity receives a new presenter, and with it a new model, on every inject call.
         */
        private BrowseDataActivity injectBrowseDataActivity(BrowseDataActivity instance) {
            BrowseDataActivity_MembersInjector.injectMPresenter(instance, getBrowseDataActivityPresenter());
            return instance;
        }
    }

    private final class BrowseDataActivityComponentFactory implements BrowseDataActivityComponent.Factory {
        @Override
        public BrowseDataActivityComponent create(BrowseDataActivity activity) {
            // A null activity is rejected here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new BrowseDataActivityComponentImpl(new BrowseDataActivityModule(), activity);
        }
    }

    private final class AttributeManageActivityComponentImpl implements AttributeManageActivityComponent {
        private final AttributeManageActivityModule attributeManageActivityModule;


        /**
         * Only the module is kept. The activity passed in is dropped.
         */
        private AttributeManageActivityComponentImpl(AttributeManageActivityModule attributeManageActivityModuleParam, AttributeManageActivity activity) {
            this.attributeManageActivityModule = attributeManageActivityModuleParam;
        }

        /**
         * Three repositories are passed by position, in the order the module's provide method
         * declares them: attributes, entity template elements, then project template elements.
         */
        private AttributeManageActivityMVP.Model getModel() {
            return AttributeManageActivityModule_ProvideAttributeManageActivityModelFactory.provideAttributeManageActivityModel(
                    attributeManageActivityModule,
                    provideAttributeRepositoryProvider.get(),
                    provideEntityTemplateEleRepositoryProvider.get(),
                    provideProjectTemplateEleRepositoryProvider.get()
            );
        }

    }


}
