package com.ralrelix.sdk.http;

/**
 * The user name and password a REST client signs its requests with.
 */
public class Credentials {
    public String userName;
    public String password;
}
