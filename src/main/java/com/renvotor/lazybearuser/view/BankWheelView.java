package com.renvotor.lazybearuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts (the user's bank cards); the item in the middle is the one chosen.
 */
public class BankWheelView extends NumberPicker {

    private final List<String> items = new ArrayList<>();

    public BankWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void addData(String item) {
        items.add(item);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setWrapSelectorWheel(false);
    }

    public void setCenterItem(int position) {
        setValue(position);
    }

    public String getCenterItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }
}
