/*
 * Holds the message repository for the message screen's model; it is set by the constructor and
 * may be set again by field injection.
 */
package top.leve.datamap.ui.message;

import javax.inject.Inject;

import top.leve.datamap.data.repository.MessageRepository;

public class MessageActivityModel implements MessageActivityMVP.Model {

    @Inject
    public MessageRepository messageRepository;


    @Inject
    public MessageActivityModel(MessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }
}
