/*
 * Empty view, presenter and model contracts that group the scan screen's types.
 */
package top.leve.datamap.ui.scan;

public interface ScanActivityMVP {

    interface View {

    }

    interface Presenter {

    }

    interface Model {

    }
}
