/*
 * Empty class with no members, used here only as the argument of NodeListener callbacks.
 */
package top.leve.datamap.ui.custom;

public class NodeView {

}
