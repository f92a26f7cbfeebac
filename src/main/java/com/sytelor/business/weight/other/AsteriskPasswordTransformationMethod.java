package com.sytelor.business.weight.other;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import java.util.Arrays;

/**
 * Shows every character of a text as an asterisk (the home figures when hidden).
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        char[] stars = new char[source.length()];
        Arrays.fill(stars, '*');
        return new String(stars);
    }
}
