/*
 * Exposes the quantityInputLayout view id as a shared constant.
 */
package app.resources2;

import androidx.annotation.AnyRes;

import com.chainelsbv.ixretec.cmu.R;

public final class ResourceIds {
    @AnyRes
    public static final int layoutId = R.id.quantityInputLayout;
}
