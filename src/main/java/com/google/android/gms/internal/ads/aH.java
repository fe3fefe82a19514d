package com.google.android.gms.internal.ads;

public final class aH {
    public static String d(String text, int number) {
        return text + number;
    }
}
