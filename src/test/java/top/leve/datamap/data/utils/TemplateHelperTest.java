package top.leve.datamap.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.utils.validate.InputRuleChecker;

/**
 * The forms that the create-project and create-attribute jobs open: which cells they hold and how
 * the template elements and data elements behind them are tied together.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateHelperTest {

    @Test
    public void newProjectFormTiesNameIntroAndImageToOneProjectOfTheCurrentUser() {
        User user = new User();
        user.setUsername("surveyor");
        App.setCurrUser(user);

        List<DataCell> cells = TemplateHelper.getDataCellListForCreateProject();

        assertEquals(3, cells.size());
        ProjectTemplateEle name = (ProjectTemplateEle) cells.get(0).getDataDescriptor();
        String projectTemplateId = name.getProjectTemplateId();
        String dataEntityId = ((ProjectDataEle) cells.get(0).getDataHolder()).getDataEntityId();
        Set<String> elementIds = new HashSet<>();
        for (DataCell cell : cells) {
            ProjectTemplateEle ele = (ProjectTemplateEle) cell.getDataDescriptor();
            ProjectDataEle data = (ProjectDataEle) cell.getDataHolder();
            // The project is its own root entity and is administered by whoever creates it.
            assertEquals(projectTemplateId, ele.getProjectTemplateId());
            assertEquals(projectTemplateId, ele.getEntityTemplateId());
            assertNull(ele.getParentEntityTemplateId());
            assertEquals("surveyor", ele.getAdminUserId());
            // Each value is a template value of its own element, and all of them form one record.
            assertEquals(ele.getProjectTemplateEleId(), data.getProjectTemplateEleId());
            assertEquals(ele.getDocId(), ele.getProjectTemplateEleId());
            assertEquals(dataEntityId, data.getDataEntityId());
            elementIds.add(ele.getProjectTemplateEleId());
        }
        assertEquals(3, elementIds.size());
        assertEquals("primary_project_name", name.getPrimaryAttributeIDFlag());
        assertEquals(ValueType.IMAGE, cells.get(2).getDataDescriptor().getValueType());
        // A second project never shares ids with the first.
        assertNotEquals(projectTemplateId, ((ProjectTemplateEle) TemplateHelper
                .getDataCellListForCreateProject().get(0).getDataDescriptor()).getProjectTemplateId());
        // The name must be typed, 2 to 20 characters.
        assertEquals("必填项", InputRuleChecker.checkValueAmount(name, null).getMessage());
        assertTrue(InputRuleChecker.checkSingleValue(name, "山地样方调查").isPass());
        assertEquals("文本字数少于限定值：2", InputRuleChecker.checkSingleValue(name, "山").getMessage());
    }

    @Test
    public void newAttributeFormHasOneCellPerSettingInIndexOrder() {
        List<DataCell> cells = TemplateHelper.getDataCellsForCreateAttributes();

        assertEquals(8, cells.size());
        assertEquals("名称", cells.get(TemplateHelper.ATTRIBUTE_FIELD_INDEX_NAME).getDataDescriptor().getName());
        assertEquals("value_type_id", cells.get(TemplateHelper.ATTRIBUTE_FIELD_INDEX_VALUE_TYPE)
                .getDataDescriptor().getOptionProfile().getOptionProfileId());
        assertEquals("multiple_id", cells.get(TemplateHelper.ATTRIBUTE_FIELD_INDEX_MULTIPLE)
                .getDataDescriptor().getOptionProfile().getDocId());
        assertEquals("essential_id", cells.get(TemplateHelper.ATTRIBUTE_FIELD_INDEX_ESSENTIAL)
                .getDataDescriptor().getOptionProfile().getDocId());
        assertEquals("_option_profile_id_for_setting_", cells.get(TemplateHelper.ATTRIBUTE_FIELD_INDEX_OPTION_PROFILE)
                .getDataDescriptor().getOptionProfile().getDocId());
        // Settings chosen from options are picked, the others are typed.
        assertTrue(cells.get(TemplateHelper.ATTRIBUTE_FIELD_INDEX_VALUE_TYPE).getDataDescriptor().needsSelection());
        assertFalse(cells.get(TemplateHelper.ATTRIBUTE_FIELD_INDEX_ALIAS).getDataDescriptor().needsSelection());
        // Each cell has a holder of its own, already stamped with its times.
        assertNotSame(cells.get(0).getDataHolder(), cells.get(1).getDataHolder());
        assertNotNull(cells.get(0).getDataHolder().getCreateAt());
        // Only the name is required, up to 20 characters.
        assertEquals("文本字数超出限定值：20", InputRuleChecker.checkSingleValue(
                cells.get(0).getDataDescriptor(), "一二三四五六七八九十一二三四五六七八九十一").getMessage());
        assertTrue(InputRuleChecker.checkValueAmount(cells.get(1).getDataDescriptor(), "").isPass());
    }
}
