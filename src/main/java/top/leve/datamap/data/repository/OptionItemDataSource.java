/*
 * Declares only read methods and is also Jsonable. The listings take skip and limit, and the
 * searches come in FS and ES pairs over the real value and the face value.
 */
package top.leve.datamap.data.repository;

import java.util.List;

import top.leve.datamap.data.model.Jsonable;
import top.leve.datamap.data.model.OptionItem;

public interface OptionItemDataSource extends Jsonable {

    Long getTotalAmount();

    List<OptionItem> findAll();

    List<OptionItem> findAll(int skip, int limit);

    List<OptionItem> findAllByRealValueWithFS(String value, int skip, int limit);

    List<OptionItem> findAllByFaceValueWithFS(String criteria, int skip, int limit);

    List<OptionItem> findAllByFaceValueWithES(String criteria, int skip, int limit);

    List<OptionItem> findAllByRealValueWithES(String criteria, int skip, int limit);
}
