/*
 * Describes a page request: a zero-based page index, a page size and an optional sort Order.
 * getOffset turns the index and size into a row offset. toQueryParameters turns the request into a
 * map of page, size and sort entries.
 */
package top.leve.datamap.data.repository;

import java.util.HashMap;
import java.util.Map;

public class Pageable {

    private int mPage;

    private int mPageSize;

    private Order order;

    public Pageable(int page, int pageSize) {
        mPage = page;
        mPageSize = pageSize;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public static class Order {

        private String mFieldName;

        private boolean mAscending;

        public Order(String fieldName, boolean ascending) {
            mFieldName = fieldName;
            mAscending = ascending;
        }


        public String getFieldName() {
            return mFieldName;
        }

        public void setFieldName(String mFieldName) {
            this.mFieldName = mFieldName;
        }

        public boolean isAscending() {
            return mAscending;
        }

        public void setAscending(boolean mAscending) {
            this.mAscending = mAscending;
        }

        /**
         * Example: field createAt with ascending true becomes "createAt,asc", and with ascending
         * false it becomes "createAt,desc".
         */
        public String toQueryValue() {
            return mFieldName + "," + (mAscending?"asc":"desc");
        }
    }

    public Map<String, Object> toQueryParameters() {
        // 构造分页及排序参数
        Map<String, Object> queryParameters = new HashMap<>();
        queryParameters.put("page", getPage());
        queryParameters.put("size", getPageSize());
        // The sort key is added only when an Order is set, so an unordered request sends just page
        // and size.
        if (getOrder() != null) {
            queryParameters.put("sort", getOrder().toQueryValue());
        }
        return queryParameters;
    }

    /**
     * Page index times size, so page 0 gives offset 0, which Page.isFirst relies on; page 3 of
     * size 10 gives 30.
     */
    public int getOffset() {
        return getPageSize() * getPage();
    }
}
