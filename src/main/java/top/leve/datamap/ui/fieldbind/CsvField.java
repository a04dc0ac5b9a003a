/*
 * Holds one CSV column: its header name, its zero-based column index into a row array, a sample
 * value, and whether an attribute row has claimed it.
 */
package top.leve.datamap.ui.fieldbind;

/**
 * 映射表格到Entity Template
 */
public class CsvField {
    private String mName;
    private int mColumnNum;
    private String mSampleValue;
    /**
     * Set true when a row links to this field and false when that row releases it. Matched fields
     * are left out of the link popup and shown selected in the field grid.
     */
    private boolean mMatched = false;

    public CsvField(){}

    public CsvField(String name, int columnNum){
        this.mName = name;
        this.mColumnNum = columnNum;
    }

    public CsvField(String name, int columnNum, String sampleValue) {
        this.mName = name;
        this.mColumnNum = columnNum;
        this.mSampleValue = sampleValue;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getColumnNum() {
        return mColumnNum;
    }

    public void setColumnNum(int columnNum) {
        this.mColumnNum = columnNum;
    }

    public String getSampleValue() {
        return mSampleValue;
    }

    public void setSampleValue(String sampleValue) {
        this.mSampleValue = sampleValue;
    }

    public boolean isMatched() {
        return mMatched;
    }

    public void setMatched(boolean matched) {
        this.mMatched = matched;
    }
}
