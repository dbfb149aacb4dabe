package com.renvotor.lazybearuser.indexablerv;

/**
 * One row of an indexed list: either the title row of an index letter (no data, original
 * position -1) or an entry with its index letter, its pinyin and its position in the list given
 * to IndexableAdapter.setDatas.
 */
public class EntityWrapper<T> {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;

    private String index;
    private String pinyin;
    private T data;
    private int originalPosition;
    private int itemType;

    EntityWrapper(String index, String pinyin, T data, int originalPosition, int itemType) {
        this.index = index;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
        this.itemType = itemType;
    }

    public String getIndex() {
        return index;
    }

    public String getPinyin() {
        return pinyin;
    }

    public T getData() {
        return data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public int getItemType() {
        return itemType;
    }
}
