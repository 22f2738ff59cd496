/*
 * Shows a dialog with a date picker and a 24-hour time picker, both prefilled from the arguments,
 * and reports the chosen date and time to the host activity. newInstance packs year, month, day,
 * hour and minute into the arguments, onCreate copies them into fields, and onCreateDialog binds
 * the pickers and loads those fields into them. The OK button reads the pickers' current values in
 * notifyDateTimeSelected, and the Cancel button calls notifyCancelled. Both go to the
 * DateTimeSetListener captured in onAttach, and both do nothing if the activity does not implement
 * it.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import br.com.tordenex.canaldeentregas.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class DateTimePickerDialogFragment extends DialogFragment {

    public static String TAG = DateTimePickerDialogFragment.class.getSimpleName();
    public static String ARG_DAY_OF_MONTH = "argdayofmonth";
    public static String ARG_MONTH = "argmonth";
    public static String ARG_YEAR = "argyear";
    public static String ARG_HOUR = "arghour";
    public static String ARG_MINUTE = "argminute";

    /**
     * Null unless the host activity implements DateTimeSetListener.
     */
    private DateTimeSetListener callback;

    @InjectView(R.id.datePicker) DatePicker datePicker;
    @InjectView(R.id.timePicker) TimePicker timePicker;

    /**
     * Starting values for the pickers. month follows DatePicker's zero-based months, so 0 is
     * January.
     */
    private int dayOfMonth;

    private int month;

    private int year;

    private int minute;

    private int hour;

    public DateTimePickerDialogFragment() {
    }

    /**
     * The values travel through the arguments bundle, so they are available again if the framework
     * recreates the fragment. month is passed unchanged to DatePicker.updateDate, which counts
     * months from 0.
     */
    public static DateTimePickerDialogFragment newInstance(int year, int month, int dayOfMonth,
                                                           int hour, int minute) {

        DateTimePickerDialogFragment fragment = new DateTimePickerDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_YEAR, year);
        bundle.putInt(ARG_MONTH, month);
        bundle.putInt(ARG_DAY_OF_MONTH, dayOfMonth);
        bundle.putInt(ARG_HOUR, hour);
        bundle.putInt(ARG_MINUTE, minute);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof DateTimeSetListener) {
            callback = (DateTimeSetListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // If the arguments bundle is missing, or any key is missing, that value stays at 0.
            year = getArguments().getInt(ARG_YEAR, 0);
            month = getArguments().getInt(ARG_MONTH, 0);
            dayOfMonth = getArguments().getInt(ARG_DAY_OF_MONTH, 0);
            hour = getArguments().getInt(ARG_HOUR, 0);
            minute = getArguments().getInt(ARG_MINUTE, 0);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.datetime_schedule_dialog_title)
                .setPositiveButton(R.string.button_text_ok, positiveListener)
                .setNegativeButton(R.string.button_text_cancel, negativeListener);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View customDialogView = inflater.inflate(R.layout.dialog_datetime_picker, null);

        // Binding must come before the picker setup below, because datePicker and timePicker are
        // found inside customDialogView.
        ButterKnife.inject(this, customDialogView);

        // Set before the hour so the picker shows a value such as 18 directly, rather than as 6
        // PM.
        timePicker.setIs24HourView(true);
        datePicker.updateDate(year, month, dayOfMonth);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);

        builder.setView(customDialogView);

        return builder.create();
    }

    /**
     * Reads the pickers at click time, so the user's edits are reported rather than the starting
     * arguments. For example, a starting hour of 9 that the user changes to 14 is reported as 14.
     */
    final void notifyDateTimeSelected() {
        if (callback != null) {
            // The receiver also gets the dialog. After this button listener returns, AlertDialog
            // dismisses the dialog itself.
            callback.onDateTimeSet(getDialog(), datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                    timePicker.getCurrentMinute());

        }
    }

    /**
     * Called from the Cancel button. The dialog also dismisses itself after that click.
     */
    final void notifyCancelled() {
        if (callback != null) {
            callback.onCancelled(getDialog());
        }
    }

    /**
     * Both listeners are built during construction, before onCreateDialog hands them to the
     * builder.
     */
    private DialogInterface.OnClickListener positiveListener = new PositiveClickListener(this);

    private DialogInterface.OnClickListener negativeListener = new NegativeClickListener(this);

    static class PositiveClickListener implements DialogInterface.OnClickListener {
        final DateTimePickerDialogFragment fragment;

        PositiveClickListener(DateTimePickerDialogFragment dateTimePickerDialogFragment) {
            this.fragment = dateTimePickerDialogFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.fragment.notifyDateTimeSelected();
        }
    }

    static class NegativeClickListener implements DialogInterface.OnClickListener {
        final DateTimePickerDialogFragment fragment;

        NegativeClickListener(DateTimePickerDialogFragment dateTimePickerDialogFragment) {
            this.fragment = dateTimePickerDialogFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.fragment.notifyCancelled();
        }
    }
}
