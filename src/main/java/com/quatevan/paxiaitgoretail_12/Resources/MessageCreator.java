/*
 * Builds the app's standard toast, confirmation, information, free-title, text-input and progress
 * dialogs, with fixed Spanish titles and button labels. Each factory only configures and returns
 * the object. Callers must still call show() for anything to appear, and the listeners they pass
 * run when the matching button is pressed.
 */
package com.quatevan.paxiaitgoretail_12.Resources;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

public class MessageCreator {


    /**
     * Uses the long display duration; the toast is not shown here.
     */
    public static Toast MakeToast(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }

    /**
     * The positive button reads Si and the negative No. Passing cancelable false stops back-press
     * and outside touches from closing the dialog without an answer.
     */
    public static AlertDialog.Builder MakeConfirm(Context context, String message, DialogInterface.OnClickListener confirmTask, DialogInterface.OnClickListener cancelTask, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Confirmación");
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton("Si", confirmTask);
        builder.setNegativeButton("No", cancelTask);
        return builder;
    }

    public static AlertDialog.Builder MakeAlert(Context context, String message, DialogInterface.OnClickListener neutralTask, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Información");
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setNeutralButton("Ok", neutralTask);
        return builder;
    }

    /**
     * Works like MakeAlert, except that the caller chooses the title.
     */
    public static AlertDialog.Builder MakeDialog(Context context, String title, String message, DialogInterface.OnClickListener neutralTask, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setNeutralButton("Ok", neutralTask);
        return builder;
    }

    /**
     * The EditText becomes the dialog body, so pass one that has no parent view. Android refuses
     * to attach a view that already has a parent when the dialog is shown.
     */
    public static AlertDialog.Builder MakePopup(Context context, EditText editText, String Title, DialogInterface.OnClickListener confirmTask, DialogInterface.OnClickListener cancelTask, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(editText);
        builder.setIcon(android.R.drawable.edit_text);
        builder.setTitle(Title);
        builder.setPositiveButton("Ok", confirmTask);
        builder.setNegativeButton("Cancelar", cancelTask);
        builder.setCancelable(cancelable);
        return builder;
    }

    /**
     * The dialog stays hidden until show() is called, and the caller must dismiss it.
     */
    public static ProgressDialog MakeProgress(Context context, String message, boolean cancelable) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setCancelable(cancelable);
        return progress;
    }


}
