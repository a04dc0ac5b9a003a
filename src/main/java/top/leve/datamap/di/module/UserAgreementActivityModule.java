/*
 * Declares a Dagger module with no provider methods, so it adds no bindings.
 */
package top.leve.datamap.di.module;

@dagger.Module
public class UserAgreementActivityModule {
}
