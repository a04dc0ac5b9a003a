/*
 * Presenter for the message screen that keeps a reference to its model, set in the constructor and
 * again by field injection; it declares no methods of its own.
 */
package top.leve.datamap.ui.message;

import javax.inject.Inject;

import top.leve.datamap.ui.base.BasePresenter;

public class MessageActivityPresenter
        extends BasePresenter<MessageActivity>
        implements MessageActivityMVP.Presenter {

    @Inject
    public MessageActivityMVP.Model model;

    @Inject
    public MessageActivityPresenter(MessageActivityMVP.Model model) {
        this.model = model;
    }
}
