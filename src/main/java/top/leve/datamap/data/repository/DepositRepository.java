/*
 * Stores deposits: lookups keyed by event code, one of which returns a Date, and a listing of
 * records named as not yet synced.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

import top.leve.datamap.data.model.Deposit;

public interface DepositRepository extends CBDocumentRepository<Deposit> {

    Date getLastConsumeTimeByEventCode(@NonNull String eventCode);

    Deposit findLastOneByEventCode(@NonNull String eventCode);

    List<Deposit> findAllNotSync();
}
