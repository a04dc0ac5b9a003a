/*
 * Carries one VectorDataSource whose presentation changed; the reference is fixed at construction
 * in a final field and returned unchanged by the getter.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import top.leve.datamap.data.model.VectorDataSource;

public class VectorDataSourcePresentationChangedEvent {

    private final VectorDataSource mVectorDataSource;

    public VectorDataSourcePresentationChangedEvent(VectorDataSource vectorDataSource) {
        this.mVectorDataSource = vectorDataSource;
    }

    public VectorDataSource getVectorDataSource() {
        return mVectorDataSource;
    }
}
