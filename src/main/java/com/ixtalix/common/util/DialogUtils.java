/*
 * Builds dialogs for a given Context. Progress dialogs are returned unshown, so the caller must
 * show and later dismiss them. The two alert dialogs are shown at once and returned, so the caller
 * can still dismiss them.
 */
package com.ixtalix.common.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtils {
	
	public static Dialog createProgressDialog(final Context context, String message) {
		return createProgressDialog(context, message, true);
	}

	public static Dialog createProgressDialog(final Context context, String message, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		// Touching outside never closes the progress dialog, so when it is cancelable only the
		// back key cancels it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public static Dialog showCommonDialog(Context context, String message, DialogInterface.OnClickListener okBtnOnclick) {
			return new AlertDialog.Builder(context)
					.setMessage(message)
					.setPositiveButton("确定", okBtnOnclick)
					.setNegativeButton("取消", null)
					.show();
	}

	public static Dialog showConfirmDialog(Context context, String message, DialogInterface.OnClickListener okBtnOnClick) {
		return new AlertDialog.Builder(context)
				.setMessage(message)
				.setPositiveButton("确定", okBtnOnClick)
				.show();
	}
	
}
