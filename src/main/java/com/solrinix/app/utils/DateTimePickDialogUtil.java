package com.solrinix.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker dialog opened on the given "yyyy-MM-dd" date (today when empty or unreadable).
 * OK writes the chosen date into the TextView, shows the clear icon if one is given and calls the
 * OnOkClick listener set on it; cancel changes nothing.
 */
public class DateTimePickDialogUtil {

	public interface OnOkClick {
		void onOkClickListener();
	}

	private final Activity activity;
	private final String initDateTime;
	private OnOkClick onOkClick;
	private DatePicker datePicker;

	public DateTimePickDialogUtil(Activity activity, String initDateTime) {
		this.activity = activity;
		this.initDateTime = initDateTime;
	}

	public void setOnOkClick(OnOkClick onOkClick) {
		this.onOkClick = onOkClick;
	}

	public AlertDialog dateTimePicKDialog(final TextView inputDate, final View clearView) {
		Calendar calendar = Calendar.getInstance();
		if (!TextUtils.isEmpty(initDateTime)) {
			try {
				calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(initDateTime));
			} catch (ParseException e) {
				// stays today
			}
		}
		datePicker = new DatePicker(activity);
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), null);
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle(formatted())
				.setView(datePicker)
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inputDate.setText(formatted());
						if (clearView != null) {
							clearView.setVisibility(View.VISIBLE);
						}
						if (onOkClick != null) {
							onOkClick.onOkClickListener();
						}
					}
				})
				.setNegativeButton("取消", null)
				.create();
		dialog.show();
		return dialog;
	}

	/** The picker's date as "yyyy-MM-dd". */
	private String formatted() {
		return String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
				datePicker.getMonth() + 1, datePicker.getDayOfMonth());
	}
}
