/*
 * Shows the sign-up form, and on the register button runs a RegisterUserTask with the trimmed
 * name, e-mail and password. The task's listener decides the outcome: success sets RESULT_OK and
 * closes the screen, and failure shows the task's error message in a toast. onCreate binds the
 * fields through ButterKnife and must run before any click can reach registerClick. Up closes the
 * screen with RESULT_CANCELED.
 */
package br.com.tordenex.canaldeentregas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.EnvironmentUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

/**
 * New account form, opened by LoginActivity for a result; RESULT_OK means the user is registered
 * and logged in.
 */
public class RegisterActivity extends AppCompatActivity {

    /**
     * Request code for startActivityForResult. It is public and not final, so callers that compare
     * against it must read its current value.
     */
    public static int registerRequestCode = 52;

    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.etEmail)
    EditText etEmail;
    @InjectView(R.id.etPassword)
    EditText etPassword;

    /**
     * The server checks the three values and creates the user; its token is kept by
     * UserSession.register. The password is trimmed as LoginActivity trims it. On failure the
     * screen stays with the entries kept.
     */
    @OnClick(R.id.btnRegister)
    public void registerClick() {
        EnvironmentUtil.hideSoftKeyboard(this);

        // The flag and string resource go to the base task as its feedback settings while the
        // account is created.
        RegisterUserTask task = new RegisterUserTask(this, true, R.string.wait_while_your_account_is_created);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {
            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean isSuccess, Object result) {
                if (isSuccess) {
                    setResult(RESULT_OK);
                    // finish only schedules closing, so the activity is still a usable context for
                    // this toast.
                    finish();
                    CartBadgeUtil.showToastMessage(RegisterActivity.this, getString(R.string.user_was_successfully_registered));
                } else {
                    CartBadgeUtil.showToastMessage(RegisterActivity.this, task.getProcessingErrorMessage());
                }
            }
        });
        // The order must stay name, e-mail, password, because RegisterUserTask hands params[0] to
        // params[2] to register in that order.
        task.execute(new String[]{etName.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                etPassword.getText().toString().trim()});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);

        Toolbar toolbar = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because the toolbar was installed just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up reports RESULT_CANCELED, and LoginActivity acts only on RESULT_OK.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
