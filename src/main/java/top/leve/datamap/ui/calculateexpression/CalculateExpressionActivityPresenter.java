/*
 * Presenter for the calculation expression screen. Apart from one method, it forwards each query
 * or save to the model with the ids in the order it received them. The numeric attribute query
 * asks the model for all non-primary elements, then keeps only integer and decimal ones, in their
 * original order. The model field is set in the constructor and again by field injection when the
 * factory builds the presenter.
 */
package top.leve.datamap.ui.calculateexpression;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.ui.base.BasePresenter;

public class CalculateExpressionActivityPresenter extends BasePresenter<CalculateExpressionActivity> implements CalculateExpressionActivityMVP.Presenter {

    /**
     * Also marked for field injection. When built through its factory, this field is overwritten
     * with the model from the second provider.
     */
    @Inject
    CalculateExpressionActivityMVP.Model mModel;

    @Inject
    public CalculateExpressionActivityPresenter(CalculateExpressionActivityMVP.Model model) {
        this.mModel = model;
    }


    @Override
    public ProjectTemplateEntityProfile getOneByEntityTemplateIdAndProjectTemplateId(String entityTemplateId, String projectTemplateId) {
        return mModel.getOneByEntityTemplateIdAndProjectTemplateId(entityTemplateId, projectTemplateId);
    }

    @Override
    public List<ProjectTemplateEntityProfile> getSonsByParentEntityTemplateIdAndProjectTemplateId(String parentEntityTemplateId, String projectTemplateId) {
        return mModel.getSonsByParentEntityTemplateIdAndProjectTemplateId(parentEntityTemplateId, projectTemplateId);
    }

    @Override
    public List<ProjectTemplateEle> getAllWithNumberValueTypeByEntityTemplateIdAndProjectTemplateId(String entityTemplateId, String projectTemplateId) {
        // Gets every non-primary element for the entity template. Type filtering happens below.
        List<ProjectTemplateEle> fetched =
                mModel.findAllNOtPrimaryByEntityTemplateIdAndProjectTemplateId(entityTemplateId, projectTemplateId);
        List<ProjectTemplateEle> result = new ArrayList<>();
        // An empty fetch returns a new, empty, modifiable list rather than the fetched list.
        if (fetched.isEmpty()) {
            return result;
        }
        fetched.forEach(ele -> {
            // Only INTEGER and DECIMAL pass, and order is kept. For example, fetched types
            // INTEGER, a non-numeric type, then DECIMAL give a two-element list of the first and
            // third elements.
            if (ele.getValueType() == ValueType.INTEGER || ele.getValueType() == ValueType.DECIMAL) {
                result.add(ele);
            }
        });
        return result;
    }

    @Override
    public boolean hasSonProjectTemplateEntity(String entityTemplateId, String projectTemplateId) {
        // A pure pass-through. The model checks whether any child entity template id exists.
        return mModel.hasSonProjectTemplateEntity(entityTemplateId, projectTemplateId);
    }

    @Override
    public void save(ProjectTemplateEle projectTemplateEle) {
        mModel.save(projectTemplateEle);
    }

}
