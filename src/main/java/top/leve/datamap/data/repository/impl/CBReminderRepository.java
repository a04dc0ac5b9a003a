/*
 * Stores reminder documents through the generic base repository, filtering by elementType equal to
 * reminder and converting each result dictionary into a Reminder.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;

import top.leve.datamap.data.model.Reminder;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

/**
 * @description: 提醒资源库 CouchBase实现类
 */
public class CBReminderRepository extends CBDocumentRepositoryImpl<Reminder>
        implements ReminderRepository {

    public CBReminderRepository(Database database) {
        super(database, "elementType", "reminder");
    }

    @Override
    Reminder cbDictionaryToBean(DictionaryInterface dictionary) {
        return CBDictionaryToBeanUtil.toReminder(dictionary);
    }
}
