// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView),
// class com.bigkoo.pickerview.view.TimePickerView: android.widget.DatePicker (and TimePicker when the
// type asks for hours or minutes); "确定" hands the chosen Date to OnTimeSelectListener.onTimeSelect.
package com.bigkoo.pickerview.view;

import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        boolean[] type = pickerOptions.type;
        // Year, month and day come as one DatePicker, and type[5], seconds, is never read, unlike
        // the library's separate wheels.
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(pickerOptions.context);
            if (pickerOptions.startDate != null) {
                datePicker.setMinDate(pickerOptions.startDate.getTimeInMillis());
            }
            if (pickerOptions.endDate != null) {
                datePicker.setMaxDate(pickerOptions.endDate.getTimeInMillis());
            }
            contentContainer.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(pickerOptions.context);
            // dividerColor and isCenterLabel are ignored; the library draws its own wheels using
            // them.
            timePicker.setIs24HourView(true);
            contentContainer.addView(timePicker);
        }
        setDate(pickerOptions.date);
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        Calendar c = date == null ? Calendar.getInstance() : date;
        if (datePicker != null) {
            datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        if (timePicker != null) {
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        if (mPickerOptions.date != null) {
            c.setTimeInMillis(mPickerOptions.date.getTimeInMillis());
        }
        if (datePicker != null) {
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        }
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
