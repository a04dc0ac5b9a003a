/*
 * Mediates attribute editing. populateFragmentData turns a DataCell's descriptor into a fixed list
 * of form cells for the DataCollectFragment. autoSetLayoutSettingAndSave adjusts the layout column
 * count by value type, stores the descriptor through the Mode according to its concrete class, and
 * calls syncTimes on every form cell's data holder. Lookups of option profiles and option items
 * also go through the Mode. mView, inherited from BasePresenter, must be non-null before the
 * saving method runs, since that method dereferences it.
 */
package top.leve.datamap.ui.attributeedit;

import android.util.Log;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.utils.SpecialOptionProfileUtil;
import top.leve.datamap.data.utils.TemplateHelper;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.fragment.DataCollectFragment;

public class AttributeEditActivityPresenter extends BasePresenter<AttributeEditActivity>
        implements AttributeEditActivityMVP.Presenter {

    private final String TAG = AttributeEditActivityPresenter.class.getSimpleName();

    @Inject
    AttributeEditActivityMVP.Mode mMode;


    @Inject
    public AttributeEditActivityPresenter(AttributeEditActivityMVP.Mode mode){
        mMode = mode;
    }

    @Override
    public void populateFragmentData(DataCollectFragment dataCollectFragment, DataCell dataCell) {
        dataCollectFragment.populateFormData(convertToDataCellsForEditAttributes(dataCell));
    }

    /**
     * Starts from the template list for creating attributes and overwrites values by position: 0
     * name, 1 alias, 2 introduction, 3 question, 4 the value type's plain name, 5 and 6 the real
     * values of the option items matching the multiple and essential flags, and 7 the option
     * profile id. With no descriptor, the template list is returned untouched; with one, the list
     * must hold at least eight cells.
     */
    private List<DataCell> convertToDataCellsForEditAttributes(DataCell dataCell){
        List<DataCell> cells = TemplateHelper.getDataCellsForCreateAttributes();
        if(dataCell.getDataDescriptor() != null){
            DataDescriptor dataDescriptor = dataCell.getDataDescriptor();
            cells.get(0).getDataHolder().setValue(dataDescriptor.getName());
            cells.get(1).getDataHolder().setValue(dataDescriptor.getAlias());
            cells.get(4).getDataHolder().setValue(dataDescriptor.getValueType().getPlainName());
            cells.get(2).getDataHolder().setValue(dataDescriptor.getIntroduction());
            cells.get(3).getDataHolder().setValue(dataDescriptor.getQuestion());
            cells.get(5).getDataHolder().setValue(SpecialOptionProfileUtil.getOptionItemByRealValueForMultiple(
                    dataDescriptor.isMultiple()
            ).getRealValue());
            cells.get(6).getDataHolder().setValue(SpecialOptionProfileUtil.getOptionItemByRealValueForEssential(
                    dataDescriptor.isEssential()
            ).getRealValue());
            // Cell 7 keeps its template value when no option profile is set.
            if(dataDescriptor.getOptionProfile() != null){
                cells.get(7).getDataHolder().setValue(dataDescriptor.getOptionProfile().getOptionProfileId());
            }
        }
        return cells;
    }

    @Override
    public OptionProfile getOptionProfileById(String id) {
        return mMode.getOptionProfileById(id);
    }


    /**
     * 保存信息，自动完成一下设置:
     *  1. 日期类型属性配置布局方式。
     */
    @Override
    public void autoSetLayoutSettingAndSave(DataCell dataCell) {
        Log.i(TAG, dataCell.toString());

        DataDescriptor dataDescriptor = dataCell.getDataDescriptor();

        // For example, a DATE descriptor gets 2 option columns, a POINT or FILE descriptor gets 1,
        // and any other type keeps its current setting.
        if(dataDescriptor.getValueType() == ValueType.DATE){
            dataDescriptor.getLayoutSetting().setOptionColumnNum(2);
        }
        if (dataDescriptor.getValueType() == ValueType.DATETIME
                || dataDescriptor.getValueType() == ValueType.AUDIO
                || dataDescriptor.getValueType() == ValueType.POINT
                || dataDescriptor.getValueType() == ValueType.POLYLINE
                || dataDescriptor.getValueType() == ValueType.POLYGON
                || dataDescriptor.getValueType() == ValueType.FILE){
            dataDescriptor.getLayoutSetting().setOptionColumnNum(1);
        }

        // The three instanceof checks are independent of each other, and the view's edited flag is
        // raised only in the Attribute and EntityTemplateEle branches.
        if(dataDescriptor instanceof Attribute){
            Attribute attribute = (Attribute) dataDescriptor;
            mMode.saveAttribute(attribute);

            syncTimesAfterSave();

            mView.setHasEditedOrCreated(true);
        }

        if(dataDescriptor instanceof EntityTemplateEle){
            EntityTemplateEle entityTemplateEle = (EntityTemplateEle) dataDescriptor;

            mMode.saveEntityTemplateEle(entityTemplateEle);

            syncTimesAfterSave();

            mView.setHasEditedOrCreated(true);

        }

        if(dataDescriptor instanceof ProjectTemplateEle){
            ProjectTemplateEle projectTemplateEle = (ProjectTemplateEle) dataDescriptor;

            mMode.saveProjectTemplateEle(projectTemplateEle);

            syncTimesAfterSave();

        }

        // Shown after whichever branches ran, and also when none of them matched.
        mView.showMessage("保存成功！");

    }

    /**
     * Walks the fragment's adapter data and calls syncTimes on each cell's holder, so
     * mView.mDataCollectFragment must be non-null by this point.
     */
    private void syncTimesAfterSave() {
        mView.mDataCollectFragment.getAdapterData().forEach(
                dataCell -> {
                    dataCell.getDataHolder().syncTimes();
                }
        );
    }

    @Override
    public List<OptionItem> getAllOptionItems(DataDescriptor dataDescriptor) {
        // Requires the descriptor to have an option profile, since its document id is read without
        // a null check.
        return mMode.getAllOptionItemsByOptionProfileDocId(dataDescriptor.getOptionProfile().getDocId());
    }


}
