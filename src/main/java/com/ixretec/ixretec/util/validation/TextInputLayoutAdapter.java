/*
 * Lets the Saripaar validation library read a TextInputLayout's value by returning the current
 * text of its inner EditText as a string.
 */
package com.ixretec.ixretec.util.validation;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.exception.ConversionException;

public class TextInputLayoutAdapter implements ViewDataAdapter<TextInputLayout, String> {
    @Override
    public String getData(TextInputLayout textInputLayout) throws ConversionException {
        return textInputLayout.getEditText().getText().toString();
    }
}
