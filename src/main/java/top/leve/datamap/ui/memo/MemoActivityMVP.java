/*
 * Declares empty Presenter, View and Model contracts, two of which the memo model and presenter
 * implement.
 */
package top.leve.datamap.ui.memo;

public interface MemoActivityMVP {
    interface Presenter {

    }

    interface View {

    }

    interface Model {
    }
}
