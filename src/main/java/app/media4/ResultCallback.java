package app.media4;

import i.h_2;

/**
 * Single-method callback that receives one result object.
 */
public interface ResultCallback {
    public void onResult(h_2 result);
}
