package com.dorrovik.android.account;

/**
 * Common parent of the account kinds (e.g. MobileAccount). Each kind implements login and
 * logout itself; this class only fixes the IAccount contract for the type T delivered on login.
 */
public abstract class BaseAccount<T> implements IAccount<T> {
}
