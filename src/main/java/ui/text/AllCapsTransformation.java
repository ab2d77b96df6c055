/*
 * Displays a view's text in upper case using the locale read from the context's configuration at
 * construction, without changing the stored text. Null stays null, and a later locale change is
 * not picked up. Styling spans are lost because the result is a plain String.
 */
package ui.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

/**
 * TransformationMethod that capitalizes all characters
 * in the view that it is set to.
 * <p>
 * 可以转换大小写的转换方法类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AllCapsTransformation implements TransformationMethod {

    public Locale locale;

    public AllCapsTransformation(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

}
