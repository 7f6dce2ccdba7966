package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthResult (not served here). */
public interface AuthResult {
}
