/*
 * Serves the home screen's model calls by forwarding each one to one of seven repositories and
 * returning their results unchanged. Dependencies arrive through the @Inject constructor. The same
 * fields are also marked @Inject, so the generated factory assigns them a second time after
 * construction. Most methods are one-line lookups or saves. The exceptions are the two existence
 * checks, which turn a null lookup into false, and the guest balance update, which reads, changes
 * and writes back a user record.
 */
package top.leve.datamap.ui.home;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.SimpleGeoDataGroup;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;

public class HomeActivityModel implements HomeActivityMvp.Model {

    /**
     * These fields are public so HomeActivityModel_MembersInjector in this package can assign them
     * directly. When the factory builds the model, the values written by the constructor are
     * replaced by field injection.
     */
    @Inject
    public ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository;

    @Inject
    public VectorDataSourceRepository mVectorDataSourceRepository;

    @Inject
    public UserRepository mUserRepository;

    @Inject
    public DepositRepository mDepositRepository;

    @Inject
    public ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    public ProjectDataEleRepository mProjectDataEleRepository;

    @Inject
    public CustomFunctionRepository mCustomFunctionRepository;

    /**
     * Constructor injection sets every field, so an instance created through newInstance alone
     * already has all seven repositories.
     */
    @Inject
    public HomeActivityModel(ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
                             VectorDataSourceRepository vectorDataSourceRepository,
                             UserRepository userRepository,
                             DepositRepository depositRepository,
                             ProjectTemplateEleRepository projectTemplateEleRepository,
                             ProjectDataEleRepository projectDataEleRepository,
                             CustomFunctionRepository customFunctionRepository
    ) {
        mProjectTemplateEntityProfileRepository = projectTemplateEntityProfileRepository;
        mVectorDataSourceRepository = vectorDataSourceRepository;
        mUserRepository = userRepository;
        mDepositRepository = depositRepository;
        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mProjectDataEleRepository = projectDataEleRepository;
        mCustomFunctionRepository = customFunctionRepository;
    }

    @Override
    public Page<ProjectTemplateEntityProfile> getProjects(Pageable pageable) {
        // Paging is delegated entirely to the repository, which decides how the Pageable is
        // applied.
        return mProjectTemplateEntityProfileRepository.findAllProjectTemplates(pageable);
    }

    @Override
    public boolean isDefaultPoiGroupExists() {
        // A null result from the id lookup means no stored record, so this answers whether the
        // default group's document exists.
        return mVectorDataSourceRepository.findOneByCBDocId(POIGroup.getDefaultPoiGroupId()) != null;
    }

    @Override
    public void save(VectorDataSource vectorDataSource) {
        // Both default-group checks use this same repository. Which save overload runs is decided
        // at compile time by the argument's static type.
        mVectorDataSourceRepository.save(vectorDataSource);
    }

    @Override
    public boolean isDefaultSimpleGeoDataGroupExists() {
        return mVectorDataSourceRepository.findOneByCBDocId(SimpleGeoDataGroup.getDefaultSimpleGeoDataGroupId()) != null;
    }

    @Override
    public void save(CustomFunction customFunction) {
        mCustomFunctionRepository.save(customFunction);
    }

    @Override
    public void saveUser(User user) {
        mUserRepository.save(user);
    }

    @Override
    public User getUserById(String id) {
        return mUserRepository.findOneByCBDocId(id);
    }

    @Override
    public void updateGuestUserBalance(int balance) {
        // Read-modify-write: the user stored under this fixed id must already exist, because the
        // result is used without a null check. The whole record is then saved with only the
        // balance changed. Example: a call with 100 loads that user, sets its balance to 100 and
        // saves it.
        final User guestUser = mUserRepository.findOneByCBDocId("dm_guest_");
        guestUser.setBalance(balance);
        mUserRepository.save(guestUser);
    }

    @Override
    public List<Deposit> findAllDepositsNotSync() {
        // Whatever the repository treats as not yet synced is returned; no filtering happens here.
        return mDepositRepository.findAllNotSync();
    }

    @Override
    public void saveDeposit(Deposit deposit) {
        mDepositRepository.save(deposit);
    }

    @Override
    public List<ProjectTemplateEntityProfile> findAllGuestProjects() {
        return mProjectTemplateEntityProfileRepository.findAllProjectTemplatesOfGuest();
    }

    @Override
    public List<ProjectTemplateEle> findAllProjectTemplateElesByProjectTemplateId(String projectTemplateId) {
        return mProjectTemplateEleRepository.findAllElesByProjectTemplateId(projectTemplateId);
    }

    @Override
    public void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle) {
        mProjectTemplateEleRepository.save(projectTemplateEle);
    }

    @Override
    public List<ProjectDataEle> finAllProjectDataElesByProjectTemplateId(String projectTemplateId) {
        return mProjectDataEleRepository.findAllEleByProjectTemplateId(projectTemplateId);
    }

    @Override
    public void saveProjectDataEle(ProjectDataEle projectDataEle) {
        mProjectDataEleRepository.save(projectDataEle);
    }

}
