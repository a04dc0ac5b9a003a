/*
 * Serves a screen that draws a project template as a graph. The two lookup methods hand their
 * arguments straight to the injected model and return its answer unchanged. loadData shows the
 * loading indicator, reads the template graph on a background thread and passes it to the view's
 * drawGraph on the main thread. It reaches the view through mView from BasePresenter, so a view
 * must be attached before loadData runs.
 */
package top.leve.datamap.ui.projecttemplategraph;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.ui.base.BasePresenter;

public class ProjectTemplateGraphActivityPresenter extends BasePresenter<ProjectTemplateGraphActivity> implements ProjectTemplateGraphActivityMVP.Presenter {

    /**
     * This field is set twice: first by the constructor, then again by field injection.
     */
    @Inject
    ProjectTemplateGraphActivityMVP.Model model;

    @Inject
    public ProjectTemplateGraphActivityPresenter(ProjectTemplateGraphActivityMVP.Model model) {
        this.model = model;
    }

    @Override
    public ProjectTemplateEntityProfile getCurrentProject(ProjectTemplateEntityProfile profile) {
        return model.getCurrentProject(profile);
    }

    @Override
    public ProjectTemplateEntityProfile getEntityProfile(String projectTemplateId, String entityTemplateId) {
        return model.getEntityProfile(projectTemplateId, entityTemplateId);
    }

    @Override
    public void loadData(ProjectTemplateEntityProfile profile) {
        mView.showLoading();
        // just(true) emits a single value only to trigger the map. Because of subscribeOn(io),
        // model.getTemplateGraph runs off the main thread, and observeOn(mainThread) brings the
        // result back before mView is touched. RxJava 3 rejects a null from map and sends a
        // NullPointerException to onError instead.
        Observable.just(true)
                .map(trigger -> {
                    DmElement templateGraph = model.getTemplateGraph(profile);
                    return templateGraph;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DmElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DmElement templateGraph) {
                        // onNext leaves the indicator visible. It is hidden in onComplete, which
                        // follows this single emission.
                        mView.drawGraph(templateGraph);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path must hide the indicator itself, because onComplete is not
                        // called after onError.
                        mView.hideLoading();
                        mView.showMessage("发生错误，请重试！");
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
