/*
 * Page label whose setText enlarges the text before the first slash, so in "3/5" the current page
 * number is drawn larger than the total. Null, empty or slash-free text passes straight to
 * HandyTextView.
 */
package com.braravex.zqmf.views.photoview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

/**
 * 页码文本，放大当前页码
 */
public class PhotoTextView extends HandyTextView {


    public PhotoTextView(Context context) {
        super(context);
    }

    public PhotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PhotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {

        if(!TextUtils.isEmpty(text)) {
            if(text.toString().contains("/")) {// 只针对Page Text
                String a[] = text.toString().split("/");
                SpannableString ss = new SpannableString(text);
                // The span size is the view's text size in pixels plus 25; with 40px text the "3"
                // in "3/5" becomes 65px.
                AbsoluteSizeSpan absSize = new AbsoluteSizeSpan((int) (getTextSize() + 25));
                // The span covers characters 0 to a[0].length, that is, only the part before the
                // first slash.
                ss.setSpan(absSize, 0, a[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体大小
                super.setText(ss, type);
            } else {
                super.setText(text, type);
            }
        } else {
            super.setText(text, type);
        }
    }

}
