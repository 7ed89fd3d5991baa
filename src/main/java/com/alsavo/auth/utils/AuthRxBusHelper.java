package com.alsavo.auth.utils;

import com.alsavo.auth.data.model.UserEntity;

/**
 * The events sent on {@link AuthRxBus}.
 */
public class AuthRxBusHelper {

    /** The session is lost (refresh failed, signed out, account deleted): the host opens sign-in. */
    public static class UnauthorizedEvent {
    }

    /** Password recovery, step 1 done: the server's token for step 2. */
    public static class RecoveryTokenEvent {
        private final String mRecoveryToken;

        public RecoveryTokenEvent(String recoveryToken) {
            mRecoveryToken = recoveryToken;
        }

        public String getRecoveryToken() {
            return mRecoveryToken;
        }
    }

    /** The signed-in user changed (name, email or phone saved). */
    public static class UserUpdatedEvent {
        private final UserEntity mUser;

        public UserUpdatedEvent(UserEntity user) {
            mUser = user;
        }

        public UserEntity getUser() {
            return mUser;
        }
    }
}
