package app.ui

import app.alerts.AlertParams
import app.version2.DialogHelper

/** Shows [params] through this alert queue, without a button listener. */
fun DialogHelper.showAlert(params: AlertParams) = showDialog(params)
