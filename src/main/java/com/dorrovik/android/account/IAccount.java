/*
 * Login yields a T and logout a Boolean through subscribers.
 */
package com.dorrovik.android.account;

import com.lanriza.kit.net.ZSubscriber;

public interface IAccount<T> {

    void logout(ZSubscriber<Boolean> subscriber);

    void login(ZSubscriber<T> subscriber);
}
