/*
 * Presenter for the data-collection screen: most methods forward to the injected model, and the
 * view inherited from BasePresenter receives loading and error signals. Two flows do more.
 * deleteDataEntityAndChildren walks an entity's subtree with a stack and deletes each entity's
 * data elements. onRequestCalculate saves changed inputs, collects numeric arguments from the
 * entity itself, its parent or aggregated children, then evaluates the expression's functions in
 * order and stores the first valid result. Every return path of onRequestCalculate calls
 * hideLoading after showLoading.
 */
package top.leve.datamap.ui.datacollect;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.function.Consumer;

import javax.inject.Inject;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.mariuszgromada.math.mxparser.Argument;
import org.mariuszgromada.math.mxparser.Expression;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectDataEntityStatistic;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.dmexpression.AggregationType;
import top.leve.datamap.data.model.dmexpression.DMEArgument;
import top.leve.datamap.data.model.dmexpression.DMEFunction;
import top.leve.datamap.data.model.dmexpression.DMExpression;
import top.leve.datamap.data.model.dmexpression.RelationType;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.ui.base.BasePresenter;

public class DataCollectActivityPresenter extends BasePresenter<DataCollectActivity> implements DataCollectActivityMVP.Presenter {

    private static final String TAG = DataCollectActivityPresenter.class.getSimpleName();

    /**
     * Also assigned by the constructor; every data access in this presenter goes through it.
     */
    @Inject
    public DataCollectActivityMVP.Model mModel;

    @Inject
    public DataCollectActivityPresenter(DataCollectActivityMVP.Model model) {
        mModel = model;
    }

    @Override
    public List<ProjectDataEntityProfile> getDataEntityNodeChain(ProjectDataEntityProfile dataEntityProfile) {
        return mModel.getDataEntityNodeChain(dataEntityProfile);
    }

    @Override
    public List<ProjectDataEntityStatistic> getChildDataEntityStatistic(ProjectDataEntityProfile parentDataEntity) {
        return mModel.getChildDataEntityStatistic(parentDataEntity);
    }

    @Override
    public List<DataCell> getDataCellListForDataCollectForm(ProjectDataEntityProfile endNode, String parentDataEntity) {
        return mModel.getDataCellListForDataCollectForm(endNode, parentDataEntity);
    }

    /**
     * Siblings are the entities that share this profile's project and entity template and sit
     * under the given parent, returned a page at a time.
     */
    @Override
    public Page<ProjectDataEntityProfile> getAllSiblingDataEntity(ProjectDataEntityProfile entityProfile,
                                                                  String parentDataEntityId, Pageable pageable) {
        return mModel.findAllDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(entityProfile.getProjectTemplateId(),
               entityProfile.getEntityTemplateId(), parentDataEntityId, pageable);
    }

    /**
     * The cell's holder must be a ProjectDataEle, otherwise the cast throws ClassCastException;
     * the element is saved as it is, including a brand-new one.
     */
    public void saveDataCell(DataCell dataCell) {
        mModel.saveProjectDataEle((ProjectDataEle) dataCell.getDataHolder());
    }

    @Override
    public void createOrUpdateDateFields(ProjectDataEntityProfile dataEntity, ProjectDataEntityProfile parentDataEntity) {
        mModel.createOrUpdateDateFields(dataEntity, parentDataEntity);
    }

    /**
     * 思路：将某数据实体删除，需要将其下属的所以数据实体删除
     */
    public void deleteDataEntityAndChildren(ProjectDataEntityProfile dataEntity) {
        // Depth-first walk with an explicit stack rather than recursion. Example: root A with
        // children B and C, and C with child D: pop A, push B and C, delete A; pop C, push D,
        // delete C; pop D, delete D; pop B, delete B.
        Stack<String> stack = new Stack<>();
        stack.add(dataEntity.getDataEntityId());
        mView.showLoading();
        while (!stack.isEmpty()) {
            String parentDataEntityId = stack.pop();
            List<String> childDataEntityIdList = mModel.findAllChildDataEntityIdByParentDataEntityId(parentDataEntityId);
            if (childDataEntityIdList != null && !childDataEntityIdList.isEmpty()) {
                stack.addAll(childDataEntityIdList);
            }
            // Children are queued before this entity's elements are deleted, so the child list is
            // read while the parent still exists.
            mModel.deleteDataEntityInProjectDataEleRepo(parentDataEntityId);
        }
        mView.hideLoading();
    }

    /**
     * The descriptor must have an option profile; its document id selects the option items.
     */
    @Override
    public List<OptionItem> getAllOptionItems(DataDescriptor dataDescriptor) {
        return mModel.getAllOptionItemByOptionProfileId(dataDescriptor.getOptionProfile().getDocId());
    }

    @Override
    public ProjectDataEntityProfile getProjectByProjectTemplateId(String projectTemplateId) {
        return mModel.getProjectByProjectTemplateId(projectTemplateId);
    }

    @Override
    public Page<ProjectDataEntityProfile> getChildDataEntities(String projectTemplateId, String entityTemplateId, String parentDataEntityId, Pageable pageable) {
        return mModel.getChildDataEntities(projectTemplateId, entityTemplateId, parentDataEntityId, pageable);
    }

    @Override
    public List<ProjectDataEle> getAllDateEleByEndNode(ProjectDataEntityProfile endNode) {
        return mModel.getAllDateEleToRootByEndNode(endNode);
    }

    /**
     * Computes the value of a calculated cell from its expression, stores it and tells the view to
     * refresh. Any missing expression, argument, parameter value or matching function stops the
     * run with an error shown on the view and nothing saved for the calculated cell.
     */
    @Override
    public void onRequestCalculate(DataCell calculatedDataCell, List<DataCell> dataCellListChangedSinceLastCalculate) {
        mView.showLoading();
        /* 在计算之前，先将用于计算的可能修改过的参数进行保存 */
        if (!dataCellListChangedSinceLastCalculate.isEmpty()) {
            for (DataCell dataCell : dataCellListChangedSinceLastCalculate) {
                saveDataCell(dataCell);
            }
        }
        DataDescriptor calculatedDataDescriptor = calculatedDataCell.getDataDescriptor();
        ProjectDataEle calculatedProjectDataEle = (ProjectDataEle) calculatedDataCell.getDataHolder();

        DMExpression dmExpression = ((ProjectTemplateEle)calculatedDataDescriptor).getCalculatingExpression();
        if(dmExpression == null) {
            mView.onError("计算表达式为null");
            mView.hideLoading();
            return;
        }

        // Null entries in the argument array are dropped; an expression left with no arguments is
        // rejected.
        DMEArgument[] arguments = dmExpression.getDMEArguments();
        List<DMEArgument> validArgumentList = new ArrayList<>();
        for (DMEArgument argument : arguments) {
            if (argument != null) {
                validArgumentList.add(argument);
            }
        }
        if (validArgumentList.isEmpty()) {
            mView.onError("计算表达式的有效参数个数为0！");
            mView.hideLoading();
            return;
        }

        List<DMEFunction> functions = dmExpression.getDMEFunctions();
        if (functions.isEmpty()) {
            mView.onError("计算表达式的公式个数为0！");
            mView.hideLoading();
            return;
        }


        Expression expression = new Expression();

        /* 将计算表达式的有效参数补入表达式中 */
        for (DMEArgument argument : validArgumentList) {
            String eleName = argument.getName();

            // ME and FATHER read one stored value of a single entity; SON aggregates over child
            // entities; any other relation type adds no argument.
            switch (argument.getRelationType()) {
                case ME:
                case FATHER:
                    //此时就可以从数据库中拿去数据了
                    String argumentDataEntityId = argument.getRelationType() == RelationType.FATHER
                            ? calculatedProjectDataEle.getParentDataEntityId() : calculatedProjectDataEle.getDataEntityId();
                    ProjectDataEle projectDataEle = mModel.findProjectDataEleByDataEntityIdAndProjTmplEleId(argumentDataEntityId, argument.getProjectTemplateEleId());
                    if (projectDataEle == null) {
                        mView.onError("参数值未定义！");
                        mView.hideLoading();
                        return;
                    }
                    // A null value or one that is not a number aborts the whole calculation
                    // instead of using a default.
                    try {
                        double value = Double.parseDouble(projectDataEle.getValue());
                        expression.addArguments(new Argument(eleName, value));
                    } catch (NumberFormatException | NullPointerException exception) {
                        mView.onError("参数值数字格式错误！");
                        mView.hideLoading();
                        return;
                    }
                    break;
                case SON:
                    AggregationType aggregationType = argument.getAggregationType();
                    // COUNT counts child entities of the argument's entity template; every other
                    // aggregation reduces the parsed numeric values of one attribute across the
                    // children.
                    if (aggregationType == AggregationType.COUNT) {
                        long count = mModel.getSpecialEntityTemplateChildDataEntityAmount(calculatedProjectDataEle.getDataEntityId(), argument.getEntityTemplateId());
                        expression.addArguments(new Argument(eleName, count));
                    } else {
                        List<Double> doubleList = getSpecialAttributeValueOfChildDataEntities(argument.getProjectTemplateEleId(), calculatedProjectDataEle.getDataEntityId());
                        double value = aggregate(doubleList, aggregationType);
                        expression.addArguments(new Argument(eleName, value));
                    }
                    break;
                default:
                    break;
            }
        }

        // Functions are tried in list order and the first whose condition evaluates to 1 wins.
        // Example: with x = 4 and functions [condition "x>10", function "x*2"], [condition "1",
        // function "x"], the first condition gives 0 and is skipped, the second gives 1, so 4.0 is
        // stored.
        for (int i = 0; i < functions.size(); i++) {
            DMEFunction function = functions.get(i);
            // The same Expression object, holding the arguments added above, is reused and only
            // its text changes between condition and function.
            expression.setExpressionString(function.getCondition());
            if (expression.checkLexSyntax()) {
                // A condition is only checked lexically before being calculated; a function whose
                // syntax check fails does not stop the loop, which moves on to the next function.
                if (expression.calculate() == 1) {
                    expression.setExpressionString(function.getFunction());
                    if (expression.checkSyntax()) {
                        double result = expression.calculate();
                        //将结果保存进数据库
                        calculatedDataCell.getDataHolder().setValue(String.valueOf(result));
                        saveDataCell(calculatedDataCell);
                        mView.updateUiWhenDataSaved();
                        mView.hideLoading();
                        return;
                    }
                }
            }
        }
        // Reached when no condition gave 1 or no matching function passed its syntax check.
        mView.hideLoading();
        mView.onError("内部错误，请检查计算表达式定义是否准确。");
    }

    @Override
    public String getDataEntityNodeLabelValue(ProjectDataEntityProfile dataEntityProfile) {
        return mModel.getDataEntityNodeLabelValue(dataEntityProfile);
    }

    @Override
    public String getLabelAttributeName(String projectTemplateId, String entityTemplateId) {
        return mModel.getLabelAttributeNameByEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    /**
     * Looks up one data element by its own id and returns the profile of the entity that owns it,
     * or null when no element is found.
     */
    @Override
    public ProjectDataEntityProfile getEndNodeInEntityChainByProjectDataEleId(String projectDataEleId) {
        ProjectDataEle projectDataEle = mModel.findProjectDataEleByDataEntityId(projectDataEleId);
        if (projectDataEle != null) {
            return mModel.getDataEntityProfileByDataEntityId(projectDataEle.getDataEntityId());
        }
        return null;
    }

    /**
     * 当需要计算下属的时候，需要将下属的某个数据属性统计出来
     */
    private List<Double> getSpecialAttributeValueOfChildDataEntities(String projectTemplateEleId, String parentDataEntityId) {
        List<ProjectDataEle> childProjectDataElementList = mModel.findAllEleByProjectTemplateEleIdAndParentDataEntityId(projectTemplateEleId, parentDataEntityId);
        List<Double> dataList = new ArrayList<>();
        childProjectDataElementList.forEach((Consumer<ProjectDataEle>) projectDataEle -> {
            try {
                dataList.add(Double.parseDouble(projectDataEle.getValue()));
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
        });
        return dataList;
    }

    /**
     * Reduces numbers with Apache Commons Math. Example for [2, 4]: MAX 4, MIN 2, AVERAGE 3, SUM
     * 6, STD about 1.414 (sample deviation, dividing by n - 1), RMS about 3.162 (square root of
     * 10), COUNT 2.
     */
    private double aggregate(List<Double> numberList, AggregationType type) {
        // An empty list gives 0 for every type, including MIN and MAX.
        if (numberList.size() == 0) { return 0;}

        DescriptiveStatistics descriptiveStatistics = new DescriptiveStatistics();
        numberList.forEach(e -> descriptiveStatistics.addValue(e));

        switch (type) {
            case MAX:
                return descriptiveStatistics.getMax();
            case MIN:
                return descriptiveStatistics.getMin();
            case AVERAGE:
                return descriptiveStatistics.getMean();
            case SUM:
                return descriptiveStatistics.getSum();
            case STD:
                return descriptiveStatistics.getStandardDeviation();
            case RMS:
                return descriptiveStatistics.getQuadraticMean();
            case COUNT:
                return descriptiveStatistics.getN();
        }

        // Any aggregation type not handled above also yields 0.
        return 0;
    }

    public ProjectDataEntityProfile getDataEntityProfileByDataEntityId(String dataEntityId) {
        return mModel.getDataEntityProfileByDataEntityId(dataEntityId);
    }
}
