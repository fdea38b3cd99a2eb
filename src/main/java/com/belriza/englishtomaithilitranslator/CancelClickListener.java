/*
 * Dialog button listener that only cancels the dialog in which the button was clicked.
 */
package com.belriza.englishtomaithilitranslator;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
