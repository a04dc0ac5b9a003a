package top.leve.datamap.ui.entitymanage;

import java.util.List;

import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

/**
 * Provides actions of {@link EntityManageActivity}.
 */

public interface EntityManageActivityMVP {

    /**
     * Screen side of entity management: it receives a loaded list of profiles and the Pageable for
     * the following page, so the next load continues where the last one ended.
     */
    interface View {

        /**
         * Populates entity information into entity profiles fragment.
         * @param templateEntityProfileList Entity information.
         */
        void populateDataIntoEntityProfileFragment(List<TemplateEntityProfile> templateEntityProfileList);

        /**
         * Updates pageable to fragment,in order to fetch the next page of data from database.
         * @param pageable {@link Pageable} object.
         */
        void updateNextPageable(Pageable pageable);
    }

    /**
     * Actions the screen triggers. Paging methods take the Pageable of the page to load, and the
     * View receives the next one through updateNextPageable, so paging position travels between
     * the two.
     */
    interface Presenter {
        /**
         * List the next page of profiles of entities.
         * @param pageable Next page to load.
         */
        void updateEntityProfileFragment(Pageable pageable);

        /**
         * Using model to get the next page of data from database.
         * @param pageable Next page to load.
         * @return Next page of data loaded from database.
         */
        Page<TemplateEntityProfile> findAllEntityTemplates(Pageable pageable);

        /**
         * Searches a page of {@link TemplateEntityProfile} object by entity's name.
         * @param name Entity name or part of it.
         * @param pageable A page of {@link TemplateEntityProfile} object
         */
        void searchByName(String name, Pageable pageable);

        /**
         * Deletes a list of {@link TemplateEntityProfile} objects
         * @param templateEntityProfileList List of {@link TemplateEntityProfile} objects
         */
        void deleteEntityProfileList(List<TemplateEntityProfile> templateEntityProfileList);

        /**
         * Works on a single profile; the profile carries the entity template id that the Model's
         * lookups for template and data elements are keyed on.
         */
        void deletePureEntityTemplate(TemplateEntityProfile templateEntityProfile);

        /**
         * Takes a list of profiles, like deleteEntityProfileList, so one call covers the whole
         * selection.
         */
        void exportSelectedEntities(List<TemplateEntityProfile> templateEntityProfileList);
    }

    /**
     * Data operation of {@link EntityManageActivity}
     */
    interface Model {
        /**
         * Finds a page of {@link TemplateEntityProfile} objects.
         * @param pageable A page of {@link TemplateEntityProfile}
         * @return A page of {@link TemplateEntityProfile}
         */
        Page<TemplateEntityProfile> findAllPureEntityProfiles(Pageable pageable);

        /**
         * Finds all {@link EntityTemplateEle} objects by {@link top.leve.datamap.data.model.EntityTemplate}'s id
         * @param entityTemplateId Represents root node of entity
         * @return List of entity element.
         */
        List<EntityTemplateEle> findAllEntityTemplateElesByEntityTemplateId(String entityTemplateId);

        /**
         * Saves {@link ProjectTemplateEle} object to repository.
         * @param projectTemplateEle {@link ProjectTemplateEle} object
         */
        void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle);

        /**
         * Saves {@link ProjectDataEle} object to repository.
         * @param projectDataEle {@link ProjectDataEle} object
         */
        void saveProjectDataEle(ProjectDataEle projectDataEle);

        /**
         * Finds all {@link top.leve.datamap.data.model.EntityDataEle} objects by {@link top.leve.datamap.data.model.EntityTemplate}'s id.
         * @param entityTemplateId Id of the entity template
         * @return List of entity data elements.
         */
        List<EntityDataEle> findAllEntityDataElesByEntityTemplateId(String entityTemplateId);

        /**
         * Finds {@link top.leve.datamap.data.model.EntityDataEle} objects by {@link EntityTemplateEle}'s id.
         * @param entityTemplateEleId Id of the entity template element
         * @return The matching entity data element.
         */
        EntityDataEle findOneEntityDataEleByEntityTemplateEleId(String entityTemplateEleId);

        /**
         * Deletes {@link EntityTemplateEle} object.
         * @param entityTemplateEle Element to delete
         */
        void deleteEntityTemplateEle(EntityTemplateEle entityTemplateEle);

        /**
         * Deletes {@link EntityDataEle} object.
         * @param entityDataEle Element to delete
         */
        void deleteEntityDataEle(EntityDataEle entityDataEle);

        /**
         * Finds a page of {@link TemplateEntityProfile} objects whose name matches the given name.
         * @param name Entity name or part of it
         * @param pageable Page to load
         * @return A page of {@link TemplateEntityProfile}
         */
        Page<TemplateEntityProfile> searchByName(String name, Pageable pageable);
    }
}
