package com.renvotor.lazybearuser.indexablerv;

/**
 * An entry of an IndexableAdapter: the text whose pinyin decides the entry's index letter and
 * its place in the list.
 */
public interface IndexableEntity {

    String getFieldIndexBy();
}
