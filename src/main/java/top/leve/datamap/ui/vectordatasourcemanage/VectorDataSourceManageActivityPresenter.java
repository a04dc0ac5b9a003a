/*
 * Presents the vector data source list. On background threads it keeps the stored sources in step
 * with the map vector data folder and with project templates that have geometry. It then loads
 * pages of sources and hands them to the activity's list fragment on the main thread. prepareData
 * chains the steps: it drops sources whose files are gone, registers new files found in the
 * folder, then loads the first page, and populateData also creates or removes project geometry
 * sources before querying. All storage goes through mModel and all view updates go through mView
 * and its fragments; the other methods save, soft-delete, toggle map loading, check deposits or
 * export one source.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.contents.ContentsDao;
import mil.nga.geopackage.contents.ContentsDataType;
import mil.nga.sf.GeometryType;

import top.leve.datamap.data.enums.SimpleGeometryType;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.ProjectGeometryVectorDataSource;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.events.VectorDataExportFinishEvent;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.utils.DateUtil;
import top.leve.datamap.utils.StringUtil;

public class VectorDataSourceManageActivityPresenter
        extends BasePresenter<VectorDataSourceManageActivity>
        implements VectorDataSourceManageActivityMVP.Presenter
{
    /**
     * Set twice when the presenter is built through the factory: first by the constructor, then
     * again by field injection.
     */
    @Inject
    VectorDataSourceManageActivityMVP.Model mModel;
    private static final String TAG = VectorDataSourceManageActivityPresenter.class.getSimpleName();

    @Inject
    public VectorDataSourceManageActivityPresenter(VectorDataSourceManageActivityMVP.Model model)
    {
        mModel = model;
    }

    @Override
    public void populateData(Pageable pageable)
    {
        // Set before the background work starts, so the bar shows loading until onNext or onError
        // replaces the state.
        mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        // The sync and the query run together on an io thread, and the result is delivered on the
        // main thread because it changes the fragment.
        Observable.just(true)
                .map(event -> {
                    // Project geometry sources are created or deleted before the query, so the
                    // returned page already includes those changes.
                    this.prepareProjectGeometryVectorDataSource();
                    Page<VectorDataSource> vectorDataSourcePage
                            = mModel.getAllVectorDataSourceOrderedAndWithoutDeleted(pageable);
                    return vectorDataSourcePage;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Page<VectorDataSource>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                    }

                    @Override
                    public void onNext(Page<VectorDataSource> vectorDataSourcePage)
                    {
                        // A page that reports isFirst replaces the fragment's list and any later
                        // page is appended, so reloading from the first pageable resets what is
                        // shown.
                        if (vectorDataSourcePage.isFirst())
                            mView.mVectorDataSourceFragment.populateData(vectorDataSourcePage.getContent());
                        else mView.mVectorDataSourceFragment.appendData(vectorDataSourcePage.getContent());

                        if (vectorDataSourcePage.hasNextPage())
                            mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        else mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        mView.updateNextPageable(vectorDataSourcePage.getNextPageable());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // On failure the view gets a null next pageable and the bar shows no more
                        // data, so the shown list stays as it was and no further page is offered.
                        mView.updateNextPageable(null);
                        mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
    }

    /**
     * Keeps one project geometry source per project template that has geometry. It creates a
     * source for each template id with no matching source and deletes each source whose
     * projectTemplateId is no longer among those ids. Example: templates [A, B] with sources for B
     * and C creates a source for A and deletes the one for C.
     */
    private void prepareProjectGeometryVectorDataSource()
    {
        List<String> allProjectTemplateId = mModel.findAllProjectTemplateIdHavingGeometry();
        List<VectorDataSource> existingProjectGeometryVectorDataSourceList =
                mModel.findAllProjectGeometryVectorDataSource();
        for (String projectTemplateId : allProjectTemplateId)
        {
            // True when no existing source carries this id; the attribute is compared with
            // String.equals, so only a String value equal to the id counts as a match.
            boolean projectTemplateIdMatch = existingProjectGeometryVectorDataSourceList.stream().noneMatch(v ->
            {
                Object vdsProjectTId = v.getAttribute("projectTemplateId");
                return projectTemplateId.equals(vdsProjectTId);
            });
            if (projectTemplateIdMatch)
            {
                this.createAndSaveProjectGeometryVectorDataSource(projectTemplateId);
            }
        }

        for (VectorDataSource projectGeoVDS : existingProjectGeometryVectorDataSourceList){
            // A missing attribute becomes the text "null" here, so such a source is deleted unless
            // some template id equals that text.
            String projectTId = String.valueOf(projectGeoVDS.getAttribute("projectTemplateId"));
            if(!allProjectTemplateId.contains(projectTId)){
                mModel.delete(projectGeoVDS);
            }
        }
    }

    /**
     * The new source is named after the template's entity name and tied to the template id; a null
     * profile throws here, which ends populateData's background work in its onError.
     */
    private void createAndSaveProjectGeometryVectorDataSource(String projectTemplateId)
    {
        ProjectTemplateEntityProfile entityProfile = mModel.getProjectTemplateEntityProfile(projectTemplateId);
        ProjectGeometryVectorDataSource vectorDataSource = new ProjectGeometryVectorDataSource(entityProfile.getEntityName(),
                projectTemplateId);
        mModel.save(vectorDataSource);
    }


    /**
     * Registers each new vector data file under the map vector data root. A kml, geojson or json
     * file becomes one source, and each supported feature table in a gpkg becomes its own source.
     * Uris are paths relative to the root, and a uri already stored is skipped, so repeated scans
     * never add the same entry twice.
     */
    @Override
    public void checkDataFolder()
    {
        String mapVectorDataRootPath = DataStorageUtils.getMapVectorDataRootFolder();
        // Folder paths, relative to the root, waiting to be listed. The root is not on the stack; it is read once through
        // readRootFolder.
        Stack<String> toBeReadFolderStack = new Stack<>();
        List<String> relativePathVectorDataList = new ArrayList<>();
        boolean readRootFolder = true;
        // Collect vector data files from the root folder and the folders found in it
        while (!toBeReadFolderStack.isEmpty() || readRootFolder)
        {
            File currentFile;
            // The current folder's path relative to the root, with a trailing separator, or "" for the root
            String currentFolder = "";
            if (readRootFolder)
            {
                currentFile = new File(mapVectorDataRootPath);
                readRootFolder = false;
            } else
            {
                // The separator added here lets child paths be built by plain concatenation: with
                // "/" as separator, popping "a" gives "a/", and its child "b.kml" is recorded as
                // "a/b.kml".
                currentFolder = toBeReadFolderStack.pop() + File.separator;
                currentFile = new File(mapVectorDataRootPath + File.separator + currentFolder);
            }
            String[] childFileName = currentFile.list();
            // list returns null when the path is not a folder or cannot be read, such as a missing
            // root, and such folders are skipped like empty ones.
            if (childFileName == null || childFileName.length <= 0) continue;
            for (String child : childFileName)
            {
                File childFile = new File(currentFile, child);
                if (childFile.isDirectory())
                {
                    // Folders are pushed onto and taken from the top of the stack, so the tree is
                    // walked depth first without recursion.
                    toBeReadFolderStack.push(currentFolder + child);
                } else
                {
                    String lowerCaseChildFileName = child.toLowerCase();
                    // The name is lowercased first so extensions in any case match, and matches
                    // needs the whole name to fit, so "roads.kml.bak" is not taken.
                    if (lowerCaseChildFileName.matches("(.*\\.)(kml|geojson|json|gpkg)$"))
                    {
                        relativePathVectorDataList.add(currentFolder + child);
                    }
                }
            }
        }

        for (String relativePathVectorData : relativePathVectorDataList)
        {
            // A gpkg may hold several feature tables, so it is opened and inspected; every other
            // file maps to a single source.
            if (relativePathVectorData.toLowerCase().matches(".*\\.gpkg$"))
            {
                File gpkgFile = new File(DataStorageUtils.getMapVectorDataRootFolder() + File.separator + relativePathVectorData);
                try
                {
                    // Any failure opening or reading the package lands in the outer catch, so one
                    // bad file does not stop the scan of the remaining files.
                    GeoPackage geoPackage = GeoPackageFactory.getExternalManager().openExternal(gpkgFile.getPath());
                    ContentsDao contentsDao = geoPackage.getContentsDao();
                    try
                    {
                        // Only feature tables are read; any other content in the package is not
                        // registered.
                        List<Contents> gpkgContents = contentsDao.getContents(ContentsDataType.FEATURES);
                        if (gpkgContents.size() > 0)
                        {
                            // Keeps the folder part of the relative path, so "roads/city.gpkg"
                            // gives the prefix "roads/city".
                            String gpkgBaseName = relativePathVectorData.substring(0, relativePathVectorData.lastIndexOf("."));
                            for (int i = 0; i < gpkgContents.size(); i++)
                            {
                                GeometryType geometryType = geoPackage.getFeatureDao(gpkgContents.get(i).getTableName()).getGeometryType();
                                // Curved, surface, collection and generic geometry tables are
                                // skipped; point, line and polygon tables, single or multi, go on
                                // to the mapping below.
                                boolean typeNotSupported = switch (geometryType)
                                        {
                                            case CURVE, MULTICURVE, SURFACE, TRIANGLE, CURVEPOLYGON, COMPOUNDCURVE,
                                                 CIRCULARSTRING, MULTISURFACE, POLYHEDRALSURFACE, GEOMETRY, GEOMETRYCOLLECTION, TIN ->
                                                    true;
                                            default -> false;
                                        };
                                if (typeNotSupported)
                                    continue;


                                // The uri is the package path plus the table name, e.g.
                                // "roads/city.gpkg/lines", the form checkVectorDataSourceValidity
                                // later splits to find the package file.
                                String vdUri = relativePathVectorData + File.separator + gpkgContents.get(i).getTableName();
                                if (mModel.findVectorDataSourceByUri(vdUri) != null)
                                    continue;

                                // Table "lines" in "roads/city.gpkg" is named "roads/city_lines".
                                VectorDataSource vdsForGpkg = new VectorDataSource(gpkgBaseName + "_" + gpkgContents.get(i).getTableName());
                                vdsForGpkg.setUri(vdUri);
                                vdsForGpkg.setSourceType(VectorDataSourceType.GPKG);
                                vdsForGpkg.setProjection(gpkgContents.get(i).getProjection().getCode());
                                // Multi types share the simple type of their single form, so
                                // MULTIPOINT is stored as POINT.
                                switch (geometryType)
                                {
                                    case MULTIPOINT:
                                    case POINT:
                                        vdsForGpkg.setSimpleGeometryType(SimpleGeometryType.POINT);
                                        break;
                                    case LINESTRING:
                                    case MULTILINESTRING:
                                        vdsForGpkg.setSimpleGeometryType(SimpleGeometryType.LINESTRING);
                                        break;
                                    case MULTIPOLYGON:
                                    case POLYGON:
                                        vdsForGpkg.setSimpleGeometryType(SimpleGeometryType.POLYGON);
                                        break;
                                }

                                mModel.save(vdsForGpkg);
                            }


                        }
                    } catch (SQLException e)
                    {
                        e.printStackTrace();
                    }finally {
                        // Closes the package whether or not reading its contents threw.
                        geoPackage.close();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else
            {
                VectorDataSource foundVectorDataSourceNonGpkg = mModel.findVectorDataSourceByUri(relativePathVectorData);
                if (foundVectorDataSourceNonGpkg == null)
                {
                    // The file name is the last path segment and its extension is the text after
                    // the last dot. The rest of the name becomes the source name, so
                    // "a/b.geo.json" gives the name "b.geo" and the extension "json".
                    String[] pathSegments = relativePathVectorData.split(File.separator);
                    String originalFileName = pathSegments[pathSegments.length - 1];
                    String[] originalFileNameSegments = originalFileName.split("\\.");
                    String extension = originalFileNameSegments[originalFileNameSegments.length - 1];
                    String pureFileName = originalFileName.substring(0, originalFileName.length() - extension.length() - 1);
                    VectorDataSource vectorDataSource = new VectorDataSource(pureFileName);
                    vectorDataSource.setUri(relativePathVectorData);
                    // A json extension maps to ESRIJSON; kml and geojson are converted by valueOf
                    // using their uppercased names, and the folder filter admits only these three
                    // extensions here.
                    if (extension.toUpperCase().equals("JSON"))
                    {
                        vectorDataSource.setSourceType(VectorDataSourceType.ESRIJSON);
                    } else
                    {
                        vectorDataSource.setSourceType(VectorDataSourceType.valueOf(extension.toUpperCase()));
                    }
                    mModel.save(vectorDataSource);
                }
            }
        }
    }

    @Override
    public void softDeleteVectorDataSource(VectorDataSource vectorDataSource)
    {
        // The record stays stored; only its deleted flag changes before it is saved.
        vectorDataSource.setDeleted(true);
        mModel.save(vectorDataSource);
    }

    @Override
    public void toggleLoadOnMapState(VectorDataSource vectorDataSource)
    {
        vectorDataSource.setAddedOnMap(!vectorDataSource.isAddedOnMap());
        vectorDataSource.updateEditAt();
        mModel.save(vectorDataSource);
    }

    @Override
    public void saveVectorDataSourceList(List<VectorDataSource> vectorDataSourceList)
    {
        for (VectorDataSource vectorDataSource : vectorDataSourceList)
            mModel.save(vectorDataSource);
    }

    /**
     * Same page handling as populateData, but the query is filtered by flag and the project
     * geometry sync does not run first.
     */
    @Override
    public void populateDataWithFlag(String flag, Pageable pageable)
    {
        mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        Observable.just(true)
                .map(event -> mModel.findVectorDataSourceByFlag(flag, pageable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Page<VectorDataSource>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(Page<VectorDataSource> vectorDataSourcePage)
                    {
                        if (vectorDataSourcePage.isFirst())
                            mView.mVectorDataSourceFragment.populateData(vectorDataSourcePage.getContent());
                        else mView.mVectorDataSourceFragment.appendData(vectorDataSourcePage.getContent());

                        if (vectorDataSourcePage.hasNextPage())
                            mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.HAS_MORE_DATA);
                        else mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        mView.updateNextPageable(vectorDataSourcePage.getNextPageable());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mView.updateNextPageable(null);
                        mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    @Override
    public void save(VectorDataSource vectorDataSource)
    {
        mModel.save(vectorDataSource);
    }

    /**
     * Deletes on the calling thread, then reloads from the view's first pageable so the list no
     * longer shows the removed group.
     */
    @Override
    public void deleteGoeDataGroup(String dataSetName)
    {
        mModel.deleteGeoDataGroup(dataSetName);
        this.populateData(mView.getFirstPageable());
    }

    @Override
    public void populateSoftDeletedDataIntoDataSourcePopupFragment()
    {
        List<VectorDataSource> list = mModel.findAllSoftDeleted();
        mView.mVectorDataSourcePopupFragment.populateData(list);
    }

    @Override
    public boolean hasSoftDeleted()
    {
        return !mModel.findAllSoftDeleted().isEmpty();
    }

    @Override
    public boolean hasConsumeToday(String depositCode)
    {
        // Returns false for an empty code or when no deposit exists for it; otherwise it returns
        // whether DateUtil.isSameDay puts the last deposit's time and now on the same day.
        if (StringUtil.isEmpty(depositCode))
            return false;
        Deposit lastDeposit = mModel.getLastByEventCode(depositCode);
        if (lastDeposit == null)
            return false;
        else
        {
            return DateUtil.isSameDay(lastDeposit.getAtTime(), new Date());
        }
    }

    /**
     * Deletes file-backed sources whose file no longer exists. For gpkg the uri before its last
     * separator is the package file, so a missing package removes every table source taken from it.
     */
    @Override
    public void checkVectorDataSourceValidity() {
        List<VectorDataSource> vectorDataSourceList = mModel.findVectorDataSourcesWithFile();
        for (VectorDataSource vectorDataSource :vectorDataSourceList) {
            // Sources with no type, and types other than the four handled below, are kept
            // untouched.
            if(vectorDataSource.getSourceType() != null) {
                switch (vectorDataSource.getSourceType()) {
                    case KML:
                    case ESRIJSON:
                    case GEOJSON:
                        // Uris are stored relative to the root, the same form checkDataFolder
                        // saves.
                        String filePath = DataStorageUtils.getMapVectorDataRootFolder() + File.separator + vectorDataSource.getUri();
                        if (!new File(filePath).exists()){
                            mModel.delete(vectorDataSource);
                        }
                        break;
                    case GPKG:
                        String filePathGpkg = DataStorageUtils.getMapVectorDataRootFolder() + File.separator + VectorDataSource.splitGpkgUri(vectorDataSource.getUri())[0];
                        if (!new File(filePathGpkg).exists()){
                            mModel.delete(vectorDataSource);

                        }
                        break;
                }
            }

        }
    }

    @Override
    public void exportToEsriJson(VectorDataSource vectorDataSource)
    {
        // On an io thread, EsriJsonExporter receives the source, all its geo data and the export
        // folder, and returns a list of file paths; that list decides which event reaches the view
        // on the main thread.
        Observable.just(true)
                .map(event -> EsriJsonExporter.export(vectorDataSource,
                        mModel.findAllGeoDataByDataSourceId(vectorDataSource.getVectorDataSourceId()),
                        new File(DataStorageUtils.getVectorDataExportAbsolutePath())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                    }

                    @Override
                    public void onNext(List<String> filePaths)
                    {
                        // An empty list is reported with the false flag; otherwise the paths are
                        // passed along in the event.
                        if (filePaths.isEmpty())
                            mView.onVectorDataExportFinish(new VectorDataExportFinishEvent("没有可导出的地理数据", false));
                        else
                            mView.onVectorDataExportFinish(new VectorDataExportFinishEvent("已导出为EsriJSON",
                                    filePaths.toArray(new String[0])));
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Errors from the geo data query or the exporter end here and reach the
                        // view with the exception message.
                        mView.onVectorDataExportFinish(new VectorDataExportFinishEvent("导出失败：" + e.getMessage(), false));
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
    }

    /**
     * Runs the validity check before the folder scan, so a file moved within the root loses its
     * old entry and is registered again under its new path in the same pass. The first page of 20
     * is then loaded whether the work succeeded or failed.
     */
    @Override
    public void prepareData()
    {
        mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.LOADING_DATA);
        Observable.just(true)
                .map(event -> {
                    this.checkVectorDataSourceValidity();
                    this.checkDataFolder();
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                    }

                    @Override
                    public void onNext(Boolean aBoolean)
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        // NO_MORE_DATA is replaced at once by populateData, which sets
                        // LOADING_DATA again.
                        mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        VectorDataSourceManageActivityPresenter.this.populateData(new Pageable(0, 20));
                    }

                    @Override
                    public void onComplete()
                    {
                        mView.mVectorDataSourceFragment.setLoadMoreState(LoadMoreBar.State.NO_MORE_DATA);
                        VectorDataSourceManageActivityPresenter.this.populateData(new Pageable(0, 20));
                    }
                });
    }
}
