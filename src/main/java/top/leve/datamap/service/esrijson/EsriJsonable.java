package top.leve.datamap.service.esrijson;

/**
 * Each result is a complete JSON value that callers paste directly into larger JSON.
 */
public interface EsriJsonable {

    /**
     * serialization: json
     * @return as json style
     */
    String toJson();
}
