/*
 * Turns the model's non-primary element list into pick lists for the editor. Both queries fetch
 * the elements of the profile's project and entity templates afresh, drop every element marked
 * multiple, and keep only the value types that field kind accepts. Results are new lists in the
 * model's order, empty when nothing matches.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.ui.base.BasePresenter;

public class DETPluginItemEditorActivityPresenter extends BasePresenter<DETPluginItemEditorActivity>
        implements DETPluginItemEditorActivityMVP.Presenter {

    /**
     * Also assigned by the constructor; the factory then overwrites it through member injection.
     */
    @Inject
    public DETPluginItemEditorActivityMVP.Model mModel;

    @Inject
    public DETPluginItemEditorActivityPresenter(DETPluginItemEditorActivityMVP.Model model) {
        mModel = model;
    }

    /**
     * The profile must be non-null, since both ids are read from it. For elements INTEGER
     * (multiple), DECIMAL and TEXT this returns only the DECIMAL one, as data fields accept
     * numbers only.
     */
    @Override
    public List<ProjectTemplateEle> findAllElesForDataField(ProjectTemplateEntityProfile profile) {
        List<ProjectTemplateEle> mProjectTemplateEles = new ArrayList<>();
        List<ProjectTemplateEle> projectTemplateEles = mModel.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(profile.getProjectTemplateId(), profile.getEntityTemplateId());

        for (ProjectTemplateEle projectTemplateEle : projectTemplateEles) {
            if (projectTemplateEle.isMultiple()) {
                continue;
            }

            ValueType valueType = projectTemplateEle.getValueType();
            if (valueType == ValueType.INTEGER || valueType == ValueType.DECIMAL) {
                mProjectTemplateEles.add(projectTemplateEle);
            }
        }

        return mProjectTemplateEles;
    }

    /**
     * Broader than the data-field filter: text and dates count too, so the same three elements
     * yield DECIMAL and TEXT, in that order.
     */
    @Override
    public List<ProjectTemplateEle> findAllElesForGroupField(ProjectTemplateEntityProfile profile) {
        List<ProjectTemplateEle> mProjectTemplateEles = new ArrayList<>();
        List<ProjectTemplateEle> projectTemplateEles = mModel.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(profile.getProjectTemplateId(), profile.getEntityTemplateId());

        for (ProjectTemplateEle projectTemplateEle : projectTemplateEles) {
            if (projectTemplateEle.isMultiple()) {
                continue;
            }

            ValueType valueType = projectTemplateEle.getValueType();
            if (valueType == ValueType.TEXT || valueType == ValueType.INTEGER || valueType == ValueType.DECIMAL || valueType == ValueType.DATE) {
                mProjectTemplateEles.add(projectTemplateEle);
            }
        }

        return mProjectTemplateEles;
    }

}
