/*
 * Lets the user view and edit name, surname, email, two phones and password. On creation
 * RefreshUserTask runs; its listener fills the fields from UserSession on success or shows a
 * toast. The update button sends all seven field values to SaveUserDataTask, whose listener
 * finishes the screen with RESULT_OK on success or leaves it open with an error toast.
 */
package br.com.tordenex.canaldeentregas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserEntity;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

public class UserDataActivity
        extends AppCompatActivity {
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.etSurName)
    EditText etSurName;
    @InjectView(R.id.etEmail)
    EditText etEmail;
    @InjectView(R.id.etPhone1)
    EditText etPhone1;
    @InjectView(R.id.etPhone2)
    EditText etPhone2;
    @InjectView(R.id.etPassword)
    EditText etPassword;
    @InjectView(R.id.etRepeatPassword)
    EditText etRepeatPassword;

    /**
     * The fields are filled only after this task reports success (see UserRefreshedListener).
     */
    private void loadUserData() {
        RefreshUserTask task = new RefreshUserTask(this, this, true, swipe_container);
        task.setTaskListener(new UserRefreshedListener(this));
        task.execute(new Void[0]);
    }

    /**
     * Reads the user from UserSession rather than from a task result. Phone 1 takes the first
     * number and phone 2 the second, with a single space when a number is absent. For example, one
     * number fills phone 1 and leaves " " in phone 2, and no numbers leave " " in both.
     */
    final void fillFields() {
        UserEntity user = null;
        try {
            user = UserSession.getInstance().getUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
        etName.setText(user.getNome());
        etSurName.setText(user.getSobrenome());
        etEmail.setText(user.getEmail());
        etPhone1.setText(user.getTelefone().isEmpty() ? " " : user.getTelefone().get(0));
        etPhone2.setText(user.getTelefone().size() > 1 ? user.getTelefone().get(1)  : " ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);

        ButterKnife.inject(this);

        Toolbar tb = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadUserData();
    }

    /**
     * Reads the field text at click time and passes it as one array in this fixed order: name,
     * surname, email, phone 1, phone 2, password, repeated password. Reordering the array changes
     * what the task receives in each slot.
     */
    @OnClick(R.id.btnUpdate)
    public void saveDataAsync() {
        // The fourth argument is the wait_while_your_data_is_updated string resource, where
        // loading passes the swipe container instead.
        SaveUserDataTask task = new SaveUserDataTask(this, this, true, R.string.wait_while_your_data_is_updated);
        task.setTaskListener(new UserUpdatedListener(this));

        task.execute(new String[]{etName.getText().toString(), etSurName.getText().toString(),
                etEmail.getText().toString(), etPhone1.getText().toString(), etPhone2.getText().toString(),
                etPassword.getText().toString(), etRepeatPassword.getText().toString()});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up simply finishes this screen and returns to the activity that started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * result is not read; fillFields takes the refreshed user from UserSession.
     */
    static class UserRefreshedListener
      implements AsyncTaskBase.TaskListener
    {
      final UserDataActivity activity;

      UserRefreshedListener(UserDataActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onTaskFinished(AsyncTaskBase task, boolean success, Object result)
      {
        if (success)
        {
          activity.fillFields();
          return;
        }
        CartBadgeUtil.showToastMessage(activity, task.getProcessingErrorMessage());
      }
    }

    static class UserUpdatedListener
      implements AsyncTaskBase.TaskListener
    {
      final UserDataActivity activity;

      UserUpdatedListener(UserDataActivity activity)
      {
        this.activity = activity;
      }

      /**
       * On success the result is set to RESULT_OK, the screen finishes, and a toast confirms. On
       * failure the screen stays open with the entries kept so the user can retry. result is not
       * read.
       */
      public void handleUpdateResult(AsyncTaskBase task, boolean success, Boolean result)
      {
        if (success)
        {
          // setResult comes before finish so that the starting activity receives RESULT_OK. The
          // toast still shows after finish because it only needs the activity as its context.
          activity.setResult(RESULT_OK);
          activity.finish();
          CartBadgeUtil.showToastMessage(activity, R.string.user_data_was_successfully_updated);
          return;
        }
        CartBadgeUtil.showToastMessage(activity, task.getProcessingErrorMessage());
      }

      @Override
      public void onTaskFinished(AsyncTaskBase task, boolean success, Object result)
      {
        handleUpdateResult(task, success, (Boolean) result);
      }
    }
}
