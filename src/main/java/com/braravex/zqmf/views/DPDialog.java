/*
 * A Dialog that wraps a DatePicker from date_dialog_view together with a title and confirm and
 * cancel buttons. The constructor inflates the layout, wires the buttons, shrinks the picker's
 * number fields, starts the picker with this dialog as its change listener and shows itself, so
 * callers do not call show(). While the picker's calendar view is hidden, the title follows the
 * chosen date. Confirm passes the picker's current date to OnDateSetListener and then dismisses;
 * cancel only dismisses. The chosen year, month and day are saved in and restored from the
 * dialog's instance state.
 */
package com.braravex.zqmf.views;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DPDialog extends Dialog implements
        DatePicker.OnDateChangedListener {

    private final DatePicker mDatePicker;
    /**
     * Reused by updateTitle only to turn a year, month and day into milliseconds for formatting.
     */
    private final Calendar mCalendar;
    private final OnDateSetListener mCallBack;

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";

    /**
     * Hold the date given to the constructor or to updateDate; the constructor uses them to start
     * the picker.
     */
    private int mInitialDay;
    private int mInitialMonth;
    private int mInitialYear;
    /**
     * True while the title shows a date, so the fixed title text is written only once after the
     * calendar view appears.
     */
    private boolean mTitleNeedsUpdate = true;

    private TextView titleTextView;
    private TextView settingButton;
    private TextView cancelButton;
    private Context mContext;

    /**
     * monthOfYear is zero-based, as in Calendar and DatePicker, and context must be a
     * BasicActivity because the constructor casts it.
     */
    public DPDialog(Context context, OnDateSetListener callBack, int year,
                    int monthOfYear, int dayOfMonth) {
        super(context, R.style.notify_confirm_dialog_theme);
        mCallBack = callBack;

        mInitialYear = year;
        mInitialMonth = monthOfYear;
        mInitialDay = dayOfMonth;

        mCalendar = Calendar.getInstance();

        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout params on the layout's top view are ignored.
        View view = inflater.inflate(R.layout.date_dialog_view, null);

        // 初始化页面数据
        mDatePicker = (DatePicker) view.findViewById(R.id.datePicker);
        titleTextView = (TextView) view.findViewById(R.id.title);
        settingButton = (TextView) view.findViewById(R.id.settingButton);
        cancelButton = (TextView) view.findViewById(R.id.cancelButton);

        settingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it sees the dialog still open.
                tryNotifyDateSet();
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        SetNumberPickerTxt(mDatePicker);
        mDatePicker.init(mInitialYear, mInitialMonth, mInitialDay, this);
        updateTitle(mInitialYear, mInitialMonth, mInitialDay);
        // Showing is skipped when the activity is finishing; in that case the caller gets a dialog
        // that is built but not shown.
        if (mContext != null && !((BasicActivity) mContext).isFinishing()) {
            show();
        }
        setContentView(view);
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private void tryNotifyDateSet() {
        if (mCallBack != null) {
            // Clearing focus makes the picker commit a field that is still being edited, so the
            // values read below are current.
            mDatePicker.clearFocus();
            mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(),
                    mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
    }

    /**
     * Called by the DatePicker because init registered this dialog as its listener; it keeps the
     * title in step with the picker.
     */
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        updateTitle(year, month, day);
    }

    /**
     * 更新日期数据
     *
     * @param year
     * @param month
     * @param day
     */
    public void updateDate(int year, int month, int day) {
        mInitialYear = year;
        mInitialMonth = month;
        mInitialDay = day;
        mDatePicker.updateDate(year, month, day);
    }

    /**
     * 更新标题显示
     *
     * @param year
     * @param month
     * @param day
     */
    private void updateTitle(int year, int month, int day) {
        // Month is zero-based, so month 0 is formatted as January, with abbreviated month and
        // weekday names plus the year.
        if (!mDatePicker.getCalendarViewShown()) {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DAY_OF_MONTH, day);

            //优化日期显示格式
            String dateTime = DateUtils.formatDateTime(mContext, mCalendar.getTimeInMillis(), DateUtils.FORMAT_ABBREV_MONTH
                    | DateUtils.FORMAT_ABBREV_WEEKDAY
                    | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);

            titleTextView.setText(dateTime);
            // Set again so that when the calendar view shows, the next call writes the fixed
            // title.
            mTitleNeedsUpdate = true;
        } else {
            // The fixed title is written only on the first call after a date was shown.
            if (mTitleNeedsUpdate) {
                mTitleNeedsUpdate = false;
                titleTextView.setText(R.string.common_text_date_dialog_title);
            }
        }
    }

    public DatePicker getDatePicker() {
        return mDatePicker;
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mDatePicker.getYear());
        state.putInt(MONTH, mDatePicker.getMonth());
        state.putInt(DAY, mDatePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a missing key, so a bundle without these entries sets year 0, month
        // 0, day 0.
        int year = savedInstanceState.getInt(YEAR);
        int month = savedInstanceState.getInt(MONTH);
        int day = savedInstanceState.getInt(DAY);
        mDatePicker.init(year, month, day, this);
        updateTitle(year, month, day);
    }


    /**
     * 找到NumberPicker
     *
     * @param parView
     * @return
     */
    public static List<NumberPicker> findNumberPicker(ViewGroup parView) {
        // The search goes down only into LinearLayout children and returns the first non-empty
        // nested list it finds. For example, a DatePicker that holds one LinearLayout with three
        // NumberPickers yields those three, and pickers in later siblings are skipped.
        List<NumberPicker> nPickers = new ArrayList<NumberPicker>();
        if (parView == null)
            return nPickers;
        for (int i = 0; i < parView.getChildCount(); i++) {
            View v_chil = parView.getChildAt(i);
            if (v_chil instanceof NumberPicker) {
                nPickers.add((NumberPicker) v_chil);
            } else if (v_chil instanceof LinearLayout) {
                List<NumberPicker> nPickersTemp = findNumberPicker((ViewGroup) v_chil);
                if (nPickersTemp.size() > 0)
                    return nPickersTemp;
            }
        }
        return nPickers;
    }

    /**
     * 找到NumberPicker中的editText
     *
     * @param npv
     * @return
     */
    public static EditText findEditText(NumberPicker npv) {
        // Returns the first direct EditText child, or null if there is none.
        if (npv == null)
            return null;
        for (int i = 0; i < npv.getChildCount(); i++) {
            View child = npv.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    /**
     * 设置显示样式
     *
     * @param datePicker
     */
    @SuppressWarnings("ResourceType")
    public static void SetNumberPickerTxt(ViewGroup datePicker) {
        List<EditText> edittextlist = new ArrayList<EditText>();
        // Applies to the year, month and day fields found by findNumberPicker; a picker with no
        // EditText child is skipped.
        List<NumberPicker> picker = findNumberPicker(datePicker);
        if (picker == null)
            return;
        for (int i = 0; i < picker.size(); i++) {
            EditText text = findEditText(picker.get(i));
            if (text == null)
                continue;
            edittextlist.add(text);
        }
        for (int j = 0; j < edittextlist.size(); j++) {
            EditText editText = edittextlist.get(j);
            editText.setFocusable(false);
            // Size 15 is in sp, and making the fields unfocusable stops the
            // soft keyboard from opening.
            editText.setGravity(Gravity.CENTER);
            editText.setTextSize(15);
        }
    }
}
