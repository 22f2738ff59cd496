/*
 * Login screen that authenticates either with email and password or through the Facebook
 * LoginButton, sending both through the same LoginTask. A successful login, or a successful return
 * from RegisterActivity, sets RESULT_OK and finishes, which is what callers started with
 * loginRequestCode check. The CallbackManager built in onCreate has to receive onActivityResult so
 * that Facebook results reach the callback registered on the button. A failed login logs out of
 * Facebook.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import br.com.tordenex.canaldeentregas.dialog.ForgetPasswordDialogFragment;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.LoginListener;
import br.com.tordenex.canaldeentregas.sync.LoginTask;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.EnvironmentUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;

public class LoginActivity extends AppCompatActivity {
    /**
     * Callers pass this to startActivityForResult and compare it in their own onActivityResult.
     */
    public static int loginRequestCode = 51;

    @InjectView(R.id.etEmail)
    EditText etEmail;
    @InjectView(R.id.etPassword)
    EditText etPassword;
    @InjectView(R.id.content_loading_progressbar)
    ContentLoadingProgressBar content_loading_progressbar;

    /**
     * Created in onCreate before the button callback is registered; onActivityResult forwards to
     * it.
     */
    com.facebook.CallbackManager callbackManager;
    Handler handler = new Handler();

    /**
     * Ends the screen with RESULT_OK; run through the handler instead of directly.
     */
    final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * LoginTask receives a source tag followed by two values. The tag is "site" with email
     * and password, or "fb" with two values taken from the Facebook token.
     */
    private void loginWithCredentials(String... params) {
        LoginTask loginTask = new LoginTask(this, true, content_loading_progressbar);
        loginTask.setTaskListener(new LoginListener() {
            public void handleLoginResult(AsyncTaskBase task, boolean isSuccess, Boolean result) {
                if (isSuccess) {
                    // Posted with zero delay, so finish runs on a later pass of the main loop,
                    // after the success toast below has been requested.
                    handler.postDelayed(finishRunnable, 0);
                    CartBadgeUtil.showToastMessage(LoginActivity.this, getString(R.string.login_succesfully_made));
                } else {
                    CartBadgeUtil.showToastMessage(LoginActivity.this, task.getProcessingErrorMessage());
                    // Logging out clears the current Facebook token, so onResume no longer finds a
                    // valid one to retry with.
                    com.facebook.login.LoginManager.getInstance().logOut();
                }
            }

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean isSuccess, Object result) {
                // The generic task result is narrowed to Boolean; only isSuccess decides the
                // outcome.
                handleLoginResult(task, isSuccess, (Boolean) result);
            }
        });
        loginTask.execute(params);
    }

    @OnClick(R.id.btnForgetPassword)
    public void forgetPasswordClick() {
        // The dialog opens with whatever trimmed email has already been typed.
        ForgetPasswordDialogFragment fragment = ForgetPasswordDialogFragment.newInstance(etEmail.getText().toString().trim());
        fragment.show(getSupportFragmentManager(), ForgetPasswordDialogFragment.TAG);
    }

    @OnClick(R.id.btnLogin)
    public void loginClick() {
        // The keyboard is hidden before validation so the toasts are not covered.
        EnvironmentUtil.hideSoftKeyboard(this);

        // Email is checked before password, and both are trimmed, so input made only of spaces
        // counts as empty and the password is sent trimmed.
        if (etEmail.getText().toString().trim().isEmpty())
            Toast.makeText(this, R.string.field_email_validation_message, Toast.LENGTH_LONG).show();
        else if (etPassword.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.field_password_validation_message, Toast.LENGTH_LONG).show();
        } else {
            loginWithCredentials("site",
                    etEmail.getText().toString().trim(),
                    etPassword.getText().toString().trim());
        }
    }

    @OnClick(R.id.btnNewUser)
    public void newUserClick() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // A successful registration is handled in onActivityResult as a completed login.
        startActivityForResult(intent, RegisterActivity.registerRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Forwarded on every result so the Facebook login result reaches the LoginButton callback;
        // the register check follows independently.
        callbackManager.onActivityResult(requestCode, resultCode, result);
        if ((requestCode == RegisterActivity.registerRequestCode) && (resultCode == Activity.RESULT_OK)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    // region Activity Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialised before setContentView, which inflates the Facebook LoginButton.
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = com.facebook.CallbackManager.Factory.create();

        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);

        Toolbar toolbar = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(toolbar);

        // The toolbar set just above makes the support action bar available for the Up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LoginButton loginButton = ButterKnife.findById(this, R.id.fbLogin);
        // Asks Facebook for the public profile and email permissions.
        loginButton.setReadPermissions("public_profile", "email");

        loginButton.registerCallback(callbackManager, new com.facebook.FacebookCallback<com.facebook.login.LoginResult>() {
            @Override
            public void onSuccess(com.facebook.login.LoginResult loginResult) {
                // The access token string and the Facebook user id become the two values after the
                // "fb" tag.
                loginWithCredentials("fb", loginResult.getAccessToken().getToken(), loginResult.getAccessToken().getUserId());
            }

            @Override
            public void onCancel() {
                CartBadgeUtil.showToastMessage(LoginActivity.this, getString(R.string.facebook_login_cancelled_by_user));
            }

            @Override
            public void onError(com.facebook.FacebookException e) {
                CartBadgeUtil.showToastMessage(LoginActivity.this, e.getLocalizedMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow leaves with RESULT_CANCELED, so LandingActivity does not refresh or retry.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Whenever the screen resumes with a Facebook token that passes the isExpired() check,
        // login is sent again with "fb".
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if (accessToken != null && !accessToken.isExpired()) {
            loginWithCredentials("fb", accessToken.getToken(), accessToken.getUserId());
        }
    }
    //endregion
}
