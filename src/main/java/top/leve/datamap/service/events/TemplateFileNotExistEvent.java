package top.leve.datamap.service.events;

/**
 * 用于表明没有任何模板文件
 */
public class TemplateFileNotExistEvent {
}
