/*
 * Wraps an Android XmlSerializer over a file stream as a chainable builder. start, attr and end
 * return the writer, so one element can be written per statement, and close ends the document and
 * releases the file. Callers must nest start and end calls correctly and call attr only directly
 * after start, as the serializer requires.
 */
package top.leve.datamap.io;

import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.function.UnaryOperator;

import top.leve.datamap.data.utils.DateFormatUtil;

/**
 * 写出应用自有格式（.dma .dme .dmo .dmt .dmk .dmks .dmgf）的XML文件。各格式的写出类用它逐个写元素和属性，
 * 写出的内容由io中对应的SAX handler读回。值为null的属性不写出，handler读到的也是null；日期值按 DateFormatUtil
 * 的格式写出，handler 也按它读回。
 */
public class XmlFileWriter implements Closeable {

    private final OutputStream mOutputStream;
    private final XmlSerializer mSerializer;
    /**
     * 写出前对每个属性值的替换，如导出新模板时换用新的编号；为null时原样写出
     */
    private UnaryOperator<String> mValueMapper;

    public XmlFileWriter(File file) throws IOException {
        mOutputStream = new FileOutputStream(file);
        mSerializer = Xml.newSerializer();
        mSerializer.setOutput(mOutputStream, "UTF-8");
        // The XML declaration is written with UTF-8 encoding and standalone set to true.
        mSerializer.startDocument("UTF-8", true);
    }

    public void setValueMapper(UnaryOperator<String> valueMapper) {
        mValueMapper = valueMapper;
    }

    public XmlFileWriter start(String tag) throws IOException {
        mSerializer.startTag(null, tag);
        return this;
    }

    public XmlFileWriter attr(String name, Object value) throws IOException {
        if (value != null) {
            // Non-date values go through String.valueOf, so the number 3 is written as "3". The
            // mapper sees the already formatted text, dates included.
            String text = value instanceof Date ? DateFormatUtil.formatDate((Date) value) : String.valueOf(value);
            mSerializer.attribute(null, name, mValueMapper == null ? text : mValueMapper.apply(text));
        }
        return this;
    }

    public XmlFileWriter end(String tag) throws IOException {
        mSerializer.endTag(null, tag);
        return this;
    }

    /**
     * 结束文档（未关闭的元素随之关闭）并关闭文件
     */
    @Override
    public void close() throws IOException {
        // The finally block closes the stream even when ending or flushing the document throws.
        try {
            mSerializer.endDocument();
            mSerializer.flush();
        } finally {
            mOutputStream.close();
        }
    }
}
