package top.leve.datamap.service.events;

/**
 * 用户信息更新时，发送此事件
 */
public class UserInfoUpdatedEvent {
}
