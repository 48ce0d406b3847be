package com.torrevel.seekingarrangement.helpers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON Web Token (header.payload.signature, each part Base64url): decoded gives the
 * payload's JSON text. The signature is not checked here; the server checks what the app sends.
 */
public class JWTUtils {

    public static String decoded(String jwtEncoded) {
        String[] parts = jwtEncoded.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("not a JWT");
        }
        byte[] bytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
