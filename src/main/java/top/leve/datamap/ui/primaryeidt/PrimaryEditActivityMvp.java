package top.leve.datamap.ui.primaryeidt;

import java.util.List;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.ProjectAuthority;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.ui.fragment.DataCollectFragment;

/**
 * 新建项目或者实体的单个节点
 */
public interface PrimaryEditActivityMvp {

    /**
     * Screen side of the contract. getContentFlag reports which kind of node is being edited, and
     * Presenter.initialTitleAndFragment takes a flag of the same kind. setToolbarTitle is the only
     * way this contract puts a title on the screen.
     */
    interface View {
        /**
         * 获取当前编辑节点的标志
         * @return 编辑节点的标志
         */
        String getContentFlag();

        /**
         * 设置标题
         * @param title 标题名称
         */
        void setToolbarTitle(String title);

    }

    /**
     * Storage side, implemented by PrimaryEditActivityModel. The ForEdit getters return cells in a
     * fixed order: name, then intro, plus the profile image for a project. They expect the primary
     * elements to exist already. The update...DateEles methods create any missing create-at and
     * edit-at elements, refresh edit-at on each call and never overwrite an existing create-at.
     * The save methods pass their element straight to the matching repository.
     */
    interface Model {
        /**
         * 获取创建项目的数据单元
         * @return 项目数据单元的列表
         */
        List<DataCell> getDataCellListForCreateProject();

        /**
         * 获取创建纯实体的数据单元
         * @return 纯实体的数据单元列表
         */
        List<DataCell> getDataCellListForCreatePureEntity();

        /**
         * 编辑项目信息时，获取项目的数据单元
         * @param projectTemplateId 项目模板id
         * @return 项目的数据单元列表
         */
        List<DataCell> getDataCellListForEditProject(String projectTemplateId);

        /**
         * 编辑纯实体信息时，获取纯实体的数据单元
         * @param entityTemplateId 实体模板id
         * @return 单个或多个数据单元
         */
        List<DataCell> getDataCellListForEditPureEntity(String entityTemplateId);

        /**
         * 编辑项目中的实体时，获取实体在项目中的数据单元
         * @param projectTemplateId 项目模板id
         * @param entityTemplateId 实体模板id
         * @return 实体的数据单元列表
         */
        List<DataCell> getDataCellListForEditEntityInProject(String projectTemplateId, String entityTemplateId);

        /**
         * 保存ProjectTemplateEle
         * @param projectTemplateEle 待保存的元素
         */
        void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle);

        /**
         * 保存ProjectDataEle
         * @param projectDataEle 待保存的元素
         */
        void saveProjectDataEle(ProjectDataEle projectDataEle);

        /**
         * 保存EntityTemplateEle
         * @param entityTemplateEle 待保存的元素
         */
        void saveEntityTemplateEle(EntityTemplateEle entityTemplateEle);

        /**
         * 保存EntityDataEle
         * @param entityDataEle 待保存的元素
         */
        void saveEntityDataEle(EntityDataEle entityDataEle);

        /**
         * 新建项目的时候更新项目分别链接到的模板项和数据项
         * 包括创建时间和编辑时间
         * @param projectTmpeId 项目模板id
         * @param projectDataId 新建的项目数据实例Id
         */
        void updateProjectTemplateDateEles(String projectTmpeId, String projectDataId);

        /**
         * 新建实体的时候更新模板项和数据项
         * @param entityTmpleId 新建的实体模板id
         */
        void updateEntityTemplateDateEles(String entityTmpleId);

        /**
         * 在项目中新建实体时，更新相关的数据项
         * @param projectTmplId 项目模板id
         * @param entityTmplId 实体模板id
         */
        void updateEntityTemplateDateElesInProject(String projectTmplId, String entityTmplId);

        /**
         * 从实体模板仓库中获取实体的配置信息
         * @param entityTmplId 实体模板id
         * @return 实体配置信息
         */
        TemplateEntityProfile findOneTemplateEntityProfileFromEntityTmplEleRepoByEntityTemplateId(String entityTmplId);

        /**
         * 从项目仓库中获取项目中的实体配置信息
         * @param projectTmplId 项目模板id
         * @param entityTmplId 实体模板id
         * @return 项目中实体的配置信息
         */
        ProjectTemplateEntityProfile findOneTemplateEntityProfileFromProjectTmplEleRepoByProjectTemplateIdAndEntityTemplateId(String projectTmplId, String entityTmplId);

        /**
         * 获取可选项中的所有的列表
         * @param profileId 可选项配置id
         * @return 可选项列表
         */
        List<OptionItem> getAllOptionItemByOptionProfileId(String profileId);

        /**
         * 保存项目权限
         * @param projectAuthority 项目权限
         */
        void saveProjectAuthority(ProjectAuthority projectAuthority);


    }

    /**
     * Repeats the Model's save and date-update methods and adds lookups of profiles and option
     * items. findCurrTemplateEntityProfileFromRepo may answer from either the project repository
     * or the entity repository. getAllOptionItems takes a DataDescriptor, while the Model's
     * counterpart takes an option profile id.
     */
    interface Presenter {

        /**
         * 初始化标题和fragment
         * @param fragment 数据集合的碎片
         * @param contentFlag 编辑内容标志
         * @param templateEntityProfile 实体配置信息
         */
        void initialTitleAndFragment(DataCollectFragment fragment, String contentFlag, TemplateEntityProfile templateEntityProfile);

        /**
         * 新建项目的时候更新项目分别链接到的模板项和数据项
         * @param projectTmpeId 项目模板id
         * @param projectDataId 新建的项目数据实例Id
         */
        void updateProjectTemplateDateEles(String projectTmpeId, String projectDataId);

        /**
         * 新建实体的时候更新模板项和数据项
         * @param entityTmpleId 新建的实体模板id
         */
        void updateEntityTemplateDateEles(String entityTmpleId);

        /**
         * 获取当前可选项配置文件的配置列表
         * @param descriptorCell 数据单元状态描述
         * @return 可选项列表
         */
        List<OptionItem> getAllOptionItems(DataDescriptor descriptorCell);

        /**
         * 在项目中新建实体时，更新相关的数据项
         * @param projectTmplId 项目模板id
         * @param entityTmplId 实体模板id
         */
        void updateEntityTemplateDateElesInProject(String projectTmplId, String entityTmplId);

        /**
         * 保存ProjectTemplateEle
         * @param projectTemplateEle 待保存的元素
         */
        void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle);

        /**
         * 保存ProjectDataEle
         * @param projectDataEle 待保存的元素
         */
        void saveProjectDataEle(ProjectDataEle projectDataEle);

        /**
         * 保存EntityTemplateEle
         * @param entityTemplateEle 待保存的元素
         */
        void saveEntityTemplateEle(EntityTemplateEle entityTemplateEle);

        /**
         * 保存EntityDataEle
         * @param entityDataEle 待保存的元素
         */
        void saveEntityDataEle(EntityDataEle entityDataEle);

        /**
         * 从项目仓库或者实体仓库获取配置文件
         * @param templateEntityProfile 当前的配置文件
         * @return 待获取的配置文件
         */
        TemplateEntityProfile findCurrTemplateEntityProfileFromRepo(TemplateEntityProfile templateEntityProfile);

        /**
         * 根据实体模板获取对应的纯实体配置
         *
         * @param entityTemplateId 实体模板Id
         * @return 实体的配置文件
         */
        TemplateEntityProfile findOneTemplateEntityProfileOfPureEntityByEntityTemplateId(String entityTemplateId);

    }
}
