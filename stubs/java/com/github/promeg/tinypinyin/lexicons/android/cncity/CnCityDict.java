// Stand-in for TinyPinyin's Android city lexicon (lexicons.android.cncity.CnCityDict): the same city-name pinyin as the real TinyPinyin jar's lexicons.java.cncity.CnCityDict, reached through a Context.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.Map;

public final class CnCityDict extends PinyinMapDict {
    private static volatile CnCityDict singleton;

    private CnCityDict() {
    }

    /** The context is not needed: the word list is read from the TinyPinyin jar's class path. */
    public static CnCityDict getInstance(Context context) {
        if (singleton == null) {
            synchronized (CnCityDict.class) {
                if (singleton == null) {
                    singleton = new CnCityDict();
                }
            }
        }
        return singleton;
    }

    @Override
    public Map<String, String[]> mapping() {
        return com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance().mapping();
    }
}
