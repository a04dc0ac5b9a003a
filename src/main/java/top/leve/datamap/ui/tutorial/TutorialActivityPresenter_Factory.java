/*
 * Builds a TutorialActivityPresenter. get creates one with the no-argument constructor, then sets
 * its mArticleService field from the provider through the members injector's static method. Each
 * get call makes a new instance and takes a service from the provider.
 */
package top.leve.datamap.ui.tutorial;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.leve.datamap.service.net.ArticleService;

public final class TutorialActivityPresenter_Factory implements Factory<TutorialActivityPresenter> {
  private final Provider<ArticleService> mArticleServiceProvider;

  public TutorialActivityPresenter_Factory(Provider<ArticleService> mArticleServiceProvider) {
    this.mArticleServiceProvider = mArticleServiceProvider;
  }

  @Override
  public TutorialActivityPresenter get() {
    TutorialActivityPresenter instance = newInstance();
    // The field is set after construction, so the constructor cannot use mArticleService.
    TutorialActivityPresenter_MembersInjector.injectMArticleService(instance, mArticleServiceProvider.get());
    return instance;
  }

  public static TutorialActivityPresenter_Factory create(
      Provider<ArticleService> mArticleServiceProvider) {
    return new TutorialActivityPresenter_Factory(mArticleServiceProvider);
  }

  public static TutorialActivityPresenter newInstance() {
    return new TutorialActivityPresenter();
  }
}
