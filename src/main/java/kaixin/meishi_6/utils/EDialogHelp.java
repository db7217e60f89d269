package kaixin.meishi_6.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class EDialogHelp {

    /** A dialog with the message and one OK button that runs the listener. */
    public static AlertDialog.Builder getMessageDialog(Context context, String message,
            DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, onClickListener);
    }
}
