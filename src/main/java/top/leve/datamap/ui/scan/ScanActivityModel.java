/*
 * Empty model for the scan screen, fulfilling the scan model contract.
 */
package top.leve.datamap.ui.scan;

public class ScanActivityModel implements ScanActivityMVP.Model {
}
