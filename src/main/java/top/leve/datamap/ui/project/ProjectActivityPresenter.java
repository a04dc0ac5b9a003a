/*
 * Presenter for the project screen that turns view requests into work on the injected model or
 * into intents for background services. Deleting a project and clearing its data both show the
 * loading indicator, then send the template id and an action code to the project process service.
 * Changing the profile image copies the picked file into the project's storage folder through the
 * copy service and stores its relative path in the project's image data element. It also saves an
 * authority record with an expiry time, answers authorization checks, gathers every descendant
 * entity profile of a project, and reloads the project profile to refresh the view.
 */
package top.leve.datamap.ui.project;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.App;
import top.leve.datamap.data.model.ProjectAuthority;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.io.DataFileUtil;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.io.FilePathPair;
import top.leve.datamap.service.CopyFileService;
import top.leve.datamap.service.ProjectProcessService;
import top.leve.datamap.ui.base.BasePresenter;

/**
 * ui.project 支持类
 */
public class ProjectActivityPresenter extends BasePresenter<ProjectActivity>
        implements ProjectActivityMVP.Presenter{

    private static final String TAG = "ProjectActivityPresenter";

    /**
     * The model arrives through this constructor and again through field injection on mModel; the
     * factory sets both, so the field ends up holding the instance from the second provider.
     */
    @Inject
    public ProjectActivityPresenter(ProjectActivityMVP.Model model){
        mModel = model;
    }

    @Inject
    public ProjectActivityMVP.Model mModel;

    @Override
    public void deleteProjectTemplateAndData(ProjectTemplateEntityProfile projectTemplateEntityProfile)
    {
        // Delete and clear use the same service, and only the value under "project_process_act"
        // tells it which job to run; the loading indicator shown here is not hidden in this
        // method.
        Intent intent = new Intent(mView, ProjectProcessService.class);
        intent.putExtra("project_process_act", ProjectProcessService.DELETE_PROJECT_AND_DATA);
        intent.putExtra("projectTemplateId", projectTemplateEntityProfile.getProjectTemplateId());
        mView.showLoading();
        mView.startService(intent);
    }

    @Override
    public void clearAllData(ProjectTemplateEntityProfile projectTemplateEntityProfile) {
        Intent intent = new Intent(mView, ProjectProcessService.class);
        intent.putExtra("project_process_act", ProjectProcessService.CLEAR_DATA);
        intent.putExtra("projectTemplateId", projectTemplateEntityProfile.getProjectTemplateId());
        mView.showLoading();
        mView.startService(intent);
    }

    @Override
    public void saveProjectAuthorization(ProjectTemplateEntityProfile projectTemplateEntityProfile, Date expiredDateTime)
    {
        // The authority ties the project template id and its admin user id to the given expiry
        // time; how it is stored is up to the model.
        ProjectAuthority authority = new ProjectAuthority();
        authority.setProjectTemplateId(projectTemplateEntityProfile.getProjectTemplateId());
        authority.setAdminUserId(projectTemplateEntityProfile.getAdminUserId());
        authority.setExpireTime(expiredDateTime);
        mModel.save(authority);
    }

    @Override
    public boolean hasAuthorization(String projectTemplateId, String adminUserId)
    {
        return mModel.hasAuthorization(projectTemplateId, adminUserId);
    }

    @Override
    public void changeProjectProfileImage(String projectTemplateId, Uri uri){
        mView.showLoading();
        // Uri.getPath can return null, for example for an opaque uri, so that case ends with a
        // message instead of a crash.
        String imagePath = uri.getPath();
        if(null == imagePath){
            mView.hideLoading();
            mView.showMessage("获取图像失败");
            return;
        }
        // The file name is the last path segment: for "/x/y/pic.jpg" strs ends with "pic.jpg" and
        // ext becomes "jpg". A name with no dot makes lastIndexOf return -1, so ext is the whole
        // name. A path made only of separators splits into an empty array, which is rejected
        // above.
        String[] strs = imagePath.split(File.separator);
        if(strs.length == 0){
            mView.hideLoading();
            mView.showMessage("获取图像失败");
            return;
        }
        String fullFileName = strs[strs.length-1];
        String ext = fullFileName.substring(fullFileName.lastIndexOf(".")+1);

        // 复制图片到项目存储目录下，并更新项目图像数据元素的值
        List<FilePathPair> filePairs = new ArrayList<>(); // 准备复制图片
        // The target file name is built from the extension and the data element's id, and is
        // placed under the current user's folder for this project.
        ProjectDataEle projectDataEle = mModel.getProjectDataEleForProjectProfileImage(projectTemplateId);
        String projectProfileTargetFileAbsolutePath = DataStorageUtils.getProjectStorageAbsolutePath(App.getCurrUser().getUsername(), projectTemplateId) +
                "/" + DataFileUtil.getBrandNewTargetFileName(ext, projectDataEle.getProjectDataEleId(), null);
        filePairs.add(new FilePathPair(uri, projectProfileTargetFileAbsolutePath));
        // The copy runs in CopyFileService under task code 88. The element value is saved right
        // after the service is started, without waiting for the copy to finish.
        startCopyFileService(filePairs, 88);
        projectDataEle.setValue(DataFileUtil.getProjectFileRelativePath(App.getCurrUser().getUsername(),
                projectProfileTargetFileAbsolutePath));
        mModel.save(projectDataEle);

    }

    /**
     * Packs the source and target pairs into an intent for CopyFileService. The cast needs the
     * list to be an ArrayList, which holds for the caller here.
     */
    private void startCopyFileService(List<FilePathPair> filePairs, int copyFileTaskCode){
        Intent intent = new Intent(mView, CopyFileService.class);
        intent.putParcelableArrayListExtra("filePairs4Copy", (ArrayList<FilePathPair>) filePairs);
        intent.putExtra("copyFileTaskCode", copyFileTaskCode);
        mView.startService(intent);
    }

    @Override
    public List<ProjectTemplateEntityProfile> getEntityProfiles(ProjectTemplateEntityProfile projectProfile) {
        // 项目模板编号也是项目这一根实体的实体模板编号
        String projectTemplateId = projectProfile.getProjectTemplateId();
        // This is a breadth-first walk. Children of each profile are appended to the same list,
        // and the index loop keeps going until no new profiles appear, so the result holds all
        // descendants in level order, without the project itself. For example, project P with
        // children A and B, where A has child C, gives [A, B, C].
        List<ProjectTemplateEntityProfile> profiles = mModel.findAllChildEntityProfiles(projectTemplateId, projectTemplateId);
        for (int i = 0; i < profiles.size(); i++) {
            profiles.addAll(mModel.findAllChildEntityProfiles(projectTemplateId, profiles.get(i).getEntityTemplateId()));
        }
        return profiles;
    }

    @Override
    public void fetchDataAndUpdateUi(ProjectTemplateEntityProfile projectTemplateEntityProfile){
        // Reloads the project profile by template id so the view shows current values. A null
        // result means no record was found, and then only a message is shown.
        ProjectTemplateEntityProfile entityProfile = mModel.fetchProjectProfile(projectTemplateEntityProfile.getProjectTemplateId());
        if(null != entityProfile){
            mView.updateEntityProfileAndUi(entityProfile);
        } else {
            mView.showMessage("内部数据错误，更新失败！");
        }
    }
}
