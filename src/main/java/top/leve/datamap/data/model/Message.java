package top.leve.datamap.data.model;

/**
 * 消息。消息资源库尚无数据来源，本类暂无成员。
 */
public class Message {
}
