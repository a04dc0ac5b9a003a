/*
 * Implements MessageRepository with no storage: getMessageById returns null for every id, and
 * getMessages returns null rather than a list.
 */
package top.leve.datamap.data.repository.impl;

import java.util.List;

import top.leve.datamap.data.model.Message;
import top.leve.datamap.data.repository.MessageRepository;

public class MessageRepositoryImpl implements MessageRepository {

    @Override
    public Message getMessageById(int id) {
        return null;
    }

    @Override
    public List<Message> getMessages() {
        return null;
    }
}
