package com.facebook.login;

/**
 * Stand-in for the Facebook SDK (not served here): the result of a successful Facebook login.
 */
public class LoginResult {
}
