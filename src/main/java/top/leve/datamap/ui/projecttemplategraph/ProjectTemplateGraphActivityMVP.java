/*
 * Contracts of the template graph screen. The model builds the DmElement tree and looks up
 * profiles, the view only draws a tree, and the presenter loads data for a profile and passes the
 * two lookups through to the model.
 */
package top.leve.datamap.ui.projecttemplategraph;

import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

public interface ProjectTemplateGraphActivityMVP {
    interface Model{
        DmElement getTemplateGraph(ProjectTemplateEntityProfile entityProfile);
        ProjectTemplateEntityProfile getCurrentProject(final ProjectTemplateEntityProfile entityProfile);
        ProjectTemplateEntityProfile getEntityProfile(String projectTemplateId, String entityTemplateId);
    }
    interface View{
        void drawGraph(DmElement rootElement);
    }
    interface Presenter{
        void loadData(ProjectTemplateEntityProfile entityProfile);
        ProjectTemplateEntityProfile getCurrentProject(final ProjectTemplateEntityProfile entityProfile);
        ProjectTemplateEntityProfile getEntityProfile(String projectTemplateId, String entityTemplateId);
    }
}
