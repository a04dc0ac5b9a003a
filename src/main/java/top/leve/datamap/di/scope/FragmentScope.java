package top.leve.datamap.di.scope;

import javax.inject.Scope;

/**
 * description:  自定义的 Fragment 作用域注解
 */
@Scope
public @interface FragmentScope {
}
