/*
 * Wraps an AppCompat AlertDialog and turns its button presses and dismissal into RxJava events.
 * Each constructor builds the dialog once, either with up to three buttons through builder or as a
 * plain item list. Callers then call show and subscribe to getObservable for a DialogResult, or to
 * getItemSelectedObservable for a tapped list index. PublishSubject replays nothing, so
 * subscribers must attach before the user acts. A button press emits its result and completes the
 * stream, and the PublishSubject then ignores the DISMISSED event from the dismissal that follows.
 */
package com.dalralix.zombies5ktraining.app.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalralix.zombies5ktraining.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class AlertDialogManager implements DialogInterface.OnClickListener {

    public enum DialogResult {
        POSITIVE,
        NEGATIVE,
        NEUTRAL,
        DISMISSED,
    }

    /**
     * Emits the dialog's outcome and completes on the first button press or dismissal, so
     * subscribers see at most one DialogResult.
     */
    private final PublishSubject<DialogResult> subject = PublishSubject.create();
    /**
     * Emits the index of each tapped list item; only the items constructor feeds it, and no code
     * here ever completes it.
     */
    private final PublishSubject<Integer> selectedItemSubject = PublishSubject.create();

    private final AlertDialog mDialog;

    /**
     * When a custom view is passed, builder shows it instead of the message, so dialogMessage is
     * not displayed.
     */
    public AlertDialogManager(AppCompatActivity context, String dialogTitle, String dialogMessage, View view, String positiveLabel) {
        mDialog = builder(context, dialogTitle, dialogMessage, view, positiveLabel, null , null).create();
    }

    public AlertDialogManager(AppCompatActivity context, String dialogTitle, String dialogMessage, View view, String positiveLabel, String negativeLabel) {
        mDialog = builder(context, dialogTitle, dialogMessage, view, positiveLabel, negativeLabel , null).create();
    }

    public AlertDialogManager(AppCompatActivity context, String dialogTitle, String dialogMessage, View view, String positiveLabel, String negativeLabel, String neutralLabel) {
        mDialog = builder(context, dialogTitle, dialogMessage, view, positiveLabel, negativeLabel , neutralLabel).create();
    }

    /**
     * With no view, builder falls back to setMessage and shows dialogMessage as text.
     */
    public AlertDialogManager(AppCompatActivity context, String dialogTitle, String dialogMessage, String positiveLabel) {
        mDialog = builder(context, dialogTitle, dialogMessage, null, positiveLabel, null , null).create();
    }

    public AlertDialogManager(AppCompatActivity context, String dialogTitle, String dialogMessage, String positiveLabel, String negativeLabel) {
        mDialog = builder(context, dialogTitle, dialogMessage, null, positiveLabel, negativeLabel , null).create();
    }

    /**
     * List dialog with no buttons: a tap sends its index to selectedItemSubject, and the dialog's
     * dismissal that follows the tap emits DISMISSED on the result stream.
     */
    public AlertDialogManager(AppCompatActivity context, String dialogTitle, String[] items) {

        AlertDialog.Builder  builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(dialogTitle)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedItemSubject.onNext(which);
                    }
                });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                subject.onNext(DialogResult.DISMISSED);
                subject.onComplete();
            }
        });

        mDialog = builder.create();
    }

    /**
     * Shared setup for the button constructors; this object is registered as the click listener
     * for every button it adds.
     */
    private AlertDialog.Builder builder(AppCompatActivity context, String dialogTitle, String dialogMessage, View view, String positiveLabel, String negativeLabel , String neutralLabel){

        AlertDialog.Builder  builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(dialogTitle);

        if (view != null) {
            builder.setView(view);
        } else {
            builder.setMessage(dialogMessage);
        }

        // A null or empty label skips the button, because TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(neutralLabel)) {
            builder.setNeutralButton(neutralLabel, this);
        }

        // A positive button is always added: with no label it uses the label_ok string, so a
        // button dialog always has a way to close it.
        if (!TextUtils.isEmpty(positiveLabel)) {
            builder.setPositiveButton(positiveLabel, this);
        }
        else {
            builder.setPositiveButton(context.getString(R.string.label_ok), this);
        }

        if (!TextUtils.isEmpty(negativeLabel)) {
            builder.setNegativeButton(negativeLabel, this);
        }

        // DISMISSED reaches subscribers only when the dialog closes without a button press, for
        // example through dismiss; after a press, onClick has already completed the subject.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                subject.onNext(DialogResult.DISMISSED);
                subject.onComplete();
            }
        });

        return builder;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Closing the dialog fires the dismiss listener, so a stream that is still open ends with
     * DISMISSED.
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public Observable<AlertDialogManager.DialogResult> getObservable() {
        return subject;
    }

    public Observable<Integer> getItemSelectedObservable() {
        return selectedItemSubject;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int buttonIndex) {
        switch (buttonIndex) {
            case DialogInterface.BUTTON_NEUTRAL:
                subject.onNext(DialogResult.NEUTRAL);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                subject.onNext(DialogResult.POSITIVE);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                subject.onNext(DialogResult.NEGATIVE);
                break;
        }

        // Completes even when the index matches no case, so the result stream ends after the first
        // click.
        subject.onComplete();
    }
}
