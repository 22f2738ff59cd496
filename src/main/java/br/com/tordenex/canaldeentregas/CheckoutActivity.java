/*
 * Runs the checkout screen, where the customer picks a payment option, a delivery or pickup method
 * with an address, a coupon and an optional delivery schedule, and then submits the order.
 * onCreate wires the widgets and calls refreshAll, which starts background tasks that share the
 * swipe_container progress indicator; each task's listener updates the views from the cart and
 * establishment held by CartManager when it succeeds. Selecting an address starts a delivery-fee
 * task, and the dialogs report back through the three listener interfaces. The checkout button
 * validates, asks for contact confirmation, and only then builds the request from the current
 * widget and schedule state.
 */
package br.com.tordenex.canaldeentregas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregas.dialog.ChangeForDialogFragment;
import br.com.tordenex.canaldeentregas.dialog.ContactConfirmationListener;
import br.com.tordenex.canaldeentregas.dialog.DateTimePickerDialogFragment;
import br.com.tordenex.canaldeentregas.dialog.DateTimeSetListener;
import br.com.tordenex.canaldeentregas.dialog.UserContactInformationConfirmationDialogFragment;
import br.com.tordenex.canaldeentregas.dialog.ValueSelectionListener;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.FetchAddressesListener;
import br.com.tordenex.canaldeentregas.sync.FetchAddressesTask;
import br.com.tordenex.canaldeentregaslibrary.bll.FoodshopBLL;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.FormaPagamentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.FazerCheckoutIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.FazerCheckoutOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;
import br.com.tordenex.canaldeentregaslibrary.util.EnvironmentUtil;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;
import java.util.List;

/**
 * Receives results from the change-for dialog (onValueSelected), the date/time picker
 * (onDateTimeSet, onCancelled) and the contact confirmation dialog
 * (onContactInformationConfirmed), so those dialogs drive part of this activity's state.
 */
public class CheckoutActivity extends AppCompatActivity implements ValueSelectionListener, DateTimeSetListener, ContactConfirmationListener {

    /**
     * These views are bound by ButterKnife.inject in onCreate and are null until that call.
     */
    @InjectView(R.id.rbPagSeguro) RadioButton rbPagSeguro;
    @InjectView(R.id.llPagSeguro) LinearLayout llPagSeguro;
    @InjectView(R.id.ivPagSeguro) ImageView ivPagSeguro;
    @InjectView(R.id.rbOtherPayments) RadioButton rbOtherPayments;
    @InjectView(R.id.spnPaymentTypes) Spinner spnPaymentTypes;
    @InjectView(R.id.tvCartTotal) TextView tvCartTotal;
    @InjectView(R.id.tvDiscount) TextView tvDiscount;
    @InjectView(R.id.delivery_rate) TextView delivery_rate;
    @InjectView(R.id.tvSubTotal) TextView tvSubTotal;
    @InjectView(R.id.tvDeliveryRate) TextView tvDeliveryRate;
    @InjectView(R.id.tvDeliveryTime) TextView tvDeliveryTime;
    @InjectView(R.id.etDiscountCoupon) EditText etDiscountCoupon;
    @InjectView(R.id.tvDeliveryType) TextView tvDeliveryType;
    @InjectView(R.id.delivery_time) TextView delivery_time;
    @InjectView(R.id.delivery_schedule) TextView delivery_schedule;
    @InjectView(R.id.tvDeliverySchedule) TextView tvDeliverySchedule;
    @InjectView(R.id.swipe_container) SwipeRefreshLayout swipe_container;
    @InjectView(R.id.spnAddress) Spinner spnAddress;
    @InjectView(R.id.llDeliveryAddress) LinearLayout llDeliveryAddress;
    @InjectView(R.id.famCheckout) FloatingActionsMenu famCheckout;
    @InjectView(R.id.shadowView) View shadowView;
    /**
     * Amount the customer will pay with, so change can be given; onValueSelected sets it only when
     * it exceeds the cart total and resets it to 0 otherwise, and buildCheckoutInput sends it only
     * for payment method 63.
     */
    float changeAmount;

    /**
     * Raw values from the date/time picker, with the month zero-based as in Calendar; they are
     * meaningful only while scheduleEnabled is true.
     */
    private int scheduleDay;
    private int scheduleMonth;
    private int scheduleYear;
    private int scheduleHour;
    private int scheduleMinute;
    private boolean scheduleEnabled;
    /**
     * Read from the launching intent; repeatedAddressId is preferred over the primary address when
     * the address spinner is restored.
     */
    private int repeatedAddressId;
    private int repeatedPaymentMethodId;
    private float repeatedPaymentMoneyQuantity;

    /**
     * Every address selection, including those made by selectAddress, asks the server for a new
     * delivery fee through calculateDeliveryFee.
     */
    private AdapterView.OnItemSelectedListener addressSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            calculateDeliveryFee();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Picking any spinner entry checks rbOtherPayments, which through the paired radio listeners
     * unchecks PagSeguro.
     */
    private AdapterView.OnItemSelectedListener paymentTypeSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            rbOtherPayments.setChecked(true);
            final FormaPagamentoEntity paymentMethod = (FormaPagamentoEntity) parent.getSelectedItem();

            // Payment method 63 asks for the amount to give change for
            if (paymentMethod.getId() == 63) {
                // The dialog opens with the last accepted change amount, and its result comes back
                // in onValueSelected.
                final ChangeForDialogFragment dialog = ChangeForDialogFragment.newInstance(changeAmount);
                dialog.show(getSupportFragmentManager(), ChangeForDialogFragment.TAG);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.inject(this);
        final Toolbar toolbar = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without extras the three fields keep Java's default of 0 rather than the -1 and 0
        // fallbacks below.
        if (getIntent().getExtras() != null) {
            repeatedAddressId = getIntent().getExtras().getInt("argrepeatedaddressid", -1);
            repeatedPaymentMethodId = getIntent().getExtras().getInt("argrepeatedpaymentmethodid", -1);
            repeatedPaymentMoneyQuantity = getIntent().getExtras().getFloat("argrepeatedpaymentmoneyquantity", 0);
        }

        // The two listeners keep the radio buttons mutually exclusive; setting the other button to
        // the opposite state does not loop forever, because CompoundButton only notifies when the
        // checked state actually changes.
        rbOtherPayments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rbPagSeguro.setChecked(!isChecked);
            }
        });

        rbPagSeguro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rbOtherPayments.setChecked(!isChecked);
            }
        });

        // The shadow overlay is shown only while the action menu is expanded.
        famCheckout.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                shadowView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                shadowView.setVisibility(View.GONE);
            }
        });

        // Touching the overlay collapses the menu and returns true to consume the touch, so it
        // never reaches the views underneath.
        shadowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                famCheckout.collapse();
                return true;
            }
        });

        spnAddress.setOnItemSelectedListener(addressSelectionListener);
        spnPaymentTypes.setOnItemSelectedListener(paymentTypeSelectionListener);

        // Scheduling starts off; only onDateTimeSet turns it on and onCancelled turns it off.
        scheduleEnabled = false;

        refreshAll();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's up arrow simply closes this screen.
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the order request from the widget state at the moment of the call, so it must run
     * after validateCheckout has passed. If neither radio button is checked, the payment id keeps
     * the FazerCheckoutIn default.
     */
    private FazerCheckoutIn buildCheckoutInput(String email, String contactPhone, String mobilePhone) {
        final FazerCheckoutIn recordToProcess = new FazerCheckoutIn();

        if (rbOtherPayments.isChecked()) {
            final FormaPagamentoEntity payment = (FormaPagamentoEntity) spnPaymentTypes.getSelectedItem();
            recordToProcess.setId_forma_pagamento(payment.getId());
        } else if (rbPagSeguro.isChecked()) {
            // PagSeguro payment method
            recordToProcess.setId_forma_pagamento(1);
        }

        // The change amount is sent only for method 63, so a value kept from an earlier selection
        // is not sent after the customer switches to another method.
        if (recordToProcess.getId_forma_pagamento() == 63) {
            recordToProcess.setTroco_para(changeAmount);
        }

        recordToProcess.setUsuario_email(email);
        recordToProcess.setUsuario_telefone(contactPhone);
        recordToProcess.setUsuario_telefone2(mobilePhone);

        // Delivery method 1 is home delivery, 2 is balcony pickup
        if (CartManager.getInstance().getDeliveryMethodId() == 1) {
            recordToProcess.setId_metodo_entrega(1);
            // Assumes a selected address; validateCheckout rejects home delivery with no selection
            // before this path is reached.
            recordToProcess.setId_endereco(((EnderecoEntity) spnAddress.getSelectedItem()).getId());
        } else {
            recordToProcess.setId_metodo_entrega(2);
        }

        // Defaults to not scheduled and is switched to 1 only when a date and time were picked.
        recordToProcess.setProgramar_entrega(0);

        if (scheduleEnabled) {
            recordToProcess.setProgramar_entrega(1);
            // The month is stored zero-based, hence the +1; %02d pads with zeros, so hour 9 and
            // minute 5 print as 09:05, while %4d pads the year with spaces rather than zeros.
            recordToProcess.setData_entrega(String.format("%02d/%02d/%4d %02d:%02d",
                    scheduleDay,
                    scheduleMonth + 1,
                    scheduleYear,
                    scheduleHour,
                    scheduleMinute));
        }

        return recordToProcess;
    }

    /**
     * Selects the address only if the current adapter holds it; when indexOfAddress returns -1 the
     * spinner is left unchanged. The fee shown here is the cart's current one, and the new fee
     * arrives later through the selection listener.
     */
    private void selectAddress(EnderecoEntity selAddress) {
        final AddressAdapter adapter = (AddressAdapter) spnAddress.getAdapter();
        final int addressIndex = adapter.indexOfAddress(selAddress);

        if (addressIndex > -1) {
            spnAddress.setSelection(addressIndex);
            updateDeliveryFields();
        }
    }

    /**
     * Prefers the address whose id came in the intent, falling back to the primary address from
     * the fetched list. The id lookup goes through UserSession rather than the passed list, and
     * selectAddress ignores it if the adapter does not contain it.
     */
    private void restoreAddressSelection(List<EnderecoEntity> addresses) {
        final EnderecoEntity primaryAddress = UserSession.getInstance().findPrimaryAddress(addresses);
        final EnderecoEntity selAddress = UserSession.getInstance().findAddressById(repeatedAddressId);

        if (selAddress != null) {
            selectAddress(selAddress);
        } else if (primaryAddress != null) {
            selectAddress(primaryAddress);
        }
    }

    /**
     * A new adapter replaces the old one on each fetch, which drops any earlier selection; that is
     * why restoreAddressSelection runs right after.
     */
    private void fillAddressSpinner(List<EnderecoEntity> addresses) {
        final AddressAdapter adapter = new AddressAdapter(this, this,
                android.R.layout.simple_spinner_dropdown_item,
                addresses);
        spnAddress.setAdapter(adapter);
    }

    /**
     * Loads the user's addresses in the background. On success it warns first when home delivery
     * has no address, then still fills the spinner, even with an empty list, and restores the
     * selection; on failure it only shows the task's error message.
     */
    private void fetchAddresses(final boolean selectPrimaryAddress) {
        final FetchAddressesTask task = new FetchAddressesTask(this, true, swipe_container);
        task.setTaskListener(new FetchAddressesListener() {
            public void onAddressesLoaded(AsyncTaskBase task, boolean ok, List<EnderecoEntity> addresses) {
                if (ok) {
                    if (CartManager.getInstance().getDeliveryMethodId() == 1 &&
                            (addresses == null || addresses.size() == 0)) {
                        showAddressRequiredAlert();
                    }

                    fillAddressSpinner(addresses);
                    restoreAddressSelection(addresses);
                } else {
                    CartBadgeUtil.showToastMessage(CheckoutActivity.this, task.getProcessingErrorMessage());
                }
            }

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean ok, Object result) {
                onAddressesLoaded(task, ok, (List<EnderecoEntity>) result);
            }
        });
        // The flag is handed to the task as its single parameter.
        task.execute(new Boolean[]{selectPrimaryAddress});
    }

    /**
     * The dialog offers only a continue button, which opens the payment URL; the URL is opened
     * with request code 1001, so returning from the browser leads to openMainActivity.
     */
    private void showPagSeguroDialog(final String url) {
        final AlertDialog alertDialog =
                new AlertDialog.Builder(this)
                        .setTitle(R.string.pagseguro_payment_description)
                        .setMessage(R.string.pagseguro_payment_alert_message)
                        .setPositiveButton(R.string.button_text_continue, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openUrl(url);
                            }
                        })
                        .create();
        alertDialog.show();
    }

    /**
     * validateCheckout treats position 0 of this adapter as no choice, so the list built by
     * addFakeEmptyPaymentMethod is what the spinner shows.
     */
    private void fillPaymentTypes(List<FormaPagamentoEntity> paymentMethods) {
        final FoodshopBLL bll = new FoodshopBLL();

        final PaymentMethodAdapter paymentAdapter =
                new PaymentMethodAdapter(this,
                        this,
                        android.R.layout.activity_list_item,
                        bll.addFakeEmptyPaymentMethod(paymentMethods));
        spnPaymentTypes.setAdapter(paymentAdapter);
    }

    /**
     * For home delivery it starts an address fetch and shows the address block; for pickup it
     * hides the block. It leaves the fee and time fields alone, which is why callers follow it
     * with updateDeliveryFields.
     */
    private void updateDeliveryType(boolean selectPrimaryAddress) {
        if (CartManager.getInstance().getDeliveryMethodId() == 1) {
            tvDeliveryType.setText(R.string.delivery_type_delivery);
            delivery_time.setText(R.string.cook_and_delivery_time_field_label_text);
            fetchAddresses(selectPrimaryAddress);
            llDeliveryAddress.setVisibility(View.VISIBLE);
        } else {
            tvDeliveryType.setText(R.string.delivery_type_balcony);
            delivery_time.setText(R.string.cook_time_field_label_text);
            llDeliveryAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 102 is matched in onActivityResult, where a successful result refetches the
     * addresses.
     */
    final void openAddAddressScreen() {
        final Intent intent = new Intent(this, EditAddressActivity.class);
        startActivityForResult(intent, 102);
    }

    /**
     * Continuing from this alert opens the add-address screen; the dialog has no other button.
     */
    final void showAddressRequiredAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.you_must_have_an_address_to_continue);
        builder.setPositiveButton(R.string.button_text_continue, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAddAddressScreen();
            }
        });
        builder.create().show();
    }

    /**
     * Starts the user sync, address, payment-option and checkout-data tasks, each of which updates
     * its own views when it completes; only the schedule view is refreshed right away.
     */
    private void refreshAll() {
        swipe_container.show();
        syncCartUser();
        updateDeliveryType(false);
        loadPaymentOptions();
        loadCheckoutData();
        updateScheduleView();
    }

    /**
     * Only a failure is visible here, as a toast with the task's error message; success changes no
     * view.
     */
    private void syncCartUser() {
        final SyncCartUserTask task = new SyncCartUserTask(this, this, true, swipe_container);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {
            public void onCartUserSynced(AsyncTaskBase task, boolean ok, Boolean result) {
                if (!ok) {
                    CartBadgeUtil.showToastMessage(CheckoutActivity.this, task.getProcessingErrorMessage());
                }
            }

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean ok, Object result) {
                onCartUserSynced(task, ok, (Boolean) result);
            }
        });
        task.execute(new Void[0]);
    }

    /**
     * Applies three rules in order, each overriding the one before: first show all delivery fields
     * with the cart's time and fee, then hide them all when there is no address, then for pickup
     * show the time and hide the fee. For example, pickup with no addresses ends with the time
     * visible and the fee hidden. Any exception, such as one from getCart, is printed and leaves
     * the fields partly updated.
     */
    final void updateDeliveryFields() {
        try {
            tvDeliveryTime.setVisibility(View.VISIBLE);
            delivery_time.setVisibility(View.VISIBLE);
            tvDeliveryRate.setVisibility(View.VISIBLE);
            delivery_rate.setVisibility(View.VISIBLE);
            tvDeliveryTime.setText(CartManager.getInstance().getCart().getTe_previsto_entrega());
            tvDeliveryRate.setText(CartBadgeUtil.formatCurrencyValue(CartManager.getInstance().getCart().getVr_valor_entrega()));

            if (spnAddress.getAdapter() == null || spnAddress.getAdapter().getCount() == 0) {
                tvDeliveryTime.setVisibility(View.GONE);
                delivery_time.setVisibility(View.GONE);
                tvDeliveryRate.setVisibility(View.GONE);
                delivery_rate.setVisibility(View.GONE);
            }

            if (CartManager.getInstance().getDeliveryMethodId() == 2) {
                tvDeliveryTime.setVisibility(View.VISIBLE);
                delivery_time.setVisibility(View.VISIBLE);
                tvDeliveryRate.setVisibility(View.GONE);
                delivery_rate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success it refreshes both the delivery fields and the totals from the cart; a failure is
     * silent.
     */
    private void loadCheckoutData() {
        final LoadCheckoutDataTask task = new LoadCheckoutDataTask(this, this, true, swipe_container);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {
            public void onCheckoutDataLoaded(AsyncTaskBase task, boolean ok, Boolean result) {
                if (ok) {
                    updateDeliveryFields();
                    updateTotals();
                }
            }

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean ok, Object result) {
                onCheckoutDataLoaded(task, ok, (Boolean) result);
            }
        });
        task.execute(new Void[0]);
    }

    /**
     * On success the payment views are rebuilt from the establishment held by CartManager; a
     * failure is silent.
     */
    private void loadPaymentOptions() {
        final LoadEstablishmentPaymentsTask task = new LoadEstablishmentPaymentsTask(this, this, true, swipe_container);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {

            public void onPaymentOptionsLoaded(AsyncTaskBase task, boolean ok, Boolean result) {
                if (ok) {
                    updatePaymentOptions();
                }
            }

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean ok, Object result) {
                onPaymentOptionsLoaded(task, ok, (Boolean) result);
            }
        });
        task.execute(new Void[0]);
    }

    /**
     * The PagSeguro row and logo are shown only when the establishment has isFl_pag_seguro set.
     * The payment spinner is rebuilt every time, which resets its selection.
     */
    final void updatePaymentOptions() {
        if (CartManager.getInstance().getEstablishment().isFl_pag_seguro()) {
            llPagSeguro.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(ConfigUtil.CE_PAGSEGURO_LOGO_URL, ivPagSeguro);
        } else {
            llPagSeguro.setVisibility(View.GONE);
        }

        final List<FormaPagamentoEntity> paymentMethods = CartManager.getInstance().getEstablishment().getPagamento_entrega();
        fillPaymentTypes(paymentMethods);
    }

    /**
     * Uses the same format as buildCheckoutInput, so the time shown matches the time sent. Turning
     * scheduling off also clears the text.
     */
    private void updateScheduleView() {
        if (scheduleEnabled) {
            delivery_schedule.setVisibility(View.VISIBLE);
            tvDeliverySchedule.setText(String.format("%02d/%02d/%4d %02d:%02d",
                    scheduleDay,
                    scheduleMonth + 1,
                    scheduleYear,
                    scheduleHour,
                    scheduleMinute));
            tvDeliverySchedule.setVisibility(View.VISIBLE);
        } else {
            delivery_schedule.setVisibility(View.GONE);
            tvDeliverySchedule.setText("");
            tvDeliverySchedule.setVisibility(View.GONE);
        }
    }

    /**
     * Every value comes from CartManager; if any getter throws, the remaining labels keep their
     * old text.
     */
    final void updateTotals() {
        try {
            tvSubTotal.setText(CartBadgeUtil.formatCurrencyValue(CartManager.getInstance().getCart().getSubtotal()));
            tvDeliveryRate.setText(CartBadgeUtil.formatCurrencyValue(CartManager.getInstance().getCart().getVr_valor_entrega()));
            tvDiscount.setText(CartBadgeUtil.formatCurrencyValue(CartManager.getInstance().getCouponDiscount()));
            tvCartTotal.setText(CartBadgeUtil.formatCurrencyValue(CartManager.getInstance().getCart().getTotal_carrinho()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the address currently selected in the spinner; on success the fee and totals are
     * redrawn, and on failure a toast shows the task's error message.
     */
    final void calculateDeliveryFee() {
        final SetCheckoutAddressTask task = new SetCheckoutAddressTask(this, this, true, swipe_container);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {
            public void onDeliveryFeeLoaded(AsyncTaskBase task, boolean ok, Boolean result) {

                if (ok) {
                    updateDeliveryFields();
                    updateTotals();
                } else {
                    CartBadgeUtil.showToastMessage(CheckoutActivity.this, task.getProcessingErrorMessage());
                }
            }

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean ok, Object result) {
                onDeliveryFeeLoaded(task, ok, (Boolean) result);
            }
        });
        task.execute(new EnderecoEntity[]{(EnderecoEntity) spnAddress.getSelectedItem()});
    }

    /**
     * The coupon text is trimmed; an empty or whitespace-only code shows a validation toast
     * without starting a task.
     */
    private void applyCoupon() {
        if (!etDiscountCoupon.getText().toString().trim().isEmpty()) {
            final ApplyCouponTask task = new ApplyCouponTask(this, this, true, swipe_container);
            task.setTaskListener(new AsyncTaskBase.TaskListener() {
                public void onCouponApplied(AsyncTaskBase task, boolean ok, Boolean result) {
                    if (ok) {
                        updateTotals();
                        CartBadgeUtil.showToastMessage(CheckoutActivity.this, R.string.coupon_code_was_successfully_applied);
                    } else {
                        CartBadgeUtil.showToastMessage(CheckoutActivity.this, task.getProcessingErrorMessage());
                    }
                }

                @Override
                public void onTaskFinished(AsyncTaskBase task, boolean ok, Object result) {
                    onCouponApplied(task, ok, (Boolean) result);
                }
            });
            task.execute(new String[]{etDiscountCoupon.getText().toString().trim()});
        } else {
            CartBadgeUtil.showToastMessage(CheckoutActivity.this, getString(R.string.empty_coupon_code_validation_message));
        }
    }

    /**
     * Cancelling the picker turns scheduling off entirely, even if a time had been set before.
     */
    @Override
    public void onCancelled(DialogInterface dialog) {
        scheduleEnabled = false;
        updateScheduleView();
    }

    /**
     * Accepts the value only when it is strictly greater than the cart total: with a total of
     * 40.00, 40 is rejected and 50 is accepted. If the total can't be read it stays 0, so any
     * positive value passes. On rejection the dialog is not dismissed, so the customer can type
     * again.
     */
    @Override
    public void onValueSelected(DialogInterface dialog, float changeFor) {
        float orderTotal = 0;

        try {
            orderTotal = CartManager.getInstance().getCart().getTotal_carrinho();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (changeFor > orderTotal) {
            changeAmount = changeFor;
            final FormaPagamentoEntity paymentMethod = (FormaPagamentoEntity) spnPaymentTypes.getSelectedItem();
            final String optionName = paymentMethod.getNome() + " - Troco para: " +
                    CartBadgeUtil.formatCurrencyValue(changeFor);
            ((TextView) spnPaymentTypes.getSelectedView().findViewById(android.R.id.text1)).setText(optionName);
            EnvironmentUtil.hideSoftKeyboard(dialog);
            dialog.dismiss();
        } else {
            changeAmount = 0;
            CartBadgeUtil.showToastMessage(this, R.string.change_for_must_be_greater_than_order_total_value);
        }
    }

    /**
     * Stores the picked values and turns scheduling on.
     */
    @Override
    public void onDateTimeSet(DialogInterface dialog, int year, int month, int day, int hour, int minute) {
        scheduleEnabled = true;
        scheduleYear = year;
        scheduleMonth = month;
        scheduleDay = day;
        scheduleHour = hour;
        scheduleMinute = minute;
        updateScheduleView();
    }

    final void openMainActivity() {
        final Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity, and the extra asks it
        // to open the current-order screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("opencurrentorderactivity", true);
        startActivity(intent);
    }

    /**
     * When validation passes, it asks the customer to confirm contact details and the order
     * continues in onContactInformationConfirmed. The menu collapses whether or not validation
     * passes.
     */
    @OnClick(R.id.fabCheckout)
    public void fabCheckout() {
        if (validateCheckout()) {
            UserEntity user = new UserEntity();
            try {
                // If the session user can't be read, the empty UserEntity created above is used
                // instead.
                user = UserSession.getInstance().getUser();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The first phone goes in as the contact phone; the second is passed only when the
            // user has exactly two.
            final UserContactInformationConfirmationDialogFragment dialog =
                    UserContactInformationConfirmationDialogFragment.newInstance(
                            user.getEmail(),
                            (user.getTelefone().size() > 0) ? user.getTelefone().get(0) : null,
                            (user.getTelefone().size() == 2) ? user.getTelefone().get(1) : null);
            dialog.show(getSupportFragmentManager(), UserContactInformationConfirmationDialogFragment.TAG);
        }
        famCheckout.collapse();
    }

    /**
     * Sends the order built from the screen's state at confirmation time. On success the cart is
     * cleared, and the radio state read then decides between the PagSeguro payment dialog and
     * returning to the main screen.
     */
    @Override
    public void onContactInformationConfirmed(DialogInterface dialog, String email, String contactPhone, String mobilePhone) {
        final CheckoutTask task = new CheckoutTask(this, this, true, R.string.wait_while_your_order_is_being_sent_to_foodshop);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {

            public void onCheckoutFinished(AsyncTaskBase task, boolean ok, FazerCheckoutOut result) {
                if (ok) {
                    CartManager.getInstance().clearCart();
                    CartBadgeUtil.showToastMessage(getApplicationContext(), R.string.order_was_successfully_made);

                    if (rbPagSeguro.isChecked()) {
                        showPagSeguroDialog(result.getUrl_checkout());
                    } else {
                        openMainActivity();
                    }
                } else {
                    CartBadgeUtil.showToastMessage(CheckoutActivity.this, task.getProcessingErrorMessage());
                }
            }

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean ok, Object result) {
                onCheckoutFinished(task, ok, (FazerCheckoutOut) result);
            }
        });
        task.execute(new FazerCheckoutIn[]{buildCheckoutInput(email, contactPhone, mobilePhone)});
        EnvironmentUtil.hideSoftKeyboard(etDiscountCoupon);
    }

    /**
     * Code 102 with RESULT_OK means an address was added, so the addresses are fetched again; code
     * 1001 returns from the payment page to the main screen regardless of result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 102) {
            updateDeliveryType(true);
        } else if (requestCode == 1001) {
            openMainActivity();
        }
    }

    /**
     * Reports only the first failing rule, checking the address before the payment option;
     * PagSeguro needs no further check.
     */
    private boolean validateCheckout() {
        boolean ok = true;

        if (CartManager.getInstance().getDeliveryMethodId() == 1 &&
                spnAddress.getSelectedItem() == null) {
            CartBadgeUtil.showToastMessage(this, R.string.address_field_validation_error_message);
            ok = false;
        } else if (rbOtherPayments.isChecked() && (spnPaymentTypes.getSelectedItem() == null || spnPaymentTypes.getSelectedItemPosition() == 0)) {
            CartBadgeUtil.showToastMessage(this, R.string.payment_type_field_validation_error_message);
            ok = false;
        }

        return ok;
    }

    /**
     * The browser opens only if some activity can handle the URL; otherwise nothing happens and
     * the user stays on this screen.
     */
    public void openUrl(String url) {
        final Uri uriUrl = Uri.parse(url);
        final Intent launchBrowser = new Intent(android.content.Intent.ACTION_VIEW, uriUrl);
        if (launchBrowser.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(launchBrowser, 1001);
        }
    }

    @OnClick(R.id.fabAddAddress)
    public void btnAddAddress() {
        openAddAddressScreen();
        famCheckout.collapse();
    }

    @OnClick(R.id.btnApplyCoupon)
    public void btnApplyCoupon() {
        applyCoupon();
    }

    /**
     * Switching from delivery to pickup asks for confirmation first, while switching back to
     * delivery happens at once and starts a new address fetch.
     */
    @OnClick(R.id.fabChangeDeliveryType)
    public void fabChangeDeliveryType() {
        if (CartManager.getInstance().getDeliveryMethodId() == 1) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.balcony_delivery_type_alert_message);
            builder.setPositiveButton(R.string.button_text_continue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CartManager.getInstance().setDeliveryMethodId((short) 2);
                    updateDeliveryType(false);
                    updateDeliveryFields();
                }
            });
            builder.create().show();
        } else {
            CartManager.getInstance().setDeliveryMethodId((short) 1);
            updateDeliveryType(false);
            updateDeliveryFields();
        }
        famCheckout.collapse();
    }

    /**
     * The picker opens on the previously chosen time when scheduling is on, otherwise on the
     * current time.
     */
    @OnClick(R.id.fabSchedule)
    public void fabSchedule() {
        final DateTimePickerDialogFragment dialog;

        if (scheduleEnabled) {
            dialog = DateTimePickerDialogFragment.newInstance(scheduleYear, scheduleMonth, scheduleDay, scheduleHour, scheduleMinute);
        } else {
            final Calendar calendar = Calendar.getInstance();
            dialog = DateTimePickerDialogFragment.newInstance(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
            );
        }

        dialog.show(getSupportFragmentManager(), DateTimePickerDialogFragment.TAG);
        famCheckout.collapse();
    }
}
