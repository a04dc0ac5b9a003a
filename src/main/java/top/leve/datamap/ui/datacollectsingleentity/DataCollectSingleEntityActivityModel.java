/*
 * Implements the Model contract with no state or behaviour of its own.
 */
package top.leve.datamap.ui.datacollectsingleentity;

public class DataCollectSingleEntityActivityModel implements
        DataCollectSingleEntityActivityMVP.Model {
}
