/*
 * Receives an AppCompatActivity as the result of a step.
 */
package app.media4;

import androidx.appcompat.app.AppCompatActivity;

public interface ResultCallback {
    public void onResult(AppCompatActivity result);
}
