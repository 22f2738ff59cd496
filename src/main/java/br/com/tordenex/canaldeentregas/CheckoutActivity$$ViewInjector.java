/*
 * Wires a CheckoutActivity to its layout. inject finds each required view by id in source, casts
 * it to the field's type and stores it on the target. It then attaches debounced click listeners
 * that call five no-argument methods on the target. reset clears the same fields so the activity
 * no longer holds the views. The Finder decides how a view is found in source, and the text passed
 * with each lookup names the field or method reported when that id is missing.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds CheckoutActivity's views and its five click handlers.
 */
public class CheckoutActivity$$ViewInjector<T extends CheckoutActivity> implements Injector<T> {
    /**
     * Lookups run in order and the first missing view throws, so every field after it stays unset.
     */
    @Override public void inject(final Finder finder, final T target, Object source) {
        // One local reused for every lookup; each find-and-assign pair overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.rbPagSeguro, "field 'rbPagSeguro'");
        // castView's generic return type is inferred from the field it is assigned to, so the cast
        // target comes from the field's declared type.
        target.rbPagSeguro = finder.castView(view, R.id.rbPagSeguro, "field 'rbPagSeguro'");
        view = finder.findRequiredView(source, R.id.llPagSeguro, "field 'llPagSeguro'");
        target.llPagSeguro = finder.castView(view, R.id.llPagSeguro, "field 'llPagSeguro'");
        view = finder.findRequiredView(source, R.id.ivPagSeguro, "field 'ivPagSeguro'");
        target.ivPagSeguro = finder.castView(view, R.id.ivPagSeguro, "field 'ivPagSeguro'");
        view = finder.findRequiredView(source, R.id.rbOtherPayments, "field 'rbOtherPayments'");
        target.rbOtherPayments = finder.castView(view, R.id.rbOtherPayments, "field 'rbOtherPayments'");
        view = finder.findRequiredView(source, R.id.spnPaymentTypes, "field 'spnPaymentTypes'");
        target.spnPaymentTypes = finder.castView(view, R.id.spnPaymentTypes, "field 'spnPaymentTypes'");
        view = finder.findRequiredView(source, R.id.tvCartTotal, "field 'tvCartTotal'");
        target.tvCartTotal = finder.castView(view, R.id.tvCartTotal, "field 'tvCartTotal'");
        view = finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tvDiscount, "field 'tvDiscount'");
        // delivery_rate and tvDeliveryRate are different ids bound to different fields, as are
        // delivery_time and tvDeliveryTime further down.
        view = finder.findRequiredView(source, R.id.delivery_rate, "field 'delivery_rate'");
        target.delivery_rate = finder.castView(view, R.id.delivery_rate, "field 'delivery_rate'");
        view = finder.findRequiredView(source, R.id.tvSubTotal, "field 'tvSubTotal'");
        target.tvSubTotal = finder.castView(view, R.id.tvSubTotal, "field 'tvSubTotal'");
        view = finder.findRequiredView(source, R.id.tvDeliveryRate, "field 'tvDeliveryRate'");
        target.tvDeliveryRate = finder.castView(view, R.id.tvDeliveryRate, "field 'tvDeliveryRate'");
        view = finder.findRequiredView(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'");
        target.tvDeliveryTime = finder.castView(view, R.id.tvDeliveryTime, "field 'tvDeliveryTime'");
        view = finder.findRequiredView(source, R.id.etDiscountCoupon, "field 'etDiscountCoupon'");
        target.etDiscountCoupon = finder.castView(view, R.id.etDiscountCoupon, "field 'etDiscountCoupon'");
        view = finder.findRequiredView(source, R.id.tvDeliveryType, "field 'tvDeliveryType'");
        target.tvDeliveryType = finder.castView(view, R.id.tvDeliveryType, "field 'tvDeliveryType'");
        view = finder.findRequiredView(source, R.id.delivery_time, "field 'delivery_time'");
        target.delivery_time = finder.castView(view, R.id.delivery_time, "field 'delivery_time'");
        view = finder.findRequiredView(source, R.id.delivery_schedule, "field 'delivery_schedule'");
        target.delivery_schedule = finder.castView(view, R.id.delivery_schedule, "field 'delivery_schedule'");
        view = finder.findRequiredView(source, R.id.tvDeliverySchedule, "field 'tvDeliverySchedule'");
        target.tvDeliverySchedule = finder.castView(view, R.id.tvDeliverySchedule, "field 'tvDeliverySchedule'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
        target.swipe_container = finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
        view = finder.findRequiredView(source, R.id.spnAddress, "field 'spnAddress'");
        target.spnAddress = finder.castView(view, R.id.spnAddress, "field 'spnAddress'");
        view = finder.findRequiredView(source, R.id.llDeliveryAddress, "field 'llDeliveryAddress'");
        target.llDeliveryAddress = finder.castView(view, R.id.llDeliveryAddress, "field 'llDeliveryAddress'");
        view = finder.findRequiredView(source, R.id.famCheckout, "field 'famCheckout'");
        target.famCheckout = finder.castView(view, R.id.famCheckout, "field 'famCheckout'");
        view = finder.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
        // Stored with no cast, because the field is used as a plain View.
        target.shadowView = view;
        // The description names a method, not a field: this view is looked up only to receive a
        // listener and is not kept on the target.
        view = finder.findRequiredView(source, R.id.fabCheckout, "method 'fabCheckout'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // does not start checkout twice.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    // The clicked view is not passed on, because the handler takes no arguments.
                    target.fabCheckout(
                        );
                }
            });
        // The id and the handler name differ here: fabAddAddress calls btnAddAddress.
        view = finder.findRequiredView(source, R.id.fabAddAddress, "method 'btnAddAddress'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.btnAddAddress(
                        );
                }
            });
        // Same pattern: the coupon button calls btnApplyCoupon, which the checkout screen can use
        // to start ApplyCouponTask.
        view = finder.findRequiredView(source, R.id.btnApplyCoupon, "method 'btnApplyCoupon'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.btnApplyCoupon(
                        );
                }
            });
        // The delivery type button calls fabChangeDeliveryType on the target.
        view = finder.findRequiredView(source, R.id.fabChangeDeliveryType, "method 'fabChangeDeliveryType'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.fabChangeDeliveryType(
                        );
                }
            });
        // Last binding; only after this line are all five handlers attached.
        view = finder.findRequiredView(source, R.id.fabSchedule, "method 'fabSchedule'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.fabSchedule(
                        );
                }
            });
    }

    /**
     * Clears only the fields that inject set; the click listeners stay on their views.
     */
    @Override public void reset(T target) {
        target.rbPagSeguro = null;
        target.llPagSeguro = null;
        target.ivPagSeguro = null;
        target.rbOtherPayments = null;
        target.spnPaymentTypes = null;
        target.tvCartTotal = null;
        target.tvDiscount = null;
        target.delivery_rate = null;
        target.tvSubTotal = null;
        target.tvDeliveryRate = null;
        target.tvDeliveryTime = null;
        target.etDiscountCoupon = null;
        target.tvDeliveryType = null;
        target.delivery_time = null;
        target.delivery_schedule = null;
        target.tvDeliverySchedule = null;
        target.swipe_container = null;
        target.spnAddress = null;
        target.llDeliveryAddress = null;
        target.famCheckout = null;
        target.shadowView = null;
    }
}
