/*
 * Presenter for the primary edit screen. It picks the toolbar title and the form cells for the
 * data collect fragment from a mode string and an optional template entity profile. Every save,
 * update and lookup goes straight to the injected model. It holds no state beyond mModel and the
 * view inherited from BasePresenter.
 */
package top.leve.datamap.ui.primaryeidt;

import android.util.Log;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.fragment.DataCollectFragment;

public class PrimaryEditActivityPresenter extends BasePresenter<PrimaryEditActivity> implements PrimaryEditActivityMvp.Presenter {

    private static final String TAG = "PrimaryEditActivityPresenter";

    /**
     * Sets mModel from the argument. When the presenter is built through its factory, the field
     * injection on mModel runs afterwards and replaces this value.
     */
    @Inject
    @SuppressWarnings("unused")
    public PrimaryEditActivityPresenter(PrimaryEditActivityMvp.Model model) {
        mModel = model;
    }

    @Inject
    public PrimaryEditActivityMvp.Model mModel;


    /**
     * Branches on mode first, then on the profile's type: a ProjectTemplateEntityProfile carries a
     * project template id, any other profile only an entity template id. Example: mode "4_entity"
     * with a ProjectTemplateEntityProfile sets the edit entity title and loads cells by both ids.
     * Any other mode, or a null mode with a non-null profile, matches no branch and leaves both
     * title and form unchanged.
     */
    @Override
    public void initialTitleAndFragment(DataCollectFragment dataCollectFragment, String mode, TemplateEntityProfile entityProfile) {
        // With no fragment there is nowhere to put cells, so the title is left unset as well.
        if (dataCollectFragment == null) {
            return;
        }

        // 无模式且无实体信息时，按创建纯实体处理
        if (mode == null && entityProfile == null) {
            mView.setToolbarTitle("创建实体");
            //创建纯实体
            dataCollectFragment.populateFormData(mModel.getDataCellListForCreatePureEntity());
        } else if (mode != null && mode.equals("4_proj")) {
            if (entityProfile == null) {
                Log.i(TAG, "正在创建项目");
                mView.setToolbarTitle("创建项目");
                dataCollectFragment.populateFormData(mModel.getDataCellListForCreateProject());
            } else if (entityProfile instanceof ProjectTemplateEntityProfile) {
                Log.i(TAG, "正在编辑项目");
                mView.setToolbarTitle("编辑项目");
                dataCollectFragment.populateFormData(mModel.getDataCellListForEditProject(((ProjectTemplateEntityProfile) entityProfile).getProjectTemplateId()));
            } else {
                // A profile that is not a project profile falls back to the create project form,
                // and its entity template id is not used.
                mView.setToolbarTitle("创建项目");
                dataCollectFragment.populateFormData(mModel.getDataCellListForCreateProject());
            }
        }else if (mode != null && mode.equals("4_entity")) {
            // Entity mode with no profile gives the same pure entity form as the case with no mode
            // and no profile.
            if (entityProfile == null) {
                mView.setToolbarTitle("创建实体");
                Log.i(TAG, "正在创建纯实体");
                //创建纯实体
                dataCollectFragment.populateFormData(mModel.getDataCellListForCreatePureEntity());
            } else if (entityProfile instanceof ProjectTemplateEntityProfile) {
                //编辑项目实体，项目中的实体
                Log.i(TAG, "编辑项目中的实体");
                mView.setToolbarTitle("编辑实体");
                // The cast relies on the instanceof check above. The project template id together
                // with the entity template id selects the cells.
                dataCollectFragment.populateFormData(mModel.getDataCellListForEditEntityInProject(
                        ((ProjectTemplateEntityProfile) entityProfile).getProjectTemplateId(),
                        entityProfile.getEntityTemplateId()));
            } else {
                // Any other profile type is edited as a pure entity, keyed by its entity template
                // id alone.
                mView.setToolbarTitle("编辑实体");
                Log.i(TAG, "正在编辑纯实体");
                //编辑纯实体
                dataCollectFragment.populateFormData(mModel.getDataCellListForEditPureEntity(entityProfile.getEntityTemplateId()));
            }
        }
    }

    /**
     * This and the save and update methods below pass their arguments unchanged to the model, with
     * no checks or view updates here.
     */
    @Override
    public void saveProjectTemplateEle(ProjectTemplateEle mSaveProjectTemplateEle) {
        mModel.saveProjectTemplateEle(mSaveProjectTemplateEle);
    }

    @Override
    public void saveProjectDataEle(ProjectDataEle projectDataEle) {
        mModel.saveProjectDataEle(projectDataEle);
    }

    @Override
    public void saveEntityTemplateEle(EntityTemplateEle entityTemplateEle) {
        mModel.saveEntityTemplateEle(entityTemplateEle);
    }

    @Override
    public void saveEntityDataEle(EntityDataEle entityDataEle) {
        mModel.saveEntityDataEle(entityDataEle);
    }

    @Override
    public void updateProjectTemplateDateEles(String projectTemplateId, String entityTemplateId) {
        mModel.updateProjectTemplateDateEles(projectTemplateId, entityTemplateId);
    }

    @Override
    public void updateEntityTemplateDateEles(String entityTemplateId) {
        mModel.updateEntityTemplateDateEles(entityTemplateId);
    }

    @Override
    public void updateEntityTemplateDateElesInProject(String entityTemplateId, String projectTemplateId) {
        mModel.updateEntityTemplateDateElesInProject(entityTemplateId, projectTemplateId);
    }

    /**
     * Always queries the entity template element store through the model, whatever kind of entity
     * the id belongs to.
     */
    @Override
    public TemplateEntityProfile findOneTemplateEntityProfileOfPureEntityByEntityTemplateId(String entityTemplateId) {
        return mModel.findOneTemplateEntityProfileFromEntityTmplEleRepoByEntityTemplateId(entityTemplateId);
    }

    /**
     * Re-reads the profile from storage. A ProjectTemplateEntityProfile is looked up by its
     * project and entity template ids, and any other profile by its entity template id alone. The
     * profile must be non-null, because the else branch dereferences it.
     */
    @Override
    public TemplateEntityProfile findCurrTemplateEntityProfileFromRepo(TemplateEntityProfile entityProfile) {
        if (entityProfile instanceof ProjectTemplateEntityProfile) {
            return mModel.findOneTemplateEntityProfileFromProjectTmplEleRepoByProjectTemplateIdAndEntityTemplateId(((ProjectTemplateEntityProfile) entityProfile).getProjectTemplateId(), entityProfile.getEntityTemplateId());
        } else {
            return mModel.findOneTemplateEntityProfileFromEntityTmplEleRepoByEntityTemplateId(entityProfile.getEntityTemplateId());
        }
    }

    /**
     * Resolves options through the doc id of the descriptor's option profile. Both the descriptor
     * and its option profile must be non-null, or a NullPointerException is thrown here.
     */
    @Override
    public List<OptionItem> getAllOptionItems(DataDescriptor dataDescriptor) {
        return mModel.getAllOptionItemByOptionProfileId(dataDescriptor.getOptionProfile().getDocId());
    }
}
