/*
 * Static helpers that show or hide the soft keyboard. Hiding uses the activity's focused view's
 * window token, while showing forces the keyboard through a toggle, and both catch and print any
 * exception.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtil {
    public static void hidenInputMethod(Activity mActivity) {
        try {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only when the input method is active and a focused view with a window token
            // exists, so nothing happens when no view has focus.
            boolean isOpen = imm.isActive();
            if (isOpen && mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getApplicationWindowToken() != null) {
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInputMethod(EditText editView) {

        try {
            InputMethodManager inputManager = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the keyboard rather than targeting editView; the view is used only to reach
            // the InputMethodManager.
            inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
