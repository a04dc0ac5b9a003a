/*
 * Event object that holds one message string, given when it is constructed.
 */
package top.leve.datamap.ui.templatenode.event;

public class DeleteNodeEvent {

    public static final String FINISH = "OK";

    public DeleteNodeEvent(String message) {
        this.message = message;
    }

    private String message;
}
