/*
 * Receives permission results for the main view model. It retries the token registration only for
 * a granted request 7. After every result, whatever the code, it saves a copy of the current (or
 * default) preferences built by AppPreferences.copy.
 */
package app.main;

import android.content.pm.PackageManager;

import com.renmetix.androidcore.engine.preferences.AppPreferences;

import app.analytics.AppPreferencesRepository;
import app.media4.PermissionResultHandler;

public final class MainPermissionHandler implements PermissionResultHandler {
    public final MainViewModel viewModel;

    public MainPermissionHandler(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Integer firstOrNull;
        MainViewModel mainViewModel = this.viewModel;
        // Request 7 granted: retry the token registration.
        if (requestCode == 7) {
            // An empty result array gives null, so nothing is retried.
            firstOrNull = grantResults.length == 0 ? null : Integer.valueOf(grantResults[0]);
            // Only the first grant result is checked; later entries in the array are ignored.
            if (firstOrNull != null && firstOrNull.intValue() == PackageManager.PERMISSION_GRANTED) {
                mainViewModel.registerFcmToken();
            }
        }
        AppPreferencesRepository preferences = mainViewModel.sessionRepository;
        // Runs for every request code and result, including denials and an empty result array.
        preferences.savePreferences(AppPreferences.copy(preferences.getPreferencesOrDefault(), null, 0, false, false, null, false, false, null, true, 511));
    }
}
