/*
 * Model for the tutorial screen; it declares no members.
 */
package top.leve.datamap.ui.tutorial;

public class TutorialActivityModel implements TutorialActivityMVP.Model {
}
