package xix.exact.pigeon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One entry of a sectioned list: its data and its item type (a header or a row type of the adapter). */
public class PinnedHeaderEntity<T> implements MultiItemEntity {

    private final T data;
    private final int itemType;

    public PinnedHeaderEntity(T data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
