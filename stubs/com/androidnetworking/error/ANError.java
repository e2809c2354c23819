// Stand-in for the download library's error (the library is not served); see README.
package com.androidnetworking.error;

/** Why a download failed: an HTTP error status, or an I/O failure such as a refused connection. */
public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
