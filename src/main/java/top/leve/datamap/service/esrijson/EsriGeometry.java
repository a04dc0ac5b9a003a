package top.leve.datamap.service.esrijson;

/**
 * ESRI 几何对象
 */
public interface EsriGeometry extends EsriJsonable {
}
