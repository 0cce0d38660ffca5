/*
 * A DatePickerDialog whose two constructors pass straight through to the platform ones, and whose
 * onStop does nothing instead of running the superclass behaviour.
 */
package com.braravex.zqmf.views;

import android.app.DatePickerDialog;
import android.content.Context;

public class MyDatePickerDialog extends DatePickerDialog {

	public MyDatePickerDialog(Context context, int theme,
			OnDateSetListener listener, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, theme, listener, year, monthOfYear, dayOfMonth);
	}
	public MyDatePickerDialog(Context context,
			OnDateSetListener callBack, int year,
			int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
	}

	/**
	 * The empty body means DatePickerDialog's own onStop work never runs when this dialog stops.
	 */
	@Override
	protected void onStop() {
		//不调用父类的 onStop
	}

}
