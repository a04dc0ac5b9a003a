/*
 * Declares three empty nested contracts, View, Presenter and Model, grouped under one interface.
 */
package top.leve.datamap.ui.datacollectsingleentity;

public interface DataCollectSingleEntityActivityMVP {
    interface View {}

    interface Presenter {}

    interface Model {}
}
