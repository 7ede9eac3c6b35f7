/*
 * Supplies the fragment's argument bundle to NavArgsLazy, which reads ProgramDetailArgs from it. A
 * missing bundle throws IllegalStateException naming the fragment, so reading the navigation args
 * before the arguments are set fails at once.
 */
package com.renvolix.prescriptor.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.StringFactory;

public final class NavArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.mArguments;
        if (arguments == null) {
            throw new IllegalStateException(StringFactory.newBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
        } else {
            return arguments;
        }
    }

    public NavArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
