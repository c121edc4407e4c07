// Stand-in for ktor's URLDecodeException, named in e0's throws clause; compile-only.
package io.ktor.http;

public class URLDecodeException extends Exception {
}
