/*
 * Sets the mArticleService field of an existing TutorialActivityPresenter. injectMembers takes a
 * value from the provider on each call and passes it to the static injectMArticleService. The
 * factory also calls that method directly after it creates a presenter.
 */
package top.leve.datamap.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import top.leve.datamap.service.net.ArticleService;

public final class TutorialActivityPresenter_MembersInjector implements MembersInjector<TutorialActivityPresenter> {
  private final Provider<ArticleService> mArticleServiceProvider;

  public TutorialActivityPresenter_MembersInjector(
      Provider<ArticleService> mArticleServiceProvider) {
    this.mArticleServiceProvider = mArticleServiceProvider;
  }

  public static MembersInjector<TutorialActivityPresenter> create(
      Provider<ArticleService> mArticleServiceProvider) {
    return new TutorialActivityPresenter_MembersInjector(mArticleServiceProvider);
  }

  @Override
  public void injectMembers(TutorialActivityPresenter instance) {
    injectMArticleService(instance, mArticleServiceProvider.get());
  }

  public static void injectMArticleService(TutorialActivityPresenter instance,
      ArticleService mArticleService) {
    // Writes the package-private field directly, which works only because this class is in the
    // presenter's package.
    instance.mArticleService = mArticleService;
  }
}
