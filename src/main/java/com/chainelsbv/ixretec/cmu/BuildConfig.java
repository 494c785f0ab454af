package com.chainelsbv.ixretec.cmu;

// The build's constants, as the Android build generates them for the "cmu" flavour.
public final class BuildConfig {
  public static final String FLAVOR = "cmu";
}
