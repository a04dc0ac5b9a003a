package top.leve.datamap.service.events;

/**
 * 地图资源准备完成后，抛出此事件
 */
public class OlMapResourcesPreparedEvent {
}
