/*
 * Supplies messages keyed by an int code; it does not extend CBDocumentRepository.
 */
package top.leve.datamap.data.repository;

import java.util.List;

import top.leve.datamap.data.model.Message;

public interface MessageRepository {

    List<Message> getMessages();

    Message getMessageById(int code);
}
