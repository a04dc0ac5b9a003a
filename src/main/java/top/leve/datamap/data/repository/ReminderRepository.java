package top.leve.datamap.data.repository;

import top.leve.datamap.data.model.Reminder;

/**
 * The reminder repository.
 *
 * @see Reminder
 */
public interface ReminderRepository extends CBDocumentRepository<Reminder> {
}
