/*
 * Callback type that NavigationExporter notifies once JavaScript calls registerComplete.
 */
package com.evsator.unlog.bridge;

public abstract class JsEventListener {
    public abstract void ready();
}
