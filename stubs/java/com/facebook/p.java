// Stand-in for the Facebook SDK's exception.
package com.facebook;

public class p extends RuntimeException {
}
