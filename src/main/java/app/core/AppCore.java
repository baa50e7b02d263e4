/*
 * Declares AppCore as a final subclass of AppUtils with no members of its own.
 */
package app.core;

import app.component.AppUtils;

public final class AppCore extends AppUtils {}
