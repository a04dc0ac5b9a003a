/*
 * Groups the empty View, Presenter and Model contracts for the message screen.
 */
package top.leve.datamap.ui.message;

public interface MessageActivityMVP {
    interface View {

    }

    interface Presenter {
    }

    interface Model {
    }
}
