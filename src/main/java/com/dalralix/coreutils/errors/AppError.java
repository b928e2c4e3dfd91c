/*
 * Unchecked throwable carrying a domain string and an integer code alongside the message; toString
 * renders them as "domain code: message", for example "net 404: missing".
 */
package com.dalralix.coreutils.errors;

public class AppError extends Error {

    String mDomain;
    int mErrorCode;

    public AppError (String domain, int errorCode, String detailedMessage)
    {
        super (detailedMessage);
        this.mDomain = domain;
        this.mErrorCode = errorCode;
    }

    public String getDomain() {return mDomain;}
    public int getErrorCode() {return mErrorCode;}

    public String toString() {return mDomain + " " + mErrorCode + ": " + getMessage();}
}
