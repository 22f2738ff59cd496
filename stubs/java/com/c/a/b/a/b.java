// Stand-in for an image loader's failure reason.
package com.c.a.b.a;

public class b {
}
