/*
 * Reads and writes untyped setting values by string key.
 */
package top.leve.datamap.data.repository;

public interface SettingRepository {

    Object findByKey(String key);

    void saveByKey(String key, Object value);
}
