package com.alsavo.auth.utils;

/**
 * The events sent on {@link AuthRxBus}.
 */
public class AuthRxBusHelper {

    /** The session is lost (refresh failed, signed out, account deleted): the host opens sign-in. */
    public static class UnauthorizedEvent {
    }
}
