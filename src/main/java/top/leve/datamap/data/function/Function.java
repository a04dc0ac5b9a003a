package top.leve.datamap.data.function;

/**
 * 函数，用作其它函数的标记
 */
public interface Function {
}
