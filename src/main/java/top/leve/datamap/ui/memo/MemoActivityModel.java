/*
 * Model for the memo screen that holds a ProjectDataEleRepository, received through the
 * constructor and again by field injection.
 */
package top.leve.datamap.ui.memo;

import javax.inject.Inject;

import top.leve.datamap.data.repository.ProjectDataEleRepository;

public class MemoActivityModel implements MemoActivityMVP.Model {
    @Inject
    ProjectDataEleRepository mProjectDataEleRepository;

    @Inject
    public MemoActivityModel(ProjectDataEleRepository projectDataEleRepository) {
        mProjectDataEleRepository = projectDataEleRepository;
    }
}
