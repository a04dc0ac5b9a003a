/*
 * Empty marker type whose only content is its class; it carries no fields.
 */
package top.leve.datamap.service.events;

public class DataTablePreviewResourcesPreparedEvent {
    // 此事件不携带任何信息
}
