/*
 * Holds one slice of a query result: the total amount, the slice content and the Pageable that
 * produced it. hasNextPage and getNextPageable read the Pageable's offset to decide whether rows
 * remain and to build the request for them.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.Nullable;

import java.util.List;

public class Page<T> {

    final int mAmount;

    final List<T> mContent;

    private final Pageable mPageable;

    public Page(int amount, List<T> content, Pageable pageable) {
        mAmount = amount;
        mContent = content;
        mPageable = pageable;
    }

    public int getAmount() {
        return mAmount;
    }

    public List<T> getContent() {
        return mContent;
    }

    public Pageable getPageable() {
        return mPageable;
    }

    public int getPageSize() {
        return mPageable.getPageSize();
    }

    public boolean isFirst() {
        return mPageable.getOffset() == 0;
    }

    public boolean hasNextPage() {
        // Example: amount 45 with page 1 of size 20 gives offset 20; with 20 items loaded, 45 >
        // 40, so a next page exists.
        return mAmount > mPageable.getOffset() + getContent().size();
    }

    @Nullable
    public Pageable getNextPageable() {
        if (hasNextPage()) {
            // The sort order is carried over with page and size, so every page follows it.
            Pageable next = new Pageable(mPageable.getPage() + 1, mPageable.getPageSize());
            next.setOrder(mPageable.getOrder());
            return next;
        } else {
            return null;
        }
    }
}
