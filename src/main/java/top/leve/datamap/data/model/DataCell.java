/*
 * Pairs a data descriptor with the data holder carrying its value, forming one form cell. It is
 * not a document, and both parts stay null when the empty constructor is used.
 */
package top.leve.datamap.data.model;

/**
 * 数据单元：表单中的一格，由数据描述和数据持有者组成，不保存。
 */
public class DataCell {

    private DataDescriptor mDataDescriptor;
    private DataHolder mDataHolder;

    public DataCell() {
    }

    public DataCell(DataDescriptor dataDescriptor, DataHolder dataHolder) {
        mDataDescriptor = dataDescriptor;
        mDataHolder = dataHolder;
    }

    public DataDescriptor getDataDescriptor() {
        return mDataDescriptor;
    }

    public void setDataDescriptor(DataDescriptor dataDescriptor) {
        mDataDescriptor = dataDescriptor;
    }

    public DataHolder getDataHolder() {
        return mDataHolder;
    }

    public void setDataHolder(DataHolder dataHolder) {
        mDataHolder = dataHolder;
    }
}
