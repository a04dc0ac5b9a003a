package top.leve.datamap.data.model;

/**
 * 轨迹：flag 为 "track" 的矢量数据源，属性 startTime、endTime 为起止时间，
 * 没有 endTime 的轨迹尚在记录中。航点以地理数据存于其下。
 */
public class Track extends VectorDataSource {

    public Track(VectorDataSource vectorDataSource) {
        super(vectorDataSource);
        setFlag("track");
    }
}
