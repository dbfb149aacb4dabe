// Working replacement for Android-PickerView 3.x's TimePickerView: Android's own DatePickerDialog then TimePickerDialog (per setType), then onTimeSelect(Date, View).
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder b;
    /** The time shown when the pickers open: the last one chosen, else now. */
    private Calendar selected;

    private TimePickerView(Builder builder) {
        this.b = builder;
    }

    /**
     * Opens the pickers: the date picker when year, month or day is shown, then the time picker
     * when hour or minute is shown. After the last one is confirmed, onTimeSelect gets the chosen
     * moment (fields not shown keep the value of the opening time; seconds are 0 unless shown)
     * and the dialog's confirm button. Cancelling either picker ends without a callback.
     */
    public void show() {
        final Calendar c = Calendar.getInstance();
        if (selected != null) {
            c.setTimeInMillis(selected.getTimeInMillis());
        }
        if (!b.type[5]) {
            c.set(Calendar.SECOND, 0);
        }
        c.set(Calendar.MILLISECOND, 0);
        boolean date = b.type[0] || b.type[1] || b.type[2];
        if (date) {
            showDate(c);
        } else {
            showTime(c);
        }
    }

    private boolean timeShown() {
        return b.type[3] || b.type[4];
    }

    private void showDate(final Calendar c) {
        final DatePickerDialog[] holder = new DatePickerDialog[1];
        DatePickerDialog dialog = new DatePickerDialog(b.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (timeShown()) {
                    showTime(c);
                } else {
                    finish(c, holder[0]);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        holder[0] = dialog;
        // The dialog stays its own button listener, so confirming still calls onDateSet.
        dress(dialog, dialog);
        dialog.show();
        colourButtons(dialog);
    }

    private void showTime(final Calendar c) {
        final TimePickerDialog[] holder = new TimePickerDialog[1];
        TimePickerDialog dialog = new TimePickerDialog(b.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                finish(c, holder[0]);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        holder[0] = dialog;
        dress(dialog, dialog);
        dialog.show();
        colourButtons(dialog);
    }

    private void finish(Calendar c, android.app.AlertDialog dialog) {
        selected = (Calendar) c.clone();
        if (b.listener != null) {
            View v = dialog != null ? dialog.getButton(DialogInterface.BUTTON_POSITIVE) : null;
            b.listener.onTimeSelect(new Date(c.getTimeInMillis()), v);
        }
    }

    /** Title, button texts and outside-touch behaviour from the builder. */
    private void dress(android.app.AlertDialog dialog, DialogInterface.OnClickListener self) {
        if (!TextUtils.isEmpty(b.titleText)) {
            SpannableString title = new SpannableString(b.titleText);
            if (b.titleColor != 0) {
                title.setSpan(new ForegroundColorSpan(b.titleColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (b.titleSize > 0) {
                title.setSpan(new AbsoluteSizeSpan(b.titleSize, true), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(b.submitText)) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, b.submitText, self);
        }
        if (!TextUtils.isEmpty(b.cancelText)) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, b.cancelText, self);
        }
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
    }

    private void colourButtons(Dialog d) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) d;
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null && b.submitColor != 0) {
            ok.setTextColor(b.submitColor);
        }
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null && b.cancelColor != 0) {
            cancel.setTextColor(b.cancelColor);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Collects the options. Wheel text size, cyclic scrolling and unit labels belong to the wheel
     * pickers of the original and have no counterpart on Android's own pickers: they are accepted
     * and ignored.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /** Year, month, day, hour, minute, second shown. */
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText;
        private String submitText;
        private String titleText;
        private int titleSize;
        private boolean outSideCancelable = true;
        private int titleColor;
        private int submitColor;
        private int cancelColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            if (type != null && type.length == 6) {
                this.type = type.clone();
            }
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        /** Title size in dp. */
        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
