/*
 * Declares the contracts of the home screen's model-view-presenter split. Model holds local
 * storage queries and saves. Presenter holds the actions the screen triggers, and View exposes the
 * paging state. Presenter implementations call Model, then hand the next Pageable back through
 * View.updateNextPageable; they read View.getFirstPageable when the list must restart from the
 * top.
 */
package top.leve.datamap.ui.home;

import java.util.List;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.net.RefillableCard;

public interface HomeActivityMvp {

    /**
     * Storage-side operations; the presenter calls them from both the main thread and RxJava io
     * threads, so implementations must tolerate either.
     */
    interface Model{

        /**
         * 检查是否已存在默认的POI数据源
         */
        boolean isDefaultPoiGroupExists();

        /**
         * 检查是否已存在默认的简单矢量数据组
         */
        boolean isDefaultSimpleGeoDataGroupExists();

        /**
         * 保存 User 信息
         */
        void saveUser(User user);

        /**
         * 更新 GUEST 用户的账户余额
         */
        void updateGuestUserBalance(int remainingPoints);

        /**
         * 保存 ProjectTemplateEle
         */
        void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle);

        /**
         * 保存 ProjectDataEle
         */
        void saveProjectDataEle(ProjectDataEle projectDataEle);

        /**
         * 保存矢量数据源
         */
        void save(VectorDataSource poiGroup);

        /**
         * 根据 Id 查询本地存储的用户信息
         */
        User getUserById(String userId);

        /**
         * 保存充值记录
         */
        void saveDeposit(Deposit deposit);

        /**
         * 查询所有未上传的充值记录
         */
        List<Deposit> findAllDepositsNotSync();

        /**
         * 查询所有 Guest 项目
         */
        List<ProjectTemplateEntityProfile> findAllGuestProjects();

        /**
         * 查询具有给定 ProjectTemplateId 的所有 ProjectTemplateEle 对象
         */
        List<ProjectTemplateEle> findAllProjectTemplateElesByProjectTemplateId(String projectTemplateId);

        /**
         * 查询具有给定 ProjectTemplateId 的所有 ProjectDataEle 对象
         */
        List<ProjectDataEle> finAllProjectDataElesByProjectTemplateId(String projectTemplateId);

        /**
         * 保存自定义函数
         */
        void save(CustomFunction customFunction);

        /**
         * The presenter uses the returned Page's isFirst to choose between replacing and
         * appending, hasNextPage to set the load-more bar, and getNextPageable as the cursor for
         * the following call.
         */
        Page<ProjectTemplateEntityProfile> getProjects(Pageable pageable);
    }

    /**
     * Most actions here run asynchronously and report back through the view rather than through
     * return values; findAllGuestProjects is the only synchronous query.
     */
    interface Presenter{
        void updateProjectList(Pageable pageable);
        void checkDefaultPoiGroup();
        void saveUser(User user);
        void recharge(RefillableCard refillableCard);
        /**
         * In the presenter, this is called again after a successful recharge so the stored user
         * reflects the server's state.
         */
        void fetchUserDataFromServe();
        void fetchSavedUser(String userId);
        void updateDeviceId();
        void uploadDepositsAndSyncUser();
        List<ProjectTemplateEntityProfile> findAllGuestProjects();
        void takeBackProject(ProjectTemplateEntityProfile projectTemplateEntityProfile);
        void prepareCustomFunctionResource();
        void prepareWebPageResource();
    }

    interface View{
        /**
         * Receives the cursor for the next load-more request; the view must keep it until the next
         * updateProjectList call.
         */
        void updateNextPageable(Pageable pageable);
        Pageable getFirstPageable();
    }
}
