/*
 * Shows a non-cancelable dialog where the user types a change amount, and reports that amount as a
 * float to the host activity. newInstance puts the starting amount in the arguments, onCreate
 * reads it back, and onCreateDialog inflates the layout, binds etChangeFor and prefills it.
 * onStart then sets SubmitClickListener on the OK button, and both click paths end in
 * submitChange. submitChange parses the field and passes the value and the dialog to the
 * ValueSelectionListener captured in onAttach. onResume posts a task that opens the soft keyboard
 * on the field.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregaslibrary.util.EnvironmentUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ChangeForDialogFragment extends DialogFragment {

    public static String TAG = ChangeForDialogFragment.class.getSimpleName();
    public static String ARG_CHANGE = "argchange";

    /**
     * Null when the host activity does not implement ValueSelectionListener, and submitChange then
     * reports nothing.
     */
    private ValueSelectionListener callback;

    @InjectView(R.id.etChangeFor) EditText etChangeFor;

    /**
     * Starting amount from the arguments. A value of 0 means no amount and leaves the field empty.
     */
    private float changeAmount;

    public ChangeForDialogFragment() {
    }

    /**
     * The amount goes into the arguments bundle rather than a field, so it is there again when the
     * framework rebuilds the fragment through the empty constructor.
     */
    public static ChangeForDialogFragment newInstance(float change) {
        ChangeForDialogFragment fragment = new ChangeForDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putFloat(ARG_CHANGE, change);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof ValueSelectionListener) {
            callback = (ValueSelectionListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments the amount keeps its default of 0.
            changeAmount = getArguments().getFloat(ARG_CHANGE, 0f);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.change_for_dialog_title)
                .setPositiveButton(R.string.button_text_ok, confirmListener);
        builder.setCancelable(false);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View customDialogView = inflater.inflate(R.layout.dialog_change_for, null);

        // Binding must come after inflation, because etChangeFor is found inside customDialogView
        // and the setText below needs it.
        ButterKnife.inject(this, customDialogView);

        // For example, 12.5 shows as "12.5", while 0 gives an empty field instead of "0.0".
        etChangeFor.setText(changeAmount == 0f ? "" : String.valueOf(changeAmount));

        builder.setView(customDialogView);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs after super.onStart, which shows the dialog. Before that, the buttons do not
        // exist yet and getButton can return null.
        AlertDialog dialog = (AlertDialog) this.getDialog();
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

        // This replaces the button's own click handler, so AlertDialog no longer dismisses itself
        // on OK. The dialog stays open until whoever receives onValueSelected closes it.
        positiveButton.setOnClickListener(new SubmitClickListener(this));

        // Back presses and outside touches no longer close the dialog, so only code that dismisses
        // it can close it.
        this.getDialog().setCancelable(false);
    }

    final void submitChange() {
        // Empty input becomes "0" so parseFloat gets a number, and the field shows it too. For
        // example, " 12.5 " is reported as 12.5. Text that is not a number, such as ".", is
        // reported as 0 too, which the activity rejects.
        if (etChangeFor.getText().toString().trim().isEmpty()) {
            etChangeFor.setText("0");
        }

        if (callback != null) {
            float changeFor = 0f;
            try {
                changeFor = Float.parseFloat(etChangeFor.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Stays 0, so the activity rejects it.
            }
            // The dialog is passed along so the receiver can dismiss it.
            callback.onValueSelected(getDialog(), changeFor);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posting runs the keyboard request on a later pass of the main looper, after the current
        // resume work has finished.
        new Handler().post(new ShowKeyboard(this));
    }

    /**
     * Built during construction, so it already exists when onCreateDialog hands it to the builder.
     */
    private DialogInterface.OnClickListener confirmListener = new ConfirmClickListener(this);

    static class ConfirmClickListener implements DialogInterface.OnClickListener {
        final ChangeForDialogFragment fragment;

        ConfirmClickListener(ChangeForDialogFragment changeForDialogFragment) {
            this.fragment = changeForDialogFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.fragment.submitChange();
        }
    }

    static class ShowKeyboard implements Runnable {
        final ChangeForDialogFragment fragment;

        ShowKeyboard(ChangeForDialogFragment changeForDialogFragment) {
            this.fragment = changeForDialogFragment;
        }

        @Override
        public void run() {
            // Reads etChangeFor when it runs, so it depends on onCreateDialog having bound the
            // field first.
            EnvironmentUtil.showSoftKeyboard(this.fragment.etChangeFor);
        }
    }

    /**
     * Set on the OK button in onStart. Unlike a DialogInterface listener, it leaves closing the
     * dialog to the receiver of submitChange.
     */
    static class SubmitClickListener implements View.OnClickListener {
        final ChangeForDialogFragment fragment;

        SubmitClickListener(ChangeForDialogFragment changeForDialogFragment) {
            this.fragment = changeForDialogFragment;
        }

        @Override
        public void onClick(View view) {
            this.fragment.submitChange();
        }
    }
}
