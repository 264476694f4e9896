/*
 * Keeps a static, process-wide map of custom alert dialogs keyed by string id, so any code can
 * register, look up or remove them; putting an existing id replaces the old dialog.
 */
package com.evsator.unlog.alert;

import java.util.Collection;
import java.util.HashMap;

public class AlertManager {
    private static HashMap<String, CustomAlertDialog> mAlertDialogs = new HashMap<>();

    public static void setAlertDialog(String id, CustomAlertDialog alertDialog) {
        AlertManager.mAlertDialogs.put(id, alertDialog);
    }

    public static void removeAlertDialog(String id) { AlertManager.mAlertDialogs.remove(id) ; }

    public static CustomAlertDialog getAlertDialog(String id) { return AlertManager.mAlertDialogs.get(id); }

    public static CustomAlertDialog getShownDialog() {
        Collection<CustomAlertDialog> values = AlertManager.mAlertDialogs.values();

        // Returns whichever entry the map iterates first, and throws NoSuchElementException when
        // no dialog is registered.
        return values.iterator().next();
    }
}
