package com.ralrelix.internal.rest.context;

/**
 * The credentials the SDK signs its requests with.
 */
public class AuthenticationProperties {
    private String userName;
    private String userPassword;

    public String getUserName() { return userName; }
    public String getUserPassword() { return userPassword; }
}
