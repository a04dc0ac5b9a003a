/*
 * Model for the data browsing screen. Dagger passes the project data entity profile repository to
 * its constructor, and the model keeps it.
 */
package top.leve.datamap.ui.browsedata;

import javax.inject.Inject;

import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;

public class BrowseDataActivityModel implements BrowseDataActivityMVP.Model {

    private ProjectDataEntityProfileRepository mProjectDataEntityProfileRepository;
    @Inject
    public BrowseDataActivityModel(ProjectDataEntityProfileRepository projectDataEntityProfileRepository) {
        mProjectDataEntityProfileRepository = projectDataEntityProfileRepository;
    }
}
