package top.leve.datamap.ui.project;

import android.net.Uri;

import java.util.Date;
import java.util.List;

import top.leve.datamap.data.model.ProjectAuthority;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

/**
 * Contract for the project screen. The presenter drives the model and hands profiles to the view.
 */
public interface ProjectActivityMVP {

    interface Presenter {

        void fetchDataAndUpdateUi(ProjectTemplateEntityProfile entityProfile);

        void deleteProjectTemplateAndData(ProjectTemplateEntityProfile entityProfile);

        void clearAllData(ProjectTemplateEntityProfile entityProfile);

        void changeProjectProfileImage(String projectTemplateId,Uri imageUri);

        /**
         * 利用项目模板编号、授权类型进行授权的校验，如果有授权，返回true，否则返回false
         * @param projectTemplateId 项目模板编号
         * @param authorizationType 授权类型
         */
        boolean hasAuthorization(String projectTemplateId, String authorizationType);

        /**
         * 项目中的全部实体（不含项目本身），上级在前
         */
        List<ProjectTemplateEntityProfile> getEntityProfiles(ProjectTemplateEntityProfile projectProfile);

        /**
         * 保存项目授权
         * @param projectTemplateEntityProfile 项目的profile
         * @param createdDate 授权的日期
         */
        void saveProjectAuthorization(ProjectTemplateEntityProfile projectTemplateEntityProfile, Date createdDate);

    }

    /**
     * The persistence side of the contract. The two save overloads differ only by argument type,
     * so a bare null argument is ambiguous and needs a cast.
     */
    interface Model {

        /**
         * 找到一个项目模板中某类实体的所有非主要元素
         * @param projectTemplateId 项目模板编号
         * @param entityTemplateId 类型编号
         * @return 元素列表，非主要类型
         */
        List<ProjectTemplateEle> getAllNotPrimary(String projectTemplateId, String entityTemplateId);

        /**
         * 找到一个项目模板中某类项目的所有元素
         * @param projectTemplateId 项目模板编号
         * @param entityTemplateId 实体模板编号
         * @return 所有的元素
         */
        List<ProjectTemplateEle> findAllEles(String projectTemplateId, String entityTemplateId);

        /**
         * 根据项目模板元素编号获得项目关联的模板实例
         * @param projectTemplateEleId 项目模板元素编号
         * @return 项目数据元素
         */
        ProjectDataEle getProjectDataEleForTemplateByProjTmplEleId(String projectTemplateEleId);

        /**
         * Returns ids of entity templates below the given one inside the project template. The
         * implementation treats the second argument as the parent entity template id.
         */
        List<String> findAllChildEntityTemplateId(String projectTemplateId, String entityTemplateId);

        List<ProjectTemplateEntityProfile> findAllChildEntityProfiles(String projectTemplateId, String parentEntityTemplateId);

        /**
         * 保存项目授权
         * @param exposeAuthorization 项目授权
         */
        void save(ProjectAuthority exposeAuthorization);

        /**
         * 利用项目模板id和授权类型，去检测是否已经授权使用
         * @param projectTemplateId 项目模板id
         * @param authorizationType 授权类型
         * @return true:已经授权，false:未授权
         */
        boolean hasAuthorization(String projectTemplateId, String authorizationType);

        /**
         * Returns the template-bound data element behind the project's profile image element. The
         * project template must contain that element.
         */
        ProjectDataEle getProjectDataEleForProjectProfileImage(String projectTemplateId);

        /**
         * 保存项目数据元素
         * @param projectDataEleForProfileImage 项目数据元素
         */
        void save(ProjectDataEle projectDataEleForProfileImage);

        /**
         * 根据项目模板编号获取项目的profile
         * @param projectTemplateId 项目模板编号
         * @return 返回项目的profile
         */
        ProjectTemplateEntityProfile fetchProjectProfile(String projectTemplateId);
    }

    interface View {

        void updateEntityProfileAndUi(ProjectTemplateEntityProfile entity);
    }
}
