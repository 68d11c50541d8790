/*
 * Reports a BaseActivity load: onComplete after parsing, onError with the error message.
 */
package com.fenbeto.guide.interfaces;

public interface onCompleteListner {

    void onComplete();
    void onError(String message);
}
