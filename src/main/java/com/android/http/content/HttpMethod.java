/*
 * Names three request kinds: POST, GET and POST_FILES.
 */
package com.android.http.content;

public enum HttpMethod {
    POST, GET, POST_FILES
}
