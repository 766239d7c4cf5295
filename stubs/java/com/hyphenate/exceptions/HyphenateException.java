// Stand-in for the Hyphenate (Easemob) IM SDK, which is not served here: the checked exception
// the SDK's chat calls declare. It carries an error code and a description.
package com.hyphenate.exceptions;

/**
 * Checked exception of the chat SDK stand-in, with a numeric error code.
 */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
