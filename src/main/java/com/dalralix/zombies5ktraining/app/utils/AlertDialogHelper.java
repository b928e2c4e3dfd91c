/*
 * Wraps an AppCompat AlertDialog and reports the user's choice through RxJava subjects instead of
 * listener callbacks. Each constructor builds the dialog at once, and all but the list constructor
 * go through builder(), which wires every button to this object's onClick. The list constructor
 * sends item taps to a separate subject. Callers subscribe to getObservable() or
 * getItemSelectedObservable() and then call show(). Both are PublishSubjects, so events emitted
 * before a subscription are not replayed, and the result stream finishes after its first button
 * result or dismissal.
 */
package com.dalralix.zombies5ktraining.app.utils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalralix.zombies5ktraining.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Wrapper class to help interface with AlertDialogs in a consistent way
 */
public class AlertDialogHelper implements DialogInterface.OnClickListener
{
    /**
     * Built once in each constructor; show() and dismiss() act on it.
     */
    private final AlertDialog mDialog;
    /**
     * Carries one DialogResult and then completes; the subject drops anything emitted after
     * completion.
     */
    private final PublishSubject<DialogResult> subject = PublishSubject.create();
    /**
     * Carries the index of each tapped list item and is never completed here.
     */
    private final PublishSubject<Integer> selectedItemSubject = PublishSubject.create();

    /**
     * The only constructor that takes a theme; all the others use
     * R.style.AppCompatAlertDialogStyle.
     */
    public AlertDialogHelper(@NotNull AppCompatActivity context,
                             @StyleRes int themeResId,
                             @Nullable String dialogTitle,
                             @Nullable String dialogMessage,
                             @Nullable View view,
                             @Nullable String dialogPositiveLabel,
                             @Nullable String negativeButtonLabel,
                             @Nullable String neutralLabel,
                             boolean cancellable)
    {
        AlertDialog.Builder builder = builder(context, themeResId, dialogTitle, dialogMessage, view,
                dialogPositiveLabel, negativeButtonLabel, neutralLabel, cancellable);
        mDialog = builder.create();
    }

    public AlertDialogHelper(@NotNull AppCompatActivity context,
                             @Nullable String dialogTitle,
                             @Nullable String dialogMessage,
                             @Nullable View view,
                             @Nullable String dialogPositiveLabel,
                             @Nullable String negativeButtonLabel,
                             @Nullable String neutralLabel,
                             boolean cancellable)
    {
        AlertDialog.Builder builder = builder(context, R.style.AppCompatAlertDialogStyle, dialogTitle, dialogMessage, view,
                dialogPositiveLabel, negativeButtonLabel, neutralLabel, cancellable);
        mDialog = builder.create();
    }

    public AlertDialogHelper(@NotNull AppCompatActivity context,
                             @Nullable String dialogTitle,
                             @Nullable String dialogMessage,
                             @Nullable View view,
                             @Nullable String dialogPositiveLabel,
                             @Nullable String negativeButtonLabel,
                             boolean cancellable)
    {
        AlertDialog.Builder builder = builder(context, R.style.AppCompatAlertDialogStyle, dialogTitle, dialogMessage, view,
                dialogPositiveLabel, negativeButtonLabel, null, cancellable);
        mDialog = builder.create();
    }

    /**
     * Positive button only; with a null or empty label it shows the OK string.
     */
    public AlertDialogHelper(@NotNull AppCompatActivity context,
                             @Nullable String dialogTitle,
                             @Nullable String dialogMessage,
                             @Nullable View view,
                             @Nullable String dialogPositiveLabel,
                             boolean cancellable)
    {
        AlertDialog.Builder builder = builder(context, R.style.AppCompatAlertDialogStyle, dialogTitle, dialogMessage, view,
                dialogPositiveLabel, null, null, cancellable);
        mDialog = builder.create();
    }

    public AlertDialogHelper(@NotNull AppCompatActivity context,
                             @Nullable String dialogTitle,
                             @Nullable String dialogMessage,
                             @Nullable String dialogPositiveLabel,
                             @Nullable String dialogNegativeLabel,
                             boolean cancellable)
    {
        AlertDialog.Builder builder = builder(context, R.style.AppCompatAlertDialogStyle, dialogTitle, dialogMessage, null,
                dialogPositiveLabel, dialogNegativeLabel, null, cancellable);
        mDialog = builder.create();
    }

    public AlertDialogHelper(@NotNull AppCompatActivity context,
                             @Nullable String dialogTitle,
                             @Nullable String dialogMessage,
                             @Nullable String dialogPositiveLabel,
                             boolean cancellable)
    {
        AlertDialog.Builder builder = builder(context, R.style.AppCompatAlertDialogStyle, dialogTitle, dialogMessage, null,
                dialogPositiveLabel, null, null, cancellable);
        mDialog = builder.create();
    }

    /**
     * No labels are given, yet builder() still adds a positive button labelled with the OK string.
     */
    public AlertDialogHelper(@NotNull AppCompatActivity context,
                             @Nullable String title,
                             @Nullable String dialogMessage,
                             boolean cancellable)
    {
        AlertDialog.Builder builder = builder(context, R.style.AppCompatAlertDialogStyle, title, dialogMessage, null,
                null, null, null, cancellable);
        mDialog = builder.create();
    }

    /**
     * List dialog built without builder(), so it has no buttons and keeps the builder's default
     * cancelable setting. It never reports POSITIVE, NEGATIVE or NEUTRAL.
     */
    public AlertDialogHelper(@NotNull AppCompatActivity context,
                             @Nullable String title,
                             @Nullable String[] items)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        // i is the zero-based position in items, e.g. tapping the second entry
                        // emits 1.
                        selectedItemSubject.onNext(i);
                    }
                });
        // For a list dialog, dismissal is the only event that completes the result stream.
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
     * Assembles the builder shared by the button constructors and registers this object as the
     * listener of each button it adds.
     */
    private AlertDialog.Builder builder(
            @NotNull AppCompatActivity context,
            @StyleRes int themeResId,
            @Nullable String dialogTitle,
            @Nullable String dialogMessage,
            @Nullable View view,
            @Nullable String dialogPositiveLabel,
            @Nullable String dialogNegativeLabel,
            @Nullable String dialogNeutralLabel,
            boolean cancellable)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResId)
                .setTitle(dialogTitle);

        // A custom view takes the place of the message: when view is non-null, dialogMessage is
        // ignored.
        if(view != null) {
            builder.setView(view);
        } else {
            builder.setMessage(dialogMessage);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the neutral or negative
        // button out.
        if(!TextUtils.isEmpty(dialogNeutralLabel)) {
            builder.setNeutralButton(dialogNeutralLabel, this);
        }
        if(!TextUtils.isEmpty(dialogPositiveLabel)) {
            builder.setPositiveButton(dialogPositiveLabel, this);
        } else {
            // A positive button always exists; with no label it falls back to the label_ok string,
            // so every dialog built here has a way to confirm.
            builder.setPositiveButton(context.getString(R.string.label_ok), this);
        }
        if(!TextUtils.isEmpty(dialogNegativeLabel)) {
            builder.setNegativeButton(dialogNegativeLabel, this);
        }

        // When false, back presses and taps outside do not close the dialog.
        builder.setCancelable(cancellable);
        // Fires on every close, including the one that follows a button press. By then onClick has
        // already completed the subject, so DISMISSED reaches subscribers only for closes without
        // a button, such as back, outside taps or dismiss().
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                subject.onNext(DialogResult.DISMISSED);
                subject.onComplete();
            }
        });

        return builder;
    }

    public void show()
    {
        mDialog.show();
    }

    public void dismiss()
    {
        // Triggers the dismiss listener, which emits DISMISSED unless a button result has already
        // completed the stream.
        mDialog.dismiss();
    }

    public Observable<DialogResult> getObservable() { return subject; }

    /**
     * Emits only for the list constructor; for other dialogs nothing is ever sent on it.
     */
    public Observable<Integer> getItemSelectedObservable() { return selectedItemSubject; }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // Maps the AlertDialog button constant to a result, e.g. BUTTON_POSITIVE to POSITIVE; any
        // other value emits nothing.
        switch(i) {
            case AlertDialog.BUTTON_POSITIVE:
                subject.onNext(DialogResult.POSITIVE);
                break;
            case AlertDialog.BUTTON_NEUTRAL:
                subject.onNext(DialogResult.NEUTRAL);
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                subject.onNext(DialogResult.NEGATIVE);
                break;
        }
        // Completes even when no case matched, so any click ends the result stream.
        subject.onComplete();
}

    /**
     * DISMISSED stands for a close without a button press, as emitted by the dismiss listeners.
     */
    public enum DialogResult
    {
        POSITIVE, NEGATIVE, NEUTRAL, DISMISSED
    }
}
