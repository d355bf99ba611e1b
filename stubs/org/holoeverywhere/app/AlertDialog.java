/*
 * Stand-in for HoloEverywhere's AlertDialog and its Builder. No served HoloEverywhere build fits
 * MainActivity; the Builder fills a framework alert dialog through its own setters.
 */
package org.holoeverywhere.app;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

public class AlertDialog extends Dialog {

	protected AlertDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private final AlertDialog dialog;

		public Builder(Context context) {
			this(context, 0);
		}

		public Builder(Context context, int theme) {
			dialog = new AlertDialog(context, theme);
		}

		public Builder setIcon(int iconId) {
			dialog.setIcon(iconId);
			return this;
		}

		public Builder setTitle(int titleId) {
			dialog.setTitle(titleId);
			return this;
		}

		public Builder setMessage(int messageId) {
			dialog.setMessage(dialog.getContext().getText(messageId));
			return this;
		}

		public Builder setView(View view) {
			dialog.setView(view);
			return this;
		}

		public Builder setPositiveButton(int textId, OnClickListener listener) {
			dialog.setButton(BUTTON_POSITIVE, dialog.getContext().getText(textId), listener);
			return this;
		}

		public Builder setNegativeButton(int textId, OnClickListener listener) {
			dialog.setButton(BUTTON_NEGATIVE, dialog.getContext().getText(textId), listener);
			return this;
		}

		/**
		 * This returns the one dialog the setters have filled since the Builder was made, so every
		 * call gives the same instance; HoloEverywhere's create builds a new dialog each time.
		 */
		public AlertDialog create() {
			return dialog;
		}

		public AlertDialog show() {
			dialog.show();
			return dialog;
		}
	}
}
