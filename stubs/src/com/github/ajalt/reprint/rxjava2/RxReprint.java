// Stand-in for Reprint's RxJava binding, which no registry here serves.
package com.github.ajalt.reprint.rxjava2;

import com.github.ajalt.reprint.core.AuthenticationResult;
import com.github.ajalt.reprint.core.Reprint;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class RxReprint {

    public static Flowable<AuthenticationResult> authenticate() {
        return Reprint.listen().toFlowable(BackpressureStrategy.BUFFER);
    }
}
