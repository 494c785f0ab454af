package com.ixretec.ixretec.ui.alarm;

import nf.a_2;

public final class AlarmViewModelKey implements a_2 {
    public static String getKey() {
        return mf.b_2.d(AlarmViewModelClassName.getClassName());
    }
}
