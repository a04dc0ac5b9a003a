/*
 * Binds the memo screen's presenter and model interfaces: the model wraps a
 * ProjectDataEleRepository and the presenter wraps that model. Both methods are unscoped, so each
 * injection point gets new objects.
 */
package top.leve.datamap.di.module;

import dagger.Provides;

import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.ui.memo.MemoActivityMVP;
import top.leve.datamap.ui.memo.MemoActivityModel;
import top.leve.datamap.ui.memo.MemoActivityPresenter;

@dagger.Module
public class MemoActivityModule {

    @Provides
    public MemoActivityMVP.Presenter provideMemoActivityPresenter(MemoActivityMVP.Model model) {
        return new MemoActivityPresenter(model);
    }

    @Provides
    public MemoActivityMVP.Model provideMemoActivityModel(ProjectDataEleRepository repository) {
        return new MemoActivityModel(repository);
    }
}
